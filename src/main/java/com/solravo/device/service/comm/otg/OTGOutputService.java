/*
 * Runs a foreground service that opens the same kind of USB serial link as OTGCommService, at
 * 19200 baud, 8N1, but uses it only to send. connect walks the attached devices, asks for USB
 * permission through permissionReceiver when needed, and keeps the open session in ioManager;
 * OTGOutputWriteEvent is the only source of bytes to send. Unlike the comm service, it tries to
 * connect as soon as it is created, does not touch the shared Device state or post connection
 * events, and discards received data. connectionState uses the same values (1 idle, 2 opening, 3
 * open) and is reset by onError and onDestroy.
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

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import app.station.resources.IconResources;
import app.station.resources.StringResources;
import app.usb.UsbIntentActions;
import app.usb.UsbReadListener;
import app.usb.UsbSerialSession;

import com.solravo.device.event.OTGOutputWriteEvent;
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

public class OTGOutputService extends Service implements ServiceConnection, UsbReadListener {

    // 1: 未连接, 2: 连接中, 3: 已连接
    public int connectionState = 1;
    /**
     * Used with 8 data bits, one stop bit and no parity when the port is opened.
     */
    public int baudRate = 19200;
    /**
     * Registered in onCreate before the first connect, so the answer to a permission request
     * started there is received.
     */
    public BroadcastReceiver permissionReceiver;
    public UsbSerialPort serialPort;
    /**
     * Any earlier session is closed and cleared in connect before a new one is opened.
     */
    public UsbSerialSession ioManager;
    public LocalBinder binder = new LocalBinder();

    public final void connect(Boolean permissionGranted) {
        UsbDeviceConnection usbConnection;
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // Find all available drivers from attached devices.
        UsbSerialProber prober = UsbSerialProber.getDefaultProber();

        //遍历所有的USB设备
        for (UsbDevice device : usbManager.getDeviceList().values()) {

            // The default prober is tried first, then a one-entry table that maps a single
            // vendor/product pair to the CDC ACM driver.
            UsbSerialDriver driver = prober.probeDevice(device);

            //默认驱动识别不到时，按自定义的 VID/PID 使用 CDC 驱动
            if (driver == null) {
                ProbeTable customTable = new ProbeTable();
                customTable.addProduct(0x16D0, 0x087e, CdcAcmSerialDriver.class);
                UsbSerialProber prober2 = new UsbSerialProber(customTable);
                driver = prober2.probeDevice(device);
            }

            if (driver == null) {
                ToastUtils.showShort("connection failed: no driver for device");
                continue;
            }
            // A driver with no ports ends the whole attempt instead of moving to the next device.
            if (driver.getPorts().size() < 1) {
                ToastUtils.showShort("connection failed: not enough ports at device");
                return;
            }
            serialPort = driver.getPorts().get(0); // Most devices have just one port (port 0)
            usbConnection = usbManager.openDevice(driver.getDevice());

            // Only a fresh attempt with a null argument asks for permission; the receiver always
            // passes a boxed boolean, so a refusal ends in the toast below instead of another
            // request.
            if (usbConnection == null && permissionGranted == null && !usbManager.hasPermission(driver.getDevice())) {
                // Mutable on Android 12 and later so the system can add the grant result, and
                // limited to this package to match the not-exported receiver.
                PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(UsbIntentActions.grantUsbAction).setPackage(getPackageName()), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
                usbManager.requestPermission(driver.getDevice(), usbPermissionIntent);
                return;
            }

            //权限被拒绝或设备打开失败
            if (usbConnection == null) {
                ToastUtils.showShort(!usbManager.hasPermission(driver.getDevice()) ? "connection failed: permission denied" : "connection failed: open failed");
                return;
            }

            /* 尝试连接设备 */
            connectionState = 2;
            // A session left from an earlier connect is closed before the new one is opened.
            if (ioManager != null)
                ioManager.close();
            ioManager = null;
            try {
                serialPort.open(usbConnection);
                serialPort.setParameters(baudRate, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
                // This service is the session's listener, so received bytes go to the empty onData
                // and errors go to onError.
                ioManager = new UsbSerialSession(Utils.getApp(), usbConnection, serialPort);
                ioManager.open(this);
                ToastUtils.showShort(R.string.device_has_connected);
                connectionState = 3;
                // Stops at the first device that opens; unlike OTGCommService, no event is posted
                // and the shared Device flag is untouched.
                return;
            } catch (Exception e) {
                // On failure the session, port and USB connection are closed, and the loop tries
                // the next device.
                ToastUtils.showShort("connection failed: " + e.getMessage());
                connectionState = 1;
                if (ioManager != null)
                    ioManager.close();
                ioManager = null;
                try {
                    serialPort.close();
                } catch (Exception ignored) {
                }
                usbConnection.close();
                serialPort = null;
            }
        }
    }

    public static final int NO_OP = 0;

    public final class LocalBinder extends Binder {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public final void onCreate() {

        super.onCreate();

        // Stops the other two OTG services before going to the foreground; there is no feature
        // check here, so this setup runs every time.
        ServiceUtils.stopService(OTGCommService.class);
        ServiceUtils.stopService(OTGRelayService.class);


        /* 全局服务通知 */
        {
            Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Without a top activity, the tap intent carries only the launcher action and
            // category.
            if (ActivityUtils.getTopActivity() != null){
                notificationIntent.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
            }
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 5, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = null;
            // A channel is created on Android 8 and later, where every notification must belong to
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("fore_service", "前台服务", NotificationManager.IMPORTANCE_HIGH);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fore_service");
                notification = builder
                        .setContentTitle(AppUtils.getAppName())
                        .setContentText(getString(StringResources.otgOutputServiceRunning()))
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(IconResources.serialPortIcon())
                        .setContentIntent(notifyPendingIntent)
                        .setOnlyAlertOnce(true).build();
            } else {
                notification = new Notification.Builder(this)
                        .setSmallIcon(IconResources.serialPortIcon())
                        .setContentTitle(AppUtils.getAppName())
                        .setContentText(getString(StringResources.otgOutputServiceRunning()))
                        .setContentIntent(notifyPendingIntent)
                        .setOnlyAlertOnce(true)
                        .build();
            }
            // Uses the same notification id and channel as OTGCommService.
            startForeground(199, notification);
        }

        EventBus.getDefault().register(this);

        permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (UsbIntentActions.grantUsbAction.equals(intent.getAction())) {
                    Boolean granted = intent.getBooleanExtra("permission", false);
                    connect(granted);
                }
            }
        };

        {
            // 接收 USB 权限申请结果
            IntentFilter filter = new IntentFilter(UsbIntentActions.grantUsbAction);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(permissionReceiver, filter);
            }
        }

        // Connecting last means the permission receiver is already registered when a permission
        // request is answered.
        connect(null);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ToastUtils.showShort("onServiceConnected");
        connect(null);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ToastUtils.showShort("onServiceDisconnected");
    }

    @Override
    public final void onDestroy() {
        stopForeground(true);
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        /* 进行关闭连接操作 */
        if (connectionState != 1) {
            connectionState = 1;
            if (ioManager != null)
                ioManager.close();
            serialPort = null;
        }

        if (permissionReceiver != null)
            unregisterReceiver(permissionReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OTGOutputWriteEvent event) {
        byte[] data = event.getBytes();
        // Follows the same rules as OTGCommService.write: a toast if the link is not open, a 2000
        // ms timeout that keeps the link, and teardown through onError on any other error.
        if (connectionState != 3) {
            ToastUtils.showShort("not connected");
        } else {
            try {
                UsbSerialPort port = ioManager.serialPort;
                if (port == null)
                    throw new IOException("not connected");
                port.write(data, 2000);
            } catch (SerialTimeoutException e) {
                ToastUtils.showShort("write timeout: " + e.getMessage());
            } catch (Exception e) {
                onError(e);
            }
        }
    }

    /**
     * Received bytes are ignored; this link is used only for sending.
     */
    @Override
    public final void onData(byte[] data) {

    }

    @Override
    public final void onError(Exception e) {

        // Unlike OTGCommService, no lost-connection event is posted, so the toast is the only sign
        // of the drop.
        ToastUtils.showShort("connection lost: " + e.getMessage());

        connectionState = 1;
        if (ioManager != null)
            ioManager.close();
        serialPort = null;

    }
}
