/*
 * Timer task that, on each tick, reads the shared GnssPosition singleton and feeds it to an NTRIP
 * SDK service. It skips ticks whose latitude and longitude are both near zero, runs the
 * one-key-fix hour rollover check, sends a GGA sentence while the service is running, and posts an
 * event when the position type differs from the one stored on the previous tick.
 */
package app.gnss.ntrip;

import com.blankj.utilcode.util.ServiceUtils;

import com.solravo.device.Device;
import com.solravo.device.event.CorsLogGgaStateChangedEvent;
import com.solravo.device.event.DeviceOneKeyFixRestartEvent;
import com.solravo.device.service.ntrip_sdk.BaseNtripSDKService;
import com.solravo.device.service.ntrip_sdk.CmccSdkService;
import com.solravo.rtk.model.GnssPosition;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建一个TimerTask来发送GGA数据
 */
public final class GgaPositionTask extends TimerTask {
    public final BaseNtripSDKService service;

    public GgaPositionTask(BaseNtripSDKService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        GnssPosition pos = GnssPosition.getInstance();
        // Both coordinates within 0.00001 of zero count as no position yet, so nothing is sent and
        // the stored status stays unchanged.
        if (Math.abs(pos.getWgs84Blh().getLatitude()) < 0.00001 && Math.abs(pos.getWgs84Blh().getLongitude()) < 0.00001) {
            return;
        }
        // UTC 15 时跨到 16 时（北京时间零点）时关闭一键固定服务并通知重启
        if (Device.getInstance().oneKeyFixValid) {
            int utc = pos.getUtcTime().getHour();
            // The connect count holds the UTC hour seen on the previous tick. A stored 15 with a
            // current 16 triggers the restart, and any other pair just stores the current hour.
            // Clearing oneKeyFixValid skips this check on later ticks.
            if (BaseNtripSDKService.getConnectCount(this.service) == 15 && utc == 16) {
                ServiceUtils.stopService(CmccSdkService.class);
                Device.getInstance().oneKeyFixValid = false;
                EventBus.getDefault().post(new DeviceOneKeyFixRestartEvent(true, "过凌晨00:00:00重启一键固定服务"));
            } else {
                BaseNtripSDKService.setConnectCount(this.service, utc);
            }
        }
        if (service.running) {
            pos.toGGA();
            String gga = pos.toGGA();
            service.sendGga2(gga);
        }
        // The comparison runs before the store on the next line, so the event fires only on a tick
        // where the type changed.
        if (pos.getPosType() != BaseNtripSDKService.getStatus(this.service)) {
            EventBus.getDefault().post(new CorsLogGgaStateChangedEvent(pos.toGGA()));
        }
        BaseNtripSDKService.setStatus(this.service, pos.getPosType());
    }
}
