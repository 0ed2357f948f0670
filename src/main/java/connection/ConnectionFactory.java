/*
 * Keeps one Connection per ConnectionKey in the map of a shared ConnectionCache.
 * getOrCreateConnection reads the map and builds a new ConnectionImpl when the key is absent.
 * Otherwise it reuses the cached connection, swapping it for a fresh one only when its config has
 * keepAlive off. New connections are configured and given a CacheCallback on that cache before
 * they are put in the map, and reused ones are configured again before being returned.
 */
package connection;

import java.nio.ByteOrder;

public final class ConnectionFactory {

    /**
     * Public and non-final, so other code can swap the cache that every later call uses.
     */
    public static ConnectionCache registry = ConnectionCache.Holder.instance;

    /**
     * Find the cached Connection for the specified ConnectionKey and reconfigure it,
     * or create, configure and cache a new one.
     */
    public static Connection getOrCreateConnection(ConnectionKey key) {
        // Read once into a local, so one call works against a single cache even if registry is
        // reassigned while it runs.
        ConnectionCache cache = registry;
        Connection connection;
        ClientConfig clientConfig;
        ConnectionImpl connectionImpl;

        if ((connection = (Connection) cache.connections.get(key)) == null) {
            // Default config for a key with no cached connection, for example a 5_000L timeout, 2
            // retries, 3 threads and a buffer size of 100 in big-endian byte order.
            clientConfig = new ClientConfig();
            clientConfig.timeout = 5_000L;
            clientConfig.maxRetries = 2;
            clientConfig.parser = new ByteParser();
            clientConfig.threadCount = 3;
            clientConfig.bufferSize = 100;
            clientConfig.byteOrder = ByteOrder.BIG_ENDIAN;
            clientConfig.keepAlive = true;
            clientConfig.handler = new ConnectionHandler();
            clientConfig.autoReconnect = true;
            // Looked up again under the map's monitor after building the config, so a connection
            // cached meanwhile is reconfigured at the end instead of being built twice.
            synchronized (cache.connections) {
            if ((connection = (Connection) cache.connections.get(key)) == null) {
                connectionImpl = new ConnectionImpl(key);
                connection = connectionImpl;
                connectionImpl.configure(clientConfig);
                // Config and callback are set before the put, so the map only receives a
                // connection that has already been configured.
                connectionImpl.cacheCallback = new CacheCallback(cache);
                synchronized (cache.connections) {
                    cache.connections.put(key, connection);
                    return connection;
                }
            } else {
                // keepAlive was set true just above, so this test fails here, and a connection
                // cached meanwhile falls through to be reconfigured with these defaults at the
                // end.
                if (!clientConfig.keepAlive) {
                    synchronized (cache.connections) {
                        cache.connections.remove(key);
                    }
                    connectionImpl = new ConnectionImpl(key);
                    connection = connectionImpl;
                    connectionImpl.configure(clientConfig);
                    connectionImpl.cacheCallback = new CacheCallback(cache);
                    synchronized (cache.connections) {
                        cache.connections.put(key, connection);
                        return connection;
                    }
                }
            }
            }
        } else {
            // For a cached connection its own config is reused, so the rebuild or reconfigure
            // below keeps the settings it already had.
            clientConfig = connection.getConfig();
            if ((connection = (Connection) cache.connections.get(key)) == null) {
                connectionImpl = new ConnectionImpl(key);
                connection = connectionImpl;
                connectionImpl.configure(clientConfig);
                connectionImpl.cacheCallback = new CacheCallback(cache);
                synchronized (cache.connections) {
                    cache.connections.put(key, connection);
                    return connection;
                }
            } else {
                // With keepAlive off, the cached entry is dropped and replaced by a new connection
                // built from the same config.
                if (!clientConfig.keepAlive) {
                    synchronized (cache.connections) {
                        cache.connections.remove(key);
                    }
                    connectionImpl = new ConnectionImpl(key);
                    connection = connectionImpl;
                    connectionImpl.configure(clientConfig);
                    connectionImpl.cacheCallback = new CacheCallback(cache);
                    synchronized (cache.connections) {
                        cache.connections.put(key, connection);
                        return connection;
                    }
                }
            }
        }
        connection.configure(clientConfig);
        return connection;
    }
}
