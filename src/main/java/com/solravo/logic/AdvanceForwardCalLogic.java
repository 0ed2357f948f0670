/*
 * Computes the coordinates of a foresight point from a known station, the instrument and target
 * heights, a back-sight azimuth, a turned angle, a vertical angle and a slope distance. calculate
 * wraps the work between BaseLogic's enterLogic and quitLogic. actualCalculate first runs
 * checkCalEnable, which writes error messages or default values into the Result's input slots.
 * Only when validation passes are the texts parsed and the three output coordinates formatted.
 * Parameter holds the raw strings, and Result pairs feedback for each field with the formatted X,
 * Y and Z.
 */
package com.solravo.logic;

import android.content.Context;

import app.drawing.ForwardXCalc;
import app.drawing.ForwardYCalc;

import com.solravo.logic.bean.ParameterResult;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.Util;

public final class AdvanceForwardCalLogic extends BaseLogic {
    /**
     * Builds a fresh Result on each call. When validation fails it returns with only the offending
     * input slots filled, and the three foresight outputs stay null.
     */
    private Result actualCalculate(Configs configs, Parameter parms) {

        Result result = new Result();

        if (checkCalEnable(parms, result)) {
            // Each value is read by passing ParameterResult.metreString the raw text together with
            // the slot that validation may have filled, such as the zero string stored for a blank
            // station coordinate. Linear values then go through Double.parseDouble and angles
            // through Util.dmsStringToRadian, so all later trigonometry works in radians.
            double met_station_x = Double.parseDouble(ParameterResult.metreString(parms.met_station_x, result.met_station_x)); // 已知点: X
            double met_station_y = Double.parseDouble(ParameterResult.metreString(parms.met_station_y, result.met_station_y)); // 已知点: Y
            double met_station_z = Double.parseDouble(ParameterResult.metreString(parms.met_station_z, result.met_station_z)); // 已知点: Z
            double met_hi = Double.parseDouble(ParameterResult.metreString(parms.met_hi, result.met_hi)); // 仪高
            double met_back_sight_azimuth_angle = Util.dmsStringToRadian(ParameterResult.metreString(parms.met_back_sight_azimuth_angle, result.met_back_sight_azimuth_angle)); // 后视方位角
            double met_rotate_angle = Util.dmsStringToRadian(ParameterResult.metreString(parms.met_rotate_angle, result.met_rotate_angle)); // 旋转角 β
            double met_foresight_ver_angle = Util.dmsStringToRadian(ParameterResult.metreString(parms.met_foresight_ver_angle, result.met_foresight_ver_angle)); // 前视竖直角
            double met_foresight_slope_distance = Double.parseDouble(ParameterResult.metreString(parms.met_foresight_slope_distance,result.met_foresight_slope_distance)); // 前视斜距
            double met_hr = Double.parseDouble(ParameterResult.metreString(parms.met_hr, result.met_hr)); // 目标高
            // ========前视点水平距离========
            double foresightLevelDis = Math.abs(Math.sin(met_foresight_ver_angle) * met_foresight_slope_distance);
            // ========前视方位角========
            double foresightAzimuthAngle = met_back_sight_azimuth_angle + met_rotate_angle;

            // Horizontal distance is |sin(vertical angle)| times the slope distance, so the
            // vertical angle is measured from the zenith: at the default 90° a 100 m slope gives
            // 100 m, and at 60° about 86.6 m. The foresight azimuth is the back-sight azimuth plus
            // the turned angle, e.g. 30° + 45° = 75°, passed on without reduction to one turn.
            // Both values feed ForwardXCalc and ForwardYCalc, with the station X and Y as origins.
            result.met_foresight_x = TextFactory.formatDouble2String(ForwardXCalc.calculate(foresightAzimuthAngle, foresightLevelDis, met_station_x), configs.notNumber); // 前视点: X
            result.met_foresight_y = TextFactory.formatDouble2String(ForwardYCalc.calculate(foresightAzimuthAngle, foresightLevelDis, met_station_y), configs.notNumber); // 前视点: Y
            // ========前视点Z轴========
            double foresightZ = met_station_z + met_hi - met_hr;
            // Z starts from the station height, raised by the instrument height and lowered by the
            // target height, e.g. 10 + 1.5 − 2 = 9.5. ForwardXCalc is then reused with the
            // vertical angle and slope distance in place of azimuth and horizontal distance to
            // offset that base.
            foresightZ = ForwardXCalc.calculate(met_foresight_ver_angle, met_foresight_slope_distance, foresightZ);
            result.met_foresight_z = TextFactory.formatDouble2String(foresightZ, configs.notNumber); // 前视点: Z
        }
        return result;
    }

    /**
     * Checks the raw fields in a fixed order and stops at the first failure, returning false after
     * storing a message in that field's slot. A blank optional field instead gets a default
     * written to its slot, and checking continues. Every Parameter field must be non-null, since
     * each is trimmed. A lone sign or dot such as "-", "-.", ".", "+." or "+" is rejected because
     * it does not parse as a number.
     */
    private boolean checkCalEnable(Parameter parms, Result result) {
        // The station is treated as missing only when all three coordinates are blank, and then
        // all three slots are flagged. A partly blank station has its blank coordinates set to
        // zero below.
        if ("".equals(parms.met_station_x.trim()) && "".equals(parms.met_station_y.trim()) && "".equals(parms.met_station_z.trim())) { //控制点X、Y、Z为空
            result.met_station_x = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            result.met_station_y = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            result.met_station_z = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            return false;
        }
        // X, Y and Z are tested as one chain, so only the first malformed coordinate gets a
        // message. The blank-X default at the end of the chain is reached only when none of them
        // is malformed.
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
        if ("-".equals(parms.met_hi.trim()) || "-.".equals(parms.met_hi.trim()) || ".".equals(parms.met_hi.trim()) || "+.".equals(parms.met_hi.trim()) || "+".equals(parms.met_hi.trim())) {// 仪高
            result.met_hi = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else if ("".equals(parms.met_hi.trim())) { //仪高
            result.met_hi = new ParameterResult(TextFactory.zeroString());
        }
        // Both horizontal angles are required. A lone "-" or "-." is not rejected here, unlike the
        // distance and height fields.
        if ("".equals(parms.met_back_sight_azimuth_angle.trim())) { //后视方位角
            result.met_back_sight_azimuth_angle = new ParameterResult(getString(R.string.cannot_be_empty));
            return false;
        } else if (".".equals(parms.met_back_sight_azimuth_angle.trim()) || "+.".equals(parms.met_back_sight_azimuth_angle.trim()) || "+".equals(parms.met_back_sight_azimuth_angle.trim())) { //后视方位角
            result.met_back_sight_azimuth_angle = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }
        if ("".equals(parms.met_rotate_angle.trim())) { //旋转角
            result.met_rotate_angle = new ParameterResult(getString(R.string.cannot_be_empty));
            return false;
        } else if (".".equals(parms.met_rotate_angle.trim()) || "+.".equals(parms.met_rotate_angle.trim()) || "+".equals(parms.met_rotate_angle.trim())) { //旋转角
            result.met_rotate_angle = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }
        // A blank vertical angle defaults to 90. With the formula above this makes the full slope
        // distance the horizontal distance.
        if (".".equals(parms.met_foresight_ver_angle.trim()) || "+.".equals(parms.met_foresight_ver_angle.trim()) || "+".equals(parms.met_foresight_ver_angle.trim())) { //前视竖直角
            result.met_foresight_ver_angle = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else if ("".equals(parms.met_foresight_ver_angle.trim())) { //前视竖直角
            result.met_foresight_ver_angle = new ParameterResult(TextFactory.intString(90));
        }
        if ("".equals(parms.met_foresight_slope_distance.trim())) { //前视斜距
            result.met_foresight_slope_distance = new ParameterResult(getString(R.string.cannot_be_empty));
            return false;
        } else if ("-".equals(parms.met_foresight_slope_distance.trim()) || "-.".equals(parms.met_foresight_slope_distance.trim()) || ".".equals(parms.met_foresight_slope_distance.trim()) || "+.".equals(parms.met_foresight_slope_distance.trim()) || "+".equals(parms.met_foresight_slope_distance.trim())) { //前视斜距
            result.met_foresight_slope_distance = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }else if(Double.parseDouble(parms.met_foresight_slope_distance.trim())== 0){
            result.met_foresight_slope_distance = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }
        // Target height, like instrument height, may be left blank and then counts as zero.
        if ("-".equals(parms.met_hr.trim()) || "-.".equals(parms.met_hr.trim()) || ".".equals(parms.met_hr.trim()) || "+.".equals(parms.met_hr.trim()) || "+".equals(parms.met_hr.trim())) {//目标高
            result.met_hr = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else if ("".equals(parms.met_hr.trim())) {//目标高
            result.met_hr = new ParameterResult(TextFactory.zeroString());
        }
        return true;
    }

    /**
     * Setting passed to TextFactory.formatDouble2String for each foresight coordinate.
     */
    public static class Configs {
        public final int notNumber;

        public Configs(int notNumber) {
            this.notNumber = notNumber;
        }
    }

    public static class Parameter {
        public final String met_station_x; // 已知点: X
        public final String met_station_y; // 已知点: Y
        public final String met_station_z; // 已知点: Z
        public final String met_hi; // 仪高
        public final String met_back_sight_azimuth_angle; // 后视方位角
        public final String met_rotate_angle; // 旋转角 β
        public final String met_foresight_ver_angle; // 前视竖直角
        public final String met_foresight_slope_distance; // 前视斜距
        public final String met_hr; // 目标高

        public Parameter(String met_station_x, String met_station_y, String met_station_z, String met_hi, String met_back_sight_azimuth_angle, String met_rotate_angle, String met_foresight_ver_angle, String met_foresight_slope_distance, String met_hr) {
            this.met_station_x = met_station_x;
            this.met_station_y = met_station_y;
            this.met_station_z = met_station_z;
            this.met_hi = met_hi;
            this.met_back_sight_azimuth_angle = met_back_sight_azimuth_angle;
            this.met_rotate_angle = met_rotate_angle;
            this.met_foresight_ver_angle = met_foresight_ver_angle;
            this.met_foresight_slope_distance = met_foresight_slope_distance;
            this.met_hr = met_hr;
        }
    }

    /**
     * Feedback for each of the nine inputs, which is an error message, a substituted default or
     * null. The formatted outputs follow and stay null unless validation passed.
     */
    public static class Result {
        public ParameterResult met_station_x; // 已知点: X
        public ParameterResult met_station_y; // 已知点: Y
        public ParameterResult met_station_z; // 已知点: Z
        public ParameterResult met_hi; // 仪高
        public ParameterResult met_back_sight_azimuth_angle; // 后视方位角
        public ParameterResult met_rotate_angle; // 旋转角 β
        public ParameterResult met_foresight_ver_angle; // 前视竖直角
        public ParameterResult met_foresight_slope_distance; // 前视斜距
        public ParameterResult met_hr; // 目标高
        public IText met_foresight_x;
        public IText met_foresight_y;
        public IText met_foresight_z;
    }

    public AdvanceForwardCalLogic(IProvider<Context> provider) {
        super(provider);
    }

    /**
     * Returns null when enterLogic() refuses entry, so callers must handle a null Result.
     * Otherwise quitLogic() runs after the computation returns.
     */
    public Result calculate(Configs configs, Parameter parms) {
        if (!enterLogic()) return null;
        Result result = actualCalculate(configs, parms);
        quitLogic();
        return result;
    }
}
