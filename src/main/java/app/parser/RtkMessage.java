/*
 * Base for protocol messages, holding text content and its raw bytes; the field defaults keep both
 * non-null when the no-argument constructor runs.
 */
package app.parser;

/**
 * RTK Message
 * Base class for RTK protocol messages
 */
public class RtkMessage {
    public String content = "";
    public byte[] bytes = new byte[0];

    public final String getContent() {
        return this.content;
    }

    public RtkMessage() {
        // Result is unused
        System.currentTimeMillis();
    }

    public RtkMessage(String content) {
        System.currentTimeMillis();
        this.content = content;
        // String.getBytes uses the platform default charset, so the bytes follow the device's
        // encoding, not a fixed one.
        this.bytes = content.getBytes();
    }

    public RtkMessage(String content, byte[] bytes) {
        System.currentTimeMillis();
        this.content = content;
        this.bytes = bytes;
    }
}
