/*
 * Sets up the device, RTK and theme layers and then BCSdk, first with an empty key and, if needed,
 * with a key fetched from a server. Result codes 0, 1, 3 and 10000 from the first attempt go
 * straight to the callback. Any other code starts a background request, and its response data is
 * used as the key for a second attempt.
 */
package com.solravo.sdk;

import android.app.Application;
import android.content.Context;

import cn.fenralio.surveyor.BCSdk;
import cn.fenralio.surveyor.InitResult;

import com.solravo.demo.Net;
import com.solravo.demo.coordinatesystem.MemoryCoordinateSystemDatasource;
import com.solravo.device.Device;
import com.solravo.device.ProgressDialog;
import com.solravo.rtk.command.RTK;
import com.solravo.utils.SignatureUtils;
import com.solravo.utils.ThreadPoolUtil;

import java.io.IOException;

import org.polaric.colorful.Colorful;

import retrofit2.Call;
import retrofit2.Response;

public class SDKInit {

    /**
     * Delegates to SignatureUtils; init sends the same value as the body of the activation
     * request.
     */
    public static String activateParameter(Context context) {
        return SignatureUtils.activateParameter(context);
    }

    /**
     * 获取秘钥并进行sdk必要初始化
     */
    public static void init(Application application, ProgressDialog.IBuilder progressDialogBuilder, IInitCallback callback) {
        // 先使用本地缓存秘钥初始化sdk
        InitResult result = initWithCachedKey(application, progressDialogBuilder);
        if (result.getResult().equals("0")) {
            if (callback != null) callback.onResult(result.getResult());
            return;
        }
        // 这些结果直接返回，不重新获取秘钥
        if (result.getResult().equals("1") || result.getResult().equals("3") || result.getResult().equals("10000")) {
            if (callback != null) callback.onResult(result.getResult());
            return;
        }
        // 其他情况下需要重新获取秘钥
        ThreadPoolUtil.execute(() -> {
            // Runs on a ThreadPoolUtil thread, so from here on the callback is called off the
            // caller's thread, while the early returns above call it synchronously.
            Call<Net.ResponseObj> callback1 = Net.NetApi.get().active(new Net.RequestObj(SignatureUtils.activateParameter(application.getApplicationContext())));
            Response<Net.ResponseObj> s = null;
            try {
                s = callback1.execute();
                Net.ResponseObj responseObj = s.body();
                // Retrofit also gives a null body for non-success HTTP responses, so those are
                // reported as 8, the same code as an IOException.
                if (responseObj == null) {
                    if (callback != null) callback.onResult("8");
                    return;
                }
                // 使用新获取到的秘钥初始化sdk
                InitResult res = initWithNewKey(application, progressDialogBuilder, responseObj.getData());
                if (callback != null) callback.onResult(res.getResult());
            } catch (IOException e) {
                if (callback != null) callback.onResult("8");
            }
        });
    }

    public static InitResult initWithCachedKey(Application application, ProgressDialog.IBuilder progressDialogBuilder) {
        return initWithNewKey(application, progressDialogBuilder, "");
    }

    public static InitResult initWithNewKey(Application application, ProgressDialog.IBuilder progressDialogBuilder, String key) {
        // The same datasource instance fills both Device.init slots and RTK.init, and every init
        // attempt repeats this setup.
        MemoryCoordinateSystemDatasource systemDatasource = MemoryCoordinateSystemDatasource.instance;
        // device sdk初始化
        Device.init(progressDialogBuilder, systemDatasource, systemDatasource);
        RTK.init(systemDatasource);
        // 主题颜色
        Colorful.defaults()
                .primaryColor(Colorful.ThemeColor.BLUE)
                .accentColor(Colorful.ThemeColor.BLUE)
                .translucent(false)
                .dark(false);
        Colorful.init(application.getApplicationContext());
        return BCSdk.init(application, key);
    }

    public interface IInitCallback {
        void onResult(String str);
    }
}
