/*
 * Carries storage information as ten string fields: free and total space overall, for internal
 * storage and for an SD card, plus type, preferred, SD priority and SD inserted values. Each
 * starts as an empty string, and the getters and setters only read and write them.
 */
package com.solravo.rtk.gnss;

public class Disk {

    /**
     * All values are strings, so sizes are not parsed or compared here; a caller needing numbers
     * must parse them and handle the empty start value.
     */
    private String type = "";
    private String prefered = "";
    private String freeSpace = "";
    private String totalSpace = "";
    private String sdPriority = "";
    private String sdInserted = "";
    private String intFreeSpace = "";
    private String intTotalSpace = "";
    private String sdFreeSpace = "";
    private String sdTotalSpace = "";

    public String getFreeSpace() {
        return freeSpace;
    }

    public String getIntFreeSpace() {
        return intFreeSpace;
    }

    public String getIntTotalSpace() {
        return intTotalSpace;
    }

    public String getPrefered() {
        return prefered;
    }

    public String getSdFreeSpace() {
        return sdFreeSpace;
    }

    public String getSdInserted() {
        return sdInserted;
    }

    public String getSdPriority() {
        return sdPriority;
    }

    public String getSdTotalSpace() {
        return sdTotalSpace;
    }

    public String getTotalSpace() {
        return totalSpace;
    }

    public String getType() {
        return type;
    }

    public void setFreeSpace(String freeSpace) {
        this.freeSpace = freeSpace;
    }

    public void setIntFreeSpace(String intFreeSpace) {
        this.intFreeSpace = intFreeSpace;
    }

    public void setIntTotalSpace(String intTotalSpace) {
        this.intTotalSpace = intTotalSpace;
    }

    /**
     * The spelling prefered is shared by the field, getter and setter, so renaming it changes
     * every caller.
     */
    public void setPrefered(String prefered) {
        this.prefered = prefered;
    }

    public void setSdFreeSpace(String sdFreeSpace) {
        this.sdFreeSpace = sdFreeSpace;
    }

    public void setSdInserted(String sdInserted) {
        this.sdInserted = sdInserted;
    }

    public void setSdPriority(String sdPriority) {
        this.sdPriority = sdPriority;
    }

    public void setSdTotalSpace(String sdTotalSpace) {
        this.sdTotalSpace = sdTotalSpace;
    }

    public void setTotalSpace(String totalSpace) {
        this.totalSpace = totalSpace;
    }

    public void setType(String type) {
        this.type = type;
    }
}
