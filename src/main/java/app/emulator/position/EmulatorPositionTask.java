/*
 * A timer task that fabricates a fixed-solution GNSS fix on each run and publishes it. It puts the
 * device into emulator mode and fills the shared GnssPosition singleton with randomized accuracy
 * and satellite figures. It moves the position by the configured speed and heading, then posts an
 * RtkUpdatePositionEvent. Only element 0 of each caller-supplied array is read and written, so
 * those arrays carry the position from one run to the next.
 */
package app.emulator.position;

import com.solravo.coordlib.model.Blh;
import com.solravo.device.Device;
import com.solravo.device.service.comm.emulator.EmulatorService;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.CoordTransUtil;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import app.drawing.ForwardXCalc;
import app.drawing.ForwardYCalc;

import app.station.resources.StringResources;

/**
 * 模拟器Position任务
 */
public final class EmulatorPositionTask extends TimerTask {
    public final double[] altitudes;
    public final double[] longitudes;
    public final EmulatorService emulatorService;
    public final double[] latitudes;

    public EmulatorPositionTask(EmulatorService emulatorService, double[] latitudes, double[] longitudes,double[] altitudes) {
        this.emulatorService = emulatorService;
        this.latitudes = latitudes;
        this.longitudes = longitudes;
        this.altitudes = altitudes;
    }

    @Override
    public void run() {
        Gnss.getInstance().getDevice().setPowerLevel(90);
        Gnss.getInstance().getDevice().setPowerLevel2(-1);
        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.EMULATOR);
        GnssPosition gnssPosition = GnssPosition.getInstance();
        gnssPosition.validate = true;
        // Cycles 1 to 4 with wall-clock seconds; for example, at second 1001, 1001 % 4 = 1, which
        // gives 2.
        gnssPosition.diffAge = (int) (System.currentTimeMillis() / 1000 % 4) + 1;
        gnssPosition.setPosType(4);
        gnssPosition.solutionState = emulatorService.getString(StringResources.rtkStateFixed());
        // Math.random is in [0,1), so hrms falls in [0.0025, 0.0075) and vrms in [0.004, 0.012).
        gnssPosition.hrms = 0.005 + (Math.random() - 0.5) * 0.005;
        gnssPosition.vrms = 0.008 + (Math.random() - 0.5) * 0.008;
        // (r - 0.5) * 16 lies in [-8, 8) and the cast truncates toward zero, so the solution count
        // is 7 to 21 and the tracked count is 30 to 44.
        gnssPosition.satSolutionNum = (int) ((Math.random() - 0.5) * 16) + 14;
        gnssPosition.satTrackNum = (int) ((Math.random() - 0.5) * 16) + 37;
        double d =  Device.getInstance().emulatorDirection;
        // A random heading in radians, from 0 to 2π, replaces the configured direction.
        if(Device.getInstance().isEmulatorAngleRandom){
            d=Math.random() * Math.PI * 2;
        }

        double speed = Device.getInstance().emulatorSpeed * 0.00001;
        latitudes[0] = ForwardXCalc.calculate(d, speed,latitudes[0]);
        longitudes[0] = ForwardYCalc.calculate(d, speed,longitudes[0]);
        // The altitude jitters by less than half the configured speed in either direction.
        altitudes[0] = altitudes[0] + (Math.random() - 0.5) * Device.getInstance().emulatorSpeed;
        // Both fields refer to the same Blh instance.
        gnssPosition.wgs84Blh = gnssPosition.originalBlh = new Blh(latitudes[0], longitudes[0],  altitudes[0]);
        if (gnssPosition.getCoordinateSystem() != null) {
            //有坐标系时转换为平面坐标
            gnssPosition.setXyz(CoordTransUtil.wgs84Blh2Xyz(gnssPosition.wgs84Blh.getLatitude(), gnssPosition.wgs84Blh.getLongitude(), gnssPosition.wgs84Blh.getAltitude(), gnssPosition.getCoordinateSystem()));
        }

        // Posted last, so subscribers see every field already updated.
        EventBus.getDefault().post(new RtkUpdatePositionEvent());
    }
}
