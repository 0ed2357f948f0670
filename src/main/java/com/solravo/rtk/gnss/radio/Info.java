/*
 * Carries a radio's model, serial and hardware version as plain strings that start empty. Setters
 * store values unchanged, including null, and getters return them exactly as stored.
 */
package com.solravo.rtk.gnss.radio;

/**
 * 电台信息
 */

public class Info {
    // 型号
    private String model = "";
    // 序号
    private String serial = "";
    // 硬件版本
    private String hardwareVer = "";

    public Info() {

    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public String getModel() {
        return model;
    }

    public String getSerial() {
        return serial;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
