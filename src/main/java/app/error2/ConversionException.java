/*
 * Unchecked exception that wraps another exception as its cause.
 */
package app.error2;

public final class ConversionException extends RuntimeException {

    public ConversionException(Exception exception) {
        super(exception);
    }
}
