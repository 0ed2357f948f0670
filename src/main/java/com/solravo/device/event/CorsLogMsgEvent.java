/*
 * Carries a single log message string, set only at construction.
 */
package com.solravo.device.event;

/**
 * cors日志消息事件
 */

public class CorsLogMsgEvent {
    private String msg;

    public CorsLogMsgEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
