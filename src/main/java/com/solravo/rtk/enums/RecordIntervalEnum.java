/*
 * Preset recording intervals, each with a label and its period in seconds. Entries labelled in HZ
 * store 1/frequency, so "5HZ" holds 0.2 and "1HZ" holds 1.
 */
package com.solravo.rtk.enums;

public enum RecordIntervalEnum {

    RECORD_INTERVAL_60S("60S", 60),
    RECORD_INTERVAL_30S("30S", 30),
    RECORD_INTERVAL_15S("15S", 15),
    RECORD_INTERVAL_10S("10S", 10),
    RECORD_INTERVAL_5S("5S", 5),
    RECORD_INTERVAL_2S("2S", 2),
    RECORD_INTERVAL_1HZ("1HZ", 1),
    RECORD_INTERVAL_2HZ("2HZ", 0.5f),
    RECORD_INTERVAL_5HZ("5HZ", 0.2f),
    RECORD_INTERVAL_10HZ("10HZ", 0.1f),
    RECORD_INTERVAL_20HZ("20HZ", 0.05f),
    RECORD_INTERVAL_50HZ("50HZ", 0.02f),
    ;

    private final String name;
    private final float value;

    RecordIntervalEnum(String name, float value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Floats are matched within 0.000001 rather than with ==, so tiny rounding differences still
     * find the right entry, for example 0.2 finds 5HZ. An input that matches nothing, such as 3,
     * falls back to 1HZ.
     */
    public static RecordIntervalEnum valueOf(float intValue) {
        for (RecordIntervalEnum value : values()) {
            if (-0.000001 < intValue - value.getValue() && intValue - value.getValue() < 0.000001) {
                return value;
            }
        }
        return RECORD_INTERVAL_1HZ;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }
}
