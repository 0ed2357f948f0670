/*
 * Serves as the listener a protocol reports to and relays each file event to at most one
 * registered listener. Registering again replaces it; registering null stops all relaying.
 * Subclasses start and stop the actual receiving.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.model.DataJson;

/**
 * 文件接收管理：协议收到的文件事件经由本对象转给注册的监听者
 */
public abstract class FileReceiveManager implements OnFileReceiveListener {
    private OnFileReceiveListener mFileReceiveListener;

    public abstract void startReceive();

    public abstract void stopReceive();

    public void registryFileReceiveListener(OnFileReceiveListener listener) {
        this.mFileReceiveListener = listener;
    }

    @Override
    public void onFileReceiveStart(String fileName, Integer realFileSize) {
        if (mFileReceiveListener != null) {
            mFileReceiveListener.onFileReceiveStart(fileName, realFileSize);
        }
    }

    @Override
    public void onFileReceiving(String fileName, Integer currentSize, Integer countSize) {
        if (mFileReceiveListener != null) {
            mFileReceiveListener.onFileReceiving(fileName, currentSize, countSize);
        }
    }

    @Override
    public boolean onFileReceived(String fileName, byte[] fileData, DataJson json) {
        // With no listener registered this returns false, the same answer as a listener that
        // refuses the file.
        return mFileReceiveListener != null && mFileReceiveListener.onFileReceived(fileName, fileData, json);
    }

    @Override
    public void onFileReceiveError(String fileName, String reason) {
        if (mFileReceiveListener != null) {
            mFileReceiveListener.onFileReceiveError(fileName, reason);
        }
    }
}
