/*
 * Converts WGS84 latitude/longitude/height to a coordinate system's plane coordinates and back.
 * Forward runs datumForward (ECEF, shift, target ellipsoid), then the target projection, then
 * gridForward; xyz2Wgs84Blh runs gridInverse, the inverse projection and datumInverse in the
 * reverse order. Every setting comes from the CoordinateSystem passed in, and the class keeps no
 * state.
 */
package com.solravo.rtk.util;

import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.utils.Util;

import app.codec2.CoordinateConverter;
import app.geo2.ProjCoordinate;
import geo.Ellipsoid;
import geo.projection.Projection;

/**
 * WGS84 latitude/longitude/height (degrees, metres) to plane x (north), y (east), z (height) of a
 * coordinate system and back: datum shift (seven or three parameters), projection, then the plane
 * four parameters. The N/E/H corrections apply only to a receiver's original BLH.
 */
public class CoordTransUtil {

    /**
     * WGS84 BLH to plane coordinates, without the N/E/H corrections.
     */
    public static Coordinate wgs84Blh2Xyz(double lat, double lon, double h, CoordinateSystem cs) {
        double[] local = datumForward(lat, lon, h, cs);
        Projection projection = cs.getTargetProjection();
        // Longitude goes in the first slot and latitude in the second, both in radians; the
        // result's northing and easting then feed the grid step.
        ProjCoordinate plane = projection.projectRadians(
                new ProjCoordinate(Math.toRadians(local[1]), Math.toRadians(local[0]), local[2]), new ProjCoordinate());
        double[] xy = gridForward(plane.northing, plane.easting, cs);
        // Height comes from the projected point, which was given the height that datumForward
        // produced.
        return new Coordinate(xy[0], xy[1], plane.height);
    }

    /**
     * A receiver's original BLH to plane coordinates, with the N/E/H corrections added.
     */
    public static Coordinate originalBlh2Xyz(Blh blh, CoordinateSystem cs) {
        Coordinate xyz = wgs84Blh2Xyz(blh.getLatitude(), blh.getLongitude(), blh.getAltitude(), cs);
        // The corrections are plain offsets: x 1000.000 with correctN 0.05 gives 1000.050.
        return new Coordinate(xyz.getX() + cs.correctN, xyz.getY() + cs.correctE, xyz.getZ() + cs.correctH);
    }

    /**
     * Plane coordinates back to WGS84 BLH; null when the point cannot be converted.
     */
    public static Blh xyz2Wgs84Blh(Coordinate xyz, CoordinateSystem cs) {
        try {
            double[] ne = gridInverse(xyz.getX(), xyz.getY(), cs);
            // Easting goes in the first slot, as in the forward call; the inverse result holds
            // latitude in northing and longitude in easting, in radians.
            ProjCoordinate lp = cs.getTargetProjection().inverseProjectRadians(
                    new ProjCoordinate(ne[1], ne[0], xyz.getZ()), new ProjCoordinate());
            double[] wgs = datumInverse(Math.toDegrees(lp.northing), Math.toDegrees(lp.easting), lp.height, cs);
            // A NaN latitude or longitude means the chain failed numerically, so the caller gets
            // null, just as for a thrown exception.
            if (Double.isNaN(wgs[0]) || Double.isNaN(wgs[1])) {
                return null;
            }
            return new Blh(wgs[0], wgs[1], wgs[2]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static double[] datumForward(double lat, double lon, double h, CoordinateSystem cs) {
        // With no datum, the WGS84 values pass straight to the projection, unshifted and on no
        // other ellipsoid.
        if (cs.datum == DatumEnum.NULL) {
            return new double[]{lat, lon, h};
        }
        double[] ecef = toEcef(lat, lon, h, Ellipsoid.WGS84);
        // Goes from the WGS84 ellipsoid to ECEF, shifts in ECEF, then returns to geodetic on the
        // target ellipsoid; datumInverse swaps the two ellipsoids and the direction.
        return toBlh(shift(ecef, cs, 1), cs.getTargetEllipsoid());
    }

    private static double[] datumInverse(double lat, double lon, double h, CoordinateSystem cs) {
        if (cs.datum == DatumEnum.NULL) {
            return new double[]{lat, lon, h};
        }
        double[] ecef = toEcef(lat, lon, h, cs.getTargetEllipsoid());
        return toBlh(shift(ecef, cs, -1), Ellipsoid.WGS84);
    }

    // Bursa-Wolf as CoordinateConverter's; rotations in arc seconds, scale in ppm. THREE uses the
    // shifts only. The inverse (sign -1) is CoordinateConverter's exact inverse.
    private static double[] shift(double[] p, CoordinateSystem cs, int sign) {
        // The signed shifts are used only by the THREE branch; the seven-parameter path passes the
        // raw parameters and lets sign pick transform or inverseTransform.
        double dx = sign * cs.sevenDx, dy = sign * cs.sevenDy, dz = sign * cs.sevenDz;
        if (cs.datum == DatumEnum.THREE) {
            return new double[]{p[0] + dx, p[1] + dy, p[2] + dz};
        }
        double[] params = {cs.sevenDx, cs.sevenDy, cs.sevenDz, cs.sevenRx, cs.sevenRy, cs.sevenRz, cs.sevenPpm};
        Coordinate c = new Coordinate(p[0], p[1], p[2]);
        c = sign > 0 ? CoordinateConverter.transform(c, params) : CoordinateConverter.inverseTransform(c, params);
        return new double[]{c.getX(), c.getY(), c.getZ()};
    }

    private static double[] gridForward(double n, double e, CoordinateSystem cs) {
        if (cs.grid != GridEnum.FOUR_PARA) {
            return new double[]{n, e};
        }
        double rot = Util.dmsDoubleToRadian(cs.fourRot, false);
        // Rotates by rot, scales, then shifts: with rot 0, scale 1, fourDx 100 and n 5000, x is
        // 5100.
        return new double[]{
                cs.fourDx + cs.fourScl * (n * Math.cos(rot) - e * Math.sin(rot)),
                cs.fourDy + cs.fourScl * (n * Math.sin(rot) + e * Math.cos(rot))};
    }

    private static double[] gridInverse(double x, double y, CoordinateSystem cs) {
        if (cs.grid != GridEnum.FOUR_PARA) {
            return new double[]{x, y};
        }
        double rot = Util.dmsDoubleToRadian(cs.fourRot, false);
        // Undoes gridForward in reverse order: it removes the shift, divides out the scale, then
        // rotates by -rot.
        double n = (x - cs.fourDx) / cs.fourScl, e = (y - cs.fourDy) / cs.fourScl;
        return new double[]{
                n * Math.cos(rot) + e * Math.sin(rot),
                -n * Math.sin(rot) + e * Math.cos(rot)};
    }

    private static double[] toEcef(double lat, double lon, double h, Ellipsoid ellipsoid) {
        double b = Math.toRadians(lat), l = Math.toRadians(lon);
        double es = ellipsoid.getEccentricitySquared();
        // n is the prime vertical radius; at b = 0 it equals a, which gives x = a + h at longitude
        // 0.
        double n = ellipsoid.getA() / Math.sqrt(1 - es * Math.sin(b) * Math.sin(b));
        return new double[]{
                (n + h) * Math.cos(b) * Math.cos(l),
                (n + h) * Math.cos(b) * Math.sin(l),
                (n * (1 - es) + h) * Math.sin(b)};
    }

    private static double[] toBlh(double[] p, Ellipsoid ellipsoid) {
        double a = ellipsoid.getA(), es = ellipsoid.getEccentricitySquared();
        double r = Math.hypot(p[0], p[1]);
        double l = Math.atan2(p[1], p[0]);
        double b = Math.atan2(p[2], r * (1 - es));
        double h = 0;
        // Ten fixed rounds refine height and latitude together; there is no convergence test.
        for (int i = 0; i < 10; i++) {
            double n = a / Math.sqrt(1 - es * Math.sin(b) * Math.sin(b));
            h = r / Math.cos(b) - n;
            b = Math.atan2(p[2], r * (1 - es * n / (n + h)));
        }
        return new double[]{Math.toDegrees(b), Math.toDegrees(l), h};
    }
}
