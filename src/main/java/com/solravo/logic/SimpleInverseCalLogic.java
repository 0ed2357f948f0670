/*
 * Computes the plane distance and direction from a station point to a backsight point, both given
 * as X/Y text. calculate brackets the work with enterLogic and quitLogic. actualCalculate runs
 * checkCalEnable, which checks the station pair and then the backsight pair and writes any error
 * or zero placeholder into a fresh Result. Only on success does it parse all four coordinates and
 * ask PointUtils for the distance and direction, storing the formatted values in the same Result
 * that carries field errors.
 */
package com.solravo.logic;

import android.content.Context;

import cn.fenralio.surveyor.model.base.BasePoint;

import com.solravo.logic.bean.ParameterResult;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.PointUtils;

public final class SimpleInverseCalLogic extends BaseLogic {
    
    /**
     * notNumber formats the distance and angleNotNumber the azimuth; each is passed unchanged to
     * TextFactory.
     */
    public static class Configs {
        public final int notNumber;
        public final int angleNotNumber;
        public Configs(int notNumber, int angleNotNumber) {
            this.notNumber = notNumber;
            this.angleNotNumber = angleNotNumber;
        }
    }

    /**
     * All four fields must be non-null, since validation calls trim() on each.
     */
    public static class Parameter {
        /**
         * 测站X
         */
        public final String met_station_x;

        /**
         * 测站Y
         */
        public final String met_station_y;
        /**
         * 后视点X
         */
        public final String met_back_sight_x;
        /**
         * 后视点Y
         */
        public final String met_back_sight_y;

        public Parameter(String met_station_x, String met_station_y, String met_back_sight_x, String met_back_sight_y) {
            this.met_station_x = met_station_x;
            this.met_station_y = met_station_y;
            this.met_back_sight_x = met_back_sight_x;
            this.met_back_sight_y = met_back_sight_y;
        }
    }

    /**
     * Input entries are set only for an error or for a blank coordinate defaulted to zero;
     * met_azimuth and met_distance are set only when every check passes.
     */
    public static class Result {
        public ParameterResult met_station_x;
        public ParameterResult met_station_y;
        /**
         * 后视点x, 当后视点x和y都为空时，此值为错误信息。
         */
        public ParameterResult met_back_sight_x;
        /**
         * 后视点y, 当后视点x和y都为空时，此值为错误信息。
         */
        public ParameterResult met_back_sight_y;
        /**
         * 方向
         */
        public IText met_azimuth;
        /**
         * 距离
         */
        public IText met_distance;
    }

    public SimpleInverseCalLogic(IProvider<Context> contextProvider) {
        super(contextProvider);
    }
    
    /**
     * Returns null without calculating when enterLogic refuses; otherwise quitLogic runs after the
     * calculation returns.
     */
    public Result calculate(Configs configs, Parameter parameter) {

        if (!enterLogic()) {
            return null;
        }

        Result result = actualCalculate(configs, parameter);

        quitLogic();

        return result;
    }

    private Result actualCalculate(Configs configs, Parameter parameter) {
        Result result = new Result();
        if (checkCalEnable(parameter, result)) {
            // After validation each result entry here is either null for a filled-in field or the
            // zero placeholder for a blank one. Example: station '' and '100', backsight '30' and
            // '40' give entries placeholder, null, null, null.
            double stationX = Double.parseDouble(ParameterResult.metreString(parameter.met_station_x, result.met_station_x));
            double stationY = Double.parseDouble(ParameterResult.metreString(parameter.met_station_y, result.met_station_y));
            double backSightX = Double.parseDouble(ParameterResult.metreString(parameter.met_back_sight_x, result.met_back_sight_x));
            double backSightY = Double.parseDouble(ParameterResult.metreString(parameter.met_back_sight_y, result.met_back_sight_y));

            // 测站点到后视点的平面距离
            double distance = PointUtils.getDistance2D(new BasePoint(stationX, stationY), new BasePoint(backSightX, backSightY));
            // 测站点到后视点的方向
            double azimuthRadian = PointUtils.getDirectionRadians(new BasePoint(stationX, stationY), new BasePoint(backSightX, backSightY));

            result.met_distance = TextFactory.formatDouble2String(distance, configs.notNumber);

            // The angle is turned from radians into text by radianToDmsString with angleNotNumber,
            // while the distance above uses notNumber.
            result.met_azimuth = TextFactory.radianToDmsString(azimuthRadian, configs.angleNotNumber);
        }
        return result;
    }

    /**
     * Checks the station pair fully before the backsight pair, and the first failure returns false
     * and leaves later fields null. A pair is rejected only when both of its coordinates are
     * blank, and then both get the error message; a single blank coordinate becomes zero.
     */
    private boolean checkCalEnable(Parameter parameter, Result result) {
        if ("".equals(parameter.met_station_x.trim()) && "".equals(parameter.met_station_y.trim())) {
            // 不允许为空
            result.met_station_x = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            result.met_station_y = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            return false;
        }

        // A lone sign or decimal point cannot be parsed, so '-', '-.', '.', '+.' and '+' are
        // rejected for each coordinate.
        if ("-".equals(parameter.met_station_x.trim()) || "-.".equals(parameter.met_station_x.trim())
                || ".".equals(parameter.met_station_x.trim()) || "+.".equals(parameter.met_station_x.trim())
                || "+".equals(parameter.met_station_x.trim())) {
            result.met_station_x = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }
        if ("-".equals(parameter.met_station_y.trim()) || "-.".equals(parameter.met_station_y.trim())
                || ".".equals(parameter.met_station_y.trim()) || "+.".equals(parameter.met_station_y.trim())
                || "+".equals(parameter.met_station_y.trim())) {
            result.met_station_y = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // 允许为空
        if ("".equals(parameter.met_station_x.trim())) {
            result.met_station_x = new ParameterResult(TextFactory.zeroString());
        }
        if ("".equals(parameter.met_station_y.trim())) {
            result.met_station_y = new ParameterResult(TextFactory.zeroString());
        }

        // Reached only after the station pair passed, so a blank station pair is reported before a
        // blank backsight pair.
        if ("".equals(parameter.met_back_sight_x.trim()) && "".equals(parameter.met_back_sight_y.trim())) {
            // 不允许为空
            result.met_back_sight_x = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            result.met_back_sight_y = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            return false;
        }

        // Backsight coordinates follow the same sign and decimal-point rules, X before Y, so a bad
        // X hides a bad Y until it is corrected.
        if ("-".equals(parameter.met_back_sight_x.trim()) || "-.".equals(parameter.met_back_sight_x.trim())
                || ".".equals(parameter.met_back_sight_x.trim()) || "+.".equals(parameter.met_back_sight_x.trim())
                || "+".equals(parameter.met_back_sight_x.trim())) {
            result.met_back_sight_x = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }
        if ("-".equals(parameter.met_back_sight_y.trim()) || "-.".equals(parameter.met_back_sight_y.trim())
                || ".".equals(parameter.met_back_sight_y.trim()) || "+.".equals(parameter.met_back_sight_y.trim())
                || "+".equals(parameter.met_back_sight_y.trim())) {
            result.met_back_sight_y = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // 允许为空
        if ("".equals(parameter.met_back_sight_x.trim())) {
            // Example: backsight X '' with Y '25' passes, X gets the zero placeholder and Y stays
            // null.
            result.met_back_sight_x = new ParameterResult(TextFactory.zeroString());
        }
        if ("".equals(parameter.met_back_sight_y.trim())) {
            result.met_back_sight_y = new ParameterResult(TextFactory.zeroString());
        }
        return true;
    }
}
