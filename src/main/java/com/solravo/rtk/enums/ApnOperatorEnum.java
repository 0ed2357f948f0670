/*
 * Four APN operator choices, one of them custom, each with a localized label that is read once
 * when the enum class loads.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum ApnOperatorEnum {
    CMCC(StringUtils.getString(R.string.apn_operator_cmcc)),
    UNICOM(StringUtils.getString(R.string.apn_operator_unicom)),
    TELCOM(StringUtils.getString(R.string.apn_operator_telcom)),
    CUSTOM(StringUtils.getString(R.string.apn_operator_custom));

    private final String name;

    private ApnOperatorEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
