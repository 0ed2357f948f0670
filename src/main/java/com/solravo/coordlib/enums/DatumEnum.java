/*
 * Datum transformation choices, each carrying a display name read from string resources once, when
 * the enum class initializes. Values are stored as the declaration ordinal, and convertToEnum
 * parses text ids, so reordering or inserting constants changes what stored data decodes to.
 */
package com.solravo.coordlib.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.sdk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum DatumEnum implements CoordinateSystemUtil.IntConvertible<DatumEnum> {
    NULL(StringUtils.getString(R.string.datum_null)),
    BURSA(StringUtils.getString(R.string.datum_bursa)),
    STRICT(StringUtils.getString(R.string.datum_strict)),
    THREE(StringUtils.getString(R.string.datum_three)),
    MOLODENSKI_ABRIDGED(StringUtils.getString(R.string.datum_molodenski_abridged)),//Molodensky简化/Abridged的简称
    MOLODENSKI_BADEKAS(StringUtils.getString(R.string.datum_molodenski_badekas));//Molodensky-Badekas
    private String name;

    DatumEnum(String name) {
        this.name = name;
    }

    @Override
    public int serialize() {
        // The ordinal is the stored form, so new constants belong at the end.
        return this.ordinal();
    }

    @Override
    public DatumEnum deserialize(int value) {
        return valueOf(value);
    }

    public String getName() {
        return name;
    }

    public static List<String> listNames() {
        // Only the first four display names are listed and the two Molodensky constants are not,
        // so list positions 0 to 3 match ordinals.
        return new ArrayList<>(Arrays.asList(NULL.name, BURSA.name, STRICT.name, THREE.name));
    }

    public static DatumEnum convertToEnum(String id) {
        switch (id) {
            case "0":
                return NULL;
            case "1":
                return BURSA;
            case "2":
                return STRICT;
            case "3":
                return THREE;
            default:
                // Any other id is compared with the Java identifier, not the display name.
                // "MOLODENSKI_BADEKAS" returns that constant, while "4" matches nothing and yields
                // NULL. A null id throws NullPointerException at the switch.
                for (int i = 0; i < values().length; i++) {
                    if (values()[i].name().equals(id)) {
                        return values()[i];
                    }
                }
                return NULL;
        }
    }

    public static DatumEnum valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        return values()[ordinal];
    }
}
