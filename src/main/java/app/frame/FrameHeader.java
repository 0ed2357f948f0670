/*
 * Header fields for a frame, starting with three fixed magic bytes; getMessageId() reads the
 * message ID from width.
 */
package app.frame;

public final class FrameHeader {
    public byte magicA = (byte) 0xAA;
    public byte magicB = (byte) 0x44;
    public byte magicC = (byte) 0x12;
    public char marker;
    public int length;
    public short width;
    public short height;
    public short depth;

    public final short getMessageId() {
        return this.width;
    }
}
