package com.qxwz.sdk.core;

import java.util.List;

/** Stand-in for the Qianxun RTCM SDK's callback (not on Maven Central). */
public interface IRtcmSDKCallback {
    void onData(int type, byte[] bytes);

    void onAuth(int code, List<CapInfo> caps);

    void onStart(int code, int capId);

    void onStatus(int code);
}
