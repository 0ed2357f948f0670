/*
 * Write callback handed to every send in BleService; its success and failure hooks both do
 * nothing, so write results are dropped.
 */
package com.solravo.device.service.comm.ble;

import ble.BleDataChannel;
import app.ble.exception.BleException;

public final class NoOpBleCallback extends BleDataChannel {

    /**
     * 发送失败的回调
     */
    @Override
    public final void onCommandSent(BleException exception) {

    }

    /**
     * 发送成功的回调
     */
    @Override
    public final void onDataSent(byte[] data) {
    }
}
