/*
 * Turns text GNSS receiver sentences into shared position and satellite state. dispatchSentence
 * splits each line at commas and asterisks and picks a parser from the first field; each parser
 * fills one public state object and marks it valid or ready. updateGnssPosition then takes one
 * valid position source in a fixed order of precedence, copies it into the GnssPosition singleton,
 * clears that source's flag and posts an update event. postSatelliteUpdate does the same for the
 * satellite tables, writing into SharedStore. Once one of the four received flags is set, plain
 * GGA and GST sentences are no longer parsed, so the richer sentences take over.
 */
package app.rtk3;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.event.RtkDismissTiltCalibrationEvent;
import com.solravo.rtk.event.RtkShowTiltCalibrationEvent;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.event.RtkUpdateSatelliteEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.RtkUtil;

import java.util.Arrays;

import app.gnss.command.FjdRtk;
import app.gnss.config.GnssConfigApplier;
import app.command.RtkSentenceHandler;
import app.rtk.emulator.EmulatorRtk;
import app.rtk.model.ChannelBank;
import app.rtk.model.ChannelTable;
import app.rtk.model.DiffSolution;
import app.rtk.model.EpochRecord;
import app.rtk.model.LocalPosition;
import app.rtk.model.NamedPosition;
import app.rtk.model.NavSolution;
import app.rtk.model.ObservationHeader;
import app.rtk.model.ObservationRecord;
import app.rtk.model.SampleBuffer;
import app.rtk.model.SatelliteChannel;
import app.rtk.model.SharedStore;
import app.rtk.model.Solution;
import app.rtk.model.SolutionDetail;
import app.rtk.model.SolutionFlags;
import app.rtk.model.Segment;
import app.rtk.model.AnchorState;
import app.rtk.model.Attitude;
import app.rtk.model.Stats;
import app.rtk.model.TimeOfDay;
import app.statusres.StatusStringRes;

import org.greenrobot.eventbus.EventBus;

/**
 * One mutable state object per sentence kind, all reachable through public fields. No method is
 * synchronized, and every parser and publisher reads and writes these same objects.
 */
public final class GnssParser {
    /**
     * Created on the first getInstance call and kept here; assigning it directly replaces the
     * shared parser for all later callers.
     */
    public static GnssParser instance;
    /**
     * Filled from #BESTPOSA. Its time fields hold a calendar date: hour holds the year, minute the
     * month and second the day of month.
     */
    public final Solution snapshot = new Solution();
    public final NamedPosition baseStation = new NamedPosition();
    public final ChannelBank snrSatellites = new ChannelBank();
    /**
     * Channel table built from the standard GSV sentences of every constellation. It is cleared
     * only after postSatelliteUpdate publishes it.
     */
    public final ChannelTable satellites = new ChannelTable();
    /**
     * GSA data: the three DOP values, plus the PRNs in use gathered from every GSA since the last
     * satellite publish.
     */
    public final SampleBuffer dopState = new SampleBuffer();
    /**
     * GST accuracy values, filled by parseGsa. The epoch field counts the GGA sentences seen since
     * the last GST.
     */
    public final LocalPosition epochCounter = new LocalPosition();
    /**
     * Position, time and quality from any GGA talker. This is the lowest-precedence position
     * source.
     */
    public final Segment ggaState = new Segment();
    public final ObservationHeader gllState = new ObservationHeader();
    public final ObservationRecord rmcState = new ObservationRecord();
    public final NavSolution hitState = new NavSolution();
    public final Attitude vtgState = new Attitude();
    /**
     * ZDA date and time. The sequence field counts the GGA sentences seen since the last ZDA.
     */
    public final EpochRecord zdaCounter = new EpochRecord();
    /**
     * Position and accuracy filled by parsePst from $PSIC,PST. It is the second position source in
     * updateGnssPosition.
     */
    public final DiffSolution bestPos = new DiffSolution();
    /**
     * Channel table from $PSIC,GSI, published ahead of the standard GSV table.
     */
    public final ChannelTable otherSatellites = new ChannelTable();
    public final SolutionFlags tilt = new SolutionFlags();
    /**
     * Filled by parseGnpos from $GNPOS. It is the first position source in updateGnssPosition and
     * also carries the anchor position and label.
     */
    public final SolutionDetail pstState = new SolutionDetail();
    /**
     * Channel table from $HITGSV, published ahead of every other satellite table.
     */
    public final ChannelTable satelliteRecords = new ChannelTable();
    /**
     * Base position from $PTNL,GGK. Used only when baseStation is not valid.
     */
    public final AnchorState baseState = new AnchorState();
    /**
     * The shown code only ever sets these four flags to true. Once one is set, GGA and GST
     * sentences are ignored for the life of the instance, and $GNPOS is ignored once any of the
     * other three is set.
     */
    public boolean bestPosReceived = false;
    public boolean tpvReceived = false;
    public boolean pstReceived = false;
    public boolean gnposReceived = false;

    public static GnssParser getInstance() {
        if (instance == null) {
            instance = new GnssParser();
        }
        return instance;
    }

    /**
     * Clears every channel of the table in place and sets channelCount to 0, so the next entries
     * are written from slot 0 again. The channel objects and their system values are kept. A null
     * slot in channels would throw here.
     */
    public static void resetSatellites(ChannelTable satInfo) {
        satInfo.channelCount = 0;
        for (int i = 0; i < satInfo.channels.length; i++) {
            satInfo.channels[i].prn = 0;
            satInfo.channels[i].lockCount = 0;
            satInfo.channels[i].slipCount = 0;
            satInfo.channels[i].azimuth = 0;
            satInfo.channels[i].elevation = 0;
            satInfo.channels[i].snr = 0;
            satInfo.channels[i].locked = false;
        }
    }

    /**
     * Returns 0 for null, empty or unparseable text instead of throwing, so a missing field reads
     * as 0. For example "12a" gives 0 and "07" gives 7. Text with a decimal point, such as "45.0",
     * also gives 0.
     */
    public static int parseInt(String value) {
        try {
            if (value == null || value.isEmpty()) {
                return 0;
            }
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same rule as parseInt: null, empty or malformed text yields 0f.
     */
    public static float parseFloat(String value) {
        try {
            if (value == null || value.isEmpty()) {
                return 0;
            }
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same rule as parseInt: null, empty or malformed text yields 0.0.
     */
    public static double parseDouble(String value) {
        try {
            if (value == null || value.isEmpty()) {
                return 0;
            }
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Fills ggaState from a GGA sentence and marks it valid. It also ages the GST and ZDA data,
     * which are only reset when their own sentences arrive. The split limit is negative, so
     * trailing empty fields are kept and the index checks below stay stable.
     */
    public final void parseGga(String line) {
        if (line.isEmpty()) {
            return;
        }
        String[] array = line.split("[,*]", -2);
        // Fifteen fields reach array[14], the last one read below.
        if (array.length < 15) {
            return;
        }
        // Time field hhmmss: hours go to count, minutes to total and whole seconds to mean, and
        // any fraction after the sixth character is dropped. For example "123519.00" gives 12, 35
        // and 19.0. Text shorter than six characters zeroes all three.
        if (array[1].length() < 6) {
            ggaState.stats.count = 0;
            ggaState.stats.total = 0;
            ggaState.stats.mean = 0;
        } else {
            ggaState.stats.count = parseInt(array[1].substring(0, 2));
            ggaState.stats.total = parseInt(array[1].substring(2, 4));
            ggaState.stats.mean = parseDouble(array[1].substring(4, 6));
        }

        // The quality value is kept in index and later passed unchanged to
        // GnssPosition.setPosType.
        if (array[6] != null && !array[6].isEmpty()) {
            ggaState.index = parseInt(array[6]);
        } else {
            ggaState.index = 0;
        }

        // ddmm.mmmm to decimal degrees
        if (array[2].isEmpty() || array[2].length() < 2) {
            ggaState.position.setLatitude(0);
        } else {
            // Uses Double.parseDouble directly, so non-numeric text here throws
            // NumberFormatException out of the parser. Example: "4807.038" becomes 48.07038; n is
            // 48, and l is 0.07038 × 100 / 60 = 0.1173, giving 48.1173.
            double position = Math.abs(Double.parseDouble(array[2]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            ggaState.position.setLatitude(n + l);
        }

        // Longitude needs at least three characters because its degree part has up to three
        // digits.
        if (array[4].isEmpty() || array[4].length() < 3) {
            ggaState.position.setLongitude(0);
        } else {
            double position = Math.abs(Double.parseDouble(array[4]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            ggaState.position.setLongitude(n + l);
        }

        if (!array[3].isEmpty()) {
            array[3].charAt(0);
        }
        // The magnitude is already positive from Math.abs, so the hemisphere letter alone decides
        // the sign.
        if (array[3].equalsIgnoreCase("S")) {
            ggaState.position.setLatitude(ggaState.position.getLatitude() * -1);
        }
        if (!array[5].isEmpty()) {
            array[5].charAt(0);
        }
        if (array[5].equalsIgnoreCase("W")) {
            ggaState.position.setLongitude(ggaState.position.getLongitude() * -1);
        }

        // array[11] is stored as distance; updateGnssPosition adds it to the altitude and also
        // reports it as undulation.
        ggaState.distance = parseDouble(array[11]);
        ggaState.position.setAltitude(parseDouble(array[9]));
        ggaState.count = parseInt(array[7]);
        // Stored as pdop, but updateGnssPosition copies it into GnssPosition.hdop.
        ggaState.pdop = parseDouble(array[8]);
        ggaState.identifier = array[14];
        if (ggaState.identifier.indexOf('*') != -1) {
            ggaState.identifier = ggaState.identifier.split("\\*")[0];
        }
        // array[13] is stored as rms, and updateGnssPosition truncates it to an int for diffAge.
        ggaState.rms = parseDouble(array[13]);
        ggaState.valid = true;

        // A GST sets epoch back to 0. On the tenth GGA without a new GST the value exceeds 9, so
        // the stale accuracy stops being applied.
        epochCounter.epoch = epochCounter.epoch + 1;
        if (epochCounter.epoch > 9) {
            epochCounter.valid = false;
        }
        // Same ageing for ZDA. After ten GGA sentences without a ZDA, its date and time are no
        // longer copied into the position.
        zdaCounter.sequence = zdaCounter.sequence + 1;
        if (zdaCounter.sequence > 9) {
            zdaCounter.valid = false;
        }
    }

    /**
     * Despite its name, this parses the GST sentences sent to it by dispatchSentence. It stores
     * the time and the values at array[6], array[7] and array[8], which updateGnssPosition turns
     * into hrms and vrms.
     */
    public final void parseGsa(String str) {
        String[] array = str.split("[,*]", -2);
        if (array.length < 9) {
            return;
        }
        if (array[1].length() < 6) {
            epochCounter.stats.count = 0;
            epochCounter.stats.total = 0;
            epochCounter.stats.mean = 0;
        } else {
            epochCounter.stats.count = parseInt(array[1].substring(0, 2));
            epochCounter.stats.total = parseInt(array[1].substring(2, 4));
            epochCounter.stats.mean = parseDouble(array[1].substring(4, 6));
        }

        // When all three values are empty the method returns early. The time fields above are
        // already overwritten, but the previous values and the epoch counter are kept.
        if (array[6].isEmpty() && array[7].isEmpty() && array[8].isEmpty()) {
            return;
        }
        parseDouble(array[2]);
        parseDouble(array[3]);
        parseDouble(array[4]);
        parseDouble(array[5]);
        epochCounter.east = parseDouble(array[6]);
        epochCounter.up = parseDouble(array[7]);
        epochCounter.north = parseDouble(array[8]);
        epochCounter.valid = true;
        // Restarts the GGA age counter that parseGga uses to expire this data.
        epochCounter.epoch = 0;
    }

    /**
     * Fills bestPos from a $PSIC,PST sentence. Its layout matches GGA shifted by two fields, with
     * latitude at array[4] and longitude at array[6]. It also reads standard deviations, three
     * DOPs, undulation, differential age and station id.
     */
    public final void parsePst(String str) {
        if (str.isEmpty()) {
            return;
        }
        String[] array = str.split("[,*]", -2);
        // Twenty-one fields reach array[20], the station id.
        if (array.length < 21) {
            return;
        }
        if (array[3].length() < 6) {
            bestPos.stats.count = 0;
            bestPos.stats.total = 0;
            bestPos.stats.mean = 0;
        } else {
            bestPos.stats.count = parseInt(array[3].substring(0, 2));
            bestPos.stats.total = parseInt(array[3].substring(2, 4));
            bestPos.stats.mean = parseDouble(array[3].substring(4, 6));
        }

        if (array[8] != null && !array[8].isEmpty()) {
            // Only the first character of the field is parsed, so "4X" gives 4. A non-digit first
            // character gives 0.
            bestPos.quality = parseInt(array[8].substring(0, 1));
        } else {
            bestPos.quality = 0;
        }
        if (array[4].isEmpty() || array[4].length() < 2) {
            bestPos.position.setLatitude(0);
        } else {
            // Same degree-minute conversion as in parseGga. Non-numeric text throws
            // NumberFormatException here.
            double position = Math.abs(Double.parseDouble(array[4]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            bestPos.position.setLatitude(n + l);
        }

        if (array[6].isEmpty() || array[6].length() < 3) {
            bestPos.position.setLongitude(0);
        } else {
            double position = Math.abs(Double.parseDouble(array[6]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            bestPos.position.setLongitude(n + l);
        }
        if (!array[5].isEmpty()) {
            array[5].charAt(0);
        }
        if (array[5].equalsIgnoreCase("S")) {
            bestPos.position.setLatitude(bestPos.position.getLatitude() * -1);
        }
        if (!array[7].isEmpty()) {
            array[7].charAt(0);
        }
        if (array[7].equalsIgnoreCase("W")) {
            bestPos.position.setLongitude(bestPos.position.getLongitude() * -1);
        }
        parseDouble(array[13]);
        bestPos.latitudeSd = parseDouble(array[14]);
        bestPos.longitudeSd = parseDouble(array[15]);
        bestPos.heightSd = parseDouble(array[16]);
        bestPos.undulation = parseDouble(array[18]);
        // updateGnssPosition later adds undulation (array[18]) to this altitude.
        bestPos.position.setAltitude(parseDouble(array[17]));
        bestPos.satCount = parseInt(array[9]);
        bestPos.hdop = parseDouble(array[10]);
        bestPos.pdop = parseDouble(array[11]);
        bestPos.vdop = parseDouble(array[12]);
        bestPos.stationId = array[20];
        if (bestPos.stationId.indexOf('*') != -1) {
            bestPos.stationId = bestPos.stationId.split("\\*")[0];
        }
        bestPos.diffAge = parseDouble(array[19]);
        bestPos.valid = true;
        // Setting this flag disables GGA, GST and GNPOS parsing from now on.
        pstReceived = true;
    }

    /**
     * Reads the base position from a $PTNL,GGK sentence. It splits at commas only, so the asterisk
     * and checksum stay attached to the last field.
     */
    public final void parseGgk(String ggkLine) {
        String[] ggkArray = ggkLine.split(",", -2);
        // Lines with fewer than 13 fields are ignored, because array[11] is the last field read.
        if (ggkArray.length >= 13) {
            // Only lines whose second field is "GGK" are read. Others leave baseState
            // unchanged.
            if (!ggkArray[1].equals("GGK")) {
                return;
            }
            // Unlike the longitude below, there is no length check here. Any non-empty value is
            // converted and must be numeric, or Double.parseDouble throws.
            if (ggkArray[4].isEmpty()) {
                baseState.position.setLatitude(0);
            } else {
                double x = Math.abs(Double.parseDouble(ggkArray[4]) / 100);
                double n = (int) x;
                baseState.position.setLatitude(n + (x - n) * 100 / 60);
            }

            if (ggkArray[5].equalsIgnoreCase("S")) {
                baseState.position.setLatitude(baseState.position.getLatitude() * -1);
            }

            if (ggkArray[6].length() < 3) {
                baseState.position.setLongitude(0);
            } else {
                double x = Math.abs(Double.parseDouble(ggkArray[6]) / 100);
                double n = (int) x;
                baseState.position.setLongitude(n + (x - n) * 100 / 60);
            }

            if (ggkArray[7].equalsIgnoreCase("W")) {
                baseState.position.setLongitude(baseState.position.getLongitude() * -1);
            }

            // The first three characters of the height field are skipped before parsing. For
            // example "XYZ45.678" gives 45.678. A field of three characters or fewer leaves the
            // altitude unchanged.
            if (ggkArray[11].length() > 3) {
                baseState.position.setAltitude(parseDouble(ggkArray[11].substring(3)));
            }
            // Marks the base as available to updateGnssPosition. It is used there only when
            // baseStation is not valid and both coordinates are non-zero.
            baseState.ready = true;
        }
    }

    /**
     * Entry point for one received line. It selects a parser by the first field and, for some
     * kinds, publishes immediately. Only the $HITGSV and GGA cases leave the switch through break
     * and reach the postSatelliteUpdate call at the end; every other case returns, and an unknown
     * first field does nothing.
     */
    public final void dispatchSentence(String str) {
        String[] data = str.split("[,*]", -2);
        switch (data[0]) {
            case "#BESTPOSA": {
                // This case splits at commas only, so the field numbers below count commas, unlike
                // the [,*] split in data.
                String[] array = str.split(",", -2);
                // Lines shorter than 28 fields leave snapshot unchanged, but the position and
                // satellite publish below still runs.
                if (array.length >= 28) {
                    // GPS week and seconds of week to calendar date and time of day
                    int week = parseInt(array[5]);
                    double seconds = parseDouble(array[6]);
                    int[][] DAYS = new int[][]{
                            {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
                            {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}
                    };

                    // Days since the GPS epoch. For week 2000 and 277200 seconds (three days and
                    // five hours), day is 14003. i = day % 7 is then the whole day within the
                    // week, 3, as long as seconds stay below one week.
                    int day = week * 7 + (int) (seconds / 86400.0);
                    int i = day % 7;
                    // First estimate of the year: 14004 / 365 = 38, so 2018. The result is stored
                    // in time.hour.
                    snapshot.time.hour = (day + 1) / 365 + 1980;
                    // The GPS epoch falls on the sixth day of 1980. Adding 6 makes day a 1-based
                    // day count from the start of 1980, here 14009.
                    day += 6;

                    int k = 0;
                    // Removes the length of every year before the estimated one. From 1980 to 2017
                    // that is 38 × 365 days plus 10 leap days, which leaves 129 in the example.
                    for (int j = 1980; j < snapshot.time.hour; j++) {
                        if ((j % 4 == 0 && j % 100 != 0) || (j % 400 == 0)) {
                            k = 1;
                        } else {
                            k = 0;
                        }
                        day -= 365 + k;
                    }
                    // If the estimated year was one too high, the count falls to zero or below.
                    // The length of the last year subtracted is then added back and the year
                    // stepped down.
                    if (day <= 0) {
                        day += 365 + k;
                        snapshot.time.hour = snapshot.time.hour - 1;
                    }
                    // This value is overwritten below, once the month loop has reduced day to a
                    // day of month.
                    snapshot.time.second = day;
                    if ((snapshot.time.hour % 4 == 0 && snapshot.time.hour % 100 != 0)
                            || (snapshot.time.hour % 100 == 0)) {
                        k = 1;
                    } else {
                        k = 0;
                    }
                    // Walks the month table for the chosen year type. Day 129 of a common year
                    // passes January through April (120 days) and stops in May with day 9. The
                    // year, month and day land in hour, minute and second, giving 2018-05-09 in
                    // the example.
                    for (int j = 1; j <= 12; j++) {
                        if (day <= DAYS[k][j - 1]) {
                            snapshot.time.minute = j;
                            break;
                        } else {
                            day -= DAYS[k][j - 1];
                        }
                    }

                    snapshot.time.second = day;
                    // Time of day from the seconds of week, after removing i whole days. 277200 /
                    // 3600 = 77, and 77 − 72 = 5 hours; minutes are then 4620 − 4320 − 300 = 0 and
                    // seconds 0.0.
                    snapshot.stats.count = (int) (seconds / 3600) - (i * 24);
                    snapshot.stats.total = (int) (seconds / 60 - (i * 24) * 60 - snapshot.stats.count * 60);
                    snapshot.stats.mean = seconds - snapshot.stats.total * 60 - snapshot.stats.count * 60 * 60 - (i * 24 * 60 * 60);
                    snapshot.ageDiff = array[10];
                    snapshot.position.setLatitude(parseDouble(array[11]));
                    snapshot.position.setLongitude(parseDouble(array[12]));
                    snapshot.position.setAltitude(parseDouble(array[13]));
                    // Stored as sdHeight; updateGnssPosition adds this value to the altitude of
                    // the snapshot position.
                    snapshot.sdHeight = parseDouble(array[14]);
                    parseInt(array[15]);
                    snapshot.sdEast = parseDouble(array[16]);
                    snapshot.sdUp = parseDouble(array[17]);
                    snapshot.sdNorth = parseDouble(array[18]);
                    array[19].replaceAll("\"", "");
                    snapshot.speed = parseFloat(array[20]);
                    parseFloat(array[21]);
                    snapshot.satNum = parseInt(array[22]);
                    snapshot.signalNum = parseInt(array[23]);
                    parseInt(array[27]);
                    snapshot.valid = true;
                    // Setting this flag disables GGA, GST and GNPOS parsing from now on.
                    bestPosReceived = true;
                }
                updateGnssPosition();
                postSatelliteUpdate();
                return;
            }
            case "$GBDGST":
            case "$BDGST":
            case "$GBGST":
            case "$GLGST":
            case "$GNGST":
            case "$GPGST":
                // GST is used only while none of the four richer sources has been seen, because
                // those carry their own accuracy values.
                if (!gnposReceived && !tpvReceived && !pstReceived && !bestPosReceived) {
                    parseGsa(str);
                }
                return;
            case "$HITGSV": {
                // $HITGSV carries up to several satellites per line in groups spaced ten fields
                // apart. array[2] is the message number within a set.
                String[] array = str.split("[,*]", -2);
                if (array.length < 12) {
                    break;
                }
                parseInt(array[1]);
                satelliteRecords.index.value = parseInt(array[2]);
                // Message 1 starts a new set and clears the table. Later messages append after the
                // entries already stored, so a set must arrive starting at 1 for the count to
                // start at zero.
                if (satelliteRecords.index.value == 1) {
                    resetSatellites(satelliteRecords);
                }
                // Each group takes eight fields, from base + 4 to base + 11. For example 16 fields
                // give one group (indices 4 to 11), and 26 fields give two.
                int groups = (array.length - 6) / 10;
                for (int i = 0; i < groups; i++) {
                    int base = i * 10;
                    // Stops when the fixed channel array is full. Extra satellites are dropped
                    // rather than written out of bounds.
                    if (satelliteRecords.channelCount >= satelliteRecords.channels.length) {
                        break;
                    }
                    // A group with an empty system field is skipped and takes no channel slot.
                    if (!array[base + 5].isEmpty()) {
                        SateSystemEnum system;
                        switch (array[base + 5]) {
                            case "BDS":
                                system = SateSystemEnum.BEIDOU;
                                break;
                            case "GAL":
                                system = SateSystemEnum.GALILEO;
                                break;
                            case "GLO":
                                system = SateSystemEnum.GLONASS;
                                break;
                            case "GPS":
                                system = SateSystemEnum.GPS;
                                break;
                            case "IRNSS":
                                system = SateSystemEnum.IRNSS;
                                break;
                            default:
                                system = SateSystemEnum.OTHER;
                                break;
                        }
                        SatelliteChannel channel = satelliteRecords.channels[satelliteRecords.channelCount];
                        channel.system = system;
                        channel.prn = parseInt(array[base + 4]);
                        // The lock flag is true only when the field parses to exactly 1.
                        satelliteRecords.channels[satelliteRecords.channelCount].locked = parseInt(array[base + 6]) == 1;
                        satelliteRecords.channels[satelliteRecords.channelCount].slipCount = parseInt(array[base + 7]);
                        satelliteRecords.channels[satelliteRecords.channelCount].lockCount = parseInt(array[base + 8]);
                        satelliteRecords.channels[satelliteRecords.channelCount].azimuth = parseDouble(array[base + 9]);
                        satelliteRecords.channels[satelliteRecords.channelCount].elevation = parseDouble(array[base + 10]);
                        satelliteRecords.channels[satelliteRecords.channelCount].snr = parseDouble(array[base + 11]);
                        satelliteRecords.channelCount++;
                    }
                }
                // Marks the table as ready; postSatelliteUpdate publishes it ahead of the GSI and
                // GSV tables.
                satelliteRecords.ready = true;
                break;
            }
            case "$PSIC":
                // $PSIC carries two kinds of sentence, told apart by the second field. Only PST
                // triggers an immediate publish of the position and satellites.
                if ("PST".equals(data[1])) {
                    parsePst(str);
                    updateGnssPosition();
                    postSatelliteUpdate();
                    return;
                }
                if ("GSI".equals(data[1])) {
                    parseGsi(str);
                }
                return;
            case "$PTNL":
                // Only GGK is handled here. It fills baseState and publishes nothing by itself.
                if ("GGK".equals(data[1])) {
                    parseGgk(str);
                }
                return;
            case "$BDGGA":
            case "$GAGGA":
            case "$GBGGA":
            case "$GIGGA":
            case "$GLGGA":
            case "$GNGGA":
            case "$GPGGA":
            case "$GQGGA":
            case "$IMGGA":
            case "$QZGGA":
                // GGA is the fallback source. It is parsed and published only while none of the
                // four richer sources has been seen, and the satellite publish follows after the
                // switch.
                if (!gnposReceived && !tpvReceived && !pstReceived && !bestPosReceived) {
                    parseGga(str);
                    updateGnssPosition();
                }
                break;
            case "$BDGSA":
            case "$GAGSA":
            case "$GBGSA":
            case "$GIGSA":
            case "$GLGSA":
            case "$GNGSA":
            case "$GPGSA":
            case "$GQGSA":
            case "$IMGSA":
            case "$QZGSA": {
                String[] array = str.split("[,*]", -2);
                // Eighteen fields reach array[17], the third DOP value.
                if (array.length < 18) {
                    return;
                }

                parseInt(array[2]);
                // The values at array[15], array[16] and array[17] land in head, tail and height,
                // which updateGnssPosition copies to pdop, hdop and vdop.
                dopState.head = parseDouble(array[15]);
                dopState.tail = parseDouble(array[16]);
                dopState.height = parseDouble(array[17]);
                // Scans the PRN slots from array[3] up to the field before the DOP block. Empty,
                // zero or decimal text parses to 0 and is skipped.
                for (int i = 3; i < array.length - 4; i++) {
                    int prn = parseInt(array[i]);
                    if (prn > 0) {
                        // Samples collect over every GSA sentence since the last satellite
                        // publish, typically one per constellation. postSatelliteUpdate clears
                        // them after using them, and this check drops PRNs once the array is full.
                        if (dopState.count >= dopState.samples.length) {
                            break;
                        }
                        dopState.samples[dopState.count] = prn;
                        dopState.count = dopState.count + 1;
                    }
                }
                System.currentTimeMillis();
                dopState.valid = true;
                return;
            }
            case "$BDGSV":
            case "$GBGSV":
            case "$GNGSV":
                parseGsv(str, SateSystemEnum.BEIDOU);
                return;
            case "$BDZDA":
            case "$GNZDA":
            case "$GPZDA": {
                String[] array = str.split("[,*]", -2);
                if (array.length < 5) {
                    return;
                }

                // The time field is split into hours, minutes and seconds as in GGA.
                if (array[1].length() < 6) {
                    zdaCounter.stats.count = 0;
                    zdaCounter.stats.total = 0;
                    zdaCounter.stats.mean = 0;
                } else {
                    zdaCounter.stats.count = parseInt(array[1].substring(0, 2));
                    zdaCounter.stats.total = parseInt(array[1].substring(2, 4));
                    zdaCounter.stats.mean = parseDouble(array[1].substring(4, 6));
                }

                // The day (array[2]), month (array[3]) and year (array[4]) land in time.second,
                // time.minute and time.hour. updateGnssPosition reads them back in that same
                // order.
                zdaCounter.time.second = parseInt(array[2]);
                zdaCounter.time.minute = parseInt(array[3]);
                zdaCounter.time.hour = parseInt(array[4]);
                zdaCounter.valid = true;
                // Restarts the GGA age counter, so this date and time stay in use for the next
                // nine GGA sentences.
                zdaCounter.sequence = 0;
                return;
            }
            case "$GAGSV":
                parseGsv(str, SateSystemEnum.GALILEO);
                return;
            case "$GIGSV":
                parseGsv(str, SateSystemEnum.IRNSS);
                return;
            case "$GLGSV":
                parseGsv(str, SateSystemEnum.GLONASS);
                return;
            case "$GNPOS":
                // $GNPOS is skipped once PST, TPV or #BESTPOSA data has been seen; its own flag
                // does not block it.
                if (!bestPosReceived && !tpvReceived && !pstReceived) {
                    parseGnpos(str);
                    updateGnssPosition();
                    postSatelliteUpdate();
                }
                return;
            case "$GPGLL": {
                String[] array = str.split("[,*]", -2);
                // A line missing the latitude, longitude or time field is ignored as a whole.
                if (array.length < 6 || array[1].isEmpty() || array[3].isEmpty() || array[5].isEmpty()) {
                    return;
                }

                // The latitude is stored as parsed, and only when the field is longer than two
                // characters; otherwise the previous value stays.
                if (array[1].length() > 2) {
                    gllState.position.setLatitude(parseDouble(array[1]));
                }
                // The hemisphere letters are kept as characters, and the sign is applied from them
                // right away.
                gllState.typeCode = array[2].charAt(0);
                if (gllState.typeCode == 'S') {
                    gllState.position.setLatitude(gllState.position.getLatitude() * -1);
                }
                if (array[3].length() > 3) {
                    gllState.position.setLongitude(parseDouble(array[3]));
                }
                gllState.signalCode = array[4].charAt(0);
                if (gllState.signalCode == 'W') {
                    gllState.position.setLongitude(gllState.position.getLongitude() * -1);
                }

                // Time field in the same hhmmss split as GGA.
                if (array[5].length() < 6) {
                    gllState.stats.count = 0;
                    gllState.stats.total = 0;
                    gllState.stats.mean = 0;
                } else {
                    gllState.stats.count = parseInt(array[5].substring(0, 2));
                    gllState.stats.total = parseInt(array[5].substring(2, 4));
                    gllState.stats.mean = parseDouble(array[5].substring(4, 6));
                }
                return;
            }
            case "$GPGSV":
                parseGsv(str, SateSystemEnum.GPS);
                return;
            case "$GPRMC": {
                String[] array = str.split("[,*]", -2);
                // The line needs 13 fields, and the status, latitude-hemisphere and
                // longitude-hemisphere fields must not be empty.
                if (array.length < 13) {
                    return;
                }
                if (array[2].isEmpty() || array[4].isEmpty() || array[6].isEmpty()) {
                    return;
                }

                if (array[1].length() < 6) {
                    rmcState.stats.count = 0;
                    rmcState.stats.total = 0;
                    rmcState.stats.mean = 0;
                } else {
                    rmcState.stats.count = parseInt(array[1].substring(0, 2));
                    rmcState.stats.total = parseInt(array[1].substring(2, 4));
                    rmcState.stats.mean = parseDouble(array[1].substring(4, 6));
                }

                // The date field ddmmyy fills time.hour with the day, minute with the month and
                // second with the two-digit year.
                if (array[9].length() < 6) {
                    rmcState.time.hour = 0;
                    rmcState.time.minute = 0;
                    rmcState.time.second = 0;
                } else {
                    rmcState.time.hour = parseInt(array[9].substring(0, 2));
                    rmcState.time.minute = parseInt(array[9].substring(2, 4));
                    rmcState.time.second = parseInt(array[9].substring(4, 6));
                }
                // The latitude-hemisphere letter is stored in rms and the longitude-hemisphere
                // letter in altitude. A coordinate is written only when its letter is S or W, and
                // then it is written as the negated parsed value.
                rmcState.rms = array[4].charAt(0);
                if (rmcState.rms == 'S') {
                    rmcState.position.setLatitude(parseDouble(array[3]) * -1);
                }
                rmcState.altitude = array[6].charAt(0);
                if (rmcState.altitude == 'W') {
                    rmcState.position.setLongitude(parseDouble(array[5]) * -1);
                }
                array[2].charAt(0);
                parseDouble(array[7]);
                parseDouble(array[8]);
                parseDouble(array[10]);
                if (!array[11].isEmpty()) {
                    array[11].charAt(0);
                }
                if (!array[12].isEmpty()) {
                    array[12].charAt(0);
                }
                return;
            }
            case "$GPVTG": {
                String[] array = str.split("[,*]", -2);
                if (array.length < 8) {
                    return;
                }

                // The value at array[1] is stored as count and the one at array[3] as index.
                // updateGnssPosition uses count as the course unless it is within 1e-6 of zero,
                // and then falls back to index.
                vtgState.count = parseFloat(array[1]);
                if (!array[3].equals("")) {
                    vtgState.index = parseFloat(array[3]);
                }
                parseFloat(array[5]);
                // The value at array[7] is stored as age. updateGnssPosition scales it by 1000 /
                // 3600, the km/h to m/s factor, so 36.0 becomes 10.0.
                vtgState.age = parseFloat(array[7]);
                vtgState.valid = true;
                return;
            }
            case "$GQGSV":
            case "$QZGSV":
                parseGsv(str, SateSystemEnum.QZSS);
                return;
            case "$GSGSV":
                parseGsv(str, SateSystemEnum.SBAS);
                return;
            case "$PLEIR":
                // Only the TPV kind of $PLEIR is parsed; it publishes position and satellites
                // right away.
                if ("TPV".equals(data[1])) {
                    parseTpv(str);
                    updateGnssPosition();
                    postSatelliteUpdate();
                }
                return;
            case "@GEDOP": {
                String[] array = str.split("[,*]", -2);
                if (array.length < 6) {
                    return;
                }
                parseDouble(array[1]);
                parseDouble(array[2]);
                parseDouble(array[3]);
                parseDouble(array[4]);
                parseInt(array[5]);
                return;
            }
            case "@GEINS":
                if (!str.isEmpty()) {
                    // Twenty-two fields are needed, because array[20] holds the status and
                    // array[21] is the last field read.
                    String[] Array = str.split("[,*]", -2);
                    if (Array.length >= 22) {
                        tilt.getPosition().setLatitude(parseDouble(Array[2]));
                        tilt.getPosition().setLongitude(parseDouble(Array[3]));
                        tilt.getPosition().setAltitude(parseDouble(Array[4]));
                        parseDouble(Array[21]);
                        // The status defaults to 0 when the field is empty or is not a valid
                        // short.
                        short status = 0;
                        if (Array[20] != null && !Array[20].isEmpty()) {
                            try {
                                status = Short.parseShort(Array[20]);
                            } catch (Exception e) {
                                status = 0;
                            }
                        }
                        // Status 2 marks the tilt position as valid. fixed is set for every parsed
                        // line, so updateGnssPosition takes this position once, then clears fixed.
                        tilt.setValid(status == 2);
                        tilt.setFixed(true);
                        if (Gnss.getInstance().getDevice().isTiltOpen()) {
                            // status as a bit string; each flag is one character
                            String bit = RtkUtil.getBit(status);
                            boolean isTilt = false;
                            if (bit.charAt(14) == '1') {
                                isTilt = true;
                            }
                            // The change time is stamped only when the tilt state actually flips,
                            // so the 500 ms wait below is measured from the last flip.
                            if (GnssPosition.getInstance().isTiltEnable() != isTilt) {
                                GnssPosition.getInstance().setTiltEnable(isTilt);
                                GnssPosition.getInstance().setLastTiltStateChangeTime(System.currentTimeMillis());
                            }
                            // Dismissal waits until tilt has been on for more than 500 ms, so
                            // short flickers do not close the calibration prompt.
                            if (isTilt) {
                                if (System.currentTimeMillis() - GnssPosition.getInstance().getLastTiltStateChangeTime() > 500L) {
                                    EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
                                }
                            } else {
                                StringBuffer stringBuffer = new StringBuffer();
                                // Either of these two flags alone shows only the shake-the-pole
                                // prompt. The detailed list below is built only when neither is
                                // set.
                                if (bit.charAt(15) == '1' || bit.charAt(5) == '1') {
                                    EventBus.getDefault().post(new RtkShowTiltCalibrationEvent(StringUtils.getString(StatusStringRes.tiltNeedToShakePoleResId())));
                                } else {
                                    if (bit.charAt(13) == '1') {
                                        stringBuffer.append("|");
                                        stringBuffer.append(StringUtils.getString(StatusStringRes.tiltLowAccuracyResId()));
                                    }
                                    if (bit.charAt(12) == '1') {
                                        stringBuffer.append("|");
                                        stringBuffer.append(StringUtils.getString(StatusStringRes.tiltInclinationTooHighResId()));
                                    }
                                    if (bit.charAt(11) == '1') {
                                        stringBuffer.append("|");
                                        stringBuffer.append(StringUtils.getString(StatusStringRes.tiltLowAccuracyGnssPvtResId()));
                                    }
                                    if (bit.charAt(10) == '1') {
                                        stringBuffer.append("|");
                                        stringBuffer.append(StringUtils.getString(StatusStringRes.tiltGyroDynamicOverrunResId()));
                                    }
                                    if (bit.charAt(9) == '1') {
                                        stringBuffer.append("|");
                                        stringBuffer.append(StringUtils.getString(StatusStringRes.tiltNeedToShakePoleResId()));
                                    }
                                    if (bit.charAt(8) == '1') {
                                        stringBuffer.append("|");
                                        stringBuffer.append(StringUtils.getString(StatusStringRes.tiltNoFixedSolutionResId()));
                                    }
                                    if (bit.charAt(7) == '1') {
                                        stringBuffer.append("|");
                                        stringBuffer.append(StringUtils.getString(StatusStringRes.tiltOverRangeAccelerometerResId()));
                                    }
                                    if (bit.charAt(6) == '1') {
                                        stringBuffer.append("|");
                                        stringBuffer.append(StringUtils.getString(StatusStringRes.tiltInsPredictedValueResId()));
                                    }
                                    // Each set flag adds "|" and its message, so the text posted
                                    // starts with "|". For example, flags 13 and 8 give "|low
                                    // accuracy|no fixed solution" in the resource strings'
                                    // wording.
                                    String string = stringBuffer.toString();
                                    string = string.replaceFirst("\n", "");
                                    EventBus.getDefault().post(new RtkShowTiltCalibrationEvent(string));
                                }
                            }
                        } else {
                            // With tilt closed, the tilt state is switched off and any prompt
                            // dismissed on every @GEINS line.
                            GnssPosition.getInstance().setTiltEnable(false);
                            EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
                        }
                    }
                }
                // Publishes only when tilt is open, even if the line was too short to parse.
                if (Gnss.getInstance().getDevice().isTiltOpen()) {
                    updateGnssPosition();
                }
                return;
            case "@GEREF": {
                // Five fields give latitude, longitude and altitude as plain decimals, plus the
                // name.
                String[] array = str.split("[,*]", -2);
                if (array.length < 5) {
                    return;
                }

                baseStation.position.setLatitude(parseDouble(array[1]));
                baseStation.position.setLongitude(parseDouble(array[2]));
                baseStation.position.setAltitude(parseDouble(array[3]));
                baseStation.name = array[4];
                // The base counts as valid unless all three fields are exactly the text "0". The
                // comparison is on text, so "0.0" counts as non-zero here.
                baseStation.valid = !array[1].equalsIgnoreCase("0") || !array[2].equalsIgnoreCase("0") || !array[3].equalsIgnoreCase("0");
                return;
            }
            case "@GESNR": {
                String[] array = str.split("[,*]", -2);
                // The count is stored before the length check, so a short line still changes it
                // but leaves the channels unchanged.
                snrSatellites.count = parseInt(array[1]);
                // Each satellite takes four fields starting at array[2], and one extra trailing
                // field is required. For three satellites, (3 − 1) × 4 + 6 = 14 fields, and the
                // last index read is 4 × 2 + 5 = 13.
                if (array.length < (parseInt(array[1]) - 1) * 4 + 6) {
                    return;
                }

                // Only counts from 1 to 63 are stored. Then all 64 slots are replaced with fresh
                // channels, so the channel array must hold at least 64, and entries from a longer
                // earlier list do not survive.
                if (snrSatellites.count > 0 && snrSatellites.count < 64) {
                    for (int i = 0; i < 64; i++) {
                        snrSatellites.channels[i] = new SatelliteChannel();
                        snrSatellites.channels[i].prn = 0;
                        snrSatellites.channels[i].azimuth = 0.0D;
                        snrSatellites.channels[i].elevation = 0.0D;
                        snrSatellites.channels[i].snr = 0.0D;
                    }
                    for (int i = 0; i < snrSatellites.count; i++) {
                        // All four values go through parseInt, so decimal text such as "45.5" is
                        // stored as 0.
                        snrSatellites.channels[i].prn = parseInt(array[4 * i + 2]);
                        snrSatellites.channels[i].azimuth = parseInt(array[4 * i + 2 + 1]);
                        snrSatellites.channels[i].elevation = parseInt(array[4 * i + 2 + 2]);
                        snrSatellites.channels[i].snr = parseInt(array[4 * i + 2 + 3]);
                    }
                }
                return;
            }
            default:
                return;
        }
        postSatelliteUpdate();
    }

    /**
     * Fills otherSatellites from a $PSIC,GSI sentence: seven fields per satellite, with the
     * satellite id starting at array[5]. Message 1 (array[3]) clears the table, and later messages
     * append to it.
     */
    public final void parseGsi(String str) {
        String[] array = str.split("[,*]", -2);
        if (array.length < 12) {
            return;
        }
        parseInt(array[2]);
        otherSatellites.index.value = parseInt(array[3]);
        if (otherSatellites.index.value == 1) {
            resetSatellites(otherSatellites);
        }
        // For example 20 fields give (20 − 6) / 7 = 2 groups. Their ids are at array[5] and
        // array[12], and the last field read is array[18].
        for (int i = 0; i < (array.length - 6) / 7; i++) {
            if (otherSatellites.channelCount >= otherSatellites.channels.length) {
                break;
            }
            // The first letter of the id picks the system: G, R, C or E. Any other letter leaves
            // GPS, and the number after the letter is the PRN, so "C21" becomes BEIDOU with PRN
            // 21.
            SateSystemEnum system = SateSystemEnum.GPS;
            if (!array[7 * i + 5].isEmpty()) {
                if (array[7 * i + 5].startsWith("G")) {
                    system = SateSystemEnum.GPS;
                } else if (array[7 * i + 5].startsWith("R")) {
                    system = SateSystemEnum.GLONASS;
                } else if (array[7 * i + 5].startsWith("C")) {
                    system = SateSystemEnum.BEIDOU;
                } else if (array[7 * i + 5].startsWith("E")) {
                    system = SateSystemEnum.GALILEO;
                }
                otherSatellites.channels[otherSatellites.channelCount].system = system;
                // Index 7 × i + 8 is skipped in each group. Every stored satellite is marked
                // locked, because this table has no lock field.
                otherSatellites.channels[otherSatellites.channelCount].prn = parseInt(array[7 * i + 5].substring(1));
                otherSatellites.channels[otherSatellites.channelCount].slipCount = parseInt(array[7 * i + 6]);
                otherSatellites.channels[otherSatellites.channelCount].lockCount = parseInt(array[7 * i + 7]);
                otherSatellites.channels[otherSatellites.channelCount].azimuth = parseDouble(array[7 * i + 9]);
                otherSatellites.channels[otherSatellites.channelCount].elevation = parseDouble(array[7 * i + 10]);
                otherSatellites.channels[otherSatellites.channelCount].snr = parseDouble(array[7 * i + 11]);
                otherSatellites.channels[otherSatellites.channelCount].locked = true;
                otherSatellites.channelCount = otherSatellites.channelCount + 1;
            }
        }
        otherSatellites.ready = true;
    }

    /**
     * Fills hitState from a $PLEIR,TPV sentence. Latitude and longitude are signed degree-minute
     * numbers, and the decimal values that follow come from fixed field positions.
     */
    public final void parseTpv(String str) {
        if (str.isEmpty()) {
            return;
        }
        String[] array = str.split("[,*]", -2);
        // Twenty-six fields reach array[25], the last count read.
        if (array.length < 26) {
            return;
        }
        if (array[12].isEmpty()) {
            hitState.position.setLatitude(0);
        } else {
            // Math.abs strips the sign before the degree-minute conversion, and the sign is
            // restored from the leading '-' below. "-3352.5" gives 33.52.5 → 33 + 0.525 × 100 / 60
            // = 33.875, then −33.875.
            double position = Math.abs(Double.parseDouble(array[12]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            hitState.position.setLatitude(n + l);
        }
        if (array[12].startsWith("-")) {
            hitState.position.setLatitude(hitState.position.getLatitude() * -1);
        }
        if (array[13].isEmpty()) {
            hitState.position.setLongitude(0);
        } else {
            double position = Math.abs(Double.parseDouble(array[13]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            hitState.position.setLongitude(n + l);
        }
        if (array[13].startsWith("-")) {
            hitState.position.setLongitude(hitState.position.getLongitude() * -1);
        }
        hitState.position.setAltitude(parseDouble(array[14]));
        hitState.horizontalDop = parseDouble(array[20]);
        hitState.verticalDop = parseDouble(array[21]);
        hitState.positionDop = parseDouble(array[22]);
        hitState.latitudeSd = parseDouble(array[15]);
        hitState.longitudeSd = parseDouble(array[16]);
        hitState.heightSd = parseDouble(array[17]);
        if (array[2].length() < 6) {
            hitState.stats.count = 0;
            hitState.stats.total = 0;
            hitState.stats.mean = 0;
        } else {
            hitState.stats.count = parseInt(array[2].substring(0, 2));
            hitState.stats.total = parseInt(array[2].substring(2, 4));
            hitState.stats.mean = parseDouble(array[2].substring(4, 6));
        }
        if (array[7] != null && !array[7].isEmpty()) {
            // Stored in milliseconds; updateGnssPosition divides the value it reads from this
            // object by 1000 with integer division, so 2500 becomes 2.
            hitState.diffAgeMillis = parseInt(array[7]);
        } else {
            hitState.diffAgeMillis = 0;
        }
        hitState.trackedNum = parseInt(array[24]);
        hitState.usedNum = parseInt(array[25]);
        hitState.solutionStatus = parseInt(array[4]);
        hitState.valid = true;
        // Setting this flag disables GGA, GST and GNPOS parsing from now on.
        tpvReceived = true;
    }

    /**
     * Fills pstState from a $GNPOS sentence: a combined date-time field, the position, accuracy
     * values and counts, an anchor position at array[18] to array[20], and optional fields from
     * array[22] on. Lines shorter than 21 fields are ignored.
     */
    public final void parseGnpos(String str) {
        if (str.isEmpty()) {
            return;
        }
        String[] array = str.split("[,*]", -2);
        if (array.length < 21) {
            return;
        }
        // The date-time field must split at '-' and ':' into exactly seven parts; otherwise the
        // stored time and stats keep their previous values.
        String[] dateTime = array[1].split("[-:]", -2);
        if (dateTime.length == 7) {
            pstState.setTime(new TimeOfDay(parseInt(dateTime[0]), parseInt(dateTime[1]), parseInt(dateTime[2])));
            // Parts 3 and 4 are passed as the second and third Stats arguments, and part 5 plus
            // part 6 / 1000 as the first. For example "30" and "250" give 30.25.
            pstState.setStats(new Stats((double) parseInt(dateTime[5]) + (parseDouble(dateTime[6]) / 1000), parseInt(dateTime[3]), parseInt(dateTime[4])));
        }
        if (array[2].isEmpty() || array[2].length() < 2) {
            pstState.getPosition().setLatitude(0);
        } else {
            double position = Math.abs(Double.parseDouble(array[2]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            pstState.getPosition().setLatitude(n + l);
        }
        if (array[4].isEmpty() || array[4].length() < 3) {
            pstState.getPosition().setLongitude(0);
        } else {
            double position = Math.abs(Double.parseDouble(array[4]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;

            pstState.getPosition().setLongitude(n + l);
        }

        if (array[18].isEmpty() || array[18].length() < 2) {
            pstState.getAnchor().setLatitude(0);
        } else {
            double position = Math.abs(Double.parseDouble(array[18]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            pstState.getAnchor().setLatitude(n + l);
        }
        if (array[19].isEmpty() || array[19].length() < 3) {
            pstState.getAnchor().setLongitude(0);
        } else {
            double position = Math.abs(Double.parseDouble(array[19]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;

            pstState.getAnchor().setLongitude(n + l);
        }
        // The fields from array[23] on are optional. Each is converted only when present and
        // non-empty, so older values remain when a shorter line arrives.
        if (array.length > 23 && !array[23].isEmpty()) {
            double position = Math.abs(Double.parseDouble(array[23]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            pstState.getVelocity().setLatitude(n + l);
        }
        if (array.length > 24 && !array[24].isEmpty()) {
            double position = Math.abs(Double.parseDouble(array[24]) / 100);
            double n = (int) position;
            double l = (position - n) * 100 / 60;
            pstState.getVelocity().setLongitude(n + l);
        }

        if (!array[3].isEmpty()) {
            array[3].charAt(0);
        }
        // One hemisphere letter at array[3] (and at array[5] for longitude) sets the sign of the
        // position, the anchor and the optional third coordinate together.
        if (array[3].equalsIgnoreCase("S")) {
            pstState.getPosition().setLatitude(pstState.getPosition().getLatitude() * -1);
            pstState.getAnchor().setLatitude(pstState.getAnchor().getLatitude() * -1);
            if (array.length > 23) {
                pstState.getVelocity().setLatitude(pstState.getVelocity().getLatitude() * -1);
            }
        }

        if (!array[5].isEmpty()) {
            array[5].charAt(0);
        }
        if (array[5].equalsIgnoreCase("W")) {
            pstState.getPosition().setLongitude(pstState.getPosition().getLongitude() * -1);
            pstState.getAnchor().setLongitude(pstState.getAnchor().getLongitude() * -1);
            if (array.length > 24) {
                pstState.getVelocity().setLongitude(pstState.getVelocity().getLongitude() * -1);
            }
        }

        pstState.getPosition().setAltitude(parseDouble(array[6]));
        pstState.getAnchor().setAltitude(parseDouble(array[20]));
        if (array.length > 25 && !array[25].isEmpty()) {
            pstState.getVelocity().setAltitude(parseDouble(array[25]));
        }
        pstState.setSdNorth(parseDouble(array[7]));
        pstState.setSdEast(parseDouble(array[8]));
        pstState.setSdUp(parseDouble(array[9]));
        pstState.setRatio(parseDouble(array[10]));
        pstState.setSatCount(parseInt(array[11]));
        pstState.setNumIterations(parseInt(array[12]));
        pstState.setFixType(parseInt(array[13]));
        parseDouble(array[14]);
        parseDouble(array[15]);
        parseDouble(array[16]);
        pstState.setRms(parseDouble(array[17]));

        if (array.length > 22) {
            pstState.setLabel(array[22]);
        }

        // The optional field at array[26] drives the tilt prompt. Values 0 and 1 mean tilt is on,
        // and any other number means off.
        if (array.length > 26 && !array[26].isEmpty()) {
            int state = parseInt(array[26]);
            boolean isTilt = state == 0 || state == 1;
            if (GnssPosition.getInstance().isTiltEnable() != isTilt) {
                GnssPosition.getInstance().setTiltEnable(isTilt);
                GnssPosition.getInstance().setLastTiltStateChangeTime(System.currentTimeMillis());
            }
            if (Gnss.getInstance().getDevice().isTiltOpen()) {
                // Tilt on for more than 500 ms since the last flip dismisses the prompt. In every
                // other case while tilt is open, including the first 500 ms after turning on, the
                // shake-the-pole prompt is shown.
                if (isTilt && System.currentTimeMillis() - GnssPosition.getInstance().getLastTiltStateChangeTime() > 500L) {
                    EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
                } else {
                    String string = StringUtils.getString(StatusStringRes.tiltNeedToShakePoleResId());
                    EventBus.getDefault().post(new RtkShowTiltCalibrationEvent(string));
                }
            } else {
                EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
            }
        }
        pstState.setValid(true);
        // Only this parser sets gnposReceived. That flag stops GGA and GST parsing but not later
        // $GNPOS lines.
        gnposReceived = true;
    }

    /**
     * Merges one standard GSV sentence into the shared satellites table, tagging new entries with
     * the given system. Unlike the other tables, this one is not cleared when message 1 arrives;
     * postSatelliteUpdate clears it after publishing, so satellites from all constellations gather
     * in between.
     */
    public final void parseGsv(String str, SateSystemEnum system) {
        String[] array = str.split("[,*]", -2);
        if (array.length < 8) {
            return;
        }

        parseInt(array[1]);
        satellites.index.value = parseInt(array[2]);

        // Four fields per satellite start at array[4], and the checksum is the last element. For
        // example 21 fields give (21 − 5) / 4 = 4 groups, and 22 fields also give 4.
        for (int i = 0; i < (array.length - 5) / 4; i++) {
            if (array[4 * i + 4].isEmpty()) {
                continue;
            }

            // When the table is full, new PRNs are dropped and repeated PRNs are also not merged,
            // because the lookup runs only inside this check.
            if (satellites.channelCount >= 0 && satellites.channelCount < satellites.channels.length) {
                int prn = parseInt(array[4 * i + 4]);
                boolean found = false;
                for (int j = 0; j < satellites.channelCount; j++) {
                    if (satellites.channels[j].prn == prn) {
                        // a repeated PRN carries a further signal band
                        if (satellites.channels[j].elevation == 0) {
                            satellites.channels[j].elevation = parseInt(array[4 * i + 4 + 3]);
                        } else {
                            satellites.channels[j].snr = parseInt(array[4 * i + 4 + 3]);
                        }
                        found = true;
                        break;
                    }
                }
                // A new PRN takes the next slot. Its second, third and fourth fields land in
                // slipCount, lockCount and azimuth, and elevation and snr start at zero for later
                // repeats to fill.
                if (!found) {
                    satellites.channels[satellites.channelCount].system = system;
                    satellites.channels[satellites.channelCount].prn = prn;
                    satellites.channels[satellites.channelCount].slipCount = parseInt(array[4 * i + 4 + 1]);
                    satellites.channels[satellites.channelCount].lockCount = parseInt(array[4 * i + 4 + 2]);
                    satellites.channels[satellites.channelCount].azimuth = parseInt(array[4 * i + 4 + 3]);
                    satellites.channels[satellites.channelCount].elevation = 0.0;
                    satellites.channels[satellites.channelCount].snr = 0.0;
                    satellites.channels[satellites.channelCount].locked = false;
                    satellites.channelCount = satellites.channelCount + 1;
                }
            }
        }
        satellites.ready = true;
    }

    /**
     * Copies one position source into the GnssPosition singleton, taking the first valid one in
     * this order: pstState, bestPos, snapshot, hitState, and then GGA or the tilt fix. The chosen
     * source is marked consumed. Shared extras (ZDA time, GST accuracy, VTG motion and base
     * position) are then layered on top, and RtkUpdatePositionEvent is posted.
     */
    public final void updateGnssPosition() {
        // When the active receiver reports either binary-position flag, this text path publishes
        // nothing at all.
        if (RTK.getInstance().positionHasHuaceBinary || RTK.getInstance().positionHasNovatelBinary) {
            return;
        }

        GnssPosition gnssPosition = GnssPosition.getInstance();

        gnssPosition.validate = true;
        // GSA DOPs are copied first, so a chosen source that has its own DOP values overwrites
        // them below.
        if (dopState.valid) {
            gnssPosition.pdop = dopState.head;
            gnssPosition.hdop = dopState.tail;
            gnssPosition.vdop = dopState.height;
        }

        if (pstState.isValid()) {
            // With tilt open, the coordinates come from the optional third coordinate group of
            // $GNPOS instead of the main position, and no height adjustment is made.
            if (Gnss.getInstance().getDevice().isTiltOpen()) {
                gnssPosition.originalBlh.setLongitude(pstState.getVelocity().getLongitude());
                gnssPosition.originalBlh.setLatitude(pstState.getVelocity().getLatitude());
                gnssPosition.originalBlh.setAltitude(pstState.getVelocity().getAltitude());
            } else {
                gnssPosition.originalBlh.setLongitude(pstState.getPosition().getLongitude());
                gnssPosition.originalBlh.setLatitude(pstState.getPosition().getLatitude());
                // The value stored as sdNorth is added to the altitude and the pole antenna height
                // is subtracted. For example 20.5 + 100.0 − 2.0 = 118.5.
                gnssPosition.originalBlh.setAltitude(pstState.getSdNorth() + pstState.getPosition().getAltitude() - GnssConfigApplier.getPoleAntennaHeight());
            }
            gnssPosition.calcWgs84Blh();

            gnssPosition.getUtcTime().setHour(pstState.getStats().getCount());
            gnssPosition.getUtcTime().setMinute(pstState.getStats().getTotal());
            gnssPosition.getUtcTime().setSecond(pstState.getStats().getMean());

            gnssPosition.getUtcDate().setYear(pstState.getTime().getHour());
            gnssPosition.getUtcDate().setMonth(pstState.getTime().getMinute());
            gnssPosition.getUtcDate().setDay(pstState.getTime().getSecond());

            // hrms is the root of the summed squares of sdUp and sdEast. For example 0.03 and 0.04
            // give 0.05.
            gnssPosition.hrms = Math.sqrt(Math.pow(pstState.getSdUp(), 2) + Math.pow(pstState.getSdEast(), 2));
            gnssPosition.vrms = pstState.getRatio();

            // The number in the satCount field is mapped to a position type. For example 7 and 4
            // both give 4, 5 and 6 give 5, 8 gives 7, and unlisted values give 0.
            switch (pstState.getSatCount()) {
                case 1:
                    gnssPosition.setPosType(1);
                    break;
                case 2:
                    gnssPosition.setPosType(2);
                    break;
                case 7:
                case 4:
                    gnssPosition.setPosType(4);
                    break;
                case 5:
                case 6:
                    gnssPosition.setPosType(5);
                    break;
                case 8:
                    gnssPosition.setPosType(7);
                    break;
                default:
                    gnssPosition.setPosType(0);
                    break;
            }

            gnssPosition.diffAge = (int) pstState.getRms();
            gnssPosition.satTrackNum = pstState.getFixType();
            gnssPosition.satSolutionNum = pstState.getNumIterations();

            // Clearing valid means the same $GNPOS data is published only once; the next call
            // falls through to the next source.
            pstState.setValid(false);

            GnssPosition.getInstance().getBaseInfo().setPosition(pstState.getAnchor());
            GnssPosition.getInstance().getBaseInfo().setLabel(pstState.getLabel());
            // The anchor from $GNPOS replaces the base information and asks subscribers to check
            // whether the base has moved.
            EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
        } else if (bestPos.valid) {
            gnssPosition.satSolutionNum = bestPos.getSatCount();

            gnssPosition.getUtcTime().setHour(bestPos.getStats().getCount());
            gnssPosition.getUtcTime().setMinute(bestPos.getStats().getTotal());
            gnssPosition.getUtcTime().setSecond(bestPos.getStats().getMean());

            gnssPosition.originalBlh.setLongitude(bestPos.getPosition().getLongitude());
            gnssPosition.originalBlh.setLatitude(bestPos.getPosition().getLatitude());
            // Height is altitude plus undulation minus pole antenna height, in the same way as the
            // $GNPOS branch.
            gnssPosition.originalBlh.setAltitude(bestPos.undulation + bestPos.getPosition().getAltitude() - GnssConfigApplier.getPoleAntennaHeight());
            gnssPosition.calcWgs84Blh();

            gnssPosition.hdop = bestPos.hdop;
            gnssPosition.pdop = bestPos.pdop;
            gnssPosition.vdop = bestPos.vdop;
            gnssPosition.diffAge = (int) bestPos.diffAge;
            gnssPosition.undulation = bestPos.undulation;
            // The first digit of the quality field is used directly as the position type.
            gnssPosition.setPosType(bestPos.quality);

            // hrms combines the latitude and longitude standard deviations as the root of the sum
            // of their squares. For example 0.03 and 0.04 give 0.05.
            gnssPosition.hrms = Math.sqrt(Math.pow(bestPos.latitudeSd, 2) + Math.pow(bestPos.longitudeSd, 2));
            gnssPosition.vrms = bestPos.heightSd;
            bestPos.valid = false;
        } else if (snapshot.isValid()) {
            gnssPosition.originalBlh.setLongitude(snapshot.getPosition().getLongitude());
            gnssPosition.originalBlh.setLatitude(snapshot.getPosition().getLatitude());
            gnssPosition.originalBlh.setAltitude(snapshot.getSdHeight() + snapshot.getPosition().getAltitude() - GnssConfigApplier.getPoleAntennaHeight());
            gnssPosition.calcWgs84Blh();

            gnssPosition.getUtcTime().setHour(snapshot.getStats().getCount());
            gnssPosition.getUtcTime().setMinute(snapshot.getStats().getTotal());
            gnssPosition.getUtcTime().setSecond(snapshot.getStats().getMean());

            gnssPosition.getUtcDate().setYear(snapshot.getTime().getHour());
            gnssPosition.getUtcDate().setMonth(snapshot.getTime().getMinute());
            gnssPosition.getUtcDate().setDay(snapshot.getTime().getSecond());

            gnssPosition.hrms = Math.sqrt(Math.pow(snapshot.getSdEast(), 2) + Math.pow(snapshot.getSdNorth(), 2));
            gnssPosition.vrms = snapshot.getSdUp();

            // The message text maps to a position type. For example "NARROW_INT" gives 4,
            // "WIDE_INT" gives 5, "FIXEDPOS" gives 7, and unknown text gives 1.
            switch (snapshot.getMessage()) {
                case "NONE":
                    gnssPosition.setPosType(0);
                    break;
                case "WAAS":
                case "PSRDIFF":
                    gnssPosition.setPosType(2);
                    break;
                case "NARROW_INT":
                case "L1_INT":
                    gnssPosition.setPosType(4);
                    break;
                case "L1_FLOAT":
                case "NARROW_FLOAT":
                case "IONOFREE_FLOAT":
                case "WIDE_INT":
                    gnssPosition.setPosType(5);
                    break;
                case "FIXEDPOS":
                case "FIXEDHEIGHT":
                    gnssPosition.setPosType(7);
                    break;
                default:
                    gnssPosition.setPosType(1);
                    break;
            }

            gnssPosition.diffAge = (int) snapshot.getSpeed();
            gnssPosition.satTrackNum = snapshot.getAgeOfDiff();
            gnssPosition.satSolutionNum = snapshot.getFixType();

            snapshot.invalidate();
        } else if (hitState.isValid()) {
            gnssPosition.satTrackNum = hitState.getSatCount();
            gnssPosition.satSolutionNum = hitState.getFixType();

            gnssPosition.getUtcTime().setHour(hitState.getStats().getCount());
            gnssPosition.getUtcTime().setMinute(hitState.getStats().getTotal());
            gnssPosition.getUtcTime().setSecond(hitState.getStats().getMean());

            gnssPosition.originalBlh.setLongitude(hitState.getPosition().getLongitude());
            gnssPosition.originalBlh.setLatitude(hitState.getPosition().getLatitude());
            gnssPosition.originalBlh.setAltitude(hitState.getPosition().getAltitude() - GnssConfigApplier.getPoleAntennaHeight());
            gnssPosition.calcWgs84Blh();

            gnssPosition.hdop = hitState.getTdop();
            gnssPosition.vdop = hitState.getAgeDiff();
            gnssPosition.pdop = hitState.getRms();
            // Integer division, so 2500 becomes 2.
            gnssPosition.diffAge = hitState.getNumIter() / 1000;
            // The status code maps to a position type. For example 2, 5, 252 and 254 give 4, 1 and
            // 253 give 5, 4 gives 7, and unlisted codes give 1.
            switch (hitState.getEpoch()) {
                case 0:
                    gnssPosition.setPosType(1);
                    break;
                case 1:
                    gnssPosition.setPosType(5);
                    break;
                case 2:
                    gnssPosition.setPosType(4);
                    break;
                case 4:
                    gnssPosition.setPosType(7);
                    break;
                case 252:
                case 254:
                    gnssPosition.setPosType(4);
                    break;
                case 253:
                    gnssPosition.setPosType(5);
                    break;
                case 5:
                    gnssPosition.setPosType(4);
                    break;
                default:
                    gnssPosition.setPosType(1);
                    break;
            }

            gnssPosition.hrms = Math.sqrt(Math.pow(hitState.getVdop(), 2) + Math.pow(hitState.getHdop(), 2));
            gnssPosition.vrms = hitState.getPdop();
            hitState.invalidate();
        } else if (ggaState.isValid() || tilt.isFixed()) {
            // The emulator keeps its own solution count, so GGA's satellite count is not copied
            // into it.
            if (!(RTK.getInstance() instanceof EmulatorRtk)) {
                gnssPosition.satSolutionNum = ggaState.getCount();
            }
            gnssPosition.getUtcTime().setHour(ggaState.getStats().getCount());
            gnssPosition.getUtcTime().setMinute(ggaState.getStats().getTotal());
            gnssPosition.getUtcTime().setSecond(ggaState.getStats().getMean());

            // For this handler with tilt open, only the @GEINS position is used. If no new fix is
            // pending, the method returns early: no event is posted, and the ZDA, GST, VTG and
            // base steps below are skipped.
            if (RTK.getInstance() instanceof RtkSentenceHandler && Gnss.getInstance().getDevice().isTiltOpen()) {
                if (tilt.isFixed()) {
                    gnssPosition.originalBlh.setLatitude(tilt.getPosition().getLatitude());
                    gnssPosition.originalBlh.setLongitude(tilt.getPosition().getLongitude());
                    gnssPosition.originalBlh.setAltitude(tilt.getPosition().getAltitude());
                    gnssPosition.setTiltEnable(tilt.isValid());
                    tilt.setFixed(false);
                } else {
                    return;
                }
            } else {
                // With tilt open and enabled on this device type, the GGA altitude is taken as is;
                // otherwise the undulation is added and the pole antenna height subtracted.
                if (RTK.getInstance() instanceof FjdRtk && Gnss.getInstance().getDevice().isTiltOpen() && gnssPosition.isTiltEnable()) {
                    gnssPosition.originalBlh.setLongitude(ggaState.getPosition().getLongitude());
                    gnssPosition.originalBlh.setLatitude(ggaState.getPosition().getLatitude());
                    gnssPosition.originalBlh.setAltitude(ggaState.getPosition().getAltitude());
                } else {
                    gnssPosition.originalBlh.setLongitude(ggaState.getPosition().getLongitude());
                    gnssPosition.originalBlh.setLatitude(ggaState.getPosition().getLatitude());
                    gnssPosition.originalBlh.setAltitude(ggaState.getDistance() + ggaState.getPosition().getAltitude() - GnssConfigApplier.getPoleAntennaHeight());
                }
                // Only the GGA path consumes ggaState. The tilt path above leaves it valid and
                // clears the tilt fix instead.
                ggaState.invalidate();
            }
            gnssPosition.calcWgs84Blh();

            gnssPosition.hdop = ggaState.getPdop();
            gnssPosition.diffAge = (int) ggaState.getRms();
            gnssPosition.undulation = ggaState.getDistance();
            gnssPosition.setPosType(ggaState.getIndex());
        }

        // The tracked count is raised to at least the solution count, so a display never shows
        // more satellites used than tracked.
        if (gnssPosition.satTrackNum < gnssPosition.satSolutionNum) {
            gnssPosition.satTrackNum = gnssPosition.satSolutionNum;
        }

        // While ZDA data is fresh (fewer than ten GGA sentences since the last one), its date and
        // time override whatever the chosen source set.
        if (zdaCounter.valid) {
            gnssPosition.getUtcDate().setDay(zdaCounter.getTime().getSecond());
            gnssPosition.getUtcDate().setMonth(zdaCounter.getTime().getMinute());
            gnssPosition.getUtcDate().setYear(zdaCounter.getTime().getHour());

            gnssPosition.getUtcTime().setHour(zdaCounter.getStats().getCount());
            gnssPosition.getUtcTime().setMinute(zdaCounter.getStats().getTotal());
            gnssPosition.getUtcTime().setSecond(zdaCounter.getStats().getMean());
        }

        // GST accuracy overrides hrms and vrms. For example up 0.03 and east 0.04 give √0.0025 / 2
        // = 0.025, and north 0.08 gives vrms 0.04.
        if (epochCounter.isValid()) {
            gnssPosition.hrms = Math.sqrt(Math.pow(epochCounter.getUp(), 2) + Math.pow(epochCounter.getEast(), 2)) / 2.0;
            gnssPosition.vrms = epochCounter.getNorth() / 2.0;
            epochCounter.invalidate();
        }

        if (vtgState.valid) {
            gnssPosition.courseAngle = Math.abs(vtgState.count) > 1e-6 ? vtgState.count : vtgState.index;
            gnssPosition.velocity = vtgState.age * 1000.0F / 3600.0;
        }
        // Base information from @GEREF wins over $PTNL,GGK. Either one is applied only when both
        // its latitude and longitude differ from zero by more than 1e-6.
        if (baseStation.valid) {
            if (Math.abs(baseStation.getPosition().getLatitude()) > 1e-6 && Math.abs(baseStation.getPosition().getLongitude()) > 1e-6) {
                gnssPosition.baseInfo.setLabel(baseStation.name);
                gnssPosition.baseInfo.getPosition().setLongitude(baseStation.getPosition().getLongitude());
                gnssPosition.baseInfo.getPosition().setLatitude(baseStation.getPosition().getLatitude());
                gnssPosition.baseInfo.getPosition().setAltitude(baseStation.getPosition().getAltitude());
                EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
            }
        } else if (baseState.ready) {
            if (Math.abs(baseState.getPosition().getLatitude()) > 1e-6 && Math.abs(baseState.getPosition().getLongitude()) > 1e-6) {
                gnssPosition.baseInfo.setLabel("");
                gnssPosition.baseInfo.getPosition().setLongitude(baseState.getPosition().getLongitude());
                gnssPosition.baseInfo.getPosition().setLatitude(baseState.getPosition().getLatitude());
                gnssPosition.baseInfo.getPosition().setAltitude(baseState.getPosition().getAltitude());
                EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
            }
        }
        EventBus.getDefault().post(new RtkUpdatePositionEvent());
    }

    /**
     * Publishes one satellite table into SharedStore, in this order of precedence: $HITGSV, then
     * $PSIC,GSI, then standard GSV. The published table is marked no longer ready, and
     * RtkUpdateSatelliteEvent is posted. Nothing is published or posted when no table is ready.
     */
    public final void postSatelliteUpdate() {
        if (RTK.getInstance().satelliteHasHuaceBinary || RTK.getInstance().satelliteHasNovatelBinary) {
            return;
        }
        if (!satellites.ready && !otherSatellites.ready && !satelliteRecords.ready) {
            return;
        }
        SharedStore sharedStore = SharedStore.getInstance();
        // The shared list is cleared before refilling, so it always holds exactly one table's
        // satellites.
        sharedStore.getItems().clear();
        int trackNum = 0;
        int solutionNum = 0;
        if (satelliteRecords.ready) {
            for (int i = 0; i < satelliteRecords.channelCount; i++) {
                // Each entry is copied into a new channel object, so later parsing into the
                // parser's tables does not change what subscribers hold.
                SatelliteChannel channel = new SatelliteChannel();
                int lockCount = satelliteRecords.channels[i].lockCount;
                int slipCount = satelliteRecords.channels[i].slipCount;
                channel.lockCount = lockCount;
                channel.slipCount = slipCount;
                channel.prn = satelliteRecords.channels[i].prn;
                channel.locked = satelliteRecords.channels[i].locked;
                channel.system = satelliteRecords.channels[i].system;
                channel.azimuth = satelliteRecords.channels[i].azimuth;
                channel.elevation = satelliteRecords.channels[i].elevation;
                channel.snr = satelliteRecords.channels[i].snr;
                sharedStore.getItems().add(channel);
            }
            // In this branch the track and solution counts in GnssPosition are left as set
            // elsewhere.
            satelliteRecords.ready = false;
        } else if (otherSatellites.ready) {
            for (int i = 0; i < otherSatellites.channelCount; i++) {
                SatelliteChannel channel = new SatelliteChannel();
                int lockCount = otherSatellites.channels[i].lockCount;
                int slipCount = otherSatellites.channels[i].slipCount;
                channel.lockCount = lockCount;
                channel.slipCount = slipCount;
                channel.prn = otherSatellites.channels[i].prn;
                channel.locked = otherSatellites.channels[i].locked;
                channel.system = otherSatellites.channels[i].system;
                channel.azimuth = otherSatellites.channels[i].azimuth;
                channel.elevation = otherSatellites.channels[i].elevation;
                channel.snr = otherSatellites.channels[i].snr;
                sharedStore.getItems().add(channel);
            }
            // The tracked count is the number of GSI entries; the solution count is left
            // unchanged.
            trackNum = sharedStore.getItems().size();
            GnssPosition.getInstance().setSatTrackNum(trackNum);
            otherSatellites.ready = false;
        } else if (satellites.ready) {
            // The whole channel array is scanned and empty slots (PRN 0) are skipped, since
            // resetSatellites zeroes the PRNs.
            for (int i = 0; i < satellites.channels.length; i++) {
                if (satellites.channels[i].prn > 0) {
                    SatelliteChannel channel = new SatelliteChannel();
                    int lockCount = satellites.channels[i].lockCount;
                    int slipCount = satellites.channels[i].slipCount;
                    channel.lockCount = lockCount;
                    channel.slipCount = slipCount;
                    channel.prn = satellites.channels[i].prn;
                    channel.locked = false;
                    channel.system = satellites.channels[i].system;
                    channel.azimuth = satellites.channels[i].azimuth;
                    channel.elevation = satellites.channels[i].elevation;
                    channel.snr = satellites.channels[i].snr;
                    // a satellite is used in the solution when its PRN is listed in the GSA data
                    if (dopState.valid) {
                        for (int j = 0; j < dopState.samples.length; j++) {
                            if (dopState.samples[j] > 0 && channel.prn == dopState.samples[j]) {
                                channel.locked = true;
                                break;
                            }
                        }
                    }
                    // Every published satellite counts as tracked, and only those whose PRN
                    // appears in the GSA samples count as used.
                    trackNum++;
                    if (channel.locked) {
                        solutionNum++;
                    }
                    sharedStore.getItems().add(channel);
                }
            }
            GnssPosition.getInstance().setSatTrackNum(trackNum);
            GnssPosition.getInstance().setSatSolutionNum(solutionNum);
            satellites.ready = false;
            // Clears the merged GSV table, so the next round of GSV sentences starts from an empty
            // table.
            resetSatellites(satellites);

            // The GSA state is emptied for the next round but left valid with zero DOPs. Until a
            // new GSA arrives, updateGnssPosition copies these zeros into the position.
            dopState.valid = true;
            dopState.tail = 0.0;
            dopState.head = 0.0;
            dopState.height = 0.0;
            dopState.count = 0;
            Arrays.fill(dopState.samples, 0);
        }
        EventBus.getDefault().post(new RtkUpdateSatelliteEvent());
    }
}
