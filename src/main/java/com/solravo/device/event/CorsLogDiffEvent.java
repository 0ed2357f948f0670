/*
 * Mutable event holding one int count, given to the constructor and replaceable through the
 * setter; nothing here limits its range or sign.
 */
package com.solravo.device.event;

/**
 * cors日志一段时间内新增RTCM个数事件
 */

public class CorsLogDiffEvent {
    /**
     * RTCM新增总数
     */
    private int rtcmMessageNumber;

    public CorsLogDiffEvent(int rtcmMessageNumber) {
        this.rtcmMessageNumber = rtcmMessageNumber;
    }

    public int getRtcmMessageNumber() {
        return rtcmMessageNumber;
    }

    public void setRtcmMessageNumber(int rtcmMessageNumber) {
        this.rtcmMessageNumber = rtcmMessageNumber;
    }
}
