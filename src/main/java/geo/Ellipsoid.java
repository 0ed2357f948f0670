/*
 * Reference ellipsoid whose constructor derives any missing constants. It takes es from rf when rf
 * is nonzero, otherwise from b, and then fills b and e from es. The shared constants are built
 * once, and Cartesian conversion is handed to Ellipsoid2 with this ellipsoid's a, b and es.
 */
package geo;

import app.geo2.ProjCoordinate;

import java.io.Serializable;

/**
 * 参考椭球：长半轴 a、短半轴 b、扁率倒数 rf，以及第一偏心率 e 与其平方 es。
 * b 为 0 时由 a 与 rf 推出；rf 为 0 时按圆球处理。
 */
public final class Ellipsoid implements Serializable {
    public static final Ellipsoid WGS84 = new Ellipsoid("WGS84", "WGS 84", 6378137.0, 0.0, 298.257223563);
    public static final Ellipsoid CGCS2000 = new Ellipsoid("CGCS2000", "CGCS 2000", 6378137.0, 0.0, 298.257222101);
    /**
     * 默认椭球与 CoordinateSystem 的默认椭球一致（CGCS 2000）；GNSS 输出使用 WGS 84。
     */
    public static final Ellipsoid DEFAULT = CGCS2000;
    public static final Ellipsoid DEFAULT_GNSS = WGS84;

    public String shortName;
    public String name;
    public double a;
    public double b;
    public double rf;
    public double e;
    public double es;

    public Ellipsoid(String shortName, String name, double a, double b, double rf) {
        this.shortName = shortName;
        this.name = name;
        this.a = a;
        this.rf = rf;
        // rf takes priority over b. With rf and b both zero, es stays 0, so b becomes a and e
        // becomes 0, which is a sphere. Example for WGS84: f = 1/298.257223563 ≈ 0.00335281, es =
        // 2f − f² ≈ 0.00669438, b ≈ 6356752.3 m.
        if (rf != 0.0) {
            double f = 1.0 / rf;
            this.es = 2.0 * f - f * f;
        } else if (b != 0.0) {
            this.es = 1.0 - (b * b) / (a * a);
        }
        this.b = b != 0.0 ? b : a * Math.sqrt(1.0 - es);
        this.e = Math.sqrt(es);
    }

    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public double getEccentricitySquared() {
        return es;
    }

    // 经纬度（弧度）与大地高就地换算为地心 X/Y/Z
    public void convertToCartesian(ProjCoordinate coord) {
        new Ellipsoid2(a, b, es).convertToCartesian(coord);
    }

    @Override
    public String toString() {
        return name;
    }
}
