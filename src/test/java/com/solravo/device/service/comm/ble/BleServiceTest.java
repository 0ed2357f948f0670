/*
 * Exercises the Bluetooth LE link service against Robolectric's Bluetooth shadows, while the
 * LinkEvents base collects everything posted on the default EventBus. setUp grants the Bluetooth
 * permissions, enables the adapter, primes the Device singleton for an RTK receiver at a fixed
 * address, builds the service and installs its two GATT callbacks by hand. connect() posts a
 * connect request, takes the single GATT connection the scan controller recorded, offers two
 * services, reports the connection and waits for the success event. Tests inject notifications
 * through the shadow's callback and read writes back with getLatestWrittenBytes; tearDown
 * disconnects and restores the shared singletons.
 */
package com.solravo.device.service.comm.ble;

import com.solravo.device.service.comm.LinkEvents;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;


import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.event.RtkReceiveBytesFromBtEvent;
import com.solravo.rtk.event.RtkSendBytes2BtEvent;

import connection.GattConnection;
import scan.ScanController;

import java.time.Duration;
import java.util.List;
import java.util.UUID;



import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BleServiceTest extends LinkEvents {
    /**
     * Stored on the Device singleton and passed to notifyConnection and notifyDisconnection, so
     * the shadow events match the device the service dials.
     */
    static final String MAC = "00:11:22:33:44:66";
    /**
     * The channel characteristic both notifies and takes writes without response; the second
     * offered characteristic only takes writes.
     */
    static final int NOTIFY_WRITE = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
    BleService service;
    BluetoothGatt gatt;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Device is process-wide, so each field the service reads is reset here rather than
        // inherited from an earlier test.
        Device.getInstance().deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;
        Device.getInstance().deviceMacAddress = MAC;
        Device.getInstance().isOTGRelay = false;
        Device.getInstance().isDeviceConnected = false;
        // Registered before the service is built, so onEvent also catches anything posted during
        // create.
        EventBus.getDefault().register(this);
        service = Robolectric.buildService(BleService.class).create().get();
        // The licence stand-in refuses, so onCreate leaves the service without subscriptions or
        // callbacks; the link below is driven the way onCreate would have set it up.
        assertFalse(EventBus.getDefault().isRegistered(service));
        // Inner-class instances bound to this service; the reconnect test later finds the new
        // connection by matching chatCallback.
        service.connectCallback = service.new ConnectCallback();
        service.chatCallback = service.new ChatConnectCallback();
    }

    @After
    public void tearDown() {
        // Static, so it tears down the held connection even when a test failed midway.
        BleService.disconnect();
        EventBus.getDefault().unregister(this);
        // Tests set isUpdating before expecting received bytes back as RtkReceiveBytesFromBtEvent;
        // it lives on the RTK singleton, so it is cleared for later tests.
        RTK.getInstance().isUpdating = false;
    }

    /** A receiver service with one characteristic of these properties. */
    private void offer(BluetoothGatt gatt, String uuid, String characteristic, int properties) {
        // Adds one primary service holding one characteristic with the given properties and write
        // permission to the services the shadow will report on discovery.
        BluetoothGattService s = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(characteristic), properties, BluetoothGattCharacteristic.PERMISSION_WRITE);
        s.addCharacteristic(c);
        shadowOf(gatt).addDiscoverableService(s);
        // Lets the shadow accept enabling notifications on this characteristic.
        shadowOf(gatt).allowCharacteristicNotification(c);
    }

    /** Connects the receiver; its fixed UUIDs and the searched ones lead to the same channel. */
    private void connect() {
        service.onMessageEvent(new DeviceRequestConnectEvent());
        // Takes the first value of the connections map as the one the request just opened, so
        // exactly one connection is expected here.
        gatt = ScanController.Holder.INSTANCE.connections.values().iterator().next().gatt;
        offer(gatt, "0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe4-0000-1000-8000-00805f9b34fb", NOTIFY_WRITE);
        offer(gatt, "0000ffe5-0000-1000-8000-00805f9b34fb", "0000ffe9-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        // Services are offered before the connection is reported, so they are in place when
        // discovery follows.
        shadowOf(gatt).notifyConnection(MAC);
        // await idles the main looper while it polls, so callbacks posted back to it are
        // delivered.
        await(DeviceConnectSuccessEvent.class);
    }

    @Test
    public void carriesBytesBothWaysOverBle() {
        connect();
        assertTrue(Device.getInstance().isDeviceConnected);
        // The service picked the ffe4 characteristic from the offered services as its notify
        // channel.
        assertEquals("0000ffe4-0000-1000-8000-00805f9b34fb", BleService.notifyCharacteristicUuid);

        RTK.getInstance().isUpdating = true;
        BluetoothGattCharacteristic notify = gatt.getService(UUID.fromString(BleService.notifyServiceUuid))
                .getCharacteristic(UUID.fromString(BleService.notifyCharacteristicUuid));
        // Calls the registered GATT callback directly, as the stack would on an incoming
        // notification, with the value passed in.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, new byte[]{0x24, 0x31});
        assertArrayEquals(new byte[]{0x24, 0x31}, await(RtkReceiveBytesFromBtEvent.class).getBytes());

        service.onMessageEvent(new RtkSendBytes2BtEvent(new byte[]{9, 8, 7}));
        // Three bytes fit in one packet, so the latest write is the whole payload.
        assertArrayEquals(new byte[]{9, 8, 7}, shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void relayModeForwardsReceivedBytes() {
        connect();
        // Set only after connecting, so relay mode affects just the handling of received bytes.
        Device.getInstance().isOTGRelay = true;
        BluetoothGattCharacteristic notify = gatt.getService(UUID.fromString(BleService.notifyServiceUuid))
                .getCharacteristic(UUID.fromString(BleService.notifyCharacteristicUuid));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, new byte[]{0x24, 0x31});
        assertArrayEquals(new byte[]{0x24, 0x31}, await(OTGRelayWriteEvent.class).getBytes());
    }

    @Test
    public void longPayloadIsWrittenInPacketsOfSplitSize() {
        connect();
        byte[] payload = new byte[1200];
        // Only the last byte is non-zero; finding 42 at index 181 of the final packet shows the
        // tail landed there, since 509 + 509 + 181 = 1199.
        payload[1199] = 42;
        service.onMessageEvent(new RtkSendBytes2BtEvent(payload));
        // 1200 bytes at 509 a packet: 509, 509, then the 182 left over.
        await(() -> shadowOf(gatt).getLatestWrittenBytes().length == 182);
        assertEquals(42, shadowOf(gatt).getLatestWrittenBytes()[181]);
    }

    @Test
    public void droppedLinkReconnectsAndRequestedDisconnectStays() {
        connect();
        // A drop the app did not ask for brings a reconnect to the stored address after 500 ms.
        shadowOf(gatt).notifyDisconnection(MAC);
        // 600 ms of looper time covers the 500 ms reconnect delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        GattConnection again = null;
        // The new connection is the one using chatCallback; if none matches, again stays null and
        // the next line throws.
        for (GattConnection c : ScanController.Holder.INSTANCE.connections.values()) {
            if (c.callback == service.chatCallback) {
                again = c;
            }
        }
        // The fresh GATT starts without services, so both are offered again before the connection
        // is reported.
        offer(again.gatt, "0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe4-0000-1000-8000-00805f9b34fb", NOTIFY_WRITE);
        offer(again.gatt, "0000ffe5-0000-1000-8000-00805f9b34fb", "0000ffe9-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        shadowOf(again.gatt).notifyConnection(MAC);
        RTK.getInstance().isUpdating = true;
        BluetoothGattCharacteristic notify = again.gatt.getService(UUID.fromString(BleService.notifyServiceUuid))
                .getCharacteristic(UUID.fromString(BleService.notifyCharacteristicUuid));
        shadowOf(again.gatt).getGattCallback().onCharacteristicChanged(again.gatt, notify, new byte[]{5});
        assertArrayEquals(new byte[]{5}, await(RtkReceiveBytesFromBtEvent.class).getBytes());

        // A requested disconnect clears the flag and is not undone.
        service.onMessageEvent(new DeviceRequestDisconnectEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(Device.getInstance().isDeviceConnected);
        // An empty map after another 600 ms shows no reconnect followed the requested disconnect.
        assertTrue(ScanController.Holder.INSTANCE.connections.isEmpty());
    }
}
