package app.error;

/**
 * Unchecked. An error of this type is taken as handled without being reported.
 */
public final class SkipException extends RuntimeException {
}
