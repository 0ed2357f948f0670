/*
 * Holds the settings of one coordinate system (ellipsoid, projection, grid and height-fitting
 * choices plus their numeric parameters) and builds the geo library Ellipsoid and Projection
 * objects from them. Most parameters are public fields set directly. getTargetEllipsoid,
 * getTargetProjectionEllipsoidWithProjAlt and getTargetProjection each build their object on the
 * first call and cache it. setEllipsoid clears all three caches and setProjection clears only the
 * projection, but editing a public field such as centLng, projAlt or targetEllipsoidA clears none,
 * so callers must call regen() afterwards or the old cached objects keep being returned.
 */
package com.solravo.coordlib.model;

import android.content.Context;

import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.EllipsoidEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.enums.ProjectionEnum;

import java.util.ArrayList;
import java.util.List;

import geo.Ellipsoid;

import geo.projection.BonneProjection;
import geo.projection.CassiniProjection;
import geo.projection.CoordTransform;
import projection.LambertAzimuthalProjection;
import projection.LambertConformalConicProjection;
import projection.ObliqueMercatorProjection;
import projection.ObliqueStereographicProjection;
import projection.PolarStereographicProjection;
import geo.projection.Projection;

public class CoordinateSystem {
    //coordinate system
    public boolean isPreset = false;
    public String continent = "Asia";
    public String country = "China";

    /**
     * Selects where getTargetEllipsoid takes its parameters from: TEMPLATE, FROM_RTCM and CUSTOM
     * read targetEllipsoidA and targetEllipsoidRf, any other value reads the enum's own values.
     */
    private EllipsoidEnum ellipsoid = EllipsoidEnum.CGCS_2000;
    public DatumEnum datum = DatumEnum.NULL;
    private ProjectionEnum projection = ProjectionEnum.GAUSS;
    public GridEnum grid = GridEnum.NULL;
    public HFittingEnum hFitting = HFittingEnum.NULL;

    private String name = "China CGCS 2000";
    /**
     * setPairs stores the caller's list itself and getPairs returns it, so both sides share one
     * list.
     */
    private List<BlhCoordinatePair> pairs = new ArrayList<>();

    //for UTM & UPS
    public boolean isSouth = false;
    /**
     * utmZone is read only by the UTM case; isSouth is read by UTM and UPS.
     */
    public int utmZone = 50;
    //projection parameters
    public double centLng = 114.0;
    public double baseLat = 0.0;
    public double projScl = 1.0;
    public double falseE = 500000;
    public double falseN = 0;
    /**
     * Added to the semi-major axis of the ellipsoid used by every projection; see
     * getTargetProjectionEllipsoidWithProjAlt.
     */
    public double projAlt = 0;
    //for two point obli. mer.
    public double lat1 = 0;
    public double long1 = 0;
    public double lat2 = 0;
    public double long2 = 0;
    //for one point obli. mer.
    public double azimuth = 0;
    public double bearing = 0;
    //for Lambert Conformal Conic
    public double stdParallel1;
    public double stdParallel2;

    public double correctE, correctN, correctH;

    //七參
    public double sevenDx, sevenDy, sevenDz;
    public double sevenRx, sevenRy, sevenRz;
    public double sevenPpm, sevenPx, sevenPy, sevenPz;

    //平面四參
    public double fourDx, fourDy, fourRot, fourScl = 1;

    //tgo四參
    public BlhCoordinatePair phonePair1 = null;
    public BlhCoordinatePair phonePair2 = null;
    public double tgoDx, tgoDy, tgoRot, tgoScl = 1, tgoBaseX, tgoBaseY;

    public boolean useRtcm = false;
    public String targetEllipsoidName = "Ellipsoid";
    /**
     * These initializers read the ellipsoid field, so they must stay below its declaration; they
     * take CGCS_2000's values once at construction and are not updated by setEllipsoid.
     */
    public double targetEllipsoidA = ellipsoid.getA();
    public double targetEllipsoidRf = ellipsoid.getRf();

    public boolean horizontalShift1023 = false, verticalShift1023 = false;
    public double nsGridExtension1023, ewGridExtension1023;
    public double latOriginOfGrids1023, lonOriginOfGrids1023;
    public double meanLatitudeOffset1023, meanLongitudeOffset1023, meanHeightOffset1023;
    /**
     * 16 rows of 3 values, all zero until filled; gridShifts1024 has the same shape.
     */
    public double[][] gridShifts1023 = new double[16][3];

    public double eastingOfOrigin1024, northingOfOrigin1024;
    public double nsGridExtension1024, ewGridExtension1024;
    public double meanEastingOffset1024, meanNorthingOffset1024, meanHeightOffset1024;
    public boolean horizontalShift1024 = false, verticalShift1024 = false;
    public double[][] gridShifts1024 = new double[16][3];
    //高程擬合
    public double hFitEastOrigin, hFitHdConstant, hFitNorthOrigin;
    public double hFitA0, hFitA1, hFitA2, hFitA3, hFitA4, hFitA5;
    public double hFitE, hFitN;
    public double hFitEastSlope, hFitNorthSlope;


    /**
     * Cache for getTargetEllipsoid; null means rebuild on the next call. Being public, a value
     * assigned here from outside is returned as it is.
     */
    public Ellipsoid targetEllipsoid = null;
    private Projection targetProjection;
    /**
     * Cache for getTargetProjectionEllipsoidWithProjAlt, kept apart from targetEllipsoid because
     * its axis includes projAlt.
     */
    private Ellipsoid targetEllipsoidWithProjAlt = null;

    public CoordinateSystem() {
    }

    public CoordinateSystem(String name) {
        this.name = name;
    }

    /**
     * Returns a system with default settings, except that grid and hFitting become TGO when the
     * running app's package name equals the given literal.
     */
    public static CoordinateSystem newCoordinateSystem(Context context) {
        CoordinateSystem newCS = new CoordinateSystem();
        if ("zone.a.dimap".equals(context.getPackageName())) {
            newCS.grid = GridEnum.TGO;
            newCS.hFitting = HFittingEnum.TGO;
        }
        return newCS;
    }

    public EllipsoidEnum getEllipsoid() {
        return ellipsoid;
    }

    public String getName() {
        return name;
    }

    public List<BlhCoordinatePair> getPairs() {
        return pairs;
    }

    public ProjectionEnum getProjection() {
        return projection;
    }

    public Ellipsoid getTargetEllipsoid() {
        if (targetEllipsoid == null) {
            switch (ellipsoid) {
                // TEMPLATE and FROM_RTCM use targetEllipsoidName for both names, CUSTOM uses the
                // fixed name "CUSTOM"; all three take the axis and flattening from the target
                // fields.
                case TEMPLATE:
                case FROM_RTCM:
                    targetEllipsoid = new Ellipsoid(
                            targetEllipsoidName,
                            targetEllipsoidName,
                            targetEllipsoidA,
                            0.0,
                            targetEllipsoidRf);
                    break;
                case CUSTOM:
                    targetEllipsoid = new Ellipsoid(
                            "CUSTOM",
                            "CUSTOM",
                            targetEllipsoidA,
                            0.0,
                            targetEllipsoidRf);
                    break;
                // Enum ellipsoids take their name from getName() here, while the projAlt variant
                // below uses the constant name().
                default:
                    targetEllipsoid = new Ellipsoid(
                            ellipsoid.getName(),
                            ellipsoid.getName(),
                            ellipsoid.getA(),
                            0.0,
                            ellipsoid.getRf());
                    break;
            }
        }
        return targetEllipsoid;
    }

    /**
     * Same choice of source as getTargetEllipsoid, but the semi-major axis is raised by projAlt
     * while the flattening stays the same. Example: a = 6378137 and projAlt = 100 give 6378237.
     * The result has its own cache, so it and targetEllipsoid can be cleared or built
     * independently.
     */
    public Ellipsoid getTargetProjectionEllipsoidWithProjAlt() {
        if (targetEllipsoidWithProjAlt == null) {
            switch (ellipsoid) {
                case TEMPLATE:
                case FROM_RTCM:
                    targetEllipsoidWithProjAlt = new Ellipsoid(
                            targetEllipsoidName,
                            targetEllipsoidName,
                            targetEllipsoidA + projAlt,
                            0.0,
                            targetEllipsoidRf);
                    break;
                case CUSTOM:
                    targetEllipsoidWithProjAlt = new Ellipsoid(
                            "CUSTOM",
                            "CUSTOM",
                            (targetEllipsoidA + projAlt),
                            0.0,
                            targetEllipsoidRf);
                    break;
                default:
                    targetEllipsoidWithProjAlt = new Ellipsoid(
                            ellipsoid.name(),
                            ellipsoid.name(),
                            (ellipsoid.getA() + projAlt),
                            0.0,
                            ellipsoid.getRf());
                    break;
            }
        }
        return targetEllipsoidWithProjAlt;
    }

    /**
     * Regenerate the targetEllipsoid and targetProjection
     */
    public void regen() {
        // Must be called after editing any public parameter field, since the getters otherwise
        // keep returning objects built from the old values.
        targetEllipsoid = null;
        targetEllipsoidWithProjAlt = null;
        targetProjection = null;
    }

    /**
     * Clears both cached ellipsoids and the cached projection.
     */
    public void setEllipsoid(EllipsoidEnum ellipsoid) {
        this.ellipsoid = ellipsoid;
        targetEllipsoid = null;
        targetEllipsoidWithProjAlt = null;
        targetProjection = null;
    }

    /**
     * Returns this so calls can be chained.
     */
    public CoordinateSystem setName(String name) {
        this.name = name;
        return this;
    }

    public void setPairs(List<BlhCoordinatePair> pairs) {
        this.pairs = pairs;
    }

    /**
     * Only the projection cache is cleared; both cached ellipsoids stay, because they do not
     * depend on the projection type.
     */
    public void setProjection(ProjectionEnum projection) {
        this.projection = projection;
        targetProjection = null;
    }

    /**
     * Builds the projection from the current projection type and parameter fields on the first
     * call, then returns the cached object. Every case uses the projAlt-raised ellipsoid, so
     * projAlt affects all projection types.
     */
    public Projection getTargetProjection() {
        if (targetProjection == null) {
            switch (projection) {
                // UTM ignores centLng, baseLat, projScl, falseE and falseN; its parameters come
                // from utmZone and isSouth alone.
                case UTM: {
                    CoordTransform coordTransform = new CoordTransform();
                    coordTransform.setEllipsoid(getTargetProjectionEllipsoidWithProjAlt());
                    boolean isSouth = this.isSouth;
                    int utmZone = this.utmZone;
                    // Example: zone 50 gives (50 − 1 + 0.5)·π/30 − π = 0.65π rad, i.e. 117°; zone
                    // 1 gives −177°.
                    coordTransform.zone = utmZone;
                    // central meridian of the UTM zone, in radians
                    coordTransform.centralMeridian = (utmZone - 1 + 0.5) * Math.PI / 30.0 - Math.PI;
                    coordTransform.latitudeOfOrigin = 0.0;
                    coordTransform.scaleFactor = 0.9996;
                    coordTransform.falseEasting = 500000.0;
                    // The southern hemisphere uses a false northing of 10,000,000.
                    coordTransform.falseNorthing = isSouth ? 1.0E7 : 0.0;
                    coordTransform.initialize();
                    targetProjection = coordTransform;
                    break;
                }
                case LAMBERT_AZIMUTHAL_EQUAL_AREA:
                    targetProjection = new LambertAzimuthalProjection(
                            getTargetProjectionEllipsoidWithProjAlt(),
                            Math.toRadians(centLng),
                            Math.toRadians(baseLat),
                            projScl,
                            falseE,
                            falseN);
                    break;
                case LAMBERT_CONFORMAL_CONIC:
                    targetProjection = new LambertConformalConicProjection(
                            getTargetProjectionEllipsoidWithProjAlt(),
                            Math.toRadians(centLng),
                            Math.toRadians(baseLat),
                            Math.toRadians(stdParallel1),
                            Math.toRadians(stdParallel2),
                            falseE,
                            falseN);
                    break;
                // UPS uses no parameter fields; it passes 2 for the southern hemisphere and 1
                // otherwise.
                case UPS:
                    targetProjection = new PolarStereographicProjection(
                            getTargetProjectionEllipsoidWithProjAlt(),
                            this.isSouth ? 2 : 1);
                    break;
                case OBLIQUE_STEREOGRAPHIC:
                    targetProjection = new ObliqueStereographicProjection(
                            getTargetProjectionEllipsoidWithProjAlt(),
                            Math.toRadians(centLng),
                            Math.toRadians(baseLat),
                            projScl,
                            falseE,
                            falseN,
                            0.0);
                    break;
                case BONNE:
                    targetProjection = new BonneProjection(
                            getTargetProjectionEllipsoidWithProjAlt(),
                            Math.toRadians(centLng),
                            Math.toRadians(baseLat),
                            projScl,
                            falseE,
                            falseN);
                    break;
                case CASSINI_SOLDNER:
                    targetProjection = new CassiniProjection(
                            getTargetProjectionEllipsoidWithProjAlt(),
                            Math.toRadians(centLng),
                            Math.toRadians(baseLat),
                            projScl,
                            falseE,
                            falseN);
                    break;
                case OBLIQUE_MERCATOR_AZIMUTH:
                    targetProjection = new ObliqueMercatorProjection(
                            getTargetProjectionEllipsoidWithProjAlt(),
                            Math.toRadians(centLng),
                            Math.toRadians(baseLat),
                            Math.toRadians(azimuth),
                            Math.toRadians(bearing),
                            projScl,
                            falseE,
                            falseN);
                    break;
                // Passes the two points instead of azimuth and bearing, which selects the other
                // ObliqueMercatorProjection constructor.
                case OBLIQUE_MERCATOR_TWO_POINT:
                    targetProjection = new ObliqueMercatorProjection(
                            getTargetProjectionEllipsoidWithProjAlt(),
                            Math.toRadians(centLng),
                            Math.toRadians(baseLat),
                            Math.toRadians(lat1),
                            Math.toRadians(long1),
                            Math.toRadians(lat2),
                            Math.toRadians(long2),
                            projScl,
                            falseE,
                            falseN);
                    break;
                // GAUSS and any value not listed above both build a CoordTransform from centLng,
                // baseLat, projScl, falseE and falseN.
                case GAUSS:
                default:
                    targetProjection = new CoordTransform(
                            getTargetProjectionEllipsoidWithProjAlt(),
                            Math.toRadians(centLng),
                            Math.toRadians(baseLat),
                            projScl,
                            falseE,
                            falseN);
                    break;
            }
        }
        return targetProjection;
    }

    /**
     * The string form is just the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
