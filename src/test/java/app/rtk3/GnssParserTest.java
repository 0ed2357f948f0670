/*
 * Passes single NMEA and vendor sentences to a fresh GnssParser and checks the shared GnssPosition
 * and SharedStore state, or the parser's own ggaState and bestPos fields. The first two tests turn
 * tilt off and give the position a new coordinate system before parsing, because both singletons
 * keep state from earlier tests. Together the tests check which sentence owns the position: GGA
 * until a $PSIC,PST arrives, after which GGA no longer moves it.
 */
package app.rtk3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solravo.coordlib.model.CoordinateSystem;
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
public class GnssParserTest {

    /**
     * A GGA fix at 30.2575 N, 114.2 E with quality 4, altitude 20.5 and separation -10.2.
     */
    static final String GGA = "$GPGGA,023015.00,3015.4500,N,11412.0000,E,4,12,0.9,20.5,M,-10.2,M,1.0,0021*4F";

    @Test
    public void nmeaSentencesUpdateThePositionAndTheSatelliteList() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        GnssPosition.getInstance().onCurrentCoordinateSystemChanged(new CoordinateSystem());
        GnssParser parser = new GnssParser();
        // GSA lists three satellites in use, which gives satSolutionNum 3; the GSV after it lists
        // four tracked satellites.
        parser.dispatchSentence("$GNGSA,A,3,05,12,24,,,,,,,,,,1.6,0.9,1.3*2E");
        parser.dispatchSentence("$GPGSV,1,1,04,05,45,120,44,12,30,250,40,15,10,300,00,24,60,045,47*7A");
        // The two 0.02 deviations give hrms = sqrt(0.02² + 0.02²) / 2 ≈ 0.01414.
        parser.dispatchSentence("$GPGST,023015.00,1.2,0.03,0.02,45.0,0.02,0.02,0.04*6A");
        // ZDA supplies the UTC date, day 18 of 2024.
        parser.dispatchSentence("$GPZDA,023015.00,18,03,2024,00,00*67");
        parser.dispatchSentence(GGA);

        GnssPosition gp = GnssPosition.getInstance();
        assertEquals(30.2575, gp.originalBlh.getLatitude(), 1e-9);
        assertEquals(114.2, gp.originalBlh.getLongitude(), 1e-9);
        // The altitude is 20.5 - 10.2 less the configured pole antenna height.
        assertEquals(20.5 - 10.2 - GnssConfigApplier.getPoleAntennaHeight(), gp.originalBlh.getAltitude(), 1e-9);
        assertEquals(4, gp.getPosType());
        assertEquals(Math.sqrt(0.0008) / 2, gp.hrms, 1e-9);
        assertEquals(2024, gp.getUtcDate().getYear());
        assertEquals(18, gp.getUtcDate().getDay());

        List<SatelliteChannel> sats = SharedStore.getInstance().getItems();
        assertEquals(4, sats.size());
        assertEquals(SateSystemEnum.GPS, sats.get(0).system);
        assertEquals(5, sats.get(0).prn);
        assertTrue(sats.get(0).locked);
        // Entry 2 is satellite 15 with strength 00, so it is not locked.
        assertFalse(sats.get(2).locked);
        assertEquals(4, gp.satTrackNum);
        assertEquals(3, gp.satSolutionNum);

        // $PSIC,PST takes over the position (southern latitude); GGA is ignored from then on
        parser.dispatchSentence("$PSIC,PST,,023016.00,3100.0000,S,11400.0000,E,41,18,0.8,1.4,1.1,,0.012,0.016,0.030,50.000,-10.200,2.9,0021*5D");
        assertEquals(-31.0, gp.originalBlh.getLatitude(), 1e-9);
        assertEquals(114.0, gp.originalBlh.getLongitude(), 1e-9);
        assertEquals(50.0 - 10.2 - GnssConfigApplier.getPoleAntennaHeight(), gp.originalBlh.getAltitude(), 1e-9);
        // In PST the deviations 0.012 and 0.016 give hrms 0.02 with no halving, unlike GST above,
        // and 2.9 gives diffAge 2.
        assertEquals(0.02, gp.hrms, 1e-9);
        assertEquals(2, gp.diffAge);
        parser.dispatchSentence(GGA);
        assertEquals(-31.0, gp.originalBlh.getLatitude(), 1e-9);
    }

    // a receiver starting up sends GGA without a fix at 0,0, far from the 114° meridian
    @Test
    public void ggaWithoutFixIsTakenAsNoFix() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        GnssPosition.getInstance().onCurrentCoordinateSystemChanged(new CoordinateSystem());
        GnssParser parser = new GnssParser();
        parser.dispatchSentence(GGA);
        // Quality 0 with empty fields, sent after a valid fix.
        parser.dispatchSentence("$GPGGA,,,,,,0,00,,,M,,M,,*66");
        assertEquals(0, GnssPosition.getInstance().getPosType());
    }

    // a GSI table with one satellite publishes that satellite only, not the empty slots
    @Test
    public void gsiPublishesOnlyTheSatellitesReceived() {
        GnssParser parser = new GnssParser();
        parser.dispatchSentence("$PSIC,GSI,1,1,1,G05,0,10,0,45,30,44*00");
        parser.postSatelliteUpdate();
        assertEquals(1, SharedStore.getInstance().getItems().size());
        assertEquals(1, GnssPosition.getInstance().satTrackNum);
    }

    @Test
    public void shortOrEmptyFieldsChangeNothing() {
        GnssParser parser = new GnssParser();
        parser.parseGga("$GPGGA,023015.00,3015.4500,N");
        // Four fields are not enough for a GGA, so its state stays invalid.
        assertFalse(parser.ggaState.isValid());
        parser.parsePst("$PSIC,PST,,023016.00");
        assertFalse(parser.bestPos.valid);
        // An all-empty GGA leaves the stored latitude and index at 0.
        parser.parseGga("$GPGGA,,,,,,0,00,,,M,,M,,*66");
        assertEquals(0, parser.ggaState.getPosition().getLatitude(), 0);
        assertEquals(0, parser.ggaState.getIndex());
    }
}
