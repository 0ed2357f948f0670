package com.solravo.device.event;

/**
 * 请求连接设备
 */

public class DeviceRequestConnectEvent {
}
