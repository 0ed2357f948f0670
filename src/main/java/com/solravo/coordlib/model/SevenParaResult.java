package com.solravo.coordlib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fit result of the seven-parameter (Bursa) datum transformation: shifts dx, dy, dz in metres,
 * rotations rx, ry, rz and the scale ppm, as the fit returns them. rmsList starts empty and holds
 * one residual Coordinate per point pair.
 */
public class SevenParaResult implements Serializable {
    private List<Coordinate> rmsList = new ArrayList<>();
    private double dx;
    private double dy;
    private double dz;
    private double rx;
    private double ry;
    private double rz;
    private double ppm;

    public double getDx() {
        return dx;
    }

    public double getDy() {
        return dy;
    }

    public double getDz() {
        return dz;
    }

    public double getPpm() {
        return ppm;
    }

    public List<Coordinate> getRmsList() {
        return rmsList;
    }

    public double getRx() {
        return rx;
    }

    public double getRy() {
        return ry;
    }

    public double getRz() {
        return rz;
    }

    public void setDx(double dx) {
        this.dx = dx;
    }

    public void setDy(double dy) {
        this.dy = dy;
    }

    public void setDz(double dz) {
        this.dz = dz;
    }

    public void setPpm(double ppm) {
        this.ppm = ppm;
    }

    public void setRmsList(List<Coordinate> rmsList) {
        this.rmsList = rmsList;
    }

    public void setRx(double rx) {
        this.rx = rx;
    }

    public void setRy(double ry) {
        this.ry = ry;
    }

    public void setRz(double rz) {
        this.rz = rz;
    }
}
