/*
 * Stand-in for the BLE library core (FastBle-shaped, renamed; no registry serves it): only the
 * members this app calls, on Android's own BluetoothGatt.
 * Operations on one GATT link: MTU request and characteristic write.
 */
package connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.exception.GenericException;
import ble.BleDataChannel;
import ble.BleNotifier;

@SuppressLint("MissingPermission")
public class BleOperator {
    public static final int MTU = 512;
    public final GattConnection connection;
    private String serviceUuid;
    private String characteristicUuid;

    public BleOperator(GattConnection connection) {
        this.connection = connection;
    }

    /** Asks for the large MTU; task.onStop when granted, task.onRequest on failure. */
    public void request(BleNotifier task) {
        connection.mtuTask = task;
        if (connection.gatt == null || !connection.gatt.requestMtu(MTU)) {
            connection.mtuTask = null;
            task.onRequest(new GenericException("gatt requestMtu fail"));
        }
    }

    public BleOperator withUuid(String serviceUuid, String characteristicUuid) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        return this;
    }

    public void write(byte[] data, BleDataChannel callback, String uuid) {
        BluetoothGattCharacteristic ch = connection.find(serviceUuid, characteristicUuid);
        if (ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onCommandSent(new GenericException("this characteristic not support write!"));
            return;
        }
        connection.writeCallbacks.put(ch.getUuid().toString(), callback);
        ch.setValue(data);
        if (!connection.gatt.writeCharacteristic(ch)) {
            connection.writeCallbacks.remove(ch.getUuid().toString());
            callback.onCommandSent(new GenericException("gatt writeCharacteristic fail"));
        }
    }
}
