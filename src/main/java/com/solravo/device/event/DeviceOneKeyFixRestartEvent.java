/*
 * Mutable event carrying two values, a boolean telling whether a service should be started and a
 * text message. The constructor sets both, and either can be replaced later through its setter;
 * null messages are not rejected.
 */
package com.solravo.device.event;

/**
 * 一键修复重启事件
 */

public class DeviceOneKeyFixRestartEvent {

    /**
     * 是否启动服务
     */
    private boolean startService;

    /**
     * 事件文字消息
     */
    private String eventMsg;

    public DeviceOneKeyFixRestartEvent(boolean startService, String eventMsg) {
        this.startService = startService;
        this.eventMsg = eventMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public boolean isStartService() {
        return startService;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public void setStartService(boolean startService) {
        this.startService = startService;
    }
}
