/*
 * Static helpers for a surveying app. They cover a forward coordinate calculation, conversion of
 * angles between radians and packed degrees.minutesseconds numbers or strings, number formatting
 * with chosen decimals and display units, bitmap to PNG bytes, typed reads and writes of one
 * shared preferences file, and incrementing of trailing numbers in names. The angle helpers depend
 * on the formatting ones: dmsDoubleToRadian prints its number with twelve decimals and parses it
 * again as a string, and the radian-to-DMS routines round seconds through formatDouble2Double
 * before carrying into minutes and degrees. Unit-aware formatting reads AppConfig.instance on
 * every call, so its output follows the current settings without any cached state here.
 */
package com.solravo.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import cn.fenralio.surveyor.AppConfig;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.metrefoot.DistanceConverter;
import com.solravo.metrefoot.DistanceUnit;

import util.CommandStringUtil;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import app.drawing.ForwardXCalc;
import app.drawing.ForwardYCalc;

public class Util {
    private static final String TAG = Util.class.getSimpleName();

    /***************************************************
     * Coordinate functions
     ***************************************************/
    /**
     * 正算求坐标
     */
    public static BasePoint ZhengSuan(double x0, double y0, double verticalXY, double distance) {
        // X and Y are computed separately from the same start point, bearing verticalXY and
        // distance, and the returned point is built from just those two values.
        double xx = ForwardXCalc.compute(distance, verticalXY, x0);
        double yy = ForwardYCalc.compute(distance, verticalXY, y0);
        return new BasePoint(xx, yy);
    }


    /***************************************************
     * Angle conversion functions
     ***************************************************/

    /**
     * 将度分秒字符串转换成弧度
     *
     * @param s         格式：传入的度分秒字符串
     * @param needUnify 是否需要格式化，小于0，加360度；大于360，减360度。
     * @return 弧度
     */
    public static double dmsStringToRadian(String s, boolean needUnify) {
        // Parsing the whole trimmed string first rejects non-numbers, which return 0.0, and gives
        // the sign and zero case used below; the degree, minute and second digits are then read
        // again from the text, not from dd.
        String content = s.trim();
        double dd;//十进制
        try {
            dd = Double.parseDouble(content);
        } catch (NumberFormatException e) {
            System.out.println("NumberFormatException");
            return 0.0;
        }
        // 当不带小数点时，则按十进制度数进行转换
        if (content.lastIndexOf(".") == -1) {
            // 调整到正常的度范围
            if (needUnify) {
                // With needUnify the angle is wrapped into [0, 360) before conversion, so "-90"
                // becomes 270 and "450" becomes 90.
                while (dd < 0) {
                    dd += 360;
                }
                while (dd >= 360) {
                    dd -= 360;
                }
            }
            return Math.toRadians(dd);
        }

        // Text after the last dot is read as MM followed by SS and any further second digits. For
        // "30.3015", d="30", m="30" and s1="15", giving 30 + 30/60 + 15/3600 = 30.504166...
        // degrees.
        int pos = content.lastIndexOf(".");
        String d, m, s1;
        // Any value that parses to zero, such as "0.0000" or "-0.00", returns 0 at once.
        if (dd > 0) {
            d = content.substring(0, pos);
        } else if (dd < 0) {
            // For negatives the leading sign character is skipped, so the parts are parsed as
            // magnitudes and the sign is restored after summing.
            d = content.substring(1, pos);
        } else {
            // dd = 0
            return 0;
        }
        // Covers forms such as ".3015" where nothing comes before the dot.
        if (d.length() <= 0) {
            d = "0";
        }
        String mm = content.substring(pos + 1);
        // A single minute digit is the tens digit, so "10.5" means 10°50', not 10°05'.
        if (mm.length() >= 2) {
            m = mm.substring(0, 2);
        } else if (mm.length() == 1) {
            m = CommandStringUtil.concat(mm, "0");
        } else {
            m = "00";
        }
        // Digits past the first two after the dot are seconds; with none, seconds are zero.
        if (mm.length() > 2) {
            s1 = mm.substring(2);
        } else {
            s1 = "0";
        }
        double dl;//十进制
        try {
            double dl1 = Double.parseDouble(d);
            double dl2 = Double.parseDouble(m);
            double dl3 = Double.parseDouble(s1);
            // Only the first two digits of s1 are whole seconds and the rest are fractions, so s1
            // is divided by 10^(length-2). "155" gives 155/10 = 15.5 seconds, and a lone "5" gives
            // 5/0.1 = 50 seconds, which matches the tens-digit rule for minutes.
            double dl4 = Math.pow(10, s1.length() - 2);
            dl = dl1 + (dl2 / 60) + (dl3 / dl4 / 3600);
            // For "-10.5" the magnitude 10 + 50/60 = 10.8333 is negated to -10.8333, and with
            // needUnify it is wrapped to 349.1667 degrees.
            if (dd < 0) {
                dl *= -1;
            }
            // 调整到正常的度范围
            if (needUnify) {
                while (dl < 0) {
                    dl += 360;
                }
                while (dl >= 360) {
                    dl -= 360;
                }
            }
            return Math.toRadians(dl);
        } catch (NumberFormatException e) {
            System.out.println("NumberFormatException");
            return 0.0;
        }
    }

    /**
     * 将弧度转换为 度.分秒 格式的字符串
     *
     * @param r         转换前的弧度数据值
     * @param needUnify 是否需要格式化，小于0，加360度；大于360，减360度。
     * @return 度（度.分秒）
     */
    public static String radianToDmsDoubleString(double r, int pointBit, boolean needUnify) {
        //更改原始值，且转化为角度
        double radianValue;
        // Unify reduces degrees modulo 360 and lifts negatives by 360. Otherwise the magnitude is
        // converted and the sign is added as a prefix at the end.
        if (needUnify) {
            radianValue = Math.toDegrees(r) % 360;
            if (radianValue < 0) {
                radianValue += 360;
            }
        } else {
            if (r >= 0) {
                radianValue = Math.toDegrees(r);
            } else {
                radianValue = Math.toDegrees(r * -1);
            }
        }
        //度
        int degrees = (int) radianValue;
        // Degrees and minutes are truncated; only the seconds are rounded, to pointBit decimals.
        radianValue = (radianValue - degrees) * 60;
        int min = (int) radianValue;
        double sec = formatDouble2Double((radianValue - min) * 60, pointBit);
        // Rounding can give 60 seconds, for example 59.996 at two decimals becomes 60.00. The
        // carry then moves one into minutes and, if needed, into degrees, wrapping 360 back to 0.
        if (sec >= 60) {
            sec -= 60;
            min++;
            if (min >= 60) {
                min -= 60;
                degrees++;
                if (degrees >= 360) {
                    degrees -= 360;
                }
            }
        }
        String sMin;
        if (min < 10) {
            sMin = "0" + min;
        } else {
            sMin = "" + min;
        }
        // Seconds below ten get a leading zero so there are always two digits before the decimals.
        String sSec = formatDouble2String(sec, pointBit);
        if (sec < 10) {
            sSec = CommandStringUtil.concat("0", sSec);
        }

        // The dot is removed so the seconds digits follow the minutes directly. 30°30'15" with
        // pointBit 1 gives "15.0", then "150", then "30.30150".
        sSec = sSec.replace(".", "");
        if (needUnify) {
            return degrees + "." + sMin + sSec;
        } else {
            return (r < 0 ? "-" : "") + degrees + "." + sMin + sSec;
        }

    }

    /**
     * 将弧度转换为角度
     *
     * @param r         转换前的弧度数据值
     * @param needUnify 是否需要格式化，小于0，加360度；大于360，减360度。
     * @return 角度（度°分'秒"）
     */
    public static String radianToDmsString(double r, int pointBit, boolean needUnify) {
        //更改原始值，且转化为角度
        double radianValue;
        // Splitting, rounding and carry are the same as in radianToDmsDoubleString. Only the
        // output differs: degree, minute and second marks, with the seconds keeping their decimal
        // point.
        if (needUnify) {
            radianValue = Math.toDegrees(r) % 360;
            if (radianValue < 0) {
                radianValue += 360;
            }
        } else {
            if (r >= 0) {
                radianValue = Math.toDegrees(r);
            } else {
                radianValue = Math.toDegrees(r * -1);
            }
        }
        //度
        int degrees = (int) radianValue;
        radianValue = (radianValue - degrees) * 60;
        int min = (int) radianValue;
        double sec2 = formatDouble2Double((radianValue - min) * 60, pointBit);
        if (sec2 >= 60) {
            sec2 -= 60;
            min++;
            if (min >= 60) {
                min -= 60;
                degrees++;
                if (degrees >= 360) {
                    degrees -= 360;
                }
            }
        }
        String sMin;
        if (min < 10) {
            sMin = "0" + min;
        } else {
            sMin = "" + min;
        }
        String sec = formatDouble2String(sec2, pointBit);
        if (sec2 < 10) {
            sec = CommandStringUtil.concat("0", sec);
        }

        if (needUnify) {
            // 30.504166... degrees with pointBit 1 gives 30°30'15.0".
            return degrees + "°" + sMin + "'" + sec + "\"";

        } else {
            return (r < 0 ? "-" : "") + degrees + "°" + sMin + "'" + sec + "\"";
        }

    }

    /**
     * 将 度.分秒 格式的数值转换为弧度值
     *
     * @param dd 角度（度.分秒）
     * @return 弧度
     */

    public static double dmsDoubleToRadian(double dd, boolean needUnify) {
        // Twelve fixed decimals add trailing zeros to the seconds digits, and the divisor cancels
        // them. 30.3015 becomes "30.301500000000", so s1 is "1500000000" and 1500000000 / 10^8 =
        // 15 seconds.
        return dmsStringToRadian(formatDouble2String(dd, 12), needUnify);
    }

    /**
     * Always wraps the result into [0, 360) degrees.
     */
    public static double dmsDoubleToRadian(double dd) {
        return dmsDoubleToRadian(dd, true);
    }


    /**
     * Always wraps the result into [0, 360) degrees before converting.
     */
    public static double dmsStringToRadian(String s) {
        return dmsStringToRadian(s, true);
    }


    /**
     * 将弧度转换为 度.分秒 格式的数值
     *
     * @param r 弧度
     * @return 度.分秒 格式的数值
     */
    public static double radianToDmsDouble(double r, boolean needUnify) {
        //更改原始值，且转化为角度
        double radianValue;
        // Unlike the string forms, seconds are neither rounded nor carried, so any fraction of a
        // second ends up in the trailing digits of the packed value.
        if (needUnify) {
            radianValue = Math.toDegrees(r) % 360;
            if (radianValue < 0) {
                radianValue += 360;
            }
        } else {
            if (r >= 0) {
                radianValue = Math.toDegrees(r);
            } else {
                radianValue = Math.toDegrees(r * -1);
            }
        }
        //度
        int degrees = (int) radianValue;
        radianValue = (radianValue - degrees) * 60;
        //分
        double min = (int) radianValue;
        double sec2 = (radianValue - min) * 60;
        //秒
        radianValue = degrees + (min / 100) + (sec2 / 10000);
        if (needUnify) {
            return Math.abs(radianValue);
        }
        // Without unify the magnitude was packed, so the sign of r is applied again here.
        return r < 0 ? -radianValue : radianValue;
    }

    /**
     * 规范到 0~360 度后转换
     */
    public static double radianToDmsDouble(double r) {
        return radianToDmsDouble(r, true);
    }

    /**
     * 求取包角，其包角表示的是从起始边到终止边的按逆时针旋转之间的夹角
     *
     * @param starBearing 开始方向（弧度）
     * @param endBearing  结束方向（弧度）
     * @param comparison  为 false 时，大于 π 的夹角取其补角
     * @return 包角（弧度）
     */
    public static double getIncludedAngle(double starBearing, double endBearing, boolean comparison) {
        // Raising the end bearing until it is not below the start, then trimming whole turns,
        // keeps the counterclockwise difference in [0, 2π). With start 350° and end 10°, end
        // becomes 370° and d is 20°.
        while (endBearing < starBearing) {
            endBearing += Math.PI * 2;
        }
        double d = endBearing - starBearing;
        while (d >= Math.PI * 2) {
            endBearing -= Math.PI * 2;
            d = endBearing - starBearing;
        }
        // With comparison false, a 200° angle is reported as 160°.
        if (!comparison && (d > Math.PI)) {
            d = Math.PI * 2 - d;
        }
        // A result within a tiny tolerance of a full turn is returned as zero.
        if (CUtil.isEqual(d, Math.PI * 2, Math.toRadians(2.777777777777778e-06))) {
            return 0.0;
        }
        return d;
    }


    /***************************************************
     * Data type conversion functions
     ***************************************************/
    /**
     * double 型数据转成 string 型
     *
     * @param d double 型数据
     * @return string 型数据
     */
    public static String formatDouble2String(double d) {
        // double 类型不适合做相等判断
        int i = 4;
        // Rounds to four decimals first, then uses the fewest decimals from 0 to 3 that still
        // reproduce the rounded value, and four otherwise. 3.0 gives "3", 2.50 gives "2.5" and
        // 1.23456 gives "1.2346".
        d = Double.parseDouble(formatDouble2String(d, i));
        if ((d % 1) == 0) {
            i = 0;
        } else if (Double.parseDouble(formatDouble2String(d, 1)) == d) {
            i = 1;
        } else if (Double.parseDouble(formatDouble2String(d, 2)) == d) {
            i = 2;
        } else if (Double.parseDouble(formatDouble2String(d, 3)) == d) {
            i = 3;
        } else if ((10000 * d % 1) > 0) {
            i = 4;
        }
        return formatDouble2String(d, i);
    }

    public static String formatDouble2String(double number, int notNumber) {

        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        String format = String.format(Locale.US, "%." + notNumber + "f", number);
        String string = format.replaceAll(",", ".");

        //去除负零的符号
        if (string.startsWith("-")) {
            // A small negative that rounds to zero, such as -0.0001 at two decimals, would print
            // "-0.00"; stripping the sign gives "0.00".
            if (Double.parseDouble(string) == 0.0) {
                string = string.substring(1);
            }
        }

        return string;
    }

    /**
     * 格式化 double 型数据 为 指定 位数
     *
     * @param d         double 型数据
     * @param notNumber 保留 小数位位数
     * @param intNumber 补齐 整数位位数
     * @return 格式化后的字符串
     */
    public static String formatDouble2String(double d, int notNumber, int intNumber) {
        // The 0 flag pads with zeros to a total width of intNumber characters, counting sign, dot
        // and decimals, so (3.5, 2, 6) gives "003.50".
        String format = String.format(Locale.US, "%0" + intNumber + "." + notNumber + "f", d);
        return format.replaceAll(",", ".");
    }

    /**
     * When the app measures in metres, d is scaled to the chosen display unit. For any other
     * distance unit the value is only rounded to notNumber decimals and labelled, with no
     * conversion.
     */
    public static String formatDouble2StringWithUnit(double d) {

        double d1;
        String unit = "m";
        if (AppConfig.instance.distanceUnit == DistanceUnit.inMetres) {
            // Display unit 1 is centimetres with one decimal, 2 is whole millimetres, 3 is
            // automatic, and 0 or any other value is metres with notNumber decimals.
            switch (AppConfig.instance.displayUnit()) {
                case 1: { //cm
                    unit = "cm";
                    d1 = Double.parseDouble(formatDouble2String(d * 100, 1));
                    break;
                }
                case 2: { //mm
                    unit = "mm";
                    d1 = Double.parseDouble(formatDouble2String(d * 1000, 0));
                    break;
                }
                case 3: { //auto
                    // Auto mode chooses by magnitude: 1 and above in metres, 0.01 up to 1 in
                    // centimetres, and below that in whole millimetres. For example 0.0123 becomes
                    // 1.23, printed as 1.2cm.
                    if (Math.abs(d) >= 1) {
                        unit = "m";
                        d1 = Double.parseDouble(formatDouble2String(d, AppConfig.instance.notNumber()));
                    } else if (Math.abs(d) < 1 && Math.abs(d) >= 0.01) {
                        unit = "cm";
                        d1 = Double.parseDouble(formatDouble2String(d * 100, 1));
                    } else {
                        unit = "mm";
                        d1 = Double.parseDouble(formatDouble2String(d * 1000, 0));
                    }
                    break;
                }
                case 0: //m
                default: {
                    unit = "m";
                    d1 = Double.parseDouble(formatDouble2String(d, AppConfig.instance.notNumber()));
                    break;
                }
            }
        } else { //其他长度单位
            unit = DistanceConverter.distanceUnitString(AppConfig.instance.distanceUnit);
            d1 = Double.parseDouble(formatDouble2String(d, AppConfig.instance.notNumber()));

        }
        //符合要求才会变精度
        String value;
        // Trailing zeros are dropped by using the fewest decimals, up to four, that reproduce d1,
        // but never more than notNumber. With notNumber 3, 1.2 gives "1.2m" and 2.0 gives "2m".
        if ((d1 % 1) == 0) {
            value = formatDouble2String(d1, Math.min(AppConfig.instance.notNumber(), 0));
        } else if (Double.parseDouble(formatDouble2String(d1, 1)) == d1) {
            value = formatDouble2String(d1, Math.min(AppConfig.instance.notNumber(), 1));
        } else if (Double.parseDouble(formatDouble2String(d1, 2)) == d1) {
            value = formatDouble2String(d1, Math.min(AppConfig.instance.notNumber(), 2));
        } else if (Double.parseDouble(formatDouble2String(d1, 3)) == d1) {
            value = formatDouble2String(d1, Math.min(AppConfig.instance.notNumber(), 3));
        } else if (Double.parseDouble(formatDouble2String(d1, 4)) == d1) {
            value = formatDouble2String(d1, Math.min(AppConfig.instance.notNumber(), 4));
        } else {
            value = formatDouble2String(d1, AppConfig.instance.notNumber());
        }
        return value + unit;
    }

    /**
     * double 2 double
     *
     * @param d         原始double
     * @param notNumber 保留小数位数
     */

    public static double formatDouble2Double(double d, int notNumber) {
        // String.format rounds half up, and the text is parsed back to a double, so (59.996, 2)
        // returns 60.0.
        String format = String.format(Locale.US, "%." + notNumber + "f", d);
        String string = format.replaceAll(",", ".");
        return Double.parseDouble(string);
    }


    /**
     * Bitmap 转字节数组
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress has written all the bytes, so the output is complete.
        // When needRecycle is true, the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static float convertChartFloat(double d) {
        //超过 12 位时只保留末尾 12 位（保留符号）
        String string = formatDouble2String(d, 6);
        // The sign is removed before measuring, so only digits and the dot count toward twelve
        // characters. Longer values keep their last twelve, that is the low integer digits and six
        // decimals: 1234567.123456 becomes 34567.123456.
        string = string.replace("-", "");
        if (string.length() > 12) {
            if (formatDouble2String(d, 6).startsWith("-")) {
                string = "-" + string.substring(string.length() - 12);
            } else {
                string = string.substring(string.length() - 12);
            }
            // A float holds about seven significant digits, so dropping the high digits first
            // keeps more of the fractional part.
            return Float.parseFloat(string);
        } else {
            return (float) d;
        }
    }


    /********************************************************
     * Preference
     ********************************************************/

    /**
     * 获取存储的整型数据
     */
    public static int getIntPreference(String key) {
        // Every getter and setter uses the store named after the package plus "_preferences", the
        // same name Android gives its default shared preferences.
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getInt(key);
    }

    public static int getIntPreference(String key, int defaultValue) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getInt(key, defaultValue);
    }

    /**
     * 获取存储的长整型数据
     */
    public static long getLongPreference(String key) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getLong(key);
    }

    public static long getLongPreference(String key, long defaultValue) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getLong(key, defaultValue);
    }


    /**
     * 获取存储的布尔型数据
     */
    public static boolean getBooleanPreference(String key) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getBoolean(key);
    }

    public static boolean getBooleanPreference(String key, boolean defaultValue) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 获取存储的浮点型数据
     */
    public static float getFloatPreference(String key) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getFloat(key);
    }

    public static float getFloatPreference(String key, float defaultValue) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getFloat(key, defaultValue);
    }

    /**
     * 获取存储的字符串
     */
    public static String getStringPreference(String key) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getString(key);
    }

    public static String getStringPreference(String key, String defaultValue) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        return sp.getString(key, defaultValue);
    }

    public static void putPreference(String key, float value) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value);
    }

    /**
     * isCommit is passed to SPUtils, which uses it to choose between commit and apply.
     */
    public static void putPreference(String key, float value, boolean isCommit) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value, isCommit);
    }

    public static void putPreference(String key, long value) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value);
    }

    public static void putPreference(String key, long value, boolean isCommit) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value, isCommit);
    }

    public static void putPreference(String key, boolean value) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value);
    }

    public static void putPreference(String key, boolean value, boolean isCommit) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value, isCommit);
    }

    public static void putPreference(String key, int value) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value);
    }

    public static void putPreference(String key, int value, boolean isCommit) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value, isCommit);
    }

    public static void putPreference(String key, String value) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value);
    }

    public static void putPreference(String key, String value, boolean isCommit) {
        SPUtils sp = SPUtils.getInstance(Utils.getApp().getPackageName() + "_preferences");
        sp.put(key, value, isCommit);
    }

    /**
     * pt1 places the current point by its distance s from previous and by its bearing relative to
     * the previous-to-offset bearing. pt2 puts offset at distance s2 on that reference direction,
     * at angle zero. The result, pt2 minus pt1, is the step from current to offset in that rotated
     * frame.
     */
    public static BasePoint moveDistance(BasePoint mPreviousPoint, BasePoint mCurrentPoint, BasePoint offset) {
        double brg1 = PointUtils.getDirectionRadians(mPreviousPoint, mCurrentPoint);
        double brg2 = PointUtils.getDirectionRadians(mPreviousPoint, offset);

        double s = PointUtils.getDistance2D(mPreviousPoint, mCurrentPoint);
        double angle = brg1 - brg2;
        BasePoint pt1 = new BasePoint(Math.cos(angle) * s, Math.sin(angle) * s);

        double s2 = PointUtils.getDistance2D(mPreviousPoint, offset);
        BasePoint pt2 = new BasePoint(s2, 0.0);

        return new BasePoint(pt2.getX() - pt1.getX(), pt2.getY() - pt1.getY());
    }

    /**
     * Computes n! by recursion, with 0 and 1 both giving 1 and negative values rejected. 13!
     * already exceeds the int range, so any n above 12 wraps.
     */
    public static int recursion(int n) {
        if (n < 0) {
            throw new IllegalArgumentException("必须为正整数!");
        }
        if (n <= 1) {
            return 1;
        }
        return recursion(n - 1) * n;
    }


    public static String lastOfStringPlusOne(String s) {
        return lastOfStringPlusStep(s, 1);
    }

    /**
     * Walks back from the end while characters are ASCII digits and returns that trailing run:
     * "PT012" gives "012", and "PT" or "" gives "".
     */
    public static String getNumberLastOfString(String s) {
        int index = s.length();
        while (--index >= 0) {
            if (s.charAt(index) < '0' || s.charAt(index) > '9') {
                break;
            }
        }
        return s.substring(index + 1);
    }

    /**
     * Adds step to the trailing number and keeps the prefix. A number with a leading zero keeps
     * its width: "PT009" plus 1 gives "PT010", "PT9" gives "PT10" and "PT999" gives "PT1000".
     */
    public static String lastOfStringPlusStep(String s, int step) {
        int i = s.length();
        while (--i >= 0) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                break;
            }
        }
        String numString = s.substring(i + 1);
        // With no trailing digits the number is taken as 2, so "A" plus 1 gives "A3".
        if ("".equals(numString)) {
            numString = "2";
        }
        try {
            int num = Integer.parseInt(numString);
            if (numString.startsWith("0")) {
                // Zero padding only sets a minimum width, so "099" plus 1 becomes "100" and a
                // larger result simply grows longer.
                return s.substring(0, i + 1) + String.format(Locale.US, "%0" + numString.length() + "d", (num + step));
            } else {
                return s.substring(0, i + 1) + (num + step);
            }

        } catch (NumberFormatException e) {
            // A digit run too long for an int fails to parse, and the input is returned unchanged.
            e.printStackTrace();
            return s;
        }
    }

}
