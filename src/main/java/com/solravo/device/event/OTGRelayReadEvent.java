/*
 * Wraps bytes read for relay; the stored array reference is returned as is.
 */
package com.solravo.device.event;

/**
 * OTG转发读取数据事件
 */

public class OTGRelayReadEvent {
    private byte[] bytes;

    public OTGRelayReadEvent(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
