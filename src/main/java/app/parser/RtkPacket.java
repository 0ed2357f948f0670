/*
 * Builds a framed binary packet from a two-byte message type and a payload. The constructor fixes
 * the payload and its length. toBytes lays out a header, frame prefix, sequence, length, type,
 * payload, a one-byte checksum and a CR LF footer. It also advances a sequence counter that every
 * packet in the process shares.
 */
package app.parser;

import com.solravo.rtk.util.RtkUtil;

/**
 * RTK Protocol Packet
 * Handles protocol packet structure with headers, markers, and payload
 */
public final class RtkPacket extends RtkMessage {
    public static final byte[] HEADER_PREFIX = {(byte) 0xEB, (byte) 0x90};
    public static final byte[] FRAME_PREFIX = {0x00, 0x00, 0x00, 0x01};
    public static final byte[] FOOTER = {0x0D, 0x0A};
    /**
     * Static and shared by all packets; -1 means not yet seeded, so the first toBytes call seeds
     * it.
     */
    public static short sequence = -1;

    public byte[] messageType;
    public byte[] payload;
    public short payloadLength = 0;

    public RtkPacket(byte[] messageType, byte[] payload) {
        this.payload = new byte[0];
        this.messageType = messageType;
        // A null payload becomes an empty array, so toBytes and the length field never see null.
        if (payload == null) {
            this.payload = new byte[0];
        } else {
            this.payload = payload;
        }
        this.payloadLength = (short) this.payload.length;
    }

    public RtkPacket() {
        this.messageType = new byte[2];
        this.payload = new byte[0];
    }

    public final byte[] getMessageType() {
        return this.messageType;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    /**
     * Generates packet bytes with headers, sequence, payload, checksum, and footer
     */
    public final byte[] toBytes() {
        // Size is the payload plus 15: 12 leading bytes, one checksum byte and two footer bytes,
        // so an empty payload gives 15 bytes.
        byte[] result = new byte[(this.payload.length + 12) + 1 + FOOTER.length];
        System.arraycopy(HEADER_PREFIX, 0, result, 0, HEADER_PREFIX.length);
        System.arraycopy(FRAME_PREFIX, 0, result, 2, FRAME_PREFIX.length);
        if (sequence < 0) {
            // The first seed comes from the clock and lies in 0 to 999; later calls add one and
            // wrap to 0 after Short.MAX_VALUE.
            sequence = (short) (System.currentTimeMillis() % 1000);
        } else if (sequence == Short.MAX_VALUE) {
            sequence = 0;
        } else {
            sequence = (short) (sequence + 1);
        }
        System.arraycopy(RtkUtil.reverse(RtkUtil.getBytes(sequence)), 0, result, 6, 2);
        System.arraycopy(RtkUtil.reverse(RtkUtil.getBytes(this.payloadLength)), 0, result, 8, 2);
        // Exactly two bytes are copied, so messageType must hold at least two or arraycopy throws.
        System.arraycopy(this.messageType, 0, result, 10, 2);
        System.arraycopy(this.payload, 0, result, 12, this.payload.length);
        byte[] checksumData = RtkUtil.subBytes(result, 2, this.payload.length + 10);
        byte checksum = 0;
        // Byte addition wraps, so the checksum is the low eight bits of the sum of the bytes
        // RtkUtil.subBytes takes from offset 2.
        for (byte byte1 : checksumData) {
            checksum = (byte) (checksum + byte1);
        }
        System.arraycopy(new byte[]{checksum}, 0, result, this.payload.length + 12, 1);
        System.arraycopy(FOOTER, 0, result, (this.payload.length + 12) + 1, FOOTER.length);
        return result;
    }
}
