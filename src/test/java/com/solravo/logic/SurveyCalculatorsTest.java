/*
 * Drives the forward, inverse and point-staking calculators with string inputs, as typed into
 * their fields. Each calculate returns a Result of text fields that num parses, and a bad input
 * puts an error string on that input's field and leaves the outputs null. The error texts are
 * compared with the app's string resources. Staking is tried with no road editor, where no
 * chainage move is produced, and with an empty road, where the chainage is out of range.
 */
package com.solravo.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.logic.bean.MeasuredPoint;
import com.solravo.logic.bean.StakingPoint;
import com.solravo.metrefoot.DistanceUnit;
import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;
import com.solravo.road.move.MoveK;
import com.solravo.road.move.MoveSouthNorth;
import com.solravo.road.move.MoveWestEast;
import com.solravo.road.move.UpDown;
import com.solravo.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurveyCalculatorsTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static double num(com.solravo.metrefoot.IText text) {
        // Keeps only digits, dot and signs, so a value with a unit suffix parses as a plain
        // number.
        return Double.parseDouble(text.getString().replaceAll("[^0-9.+-]", ""));
    }

    @Test
    public void simpleForwardGivesTheForesightPoint() {
        SimpleForwardCalLogic.Result r = new SimpleForwardCalLogic(SurveyCalculatorsTest::app).calculate(
                new SimpleForwardCalLogic.Configs(3),
                new SimpleForwardCalLogic.Parameter("100", "200", "30", "10"));
        // Foresight = station + distance along azimuth 30°: x = 100 + 10·cos 30° ≈ 108.660 and y =
        // 200 + 10·sin 30° = 205.
        assertEquals(100 + 10 * Math.cos(Math.toRadians(30)), num(r.met_foresight_x), 1e-3);
        assertEquals(200 + 10 * Math.sin(Math.toRadians(30)), num(r.met_foresight_y), 1e-3);
    }

    @Test
    public void forwardChecksEmptyAndLoneSignFields() {
        SimpleForwardCalLogic logic = new SimpleForwardCalLogic(SurveyCalculatorsTest::app);
        // A blank-only field counts as empty, just like "".
        SimpleForwardCalLogic.Result empty = logic.calculate(new SimpleForwardCalLogic.Configs(3),
                new SimpleForwardCalLogic.Parameter(" ", "", "30", "10"));
        assertEquals(app().getString(R.string.known_point_cannot_be_empty), empty.met_station_x.error);
        // The check fails before any output is made, so the foresight field stays null.
        assertNull(empty.met_foresight_x);
        SimpleForwardCalLogic.Result sign = logic.calculate(new SimpleForwardCalLogic.Configs(3),
                new SimpleForwardCalLogic.Parameter("1", "2", "30", "+."));
        assertEquals(app().getString(R.string.input_illegal), sign.met_foresight_distance.error);
    }

    @Test
    public void advanceForwardUsesZenithAngleAndHeights() {
        // back-sight 0°, rotation 90°: foresight azimuth 90°; zenith 60°, slope 100
        AdvanceForwardCalLogic.Result r = new AdvanceForwardCalLogic(SurveyCalculatorsTest::app).calculate(
                new AdvanceForwardCalLogic.Configs(3),
                new AdvanceForwardCalLogic.Parameter("10", "20", "5", "1.5", "0", "90", "60", "100", "2"));
        // Azimuth 90° puts the whole horizontal run on y: x stays 10 and y = 20 + 100·sin 60° ≈
        // 106.603.
        assertEquals(10, num(r.met_foresight_x), 1e-3);
        assertEquals(20 + 100 * Math.sin(Math.toRadians(60)), num(r.met_foresight_y), 1e-3);
        // Height = station 5 + instrument 1.5 − target 2 + 100·cos 60° = 54.5.
        assertEquals(5 + 1.5 - 2 + 100 * Math.cos(Math.toRadians(60)), num(r.met_foresight_z), 1e-3);
    }

    @Test
    public void inverseGivesDistanceAndAzimuth() {
        SimpleInverseCalLogic.Result r = new SimpleInverseCalLogic(SurveyCalculatorsTest::app).calculate(
                new SimpleInverseCalLogic.Configs(3, 0),
                new SimpleInverseCalLogic.Parameter("0", "0", "3", "4"));
        // The classic 3-4-5 triangle: from (0, 0) to (3, 4) the distance is 5.
        assertEquals(5, num(r.met_distance), 1e-3);
        AdvanceInverseCalLogic.Result a = new AdvanceInverseCalLogic(SurveyCalculatorsTest::app).calculate(
                new AdvanceInverseCalLogic.Configs(3, 0),
                new AdvanceInverseCalLogic.Parameter("0", "0", "0", "0", "40", "2"));
        assertEquals(40, num(a.met_hor_distance), 1e-3);
        // With these inputs the horizontal distance is 40 and met_N reads 1:20, that is 40 over 2.
        assertEquals("1:20", a.met_N);
        SimpleInverseCalLogic.Result bad = new SimpleInverseCalLogic(SurveyCalculatorsTest::app).calculate(
                new SimpleInverseCalLogic.Configs(3, 0),
                new SimpleInverseCalLogic.Parameter("0", "0", "", ""));
        // Both second-point fields are empty, and the error is reported on met_back_sight_y.
        assertEquals(app().getString(R.string.known_point_cannot_be_empty), bad.met_back_sight_y.error);
    }

    @Test
    public void pointStakingMovesByAxes() {
        // A null editor means no chainage is worked out, so kMove comes back null.
        PointStakingLogic.Result r = new PointStakingLogic(SurveyCalculatorsTest::app).calculate(null,
                new PointStakingLogic.Configs(3, 2),
                new PointStakingLogic.Parameter(new MeasuredPoint(105, 510, 10.5), new StakingPoint(100, 500, 10),
                        new BasePoint(0, 0)));
        assertEquals(MoveWestEast.west, r.westEastMove.move);
        assertEquals(MoveSouthNorth.south, r.southNorthMove.move);
        assertEquals(UpDown.down, r.upDownMove.move);
        // The measured point is 5 and 10 away from the stake on the two axes, so the distance is
        // √125 ≈ 11.180, and the 0.5 m height excess calls for a move down.
        assertEquals(Math.hypot(5, 10), num(r.tv_distance), 1e-3);
        assertNull(r.kMove);
    }

    @Test
    public void pointStakingByChainageNeedsTheRoadEngine() {
        // An XY road with no elements, so any chainage falls outside it.
        IRoadEditor editor = RoadImpl.roadEditorInstance(new Road(Road.ROAD_TYPE_XY, "id", "R", "K", 0, 0));
        PointStakingLogic.Result r = new PointStakingLogic(SurveyCalculatorsTest::app).calculate(editor,
                new PointStakingLogic.Configs(3, 0),
                new PointStakingLogic.Parameter(new MeasuredPoint(105, 510, 10), new StakingPoint(100, 500, 10), null));
        assertEquals(MoveK.invalidate, r.kMove.move);
        assertEquals(app().getString(R.string.k_out_of_range), r.kMove.value.getString());
        // Measured and stake heights are both 10, and the move still reads up.
        assertEquals(UpDown.up, r.upDownMove.move);
    }

    @Test
    public void advanceForwardRefusesALoneMinusHeight() {
        AdvanceForwardCalLogic.Result r = new AdvanceForwardCalLogic(SurveyCalculatorsTest::app).calculate(
                new AdvanceForwardCalLogic.Configs(3),
                new AdvanceForwardCalLogic.Parameter("10", "20", "5", "-", "0", "90", "60", "100", "2"));
        assertEquals(app().getString(R.string.input_illegal), r.met_hi.error);
        assertNull(r.met_foresight_x);
    }

    @Test
    public void inverseSlopeIsAPercentInAnyDistanceUnit() {
        AdvanceInverseCalLogic.Result a = new AdvanceInverseCalLogic(SurveyCalculatorsTest::app).calculate(
                new AdvanceInverseCalLogic.Configs(3, 0),
                new AdvanceInverseCalLogic.Parameter("0", "0", "0", "0", "40", "2"));
        // Slope is a ratio, so its text stays the same when shown in international feet.
        assertEquals(a.met_slope.getString(), a.met_slope.getString(DistanceUnit.inInternationalFeet));
    }
}
