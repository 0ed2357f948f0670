package com.solravo.device.event;

/**
 * 启动定位服务
 */

public class DeviceStartLocationServiceEvent {
}
