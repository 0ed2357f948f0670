/*
 * Plain holder for the two marker bytes and the payload length.
 */
package app.rtk.extended;

/**
 * "$$" 扩展包头
 */
public final class ExtendedHeader {
    public byte magicA;
    public byte magicB;
    public int payloadLength;
}
