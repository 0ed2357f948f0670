/*
 * Stand-in for the socket client library's pool hook (OkSocket-shaped; no registry serves the
 * renamed library): a connection without keep-alive leaves the pool when it is closed.
 */
package connection;

public final class CacheCallback {
    public final ConnectionCache cache;

    public CacheCallback(ConnectionCache cache) {
        this.cache = cache;
    }

    public void onClosed(ConnectionKey key, Connection connection) {
        synchronized (cache.connections) {
            if (cache.connections.get(key) == connection) {
                cache.connections.remove(key);
            }
        }
    }
}
