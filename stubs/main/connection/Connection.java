/*
 * Stand-in for the socket client library's connection (OkSocket-shaped; no registry serves the
 * renamed library).
 */
package connection;

import socket.DeviceListenerBase;

public interface Connection {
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
