package com.cmcc.sy.hap.sdk;

/** Stand-in for the China Mobile positioning SDK's callback (a JNI library, not on Maven Central). */
public interface ICallback {
    void rtcmConsumer(byte[] data, Integer id, Integer status);
}
