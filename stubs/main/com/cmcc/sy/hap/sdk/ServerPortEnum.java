package com.cmcc.sy.hap.sdk;

/** Stand-in for the China Mobile positioning SDK's ServerPortEnum (a JNI library, not on Maven Central). */
public enum ServerPortEnum {
    CMCC_PORT_A, CMCC_PORT_B, CMCC_PORT_C, CMCC_PORT_D
}
