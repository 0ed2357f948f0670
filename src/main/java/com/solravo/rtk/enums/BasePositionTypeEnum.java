/*
 * Three base position types, each with a localized display label that is fixed when the enum class
 * first loads.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum BasePositionTypeEnum {

    SINGLE(StringUtils.getString(R.string.base_position_type_single)),
    FIX(StringUtils.getString(R.string.base_position_type_fix)),
    REPEAT(StringUtils.getString(R.string.base_position_type_repeat));

    private final String name;

    BasePositionTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
