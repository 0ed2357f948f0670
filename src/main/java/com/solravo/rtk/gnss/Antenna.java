/*
 * Holds an antenna's type string and four double values h, r, hL1 and hL2 as plain properties; the
 * doubles start at 0.0, the type starts as an empty string, and the setters store any value
 * unchecked.
 */
package com.solravo.rtk.gnss;

public class Antenna {
    private String type = "";
    private double h;
    private double r;
    private double hL1;
    private double hL2;

    public double getH() {
        return h;
    }

    public double getHL1() {
        return hL1;
    }

    public double getHL2() {
        return hL2;
    }

    public double getR() {
        return r;
    }

    public String getType() {
        return type;
    }

    public void setH(double h) {
        this.h = h;
    }

    public void setHL1(double hL1) {
        this.hL1 = hL1;
    }

    public void setHL2(double hL2) {
        this.hL2 = hL2;
    }

    public void setR(double r) {
        this.r = r;
    }

    public void setType(String type) {
        this.type = type;
    }
}
