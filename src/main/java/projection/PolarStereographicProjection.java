/*
 * UPS adapter. setupUPS(pole) configures the proj4j object for the chosen pole. That object's
 * latitude, longitude, scale and false offsets are then copied back into the inherited fields
 * before init() runs, so both sets of parameters agree.
 */
package projection;

import org.locationtech.proj4j.proj.StereographicAzimuthalProjection;

import geo.Ellipsoid;

/**
 * 极射赤平投影（UPS）：1 北极，2 南极。比例因子 0.994，东、北偏移各 2000000 米。
 */
public final class PolarStereographicProjection extends Proj4jProjection {
    public int pole;

    public PolarStereographicProjection(Ellipsoid ellipsoid, int pole) {
        super(ellipsoid, new StereographicAzimuthalProjection());
        this.pole = pole;
        ((StereographicAzimuthalProjection) proj).setupUPS(pole);
        this.projectionLatitude = proj.getProjectionLatitude();
        this.projectionLongitude = proj.getProjectionLongitude();
        this.scaleFactor = proj.getScaleFactor();
        this.falseEasting = proj.getFalseEasting();
        this.falseNorthing = proj.getFalseNorthing();
        init();
    }
}
