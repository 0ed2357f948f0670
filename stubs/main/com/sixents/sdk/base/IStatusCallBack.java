package com.sixents.sdk.base;

/** Stand-in for the Sixents SDK's status callback (not on Maven Central). */
public interface IStatusCallBack {
    void getstatus(int code);
}
