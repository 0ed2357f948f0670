/*
 * Holds two Coordinate objects as a mutable pair, built from six numbers, from two existing
 * coordinates, or left as two default-constructed coordinates.
 */
package com.solravo.coordlib.model;

public class CoordinatePair {
    private Coordinate coordinate1 = new Coordinate();
    private Coordinate coordinate2 = new Coordinate();

    public CoordinatePair() {
    }

    public CoordinatePair(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.coordinate1 = new Coordinate(x1, y1, z1);
        this.coordinate2 = new Coordinate(x2, y2, z2);
    }

    /**
     * Keeps the given references as they are, so null arguments make the getters return null.
     */
    public CoordinatePair(Coordinate coordinate1, Coordinate coordinate2) {
        this.coordinate1 = coordinate1;
        this.coordinate2 = coordinate2;
    }

    public Coordinate getCoordinate1() {
        return coordinate1;
    }

    public Coordinate getCoordinate2() {
        return coordinate2;
    }

    public void setCoordinate1(Coordinate coordinate1) {
        this.coordinate1 = coordinate1;
    }

    public void setCoordinate2(Coordinate coordinate2) {
        this.coordinate2 = coordinate2;
    }
}
