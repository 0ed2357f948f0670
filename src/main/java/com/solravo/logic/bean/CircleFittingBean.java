/*
 * Pairs one measured x, y, z, fixed at construction, with two deviations and a success flag. These
 * start at 0 and false and are filled in later through setters, so a point not yet processed reads
 * as zero deviation and unsuccessful.
 */
package com.solravo.logic.bean;

/**
 * 圆拟合的实测点及其偏差
 */
public class CircleFittingBean {
    private final double x, y, z;
    /**
     * 法向偏差
     */
    private double normalDeviation;
    /**
     * 径向偏差
     */
    private double radialDeviation;
    private boolean success;

    public CircleFittingBean(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double getNormalDeviation() {
        return normalDeviation;
    }

    public void setNormalDeviation(double normalDeviation) {
        this.normalDeviation = normalDeviation;
    }

    public double getRadialDeviation() {
        return radialDeviation;
    }

    public void setRadialDeviation(double radialDeviation) {
        this.radialDeviation = radialDeviation;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
