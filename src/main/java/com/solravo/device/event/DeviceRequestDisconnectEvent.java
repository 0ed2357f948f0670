package com.solravo.device.event;

/**
 * 请求断开设备
 */

public class DeviceRequestDisconnectEvent {
}
