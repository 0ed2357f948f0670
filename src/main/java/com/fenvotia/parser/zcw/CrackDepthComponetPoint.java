/*
 * Holds one measured point of a crack-depth check as text, integer and float fields with a getter
 * and setter for each. Every field is a boxed type, so each reads null until set, and no setter
 * checks its value.
 */
package com.fenvotia.parser.zcw;

public class CrackDepthComponetPoint {
    /*裂缝名*/
    private String cracksName;
    /**
     * CrackDepthArea carries a cracksName and an Integer index of the same types as this point's
     * cracksName and areaIndex.
     */
    private Integer areaIndex;
    /*检测点名称*/
    private String pntNo;
    /*裂缝深度*/
    private Float depath;
    private Float sonicTime;
    /**
     * deleteFlag is an Integer rather than a boolean, so its values are not limited to two here.
     */
    private Integer deleteFlag;
    private Float seamDepth;
    /*首波幅度*/
    private Float fAmp;
    private Integer newDate;

    public String getCracksName() {
        return cracksName;
    }

    public void setCracksName(String cracksName) {
        this.cracksName = cracksName;
    }

    public Integer getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(Integer areaIndex) {
        this.areaIndex = areaIndex;
    }

    public String getPntNo() {
        return pntNo;
    }

    public void setPntNo(String pntNo) {
        this.pntNo = pntNo;
    }

    public Float getDepath() {
        return depath;
    }

    public void setDepath(Float depath) {
        this.depath = depath;
    }

    public Float getSonicTime() {
        return sonicTime;
    }

    public void setSonicTime(Float sonicTime) {
        this.sonicTime = sonicTime;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Float getSeamDepth() {
        return seamDepth;
    }

    public void setSeamDepth(Float seamDepth) {
        this.seamDepth = seamDepth;
    }

    public Float getfAmp() {
        return fAmp;
    }

    public void setfAmp(Float fAmp) {
        this.fAmp = fAmp;
    }

    public Integer getNewDate() {
        return newDate;
    }

    public void setNewDate(Integer newDate) {
        this.newDate = newDate;
    }
}
