/*
 * Tests the road model and its text converters. Each import converter fills the Road it is given
 * and returns "" on success or a message naming the road and the problem; the export converters
 * write the held data back as CR LF lines. The update helpers for five-curve elements and break
 * chains return results that report success or a reason, and leave the lists unchanged when they
 * refuse. The feature-point and TBM pose logics are run on incomplete roads and must end in reset
 * results with a toast, read through toast(). A BasePoint Parcel round trip closes the file.
 */
package com.solravo.road.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.widget.TextView;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.road.BreakChainUtils;
import cn.fenralio.surveyor.road.HorJDFiveUtils;

import com.blankj.utilcode.util.Utils;
import com.solravo.error.SolraVoResult;
import com.solravo.logic.SubwayTbmPoseLogic;
import com.solravo.logic.TcsFeaturePointCalLogic;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;
import com.solravo.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoadModelTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() {
        // Utils needs the application before ToastUtils can show anything, so toast() depends on
        // this call.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Text of the last toast: ToastUtils shows it in its own view. */
    private static String toast() {
        ShadowLooper.idleMainLooper();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private static Road road(int type) {
        // Every road is named "R1", which import errors put at the start of their message.
        return new Road(type, "id1", "R1", "K", 0, 0);
    }

    @Test
    public void importedElementsAreHeldAndExportedAgain() {
        Road road = road(Road.ROAD_TYPE_XY);
        // Five comma fields are accepted and come back out unchanged, with a CR LF added.
        assertEquals("", RoadAttributeInfoConverter._1ReadRoadInfo("A,0,1,0.5,rid", road));
        assertEquals("A,0,1,0.5,rid\r\n", RoadAttributeInfoConverter._1stringsOfRoadInfo(road));
        // The second line has no trailing CR LF on import, yet export ends every line with one.
        assertEquals("", RoadAttributeBreakChainConverter.importBreakChain("100,120\r\n200,180", road));
        assertEquals(2, road.getBreakChainList().size());
        assertEquals("100,120\r\n200,180\r\n", RoadAttributeBreakChainConverter.exportBreakChain(road));
    }

    @Test
    public void importedPlatesExportAgain() {
        Road road = road(Road.ROAD_TYPE_XY);
        String text = "0,Lane,3.75,2,0,1\r\n1,Lane,0.75,4,0,0\r\n";
        assertEquals("", RoadAttributePlateSuperWidenConverter.importPlateSuperWiden(text, road));
        // Round-trips exactly: the export text matches the import text byte for byte.
        assertEquals(text, RoadAttributePlateSuperWidenConverter.exportPlateSuperWiden(new RoadEditor(road), road));
    }

    @Test
    public void fiveCurveElementsAreAddedOrRefusedByIndex() {
        IRoadEditor editor = RoadImpl.roadEditorInstance(road(Road.ROAD_TYPE_JD));
        // With the insert flag false, index 5 on an empty list still ends in exactly one element.
        assertTrue(HorJDFiveUtils.update(editor, false, 5, "JD1", 300, 1, 2, 40, 50, 200, 3, 4, 40, 50, 300).isSuccess());
        assertEquals(1, editor.getRoad().getJdHorList().size());
        assertTrue(editor.getRoad().getJdHorList().get(0).isFiveCurveElement());
        assertEquals("JD1", editor.getRoad().getJdHorList().get(0).getName());
        // inserting needs an element at the index
        assertFalse(HorJDFiveUtils.update(editor, true, 1, "JD2", 300, 1, 2, 40, 50, 200, 3, 4, 40, 50, 300).isSuccess());
        assertEquals(1, editor.getRoad().getJdHorList().size());
    }

    @Test
    public void badBreakChainLinesEmptyTheListWithTheLineNumber() {
        Road road = road(Road.ROAD_TYPE_XY);
        String equal = RoadAttributeBreakChainConverter.importBreakChain("1,2\n5,5", road);
        assertTrue(equal, equal.startsWith("R1，") && equal.contains("第2行"));
        assertEquals(0, road.getBreakChainList().size());
        String text = RoadAttributeBreakChainConverter.importBreakChain("a,b", road);
        assertTrue(text, text.contains("发现非数字字符串"));
        // Three fields are refused, while the five-field line in the first test was accepted.
        String count = RoadAttributeInfoConverter._1ReadRoadInfo("A,0,1", road);
        assertTrue(count, count.contains("元素个数必须为4/5"));
    }

    @Test
    public void breakChainInsertNeedsAChainAtTheIndex() {
        IRoad road = RoadImpl.roadInstance(road(Road.ROAD_TYPE_XY));
        // Insert mode at index 0 on an empty list is refused and adds nothing.
        SolraVoResult result = BreakChainUtils.update(road, 0, 100, 120, true);
        assertEquals(app().getString(R.string.insert_position_invalid), result.describe());
        assertEquals(0, road.getBreakChainList().size());
    }

    @Test
    public void featurePointChecksNameTheEmptyLists() {
        IRoadEditor editor = RoadImpl.roadEditorInstance(road(Road.ROAD_TYPE_XY));
        TcsFeaturePointCalLogic.Result r = new TcsFeaturePointCalLogic(RoadModelTest::app).calculate(editor,
                new TcsFeaturePointCalLogic.Configs(3),
                new TcsFeaturePointCalLogic.Parameter("100", "0.3", "0.5", 0));
        assertTrue(r.reset);
        assertEquals(app().getString(R.string.hor_list_can_not_be_empty) + "\n" + app().getString(R.string.ver_list_can_not_empty),
                toast());

        // Adds a break chain from 100 to 120; chainage 110 then falls inside it and is refused on
        // the K field.
        editor.getRoad().getBreakChainList().add(100, 120);
        TcsFeaturePointCalLogic.Result k = new TcsFeaturePointCalLogic(RoadModelTest::app).calculate(editor,
                new TcsFeaturePointCalLogic.Configs(3),
                new TcsFeaturePointCalLogic.Parameter("110", "", "", 0));
        assertEquals(app().getString(R.string.k_is_in_short_break_chain_illegal), k.met_k.error);
    }

    @Test
    public void roadGeometryEndsInTheCallersFailurePath() {
        Road road = road(Road.ROAD_TYPE_JD);
        // A JD road with only a begin and an end point; working out coordinates from chainage
        // fails, so reset is set and no design x is given.
        road.getJdHorList().addBeginPoint(0, 1000, 2000);
        road.getJdHorList().addEndPoint(1500, 2500);
        IRoadEditor editor = RoadImpl.roadEditorInstance(road);
        TcsFeaturePointCalLogic.Result r = new TcsFeaturePointCalLogic(RoadModelTest::app).calculate(editor,
                new TcsFeaturePointCalLogic.Configs(3),
                new TcsFeaturePointCalLogic.Parameter("100", "0.3", "0.5", 0));
        assertTrue(r.reset);
        assertNull(r.met_design_x);
        assertEquals(app().getString(R.string.k2xyz_fail), toast());

        road.setTbmFrontReferencePoint(1, 2, 3);
        SubwayTbmPoseLogic.Result tbm = new SubwayTbmPoseLogic(RoadModelTest::app).cal7Parameter(editor,
                new SubwayTbmPoseLogic.Configs(3), new SubwayTbmPoseLogic.Parameter(new double[7]));
        assertTrue(tbm.reset);
        assertEquals(app().getString(R.string.xy2k_fail), toast());
    }

    @Test
    public void endPointOnTheLastLineImportsWithoutATrailingBreak() {
        Road road = road(Road.ROAD_TYPE_JD);
        // The last line has no CR LF after it and still imports without error.
        assertEquals("", RoadAttributeJdHorConverter.importJdHor("0,1000,2000\r\n1500,2500", road));
    }

    @Test
    public void basePointKeepsItsCoordinatesThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new BasePoint(1.5, 2.5, 3.5).writeToParcel(parcel, 0);
        // The position goes back to 0 so createFromParcel reads from the first value written.
        parcel.setDataPosition(0);
        BasePoint read = BasePoint.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(1.5, read.getX(), 1e-9);
        assertEquals(2.5, read.getY(), 1e-9);
        assertEquals(3.5, read.getZ(), 1e-9);
    }
}
