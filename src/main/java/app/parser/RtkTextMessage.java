package app.parser;

public final class RtkTextMessage extends RtkMessage {
    /**
     * Constructs text message with content
     *
     * @param content Text content to be stored
     */
    public RtkTextMessage(String content) {
        // A null label throws, since RtkMessage calls getBytes on it.
        super(content);
    }
}
