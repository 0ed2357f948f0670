/*
 * Holds the values for one crack: its name, a length, whether it runs through, an index and a
 * newDate number. Object fields stay null until set, while acrossCrack defaults to false.
 */
package com.fenvotia.parser.zcw;

public class CrackDepthArea {
    /*裂缝名称*/
    private String cracksName;
    /*泵出的裂缝长度*/
    private Float pumpCrackslength;
    /*是否穿透*/
    private boolean acrossCrack;
    /**
     * newDate is an Integer rather than a date type, and nothing here fixes its encoding.
     */
    private Integer newDate;
    private Integer index;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getCracksName() {
        return cracksName;
    }

    public void setCracksName(String cracksName) {
        this.cracksName = cracksName;
    }

    public Float getPumpCrackslength() {
        return pumpCrackslength;
    }

    public void setPumpCrackslength(Float pumpCrackslength) {
        this.pumpCrackslength = pumpCrackslength;
    }

    public boolean isAcrossCrack() {
        return acrossCrack;
    }

    public void setAcrossCrack(boolean acrossCrack) {
        this.acrossCrack = acrossCrack;
    }

    public Integer getNewDate() {
        return newDate;
    }

    public void setNewDate(Integer newDate) {
        this.newDate = newDate;
    }
}
