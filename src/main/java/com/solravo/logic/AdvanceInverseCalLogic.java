/*
 * Derives the geometry between a station and a back-sight point from their coordinates: horizontal
 * and slope distance, azimuth, vertical angle and grade. calculate brackets the work with
 * BaseLogic's enterLogic and quitLogic. actualCalculate validates through checkCalEnable, which
 * fills the Result's input slots with messages or zero defaults, then parses the texts and fills
 * the output fields. Parameter carries the six raw coordinate strings, and Configs the formatting
 * settings for distances and angles.
 */
package com.solravo.logic;

import android.content.Context;

import text.TextBuilder;

import cn.fenralio.surveyor.model.base.BasePoint;

import com.solravo.logic.bean.ParameterResult;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

public final class AdvanceInverseCalLogic extends BaseLogic {
    /**
     * Output fields stay null when validation fails. Coinciding or level points are not rejected;
     * the guards below handle them.
     */
    private Result actualCalculate(Configs configs, Parameter parms) {

        Result result = new Result();

        if (checkCalEnable(parms, result)) {
            // Coordinates are read through ParameterResult.metreString together with the slot
            // validation may have filled, so a blank coordinate in a partly filled point enters as
            // the zero string.
            double met_station_x = Double.parseDouble(ParameterResult.metreString(parms.met_station_x, result.met_station_x)); //测站点: X
            double met_station_y = Double.parseDouble(ParameterResult.metreString(parms.met_station_y, result.met_station_y)); //测站点: Y
            double met_station_z = Double.parseDouble(ParameterResult.metreString(parms.met_station_z, result.met_station_z)); //测站点: Z
            double met_back_sight_x = Double.parseDouble(ParameterResult.metreString(parms.met_back_sight_x, result.met_back_sight_x)); //后视点： X
            double met_back_sight_y = Double.parseDouble(ParameterResult.metreString(parms.met_back_sight_y, result.met_back_sight_y)); //后视点： Y
            double met_back_sight_z = Double.parseDouble(ParameterResult.metreString(parms.met_back_sight_z, result.met_back_sight_z)); //后视点： Z

            //水平距离
            double hDis = PointUtils.getDistance2D(new BasePoint(met_station_x, met_station_y), new BasePoint(met_back_sight_x, met_back_sight_y));
            //斜距
            double slopeDis = PointUtils.getDistance3D(new BasePoint(met_station_x, met_station_y, met_station_z), new BasePoint(met_back_sight_x, met_back_sight_y, met_back_sight_z));
            //方位角
            double azimuthAngle = PointUtils.getDirectionRadians(new BasePoint(met_station_x, met_station_y), new BasePoint(met_back_sight_x, met_back_sight_y));
            //竖直角
            double verticalAngle = slopeDis == 0.0 ? 0.0 : Math.acos((met_back_sight_z - met_station_z) / slopeDis);

            // Distances and azimuth come from PointUtils, with the azimuth taken from the station
            // towards the back sight. The vertical angle is acos(Δz / slope distance), measured
            // from the zenith: station (0,0,0) and back sight (3,4,0) give 5, 5 and 90°, while a
            // point straight above gives 0°. When the two points coincide, the slope distance is 0
            // and the angle is set to 0 instead of dividing by zero.
            result.met_hor_distance = TextFactory.formatDouble2String(hDis, configs.notNumber); //水平距离
            result.met_slope_distance = TextFactory.formatDouble2String(slopeDis, configs.notNumber); // 斜距
            // Angles become degree-minute-second text using angleNotNumber, while distances use
            // notNumber.
            result.met_azimuth_angle = TextFactory.radianToDmsString(azimuthAngle, configs.angleNotNumber); // 方位角
            result.met_ver_angle = TextFactory.radianToDmsString(verticalAngle, configs.angleNotNumber); //竖直角

            // Grade as 1:N with N = |horizontal distance / height difference|, e.g. 100 m across
            // and 2 m down gives 1:50 before formatting. Equal heights leave an empty string,
            // which avoids dividing by zero.
            result.met_N = (met_station_z == met_back_sight_z) ? "" : TextBuilder.create("1:").append(Util.formatDouble2String(Math.abs(hDis / (met_station_z - met_back_sight_z)))).toString();
            // The inverse ratio, |Δz / horizontal distance|, e.g. 2 / 100 = 0.02, is passed to
            // slopeString. A zero horizontal distance (a vertical line) leaves met_slope null,
            // whereas met_N uses an empty string in its own zero case.
            result.met_slope = (hDis != 0) ? TextFactory.slopeString(Math.abs((met_station_z - met_back_sight_z) / hDis)) : null; // 坡度
        }
        return result;
    }

    /**
     * Applies the same station rules as the forward calculation, then the same rules to the
     * back-sight point. All three coordinates blank is an error, a lone sign or dot in any
     * coordinate is illegal, and a single blank coordinate becomes zero. Checking stops at the
     * first failure, and every Parameter field must be non-null because each is trimmed.
     */
    private boolean checkCalEnable(Parameter parms, Result result) {
        if ("".equals(parms.met_station_x.trim()) && "".equals(parms.met_station_y.trim()) && "".equals(parms.met_station_z.trim())) { //控制点X、Y、Z为空
            result.met_station_x = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            result.met_station_y = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            result.met_station_z = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            return false;
        }
        // The chain reports only the first malformed station coordinate. The blank-X default is
        // reached only if X, Y and Z are all well-formed.
        if ("-".equals(parms.met_station_x.trim()) || "-.".equals(parms.met_station_x.trim()) || ".".equals(parms.met_station_x.trim()) || "+.".equals(parms.met_station_x.trim()) || "+".equals(parms.met_station_x.trim())) { // 控制点X
            result.met_station_x = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else if ("-".equals(parms.met_station_y.trim()) || "-.".equals(parms.met_station_y.trim()) || ".".equals(parms.met_station_y.trim()) || "+.".equals(parms.met_station_y.trim()) || "+".equals(parms.met_station_y.trim())) { // 控制点Y
            result.met_station_y = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else if ("-".equals(parms.met_station_z.trim()) || "-.".equals(parms.met_station_z.trim()) || ".".equals(parms.met_station_z.trim()) || "+.".equals(parms.met_station_z.trim()) || "+".equals(parms.met_station_z.trim())) { // 控制点Z
            result.met_station_z = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else if ("".equals(parms.met_station_x.trim())) { //控制点X
            result.met_station_x = new ParameterResult(TextFactory.zeroString());
        }

        if ("".equals(parms.met_station_y.trim())) { //控制点Y
            result.met_station_y = new ParameterResult(TextFactory.zeroString());
        }

        if ("".equals(parms.met_station_z.trim())) { //控制点Z
            result.met_station_z = new ParameterResult(TextFactory.zeroString());
        }

        // Back-sight checks run only after the station passes, so when both points are bad, only
        // the station's message appears.
        if ("".equals(parms.met_back_sight_x.trim()) && "".equals(parms.met_back_sight_y.trim()) && "".equals(parms.met_back_sight_z.trim())) { //后视点X、Y、Z为空
            result.met_back_sight_x = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            result.met_back_sight_y = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            result.met_back_sight_z = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            return false;
        }

        if ("-".equals(parms.met_back_sight_x.trim()) || "-.".equals(parms.met_back_sight_x.trim()) || ".".equals(parms.met_back_sight_x.trim()) || "+.".equals(parms.met_back_sight_x.trim()) || "+".equals(parms.met_back_sight_x.trim())) { // 后视点X
            result.met_back_sight_x = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else if ("-".equals(parms.met_back_sight_y.trim()) || "-.".equals(parms.met_back_sight_y.trim()) || ".".equals(parms.met_back_sight_y.trim()) || "+.".equals(parms.met_back_sight_y.trim()) || "+".equals(parms.met_back_sight_y.trim())) { // 后视点Y
            result.met_back_sight_y = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else if ("-".equals(parms.met_back_sight_z.trim()) || "-.".equals(parms.met_back_sight_z.trim()) || ".".equals(parms.met_back_sight_z.trim()) || "+.".equals(parms.met_back_sight_z.trim()) || "+".equals(parms.met_back_sight_z.trim())) { // 后视点Z
            result.met_back_sight_z = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else if ("".equals(parms.met_back_sight_x.trim())) { //后视点X
            result.met_back_sight_x = new ParameterResult(TextFactory.zeroString());
        }

        if ("".equals(parms.met_back_sight_y.trim())) { //后视点Y
            result.met_back_sight_y = new ParameterResult(TextFactory.zeroString());
        }

        if ("".equals(parms.met_back_sight_z.trim())) { //后视点Z
            result.met_back_sight_z = new ParameterResult(TextFactory.zeroString());
        }
        // Nothing here stops the two points from being identical; the zero guards in
        // actualCalculate cover that case.
        return true;
    }

    /**
     * notNumber formats the two distances and angleNotNumber the two angles; met_N and met_slope
     * use neither.
     */
    public static class Configs {
        public final int notNumber;
        public final int angleNotNumber;

        public Configs(int notNumber, int angleNotNumber) {
            this.notNumber = notNumber;
            this.angleNotNumber = angleNotNumber;
        }
    }

    public static class Parameter {
        public final String met_station_x; // 测站点:X
        public final String met_station_y;// 测站点:Y
        public final String met_station_z;// 测站点:Z
        public final String met_back_sight_x; // 后视点:X
        public final String met_back_sight_y; // 后视点:Y
        public final String met_back_sight_z; // 后视点:Z

        public Parameter(String met_station_x, String met_station_y, String met_station_z, String met_back_sight_x, String met_back_sight_y, String met_back_sight_z) {
            this.met_station_x = met_station_x;
            this.met_station_y = met_station_y;
            this.met_station_z = met_station_z;
            this.met_back_sight_x = met_back_sight_x;
            this.met_back_sight_y = met_back_sight_y;
            this.met_back_sight_z = met_back_sight_z;
        }
    }

    /**
     * Input slots hold messages or zero defaults from validation. met_N is plain text, empty for
     * level points, and met_slope is null for a vertical line.
     */
    public static class Result {
        public ParameterResult met_station_x;// 测站点:X
        public ParameterResult met_station_y;// 测站点:Y
        public ParameterResult met_station_z;// 测站点:Z
        public ParameterResult met_back_sight_x; // 后视点:X
        public ParameterResult met_back_sight_y; // 后视点:Y
        public ParameterResult met_back_sight_z; // 后视点:Z
        public IText met_hor_distance; //水平距离
        public IText met_slope_distance;//斜距
        public IText met_azimuth_angle; // 方位角
        public IText met_ver_angle; //竖直角
        public String met_N;// 坡度N
        public IText met_slope;//坡度
    }

    public AdvanceInverseCalLogic(IProvider<Context> provider) {
        super(provider);
    }

    /**
     * Returns null when enterLogic() refuses entry; otherwise quitLogic() runs after the
     * computation.
     */
    public Result calculate(Configs configs, Parameter parms) {
        if (!enterLogic()) return null;
        Result result = actualCalculate(configs, parms);
        quitLogic();
        return result;
    }
}
