/*
 * Extends the platform GATT callback with four abstract hooks for connect, disconnect,
 * notification-state and parsed-packet events.
 */
package ble;

import android.bluetooth.BluetoothGattCallback;

import bluetoothdata.BluetoothDeviceInfo;

public abstract class BleCallback extends BluetoothGattCallback {

    public abstract void onDisconnected();

    public abstract void onPacket(BluetoothDeviceInfo bluetoothDeviceInfo);

    public abstract void onNotifyChanged(boolean isSuccess);

    public abstract void onConnected();
}
