/*
 * Three coordinate representations, projected, geodetic and geocentric, each with a localized
 * label read once when the enum class loads.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum CoordinateTypeEnum {
    PROJECTION(StringUtils.getString(R.string.projection_coord)),
    GEODETIC(StringUtils.getString(R.string.geodetic_coord)),
    GEOCENTRIC(StringUtils.getString(R.string.geocentric_coord));

    private final String name;

    private CoordinateTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
