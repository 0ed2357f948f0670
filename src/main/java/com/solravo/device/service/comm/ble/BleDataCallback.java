/*
 * BLE channel callback that routes each received byte array. In OTG relay mode the bytes are
 * forwarded as an OTGRelayWriteEvent. Otherwise they go into the total-station or RTK driver
 * buffer according to the device type, and debug builds also echo them as a DebugMessageEvent.
 */
package com.solravo.device.service.comm.ble;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ble.exception.BleException;
import ble.BleChannel;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DebugMessageEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.bradelio.BradeLio;

import org.greenrobot.eventbus.EventBus;

public final class BleDataCallback extends BleChannel {
    @Override
    public void onStart() {
    }

    @Override
    public void onData(byte[] data) {
        // Relay mode takes precedence: the data is forwarded, and neither driver nor the debug
        // echo sees it.
        if (Device.getInstance().isOTGRelay) {
            EventBus.getDefault().post(new OTGRelayWriteEvent(data));
        } else {
            if (AppUtils.isAppDebug()) {
                EventBus.getDefault().post(new DebugMessageEvent(data));
            }
            if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
                BradeLio.getInstance().offerBuffer(data);
            } else {
                RTK.getInstance().offerBuffer(data);
            }
        }
    }

    @Override
    public void onCommand(BleException exception) {
        // The toast reads, in Chinese, "read failed, error:" followed by the exception
        // description.
        ToastUtils.showShort("读取失败，错误:" + exception.description);
    }
}
