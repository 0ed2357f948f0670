/*
 * Adds nothing to the base class: it passes all four constructor arguments through unchanged and
 * leaves getDeviceTransProtocolType and procReceivedBuffer abstract.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 蓝牙文件接收协议（Bt101、Bt201）的共同基类
 */
public abstract class BtFileReceiveProtocol extends BaseFileReceiveProtocol {

    public BtFileReceiveProtocol(InputStream inputStream, OutputStream outputStream, OnFileReceiveListener fileReceiveListener, OnDeviceConnectStatusListener deviceConnectListener) {
        super(inputStream, outputStream, fileReceiveListener, deviceConnectListener);
    }
}
