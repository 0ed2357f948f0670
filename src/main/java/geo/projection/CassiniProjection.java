/*
 * Implements the Cassini projection. The spherical path uses closed trigonometric formulas. The
 * ellipsoidal path evaluates truncated series around the meridian distance from the origin
 * latitude, which init stores in m0. Intermediate values go through public instance fields, and
 * every project and unproject call overwrites them.
 */
package geo.projection;

import app.geo2.ProjCoordinate;

import geo.Ellipsoid;
import geo.math.ProjectionMath;

/**
 * Cassini投影
 *
 */
public final class CassiniProjection extends Projection {
    public CassiniProjection(Ellipsoid ellipsoid, double lon0, double lat, double scale, double x0, double y0) {
        setEllipsoid(ellipsoid);
        this.projectionLongitude=lon0;
        this.projectionLatitude=lat;
        this.scaleFactor=scale;
        falseEasting=x0;
        falseNorthing=y0;
        init();
    }

    public double[] coefficients;
   public double m0;
   public double nu;
   public double cosLat;
   public double sinLat;
   public double tanLat;
   public double tan2;
   public double lambda;

    @Override
    public final void init() {
        super.init();
        if (!spherical) {
            coefficients = ProjectionMath.buildCoefficients(es);
            // m0 is computed only for an ellipsoid; the spherical formulas subtract
            // projectionLatitude directly.
            m0 = ProjectionMath.meridianDistance(projectionLatitude, Math.sin(projectionLatitude), Math.cos(projectionLatitude), this.coefficients);
        }
    }

    @Override
    public final void project(double lam, double phi, ProjCoordinate xy) {
        if (spherical) {
            double cos = Math.cos(phi);
            xy.easting = Math.asin(Math.sin(lam) * cos);
            xy.northing = Math.atan2(Math.tan(phi), Math.cos(lam)) - projectionLatitude;
        } else {
            sinLat = Math.sin(phi);
            cosLat = Math.cos(phi);
            xy.northing = ProjectionMath.meridianDistance(phi, sinLat, cosLat, coefficients);
            // sinLat is reused for the prime-vertical radius 1/sqrt(1 − es·sin²φ), and cosLat
            // below becomes es·cos²φ/(1 − es).
            sinLat = 1. / Math.sqrt(1. - es * sinLat * sinLat);
            tanLat = Math.tan(phi);
            tan2 = tanLat * tanLat;
            double lamCos = lam * cosLat;
            cosLat = es * cosLat / (1. - es) * cosLat;
            double lamCos2 = lamCos * lamCos;
            // .008333… and .041666… are 1/120 and 1/24, the coefficients of the higher series
            // terms in lam·cos φ.
            xy.easting = ( 1. / 6. - ( 8. - tan2 + 8. * cosLat) * lamCos2 * .008333333333333333) * (lamCos2 * tan2);
            xy.easting = (1. - xy.easting) * (lamCos * sinLat);
            xy.northing -= m0 - ( ( 5. - tan2 + 6. * cosLat ) * lamCos2 * .041666666666666664 + .5 ) * (sinLat * tanLat * lamCos2);
        }
    }

    @Override
    public final void unproject(double x, double y, ProjCoordinate lp) {
        if (spherical) {
            lambda = y + projectionLatitude;
            double sin = Math.sin(lambda);
            lp.northing = Math.asin(Math.cos(x) * sin);
            lp.easting = Math.atan2(Math.tan(x), Math.cos(lambda));
        } else {
            // 底点纬度
            double footLat = ProjectionMath.inverseSeries(coefficients, m0 + y, es);
            tanLat = Math.tan(footLat);
            tan2 = tanLat * tanLat;
            sinLat = Math.sin(footLat);
            // nu first holds 1/(1 − es·sin²φ). sinLat becomes its square root, the prime-vertical
            // radius, and nu then becomes the meridian radius (1 − es)/(1 − es·sin²φ)^1.5.
            nu = 1. / (1. - es * sinLat * sinLat);
            sinLat = Math.sqrt(nu);
            nu *= (1. - es) * sinLat;
            // lambda is x divided by the prime-vertical radius, and x is reused for the square of
            // lambda in the series below.
            lambda = x / sinLat;
            x = lambda * lambda;
            double tanTerm = (1. + 3. * tan2) * x;
            lp.northing = footLat - sinLat * tanLat / nu * x * (.5 - .041666666666666664 * tanTerm);
            lp.easting = ((tanTerm * .06666666666666667 - .3333333333333333) * (tan2 * x) + 1.) * lambda
                    / Math.cos(footLat);
        }
    }

    @Override
    public final String toString() { return "Cassini"; }

}
