/*
 * Checks how total-station results reach callers. TestSurveyor answers a page request through the
 * static UZModuleContext it holds. A motor coordinate request that the instrument refuses must end
 * with an error event instead of waiting. Both tests drive the driver with offerBuffer and read
 * results from the context callback or from EventBus.
 */
package com.solravo.bradelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.Utils;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.bradelio.event.TsMeasureCoordEvent;
import com.solravo.coordlib.model.Coordinate;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.chen.celiang.TestSurveyor;

@RunWith(RobolectricTestRunner.class)
public class TsObserveTest {

    final List<TsMeasureCoordEvent> coords = new ArrayList<>();

    @Subscribe
    public void onCoord(TsMeasureCoordEvent e) {
        coords.add(e);
    }

    // observe on a total station (TestModule's TS branch): the measured coordinate is the reply
    @Test
    public void observeAnswersWithTheMeasuredCoordinate() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        TsConfig.getInstance().lastTsType = BradeLioEnum.TOTAL_STATION_FOIF4_SD;
        TsConfig.getInstance().setPrefixX("");
        TestSurveyor surveyor = new TestSurveyor();
        EventBus.getDefault().register(surveyor);
        List<JSONObject> replies = new ArrayList<>();

        BradeLio.getInstance().requestMeasCoord();
        // The context is installed after the request but before the replies, so the measured
        // coordinate is answered to it; its callback collects the JSON replies.
        TestSurveyor.tsContext = new UZModuleContext("{}", (reply, keep) -> replies.add(reply));
        BradeLio.getInstance().offerBuffer("%R1P,0,0:0\r\n".getBytes(StandardCharsets.US_ASCII));
        BradeLio.getInstance().offerBuffer("%R1P,0,0:0,1000.25,2000.5,10.125\r\n".getBytes(StandardCharsets.US_ASCII));
        // The reply is checked only after the work queued on the main looper has run.
        ShadowLooper.idleMainLooper();

        assertEquals(1, replies.size());
        JSONObject data = replies.get(0).getJSONObject("data");
        // The second reply value comes back as x and the first as y; with the X prefix cleared, x
        // is unprefixed.
        assertEquals(2000.5, data.getDouble("x"), 1e-9);
        assertEquals(1000.25, data.getDouble("y"), 1e-9);
        // The context is dropped after one answer, so a later measurement does not answer the same
        // page again.
        assertNull(TestSurveyor.tsContext);
        EventBus.getDefault().unregister(surveyor);
    }

    // a motor coordinate request (FOIF motor) whose station read is refused ends with an error
    // for the coordinate caller instead of waiting forever
    @Test
    public void refusedStationReadEndsMotorCoordinateRequest() {
        Utils.init(RuntimeEnvironment.getApplication());
        TsConfig.getInstance().lastTsType = BradeLioEnum.TOTAL_STATION_FOIF_MOTOR;
        EventBus.getDefault().register(this);
        BradeLio station = BradeLio.getInstance();
        station.requestMotorMeasCoord(true, new Coordinate(100, 200, 10), 1.5, null, "", 0);
        // A reply whose last field is not 0 is a refusal; exactly one coordinate event with no
        // target and an exception must follow.
        station.offerBuffer("%R1P,0,0:1\r\n".getBytes(StandardCharsets.US_ASCII));
        // Events are delivered on the posting thread, so all are recorded before this
        // unregistration.
        EventBus.getDefault().unregister(this);

        assertEquals(1, coords.size());
        assertNull(coords.get(0).getTarget());
        assertNotNull(coords.get(0).getException());
    }
}
