/*
 * Checks the total-station drivers end to end through EventBus. A request method posts the command
 * string meant for Bluetooth, offerBuffer feeds reply bytes as if read from the link, and parsed
 * results or failures come back as coordinate or distance-angle events. BradeLio.getInstance picks
 * the driver from TsConfig.lastTsType. Because TsConfig is a shared singleton, setUp resets the
 * type, prefixes and angle conventions before each test. JUnit makes a new instance per test, so
 * the three lists start empty each time.
 */
package com.solravo.bradelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.bradelio.event.TsMeasureCoordEvent;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.event.TsMeasureSdAngleEvent;
import com.solravo.bradelio.event.TsSendString2BtEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.bradelio.solravo.TsDriver;
import bradelio.protocol.GenericBradeLio;

@RunWith(RobolectricTestRunner.class)
public class BradeLioEngineTest {

    final List<String> sent = new ArrayList<>();
    final List<TsMeasureCoordEvent> coords = new ArrayList<>();
    final List<TsMeasureSdAngleEvent> sdAngles = new ArrayList<>();

    /**
     * With EventBus's default posting thread mode, the lists are filled before the request or
     * offer call returns.
     */
    @Subscribe
    public void onSend(TsSendString2BtEvent e) {
        sent.add(e.getContent());
    }

    @Subscribe
    public void onCoord(TsMeasureCoordEvent e) {
        coords.add(e);
    }

    @Subscribe
    public void onSdAngle(TsMeasureSdAngleEvent e) {
        sdAngles.add(e);
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        TsConfig config = TsConfig.getInstance();
        config.lastTsType = BradeLioEnum.TOTAL_STATION_FOIF4_SD;
        config.setPrefixX("");
        config.setPrefixY("");
        config.setPrefixZ("");
        config.setCounterclockwise(false);
        config.setVerTopZero(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replies are plain ASCII text lines ended by CR LF.
     */
    static void offer(BradeLio driver, String text) {
        driver.offerBuffer(text.getBytes(StandardCharsets.US_ASCII));
    }

    // request -> GeoCom reply bytes (split over two reads) -> coordinate event with the X prefix added
    @Test
    public void measuredCoordinateIsPosted() {
        TsConfig.getInstance().setPrefixX("3");
        BradeLio driver = BradeLio.getInstance();
        // With type FOIF4_SD the factory hands out a TsDriver, and a second call returns the same
        // object.
        assertTrue(driver instanceof TsDriver);
        assertSame(driver, BradeLio.getInstance());

        driver.requestMeasCoord();
        assertEquals("\n%R1Q,2008,0:1,1\r\n", sent.get(sent.size() - 1));

        // The acknowledgement of the first request makes the driver send a second request before
        // any coordinate is reported.
        offer(driver, "%R1P,0,0:0\r\n");
        assertEquals("%R1Q,2082,0:3000,1\r\n", sent.get(sent.size() - 1));
        offer(driver, "%R1P,0,0:0,1000.25,");
        // The first half has no line end, so the driver keeps it buffered and posts nothing yet.
        assertTrue(coords.isEmpty());
        offer(driver, "2000.5,10.125\r\n");

        assertEquals(1, coords.size());
        assertNull(coords.get(0).getException());
        // The reply gives 1000.25 then 2000.5. The second value becomes X with the prefix "3"
        // joined in front as text, giving 32000.5; the first becomes Y, unprefixed.
        assertEquals(32000.5, coords.get(0).getTarget().getX(), 1e-9);
        assertEquals(1000.25, coords.get(0).getTarget().getY(), 1e-9);
        assertEquals(10.125, coords.get(0).getTarget().getZ(), 1e-9);
    }

    // a failed aim is reported as an exception, and no second request goes out
    @Test
    public void prismNotFoundIsReported() {
        BradeLio driver = BradeLio.getInstance();
        driver.requestMeasCoord();
        int before = sent.size();
        offer(driver, "%R1P,0,0:8710\r\n");
        // The error reply ends the request: no follow-up command is sent, and exactly one event
        // carries the exception with no target.
        assertEquals(before, sent.size());
        assertEquals(1, coords.size());
        assertNull(coords.get(0).getTarget());
        assertEquals("找不到棱镜", coords.get(0).getException().getDescription());
    }

    // distance reply ha, va, sd -> sd/ha/va event; zenith past pi is folded to the other face
    @Test
    public void distanceReplyGivesReducedAngles() {
        BradeLio driver = BradeLio.getInstance();
        driver.requestMeasDist();
        assertEquals("\n%R1Q,17017,0:2\r\n", sent.get(sent.size() - 1));
        // Reply values are ha 0.5, va 1.5π and sd 100.
        offer(driver, "%R1P,0,0:0,0.5," + (1.5 * Math.PI) + ",100\r\n");
        TsMeasureSdAngleEvent e = sdAngles.get(0);
        assertNull(e.getException());
        assertEquals(100, e.getSd(), 1e-9);
        // va 1.5π is past π, so it is folded to 2π − 1.5π = π/2 and ha is turned by π to 0.5 + π.
        // At zenith π/2 the line is level, so hd equals sd.
        assertEquals(0.5 + Math.PI, e.getClockwiseHa(), 1e-9);
        assertEquals(Math.PI / 2, e.getTopVa(), 1e-9);
        assertEquals(100, e.getHd(), 1e-9);
    }

    // lines without the GeoCom preamble and empty reads are ignored; a bad number ends in an error
    @Test
    public void foreignLinesIgnoredAndBadNumberReported() {
        BradeLio driver = BradeLio.getInstance();
        driver.requestMeasCoord();
        offer(driver, "%R1P,0,0:0\r\n");
        // An empty read must leave the buffered state unchanged.
        driver.offerBuffer(new byte[0]);
        // The line without the preamble is skipped, and the one whose second field is 1 also posts
        // no coordinate.
        offer(driver, "GARBAGE\r\n%R1P,1,0:0,1,2,3\r\n");
        assertTrue(coords.isEmpty());
        offer(driver, "%R1P,0,0:0,1,x,3\r\n");
        // The non-numeric middle value makes parsing fail, and this is reported as an exception
        // event, not thrown.
        assertEquals("数字转换异常", coords.get(0).getException().getDescription());
    }

    // each type comes back from its own code, as the page sends it
    @Test
    public void everyTypeIsRestoredFromItsCode() {
        for (BradeLioEnum type : BradeLioEnum.values()) {
            // valueOf(getValue()) must give back each constant, which also means no two types
            // share a code.
            assertEquals(type, BradeLioEnum.valueOf(type.getValue()));
        }
    }

    // the default type (LEICA3) has no case of its own and gets the generic GSI driver; a GSI16
    // coordinate block is read in mm, a GSI16 angle block (ddd.mmss) is turned into a coordinate
    // from the stored station, heights and angle difference
    @Test
    public void defaultGsiDriverReadsGsi16() {
        TsConfig c = TsConfig.getInstance();
        c.lastTsType = BradeLioEnum.TOTAL_STATION_LEICA3;
        BradeLio driver = BradeLio.getInstance();
        assertTrue(driver instanceof GenericBradeLio);
        assertEquals(BradeLioEnum.TOTAL_STATION_FOIF4_SD, BradeLioEnum.valueOf(30L));

        c.setRalleMexType(0);
        // Only one command goes out for the GSI driver's coordinate request.
        driver.requestMeasCoord();
        assertEquals(1, sent.size());
        // Values are in millimetres: 12345678 becomes X = 12345.678 m, and likewise for Y and Z.
        offer(driver, "*81..00+0000000012345678 82..00+0000000023456789 83..00+0000000000123456 \r\n");
        assertEquals(12345.678, coords.get(0).getTarget().getX(), 1e-9);
        assertEquals(23456.789, coords.get(0).getTarget().getY(), 1e-9);
        assertEquals(123.456, coords.get(0).getTarget().getZ(), 1e-9);

        c.setRalleMexType(1);
        c.setStationX(1000);
        c.setStationY(2000);
        c.setStationZ(50);
        c.setHi(1.5);
        c.setReflectorType(com.solravo.bradelio.enums.ReflectorTypeEnum.REFLECTOR_PRISM);
        c.setHr(1.8);
        c.setAngleDifference(0.25);
        driver.requestMeasCoord();
        // Both angles read as π/2 and the distance as 100 m. The bearing is π/2 less the angle
        // difference 0.25, so X = 1000 + 100·cos(π/2 − 0.25) and Y = 2000 + 100·sin(π/2 − 0.25).
        // With the line level, Z = 50 + hi 1.5 − hr 1.8 = 49.7.
        offer(driver, "*21.104+0000000009000000 22.104+0000000009000000 31..00+0000000000100000 \r\n");
        Coordinate p = coords.get(1).getTarget();
        assertEquals(1000 + 100 * Math.cos(Math.PI / 2 - 0.25), p.getX(), 1e-4);
        assertEquals(2000 + 100 * Math.sin(Math.PI / 2 - 0.25), p.getY(), 1e-4);
        assertEquals(49.7, p.getZ(), 1e-6);
        // The same reply also posts a distance-angle event, with horizontal distance 100 because
        // the line is level.
        assertEquals(100, sdAngles.get(0).getHd(), 1e-6);

        offer(driver, "@W158\r\n");
        // This instrument line is turned into a coordinate event carrying an exception.
        assertEquals("请调平仪器", coords.get(2).getException().getDescription());
        // setUp does not reset angleDifference or ralleMexType, so the test restores them for
        // later tests sharing the singleton.
        c.setAngleDifference(0);
        c.setRalleMexType(0);
    }

    // a distance reply that fails to parse is reported once; the following confirmation does not
    // report the previous measurement again as a fresh result
    @Test
    public void failedDistanceIsNotFollowedByStaleResult() {
        TsConfig.getInstance().lastTsType = BradeLioEnum.TOTAL_STATION_PENTAX_ATX;
        BradeLio driver = BradeLio.getInstance();
        driver.requestMeasDist();
        // This reply fails to parse and posts one event with an exception. The bare confirmation
        // after it must post nothing, leaving a single event.
        offer(driver, "@PT,1,5100:0,x\r\n");
        offer(driver, "@PT,1,5100:0\r\n");
        assertEquals(1, sdAngles.size());
        assertNotNull(sdAngles.get(0).getException());
    }
}
