/*
 * Static helpers that each return a new StringBuilder already holding the given text; all five
 * behave alike, and the private constructor prevents instances.
 */
package text;

/**
 * 以给定文本开头的 StringBuilder
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder wrap(String text) {
        return new StringBuilder(text);
    }
}
