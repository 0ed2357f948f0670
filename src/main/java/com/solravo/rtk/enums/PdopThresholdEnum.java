package com.solravo.rtk.enums;

/**
 * PDOP limits; the digits of a constant are the limit times ten (05 = 0.5). Each name is the limit as text, as the commands send it.
 */
public enum PdopThresholdEnum {
    PDOP_THRESHOLD_05("0.5"),
    PDOP_THRESHOLD_10("1.0"),
    PDOP_THRESHOLD_15("1.5"),
    PDOP_THRESHOLD_20("2.0"),
    PDOP_THRESHOLD_25("2.5"),
    PDOP_THRESHOLD_30("3.0"),
    PDOP_THRESHOLD_35("3.5"),
    PDOP_THRESHOLD_40("4.0"),
    PDOP_THRESHOLD_45("4.5"),
    PDOP_THRESHOLD_50("5.0"),
    PDOP_THRESHOLD_100("10.0"),
    PDOP_THRESHOLD_150("15.0"),
    PDOP_THRESHOLD_200("20.0"),
    PDOP_THRESHOLD_500("50.0"),
    PDOP_THRESHOLD_999("99.9");

    private final String name;

    private PdopThresholdEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
