package com.solravo.device.event;

/**
 * 请求开始数据传输
 */

public class DeviceRequestSetupChatEvent {
}
