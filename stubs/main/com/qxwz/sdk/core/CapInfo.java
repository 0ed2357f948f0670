package com.qxwz.sdk.core;

/** Stand-in for the Qianxun RTCM SDK's capability record (not on Maven Central). */
public class CapInfo {
    private final int capId;

    public CapInfo(int capId) {
        this.capId = capId;
    }

    public int getCapId() {
        return capId;
    }

    @Override
    public String toString() {
        return "CapInfo{capId=" + capId + "}";
    }
}
