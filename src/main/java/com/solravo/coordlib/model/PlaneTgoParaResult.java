/*
 * Plain serializable holder for a plane transformation result: a base point, scale, rotation and
 * x/y offsets, plus a list of Coordinate values kept under rmsList. Setters fill the fields and
 * getters read them back, with no checks and no derived values.
 */
package com.solravo.coordlib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlaneTgoParaResult implements Serializable {

    public double getBaseX() {
        return baseX;
    }

    public double getBaseY() {
        return baseY;
    }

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

    public void setBaseX(double baseX) {
        this.baseX = baseX;
    }

    public void setBaseY(double baseY) {
        this.baseY = baseY;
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

    private double baseX;
    private double baseY;
    private double scale;
    private double rotate;
    private double dx;
    private double dy;

    /**
     * Starts as an empty list, so getRmsList does not return null unless setRmsList was given
     * null; the setter keeps the given list object itself.
     */
    private List<Coordinate> rmsList = new ArrayList<>();

}
