package com.solravo.device.service.comm.ble;

import com.blankj.utilcode.util.ToastUtils;

import ble.BleTransport;
import app.ble.exception.BleException;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.bradelio.BradeLio;

import org.greenrobot.eventbus.EventBus;

public final class BleRawNotifyCallback extends BleTransport {

    /**
     * 读取数据失败的回调，返回具体的异常信息
     */
    @Override
    public final void onSend(BleException exception) {
        ToastUtils.showShort("读取失败，错误:" + exception.description);
    }

    /**
     * 读取监听到的字节数据
     */
    @Override
    public final void onReceive(byte[] data) {
        // Same routing as BleNotifyCallback, but with no debug branch: in OTG relay mode the bytes
        // are only forwarded, otherwise they go to the parser buffer.
        if (Device.getInstance().isOTGRelay) {
            EventBus.getDefault().post(new OTGRelayWriteEvent(data));
        } else if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
            BradeLio.getInstance().offerBuffer(data);
        } else {
            RTK.getInstance().offerBuffer(data);
        }
    }

    @Override
    public final void onReset() {
    }
}
