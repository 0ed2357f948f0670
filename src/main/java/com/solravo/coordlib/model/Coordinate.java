package com.solravo.coordlib.model;

import java.io.Serializable;

/**
 * A plane or local coordinate: x (northing), y (easting), z (height) and an optional point name.
 * All values start at 0 and the name at null.
 */
public class Coordinate implements Serializable {
    private String name;
    private double x;
    private double y;
    private double z;

    public Coordinate() {
    }

    public Coordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Coordinate(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Coordinate(String name, double x, double y, double z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String getName() {
        return name;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    @Override
    public String toString() {
        return "Coordinate{name=" + name + ", x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
