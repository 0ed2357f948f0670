/*
 * Runs a foreground Android service that keeps one NTRIP caster connection open for differential
 * corrections and sends GGA sentences to it. onCreate stops three other SDK-based correction
 * services, shows a foreground notification and turns on socket logging. onStartCommand runs on
 * every start: it drops any earlier link, picks a host and port from the data link mode, network
 * mode, provider and coordinate frame, then configures, listens on and connects a connection that
 * ConnectionFactory returns for that key. onStartCommand, onDestroy and sendGga2 all share the
 * connection and callback fields.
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
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.Device;
import com.solravo.device.event.CorsLogMsgEvent;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Gnss;

import app.datalink.DataLinkHelper;
import app.gnss.ntrip.CorsLogPoster;
import app.gnss.ntrip.NetworkAddrProvider;
import app.gnss.ntrip.NetworkModeProvider;
import app.gnss.ntrip.NtripServiceCallback;
import app.log.SocketLogger;
import app.station.resources.IconResources;
import app.station.resources.StringResources;

import connection.ClientConfig;
import connection.Connection;
import connection.ConnectionFactory;
import connection.ConnectionKey;

import org.greenrobot.eventbus.EventBus;

public class NtripService extends BaseNtripSDKService {

    /**
     * The current caster connection. It stays null until the first onStartCommand reaches the
     * connect step, and each later start replaces it.
     */
    public Connection ntripClient2;
    /**
     * The listener on ntripClient2, kept so the same instance can be removed on restart or
     * destroy.
     */
    public NtripServiceCallback ntripCallback;
    public NotificationManager notificationManager;
    /**
     * onCreate sets only one of these two builders, chosen by SDK level, and the other stays null.
     * onStartCommand uses the same SDK check, so it always reads the builder that was set.
     */
    public Notification.Builder notificationBuilder;
    public NotificationCompat.Builder compatNotificationBuilder;

    public static String buildHttpRequest(NtripService ntripService, String userInfo, String message, String mountPoint) {
        // The ntripService argument is not read. NO_WRAP keeps the encoded value on one line, and
        // the final "\r\n\r\n" ends the header line and makes the empty line that closes the
        // header block.
        byte[] data = Base64.encode((userInfo + ":" + message).getBytes(), Base64.NO_WRAP);
        // The username and second argument go into Basic auth as "user:message". A mount point of
        // "RTCM32" gives the request line "GET /RTCM32 HTTP/1.0".
        return "GET /" + mountPoint + " HTTP/1.0" + "\r\n"
                + "User-Agent: NTRIP GNSSInternetRadio/1.4.11" + "\r\n" + "Accept: */*" + "\r\n"
                + "Connection: close" + "\r\n" + "Authorization: Basic " + new String(data) + "\r\n\r\n";
    }

    /**
     * These static getters return the fields as they are, so they can be null before onCreate or
     * onStartCommand has set them.
     */
    public static NotificationManager getNotificationManager(NtripService service) {
        return service.notificationManager;
    }

    public static Notification.Builder getNotificationBuilder(NtripService service) {
        return service.notificationBuilder;
    }

    public static NotificationCompat.Builder getCompatNotificationBuilder(NtripService service) {
        return service.compatNotificationBuilder;
    }

    public static Connection getNtripClient(NtripService service) {
        return service.ntripClient2;
    }

    public static NtripServiceCallback getNtripCallback(NtripService service) {
        return service.ntripCallback;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Stopping the three SDK services first keeps them from running next to this one.
        ServiceUtils.stopService(QxwzSdkService.class);
        ServiceUtils.stopService(SixentsSdkService.class);
        ServiceUtils.stopService(CmccSdkService.class);
        Intent notificationIntent = new Intent("android.intent.action.MAIN");
        notificationIntent.setAction("android.intent.action.MAIN");
        notificationIntent.addCategory("android.intent.category.LAUNCHER");
        PendingIntent pendingIntent;
        // When no activity is on top, the intent has no component and carries only the MAIN action
        // and LAUNCHER category.
        if (ActivityUtils.getTopActivity() != null) {
            notificationIntent.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
        }
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 5 with FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this
        // intent and updates it. FLAG_IMMUTABLE is required on API 31 and later.
        pendingIntent = PendingIntent.getActivity(this, 5, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The title follows the data link mode at creation time. onStartCommand computes it again
        // on restart.
        String notificationTitle = DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX ? getString(StringResources.oneKeyFixService()) : getString(StringResources.phoneNetworkDiffService());
        Notification notification;
        // From API 26, a notification needs a channel. The id "fore_service" must match the id
        // given to the compat builder.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("fore_service", notificationTitle, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            compatNotificationBuilder = new NotificationCompat.Builder(this, "fore_service")
                    .setContentTitle(notificationTitle)
                    .setContentText(getString(StringResources.initialize()))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(IconResources.phoneDiffIcon())
                    .setContentIntent(pendingIntent)
                    .setOnlyAlertOnce(true);
            notification = compatNotificationBuilder.build();
        } else {
            notificationBuilder = new Notification.Builder(this)
                    .setSmallIcon(IconResources.phoneDiffIcon())
                    .setContentTitle(notificationTitle)
                    .setContentText(getString(StringResources.initialize()))
                    .setContentIntent(pendingIntent)
                    .setOnlyAlertOnce(true);
            notification = notificationBuilder.build();
        }
        // Id 180 is also used by the notify calls in onStartCommand, so those calls replace this
        // notification instead of adding a new one.
        startForeground(180, notification);
        SocketLogger.enableLogging();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        CorsLogPoster.postLogMsg("NtripService-onStartCommand-startConnect",EventBus.getDefault());
        // This is a restart: the old callback is removed and the old link is dropped
        // before a new key is chosen, so at most one connection is served.
        if(ntripClient2!=null){
            if(ntripCallback!=null){
                ntripClient2.removeListener(ntripCallback);
            }
            ntripClient2.disconnect();
            // running comes from the base class. It stays false if this start returns early before
            // a new connect.
            running = false;
            CorsLogPoster.postLogMsg("NtripService-onStartCommand-startConnect-disconnectOld",EventBus.getDefault());
            try {
                // A short pause after disconnect and before the new connection. An interruption is
                // only printed.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String contentTitle= DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX ? getString(StringResources.oneKeyFixService()) : getString(StringResources.phoneNetworkDiffService());
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.notify(180,compatNotificationBuilder.setContentTitle(contentTitle).build());
            }else {
                notificationManager.notify(180,notificationBuilder.setContentTitle(contentTitle).build());
            }

        }
        ConnectionKey key = null;
        // One-key-fix takes its host and ports from Device. Every other data link mode takes them
        // from the network settings.
        if(DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            // An invalid one-key-fix stops here with a toast and a log event, and no connection is
            // made.
            if (!Device.getInstance().oneKeyFixValid) {
                ToastUtils.showShort(StringResources.oneKeyFixInvalid());
                EventBus.getDefault().post(new CorsLogMsgEvent(getString(StringResources.oneKeyFixInvalid())));
                return super.onStartCommand(intent, flags, startId);
            } else {
               int port = 0;
                // WGS84 picks the WGS84 port. Every other frame, including ITRF2008, picks the
                // CGCS2000 port.
                switch (Gnss.getInstance().getNetwork().getCoordinateFrame()) {
                    case WGS84:
                        port = Device.getInstance().oneKeyFixPortWGS84;
                        break;
                    case ITRF2008:
                    default:
                        port = Device.getInstance().oneKeyFixPortCGCS2000;
                }
                // An empty ip or a port of 0 aborts the start. The message shows the username, ip
                // and port so the missing value can be seen.
                if(StringUtils.isEmpty(Device.getInstance().oneKeyFixIp) || (port == 0)) {
                    ToastUtils.showShort(getString(StringResources.oneClickServiceException()) + "："
                            + "userName=" + Device.getInstance().oneKeyFixUserName
                            + ",ip=" + Device.getInstance().oneKeyFixIp
                            + ",port=" + port
                    );
                    EventBus.getDefault().post(
                            new CorsLogMsgEvent(
                            getString(StringResources.oneClickServiceException()) + "："
                                    + "userName=" + Device.getInstance().oneKeyFixUserName
                                    + ",ip=" + Device.getInstance().oneKeyFixIp
                                    + ",port=" + port
                    ));
                    return super.onStartCommand(intent, flags, startId);
                }
                key = new ConnectionKey(Device.getInstance().oneKeyFixIp, port);
                CorsLogPoster.postLogMsg("启动Ntrip OneKeyFix差分服务认证", EventBus.getDefault());
            }
        } else {
            int port = 0;
            // In NTRIP mode, the three known providers map the frame to a fixed port. For example,
            // QIANXUN with WGS84 gives 8002, and CMCC with CGCS2000DF gives 8004. Other providers,
            // and any other network mode, use the configured port.
            if (NetworkModeEnum.NTRIP == NetworkModeProvider.getNetworkMode()) {
                switch (Gnss.getInstance().getNetwork().getNtripCorsProvider()) {
                    case QIANXUN:
                        switch (Gnss.getInstance().getNetwork().getCoordinateFrame()) {
                            case ITRF2008:
                                port = 8001;
                                break;
                            case WGS84:
                                port = 8002;
                                break;
                            default:
                                port = 8003;
                                break;
                        }
                        break;
                    case CMCC:
                        switch (Gnss.getInstance().getNetwork().getCoordinateFrame()) {
                            case ITRF2008:
                                port = 8003;
                                break;
                            case CGCS2000DF:
                                port = 8004;
                                break;
                            case WGS84:
                                port = 8002;
                                break;
                            default:
                                port = 8001;
                                break;
                        }
                        break;
                    case SIXENTS:
                        switch (Gnss.getInstance().getNetwork().getCoordinateFrame()) {
                            case WGS84:
                                port = 8005;
                                break;
                            case ITRF2008:
                            default:
                                port = 8003;
                                break;
                        }
                        break;
                    default:
                        port = Gnss.getInstance().getNetwork().getPort();
                        break;
                }
            } else {
                port = Gnss.getInstance().getNetwork().getPort();
            }
            // The host always comes from NetworkAddrProvider, whatever the provider. Only the port
            // depends on the provider.
            key = new ConnectionKey(NetworkAddrProvider.getNetworkAddr(), port);
            CorsLogPoster.postLogMsg("启动Ntrip Custom差分服务认证", EventBus.getDefault());
        }
        // The connection is looked up by its host and port key.
        ntripClient2 = ConnectionFactory.getOrCreateConnection(key);
        ClientConfig configTemp = ntripClient2.getConfig();
        // The builder starts from the connection's current config. applyDefaults is applied, and
        // the result is set back before the listener is attached and connect is called.
        ClientConfig.NtripConnectionConfigBuilder configBuilder = new ClientConfig.NtripConnectionConfigBuilder(configTemp);
        configBuilder.applyDefaults();
        ntripClient2.setConfig(configBuilder.build());
        // A new callback is made on each start and kept, so the next restart or onDestroy can remove
        // this same instance.
        ntripCallback = new NtripServiceCallback(this);
        ntripClient2.setListener(ntripCallback);
        ntripClient2.connect();
        // running is set right after connect() returns, without waiting for any callback.
        running = true;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onDestroy() {
        // stopForeground(true) also removes the notification with id 180.
        stopForeground(true);
        super.onDestroy();
        // This uses the same teardown as a restart: listener removed first, then disconnect. The
        // fields and running are left as they are.
        if(ntripClient2!=null){
            if(ntripCallback!=null){
                ntripClient2.removeListener(ntripCallback);
            }
            ntripClient2.disconnect();
        }
    }

    @Override
    public final void sendGga2(String sentence) {
        // A sentence sent while there is no connection, or while it is not connected, is dropped
        // silently. Each sentence gets a CRLF line ending and is encoded with the platform default
        // charset.
        if (ntripClient2 != null && ntripClient2.isConnected()) {
            ntripClient2.send((sentence + "\r\n").getBytes());
        }
    }

}
