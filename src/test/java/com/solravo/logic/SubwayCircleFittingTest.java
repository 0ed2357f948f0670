/*
 * Tests SubwayCircleFittingLogic.calculate on synthetic rings of points and a road editor whose
 * road holds no alignment. Results come back as text fields that num parses, while the input beans
 * are updated in place with a success flag and per-point deviations. The cases cover a plane fit
 * on eight points, refusal of fewer than four points, refusal of the cross-section fit without
 * road geometry, and an ovality text that does not depend on the distance unit.
 */
package com.solravo.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.logic.bean.CircleFittingBean;
import com.solravo.metrefoot.DistanceUnit;
import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubwayCircleFittingTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static IRoadEditor editor() {
        // An XY road with no elements, so no station or offset can be worked out from it.
        return RoadImpl.roadEditorInstance(new Road(Road.ROAD_TYPE_XY, "id", "R", "K", 0, 0));
    }

    /** A ring of radius 3 in the vertical plane y = 500 around (1000, 500, 30), one point off by 0.01. */
    private static List<CircleFittingBean> ring(int n) {
        // Point i sits at angle 2πi/n; with n = 8 point 0 is at (1003.01, 500, 30) and point 2 at
        // (1000, 500, 33).
        List<CircleFittingBean> points = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / n;
            double r = i == 0 ? 3.01 : 3;
            points.add(new CircleFittingBean(1000 + r * Math.cos(a), 500, 30 + r * Math.sin(a)));
        }
        return points;
    }

    private static double num(com.solravo.metrefoot.IText text) {
        // Removes everything other than digits, dot and signs before parsing, so "3.001 m" becomes
        // 3.001; any digit inside a unit name would spoil the number.
        return Double.parseDouble(text.getString().replaceAll("[^0-9.+-]", ""));
    }

    @Test
    public void planeFitGivesCentreRadiusAndDeviations() {
        List<CircleFittingBean> points = ring(8);
        // The false flag asks for the plane fit; the cross-section test below passes true.
        SubwayCircleFittingLogic.Result r = new SubwayCircleFittingLogic(SubwayCircleFittingTest::app).calculate(
                editor(), new SubwayCircleFittingLogic.Configs(4),
                new SubwayCircleFittingLogic.Parameter(points, false));
        assertTrue(r.success);
        // 3.00125 is the mean radius: seven points at 3 and one at 3.01 give 24.01 / 8.
        assertEquals(3.00125, num(r.calculation_radius), 2e-3);
        assertEquals(1000, num(r.center_x.value), 0.01);
        assertEquals(30, num(r.center_z.value), 0.01);
        for (CircleFittingBean p : points) {
            assertTrue(p.isSuccess());
            // Every point lies in the plane y = 500, so each normal deviation is zero.
            assertEquals(0, p.getNormalDeviation(), 1e-6);
        }
        // Point 0 lies 0.01 outside the others, which shows up as a positive radial deviation.
        assertTrue(points.get(0).getRadialDeviation() > 0.005);
        // The major axis is about the diameter, twice the radius of 3.
        assertEquals(6, num(r.ellipse_major_axis), 0.05);
        // the centre is not on any road: no offset from it
        assertNull(r.d);
    }

    @Test
    public void fewerThanFourPointsResetTheList() {
        List<CircleFittingBean> points = ring(3);
        // The flag is set in advance to show that a refused fit clears success on every point.
        points.get(0).setSuccess(true);
        SubwayCircleFittingLogic.Result r = new SubwayCircleFittingLogic(SubwayCircleFittingTest::app).calculate(
                editor(), new SubwayCircleFittingLogic.Configs(4),
                new SubwayCircleFittingLogic.Parameter(points, false));
        assertFalse(r.success);
        assertTrue(r.resetUI);
        assertFalse(points.get(0).isSuccess());
    }

    @Test
    public void crossSectionFitNeedsTheRoad() {
        SubwayCircleFittingLogic.Result r = new SubwayCircleFittingLogic(SubwayCircleFittingTest::app).calculate(
                editor(), new SubwayCircleFittingLogic.Configs(4),
                new SubwayCircleFittingLogic.Parameter(ring(6), true));
        assertFalse(r.success);
        assertTrue(r.resetUI);
    }

    @Test
    public void ovalityIsPerMilleInAnyDistanceUnit() {
        SubwayCircleFittingLogic.Result r = new SubwayCircleFittingLogic(SubwayCircleFittingTest::app).calculate(
                editor(), new SubwayCircleFittingLogic.Configs(4),
                new SubwayCircleFittingLogic.Parameter(ring(8), false));
        // Ovality is a ratio, so its text stays the same when shown in US survey feet.
        assertEquals(r.ellipse_ovality.getString(), r.ellipse_ovality.getString(DistanceUnit.inUsFeet));
    }
}
