/*
 * Map projection choices with display names from string resources. Values are stored as
 * declaration ordinals, and convertToEnum reads text ids but recognises only two numeric ids.
 * Reordering constants changes what stored ordinals decode to.
 */
package com.solravo.coordlib.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.sdk.R;

import java.util.ArrayList;
import java.util.List;

public enum ProjectionEnum implements CoordinateSystemUtil.IntConvertible<ProjectionEnum> {
    GAUSS(StringUtils.getString(R.string.projection_gauss)),
    UTM(StringUtils.getString(R.string.projection_utm)),
    TM(StringUtils.getString(R.string.projection_transverse_mercator)),
    LAMBERT_AZIMUTHAL_EQUAL_AREA(StringUtils.getString(R.string.projection_lambert_azimuthal_equal_area)),
    LAMBERT_CONFORMAL_CONIC(StringUtils.getString(R.string.projection_lambert_conformal_conic)),
    UPS(StringUtils.getString(R.string.projection_ups)),
    BONNE(StringUtils.getString(R.string.projection_bonne)),
    CASSINI_SOLDNER(StringUtils.getString(R.string.projection_cassini_soldner)),
    OBLIQUE_MERCATOR_AZIMUTH(StringUtils.getString(R.string.projection_oblique_mercator_azimuth)),
    OBLIQUE_MERCATOR_TWO_POINT(StringUtils.getString(R.string.projection_oblique_mercator_two_point)),
    OBLIQUE_STEREOGRAPHIC(StringUtils.getString(R.string.projection_oblique_stereographic));
    private String name;

    ProjectionEnum(String name) {
        this.name = name;
    }

    public static ProjectionEnum convertToEnum(String id) {
        // Only "0" and "1" are numeric shortcuts, so "2" matches no identifier and returns GAUSS
        // rather than TM, even though TM has ordinal 2. Identifiers such as "UPS" still resolve,
        // and anything unmatched falls back to GAUSS.
        switch (id) {
            case "0":
                return GAUSS;
            case "1":
                return UTM;
            default:
                for (int i = 0; i < values().length; i++) {
                    if (values()[i].name().equals(id)) {
                        return values()[i];
                    }
                }
                return GAUSS;
        }
    }

    /**
     * All eleven display names in declaration order, so a list index equals the ordinal.
     */
    public static List<String> listNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int ii = 0; ii < values().length; ii++) {
            names.add(values()[ii].name);
        }
        return names;
    }

    /**
     * Throws IndexOutOfBoundsException for ordinals outside 0 to 10, whereas convertToEnum never
     * throws on a non-null id.
     */
    public static ProjectionEnum valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        return values()[ordinal];
    }

    @Override
    public int serialize() {
        // The ordinal is the stored form, so new projections belong after OBLIQUE_STEREOGRAPHIC.
        return this.ordinal();
    }

    @Override
    public ProjectionEnum deserialize(int value) {
        return valueOf(value);
    }

    public String getName() {
        return name;
    }
}
