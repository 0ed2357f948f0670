package com.solravo.rtk.enums;

/**
 * Serial baud rate of an external radio. Each name is the rate as text, as the commands send it.
 */
public enum ExtRadioBaudEnum {
    EXT_RADIO_BAUD_9600("9600"),
    EXT_RADIO_BAUD_19200("19200"),
    EXT_RADIO_BAUD_38400("38400"),
    EXT_RADIO_BAUD_57600("57600"),
    EXT_RADIO_BAUD_115200("115200");

    private final String name;

    private ExtRadioBaudEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
