/*
 * Message type that carries only a text description, passed to RtkMessage.
 */
package app.frame;

import app.parser.RtkMessage;

public final class FrameException extends RtkMessage {
    public FrameException(String message) {
        super(message);
    }
}
