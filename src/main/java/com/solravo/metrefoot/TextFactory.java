/*
 * Static factory for IText values. Each method returns an anonymous DistanceText whose getDouble
 * returns a captured number and whose getString(withUnit, unit) formats that number only when
 * called. Numeric inputs are treated as metres and converted to the requested unit at render time,
 * so the same object can be shown in any unit later. Chainage texts hand the formatting to an
 * IRoadEditor. with2Value, with3Value and withOther build new texts by rendering existing texts
 * with the same unit settings.
 */
package com.solravo.metrefoot;

import cn.fenralio.surveyor.controller.RoadEditor;

import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

import app.distance.text.DistanceText;

/**
 * 文本静态创建工厂
 */
public class TextFactory {

    /**
     * Renders "0" in every unit, because intString ignores the converted value.
     */
    public static IText zeroString() {
        return intString(0);
    }

    /**
     * Holds NaN as its number and renders only emptyTips, so callers can test getDouble with
     * Double.isNaN to find a missing value.
     */
    public static IText nanWithString(String emptyTips) {
        return newInstanceWithoutUnit(Double.NaN, d -> emptyTips);
    }

    /**
     * Keeps d for getDouble but renders an empty string in every unit.
     */
    public static IText emptyString(double d) {
        return newInstanceWithoutUnit(d, d1 -> "");
    }

    /**
     * The formatter returns the original integer, not the converted value, so intString(3) still
     * reads "3" in millimetres.
     */
    public static IText intString(int i) {
        return newInstanceWithoutUnit(i, d -> "" + i);
    }

    /**
     * Prints the absolute value with a unit label: -1.2 in metres renders Util's format of 1.2
     * followed by "m".
     */
    public static IText formatDouble2StringWithUnit(double d) {
        return formatDouble2StringWithUnit("", d, true);
    }

    public static IText formatDouble2StringWithUnit(String signal, double d) {
        return formatDouble2StringWithUnit(signal, d, true);
    }

    /**
     * 追加字符，加单位
     */
    private static IText formatDouble2StringWithUnit(String signal, double d, boolean isAbs) {
        // d, signal and isAbs are captured, so formatting waits until getString and uses whatever
        // unit is passed then.
        return new DistanceText() {
            @Override
            public double getDouble() {
                return d;
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                // When isAbs is true the sign is dropped before conversion, so only signal can
                // show direction.
                double k = DistanceConverter.convertFromMetre(distanceUnit, isAbs ? Math.abs(d) : d);
                String unitString = withUnit ? DistanceConverter.distanceUnitString(distanceUnit) : "";

                // The result is signal, then the formatted number, then the unit label, or nothing
                // in its place when withUnit is false.
                return signal + Util.formatDouble2StringWithUnit(k) + unitString;
            }
        };
    }


    /**
     * 追加字符，加单位
     */
    public static IText formatDouble2StringWithUnit(String leftSignal, String rightSignal, double d) {
        // Always takes the absolute value and chooses a prefix by the sign of d.
        return formatDouble2StringWithUnit(leftSignal, rightSignal, d, true);
    }

    /**
     * 追加字符，加单位
     */
    private static IText formatDouble2StringWithUnit(String leftSignal, String rightSignal, double d, boolean isAbs) {
        return new DistanceText() {
            @Override
            public double getDouble() {
                return d;
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                double k = DistanceConverter.convertFromMetre(distanceUnit, isAbs ? Math.abs(d) : d);
                // leftSignal is used when d is positive and rightSignal when d is zero or
                // negative. Example: d -3 with "L"/"R" in metres gives "R" plus the format of 3.
                return (d > 0 ? leftSignal : rightSignal) + Util.formatDouble2StringWithUnit(k);
            }
        };
    }

    /**
     * d is an angle in radians, shown in degrees, minutes and seconds with no prefix and with its
     * sign kept.
     */
    public static IText radianToDmsString(double d, int maxPrecision) {
        return radianToDmsString("", d, maxPrecision, false);
    }

    public static IText radianToDmsString(String signal, double d, int maxPrecision, boolean isAbs) {
        return new DistanceText() {
            @Override
            public double getDouble() {
                return d;
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                double k = isAbs ? Math.abs(d) : d;
                boolean maxPrecisionValid = maxPrecision >= 0;
                // The unit arguments play no part because an angle is not a length; a negative
                // maxPrecision falls back to 3.
                return signal + Util.radianToDmsString(k, maxPrecisionValid ? maxPrecision : 3, false);
            }
        };
    }

    /**
     * d is a ratio shown as a percentage: 0.025 renders Util's format of 2.5 followed by "%". The
     * lambda reads the captured d, not the converted d1, so the unit does not change the output.
     */
    public static IText slopeString(double d) {
        return newInstanceWithoutUnit(d, d1 -> Util.formatDouble2String(d * 100) + "%");
    }

    /**
     * Same as above, with scale passed to Util.formatDouble2String.
     */
    public static IText slopeString(double d, int scale) {
        return newInstanceWithoutUnit(d, d1 -> Util.formatDouble2String(d * 100, scale) + "%");
    }

    /**
     * 直接拼接两个text的字符串
     */
    public static IText with2Value(IText t1, IText t2) {
        // Plain joining of the two parts: "12m" and "/3m" render as "12m/3m".
        return with2Value(t1, t2, (s1, s2) -> s1 + s2);
    }

    /**
     * 将多个text，merge成一个字符串
     */
    public static IText with2Value(IText t1, IText t2, I2StringMerger I2StringMerger) {
        return with2Value("", t1, t2, I2StringMerger);
    }

    /**
     * 将多个text，merge成一个字符串
     */
    public static IText with2Value(String signal, IText t1, IText t2, I2StringMerger i2StringMerger) {
        // Both parts are rendered with the caller's withUnit and unit, then merged and prefixed
        // with signal.
        return new DistanceText() {
            @Override
            public double getDouble() {
                // A merged text has no single number, so getDouble reports NaN.
                return Double.NaN;
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                String s1 = t1.getString(withUnit, distanceUnit);
                String s2 = t2.getString(withUnit, distanceUnit);
                return signal + i2StringMerger.builder(s1, s2);
            }
        };
    }

    /**
     * 将多个text，merge成一个字符串
     */
    public static IText with3Value(IText t1, IText t2, IText t3, I3StringMerger i3StringMerger) {
        // Three-part version: each text is rendered with the same unit settings before
        // i3StringMerger joins them, and getDouble is NaN.
        return new DistanceText() {
            @Override
            public double getDouble() {
                return Double.NaN;
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                String s1 = t1.getString(withUnit, distanceUnit);
                String s2 = t2.getString(withUnit, distanceUnit);
                String s3 = t3.getString(withUnit, distanceUnit);
                return i3StringMerger.builder(s1, s2, s3);
            }
        };
    }

    /**
     * 按距离单位格式化桩号字符串
     */
    public static IText displayK2KString(String kString, boolean kFlag, IRoadEditor editor) {
        // kString is a chainage string passed to editor.K2String together with kFlag and the
        // editor's unit code for the requested DistanceUnit.
        return new DistanceText() {
            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                int unit;
                // Maps the enum onto RoadEditor's integer unit constants; metres and anything not
                // matched become DISTANCE_UNIT_METER.
                if (distanceUnit == DistanceUnit.inInternationalFeet) {
                    unit = RoadEditor.DISTANCE_UNIT_INTERNATIONAL_FEET;
                } else if (distanceUnit == DistanceUnit.inUsFeet) {
                    unit = RoadEditor.DISTANCE_UNIT_US_FEET;
                } else if (distanceUnit == DistanceUnit.inCentimeter) {
                    unit = RoadEditor.DISTANCE_UNIT_CENTIMETER;
                } else if (distanceUnit == DistanceUnit.inMillimeter) {
                    unit = RoadEditor.DISTANCE_UNIT_MILLIMETER;
                } else {
                    unit = RoadEditor.DISTANCE_UNIT_METER;
                }
                String result = editor.K2String(kString, kFlag, unit);
                return result;
            }

            @Override
            public double getDouble() {
                // kString is parsed on every call, so text that is not a number throws
                // NumberFormatException here and not when the text is built.
                return Double.parseDouble(kString);
            }
        };
    }

    /**
     * Stores a continuous chainage d and renders it through UnitFormat.unitStringerWithFlag, which
     * first makes a display chainage with the editor and then applies kFlag and the unit.
     */
    public static IText continueK2KString(double d, boolean kFlag, IRoadEditor editor) {

        return new DistanceText() {
            @Override
            public double getDouble() {
                return d;
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                return UnitFormat.unitStringerWithFlag(d, kFlag, editor).getString(withUnit, distanceUnit);
            }
        };
    }

    public static IText continueK2KString(String signal, double d, boolean kFlag, IRoadEditor editor) {
        return new DistanceText() {
            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                // Same rendering as continueK2KString, with signal added in front.
                return signal + UnitFormat.unitStringerWithFlag(d, kFlag, editor).getString(withUnit, distanceUnit);
            }

            @Override
            public double getDouble() {
                return d;
            }
        };
    }

    /**
     * Asks input for its unit label even when the caller passes withUnit false; the number comes
     * from input unchanged.
     */
    public static IText forceShowUnit(IText input) {
        return new DistanceText() {
            @Override
            public double getDouble() {
                return input.getDouble();
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                // The caller's withUnit is replaced by true, while the caller's unit is kept.
                return input.getString(true, distanceUnit);
            }
        };
    }

    /**
     * Renders d through editor.continueK2DisplayK in the requested unit code; unlike
     * continueK2KString, no kFlag is applied.
     */
    public static IText continueK2DisplayK(double d, IRoadEditor editor) {
        return new DistanceText() {
            @Override
            public double getDouble() {
                return d;
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                return UnitFormat.unitStringer(d, editor).getString(withUnit, distanceUnit);
            }
        };
    }

    /**
     * Base for texts without a unit label: d is converted from metres to the requested unit and
     * given to the formatter, which alone decides the output. Formatters that read their own
     * captured value therefore look the same in every unit.
     */
    public static IText newInstanceWithoutUnit(double d, UnitFormat.DoubleFormatter doubleFormatter) {
        return new DistanceText() {
            @Override
            public double getDouble() {
                return d;
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                double k = DistanceConverter.convertFromMetre(distanceUnit, d);
                return doubleFormatter.format(k);
            }
        };
    }

    /**
     * The overloads below all lead to the private five-argument version; a maxPrecision of -1
     * means Util's default precision.
     */
    public static IText formatDouble2String(double d, int maxPrecision) {
        return formatDouble2String("", d, maxPrecision);
    }

    public static IText formatDouble2String(double d, String appendString) {
        return formatDouble2String("", d, appendString);
    }

    public static IText formatDouble2String(double d) {
        return formatDouble2String("", d);
    }

    public static IText formatDouble2String(double d, boolean isAbs) {
        // Absolute value with default precision and no prefix or suffix.
        return formatDouble2String("", d, -1, isAbs);
    }

    public static IText formatDouble2String(String signal, double d) {
        return formatDouble2String(signal, d, -1);
    }

    public static IText formatDouble2String(String signal, double d, int maxPrecision) {
        return formatDouble2String(signal, d, maxPrecision, false);
    }

    public static IText formatDouble2String(String signal, double d, int maxPrecision, boolean isAbs) {
        return formatDouble2String(signal, d, "", maxPrecision, isAbs);
    }

    public static IText formatDouble2String(String signal, double d, String appendString) {
        return formatDouble2String(signal, d, appendString, -1, false);
    }

    /**
     * Renders signal, the converted number, the unit label when withUnit is true, then
     * appendString. Example: d 0.5 in inCentimeter with maxPrecision 1 gives signal, Util's format
     * of 50.0 at precision 1, "cm", then appendString.
     */
    private static IText formatDouble2String(String signal, double d, String appendString, int maxPrecision, boolean isAbs) {
        return new DistanceText() {
            @Override
            public double getDouble() {
                return d;
            }

            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                double k = DistanceConverter.convertFromMetre(distanceUnit, isAbs ? Math.abs(d) : d);
                String unitString = withUnit ? DistanceConverter.distanceUnitString(distanceUnit) : "";
                // Here 0 is a valid precision and goes to Util's two-argument format; only
                // negative values use the default.
                boolean isMaxPrecisionValid = maxPrecision >= 0;
                return signal + (isMaxPrecisionValid ? Util.formatDouble2String(k, maxPrecision) : Util.formatDouble2String(k)) + unitString + appendString;
            }
        };
    }

    public static IText formatDouble2String(String leftSignal, String rightSignal, double d, int maxPrecision) {
        return formatDouble2String(leftSignal, rightSignal, d, maxPrecision, true);
    }

    public static IText formatDouble2String(String leftSignal, String rightSignal, double d) {
        return formatDouble2String(leftSignal, rightSignal, d, -1);
    }

    /**
     * Direction is shown by the prefix and not by the number: with isAbs true, d -1.5 with "L"/"R"
     * in metres and withUnit true gives "R", the format of 1.5, then "m".
     */
    private static IText formatDouble2String(String leftSignal, String rightSignal, double d, int maxPrecision, boolean isAbs) {
        return new DistanceText() {
            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                double k = DistanceConverter.convertFromMetre(distanceUnit, isAbs ? Math.abs(d) : d);
                String unitString = withUnit ? DistanceConverter.distanceUnitString(distanceUnit) : "";
                // Here only values above 0 are passed as a precision, so 0 behaves like -1 and
                // uses Util's default format.
                boolean isMaxPrecisionValid = maxPrecision > 0;
                return (d > 0 ? leftSignal : rightSignal) + (isMaxPrecisionValid ? Util.formatDouble2String(k, maxPrecision) : Util.formatDouble2String(k)) + unitString;
            }

            @Override
            public double getDouble() {
                return d;
            }
        };
    }

    /**
     * Callback for with3Value that joins the three parts after they have been rendered as text.
     */
    public interface I3StringMerger {
        String builder(String s1, String s2, String s3);
    }

    /**
     * Callback for with2Value that receives the two formatted strings, not numbers.
     */
    public interface I2StringMerger {
        String builder(String s1, String s2);
    }

    /**
     * 在text的字符串前追加字符串
     */
    public static IText withOther(String other, IText text) {
        // Adds other in front of text's rendering and passes getDouble through, so the wrapped
        // number is kept.
        return new DistanceText() {
            @Override
            public String getString(boolean withUnit, DistanceUnit distanceUnit) {
                String s = text.getString(withUnit, distanceUnit);
                return other + s;
            }

            @Override
            public double getDouble() {
                return text.getDouble();
            }
        };
    }
}
