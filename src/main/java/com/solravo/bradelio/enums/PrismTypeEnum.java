/*
 * Defines the prism types, each with a localized label read once at class initialization and an
 * integer code from 0 to 7, and maps a code back to its type.
 */
package com.solravo.bradelio.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

import java.util.ArrayList;
import java.util.List;

public enum PrismTypeEnum {
    // 圆棱镜
    PRISM_TYPE_CIRCLE(StringUtils.getString(R.string.prism_type_circle), 0),

    // 反射片
    PRISM_TYPE_SHEET(StringUtils.getString(R.string.prism_type_sheet), 2),

    // 迷你棱镜
    PRISM_TYPE_MINI(StringUtils.getString(R.string.prism_type_mini), 1),

    // 360棱镜
    PRISM_TYPE_360(StringUtils.getString(R.string.prism_type_360), 3),

    // 360迷你棱镜
    PRISM_TYPE_360_MINI(StringUtils.getString(R.string.prism_type_360_mini), 4),

    // JP迷你棱镜
    PRISM_TYPE_JP_MINI(StringUtils.getString(R.string.prism_type_jp_mini), 5),

    // 自定义
    PRISM_TYPE_CUSTOM(StringUtils.getString(R.string.prism_type_custom), 6),

    // 无棱镜
    PRISM_TYPE_LESS(StringUtils.getString(R.string.prism_type_less), 7),

    ;

    private final String name;
    private final int intValue;

    PrismTypeEnum(String name, int intValue) {
        this.name = name;
        this.intValue = intValue;
    }

    /**
     * Labels come in declaration order, which differs from code order: index 1 is the sheet label
     * while code 1 is PRISM_TYPE_MINI, so a chosen index maps through values()[index], not
     * valueOf(index).
     */
    public static List<String> getNameList() {
        List<String> list = new ArrayList<>();
        PrismTypeEnum[] ptes = PrismTypeEnum.values();
        for (PrismTypeEnum pte : ptes) {
            list.add(pte.getName());
        }
        return list;
    }

    /**
     * Linear scan by code; any code outside 0 to 7, such as 9, returns PRISM_TYPE_CIRCLE.
     */
    public static PrismTypeEnum valueOf(int value) {
        for (int i = 0; i < PrismTypeEnum.values().length; i++) {
            if (value == PrismTypeEnum.values()[i].getIntValue()) {
                return PrismTypeEnum.values()[i];
            }

        }
        return PRISM_TYPE_CIRCLE;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getName() {
        return name;
    }

}
