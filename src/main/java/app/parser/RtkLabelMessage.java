package app.parser;

public final class RtkLabelMessage extends RtkMessage {
    /**
     * Constructs label message with content
     *
     * @param label Label string content
     */
    public RtkLabelMessage(String label) {
        // A null label throws, since RtkMessage calls getBytes on it.
        super(label);
    }
}
