/*
 * Lists the connection methods a device can use, each with a display name and an integer code, and
 * groups them into the Rtk and Ts lists. valueOf(int) maps a stored code back to a constant.
 */
package com.solravo.device.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 连接方式
 */
public enum ConnectTypeEnum {
    // SPP(串口)
    CONNECT_TYPE_SPP(StringUtils.getString(R.string.connect_type_spp), 0x00),
    // BLE(蓝牙)
    CONNECT_TYPE_BLE(StringUtils.getString(R.string.connect_type_ble), 0x01),
    // 千寻蓝牙
    CONNECT_TYPE_QXBT(StringUtils.getString(R.string.connect_type_qxwz_bt), 0x07),
    // HOTSPOT(热点)
    CONNECT_TYPE_HOTSPOT(StringUtils.getString(R.string.connect_type_hotspot), 0x02),
    // EMULATOR(模拟数据)
    CONNECT_TYPE_EMULATOR(StringUtils.getString(R.string.connect_type_emulator), 0x03),
    // 手机定位
    CONNECT_TYPE_PHONE_LOCATION(StringUtils.getString(R.string.connect_type_phone_location), 0x04),
    // OTG
    CONNECT_TYPE_OTG(StringUtils.getString(R.string.connect_type_otg), 0x05),
    // TPCOM
    CONNECT_TYPE_TPCOM(StringUtils.getString(R.string.connect_type_tpcom), 0x06),
    /**
     * Codes run from 0x00 to 0x07, but declaration order differs: CONNECT_TYPE_QXBT is third yet
     * has 0x07, so ordinal() cannot stand in for getValue().
     */
    ;
    //名称
    private final String name;
    private final int value;


    /**
     * Each name is resolved from string resources once, when the enum class is initialized, so
     * later locale changes do not update getName.
     */
    ConnectTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public static List<String> getRtkSupportConnectTypeNames() {

        // Names follow the order of getRtkSupportConnectTypes and go into a new, modifiable list.
        List<String> names = new ArrayList<>();
        List<ConnectTypeEnum> connectTypes = getRtkSupportConnectTypes();
        for (int i = 0; i < connectTypes.size(); i++) {
            names.add(connectTypes.get(i).getName());
        }
        return names;
    }

    public static List<ConnectTypeEnum> getRtkSupportConnectTypes() {
        // Arrays.asList returns a fixed-size list that is new on each call; adding or removing
        // elements throws UnsupportedOperationException.
        return Arrays.asList(
                CONNECT_TYPE_SPP,
                CONNECT_TYPE_BLE,
                CONNECT_TYPE_QXBT,
                CONNECT_TYPE_PHONE_LOCATION,
                CONNECT_TYPE_EMULATOR);
    }

    public static List<String> getTsSupportConnectTypeNames() {
        List<String> names = new ArrayList<>();
        List<ConnectTypeEnum> connectTypes = getTsSupportConnectTypes();
        for (int i = 0; i < connectTypes.size(); i++) {
            names.add(connectTypes.get(i).getName());
        }
        return names;
    }

    public static List<ConnectTypeEnum> getTsSupportConnectTypes() {
        return Arrays.asList(
                CONNECT_TYPE_SPP,
                CONNECT_TYPE_BLE,
                CONNECT_TYPE_HOTSPOT,
                CONNECT_TYPE_OTG,
                CONNECT_TYPE_TPCOM
        );
    }

    /**
     * Overloads the built-in valueOf(String); an unknown code, such as 0x09, falls back to
     * CONNECT_TYPE_SPP instead of failing.
     */
    public static ConnectTypeEnum valueOf(int value) {
        for (int i = 0; i < ConnectTypeEnum.values().length; i++) {
            if (value == ConnectTypeEnum.values()[i].getValue()) {
                return ConnectTypeEnum.values()[i];
            }
        }
        return CONNECT_TYPE_SPP;
    }
}
