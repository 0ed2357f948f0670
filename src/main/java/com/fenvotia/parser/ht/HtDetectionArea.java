/*
 * Carries the data of one test area of a rebound measurement: the raw rebound readings, the
 * carbonation depths, and slots for averaged, corrected and strength values. HtParser fills only
 * the readings and the carbonation depths; the other fields keep their defaults until a caller
 * sets them.
 */
package com.fenvotia.parser.ht;

import java.io.Serializable;
import java.util.List;

/**
 * 回弹测区的数据
 *
 */
public class HtDetectionArea implements Serializable {
    /**
     * From HtParser this list always has 16 entries in reading order; a reading outside the
     * record's lower or upper limit, or a slot beyond the bytes given for the area, is stored as 0
     * rather than dropped, so positions stay aligned.
     */
    private List<Integer> reboundVals;//回弹原值
    private Float avgReboundVal;//平均回弹值
    private Float angleCorrectVal;//角度修正值
    private Float pouringSideCorrectVal;//浇筑面的修正值
    private Float carbonizeLen;//碳化深度测量值
    private Float strength;//区域砼强度
    /**
     * Primitive doubles, so unlike the boxed fields these read 0.0 rather than null before they
     * are set.
     */
    private double pump;
    private double pumpCorrectVal;//泵送修正值
    /**
     * HtParser stores raw values divided by 100, so a raw 150 becomes 1.5; it puts three here per
     * area and appends a fourth when the record's code is 1100.
     */
    private List<Float> srcCarbonizeLens;
    private Integer coordinateWidth;
    private Integer coordinateHeight;

    private Float coreStrength;
    private Integer nValidFlag;
    private Float aveVel;
    private Float mdyVel;
    private Float correctStrength;

    public List<Integer> getReboundVals() {
        return reboundVals;
    }

    public void setReboundVals(List<Integer> reboundVals) {
        this.reboundVals = reboundVals;
    }

    public Float getAvgReboundVal() {
        return avgReboundVal;
    }

    public void setAvgReboundVal(Float avgReboundVal) {
        this.avgReboundVal = avgReboundVal;
    }

    public Float getAngleCorrectVal() {
        return angleCorrectVal;
    }

    public void setAngleCorrectVal(Float angleCorrectVal) {
        this.angleCorrectVal = angleCorrectVal;
    }

    public Float getPouringSideCorrectVal() {
        return pouringSideCorrectVal;
    }

    public void setPouringSideCorrectVal(Float pouringSideCorrectVal) {
        this.pouringSideCorrectVal = pouringSideCorrectVal;
    }

    public Float getCarbonizeLen() {
        return carbonizeLen;
    }

    public void setCarbonizeLen(Float carbonizeLen) {
        this.carbonizeLen = carbonizeLen;
    }

    public Float getStrength() {
        return strength;
    }

    public void setStrength(Float strength) {
        this.strength = strength;
    }

    public double getPump() {
        return pump;
    }

    public void setPump(double pump) {
        this.pump = pump;
    }

    public double getPumpCorrectVal() {
        return pumpCorrectVal;
    }

    public void setPumpCorrectVal(double pumpCorrectVal) {
        this.pumpCorrectVal = pumpCorrectVal;
    }

    /**
     * Returns the stored list itself, and HtParser relies on this to append the fourth depth after
     * the area has been built.
     */
    public List<Float> getSrcCarbonizeLens() {
        return srcCarbonizeLens;
    }

    public void setSrcCarbonizeLens(List<Float> srcCarbonizeLens) {
        this.srcCarbonizeLens = srcCarbonizeLens;
    }

    public Integer getCoordinateWidth() {
        return coordinateWidth;
    }

    public void setCoordinateWidth(Integer coordinateWidth) {
        this.coordinateWidth = coordinateWidth;
    }

    public Integer getCoordinateHeight() {
        return coordinateHeight;
    }

    public void setCoordinateHeight(Integer coordinateHeight) {
        this.coordinateHeight = coordinateHeight;
    }

    public Float getCoreStrength() {
        return coreStrength;
    }

    public void setCoreStrength(Float coreStrength) {
        this.coreStrength = coreStrength;
    }

    public Integer getnValidFlag() {
        return nValidFlag;
    }

    public void setnValidFlag(Integer nValidFlag) {
        this.nValidFlag = nValidFlag;
    }

    public Float getAveVel() {
        return aveVel;
    }

    public void setAveVel(Float aveVel) {
        this.aveVel = aveVel;
    }

    public Float getMdyVel() {
        return mdyVel;
    }

    public void setMdyVel(Float mdyVel) {
        this.mdyVel = mdyVel;
    }

    public Float getCorrectStrength() {
        return correctStrength;
    }

    public void setCorrectStrength(Float correctStrength) {
        this.correctStrength = correctStrength;
    }
}
