/*
 * Adapts a proj4j projection object to the app's Projection type, so callers use the app's
 * coordinates while proj4j does the math. The constructor gives the same ellipsoid to both sides.
 * initProj copies the inherited parameters into proj4j and initializes it. The two radian methods
 * then pass easting and northing through proj4j and copy height unchanged. Parameters change in
 * proj4j only when initProj runs, and every ProjectionException from proj4j is rethrown as
 * GeoStateException.
 */
package projection;

import app.geo2.GeoStateException;
import app.geo2.ProjCoordinate;

import org.locationtech.proj4j.ProjectionException;

import geo.Ellipsoid;
import geo.projection.Projection;

/**
 * 由 proj4j 计算的投影的共同基类：参数交给 proj4j 的投影对象，正反算整体委托给它（含中央子午线、比例因子和东/北偏移）。
 */
public abstract class Proj4jProjection extends Projection {
    /**
     * Holds proj4j's own copy of the parameters; this copy, not the inherited fields, drives every
     * forward and inverse call.
     */
    protected final org.locationtech.proj4j.proj.Projection proj;

    protected Proj4jProjection(Ellipsoid ellipsoid, org.locationtech.proj4j.proj.Projection proj) {
        this.proj = proj;
        setEllipsoid(ellipsoid);
        // The proj4j ellipsoid is built from the semi-axes a and b, so both objects describe the
        // same shape.
        proj.setEllipsoid(new org.locationtech.proj4j.datum.Ellipsoid(
                ellipsoid.shortName, ellipsoid.a, ellipsoid.b, 0.0, ellipsoid.name));
    }

    /**
     * 把本对象的参数交给 proj4j 并初始化。
     */
    protected void initProj() {
        // Copies the current field values once; later changes to these fields need another
        // initProj call before proj4j sees them.
        proj.setProjectionLongitude(projectionLongitude);
        proj.setProjectionLatitude(projectionLatitude);
        proj.setScaleFactor(scaleFactor);
        proj.setFalseEasting(falseEasting);
        proj.setFalseNorthing(falseNorthing);
        try {
            proj.initialize();
        } catch (ProjectionException e) {
            throw new GeoStateException(e.getMessage());
        }
        // The inherited init() runs only after proj4j has initialized without error.
        init();
    }

    @Override
    public ProjCoordinate projectRadians(ProjCoordinate src, ProjCoordinate dst) {
        // src carries longitude in easting and latitude in northing, in radians; proj4j writes
        // plane x and y into out.
        org.locationtech.proj4j.ProjCoordinate out = new org.locationtech.proj4j.ProjCoordinate();
        try {
            // The input is copied into a new proj4j coordinate before dst is written, so src and
            // dst may be the same object.
            proj.projectRadians(new org.locationtech.proj4j.ProjCoordinate(src.easting, src.northing), out);
        } catch (ProjectionException e) {
            throw new GeoStateException(e.getMessage());
        }
        dst.easting = out.x;
        dst.northing = out.y;
        // Height plays no part in the planar math and is copied straight from src.
        dst.height = src.height;
        return dst;
    }

    @Override
    public ProjCoordinate inverseProjectRadians(ProjCoordinate src, ProjCoordinate dst) {
        org.locationtech.proj4j.ProjCoordinate out = new org.locationtech.proj4j.ProjCoordinate();
        try {
            // On the inverse, out.x comes back as longitude and out.y as latitude, both in
            // radians.
            proj.inverseProjectRadians(new org.locationtech.proj4j.ProjCoordinate(src.easting, src.northing), out);
        } catch (ProjectionException e) {
            throw new GeoStateException(e.getMessage());
        }
        double height = src.height;
        dst.easting = out.x;
        dst.northing = out.y;
        dst.height = height;
        return dst;
    }

    @Override
    public String toString() {
        // Delegates to proj4j's own description of the projection.
        return proj.toString();
    }
}
