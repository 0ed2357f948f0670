/*
 * Gauss-Krüger / transverse Mercator on the unit ellipsoid, used through the base class's
 * projectRadians and inverseProjectRadians. initialize() copies the radian fields centralMeridian
 * and latitudeOfOrigin into the base fields, then runs init() to cache the series coefficients,
 * the origin's meridian distance ml0 and the second eccentricity squared esp. project and
 * unproject read those caches, so any field change needs initialize() before the next conversion.
 * zone only affects the name returned by toString.
 */
package geo.projection;

import app.geo2.ProjCoordinate;

import geo.Ellipsoid;
import geo.math.ProjectionMath;

/**
 * 高斯-克吕格 / 横轴墨卡托投影（UTM 同此，只是参数固定）。
 * centralMeridian、latitudeOfOrigin 为弧度；修改字段后调用 initialize() 生效。
 */
public final class CoordTransform extends Projection {
    private static final double FC1 = 1.;
    private static final double FC2 = .5;
    private static final double FC3 = .16666666666666666666;
    private static final double FC4 = .08333333333333333333;
    private static final double FC5 = .05;
    private static final double FC6 = .03333333333333333333;
    private static final double FC7 = .02380952380952380952;
    private static final double FC8 = .01785714285714285714;

    public int zone;
    public double centralMeridian;
    public double latitudeOfOrigin;
    public double[] coefficients;
    public double esp;
    public double ml0;

    public CoordTransform() {
    }

    public CoordTransform(Ellipsoid ellipsoid, double lon0, double lat0, double scale, double x0, double y0) {
        // The ellipsoid is set first so that base init() sees a nonzero a and keeps these
        // constants.
        setEllipsoid(ellipsoid);
        this.centralMeridian = lon0;
        this.latitudeOfOrigin = lat0;
        this.scaleFactor = scale;
        this.falseEasting = x0;
        this.falseNorthing = y0;
        initialize();
    }

    public void initialize() {
        projectionLongitude = centralMeridian;
        projectionLatitude = latitudeOfOrigin;
        init();
    }

    @Override
    public void init() {
        super.init();
        // The caches are filled only for an ellipsoid. The spherical formulas use none of them, so
        // on a sphere they keep their defaults.
        if (!spherical) {
            coefficients = ProjectionMath.buildCoefficients(es);
            // ml0 is subtracted from every northing, so the latitude of origin maps to northing 0
            // before falseNorthing is added.
            ml0 = ProjectionMath.meridianDistance(projectionLatitude, Math.sin(projectionLatitude),
                    Math.cos(projectionLatitude), coefficients);
            esp = es / (1. - es);
        }
    }

    /**
     * 中央子午线，单位为度。
     */
    public double getCentralMeridian() {
        return Math.toDegrees(centralMeridian);
    }

    /**
     * 经度（弧度）所在的 6 度带 UTM 带号，1..60。
     */
    public static int utmZoneFromLongitude(double longitude) {
        // Example: 117° E is 2.042 rad, (2.042 + π)·30/π = 49.5, floor gives 49, plus 1 gives zone
        // 50. A longitude of exactly π yields 61 and is clamped to 60. NaN or infinite input
        // throws from normalizeLongitude.
        int zone = (int) Math.floor((Projection.normalizeLongitude(longitude) + Math.PI) * 30.0 / Math.PI) + 1;
        if (zone < 1) {
            zone = 1;
        } else if (zone > 60) {
            zone = 60;
        }
        return zone;
    }

    @Override
    public void project(double lam, double phi, ProjCoordinate xy) {
        double sinphi = Math.sin(phi);
        double cosphi = Math.cos(phi);
        if (spherical) {
            double b = cosphi * Math.sin(lam);
            xy.easting = 0.5 * Math.log((1. + b) / (1. - b));
            xy.northing = Math.atan2(Math.tan(phi), Math.cos(lam)) - projectionLatitude;
            return;
        }
        // t is tan²φ. At the poles cosφ is near zero, so t is forced to 0 rather than dividing by
        // it.
        double t = Math.abs(cosphi) > 1e-10 ? sinphi / cosphi : 0.;
        t *= t;
        double al = cosphi * lam;
        double als = al * al;
        // al becomes N·cosφ·lam on the unit axis, the base term of both series in powers of als.
        al /= Math.sqrt(1. - es * sinphi * sinphi);
        double n = esp * cosphi * cosphi;
        xy.easting = al * (FC1 + FC3 * als * (1. - t + n + FC5 * als * (5. + t * (t - 18.) + n * (14. - 58. * t)
                + FC7 * als * (61. + t * (t * (179. - t) - 479.)))));
        xy.northing = ProjectionMath.meridianDistance(phi, sinphi, cosphi, coefficients) - ml0
                + sinphi * al * lam * FC2 * (1. + FC4 * als * (5. - t + n * (9. + 4. * n)
                + FC6 * als * (61. + t * (t - 58.) + n * (270. - 330 * t)
                + FC8 * als * (1385. + t * (t * (543. - t) - 3111.)))));
    }

    @Override
    public void unproject(double x, double y, ProjCoordinate lp) {
        if (spherical) {
            double h = Math.exp(x);
            double g = .5 * (h - 1. / h);
            double d = Math.cos(projectionLatitude + y);
            lp.northing = Math.asin(Math.sqrt((1. - d * d) / (1. + g * g)));
            if (projectionLatitude + y < 0) {
                lp.northing = -lp.northing;
            }
            lp.easting = (g != 0 || d != 0) ? Math.atan2(g, d) : 0.;
            return;
        }
        // The footpoint latitude is the one whose meridian distance equals ml0 + y.
        lp.northing = ProjectionMath.inverseSeries(coefficients, ml0 + y, es);
        // Past a pole the latitude is clamped to ±π/2 by the sign of y, and the longitude
        // difference is set to 0.
        if (Math.abs(lp.northing) >= Math.PI / 2) {
            lp.northing = y < 0. ? -Math.PI / 2 : Math.PI / 2;
            lp.easting = 0.;
        } else {
            double sinphi = Math.sin(lp.northing);
            double cosphi = Math.cos(lp.northing);
            double t = Math.abs(cosphi) > 1e-10 ? sinphi / cosphi : 0.;
            double n = esp * cosphi * cosphi;
            double con = 1. - es * sinphi * sinphi;
            double d = x * Math.sqrt(con);
            con *= t;
            t *= t;
            double ds = d * d;
            lp.northing -= (con * ds / (1. - es)) * FC2 * (1. - ds * FC4 * (5. + t * (3. - 9. * n) + n * (1. - 4 * n)
                    - ds * FC6 * (61. + t * (90. - 252. * n + 45. * t) + 46. * n
                    - ds * FC8 * (1385. + t * (3633. + t * (4095. + 1574. * t))))));
            // The result is a longitude difference from the central meridian;
            // inverseProjectRadians adds the meridian back and wraps it.
            lp.easting = d * (FC1 - ds * FC3 * (1. + 2. * t + n - ds * FC5 * (5. + t * (28. + 24. * t + 8. * n) + 6. * n
                    - ds * FC7 * (61. + t * (662. + t * (1320. + 720. * t)))))) / cosphi;
        }
    }

    @Override
    public String toString() {
        return zone > 0 ? "UTM" : "Transverse Mercator";
    }
}
