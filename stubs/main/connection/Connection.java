/*
 * Stand-in for the socket client library's connection (OkSocket-shaped; no registry serves the
 * renamed library).
 */
package connection;

import socket.DeviceListenerBase;

public interface Connection {
    /** The phase of the link: 1 connecting, 2 connected, 3 closed. */
    enum Mode {
        CONNECTING(1), CONNECTED(2), CLOSED(3);

        public final int id;

        Mode(int id) {
            this.id = id;
        }
    }

    Mode getMode();

    /** Ends the link because of this error; listeners hear it as the cause of the loss. */
    void handleError(Exception error);

    void connect();

    void disconnect();

    boolean isConnected();

    void send(byte[] data);

    ClientConfig getConfig();

    void setConfig(ClientConfig config);

    void configure(ClientConfig config);

    /** Replaces the listeners with this one. */
    void setListener(DeviceListenerBase listener);

    void removeListener(DeviceListenerBase listener);
}
