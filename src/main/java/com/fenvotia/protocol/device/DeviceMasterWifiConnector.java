/*
 * Opens a TCP server on a background thread, accepts one device connection and publishes its
 * streams; closeConnect may run on another thread at any moment. The mClosed flag and the object
 * lock close any socket created after a close was requested. The next call on that socket then
 * throws, and the attempt ends in onConnect(false).
 */
package com.fenvotia.protocol.device;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 手机作为主机：在端口上等待设备的 TCP 连接，连上后填好流并报告连接成功
 */
public class DeviceMasterWifiConnector extends DeviceConnector {
    private final int port;
    private ServerSocket mServerSocket;
    private Socket mSocket;
    private volatile boolean mClosed;

    public DeviceMasterWifiConnector(int port, OnDeviceConnectStatusListener listener) {
        super(listener);
        this.port = port;
    }

    @Override
    public void startConnect() {
        mClosed = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ServerSocket serverSocket = new ServerSocket();
                    // Storing and checking under the lock closeConnect holds means either
                    // closeConnect sees this socket or this thread sees mClosed. Without it, a
                    // close racing with creation could leave the port bound.
                    synchronized (DeviceMasterWifiConnector.this) {
                        mServerSocket = serverSocket;
                        if (mClosed) {
                            serverSocket.close();
                        }
                    }
                    mServerSocket.setReuseAddress(true);
                    mServerSocket.bind(new InetSocketAddress(port));
                    // Blocks until a device connects or closeConnect closes the server socket,
                    // which makes accept throw.
                    Socket socket = mServerSocket.accept();
                    synchronized (DeviceMasterWifiConnector.this) {
                        mSocket = socket;
                        if (mClosed) {
                            socket.close();
                        }
                    }
                    mInputStream = mSocket.getInputStream();
                    mOutputStream = mSocket.getOutputStream();
                    // On success onReConnectSuc fires before onConnect(true).
                    onReConnectSuc();
                    onConnect(true);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The exception message is passed on only while the server socket is still
                    // open, so a failure caused by closeConnect yields just onConnect(false).
                    if (mListener != null && mServerSocket != null && !mServerSocket.isClosed()) {
                        mListener.onConnectException(e.getMessage());
                    }
                    onConnect(false);
                }
            }
        }).start();
    }

    @Override
    public synchronized void closeConnect() {
        mClosed = true;
        try {
            if (mSocket != null) {
                mSocket.close();
            }
            if (mServerSocket != null) {
                mServerSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
