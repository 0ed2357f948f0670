package com.solravo.device.event;

/**
 * 连接成功
 */

public class DeviceConnectSuccessEvent {
}
