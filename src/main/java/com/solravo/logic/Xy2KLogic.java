/*
 * Converts a surveyed point's X/Y/Z into road-relative values: station, offset, design and
 * plate-bottom heights, the plate the point lies on, fill/cut height, distance to a plate side,
 * and chart series for a cross-section view. calculate wraps the work in enterLogic/quitLogic and
 * hands it to actualCalculate. actualCalculate first runs checkCalEnable, which writes per-field
 * messages into the Result and stops early when input is rejected. Otherwise it parses the
 * strings, locates the point with XY2K, projects the offset through the included angle, and takes
 * heights from the main plate or from plates in general depending on the config. Parameters and
 * Configs are fixed inputs, and Result is a mutable holder filled step by step.
 */
package com.solravo.logic;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

import com.solravo.event.UpDownViewEvent;
import com.solravo.logic.bean.MiddleStakingOffset;
import com.solravo.logic.bean.ParameterResult;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.move.FillCut;
import com.solravo.road.move.Move2PlateSide;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import app.ui.strings.RtkStringIds;

import app.drawing.MeasuredPointMarker;

import chart.ChartData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.drawing.RoadPlateLines;

/**
 * XY2K，2K2XY
 *
 */
public final class Xy2KLogic extends BaseLogic {

    public Xy2KLogic(IProvider<Context> contextProvider) {
        super(contextProvider);
    }

    // ======================================================================================
    // 计算器
    // ======================================================================================

    private static boolean isInValidate(@NonNull String string,
                                        @NonNull Runnable actionWhenEmpty,
                                        @NonNull Runnable actionWhenIllegal) {
        // Returns true only for a bare sign or decimal point with no digits, after running the
        // illegal action. An empty string runs the empty action but still returns false, so
        // callers carry on with whatever default that action stored. Any other text, including
        // non-numeric text, passes here untested.
        if ("".equals(string)) {
            actionWhenEmpty.run();
        } else if ("-".equals(string) || "-.".equals(string)
                || ".".equals(string) || "+.".equals(string)
                || "+".equals(string)) {
            // For example "-." or "+" lands here, so the caller stores an illegal-input message
            // and stops.
            actionWhenIllegal.run();
            return true;
        }
        return false;
    }

    private boolean checkCalEnable(@NonNull IRoad road, boolean showToast,
                                   @NonNull Parameters parameters, @NonNull Result result) {
        // Road checks happen only when toasts are wanted. The two vertical-list checks only show a
        // message and do not make the method return false.
        if (showToast) {
            if (road.isUseJD()) {
                if (road.getJdHorList().size() < 2) {
                    ToastUtils.showShort(R.string.jd_list_can_not_less_two_element);
                    return false;
                }

                if (!road.getJdHorList().get(0).isBeginPoint()) {
                    ToastUtils.showShort(R.string.jd_list_must_begin_with_begin_point);
                    return false;
                }
            } else {
                if (road.getHorList().isEmpty()) {
                    ToastUtils.showShort(R.string.hor_list_can_not_be_empty);
                    return false;
                }
            }

            if (road.getVerList().isEmpty()) {
                ToastUtils.showShort(R.string.ver_list_can_not_empty);
            } else if (road.getVerList().size() < 2) {
                ToastUtils.showShort(R.string.ver_list_can_not_less_two_element);
            }
        }
        String x = parameters.x;
        String y = parameters.y;
        String z = parameters.z;

        // Only the case where all three coordinates are empty is rejected outright. If just some
        // are empty, the checks below store a zero result for those and continue.
        if ("".equals(x) && "".equals(y) && "".equals(z)) {
            final String m_input_can_not_be_empty = getString(R.string.input_can_not_empty);
            result.x = new ParameterResult(m_input_can_not_be_empty);
            result.y = new ParameterResult(m_input_can_not_be_empty);
            result.z = new ParameterResult(m_input_can_not_be_empty);
            return false;
        }

        // Coordinates are checked in order x, y, z, and the first bare-sign value stops
        // validation, so later fields keep no result.
        if (isInValidate(x, () -> result.x = new ParameterResult(TextFactory.zeroString()), () -> result.x = new ParameterResult(getString(R.string.input_illegal)))) {
            return false;
        }

        if (isInValidate(y, () -> result.y = new ParameterResult(TextFactory.zeroString()), () -> result.y = new ParameterResult(getString(R.string.input_illegal)))) {
            return false;
        }

        if (isInValidate(z, () -> result.z = new ParameterResult(TextFactory.zeroString()), () -> result.z = new ParameterResult(getString(R.string.input_illegal)))) {
            return false;
        }

        // An empty included angle gets a result of 90. A non-empty one is parsed as a plain double
        // and rejected above 180, so "200" yields the too-large message while "180" passes.
        String include_angle = parameters.includeAngle;
        if ("".equals(include_angle)) {
            result.includeAngle = new
                    ParameterResult(TextFactory.intString(90));
        } else if (isInValidate(include_angle, () -> { }, () -> result.includeAngle = new ParameterResult(getString(R.string.input_illegal)))) {
            return false;
        } else {
            if (Double.parseDouble(include_angle) > 180) {
                result.includeAngle = new
                        ParameterResult(getString(R.string.included_angle_must_smaller_than_180));
                return false;
            }
        }
        if (isInValidate(parameters.thickness, () -> result.thickness = new ParameterResult(TextFactory.zeroString()), () -> result.thickness = new ParameterResult(getString(R.string.input_illegal)))) {
            return false;
        }

        MiddleStakingOffset middle_staking_offset = parameters.middleStakingOffset;
        // The custom offset is validated only in manual mode; otherwise its text is ignored here.
        if (middle_staking_offset.isManual) {
            String m_custom_offset = middle_staking_offset.customOffset;
            if (isInValidate(m_custom_offset, () -> result.plateSideD = new ParameterResult(TextFactory.zeroString()), () -> result.plateSideD = new ParameterResult(getString(R.string.input_illegal)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param configs    配置信息
     * @param parameters 可修改的参数
     * @return 计算结果
     */
    public Result calculate(
            @NonNull IRoadEditor roadEditor,
            @NonNull Configs configs,
            @NonNull Parameters parameters) {
        // When enterLogic refuses entry the method returns null, so callers must handle null even
        // though actualCalculate itself never returns null.
        if (enterLogic()) {
            Result xy2kResult = actualCalculate(roadEditor, configs, parameters);
            quitLogic();
            return xy2kResult;
        }
        return null;
    }

    @NonNull
    public Result actualCalculate(
            @NonNull IRoadEditor roadEditor,
            @NonNull Configs configs,
            @NonNull Parameters parameters) {
        IRoad road = roadEditor.getRoad();
        boolean showToast = configs.showToast;
        boolean RTK = configs.isRtk;
        int notNumber = configs.notNumber;
        int angleNotNumber = configs.angleNotNumber;
        boolean isCalByMainPlate = configs.isCalByMainPlate;
        boolean themeDark = configs.isThemeDark;
        int onePointColor = configs.onePointColor;

        Result output = new Result();

        //检查计算时的初始条件
        if (!checkCalEnable(road, showToast, parameters, output)) {
            return output;
        }

        // Each raw input is resolved together with its result slot, which checkCalEnable may have
        // filled with a default for an empty field, before parsing. Double.parseDouble throws on
        // text that is not a number.
        String x = ParameterResult.metreString(parameters.x, output.x);
        String y = ParameterResult.metreString(parameters.y, output.y);
        String z = ParameterResult.metreString(parameters.z, output.z);
        String thickness = ParameterResult.metreString(parameters.thickness, output.thickness);
        String include_angle = ParameterResult.metreString(parameters.includeAngle, output.includeAngle);

        //测点坐标
        double m_x = Double.parseDouble(x);
        double m_y = Double.parseDouble(y);
        double m_z = Double.parseDouble(z);

        //板厚
        double m_thickness = Double.parseDouble(thickness);

        // XY2K receives the included angle as its string form. When its result does not validate,
        // output goes back holding only the validation fields.
        KDPointResult kdResult = roadEditor.XY2K(m_x, m_y, include_angle);
        //如果XY2K失败，则直接退出
        if (!kdResult.validate()) {
            ToastUtils.showShort(RtkStringIds.getXy2kFail());
            return output;
        }
        KDPoint kdPoint = kdResult.kdPoint();

        //桩号
        output.k = TextFactory.continueK2KString(kdPoint.getK(), true, roadEditor);
        //中距
        output.d = TextFactory.formatDouble2String(kdPoint.getD(), notNumber);
        double real_time_height = roadEditor.calVerDesignH(kdPoint.getK());
        //桩号处设计高程
        output.designH = TextFactory.formatDouble2String(real_time_height, notNumber);

        // The measured point is projected through the included angle: K_M moves along the station
        // by D·cos, D_M keeps D·sin. With K=100, D=10 and 90 degrees, K_M=100 and D_M=10; with 60
        // degrees, K_M=105 and D_M≈8.66.
        double K_result = kdPoint.getK();
        double D_result = kdPoint.getD();
        double K_M = K_result + D_result * Math.cos(Util.dmsStringToRadian(include_angle));
        double D_M = kdPoint.getD() * Math.sin(Util.dmsStringToRadian(include_angle));

        //量测点处的板底高程
        double bottomH = isCalByMainPlate && m_thickness != 0.0 ?
                roadEditor.calMainPlateHeight(K_M, D_M, m_thickness) :
                roadEditor.calHeight(K_M, D_M, m_thickness);

        {
            // Uses the same condition as the bottomH choice just above, so plate information and
            // height always come from the same model.
            if (isCalByMainPlate && m_thickness != 0) {
                // 如果选择了主板/如有板厚，取主板
                Plate mainPlate = roadEditor.getMainPlate(K_M, D_M);

                // widen is the sum of calWiden at K_M over every plate on the point's side. A
                // point exactly on the centerline keeps 0.
                double widen = 0;
                if (D_M < 0) {
                    for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                        widen += road.getLeftPlateList().get(i).calWiden(K_M);
                    }
                } else if (D_M > 0) {
                    for (int i = 0; i < road.getRightPlateList().size(); i++) {
                        widen += road.getRightPlateList().get(i).calWiden(K_M);
                    }
                }

                if (mainPlate != null) {
                    String plateName = getString(RtkStringIds.getMainPlate());
                    IText slope = TextFactory.slopeString(mainPlate.calSuper(K_M), notNumber);
                    IText plate_side_widen = TextFactory.formatDouble2String(widen, notNumber);
                    output.belongPlate = new Result.BelongPlate(false, plateName, slope, plate_side_widen);
                } else {
                    //在中心线上
                    if (D_M == 0) {
                        String plateName = getString(RtkStringIds.getMiddleD());
                        IText slope = TextFactory.zeroString();
                        IText plate_side_widen = TextFactory.zeroString();
                        output.belongPlate = new Result.BelongPlate(false, plateName, slope, plate_side_widen);
                    } else {
                        // Off the main plate, the height is sampled again 0.001 further outward,
                        // and the difference divided by 0.001 gives the slope. For example,
                        // bottomH 10.000 and side 9.998 give -2 passed to slopeString.
                        final double D_M_out_side_one_cm = D_M > 0 ? D_M + 0.001 : D_M - 0.001;
                        //不在主板上
                        double side_bottomH = roadEditor.calMainPlateHeight(K_M, D_M_out_side_one_cm, m_thickness);

                        String plateName = getString(RtkStringIds.getOutOfPlate());
                        IText slope = TextFactory.slopeString((side_bottomH - bottomH) / 0.001, notNumber);
                        // The shown width is how far the point lies beyond all widening. For
                        // example, D_M -12 with widen 10 gives 2.
                        IText plateSideWiden = TextFactory.formatDouble2String(getString(RtkStringIds.getOutOfPlate()), Math.abs(D_M) - widen, notNumber);

                        output.belongPlate = new Result.BelongPlate(false, plateName, slope, plateSideWiden);
                    }
                }

            } else {
                // General path: any plate at (K_M, D_M) supplies its own name, superelevation
                // slope and widening at K_M.
                Plate plate = roadEditor.getPlate(K_M, D_M);
                if (plate != null) {
                    String v = plate.getName();
                    IText slopeString = TextFactory.slopeString(plate.calSuper(K_M), notNumber);
                    IText widenString = TextFactory.formatDouble2String(plate.calWiden(K_M), notNumber);
                    output.belongPlate = new Result.BelongPlate(false, v, slopeString, widenString);
                } else {
                    // The sign chooses between centerline (0) and off-plate on either side (1 or
                    // -1), so exactly one case runs.
                    int sign = D_M > 0 ? 1 : D_M == 0 ? 0 : -1;
                    switch (sign) {
                        case 0:
                            //在中心线上
                            String plateName = getString(RtkStringIds.getMiddleD());
                            IText slope = TextFactory.zeroString();
                            IText plate_side_widen = TextFactory.zeroString();
                            output.belongPlate = new Result.BelongPlate(false, plateName, slope, plate_side_widen);
                            break;

                        case 1:
                        case -1:
                            double D_M_out_side_one_cm = sign > 0 ? D_M + 0.001 : D_M - 0.001;
                            //不在主板上
                            double side_bottomH = roadEditor.calHeight(K_M, D_M_out_side_one_cm, m_thickness);
                            {
                                //求超出的几何板宽度
                                double widen = 0;
                                if (D_M < 0) {
                                    for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                                        widen += road.getLeftPlateList().get(i).calWiden(K_M);
                                    }
                                } else if (sign > 0) {
                                    for (int i = 0; i < road.getRightPlateList().size(); i++) {
                                        widen += road.getRightPlateList().get(i).calWiden(K_M);
                                    }
                                }
                                String plate_name = getString(RtkStringIds.getOutOfPlate());
                                IText slope_string = TextFactory.slopeString((side_bottomH - bottomH) / 0.001, notNumber);
                                IText width_string = TextFactory.formatDouble2String(getString(RtkStringIds.getOutOfPlate()), Math.abs(D_M) - widen, notNumber);

                                // Only this off-plate case marks the result as out of plate; the
                                // main-plate off-plate case passes false.
                                output.belongPlate = new Result.BelongPlate(true, plate_name, slope_string, width_string);
                            }
                            break;
                    }
                }
            }
        }

        //边板距
        double d = parameters.middleStakingOffset.getD(road, K_M);
        // The side distance d comes from the staking-offset setting evaluated at the projected
        // station K_M.
        IText d_string = TextFactory.formatDouble2String(d);
        output.plateSideD = new ParameterResult(d_string);

        // A product of zero or more means same side (or one value zero): dist_minus = |D_M|−|d|,
        // inside when non-negative. For example, D_M 8 and d 10 give -2, outside. For opposite
        // sides the signed D_M−d is shown as inside: D_M -3 and d 5 give -8.
        if (d * D_M >= 0) {
            double dist_minus = Math.abs(D_M) - Math.abs(d);
            Move2PlateSide side = dist_minus >= 0 ? Move2PlateSide.inside : Move2PlateSide.outside;
            IText dist_string = TextFactory.formatDouble2StringWithUnit(getString(RtkStringIds.getMoveDInside()), getString(RtkStringIds.getMoveDOutside()), dist_minus);
            output.dist2PlateSide = new Result.Dist2PlateSide(side, dist_string);
        } else {
            //对侧
            Move2PlateSide side = Move2PlateSide.inside;
            IText dist_string = TextFactory.formatDouble2String(getString(RtkStringIds.getMoveDInside()), D_M - d, notNumber, true);
            output.dist2PlateSide = new Result.Dist2PlateSide(side, dist_string);
        }


        // Longitudinal slope is read at K_M, not at the raw XY2K station.
        double fact_Z = roadEditor.calLongitudinalSlope(K_M);

        //点线距处的设计高程
        output.bottomH = TextFactory.formatDouble2String(bottomH, notNumber);
        //填挖高度
        double _fill_cut_height = m_z - bottomH;
        // A positive difference means the point is above design, and zero also counts as cut. For
        // example, m_z 12.3 and bottomH 12.0 give 0.3 labelled down.
        FillCut fill_cut = (_fill_cut_height >= 0 ? FillCut.cut : FillCut.fill);
        IText fill_cut_height_string = TextFactory.formatDouble2StringWithUnit(getString(RtkStringIds.getDown()), getString(RtkStringIds.getUp()), _fill_cut_height);

        output.fillCut = new Result.FillCutValue(fill_cut, fill_cut_height_string);

        // In RTK mode the raw height difference is also posted on the default EventBus for the
        // up/down display.
        if (RTK) {
            //计算升降、提示
            EventBus.getDefault().post(new UpDownViewEvent(_fill_cut_height));
        }
        //纵坡
        output.longitudinalSlope = TextFactory.slopeString(fact_Z, notNumber);
        //K_M处，按边板距d求算坐标
        PointElement k2XY = roadEditor.K2XY(K_M, d, Math.PI / 2);

        //更新切线角
        IText tangentAngle;
        // K2XY is evaluated at K_M with offset d at a right angle. When valid, its Z is
        // overwritten with bottomH and it is stored; otherwise output.k2XY stays null and the
        // tangent angle shows zero.
        if (ValidateUtil.validate(k2XY)) {
            k2XY.setZ(bottomH);
            output.k2XY = k2XY;
            tangentAngle = TextFactory.radianToDmsString(k2XY.getDirAngle(), angleNotNumber);
        } else {
            tangentAngle = TextFactory.zeroString();
        }
        output.tangentAngle = tangentAngle;

        // Both markers share the horizontal position D_M and differ only in height: measured Z
        // against computed bottomH.
        ChartData measuredPointLineData = MeasuredPointMarker.create(
                D_M, m_z, getString(RtkStringIds.getMeasuredPoint()), onePointColor);
        ChartData designPointLineData = MeasuredPointMarker.create(
                D_M, bottomH, getString(RtkStringIds.getDesignPoint()), onePointColor);

        List<ChartData> chartDataList = new ArrayList<>();

        int plate_color = themeDark ? Color.WHITE : Color.BLACK;

        // Chart order is the optional thickness line first, then plate lines, then the design and
        // measured markers. With zero thickness only the plate lines and markers are added.
        if (isCalByMainPlate && m_thickness != 0) {
            // 如果选择了主板/如有板厚，取主板
            ChartData mainPlateLineData = RoadPlateLines.buildMainPlateLines(roadEditor, plate_color,
                    K_M, m_thickness);
            chartDataList.add(mainPlateLineData);

        } else if (m_thickness != 0) {
            // 如果板厚不为0，取板底高
            ChartData plateBottomLineData = RoadPlateLines.buildOffsetPlateLines(roadEditor, plate_color,
                    K_M, m_thickness);
            chartDataList.add(plateBottomLineData);
        }
        ChartData mainPlateLineData = RoadPlateLines.buildPlateLines(roadEditor, K_M, plate_color);

        chartDataList.add(mainPlateLineData);

        chartDataList.add(designPointLineData);
        chartDataList.add(measuredPointLineData);

        // Every successful run returns a new list, so callers can replace their chart data
        // wholesale.
        output.lineChartData = chartDataList;
        return output;
    }

    /**
     * Raw text inputs as typed. Every string must be non-null because validation compares and
     * parses them directly, and middleStakingOffset must be non-null because its mode and distance
     * are always read.
     */
    public static class Parameters {
        public static final int PLATE_INDEX_MANUAL = 0;
        public static final int PLATE_INDEX_MIDDLE = 1;

        public final String x;
        public final String y;
        public final String z;
        public final String thickness;
        public final String includeAngle;
        public final MiddleStakingOffset middleStakingOffset;

        public Parameters(
                String x,
                String y,
                String z,
                String thickness,
                String includeAngle,
                MiddleStakingOffset middleStakingOffset) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.thickness = thickness;
            this.includeAngle = includeAngle;
            this.middleStakingOffset = middleStakingOffset;
        }
    }

    /**
     * notNumber is passed to the distance, height and slope formatting calls, and angleNotNumber
     * only to the tangent angle. onePointColor colours both point markers.
     */
    public static class Configs {
        public final boolean showToast;
        public final boolean isRtk;
        public final int notNumber;
        public final int angleNotNumber;
        public final boolean isCalByMainPlate;
        public final boolean isThemeDark;
        public final int onePointColor;

        public Configs(
                boolean showToast, boolean isRtk, int notNumber, int angleNotNumber, boolean isCalByMainPlate, boolean isThemeDark, int onePointColor) {
            this.showToast = showToast;
            this.isRtk = isRtk;
            this.notNumber = notNumber;
            this.angleNotNumber = angleNotNumber;
            this.isCalByMainPlate = isCalByMainPlate;
            this.isThemeDark = isThemeDark;
            this.onePointColor = onePointColor;
        }
    }

    /**
     * Filled field by field during a run. After an early return only the validation slots (x, y,
     * z, thickness, includeAngle, plateSideD) may be set, and the display fields stay null.
     */
    public static class Result {
        public boolean success;

        public ParameterResult x, y, z, thickness, includeAngle;

        public IText k;
        public IText d;
        public IText bottomH;
        public IText designH;
        public PointElement k2XY;
        public IText tangentAngle;
        public IText longitudinalSlope;

        public FillCutValue fillCut;
        public ParameterResult plateSideD;
        public Dist2PlateSide dist2PlateSide;

        public List<ChartData> lineChartData;

        public BelongPlate belongPlate;

        /**
         * fillCut holds the direction chosen from the sign of measured minus bottom height, and
         * value holds the same number as display text.
         */
        public static class FillCutValue {
            public final FillCut fillCut;
            public final IText value;

            public FillCutValue(FillCut fillCut, IText value) {
                this.fillCut = fillCut;
                this.value = value;
            }
        }

        /**
         * The direction is inside or outside from the same-side comparison, or inside for opposite
         * sides.
         */
        public static class Dist2PlateSide {
            public final Move2PlateSide move2PlateSide;
            public final IText value;

            public Dist2PlateSide(Move2PlateSide move2PlateSide, IText value) {
                this.move2PlateSide = move2PlateSide;
                this.value = value;
            }
        }

        /**
         * Describes the plate the projected point falls on, or the centerline or off-plate case,
         * with slope and widening or overshoot text.
         */
        public static class BelongPlate {
            public final boolean outOfPlate;
            public final String plateName;
            public final IText plateSlope;
            public final IText plateWiden;

            public BelongPlate(boolean outOfPlate,
                               String plateName,
                               IText plateSlope,
                               IText plateWiden) {
                this.outOfPlate = outOfPlate;
                this.plateName = plateName;
                this.plateSlope = plateSlope;
                this.plateWiden = plateWiden;
            }
        }
    }
}
