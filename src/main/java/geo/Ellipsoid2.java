/*
 * Holds an ellipsoid's semi-major axis and squared eccentricity and converts geodetic coordinates
 * to geocentric ones. The conversion works in place: easting, northing and height are overwritten
 * with X, Y and Z, so callers must not expect the input values to survive.
 */
package geo;

import app.geo2.ProjCoordinate;

import java.io.Serializable;

public final class Ellipsoid2 implements Serializable {
    public double a;
    public double eSq;

    // Converts geodetic longitude/latitude/height (radians) in place to geocentric X/Y/Z.
    public final void convertToCartesian(ProjCoordinate coord) {
        double longitude = coord.easting;
        double latitude = coord.northing;
        // A NaN height is treated as zero.
        double height = (!Double.isNaN(coord.height)) ? coord.height : 0.0D;
        // Latitudes past ±π/2 by less than about 0.00157 rad are clamped to the pole, and anything
        // farther out throws.
        if (latitude < -1.5707963267948966 && latitude > -1.5723671231216914) {
            latitude = -1.5707963267948966;
        } else if (latitude > 1.5707963267948966 && latitude < 1.5723671231216914) {
            latitude = 1.5707963267948966;
        } else if (latitude < -1.5707963267948966 || latitude > 1.5707963267948966) {
            throw new IllegalStateException("Latitude is out of range: " + latitude);
        }

        // Longitudes above π are shifted down by 2π, so 4.0 becomes about -2.283; values below -π
        // are left as given.
        if (longitude > StrictMath.PI) longitude -= 6.283185307179586;

        double sinLatitude = Math.sin(latitude);
        double cosLatitude = Math.cos(latitude);
        // N is the prime-vertical radius of curvature; at the equator sin is 0, so N equals a.
        double N = this.a / Math.sqrt(1.0D - this.eSq * (sinLatitude * sinLatitude));
        double N_plus_H = N + height;

        double x = N_plus_H * cosLatitude * Math.cos(longitude);
        double y = N_plus_H * cosLatitude * Math.sin(longitude);
        double z = (N * (1.0D - this.eSq) + height) * sinLatitude;

        coord.easting = x;
        coord.northing = y;
        coord.height = z;
    }

    public Ellipsoid2(double semiMajorAxis, double semiMinorAxis, double eccentricitySquared) {
        this.a = semiMajorAxis;
        this.eSq = eccentricitySquared;
    }
}
