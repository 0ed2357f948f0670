/*
 * Foreground service that drives the CMCC correction SDK through JniLib and feeds its output to
 * the receiver. onCreate stops the other correction services and shows a foreground notification.
 * onStartCommand restarts the SDK if a session was already authenticated, then picks the
 * authentication from the data link and network mode, chooses a server port from the coordinate
 * frame, sets the node and log level, and hands a CmccSdkEnabler to the thread pool. The SDK then
 * calls rtcmConsumer: correction bytes go to the base class parser and to RTK, and each new status
 * code becomes a toast, a CORS log line and the notification text. GGA sentences reach the SDK
 * through sendGga2.
 */
package com.solravo.device.service.ntrip_sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.Device;
import com.solravo.device.event.CorsLogMsgEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.utils.ThreadPoolUtil;
import com.cmcc.sy.hap.sdk.ICallback;
import com.cmcc.sy.hap.sdk.JniLib;
import com.cmcc.sy.hap.sdk.SdkLogType;
import com.cmcc.sy.hap.sdk.ServerPortEnum;
import com.cmcc.sy.hap.sdk.SourceNodeEnum;

import app.gnss.ntrip.CmccSdkEnabler;
import app.gnss.ntrip.CorsLogPoster;
import app.station.resources.IconResources;
import app.station.resources.StringResources;
import app.datalink.DataLinkHelper;
import app.gnss.ntrip.NetworkModeProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * CMCC SDK 服务
 */
public class CmccSdkService extends BaseNtripSDKService implements ICallback {


    /**
     * Only one builder is created, chosen by API level. Later updates repeat the same SDK_INT
     * check so they rebuild from whichever builder exists.
     */
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    public NotificationCompat.Builder compatNotificationBuilder;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so the service runs only when started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Stops the other correction-source services by class, so this one is left as the only one
        // of them running.
        ServiceUtils.stopService(NtripService.class);
        ServiceUtils.stopService(SixentsSdkService.class);
        ServiceUtils.stopService(QxwzSdkService.class);
        
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // If an activity is on top, tapping the notification reopens that activity's class.
        // Otherwise the intent carries no component.
        if (ActivityUtils.getTopActivity() != null) {
            ComponentName componentName = new ComponentName(this, ActivityUtils.getTopActivity().getClass());
            intent.setComponent(componentName);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE is set because Android 12 and later require every PendingIntent to
        // declare its mutability.
        pendingIntent = PendingIntent.getActivity(this, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // In one-key-fix data link mode the title names that service, otherwise the CMCC CORS
        // service.
        final String title = getString(DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX ? (StringResources.oneKeyFixService()) : (StringResources.cmccCorsService()));
        Notification notification;
        // Android 8.0 (API 26) and later require a notification channel, so one is created with
        // the same title.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "fore_service";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    title,
                    NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            compatNotificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(getString(StringResources.initialize()))
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(IconResources.phoneDiffIcon())
                    .setOnlyAlertOnce(true);

            notification = compatNotificationBuilder.build();
        } else  {
            notificationBuilder= new Notification.Builder(this)
                    .setSmallIcon(IconResources.phoneDiffIcon())
                    .setContentTitle(title)
                    .setContentText(getString(StringResources.initialize()))
                    .setContentIntent(pendingIntent)
                    .setOnlyAlertOnce(true);
            notification = notificationBuilder.build();
        }
       
        // The same notification id is reused by every later notify call, so status updates replace
        // this notification instead of adding new ones.
        startForeground(810, notification);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        CorsLogPoster.postLogMsg("CmccSdkService-onStartCommand", EventBus.getDefault());
        // A start after a successful authentication stops the SDK, clears the flag and waits 200
        // ms before restarting. The title is refreshed because the data link may have changed
        // since onCreate.
        if (authenticated) {
            JniLib.stopSdk();
            authenticated = false;
            CorsLogPoster.postLogMsg("CmccSdkService-JniLib.stopSdk", EventBus.getDefault());
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String title = getString(DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX ? (StringResources.oneKeyFixService()) : (StringResources.cmccCorsService()));
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.notify(810, compatNotificationBuilder.setContentTitle(title).build());
            } else {
                notificationManager.notify(810, notificationBuilder.setContentTitle(title).build());
            }
        }
        // 初始化
        EventBus.getDefault().post(new CorsLogMsgEvent("CmccSdkService-JniLib.startSdk"));
        // Passing this registers the service as the SDK's ICallback, which is how rtcmConsumer
        // receives data and status codes.
        JniLib.startSdk(this);

        
//        根据当前数据链选择 连接模式 和 设置 连接参数
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            // On an invalid one-key-fix setup the method returns after startSdk, without
            // authentication details, port, node or CmccSdkEnabler.
            if (!Device.getInstance().oneKeyFixValid) {
                EventBus.getDefault().post(new CorsLogMsgEvent(getString(StringResources.oneKeyFixInvalid())));
                ToastUtils.showShort(StringResources.oneKeyFixInvalid());
                return super.onStartCommand(intent, flags, startId);
            }

//        首先设置L鉴权连接类型:
            if (Device.getInstance().oneKeyFixSupportNtrip) {
//              RTCM鉴权设置User信息
                JniLib.setRtcmUserInfo(
                        Device.getInstance().oneKeyFixUserName,
                        Device.getInstance().oneKeyFixPassword
                );
                EventBus.getDefault().post(new CorsLogMsgEvent("CmccSdkService-OneKeyFix-KeyPwd-JniLib.setRtcmUserInfo: userName=" + Device.getInstance().oneKeyFixUserName));
            } else {
//              SDK鉴权设置设备ID
                JniLib.setDeviceID(Device.getInstance().oneKeyFixDeviceID);
                EventBus.getDefault().post(new CorsLogMsgEvent("CmccSdkService-OneKeyFix-SDK-JniLib.setDeviceID:" + Device.getInstance().oneKeyFixDeviceID));
            }
        } else if (NetworkModeProvider.getNetworkMode() == NetworkModeEnum.CMCC_SDK) {
//          SDK鉴权设置设备ID
            JniLib.setDeviceID(Gnss.getInstance().getDevice().getInfo().getSerial());
            EventBus.getDefault().post(new CorsLogMsgEvent("CmccSdkService-CmccSDK-JniLib.setDeviceID:" + Gnss.getInstance().getDevice().getInfo().getSerial()));
        } else {
            // For any other mode only a toast and a log line are produced, and configuration of
            // port and node still continues.
            ToastUtils.showShort("连接模式不正确");
            CorsLogPoster.postLogMsg("连接模式不正确", EventBus.getDefault());
        }

        //根据坐标框架选择服务端口(A、B、C、D)
        ServerPortEnum data;
        // WGS84 selects port B, ITRF2008 port C and CGCS2000DF port D. Every other frame falls
        // through to port A.
        switch (Gnss.getInstance().getNetwork().getCoordinateFrame()) {
            case WGS84:
                data = ServerPortEnum.CMCC_PORT_B;
                break;
            case ITRF2008:
                data = ServerPortEnum.CMCC_PORT_C;
                break;
            case CGCS2000DF:
                data = ServerPortEnum.CMCC_PORT_D;
                break;
            default:
                data = ServerPortEnum.CMCC_PORT_A;
        }
        //设置服务端口
        JniLib.setServerPort(data);
        // 设置节点
        JniLib.setSourceNode(SourceNodeEnum.NODE11);
        //设置服务日志打印
        JniLib.logChange(SdkLogType.DEBUG);
        // Queued only after the port, node and log level are set, so the enabler runs against a
        // fully configured SDK.
        ThreadPoolUtil.execute(new CmccSdkEnabler(this), 200);
        Log.d("ServerPort", "" + JniLib.getServerPort());
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The initial value matches none of the codes in the switch, so the first status the SDK
     * reports counts as a change.
     */
    public int lastStatusCode = -99999;

    @Override
    public final void rtcmConsumer(byte[] data, Integer id, Integer status) {
        // The id parameter is logged under the label len.
        Log.d("rtcmConsumer", "status:" + status + ", len:" + id);
        // Status-only callbacks may carry no bytes. When bytes arrive they go both to the base
        // class parser (base position, log diff counts) and to RTK through addSendDiffBytes.
        if (data != null) {

            if (null != ntripClient) {
                ntripClient.processData(data);
            }

            RTK.getInstance().addSendDiffBytes(data);
        }

        // Codes without a case keep this default text with the raw number, e.g. 4000 gives
        // "状态错误码：4000".
        String message = "状态错误码：" + status;
        switch (status) {
            // 初始状态
            case 1999:
                message = "初始状态";
                break;
            // SDK 启动成功状态
            case 2000:
                message = "SDK 启动成功";
                break;
            // 鉴权成功状态
            case 2001:
                message = "鉴权成功 正常收发状态";
                // The toast and the base-move event fire only on the first 2001 after a start,
                // because authenticated stays true until onStartCommand resets it.
                if (!authenticated) {
                    ToastUtils.showShort(message);
                    EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
                }
                authenticated = true;
                break;
            // SDK 启动失败状态
            case 5001:
                message = "SDK 启动失败";
                break;
            // 频率设置错误
            case 2002:
                message = "频率设置错误";
                break;
            // 无效的 GGA 数据
            case 1002:
                message = "无效的 GGA 数据";
                break;
            // 服务器无响应
            case 1001:
                message = "服务器无响应";
                break;
            case 3001: //3001 网络错误
                message = "网络错误";
                break;
            case 3002: //3002 密码错误
                message = "密码错误";
                break;
            case 3003: //3003 过期账号
                message = "过期账号";
                break;
            case 3005: //3005 账号待激活
                message = "账号待激活";
                break;
            case 3007: //3007 忽略该状态
                // Returning here skips the toast, the log line and the notification, and leaves
                // lastStatusCode unchanged, so the next code is compared with the one before 3007.
                return;
            case 3008: //3008 账户无效
                message = "账户无效";
                break;
            case 3009: //3009 服务端认证失败
                message = "服务端认证失败";
                break;
            case 3010: //3010 厂商ID错误
                message = "厂商ID错误";
                break;
            case 3011: //3011 账号已登录
                message = "账号已登录";
                break;
            case 3012: //3012 账号被禁用
                message = "账号被禁用";
                break;
            case 3016: //3016 挂载点无效
                message = "挂载点无效";
                break;
            case 3017: //3017 失败尝试次数超限
                message = "失败尝试次数超限";
                break;
            case 3018: //3018 服务范围未覆盖
                message = "服务范围未覆盖";
                break;
            case 3019: //3019 服务覆盖，但无差分
                message = "服务覆盖，但无差分";
                break;
            case 3020: //3020 DNS 解析异常
                message = "DNS 解析异常";
                break;
            case 3021: //3021 账号池鉴权入参为空
                message = "账号池鉴权入参为空";
                break;
            case 3022: //3022 短时频繁登录
                message = "短时频繁登录";
                break;
            case 3023: //3023 时间池资源耗尽
                message = "时间池资源耗尽";
                break;
            case 3024: //3024 时间池不存在
                message = "时间池不存在";
                break;
            case 3025: //3025 登录类型错误
                message = "登录类型错误";
                break;
            case 3026: //3026 无服务期限
                message = "无服务期限";
                break;
            case 3027: //3027 无挂载点
                message = "无挂载点";
                break;
            case 3028: //3028 已连接
                message = "已连接";
                break;
            case 3029: //3029 超过源节点最大承载量
                message = "超过源节点最大承载量";
                break;
            case 3030: //3030 Cors平台鉴权失败
                message = "Cors平台鉴权失败";
                break;
            case 3031: //3031 DeviceID无效
                message = "DeviceID无效";
                break;
            case 3032: //3032 终端错误
                message = "终端错误";
                break;
            case 3033: //3033 鉴权类型错误
                message = "鉴权类型错误";
                break;
            case 3034: //3034 加密类型错误
                message = "加密类型错误";
                break;
            case 3035: //3035 Cors平台连接失败
                message = "Cors平台连接失败";
                break;
            case 3036: //3036 Cors平台登录错误
                message = "Cors平台登录错误";
                break;
            case 3037: //3037 制造商限制
                message = "制造商限制";
                break;
            case 3038: //3038 账号并发超限
                message = "账号并发超限";
                break;
            case 3039: //3039 厂商限制
                message = "厂商限制";
                break;
            case 3040: //3040 产品限制
                message = "产品限制";
                break;
            case 3041: //3041 账号类型错误
                message = "账号类型错误";
                break;
            case 3042: //3042 登陆参数错误
                message = "登陆参数错误";
                break;
            case 3043: //3043 账号未登录
                message = "账号未登录";
                break;
            case 3044: //3044 池账号绑定失败
                message = "池账号绑定失败";
                break;
            case 3045: //3045 池账号不存在
                message = "池账号不存在";
                break;
            case 3046: //3046 池不存在
                message = "池不存在";
                break;
            case 3047: //3047 黑名单池账号
                message = "黑名单池账号";
                break;
            case 3048: //3048 鉴权无效
                message = "鉴权无效";;
                break;
            case 3099: //3099 未知失败
                message = "未知失败";
                break;
        }
        // Repeats are reported once: for 3001, 3001, 3002 only the first 3001 and the 3002 produce
        // output. The toast is left out for 2001 (its toast is handled above) and for 3099, but
        // both still update the log and the notification.
        if (status != lastStatusCode) {
            if (status != 2001 && status != 3099) {
                ToastUtils.showShort(message);
            }
            CorsLogPoster.postLogMsg(message, EventBus.getDefault());
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.notify(810, compatNotificationBuilder.setContentText(message).build());
            } else {
                notificationManager.notify(810, notificationBuilder.setContentText(message).build());
            }
        }
        // Saved after reporting so the next callback can tell whether the code changed.
        lastStatusCode = status;
    }

    @Override
    public final void sendGga2(String ggaStr) {
        // This is the subclass hook for the base class's GGA path, forwarding the sentence
        // unchanged to the SDK.
        JniLib.sendGGA(ggaStr);
    }

    @Override
    public final void onDestroy() {
        // The base class cancels the GGA timer first, so no further GGA reaches the SDK. Then the
        // notification is removed and the SDK is stopped.
        super.onDestroy();
        stopForeground(true);
        JniLib.stopSdk();
    }
}
