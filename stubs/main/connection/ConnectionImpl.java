/*
 * Stand-in for the socket client library's TCP connection (OkSocket-shaped; no registry serves the
 * renamed library). It opens a real socket to the key's address, reads on its own thread, writes in
 * order on a writer thread and reports to its listeners through the config's handler.
 */
package connection;

import socket.DeviceListenerBase;
import transport.ReadResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.log.SocketLogger;

public class ConnectionImpl implements Connection {
    public final ConnectionKey key;
    public CacheCallback cacheCallback;
    private ClientConfig config = new ClientConfig();
    private final List<DeviceListenerBase> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private volatile Socket socket;
    private volatile boolean connected;
    private volatile boolean connecting;
    private volatile boolean closedOnRequest;
    private volatile Exception lastError;

    public ConnectionImpl(ConnectionKey key) {
        this.key = key;
    }

    @Override
    public void configure(ClientConfig config) {
        this.config = config;
    }

    @Override
    public ClientConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(ClientConfig config) {
        configure(config);
    }

    @Override
    public void setListener(DeviceListenerBase listener) {
        listeners.clear();
        listeners.add(listener);
    }

    @Override
    public void removeListener(DeviceListenerBase listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public Mode getMode() {
        return connected ? Mode.CONNECTED : connecting ? Mode.CONNECTING : Mode.CLOSED;
    }

    @Override
    public void handleError(Exception error) {
        lastError = error;
        closeQuietly(socket);
    }

    @Override
    public synchronized void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        closedOnRequest = false;
        Thread t = new Thread(this::run, "connection " + key);
        t.setDaemon(true);
        t.start();
    }

    private void run() {
        ClientConfig cfg = config;
        int attempts = cfg.autoReconnect ? cfg.maxRetries + 1 : 1;
        while (true) {
            Exception failure = null;
            Socket s = null;
            for (int i = 0; i < attempts && !closedOnRequest; i++) {
                s = new Socket();
                try {
                    s.connect(new InetSocketAddress(key.ip, key.port), (int) cfg.timeout);
                    failure = null;
                    break;
                } catch (IOException e) {
                    failure = e;
                    closeQuietly(s);
                    s = null;
                    SocketLogger.logError("connect " + key + " failed: " + e);
                }
            }
            if (s == null || closedOnRequest) {
                closeQuietly(s);
                connecting = false;
                if (!closedOnRequest) {
                    final Exception e = failure;
                    dispatch(l -> l.onConnectFailed(e));
                }
                return;
            }
            socket = s;
            connected = true;
            connecting = false;
            SocketLogger.logInfo("connected " + key);
            dispatch(DeviceListenerBase::onConnected);
            Exception lost = null;
            try {
                InputStream in = s.getInputStream();
                while (true) {
                    final ReadResult result = cfg.parser.read(in, cfg.bufferSize);
                    if (result == null) {
                        lost = new IOException("closed by peer");
                        break;
                    }
                    dispatch(l -> l.onRead(result));
                }
            } catch (IOException e) {
                lost = lastError != null ? lastError : e;
            }
            lastError = null;
            connected = false;
            closeQuietly(s);
            socket = null;
            final Exception e = closedOnRequest ? null : lost;
            dispatch(l -> l.onDisconnected(e));
            if (closedOnRequest || !cfg.autoReconnect) {
                return;
            }
            connecting = true;
        }
    }

    @Override
    public void disconnect() {
        closedOnRequest = true;
        Socket s = socket;
        closeQuietly(s);
        if (!config.keepAlive && cacheCallback != null) {
            cacheCallback.onClosed(key, this);
        }
    }

    @Override
    public void send(final byte[] data) {
        writer.execute(() -> {
            Socket s = socket;
            if (s == null || !connected) {
                return;
            }
            try {
                OutputStream out = s.getOutputStream();
                out.write(data);
                out.flush();
            } catch (IOException e) {
                dispatch(l -> l.onError(e));
            }
        });
    }

    private void dispatch(final java.util.function.Consumer<DeviceListenerBase> call) {
        config.handler.dispatch(() -> {
            for (DeviceListenerBase l : listeners) {
                call.accept(l);
            }
        });
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
