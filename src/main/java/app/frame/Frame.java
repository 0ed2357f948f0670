/*
 * A parsed message made of a header, created empty on construction, and a payload array that stays
 * null until assigned.
 */
package app.frame;

import app.parser.RtkMessage;

public final class Frame extends RtkMessage {
    public FrameHeader header;
    public byte[] data;

    public Frame() {
        this.header = new FrameHeader();
    }

    public final byte[] getData() {
        return this.data;
    }

    public final FrameHeader getHeader() {
        return this.header;
    }
}
