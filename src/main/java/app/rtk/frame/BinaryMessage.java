/*
 * Message subtype holding a two-short header, payload bytes and checksum bytes.
 */
package app.rtk.frame;

import app.parser.RtkMessage;

public final class BinaryMessage extends RtkMessage {

    public byte[] checksum;
    public ShortPair header = new ShortPair();
    public byte[] payload;
}
