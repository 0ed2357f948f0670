/*
 * Runs a foreground Android service that owns one BluetoothChatService and moves bytes between it
 * and the rest of the app over EventBus. Subscribers on the main thread turn setup, connect,
 * disconnect and send events into calls to startChatService, connectDevice, the chat service's
 * stop, writeString and writeBytes. Writes check the chat service state under its lock, then write
 * straight to the connected thread's output stream. ChatHandler takes messages from the chat
 * service: received bytes go to the OTG relay or to the TS or RTK parser, and connect and loss
 * messages update the shared Device singleton, which can trigger a reconnect. All of this is set
 * up in onCreate, and only when SignatureUtils.isDeviceFeatureValidate() returns true.
 */
package com.solravo.device.service.comm.spp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.station.resources.IconResources;
import app.station.resources.StringResources;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DebugMessageEvent;
import com.solravo.device.event.DeviceConnectLostEvent;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.device.event.DeviceRequestSetupChatEvent;
import com.solravo.device.event.DeviceSendBytes2BtEvent;
import com.solravo.device.event.DeviceSendString2BtEvent;
import com.solravo.device.event.OTGRelayReadEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.event.SingleMessageEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.event.RtkSendBytes2BtEvent;
import com.solravo.rtk.event.RtkSendString2BtEvent;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.sdk.R;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.bradelio.event.TsSendBytes2BtEvent;
import com.solravo.bradelio.event.TsSendString2BtEvent;
import com.solravo.utils.SignatureUtils;

import bluetooth.BluetoothChatService;

import java.io.IOException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BTService extends Service {
    /**
     * Used for the listening accept thread in startChatService, and for outgoing connections to
     * RTK devices and to TS devices that are not the Focus type.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Created lazily in startChatService and handed to each BluetoothChatService built there, so
     * the same handler outlives a stopped service.
     */
    public ChatHandler chatHandler;

    /**
     * Member object for the chat services
     */
    public BluetoothChatService chatService = null;
    /**
     * LocalBinder declares no members, so a client that binds gets this one instance and nothing
     * to call on it.
     */
    public BTService.LocalBinder binder = new BTService.LocalBinder();

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // If the check fails, the service gets no notification, no EventBus registration and no
        // chat service, so none of the event handlers below ever run.
        if (SignatureUtils.isDeviceFeatureValidate()) {
            Intent notificationIntent = new Intent("android.intent.action.MAIN");
            notificationIntent.setAction("android.intent.action.MAIN");
            notificationIntent.addCategory("android.intent.category.LAUNCHER");
            // With no activity on top, the intent keeps only its action and category and has no
            // explicit component.
            if (ActivityUtils.getTopActivity() != null)
                notificationIntent.setComponent(new ComponentName(this, ActivityUtils.getTopActivity().getClass()));
            notificationIntent.setFlags(270532608);
            PendingIntent pendingIntent;
            // The fixed request code together with FLAG_UPDATE_CURRENT makes each creation update
            // the same PendingIntent rather than add a new one; FLAG_IMMUTABLE satisfies newer
            // Android's requirement that the mutability be stated.
            pendingIntent = PendingIntent.getActivity(this, 5, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Notification notification;
            // Notification channels only exist from API 26, so older systems take the channel-less
            // platform builder below.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel("fore_service", "前台服务", NotificationManager.IMPORTANCE_HIGH);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null)
                    notificationManager.createNotificationChannel(notificationChannel);
                notification = (new NotificationCompat.Builder(this, notificationChannel.getId())).setContentTitle(AppUtils.getAppName()).setContentText(getString(StringResources.bluetoothServiceRunning())).setWhen(System.currentTimeMillis()).setSmallIcon(IconResources.bluetoothIcon()).setContentIntent(pendingIntent).setOnlyAlertOnce(true).build();
            } else {
                notification = (new Notification.Builder(this)).setSmallIcon(IconResources.bluetoothIcon()).setContentTitle(AppUtils.getAppName()).setContentText(getString(StringResources.bluetoothServiceRunning())).setContentIntent(pendingIntent).setOnlyAlertOnce(true).build();
            }

            // The fixed id ties this notification to the service; stopForeground(true) in
            // onDestroy removes it.
            startForeground(177, notification);
            EventBus.getDefault().register(this);
            // When Bluetooth is off or absent, the chat service is created later by a
            // DeviceRequestSetupChatEvent or by a connect request.
            if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled())
                startChatService();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the same constant for every start request; the intent is ignored because all
        // setup happens in onCreate.
        return 1;
    }

    @Override
    public final void onDestroy() {
        // Clearing isAutoReconnect first means any connection-lost message handled after this
        // posts DeviceConnectLostEvent instead of starting a reconnect.
        Device.getInstance().isDeviceConnected = false;
        Device.getInstance().isAutoReconnect = false;
        stopForeground(true);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // The field is not cleared after stop, so startChatService would keep reusing this object.
        if (this.chatService != null)
            this.chatService.stop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestSetupChatEvent event) {
        // Does nothing when a chat service already exists, because startChatService only builds
        // one when the field is null.
        startChatService();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestConnectEvent event) {
        // Checks run in order: a missing adapter shows a toast, a disabled adapter asks the UI to
        // enable Bluetooth, and only an enabled adapter reaches the connect path.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            ToastUtils.showShort(StringResources.bluetoothUnavailable());
        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            EventBus.getDefault().post(new SingleMessageEvent("request_enable_bluetooth"));
        } else {
            if (this.chatService != null) {
                this.chatService.stop();
            }
            startChatService();
            // Only an empty stored address is turned away here with a toast; anything else goes to
            // connectDevice.
            if (!"".equals(Device.getInstance().deviceMacAddress)) {
                connectDevice(Device.getInstance().deviceMacAddress);
            } else {
                ToastUtils.showShort("蓝牙物理地址异常");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestDisconnectEvent event) {
        // The chat service object stays in the field; later writes fail the state check and show
        // the no-instrument toast.
        if (this.chatService != null) {
            this.chatService.stop();
        }
    }

    /**
     * Each send handler follows the same pattern: a null payload shows a toast, otherwise the
     * payload is handed to writeString or writeBytes, which do the connection checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSendString2BtEvent event) {
        if (event.getContent() != null) {
            writeString(event.getContent());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSendBytes2BtEvent event) {
        if (event.getBytes() != null) {
            writeBytes(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    /**
     * Bytes read from the OTG side are sent out over Bluetooth. The other direction is handled in
     * ChatHandler, which posts OTGRelayWriteEvent when isOTGRelay is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OTGRelayReadEvent event) {
        if (event.getBytes() != null) {
            writeBytes(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkSendBytes2BtEvent event) {
        if (event.getBytes() != null) {
            writeBytes(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkSendString2BtEvent event) {
        if (event.getContent() != null) {
            writeString(event.getContent());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsSendBytes2BtEvent event) {
        if (event.getBytes() != null) {
            writeBytes(event.getBytes());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsSendString2BtEvent event) {
        if (event.getContent() != null) {
            writeString(event.getContent());
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    public final class LocalBinder extends Binder {
    }

    /**
     * The whole body is guarded by chatService being null, so a second call while a service exists
     * does not reset threads or state.
     */
    public final void startChatService() {
        if (null == chatHandler) {
            chatHandler = new ChatHandler();
        }
        if (this.chatService == null) {
            BluetoothChatService service = new BluetoothChatService(chatHandler);
            this.chatService = service;
            UUID uuid = SPP_UUID;
            // Cancel pending connections and start listening
            synchronized (service) {
                Log.d("BluetoothChatService", "start");
                BluetoothChatService.ConnectThread connectThread = service.connectThread;
                if (connectThread != null) {
                    connectThread.cancel();
                    service.connectThread = null;
                }
                BluetoothChatService.ConnectedThread connectedThread = service.connectedThread;
                if (connectedThread != null) {
                    connectedThread.cancel();
                    service.connectedThread = null;
                }
                // Writes accept only state 3, so this state blocks sends until a connection moves
                // the service on.
                service.setState(1);
                // An accept thread is created and started only if none is present, which keeps a
                // single listener per service.
                if (service.acceptThread == null) {
                    (service.acceptThread = service.new AcceptThread(uuid)).start();
                }
            }
        }
    }

    public final void connectDevice(String macAddress) {
        // getRemoteDevice throws IllegalArgumentException for an address that is not a valid
        // Bluetooth MAC. The device is looked up even when chatService is null, and is then
        // discarded.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        if (this.chatService != null) {
            // Device types other than TS and RTK fall through both branches, so no connection is
            // attempted.
            if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
                if (TsConfig.getInstance().lastTsType == BradeLioEnum.TOTAL_STATION_FOCUS) {
                    this.chatService.connect(device, FOCUS_UUID);
                } else {
                    this.chatService.connect(device, SPP_UUID);
                }
            } else if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_RTK) {
                this.chatService.connect(device, SPP_UUID);
            }
        }
    }

    // Parsed but not kept
    static {
        UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    }

    /**
     * Used only when the device type is TS and the last TS type is TOTAL_STATION_FOCUS.
     */
    public static final UUID FOCUS_UUID = UUID.fromString("00001000-0000-1000-8000-00805F9B34FB");

    /**
     * State is checked twice: first to decide on the toast, then again under the lock while taking
     * connectedThread, in case the connection changed in between. An empty message returns
     * silently.
     */
    public final void writeString(String message) {
        int state = 0;
        if (this.chatService != null) {
            synchronized (this.chatService) {
                state = this.chatService.state;
            }
        }
        // State 3 means a device is connected
        if (this.chatService == null || state != 3) {
            ToastUtils.showShort(R.string.no_instrument_connected);
            return;
        }
        if (message.length() > 0) {
            // String.getBytes uses the platform default charset, which is UTF-8 on Android; for
            // example "AB" becomes the two bytes 0x41 and 0x42.
            byte[] send = message.getBytes();
            BluetoothChatService.ConnectedThread connectedThread;
            synchronized (this.chatService) {
                if (this.chatService.state != 3) {
                    return;
                }
                connectedThread = this.chatService.connectedThread;
            }
            try {
                // The write runs outside the lock, so a blocking stream does not hold up threads
                // waiting on chatService. An IOException is only logged, and the caller gets no
                // toast or error.
                connectedThread.outputStream.write(send);
                // After a successful write, the sent bytes go to the chat service's handler as a
                // message with what 3.
                this.chatService.handler.obtainMessage(3, -1, -1, send).sendToTarget();
            } catch (IOException e) {
                Log.e("BluetoothChatService", "Exception during write", e);
            }
        }
    }

    /**
     * Unlike writeString, this also requires Device.isDeviceConnected, which ChatHandler sets on
     * case 4, and an empty buffer shows a toast instead of returning silently.
     */
    public final void writeBytes(byte[] buffer) {
        int state = 0;
        if (this.chatService != null) {
            synchronized (this.chatService) {
                state = this.chatService.state;
            }
        }
        // State 3 means a device is connected
        if (this.chatService == null || state != 3) {
            ToastUtils.showShort(R.string.no_instrument_connected);
            return;
        }
        if (buffer.length > 0) {
            // Both the chat service state and the Device flag must agree before any byte is
            // written.
            if (Device.getInstance().isDeviceConnected) {
                BluetoothChatService.ConnectedThread connectedThread;
                synchronized (this.chatService) {
                    if (this.chatService.state != 3) {
                        return;
                    }
                    connectedThread = this.chatService.connectedThread;
                }
                try {
                    connectedThread.outputStream.write(buffer);
                    this.chatService.handler.obtainMessage(3, -1, -1, buffer).sendToTarget();
                } catch (IOException e) {
                    Log.e("BluetoothChatService", "Exception during write", e);
                }
            } else {
                ToastUtils.showShort(R.string.no_instrument_connected);
            }
        } else {
            ToastUtils.showShort(R.string.send_message_is_empty);
        }
    }

    /**
     * The no-argument Handler constructor binds to the creating thread's looper. startChatService
     * is called from onCreate, from main-thread subscribers and from this handler, so messages are
     * handled on the main thread.
     */
    public final class ChatHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            EventBus eventBus;
            // Message codes other than 2, 4, 5 and 6 are ignored.
            switch (msg.what) {
                case 2:
                    // keep only the valid bytes of the read buffer
                    byte[] bytes = RtkUtil.subBytes((byte[]) msg.obj, 0, msg.arg1);
                    // In relay mode, received data skips both the debug event and the parsers.
                    if (Device.getInstance().isOTGRelay) {
                        EventBus.getDefault().post(new OTGRelayWriteEvent(bytes));
                    } else {
                        if (AppUtils.isAppDebug()) {
                            EventBus.getDefault().post(new DebugMessageEvent(bytes));
                        }
                        // Data for any other device type is dropped after the debug event.
                        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
                            BradeLio.getInstance().offerBuffer(bytes);
                        } else if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_RTK) {
                            RTK.getInstance().offerBuffer(bytes);
                        }
                    }
                    break;
                case 4:
                    // writeBytes checks this flag, so byte sends are possible only after this
                    // message has been handled.
                    Device.getInstance().isDeviceConnected = true;
                    String deviceName = msg.getData().getString("device_name");
                    ToastUtils.showShort(getString(StringResources.connectedTo()) + deviceName);
                    eventBus = EventBus.getDefault();
                    eventBus.post(new DeviceConnectSuccessEvent());
                    break;
                case 5:
                    // The text comes from the "toast" key of the message bundle.
                    ToastUtils.showShort(msg.getData().getString("toast"));
                    break;
                case 6:
                    Device.getInstance().isDeviceConnected = false;
                    // Reconnect needs all three: auto-reconnect on, an RTK device, and a non-empty
                    // address. TS devices and every other case post DeviceConnectLostEvent
                    // instead.
                    if (Device.getInstance().isAutoReconnect && Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_RTK && !"".equals(Device.getInstance().deviceMacAddress)) {
                        if (BluetoothAdapter.getDefaultAdapter() == null) {
                            ToastUtils.showShort(StringResources.bluetoothUnavailable());
                        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            EventBus.getDefault().post(new SingleMessageEvent("request_enable_bluetooth"));
                        } else {
                            // The chat service still exists here, so startChatService does nothing
                            // and the reconnect goes through connect on the current service.
                            startChatService();
                            if (!"".equals(Device.getInstance().deviceMacAddress)) {
                                connectDevice(Device.getInstance().deviceMacAddress);
                            } else {
                                ToastUtils.showShort(StringResources.bluetoothAddrAbnormal());
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new DeviceConnectLostEvent());
                    }
                    break;
            }
        }
    }
}
