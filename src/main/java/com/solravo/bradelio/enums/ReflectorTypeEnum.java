/*
 * Names the reflector types by localized labels read once at class initialization; they carry no
 * numeric code, so position is the only way to identify one.
 */
package com.solravo.bradelio.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

import java.util.ArrayList;
import java.util.List;

public enum ReflectorTypeEnum {

    REFLECTOR_PRISM(StringUtils.getString(R.string.reflector_prism)),
    REFLECTOR_SHEET(StringUtils.getString(R.string.reflector_sheet)),
    REFLECTOR_LESS(StringUtils.getString(R.string.reflector_less)),
    REFLECTOR_LONG_PRISM(StringUtils.getString(R.string.reflector_long_prism)),
    ;
    private final String name;

    ReflectorTypeEnum(String name) {
        this.name = name;
    }

    /**
     * Returns a new label list in declaration order; index 3 is the long prism label, matching
     * ordinal 3.
     */
    public static List<String> getNameList() {
        List<String> list = new ArrayList<>();
        ReflectorTypeEnum[] rtes = ReflectorTypeEnum.values();
        for (ReflectorTypeEnum rte : rtes) {
            list.add(rte.getName());
        }
        return list;
    }

    public String getName() {
        return name;
    }
}
