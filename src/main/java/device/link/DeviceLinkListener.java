/*
 * Receives transport callbacks, routes each block of incoming bytes to the relay, the
 * total-station parser or the RTK parser according to the shared Device singleton, and keeps
 * Device.isDeviceConnected in step with the connection events it posts on the default EventBus.
 */
package device.link;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import socket.DeviceListenerBase;

import app.station.resources.StringResources;
import transport.ReadResult;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DebugMessageEvent;
import com.solravo.device.event.DeviceConnectFailedEvent;
import com.solravo.device.event.DeviceConnectLostEvent;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.bradelio.BradeLio;

import org.greenrobot.eventbus.EventBus;

public final class DeviceLinkListener extends DeviceListenerBase {

    @Override
    public final void onRead(ReadResult readResult) {
        // In relay mode the raw data is forwarded and the method returns at once, so there is no
        // debug echo and no parsing.
        if (Device.getInstance().isOTGRelay) {
            EventBus.getDefault().post(new OTGRelayWriteEvent(readResult.getData()));
            return;
        }
        // Debug builds echo every read as a DebugMessageEvent before the data is parsed.
        if (AppUtils.isAppDebug()) {
            EventBus.getDefault().post(new DebugMessageEvent(readResult.getData()));
        }
        // Only the TS device type goes to BradeLio; every other type goes to RTK.
        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
            BradeLio.getInstance().offerBuffer(readResult.getData());
        } else {
            RTK.getInstance().offerBuffer(readResult.getData());
        }
    }

    @Override
    public final void onConnected() {
        ToastUtils.showShort(StringResources.connectSuccess());
        EventBus.getDefault().post(new DeviceConnectSuccessEvent());
        Device.getInstance().isDeviceConnected = true;
    }

    @Override
    public final void onDisconnected(Exception e) {
        // Both a lost and a failed connection clear the flag, but only a successful connection
        // shows a toast.
        EventBus.getDefault().post(new DeviceConnectLostEvent());
        Device.getInstance().isDeviceConnected = false;
    }

    @Override
    public final void onConnectFailed(Exception e) {
        EventBus.getDefault().post(new DeviceConnectFailedEvent());
        Device.getInstance().isDeviceConnected = false;
    }
}
