/*
 * Inherits all frame handling from Bt101FileReceiveProtocol unchanged and reports STANDARD as its
 * protocol type. The constructor hands the streams and shared listeners to the parent. It keeps
 * the data listener, test code and communication-mode flag in final fields of its own.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 标准协议（Wi-Fi 设备）。其帧格式不在本工程中，这里按 Bt101 的帧（长度字段、6 字节名称、类型字节、0xFE 0xFE 帧尾）接收文件
 */
public class StandardFileReceiveProtocol extends Bt101FileReceiveProtocol {
    private final OnDataReceiveListener mDataReceiveListener;
    private final String mTestCode;
    private final boolean mCommMode2;

    public StandardFileReceiveProtocol(InputStream inputStream, OutputStream outputStream, OnFileReceiveListener fileReceiveListener,
                                       OnDataReceiveListener dataReceiveListener, OnDeviceConnectStatusListener deviceConnectListener,
                                       String testCode, boolean commMode2) {
        super(inputStream, outputStream, fileReceiveListener, deviceConnectListener);
        this.mDataReceiveListener = dataReceiveListener;
        this.mTestCode = testCode;
        this.mCommMode2 = commMode2;
    }

    @Override
    public DeviceTransProtocolType getDeviceTransProtocolType() {
        return DeviceTransProtocolType.STANDARD;
    }
}
