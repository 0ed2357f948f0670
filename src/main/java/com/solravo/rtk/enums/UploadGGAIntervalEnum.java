package com.solravo.rtk.enums;

/**
 * Seconds between GGA uploads to the caster. Each name is the number as text, as the commands send it.
 */
public enum UploadGGAIntervalEnum {
    UPLOAD_GGA_INTERVAL_1("1"),
    UPLOAD_GGA_INTERVAL_2("2"),
    UPLOAD_GGA_INTERVAL_3("3"),
    UPLOAD_GGA_INTERVAL_5("5"),
    UPLOAD_GGA_INTERVAL_10("10"),
    UPLOAD_GGA_INTERVAL_15("15"),
    UPLOAD_GGA_INTERVAL_20("20"),
    UPLOAD_GGA_INTERVAL_25("25"),
    UPLOAD_GGA_INTERVAL_30("30"),
    UPLOAD_GGA_INTERVAL_60("60"),
    UPLOAD_GGA_INTERVAL_120("120"),
    UPLOAD_GGA_INTERVAL_180("180");

    private final String name;

    private UploadGGAIntervalEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
