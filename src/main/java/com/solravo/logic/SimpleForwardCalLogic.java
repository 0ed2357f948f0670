/*
 * Computes the coordinates of a foresight point from a station point, an azimuth and a distance,
 * all given as text. calculate wraps the work between enterLogic and quitLogic from BaseLogic.
 * actualCalculate first runs checkCalEnable, which checks each text field in turn and writes
 * either an error message or a zero placeholder into a fresh Result. Only when every check passes
 * does it parse the inputs and hand them to ForwardXCalc and ForwardYCalc, so field errors and the
 * two formatted foresight coordinates come back in one object.
 */
package com.solravo.logic;

import android.content.Context;

import com.solravo.logic.bean.ParameterResult;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.Util;

import app.drawing.ForwardXCalc;
import app.drawing.ForwardYCalc;

public final class SimpleForwardCalLogic extends BaseLogic {
    
    /**
     * Formatting setting passed unchanged as the second argument of
     * TextFactory.formatDouble2String for both foresight coordinates.
     */
    public static class Configs {
        public final int notNumber;

        public Configs(int notNumber) {
            this.notNumber = notNumber;
        }
    }

    /**
     * Raw user text for each input; every field must be non-null because validation calls trim()
     * on each one.
     */
    public static class Parameter {
        /**
         * 测站1X'(m)
         */
        public final String met_station_x;

        /**
         * 测站1Y'(m)
         */
        public final String met_station_y;
        /**
         * 前视1方位角(°)
         */
        public final String met_foresight_azimuth;
        /**
         * 前视1距离(m)
         */
        public final String met_foresight_distance;

        public Parameter(String met_station_x, String met_station_y, String met_foresight_azimuth, String met_foresight_distance) {
            this.met_station_x = met_station_x;
            this.met_station_y = met_station_y;
            this.met_foresight_azimuth = met_foresight_azimuth;
            this.met_foresight_distance = met_foresight_distance;
        }
    }

    /**
     * An input entry is set only when that field failed a check or was blank and defaulted to
     * zero; the two foresight outputs are set only when all checks pass, and everything else stays
     * null.
     */
    public static class Result {
        public ParameterResult met_station_x;
        public ParameterResult met_station_y;
        public ParameterResult met_foresight_azimuth;
        public ParameterResult met_foresight_distance;
        /**
         * 前视1X'(m)
         */
        public IText met_foresight_x;
        /**
         * 前视1Y'(m)
         */
        public IText met_foresight_y;
    }

    public SimpleForwardCalLogic(IProvider<Context> contextProvider) {
        super(contextProvider);
    }
    
    /**
     * Returns null without calculating when enterLogic refuses; otherwise quitLogic runs once
     * actualCalculate has returned.
     */
    public Result calculate(Configs configs, Parameter parameter) {
        if (!enterLogic()) {
            return null;
        }

        Result result = actualCalculate(configs, parameter);

        quitLogic();

        return result;
    }

    /**
     * Returns false at the first failing check, so at most one field carries an error, except when
     * both station coordinates are blank and both get the same message. Example: station X '  '
     * and Y '12.5' pass, X gets a zero placeholder, Y stays null, and checking goes on to the
     * azimuth.
     */
    private boolean checkCalEnable(Parameter parameter, Result result) {
        if ("".equals(parameter.met_station_x.trim()) && "".equals(parameter.met_station_y.trim())) {
            // 不允许为空
            result.met_station_x = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            result.met_station_y = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            return false;
        }

        // A lone sign or decimal point cannot be parsed as a number, so it is rejected here before
        // Double.parseDouble sees it.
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

        // 不允许为空
        if ("".equals(parameter.met_foresight_azimuth.trim())) {
            result.met_foresight_azimuth = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            return false;
        }
        // This check rejects only '.', '+.' and '+'.
        if (".".equals(parameter.met_foresight_azimuth.trim()) || "+.".equals(parameter.met_foresight_azimuth.trim())
                || "+".equals(parameter.met_foresight_azimuth.trim())) {
            result.met_foresight_azimuth = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }
        // 不允许为空
        if ("".equals(parameter.met_foresight_distance.trim())) {
            result.met_foresight_distance = new ParameterResult(getString(R.string.known_point_cannot_be_empty));
            return false;
        }
        if (".".equals(parameter.met_foresight_distance.trim()) || "+.".equals(parameter.met_foresight_distance.trim())
                || "+".equals(parameter.met_foresight_distance.trim()) || "-".equals(parameter.met_foresight_distance.trim())
                || "-.".equals(parameter.met_foresight_distance.trim())) {
            result.met_foresight_distance = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        return true;
    }

    private Result actualCalculate(Configs configs, Parameter parameter) {
        Result result = new Result();
        if (checkCalEnable(parameter, result)) {
            // Each result entry passed with the raw text is either the zero placeholder for a
            // blank station coordinate or null for a field that was filled in.
            double stationX = Double.parseDouble(ParameterResult.metreString(parameter.met_station_x, result.met_station_x));
            double stationY = Double.parseDouble(ParameterResult.metreString(parameter.met_station_y, result.met_station_y));

            // The azimuth goes through Util.dmsStringToRadian instead of Double.parseDouble, so
            // ForwardXCalc and ForwardYCalc receive it in radians.
            double azimuth = Util.dmsStringToRadian(ParameterResult.metreString(parameter.met_foresight_azimuth, result.met_foresight_azimuth));

            double distance = Double.parseDouble(ParameterResult.metreString(parameter.met_foresight_distance, result.met_foresight_distance));

            double foresightX = ForwardXCalc.compute(azimuth, distance, stationX);

            double foresightY = ForwardYCalc.compute(azimuth, distance, stationY);

            result.met_foresight_x = TextFactory.formatDouble2String(foresightX, configs.notNumber);

            result.met_foresight_y = TextFactory.formatDouble2String(foresightY, configs.notNumber);
        }
        return result;
    }
}
