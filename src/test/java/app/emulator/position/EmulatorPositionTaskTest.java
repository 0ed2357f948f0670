/*
 * Runs one EmulatorPositionTask tick against a freshly built EmulatorService. It then checks that
 * the shared GnssPosition singleton holds a FIXED position close to the start point. It also
 * checks that the module context installed on TestSurveyor receives exactly one reply, carrying
 * the plane coordinates of that position.
 */
package app.emulator.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.service.comm.emulator.EmulatorService;
import com.solravo.rtk.model.GnssPosition;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.chen.celiang.TestSurveyor;

@RunWith(RobolectricTestRunner.class)
public class EmulatorPositionTaskTest {

    @Before
    public void setUp() {
        // Initialises the utilcode library with the Robolectric application before the rest of the
        // test runs.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    // each tick walks the fix a small step as FIXED; the observer waiting on rtkObserve gets the
    // plane coordinates of the new position
    @Test
    public void emulatedFixReachesObserver() throws Exception {
        EmulatorService service = Robolectric.buildService(EmulatorService.class).get();
        // A default CoordinateSystem is installed, and the device is marked as a running RTK
        // receiver before the tick.
        GnssPosition.getInstance().onCurrentCoordinateSystemChanged(new CoordinateSystem());
        Device.getInstance().deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;
        Device.getInstance().isRtkRunning = true;
        TestSurveyor surveyor = new TestSurveyor();
        surveyor.register();
        List<JSONObject> replies = new ArrayList<>();
        // Each reply the context receives is collected here; the second lambda argument is not
        // used.
        TestSurveyor.rtkContext = new UZModuleContext("{\"rtkType\":\"RTK_UNIVERSAL\"}", (reply, keep) -> replies.add(reply));

        // One-element arrays let the task write the stepped position back, and the asserts below
        // compare it with the start values.
        double[] lat = {39.5};
        double[] lon = {114.0};
        double[] alt = {50.0};
        new EmulatorPositionTask(service, lat, lon, alt).run();
        surveyor.unregister();

        GnssPosition pos = GnssPosition.getInstance();
        assertEquals(GnssPosition.POS_TYPE_FIXED, pos.getPosType());
        // The stored latitude is the stepped one, and the step is non-zero yet smaller than 1e-4
        // degrees in both latitude and longitude.
        assertEquals(lat[0], pos.getOriginalBlh().getLatitude(), 0.0);
        assertTrue(Math.abs(lat[0] - 39.5) + Math.abs(lon[0] - 114.0) > 0);
        assertTrue(Math.abs(lat[0] - 39.5) < 1e-4 && Math.abs(lon[0] - 114.0) < 1e-4);
        assertEquals(1, replies.size());
        JSONObject data = replies.get(0).getJSONObject("data");
        assertEquals(pos.getXyz().getY(), Double.parseDouble(data.getString("y")), 1e-3);
        // The reply's y matches the stored plane y to within 1 mm and lies within 50 m of 500000
        // under the default coordinate system.
        assertEquals(500000.0, Double.parseDouble(data.getString("y")), 50.0);
        assertEquals(GnssPosition.POS_TYPE_FIXED, replies.get(0).getInt("posType"));
    }
}
