package com.qxwz.sdk.types;

/** Stand-in for the Qianxun RTCM SDK's key type (not on Maven Central). */
public enum KeyType {
    QXWZ_SDK_KEY_TYPE_AK,
    QXWZ_SDK_KEY_TYPE_DSK
}
