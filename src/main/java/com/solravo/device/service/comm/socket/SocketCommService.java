/*
 * Keeps one socket connection to the address in TsConfig as a foreground service, and sends it
 * bytes that other parts of the app publish on EventBus. Connect and disconnect requests arrive as
 * events. A connect request made while a connection exists disconnects it first and builds the new
 * one later on the main thread. Each send handler drops its data silently while no connection is
 * up and shows a toast only for null or empty content. If the signature feature check fails in
 * onCreate, the service never registers for events and does nothing.
 */
package com.solravo.device.service.comm.socket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.Device;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.device.event.DeviceSendBytes2BtEvent;
import com.solravo.device.event.DeviceSendString2BtEvent;
import com.solravo.device.event.OTGRelayReadEvent;
import com.solravo.device.service.ntrip_sdk.CmccSdkService;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.device.service.ntrip_sdk.QxwzSdkService;
import com.solravo.device.service.ntrip_sdk.SixentsSdkService;
import com.solravo.rtk.event.RtkSendBytes2BtEvent;
import com.solravo.rtk.event.RtkSendString2BtEvent;
import com.solravo.sdk.R;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.event.TsSendBytes2BtEvent;
import com.solravo.bradelio.event.TsSendString2BtEvent;
import com.solravo.utils.SignatureUtils;

import connection.ConnectionFactory;

import connection.ConnectionKey;

import connection.Connection;

import device.link.DeviceLinkListener;

import app.station.resources.IconResources;
import app.station.resources.StringResources;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketCommService extends Service {
    // 定义在类中第一行
    public static final int DEFAULT_VALUE = 0;

    /**
     * Current connection, replaced on every connect request; null until the first one.
     */
    public Connection socketSession;
    public DeviceLinkListener socketListener;
    /**
     * Set in onDestroy and checked by the delayed reconnect, so no connection is created after the
     * service has ended.
     */
    private boolean destroyed;

    @Override
    public void onCreate() {
        super.onCreate();
        // Returning here skips both the foreground notification and the EventBus registration, so
        // none of the handlers below ever run.
        if (!SignatureUtils.isDeviceFeatureValidate()){
            return;
        }

        Intent contentIntent = new Intent(Intent.ACTION_MAIN);
        contentIntent.setAction(Intent.ACTION_MAIN);
        contentIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (ActivityUtils.getTopActivity() != null) {
            contentIntent.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
        }
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent mainActivityIntent = PendingIntent.getActivity(this, 5, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("fore_service", "前台服务", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notification = new androidx.core.app.NotificationCompat.Builder(this, "fore_service")
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.socketServiceRunning()))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(IconResources.wifiIcon())
                    .setContentIntent(mainActivityIntent)
                    .setOnlyAlertOnce(true)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setSmallIcon(IconResources.wifiIcon())
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.socketServiceRunning()))
                    .setContentIntent(mainActivityIntent)
                    .setOnlyAlertOnce(true)
                    .build();
        }
        // Foreground id 133, which differs from the 199 used by OTGRelayService.
        startForeground(133, notification);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Ending the service marks the device as disconnected and stops the four ntrip_sdk
        // services.
        Device.getInstance().isDeviceConnected = false;
        ServiceUtils.stopService(QxwzSdkService.class);
        ServiceUtils.stopService(SixentsSdkService.class);
        ServiceUtils.stopService(CmccSdkService.class);
        ServiceUtils.stopService(NtripService.class);
        stopForeground(true);
        super.onDestroy();
        // Guarded because registration is skipped when the feature check fails in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (socketSession != null) {
            // The listener is detached first, and only then is the connection disconnected.
            if(socketListener!=null){
                socketSession.removeListener(socketListener);
            }
            socketSession.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. onCreate then
        // redoes the check and the registration, but no connection opens until a new connect event
        // arrives.
        return Service.START_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestConnectEvent event) {
        // On reconnect, the old session is disconnected and the new one is created on the main
        // thread after a 500 ms pause taken off it. IP and port are read from TsConfig after the pause, so a
        // change made in that window is used.
        if(socketSession!=null) {
            socketSession.disconnect();
            // The sleep runs on a new thread so the main thread is not held for 500 ms. An
            // interrupt cuts the pause short, but the reconnect is still posted.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (destroyed) {
                                return;
                            }
                            // A new key is built from the current IP and port, and a fresh
                            // DeviceLinkListener is set before connect is called.
                            socketSession = ConnectionFactory.getOrCreateConnection(new ConnectionKey(TsConfig.getInstance().getIp(), TsConfig.getInstance().getPort()));
                            socketListener = new DeviceLinkListener();
                            socketSession.setListener(socketListener);
                            socketSession.connect();
                        }
                    });

                }
            }).start();
        }else {
            // There is no earlier connection, so this one is built at once with no pause.
            socketSession = ConnectionFactory.getOrCreateConnection(new ConnectionKey(TsConfig.getInstance().getIp(), TsConfig.getInstance().getPort()));
            socketListener = new DeviceLinkListener();
            socketSession.setListener(socketListener);
            socketSession.connect();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestDisconnectEvent event) {
        // socketSession stays set, so a later connect request still takes the disconnect-and-wait
        // path.
        if (socketSession != null) {
            socketSession.disconnect();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSendString2BtEvent event) {
        // Content is dropped without notice while there is no connection; the empty check below
        // applies only once connected.
        if (socketSession == null || !socketSession.isConnected()) {
            return;
        }
        if (event.getContent() != null && event.getContent().length() > 0) {
            // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
            socketSession.send(event.getContent().getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSendBytes2BtEvent event) {
        if (socketSession == null || !socketSession.isConnected()) {
            return;
        }
        // Only null is rejected; an empty byte array is still passed to send.
        if (event.getBytes() != null) {
            socketSession.send(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OTGRelayReadEvent event) {
        // Bytes that OTGRelayService reads from the USB port are relayed to the socket here.
        if (socketSession == null || !socketSession.isConnected()) {
            return;
        }
        if (event.getBytes() != null) {
            socketSession.send(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkSendBytes2BtEvent event) {
        // Same checks as the DeviceSendBytes2BtEvent handler, applied to the rtk bytes event.
        if (socketSession == null || !socketSession.isConnected()) {
            return;
        }
        if (event.getBytes() != null) {
            socketSession.send(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkSendString2BtEvent event) {
        // Same as the DeviceSendString2BtEvent handler: an empty string gets a toast, and the
        // default charset is used to encode.
        if (socketSession == null || !socketSession.isConnected()) {
            return;
        }
        if (event.getContent() != null && event.getContent().length() > 0) {
            socketSession.send(event.getContent().getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsSendBytes2BtEvent event) {
        // TsSendBytes2BtEvent bytes follow the same rules: a null array gets a toast and an empty
        // one is sent.
        if (socketSession == null || !socketSession.isConnected()) {
            return;
        }
        if (event.getBytes() != null) {
            socketSession.send(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsSendString2BtEvent event) {
        // The last string event, handled like the others: dropped when not connected and toasted
        // when empty.
        if (socketSession == null || !socketSession.isConnected()) {
            return;
        }
        if (event.getContent() != null && event.getContent().length() > 0) {
            socketSession.send(event.getContent().getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }
}
