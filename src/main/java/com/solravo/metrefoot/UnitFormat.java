/*
 * Adapts an IRoadEditor's chainage formatting to the ITextString contract. Each formatter maps a
 * DistanceUnit onto RoadEditor's integer unit constants, with metres as the fallback, and then
 * calls the editor. unitStringer and unitStringerWithFlag return lambdas that wait until
 * rendering, when the unit is known.
 */
package com.solravo.metrefoot;

import cn.fenralio.surveyor.controller.RoadEditor;

import com.solravo.road.IRoadEditor;

public final class UnitFormat {


    /**
     * Each render calls displayInUnit, so the editor is asked again every time.
     */
    public static ITextString unitStringer(double k, IRoadEditor editor) {

        return (withUnit, distanceUnit) -> {
            String string = displayInUnit(k, editor, withUnit, distanceUnit);

            return string;
        };
    }

    /**
     * Each render calls formatInUnit with the captured k and kFlag.
     */
    public static ITextString unitStringerWithFlag(double k, boolean kFlag, IRoadEditor editor) {

        return (withUnit, distanceUnit) -> {
            String kString = formatInUnit(k, kFlag, editor, withUnit, distanceUnit);

            return kString;
        };
    }


    /**
     * Works in two steps: k becomes a display string through editor.continueK2DisplayK(k), with no
     * unit given, and that string then goes to K2String with kFlag and the unit code.
     */
    public static String formatInUnit(double k, boolean kFlag, IRoadEditor editor, boolean withUnit, DistanceUnit distanceUnit) {
        String infoString = editor.continueK2DisplayK(k);
        int unit;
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
        // The unit is applied only here, after the display conversion.
        String result = editor.K2String(infoString, kFlag, unit);
        return result;
    }

    /**
     * Works in one step: the editor turns k straight into display form in the given unit code,
     * with no kFlag.
     */
    public static String displayInUnit(double k, IRoadEditor editor, boolean withUnit, DistanceUnit distanceUnit) {
        int unit;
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
        String s = editor.continueK2DisplayK(k, unit);
        return s;
    }

    public interface DoubleFormatter {
        String format(double d);
    }
}
