/*
 * Runs a foreground Android service that feeds differential corrections from the Sixents SDK.
 * onCreate stops the other correction services, posts notification 874 and enters the foreground.
 * onStartCommand picks credentials either from Device's one-key-fix fields or from the Gnss
 * network settings, chooses a server port from the coordinate frame, then calls sdkInit and
 * sdkStart. The inherited running flag marks a successful init and sdkStarted a successful start,
 * and each result message is logged and written into the same notification. onDestroy stops and
 * finalizes the SDK, and sendGga2 forwards GGA sentences to it.
 */
package com.solravo.device.service.ntrip_sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.Device;
import com.solravo.device.event.CorsLogMsgEvent;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.sixents.sdk.base.SixentsSDKManagerImp;
import com.sixents.sdk.conf.SdkConf;
import com.sixents.sdk.types.APIType;

import app.gnss.ntrip.CorsLogPoster;
import app.gnss.ntrip.NetworkModeProvider;
import app.gnss.ntrip.SixentsDiffDataCallback;
import app.gnss.ntrip.SixentsStatusCallback;

import org.greenrobot.eventbus.EventBus;

import app.station.resources.IconResources;
import app.station.resources.StringResources;

import app.datalink.DataLinkHelper;

public class SixentsSdkService extends BaseNtripSDKService {

    /**
     * Set only when sdkStart returns 0. It is cleared on a restart, on failures that call sdkStop,
     * and after a successful sdkStop in onDestroy.
     */
    public boolean sdkStarted;
    public NotificationManager notificationManager;
    /**
     * Only one of the two builders is assigned in onCreate: compatBuilder on API 26 and above,
     * notificationBuilder below. Every later update repeats the same SDK_INT check, so it always
     * uses the builder that exists.
     */
    public NotificationCompat.Builder compatBuilder;
    public Notification.Builder notificationBuilder;
    /**
     * Sentinel held until setLastStatusCode writes a value. Nothing else in this class reads or
     * writes it.
     */
    public int lastStatusCode = -99999;
    @Override
    public final void onCreate() {
        super.onCreate();
        // 这里需要先关闭其他服务
        ServiceUtils.stopService(NtripService.class);
        ServiceUtils.stopService(QxwzSdkService.class);
        ServiceUtils.stopService(CmccSdkService.class);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Targets the launcher entry. When a top activity exists, its class becomes the component,
        // so tapping the notification returns to that screen; otherwise no component is set.
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (ActivityUtils.getTopActivity() != null) {
            notificationIntent.setComponent(
                    new ComponentName(
                            this, ActivityUtils.getTopActivity().getClass()));
        }
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // FLAG_IMMUTABLE is required for pending intents from API 31. FLAG_UPDATE_CURRENT replaces
        // the extras of an existing matching pending intent.
        PendingIntent pi =
                PendingIntent.getActivity(
                        this, 5, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final DataLinkModeEnum currentMode = DataLinkHelper.getCurrentDataLink();
        // The title reflects the data link at creation time: ONE_KEY_FIX picks the one-key-fix
        // string, and any other mode picks the SDK service string. A restart in onStartCommand
        // recomputes it.
        final String contentTitle = getString(currentMode == DataLinkModeEnum.ONE_KEY_FIX ? StringResources.oneKeyFixService() : StringResources.sixentsCorsService());
        final Notification notification;
        // Channels exist only from API 26. The id "fore_service" must match the id given to the
        // compat builder, or the notification has no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(
                            "fore_service", contentTitle, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            compatBuilder =
                    new NotificationCompat.Builder(this, "fore_service")
                            .setContentTitle(contentTitle)
                            .setContentText(getString(StringResources.initialize()))
                            .setContentIntent(pi)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(IconResources.phoneDiffIcon())
                            .setOnlyAlertOnce(true);
            notification = compatBuilder.build();
        } else {
            notificationBuilder =
                    new Notification.Builder(this)
                            .setSmallIcon(IconResources.phoneDiffIcon())
                            .setContentTitle(contentTitle)
                            .setContentText(getString(StringResources.initialize()))
                            .setContentIntent(pi)
                            .setOnlyAlertOnce(true);
            notification = notificationBuilder.build();
        }
        // Every later notify call reuses id 874, so updates replace this single notification
        // instead of stacking new ones.
        startForeground(874, notification);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        CorsLogPoster.postLogMsg("SixentsSdkService-onStartCommand", EventBus.getDefault());
        // If the SDK is already initialized, a new start command first stops it, clears both
        // flags, waits 200 ms, and refreshes the title in case the data link changed. Clearing
        // running is what lets the init block below run again with the new configuration.
        if (running) {
            // reset it
            SixentsSDKManagerImp.getInstance().sdkStop();
            running = false;
            sdkStarted = false;
            CorsLogPoster.postLogMsg("SixentsSdkService-stop-old", EventBus.getDefault());
            try {
                // An interrupted sleep only prints the stack trace, and the restart carries on.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            final DataLinkModeEnum currentMode = DataLinkHelper.getCurrentDataLink();
            final String contentTitle = getString(currentMode == DataLinkModeEnum.ONE_KEY_FIX ? StringResources.oneKeyFixService() : StringResources.sixentsCorsService());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.notify(874, compatBuilder.setContentTitle(contentTitle).build());
            } else {
                notificationManager.notify(874, notificationBuilder.setContentTitle(contentTitle).build());
            }
        }
        EventBus.getDefault().post(new CorsLogMsgEvent("SixentsSdkService-start"));
        SdkConf.SdkConfBuilder sdkConfBuilder;
        // One-key-fix mode is rejected when oneKeyFixValid is false. In that case the SDK is
        // neither initialized nor started; after a restart both flags stay false.
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.ONE_KEY_FIX){
            boolean oneKeyFixValid = Device.getInstance().oneKeyFixValid;
            if (!oneKeyFixValid) {
                EventBus.getDefault().post(new CorsLogMsgEvent(getString(StringResources.oneKeyFixInvalid())));
                ToastUtils.showShort(StringResources.oneKeyFixInvalid());
                return super.onStartCommand(intent, flags, startId);
            }
            sdkConfBuilder = new SdkConf.SdkConfBuilder()
                    .keyType(APIType.API_TYPE_AK)
                    .key(Device.getInstance().oneKeyFixKey)
                    .secret(Device.getInstance().oneKeyFixSecret)
                    .devID(Device.getInstance().oneKeyFixDeviceID)
                    .devType(Device.getInstance().oneKeyFixDeviceType);
            CorsLogPoster.postLogMsg("SixentsSdkService-OneKeyFix-sdkConfBuilder", EventBus.getDefault());
        } else {
            // Any other data link requires the network mode to be SIXENTS_SDK. The device ID and
            // type then come from the connected receiver's serial and model.
            if (NetworkModeProvider.getNetworkMode() != NetworkModeEnum.SIXENTS_SDK) {
                ToastUtils.showShort("连接模式不正确");
                CorsLogPoster.postLogMsg("连接模式不正确", EventBus.getDefault());
                return super.onStartCommand(intent, flags, startId);
            }
            sdkConfBuilder = new SdkConf.SdkConfBuilder()
                    .keyType(APIType.API_TYPE_AK)
                    .key(Gnss.getInstance().getNetwork().getSdkKey())
                    .secret(Gnss.getInstance().getNetwork().getSdkSecret())
                    .devID(Gnss.getInstance().getDevice().getInfo().getSerial())
                    .devType(Gnss.getInstance().getDevice().getInfo().getModel());
            CorsLogPoster.postLogMsg("SixentsSdkService-SIXENTS_SDK-sdkConfBuilder", EventBus.getDefault());
        }
        // server port depends on the coordinate frame
        final int serverPort;
        // WGS84 selects port 8005, and every other frame falls to 8003.
        switch (Gnss.getInstance().getNetwork().getCoordinateFrame()) {
            case WGS84:
                serverPort = 8005;
                break;
            default:
                serverPort = 8003;
                break;
        }
        sdkConfBuilder.serverPort(serverPort);
        // Both callbacks receive a reference to this service, and the SDK reports data and status
        // through them.
        SdkConf sdkConf = sdkConfBuilder
                .diffDataCallBack(new SixentsDiffDataCallback(this))
                .statusCallBack(new SixentsStatusCallback(this))
                .build();
        // sdk init
        if (!running) {
            String tipMsg = null;
            // Only runs when running is false. A return of 0 sets running. A return of -3 or -501
            // clears sdkStarted, calls sdkStop and shows a toast. Any other code leaves tipMsg
            // null, so nothing is logged, the notification keeps its text, and running stays
            // false, which also skips the start block.
            int ret = SixentsSDKManagerImp.getInstance().sdkInit(sdkConf);
            switch (ret) {
                case 0:
                    tipMsg = "初始化成功";
                    running = true;
                    break;
                case -3:
                    tipMsg = "传入参数不合法，建议检查cfg配置项";
                    sdkStarted = false;
                    SixentsSDKManagerImp.getInstance().sdkStop();
                    ToastUtils.showShort(tipMsg);
                    break;
                case -501:
                    tipMsg = "系统错误，数组越界";
                    sdkStarted = false;
                    SixentsSDKManagerImp.getInstance().sdkStop();
                    ToastUtils.showShort(tipMsg);
                    break;
                default:
                    break;
            }
            // Only replaces the content text; the title set earlier stays.
            if (tipMsg != null) {
                CorsLogPoster.postLogMsg(tipMsg, EventBus.getDefault());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.notify(874, compatBuilder.setContentText(tipMsg).build());
                } else {
                    notificationManager.notify(874, notificationBuilder.setContentText(tipMsg).build());
                }
            }
        }
        // Runs right after a successful init. A return of 0 sets sdkStarted. A return of -12
        // clears running and calls sdkFinal, while -11 and -401 clear sdkStarted and call sdkStop.
        // Unlisted codes leave both flags as they were and post no message.
        if (running && !sdkStarted) {
            String tipMsg = null;
            int ret = SixentsSDKManagerImp.getInstance().sdkStart();
            switch (ret) {
                case 0:
                    tipMsg = "服务启动成功";
                    sdkStarted = true;
                    break;
                case -12:
                    tipMsg = "未初始化对象";
                    running = false;
                    SixentsSDKManagerImp.getInstance().sdkFinal();
                    ToastUtils.showShort(tipMsg);
                    break;
                case -11:
                    tipMsg = "不合法的状态，未成功调用初始化接口";
                    sdkStarted = false;
                    SixentsSDKManagerImp.getInstance().sdkStop();
                    ToastUtils.showShort(tipMsg);
                    break;
                case -401:
                    tipMsg = "启动服务失败，系统其他错误";
                    sdkStarted = false;
                    SixentsSDKManagerImp.getInstance().sdkStop();
                    ToastUtils.showShort(tipMsg);
                default:
                    break;
            }
            if (tipMsg != null) {
                CorsLogPoster.postLogMsg(tipMsg, EventBus.getDefault());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.notify(874, compatBuilder.setContentText(tipMsg).build());
                } else {
                    notificationManager.notify(874, notificationBuilder.setContentText(tipMsg).build());
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onDestroy() {
        // Leaves the foreground and removes notification 874 before shutting the SDK down.
        stopForeground(true);
        super.onDestroy();
        // Shutdown runs sdkStop, then sdkFinal. If both return 0, both flags end false. If stop
        // returns 0 but final returns -11 or -12, a toast shows and running stays true, because of
        // the early return. If stop returns -11 or -12, a toast shows and both flags are cleared
        // at the end. Any other stop code returns with the flags untouched.
        int ret = SixentsSDKManagerImp.getInstance().sdkStop();
        switch (ret) {
            case 0:
                sdkStarted = false;
                ret = SixentsSDKManagerImp.getInstance().sdkFinal();
                switch (ret) {
                    case 0:
                        running = false;
                        break;
                    case -11:
                        ToastUtils.showShort("不合法的状态，未成功调用初始化接口");
                        break;
                    case -12:
                        ToastUtils.showShort("未初始化对象");
                        break;
                    default:
                        break;
                }
                return;
            case -11:
                ToastUtils.showShort("不合法的状态，未成功调用初始化接口");
                break;
            case -12:
                ToastUtils.showShort("未初始化对象");
                break;
            default:
                return;
        }
        running = false;
        sdkStarted = false;
    }

    @Override
    public final void sendGga2(String msg) {
        // Each sentence gets CRLF appended before it is handed over. Codes -12, -11 and -3 are
        // shown as a toast and logged; 0 and all other codes pass silently.
        int ret = SixentsSDKManagerImp.getInstance().sdkSendGGAStr(msg + "\r\n");
        switch (ret) {
            case -12:
                ToastUtils.showShort("未初始化对象");
                CorsLogPoster.postLogMsg("未初始化对象", EventBus.getDefault());
                break;
            case -11:
                ToastUtils.showShort("不合法的状态，未成功调用启动接口");
                CorsLogPoster.postLogMsg("不合法的状态，未成功调用启动接口", EventBus.getDefault());
                break;
            case -3:
                ToastUtils.showShort("参数不合法，ggaData为空，长度为0，校验码不正确");
                CorsLogPoster.postLogMsg("参数不合法，ggaData为空，长度为0，校验码不正确", EventBus.getDefault());
                break;
            default:
                break;
        }
    }

    // static accessors for the service's state
    public static int getLastStatusCode(SixentsSdkService service) {
        return service.lastStatusCode;
    }

    /**
     * These static accessors take the instance explicitly and return the live field references. A
     * caller updating the notification must pick the builder that matches SDK_INT, since the other
     * one stays null after onCreate.
     */
    public static void setLastStatusCode(SixentsSdkService service, int lastStatusCode) {
        service.lastStatusCode = lastStatusCode;
    }

    public static NotificationCompat.Builder getCompatBuilder(SixentsSdkService service) {
        return service.compatBuilder;
    }

    public static NotificationManager getNotificationManager(SixentsSdkService service) {
        return service.notificationManager;
    }

    public static Notification.Builder getNotificationBuilder(SixentsSdkService service) {
        return service.notificationBuilder;
    }
}
