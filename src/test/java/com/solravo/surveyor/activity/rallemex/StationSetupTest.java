/*
 * Exercises the total-station setup screens under Robolectric. Each test builds an activity, types
 * into its fields and clicks its buttons. When a measurement is needed, reply feeds a reading line
 * to the BradeLio driver. The test then checks what the screen shows or what the TsConfig
 * singleton stored. setUp puts Device and TsConfig into a fixed state with zero heights and angle
 * difference, so the hand-worked geometry in each test holds.
 */
package com.solravo.surveyor.activity.rallemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.util.DeviceUtils;
import com.solravo.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model.position.CoordParams;
import cn.fenralio.surveyor.model.base.BasePoint;
import dialog.CancelClickListener;
import dialog.CustomDialog;

@RunWith(RobolectricTestRunner.class)
public class StationSetupTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // TsConfig is a singleton shared across tests, so every field the geometry depends on is
        // reset here. That means hr, hi and angle difference zero, a clockwise circle and a
        // vertical angle with zero at the top.
        Device.getInstance().deviceType = DeviceTypeEnum.DEVICE_TYPE_TS;
        TsConfig c = TsConfig.getInstance();
        c.lastTsType = BradeLioEnum.TOTAL_STATION_FOIF4_SD;
        c.setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
        c.setHr(0);
        c.setHi(0);
        c.setAngleDifference(0);
        c.setCounterclockwise(false);
        c.setVerTopZero(true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly rather than sending key events; any text watcher on the field still
     * sees the change.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    // the instrument answers a distance request with ha, va, sd
    static void reply(double ha, double va, double sd) {
        // Builds the reply line the driver parses. Java writes each double in full, so Math.PI / 2
        // appears as 1.5707963267948966.
        BradeLio.getInstance().offerBuffer(("%R1P,0,0:0," + ha + "," + va + "," + sd + "\r\n").getBytes(StandardCharsets.US_ASCII));
        // Runs the work queued on the main thread, so the screen has handled the reading before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    // ralleMexType 0: the stored station and instrument height are shown
    @Test
    public void currentStationShowsStoredStation() {
        // The stored values are set before the activity is built, because setup() runs its
        // creation and the fields are filled then.
        TsConfig.getInstance().setStationName("K7");
        TsConfig.getInstance().setStationX(1234.5);
        TsConfig.getInstance().setHi(1.6);
        Activity a = Robolectric.buildActivity(RalleMexCurrentActivity.class).setup().get();
        assertEquals("K7", text(a, R.id.activity_setup_station_current_met_station_name));
        assertEquals(1234.5, Double.parseDouble(text(a, R.id.activity_setup_station_current_met_station_x)), 1e-9);
        assertEquals(1.6, Double.parseDouble(text(a, R.id.activity_setup_station_current_met_hi)), 1e-9);
    }

    // ralleMexType 2: typed station and height are saved as a direct setup
    @Test
    public void inputStationIsSaved() {
        // A non-zero angle difference beforehand lets the later assertion of 0 show that saving a
        // typed station clears it.
        TsConfig.getInstance().setAngleDifference(1);
        Activity a = Robolectric.buildActivity(RalleMexInputActivity.class).setup().get();
        type(a, R.id.activity_setup_station_input_met_station_name, "P1");
        type(a, R.id.activity_setup_station_input_met_station_x, "500.5");
        type(a, R.id.activity_setup_station_input_met_station_y, "600.25");
        type(a, R.id.activity_setup_station_input_met_station_z, "12");
        type(a, R.id.activity_setup_station_input_met_hi, "1.5");
        a.findViewById(R.id.activity_setup_station_input_btn_setup_station).performClick();
        assertTrue(a.isFinishing());
        TsConfig c = TsConfig.getInstance();
        assertEquals("P1", c.getStationName());
        assertEquals(600.25, c.getStationY(), 0);
        assertEquals(1.5, c.getHi(), 0);
        assertEquals(0, c.getAngleDifference(), 0);
        // This screen stores setup type 0.
        assertEquals(0, c.getRalleMexType());
    }

    // nothing typed, or a lone sign, is flagged on the field and nothing is saved
    @Test
    public void inputWithoutCoordinateIsRefused() {
        // The preset X of 7 is checked at the end, to show that nothing was saved.
        TsConfig.getInstance().setStationX(7);
        Activity a = Robolectric.buildActivity(RalleMexInputActivity.class).setup().get();
        for (int id : new int[]{R.id.activity_setup_station_input_met_station_x, R.id.activity_setup_station_input_met_station_y,
                R.id.activity_setup_station_input_met_station_z, R.id.activity_setup_station_input_met_hi}) {
            type(a, id, "");
        }
        a.findViewById(R.id.activity_setup_station_input_btn_setup_station).performClick();
        assertFalse(a.isFinishing());
        // The X field, the first coordinate, carries an error after the refused click.
        assertNotNull(((TextView) a.findViewById(R.id.activity_setup_station_input_met_station_x)).getError());
        // A lone minus in Y must be refused like an empty field, and Y then carries an error too.
        type(a, R.id.activity_setup_station_input_met_station_y, "-");
        a.findViewById(R.id.activity_setup_station_input_btn_setup_station).performClick();
        assertFalse(a.isFinishing());
        assertNotNull(((TextView) a.findViewById(R.id.activity_setup_station_input_met_station_y)).getError());
        assertEquals(7, TsConfig.getInstance().getStationX(), 0);
    }

    // ralleMexType 4: measured back sight gives azimuth, angle difference, hi and residuals
    @Test
    public void knownBackSightGivesOrientation() {
        RalleMexKnownBackSightActivity a = Robolectric.buildActivity(RalleMexKnownBackSightActivity.class).setup().get();
        // Station (1000, 2000, 10) and back sight (1000, 2100, 12) give ΔX 0 and ΔY 100. The grid
        // azimuth is therefore atan2(100, 0) = π/2, with a level distance of 100 m.
        type(a, R.id.activity_setup_station_known_back_sight_met_station_x, "1000");
        type(a, R.id.activity_setup_station_known_back_sight_met_station_y, "2000");
        type(a, R.id.activity_setup_station_known_back_sight_met_station_z, "10");
        type(a, R.id.activity_setup_station_known_back_sight_met_backsight_x, "1000");
        type(a, R.id.activity_setup_station_known_back_sight_met_backsight_y, "2100");
        type(a, R.id.activity_setup_station_known_back_sight_met_backsight_z, "12");
        // With the instrument height empty, Setup stays disabled until a measurement lets hi be
        // solved.
        type(a, R.id.activity_setup_station_known_back_sight_met_hi, "");
        assertFalse(a.setupButton.isEnabled());
        a.measureButton.performClick();
        // design azimuth pi/2; the instrument reads 0.3 rad more and 100.02 m on the level
        reply(Math.PI / 2 + 0.3, Math.PI / 2, 100.02);
        // angleDiff is the reading π/2 + 0.3 minus the azimuth π/2, so 0.3. A level sight (va =
        // π/2) has no height difference, so hi = 12 − 10 − hr 0 = 2.0. The measured 100.02 m
        // against the known 100 m along +Y gives a 0.02 residual in Y only. The Z residual is 0
        // because hi was solved from Z.
        assertEquals(Math.PI / 2, a.azimuth, 1e-9);
        assertEquals(0.3, a.angleDiff, 1e-9);
        assertEquals(2.0, a.hi, 1e-6);
        assertEquals(0, a.residualX, 1e-6);
        assertEquals(0.02, a.residualY, 1e-6);
        assertEquals(0, a.residualZ, 1e-6);
        assertTrue(a.setupButton.isEnabled());

        a.setupButton.performClick();
        TsConfig c = TsConfig.getInstance();
        assertEquals(0.3, c.getAngleDifference(), 1e-9);
        assertEquals(2.0, c.getHi(), 1e-6);
        // This screen stores setup type 1, and the first stored back sight holds the 0.02 Y value
        // in its second coordinate.
        assertEquals(1, c.getRalleMexType());
        assertEquals(0.02, c.getBackSightPoints().get(0).getCoordinate2().getY(), 1e-6);
    }

    // stationData gives the bearing and level distance from the stored station to a target
    @Test
    public void stationDataGivesBearingAndDistance() {
        TsConfig.getInstance().setStationX(1000);
        TsConfig.getInstance().setStationY(2000);
        // The target is 100 m along +Y with ΔX 0, so the bearing is 90° and the level distance
        // 100.
        DeviceUtils.StationResult r = DeviceUtils.stationData(new BasePoint(1000, 2100, 0), 0, 3);
        assertEquals("90°00'00\"", r.angle);
        assertEquals("100.000", r.distance);
    }

    // a prism height changed by the instrument driver (TsHrChangedEvent) is redrawn in the menu
    @Test
    public void prismHeightChangeRefreshesMenu() {
        RalleMexKnownBackSightActivity a = Robolectric.buildActivity(RalleMexKnownBackSightActivity.class).setup().get();
        android.view.Menu menu = shadowOf(a).getOptionsMenu();
        assertNotNull(menu);
        // The event carries no value, so the new height must already be in TsConfig when it is
        // posted.
        TsConfig.getInstance().setHr(1.75);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.solravo.bradelio.event.TsHrChangedEvent());
        assertTrue(menu.findItem(R.id.menu_activity_base_survey_hr).getTitle().toString().startsWith("1.75"));
    }

    // station equal to back sight is refused before anything is measured
    @Test
    public void backSightOnStationIsRefused() {
        RalleMexKnownBackSightActivity a = Robolectric.buildActivity(RalleMexKnownBackSightActivity.class).setup().get();
        for (String s : new String[]{"station_x", "station_y", "station_z", "backsight_x", "backsight_y", "backsight_z"}) {
            // Looks up the ids by name to fill all six coordinates with 5, placing the station on
            // the back sight.
            type(a, a.getResources().getIdentifier("activity_setup_station_known_back_sight_met_" + s, "id", a.getPackageName()), "5");
        }
        assertFalse(a.isInputValid());
        // With the station cleared the input stays invalid, now for a missing value, and the
        // station X field shows the error.
        type(a, R.id.activity_setup_station_known_back_sight_met_station_x, "");
        type(a, R.id.activity_setup_station_known_back_sight_met_station_y, "");
        type(a, R.id.activity_setup_station_known_back_sight_met_station_z, "");
        assertFalse(a.isInputValid());
        assertNotNull(a.stationXEdit.getError());
    }

    // ralleMexType 5: each back sight is measured in the sub screen; two of them give the station
    @Test
    public void resectionFromTwoBackSights() {
        // Two known back sights, each 100 m from the station at (1000, 2000, 50): one along +X at
        // the same height, one along +Y, 1 m higher.
        double[][] known = {{1100, 2000, 50}, {1000, 2100, 51}};
        RalleMexResectionActivity r = Robolectric.buildActivity(RalleMexResectionActivity.class).setup().get();
        for (double[] p : known) {
            RalleMexResectionSubActivity s = Robolectric.buildActivity(RalleMexResectionSubActivity.class).setup().get();
            type(s, R.id.activity_setup_station_resection_sub_met_back_sight_name, "B");
            type(s, R.id.activity_setup_station_resection_sub_met_back_sight_x, String.valueOf(p[0]));
            type(s, R.id.activity_setup_station_resection_sub_met_back_sight_y, String.valueOf(p[1]));
            type(s, R.id.activity_setup_station_resection_sub_met_back_sight_z, String.valueOf(p[2]));
            s.surveyButton.performClick();
            // station 1000,2000,50; the circle is turned by -0.3 rad against the grid
            double az = Math.atan2(p[1] - 2000, p[0] - 1000);
            // First point: az 0, dz 0, sd 100, va π/2. Second point: az π/2, dz 1, sd = hypot(100,
            // 1) ≈ 100.005, va = atan2(100, 1), just under π/2. Each circle reading is az + 0.3.
            double dz = p[2] - 50;
            double sd = Math.hypot(100, dz);
            reply(az + 0.3, Math.atan2(100, dz), sd);
            s.confirmButton.performClick();
            // The sub screen's OK result is handed to the parent's onActivityResult directly, with
            // request code 30.
            Intent result = shadowOf(s).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
            r.onActivityResult(30, Activity.RESULT_OK, result);
        }
        // Two back sights are enough to produce transformParams, and the second point fits with
        // zero X and Z residual.
        assertNotNull(r.transformParams);
        assertEquals(0, r.backSightPoints.get(1).getResidualX(), 1e-6);
        assertEquals(0, r.backSightPoints.get(1).getResidualZ(), 1e-6);
        assertTrue(r.resultText.getText().toString().contains("1000"));

        // The measurements put the instrument at height 50, so with hi 1.5 the stored station
        // height is 50 − 1.5 = 48.5.
        type(r, R.id.activity_setup_station_resection_hi, "1.5");
        r.setupButton.performClick();
        TsConfig c = TsConfig.getInstance();
        assertEquals(1000, c.getStationX(), 1e-6);
        assertEquals(2000, c.getStationY(), 1e-6);
        assertEquals(48.5, c.getStationZ(), 1e-6);
        // 0.3 is the offset added to every circle reading above.
        assertEquals(0.3, c.getAngleDifference(), 1e-6);
        assertEquals(2, c.getBackSightPoints().size());
    }

    // one back sight is not enough for a resection
    @Test
    public void resectionNeedsTwoBackSights() {
        RalleMexResectionActivity r = Robolectric.buildActivity(RalleMexResectionActivity.class).setup().get();
        // A single back sight must leave transformParams null and the result text empty.
        r.onActivityResult(30, Activity.RESULT_OK, new Intent().putExtra("result", new CoordParams("B", 1, 2, 3, 0, 0, Math.PI / 2, 10)));
        assertNull(r.transformParams);
        assertEquals("", r.resultText.getText().toString());
    }

    // the tilt calibration dialog's close button (the left one) dismisses it and closes tilt
    @Test
    public void dialogLeftButtonDismissesThenRunsItsListener() {
        Activity a = Robolectric.buildActivity(RalleMexCurrentActivity.class).setup().get();
        CustomDialog.Builder builder = new CustomDialog.Builder(a);
        List<View> clicks = new ArrayList<>();
        // Records the view passed on by each left click.
        builder.leftClickListener = clicks::add;
        // CancelClickListener wraps the builder. One click must both dismiss the dialog and pass
        // the clicked button to leftClickListener.
        builder.leftButton.setOnClickListener(new CancelClickListener(builder));
        builder.dialog.show();
        builder.leftButton.performClick();
        assertFalse(builder.dialog.isShowing());
        assertEquals(builder.leftButton, clicks.get(0));
    }

    // confirm in the back-sight screen before anything was measured is refused, not a crash
    @Test
    public void resectionSubConfirmWithoutMeasurementIsRefused() {
        RalleMexResectionSubActivity s = Robolectric.buildActivity(RalleMexResectionSubActivity.class).setup().get();
        type(s, R.id.activity_setup_station_resection_sub_met_back_sight_x, "1100");
        type(s, R.id.activity_setup_station_resection_sub_met_back_sight_y, "2000");
        type(s, R.id.activity_setup_station_resection_sub_met_back_sight_z, "50");
        // A slope distance is typed but the instrument never replied, so there is no measurement
        // to confirm.
        type(s, R.id.activity_setup_station_resection_sub_met_slope_distance, "100");
        s.confirmButton.performClick();
        assertFalse(s.isFinishing());
    }

    // a lone "+" typed as prism height is refused, not a crash, and the height is kept
    @Test
    public void prismHeightLonePlusIsRefused() {
        TsConfig.getInstance().setHr(1.2);
        RalleMexKnownBackSightActivity a = Robolectric.buildActivity(RalleMexKnownBackSightActivity.class).setup().get();
        // Opening the height entry from the menu shows a MaterialDialog, which is then taken as
        // the latest dialog.
        shadowOf(a).clickMenuItem(R.id.menu_activity_base_survey_hr);
        com.afollestad.materialdialogs.MaterialDialog d = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getInputEditText().setText("+");
        d.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The height stays at the 1.2 set above.
        assertEquals(1.2, TsConfig.getInstance().getHr(), 0);
    }

    // a second measurement that fails validation leaves Apply disabled, so it cannot store the new
    // measured values against the earlier known point
    @Test
    public void checkApplyIsDisabledWhenNewMeasurementIsRejected() {
        RalleMexCheckActivity a = Robolectric.buildActivity(RalleMexCheckActivity.class).setup().get();
        // A measured point 0.01 m off the known point in X is accepted and enables Apply.
        a.metKnownX.setText("100");
        a.metKnownY.setText("200");
        a.metKnownZ.setText("10");
        a.onCoordinateMeasured(new com.solravo.coordlib.model.Coordinate(100.01, 200, 10));
        assertTrue(a.btnApply.isEnabled());
        // With X now a lone minus the known point is invalid, so the next measurement is rejected
        // and Apply must turn off again.
        a.metKnownX.setText("-");
        a.onCoordinateMeasured(new com.solravo.coordlib.model.Coordinate(300, 400, 20));
        assertFalse(a.btnApply.isEnabled());
    }
}
