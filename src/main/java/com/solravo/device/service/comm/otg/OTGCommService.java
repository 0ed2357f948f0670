/*
 * Runs a foreground service that owns one USB serial link at 19200 baud, 8N1, opened by connect,
 * with USB permission asked for and answered through permissionReceiver. Outgoing bytes arrive as
 * EventBus send events, and every handler passes them to write. Incoming bytes come back through
 * onData and go to the BradeLio or RTK parser, depending on the shared Device type.
 * connectionState (1 idle, 2 opening, 3 open), serialPort and ioManager are the shared state: the
 * failure path in connect, the disconnect event, onError and onDestroy all reset them and clear
 * the global Device connected flag. Creating the service stops the relay and output OTG services
 * first.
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

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DebugMessageEvent;
import com.solravo.device.event.DeviceConnectLostEvent;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.device.event.DeviceSendBytes2BtEvent;
import com.solravo.device.event.DeviceSendString2BtEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.event.RtkSendBytes2BtEvent;
import com.solravo.rtk.event.RtkSendString2BtEvent;
import com.solravo.sdk.R;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.event.TsSendBytes2BtEvent;
import com.solravo.bradelio.event.TsSendString2BtEvent;
import com.solravo.utils.SignatureUtils;

import hoho.android.usbserial.driver.CdcAcmSerialDriver;
import hoho.android.usbserial.driver.ProbeTable;
import hoho.android.usbserial.driver.SerialTimeoutException;
import hoho.android.usbserial.driver.UsbSerialDriver;
import hoho.android.usbserial.driver.UsbSerialPort;
import hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OTGCommService extends Service implements ServiceConnection, UsbReadListener {


    // 1: 未连接, 2: 连接中, 3: 已连接
    public int connectionState = 1;
    /**
     * Applied in connect with 8 data bits, one stop bit and no parity; a change only takes effect
     * on the next successful connect.
     */
    public int baudRate = 19200;
    /**
     * Created and registered in onCreate only after the feature check passes and stays null
     * otherwise, which the null check in onDestroy relies on.
     */
    public BroadcastReceiver permissionReceiver;
    /**
     * Set to port 0 of the chosen driver before the device is opened, so after a failed open it
     * briefly points at that port until the failure path clears it.
     */
    public UsbSerialPort serialPort;
    /**
     * Read session started in connect; write takes the port to write to from this session rather
     * than from serialPort.
     */
    public UsbSerialSession ioManager;
    /**
     * Returned from onBind; the binder declares no methods, so a bound client has nothing to call
     * on it.
     */
    public LocalBinder binder = new LocalBinder();

    /**
     * A null permissionGranted marks a fresh attempt, which may ask the user for USB permission. A
     * non-null value comes back from permissionReceiver, so a refusal ends in a toast instead of a
     * second request. Attached devices are visited until one connects. A device without a driver
     * is skipped, and one without a port or connection ends the whole attempt.
     */
    public final void connect(Boolean permissionGranted) {
        UsbDeviceConnection usbConnection;
        // The loop returns at the first device that opens, that needs a permission request, that
        // has no ports or that cannot be opened, and moves on only after a missing driver or an
        // exception while opening the port.
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // Find all available drivers from attached devices.
        UsbSerialProber prober = UsbSerialProber.getDefaultProber();

        //遍历所有的USB设备
        for (UsbDevice device : usbManager.getDeviceList().values()) {

            UsbSerialDriver driver = prober.probeDevice(device);

            //默认驱动识别不到时，按自定义的 VID/PID 使用 CDC 驱动
            if (driver == null) {
                // The fallback table maps a single vendor/product pair to the CDC ACM driver for
                // devices the default prober does not recognise.
                ProbeTable customTable = new ProbeTable();
                customTable.addProduct(0x16D0, 0x087e, CdcAcmSerialDriver.class);
                UsbSerialProber prober2 = new UsbSerialProber(customTable);
                driver = prober2.probeDevice(device);
            }

            if (driver == null) {
                ToastUtils.showShort("connection failed: no driver for device");
                continue;
            }
            if (driver.getPorts().size() < 1) {
                ToastUtils.showShort("connection failed: not enough ports at device");
                return;
            }
            // Only the first port is used, even on devices that expose several.
            serialPort = driver.getPorts().get(0); // Most devices have just one port (port 0)
            // openDevice returns null when the app lacks permission, which is the case the next
            // two checks read.
            usbConnection = usbManager.openDevice(driver.getDevice());

            if (usbConnection == null && permissionGranted == null && !usbManager.hasPermission(driver.getDevice())) {
                // From Android 12 the PendingIntent must be mutable so the system can add the
                // grant result extra that permissionReceiver reads; earlier versions take 0.
                int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
                // Setting the package keeps the broadcast inside this app, matching the
                // not-exported receiver registered in onCreate.
                PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(UsbIntentActions.grantUsbAction).setPackage(getPackageName()), pendingFlags);
                usbManager.requestPermission(driver.getDevice(), usbPermissionIntent);
                // Returns without connecting; the answer arrives later in permissionReceiver,
                // which calls connect again with a non-null value, so no second request is made.
                return;
            }

            //权限被拒绝或设备打开失败
            if (usbConnection == null) {
                // Reached on the callback path or when permission exists but opening still failed;
                // the toast tells those two cases apart by checking permission again.
                ToastUtils.showShort(!usbManager.hasPermission(driver.getDevice()) ? "connection failed: permission denied" : "connection failed: open failed");
                return;
            }

            /* 尝试连接设备 */
            connectionState = 2;
            try {
                serialPort.open(usbConnection);
                serialPort.setParameters(baudRate, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
                // The session is opened with this service as listener, so data and errors come
                // back through onData and onError.
                ioManager = new UsbSerialSession(Utils.getApp(), usbConnection, serialPort);
                ioManager.open(this);
                ToastUtils.showShort(StringResources.otgDeviceConnected());
                connectionState = 3;

                //只有调用成功了才会调用这个方法
                Device.getInstance().isDeviceConnected = true;

                // Tells listeners the link is up; returning here stops the scan at the first
                // device that opened.
                EventBus.getDefault().post(new DeviceConnectSuccessEvent());
                return;
            } catch (Exception e) {
                // On any failure the session, port and USB connection are closed and the state
                // goes back to 1, then the loop tries the next attached device.
                ToastUtils.showShort("connection failed: " + e.getMessage());
                connectionState = 1;

                Device.getInstance().isDeviceConnected = false;

                if (ioManager != null)
                    ioManager.close();
                // An error while closing the half-opened port is ignored so that the USB
                // connection below still gets closed.
                try {
                    serialPort.close();
                } catch (IOException ignored) {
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
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // runs again but does not connect by itself.
        return START_STICKY;
    }

    @Override
    public final void onCreate() {

        super.onCreate();

        // When this check fails onCreate stops here, with no foreground notification, no EventBus
        // subscription and no permission receiver, so the service handles no events.
        if (!SignatureUtils.isDeviceFeatureValidate()) {
            return;
        }

        // OTGOutputService likewise stops this service in its own onCreate, so starting one of
        // them closes the other.
        ServiceUtils.stopService(OTGRelayService.class);
        ServiceUtils.stopService(OTGOutputService.class);

        /* 全局服务通知 */
        {
            Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Tapping the notification reopens the current top activity when there is one;
            // otherwise the intent carries only the launcher action and category.
            if (ActivityUtils.getTopActivity() != null){
                notificationIntent.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
            }

            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // request code, and FLAG_IMMUTABLE stops the system from changing them.
            PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 5, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = null;
            // Android 8 and later need a channel before a notification can be posted; creating the
            // same channel id again does not duplicate it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("fore_service", "前台服务", NotificationManager.IMPORTANCE_HIGH);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fore_service");
                notification = builder
                        .setContentTitle(AppUtils.getAppName())
                        .setContentText(getString(StringResources.otgCommServiceRunning()))
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(IconResources.serialPortIcon())
                        .setContentIntent(notifyPendingIntent)
                        .setOnlyAlertOnce(true).build();
            } else {
                notification = new Notification.Builder(this)
                        .setSmallIcon(IconResources.serialPortIcon())
                        .setContentTitle(AppUtils.getAppName())
                        .setContentText(getString(StringResources.otgCommServiceRunning()))
                        .setContentIntent(notifyPendingIntent)
                        .setOnlyAlertOnce(true)
                        .build();
            }
            // A foreground service must supply its ongoing notification this way; the same id and
            // channel are used by OTGOutputService.
            startForeground(199, notification);
        }

        // From here on send and connect events are handled even with no link open; write then only
        // shows a toast.
        EventBus.getDefault().register(this);

        permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (UsbIntentActions.grantUsbAction.equals(intent.getAction())) {
                    // getBooleanExtra returns a primitive that is boxed here, so connect always
                    // gets a non-null value and will not ask for permission again.
                    Boolean granted = intent.getBooleanExtra("permission", false);
                    connect(granted);
                }
            }
        };

        {
            // 接收 USB 权限申请结果
            IntentFilter filter = new IntentFilter(UsbIntentActions.grantUsbAction);
            // From Android 13 a runtime receiver must state whether it is exported; it is kept
            // private because the permission broadcast is addressed to this package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(permissionReceiver, filter);
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ToastUtils.showShort("onServiceConnected");
        // A null argument makes this a fresh attempt that may request USB permission.
        connect(null);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ToastUtils.showShort("onServiceDisconnected");
    }

    @Override
    public final void onDestroy() {
        // Cleanup runs only when a link was opening or open; in state 1 there is no open link left
        // to close.
        stopForeground(true);
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        /* 进行关闭连接操作 */
        if (connectionState != 1) {
            connectionState = 1;
            Device.getInstance().isDeviceConnected = false;
            if (ioManager != null)
                ioManager.close();
            serialPort = null;
        }

        if (permissionReceiver != null)
            unregisterReceiver(permissionReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestConnectEvent event) {
        // State 1 starts a fresh attempt, and state 3 posts the success event again so a requester
        // still learns the link is up; state 2 is ignored.
        if (connectionState == 1) {
            connect(null);
        } else if (connectionState == 3) {
            EventBus.getDefault().post(new DeviceConnectSuccessEvent());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestDisconnectEvent event) {
        // Same reset as onError, but with no toast and no lost-connection event.
        connectionState = 1;
        Device.getInstance().isDeviceConnected = false;

        if (ioManager != null)
            ioManager.close();
        serialPort = null;
    }

    public final void write(byte[] data) {
        // Writes are dropped with a toast unless the link is fully open.
        if (connectionState != 3) {
            ToastUtils.showShort("not connected");
        } else {
            try {
                // A null session port becomes an IOException so it goes through the same onError
                // teardown as a failed write.
                UsbSerialPort port = ioManager.serialPort;
                if (port == null)
                    throw new IOException("not connected");
                // Blocks for up to 2000 ms; a timeout only shows a toast and keeps the link, while
                // any other exception closes it through onError.
                port.write(data, 2000);
            } catch (SerialTimeoutException e) {
                ToastUtils.showShort("write timeout: " + e.getMessage());
            } catch (Exception e) {
                onError(e);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSendString2BtEvent event) {
        if (event.getContent() != null) {
            // Strings are sent as UTF-8 bytes; a null payload is reported with a toast instead of
            // being written.
            write(event.getContent().getBytes(StandardCharsets.UTF_8));
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSendBytes2BtEvent event) {
        if (event.getBytes() != null) {
            write(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsSendString2BtEvent event) {
        if (event.getContent() != null) {
            write(event.getContent().getBytes(StandardCharsets.UTF_8));
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsSendBytes2BtEvent event) {
        if (event.getBytes() != null) {
            write(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkSendString2BtEvent event) {
        if (event.getContent() != null) {
            write(event.getContent().getBytes(StandardCharsets.UTF_8));
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkSendBytes2BtEvent event) {
        if (event.getBytes() != null) {
            write(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OTGRelayWriteEvent event) {
        // Unlike the other send handlers, the payload is passed to write without a null check.
        write(event.getBytes());
    }

    @Override
    public final void onData(byte[] data) {
        // Raw received bytes are posted as a debug event only in debuggable builds.
        if (AppUtils.isAppDebug()) {
            EventBus.getDefault().post(new DebugMessageEvent(data));
        }

        // Bytes go to the parser that matches the shared device type; for any other type they are
        // dropped.
        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
            BradeLio.getInstance().offerBuffer(data);
        } else if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_RTK) {
            RTK.getInstance().offerBuffer(data);
        }
    }

    @Override
    public final void onError(Exception e) {

        ToastUtils.showShort("connection lost: " + e.getMessage());
        // Unlike the failure path in connect, this posts DeviceConnectLostEvent so listeners learn
        // that an open link ended.
        EventBus.getDefault().post(new DeviceConnectLostEvent());

        // Leaves the service in state 1, so a later DeviceRequestConnectEvent starts a fresh
        // connect.
        connectionState = 1;
        Device.getInstance().isDeviceConnected = false;
        if (ioManager != null)
            ioManager.close();
        serialPort = null;

    }
}
