package com.solravo.device.event;

/**
 * 设备已连接后意外断开
 */

public class DeviceConnectLostEvent {
}
