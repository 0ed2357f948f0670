/*
 * Drives the RTK input path end to end under Robolectric. Raw bytes go to the driver that
 * RTK.getInstance() returns for Gnss.lastRtkType. The tests then check what lands in the
 * GnssPosition and Gnss device singletons, and how many RtkUpdatePositionEvent posts reach this
 * class. lastRtkType is set before each getInstance call, because the receiver type decides which
 * driver and command channel come back. All these singletons are shared by every test in the
 * process.
 */
package com.solravo.rtk.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.CoordTransUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import app.gnss.command.FjdRtk;
import app.parser.RtkPacket;
import app.rtk.command2.DefaultRtkDevice;
import app.rtk.core.CommandChannel;

@RunWith(RobolectricTestRunner.class)
public class RtkDriverStreamTest {
    int positions;

    @Subscribe
    public void onMessageEvent(RtkUpdatePositionEvent event) {
        positions++;
    }

    @Before
    public void setUp() {
        // Hands the Robolectric application to the utilcode library, so its helpers have a context
        // when the driver code calls them.
        Utils.init(RuntimeEnvironment.getApplication());
        // Registration must happen before any offerBuffer call, or the position events are lost
        // and positions stays 0.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is process-wide, so without unregistering, instances from earlier tests
        // would keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a full NMEA sentence from its body. The checksum is the XOR of every body character,
     * written as two upper-case hex digits and followed by CR LF. For the body "AB" that is 0x41 ^
     * 0x42 = 0x03, giving $AB*03.
     */
    static byte[] nmea(String body) {
        int cs = 0;
        for (char c : body.toCharArray()) {
            cs ^= c;
        }
        return String.format("$%s*%02X\r\n", body, cs).getBytes(StandardCharsets.US_ASCII);
    }

    // the receiver type picks its driver and the matching command channel
    @Test
    public void typeSelectsDriverAndChannel() {
        // Each type change is followed by a fresh getInstance call, which shows that the instance
        // returned follows the type current at call time.
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_FJD;
        assertTrue(RTK.getInstance() instanceof FjdRtk);
        assertTrue(CommandChannel.getInstance() instanceof app.gnss.command.DeviceConfigCommands);
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_GEOMAX;
        assertTrue(RTK.getInstance() instanceof app.rtk.commands.BluetoothRtk);
        assertTrue(CommandChannel.getInstance() instanceof app.rtk.commands.FenteLioBuilder);
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_UNIVERSAL;
        assertTrue(RTK.getInstance() instanceof DefaultRtkDevice);
    }

    // a GGA sentence offered in two pieces updates the fix and posts the position; a garbled one is dropped
    @Test
    public void ggaUpdatesPositionAndGarbledIsDropped() {
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_UNIVERSAL;
        RTK rtk = RTK.getInstance();
        // Quality field 4 is an RTK fixed solution in the GGA standard. Latitude is 39°58.1234567'
        // N and longitude 116°19.7654321' E.
        byte[] gga = nmea("GNGGA,021530.00,3958.1234567,N,11619.7654321,E,4,18,0.8,52.345,M,-9.100,M,1.0,0000");
        // The first 20 bytes stop inside the latitude field ("$GNGGA,021530.00,395"), so the
        // driver must hold the partial sentence and join it with the rest. The single event
        // counted below shows the two pieces became one sentence.
        byte[] first = java.util.Arrays.copyOf(gga, 20);
        byte[] rest = java.util.Arrays.copyOfRange(gga, 20, gga.length);
        rtk.offerBuffer(first);
        rtk.offerBuffer(rest);
        assertEquals(1, positions);
        Blh blh = GnssPosition.getInstance().getOriginalBlh();
        // GGA gives ddmm.mmmm, so latitude is 39 + 58.1234567/60 ≈ 39.968724278 and longitude 116
        // + 19.7654321/60 ≈ 116.329423868.
        assertEquals(39 + 58.1234567 / 60, blh.getLatitude(), 1e-9);
        assertEquals(116 + 19.7654321 / 60, blh.getLongitude(), 1e-9);
        // Quality 4 maps to the fixed position type.
        assertEquals(GnssPosition.POS_TYPE_FIXED, GnssPosition.getInstance().getPosType());

        byte[] bad = nmea("GNGGA,021531.00,1000.0000000,N,01000.0000000,E,4,18,0.8,52.345,M,-9.100,M,1.0,0000");
        // bad[length - 3] is the second checksum digit, just before CR LF. Switching it between
        // '0' and '1' always changes it, so the checksum no longer matches.
        bad[bad.length - 3] = (byte) (bad[bad.length - 3] == '0' ? '1' : '0');
        rtk.offerBuffer(bad);
        // No second event arrived, and the 10° N latitude of the garbled sentence did not replace
        // the stored fix.
        assertEquals(1, positions);
        assertEquals(39 + 58.1234567 / 60, GnssPosition.getInstance().getOriginalBlh().getLatitude(), 1e-9);
    }

    // the current fix in the current coordinate system, and the GGA built from it
    @Test
    public void fixInCoordinateSystemAndGga() {
        CoordinateSystem cs = new CoordinateSystem();
        GnssPosition pos = GnssPosition.getInstance();
        // The coordinate system must be set before calcWgs84Blh, which projects the fix with it
        // into pos.xyz.
        pos.onCurrentCoordinateSystemChanged(cs);
        // The field is assigned directly, so no receiver data is needed. 39.5° is 39°30', which
        // the GGA check below expects as "3930.0000".
        pos.originalBlh = new Blh(39.5, 114.0, 50.0);
        pos.getUtcTime().setHour(2);
        pos.getUtcTime().setMinute(15);
        // 2 h, 15 min and 30.5 s appear in the GGA time field as 021530.50.
        pos.getUtcTime().setSecond(30.5);
        pos.calcWgs84Blh();
        // on the central meridian of a Gauss projection easting is the false easting
        assertNotNull(pos.xyz);
        // Y is the easting and X the northing. Exactly 500000 holds only when the default
        // CoordinateSystem projects around 114° E. 4373000 ± 5000 m is a rough northing for 39.5°
        // N.
        assertEquals(500000.0, pos.xyz.getY(), 1e-3);
        assertEquals(4373000.0, pos.xyz.getX(), 5000.0);
        // The inverse projection must return the input within 1e-8 degrees, about a millimetre.
        Blh back = CoordTransUtil.xyz2Wgs84Blh(pos.xyz, cs);
        assertEquals(39.5, back.getLatitude(), 1e-8);
        assertEquals(114.0, back.getLongitude(), 1e-8);

        // an N/E/H correction moves the fix: originalBlh plus correction lands on the same plane point
        cs.correctN = 1.0;
        cs.correctE = -2.0;
        pos.calcWgs84Blh();
        // The expected point comes from originalBlh2Xyz with the same system, so calcWgs84Blh and
        // that helper must apply correctN and correctE the same way, to within 0.1 mm.
        Coordinate expected = CoordTransUtil.originalBlh2Xyz(pos.originalBlh, cs);
        assertEquals(expected.getX(), pos.xyz.getX(), 1e-4);
        assertEquals(expected.getY(), pos.xyz.getY(), 1e-4);

        String gga = pos.toGGA();
        assertTrue(gga, gga.startsWith("$GNGGA,021530.50,3930.0000"));
        int star = gga.indexOf('*');
        int cs2 = 0;
        // The checksum is recomputed over the characters between '$' and '*', using the same XOR
        // as nmea(). Upper-casing the sent digits lets toGGA write either hex case.
        for (char c : gga.substring(1, star).toCharArray()) {
            cs2 ^= c;
        }
        assertEquals(String.format("%02X", cs2), gga.substring(star + 1, star + 3).toUpperCase());
    }

    // an FJD binary device-info frame sets serial, version and tilt support; a frame with a bad
    // checksum is dropped
    @Test
    public void fjdBinaryFrame() {
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_FJD;
        RTK rtk = RTK.getInstance();
        byte[] payload = new byte[66];
        byte[] sn = "FJJS01A7".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(sn, 0, payload, 0, sn.length);
        payload[34] = 2;
        payload[35] = 1;
        payload[36] = 0;
        payload[37] = 9;
        byte[] pn = "PN-000001Z".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(pn, 0, payload, 46, pn.length);
        // RtkPacket puts the payload behind the two header bytes {0x02, 0x50}, and toBytes returns
        // the framed bytes the driver reads.
        byte[] frame = new RtkPacket(new byte[]{0x02, 0x50}, payload).toBytes();

        // Clearing the serial first lets the next assertion show that the bad frame changed
        // nothing, whatever an earlier test left behind.
        Gnss.getInstance().getDevice().getInfo().setSerial("");
        byte[] bad = frame.clone();
        // Bumping a byte near the end of the frame breaks its checksum, so the driver must drop
        // the whole frame.
        bad[bad.length - 3]++;
        rtk.offerBuffer(bad);
        assertEquals("", Gnss.getInstance().getDevice().getInfo().getSerial());

        rtk.offerBuffer(frame);
        assertEquals("FJJS01A7", Gnss.getInstance().getDevice().getInfo().getSerial());
        assertEquals("2.1.0.9", Gnss.getInstance().getDevice().getInfo().getOsVer());
        assertEquals(false, Gnss.getInstance().getDevice().isSupportTilt());
    }
}
