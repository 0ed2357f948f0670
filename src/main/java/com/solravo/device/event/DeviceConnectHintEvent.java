package com.solravo.device.event;

/**
 * 设备连接提示
 */

public class DeviceConnectHintEvent {
}
