/*
 * Checks the coordinate-system model: text export and import, reading from a directory, number
 * formatting and the projections built by getTargetProjection. Projection tests set fields on a
 * new CoordinateSystem and then call getTargetProjection. They pass longitude and latitude in
 * radians in ProjCoordinate's easting and northing slots and read plane coordinates back from the
 * same fields. Expected values come from closed forms, such as the meridian arc, false easting and
 * false northing, or from round trips.
 */
package com.solravo.coordlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.blankj.utilcode.util.Utils;
import com.solravo.coordlib.enums.EllipsoidEnum;
import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.BlhCoordinatePair;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateStringValue;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.geo2.GeoStateException;
import app.geo2.ProjCoordinate;
import geo.projection.CoordTransform;
import geo.projection.Projection;

@RunWith(RobolectricTestRunner.class)
public class CoordinateSystemTest {

    @Before
    public void setUp() {
        // the enums take their names from R.string through blankj's Utils
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Puts non-default values in the ellipsoid, projection, zone, seven*, four*, tgo* and hFit*
     * fields and adds one control pair, so a field lost in export or import changes the compared
     * text.
     */
    private static CoordinateSystem sample() {
        CoordinateSystem cs = new CoordinateSystem("Site A");
        cs.setEllipsoid(EllipsoidEnum.XIAN_80);
        cs.setProjection(ProjectionEnum.UTM);
        cs.utmZone = 49;
        cs.sevenDx = 12.5;
        cs.sevenRz = -0.75;
        cs.sevenPpm = 3.2;
        cs.fourDx = 100.25;
        cs.fourRot = 0.001;
        cs.tgoBaseX = 3000000;
        cs.tgoScl = 1.00002;
        cs.hFitA0 = 1.5;
        cs.hFitNorthSlope = 0.002;
        cs.getPairs().add(new BlhCoordinatePair("P1", new Blh(30.5, 114.25, 20.0), new Coordinate(3377000.5, 524000.25, 18.5), true, false));
        return cs;
    }

    // updateCoordinateSystem imports the text; export gives the same text back
    @Test
    public void importedTextBecomesTheSystemAndExportsTheSameText() {
        String text = CoordinateSystemUtil.exportCoordSysString(sample());
        CoordinateSystem cs = CoordinateSystemUtil.importCoordSysString(text);
        assertEquals("Site A", cs.getName());
        assertEquals(EllipsoidEnum.XIAN_80, cs.getEllipsoid());
        assertEquals(ProjectionEnum.UTM, cs.getProjection());
        assertEquals(12.5, cs.sevenDx, 0);
        assertEquals(1.00002, cs.tgoScl, 0);
        assertEquals(1, cs.getPairs().size());
        assertEquals(524000.25, cs.getPairs().get(0).getCoordinate().getY(), 0);
        // Exporting the imported system again must reproduce the text character for character, so
        // the format is stable both ways.
        assertEquals(text, CoordinateSystemUtil.exportCoordSysString(cs));
    }

    @Test
    public void importReadsTheTextFileOfADirectoryAndRefusesAMissingOne() throws Exception {
        File dir = Files.createTempDirectory("cs").toFile();
        // A directory without coordinate_system.txt gives null, not an exception.
        assertNull(CoordinateSystemUtil.importCoordSysStringFile(dir));
        Files.write(new File(dir, "coordinate_system.txt").toPath(),
                CoordinateSystemUtil.exportCoordSysString(sample()).getBytes(StandardCharsets.UTF_8));
        assertEquals("Site A", CoordinateSystemUtil.importCoordSysStringFile(dir).getName());
    }

    @Test
    public void importIgnoresAJsonFileBesideTheTextFile() throws Exception {
        File dir = Files.createTempDirectory("cs").toFile();
        // A JSON file with another name sits beside the text file; the import must still take
        // "Site A" from the text file.
        Files.write(new File(dir, "coordinate_system.json").toPath(), "{\"name\":\"Other\"}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "coordinate_system.txt").toPath(),
                CoordinateSystemUtil.exportCoordSysString(sample()).getBytes(StandardCharsets.UTF_8));
        assertEquals("Site A", CoordinateSystemUtil.importCoordSysStringFile(dir).getName());
    }

    // on the sphere the central meridian's northing is the arc R * latitude
    @Test
    public void gaussOnTheSphereUsesItsRadius() {
        CoordinateSystem cs = new CoordinateSystem();
        cs.setEllipsoid(EllipsoidEnum.SPHERE);
        cs.centLng = 114;
        // A point on the central meridian at 30°, passed as longitude, latitude and height in
        // radians.
        ProjCoordinate xy = cs.getTargetProjection().projectRadians(new ProjCoordinate(Math.toRadians(114), Math.toRadians(30), 0), new ProjCoordinate());
        // With radius 6370997 m, the arc to 30° is 6370997 × π/6 ≈ 3 335 846 m.
        assertEquals(6370997 * Math.PI / 6, xy.northing, 1e-3);
    }

    @Test
    public void coordinateTextDropsTrailingZeros() {
        // 1.15 must print as "1.15", with no padding zeros or binary rounding digits.
        assertEquals("1.15", CoordinateStringValue.formatDouble2String(1.15));
    }

    // Gauss on CGCS 2000: symmetric about the central meridian, meridian arc on it
    @Test
    public void gaussProjectionGivesPlaneCoordinates() {
        // Only the central meridian is set; projection and ellipsoid stay at their defaults.
        CoordinateSystem cs = new CoordinateSystem();
        cs.centLng = 114;
        Projection p = cs.getTargetProjection();
        ProjCoordinate east = p.projectRadians(new ProjCoordinate(Math.toRadians(115.2), Math.toRadians(30.5), 40), new ProjCoordinate());
        ProjCoordinate west = p.projectRadians(new ProjCoordinate(Math.toRadians(112.8), Math.toRadians(30.5), 40), new ProjCoordinate());
        // Points 1.2° east and west of 114° mirror each other, so their eastings sum to twice the
        // 500000 false easting and their northings match.
        assertEquals(1000000, east.easting + west.easting, 1e-6);
        assertEquals(east.northing, west.northing, 1e-6);
        // Height is passed through unchanged.
        assertEquals(40, east.height, 0);
        // about 95.9 km a degree of longitude at 30.5°
        assertEquals(615200, east.easting, 100);
        // on the central meridian the northing is the meridian arc: 3 320 113.398 m at 30°
        assertEquals(3320113.398, p.projectRadians(new ProjCoordinate(Math.toRadians(114), Math.toRadians(30), 0), new ProjCoordinate()).northing, 2e-3);
    }

    @Test
    public void utmUsesTheZoneAndTheSouthernFalseNorthing() {
        CoordinateSystem cs = new CoordinateSystem();
        cs.setProjection(ProjectionEnum.UTM);
        // Zone = floor((117.3 + 180) / 6) + 1 = floor(49.55) + 1 = 50, whose central meridian is
        // 50 × 6 − 183 = 117°.
        cs.utmZone = CoordTransform.utmZoneFromLongitude(Math.toRadians(117.3));
        assertEquals(50, cs.utmZone);
        cs.isSouth = true;
        // The point lies on zone 50's central meridian at the equator. Its easting is therefore
        // the 500000 false easting, and with isSouth its northing is the 10 000 000 southern false
        // northing.
        ProjCoordinate xy = cs.getTargetProjection().projectRadians(new ProjCoordinate(Math.toRadians(117), 0, 0), new ProjCoordinate());
        assertEquals(500000, xy.easting, 1e-6);
        assertEquals(1.0E7, xy.northing, 1e-6);
    }

    // every projection of the enum turns BLH into plane coordinates and back
    @Test
    public void everyProjectionRoundTrips() {
        for (ProjectionEnum projection : ProjectionEnum.values()) {
            CoordinateSystem cs = new CoordinateSystem();
            cs.setProjection(projection);
            cs.centLng = 114;
            // Every parameter any projection might read is set, so each enum value gets a complete
            // setup.
            cs.baseLat = 30;
            cs.stdParallel1 = 25;
            cs.stdParallel2 = 35;
            cs.azimuth = 30;
            cs.bearing = 30;
            cs.lat1 = 29;
            cs.long1 = 113;
            cs.lat2 = 31;
            cs.long2 = 115;
            cs.projAlt = 100;
            if (projection == ProjectionEnum.UPS) {
                cs.isSouth = false;
            }
            // UPS covers polar latitudes, so it is tested at 86.5° north; all other projections
            // use 30.4°.
            double lat = projection == ProjectionEnum.UPS ? 86.5 : 30.4;
            Projection p = cs.getTargetProjection();
            ProjCoordinate xy = p.projectRadians(new ProjCoordinate(Math.toRadians(114.3), Math.toRadians(lat), 12), new ProjCoordinate());
            // The inverse returns longitude in easting and latitude in northing, in radians.
            ProjCoordinate back = p.inverseProjectRadians(xy, new ProjCoordinate());
            // 1e-7 degrees is about a centimetre
            assertEquals(projection.name(), 114.3, Math.toDegrees(back.easting), 1e-7);
            assertEquals(projection.name(), lat, Math.toDegrees(back.northing), 1e-7);
            // Height must come back exact, not merely within a tolerance.
            assertEquals(12, back.height, 0);
        }
    }

    // Bonne's standard parallel is the base latitude: on it, the central meridian is the false origin
    @Test
    public void bonneIsCentredOnItsBaseLatitude() {
        CoordinateSystem cs = new CoordinateSystem();
        cs.setProjection(ProjectionEnum.BONNE);
        cs.centLng = 114;
        cs.baseLat = 10.4417;
        // The point is the central meridian at the base latitude itself.
        ProjCoordinate xy = cs.getTargetProjection().projectRadians(new ProjCoordinate(Math.toRadians(114), Math.toRadians(10.4417), 0), new ProjCoordinate());
        // There the projection gives the false origin: easting 500000, northing 0.
        assertEquals(500000, xy.easting, 1e-6);
        assertEquals(0, xy.northing, 1e-6);
    }

    @Test
    public void projectionAltitudeScalesPlaneDistances() {
        CoordinateSystem cs = new CoordinateSystem();
        ProjCoordinate src = new ProjCoordinate(Math.toRadians(114.1), Math.toRadians(30), 0);
        // e0 is the offset from the 500000 false easting of a point 0.1° east of the central
        // meridian.
        double e0 = cs.getTargetProjection().projectRadians(src, new ProjCoordinate()).easting - 500000;
        // 6378.137 m is one thousandth of the 6 378 137 m semi-major axis, so plane distances grow
        // by (a + h) / a = 1.001.
        cs.projAlt = 6378.137;
        // regen() is called because the projection was already built before projAlt changed.
        cs.regen();
        double e1 = cs.getTargetProjection().projectRadians(src, new ProjCoordinate()).easting - 500000;
        assertEquals(1.001, e1 / e0, 1e-6);
    }

    @Test
    public void twoPointObliqueMercatorRefusesPointsOnOneParallel() {
        CoordinateSystem cs = new CoordinateSystem();
        // Both points share latitude 30, which the two-point form cannot accept.
        cs.setProjection(ProjectionEnum.OBLIQUE_MERCATOR_TWO_POINT);
        cs.lat1 = 30;
        cs.lat2 = 30;
        cs.long1 = 113;
        cs.long2 = 115;
        try {
            cs.getTargetProjection();
            fail();
        } catch (GeoStateException expected) {
            // The refusal must be a GeoStateException whose message carries the code the test
            // checks.
            assertTrue(expected.getMessage().contains("-33"));
        }
    }
}
