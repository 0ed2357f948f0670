package com.fenvotia.protocol.constant;

/**
 * 设备类型代码。50000、50001、60000 为 Wi-Fi 设备，60005 为 Bt201 设备
 */
public class DeviceType {

    /**
     * 通讯方式：Wi-Fi 设备为 2（标准协议第二种通讯方式），其余为 1。
     * 各型号的通讯方式表不在本工程中，此处只按已知的 Wi-Fi 设备代码区分
     */
    public static int getDeviceCommMode(Integer deviceType) {
        if (deviceType == null) {
            return 1;
        }
        int type = deviceType;
        return (type == 50000 || type == 50001 || type == 60000) ? 2 : 1;
    }
}
