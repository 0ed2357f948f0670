/*
 * Stand-in for the socket client library's options (OkSocket-shaped; no registry serves the
 * renamed library): connect timeout, retries, reader, buffer size and reconnect behaviour.
 */
package connection;

import java.nio.ByteOrder;

public final class ClientConfig {
    public long timeout = 5_000L;
    public int maxRetries = 2;
    public ByteParser parser = new ByteParser();
    public int threadCount = 3;
    public int bufferSize = 100;
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    public boolean keepAlive = true;
    public ConnectionHandler handler = new ConnectionHandler();
    public boolean autoReconnect = true;

    public ClientConfig copy() {
        ClientConfig c = new ClientConfig();
        c.timeout = timeout;
        c.maxRetries = maxRetries;
        c.parser = parser;
        c.threadCount = threadCount;
        c.bufferSize = bufferSize;
        c.byteOrder = byteOrder;
        c.keepAlive = keepAlive;
        c.handler = handler;
        c.autoReconnect = autoReconnect;
        return c;
    }

    /**
     * Options for a caster link: the caster's answer decides whether to go on, so the link is
     * not reconnected on its own.
     */
    public static final class NtripConnectionConfigBuilder {
        private final ClientConfig config;

        public NtripConnectionConfigBuilder(ClientConfig base) {
            this.config = base.copy();
        }

        public NtripConnectionConfigBuilder applyDefaults() {
            config.autoReconnect = false;
            return this;
        }

        public ClientConfig build() {
            return config.copy();
        }
    }
}
