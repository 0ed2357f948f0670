/*
 * Robolectric tests of site calibration. RtkPointCorrectActivity is opened with three
 * control-point pairs, each a WGS84 position with a local grid coordinate. PointCorrectActivity's
 * static fitting methods then open a MaterialDialog of results. apply() reads the dialog's text,
 * taps its positive button and waits for the activity to finish, after which the parameters are
 * read back from MemoryCoordinateSystemDatasource's shared instance. One test runs the longer path
 * from a web page module through CoordinateSystemActivity's Calculate action into the correction
 * screen and back to the page as a JSON reply. The last test checks that seven parameters are
 * refused with two pairs.
 */
package com.solravo.surveyor.activity.rtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.Utils;
import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.BlhCoordinatePair;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.demo.coordinatesystem.CoordinateSystemActivity;
import com.solravo.demo.coordinatesystem.MemoryCoordinateSystemDatasource;
import com.solravo.sdk.R;
import com.solravo.utils.Util;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.correct.PointCorrectActivity;
import me.chen.celiang.TestModule;

// native graphics checks the view's thread as a phone does
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SiteCalibrationTest {

    /**
     * This is the screen apply() waits on; the editor test replaces it with one built from the
     * editor's intent.
     */
    RtkPointCorrectActivity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(RtkPointCorrectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RtkPointCorrectActivity.class).putExtra("from", 1)).setup().get();
        // The shared datasource gets a new empty system each test, so nonzero parameters checked
        // later come from that test's own fit.
        MemoryCoordinateSystemDatasource.instance.onCoordinatorChanged(new CoordinateSystem());
        assertNotNull(activity.coordinateSystem);
        // three control points: WGS84 BLH and local grid XYZ
        double[][] pairs = {
                {29.2222341657, 116.0450543619, -65.3234, 3250655.977, 507769.985, 49.082},
                {29.2208211327, 116.0452386143, -74.3303, 3250220.9412, 507819.9756, 40.086},
                {29.2100500849, 116.0127564674, -80.0736, 3248133.6936, 502296.3579, 34.57}};
        // Each row holds latitude, longitude, height, X, Y and Z. The two angles go through
        // Util.dmsDoubleToRadian and then Math.toDegrees, so Blh receives decimal degrees. The
        // pairs are added to the activity's own coordinateSystem and have empty names.
        for (double[] p : pairs) {
            activity.coordinateSystem.getPairs().add(new BlhCoordinatePair("", new Blh(
                    Math.toDegrees(Util.dmsDoubleToRadian(p[0])), Math.toDegrees(Util.dmsDoubleToRadian(p[1])), p[2]),
                    new Coordinate(p[3], p[4], p[5])));
        }
    }

    // the result dialog shows parameters and residuals; Apply writes them to the coordinate system
    String apply() throws Exception {
        // The latest dialog must be the MaterialDialog the fitting call just opened. Its text is
        // taken before Apply closes it.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MaterialDialog);
        String content = ((MaterialDialog) d).getContentView().getText().toString();
        // the screens are drawn before the user taps Apply
        ShadowLooper.idleMainLooper();
        ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).performClick();
        // Apply is only counted as done once the correction activity is finishing, which waitFor
        // polls for.
        waitFor(activity::isFinishing);
        return content;
    }

    /**
     * waitFor polls up to 200 times with 20 ms sleeps, so about 4 seconds, and drains the main
     * looper each round so work posted back to the main thread runs. The final assert fails the
     * test if the condition never became true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void fourParametersAreApplied() throws Exception {
        PointCorrectActivity.showFourParaFitting(activity);
        String content = apply();
        assertTrue(content.length() > 0);
        CoordinateSystem cs = MemoryCoordinateSystemDatasource.instance.getCoordinateSystem();
        // A four-parameter fit must set the grid to FOUR_PARA with a nonzero shift. A delta of 0
        // makes the shift check exact, and the scale must be within 0.001 of 1.
        assertEquals(GridEnum.FOUR_PARA, cs.grid);
        assertNotEquals(0, cs.fourDx, 0);
        assertEquals(1, cs.fourScl, 1e-3);
    }

    @Test
    public void tgoIsApplied() throws Exception {
        PointCorrectActivity.showTgoFitting(activity);
        apply();
        CoordinateSystem cs = MemoryCoordinateSystemDatasource.instance.getCoordinateSystem();
        // A TGO fit sets the grid to TGO with a nonzero base X.
        assertEquals(GridEnum.TGO, cs.grid);
        assertNotEquals(0, cs.tgoBaseX, 0);
    }

    @Test
    public void sevenParametersAreApplied() throws Exception {
        PointCorrectActivity.showSevenParaFitting(activity);
        apply();
        CoordinateSystem cs = MemoryCoordinateSystemDatasource.instance.getCoordinateSystem();
        // A seven-parameter fit goes into the datum as BURSA and leaves the grid as NULL, with a
        // nonzero X shift.
        assertEquals(DatumEnum.BURSA, cs.datum);
        assertEquals(GridEnum.NULL, cs.grid);
        assertNotEquals(0, cs.sevenDx, 0);
    }

    // the page opens the editor (which copies the pairs set up above), Calculate -> "configured" opens this
    // screen; after Apply the editor's Accept answers the page with the computed parameters
    @Test
    public void fourParametersReachThePageThroughTheEditor() throws Exception {
        // A bare Activity hosts the web view the module needs. The module's callback collects each
        // JSON reply the page would receive.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TestModule module = new TestModule(new UZWebView(page));
        List<JSONObject> replies = new ArrayList<>();
        module.jsmethod_startCoordinateSystem(new UZModuleContext("{}", (reply, keep) -> replies.add(reply)));
        // The editor is built from the intent the module started for a result. requestCode is kept
        // so the answer can be handed back to the module.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        ActivityController<CoordinateSystemActivity> editor =
                Robolectric.buildActivity(CoordinateSystemActivity.class, started.intent).setup();
        try {
            editor.get().findViewById(R.id.activity_coordinate_system_btn_calc).performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
            Intent correct = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
            // The editor is paused and stopped as if covered by the correction screen, so restart
            // and resume below match coming back to it.
            editor.pause().stop();
            activity = Robolectric.buildActivity(RtkPointCorrectActivity.class, correct).setup().get();

            PointCorrectActivity.showFourParaFitting(activity);
            apply();
            editor.restart().resume();
            editor.get().findViewById(R.id.activity_coordinate_system_btn_accept).performClick();
            // The editor's result code and intent are passed to the module by hand, since nothing
            // here delivers one activity's result to the other.
            module.onActivityResult(started.requestCode, shadowOf(editor.get()).getResultCode(),
                    shadowOf(editor.get()).getResultIntent());
        } finally {
            // the datasource keeps its listeners: a destroyed editor leaves it
            editor.pause().stop().destroy();
        }
        // The first reply's "data" string is parsed back into a CoordinateSystem to show the
        // four-parameter fit reached the page.
        CoordinateSystem cs = CoordinateSystemUtil.importCoordSysString(replies.get(0).getString("data"));
        assertEquals(GridEnum.FOUR_PARA, cs.grid);
        assertNotEquals(0, cs.fourDx, 0);
    }

    // seven parameters need three pairs used both ways: with two, no dialog opens
    @Test
    public void sevenParametersNeedThreePairs() throws Exception {
        // Removing the third pair leaves two. The latest dialog is captured before the call, so an
        // unchanged value, even null, shows no new dialog opened.
        activity.coordinateSystem.getPairs().remove(2);
        Dialog before = ShadowDialog.getLatestDialog();
        PointCorrectActivity.showSevenParaFitting(activity);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
