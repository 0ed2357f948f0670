/*
 * Holds three status strings for a network service: the activation state and the manual and
 * automatic call-back state. Each starts empty. Setters replace a value with no checks, so a null
 * passed in is stored as given.
 */
package com.solravo.rtk.gnss.network;

/**
 * 千寻网络状态
 */
public class Qianxun {
    // 当前激活状态
    private String activationStatus = "";
    // 手动呼救状态信息
    private String manualCallBack = "";
    // 自动呼救状态信息
    private String autoCallBack = "";

    public Qianxun() {

    }

    public String getActivationStatus() {
        return activationStatus;
    }

    public String getAutoCallBack() {
        return autoCallBack;
    }

    public String getManualCallBack() {
        return manualCallBack;
    }

    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setAutoCallBack(String autoCallBack) {
        this.autoCallBack = autoCallBack;
    }

    public void setManualCallBack(String manualCallBack) {
        this.manualCallBack = manualCallBack;
    }
}
