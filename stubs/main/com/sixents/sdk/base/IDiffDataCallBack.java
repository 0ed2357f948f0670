package com.sixents.sdk.base;

/** Stand-in for the Sixents SDK's correction-data callback (not on Maven Central). */
public interface IDiffDataCallBack {
    void diffdata(byte[] data, int len);
}
