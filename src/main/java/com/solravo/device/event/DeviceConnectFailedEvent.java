package com.solravo.device.event;

/**
 * 连接失败
 */

public class DeviceConnectFailedEvent {
}
