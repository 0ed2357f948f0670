/*
 * Stand-in for the BLE library core (FastBle-shaped, renamed; no registry serves it): only the
 * members this app calls, on Android's own BluetoothGatt.
 */
package ble;

import bluetoothdata.BluetoothDeviceInfo;

public interface BleListener {
    void onDeviceFound(BluetoothDeviceInfo bluetoothDeviceInfo);
}
