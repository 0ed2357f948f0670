/*
 * Receives integer status codes, file progress as sizes, and either a parsed ComponentData with
 * its source file or an integer error code.
 */
package com.fenvotia.protocol.device;

import com.fenvotia.parser.ComponentData;

import java.io.File;

/**
 * 设备消息回调：设备状态、文件接收进度、解析后的上传数据与错误码（见 MessageCode）
 */
public interface ZBLRecvDevMsgListener {
    void onDeviceStatus(int code);

    void onFileReceiveStart(String fileName, Integer realFileSize);

    void onFileReceiving(String fileName, Integer currentSize, Integer countSize);

    void onDataSucces(ComponentData data, File file);

    void onDataError(int code);
}
