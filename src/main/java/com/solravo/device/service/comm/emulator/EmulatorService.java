/*
 * Foreground Android service that drives emulated position updates. On creation it posts a
 * launcher notification and registers with EventBus. A DeviceRequestConnectEvent starts a daemon
 * timer that runs EmulatorPositionTask every second from the stored emulator coordinates and marks
 * the device connected. A DeviceRequestDisconnectEvent or destruction cancels the timer and clears
 * the flag. positionTimer is the only state the handlers share, and each cancels any existing
 * timer before replacing or dropping it.
 */
package com.solravo.device.service.comm.emulator;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.emulator.position.EmulatorPositionTask;
import app.station.resources.IconResources;
import app.station.resources.StringResources;

import com.solravo.device.Device;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.rtk.event.RtkHideStatusEvent;
import com.solravo.rtk.event.RtkShowStatusEvent;
import com.solravo.utils.SignatureUtils;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmulatorService extends Service {
    public final class LocalBinder extends Binder {
    }

    public LocalBinder binder = new LocalBinder();
    public Timer positionTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // When the feature check fails, onCreate returns early, so the service neither enters the
        // foreground nor registers with EventBus, and connect events never reach it.
        if (!SignatureUtils.isDeviceFeatureValidate()) {
            return;
        }

        Intent startAct = new Intent(Intent.ACTION_MAIN);
        startAct.setAction(Intent.ACTION_MAIN);
        startAct.addCategory(Intent.CATEGORY_LAUNCHER);
        // Targets the class of the current top activity, so tapping the notification reopens it.
        // With no top activity, the intent keeps only the launcher action and category.
        if (ActivityUtils.getTopActivity() != null) {
            startAct.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
        }
        startAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // With request code 5 and FLAG_UPDATE_CURRENT, a later PendingIntent for the same request
        // updates this one instead of adding another. FLAG_IMMUTABLE keeps the intent from being
        // altered by whoever fires it.
        PendingIntent pi = PendingIntent.getActivity(this, 5, startAct, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification builder;
        // From Android O a notification needs a channel, so a high-importance channel is created
        // first. Creating an existing channel again leaves it unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String notificationId = "fore_service";
            String notificationName = "前台服务";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(notificationId, notificationName, importance);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != notificationManager) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

            builder = new NotificationCompat.Builder(this, notificationId)
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.rtkEmulatorServiceRunning()))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(IconResources.phoneGpsIcon())
                    .setContentIntent(pi).build();
        } else {
            builder = new Notification.Builder(this)
                    .setSmallIcon(IconResources.phoneGpsIcon())
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.rtkEmulatorServiceRunning()))
                    .setContentIntent(pi)
                    .build();
        }
        // startForeground requires a nonzero notification id. This one keys the notification that
        // stopForeground(true) removes in onDestroy.
        startForeground(0xb2, builder);
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent
        // passed on restart is not read here.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);

        super.onDestroy();
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
        // The status display is hidden and the connected flag cleared even if no connect event was
        // ever handled.
        EventBus.getDefault().post(new RtkHideStatusEvent());
        Device.getInstance().isDeviceConnected = false;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestConnectEvent event) {
        EventBus.getDefault().post(new RtkShowStatusEvent());

        // Any earlier timer is cancelled, so repeated connect events never leave two position
        // tasks running.
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
        // A daemon timer thread does not keep the process alive on its own.
        positionTimer = new java.util.Timer("--The timing to update position！--", true);
        // The coordinates reach the task as one-element arrays, so it receives array references
        // rather than copied values.
        double[] latitude = new double[1];
        double[] longitude = new double[1];
        double[] height = new double[1];
        // Stored latitude and longitude are converted from radians to degrees; for example, 0.5236
        // becomes about 30.0. Altitude is passed unchanged.
        latitude[0] = Math.toDegrees(Device.getInstance().emulatorLat);
        longitude[0] = Math.toDegrees(Device.getInstance().emulatorLon);
        height[0] = Device.getInstance().emulatorAlt;
        // The first run is immediate, then the task repeats every 1000 ms.
        positionTimer.schedule(new EmulatorPositionTask(this, latitude, longitude, height), 0, 1000);
        ToastUtils.showShort(StringResources.serviceStartSuccess());
        // Success is announced and the flag set without waiting for the first position update.
        EventBus.getDefault().post(new DeviceConnectSuccessEvent());
        Device.getInstance().isDeviceConnected = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestDisconnectEvent event) {
        // Disconnect only stops the timer and clears the flag. The service keeps running, and no
        // RtkHideStatusEvent is posted here.
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
        Device.getInstance().isDeviceConnected = false;
    }
}
