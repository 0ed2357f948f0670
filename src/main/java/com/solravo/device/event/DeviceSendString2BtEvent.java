/*
 * Holds one string to send to the device, fixed at construction, with no setter.
 */
package com.solravo.device.event;

/**
 * 向设备发送字符串事件
 */

public class DeviceSendString2BtEvent {
    private String content;

    public DeviceSendString2BtEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
