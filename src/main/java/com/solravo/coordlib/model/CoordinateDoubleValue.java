/*
 * Wraps either a Coordinate or one double: each axis accessor returns that coordinate's component
 * when a coordinate was given, and otherwise returns the same fixed value for x, y and z.
 */
package com.solravo.coordlib.model;

public class CoordinateDoubleValue {
    private final Coordinate coordinate;
    private final double value;

    public CoordinateDoubleValue(Coordinate coordinate, double value) {
        this.coordinate = coordinate;
        this.value = value;
    }

    public double x(){
        return coordinate == null ? value : coordinate.getX();
    }

    public double y(){
        return coordinate == null ? value : coordinate.getY();
    }

    public double z(){
        return coordinate == null ? value : coordinate.getZ();
    }
}
