/*
 * NTRIP caster providers, each pairing a localized label with a preset host; labels are resolved
 * once when the enum class loads. The ip field holds a hostname, not a numeric address, and no
 * port is stored here.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum NtripCorsProviderEnum {

    CMCC(StringUtils.getString(R.string.cors_provider_cmcc), "sdk.pnt.10086.cn"),

    //千寻位置
    QIANXUN(StringUtils.getString(R.string.cors_provider_qxwz), "rtk.ntrip.qxwz.com"),

    SIXENTS(StringUtils.getString(R.string.cors_provider_sixents), "vrs.sixents.com"),
    CUSTOM(StringUtils.getString(R.string.cors_provider_custom), "");

    private final String name;
    private final String ip;

    private NtripCorsProviderEnum(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }
}
