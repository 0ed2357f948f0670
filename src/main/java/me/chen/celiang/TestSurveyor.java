/*
 * Bridges SDK measurement events on EventBus to JavaScript. A caller stores a pending JS callback
 * in a static field, rtkContext for RTK or tsContext for TS. The next matching event answers it
 * once with an x/y/z point and clears it, so each stored callback gets exactly one reply. RTK
 * events are dropped unless the device is of RTK type and RTK is running. Both handlers run on the
 * main thread, and register/unregister check the current state first, so repeated calls do
 * nothing.
 */
package me.chen.celiang;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.logic.PointStakingLogic;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.bradelio.event.TsMeasureCoordEvent;
import com.solravo.utils.Util;
import com.blankj.utilcode.util.Utils;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TestSurveyor {
    /**
     * Static so code outside this class can set the pending request; while it is null, positions
     * are not sent anywhere.
     */
    public static UZModuleContext rtkContext;
    public static UZModuleContext tsContext;

    public static Coordinate designXYZ = new Coordinate(0.0, 0.0, 0.0);
    private final PointStakingLogic pointStakingLogic = new PointStakingLogic(
            Utils::getApp);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkUpdatePositionEvent event) {
        if (Device.getInstance().deviceType != DeviceTypeEnum.DEVICE_TYPE_RTK) {
            return;
        }
        if (!Device.getInstance().isRtkRunning) {
            return;
        }

        GnssPosition.getInstance().getWgs84Blh();
        GnssPosition.getInstance().getOriginalBlh();
        Coordinate xyz = GnssPosition.getInstance().getXyz();

        if (rtkContext != null) {
            try {
                JSONObject result = new JSONObject();
                JSONObject data = new JSONObject();
                // RTK values are sent as strings formatted by Util.formatDouble2String, while the
                // TS handler below puts raw numbers.
                data.put("x", Util.formatDouble2String(xyz.getX()));
                data.put("y", Util.formatDouble2String(xyz.getY()));
                data.put("z", Util.formatDouble2String(xyz.getZ()));
                result.put("data", data);
                result.put("type", Device.getInstance().deviceType);
                result.put("posType", GnssPosition.getInstance().getPosType());
                rtkContext.success(result);
                // Cleared after one reply; later position updates are dropped until a new callback
                // is stored.
                rtkContext = null;

            } catch (JSONException e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsMeasureCoordEvent event) {
        /* 全站仪数据 */
        if (event.getTarget() != null) {
            try {
                if (tsContext != null) {
                    try {
                        JSONObject result = new JSONObject();
                        JSONObject data = new JSONObject();
                        data.put("x", event.getTarget().getX());
                        data.put("y", event.getTarget().getY());
                        data.put("z", event.getTarget().getZ());
                        result.put("data", data);
                        tsContext.success(result);
                        tsContext = null;

                    } catch (JSONException e) {
                    }
                }
            } catch (Exception e) {
                // The outer catch takes any non-JSON exception raised while reading the target. It
                // shows a toast instead of answering, which leaves tsContext set.
                ToastUtils.showShort("坐标前缀异常");
                e.printStackTrace();
            }
        }


        /* 异常业务 */
        if (event.getException() != null) {//将异常信息展示到页面
            // Checked independently of the target, so one event can both answer JS and show an
            // error toast.
            ToastUtils.showLong(event.getException().getDescription() + "\n" + event.getException().getOriginal());
        }
    }

    public void register() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps repeated
        // register calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        // Mirrors register: unregistering an object that is not registered is skipped rather than
        // passed to EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
