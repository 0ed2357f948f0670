package com.solravo.rtk.enums;

/**
 * Differential (correction) data formats a base can send. getName() is the format as the
 * receiver menus show it; compare constants or name() instead.
 */
public enum DiffModeEnum {
    AUTO("AUTO"),
    RTCM("RTCM"),
    RTCM20("RTCM2.0"),
    RTCM21("RTCM2.1"),
    RTCM23("RTCM2.3"),
    RTCM30("RTCM3.0"),
    RTCM32("RTCM3.2"),
    RTCM33("RTCM3.3"),
    MSM5("MSM5"),
    CMR("CMR"),
    CMRPLUS("CMR+"),
    S_CMR_X("sCMRx"),
    RTCA("RTCA"),
    RTD("RTD"),
    DGPS("DGPS"),
    NOVATELX("NOVATELX"),
    GEOMAX_X("GEOMAX_X");

    private final String name;

    private DiffModeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
