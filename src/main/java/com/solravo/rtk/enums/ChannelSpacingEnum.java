package com.solravo.rtk.enums;

/**
 * Radio channel spacing in kHz. getName() is the number as text, as the commands send it.
 */
public enum ChannelSpacingEnum {
    CHANNEL_SPACING_12_5("12.5"),
    CHANNEL_SPACING_25_0("25.0");

    private final String name;

    private ChannelSpacingEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
