package com.solravo.rtk.enums;

/**
 * Base start-up delay choices. Each name is the number as text, as the commands send it.
 */
public enum DelayStartupEnum {
    DELAY_STARTUP_1("1"),
    DELAY_STARTUP_2("2"),
    DELAY_STARTUP_3("3"),
    DELAY_STARTUP_5("5"),
    DELAY_STARTUP_10("10"),
    DELAY_STARTUP_15("15"),
    DELAY_STARTUP_20("20"),
    DELAY_STARTUP_25("25"),
    DELAY_STARTUP_30("30"),
    DELAY_STARTUP_60("60"),
    DELAY_STARTUP_120("120"),
    DELAY_STARTUP_180("180");

    private final String name;

    private DelayStartupEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
