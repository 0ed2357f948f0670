/*
 * BLE transport callback that passes received bytes to an OTG relay event, the total-station
 * driver or the RTK driver, and reports errors with a toast.
 */
package com.solravo.device.service.comm.ble;

import com.blankj.utilcode.util.ToastUtils;

import app.ble.exception.BleException;
import ble.BleTransport;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.bradelio.BradeLio;

import org.greenrobot.eventbus.EventBus;

public final class BleRtkDataCallback extends BleTransport {
    @Override
    public void onReceive(byte[] value) {
        // Routes bytes like BleDataCallback, but without the debug echo.
        if (Device.getInstance().isOTGRelay) {
            EventBus.getDefault().post(new OTGRelayWriteEvent(value));
        } else if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
            BradeLio.getInstance().offerBuffer(value);
        } else {
            RTK.getInstance().offerBuffer(value);
        }
    }

    @Override
    public void onSend(BleException exception) {
        // onSend shows the same "read failed, error:" toast text as BleDataCallback, followed by
        // the exception description.
        ToastUtils.showShort("读取失败，错误:" + exception.description);
    }

    /**
     * Reset notifications are ignored, so no routing state needs clearing.
     */
    @Override
    public void onReset() {

    }
}
