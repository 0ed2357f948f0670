/*
 * Models a conical slope around a structure and works out how far a measured point lies from it.
 * From a chainage and offset for the cone top, a measured point, the top and reference elevations,
 * two slope ratios and the angle between the longitudinal and cross sections, it fits an ellipse
 * to the cone base. It then reduces that ellipse to one slope ratio along the measured direction
 * and reports horizontal, vertical and break moves. calculate wraps actualCalculate in the
 * BaseLogic enterLogic/quitLogic guard, and actualCalculate first runs checkCalEnable, which fills
 * Result fields with error texts or defaults. The chart data from the last run are kept for
 * chartData and viewportData, and mScs and mIsBridgeBegin also hold state between runs.
 */
package com.solravo.logic;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.AppConfig;
import cn.fenralio.surveyor.controller.ScsEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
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
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import app.drawing.SideDrawingBuilder;
import chart.ChartData;

import java.util.ArrayList;

public class ConicalSlopeLogic extends BaseLogic {

    /**
     * Chart series from the last run that got past the cone top check, cleared there and then
     * filled with the side lines and the result graphic. chartData hands out this same list
     * object, and ChartDataResult stores it too, so a later run changes what earlier callers hold.
     */
    private ArrayList<ChartData> mDatas = new ArrayList<>();
    /**
     * Set to the result graphic of the last complete run; it keeps the value from a previous run
     * when a run returns early.
     */
    private ChartData mViewportData;

    public ConicalSlopeLogic(IProvider<Context> provider) {
        super(provider);
    }


    /**
     * Display options: notNumber is passed to TextFactory when the cone top coordinates are
     * formatted, and isThemeDark picks white over black for the drawn lines.
     */
    public static class Configs {
        public final int notNumber;
        public final boolean isThemeDark;


        public Configs(int notNumber, boolean isThemeDark) {
            this.notNumber = notNumber;
            this.isThemeDark = isThemeDark;
        }
    }

    /**
     * Output of one run. Input fields hold a validation message, a default chosen in
     * checkCalEnable, or null. Computed fields stay null when the run stops early.
     */
    public static class Result {
        public ParameterResultWithErrorColor met_top_k;
        public ParameterResult met_measured_x, met_measured_y, met_measured_z, met_top_d;
        public ParameterResult met_top_height, met_similar_height,
                met_long_included_angle/*纵断面与横断面的夹角*/,
                met_transverse_n/*横断面坡率*/, met_vertical_n/*纵断面坡率*/;
        public IText met_cone_top_x, met_cone_top_y;
        public ChartDataResult chartDataResult;
        public IText met_move_bottom_side_in_out, met_move_bottom_side_up_down;
        public IText met_move_in_out, met_move_up_down, met_backbreak;

        /**
         * Set true when validation fails, when the measured point cannot be projected, or when the
         * slope ratios give no ellipse; a cone top that fails to resolve returns without setting
         * it.
         */
        public boolean reset = false;
    }

    /**
     * Raw text of each input as entered. mSpinnerPosition 0 selects the mode stored in
     * mIsBridgeBegin, and any other value selects the opposite mode.
     */
    public static class Parameter {
        public final String met_top_k,
                met_measured_x, met_measured_y, met_measured_z,
                met_top_d, met_top_height, met_similar_height,
                met_long_included_angle, met_transverse_n, met_vertical_n;

        public final int mSpinnerPosition;

        public Parameter(String met_top_k,
                         String met_measured_x, String met_measured_y, String met_measured_z,
                         String met_top_d, String met_top_height, String met_similar_height,
                         String met_long_included_angle, String met_transverse_n,
                         String met_vertical_n, int spinnerPosition) {
            this.met_top_k = met_top_k;
            this.met_measured_x = met_measured_x;
            this.met_measured_y = met_measured_y;
            this.met_measured_z = met_measured_z;
            this.met_top_d = met_top_d;
            this.met_top_height = met_top_height;
            this.met_similar_height = met_similar_height;
            this.met_long_included_angle = met_long_included_angle;
            this.met_transverse_n = met_transverse_n;
            this.met_vertical_n = met_vertical_n;
            this.mSpinnerPosition = spinnerPosition;
        }
    }

    /**
     * Side slope model rebuilt in each run that passes the ellipse check, holding one element with
     * the reference elevation and the derived slope ratio.
     */
    private SCS mScs;

    /**
     * Returns null without calculating when enterLogic refuses entry; otherwise quitLogic is
     * called after actualCalculate returns.
     */
    public Result calculate(IRoadEditor editor, Configs configs, Parameter parameter) {
        if (!enterLogic()) {
            return null;
        }
        final Result result = actualCalculate(editor, configs, parameter);
        quitLogic();
        return result;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ChartData> chartData() {
        return mDatas;
    }

    public ChartData viewportData() {
        return mViewportData;
    }

    /**
     * Runs in a fixed order: validate, locate the cone top, check the measured point, solve the
     * base ellipse, reduce it to one slope ratio, build the side model, then compute and format
     * the moves. Each early return leaves the Result only partly filled.
     */
    private Result actualCalculate(IRoadEditor editor, Configs configs, Parameter parameter) {
        // 输入结果
        final Result result = new Result();

        final IRoad road = editor.getRoad();

        // 判断是否可以计算
        if (checkCalEnable(editor, road, parameter, result)) {
            // Resolves the cone top from the displayed chainage, converted to a continuous one,
            // and the offset taken at a right angle (π/2). If this fails, a toast asks the user to
            // check the horizontal parameters.
            final PointElement topPoint = editor.K2XY(
                    editor.displayK2ContinueK(ParameterResult.metreString(parameter.met_top_k, result.met_top_k)),
                    Double.parseDouble(ParameterResult.metreString(parameter.met_top_d, result.met_top_d)),
                    Math.PI / 2
            );

            // 判断中桩点位
            if (!ValidateUtil.validate(topPoint)) {
                ToastUtils.showShort(R.string.please_check_hor_para);
                return result;
            }

            result.met_cone_top_x = TextFactory.formatDouble2String(topPoint.getX(), configs.notNumber);
            result.met_cone_top_y = TextFactory.formatDouble2String(topPoint.getY(), configs.notNumber);

            // 输入的实测坐标
            mDatas.clear();
            // The chart list is cleared just above, and only once the cone top has resolved, so a
            // failure before this point keeps the previous charts. Empty coordinates got a zero
            // default in checkCalEnable.
            double measured_x = Double.parseDouble(ParameterResult.metreString(parameter.met_measured_x, result.met_measured_x)),
                    measured_y = Double.parseDouble(ParameterResult.metreString(parameter.met_measured_y, result.met_measured_y)),
                    measured_z = Double.parseDouble(ParameterResult.metreString(parameter.met_measured_z, result.met_measured_z));

            // 判断实测点坐标
            if (!editor.XY2K(measured_x, measured_y, "90").validate()) {
                // A measured point that cannot be projected onto the alignment stops the run.
                result.reset = true;
                ToastUtils.showShort(R.string.xy2k_fail);
                return result;
            }

            mIsBridgeBegin = parameter.mSpinnerPosition == 0;

            // 顶部高程
            final double topHeight = Double.parseDouble(ParameterResult.metreString(parameter.met_top_height, result.met_top_height));
            // 相似处高程
            final double altitude = Double.parseDouble(ParameterResult.metreString(parameter.met_similar_height, result.met_similar_height));
            // 横断面路拱坡坡率n, 边坡角
            final double transverse = Double.parseDouble(ParameterResult.metreString(parameter.met_transverse_n, result.met_transverse_n));
            // 纵断面路拱坡坡率n, 边坡角
            final double vertical = Double.parseDouble(ParameterResult.metreString(parameter.met_vertical_n, result.met_vertical_n));
            // 纵断面与横断面的夹角
            double longIncludedAngle = Math.PI / 2 - Util.dmsStringToRadian(ParameterResult.metreString(parameter.met_long_included_angle, result.met_long_included_angle));
            // 避开45°整倍数
            if (Math.abs(longIncludedAngle) % (Math.PI / 4) < 1e-6) {
                // Moves the angle off a multiple of 45°. At those angles the sine and cosine
                // weights of each direction are equal, so the two ellipse equations below become
                // proportional and have no unique solution. An included angle of 90° gives 0 here,
                // which becomes 1e-6.
                longIncludedAngle += 1e-6;
            }

            // Vertical drop from the cone top to the measured point; the slope ratios scale it
            // into horizontal foot offsets Ya and Yb.
            final double H = Math.abs(topHeight - measured_z);  // 顶部高程与实测高程之差

            // 纵横两方向的坡脚偏距
            double Ya = Math.abs(vertical * H), Yb = Math.abs(transverse * H),
                    longRad = longIncludedAngle,
                    shortRad = longRad + Math.PI / 2;
            // The cross-section direction is the longitudinal one turned by 90°, so sinB equals
            // cosA and cosB equals minus sinA.
            double sinA = Math.sin(longRad), cosA = Math.cos(longRad),
                    sinB = Math.sin(shortRad), cosB = Math.cos(shortRad);

            final double sinYa2 = Math.pow(sinA * Ya, 2), cosYa2 = Math.pow(cosA * Ya, 2),
                    sinYb2 = Math.pow(sinB * Yb, 2), cosYb2 = Math.pow(cosB * Yb, 2);

            // 由两个方向的坡脚点求椭圆两半轴的平方
            final double crossB = sinYb2 * cosYa2, crossA = sinYa2 * cosYb2;
            // wa and wb solve the linear pair sinYa2/wa + cosYa2/wb = 1 and sinYb2/wa + cosYb2/wb
            // = 1, so both foot points lie on the ellipse. With equal ratios the base is a circle:
            // ratios of 1.5 and H = 2 give Ya = Yb = 3, so wa = wb = 9 at any angle.
            double wa = (crossB - crossA) / (cosYa2 - cosYb2),
                    wb = (crossA - crossB) / (sinYa2 - sinYb2);
            // Rejects a base that is not an ellipse, meaning a non-positive axis or a NaN. A NaN
            // arises when the denominators vanish, for example when H is zero and both offsets are
            // zero. The toast suggests raising or lowering the angle slightly.
            if (!(wa > 0) || !(wb > 0)) { // 锥底不满足A. B两方向
                ToastUtils.showShort("参数不符合椭圆规律,可尝试将角度增加或较少一点");
                result.reset = true;
                return result;
            }

            // 实测点与顶部中桩点极坐标法计算n, p
            final double mAB = PointUtils.getDirectionRadians(topPoint, new BasePoint(measured_x, measured_y));
            final double mAP = Util.getIncludedAngle(topPoint.getDirAngle(), mAB, true);
            final double mD = PointUtils.getDistance2D(topPoint, new BasePoint(measured_x, measured_y));
            // Adding the adjusted included angle turns the polar angle into the ellipse frame, so
            // px pairs with the sine weights (wa) and py with the cosine weights (wb); px² + py²
            // equals mD².
            final double remey = mAP + longIncludedAngle;
            final double px = Math.sin(remey) * mD;   // 实测点距横轴偏移量 mAP 为与顶部(x1,y1)连线与参数纵轴的夹角
            final double py = Math.cos(remey) * mD;   // 实测点距纵轴偏移量

            // 按实测点方向换算两半轴
            final double px2 = Math.pow(px, 2), py2 = Math.pow(py, 2);
            // When one component is zero, the measured direction lies on an axis and the radius
            // there is the other axis alone; this also avoids dividing by py² = 0 in ratio.
            if (py == 0) {
                wb = 0;
            } else if (px == 0) {
                wa = 0;
            } else {
                // Scales the point along its direction until it meets the ellipse. newWb and the
                // new wa are the squared components of that boundary point, so wa + wb is the
                // squared base radius toward the measured point. With wa = wb = 9 and px = py,
                // ratio is 1 and both become 4.5, a radius of 3.
                final double ratio = px2 / py2;
                final double newWb = 1 / (1 / wb + ratio / wa);
                wa = 1 / (1 / (wb * ratio) + 1 / wa);
                wb = newWb;
            }

            // 换算后的坡率
            final double leg_1 = Math.sqrt(wa + wb) / H;

            // leg_1 is that radius divided by H, the cone's slope ratio toward the measured point;
            // the circle example gives 3 / 2 = 1.5, which is the input ratio back. The side model
            // gets a single element at the reference elevation with this ratio.
            mScs = new SCS("noName", true);
            mScs.getSideLineElements().add("noName", 0, 0, altitude, leg_1, true);
            final int themeColor = configs.isThemeDark ? Color.WHITE : Color.BLACK;
            final ScsEditor mScsEditor = new ScsEditor(mScs);

            // Side lines are drawn with the top height as reference and the mode flag inverted.
            ChartData sideChartData = SideDrawingBuilder.buildSideLines(mScsEditor, themeColor, 0, topHeight, !mIsBridgeBegin, AppConfig.instance.isHasSideHillsopleLabel());
            mDatas.add(sideChartData);

            // 中桩距离轴偏
            final double mh = measured_z - topHeight;
            // mh is the signed height of the measured point above the top. mv is its plane
            // distance, which is signed by the mode before use.
            final double mv = Math.sqrt(px2 + py2);

            final double mbv = mIsBridgeBegin ? mv : (mv * -1);
            // The top result comes from the measured position alone.
            final ScsCalResult topResult = mScsEditor.calResult(mh, mbv, !mIsBridgeBegin);  // 正算导入锥体方程得出中桩的左右偏和上下偏

            // 坡脚距离轴偏
            final double contour = altitude * -1;   // 等高
            // The foot result also gets the reference elevation negated and a run of altitude ×
            // leg_1, positive in one mode and negative in the other.
            final double side = mIsBridgeBegin ? (altitude * leg_1) : (leg_1 * contour);   // 桥梁和涵洞坡脚不同的坡比
            final ScsCalResult footResult = mScsEditor.calResult(mh, mbv, contour, side);

            final ChartData sideResultChartData = SideDrawingBuilder.buildSideResultGraphic(
                    topHeight, 0.0,
                    topResult, footResult,
                    true, themeColor);
            mDatas.add(sideResultChartData);
            mViewportData = sideResultChartData;

            // 横移, 上下移
            result.met_move_bottom_side_in_out = TextFactory
                    .formatDouble2StringWithUnit(mIsBridgeBegin ? "向外" : "向内", mIsBridgeBegin ? "向内" : "向外",
                            footResult.getRightLeftMove());
            result.met_move_bottom_side_up_down = TextFactory
                    .formatDouble2StringWithUnit("⇧", "⇩",
                            footResult.getUpDownMove());
            // The in/out labels swap with the mode, so the same signed move reads outward in one
            // mode and inward in the other. Moves the editor flags as invalid show the
            // break-bounds text instead of a number.
            if (topResult.isRightLeftMoveValid()) {
                result.met_move_in_out = TextFactory
                        .formatDouble2StringWithUnit(mIsBridgeBegin ? "向外" : "向内", mIsBridgeBegin ? "向内" : "向外",
                                topResult.getRightLeftMove());
            } else {
                result.met_move_in_out = TextFactory.nanWithString(getString(R.string.break_bounds));
            }
            if (topResult.isUpDownMoveValid()) {
                result.met_move_up_down = TextFactory
                        .formatDouble2StringWithUnit("⇧", "⇩",
                                topResult.getUpDownMove());
            } else {
                result.met_move_up_down = TextFactory.nanWithString(getString(R.string.break_bounds));
            }
            if (topResult.isBackBreakValid()) {
                if (mScs != null && topResult.isUpDownMoveValid()) {
                    // Over or under break follows the sign of the vertical move, read the opposite
                    // way when the model is a fill. Without a valid vertical move, only the amount
                    // is shown.
                    final boolean isOver = mScs.isFill() ?
                            !(topResult.getUpDownMove() > 0) : (topResult.getUpDownMove() > 0);
                    result.met_backbreak = TextFactory
                            .formatDouble2StringWithUnit(
                                    getString(isOver ? R.string.over_break : R.string.under_break),
                                    topResult.getBackBreak()
                            );
                } else {
                    result.met_backbreak = TextFactory.formatDouble2StringWithUnit(topResult.getBackBreak());
                }
            } else {
                result.met_backbreak = TextFactory.nanWithString(getString(R.string.break_bounds));
            }

            // Wraps the shared list, not a copy, and marks it as not zoomed.
            result.chartDataResult = new ChartDataResult(mDatas, false);
        } else {
            // Validation failed, and checkCalEnable has already shown a toast or set a message on
            // the offending field.
            result.reset = true;
        }
        return result;
    }

    /**
     * True when mSpinnerPosition is 0. It is set in each run after the measured point passes, and
     * the side drawing, the signed distance and the move labels all read it.
     */
    private boolean mIsBridgeBegin;

    /**
     * Chart series handed to the view, together with whether they are zoomed.
     */
    public static class ChartDataResult {
        public final ArrayList<ChartData> mDatas;
        public final boolean mIsZoomed;

        public ChartDataResult(ArrayList<ChartData> datas, boolean isZoomed) {
            mDatas = datas;
            mIsZoomed = isZoomed;
        }
    }

    /**
     * Checks the inputs in order and returns false at the first hard error. It also writes
     * defaults into Result: zero for empty coordinates and offset, 90 for the angle, and 1.5 and 1
     * for the two ratios. An out-of-range chainage only gets a warning colour and does not stop
     * the calculation.
     */
    private boolean checkCalEnable(IRoadEditor editor, IRoad road, Parameter parameter, Result result) {
        if (road.isUseJD()) {
            if (road.getJdHorList().size() < 2) {
                ToastUtils.showShort(getString(R.string.jd_list_can_not_less_two_element));
                return false;
            }
            if ("".equals(parameter.met_top_k.trim())) {
                result.met_top_k = new ParameterResultWithErrorColor(getString(R.string.k_can_not_be_empty));
                return false;
            }
            if ("-".equals(parameter.met_top_k.trim()) || "-.".equals(parameter.met_top_k.trim()) || ".".equals(parameter.met_top_k.trim())) {
                result.met_top_k = new ParameterResultWithErrorColor(getString(R.string.input_illegal));
                return false;
            }
            // With intersection points, each end of the range is checked only when the first entry
            // is a begin point or the last is an end point. A chainage in range gets a field with
            // no message.
            if (road.getJdHorList().get(0).isBeginPoint() && editor.displayK2ContinueK(parameter.met_top_k) < JDBeginPoint.dynamic_cast(road.getJdHorList().get(0)).getK()) {
                result.met_top_k = new ParameterResultWithErrorColor(getString(R.string.k_is_smaller_than_begin), android.R.color.holo_orange_light);
            } else {
                result.met_top_k = (
                        road.getJdHorList().get(road.getJdHorList().size() - 1).isEndPoint() &&
                                editor.displayK2ContinueK(parameter.met_top_k) > JDEndPoint.dynamic_cast(road.getJdHorList().get(road.getJdHorList().size() - 1)).getK()
                )
                        ? new ParameterResultWithErrorColor(getString(R.string.k_is_bigger_than_end), android.R.color.holo_orange_light)
                        : new ParameterResultWithErrorColor(null, android.R.color.holo_red_light);
            }
        } else {
            if (road.getHorList().isEmpty()) {
                ToastUtils.showShort(getString(R.string.hor_list_can_not_be_empty));
                return false;
            }
            if ("".equals(parameter.met_top_k.trim())) {
                result.met_top_k = new ParameterResultWithErrorColor(getString(R.string.k_can_not_be_empty));
                return false;
            }
            if ("-".equals(parameter.met_top_k.trim()) || "-.".equals(parameter.met_top_k.trim()) || ".".equals(parameter.met_top_k.trim())) {
                result.met_top_k = new ParameterResultWithErrorColor(getString(R.string.input_illegal));
                return false;
            }
            // Without intersection points, the range runs from the start of the first horizontal
            // element to the end of the last.
            if (editor.displayK2ContinueK(parameter.met_top_k) < road.getHorList().get(0).getStartPoint().getK()) {
                result.met_top_k = new ParameterResultWithErrorColor(getString(R.string.k_is_smaller_than_begin), android.R.color.holo_orange_light);
            } else {
                result.met_top_k = (editor.displayK2ContinueK(parameter.met_top_k) > road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK())
                        ? new ParameterResultWithErrorColor(getString(R.string.k_is_bigger_than_end), android.R.color.holo_orange_light)
                        : new ParameterResultWithErrorColor(null, android.R.color.holo_red_light);
            }
        }

        // The raw text, not the continuous chainage, is compared with each break chain. A chainage
        // strictly between a chain's before and after chainage is rejected.
        final double topK = Double.parseDouble(parameter.met_top_k);

        // 判断断链
        for (int i = 0; i < road.getBreakChainList().size(); i++) {
            BreakChain breakChain = road.getBreakChainList().get(i);
            if (topK > breakChain.getBeforeK() && topK < breakChain.getAfterK()) {
                result.met_top_k = new ParameterResultWithErrorColor(getString(R.string.k_is_in_short_break_chain_illegal));
                return false;
            }
        }

        // 判断实测点位
        if ("".equals(parameter.met_measured_x.trim())
                && "".equals(parameter.met_measured_y.trim())
                && "".equals(parameter.met_measured_z.trim())) {
            // Leaving all three coordinates empty is an error, while a single empty coordinate
            // defaults to zero.
            result.met_measured_x = new ParameterResult(getString(R.string.input_can_not_empty));
            result.met_measured_y = new ParameterResult(getString(R.string.input_can_not_empty));
            result.met_measured_z = new ParameterResult(getString(R.string.input_can_not_empty));
            return false;
        } else if ("".equals(parameter.met_measured_x.trim())) {
            result.met_measured_x = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(parameter.met_measured_x.trim()) || "-.".equals(parameter.met_measured_x.trim()) || ".".equals(parameter.met_measured_x.trim())
                || "+.".equals(parameter.met_measured_x.trim()) || "+".equals(parameter.met_measured_x.trim())) {
            // A lone sign or point cannot be parsed and is rejected for each numeric field checked
            // this way.
            result.met_measured_x = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        if ("".equals(parameter.met_measured_y.trim())) {
            result.met_measured_y = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(parameter.met_measured_y.trim()) || "-.".equals(parameter.met_measured_y.trim()) || ".".equals(parameter.met_measured_y.trim())
                || "+.".equals(parameter.met_measured_y.trim()) || "+".equals(parameter.met_measured_y.trim())) {
            result.met_measured_y = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        if ("".equals(parameter.met_measured_z.trim())) {
            result.met_measured_z = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(parameter.met_measured_z.trim()) || "-.".equals(parameter.met_measured_z.trim()) || ".".equals(parameter.met_measured_z.trim())
                || "+.".equals(parameter.met_measured_z.trim()) || "+".equals(parameter.met_measured_z.trim())) {
            result.met_measured_z = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        if ("".equals(parameter.met_top_d.trim())) {
            result.met_top_d = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(parameter.met_top_d.trim()) || "-.".equals(parameter.met_top_d.trim()) || ".".equals(parameter.met_top_d.trim())
                || "+.".equals(parameter.met_top_d.trim()) || "+".equals(parameter.met_top_d.trim())) {
            result.met_top_d = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // 顶部高程
        if ("".equals(parameter.met_top_height.trim())) {
            // The top and reference elevations have no default and must be entered.
            result.met_top_height = new ParameterResult(getString(R.string.input_can_not_empty));
            return false;
        } else if ("-".equals(parameter.met_top_height.trim()) || "-.".equals(parameter.met_top_height.trim()) || ".".equals(parameter.met_top_height.trim())
                || "+.".equals(parameter.met_top_height.trim()) || "+".equals(parameter.met_top_height.trim())) {
            result.met_top_height = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // 相似处高程
        if ("".equals(parameter.met_similar_height.trim())) {
            result.met_similar_height = new ParameterResult(getString(R.string.input_can_not_empty));
            return false;
        } else if ("-".equals(parameter.met_similar_height.trim()) || "-.".equals(parameter.met_similar_height.trim()) || ".".equals(parameter.met_similar_height.trim())
                || "+.".equals(parameter.met_similar_height.trim()) || "+".equals(parameter.met_similar_height.trim())) {
            result.met_similar_height = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // 纵断面与横断面的夹角
        if ("".equals(parameter.met_long_included_angle.trim())) {
            // An empty angle defaults to 90. Only '.', '+.' and '+' are rejected here, and the
            // text is compared as a plain number against 180.
            result.met_long_included_angle = new ParameterResult(TextFactory.intString(90));
        } else if (".".equals(parameter.met_long_included_angle.trim()) || "+.".equals(parameter.met_long_included_angle.trim()) || "+".equals(parameter.met_long_included_angle.trim())) {
            result.met_long_included_angle = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else {
            if (Double.parseDouble(parameter.met_long_included_angle) >= 180) {
                result.met_long_included_angle = new ParameterResult(getString(R.string.included_angle_must_smaller_than_180));
                return false;
            }
        }

        // 纵断面,横断面路拱坡坡率
        if ("".equals(parameter.met_transverse_n.trim())) {
            // An empty cross-section ratio defaults to 1.5, and an empty longitudinal one defaults
            // to 1 below.
            result.met_transverse_n = new ParameterResult(TextFactory.newInstanceWithoutUnit(1.5, d -> "1.5"));
        } else if (".".equals(parameter.met_transverse_n.trim()) || "+.".equals(parameter.met_transverse_n.trim()) || "+".equals(parameter.met_transverse_n.trim())) {
            result.met_transverse_n = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else {
            final double value = Double.parseDouble(parameter.met_transverse_n);
            // Entered ratios below 0.1 are rejected; the defaults never reach this check.
            if (value < .1) {
                result.met_transverse_n = new ParameterResult(getString(R.string.input_illegal));
                return false;
            }
        }

        if ("".equals(parameter.met_vertical_n.trim())) {
            result.met_vertical_n = new ParameterResult(TextFactory.intString(1));
        } else if (".".equals(parameter.met_vertical_n.trim()) || "+.".equals(parameter.met_vertical_n.trim()) || "+".equals(parameter.met_vertical_n.trim())) {
            result.met_vertical_n = new ParameterResult(getString(R.string.input_illegal));
            return false;
        } else {
            final double value = Double.parseDouble(parameter.met_vertical_n);
            if (value < .1) {
                result.met_vertical_n = new ParameterResult(getString(R.string.input_illegal));
                return false;
            }
        }

        // All checks passed, and some Result fields now hold defaults that actualCalculate reads
        // along with the raw text.
        return true;
    }
}
