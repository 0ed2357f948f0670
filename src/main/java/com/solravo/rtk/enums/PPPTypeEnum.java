/*
 * Two PPP correction sources, satellite and network, each with a localized label read once when
 * the enum class loads.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum PPPTypeEnum {
    PPP_TYPE_SAT(StringUtils.getString(R.string.ppp_type_sat)),
    PPP_TYPE_NET(StringUtils.getString(R.string.ppp_type_net));

    private final String name;

    private PPPTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
