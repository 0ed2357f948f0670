/*
 * Replaces the JNI natives under Robolectric with one static handle table: each long pointer maps
 * to a Decoder or to a field map, and an embedded-struct getter hands back a child map that is
 * made on first read and kept after that. Bytes passed to JavaAppendData stay buffered until
 * JavaDeGpsData splits off every finished line, so a partial last line waits for the next call.
 * The RMC or ZDA date must arrive before a PST line for that line to carry it. The table is
 * static, so handles stay in it across tests until they are deleted.
 */
package shadows.garnovex;

import com.garnovex.southdecodegnss.CGnssDecoderJava;
import com.garnovex.southdecodegnss.GnssOutputListener;
import com.garnovex.southdecodegnss.SouthDecodeGNSSlibJNI;
import com.garnovex.southdecodegnss.VectorSatInfo;
import com.garnovex.southdecodegnss._BSIData;
import com.garnovex.southdecodegnss._CorsData;
import com.garnovex.southdecodegnss._DateData;
import com.garnovex.southdecodegnss._GSVData;
import com.garnovex.southdecodegnss._NMEA0183Data;
import com.garnovex.southdecodegnss._PSTData;
import com.garnovex.southdecodegnss._RegisterCode;
import com.garnovex.southdecodegnss._RegisterSet;
import com.garnovex.southdecodegnss._RightsSet;
import com.garnovex.southdecodegnss._SatInfo;
import com.garnovex.southdecodegnss._SatelliteSV;
import com.garnovex.southdecodegnss._SouthHand;
import com.garnovex.southdecodegnss._TCMData;
import com.garnovex.southdecodegnss._TimeData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for libSouthDecodeGNSS (the native side of SouthDecodeGNSSlibJNI) under Robolectric.
 * <p>
 * A handle table maps each native pointer to a Java object: a struct is a field map, and an
 * embedded struct field holds the stable handle of its child map. The decoder buffers the bytes
 * given to JavaAppendData; JavaDeGpsData decodes every complete line (a line with a "*hh" checksum
 * that does not match is dropped), fills its m_NMEA0183Data and calls the registered listener
 * through the SWIG director up-call:
 * <ul>
 * <li>$PSIC,PST (the field layout of GnssParser.parsePst) -> type 123, m_PST: latitude and
 * longitude in radians, dHRms from the latitude/longitude sigmas, dVRms the height sigma,
 * nSolution the two-digit solution field, UTC date from the last RMC/ZDA.</li>
 * <li>$PSIC,BSI,id,lat,N|S,lon,E|W,height -> type 125, m_BSI in degrees (this stand-in's layout).</li>
 * <li>$PSIC,TCM,hhmmss.ss,lat,N|S,lon,E|W,height,antenna height,tilt flag,calibration progress,
 * attitude init flag -> type 127, m_TCM (this stand-in's layout).</li>
 * <li>xxGSV: when a group is complete -> type 121, m_GSV with the latest group of every talker.
 * PRNs are numbered per system by this stand-in: GPS 1-32, GLONASS 65-96, SBAS 120-158,
 * QZSS 193-202, Galileo 301-336, BeiDou 401-463; SVConvertTOm_SV maps them back to the system
 * codes 1 GPS, 2 GLONASS, 3 Galileo, 4 BeiDou, 7 QZSS, 13 SBAS. nAzimuth and nElev are the
 * satellite's azimuth and elevation; dSNR holds the SNR of each signal band in the order the PRN
 * appears in the group (first band in [0], second in [1], third in [2] and [4]). A satellite with a
 * signal has status 2 (locked).</li>
 * <li>xxRMC / xxZDA only keep the date.</li>
 * </ul>
 * Licence, registration and decryption calls always refuse (-1). Natives not listed here do
 * nothing and return 0/null.
 */
@Implements(className = "com.garnovex.southdecodegnss.SouthDecodeGNSSlibJNI", isInAndroidSdk = false)
public class ShadowSouthDecodeGNSSlibJNI {

    private static final int REFUSED = -1;

    private static final Map<Long, Object> handles = new HashMap<>();
    private static long nextHandle = 1;

    private static final class Decoder {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final long nmea = newStruct();
        final Map<String, List<Long>> gsvGroups = new LinkedHashMap<>();
        final Map<String, List<Long>> gsvPending = new HashMap<>();
        GnssOutputListener listener;
        int year, month, day;
        int nmeaMask1, nmeaMask2, binMask;
        byte[] psxPassword;
    }

    private static synchronized long put(Object o) {
        long h = nextHandle++;
        handles.put(h, o);
        return h;
    }

    private static synchronized Object get(long h) {
        return handles.get(h);
    }

    private static synchronized void remove(long h) {
        handles.remove(h);
    }

    private static long newStruct() {
        return put(new HashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> struct(long h) {
        Object o = get(h);
        return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
    }

    // embedded struct: a child handle made on first use and kept
    private static long child(long h, String field) {
        Map<String, Object> s = struct(h);
        Object c = s.get(field);
        if (!(c instanceof Long)) {
            c = newStruct();
            s.put(field, c);
        }
        return (Long) c;
    }

    private static double d(long h, String field) {
        Object v = struct(h).get(field);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private static int i(long h, String field) {
        Object v = struct(h).get(field);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static Decoder decoder(long h) {
        Object o = get(h);
        return o instanceof Decoder ? (Decoder) o : null;
    }

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    // ---------------- decoder object ----------------

    @Implementation
    protected static long new_CGnssDecoderJava() {
        return put(new Decoder());
    }

    @Implementation
    protected static void delete_CGnssDecoderJava(long a0) {
        remove(a0);
    }

    @Implementation
    protected static long new_GnssOutputListener() {
        return newStruct();
    }

    @Implementation
    protected static void delete_GnssOutputListener(long a0) {
        remove(a0);
    }

    @Implementation
    protected static void GnssOutputListener_director_connect(GnssOutputListener a0, long a1, boolean a2, boolean a3) {
        synchronized (ShadowSouthDecodeGNSSlibJNI.class) {
            handles.put(a1, a0);
        }
    }

    @Implementation
    protected static void CGnssDecoderJava_setGnssOutputListener(long a0, CGnssDecoderJava a1, long a2, GnssOutputListener a3) {
        Decoder dec = decoder(a0);
        if (dec != null) {
            Object l = get(a2);
            dec.listener = l instanceof GnssOutputListener ? (GnssOutputListener) l : a3;
        }
    }

    @Implementation
    protected static void CGnssDecoderJava_unRegGnssOutputListener(long a0, CGnssDecoderJava a1) {
        Decoder dec = decoder(a0);
        if (dec != null) {
            dec.listener = null;
        }
    }

    @Implementation
    protected static void CGnssDecoderJava_SetDecoderNmea0183(long a0, CGnssDecoderJava a1, int a2, int a3) {
        Decoder dec = decoder(a0);
        if (dec != null) {
            dec.nmeaMask1 = a2;
            dec.nmeaMask2 = a3;
        }
    }

    @Implementation
    protected static void CGnssDecoderJava_SetDecoderBin(long a0, CGnssDecoderJava a1, int a2) {
        Decoder dec = decoder(a0);
        if (dec != null) {
            dec.binMask = a2;
        }
    }

    @Implementation
    protected static void CGnssDecoderJava_SetPsxPassword(long a0, CGnssDecoderJava a1, byte[] a2, int a3) {
        Decoder dec = decoder(a0);
        if (dec != null && a2 != null) {
            dec.psxPassword = a2.clone();
        }
    }

    @Implementation
    protected static long CGnssDecoderJava_m_NMEA0183Data_get(long a0, CGnssDecoderJava a1) {
        Decoder dec = decoder(a0);
        return dec == null ? 0 : dec.nmea;
    }

    @Implementation
    protected static int CGnssDecoderJava_JavaAppendData(long a0, CGnssDecoderJava a1, byte[] a2, int a3) {
        Decoder dec = decoder(a0);
        if (dec == null || a2 == null) {
            return 0;
        }
        int n = Math.max(0, Math.min(a3, a2.length));
        dec.buffer.write(a2, 0, n);
        return n;
    }

    @Implementation
    protected static int CGnssDecoderJava_JavaDeGpsData__SWIG_0(long a0, CGnssDecoderJava a1) {
        Decoder dec = decoder(a0);
        if (dec == null) {
            return 0;
        }
        String text = new String(dec.buffer.toByteArray(), StandardCharsets.ISO_8859_1);
        int end = text.lastIndexOf('\n');
        if (end < 0) {
            return 0;
        }
        dec.buffer.reset();
        byte[] rest = text.substring(end + 1).getBytes(StandardCharsets.ISO_8859_1);
        dec.buffer.write(rest, 0, rest.length);
        int count = 0;
        for (String line : text.substring(0, end).split("\n")) {
            line = line.trim();
            if (line.startsWith("$") && checksumOk(line) && decodeLine(dec, line)) {
                count++;
            }
        }
        return count;
    }

    @Implementation
    protected static int CGnssDecoderJava_SVConvertTOm_SV(long a0, CGnssDecoderJava a1, int a2, long a3, _SatelliteSV a4) {
        int system = a2 >= 1 && a2 <= 32 ? 1 : a2 >= 65 && a2 <= 96 ? 2 : a2 >= 120 && a2 <= 158 ? 13
                : a2 >= 193 && a2 <= 202 ? 7 : a2 >= 301 && a2 <= 336 ? 3 : a2 >= 401 && a2 <= 463 ? 4 : 0;
        struct(a3).put("m_SatelliteSystem", system);
        return system == 0 ? REFUSED : 0;
    }

    // ---------------- licence, registration, decryption: refused ----------------

    @Implementation
    protected static int CGnssDecoderJava_DecryptAuthSN(long a0, CGnssDecoderJava a1, String a2, String a3, String a4, String a5, byte[] a6, int[] a7) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_DecryptAuthSoftSN1720(long a0, CGnssDecoderJava a1, String a2, String a3, String a4, String a5, byte[] a6, int[] a7) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_DecryptCMCC(long a0, CGnssDecoderJava a1, String a2, String a3, String a4, String a5, long a6, _CorsData a7) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_DecryptMSG(long a0, CGnssDecoderJava a1, String a2, int[] a3, int[] a4, int[] a5) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_DecryptRegister(long a0, CGnssDecoderJava a1, String a2, long a3, _RegisterCode a4) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_DecryptSDKCMCC(long a0, CGnssDecoderJava a1, long a2, _CorsData a3) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_GetRegisterLastCode(long a0, CGnssDecoderJava a1, long a2, _RegisterCode a3) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_GetSouthSNPID(long a0, CGnssDecoderJava a1, long a2, _SouthHand a3) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_MakeRegi(long a0, CGnssDecoderJava a1, String a2, byte[] a3) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_RightsChange(long a0, CGnssDecoderJava a1, String a2) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_RightsCheck(long a0, CGnssDecoderJava a1, String a2) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_RightsGet(long a0, CGnssDecoderJava a1, long a2, _RightsSet a3) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_RightsSet(long a0, CGnssDecoderJava a1, long a2, _RightsSet a3) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_SetActiveCode(long a0, CGnssDecoderJava a1, String a2) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_SetRegisterActiveCode(long a0, CGnssDecoderJava a1, String a2) {
        return REFUSED;
    }

    @Implementation
    protected static int CGnssDecoderJava_SetRegisterSet(long a0, CGnssDecoderJava a1, long a2, _RegisterSet a3, long a4, _RegisterCode a5) {
        return REFUSED;
    }

    // ---------------- structs GnssDecoder reads ----------------

    @Implementation
    protected static long new__SatelliteSV() {
        return newStruct();
    }

    @Implementation
    protected static void delete__SatelliteSV(long a0) {
        remove(a0);
    }

    @Implementation
    protected static short _SatelliteSV_m_SatelliteSystem_get(long a0, _SatelliteSV a1) {
        return (short) i(a0, "m_SatelliteSystem");
    }

    @Implementation
    protected static int _NMEA0183Data_nDataType_get(long a0, _NMEA0183Data a1) {
        return i(a0, "nDataType");
    }

    @Implementation
    protected static long _NMEA0183Data_m_PST_get(long a0, _NMEA0183Data a1) {
        return child(a0, "m_PST");
    }

    @Implementation
    protected static long _NMEA0183Data_m_BSI_get(long a0, _NMEA0183Data a1) {
        return child(a0, "m_BSI");
    }

    @Implementation
    protected static long _NMEA0183Data_m_GSV_get(long a0, _NMEA0183Data a1) {
        return child(a0, "m_GSV");
    }

    @Implementation
    protected static long _NMEA0183Data_m_TCM_get(long a0, _NMEA0183Data a1) {
        return child(a0, "m_TCM");
    }

    @Implementation
    protected static double _PSTData_dLat_get(long a0, _PSTData a1) {
        return d(a0, "dLat");
    }

    @Implementation
    protected static double _PSTData_dLon_get(long a0, _PSTData a1) {
        return d(a0, "dLon");
    }

    @Implementation
    protected static double _PSTData_dAlt_get(long a0, _PSTData a1) {
        return d(a0, "dAlt");
    }

    @Implementation
    protected static double _PSTData_dHRms_get(long a0, _PSTData a1) {
        return d(a0, "dHRms");
    }

    @Implementation
    protected static double _PSTData_dVRms_get(long a0, _PSTData a1) {
        return d(a0, "dVRms");
    }

    @Implementation
    protected static double _PSTData_dUndulation_get(long a0, _PSTData a1) {
        return d(a0, "dUndulation");
    }

    @Implementation
    protected static double _PSTData_dAge_get(long a0, _PSTData a1) {
        return d(a0, "dAge");
    }

    @Implementation
    protected static int _PSTData_nSolution_get(long a0, _PSTData a1) {
        return i(a0, "nSolution");
    }

    @Implementation
    protected static String _PSTData_strBaseID_get(long a0, _PSTData a1) {
        return (String) struct(a0).get("strBaseID");
    }

    @Implementation
    protected static long _PSTData_UTCDate_get(long a0, _PSTData a1) {
        return child(a0, "UTCDate");
    }

    @Implementation
    protected static long _PSTData_UTCTime_get(long a0, _PSTData a1) {
        return child(a0, "UTCTime");
    }

    @Implementation
    protected static int _DateData_nYear_get(long a0, _DateData a1) {
        return i(a0, "nYear");
    }

    @Implementation
    protected static int _DateData_nMonth_get(long a0, _DateData a1) {
        return i(a0, "nMonth");
    }

    @Implementation
    protected static int _DateData_nDay_get(long a0, _DateData a1) {
        return i(a0, "nDay");
    }

    @Implementation
    protected static int _TimeData_nHour_get(long a0, _TimeData a1) {
        return i(a0, "nHour");
    }

    @Implementation
    protected static int _TimeData_nMinute_get(long a0, _TimeData a1) {
        return i(a0, "nMinute");
    }

    @Implementation
    protected static double _TimeData_dSecond_get(long a0, _TimeData a1) {
        return d(a0, "dSecond");
    }

    @Implementation
    protected static double _BSIData_dLat_get(long a0, _BSIData a1) {
        return d(a0, "dLat");
    }

    @Implementation
    protected static double _BSIData_dLon_get(long a0, _BSIData a1) {
        return d(a0, "dLon");
    }

    @Implementation
    protected static double _BSIData_dAlt_get(long a0, _BSIData a1) {
        return d(a0, "dAlt");
    }

    @Implementation
    protected static String _BSIData_strBaseID_get(long a0, _BSIData a1) {
        return (String) struct(a0).get("strBaseID");
    }

    @Implementation
    protected static long _GSVData_m_SatInfoArray_get(long a0, _GSVData a1) {
        return child(a0, "m_SatInfoArray");
    }

    @Implementation
    protected static int _GSVData_nViewSatNum_get(long a0, _GSVData a1) {
        return i(a0, "nViewSatNum");
    }

    @Implementation
    protected static int _GSVData_nLockSatNum_get(long a0, _GSVData a1) {
        return i(a0, "nLockSatNum");
    }

    @Implementation
    protected static int VectorSatInfo_size(long a0, VectorSatInfo a1) {
        return i(a0, "size");
    }

    @Implementation
    protected static long VectorSatInfo_get(long a0, VectorSatInfo a1, int a2) {
        Object v = struct(a0).get(String.valueOf(a2));
        if (!(v instanceof Long)) {
            throw new IndexOutOfBoundsException(String.valueOf(a2));
        }
        return (Long) v;
    }

    @Implementation
    protected static int _SatInfo_nPRN_get(long a0, _SatInfo a1) {
        return i(a0, "nPRN");
    }

    @Implementation
    protected static int _SatInfo_nAzimuth_get(long a0, _SatInfo a1) {
        return i(a0, "nAzimuth");
    }

    @Implementation
    protected static int _SatInfo_nElev_get(long a0, _SatInfo a1) {
        return i(a0, "nElev");
    }

    @Implementation
    protected static int _SatInfo_nStatus_get(long a0, _SatInfo a1) {
        return i(a0, "nStatus");
    }

    @Implementation
    protected static double[] _SatInfo_dSNR_get(long a0, _SatInfo a1) {
        Object v = struct(a0).get("dSNR");
        return v instanceof double[] ? ((double[]) v).clone() : new double[5];
    }

    @Implementation
    protected static double _TCMData_dLat_get(long a0, _TCMData a1) {
        return d(a0, "dLat");
    }

    @Implementation
    protected static double _TCMData_dLon_get(long a0, _TCMData a1) {
        return d(a0, "dLon");
    }

    @Implementation
    protected static double _TCMData_dAlt_get(long a0, _TCMData a1) {
        return d(a0, "dAlt");
    }

    @Implementation
    protected static double _TCMData_dAntennaHeight_get(long a0, _TCMData a1) {
        return d(a0, "dAntennaHeight");
    }

    @Implementation
    protected static short _TCMData_cTiltMeasureFlag_get(long a0, _TCMData a1) {
        return (short) i(a0, "cTiltMeasureFlag");
    }

    @Implementation
    protected static short _TCMData_cACALIProgress_get(long a0, _TCMData a1) {
        return (short) i(a0, "cACALIProgress");
    }

    @Implementation
    protected static short _TCMData_cAttitudeInitFlag_get(long a0, _TCMData a1) {
        return (short) i(a0, "cAttitudeInitFlag");
    }

    // ---------------- decoding ----------------

    private static boolean checksumOk(String line) {
        int star = line.lastIndexOf('*');
        if (star < 0) {
            return true;
        }
        int sum = 0;
        for (int k = 1; k < star; k++) {
            sum ^= line.charAt(k);
        }
        try {
            return Integer.parseInt(line.substring(star + 1).trim(), 16) == sum;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean decodeLine(Decoder dec, String line) {
        int star = line.lastIndexOf('*');
        String[] f = (star < 0 ? line : line.substring(0, star)).split(",", -1);
        String head = f[0];
        try {
            if (head.equals("$PSIC") && f.length > 1) {
                switch (f[1]) {
                    case "PST":
                        return f.length >= 21 && decodePst(dec, f);
                    case "BSI":
                        return f.length >= 8 && decodeBsi(dec, f);
                    case "TCM":
                        return f.length >= 12 && decodeTcm(dec, f);
                    default:
                        return false;
                }
            }
            if (head.length() == 6 && head.endsWith("GSV")) {
                return decodeGsv(dec, head.substring(1, 3), f);
            }
            if (head.length() == 6 && head.endsWith("RMC") && f.length > 9 && f[9].length() == 6) {
                dec.day = Integer.parseInt(f[9].substring(0, 2));
                dec.month = Integer.parseInt(f[9].substring(2, 4));
                dec.year = 2000 + Integer.parseInt(f[9].substring(4, 6));
                return true;
            }
            if (head.length() == 6 && head.endsWith("ZDA") && f.length > 4) {
                dec.day = Integer.parseInt(f[2]);
                dec.month = Integer.parseInt(f[3]);
                dec.year = Integer.parseInt(f[4]);
                return true;
            }
        } catch (RuntimeException e) {
            // a malformed field drops the line
        }
        return false;
    }

    // ddmm.mmmm with hemisphere -> degrees
    private static double degrees(String value, String hemisphere) {
        if (value.isEmpty()) {
            return 0;
        }
        double v = Double.parseDouble(value);
        int deg = (int) (v / 100);
        double r = deg + (v - deg * 100) / 60;
        return hemisphere.equalsIgnoreCase("S") || hemisphere.equalsIgnoreCase("W") ? -r : r;
    }

    private static double num(String value) {
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static void time(long h, String hhmmss) {
        Map<String, Object> t = struct(h);
        if (hhmmss.length() >= 6) {
            t.put("nHour", Integer.parseInt(hhmmss.substring(0, 2)));
            t.put("nMinute", Integer.parseInt(hhmmss.substring(2, 4)));
            t.put("dSecond", Double.parseDouble(hhmmss.substring(4)));
        }
    }

    private static boolean decodePst(Decoder dec, String[] f) {
        long pst = child(dec.nmea, "m_PST");
        Map<String, Object> s = struct(pst);
        time(child(pst, "UTCTime"), f[3]);
        Map<String, Object> date = struct(child(pst, "UTCDate"));
        date.put("nYear", dec.year);
        date.put("nMonth", dec.month);
        date.put("nDay", dec.day);
        s.put("dLat", Math.toRadians(degrees(f[4], f[5])));
        s.put("dLon", Math.toRadians(degrees(f[6], f[7])));
        s.put("nSolution", f[8].isEmpty() ? 0 : Integer.parseInt(f[8]));
        s.put("nSatNum", f[9].isEmpty() ? 0 : Integer.parseInt(f[9]));
        s.put("dHdop", num(f[10]));
        s.put("dPdop", num(f[11]));
        s.put("dVdop", num(f[12]));
        s.put("dLatStd", num(f[14]));
        s.put("dLonStd", num(f[15]));
        s.put("dAltStd", num(f[16]));
        s.put("dHRms", Math.hypot(num(f[14]), num(f[15])));
        s.put("dVRms", num(f[16]));
        s.put("dAlt", num(f[17]));
        s.put("dUndulation", num(f[18]));
        s.put("dAge", num(f[19]));
        s.put("strBaseID", f[20]);
        return emit(dec, 123);
    }

    private static boolean decodeBsi(Decoder dec, String[] f) {
        Map<String, Object> s = struct(child(dec.nmea, "m_BSI"));
        s.put("strBaseID", f[2]);
        s.put("dLat", degrees(f[3], f[4]));
        s.put("dLon", degrees(f[5], f[6]));
        s.put("dAlt", num(f[7]));
        return emit(dec, 125);
    }

    private static boolean decodeTcm(Decoder dec, String[] f) {
        long tcm = child(dec.nmea, "m_TCM");
        Map<String, Object> s = struct(tcm);
        time(child(tcm, "UTCTime"), f[2]);
        s.put("dLat", Math.toRadians(degrees(f[3], f[4])));
        s.put("dLon", Math.toRadians(degrees(f[5], f[6])));
        s.put("dAlt", num(f[7]));
        s.put("dAntennaHeight", num(f[8]));
        s.put("cTiltMeasureFlag", (int) num(f[9]));
        s.put("cACALIProgress", (int) num(f[10]));
        s.put("cAttitudeInitFlag", (int) num(f[11]));
        return emit(dec, 127);
    }

    // talker PRN -> this stand-in's per-system numbering
    private static int globalPrn(String talker, int prn) {
        switch (talker) {
            case "GA":
                return 300 + prn;
            case "GB":
            case "BD":
                return 400 + prn;
            case "GQ":
            case "QZ":
                return prn < 100 ? 192 + prn : prn;
            default:
                // GP/GL/GN: NMEA numbering, SBAS 33-64 -> 120-151
                return prn >= 33 && prn <= 64 ? prn + 87 : prn;
        }
    }

    private static boolean decodeGsv(Decoder dec, String talker, String[] f) {
        if (f.length < 4) {
            return false;
        }
        int total = Integer.parseInt(f[1]);
        int number = Integer.parseInt(f[2]);
        List<Long> pending = number == 1 ? new ArrayList<>() : dec.gsvPending.get(talker);
        if (pending == null) {
            return false;
        }
        for (int k = 4; k + 3 < f.length; k += 4) {
            if (f[k].isEmpty()) {
                continue;
            }
            int prn = globalPrn(talker, Integer.parseInt(f[k]));
            double snr = num(f[k + 3]);
            Long sat = null;
            for (long h : pending) {
                if (i(h, "nPRN") == prn) {
                    sat = h;
                }
            }
            if (sat == null) {
                sat = newStruct();
                Map<String, Object> s = struct(sat);
                s.put("nPRN", prn);
                s.put("nElev", (int) num(f[k + 1]));
                s.put("nAzimuth", (int) num(f[k + 2]));
                s.put("dSNR", new double[]{snr, 0, 0, 0, 0});
                s.put("bands", 1);
                pending.add(sat);
            } else {
                // the same PRN again: the SNR of a further signal band
                Map<String, Object> s = struct(sat);
                double[] bands = (double[]) s.get("dSNR");
                int band = i(sat, "bands");
                if (band == 1) {
                    bands[1] = snr;
                } else {
                    bands[2] = snr;
                    bands[4] = snr;
                }
                s.put("bands", band + 1);
            }
            if (snr > 0) {
                struct(sat).put("nStatus", 2);
            }
        }
        if (number < total) {
            dec.gsvPending.put(talker, pending);
            return true;
        }
        dec.gsvPending.remove(talker);
        List<Long> old = dec.gsvGroups.put(talker, pending);
        if (old != null) {
            for (long h : old) {
                remove(h);
            }
        }
        long gsv = child(dec.nmea, "m_GSV");
        Map<String, Object> vector = struct(child(gsv, "m_SatInfoArray"));
        vector.clear();
        int size = 0, locked = 0;
        for (List<Long> group : dec.gsvGroups.values()) {
            for (long h : group) {
                vector.put(String.valueOf(size++), h);
                locked += i(h, "nStatus") == 2 ? 1 : 0;
            }
        }
        vector.put("size", size);
        struct(gsv).put("nViewSatNum", size);
        struct(gsv).put("nLockSatNum", locked);
        return emit(dec, 121);
    }

    private static boolean emit(Decoder dec, int type) {
        struct(dec.nmea).put("nDataType", type);
        if (dec.listener != null) {
            SouthDecodeGNSSlibJNI.SwigDirector_GnssOutputListener_OnGnssLocationCallBack(dec.listener, dec.nmea);
        }
        return true;
    }
}
