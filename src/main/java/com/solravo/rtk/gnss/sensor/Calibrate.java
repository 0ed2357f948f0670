/*
 * Groups the text reported for tilt sensor calibration: a prompt, a level, debug output, and
 * position and horizontal accuracy thresholds. All five are kept as strings that start empty, so
 * nothing here parses or range-checks the thresholds.
 */
package com.solravo.rtk.gnss.sensor;

/**
 * 倾斜传感器校准信息
 */

public class Calibrate {
    // 校准提示信息
    private String info = "";
    // 校准等级
    private String level = "";
    // 调试信息
    private String debug = "";
    // 位置阈值
    private String posThreshold = "";
    // 水平精度阈值
    private String hrmsThreshold = "";

    public Calibrate() {

    }

    public String getDebug() {
        return debug;
    }

    public String getHrmsThreshold() {
        return hrmsThreshold;
    }

    public String getInfo() {
        return info;
    }

    public String getLevel() {
        return level;
    }

    public String getPosThreshold() {
        return posThreshold;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public void setHrmsThreshold(String hrmsThreshold) {
        this.hrmsThreshold = hrmsThreshold;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * The threshold is stored as text exactly as given, and an empty string is the unset state.
     */
    public void setPosThreshold(String posThreshold) {
        this.posThreshold = posThreshold;
    }
}
