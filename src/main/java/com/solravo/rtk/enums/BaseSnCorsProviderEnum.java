/*
 * Preset correction casters for the base serial-number network mode, each pairing a localized
 * label with a host and a TCP port. Labels are resolved once, when the enum class loads.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum BaseSnCorsProviderEnum {


    /**
     * Several constants share the same host and port under different labels, so comparing hosts
     * cannot tell providers apart; compare the constants themselves.
     */
    APIS1(StringUtils.getString(R.string.cors_provider_apis1), "APIS1.huace.cn", 9901),
    APIS2(StringUtils.getString(R.string.cors_provider_apis2), "APIS2.huace.cn", 9901),
    APIS3(StringUtils.getString(R.string.cors_provider_apis3), "APIS3.huace.cn", 9901),
    ZHD(StringUtils.getString(R.string.cors_provider_zhd_server), "rtk.zhdgps.com", 2101),
    ZHD_GZ1(StringUtils.getString(R.string.cors_provider_zhd_guangzhou1), "120.78.223.48", 2101),
    ZHD_GZ2(StringUtils.getString(R.string.cors_provider_zhd_guangzhou2), "202.96.185.34", 2101),
    ZHD_CD(StringUtils.getString(R.string.cors_provider_zhd_chengdu), "129.28.86.80", 2101),
    ZHD_HK(StringUtils.getString(R.string.cors_provider_zhd_hongkong), "218.255.188.30", 2101),
    COMNAV(StringUtils.getString(R.string.cors_provider_comnav), "211.144.120.104", 8888),
    ALPHA(StringUtils.getString(R.string.cors_provider_alpha), "1.116.64.145", 8081),

    SURVEY_SPACE1(StringUtils.getString(R.string.cors_provider_survey_space1), "202.96.185.34", 2101),
    SURVEY_SPACE2(StringUtils.getString(R.string.cors_provider_survey_space2), "120.78.223.48", 2101),
    SURVEY_SPACE3(StringUtils.getString(R.string.cors_provider_survey_space3), "129.28.86.80", 2101),
    TURSUS_TCS_ASIA(StringUtils.getString(R.string.cors_provider_tursus_tcs_asia), "asiacaster1.tersus-gnss.com", 2201),
    TURSUS_TCS_USA(StringUtils.getString(R.string.cors_provider_tursus_tcs_usa), "usacaster1.tersus-gnss.com", 2101),

    ;
    private final String name;
    private final String ip;
    private final int port;

    private BaseSnCorsProviderEnum(String name, String ip, int port) {
        this.name = name;
        this.ip = ip;
        this.port = port;
    }

    /**
     * Returns the host as written, which is a hostname for some constants and a numeric address
     * for others, so callers must allow name resolution.
     */
    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public int getPort() {
        return port;
    }
}
