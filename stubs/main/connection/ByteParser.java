/*
 * Stand-in for the socket client library's reader (OkSocket-shaped; no registry serves the renamed
 * library): one read of at most bufferSize bytes as it arrives, no framing.
 */
package connection;

import transport.ReadResult;

import java.io.IOException;
import java.io.InputStream;

public class ByteParser {
    /** Returns null at end of stream. */
    public ReadResult read(InputStream in, int bufferSize) throws IOException {
        byte[] buffer = new byte[Math.max(1, bufferSize)];
        int n = in.read(buffer);
        if (n < 0) {
            return null;
        }
        ReadResult result = new ReadResult();
        result.data = new byte[n];
        System.arraycopy(buffer, 0, result.data, 0, n);
        return result;
    }
}
