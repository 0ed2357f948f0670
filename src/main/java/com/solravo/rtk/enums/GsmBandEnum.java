package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

/**
 * Mobile network band of the receiver modem. getName() is display text resolved once at class
 * load; compare constants or name() instead.
 */
public enum GsmBandEnum {
    GSM_BAND_AUTO(StringUtils.getString(R.string.gsm_band_auto)),
    GSM_BAND_CDMA1x(StringUtils.getString(R.string.gsm_band_cdma1x)),
    GSM_BAND_YES(StringUtils.getString(R.string.gsm_band_yes));

    private final String name;

    private GsmBandEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
