/*
 * Adapts proj4j's Lambert azimuthal equal-area projection. The constructor writes the centre
 * longitude and latitude, scale and false offsets into the inherited fields, then calls initProj()
 * as its final step.
 */
package projection;

import org.locationtech.proj4j.proj.LambertAzimuthalEqualAreaProjection;

import geo.Ellipsoid;

/**
 * 兰勃特方位等积投影
 */
public final class LambertAzimuthalProjection extends Proj4jProjection {
    public LambertAzimuthalProjection(Ellipsoid ellipsoid, double lon0, double lat0, double scale, double x0, double y0) {
        super(ellipsoid, new LambertAzimuthalEqualAreaProjection());
        this.projectionLongitude = lon0;
        this.projectionLatitude = lat0;
        this.scaleFactor = scale;
        this.falseEasting = x0;
        this.falseNorthing = y0;
        initProj();
    }
}
