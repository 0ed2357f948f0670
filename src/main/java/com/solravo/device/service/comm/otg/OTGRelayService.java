/*
 * Runs as a foreground service that opens the first usable USB serial device and relays its
 * traffic over EventBus. connectDevice probes the attached devices and asks for USB permission
 * when it is needed. It then runs again from the permission broadcast. Once connected, it opens
 * port 0 at the configured baud rate and starts a UsbSerialSession with this service as its
 * listener. Bytes that are read arrive in onData and are posted as OTGRelayReadEvent, while bytes
 * from OTGRelayWriteEvent are written to the port. The state field is shared by all of these (1
 * closed, 2 opening, 3 open): writes are refused unless it is 3, and onError and onDestroy set it
 * back to 1.
 */
package com.solravo.device.service.comm.otg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import app.usb.UsbIntentActions;
import app.usb.UsbReadListener;
import app.usb.UsbSerialSession;

import app.station.resources.IconResources;
import app.station.resources.StringResources;

import com.solravo.device.event.OTGRelayReadEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.sdk.R;

import hoho.android.usbserial.driver.CdcAcmSerialDriver;
import hoho.android.usbserial.driver.ProbeTable;
import hoho.android.usbserial.driver.SerialTimeoutException;
import hoho.android.usbserial.driver.UsbSerialDriver;
import hoho.android.usbserial.driver.UsbSerialPort;
import hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OTGRelayService extends Service implements ServiceConnection, UsbReadListener {

    // 定义在类中第一行
    public static final int DEFAULT_ID = 0;

    /**
     * Returned to any client by onBind; LocalBinder itself adds no methods.
     */
    public LocalBinder binder = new LocalBinder();
    public UsbSerialPort serialPort;
    public UsbSerialSession serialSession;
    /**
     * state starts at 1 (closed). baudRate 19200 is applied only inside connectDevice after the
     * port opens, so a change must be made before connecting.
     */
    public int state = 1, baudRate = 19200;
    /**
     * Gets the USB permission result; registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver permissionReceiver;

    public final class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stops the two other OTG services before this one claims a device.
        ServiceUtils.stopService(OTGCommService.class);
        ServiceUtils.stopService(OTGOutputService.class);

        Intent contentIntent = new Intent(Intent.ACTION_MAIN);
        contentIntent.setAction(Intent.ACTION_MAIN);
        contentIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (ActivityUtils.getTopActivity() != null) {
            contentIntent.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
        }
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Tapping the notification brings back the activity that was on top at creation, or sends
        // only the launcher action and category when none is on top. SocketCommService uses the
        // same request code 5 with FLAG_UPDATE_CURRENT, so when both intents match they share one
        // PendingIntent.
        PendingIntent mainActivityIntent = PendingIntent.getActivity(this, 5, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification;
        // Notification channels exist from Android O; older versions use the plain builder without
        // a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("fore_service", "前台服务", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notification = new androidx.core.app.NotificationCompat.Builder(this, "fore_service")
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.otgRelayServiceRunning()))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(IconResources.serialPortIcon())
                    .setContentIntent(mainActivityIntent)
                    .setOnlyAlertOnce(true)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setSmallIcon(IconResources.serialPortIcon())
                    .setContentTitle(AppUtils.getAppName())
                    .setContentText(getString(StringResources.otgRelayServiceRunning()))
                    .setContentIntent(mainActivityIntent)
                    .setOnlyAlertOnce(true)
                    .build();
        }
        // Foreground id 199; SocketCommService uses 133, so both notifications can show at once.
        startForeground(199, notification);
        // Registers the OTGRelayWriteEvent subscriber; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (UsbIntentActions.grantUsbAction.equals(intent.getAction())) {
                    // The "permission" extra is the key UsbManager uses for the grant result.
                    // Passing a non-null value stops connectDevice from asking again, so a denial
                    // ends in a toast instead of a repeated prompt.
                    Boolean bool = intent.getBooleanExtra("permission", false);
                    connectDevice(bool);
                }
            }
        };
        // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(permissionReceiver, new IntentFilter(UsbIntentActions.grantUsbAction), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(permissionReceiver, new IntentFilter(UsbIntentActions.grantUsbAction));
        }
        // Tries at once; null lets connectDevice request permission if the device is not yet
        // allowed.
        connectDevice(null);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only an opening or open connection is torn down, because state 1 leaves nothing to
        // close.
        if (state != 1) {
            state = 1;
            if (serialSession != null) {
                serialSession.close();
            }
            this.serialPort = null;
        }
        if (permissionReceiver != null) {
            unregisterReceiver(permissionReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ToastUtils.showShort("onServiceConnected");
        connectDevice(null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ToastUtils.showShort("onServiceDisconnected");
    }

    /**
     * Null means permission may be requested. Any non-null value, which comes from the permission
     * broadcast, means a failed open is reported instead. A device with no driver is skipped; the
     * scan returns at the first device that has no port, so later devices are not tried.
     */
    public final void connectDevice(Boolean needRequestPermission) {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        UsbSerialProber defaultProber = UsbSerialProber.getDefaultProber();
        for (UsbDevice next : usbManager.getDeviceList().values()) {
            UsbSerialDriver probeDevice = defaultProber.probeDevice(next);
            if (probeDevice == null) {
                ProbeTable probeTable = new ProbeTable();
                // Fallback when the default prober finds no driver: this one vendor and product id
                // pair is mapped to the CDC-ACM driver.
                probeTable.addProduct(5840, 2174, CdcAcmSerialDriver.class);
                probeDevice = new UsbSerialProber(probeTable).probeDevice(next);
            }
            if (probeDevice == null) {
                ToastUtils.showShort("connection failed: no driver for device");
                continue;
            } else if (probeDevice.getPorts().size() < DEFAULT_ID + 1) {
                ToastUtils.showShort("connection failed: not enough ports at device");
                return;
            } else {
                serialPort = probeDevice.getPorts().get(DEFAULT_ID);
                UsbDeviceConnection openDevice = usbManager.openDevice(probeDevice.getDevice());
                // Permission is requested only on the first pass (argument null) and only when it
                // is really missing. The method then returns and runs again from
                // permissionReceiver after the user answers.
                if (openDevice == null && needRequestPermission == null && !usbManager.hasPermission(probeDevice.getDevice())) {
                    // From Android S the PendingIntent must be mutable so the system can add the
                    // device and the grant result as extras; below S the flags are 0.
                    PendingIntent broadcast = PendingIntent.getBroadcast(this, DEFAULT_ID, new Intent(UsbIntentActions.grantUsbAction).setPackage(getPackageName()), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : DEFAULT_ID);
                    usbManager.requestPermission(probeDevice.getDevice(), broadcast);
                    return;
                } else if (openDevice == null) {
                    // Reached on the pass from the broadcast, or when permission exists but
                    // opening still failed; checking permission again tells the two apart in the
                    // toast.
                    ToastUtils.showShort(!usbManager.hasPermission(probeDevice.getDevice()) ? "connection failed: permission denied" : "connection failed: open failed");
                    return;
                } else {
                    // State 2 holds only while the port is opened in this block; any exception
                    // sets it back to 1.
                    state = 2;
                    try {
                        serialPort.open(openDevice);
                        // 19200 baud by default, 8 data bits, 1 stop bit and parity 0, which the
                        // library defines as none.
                        serialPort.setParameters(baudRate, 8, 1, 0);
                        serialSession = new UsbSerialSession(Utils.getApp(), openDevice, serialPort);
                        // The session gets this service as its UsbReadListener, so received bytes
                        // come to onData and read failures come to onError.
                        serialSession.open(this);
                        ToastUtils.showShort(R.string.device_has_connected);
                        state = 3;
                        // Returns at the first device that connects; later devices are not opened.
                        return;
                    } catch (Exception e) {
                        ToastUtils.showShort("connection failed: " + e.getMessage());
                        // Cleanup goes from the session down to the raw connection. Closing the
                        // port is wrapped on its own, so a failure there still lets openDevice be
                        // closed. The loop then moves on to the next device.
                        state = 1;
                        if (serialSession != null) {
                            serialSession.close();
                        }
                        try {
                            serialPort.close();
                        } catch (Exception ignored) {
                        }
                        openDevice.close();
                        this.serialPort = null;
                    }
                }
            }
        }

    }

    /**
     * Runs on the main thread, so the write's 2000 ms timeout can hold that thread while it waits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OTGRelayWriteEvent event) {
        byte[] bytes = event.getBytes();
        if (state != 3) {
            ToastUtils.showShort("not connected");
            return;
        }
        try {
            UsbSerialPort usbSerialPort = this.serialSession.serialPort;
            // Reads the port through the session, not the serialPort field; a null here is treated
            // as a lost connection and goes to onError.
            if (usbSerialPort == null) {
                throw new IOException("not connected");
            }
            usbSerialPort.write(bytes, 2000);
        } catch (SerialTimeoutException serialTimeoutException) {
            ToastUtils.showShort("write timeout: " + serialTimeoutException.getMessage());
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception exc) {
        ToastUtils.showShort("connection lost: " + exc.getMessage());
        this.state = 1;
        UsbSerialSession usbSerialSession = this.serialSession;
        if (usbSerialSession != null) {
            usbSerialSession.close();
        }
        this.serialPort = null;
    }

    @Override
    public void onData(byte[] rawBytes) {
        // SocketCommService subscribes to this event and sends the bytes to its socket when it is
        // connected.
        EventBus.getDefault().post(new OTGRelayReadEvent(rawBytes));
    }

}
