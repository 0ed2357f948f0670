/*
 * Adapts proj4j's two-standard-parallel Lambert conformal conic projection; both parallels are
 * also kept in this object's own fields.
 */
package projection;

import geo.Ellipsoid;

/**
 * 兰勃特等角圆锥投影（双标准纬线）
 */
public final class LambertConformalConicProjection extends Proj4jProjection {
    public double stdParallel1;
    public double stdParallel2;

    public LambertConformalConicProjection(Ellipsoid ellipsoid, double lon0, double lat0, double sp1, double sp2, double x0, double y0) {
        super(ellipsoid, new org.locationtech.proj4j.proj.LambertConformalConicProjection());
        this.projectionLongitude = lon0;
        this.projectionLatitude = lat0;
        this.stdParallel1 = sp1;
        this.stdParallel2 = sp2;
        this.falseEasting = x0;
        this.falseNorthing = y0;
        // The standard parallels go straight onto the proj4j object before initProj() runs as the
        // last step.
        proj.setProjectionLatitude1(sp1);
        proj.setProjectionLatitude2(sp2);
        initProj();
    }
}
