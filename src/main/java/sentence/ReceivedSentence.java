/*
 * Holds one line of text that cannot change; every accessor and toString return that same string.
 */
package sentence;

/**
 * 仪器回复的一行文本
 */
public class ReceivedSentence {

    public final String text;

    public ReceivedSentence(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return text;
    }

    public String getSentence() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
