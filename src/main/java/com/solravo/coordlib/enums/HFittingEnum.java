/*
 * Choices offered by HFittingEnum, each with a display name from string resources. Each is stored
 * as its declaration ordinal, and convertToEnum parses text ids back into constants.
 */
package com.solravo.coordlib.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.sdk.R;

import java.util.ArrayList;
import java.util.List;

public enum HFittingEnum implements CoordinateSystemUtil.IntConvertible<HFittingEnum> {
    NULL(StringUtils.getString(R.string.hfitting_null)),
    FIX(StringUtils.getString(R.string.hfitting_fix)),
    PLANE(StringUtils.getString(R.string.hfitting_plane)),
    CURVE(StringUtils.getString(R.string.hfitting_curve)),
    TGO(StringUtils.getString(R.string.hfitting_tgo));
    private String name;

    HFittingEnum(String name) {
        this.name = name;
    }

    public static HFittingEnum convertToEnum(String id) {
        // Ids "0" to "4" match ordinals 0 to 4, so both numeric and identifier ids reach every
        // constant. An unmatched id such as "5" returns NULL, and a null id throws
        // NullPointerException.
        switch (id) {
            case "0":
                return NULL;
            case "1":
                return FIX;
            case "2":
                return PLANE;
            case "3":
                return CURVE;
            case "4":
                return TGO;
            default:
                for (int i = 0; i < values().length; i++) {
                    if (values()[i].name().equals(id)) {
                        return values()[i];
                    }
                }
                return NULL;
        }
    }

    /**
     * Display names in declaration order, so a list index equals the ordinal.
     */
    public static List<String> listNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int ii = 0; ii < values().length; ii++) {
            names.add(values()[ii].name);
        }
        return names;
    }

    /**
     * Unlike convertToEnum, an out-of-range ordinal throws IndexOutOfBoundsException rather than
     * falling back to NULL.
     */
    public static HFittingEnum valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        return values()[ordinal];
    }

    @Override
    public int serialize() {
        return this.ordinal();
    }

    @Override
    public HFittingEnum deserialize(int value) {
        // The receiver is ignored, and decoding goes through valueOf(int), so it throws on the
        // same out-of-range input.
        return valueOf(value);
    }

    public String getName() {
        return name;
    }
}
