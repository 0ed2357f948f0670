package com.cmcc.sy.hap.sdk;

/** Stand-in for the China Mobile positioning SDK's SourceNodeEnum (a JNI library, not on Maven Central). */
public enum SourceNodeEnum {
    NODE11
}
