/*
 * Unchecked exception carrying another exception as its cause, nothing more.
 */
package app.error2;

public final class ProcessingException extends RuntimeException {

    public ProcessingException(Exception exception) {
        super(exception);
    }
}
