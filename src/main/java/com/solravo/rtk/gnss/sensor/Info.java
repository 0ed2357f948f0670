/*
 * Records a tilt sensor's identity: model, hardware, BIOS and firmware versions, and magnetometer
 * chip. Every field starts as an empty string rather than null, so readers get an empty string
 * until a setter runs.
 */
package com.solravo.rtk.gnss.sensor;

/**
 * 倾斜传感器信息
 */

public class Info {
    // 传感器型号
    private String model = "";
    // 硬件版本
    private String hardwareVer = "";
    // BIOS 版本
    private String biosVer = "";
    // 固件版本
    private String firmwareVer = "";
    // 磁力计芯片
    private String magChip = "";

    public Info() {

    }

    public String getBiosVer() {
        return biosVer;
    }

    public String getFirmwareVer() {
        return firmwareVer;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public String getMagChip() {
        return magChip;
    }

    public String getModel() {
        return model;
    }

    public void setBiosVer(String biosVer) {
        this.biosVer = biosVer;
    }

    public void setFirmwareVer(String firmwareVer) {
        this.firmwareVer = firmwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    /**
     * Stores the value as given, so a call with null replaces the empty default with null.
     */
    public void setMagChip(String magChip) {
        this.magChip = magChip;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
