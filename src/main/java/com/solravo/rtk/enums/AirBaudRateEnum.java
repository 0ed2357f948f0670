package com.solravo.rtk.enums;

/**
 * Radio air baud rate; getValue() is the rate in bit/s.
 */
public enum AirBaudRateEnum {
    AIR_BAUD_RATE_ENUM_9600(9600),
    AIR_BAUD_RATE_ENUM_19200(19200);

    private final int value;

    private AirBaudRateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
