/*
 * Base for azimuthal projections. init sorts the projection latitude into a polar, equatorial or
 * oblique aspect, and caches its sine and cosine for the oblique case. equals and hashCode compare
 * those derived values, m_MaxLatitude and the inherited state.
 */
package geo.projection;

import java.util.Objects;

/**
 * 方位角投影
 *
 */
public abstract class AzimuthalProjection extends Projection {
    public double m_MaxLatitude = 90.0;
    public int m_Aspect;
    /**
     * These two are written only when init picks the oblique aspect; otherwise they keep their
     * earlier values, and equals and hashCode still compare them.
     */
    public double m_SinLat0;
    public double m_CosLat0;

    public AzimuthalProjection() {
        this(Math.toRadians(45), Math.toRadians(45));
    }

    public AzimuthalProjection(double centralParallel, double centralMeridian) {
        this.projectionLatitude = centralParallel;
        this.projectionLongitude = centralMeridian;
        init();
    }

    @Override
    public void init() {
        super.init();
        // 1 北极，2 南极，3 赤道，4 斜轴
        if (Math.abs(Math.abs(projectionLatitude) - Math.PI / 2) < 1e-10) {
            // Within 1e-10 of ±π/2 the sign decides, so a latitude of -π/2 gives 2 and +π/2 gives
            // 1.
            m_Aspect = projectionLatitude < 0.0 ? 2 : 1;
        } else if (Math.abs(projectionLatitude) > 1e-10) {
            m_Aspect = 4;
            m_SinLat0 = Math.sin(projectionLatitude);
            m_CosLat0 = Math.cos(projectionLatitude);
        } else {
            m_Aspect = 3;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AzimuthalProjection)) {
            return false;
        }
        AzimuthalProjection that = (AzimuthalProjection) o;
        return m_Aspect == that.m_Aspect &&
                m_SinLat0 == that.m_SinLat0 &&
                m_CosLat0 == that.m_CosLat0 &&
                m_MaxLatitude == that.m_MaxLatitude &&
                super.equals(o);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(m_Aspect, m_SinLat0, m_CosLat0, m_MaxLatitude, super.hashCode());
    }
}
