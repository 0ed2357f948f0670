/*
 * Checks the GeoCom requests a total station object sends over the event bus. The test registers
 * itself on EventBus and records each TsSendString2BtEvent in sent. It picks the instrument type
 * in TsConfig, feeds replies through processSentence, and inspects the last request. The cases
 * covered are the Zoom75 sign-in sequence, a refused sign-in that is retried only once, and the
 * orientation written back after a face-two backsight.
 */
package app.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.bradelio.event.TsSendString2BtEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sentence.ReceivedSentence;

@RunWith(RobolectricTestRunner.class)
public class GeoComStationTest {
    /**
     * A copy-on-write list, so adds from the event bus and reads in the test do not interfere.
     */
    final List<String> sent = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(TsSendString2BtEvent event) {
        sent.add(event.getContent());
    }

    @Before
    public void setUp() {
        // Registering in setUp and unregistering in tearDown keeps one test's subscriber from
        // collecting another test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private String last() {
        // Throws if nothing has been sent yet.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void zoom75SignsInThenCountsItsSequence() {
        // lastTsType is set before getInstance, which here must return a GeomaxZoom75BradeLio.
        TsConfig.getInstance().lastTsType = BradeLioEnum.TOTAL_STATION_GEOMAX_ZOOM75;
        BradeLio station = BradeLio.getInstance();
        assertTrue(station instanceof GeomaxZoom75BradeLio);
        station.init();
        assertEquals("\n%R1Q,5105,0:\r\n", last());
        // The instrument hands out its sequence; the answer carries it back after the (empty)
        // authentication data of the stand-in library.
        station.processSentence(new ReceivedSentence("%R1P,0,0:0,1234"));
        // The sequence 1234 handed out in the reply is echoed at the end of the next request.
        assertEquals("\n%R1Q,5106,0:\"\",1234\r\n", last());
        station.processSentence(new ReceivedSentence("%R1P,0,0:0"));
        // The following request carries 1235, one past the sequence that was handed out.
        assertEquals("\n%R1Q,5004,1235:\r\n", last());
    }

    @Test
    public void refusedSignInIsAskedOnceMore() {
        TsConfig.getInstance().lastTsType = BradeLioEnum.TOTAL_STATION_GEOMAX_ZOOM75;
        BradeLio station = BradeLio.getInstance();
        station.init();
        // A reply ending in 1 is a refusal, and the sign-in request is sent a second time, making
        // two requests in all.
        station.processSentence(new ReceivedSentence("%R1P,0,0:1"));
        assertEquals("\n%R1Q,5105,0:\r\n", last());
        assertEquals(2, sent.size());
        // A second refusal sends nothing more, so the count stays at two.
        station.processSentence(new ReceivedSentence("%R1P,0,0:1"));
        assertEquals(2, sent.size());
    }

    // station setup on face two: the backsight reading is turned half a circle once, so the
    // orientation written back is hz + π, not hz
    @Test
    public void faceTwoBacksightWritesOrientationHalfATurnOn() {
        TsConfig config = TsConfig.getInstance();
        config.lastTsType = BradeLioEnum.TOTAL_STATION_LEICA_GEOCOM;
        // Clockwise angles, vertical zero at the top and no angle difference, so the expected
        // orientation is the plain reading turned half a circle.
        config.setCounterclockwise(false);
        config.setVerTopZero(true);
        config.setAngleDifference(0);
        BradeLio station = BradeLio.getInstance();
        // The three replies below answer, in order, the requests that follow ralleMex; the last
        // one carries the readings 0.5 and 4.0.
        station.ralleMex();
        station.processSentence(new ReceivedSentence("%R1P,0,0:0"));
        station.processSentence(new ReceivedSentence("%R1P,0,0:0"));
        station.processSentence(new ReceivedSentence("%R1P,0,0:0,0.5,4.0"));
        String prefix = "\n%R1Q,2113,0:";
        assertTrue(last().startsWith(prefix));
        // The orientation follows the prefix; trim removes the trailing CR LF before parsing.
        double orientation = Double.parseDouble(last().substring(prefix.length()).trim());
        assertEquals(0.5 + Math.PI, orientation, 1e-9);
    }
}
