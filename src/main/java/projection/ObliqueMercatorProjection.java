/*
 * Hotine oblique Mercator on the unit ellipsoid. init() derives the constants A, B, E, the
 * centre-line angle gamma0, the grid rotation and the offset u_0, and overwrites
 * projectionLongitude while doing so. project maps to skew coordinates u and v, subtracts u_0 and
 * rotates by the grid angle; unproject undoes these steps in reverse. Both constructors set every
 * field before calling init(), so later field changes need init() to run again.
 */
package projection;

import app.geo2.GeoStateException;
import app.geo2.ProjCoordinate;

import geo.Ellipsoid;
import geo.math.ProjectionMath;
import geo.projection.Projection;

/**
 * 斜轴墨卡托投影（Hotine）。两种定义：中心点的方位角 azimuth 与格网旋转角 bearing，或中心线上的两点。
 * 中心点给出时，中央经度由中心点经度与方位角推出，projectionLongitude 随之改变。
 */
public final class ObliqueMercatorProjection extends Projection {
    private static final double TOL = 1e-7;
    private static final double EPS = 1e-10;

    public double azimuth;
    public double bearing;
    public double lonc;
    public double lat1, lon1, lat2, lon2;
    public boolean twoPoint;

    /**
     * Cached by init() and read by project and unproject; ArB and BrA are A/B and its inverse.
     */
    private double A, B, E, ArB, BrA, singam, cosgam, sinrot, cosrot, u_0, v_pole_n, v_pole_s;

    public ObliqueMercatorProjection(Ellipsoid ellipsoid, double lon0, double lat0, double azimuth, double bearing,
                                     double scale, double x0, double y0) {
        setEllipsoid(ellipsoid);
        this.lonc = lon0;
        this.projectionLatitude = lat0;
        this.azimuth = azimuth;
        this.bearing = bearing;
        this.scaleFactor = scale;
        this.falseEasting = x0;
        this.falseNorthing = y0;
        init();
    }

    public ObliqueMercatorProjection(Ellipsoid ellipsoid, double lon0, double lat0, double lat1, double lon1,
                                     double lat2, double lon2, double scale, double x0, double y0) {
        setEllipsoid(ellipsoid);
        this.twoPoint = true;
        this.lonc = lon0;
        this.projectionLatitude = lat0;
        this.lat1 = lat1;
        this.lon1 = lon1;
        this.lat2 = lat2;
        this.lon2 = lon2;
        this.scaleFactor = scale;
        this.falseEasting = x0;
        this.falseNorthing = y0;
        init();
    }

    @Override
    public void init() {
        super.init();
        double phi0 = projectionLatitude;
        if (twoPoint) {
            double con = Math.abs(lat1);
            // Two-point input is rejected with GeoStateException in these cases, each within 1e-7
            // rad: the latitudes coincide, lat1 is near the equator or a pole, or phi0 or lat2 is
            // near a pole.
            if (Math.abs(lat1 - lat2) <= TOL || con <= TOL || Math.abs(con - Math.PI / 2) <= TOL
                    || Math.abs(Math.abs(phi0) - Math.PI / 2) <= TOL || Math.abs(Math.abs(lat2) - Math.PI / 2) <= TOL) {
                throw new GeoStateException("-33");
            }
        }
        double com = Math.sqrt(one_es);
        double D, F;
        if (Math.abs(phi0) > EPS) {
            double sinph0 = Math.sin(phi0);
            double cosph0 = Math.cos(phi0);
            double con = 1. - es * sinph0 * sinph0;
            B = cosph0 * cosph0;
            B = Math.sqrt(1. + es * B * B / one_es);
            A = B * com / con;
            D = B * com / (cosph0 * Math.sqrt(con));
            // D slightly below 1 from rounding would make the square root NaN, so F is clamped to
            // 0. Otherwise F takes the sign of phi0.
            if ((F = D * D - 1.) <= 0.) {
                F = 0.;
            } else {
                F = Math.sqrt(F);
                if (phi0 < 0.) {
                    F = -F;
                }
            }
            E = F += D;
            E *= Math.pow(ProjectionMath.tsfn(phi0, sinph0, e), B);
        } else {
            B = 1. / com;
            A = 1.;
            E = D = F = 1.;
        }
        double gamma0, gamma, alphaC;
        if (!twoPoint) {
            alphaC = azimuth;
            gamma0 = Math.asin(Math.sin(alphaC) / D);
            gamma = bearing;
            // Azimuth form: the centre point's longitude lonc is shifted along the centre line to
            // give the central meridian, and gamma is the given bearing rather than the line's
            // angle.
            projectionLongitude = lonc - Math.asin(.5 * (F - 1. / F) * Math.tan(gamma0)) / B;
        } else {
            double lam1 = lon1;
            double lam2 = lon2;
            double H = Math.pow(ProjectionMath.tsfn(lat1, Math.sin(lat1), e), B);
            double L = Math.pow(ProjectionMath.tsfn(lat2, Math.sin(lat2), e), B);
            F = E / H;
            double p = (L - H) / (L + H);
            double J = E * E;
            J = (J - L * H) / (J + L * H);
            double con = lam1 - lam2;
            // Unwraps lon2 so both points sit on the same side of the antimeridian. For example,
            // lon1 = 3.0 and lon2 = −3.0 give con = 6.0 > π, so lon2 becomes ≈ 3.283.
            if (con < -Math.PI) {
                lam2 -= 2 * Math.PI;
            } else if (con > Math.PI) {
                lam2 += 2 * Math.PI;
            }
            projectionLongitude = normalizeLongitude(.5 * (lam1 + lam2) - Math.atan(J * Math.tan(.5 * B * (lam1 - lam2)) / p) / B);
            gamma0 = Math.atan(2. * Math.sin(B * normalizeLongitude(lam1 - projectionLongitude)) / (F - 1. / F));
            // In the two-point form the grid rotation equals the centre line's azimuth at the
            // centre.
            gamma = alphaC = Math.asin(D * Math.sin(gamma0));
        }
        singam = Math.sin(gamma0);
        cosgam = Math.cos(gamma0);
        sinrot = Math.sin(gamma);
        cosrot = Math.cos(gamma);
        ArB = A / B;
        BrA = 1. / ArB;
        // u_0 is the centre point's distance along the centre line, subtracted in project so the
        // centre maps to u = 0. Its sign follows phi0.
        u_0 = Math.abs(ArB * Math.atan2(Math.sqrt(D * D - 1.), Math.cos(alphaC)));
        if (phi0 < 0.) {
            u_0 = -u_0;
        }
        F = 0.5 * gamma0;
        // v at the north and south poles is precomputed here because tsfn is 0 there, which would
        // make W infinite in project.
        v_pole_n = ArB * Math.log(Math.tan(Math.PI / 4 - F));
        v_pole_s = ArB * Math.log(Math.tan(Math.PI / 4 + F));
    }

    @Override
    public void project(double lam, double phi, ProjCoordinate xy) {
        double u, v;
        if (Math.abs(Math.abs(phi) - Math.PI / 2) > EPS) {
            double W = E / Math.pow(ProjectionMath.tsfn(phi, Math.sin(phi), e), B);
            double temp = 1. / W;
            double S = .5 * (W - temp);
            double T = .5 * (W + temp);
            double V = Math.sin(B * lam);
            double U = (S * singam - V * cosgam) / T;
            // log((1 − U)/(1 + U)) is unbounded when |U| reaches 1, so such points throw
            // GeoStateException.
            if (Math.abs(Math.abs(U) - 1.0) < EPS) {
                throw new GeoStateException("-20");
            }
            v = 0.5 * ArB * Math.log((1. - U) / (1. + U));
            temp = Math.cos(B * lam);
            // When cos(B·lam) is near zero, the atan2 form is replaced by u = A·lam.
            if (Math.abs(temp) < TOL) {
                u = A * lam;
            } else {
                u = ArB * Math.atan2((S * cosgam + V * singam), temp);
            }
        } else {
            v = phi > 0 ? v_pole_n : v_pole_s;
            u = ArB * phi;
        }
        u -= u_0;
        xy.easting = v * cosrot + u * sinrot;
        xy.northing = u * cosrot - v * sinrot;
    }

    @Override
    public void unproject(double x, double y, ProjCoordinate lp) {
        double v = x * cosrot - y * sinrot;
        double u = y * cosrot + x * sinrot + u_0;
        double Qp = Math.exp(-BrA * v);
        double Sp = .5 * (Qp - 1. / Qp);
        double Tp = .5 * (Qp + 1. / Qp);
        double Vp = Math.sin(BrA * u);
        double Up = (Vp * cosgam + Sp * singam) / Tp;
        // |Up| near 1 means a pole: the latitude is ±π/2 by the sign of Up, and the longitude
        // difference is 0.
        if (Math.abs(Math.abs(Up) - 1.) < EPS) {
            lp.easting = 0.;
            lp.northing = Up < 0. ? -Math.PI / 2 : Math.PI / 2;
        } else {
            lp.northing = ProjectionMath.phi2(Math.pow(E / Math.sqrt((1. + Up) / (1. - Up)), 1. / B), e);
            lp.easting = -Math.atan2((Sp * cosgam - Vp * singam), Math.cos(BrA * u)) / B;
        }
    }

    @Override
    public String toString() {
        return "Oblique Mercator";
    }
}
