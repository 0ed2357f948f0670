/*
 * Runnable that, when run, asks the shared BLE connector to reconnect to the stored device MAC
 * address, handing it the chatCallback of the service reached through the given
 * ChatConnectCallback.
 */
package com.solravo.device.service.comm.ble;

import android.util.Log;

import scan.ScanController;

import com.solravo.device.Device;

public final class BleChatReconnectTask implements Runnable {
    public final BleService.ChatConnectCallback chatConnectCallback;

    public BleChatReconnectTask(BleService.ChatConnectCallback chatConnectCallback) {
        this.chatConnectCallback = chatConnectCallback;
    }

    @Override
    public void run() {
        // The connect is skipped only when the stored address equals the empty string.
        if (!"".equals(Device.getInstance().deviceMacAddress)) {
            Log.d("reconnectBleGatt", "reconnectBleGattCallback2");
            ScanController.Holder.easyBLE.connect(Device.getInstance().deviceMacAddress, chatConnectCallback.service.chatCallback);
        }
    }
}
