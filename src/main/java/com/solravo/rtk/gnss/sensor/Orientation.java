/*
 * Holds accelerometer and magnetometer orientation as two strings, empty until set and stored
 * unchanged by the setters.
 */
package com.solravo.rtk.gnss.sensor;

/**
 * 朝向信息
 */

public class Orientation {
    // 加速度计朝向
    private String acc = "";
    // 磁力计朝向
    private String mag = "";

    public Orientation() {

    }

    public String getAcc() {
        return acc;
    }

    public String getMag() {
        return mag;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public void setMag(String mag) {
        this.mag = mag;
    }
}
