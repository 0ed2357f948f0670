/*
 * Antenna measurement modes, each with a localized label and an integer code. The label is read
 * once, when the enum class loads.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum AntMeasureModeEnum {
    POLE(StringUtils.getString(R.string.antenna_measure_mode_pole), 4),
    UPRIGHT(StringUtils.getString(R.string.antenna_measure_mode_upright), 0),
    SLANTING(StringUtils.getString(R.string.antenna_measure_mode_slanting), 1),

    ;
    private final String name;
    private final int intValue;

    AntMeasureModeEnum(String name, int value) {
        this.name = name;
        this.intValue = value;
    }

    /**
     * Linear search over the codes 4, 0 and 1; any other code, e.g. 2, falls back to POLE. It
     * overloads the built-in valueOf(String) and does not replace it.
     */
    public static AntMeasureModeEnum valueOf(int value) {
        for (AntMeasureModeEnum enu : AntMeasureModeEnum.values()) {
            if (enu.intValue == value) {
                return enu;
            }
        }
        return AntMeasureModeEnum.POLE;
    }

    public String getName() {
        return name;
    }

    public int getIntValue() {
        return intValue;
    }
}
