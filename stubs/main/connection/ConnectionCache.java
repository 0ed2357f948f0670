/*
 * Stand-in for the socket client library's connection pool (OkSocket-shaped; no registry serves
 * the renamed library).
 */
package connection;

import java.util.HashMap;
import java.util.Map;

public final class ConnectionCache {
    public final Map<ConnectionKey, Connection> connections = new HashMap<>();

    public static final class Holder {
        public static final ConnectionCache instance = new ConnectionCache();
    }
}
