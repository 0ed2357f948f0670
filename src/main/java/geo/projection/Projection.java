/*
 * Base for projections. It holds the ellipsoid constants and projection parameters, which init()
 * turns into the spherical flag, 1 − es and a total scale. It wraps each subclass's unit-ellipsoid
 * project/unproject with the central-meridian offset, scaling by a·scaleFactor and the false
 * easting/northing. Subclasses set their fields and call init(), and callers then use
 * projectRadians and inverseProjectRadians. A subclass that does not override project or unproject
 * throws UnsupportedOperationException.
 */
package geo.projection;

import app.geo2.InfiniteLongitudeException;
import app.geo2.ProjCoordinate;

import java.io.Serializable;
import java.util.Objects;

import geo.Ellipsoid;

/**
 * 投影的基类。
 * 子类的 project/unproject 在单位椭球上计算：经度差 lam（相对中央子午线）、纬度 phi 均为弧度，平面坐标以长半轴为单位。
 * projectRadians/inverseProjectRadians 负责中央子午线、比例因子、长半轴和东/北偏移的换算，得到以米为单位的平面坐标。
 * ProjCoordinate 中 easting 对应经度/东坐标，northing 对应纬度/北坐标。
 */
public abstract class Projection implements Serializable {
    public Ellipsoid ellipsoid = Ellipsoid.DEFAULT;
    public double projectionLatitude = 0.0;
    public double projectionLongitude = 0.0;
    public double scaleFactor = 1.0;
    public double falseEasting = 0.0;
    public double falseNorthing = 0.0;
    public double a = 0.0;
    public double e = 0.0;
    public double es = 0.0;
    public double one_es = 1.0;
    public double rone_es = 1.0;
    public boolean spherical;
    public double totalScale = 0.0;

    /**
     * Copies a, e and es out of the ellipsoid, so later edits to that Ellipsoid object are not
     * seen until this is called again.
     */
    public void setEllipsoid(Ellipsoid ellipsoid) {
        this.ellipsoid = ellipsoid;
        a = ellipsoid.a;
        e = ellipsoid.e;
        es = ellipsoid.es;
    }

    public Ellipsoid getEllipsoid() {
        return ellipsoid;
    }

    public void init() {
        // The constants are loaded from the field's ellipsoid (by default CGCS 2000) only while a
        // is still 0, meaning setEllipsoid was never called.
        if (ellipsoid != null && a == 0.0) {
            setEllipsoid(ellipsoid);
        }
        spherical = (es == 0.0);
        one_es = 1.0 - es;
        rone_es = 1.0 / one_es;
        // Example: CGCS 2000 with scale 1 gives totalScale 6378137, so a unit-plane easting of
        // 0.01 becomes 63781.37 m before falseEasting is added.
        totalScale = a * scaleFactor;
    }

    /**
     * 单位椭球上的正算：lam、phi 为弧度，结果写入 xy（easting、northing）。
     */
    public void project(double lam, double phi, ProjCoordinate xy) {
        throw new UnsupportedOperationException(toString() + " project");
    }

    /**
     * 单位椭球上的反算：x、y 以长半轴为单位，结果写入 lp（easting 为经度差，northing 为纬度，弧度）。
     */
    public void unproject(double x, double y, ProjCoordinate lp) {
        throw new UnsupportedOperationException(toString() + " unproject");
    }

    /**
     * 经纬度（弧度，easting 为经度、northing 为纬度）转平面坐标（米），高程原样带过。
     */
    public ProjCoordinate projectRadians(ProjCoordinate src, ProjCoordinate dst) {
        // The longitude difference is wrapped into [−π, π], so a point across the antimeridian
        // from the central meridian still projects near it.
        double lam = normalizeLongitude(src.easting - projectionLongitude);
        project(lam, src.northing, dst);
        dst.easting = totalScale * dst.easting + falseEasting;
        dst.northing = totalScale * dst.northing + falseNorthing;
        dst.height = src.height;
        return dst;
    }

    /**
     * 平面坐标（米）转经纬度（弧度），高程原样带过。
     */
    public ProjCoordinate inverseProjectRadians(ProjCoordinate src, ProjCoordinate dst) {
        // All inputs, height included, are read before unproject writes into dst, so src and dst
        // may be the same object.
        double x = (src.easting - falseEasting) / totalScale;
        double y = (src.northing - falseNorthing) / totalScale;
        double height = src.height;
        unproject(x, y, dst);
        dst.easting = normalizeLongitude(dst.easting + projectionLongitude);
        dst.height = height;
        return dst;
    }

    public static double normalizeLongitude(double angle) {
        if (Double.isInfinite(angle) || Double.isNaN(angle)) {
            throw new InfiniteLongitudeException();
        }
        // Example: 4 rad is above π and becomes 4 − 2π ≈ −2.283. NaN or infinity would never end
        // these loops, so they throw first.
        while (angle > Math.PI) {
            angle -= 2 * Math.PI;
        }
        while (angle < -Math.PI) {
            angle += 2 * Math.PI;
        }
        return angle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Projection that = (Projection) o;
        // Equality covers the class and these seven parameters only; neither the Ellipsoid object
        // nor subclass fields are compared. hashCode uses the same set.
        return projectionLatitude == that.projectionLatitude
                && projectionLongitude == that.projectionLongitude
                && scaleFactor == that.scaleFactor
                && falseEasting == that.falseEasting
                && falseNorthing == that.falseNorthing
                && a == that.a
                && es == that.es;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), projectionLatitude, projectionLongitude, scaleFactor,
                falseEasting, falseNorthing, a, es);
    }
}
