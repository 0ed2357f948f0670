/*
 * Stand-in for the socket client library's read result (OkSocket-shaped; no registry serves the
 * renamed library).
 */
package transport;

public class ReadResult {
    public byte[] data;

    public byte[] getData() {
        return data;
    }
}
