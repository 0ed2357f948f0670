/*
 * Mutable serializable point with public easting, northing and height fields. Equality and hashing
 * use only easting and northing, so two points differing just in height are equal and share a hash
 * code.
 */
package app.geo2;

import java.io.Serializable;
import java.text.DecimalFormat;

public final class ProjCoordinate implements Serializable {
    static {
        new DecimalFormat("0.0###############");
    }

    public double easting;
    public double northing;
    public double height;

    /**
     * Delegates to the int constructor, giving easting and northing zero and NaN height.
     */
    public ProjCoordinate() {
        this(0);
    }

    public ProjCoordinate(double x, double y, double height) {
        this.easting = x;
        this.northing = y;
        this.height = height;
    }

    /**
     * The int argument is not read; every call yields the same zeroed point with NaN height.
     */
    public ProjCoordinate(int i) {
        this.easting = 0.0;
        this.northing = 0.0;
        this.height = Double.NaN;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ProjCoordinate)) {
            return false;
        }
        ProjCoordinate pc = (ProjCoordinate) o;
        // Double.compare, unlike ==, treats NaN as equal to NaN and tells 0.0 from -0.0, matching
        // the doubleToLongBits hashing below.
        if (Double.compare(easting, pc.easting) != 0) {
            return false;
        }
        if (Double.compare(northing, pc.northing) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        long l1 = Double.doubleToLongBits(easting);
        result = 37 * result + (int) (l1 ^ (l1 >>> 32));
        l1 = Double.doubleToLongBits(northing);
        result = 37 * result + (int) (l1 ^ (l1 >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "ProjCoordinate[" + easting + " " + northing
                + " " + height + ']';
    }
}
