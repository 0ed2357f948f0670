/*
 * Wraps a raw byte array; the getter returns that same array object.
 */
package com.solravo.device.event;

/**
 * 调试用原始数据事件
 */

public class DebugMessageEvent {
    private byte[] bytes;

    public DebugMessageEvent(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
