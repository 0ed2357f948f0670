package com.solravo.device.event;

/**
 * 手簿本机开启定位服务
 */

public class DeviceStartNativePositioningServiceEvent {
}
