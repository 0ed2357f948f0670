/*
 * Drives the coordinate system editor screen under Robolectric and checks what its accept and quit
 * buttons do. Each test starts from an activity built with a result key extra and fully set up by
 * the controller, and ends by pausing, stopping and destroying it. Tests write the editor's fields
 * by view id, click a button, then idle the main looper so posted work runs before asserting.
 * Results are read through the activity shadow: the finishing flag, the result code and, on
 * success, the string under the key, parsed back into a coordinate system. One test swaps the
 * shared in-memory datasource's system and restores it afterwards.
 */
package com.solravo.demo.coordinatesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.sdk.R;

import me.chen.celiang.AppDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CoordinateSystemActivityTest {
    /**
     * Kept so tearDown and the rotation test drive the lifecycle of the same activity; activity is
     * reassigned after recreate because the controller then holds a new instance.
     */
    private ActivityController<CoordinateSystemActivity> controller;
    private CoordinateSystemActivity activity;

    @Before
    public void setUp() {
        // The application delegate is initialised before the activity is built, so whatever it
        // prepares on the application exists when the screen is created; the second argument is
        // null.
        new AppDelegate().onApplicationCreate(RuntimeEnvironment.getApplication(), null);
        // The extra names the key the edited system comes back under; acceptReturnsTheEditedSystem
        // reads the result with the same literal.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoordinateSystemActivity.class)
                .putExtra(CoordinateSystemActivity.KEY_RESULT_KEY, "resKey");
        // setup takes the activity through create, start, post-create, resume and visible in one
        // call.
        controller = Robolectric.buildActivity(CoordinateSystemActivity.class, intent).setup();
        activity = controller.get();
        // Runs work posted to the main looper during setup, so it has finished before any test
        // looks up a view.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // the editor's fragments leave the bus and the shared datasource only when destroyed
        controller.pause().stop().destroy();
    }

    /**
     * Searches the whole view hierarchy, fragment views included; an absent id gives null, which
     * fails in the caller on first use.
     */
    private EditText field(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void acceptReturnsTheEditedSystem() {
        EditText radius = field(R.id.fragment_coordinate_system_ellipsoid_long_radius);
        // The radius field already holds text before anything is typed, so a system was loaded
        // into the editor; accepting with only a name relies on that.
        assertFalse(radius.getText().toString().isEmpty());

        field(R.id.fragment_coordinate_system_name).setText("site d");
        activity.findViewById(R.id.activity_coordinate_system_btn_accept).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result travels as a string under the extra's key, so importCoordSysString must read
        // back what the activity wrote for the name to match.
        String text = shadowOf(activity).getResultIntent().getStringExtra("resKey");
        CoordinateSystem cs = CoordinateSystemUtil.importCoordSysString(text);
        assertEquals("site d", cs.getName());
    }

    @Test
    public void acceptWithoutANameDoesNothing() {
        // Whitespace alone counts as no name, so the screen stays open.
        field(R.id.fragment_coordinate_system_name).setText("  ");
        activity.findViewById(R.id.activity_coordinate_system_btn_accept).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOutOfRangeLongitudeOfOriginIsRefused() {
        field(R.id.fragment_coordinate_system_name).setText("site e");
        EditText longitude = field(R.id.fragment_coordinate_system_projection_met_long_of_origin);
        // 200 lies beyond any valid longitude, so the accept is blocked and the field carries the
        // longitude_invalid error.
        longitude.setText("200");
        activity.findViewById(R.id.activity_coordinate_system_btn_accept).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // String.valueOf turns a missing error into the text null, so the comparison fails instead
        // of throwing.
        assertEquals(activity.getString(R.string.longitude_invalid), String.valueOf(longitude.getError()));
    }

    // the typed standard parallels are checked, not the stored ones (0 and 0 for a new system)
    @Test
    public void lambertWithTypedParallelsIsAccepted() {
        CoordinateSystem lambert = new CoordinateSystem("site l");
        lambert.setProjection(ProjectionEnum.LAMBERT_CONFORMAL_CONIC);
        // The datasource is a singleton that outlives the test, so its current system is saved
        // here and put back in the finally block.
        CoordinateSystem before = MemoryCoordinateSystemDatasource.instance.getCoordinateSystem();
        // Announcing the Lambert system through the datasource reaches the open editor; idling the
        // looper lets it update before the parallels are typed.
        MemoryCoordinateSystemDatasource.instance.onCoordinatorChanged(lambert);
        try {
            ShadowLooper.idleMainLooper();
            field(R.id.fragment_coordinate_system_projection_met_stdParallel1).setText("25");
            field(R.id.fragment_coordinate_system_projection_met_stdParallel2).setText("35");
            activity.findViewById(R.id.activity_coordinate_system_btn_accept).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
        } finally {
            MemoryCoordinateSystemDatasource.instance.onCoordinatorChanged(before);
        }
    }

    // after a rotation the restored editor is the only one
    @Test
    public void recreatedScreenKeepsOneEditor() {
        // recreate destroys and rebuilds the activity with its saved state, as a rotation does.
        controller.recreate();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        // One fragment means the one restored from saved state was not joined by a second.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void quitClosesWithoutAResult() {
        activity.findViewById(R.id.activity_coordinate_system_btn_quit).performClick();
        // The click finishes the activity at once, without idling, and sets no result, so the code
        // stays RESULT_CANCELED.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
