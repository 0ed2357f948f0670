/*
 * Runnable that reconnects to the stored device MAC address through the shared BLE connector,
 * passing the chatCallback of the service reached via ConnectCallback.
 */
package com.solravo.device.service.comm.ble;

import android.util.Log;

import scan.ScanController;

import com.solravo.device.Device;

public final class BleReconnectTask implements Runnable {
    public final BleService.ConnectCallback connectCallback;

    public BleReconnectTask(BleService.ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    @Override
    public void run() {
        // Nothing happens only when the stored address equals the empty string.
        if (!"".equals(Device.getInstance().deviceMacAddress)) {
            Log.d("reconnectBleGatt", "reconnectBleGattCallback");
            ScanController.Holder.easyBLE.connect(Device.getInstance().deviceMacAddress, connectCallback.service.chatCallback);
        }
    }
}
