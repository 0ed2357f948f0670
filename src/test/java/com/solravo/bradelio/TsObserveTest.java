package com.solravo.bradelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.Utils;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.greenrobot.eventbus.EventBus;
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
        TestSurveyor.tsContext = new UZModuleContext("{}", (reply, keep) -> replies.add(reply));
        BradeLio.getInstance().offerBuffer("%R1P,0,0:0\r\n".getBytes(StandardCharsets.US_ASCII));
        BradeLio.getInstance().offerBuffer("%R1P,0,0:0,1000.25,2000.5,10.125\r\n".getBytes(StandardCharsets.US_ASCII));
        ShadowLooper.idleMainLooper();

        assertEquals(1, replies.size());
        JSONObject data = replies.get(0).getJSONObject("data");
        assertEquals(2000.5, data.getDouble("x"), 1e-9);
        assertEquals(1000.25, data.getDouble("y"), 1e-9);
        assertNull(TestSurveyor.tsContext);
        EventBus.getDefault().unregister(surveyor);
    }
}
