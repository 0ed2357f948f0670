package com.solravo.device.event;

/**
 * 设置成南方设备事件
 */

public class DeviceInstallSouth32Event {
}
