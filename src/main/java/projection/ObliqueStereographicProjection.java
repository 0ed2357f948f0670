/*
 * Adapts proj4j's alternative oblique stereographic projection. It sets the centre, scale and
 * offsets in the inherited fields before initProj() runs, and keeps azimuth on this object.
 */
package projection;

import org.locationtech.proj4j.proj.ObliqueStereographicAlternativeProjection;

import geo.Ellipsoid;

/**
 * 斜轴赤平投影（双重投影法）
 */
public final class ObliqueStereographicProjection extends Proj4jProjection {
    public double azimuth;

    public ObliqueStereographicProjection(Ellipsoid ellipsoid, double lon0, double lat0, double scale, double x0, double y0, double azimuth) {
        super(ellipsoid, new ObliqueStereographicAlternativeProjection());
        this.projectionLongitude = lon0;
        this.projectionLatitude = lat0;
        this.scaleFactor = scale;
        this.falseEasting = x0;
        this.falseNorthing = y0;
        this.azimuth = azimuth;
        initProj();
    }
}
