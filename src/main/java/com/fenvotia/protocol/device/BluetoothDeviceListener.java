/*
 * Callback interface that hands its implementer a single chosen BluetoothDevice.
 */
package com.fenvotia.protocol.device;

import android.bluetooth.BluetoothDevice;

/**
 * 选中蓝牙设备的回调
 */
public interface BluetoothDeviceListener {
    void onDevice(BluetoothDevice device);
}
