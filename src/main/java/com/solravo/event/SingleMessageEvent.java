/*
 * Carries one message string, set at construction and exposed only through a getter.
 */
package com.solravo.event;

/**
 * 单条消息事件
 */

public class SingleMessageEvent {
    private String message;

    public SingleMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
