/*
 * Stand-in for the BLE library core (FastBle-shaped, renamed; no registry serves it): only the
 * members this app calls, on Android's own BluetoothGatt.
 * Holds the settings and the open GATT links by device.
 */
package scan;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ble.BleCallback;
import gatt.BleHelper;
import ble.BluetoothBase;
import bluetoothdata.BluetoothDeviceInfo;
import connection.GattConnection;

public class ScanController {
    public static final class Holder {
        public static final ScanController INSTANCE = new ScanController();
        public static final ScanController easyBLE = INSTANCE;
    }

    public Application context;
    public int splitWriteNum = 20;
    public int connectRetryCount = 0;
    public long connectRetryInterval = 5000L;
    public long operateTimeout = 5000L;
    public int scanTimeout = 10000;
    public final Map<BluetoothDeviceInfo, GattConnection> connections = new ConcurrentHashMap<>();

    public void init(Application context) {
        this.context = context;
    }

    /** Connects to the device with this address; the callback hears how it goes. */
    public BluetoothGatt connect(String macAddress, BleCallback callback) {
        BluetoothDeviceInfo info = new BluetoothDeviceInfo(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress), 0, null, System.currentTimeMillis());
        GattConnection connection = new GattConnection(info, callback);
        connection.retryCount = connectRetryCount;
        connection.retryInterval = connectRetryInterval;
        connections.put(info, connection);
        connection.connect(context);
        return connection.gatt;
    }

    /** The GATT of the open link to this device, null without one. */
    public BluetoothGatt connect(BluetoothDeviceInfo device) {
        GattConnection connection = connections.get(device);
        return connection == null ? null : connection.gatt;
    }

    /** Enables notifications of the characteristic; its data go to the callback. */
    public void connect(BluetoothDeviceInfo device, String serviceUuid, String characteristicUuid, BluetoothBase callback) {
        GattConnection connection = connections.get(device);
        if (connection != null) {
            connection.enableNotify(serviceUuid, characteristicUuid, callback);
        }
    }

    public void addCharacterCallback(BluetoothDeviceInfo device, String serviceUuid, String characteristicUuid, BluetoothBase callback) {
        connect(device, serviceUuid, characteristicUuid, callback);
    }

    public void disconnect() {
        List<GattConnection> all = new ArrayList<>(connections.values());
        connections.clear();
        for (GattConnection connection : all) {
            connection.disconnect();
        }
    }

    public void destroy() {
        disconnect();
        BleHelper.stopScan();
    }
}
