package com.cmcc.sy.hap.sdk;

/** Stand-in for the China Mobile positioning SDK's SdkLogType (a JNI library, not on Maven Central). */
public enum SdkLogType {
    DEBUG, INFO, ERROR
}
