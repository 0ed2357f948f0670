/*
 * Carries the outcome of a four-parameter fit: offsets dx and dy, a rotation, a scale and a list
 * of Coordinate values. It is Serializable with plain getters and setters; the list starts empty,
 * getRmsList returns it directly, and setRmsList replaces it with the caller's list.
 */
package com.solravo.coordlib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FourParaResult implements Serializable {
    private List<Coordinate> rmsList = new ArrayList<>();
    private double scale;
    private double dx;
    private double dy;
    private double rotate;

    public double getDx() {
        return dx;
    }

    public double getDy() {
        return dy;
    }

    public List<Coordinate> getRmsList() {
        return rmsList;
    }

    public double getRotate() {
        return rotate;
    }

    public double getScale() {
        return scale;
    }

    public void setDx(double dx) {
        this.dx = dx;
    }

    public void setDy(double dy) {
        this.dy = dy;
    }

    public void setRmsList(List<Coordinate> rmsList) {
        this.rmsList = rmsList;
    }

    public void setRotate(double rotate) {
        this.rotate = rotate;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }
}
