/*
 * Builds little-endian binary frames by hand and passes them to the RtkMessageParser singleton,
 * checking the position, device version and tilt results in the shared GnssPosition, plus the
 * static week-time conversion. In the tilt case the INS status and IMU frames must be parsed
 * before the position frame, because the position result uses what they stored.
 */
package app.rtk3;

import static org.junit.Assert.assertEquals;

import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import app.frame.Frame;
import app.gnss.config.GnssConfigApplier;
import app.rtk.model.Stats;
import app.rtk.model.TimeOfDay;

@RunWith(RobolectricTestRunner.class)
public class RtkMessageParserTest {

    /**
     * The header carries the frame id in width, the GPS week in depth and the time of week in
     * milliseconds in length; data is the buffer's backing array itself.
     */
    static Frame frame(int id, int week, int towMs, ByteBuffer data) {
        Frame f = new Frame();
        f.header.width = (short) id;
        f.header.depth = (short) week;
        f.header.length = towMs;
        f.data = data.array();
        return f;
    }

    static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    static Frame position(double lat, double lon) {
        // Layout used here: 50 at offset 4; latitude, longitude and height as doubles at 8, 16 and
        // 24; 3.5 added to the height at 32; accuracy floats from 40; the satellite counts as
        // bytes at 64 and 65.
        ByteBuffer b = le(72);
        b.putInt(4, 50).putDouble(8, lat).putDouble(16, lon).putDouble(24, 45.0).putFloat(32, 3.5f)
                .putFloat(40, 0.03f).putFloat(44, 0.04f).putFloat(48, 0.05f).putFloat(56, 2.0f);
        b.put(64, (byte) 20).put(65, (byte) 16);
        return frame(42, 2306, 90018000, b);
    }

    @Test
    public void binaryFramesGivePositionVersionAndTilt() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        RtkMessageParser parser = RtkMessageParser.getInstance();
        parser.parsePositionData(position(30.5, 114.25));
        GnssPosition gp = GnssPosition.getInstance();
        assertEquals(30.5, gp.originalBlh.getLatitude(), 1e-12);
        // The altitude is 45.0 + 3.5 less the pole antenna height, and hrms is the 0.05 at offset
        // 48.
        assertEquals(45.0 + 3.5 - GnssConfigApplier.getPoleAntennaHeight(), gp.originalBlh.getAltitude(), 1e-6);
        assertEquals(4, gp.getPosType());
        assertEquals(0.05, gp.hrms, 1e-6);
        assertEquals(20, gp.satTrackNum);
        assertEquals(16, gp.satSolutionNum);

        ByteBuffer v = le(112);
        v.position(8);
        // Model and serial are 16-byte NUL-padded fields at offsets 8 and 24; the padding is
        // dropped from the parsed strings.
        v.put("N5-PLUS\0\0\0\0\0\0\0\0\0".getBytes(StandardCharsets.US_ASCII));
        v.put("SN0042\0\0\0\0\0\0\0\0\0\0".getBytes(StandardCharsets.US_ASCII));
        parser.parseVersion(frame(37, 0, 0, v));
        assertEquals("N5-PLUS", parser.deviceInfo.model);
        assertEquals("SN0042", parser.deviceInfo.serial);

        // tilt: INS enabled, the IMU lever arm moves the fix 10 m north and 1.5 m up
        Gnss.getInstance().getDevice().setTiltOpen(true);
        ByteBuffer ins = le(8);
        ins.put(1, (byte) 1).put(2, (byte) 4);
        parser.parseInsRtkStatus(frame(0, 0, 0, ins));
        ByteBuffer imu = le(80);
        // The lever arm is 10 m north, 0 m east and 1.5 m up, at offsets 8, 16 and 24.
        imu.putDouble(8, 10.0).putDouble(16, 0.0).putDouble(24, 1.5);
        parser.parseImuAttitude(frame(0, 0, 0, imu));
        parser.parsePositionData(position(30.5, 114.25));
        // 10 m north is about 10 / 110853 degrees of latitude, checked to within 2e-7 degrees.
        assertEquals(30.5 + 10.0 / 110853.0, gp.originalBlh.getLatitude(), 2e-7);
        assertEquals(114.25, gp.originalBlh.getLongitude(), 1e-9);
        // Under tilt the pole antenna height is not subtracted, and the 1.5 m up is added instead.
        assertEquals(45.0 + 3.5 + 1.5, gp.originalBlh.getAltitude(), 1e-6);
        Gnss.getInstance().getDevice().setTiltOpen(false);
    }

    @Test
    public void gpsWeekAndMillisecondsBecomeUtcDateAndTime() {
        TimeOfDay date = new TimeOfDay();
        Stats time = new Stats();
        // week 2306 starts on 17 March 2024; 90018 s less the 18 leap seconds is Monday 01:00:00
        RtkMessageParser.convertWeekTime(2306, 90018000, date, time);
        assertEquals(2024, date.year);
        assertEquals(3, date.month);
        assertEquals(18, date.day);
        // count, total and mean hold the hour, minute and second: 01:00:00.
        assertEquals(1, time.count);
        assertEquals(0, time.total);
        assertEquals(0.0, time.mean, 1e-9);
        // the last second of a leap year's 29 February
        RtkMessageParser.convertWeekTime(2303, (4 * 86400 + 86399) * 1000 + 18000, date, time);
        assertEquals(2, date.month);
        assertEquals(29, date.day);
        assertEquals(23, time.count);
        assertEquals(59, time.total);
        assertEquals(59.0, time.mean, 1e-9);
    }
}
