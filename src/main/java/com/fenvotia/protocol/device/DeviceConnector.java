/*
 * Base for connectors. A subclass opens the link in startConnect, stores the streams in the
 * protected fields, then reports through onConnect and onReConnectSuc. Both forward to the
 * listener and do nothing when it is null. The stream getters return null until a subclass sets
 * them.
 */
package com.fenvotia.protocol.device;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 设备连接的基类：建立连接后填好输入输出流，并把连接结果转给监听者
 */
public abstract class DeviceConnector {
    protected InputStream mInputStream;
    protected OutputStream mOutputStream;
    protected OnDeviceConnectStatusListener mListener;

    public DeviceConnector(OnDeviceConnectStatusListener listener) {
        this.mListener = listener;
    }

    public abstract void startConnect();

    public abstract void closeConnect();

    public InputStream getmInputStream() {
        return mInputStream;
    }

    public OutputStream getmOutputStream() {
        return mOutputStream;
    }

    protected void onConnect(boolean isSuc) {
        if (mListener != null) {
            mListener.onConnect(isSuc);
        }
    }

    protected void onReConnectSuc() {
        if (mListener != null) {
            mListener.onReConnectSuc();
        }
    }
}
