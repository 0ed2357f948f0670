/*
 * Maps a function name to a computed result: the CUtil_ names do their comparisons, rounding,
 * formatting and angle conversions in plain Java, the string-table names give NativeHeap
 * placeholders built from the index and are never decoded, the licence names give a fixed refusal,
 * false or an empty string, and any other name gives NONE so the caller can tell that the name was
 * not handled.
 */
package shadows.bccore;

import java.util.Locale;

/**
 * Stand-in for the entry points of libbc-core that are not object handles: CUtil's arithmetic and
 * formatting (computed), the hidden string tables (placeholders with the index, not decoded) and
 * the licence natives of SignatureUtils (always refused).
 */
final class Special {

    static final Object NONE = new Object();

    /** Tolerance of the two-argument comparisons. */
    private static final double THRESHOLD = 1e-6;

    /** What SignatureUtils.verify answers: result "6", the key is not accepted. */
    static final String REFUSED = "{\"result\":\"6\"}";

    private Special() {
    }

    static Object call(String fn, Object[] a) {
        switch (fn) {
            case "RtkStringConstants_rtkString":
                return NativeHeap.placeholder("rtkString", a[0]);
            case "BradeLioStringConstants_bradeLioString":
                return NativeHeap.placeholder("bradeLioString", a[0]);
            case "MxUtils_s":
            case "MxUtils_s1":
            case "MxUtils_s2":
            case "MxUtils_s3":
                return NativeHeap.placeholder("MxUtils", fn.substring(8));
            case "verify":
                return REFUSED;
            case "isDeviceFeatureValidate":
            case "isRoadFeatureValidate":
                return false;
            case "activateParameter":
                return "";
            case "CUtil_soVersion":
                return "0.0.0-standin";
            case "CUtil_DEFAULT_THRESHOLD":
                return THRESHOLD;
            case "CUtil_isEqual":
                return Math.abs(d(a[0]) - d(a[1])) <= t(a);
            case "CUtil_isGreater":
                return d(a[0]) - d(a[1]) > t(a);
            case "CUtil_isGreaterOrEqual":
                return d(a[0]) - d(a[1]) >= -t(a);
            case "CUtil_isLess":
                return d(a[1]) - d(a[0]) > t(a);
            case "CUtil_isLessOrEqual":
                return d(a[1]) - d(a[0]) >= -t(a);
            case "CUtil_isInt":
                return Math.abs(d(a[0]) - Math.rint(d(a[0]))) <= THRESHOLD;
            case "CUtil_absString":
                return trimmed(Math.abs(d(a[0])));
            case "CUtil_value2String":
                return a[0] instanceof Integer ? String.valueOf(a[0]) : trimmed(d(a[0]));
            case "CUtil_formatDouble2String":
                return a.length == 1 ? trimmed(d(a[0])) : fixed(d(a[0]), (Integer) a[1]);
            case "CUtil_formatDouble2Double":
                return Double.parseDouble(fixed(d(a[0]), (Integer) a[1]));
            case "CUtil_format":
                return String.format(Locale.US, (String) a[0], d(a[1]));
            case "CUtil_doubleRemainder":
                return d(a[0]) % (Integer) a[1];
            case "CUtil_dmsDoubleToRadian":
                return dms(fixed(d(a[0]), 12), a.length < 2 || (Boolean) a[1]);
            case "CUtil_dmsStringToRadian":
                return dms((String) a[0], a.length < 2 || (Boolean) a[1]);
            case "CUtil_getIncludedAngle":
                return includedAngle(d(a[0]), d(a[1]), (Boolean) a[2]);
            case "CUtil_parseDouble":
                try {
                    return Double.parseDouble(((String) a[0]).trim());
                } catch (RuntimeException e) {
                    return 0.0;
                }
            case "CUtil_startsWith":
                return ((String) a[0]).startsWith((String) a[1]);
            case "CUtil_recursion": {
                int n = (Integer) a[0];
                int f = 1;
                for (int k = 2; k <= n; k++) f *= k;
                return f;
            }
            case "CUtil_isV7A":
                return arch().equals("arm");
            case "CUtil_isV8A":
                return arch().equals("aarch64");
            case "CUtil_isX86":
                return arch().matches("x86|i[3-6]86");
            case "CUtil_isX8664":
                return arch().matches("amd64|x86_64");
            default:
                return NONE;
        }
    }

    private static double d(Object o) {
        return ((Number) o).doubleValue();
    }

    private static double t(Object[] a) {
        return a.length > 2 ? d(a[2]) : THRESHOLD;
    }

    private static String arch() {
        return System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
    }

    /** Rounded half-up to the given decimals, without the sign of a negative zero. */
    private static String fixed(double v, int decimals) {
        String s = String.format(Locale.US, "%." + decimals + "f", v);
        if (s.startsWith("-") && Double.parseDouble(s) == 0.0) {
            s = s.substring(1);
        }
        return s;
    }

    /** At most four decimals, trailing zeros dropped: 2.50 -> "2.5", 7.0 -> "7". */
    private static String trimmed(double v) {
        String s = fixed(v, 4);
        if (s.contains(".")) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * D.MMSS text to radians (isAngle) or to decimal degrees: "30.153" is 30°15'30"; text without a
     * point is decimal degrees. Unreadable text gives 0.
     */
    private static double dms(String text, boolean isAngle) {
        String s = text.trim().replace("°", "");
        double value;
        try {
            value = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
        double degrees;
        int pos = s.indexOf('.');
        if (pos < 0) {
            degrees = value;
        } else {
            String deg = s.substring(0, pos).replace("-", "");
            String frac = (s.substring(pos + 1) + "00").substring(0, Math.max(2, s.length() - pos - 1));
            double d = deg.isEmpty() ? 0 : Double.parseDouble(deg);
            double m = Double.parseDouble(frac.substring(0, 2));
            String sec = frac.substring(2);
            double sc = sec.isEmpty() ? 0 : Double.parseDouble(sec) / Math.pow(10, sec.length() - 2);
            degrees = (d + m / 60 + sc / 3600) * (value < 0 || s.startsWith("-") ? -1 : 1);
        }
        return isAngle ? Math.toRadians(degrees) : degrees;
    }

    /**
     * Angle swept from angle1 to angle2, in [0, 2π); when isClockwise is false, angles past π are
     * taken the other way round.
     */
    private static double includedAngle(double angle1, double angle2, boolean isClockwise) {
        double d = (angle2 - angle1) % (2 * Math.PI);
        if (d < 0) d += 2 * Math.PI;
        if (!isClockwise && d > Math.PI) d = 2 * Math.PI - d;
        return d;
    }
}
