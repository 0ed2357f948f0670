/*
 * Eight ways to get corrections over a network, from plain GSM and TCP through NTRIP, a base
 * serial-number mode and several provider SDKs. Each constant has a localized label that is fixed
 * when the enum class first loads.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum NetworkModeEnum {

    GSM(StringUtils.getString(R.string.network_mode_gsm)),
    TCP(StringUtils.getString(R.string.network_mode_tcp)),
    NTRIP(StringUtils.getString(R.string.network_mode_ntrip)),
    BASE_SN(StringUtils.getString(R.string.network_mode_base_sn)),
    QXWZ_SDK(StringUtils.getString(R.string.network_mode_qxwz_sdk)),
    SIXENTS_SDK(StringUtils.getString(R.string.network_mode_sixents_sdk)),
    CMCC_SDK(StringUtils.getString(R.string.network_mode_cmcc_sdk)),
    QXWZ_INTERNAL(StringUtils.getString(R.string.network_mode_qxwz_internal));

    private final String name;

    private NetworkModeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
