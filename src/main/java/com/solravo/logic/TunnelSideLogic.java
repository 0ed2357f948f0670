/*
 * Computes a tunnel side stake-out: it validates text inputs for a start station, a measured X/Y/Z
 * point, a start height and two side values, then locates the measured point against the current
 * road and against a temporary straight, level road built across it at the start station.
 * calculate wraps actualCalculate between enterLogic and quitLogic. actualCalculate calls
 * checkCalEnable first, which writes error or default texts into the Result, and only goes on when
 * it returns true. The side-line and result graphics are kept in mDatas and mViewportData, which
 * chartData and viewportData expose and which each run that passes validation replaces.
 */
package com.solravo.logic;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;

import app.drawing.SideDrawingBuilder;

import chart.ChartData;

import cn.fenralio.surveyor.AppConfig;
import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.controller.ScsEditor;
import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsCalResult;

import com.solravo.logic.bean.ParameterResult;
import com.solravo.logic.bean.ParameterResultWithErrorColor;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.IdUtils;

import java.util.ArrayList;

public class TunnelSideLogic extends BaseLogic {
    /**
     * Straight, level helper road rebuilt on every calculation through the start station; the
     * measured point's offset from it feeds the side calculation.
     */
    private Road mTempRoad;
    /**
     * The result graphic of the latest calculation, exposed through viewportData.
     */
    private ChartData mViewportData;
    /**
     * Side definition built from the user's side values; rebuilt on every calculation and
     * consulted again for the over/under-break label.
     */
    private SCS mScs;
    /**
     * Side flag for the drawing and the side calculation, true when the spinner index is 1.
     */
    private boolean mIsLeft;
    /**
     * The same list object is cleared and refilled on each calculation and also handed out inside
     * ChartDataResult, so a Result kept from an earlier run sees the newer charts.
     */
    private final ArrayList<ChartData> mDatas = new ArrayList<>();

    /**
     * Raw text of the input fields, passed in unparsed; checkCalEnable decides which values are
     * empty, illegal or usable.
     */
    public static class Parameter {
        public final String met_begin_k;
        public final String met_measured_x;
        public final String met_measured_y;
        public final String met_measured_z;
        public final String met_begin_height;
        public final String met_side_n;
        public final String met_side_height;
        public final int mSpinnerInOut;

        public Parameter(String met_begin_k, String met_measured_x, String met_measured_y,
                         String met_measured_z, String met_begin_height, String met_side_n,
                         String met_side_height, int spinnerInOut) {
            this.met_begin_k = met_begin_k;
            this.met_measured_x = met_measured_x;
            this.met_measured_y = met_measured_y;
            this.met_measured_z = met_measured_z;
            this.met_begin_height = met_begin_height;
            this.met_side_n = met_side_n;
            this.met_side_height = met_side_height;
            this.mSpinnerInOut = spinnerInOut;
        }
    }

    /**
     * Display options: notNumber is passed to formatDouble2String for the offset text,
     * isVerAccurate to the temporary road's vertical check, and isThemeDark picks the drawing
     * colour.
     */
    public static class Configs {
        public final int notNumber;
        public final boolean isVerAccurate;
        public final boolean isThemeDark;

        public Configs(int notNumber, boolean isVerAccurate, boolean isThemeDark) {
            this.notNumber = notNumber;
            this.isVerAccurate = isVerAccurate;
            this.isThemeDark = isThemeDark;
        }
    }

    /**
     * Output texts for the screen; any field can stay null when validation stops before it is
     * filled.
     */
    public static class Result {
        public IText met_k;
        public ParameterResultWithErrorColor met_begin_k;

        public IText met_d;
        public IText met_move_up_down;
        public IText met_move_left_right;
        public IText met_backbreak;                 // 超欠挖

        public ParameterResult met_measured_x;
        public ParameterResult met_measured_y;
        public ParameterResult met_measured_z;
        public ParameterResult met_begin_height;
        public ParameterResult met_side_n;
        public ParameterResult met_side_height;

        public ChartDataResult chartDataResult;

        /**
         * Set when validation or the XY-to-K conversion fails, telling the caller that the outputs
         * are incomplete.
         */
        public boolean reset = false;
    }

    public TunnelSideLogic(IProvider<Context> mContextProvider) {
        super(mContextProvider);
    }

    /**
     * Returns null without calculating when enterLogic refuses entry; otherwise returns the Result
     * of actualCalculate.
     */
    public Result calculate(IRoadEditor mRoadEditor, Configs configs, Parameter parameter) {
        if (!enterLogic()) {
            return null;
        }
        Result r = actualCalculate(mRoadEditor, configs, parameter);
        quitLogic();
        return r;
    }

    public static class ChartDataResult {
        public final ArrayList<ChartData> mDatas;
        public final boolean mIsZoomed;

        public ChartDataResult(ArrayList<ChartData> datas, boolean isZoomed) {
            this.mDatas = datas;
            this.mIsZoomed = isZoomed;
        }
    }

    public ArrayList<ChartData> chartData() { return mDatas; }

    public ChartData viewportData() { return mViewportData; }

    private Result actualCalculate(IRoadEditor mRoadEditor, Configs configs, Parameter parameter) {
        Result r = new Result();
        // checkCalEnable may already have put defaults or error texts into r, which the parsing
        // below reads through metreString.
        boolean checkResult = checkCalEnable(mRoadEditor, mRoadEditor.getRoad(), parameter, r);
        if (!checkResult) {
            r.reset = true;
            return r;
        }

        double measuredXVal = Double.parseDouble(ParameterResult.metreString(parameter.met_measured_x, r.met_measured_x));
        double measuredYVal = Double.parseDouble(ParameterResult.metreString(parameter.met_measured_y, r.met_measured_y));
        double measuredZVal = Double.parseDouble(ParameterResult.metreString(parameter.met_measured_z, r.met_measured_z)); // 标高
        // The start station is converted from its display form to a continuous K before it is used
        // on either road.
        double startingX = mRoadEditor.displayK2ContinueK(ParameterResult.metreString(parameter.met_begin_k, r.met_begin_k));
        double startHeight = Double.parseDouble(ParameterResult.metreString(parameter.met_begin_height, r.met_begin_height)); // 起始值标高

        // Point reached from the road at startingX with an offset of 1000.0 at angle π/2; its
        // position and direction anchor the temporary road.
        PointElement roadPoint = mRoadEditor.K2XY(startingX, 1000.0, Math.PI / 2);
        // The temporary line runs from K −1000 to 1000 through that point, with its direction
        // turned by π/2 + π from the road direction there, so it lies across the road.
        mTempRoad = new Road(Road.ROAD_TYPE_XY, "noName", IdUtils.getUUID(), "K", 0, 0.0);
        mTempRoad.getHorList().addLineElement(-1000.0, 1000.0,
                roadPoint.getX(), roadPoint.getY(),
                roadPoint.getDirAngle() + Math.PI / 2 + Math.PI);
        // Both vertical points share startHeight, so the temporary road is level at the start
        // height over its whole length.
        mTempRoad.getVerList().addBeginPoint(-1000.0, startHeight);
        mTempRoad.getVerList().addEndPoint(1000.0, startHeight);

        // The editor's horizontal and vertical checks run here, before XY2K is called on it below.
        RoadEditor tempRoadEditor = new RoadEditor(mTempRoad);
        tempRoadEditor.check_Cal4JD();
        tempRoadEditor.check_Cal_V(configs.isVerAccurate);

        // Cleared only once validation has passed, so a failed validation leaves the previous
        // charts in place.
        mDatas.clear();

        // 1. calculate data
        KDPointResult calculate = mRoadEditor.XY2K(measuredXVal, measuredYVal, "90");
        // The same measured X/Y is converted on both roads: the real road gives the displayed K
        // and offset, the temporary road gives the offset used for the side calculation.
        KDPointResult tempCalculate = tempRoadEditor.XY2K(measuredXVal, measuredYVal, "90");

        // If either conversion fails, a toast is shown and r keeps only what validation filled.
        if (!calculate.validate() || !tempCalculate.validate()) {
            r.reset = true;
            ToastUtils.showShort(R.string.xy2k_fail);
            return r;
        }

        KDPoint kdPoint = calculate.kdPoint();
        r.met_k = TextFactory.continueK2KString(kdPoint.getK(), true, mRoadEditor);
        r.met_d = TextFactory.formatDouble2String(kdPoint.getD(), configs.notNumber);

        // Spinner index 1 selects the left side; any other index selects the right.
        mIsLeft = parameter.mSpinnerInOut == 1;

        {
            double indexN = Double.parseDouble(ParameterResult.metreString(parameter.met_side_n, r.met_side_n));
            double sideHeight = Double.parseDouble(ParameterResult.metreString(parameter.met_side_height, r.met_side_height));

            mScs = new SCS("noName", false);
            // One side-line element carrying the entered side height and n value; when the fields
            // are empty, checkCalEnable supplies 50 and 1 as the defaults.
            mScs.getSideLineElements().add("noName", 0.0, 0.0, sideHeight, indexN, false);

            // Black lines on a light theme, white on a dark one.
            int color = Color.BLACK;
            if (configs.isThemeDark) {
                color = Color.WHITE;
            }
            ScsEditor scsEditor = new ScsEditor(mScs);
            ChartData sideLinesData = SideDrawingBuilder.buildSideLines(scsEditor, color, startingX, startHeight, mIsLeft, AppConfig.instance.isHasSideHillsopleLabel());
            mDatas.add(sideLinesData);

            // Measured height relative to the start height, for example 105.2 − 100.0 = 5.2.
            double currentRoadHeight = measuredZVal - startHeight;

            // The side result uses the offset from the temporary road rather than from the real
            // road.
            ScsCalResult calResult = scsEditor.calResult(currentRoadHeight, tempCalculate.kdPoint().getD(), mIsLeft);

            ChartData resultData = SideDrawingBuilder.buildSideResultGraphic(startHeight, startingX, calResult, null, true, color);
            mDatas.add(resultData);

            // The viewport follows the result graphic, not the side lines.
            mViewportData = resultData;

            // Each shift is formatted with a pair of arrow symbols chosen by the sign of the
            // value, or shown as out of bounds when the result marks it invalid.
            if (calResult.isRightLeftMoveValid()) {
                r.met_move_left_right = TextFactory.formatDouble2StringWithUnit("⇨", "⇦", calResult.getRightLeftMove());
            } else {
                r.met_move_left_right = TextFactory.nanWithString(getString(R.string.break_bounds));
            }

            if (calResult.isUpDownMoveValid()) {
                r.met_move_up_down = TextFactory.formatDouble2StringWithUnit("⇧", "⇩", calResult.getUpDownMove());
            } else {
                r.met_move_up_down = TextFactory.nanWithString(getString(R.string.break_bounds));
            }

            // The over/under-break label depends on the sign of the vertical shift, and isFill
            // swaps the meaning: a positive shift reads under-break for fill and over-break
            // otherwise, and a shift of exactly 0 takes the else branch in both cases.
            if (calResult.isBackBreakValid()) {
                if (mScs != null && calResult.isUpDownMoveValid()) { // 超欠挖
                    if (mScs.isFill()) {
                        if (calResult.getUpDownMove() > 0) {
                            r.met_backbreak = TextFactory.formatDouble2StringWithUnit(getString(R.string.under_break), calResult.getBackBreak());
                        } else {
                            r.met_backbreak = TextFactory.formatDouble2StringWithUnit(getString(R.string.over_break), calResult.getBackBreak());
                        }
                    } else {
                        if (calResult.getUpDownMove() > 0) {
                            r.met_backbreak = TextFactory.formatDouble2StringWithUnit(getString(R.string.over_break), calResult.getBackBreak());
                        } else {
                            r.met_backbreak = TextFactory.formatDouble2StringWithUnit(getString(R.string.under_break), calResult.getBackBreak());
                        }
                    }
                } else {
                    // When the vertical shift is invalid but the break value is valid, the number
                    // is shown without an over/under label.
                    r.met_backbreak = TextFactory.formatDouble2StringWithUnit(calResult.getBackBreak());
                }
            } else {
                r.met_backbreak = TextFactory.nanWithString(getString(R.string.break_bounds));
            }

            // Wraps the shared mDatas list itself, not a copy, with zoom off.
            r.chartDataResult = new ChartDataResult(mDatas, false);
        }

        return r;
    }

    /**
     * Returns false at the first blocking error and stores its message in r; an out-of-range start
     * station only stores an orange warning and still lets the calculation go on.
     */
    private boolean checkCalEnable(IRoadEditor mRoadEditor, IRoad curRoad, Parameter parameter, Result r) {
        // check begin k
        if (curRoad.isUseJD()) {
            if (curRoad.getJdHorList().size() < 2) {
                ToastUtils.showShort(getString(R.string.jd_list_can_not_less_two_element));
                return false;
            }

            // An empty station or a bare "-", "-." or "." cannot be converted, so these are
            // rejected before displayK2ContinueK is called.
            if ("".equals(parameter.met_begin_k.trim())) {
                r.met_begin_k = new ParameterResultWithErrorColor(getString(R.string.k_can_not_be_empty));
                return false;
            }

            if (("-".equals(parameter.met_begin_k.trim())) || ("-.".equals(parameter.met_begin_k.trim())) || (".".equals(parameter.met_begin_k.trim()))) {
                r.met_begin_k = new ParameterResultWithErrorColor(getString(R.string.input_illegal));
                return false;
            }

            // In JD mode the bounds are checked only when the first element is a begin point and
            // the last is an end point, using their K values.
            if (curRoad.getJdHorList().get(0).isBeginPoint() && mRoadEditor.displayK2ContinueK(parameter.met_begin_k) < JDBeginPoint.dynamic_cast(curRoad.getJdHorList().get(0)).getK()) {
                r.met_begin_k = new ParameterResultWithErrorColor(getString(R.string.k_is_smaller_than_begin), android.R.color.holo_orange_light);
            } else {
                // Within range the result carries no message and a red colour; above the last end
                // K it carries an orange warning.
                r.met_begin_k = curRoad.getJdHorList().get(curRoad.getJdHorList().size() - 1).isEndPoint() && mRoadEditor.displayK2ContinueK(parameter.met_begin_k) > JDEndPoint.dynamic_cast(curRoad.getJdHorList().get(curRoad.getJdHorList().size() - 1)).getK() ? new ParameterResultWithErrorColor(getString(R.string.k_is_bigger_than_end), android.R.color.holo_orange_light) : new ParameterResultWithErrorColor(null, android.R.color.holo_red_light);
            }
        } else {
            if (curRoad.getHorList().isEmpty()) {
                ToastUtils.showShort(getString(R.string.hor_list_can_not_be_empty));
                return false;
            }

            if ("".equals(parameter.met_begin_k.trim())) {
                r.met_begin_k = new ParameterResultWithErrorColor(getString(R.string.k_can_not_be_empty));
                return false;
            }

            if ("-".equals(parameter.met_begin_k.trim()) || "-.".equals(parameter.met_begin_k.trim()) || ".".equals(parameter.met_begin_k.trim())) {
                r.met_begin_k = new ParameterResultWithErrorColor(getString(R.string.input_illegal));
                return false;
            }

            if (mRoadEditor.displayK2ContinueK(parameter.met_begin_k) < curRoad.getHorList().get(0).getStartPoint().getK()) {
                r.met_begin_k = new ParameterResultWithErrorColor(getString(R.string.k_is_smaller_than_begin), android.R.color.holo_orange_light);
            } else {
                r.met_begin_k = mRoadEditor.displayK2ContinueK(parameter.met_begin_k) > curRoad.getHorList().get(curRoad.getHorList().size() - 1).getEndPoint().getK() ? new ParameterResultWithErrorColor(getString(R.string.k_is_bigger_than_end), android.R.color.holo_orange_light) : new ParameterResultWithErrorColor(null, android.R.color.holo_red_light);
            }
        }

        // The raw station text, not the converted continuous K, is compared with each break chain;
        // a value strictly between beforeK and afterK, for example 1230 with 1200 and 1250, is
        // rejected.
        double inputBeginX = Double.parseDouble(parameter.met_begin_k);
        for (int i = 0; i < curRoad.getBreakChainList().size(); i++) {
            BreakChain breakChain = curRoad.getBreakChainList().get(i);
            if (inputBeginX > breakChain.getBeforeK() && inputBeginX < breakChain.getAfterK()) {
                r.met_begin_k = new ParameterResultWithErrorColor(getString(R.string.k_is_in_short_break_chain_illegal));
                return false;
            }
        }

        // Only when all three measured fields are empty is it an error; a single empty field falls
        // back to zero below.
        if ("".equals(parameter.met_measured_x.trim()) && "".equals(parameter.met_measured_y.trim()) && "".equals(parameter.met_measured_z.trim())) {
            r.met_measured_x = new ParameterResult(getString(R.string.input_can_not_empty));
            r.met_measured_y = new ParameterResult(getString(R.string.input_can_not_empty));
            r.met_measured_z = new ParameterResult(getString(R.string.input_can_not_empty));
            return false;
        }

        // check measured x
        if ("".equals(parameter.met_measured_x.trim())) {
            // An empty X becomes a zero default that actualCalculate then parses.
            r.met_measured_x = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(parameter.met_measured_x.trim()) || "-.".equals(parameter.met_measured_x.trim()) || ".".equals(parameter.met_measured_x.trim()) || "+.".equals(parameter.met_measured_x.trim()) || "+".equals(parameter.met_measured_x.trim())) {
            r.met_measured_x = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // check measured y
        if ("".equals(parameter.met_measured_y.trim())) {
            r.met_measured_y = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(parameter.met_measured_y.trim()) || "-.".equals(parameter.met_measured_y.trim()) || ".".equals(parameter.met_measured_y.trim()) || "+.".equals(parameter.met_measured_y.trim()) || "+".equals(parameter.met_measured_y.trim())) {
            r.met_measured_y = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // check measured height
        if ("".equals(parameter.met_measured_z.trim())) {
            r.met_measured_z = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(parameter.met_measured_z.trim()) || "-.".equals(parameter.met_measured_z.trim()) || ".".equals(parameter.met_measured_z.trim()) || "+.".equals(parameter.met_measured_z.trim()) || "+".equals(parameter.met_measured_z.trim())) {
            r.met_measured_z = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // check height
        if ("".equals(parameter.met_begin_height.trim())) {
            // An empty start height defaults to zero, which makes the temporary road and the side
            // lines sit at height 0.
            r.met_begin_height = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(parameter.met_begin_height.trim()) || "-.".equals(parameter.met_begin_height.trim()) || ".".equals(parameter.met_begin_height.trim()) || "+.".equals(parameter.met_begin_height.trim()) || "+".equals(parameter.met_begin_height.trim())) {
            r.met_begin_height = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        if ("".equals(parameter.met_side_n.trim())) {
            // An empty side n defaults to 1.
            r.met_side_n = new ParameterResult(TextFactory.intString(1));
        } else if ("-".equals(parameter.met_side_n.trim()) || "-.".equals(parameter.met_side_n.trim()) || ".".equals(parameter.met_side_n.trim()) || "+.".equals(parameter.met_side_n.trim()) || "+".equals(parameter.met_side_n.trim())) {
            r.met_side_n = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        if ("".equals(parameter.met_side_height.trim())) {
            // An empty side height defaults to 50.
            r.met_side_height = new ParameterResult(TextFactory.intString(50));
        } else if ("-".equals(parameter.met_side_height.trim()) || "-.".equals(parameter.met_side_height.trim()) || ".".equals(parameter.met_side_height.trim()) || "+.".equals(parameter.met_side_height.trim()) || "+".equals(parameter.met_side_height.trim())) {
            r.met_side_height = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // Every field is now either a usable number or has a default stored in r.
        return true;
    }
}
