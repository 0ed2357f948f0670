/*
 * Grid options with display names from string resources, stored as ordinals and parsed from text
 * ids, so declaration order fixes the stored values.
 */
package com.solravo.coordlib.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.sdk.R;

import java.util.ArrayList;
import java.util.List;

public enum GridEnum implements CoordinateSystemUtil.IntConvertible<GridEnum> {
    NULL(StringUtils.getString(R.string.grid_null)),
    TGO(StringUtils.getString(R.string.grid_tgo)),
    FOUR_PARA(StringUtils.getString(R.string.grid_four_para));
    private String name;

    GridEnum(String name) {
        this.name = name;
    }

    public static GridEnum convertToEnum(String id) {
        // Ids "0" to "2" map to ordinals 0 to 2. Other ids are matched against the Java
        // identifier, so "TGO" returns TGO, and anything unmatched, such as "3", returns NULL.
        switch (id) {
            case "0":
                return NULL;
            case "1":
                return TGO;
            case "2":
                return FOUR_PARA;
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
     * Every display name in declaration order, so list positions equal ordinals.
     */
    public static List<String> listNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int ii = 0; ii < GridEnum.values().length; ii++) {
            names.add(GridEnum.values()[ii].name);
        }
        return names;
    }

    /**
     * Throws IndexOutOfBoundsException for ordinals outside 0 to 2 instead of returning NULL.
     */
    public static GridEnum valueOf(int ordinal) {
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
    public GridEnum deserialize(int value) {
        return valueOf(value);
    }

    public String getName() {
        return name;
    }
}
