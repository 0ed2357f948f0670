/*
 * Queued message carrying a '$$' line's bytes, without its CRLF.
 */
package app.parser;

public final class RawFrame extends RtkMessage {
    public byte[] data;

    public RawFrame() {
        super();
    }

    public final byte[] getData() {
        return this.data;
    }
}
