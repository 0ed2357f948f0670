/*
 * Three power levels, each with a localized label read once when the enum class first loads.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum PowerModeEnum {
    LOW(StringUtils.getString(R.string.power_mode_low)),
    MEDIUM(StringUtils.getString(R.string.power_mode_middle)),
    HIGH(StringUtils.getString(R.string.power_mode_high));

    private final String name;

    private PowerModeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
