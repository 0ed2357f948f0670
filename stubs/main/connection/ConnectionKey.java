/*
 * Stand-in for the socket client library's connection key (OkSocket-shaped; no registry serves the
 * renamed library): the server address and port that a pooled connection is looked up by.
 */
package connection;

import java.util.Objects;

public final class ConnectionKey {
    public final String ip;
    public final int port;

    public ConnectionKey(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey other = (ConnectionKey) o;
        return port == other.port && Objects.equals(ip, other.ip);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ip, port);
    }

    @Override
    public String toString() {
        return ip + ":" + port;
    }
}
