/*
 * Foreground service that drives the RtcmSDKManager singleton through init, auth and start, and
 * forwards the correction bytes it delivers to the RTK layer. onStartCommand builds an SDKConfig
 * from either the one-key-fix credentials on Device or the network and device info on Gnss,
 * tearing down any earlier session first, then calls init and auth. The SDK answers through the
 * onAuth, onStart, onStatus and onData callbacks. A successful onAuth queues StartTask on a pool
 * thread, and a successful onStart sets rtkStarted. A handler loop retries auth or start every ten
 * seconds while running, and the three status callbacks share lastCode so a repeated code is shown
 * only once in a toast, the CORS log and notification 181.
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
import android.os.Handler;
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
import com.qxwz.sdk.configs.AccountInfo;
import com.qxwz.sdk.configs.SDKConfig;
import com.qxwz.sdk.core.CapInfo;
import com.qxwz.sdk.core.IRtcmSDKCallback;
import com.qxwz.sdk.core.RtcmSDKManager;
import com.qxwz.sdk.types.KeyType;

import app.gnss.ntrip.CorsLogPoster;
import app.gnss.ntrip.NetworkModeProvider;
import app.gnss.ntrip.RtcmStartThread;
import app.datalink.DataLinkHelper;
import app.station.resources.IconResources;
import app.station.resources.StringResources;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QxwzSdkService extends BaseNtripSDKService implements IRtcmSDKCallback {
    /**
     * Last code seen by onAuth, onStart or onStatus, shared by all three; a callback toasts, logs
     * and updates the notification only when its code differs from this, and it starts at -99999.
     */
    public int lastCode = -99999;
    public NotificationManager notificationManager;
    /**
     * Only one of the two builders is created in onCreate, chosen by SDK level; every later update
     * repeats the same SDK check, so it uses the builder that was actually built.
     */
    public Notification.Builder notificationBuilder;
    public NotificationCompat.Builder compatNotificationBuilder;
    public Handler handler;
    /**
     * Set only by onStart on code 101 and cleared by every other onStart call and by a restart;
     * the retry loop reads it to decide whether start still needs calling.
     */
    public boolean rtkStarted;

    @Override
    public IBinder onBind(Intent intent) {
        // Started rather than bound; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stops the other correction services named here so they do not run beside this one.
        ServiceUtils.stopService(NtripService.class);
        ServiceUtils.stopService(SixentsSdkService.class);
        ServiceUtils.stopService(CmccSdkService.class);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Created in onCreate, so it posts to the main thread's looper.
        handler = new Handler();
        // Retry loop: every 10 s while running, it calls auth until onAuth succeeds, then start
        // until onStart succeeds; it re-posts itself unconditionally and is cancelled only in
        // onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    if (!authenticated) {
                        RtcmSDKManager.getInstance().auth();
                    } else if (!rtkStarted) {
                        RtcmSDKManager.getInstance().start(1);
                    }
                }
                handler.postDelayed(this, 10000);
            }
        }, 10000);

        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);

        notificationIntent.setAction(Intent.ACTION_MAIN);

        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // With no top activity the intent keeps only the MAIN action and LAUNCHER category, with
        // no explicit component.
        if (ActivityUtils.getTopActivity() != null)
            notificationIntent.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; FLAG_UPDATE_CURRENT
        // replaces the extras of an existing PendingIntent with request code 5.
        PendingIntent intent = PendingIntent.getActivity(this, 5, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The same text serves as channel ID, channel name and notification title.
        String channelID = getString(DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX ?
                StringResources.oneKeyFixService() : StringResources.qxwzSdkService());

        // Notification channels exist only from API 26, so older releases use the platform builder
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);

            compatNotificationBuilder = new NotificationCompat.Builder(this, channelID)
                    .setContentTitle(channelID)
                    .setContentText(getString(StringResources.initialize()))
                    .setContentIntent(intent)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(IconResources.phoneDiffIcon())
                    .setOnlyAlertOnce(true);
            // ID 181 is reused by every later notify call, so each update replaces this
            // notification instead of adding one.
            startForeground(181, compatNotificationBuilder.build());
        } else {
            notificationBuilder = new Notification.Builder(this)
                    .setSmallIcon(IconResources.phoneDiffIcon())
                    .setContentTitle(channelID)
                    .setContentText(getString(StringResources.initialize()))
                    .setContentIntent(intent)
                    .setOnlyAlertOnce(true);
            startForeground(181, notificationBuilder.build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CorsLogPoster.postLogMsg("QxwzSdkService-onStartCommand", EventBus.getDefault());

        // A repeated start command tears down the current SDK session and clears all three flags,
        // so running is false below and the init branch is taken with freshly read credentials.
        if (running) {
            RtcmSDKManager.getInstance().stop(1);
            RtcmSDKManager.getInstance().cleanup();

            running = false;
            authenticated = false;
            rtkStarted = false;

            CorsLogPoster.postLogMsg("QxwzSdkService-stop-old", EventBus.getDefault());

            try {
                // Leaves 200 ms between stop and cleanup and the new init.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Retitles the notification with the CORS service string, not the SDK string chosen in
            // onCreate.
            String channelID = getString(DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX ?
                    StringResources.oneKeyFixService() : StringResources.qxwzCorsService());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.notify(181, compatNotificationBuilder.setContentTitle(channelID).build());
            } else {
                notificationManager.notify(181, notificationBuilder.setContentTitle(channelID).build());
            }
        }

        SDKConfig config;
        // Both branches use the DSK key type and register this service as the SDK callback; only
        // the source of key, secret, device ID and type differs.
        if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            if (!Device.getInstance().oneKeyFixValid) {
                EventBus.getDefault().post(new CorsLogMsgEvent(getString(StringResources.oneKeyFixInvalid())));
                ToastUtils.showShort(StringResources.oneKeyFixInvalid());
                // This early return and the one below leave the SDK uninitialised; after a
                // teardown above, running stays false, so the retry loop does nothing until the
                // next start command.
                return super.onStartCommand(intent, flags, startId);
            }

            config = SDKConfig.builder()
                    .setAccountInfo(AccountInfo.builder()
                            .setKeyType(KeyType.QXWZ_SDK_KEY_TYPE_DSK)
                            .setKey(Device.getInstance().oneKeyFixKey)
                            .setSecret(Device.getInstance().oneKeyFixSecret)
                            .setDeviceId(Device.getInstance().oneKeyFixDeviceID)
                            .setDeviceType(Device.getInstance().oneKeyFixDeviceType)
                            .build())
                    .setRtcmSDKCallback(this)
                    .build();

            CorsLogPoster.postLogMsg("QxwzSdkService-QXWZ_SDK-SDKConfig.builder()", EventBus.getDefault());
        } else {
            // Outside one-key-fix mode the network mode must be QXWZ_SDK, or nothing is
            // configured.
            if (NetworkModeProvider.getNetworkMode() != NetworkModeEnum.QXWZ_SDK) {
                ToastUtils.showShort("连接模式不正确");
                CorsLogPoster.postLogMsg("连接模式不正确", EventBus.getDefault());
                return super.onStartCommand(intent, flags, startId);
            }

            config = SDKConfig.builder()
                    .setAccountInfo(AccountInfo.builder()
                            .setKeyType(KeyType.QXWZ_SDK_KEY_TYPE_DSK)
                            .setKey(Gnss.getInstance().getNetwork().getSdkKey())
                            .setSecret(Gnss.getInstance().getNetwork().getSdkSecret())
                            .setDeviceId(Gnss.getInstance().getDevice().getInfo().getSerial())
                            .setDeviceType(Gnss.getInstance().getDevice().getInfo().getModel())
                            .build()
                    )
                    .setRtcmSDKCallback(this)
                    .build();

            CorsLogPoster.postLogMsg("QxwzSdkService-OneKeyFix-SDKConfig.builder()", EventBus.getDefault());
        }

        if (!running) {
            // Only a return of 0 sets running and calls auth, whose result arrives in onAuth; any
            // other value leaves running false and the retry loop idle.
            int ret = RtcmSDKManager.getInstance().init(config);
            if (ret == 0) {
                running = true;
                RtcmSDKManager.getInstance().auth();
            }
        } else {
            if (!authenticated) {
                RtcmSDKManager.getInstance().auth();
            } else if (!rtkStarted) {
                new RtcmStartThread().start();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onData(int i, byte[] bytes) {
        //接收到差分数据，RTK开始工作
        if (bytes != null) {
            // ntripClient may be null; the bytes still go to RTK, and the first argument is not
            // used.
            if (ntripClient != null) {
                ntripClient.processData(bytes);
            }

            RTK.getInstance().addSendDiffBytes(bytes);
        }
    }

    @Override
    public void onAuth(int code, List<CapInfo> list) {
        // Cleared first, so any code other than 201 leaves the service unauthenticated and the
        // retry loop calls auth again.
        authenticated = false;
        String msg;

        Log.d("onAuth", " code:" + code);
        switch (code) {
            case 201:
                Log.d("onAuth", "auth successfully.");
                authenticated = true;
                for (CapInfo capInfo : list) {
                    Log.d("onAuth", "capInfo:" + capInfo.toString());
                }
                // Start runs on a pool thread through StartTask, and its result comes back through
                // onStart.
                ThreadPoolUtil.execute(new StartTask());
                msg = "授权成功";
                break;
            case -101:
                msg = "⽹络连接不可⽤,建议重试";
                break;
            case -208:
                msg = "能⼒需要在设备端激活,请联系业务人员";
                break;
            case -402:
                msg = "OPENAPI响应报⽂错误,请联系业务人员";
                break;
            case -401:
                msg = "调⽤OPENAPI失败 ,请联系业务人员";
                break;
            case -311:
                msg = "账号或秘钥错误,请联系业务人员";
                break;
            case -310:
                msg = "当前账号不允许此操作,请联系业务人员";
                break;
            case -309:
                msg = "账号数不够,请联系业务人员";
                break;
            case -308:
                msg = "账号已过期,请联系业务人员";
                break;
            case -307:
                msg = "账号尚未绑定,请联系业务人员";
                break;
            case -305:
                msg = "当前账号绑定的设备非本设备,请联系业务人员";
                break;
            case -304:
                msg = "账号正在绑定中,⽆需处理";
                break;
            case -303:
                msg = "需⼿动绑定账号,请联系业务人员";
                break;
            case -302:
                msg = "⽆可⽤账号,请联系业务人员";
                break;
            case -301:
                msg = "鉴权失败,建议重试,多次鉴权失败请请联系业务人员";
                break;
            case -212:
                msg = "当前账号未包含该能⼒,请联系业务人员";
                break;
            case -211:
                msg = "能⼒系统错误,请联系业务人员";
                break;
            case -207:
                msg = "能⼒需要⼿动激活,请联系业务人员";
                break;
            case -204:
                msg = "获取能⼒信息失败,请联系业务人员";
                break;
            // Codes with no message of their own are shown as the raw number.
            default:
                msg = "鉴权错误码：" + code;
                break;
        }

        // Example: if the retry loop gets -311 on each auth every 10 s, the toast appears once;
        // because lastCode is shared, a -101 from onStatus right after a -101 from onAuth is also
        // suppressed, while alternating codes are each shown.
        if (code != lastCode) {
            ToastUtils.showShort(msg);
            CorsLogPoster.postLogMsg(msg, EventBus.getDefault());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.notify(181, compatNotificationBuilder.setContentText(msg).build());
            } else {
                notificationManager.notify(181, notificationBuilder.setContentText(msg).build());
            }
        }
        lastCode = code;
    }

    @Override
    public void onStart(int code, int capId) {
        // Cleared on every call and set only for code 101, so a failed start is retried by the
        // handler loop.
        rtkStarted = false;
        String msg;

        Log.d("onStart", "code:" + code + ",capId:" + capId);
        switch (code) {
            case 101:
                Log.d("onStart", "start successfully.");
                rtkStarted = true;
                // Each successful start posts RtkCheckBaseMoveEvent with false.
                EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
                msg = "差分服务启动成功";
                break;
            case -203:
                msg = "能⼒启动失败,建议重试";
                break;
            default:
                msg = "启动错误码：" + code;
                break;
        }

        if (code != lastCode) {
            ToastUtils.showShort(msg);
            CorsLogPoster.postLogMsg(msg, EventBus.getDefault());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.notify(181, compatNotificationBuilder.setContentText(msg).build());
            } else {
                notificationManager.notify(181, notificationBuilder.setContentText(msg).build());
            }
        }
        lastCode = code;

    }

    @Override
    public void onStatus(int code) {
        Log.d("onStatus", "code:" + code);
        String msg;
        switch (code) {
            case 0:
                msg = "初始化成功";
                break;
            case -201:
                msg = "GGA超出服务范围";
                break;
            case -202:
                msg = "GGA格式错误";
                break;
            case -505:
                msg = "SDK内部错误,请联系业务人员";
                break;
            case -506:
                msg = "服务端错误，请联系业务人员";
                break;
            case -101:
                msg = "⽹络连接不可⽤";
                break;
            case -313:
                msg = "账号重复登录";
                break;
            // Since lastCode starts at -99999, a first status of -99999 only reaches Log.d and is
            // not toasted or shown.
            case -99999:
                msg = "未知异常";
                break;
            default:
                msg = "状态错误码：" + code;
                break;
        }

        if (code != lastCode) {
            ToastUtils.showShort(msg);
            CorsLogPoster.postLogMsg(msg, EventBus.getDefault());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.notify(181, compatNotificationBuilder.setContentText(msg).build());
            } else {
                notificationManager.notify(181, notificationBuilder.setContentText(msg).build());
            }
        }
        lastCode = code;
    }

    /**
     * 向SDK发送GGA语句
     *
     * @param gga 字符串
     */
    @Override
    public void sendGga2(String gga) {
        // Appends the CR LF terminator that ends NMEA sentences before handing the GGA to the SDK.
        RtcmSDKManager.getInstance().sendGga(gga + "\r\n");
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
        if (handler != null) {
            // Removing all callbacks stops the 10 s retry loop from re-posting itself.
            handler.removeCallbacksAndMessages(null);
        }
        // Called unconditionally, whether or not init ever succeeded.
        RtcmSDKManager.getInstance().stop(1);
        RtcmSDKManager.getInstance().cleanup();
    }
}
