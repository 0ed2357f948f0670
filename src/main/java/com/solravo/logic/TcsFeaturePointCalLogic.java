/*
 * Computes the design plane coordinates, elevation, longitudinal slope and centre offsets of a
 * feature point that sits at a given chainage, at a given height and distance offset. calculate
 * wraps the work in enterLogic/quitLogic. actualCalculate first runs three checkers: a shared
 * chainage check, a horizontal alignment check and a vertical alignment check. It shows any
 * messages they return as one toast, then asks the IRoadEditor for offsets and heights and formats
 * them. Every finding, message or value goes back through one Result, whose reset flag marks that
 * no coordinates were produced.
 */
package com.solravo.logic;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

import com.solravo.logic.bean.ParameterResult;
import com.solravo.logic.bean.ParameterResultWithErrorColor;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.ValidateUtil;

import util.CommandStringUtil;

public class TcsFeaturePointCalLogic extends BaseLogic {

    public TcsFeaturePointCalLogic(IProvider<Context> contextProvider) {
        super(contextProvider);
    }

    /**
     * Returns null when enterLogic refuses entry; otherwise quitLogic runs after the calculation
     * and the Result is returned.
     */
    public Result calculate(IRoadEditor road, Configs configs, Parameter params) {
        if (!enterLogic()) {
            return null;
        }
        Result result = actualCalculate(road, configs, params);
        quitLogic();
        return result;
    }

    private Result actualCalculate(IRoadEditor editor,
                                   Configs configs,
                                   Parameter params) {
        IRoad mainRoad = editor.getRoad();
        final Result result = new Result();
        // Each checker returns an empty string on success or a message. The horizontal and
        // vertical checkers rerun the shared chainage check and return "" when it fails, so a bad
        // chainage is reported only once in the toast.
        String metHorAndVerEnable = checkHorAndVerEnable(mainRoad, params, result);
        String metEnable = checkHorEnable(editor, mainRoad, params, result);
        String metNFnEnable = checkVerEnable(mainRoad, params, result);
        if (!"".equals(metHorAndVerEnable + metEnable + metNFnEnable)) {
            // The first message is followed by a newline when present. The second gets a newline
            // only when the third is also non-empty. For example, messages "A", "" and "C" give
            // "A\nC".
            String toastString = "" + ("".equals(metHorAndVerEnable) ? metHorAndVerEnable : (CommandStringUtil.concat(metHorAndVerEnable, "\n")));
            toastString += "".equals(metEnable) || "".equals(metNFnEnable) ?
                    metEnable :
                    (CommandStringUtil.concat(metEnable, "\n"));

            toastString += metNFnEnable;
            ToastUtils.showShort(toastString);
        }
        // Coordinates are computed only when the chainage and horizontal checks passed. Because of
        // short-circuiting, checkFeaturePoint runs, and fills its result slots, only after both of
        // those passed. A vertical-list message is shown in the toast but does not enter this
        // condition.
        if ("".equals(metHorAndVerEnable) &&
                "".equals(metEnable) &&
                checkFeaturePoint(params, result)) {
            // The displayed chainage is mapped to a continuous chainage before any alignment
            // query, so the remaining values all use the continuous k.
            double k = editor.displayK2ContinueK(ParameterResult.metreString(params.met_k, result.met_k));
            double feature_h = Double.parseDouble(ParameterResult.metreString(params.met_feature_point_h, result.met_feature_point_h));
            double feature_d = Double.parseDouble(ParameterResult.metreString(params.met_feature_point_d, result.met_feature_point_d));
            double middle_line_offset = editor.calMiddleLineOffset(k, false, params.getSpinner2SelectPosition, 0);
            double design_h = editor.calVerDesignH(k);
            double longitudinal_slope = editor.calLongitudinalSlope(k);
            // The TCS centre design height at k minus the road's subway centre height. It is added
            // into the final z.
            double center_up_down = editor.getTcsCenterDesignHd(k) - mainRoad.getSubwayCenterVerHd();

            // Lateral offset is the middle-line offset plus the feature distance, taken at angle
            // PI/2 to the alignment. For example, offset 1.2 and distance 0.5 place the point 1.7
            // off the line.
            PointElement point = editor.K2XY(k, middle_line_offset + feature_d, Math.PI / 2);
            // An invalid point from K2XY leaves all coordinate fields unset and raises reset.
            if (ValidateUtil.inValidate(point)) {
                result.reset = true;
                ToastUtils.showShort(R.string.k2xyz_fail);
            } else {
                result.met_design_x = TextFactory.formatDouble2String(point.getX(), configs.notNumber);
                result.met_design_y = TextFactory.formatDouble2String(point.getY(), configs.notNumber);
                // z = design height + feature height + centre up/down. For example, 100.000 +
                // 0.300 + (-0.050) = 100.250.
                result.met_design_z = TextFactory.formatDouble2String(design_h + feature_h + center_up_down, configs.notNumber);
                result.met_design_h = TextFactory.formatDouble2String(design_h, configs.notNumber);
                result.met_longitudinal_slope = TextFactory.slopeString(longitudinal_slope, configs.notNumber);
                result.met_tcs_middle_offset = TextFactory.formatDouble2String(middle_line_offset, configs.notNumber);
                result.met_tcs_center_up_down = TextFactory.formatDouble2String(center_up_down, configs.notNumber);
            }
        } else {
            result.reset = true;
        }
        return result;
    }

    /**
     * An empty height or distance counts as zero and is accepted. A lone sign or dot such as "-",
     * "+." or "." is marked illegal and returns false. Any other text is not checked here and is
     * parsed later with Double.parseDouble.
     */
    private boolean checkFeaturePoint(Parameter params, Result result) {
        if ("".equals(params.met_feature_point_h.trim())) {
            result.met_feature_point_h = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(params.met_feature_point_h.trim()) ||
                "-.".equals(params.met_feature_point_h.trim()) ||
                ".".equals(params.met_feature_point_h.trim()) ||
                "+.".equals(params.met_feature_point_h.trim()) ||
                "+".equals(params.met_feature_point_h.trim())) {
            result.met_feature_point_h = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // Only reached when the height was accepted, so a bad height hides a bad distance.
        if ("".equals(params.met_feature_point_d.trim())) {
            result.met_feature_point_d = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(params.met_feature_point_d.trim()) ||
                "-.".equals(params.met_feature_point_d.trim()) ||
                ".".equals(params.met_feature_point_d.trim()) ||
                "+.".equals(params.met_feature_point_d.trim()) ||
                "+".equals(params.met_feature_point_d.trim())) {
            result.met_feature_point_d = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }
        return true;
    }

    /**
     * Rejects an empty chainage, a lone sign or dot, and any chainage strictly inside a break
     * chain's (beforeK, afterK) range. For example, with a chain from 1200 to 1250, k = 1220 is
     * rejected but k = 1200 passes. This test uses the raw parsed value, not the continuous
     * chainage. Each failure also writes the message into result.met_k.
     */
    private String checkHorAndVerEnable(IRoad road, Parameter params, Result result) {
        if ("".equals(params.met_k.trim())) {
            result.met_k = new ParameterResultWithErrorColor(getString(R.string.k_can_not_be_empty));
            return getString(R.string.k_can_not_be_empty);
        }
        if ("-".equals(params.met_k.trim()) ||
                "-.".equals(params.met_k.trim()) ||
                ".".equals(params.met_k.trim()) ||
                "+.".equals(params.met_k.trim()) ||
                "+".equals(params.met_k.trim())
                ) {
            result.met_k = new ParameterResultWithErrorColor(getString(R.string.input_illegal));
            return getString(R.string.input_illegal);
        }
        double k = Double.parseDouble(params.met_k);
        for (int i = 0; i < road.getBreakChainList().size(); i++) {
            BreakChain breakChain = road.getBreakChainList().get(i);
            if (k > breakChain.getBeforeK() && k < breakChain.getAfterK()) {
                result.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_in_short_break_chain_illegal));
                return getString(R.string.k_is_in_short_break_chain_illegal);
            }
        }
        return "";
    }

    private String checkHorEnable(IRoadEditor editor, IRoad road, Parameter params, Result result) {
        if (!"".equals(checkHorAndVerEnable(road, params, result))) return "";
        // In JD mode the list needs at least two points and must start with a begin point. A
        // chainage before the begin point or after a trailing end point only gets an orange marker
        // and no returned message, so the calculation still goes ahead.
        if (road.isUseJD()) {
            if (road.getJdHorList().size() < 2) {
                return getString(R.string.jd_list_can_not_less_two_element);
            }
            if (!road.getJdHorList().get(0).isBeginPoint()) {
                return getString(R.string.jd_list_must_begin_with_begin_point);
            }
            // The isBeginPoint test always holds here, because the previous check already returned
            // otherwise.
            if (road.getJdHorList().get(0).isBeginPoint() &&
                    editor.displayK2ContinueK(params.met_k) < JDBeginPoint.dynamic_cast(road.getJdHorList().get(0)).getK()) {
                result.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_smaller_than_begin), android.R.color.holo_orange_light);
            } else if (road.getJdHorList().get(road.getJdHorList().size() - 1).isEndPoint() &&
                    editor.displayK2ContinueK(params.met_k) > JDEndPoint.dynamic_cast(road.getJdHorList().get(road.getJdHorList().size() - 1)).getK()) {
                result.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_bigger_than_end), android.R.color.holo_orange_light);
            } else {
                // A null text with the red colour marks a chainage that lies inside the
                // alignment's range.
                result.met_k = new ParameterResultWithErrorColor(null, android.R.color.holo_red_light);
            }
        } else {
            // Without JD points, the range runs from the first element's start chainage to the
            // last element's end chainage.
            if (road.getHorList().isEmpty()) {
                return getString(R.string.hor_list_can_not_be_empty);
            }
            if (editor.displayK2ContinueK(params.met_k) < road.getHorList().get(0).getStartPoint().getK()) {
                result.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_smaller_than_begin), android.R.color.holo_orange_light);
            } else if (editor.displayK2ContinueK(params.met_k) > road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK()) {
                result.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_bigger_than_end), android.R.color.holo_orange_light);
            } else {
                result.met_k = new ParameterResultWithErrorColor(null, android.R.color.holo_red_light);
            }
        }
        double k = Double.parseDouble(params.met_k);
        for (int i = 0; i < road.getBreakChainList().size(); i++) {
            BreakChain breakChain = road.getBreakChainList().get(i);
            if (k > breakChain.getBeforeK() && k < breakChain.getAfterK()) {
                result.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_in_short_break_chain_illegal));
                return getString(R.string.k_is_in_short_break_chain_illegal);
            }
        }
        return "";
    }

    /**
     * Needs a vertical list of at least two entries whose first is a begin point. Failures return
     * a message only and leave the Result untouched.
     */
    private String checkVerEnable(IRoad road, Parameter params, Result result) {
        if (!"".equals(checkHorAndVerEnable(road, params, result))) return "";

        if (road.getVerList().isEmpty()) {
            return getString(R.string.ver_list_can_not_empty);
        }
        if (road.getVerList().size() < 2) {
            return getString(R.string.ver_list_can_not_less_two_element);
        }
        if (!road.getVerList().get(0).isBeginPoint()) {
            return getString(R.string.ver_list_must_begin_with_begin_point);
        }
        return "";
    }

    /**
     * Fields stay null until filled. reset is set when validation fails or the point cannot be
     * computed, and in those cases no design values are written.
     */
    public static class Result {
        public IText met_design_x;
        public IText met_design_y;
        public IText met_design_z;
        public IText met_design_h;
        public ParameterResult met_feature_point_h;
        public ParameterResult met_feature_point_d;
        public IText met_longitudinal_slope;
        public IText met_tcs_middle_offset;
        public IText met_tcs_center_up_down;
        public ParameterResultWithErrorColor met_k;
        public boolean reset = false;
    }

    /**
     * notNumber is passed to every TextFactory formatting call that builds the Result's text
     * values.
     */
    public static class Configs {
        public final int notNumber;

        public Configs(int notNumber) {
            this.notNumber = notNumber;
        }
    }

    /**
     * Holds the raw input strings as typed. getSpinner2SelectPosition is passed unchanged to
     * calMiddleLineOffset.
     */
    public static class Parameter {
        public final String met_k;
        public final String met_feature_point_h;
        public final String met_feature_point_d;
        public final int getSpinner2SelectPosition;

        public Parameter(String met_k, String met_feature_point_h, String met_feature_point_d, int getSpinner2SelectPosition) {
            this.met_k = met_k;
            this.met_feature_point_h = met_feature_point_h;
            this.met_feature_point_d = met_feature_point_d;
            this.getSpinner2SelectPosition = getSpinner2SelectPosition;
        }
    }

}
