/*
 * Wraps bytes for an OTG output write; the array is stored, not copied.
 */
package com.solravo.device.event;

/**
 * OTG输出写入数据事件
 */

public class OTGOutputWriteEvent {
    private byte[] bytes;

    public OTGOutputWriteEvent(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
