/*
 * Callbacks for connection outcome, connection errors, reconnection, login and heartbeat.
 */
package com.fenvotia.protocol.device;

/**
 * 设备连接状态回调
 */
public interface OnDeviceConnectStatusListener {
    void onConnect(boolean isSuc);

    void onConnectException(String e);

    void onReConnectSuc();

    void onLogin();

    void onHeartBeat();
}
