/*
 * Provides device-level helpers. collectDeviceInfo returns the Device singleton's info data.
 * stationData turns a target point into a formatted bearing and horizontal distance from the
 * station held in TsConfig, and does so only when the device type is DEVICE_TYPE_TS.
 */
package com.solravo.device.util;

import cn.fenralio.surveyor.model.base.BasePoint;

import app.placeholder.NoOpHolder;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.bradelio.TsConfig;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

import java.util.List;

public class DeviceUtils {

    /**
     * Holds formatted strings only; both fields stay null when stationData runs on any other
     * device type.
     */
    public static final class StationResult {
        public String angle;
        public String distance;
    }

    public static NoOpHolder average(List<NoOpHolder> result) {
        return null;
    }

    public static NoOpHolder collectDeviceInfo() {
        return Device.getInstance().getDeviceInfoData();
    }

    /**
     * The digit counts go straight to the DMS and number formatters. The returned object is never
     * null, but its fields may be, so callers must check them.
     */
    public static StationResult stationData(BasePoint target, int angleDigits, int distanceDigits) {
        StationResult result = new StationResult();

        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
            // 测站点到目标点的方向，加上角度差
            double angle = PointUtils.getDirectionRadians(toBasePoint(TsConfig.getInstance().getStation()), target);
            double distance = PointUtils.getDistance2D(toBasePoint(TsConfig.getInstance().getStation()), target);
            angle = angle + TsConfig.getInstance().getAngleDifference();
            result.angle = Util.radianToDmsString(angle, angleDigits, true);

            // 水平距离
            result.distance = Util.formatDouble2String(distance, distanceDigits);
        }

        return result;
    }

    /**
     * Copies x, y and z into a new BasePoint; a null coordinate throws when its getters are
     * called.
     */
    private static BasePoint toBasePoint(Coordinate coordinate) {
        return new BasePoint(coordinate.getX(), coordinate.getY(), coordinate.getZ());
    }
}
