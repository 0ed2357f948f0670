/*
 * Holds the bytes to send; callers get back the array that was passed in.
 */
package com.solravo.device.event;

/**
 * 向设备发送字节事件
 */

public class DeviceSendBytes2BtEvent {
    private byte[] bytes;

    public DeviceSendBytes2BtEvent(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
