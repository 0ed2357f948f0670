/*
 * Wraps bytes to relay; the array reference is kept and returned unchanged.
 */
package com.solravo.device.event;

/**
 * OTG转发写入数据事件
 */

public class OTGRelayWriteEvent {
    private byte[] bytes;

    public OTGRelayWriteEvent(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
