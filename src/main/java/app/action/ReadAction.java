/*
 * Reads one chunk of at most 1024 bytes from the stream and copies exactly the bytes read into a
 * ReadResult. When bytes arrive, it logs them in hex if logging is on and dispatches
 * "action_read_complete" through the host, which must be an EventDispatcher. At end of stream
 * nothing is dispatched. Any exception, including a failed cast of the host, is rethrown wrapped
 * in ConversionException.
 */
package app.action;

import app.error2.ConversionException;
import app.log.HexFormatter;
import app.log.SocketLogger;
import transport.ReadResult;
import app.retry.EventDispatcher;

public final class ReadAction extends Action {

    @Override
    public final void execute() throws RuntimeException {
        final ReadResult readResult = new ReadResult();
        final int BUFFER_SIZE = 1024;
        try {
            final byte[] buffer = new byte[BUFFER_SIZE];
            // A single read may return fewer bytes than the buffer holds; for example, read = 10
            // yields a 10-byte array.
            final int read = this.input.read(buffer);
            byte[] action = null;
            if (read != -1) {
                action = new byte[read];
                System.arraycopy(buffer, 0, action, 0, read);
            }
            readResult.data = action;

            if (action != null) {
                if (SocketLogger.enable) {
                    SocketLogger.logInfo("read data: " + HexFormatter.format(action));
                    SocketLogger.logInfo("read length: " + action.length);
                }
                ((EventDispatcher) this.host).dispatch("action_read_complete", readResult);
            }
        } catch (Exception error) {
            throw new ConversionException(error);
        }
    }
}
