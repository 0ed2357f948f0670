/*
 * Runs a foreground service that, after a device-feature signature check passes, waits on the
 * EventBus for connect and disconnect requests before starting or stopping GPS updates into a
 * NativeLocationListener. A connect request posts the last cached position, shows the RTK status,
 * posts a success event and sets the shared Device connection flag. A disconnect request or
 * destruction removes the updates and clears that flag. On creation it stops LocationService, so
 * only one positioning service runs.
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

import location.NativeLocationListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.Device;
import com.solravo.device.event.DeviceConnectFailedEvent;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.event.GetLastKnownLocationEvent;
import com.solravo.rtk.event.RtkHideStatusEvent;
import com.solravo.rtk.event.RtkShowStatusEvent;
import com.solravo.utils.SignatureUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NativePositioningService extends Service {

    /**
     * Assigned in the connect handler rather than in onCreate, so both stay null until a connect
     * request gets a LocationManager. A non-null nativeListener implies a non-null
     * locationManager.
     */
    public LocationManager locationManager;
    public NativeLocationListener nativeListener;

    /**
     * Returned from every onBind call; it has no methods, so binding gives clients only the
     * connection.
     */
    public PositioningBinder binder = new PositioningBinder();

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // When the check fails, the method returns before startForeground and register. The
        // service then shows no notification and never receives connect requests, so nothing
        // starts updates.
        if(!SignatureUtils.isDeviceFeatureValidate()) {
            return;
        }

        // Mirrors LocationService.onCreate, which stops this service, so the two do not run
        // together.
        ServiceUtils.stopService(LocationService.class);

        final Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (ActivityUtils.getTopActivity() != null) {
            notificationIntent.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
        }
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 5, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = null;
        // Same channel, request code 5 and notification id 178 as LocationService; only the
        // content text differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel("fore_service", "前台服务", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (service != null) {
                service.createNotificationChannel(chan);
            }

            notification = new NotificationCompat.Builder(this, "fore_service")
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.nativePositioningServiceRunning()))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(IconResources.phoneGpsIcon())
                    .setContentIntent(contentIntent)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setSmallIcon(IconResources.phoneGpsIcon())
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.nativePositioningServiceRunning()))
                    .setContentIntent(contentIntent)
                    .build();
        }

        startForeground(178, notification);

        // Registration is the only route by which location work starts here, since onCreate itself
        // requests no updates.
        EventBus.getDefault().register(this);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // ignored.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        stopForeground(true);
        super.onDestroy();

        if (nativeListener != null) {
            locationManager.removeUpdates(nativeListener);
        }

        // The RTK status is hidden only here, not on a disconnect request.
        EventBus.getDefault().post(new RtkHideStatusEvent());

        // Cleared unconditionally, even when no connect request ever succeeded.
        Device.getInstance().isDeviceConnected = false;

        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN runs these handlers on the main thread, the same thread as the lifecycle
     * callbacks, so locationManager and nativeListener are read and written from one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestConnectEvent event) {
        // The permission is checked on every connect request, so once it is granted a new request
        // is enough to start updates without recreating the service.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new DeviceConnectFailedEvent());
        } else {
            locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            // If no LocationManager is returned, neither success nor failure is posted and the
            // connection flag is left unchanged.
            if (locationManager != null) {
                List<String> providers = locationManager.getProviders(true);
                // The network provider is preferred for the cached fix and GPS is the fallback;
                // with neither enabled, nothing is posted, and a null cached location is passed on
                // as is.
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER); //从网络获取定位信息

                    EventBus.getDefault().post(new GetLastKnownLocationEvent(location));
                } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER); //从GPS获取定位信息

                    EventBus.getDefault().post(new GetLastKnownLocationEvent(location));
                }

                // Removing any previous listener first keeps repeated connect requests from
                // leaving several GPS listeners registered at once.
                if (nativeListener != null) {
                    locationManager.removeUpdates(nativeListener);
                }
                nativeListener = new NativeLocationListener(this);

                //设置locationListener，最小时间间隔0，最小移动距离0米，更新坐标信息
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, nativeListener);

                // Success is announced in this order: RTK status shown, toast,
                // DeviceConnectSuccessEvent, then the Device flag set to true. Live updates always
                // come from the GPS provider, whichever provider supplied the cached fix.
                EventBus.getDefault().post(new RtkShowStatusEvent());

                ToastUtils.showShort(StringResources.locationServiceStartSuccess());

                EventBus.getDefault().post(new DeviceConnectSuccessEvent());

                Device.getInstance().isDeviceConnected = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestDisconnectEvent event) {
        // nativeListener is not cleared here, so the next connect request or onDestroy passes it
        // to removeUpdates again.
        if (nativeListener != null) {
            locationManager.removeUpdates(nativeListener);
        }

        Device.getInstance().isDeviceConnected = false;
    }

    public final class PositioningBinder extends Binder {

    }
}
