/*
 * Lists the two device types, each with a display name taken from resources and an integer code,
 * and maps a code back to a constant.
 */
package com.solravo.device.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

/**
 * 设备类型
 */
public enum DeviceTypeEnum {
    DEVICE_TYPE_TS(StringUtils.getString(R.string.device_type_ts),0x00),
    DEVICE_TYPE_RTK(StringUtils.getString(R.string.device_type_rtk),0x01),
    ;
    //名称
    private final String name;
    private final int value;


    DeviceTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
    /**
     * Searches values() in order; any unknown code, such as 0x05, returns DEVICE_TYPE_TS.
     */
    public static DeviceTypeEnum valueOf(int value) {
        for (int i = 0; i < DeviceTypeEnum.values().length; i++) {
            if (value == DeviceTypeEnum.values()[i].getValue()) {
                return DeviceTypeEnum.values()[i];
            }
        }
        return DEVICE_TYPE_TS;
    }
}
