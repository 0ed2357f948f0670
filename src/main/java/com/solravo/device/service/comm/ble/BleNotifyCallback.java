/*
 * Notify callback that routes every chunk of bytes received from the instrument. In OTG relay mode
 * the chunk is reposted unchanged as an OTGRelayWriteEvent and goes nowhere else. Otherwise debug
 * builds also post a DebugMessageEvent copy, and the chunk is appended to the total-station parser
 * buffer or the RTK buffer, chosen by the current device type. Read failures only show a toast.
 */
package com.solravo.device.service.comm.ble;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import ble.BleChannel;
import app.ble.exception.BleException;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DebugMessageEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.bradelio.BradeLio;

import org.greenrobot.eventbus.EventBus;

public final class BleNotifyCallback extends BleChannel {

    /**
     * 读取数据失败的回调，返回具体的异常信息
     */
    @Override
    public final void onCommand(BleException exception) {
        ToastUtils.showShort("读取失败，错误:" + exception.description);
    }

    /**
     * 当读取数据成功，此方法回调
     */
    @Override
    public final void onData(byte[] data) {
        // Relay mode is checked first, so relayed bytes never reach the debug log or either parser
        // buffer.
        if (Device.getInstance().isOTGRelay) {
            EventBus.getDefault().post(new OTGRelayWriteEvent(data));
        } else {
            // 日志调试仅在Debug下
            if (AppUtils.isAppDebug()) {
                EventBus.getDefault().post(new DebugMessageEvent(data));
            }
            // Total stations get the bytes in the BradeLio buffer; any other device type goes
            // to RTK.
            if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
                BradeLio.getInstance().offerBuffer(data);
            } else {
                RTK.getInstance().offerBuffer(data);
            }
        }
    }

    /**
     * Nothing needs to happen when notifications start; all work is done per chunk in onData.
     */
    @Override
    public final void onStart() {
    }
}
