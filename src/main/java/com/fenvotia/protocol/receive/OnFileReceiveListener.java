/*
 * Reports a file's start and size, progress counts, its received bytes with parsed json, and a
 * failure reason.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.model.DataJson;

/**
 * 文件接收回调
 */
public interface OnFileReceiveListener {
    void onFileReceiveStart(String fileName, Integer realFileSize);

    void onFileReceiving(String fileName, Integer currentSize, Integer countSize);

    boolean onFileReceived(String fileName, byte[] fileData, DataJson json);

    void onFileReceiveError(String fileName, String reason);
}
