/*
 * Mutable event carrying one string, set by the constructor and replaceable through the setter;
 * neither rejects null or empty text.
 */
package com.solravo.device.event;

/**
 * cors日志里，最新的gga数据
 */

public class CorsLogGgaStateChangedEvent {

    private String ggaOriginal;

    public CorsLogGgaStateChangedEvent(String ggaOriginal) {
        this.ggaOriginal = ggaOriginal;
    }

    public String getGgaOriginal() {
        return ggaOriginal;
    }

    public void setGgaOriginal(String ggaOriginal) {
        this.ggaOriginal = ggaOriginal;
    }
}
