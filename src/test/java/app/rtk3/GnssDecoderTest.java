/*
 * Feeds checksummed NMEA text to the GnssDecoder singleton and reads the results from the shared
 * GnssPosition and SharedStore singletons. The helpers build sentences with valid checksums, so
 * each test sets only the fields it checks. One test checks the solution-code table directly. The
 * decoding tests set the device's tilt state first, because it decides which sentence supplies the
 * position.
 */
package app.rtk3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.gnss.config.GnssConfigApplier;
import app.rtk.model.SatelliteChannel;
import app.rtk.model.SharedStore;

@RunWith(RobolectricTestRunner.class)
public class GnssDecoderTest {

    /**
     * XOR of every character after the leading '$', appended as two upper-case hex digits and CR
     * LF, the standard NMEA framing.
     */
    static String nmea(String body) {
        int cs = 0;
        for (int i = 1; i < body.length(); i++) {
            cs ^= body.charAt(i);
        }
        return body + String.format("*%02X\r\n", cs);
    }

    static String pst(String solution, double latSd, double lonSd) {
        return pst("3015.4500", solution, latSd, lonSd);
    }

    /**
     * Only latitude, solution code and the two deviations vary; the fields 50.000 and -10.200 give
     * the altitude, and 2.9 gives the differential age.
     */
    static String pst(String lat, String solution, double latSd, double lonSd) {
        return nmea("$PSIC,PST,,023015.00," + lat + ",N,11412.0000,E," + solution + ",18,0.8,1.4,1.1,,"
                + latSd + "," + lonSd + ",0.030,50.000,-10.200,2.9,0021");
    }

    @Test
    public void nmeaFedToTheDecoderReachesPositionBaseSatellitesAndTilt() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        // Makes sure the singleton exists before the static decode calls.
        GnssDecoder.getInstance();
        GnssDecoder.decodeNmeaData(nmea("$GPRMC,023015.00,A,3015.4500,N,11412.0000,E,0.0,0.0,180324,,,A")
                + pst("41", 0.012, 0.016)
                + nmea("$GPGSV,2,1,5,05,45,120,44,12,30,250,40,15,10,300,0,24,60,45,47")
                + nmea("$GPGSV,2,2,5,33,40,200,38")
                + nmea("$GBGSV,1,1,1,07,70,10,42")
                + nmea("$PSIC,BSI,0021,3015.0000,N,11411.5000,E,42.125"));

        GnssPosition gp = GnssPosition.getInstance();
        // 3015.4500 N becomes 30.2575, and 11412.0000 E becomes 114 + 12 / 60 = 114.2.
        assertEquals(30.2575, gp.originalBlh.getLatitude(), 1e-9);
        assertEquals(114.2, gp.originalBlh.getLongitude(), 1e-9);
        assertEquals(50 - 10.2 - GnssConfigApplier.getPoleAntennaHeight(), gp.originalBlh.getAltitude(), 1e-9);
        assertEquals(4, gp.getPosType());
        // hrms is sqrt(0.012² + 0.016²) = sqrt(0.0004) = 0.02, and the age 2.9 is kept as 2.
        assertEquals(0.02, gp.hrms, 1e-9);
        assertEquals(2, gp.diffAge);

        List<?> sats = SharedStore.getInstance().getItems();
        // The two GSV parts give five GPS satellites and GBGSV gives one BeiDou, six entries in
        // arrival order.
        assertEquals(6, sats.size());
        SatelliteChannel g05 = (SatelliteChannel) sats.get(0);
        assertEquals(SateSystemEnum.GPS, g05.system);
        // For satellite 05 the fields 45, 120 and 44 end up as slipCount 45, lockCount 120 and
        // azimuth 44.
        assertEquals(120, g05.lockCount);
        assertEquals(45, g05.slipCount);
        assertEquals(44, g05.azimuth, 0);
        assertTrue(g05.locked);
        // Entry 2 is satellite 15, reported with strength 0, so it is not locked.
        assertFalse(((SatelliteChannel) sats.get(2)).locked);
        assertEquals(SateSystemEnum.SBAS, ((SatelliteChannel) sats.get(4)).system);
        SatelliteChannel c07 = (SatelliteChannel) sats.get(5);
        assertEquals(SateSystemEnum.BEIDOU, c07.system);
        // BeiDou PRN 07 is stored as 407.
        assertEquals(407, c07.prn);

        assertEquals(30.25, gp.getBaseInfo().getPosition().getLatitude(), 1e-9);
        // The base longitude 11411.5000 E is 114 + 11.5 / 60 = 114.19166….
        assertEquals(114.19166666666666, gp.getBaseInfo().getPosition().getLongitude(), 1e-9);
        assertEquals("0021", gp.getBaseInfo().getLabel());

        // with tilt on, the tilt message gives the position and the plain fix no longer does
        Gnss.getInstance().getDevice().setTiltOpen(true);
        GnssDecoder.decodeNmeaData(nmea("$PSIC,TCM,023016.00,3015.4600,N,11412.0100,E,48.5,1.8,1,100,1"));
        assertTrue(gp.isTiltEnable());
        // 3015.4600 gives 30 + 15.46 / 60 = 30.257666…, and the altitude 48.5 is taken as sent,
        // with no pole antenna height removed.
        assertEquals(30.257666666666665, gp.originalBlh.getLatitude(), 1e-9);
        assertEquals(48.5, gp.originalBlh.getAltitude(), 1e-9);
        GnssDecoder.decodeNmeaData(pst("51", 0.01, 0.01));
        // While tilt is on, the PST line still sets solution type 5 from code 51 but leaves the
        // altitude alone.
        assertEquals(48.5, gp.originalBlh.getAltitude(), 1e-9);
        assertEquals(5, gp.getPosType());
    }

    @Test
    public void solutionCodesMapByTheirTensDigit() {
        // Pairs of input code and expected type. Zero and negatives give 0, codes such as 16, 25
        // and 65 follow the tens digit, and 44 gives 8 and 72 gives 7, unlike their neighbours 41
        // and 50.
        int[][] cases = {{0, 0}, {-3, 0}, {3, 1}, {16, 1}, {25, 2}, {65, 2}, {41, 4}, {44, 8}, {50, 5}, {7, 7}, {72, 7}, {35, 1}};
        for (int[] c : cases) {
            assertEquals("code " + c[0], c[1], GnssDecoder.mapSolutionType(c[0]));
        }
    }

    @Test
    public void cutAndCorruptLinesAreNotDecodedAndAHugeRmsResetsTheDecoder() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        GnssDecoder.getInstance();
        GnssPosition gp = GnssPosition.getInstance();
        // 3200.0000 is exactly 32 degrees, a latitude no earlier line here sets, so the first
        // check shows that neither damaged piece was decoded.
        String line = pst("3200.0000", "41", 0.01, 0.01);
        GnssDecoder.decodeNmeaData(line.replace("*", "0*"));          // checksum no longer matches
        GnssDecoder.decodeNmeaData(line.substring(0, 30));             // no line end yet
        assertTrue(Math.abs(gp.originalBlh.getLatitude() - 32) > 1e-6);
        // The remainder completes the buffered first 30 characters into one valid line.
        GnssDecoder.decodeNmeaData(line.substring(30));
        assertEquals(32.0, gp.originalBlh.getLatitude(), 1e-9);

        // hrms above 99 resets the native decoder; the new one gets the listener again
        GnssDecoder.decodeNmeaData(pst("3100.0000", "41", 80, 80));
        assertEquals(32.0, gp.originalBlh.getLatitude(), 1e-9);
        GnssDecoder.decodeNmeaData(pst("3100.0000", "41", 0.01, 0.01));
        assertEquals(31.0, gp.originalBlh.getLatitude(), 1e-9);
    }
}
