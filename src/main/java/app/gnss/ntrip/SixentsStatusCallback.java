/*
 * Turns status codes from the Sixents SDK into readable messages and reports changes. Each call
 * maps the code to its message, falling back to showing the code itself for unknown values. It
 * then compares the code with the last one stored on the service, and only a different code is
 * toasted, logged as a CORS event and written to notification 874. The new code is stored
 * afterwards, so repeats of the same status stay silent.
 */
package app.gnss.ntrip;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.service.ntrip_sdk.SixentsSdkService;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.sixents.sdk.base.IStatusCallBack;

import org.greenrobot.eventbus.EventBus;

public final class SixentsStatusCallback implements IStatusCallBack {
    public final SixentsSdkService service;

    public SixentsStatusCallback(SixentsSdkService service) {
        this.service = service;
    }

    @Override
    public final void getstatus(int code) {
        // Every status is logged to logcat, whether or not it repeats.
        Log.d("onStatus", "code:" + code);
        String notifyMsg;
        // The messages group the codes by hundreds: 10xx network requests, 12xx authentication,
        // 13xx connection, 14xx RTCM and GGA service, and 15xx GGA validity.
        switch (code) {
            case 1001:
                notifyMsg = "网络请求成功";
                break;
            case 1002:
                notifyMsg = "网络请求失败";
                break;
            case 1003:
                notifyMsg = "网络不可用";
                break;
            case 1201:
                notifyMsg = "鉴权成功";
                break;
            case 1202:
                notifyMsg = "参数无效";
                break;
            case 1203:
                notifyMsg = "AS无效";
                break;
            case 1204:
                notifyMsg = "账号已用完";
                break;
            case 1205:
                notifyMsg = "账号不存在";
                break;
            case 1206:
                notifyMsg = "鉴权失败";
                break;
            case 1207:
                notifyMsg = "账号未激活";
                break;
            case 1208:
                notifyMsg = "账号已过期";
                break;
            case 1209:
                notifyMsg = "服务器异常";
                break;
            case 1210:
                notifyMsg = "AK/AS鉴权中";
                break;
            case 1211:
                notifyMsg = "账号异常，为空等";
                break;
            case 1212:
                notifyMsg = "绑定失败";
                break;
            case 1213:
                notifyMsg = "不支持的协议";
                break;
            case 1214:
                notifyMsg = "设备未手动绑定";
                break;
            case 1215:
                notifyMsg = "激活失败";
                break;
            case 1216:
                notifyMsg = "已登录";
                break;
            case 1217:
                notifyMsg = "没有账号";
                break;
            case 1301:
                notifyMsg = "网络连接成功";
                break;
            case 1302:
                notifyMsg = "网络连接失败";
                break;
            case 1303:
                notifyMsg = "网络连接中";
                break;
            case 1304:
                notifyMsg = "连接超时";
                break;
            case 1305:
                notifyMsg = "同一账号在另外设备，账号不可用";
                break;
            case 1306:
                notifyMsg = "数据服务认证失败";
                break;
            case 1307:
                notifyMsg = "数据服务认证成功";
                break;
            case 1308:
                notifyMsg = "域名解析错误";
                break;
            case 1401:
                notifyMsg = "RTCM数据获取成功";
                // The event is posted inside the switch, so it fires on every 1401 report,
                // including repeats that the change check below keeps silent.
                EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
                break;
            case 1402:
                notifyMsg = "地理网格码不在服务范围";
                break;
            case 1403:
                notifyMsg = "GGA不在服务范围";
                break;
            case 1404:
                notifyMsg = "60秒未接收到GGA数据";
                break;
            case 1405:
                notifyMsg = "发送GGA数据时异常";
                break;
            case 1406:
                notifyMsg = "60秒未收到RTCM数据";
                break;
            case 1407:
                notifyMsg = "RTCM服务器错误";
                break;
            case 1408:
                notifyMsg = "未知错误";
                break;
            case 1501:
                notifyMsg = "GGA数据有效";
                break;
            case 1502:
                notifyMsg = "GGA数据无效";
                break;
            default:
                // Unknown codes still get a message. For example, 9999 becomes the error-code
                // prefix followed by 9999.
                notifyMsg = "状态错误码：" + code;
                break;
        }
        // Example: the sequence 1303, 1303, 1301 shows 1303 once and then 1301. The first
        // comparison uses whatever value the service starts with.
        if (code != SixentsSdkService.getLastStatusCode(this.service)) {
            ToastUtils.showShort(notifyMsg);
            CorsLogPoster.postLogMsg(notifyMsg, EventBus.getDefault());
            NotificationManager notificationManager;
            Notification notification;
            // API 26 and above use the compat builder. Both branches post under id 874, replacing
            // the previous status text.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager = SixentsSdkService.getNotificationManager(this.service);
                notification = SixentsSdkService.getCompatBuilder(this.service)
                        .setContentText(notifyMsg)
                        .build();
            } else {
                notificationManager = SixentsSdkService.getNotificationManager(this.service);
                notification = SixentsSdkService.getNotificationBuilder(this.service)
                        .setContentText(notifyMsg)
                        .build();
            }
            notificationManager.notify(874, notification);
        }
        // Stored after the check so that the next call compares against this code.
        SixentsSdkService.setLastStatusCode(this.service, code);
    }
}
