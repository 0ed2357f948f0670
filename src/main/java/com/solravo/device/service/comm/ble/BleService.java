/*
 * Foreground service that owns the BLE link to the instrument and is driven through EventBus.
 * onCreate posts a persistent notification, registers for events, builds both callbacks and
 * configures the shared ScanController singleton. A connect request starts a connect with
 * connectCallback, whose onPacket records the device in bleConnection and runs a BleConnectTask on
 * its GattConnection; ChatConnectCallback instead attaches a notify callback once all four static
 * UUIDs are set. Every outgoing send event ends in sendBytes, which needs the connected flag, the
 * write UUIDs and a GattConnection for bleConnection. onDestroy clears the connected flag, stops
 * four related services and tears the controller down.
 */
package com.solravo.device.service.comm.ble;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import ble.BleCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import bluetoothdata.BluetoothDeviceInfo;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DeviceConnectFailedEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.device.event.DeviceRequestSetupChatEvent;
import com.solravo.device.event.DeviceSendBytes2BtEvent;
import com.solravo.device.event.DeviceSendString2BtEvent;
import com.solravo.device.event.OTGRelayReadEvent;
import com.solravo.device.service.ntrip_sdk.CmccSdkService;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.device.service.ntrip_sdk.QxwzSdkService;
import com.solravo.device.service.ntrip_sdk.SixentsSdkService;
import com.solravo.event.SingleMessageEvent;
import com.solravo.rtk.event.RtkSendBytes2BtEvent;
import com.solravo.rtk.event.RtkSendString2BtEvent;
import com.solravo.sdk.R;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.bradelio.event.TsSendBytes2BtEvent;
import com.solravo.bradelio.event.TsSendString2BtEvent;
import com.solravo.utils.BytesUtil;
import com.solravo.utils.SignatureUtils;
import com.solravo.utils.ThreadPoolUtil;

import connection.BleOperator;
import connection.GattConnection;
import connection.SplitWriter;

import java.util.LinkedList;

import app.util.BleLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.station.resources.IconResources;
import app.station.resources.StringResources;
import scan.ScanController;

public class BleService extends Service {

    /**
     * 蓝牙通知服务
     */
    public static String notifyServiceUuid;
    /**
     * 蓝牙通知特征
     */
    public static String notifyCharacteristicUuid;
    /**
     * 蓝牙写服务
     */
    public static String writeServiceUuid;
    /**
     * 蓝牙写特征
     */
    public static String writeCharacteristicUuid;
    /**
     * Created in onCreate and passed to the controller's connect call; it stays null if onCreate
     * returned early on the feature check.
     */
    public BleService.ConnectCallback connectCallback;
    /**
     * Created alongside connectCallback; its onPacket attaches the notify callback using the
     * static UUID fields, which must be set before it runs.
     */
    public BleService.ChatConnectCallback chatCallback;
    /**
     * Last device reported to either callback's onPacket; sendBytes uses it as the key into
     * controller.connections, so writes only reach whichever device reported last.
     */
    public BluetoothDeviceInfo bleConnection;
    /**
     * Service绑定
     */
    public BleService.LocalBinder binder = new BleService.LocalBinder();

    @Override
    public final IBinder onBind(Intent intent) {
        // The binder carries no methods, so binding only gives clients a connection to the running
        // service.
        return binder;
    }

    public final class LocalBinder extends Binder {
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // A failed feature check returns before the notification, EventBus registration and
        // callback creation, so the service then reacts to no request or send events.
        if (!SignatureUtils.isDeviceFeatureValidate()) {
            return;
        }

        // Launcher intent for the notification tap; when a top activity exists it is targeted
        // directly, otherwise the intent carries no component.
        Intent nt = new Intent(Intent.ACTION_MAIN);
        nt.setAction(Intent.ACTION_MAIN);
        nt.addCategory(Intent.CATEGORY_LAUNCHER);
        if (ActivityUtils.getTopActivity() != null) {
            ComponentName cn = new ComponentName(BleService.this, ActivityUtils.getTopActivity().getClass());
            nt.setComponent(cn);
        }
        nt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        NotificationChannel chan = null;
        int code = Build.VERSION.SDK_INT;
        // Notification channels only exist from API 26; on older versions chan stays null and the
        // same version check below keeps it from being passed on.
        if (code >= 26) {
            chan = new NotificationChannel("fore_service", "前台服务", NotificationManager.IMPORTANCE_HIGH);
        }

        NotificationManager manager = null;

        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            if (code >= 26) {
                manager.createNotificationChannel(chan);
            }
        }

        // 把PendingIntent包装在Notification对象中
        PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 5, nt, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel id here must match the one created above, or the notification has no channel
        // on API 26 and later.
        Notification no = new NotificationCompat.Builder(this, "fore_service")
            .setContentTitle(AppUtils.getAppName())
            .setContentText(getString(StringResources.bleServiceRunning()))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(IconResources.bluetoothIcon())
            .setContentIntent(mainPendingIntent)
            .setOnlyAlertOnce(true)
            .build();

        // Promotes the service to the foreground with this notification; stopForeground(true) in
        // onDestroy removes it.
        startForeground(277, no);

        // Registration is what makes every @Subscribe handler below receive events; onDestroy
        // undoes it.
        EventBus.getDefault()
            .register(this);

        connectCallback = new BleService.ConnectCallback();
        chatCallback = new BleService.ChatConnectCallback();

        // With no adapter or Bluetooth off, controller setup is skipped here; the connect request
        // handler repeats it before connecting.
        if (BluetoothAdapter.getDefaultAdapter() == null || !BluetoothAdapter.getDefaultAdapter()
            .isEnabled()) {
            return;
        }

        // Same configuration block as in the connect and setup-chat handlers, so all three copies
        // must be changed together; splitWriteNum 509 is also the threshold sendBytes uses for
        // splitting.
        ScanController c = ScanController.Holder.INSTANCE;
        c.init(Utils.getApp());
        BleLogger.loggable = true;
        c.splitWriteNum = 509;
        c.connectRetryCount = 3;
        c.connectRetryInterval = 5000L;
        c.operateTimeout = 20000L;
        c.scanTimeout = 5000;
    }

    /**
     * 蓝牙连接监听
     */
    public final class ConnectCallback extends BleCallback {
        /**
         * Public handle on the enclosing service for code that only holds the callback.
         */
        public final BleService service = BleService.this;


        @Override
        public final void onPacket(BluetoothDeviceInfo bluetoothDeviceInfo) {
            // Recorded before the lookup, so the local device below and the task both refer to
            // this same device.
            bleConnection = bluetoothDeviceInfo;

            try {
                // Blocks the calling thread for 100 ms before the connection lookup.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ScanController controller = ScanController.Holder.INSTANCE;
            BluetoothDeviceInfo device = bleConnection;
            BleConnectTask task = new BleConnectTask(this, bluetoothDeviceInfo);
            GattConnection connection = controller.connections.get(device);
            // Without a GattConnection for this device, setup stops and the shared flag is marked
            // disconnected; no event is posted on this path.
            if (connection == null) {
                Device.getInstance().isDeviceConnected = false;
            } else {
                new BleOperator(connection).request(task);
            }
        }

        @Override
        public final void onConnected() {
        }

        /**
         * A drop is cleared from the shared flag, torn down through the controller and reported to
         * subscribers as DeviceConnectFailedEvent.
         */
        @Override
        public final void onDisconnected() {
            Device.getInstance().isDeviceConnected = false;
            disconnect();
            EventBus.getDefault().post(new DeviceConnectFailedEvent());
        }


        /**
         * true shows the disconnect toast and clears the flag; false schedules a BleReconnectTask
         * on the main thread with a delay of 500.
         */
        @Override
        public final void onNotifyChanged(boolean result) {
            if (result) {
                ToastUtils.showShort(R.string.disconnect);
                Device.getInstance().isDeviceConnected = false;
            } else {
                ThreadPoolUtil.executeInMain(new BleReconnectTask(this), 500);
            }
        }
    }

    /**
     * Connection callback for the data link; it handles disconnects the same way as
     * ConnectCallback but attaches a notify callback instead of running a connect task.
     */
    public final class ChatConnectCallback extends BleCallback {
        public final BleService service = BleService.this;

        @Override
        public final void onDisconnected() {
            Device.getInstance().isDeviceConnected = false;
            disconnect();
            EventBus.getDefault().post(new DeviceConnectFailedEvent());
        }

        @Override
        public final void onConnected() {
        }

        @Override
        public final void onPacket(BluetoothDeviceInfo bluetoothDeviceInfo) {
            bleConnection = bluetoothDeviceInfo;

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // All four UUIDs must be set; if any is null, the user is told to pick the correct
            // instrument model and the link is dropped.
            if (notifyServiceUuid != null && notifyCharacteristicUuid != null && writeServiceUuid != null && writeCharacteristicUuid != null) {

                // Only a total station whose last configured type is this one model constant gets
                // BleDataCallback; every other device gets BleRtkDataCallback.
                if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS && TsConfig.getInstance().lastTsType == BradeLioEnum.TOTAL_STATION_GEOMAX_ZT30_PRO) {
                    ScanController.Holder.INSTANCE
                        .addCharacterCallback(bluetoothDeviceInfo, notifyServiceUuid, notifyCharacteristicUuid, new BleDataCallback());
                } else {
                    ScanController.Holder.INSTANCE
                        .addCharacterCallback(bluetoothDeviceInfo, notifyServiceUuid, notifyCharacteristicUuid, new BleRtkDataCallback());
                }

            } else {
                ToastUtils.showShort("连接失败，请选择正确的仪器型号");
                disconnect();
            }
        }

        @Override
        public final void onNotifyChanged(boolean result) {
            if (result) {
                Device.getInstance().isDeviceConnected = false;
                ToastUtils.showShort(R.string.disconnect);
            } else {
                // Unlike ConnectCallback, the reconnect task is run through the pool rather than
                // on the main thread, with the same delay of 500.
                ThreadPoolUtil.execute(new BleChatReconnectTask(this), 500);
            }
        }
    }

    /**
     * 请求连接蓝牙设备
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestConnectEvent event) {

        // No adapter at all means Bluetooth cannot be used, so the request ends with a toast.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            ToastUtils.showShort(StringResources.bluetoothUnavailable());
            return;
        }

        if (!BluetoothAdapter.getDefaultAdapter()
            .isEnabled()) {
            // Bluetooth is off: a message is posted for a subscriber to ask the user to enable it,
            // and no connect is attempted.
            EventBus.getDefault()
                .post(new SingleMessageEvent("request_enable_bluetooth"));
            return;
        }

        // Repeated here because onCreate skips this setup when Bluetooth was off at creation time.
        ScanController c = ScanController.Holder.INSTANCE;
        c.init(Utils.getApp());
        BleLogger.loggable = true;
        c.splitWriteNum = 509;
        c.connectRetryCount = 3;
        c.connectRetryInterval = 5000L;
        c.operateTimeout = 20000L;
        c.scanTimeout = 5000;

        String macAddress = Device.getInstance().deviceMacAddress;
        // An empty address stops with a toast; any other value goes to connect with
        // connectCallback, whose onPacket continues the setup.
        if (!"".equals(macAddress)) {
            c.connect(macAddress, connectCallback);
        } else {
            ToastUtils.showShort("蓝牙物理地址异常");
        }
    }

    /**
     * 断开蓝牙连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestDisconnectEvent event) {
        // Runs on the main thread through EventBus; the same static disconnect is used by both
        // callbacks.
        disconnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceRequestSetupChatEvent event) {

        // This handler only reapplies the controller configuration; it starts no connection or
        // data link itself.
        ScanController c = ScanController.Holder.INSTANCE;
        c.init(Utils.getApp());
        BleLogger.loggable = true;
        c.splitWriteNum = 509;
        c.connectRetryCount = 3;
        c.connectRetryInterval = 5000L;
        c.operateTimeout = 20000L;
        c.scanTimeout = 5000;
    }

    /**
     * 发送消息到蓝牙设备
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSendString2BtEvent event) {

        // A null string and an empty string give different toasts; a non-empty one is encoded with
        // the platform default charset.
        if (event.getContent() != null) {

            String content = event.getContent();

            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.send_message_is_empty);
                return;
            }
            sendBytes(content.getBytes());
        } else {
            ToastUtils.showShort("蓝牙消息为空");
        }
    }

    /**
     * 发送消息到蓝牙设备
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceSendBytes2BtEvent event) {

        // Device, RTK and total-station byte events are handled identically; only null is caught
        // here, an empty array is caught in sendBytes.
        if (event.getBytes() != null) {
            sendBytes(event.getBytes());
        } else {
            ToastUtils.showShort("蓝牙消息为空");
        }
    }

    /**
     * 发送消息到蓝牙设备
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkSendBytes2BtEvent event) {

        if (event.getBytes() != null) {
            sendBytes(event.getBytes());
        } else {
            ToastUtils.showShort("蓝牙消息为空");
        }
    }

    /**
     * 发送消息到蓝牙设备
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkSendString2BtEvent event) {

        // Same handling as the device string event: null and empty are rejected, anything else is
        // encoded with the default charset and sent.
        if (event.getContent() != null) {

            String content = event.getContent();

            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.send_message_is_empty);
                return;
            }
            sendBytes(content.getBytes());
        } else {
            ToastUtils.showShort("蓝牙消息为空");
        }
    }

    /**
     * 发送消息到蓝牙设备
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsSendBytes2BtEvent event) {

        // Same handling as the device byte event, for bytes sent by the total-station side.
        if (event.getBytes() != null) {
            sendBytes(event.getBytes());
        } else {
            ToastUtils.showShort("蓝牙消息为空");
        }
    }

    /**
     * 发送消息到蓝牙设备
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsSendString2BtEvent event) {

        // Same handling as the other string events, for text from the total-station side.
        if (event.getContent() != null) {

            String content = event.getContent();

            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.send_message_is_empty);
                return;
            }
            sendBytes(content.getBytes());
        } else {
            ToastUtils.showShort("蓝牙消息为空");
        }
    }

    /**
     * 主机可以接收OTG数据，然后写到设备上去
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OTGRelayReadEvent event) {
        // Bytes read from the OTG side are written to the instrument, the reverse of
        // OTGRelayWriteEvent in the notify callbacks; null is ignored without a toast.
        if (event.getBytes() != null) {
            sendBytes(event.getBytes());
        }
    }

    /**
     * Static, so the callbacks and other code can drop the link through the controller singleton
     * without an instance.
     */
    public static void disconnect() {
        ScanController.Holder.INSTANCE
            .disconnect();
    }

    /**
     * Checks run in order: empty payload, then the connected flag, then the write UUIDs, then a
     * GattConnection for bleConnection; the last two fail silently.
     */
    public final void sendBytes(byte[] bytes) {

        // 判断发送内容是否为空
        if (bytes == null || bytes.length == 0) {
            ToastUtils.showShort(R.string.send_message_is_empty);
            return;
        }

        if (!Device.getInstance().isDeviceConnected()) {
            ToastUtils.showShort(R.string.no_instrument_connected);
            return;
        }

        if (writeServiceUuid == null || writeCharacteristicUuid == null) {
            return;
        }

        BytesUtil.bytesToHexString(bytes);

        ScanController controller = ScanController.Holder.INSTANCE;
        BluetoothDeviceInfo device = bleConnection;
        String serviceUuid = writeServiceUuid;
        String characteristicUuid = writeCharacteristicUuid;
        NoOpBleCallback callback = new NoOpBleCallback();
        // The connection is looked up per call, so a device that reported a packet but has no live
        // connection gets no write.
        GattConnection connection = controller.connections.get(device);
        if (connection == null) {
            return;
        }

        // 超过单包长度时分包发送
        if (bytes.length > controller.splitWriteNum) {
            // Packets are queued on the writer, which sends the next one only after the previous
            // succeeds and waits 8 between packets.
            SplitWriter writer = new SplitWriter();
            writer.connection = connection;
            writer.serviceUuid = serviceUuid;
            writer.characteristicUuid = characteristicUuid;
            writer.sendAfterSuccess = true;
            writer.interval = 8L;
            int splitNum = controller.splitWriteNum;
            writer.callback = callback;
            if (splitNum < 1) {
                throw new IllegalArgumentException("split count should higher than 0!");
            }
            // Only a warning; splitting still goes ahead with this size.
            if (splitNum > 20 && BleLogger.loggable) {
                Log.w("FastBle", "Be careful: split count beyond 20! Ensure MTU higher than 23!");
            }
            LinkedList<byte[]> packets = new LinkedList<>();
            int packetCount;
            // Example: 1200 bytes with splitNum 509 leaves 182 over, so packetCount is 1200/509 +
            // 1 = 3; 1018 bytes divides evenly into 2. This branch only runs for payloads longer
            // than splitNum, so the count is at least 2.
            if (bytes.length % splitNum == 0) {
                packetCount = bytes.length / splitNum;
            } else {
                packetCount = Math.round(bytes.length / splitNum + 1);
            }
            if (packetCount > 0) {
                for (int index = 0; index < packetCount; index++) {
                    byte[] packet;
                    // Every packet but the last is exactly splitNum bytes; the last takes the
                    // remainder, or a full splitNum when the length divides evenly, giving 509,
                    // 509 and 182 for 1200 bytes.
                    if (packetCount != 1 && index != packetCount - 1) {
                        packet = new byte[splitNum];
                        System.arraycopy(bytes, index * splitNum, packet, 0, splitNum);
                    } else {
                        int lastLength;
                        if (bytes.length % splitNum == 0) {
                            lastLength = splitNum;
                        } else {
                            lastLength = bytes.length % splitNum;
                        }
                        int offset = index * splitNum;
                        packet = new byte[lastLength];
                        System.arraycopy(bytes, offset, packet, 0, lastLength);
                    }
                    packets.offer(packet);
                }
            }
            // totalNum must equal the queued packet count; returning after start keeps the single
            // write below from sending the payload a second time.
            writer.packets = packets;
            writer.totalNum = packets.size();
            writer.start();
            return;
        }

        // Payloads of at most splitWriteNum bytes go out in one write to the write characteristic,
        // with results dropped by the no-op callback.
        new BleOperator(connection).withUuid(serviceUuid, characteristicUuid).write(bytes, callback, characteristicUuid);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Cleared first so nothing reads the device as connected while the service is shutting
        // down.
        Device.getInstance().isDeviceConnected = false;

        ServiceUtils.stopService(QxwzSdkService.class);
        ServiceUtils.stopService(SixentsSdkService.class);
        ServiceUtils.stopService(CmccSdkService.class);
        ServiceUtils.stopService(NtripService.class);

        stopForeground(true);
        super.onDestroy();

        // Unregister
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Runs last, after the connected flag is cleared and events are unregistered, so no
        // handler can start a send on a destroyed controller.
        ScanController.Holder.INSTANCE.destroy();
    }
}
