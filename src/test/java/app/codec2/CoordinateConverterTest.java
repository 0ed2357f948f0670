/*
 * Checks CoordinateConverter's geodetic, datum and plane transforms by building known answers and
 * solving back for them. local runs WGS84 points forward through ECEF, a seven-parameter
 * transform, the target ellipsoid and the projection, so the fitted parameters can be compared
 * with SEVEN. The other tests forward-transform with chosen four-parameter, height-fit or plane
 * parameters, then solve them from point pairs and invert a point back to its input.
 * ProjCoordinate carries longitude or X in easting and latitude or Y in northing, with angles in
 * radians.
 */
package app.codec2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.BlhCoordinatePair;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinatePair;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.model.FourParaResult;
import com.solravo.coordlib.model.HFitParaResult;
import com.solravo.coordlib.model.SevenParaResult;
import com.solravo.rtk.util.CoordTransUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.geo2.ProjCoordinate;
import geo.Ellipsoid;
import geo.projection.Projection;

@RunWith(RobolectricTestRunner.class)
public class CoordinateConverterTest {

    /**
     * Four control points given as latitude and longitude in degrees and height in metres, all
     * within about 0.2 degrees of each other.
     */
    private static final double[][] WGS = {{30.10, 113.90, 40}, {30.12, 114.05, 55}, {30.02, 114.10, 35}, {29.95, 113.95, 60}};
    /**
     * dx, dy, dz, rx, ry, rz and ppm, in the order transform reads them, with the rotations in arc
     * seconds.
     */
    private static final double[] SEVEN = {95.3, -48.1, 31.7, 2.5, -1.5, 3.2, 4.1};

    private static ProjCoordinate ecef(Ellipsoid e, double latDeg, double lonDeg, double h) {
        // Longitude goes in easting and latitude in northing, in radians; convertToCartesian
        // overwrites them in place with X, Y and Z.
        ProjCoordinate c = new ProjCoordinate(Math.toRadians(lonDeg), Math.toRadians(latDeg), h);
        e.convertToCartesian(c);
        return c;
    }

    // forward chain of the converter's conventions: WGS84 -> seven parameters -> target BLH -> plane
    private static Coordinate local(CoordinateSystem cs, double[] blh) {
        // The geocentric X, Y and Z of the WGS84 point are carried in easting, northing and
        // height.
        ProjCoordinate w = ecef(Ellipsoid.DEFAULT_GNSS, blh[0], blh[1], blh[2]);
        Coordinate t = CoordinateConverter.transform(new Coordinate(w.easting, w.northing, w.height), SEVEN);
        ProjCoordinate lbh = CoordinateConverter.toGeodetic(cs.getTargetEllipsoid(), new ProjCoordinate(t.getX(), t.getY(), t.getZ()));
        ProjCoordinate en = CoordinateConverter.project(cs.getTargetProjection(), lbh);
        // Coordinate holds plane northing as X and easting as Y, with height as Z, the same order
        // the pairs below use.
        return new Coordinate(en.northing, en.easting, lbh.height);
    }

    @Test
    public void ecefAndGeodeticRoundTrip() {
        ProjCoordinate xyz = ecef(Ellipsoid.DEFAULT_GNSS, 30.5, 114.25, 123.4);
        // toBlh returns degrees, as the assertions compare against degree values.
        Blh blh = CoordinateConverter.toBlh(xyz);
        assertEquals(30.5, blh.getLatitude(), 1e-10);
        assertEquals(114.25, blh.getLongitude(), 1e-10);
        assertEquals(123.4, blh.getAltitude(), 1e-4);
        // A point near the south pole, with negative longitude and negative height, tests the edge
        // of the range; toGeodetic returns radians.
        ProjCoordinate lbh = CoordinateConverter.toGeodetic(Ellipsoid.DEFAULT_GNSS, ecef(Ellipsoid.DEFAULT_GNSS, -89.9, -170, -20));
        assertEquals(Math.toRadians(-89.9), lbh.northing, 1e-11);
        assertEquals(Math.toRadians(-170), lbh.easting, 1e-11);
        assertEquals(-20, lbh.height, 1e-4);
    }

    @Test
    public void sevenParametersAreSolvedAndInvertedThroughTheCoordinateSystem() {
        CoordinateSystem cs = new CoordinateSystem();
        List<BlhCoordinatePair> pairs = new ArrayList<>();
        for (double[] p : WGS) {
            // Each pair links a WGS84 BLH to the local plane point produced with the exact SEVEN.
            pairs.add(new BlhCoordinatePair("p", new Blh(p[0], p[1], p[2]), local(cs, p)));
        }
        SevenParaResult r = CoordinateConverter.calcSevenPara(cs.getTargetEllipsoid(), cs.getTargetProjection(), pairs);
        assertNotNull(r);
        double[] got = {r.getDx(), r.getDy(), r.getDz(), r.getRx(), r.getRy(), r.getRz(), r.getPpm()};
        for (int i = 0; i < 7; i++) {
            // The translations are allowed 0.05 m, and the rotations and scale 0.01 of their
            // units.
            assertEquals("parameter " + i, SEVEN[i], got[i], i < 3 ? 0.05 : 0.01);
        }
        // With exact data, the third pair's residual is zero to within a millimetre.
        assertEquals(0, r.getRmsList().get(2).getX(), 1e-3);

        // local applies SEVEN directly, so setting BURSA and the same seven values on cs lets
        // xyzToBlh undo exactly what local did.
        cs.datum = DatumEnum.BURSA;
        cs.sevenDx = SEVEN[0]; cs.sevenDy = SEVEN[1]; cs.sevenDz = SEVEN[2];
        cs.sevenRx = SEVEN[3]; cs.sevenRy = SEVEN[4]; cs.sevenRz = SEVEN[5]; cs.sevenPpm = SEVEN[6];
        Coordinate c = local(cs, WGS[1]);
        Blh back = CoordinateConverter.xyzToBlh(cs, cs.getTargetEllipsoid(), cs.getTargetProjection(), c.getX(), c.getY(), c.getZ(), false);
        assertEquals(WGS[1][0], back.getLatitude(), 1e-9);
        assertEquals(WGS[1][1], back.getLongitude(), 1e-9);
        assertEquals(WGS[1][2], back.getAltitude(), 1e-3);

        // a pair that is not used both ways gets no residual; fewer than three usable pairs fail
        pairs.get(0).setUseV(false);
        // With pair 0 excluded, only two of these three pairs remain, so the solve returns null.
        assertNull(CoordinateConverter.calcSevenPara(cs.getTargetEllipsoid(), cs.getTargetProjection(), pairs.subList(0, 3)));
    }

    // a receiver's plane coordinates through seven parameters go back to the same WGS84 point
    @Test
    public void sevenParametersOfAFixAreInvertedExactly() {
        CoordinateSystem cs = new CoordinateSystem();
        cs.datum = DatumEnum.BURSA;
        cs.sevenDx = SEVEN[0]; cs.sevenDy = SEVEN[1]; cs.sevenDz = SEVEN[2];
        cs.sevenRx = SEVEN[3]; cs.sevenRy = SEVEN[4]; cs.sevenRz = SEVEN[5]; cs.sevenPpm = SEVEN[6];
        // Goes from WGS84 BLH to plane coordinates and back through CoordTransUtil, both
        // directions using the seven parameters in cs.
        Blh back = CoordTransUtil.xyz2Wgs84Blh(CoordTransUtil.wgs84Blh2Xyz(WGS[1][0], WGS[1][1], WGS[1][2], cs), cs);
        assertEquals(WGS[1][0], back.getLatitude(), 1e-10);
        assertEquals(WGS[1][1], back.getLongitude(), 1e-10);
        assertEquals(WGS[1][2], back.getAltitude(), 1e-4);
    }

    @Test
    public void fourParametersAndHeightFittingAreSolvedAndInverted() {
        CoordinateSystem cs = new CoordinateSystem();
        Projection proj = cs.getTargetProjection();
        // The rotation is 0.75 degrees expressed in radians, the scale is a factor, and the shifts
        // are in metres.
        double rot = Math.toRadians(0.75), k = 1.000012, dx = 120.5, dy = -80.25;
        List<BlhCoordinatePair> pairs = new ArrayList<>();
        for (double[] p : WGS) {
            ProjCoordinate en = CoordinateConverter.project(proj, new ProjCoordinate(Math.toRadians(p[1]), Math.toRadians(p[0]), p[2]));
            // transformCoordinate takes its parameters in the order dx, dy, rotation, scale.
            Coordinate known = CoordinateConverter.transformCoordinate(new Coordinate(en.northing, en.easting), new double[]{dx, dy, rot, k});
            // The known heights follow a tilted plane: a 1.5 m offset plus slopes of 2e-5 in
            // northing and -1e-5 in easting from the reference point N 3330000, E 500000, which
            // the plane fit must recover.
            double dn = known.getX() - 3330000, de = known.getY() - 500000;
            known.setZ(p[2] + 1.5 + 2e-5 * dn - 1e-5 * de);
            pairs.add(new BlhCoordinatePair("p", new Blh(p[0], p[1], p[2]), known));
        }
        FourParaResult four = CoordinateConverter.calcFourPara(cs.getTargetEllipsoid(), proj, pairs);
        assertEquals(dx, four.getDx(), 1e-4);
        assertEquals(dy, four.getDy(), 1e-4);
        // The rotation comes back in radians.
        assertEquals(rot, four.getRotate(), 1e-10);
        assertEquals(k, four.getScale(), 1e-10);
        HFitParaResult h = CoordinateConverter.calcHFitPara(cs.getTargetEllipsoid(), HFittingEnum.PLANE, pairs);
        assertEquals(2e-5, h.gethFitA1(), 1e-10);
        assertEquals(-1e-5, h.gethFitA2(), 1e-10);
        // The plane fits these heights exactly, so the fourth pair's residual is near zero.
        assertEquals(0, h.getRmsList().get(3).getX(), 1e-6);
        // Curve fitting with these four pairs is expected to return null, and so is a
        // four-parameter solve from a single pair.
        assertNull(CoordinateConverter.calcHFitPara(cs.getTargetEllipsoid(), HFittingEnum.CURVE, pairs));
        assertNull(CoordinateConverter.calcFourPara(cs.getTargetEllipsoid(), proj, pairs.subList(0, 1)));

        cs.grid = GridEnum.FOUR_PARA;
        cs.fourDx = dx; cs.fourDy = dy; cs.fourScl = k;
        // The coordinate system stores the rotation through encodeDms, not as radians.
        cs.fourRot = CoordinateUtils.encodeDms(rot);
        cs.hFitting = HFittingEnum.PLANE;
        // The fitted reference point and coefficients go into cs so that xyzToBlh removes the same
        // height plane.
        cs.hFitN = h.gethFitN(); cs.hFitE = h.gethFitE();
        cs.hFitA0 = h.gethFitA0(); cs.hFitA1 = h.gethFitA1(); cs.hFitA2 = h.gethFitA2();
        Coordinate c = pairs.get(2).getCoordinate();
        Blh back = CoordinateConverter.xyzToBlh(cs, cs.getTargetEllipsoid(), proj, c.getX(), c.getY(), c.getZ(), false);
        assertEquals(WGS[2][0], back.getLatitude(), 1e-9);
        assertEquals(WGS[2][1], back.getLongitude(), 1e-9);
        assertEquals(WGS[2][2], back.getAltitude(), 1e-4);
    }

    @Test
    public void stationPlaneTransformAndZOffset() {
        // x shift, y shift, a rotation of 30 degrees in radians, and scale 1.
        double[] p = {1000, 2000, Math.toRadians(30), 1};
        List<CoordinatePair> pairs = new ArrayList<>();
        for (double[] xy : new double[][]{{10, 5}, {-20, 30}, {15, -25}}) {
            Coordinate known = CoordinateConverter.transformPoint(new Coordinate(xy[0], xy[1], 1.0), p);
            // Known heights are 11.5 against 1.0 measured, so every pair differs by 10.5 in Z.
            pairs.add(new CoordinatePair(new Coordinate(xy[0], xy[1], 1.0), new Coordinate(known.getX(), known.getY(), 11.5)));
        }
        double[] solved = CoordinateConverter.computeTransformParams(pairs);
        assertEquals(Arrays.toString(p), 4, solved.length);
        for (int i = 0; i < 4; i++) {
            assertEquals(p[i], solved[i], 1e-9);
        }
        // Transforming the origin gives the station position, whose X equals the x shift of 1000.
        Coordinate station = CoordinateConverter.transformCoordinate(new Coordinate(), solved);
        assertEquals(1000, station.getX(), 1e-9);
        // Every pair differs by 11.5 − 1.0, so the offset comes out as 10.5.
        assertEquals(10.5, CoordinateConverter.computeZOffset(pairs, new Coordinate()), 1e-12);
        // A single pair is too few, so solveParams returns null.
        assertNull(CoordinateConverter.solveParams(pairs.subList(0, 1)));
    }

    @Test
    public void spatialTransformRotatesCounterclockwiseInArcSeconds() {
        // 324000 arc seconds is 90 degrees about Z, so (1, 0, 0) turns counterclockwise to (0, 1,
        // 0).
        Coordinate c = CoordinateConverter.transform(new Coordinate(1, 0, 0), new double[]{0, 0, 0, 0, 0, 324000, 0});
        assertEquals(0, c.getX(), 1e-12);
        assertEquals(1, c.getY(), 1e-12);
        // Rotations of 45 degrees (162000 arc seconds) about every axis, plus a 25 ppm scale,
        // check that inverseTransform undoes transform exactly even for large angles.
        double[] params = {10, -5, 2, 162000, 162000, 162000, 25};
        Coordinate back = CoordinateConverter.inverseTransform(
                CoordinateConverter.transform(new Coordinate(101.5, 98, 100.4), params), params);
        assertEquals(101.5, back.getX(), 1e-9);
        assertEquals(98, back.getY(), 1e-9);
        assertEquals(100.4, back.getZ(), 1e-9);
    }
}
