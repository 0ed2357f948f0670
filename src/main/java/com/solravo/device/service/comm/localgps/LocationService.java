/*
 * Runs a foreground service that, once created, checks the fine-location permission and starts
 * sending GPS fixes to a GpsLocationListener, first posting the last cached position on the
 * EventBus. On creation it stops NativePositioningService, so only one of the two positioning
 * services is alive. It registers on the EventBus so that a disconnect request can cancel GPS
 * updates while the service keeps running. Updates are cancelled again when the service is
 * destroyed.
 */
package com.solravo.device.service.comm.localgps;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import app.station.resources.IconResources;
import app.station.resources.StringResources;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.event.DeviceConnectFailedEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.event.GetLastKnownLocationEvent;

import location.GpsLocationListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationService extends Service {

    /**
     * Both are set only in onCreate, and only when permission is granted and a LocationManager is
     * returned. A non-null gpsListener therefore implies a non-null locationManager, which the
     * checks in onDestroy and the disconnect handler rely on.
     */
    public LocationManager locationManager;
    public GpsLocationListener gpsListener;

    /**
     * Returned from every onBind call; it declares no methods, so a bound client gets only the
     * connection and no calls into the service.
     */
    public LocationBinder binder = new LocationBinder();

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Stopping the other service first keeps the two from requesting location updates at the
        // same time; NativePositioningService does the reverse in its own onCreate.
        ServiceUtils.stopService(NativePositioningService.class);

        final Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // With no activity on top, the intent has no explicit component and carries only its
        // action, category and flags.
        if (ActivityUtils.getTopActivity() != null) {
            notificationIntent.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
        }
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases;
        // NativePositioningService uses the same request code 5 with FLAG_UPDATE_CURRENT.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 5, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = null;
        // Notification channels exist from API 26; below that, the platform builder is used
        // without a channel or setWhen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel("fore_service", "前台服务", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (service != null) {
                service.createNotificationChannel(chan);
            }

            notification = new NotificationCompat.Builder(this, "fore_service")
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.locationServiceRunning()))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(IconResources.phoneGpsIcon())
                    .setContentIntent(contentIntent)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setSmallIcon(IconResources.phoneGpsIcon())
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.locationServiceRunning()))
                    .setContentIntent(contentIntent)
                    .build();
        }

        // Notification id 178 and channel fore_service are shared with NativePositioningService,
        // so whichever service is running uses the same notification slot.
        startForeground(178, notification);

        // Registering before the permission check means the disconnect subscriber is active even
        // when no updates were requested.
        EventBus.getDefault().register(this);

        // The permission is checked only here, so if it is granted later, updates start only after
        // the service is created again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new DeviceConnectFailedEvent());
        } else {
            locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // getProviders(true) lists only enabled providers. The network provider is
                // preferred for the cached fix and GPS is the fallback; with neither enabled,
                // nothing is posted. getLastKnownLocation can return null, and that null is passed
                // on in the event as is.
                List<String> providers = locationManager.getProviders(true);
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER); //从网络获取定位信息

                    EventBus.getDefault().post(new GetLastKnownLocationEvent(location));
                } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER); //从GPS获取定位信息

                    EventBus.getDefault().post(new GetLastKnownLocationEvent(location));
                }

                // Live updates always come from the GPS provider, even when the cached fix came
                // from the network provider.
                gpsListener = new GpsLocationListener(this);

                //设置locationListener，最小时间间隔0，最小移动距离0米，更新坐标信息
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);

                ToastUtils.showShort(StringResources.locationServiceStartSuccess());
            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent,
        // which is null on such a restart, is ignored.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        stopForeground(true);
        super.onDestroy();

        // gpsListener stays null when permission was denied or no LocationManager was returned, so
        // the guard avoids using an unset locationManager.
        if (gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestConnectEvent event) {

    }

    /**
     * Cancels updates but keeps the foreground notification and the gpsListener reference; the
     * service stays alive until it is stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestDisconnectEvent event) {
        if (gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
        }
    }

    public final class LocationBinder extends Binder {

    }

}
