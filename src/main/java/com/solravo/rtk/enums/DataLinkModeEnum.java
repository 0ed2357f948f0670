/*
 * Data link choices for correction input, from none through network, radio, extended, phone, dual,
 * PPP, one-key-fix and Wi-Fi. Each constant carries a localized label that is fixed when the enum
 * class first loads, so the labels do not follow a later language change.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum DataLinkModeEnum {

    NONE(StringUtils.getString(R.string.data_link_none)),
    NETWORK(StringUtils.getString(R.string.data_link_network)),
    UHF(StringUtils.getString(R.string.data_link_uhf)),
    EXTEND(StringUtils.getString(R.string.data_link_extend)),
    PHONE(StringUtils.getString(R.string.data_link_phone)),
    DUAL(StringUtils.getString(R.string.data_link_dual)),
    PPP(StringUtils.getString(R.string.data_link_ppp)),
    ONE_KEY_FIX(StringUtils.getString(R.string.data_link_one_key_fix)),
    WIFI(StringUtils.getString(R.string.data_link_wifi));

    private final String name;

    private DataLinkModeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
