/*
 * Mutable base-station configuration with Lombok getters and setters and a default for every
 * field. Position can be held both as lon/lat/height and as x/y/z, along with antenna,
 * differential-output and threshold settings. No logic here links one field to another, so callers
 * keep them consistent.
 */
package com.solravo.rtk.gnss.gps;

import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.CoordinateTypeEnum;
import com.solravo.rtk.enums.DelayStartupEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class Base {
    private String siteId = "01";
    private BasePositionTypeEnum positionType = BasePositionTypeEnum.SINGLE;
    private CoordinateTypeEnum coordinateType = CoordinateTypeEnum.GEODETIC;
    /**
     * The geodetic and Cartesian sets sit side by side; nothing here ties them to each other or to
     * coordinateType.
     */
    private double lon = 0.0;
    private double lat = 0.0;
    private double height = 0.0;
    private double x = 0.0;
    private double y = 0.0;
    private double z = 0.0;
    private AntMeasureModeEnum measureMode = AntMeasureModeEnum.SLANTING;
    private double antennaHeight = 0.0;
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException; replace it through the setter instead.
     */
    private List<DiffModeEnum> availableDiffType = Arrays.asList(DiffModeEnum.RTCM32);
    /**
     * The default matches the single entry of availableDiffType, but setting one does not update
     * the other.
     */
    private DiffModeEnum diffType = DiffModeEnum.RTCM32;
    private String sampleTime = "";
    private PdopThresholdEnum pdopThreshold = PdopThresholdEnum.PDOP_THRESHOLD_35;
    private double hrmsThreshold = 1.0;
    private DelayStartupEnum delayStart = DelayStartupEnum.DELAY_STARTUP_60;
    private boolean autoBase = false;
    private String repeat = "";
    private String offset = "";
    /**
     * Starts as an empty, growable ArrayList, unlike the fixed-size availableDiffType.
     */
    private List<BasePositionTypeEnum> availablePosition = new ArrayList<>();
}
