/*
 * Mutable point holding three coordinates and an integer index, readable through public fields or
 * final getters.
 */
package app.geo;

public final class GeoPoint {

    public double x;

    public double y;

    public double z;

    public int index;

    public final int getIndex() {
        return index;
    }

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }

    public final double getZ() {
        return z;
    }
}
