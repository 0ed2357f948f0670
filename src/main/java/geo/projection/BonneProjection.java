/*
 * Implements the Bonne projection for a sphere or an ellipsoid, with the standard parallel taken
 * from projectionLatitude. init derives the constants that project and unproject read. The
 * spherical path uses rho0 and stdParallel, and the ellipsoidal path uses m0, m1 and the
 * meridian-distance coefficients. init must therefore run after the ellipsoid and latitude are
 * set, as the constructor does.
 */
package geo.projection;

import app.geo2.GeoStateException;
import app.geo2.ProjCoordinate;

import geo.Ellipsoid;
import geo.math.ProjectionMath;

/**
 * Bonne
 *
 */
public final class BonneProjection extends Projection {
    public double[] coefficients;
    public double stdParallel;
    public double rho0;
    public double m0;
    public double m1;

    public BonneProjection(Ellipsoid ellipsoid,double lon0, double lat, double scale, double x0, double y0) {
        setEllipsoid(ellipsoid);
        this.projectionLongitude=lon0;
        this.projectionLatitude=lat;
        this.scaleFactor=scale;
        falseEasting=x0;
        falseNorthing=y0;
        init();
    }

    @Override
    public final void init() {
        super.init();
        stdParallel = projectionLatitude;
        if (Math.abs(stdParallel) < 1e-10) {
            // A zero standard parallel is rejected because both paths divide by its tangent or
            // sine.
            throw new GeoStateException("-23");
        }
        if (!spherical) {
            coefficients = ProjectionMath.buildCoefficients(es);
            // m0 briefly holds sin φ1 so it can feed meridianDistance, then is replaced by cos φ1
            // / (sqrt(1 − es·sin²φ1)·sin φ1); reordering these lines would pass the wrong value.
            m0 = Math.sin(stdParallel);
            double cos = Math.cos(stdParallel);
            m1 = ProjectionMath.meridianDistance(stdParallel, m0, cos, coefficients);
            m0 = cos / (Math.sqrt(1. - es * m0 * m0) * m0);
        } else {
            // rho0 is cot φ1, forced to 0 near either pole; for φ1 = π/4 it is 1.
            rho0 = Math.abs(stdParallel) + 1e-10 >= Math.PI / 2 ? 0.0 : 1.0 / Math.tan(stdParallel);
        }
    }

    @Override
    public final void project(double lam, double phi, ProjCoordinate xy) {
        if (spherical) {
            // northing first holds the arc radius rho, and phi is then reused for the angle along
            // the arc. Example with φ1 = π/4: lam = 0 and phi = π/4 give rho = 1 and angle 0, so
            // easting is 0 and northing is 1 − 1 = 0.
            xy.northing = rho0 + stdParallel - phi;
            if (Math.abs(xy.northing) > 1e-10) {
                phi = Math.cos(phi) * lam / xy.northing;
                xy.easting = Math.sin(phi) * xy.northing;
                xy.northing = rho0 - Math.cos(phi) * xy.northing;
            } else {
                // A zero radius collapses to (0, 0) instead of dividing by zero.
                xy.easting = xy.northing = 0.0;
            }
        } else {
            double rh = m0 + m1;
            double sinPhi = Math.sin(phi);
            double cosPhi = Math.cos(phi);
            rh -= ProjectionMath.meridianDistance(phi, sinPhi, cosPhi, coefficients);
            lam = cosPhi * lam / (Math.sqrt(1. - es * sinPhi * sinPhi) * rh);
            xy.easting = Math.sin(lam) * rh;
            xy.northing = m0 - Math.cos(lam) * rh;
        }
    }

    @Override
    public final void unproject(double x, double y, ProjCoordinate lp) {
        if (spherical) {
            double theta;
            lp.northing = rho0 - y;
            double rh = Math.sqrt(x * x + lp.northing * lp.northing);
            lp.northing = rho0 + stdParallel - rh;
            if (Math.abs(lp.northing) > Math.PI / 2) {
                // Latitudes beyond ±π/2 have no inverse here and raise GeoStateException.
                throw new GeoStateException("");
            }
            if (Math.abs(Math.abs(lp.northing) - Math.PI / 2) <= 1e-10) {
                lp.easting = 0.;
            } else {
                theta = Math.atan2(x, rho0 - y);
                lp.easting = theta * rh / Math.cos(lp.northing);
            }
        } else {
            double azi;
            lp.northing = m0 - y;
            double rh = Math.sqrt(x * x + lp.northing * lp.northing);
            lp.northing = m0 + m1 - rh;
            // The arc distance is turned back into a latitude through the inverse
            // meridian-distance series.
            lp.northing = ProjectionMath.inverseSeries(coefficients,lp.northing,es);
            if (Math.abs(lp.northing) < Math.PI / 2) {
                double sinPhi = Math.sin(lp.northing);
                azi = Math.atan2(x, m0 - y) * rh;
                lp.easting = Math.sqrt(1. - es * sinPhi * sinPhi) * azi / Math.cos(lp.northing);
            } else if ((Math.abs(lp.northing) - Math.PI / 2) <= 1e-10) {
                lp.easting = 0.;
            } else {
                throw new GeoStateException("");
            }
        }
    }

    @Override
    public final String toString() {
        return "Bonne";
    }


}
