/*
 * Prepares the native side when the hybrid app host creates the application. It registers the
 * shared event listener, then initializes the SDK with a status callback that shows a toast for
 * each known failure code. It sets up the device and RTK layers with one coordinate-system
 * datasource and applies a light, non-translucent blue theme. TestSurveyor is registered before
 * the device and RTK layers are initialized.
 */
package me.chen.celiang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.solravo.device.Device;
import com.solravo.rtk.command.RTK;
import com.solravo.sdk.SDKInit;
import com.blankj.utilcode.util.ViewUtils;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

import me.chen.celiang.delegate.MockCoordinateSystemDatasource;
import me.chen.celiang.delegate.MockProgressDialogBuilderImpl;

import org.polaric.colorful.Colorful;

public class AppDelegate extends ApplicationDelegate {
    private TestSurveyor test = new TestSurveyor();

    @Override
    public void onApplicationCreate(Context context, AppInfo appInfo) {
        // register() checks isRegistered first, so calling it again on a later create does not
        // register the listener twice.
        test.register();

        // The status code arrives as a String and may come off the main thread. Toasts are
        // therefore posted through runOnUiThread, using the context passed to this method.
        SDKInit.init((Application) context.getApplicationContext(),
                MockProgressDialogBuilderImpl.builder(),
                code -> ViewUtils.runOnUiThread(() -> {
                    switch (code) {
                        // Code "0" and any code not listed below fall through without a toast.
                        case "0":
                            break;
                        case "1":
                            Toast.makeText(context, "获取包名失败", Toast.LENGTH_SHORT).show();
                            break;
                        case "2":
                            Toast.makeText(context, "包名不匹配", Toast.LENGTH_SHORT).show();
                            break;
                        case "3":
                            Toast.makeText(context, "获取签名失败", Toast.LENGTH_SHORT).show();
                            break;
                        case "4":
                            Toast.makeText(context, "签名不匹配", Toast.LENGTH_SHORT).show();
                            break;
                        case "5":
                            Toast.makeText(context, "SDK过期", Toast.LENGTH_SHORT).show();
                            break;
                        case "6":
                            Toast.makeText(context, "密钥错误", Toast.LENGTH_SHORT).show();
                            break;
                        case "7":
                            Toast.makeText(context, "禁止debug模式调用sdk", Toast.LENGTH_SHORT).show();
                            break;
                        case "10000":
                            Toast.makeText(context, "context参数为null，初始化失败", Toast.LENGTH_SHORT).show();
                            break;

                        default:
                            break;
                    }
                }));
        // The same datasource singleton fills both datasource parameters here and is reused by
        // RTK.init below.
        Device.init(MockProgressDialogBuilderImpl.builder(),
                MockCoordinateSystemDatasource.instance, MockCoordinateSystemDatasource.instance);
        RTK.init(MockCoordinateSystemDatasource.instance);

        Colorful.defaults().primaryColor(Colorful.ThemeColor.BLUE)
                .accentColor(Colorful.ThemeColor.BLUE)
                .translucent(false)
                .dark(false);
        // The defaults are set on the builder first, so init applies them with this context.
        Colorful.init(context);
    }

    @Override
    public void onActivityResume(Activity activity, AppInfo appInfo) {
        // Only delegates to the base class; kept as a hook.
        super.onActivityResume(activity, appInfo);
    }
}
