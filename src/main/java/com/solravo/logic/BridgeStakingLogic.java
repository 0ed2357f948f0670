/*
 * Computes bridge pier staking results for one pier layout on a road. calculate claims the busy
 * flag from BaseLogic, runs actualCalculate and releases the flag. actualCalculate first runs
 * checkHorEnable, which writes per-field feedback into the Result and returns an error message or
 * an empty string. It then places the design point with the road editor and the pier template and
 * fills the display fields and chart data. The pier centre and design height from the latest run
 * are kept in fields for the getters.
 */
package com.solravo.logic;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;

import app.drawing.MeasuredPointMarker;
import app.drawing.PierShapeBuilder;

import chart.ChartData;

import cn.fenralio.surveyor.controller.PierTemplateEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.base.PierLayout;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.logic.bean.EmptyAbleDoubleValue;
import com.solravo.logic.bean.ParameterResult;
import com.solravo.logic.bean.ParameterResultWithErrorColor;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import java.util.ArrayList;

public final class BridgeStakingLogic extends BaseLogic {

    public static final int OFFSET_TYPE_DEFAULT = 0; //选择默认
    public static final int OFFSET_TYPE_READ_TUNNEL = 1; //和隧道一样中线偏距值

    public BridgeStakingLogic(IProvider<Context> context) {
        super(context);
    }

    /**
     * Returns true when the trimmed text is only a sign, a dot, or a sign followed by a dot: text
     * that starts a number but cannot be parsed. For example "-." gives true and "-1" gives false;
     * s must not be null.
     */
    private boolean checkInputNotIegal(String s) {
        return "-".equals(s.trim())
                || "-.".equals(s.trim())
                || ".".equals(s.trim())
                || "+.".equals(s.trim())
                || "+".equals(s.trim());
    }

    /**
     * Receives the feedback for one input field; the lambdas in checkHorEnable store it into the
     * matching Result field.
     */
    public interface ResultCallback {
        void accept(ParameterResult result);
    }

    private String getInputNotIegalText() {
        return getString(R.string.input_illegal);
    }

    private void setEtNotIegalErrorText(String text, ResultCallback consumer) {
        consumer.accept(new ParameterResult(getInputNotIegalText()));
    }

    /**
     * Only blank text produces a callback, and it carries the zero string so the field reads as 0;
     * any other text leaves the consumer uncalled.
     */
    private void setEtDefaultValue0(String str, ResultCallback consumer) {
        if ("".equals(str.trim())) {
            consumer.accept(new ParameterResult(TextFactory.zeroString()));
        }
    }

    /**
     * A null return means "continue". Partial numbers report and return the illegal-input message.
     * Blank text reports zero and returns null. A parsable number returns null without any
     * callback, so its Result field stays null.
     */
    private String dealMeasureXOrYOrZ(String text, ResultCallback consumer) {
        if (BridgeStakingLogic.this.checkInputNotIegal(text)) {
            setEtNotIegalErrorText(text, consumer);
            return getInputNotIegalText();
        }

        setEtDefaultValue0(text, consumer);
        return null;
    }

    /**
     * Returns "" when every check passes, otherwise the message to show, and writes feedback into
     * out as it goes. A k outside the first and last point of the JD list or horizontal list only
     * sets an orange warning on out.met_k and does not stop the check. An in-range k sets a null
     * text with the red colour. A JD list needs at least two elements and must start with a begin
     * point; a horizontal list must not be empty.
     */
    private String checkHorEnable(IRoad road,
                                  IRoadEditor editor,
                                  Parameter in,
                                  Result out) {
        if (road.isUseJD()) {
            if (road.getJdHorList().size() < 2) {
                return getString(R.string.jd_list_can_not_less_two_element);
            }

            if (!road.getJdHorList().get(0).isBeginPoint()) {
                return getString(R.string.jd_list_must_begin_with_begin_point);
            }

            if (road.getJdHorList().get(0).isBeginPoint()
                    && (
                            editor.displayK2ContinueK(in.met_k) <
                                    JDBeginPoint.
                                    dynamic_cast(road.getJdHorList().get(0)).getK())) {
                out.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_smaller_than_begin),
                        android.R.color.holo_orange_light);
            } else if (road.getJdHorList().get(road.getJdHorList().size()-1).isEndPoint()
                    && (
                            editor.displayK2ContinueK(in.met_k) >
                                    JDEndPoint.
                                    dynamic_cast(road.getJdHorList().get(road.getJdHorList().size() - 1)).getK())) {
                out.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_bigger_than_end),
                        android.R.color.holo_orange_light);
            } else {
                out.met_k = new ParameterResultWithErrorColor(null, android.R.color.holo_red_light);
            }
        } else {
            if (road.getHorList().isEmpty()) {
                return getString(R.string.hor_list_can_not_be_empty);
            }

            if (editor.displayK2ContinueK(in.met_k) <
                    road.getHorList().get(0).getStartPoint().getK()) {
                out.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_smaller_than_begin),
                        android.R.color.holo_orange_light);
            } else if (editor.displayK2ContinueK(in.met_k) >
                    road.getHorList().get(road.getHorList().size()-1).getEndPoint().getK()) {
                out.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_bigger_than_end),
                        android.R.color.holo_orange_light);
            } else {
                out.met_k = new ParameterResultWithErrorColor(null, android.R.color.holo_red_light);
            }
        }

        // The break-chain test below parses the raw met_k text itself rather than the
        // displayK2ContinueK value used above.
        double k = Double.parseDouble(in.met_k);


        // A k strictly between a break chain's before and after values is rejected. For example,
        // with before 100 and after 120, k 110 fails, while k 100 or k 120 passes because both
        // comparisons are strict.
        for (int i = 0; i < road.getBreakChainList().size(); ++i) {
            BreakChain breakChain = road.getBreakChainList().get(i);
            if (k > breakChain.getBeforeK() && k < breakChain.getAfterK()) {
                out.met_k = new ParameterResultWithErrorColor(getString(R.string.k_is_in_short_break_chain_illegal), android.R.color.white);

                return getString(R.string.k_is_in_short_break_chain_illegal);
            }
        }

        // The typed middle-line offset is checked only for offset types other than the two
        // constants, since for those types actualCalculate takes the offset from the layout or
        // from the editor.
        if (in.mSelectedOffsetType != OFFSET_TYPE_DEFAULT && in.mSelectedOffsetType != OFFSET_TYPE_READ_TUNNEL) {

            String result = dealMeasureXOrYOrZ(in.met_middle_line_offset,
                    (s) -> {
                        out.met_middle_line_offset  = s;
                    }
            );

            if (result != null) {
                return result;
            }
        }

        // Blank angle text gets 90 as the displayed default and passes. Any value of 360 or more
        // is rejected: "360" fails and "359.9" passes.
        if ("".equals(in.met_included_angle.trim())) {
            out.met_included_angle = new ParameterResult(TextFactory.intString(90));
        } else if (Double.parseDouble(in.met_included_angle) >= 360) {
            out.met_included_angle = new ParameterResult(getString(R.string.included_angle_must_smaller_than_360));
            return getString(R.string.included_angle_must_smaller_than_360);
        }

        // The height text is checked for every offset type and every combination of measured
        // values.
        String result = dealMeasureXOrYOrZ(in.met_height,
                (s) -> {
                    out.met_height  = s;
                }
        );

        if (result != null) {
            return result;
        }

        // When X and Y are both blank, only a non-blank Z is checked, which allows a height-only
        // comparison. Otherwise X, Y and Z are checked in that order and the first failure is
        // returned.
        if ("".equals(in.met_measured_x.trim()) && "".equals(in.met_measured_y.trim())) {
            if (!"".equals(in.met_measured_z.trim())) {
                result = dealMeasureXOrYOrZ(in.met_measured_z,
                        (s) -> {
                            out.met_measured_z  = s;
                        }
                );

                if (result != null) {
                    return result;
                }
            }
        } else {
            result = dealMeasureXOrYOrZ(in.met_measured_x,
                    (s) -> {
                        out.met_measured_x  = s;
                    }
            );

            if (result != null) {
                return result;
            }

            result = dealMeasureXOrYOrZ(in.met_measured_y,
                    (s) -> {
                        out.met_measured_y  = s;
                    }
            );

            if (result != null) {
                return result;
            }

            result = dealMeasureXOrYOrZ(in.met_measured_z,
                    (s) -> {
                        out.met_measured_z  = s;
                    }
            );

            if (result != null) {
                return result;
            }
        }

        // The empty string is the success signal that actualCalculate compares against.
        return "";
    }

    /**
     * Written by actualCalculate and read through the getters; a later run that stops earlier
     * leaves the values from the previous run in place.
     */
    private String desighHeight;

    private String pierLayoutCenterX;
    private String pierLayoutCenterY;

    private Result actualCalculate(IRoadEditor editor,
                                   Configs configs,
                                   Parameter in) {
        Result result = new Result();
        result.mDatas.clear();

        // On failure the message is shown as a toast and reset is set; the Result still carries
        // the field feedback that checkHorEnable wrote.
        String validate = this.checkHorEnable(editor.getRoad(), editor, in, result);
        if (!"".equals(validate)) {
            ToastUtils.showShort(validate);
            result.reset = true;

            return result;
        }

        // With the read-tunnel type the editor supplies the middle-line offset at the layout's k;
        // otherwise the layout's own D offset is used.
        double offset = in.mSelectedOffsetType == OFFSET_TYPE_READ_TUNNEL ? editor.calMiddleLineOffset(in.currentPierLayout.getK()) : in.currentPierLayout.getDOffset();

        // The offset actually used is written back to the middle-line offset field for display.
        result.met_middle_line_offset = new ParameterResult(TextFactory.formatDouble2String(offset));

        // The measured strings come from ParameterResult.metreString over the raw input and the
        // feedback checkHorEnable stored; a blank result is treated below as not measured.
        String str_measured_x = ParameterResult.metreString(in.met_measured_x, result.met_measured_x).trim();
        String str_measured_y = ParameterResult.metreString(in.met_measured_y, result.met_measured_y).trim();
        String str_measured_h = ParameterResult.metreString(in.met_measured_z, result.met_measured_z).trim();

        PointElement element;

        // The offset-first calc method and the read-tunnel type both place the point at a fixed
        // π/2 radian angle; other layouts convert their DMS angle to radians.
        if (in.currentPierLayout.getCalcMethod() == PierLayout.CALC_METHOD_OFFSET_FIRST || in.mSelectedOffsetType == OFFSET_TYPE_READ_TUNNEL) {
            element = editor.K2XY(in.currentPierLayout.getK(),
                    offset,
                    Math.PI / 2);
        } else {
            element = editor.K2XY(in.currentPierLayout.getK(),
                    offset,
                    Util.dmsDoubleToRadian(in.currentPierLayout.getAngleDms()));
        }

        // An invalid point stops the run with reset set, a toast and no chart data.
        if (ValidateUtil.inValidate(element)) {
            result.reset = true;
            ToastUtils.showShort(R.string.calculate_failed);

            return result;
        }

        // The centre is formatted with precision argument 3 and kept for getPierLayoutCenterX and
        // getPierLayoutCenterY.
        pierLayoutCenterX = Util.formatDouble2String(element.getX(), 3);
        pierLayoutCenterY = Util.formatDouble2String(element.getY(), 3);

        // One template editor both draws the pier shape and computes the selected pier point, so
        // both use the same template.
        PierTemplateEditor templateEditor = new PierTemplateEditor(in.currentPierLayout.getPierTemplate());

        // The shape colour follows the theme: white on a dark theme, black otherwise.
        ChartData chartData = PierShapeBuilder.buildPierLayout(templateEditor,
                configs.isThemeDark ? Color.WHITE : Color.BLACK,
                in.mSpinnerPierPoint,
                offset,
                in.currentPierLayout.getAngleDms(),
                configs.isThemeDark);

        result.mDatas.add(chartData);

        // The design point is the pier point chosen by mSpinnerPierPoint, placed from the computed
        // point using the layout's angle; if it is invalid, the run stops with reset set but keeps
        // the shape chart.
        BasePoint basePoint = templateEditor.calcPierPoint(element, in.mSpinnerPierPoint,
                in.currentPierLayout.getAngleDms());

        if (ValidateUtil.inValidate(basePoint)) {
            result.reset = true;

            return result;
        }

        //设计X、Y
        result.met_design_x = TextFactory.formatDouble2String(basePoint.getX(), configs.notNumber);;
        result.met_design_y = TextFactory.formatDouble2String(basePoint.getY(), configs.notNumber);;

        // The design height comes from the layout, not from the met_height input, which is only
        // validated.
        desighHeight = Util.formatDouble2String(in.currentPierLayout.getHeight(), configs.notNumber);

        //切线角
        result.met_tangent_angle =
                TextFactory.radianToDmsString(element.getDirAngle(),
                        configs.angleNotNumber);
        //纵坡
        result.met_longitudinal_slope =
                TextFactory.slopeString(editor.calLongitudinalSlope(in.currentPierLayout.getK()),
                        configs.notNumber);

        // Only when deviceIsBradeLio is set are the direction and distance from the configured
        // coordinate to the design point computed. The angle difference is added before
        // formatting, so a direction of 1.0 rad with a difference of 0.2 rad is formatted from 1.2
        // rad. Otherwise both fields are empty.
        if (configs.deviceIsBradeLio) {
            double fangweijao =
                    PointUtils.getDirectionRadians(PointUtils.toBasePoint(configs.bradeLioCoordinate),
                            basePoint);

            double distance = PointUtils.getDistance2D(PointUtils.toBasePoint(configs.bradeLioCoordinate),
                    basePoint);

            result.met_station_angle =
                    new EmptyAbleDoubleValue(TextFactory.radianToDmsString(fangweijao +
                            configs.bradeLioAngleDifference,
                            configs.angleNotNumber));

            result.met_distance =
                    new EmptyAbleDoubleValue(TextFactory.formatDouble2String(distance,
                            configs.notNumber));

        } else {
            result.met_station_angle =
                    new EmptyAbleDoubleValue("");

            result.met_distance =
                    new EmptyAbleDoubleValue("");
        }

        //显示设计高程值坐标增量
        if ("".equals(str_measured_x) && "".equals(str_measured_y)) {
            // Height-only case: the difference is measured minus design height. For example, 12.30
            // measured against 12.00 gives 0.30, labelled with the down/up strings. The other
            // movement fields get the nan text.
            if (!"".equals(str_measured_h)) {
                double measuredH = Double.parseDouble(str_measured_h);
                double cha = measuredH - in.currentPierLayout.getHeight();

                result.met_move_fore_back = TextFactory.nanWithString("");
                result.met_move_left_right = TextFactory.nanWithString("");
                result.met_move_up_down = TextFactory.formatDouble2StringWithUnit(getString(R.string.down),
                        getString(R.string.up),
                        cha);

                result.met_move_k = TextFactory.nanWithString("");
                result.met_move_d = TextFactory.nanWithString("");
            } else {
                // Nothing measured: every movement field gets the nan text.
                result.met_move_fore_back = TextFactory.nanWithString("");
                result.met_move_left_right = TextFactory.nanWithString("");
                result.met_move_up_down = TextFactory.nanWithString("");

                result.met_move_k = TextFactory.nanWithString("");
                result.met_move_d = TextFactory.nanWithString("");

            }

        } else {
            // Here X, Y and Z are parsed together because at least one of X or Y was filled.
            double measuredX = Double.parseDouble(str_measured_x);
            double measuredY = Double.parseDouble(str_measured_y);
            double measuredH = Double.parseDouble(str_measured_h);

            BasePoint delta;
            // The fore/back and left/right shift comes from Util.moveDistance relative to the
            // configured coordinate. Without that device, the default BasePoint is unused and both
            // fields show the nan text.
            if (configs.deviceIsBradeLio) {
                delta = Util.moveDistance(PointUtils.toBasePoint(configs.bradeLioCoordinate),
                        basePoint,
                        new BasePoint(measuredX,
                                measuredY));
            } else {
                delta = new BasePoint();
            }

            if (configs.deviceIsBradeLio) {
                result.met_move_fore_back = TextFactory.formatDouble2StringWithUnit(getString(R.string.move_fore),
                        getString(R.string.move_back),
                        delta.getX());
                result.met_move_left_right = TextFactory.formatDouble2StringWithUnit(getString(R.string.move_right),
                        getString(R.string.move_left),
                        delta.getY());
            } else {
                result.met_move_fore_back = TextFactory.nanWithString("");

                result.met_move_left_right = TextFactory.nanWithString("");
            }

            // The vertical difference is computed as in the height-only case.
            result.met_move_up_down = TextFactory.formatDouble2StringWithUnit(getString(R.string.down),
                                                    getString(R.string.up),
                                                            measuredH - in.currentPierLayout.getHeight());


            // Both the measured point and the design point are projected with XY2K. If either
            // projection is invalid, a toast is shown and the result returns without move_k,
            // move_d or the marker, and with updateLineChart still false.
            KDPointResult kdPointResult = editor.XY2K(measuredX, measuredY, "90");

            KDPointResult basePointResult = editor.XY2K(basePoint.getX(), basePoint.getY(), "90");

            if (!kdPointResult.validate()
                    || !basePointResult.validate()) {
                ToastUtils.showShort(R.string.xy2k_fail);
                return result;
            } else {
                KDPoint kdPoint = kdPointResult.kdPoint();
                KDPoint basePoint2 = basePointResult.kdPoint();

                // The marker is placed relative to the pier centre. For example, a measured D of
                // 5.2 with offset 5.0 and a measured K of 100.3 with layout K 100.0 put it at
                // (0.2, 0.3).
                ChartData pointChartData = MeasuredPointMarker.create(kdPoint.getD() - offset,
                        kdPoint.getK() - in.currentPierLayout.getK(),
                        getString(R.string.measured_point),
                        getResources().getColor(R.color.nliveo_green_colorPrimary));

                result.mDatas.add(pointChartData);

                // The K and D shifts are the measured projection minus the design point's
                // projection. For example, K 100.30 against 100.25 gives 0.05.
                result.met_move_k = TextFactory.formatDouble2StringWithUnit(getString(R.string.move_k_smaller),
                        getString(R.string.move_k_bigger),
                        kdPoint.getK() - basePoint2.getK());
                result.met_move_d = TextFactory.formatDouble2StringWithUnit(getString(R.string.move_d_left),
                        getString(R.string.move_d_right),
                        kdPoint.getD() - basePoint2.getD());
            }
        }

        // Only a run that reaches this point asks for the chart to be redrawn.
        result.updateLineChart = true;

        return result;
    }

    /**
     * Returns null while another calculation holds the busy flag, so callers must handle null;
     * otherwise returns the result and releases the flag.
     */
    public Result calculate(IRoadEditor editor,
                            Configs configs,
                            Parameter parameter) {
        if (enterLogic()) {
            Result result = actualCalculate(editor, configs, parameter);

            quitLogic();

            return result;
        }

        return null;
    }


    /**
     * Formatting and device settings. The total-station fields are read only when
     * deviceIsBradeLio is true.
     */
    public static class Configs {
        /**
         * isVerAccurate is stored but not read in this class. notNumber is passed to the distance,
         * coordinate and slope formatters, and angleNotNumber to the DMS angle formatters.
         */
        public final boolean isVerAccurate;
        public final int notNumber;
        public final int angleNotNumber;

        public final boolean isThemeDark;

        /**
         * When false, the coordinate and angle difference are never read, and the station angle,
         * distance and horizontal shift fields stay empty or nan.
         */
        public final boolean deviceIsBradeLio;
        public final Coordinate bradeLioCoordinate;
        public final double bradeLioAngleDifference;

        public Configs(boolean isVerAccurate,
                                int notNumber,
                                int angleNotNumber,
                                boolean isThemeDark,
                                boolean deviceIsBradeLio,
                                Coordinate bradeLioCoordinate,
                                double bradeLioAngleDifference) {
            this.isVerAccurate = isVerAccurate;
            this.notNumber = notNumber;
            this.angleNotNumber = angleNotNumber;
            this.isThemeDark = isThemeDark;
            this.deviceIsBradeLio = deviceIsBradeLio;
            this.bradeLioCoordinate = bradeLioCoordinate;
            this.bradeLioAngleDifference = bradeLioAngleDifference;
        }
    }

    /**
     * Holds the display outputs and the per-input feedback from one run. Fields that a run does
     * not reach stay null. reset marks a run that stopped early, and updateLineChart marks a run
     * that reached the end.
     */
    public static class Result {
        public IText met_design_x;//设计X
        public IText met_design_y;//设计Y
        public EmptyAbleDoubleValue met_station_angle;//站转角
        public EmptyAbleDoubleValue met_distance;//距离
        public IText met_tangent_angle;//切线角
        public IText met_longitudinal_slope;//纵坡

        public ParameterResult met_middle_line_offset;//中线偏距

        public IText met_move_fore_back;//前后
        public IText met_move_left_right;//左右
        public IText met_move_up_down;//上下

        public IText met_move_k;

        public IText met_move_d;

        public ParameterResultWithErrorColor met_k;
        public ParameterResult met_measured_x;
        public ParameterResult met_measured_y;
        public ParameterResult met_measured_z;
        public ParameterResult met_included_angle;
        public ParameterResult met_height;

        /**
         * Holds the pier shape first and, when the projections succeed, the measured-point marker
         * second.
         */
        public ArrayList<ChartData> mDatas = new ArrayList<>();
        public boolean updateLineChart;
        public boolean reset;
    }

    /**
     * Holds the raw input text plus the pier layout and the selected pier point. The last two are
     * private and read only by the enclosing class.
     */
    public static class Parameter {
        public final String met_measured_x;
        public final String met_measured_y;
        public final String met_measured_z;
        public final String met_k;
        public final String met_included_angle;
        public final String met_height;

        /**
         * Compared against OFFSET_TYPE_DEFAULT and OFFSET_TYPE_READ_TUNNEL; any other value makes
         * the typed middle-line offset subject to validation.
         */
        public final int mSelectedOffsetType;
        public final String met_middle_line_offset;

        private final PierLayout currentPierLayout;

        private final int mSpinnerPierPoint;

        public Parameter(String met_measured_x,
                         String met_measured_y,
                         String met_measured_z,
                         String met_k,
                         String met_included_angle,
                         String met_height,
                         int mSelectedOffsetType,
                         String met_middle_line_offset,
                         PierLayout currentPierLayout,
                         int mSpinnerPierPoint) {
            this.met_measured_x = met_measured_x;
            this.met_measured_y = met_measured_y;
            this.met_measured_z = met_measured_z;
            this.met_k = met_k;
            this.met_included_angle = met_included_angle;
            this.met_height = met_height;
            this.mSelectedOffsetType = mSelectedOffsetType;
            this.met_middle_line_offset = met_middle_line_offset;
            this.currentPierLayout = currentPierLayout;
            this.mSpinnerPierPoint = mSpinnerPierPoint;
        }
    }

    /**
     * Each getter returns the value from the most recent run that reached its assignment, or null
     * before any such run.
     */
    public String getDesighHeight() {
        return desighHeight;
    }

    public String getPierLayoutCenterX() {
        return pierLayoutCenterX;
    }

    public String getPierLayoutCenterY() {
        return pierLayoutCenterY;
    }
}
