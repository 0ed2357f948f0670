/*
 * Working modes, each carrying a display label read from string resources once, when the enum
 * class initializes. getName() returns that label, while name() still returns the identifier, such
 * as ROVER.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum WorkModeEnum {

    ROVER(StringUtils.getString(R.string.rtk_work_mode_rover)),
    BASE(StringUtils.getString(R.string.rtk_work_mode_base)),
    STATIC(StringUtils.getString(R.string.rtk_work_mode_static)),
    PHONE(StringUtils.getString(R.string.rtk_work_mode_phone)),
    EMULATOR(StringUtils.getString(R.string.rtk_work_mode_emulator))
    ;

    private final String name;

    WorkModeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
