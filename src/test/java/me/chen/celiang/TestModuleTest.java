/*
 * Robolectric tests that call TestModule's jsmethod_ entry points the way the page does and check
 * what it answers, stores or starts. Each call gets a UZModuleContext built from JSON arguments,
 * and its reply callback appends to the shared replies list, so a test reads answers by call
 * order. setUp resets EventBus's main-thread poster, runs the app's start-up hook, builds a bare
 * Activity and wraps it in a UZWebView for the module. Screens that calls open are read back from
 * Robolectric's shadows, and results go back in through module.onActivityResult. Singletons such
 * as Device, TsConfig, MemoryCoordinateSystemDatasource and GnssPosition keep their state from one
 * test to the next, so tests set what they rely on first and put back flags they change.
 */
package me.chen.celiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.coordlib.enums.EllipsoidEnum;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.demo.coordinatesystem.CoordinateSystemActivity;
import com.solravo.demo.coordinatesystem.MemoryCoordinateSystemDatasource;
import com.solravo.device.Device;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.device.service.comm.emulator.EmulatorService;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.surveyor.activity.rallemex.RalleMexCurrentActivity;
import com.solravo.surveyor.activity.rtk.GnssConfigSetActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import cn.fenralio.surveyor.model.util.CUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TestModuleTest {
    /**
     * Every reply a call sends, in arrival order. JUnit makes a new instance for each test, so
     * index 0 is always the first reply of the current test.
     */
    private final List<JSONObject> replies = new ArrayList<>();
    private Activity page;
    private TestModule module;

    @Before
    public void setUp() throws Exception {
        // Robolectric empties the main looper between tests; an EventBus main-thread delivery
        // still pending from an earlier test would keep its poster waiting for ever
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Field active = poster.getType().getClassLoader().loadClass("org.greenrobot.eventbus.HandlerPoster")
                .getDeclaredField("handlerActive");
        active.setAccessible(true);
        // The flag is cleared on the default bus's own poster. With it false, the next main-thread
        // post sends a fresh handler message instead of counting on one that is already queued.
        active.set(poster.get(EventBus.getDefault()), false);
        // Runs the application start-up hook on Robolectric's application, with a null second
        // argument, before any module is built.
        new AppDelegate().onApplicationCreate(RuntimeEnvironment.getApplication(), null);
        // setup() takes the activity through create, start and resume. Its shadow records the
        // intents that module calls start.
        page = Robolectric.buildActivity(Activity.class).setup().get();
        module = new TestModule(new UZWebView(page));
    }

    /**
     * The callback ignores the keep flag and only records the reply.
     */
    private UZModuleContext call(String json) throws Exception {
        return new UZModuleContext(json, (reply, keep) -> replies.add(reply));
    }

    @Test
    public void testAnswersTheLibraryVersion() throws Exception {
        module.jsmethod_test(call("{}"));
        assertEquals(CUtil.soVersion(), replies.get(0).getString("返回"));
    }

    @Test
    public void enumListsNameEveryModel() throws Exception {
        // The two calls reply in order, so index 0 is the RTK list and index 1 is the BradeLio
        // list.
        module.jsmethod_rtkEnumList(call("{}"));
        module.jsmethod_bradeLioEnumList(call("{}"));
        JSONArray rtk = replies.get(0).getJSONArray("data");
        JSONArray ts = replies.get(1).getJSONArray("data");
        assertEquals(RTKEnum.values().length, rtk.length());
        assertEquals(BradeLioEnum.values().length, ts.length());
        // The RTK list must match the enum entry for entry, in declaration order. The BradeLio
        // list is checked only for its length and its first name.
        for (int i = 0; i < rtk.length(); i++) {
            assertEquals(RTKEnum.values()[i].getName(), rtk.getJSONObject(i).getString("name"));
            assertEquals(RTKEnum.values()[i].getValue(), rtk.getJSONObject(i).getLong("value"));
        }
        assertEquals(BradeLioEnum.values()[0].getName(), ts.getJSONObject(0).getString("name"));
    }

    @Test
    public void updateCoordinateSystemImportsTheTextAndRefusesAMalformedOne() throws Exception {
        CoordinateSystem cs = new CoordinateSystem();
        cs.setName("site-a");
        // Round-trips a system through its own export text, so the module gets text in exactly the
        // format it imports.
        String text = CoordinateSystemUtil.exportCoordSysString(cs);
        module.jsmethod_updateCoordinateSystem(call(new JSONObject().put("data", text).toString()));
        assertEquals("success", replies.get(0).getString("result"));
        assertEquals("site-a", MemoryCoordinateSystemDatasource.instance.getCoordinateSystem().getName());

        try {
            // utmZone here is not a number. The call is expected to throw NullPointerException out
            // of the module method rather than answer.
            module.jsmethod_updateCoordinateSystem(call("{\"data\":\"name,bad;utmZone,x;\"}"));
            fail("a malformed text must not be taken");
        } catch (NullPointerException expected) {
        }
        // Still one reply: the malformed call answered nothing and left the stored system as it
        // was.
        assertEquals(1, replies.size());
        assertEquals("site-a", MemoryCoordinateSystemDatasource.instance.getCoordinateSystem().getName());
    }

    @Test
    public void startCoordinateSystemAnswersWithTheEditedSystem() throws Exception {
        module.jsmethod_startCoordinateSystem(call("{}"));
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CoordinateSystemActivity.class.getName(), started.intent.getComponent().getClassName());

        CoordinateSystem cs = new CoordinateSystem();
        cs.setName("site-b");
        cs.setEllipsoid(EllipsoidEnum.valueOf(0));
        // The launch intent names the extra that the module reads the result from, so the test
        // puts the exported text under that name and reuses the request code it started with.
        String key = started.intent.getStringExtra(CoordinateSystemActivity.KEY_RESULT_KEY);
        module.onActivityResult(started.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(key, CoordinateSystemUtil.exportCoordSysString(cs)));
        JSONObject reply = replies.get(0);
        assertEquals("site-b", reply.getString("name"));
        assertEquals(cs.getEllipsoid().name(), reply.getString("ellipsoid"));
        // The projection is left at the new system's default, and the reply gives both enum values
        // by name.
        assertEquals(cs.getProjection().name(), reply.getString("projection"));
    }

    @Test
    public void ralleMexTypeSetsTheTypeOrOpensTheScreen() throws Exception {
        // "which" 3 sets the type to 1 and 1 sets it to 0. "which" 0 opens the screen instead.
        module.jsmethod_ralleMexType(call("{\"which\":3}"));
        assertEquals(1, TsConfig.getInstance().getRalleMexType());
        module.jsmethod_ralleMexType(call("{\"which\":1}"));
        assertEquals(0, TsConfig.getInstance().getRalleMexType());
        module.jsmethod_ralleMexType(call("{\"which\":0}"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen may be started through the application or through the activity, so both
        // shadows are checked.
        if (started == null) {
            started = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(RalleMexCurrentActivity.class.getName(), started.getComponent().getClassName());
        // None of the three calls sends a reply.
        assertTrue(replies.isEmpty());
    }

    @Test
    public void roverAndBaseModeCheckTheConnectionThenOpenTheSettingsScreen() throws Exception {
        Device.getInstance().isDeviceConnected = false;
        module.jsmethod_roverMode(call("{}"));
        // The toast is posted to the main looper, so it must run before it can be read.
        ShadowLooper.idleMainLooper();
        // The toast's text is read from the android.R.id.message TextView inside its view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("未连接RTK，请连接后重试", toast.getText().toString());
        assertNull(shadowOf(page).getNextStartedActivity());

        Device.getInstance().isDeviceConnected = true;
        module.jsmethod_roverMode(call("{}"));
        module.jsmethod_baseMode(call("{}"));
        // The shadow hands back the most recently started intent first, so base, started second,
        // comes out before rover.
        Intent base = shadowOf(page).getNextStartedActivity();
        Intent rover = shadowOf(page).getNextStartedActivity();
        assertEquals(GnssConfigSetActivity.class.getName(), rover.getComponent().getClassName());
        assertEquals(0, rover.getIntExtra("sysMode", -1));
        assertEquals(1, base.getIntExtra("sysMode", -1));
        // Device is a singleton that outlives this test, so the flag is put back.
        Device.getInstance().isDeviceConnected = false;
    }

    @Test
    public void rtkObserveAnswersWithAPositionFromTheEmulator() throws Exception {
        // The emulator takes its position in radians, while the altitude is set as 20.
        Device.getInstance().emulatorLat = Math.toRadians(30.5);
        Device.getInstance().emulatorLon = Math.toRadians(114.3);
        Device.getInstance().emulatorAlt = 20;
        // the page sets a plain coordinate system first, as other calls may have left another one
        module.jsmethod_updateCoordinateSystem(call(new JSONObject()
                .put("data", CoordinateSystemUtil.exportCoordSysString(new CoordinateSystem())).toString()));
        replies.clear();
        module.jsmethod_rtkObserve(call("{\"rtkType\":\"RTK_FJD\"}"));
        // Observing only registers interest; nothing is answered until a position comes in.
        assertTrue(replies.isEmpty());

        EmulatorService emulator = Robolectric.buildService(EmulatorService.class).create().get();
        // The connect event starts the emulator producing positions.
        emulator.onMessageEvent(new DeviceRequestConnectEvent());
        long end = System.currentTimeMillis() + 8000;
        // Waits up to 8 s of wall time. Idling the main looper in 10 ms steps runs pending
        // main-thread deliveries, and the real sleep gives background work time to run.
        while (replies.isEmpty()) {
            assertTrue("no position reached the page", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            SystemClock.sleep(10);
        }
        // Stopping the emulator before the checks keeps more positions from arriving while they
        // run.
        emulator.onMessageEvent(new DeviceRequestDisconnectEvent());
        emulator.onDestroy();

        JSONObject data = replies.get(0).getJSONObject("data");
        Coordinate xyz = GnssPosition.getInstance().getXyz();
        // x and y come back as strings and must be within 1 of GnssPosition's projected values. z
        // must be within 5 of the emulator's 20.
        assertEquals(xyz.getX(), Double.parseDouble(data.getString("x")), 1);
        assertEquals(xyz.getY(), Double.parseDouble(data.getString("y")), 1);
        assertEquals(20, Double.parseDouble(data.getString("z")), 5);
        // Only one reply reached the page before the emulator was stopped.
        assertEquals(1, replies.size());
    }
}
