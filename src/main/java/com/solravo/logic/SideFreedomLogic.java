/*
 * Computes a side-slope staking result for a measured point against a straight line typed in as a
 * begin point and an end point, each with X, Y and Z. checkCalEnable checks the nine input strings
 * first. actualCalculate then parses them and builds a two-point JD road whose horizontal and
 * vertical lines both run from begin to end. It solves the measured point's station K and offset D
 * on that line, picks a fill or cut section from the caller's road, and sorts that section's side
 * lines. It writes chart data and formatted move and backbreak texts into a fresh Result;
 * calculate brackets the work with enterLogic and quitLogic.
 */
package com.solravo.logic;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.AppConfig;
import cn.fenralio.surveyor.controller.ScsEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsCalResult;
import cn.fenralio.surveyor.model.side.SideLineElement;

import com.solravo.logic.bean.ParameterResult;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.IdUtils;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

import chart.ChartData;

import java.util.ArrayList;

import app.drawing.RoadPlateLines;
import app.drawing.SideDrawingBuilder;

/**
 * Holds no fields of its own; each call builds a new Result, so nothing is carried from one
 * calculation to the next.
 */
public final class SideFreedomLogic extends BaseLogic {
    /**
     * The provider goes to BaseLogic, which also supplies the getString calls used here to read
     * resource text.
     */
    public SideFreedomLogic(IProvider<Context> context) {
        super(context);
    }

    /**
     * Returns null without computing when enterLogic refuses, so callers must null-check;
     * quitLogic is called after actualCalculate returns.
     */
    public Result calculate(IRoad road, Configs configs, Parameter param) {
        if (!enterLogic()) {
            return null;
        }
        Result r = actualCalculate(road, configs, param);
        quitLogic();
        return r;
    }

    /**
     * Always returns a non-null Result; the flags tell the caller what happened: reset for invalid
     * input or a failed foot solve, success false only for failed validation, updateOtherUI only
     * when the whole computation ran.
     */
    private Result actualCalculate(IRoad road, Configs configs, Parameter p) {
        final Result r = new Result();
        // The caller's feature distances are copied first, so every early return still carries
        // them; they are replaced only when a valid feature index is found below.
        r.mFeatureD = p.mFeatureD;
        r.mFeatureH = p.mFeatureH;
        // checkCalEnable writes into r's nine ParameterResult fields (a zero string for a blank
        // coordinate, error text otherwise), and the parsing below hands those fields to
        // metreString with the raw text.
        if (checkCalEnable(p, r)) {
            //输入了有效的X、Y、Z
            double mx = Double.parseDouble(ParameterResult.metreString(p.met_measured_x, r.met_measured_x));
            double my = Double.parseDouble(ParameterResult.metreString(p.met_measured_y, r.met_measured_y));
            double mz = Double.parseDouble(ParameterResult.metreString(p.met_measured_z, r.met_measured_z));
            double bx = Double.parseDouble(ParameterResult.metreString(p.met_begin_x, r.met_begin_x));
            double by = Double.parseDouble(ParameterResult.metreString(p.met_begin_y, r.met_begin_y));
            double bz = Double.parseDouble(ParameterResult.metreString(p.met_begin_z, r.met_begin_z));
            double ex = Double.parseDouble(ParameterResult.metreString(p.met_end_x, r.met_end_x));
            double ey = Double.parseDouble(ParameterResult.metreString(p.met_end_y, r.met_end_y));
            double ez = Double.parseDouble(ParameterResult.metreString(p.met_end_z, r.met_end_z));
            //把两个点作为JD求解
            Road jd = new Road(Road.ROAD_TYPE_JD, "noname", IdUtils.getUUID(), "K", 0, 0);
            // The begin point sits at station 0 and the end point at its XY; the vertical line
            // puts the begin elevation at station 0 and the end elevation at the 2D distance
            // between the points, so the profile spans the whole line (begin (0,0), end (30,40)
            // puts the end station at 50).
            jd.getJdHorList().addBeginPoint(0, bx, by);
            jd.getJdHorList().addEndPoint(ex, ey);
            jd.getVerList().addBeginPoint(0, bz);
            jd.getVerList().addEndPoint(PointUtils.getDistance2D(new BasePoint(bx, by),
                    new BasePoint(ex, ey)), ez);
            // The horizontal solve runs before the vertical one, and both run before the station
            // queries below (XY2K, calVerDesignH, calLongitudinalSlope).
            IRoadEditor editor = RoadImpl.roadEditorInstance(jd);
            editor.check_Cal4JD();
            editor.check_Cal_V(configs.isVerAccurate);
            //方向选择，决定左右移动箭头的显示
            final boolean headToEnd = p.mSpinnerOrientation == 1;
            //清除缓存Scs
            r.mScs = null;
            //求解垂点
            KDPointResult kdpr = editor.XY2K(mx, my, "90");
            // When the foot point can't be solved, the else branch sets reset and shows a short
            // toast, leaving every output text null.
            if (kdpr.validate()) {
                final KDPoint kd = kdpr.kdPoint();
                // K is formatted with the editor so it reads as a continuous station; D uses the
                // caller's notNumber setting.
                r.met_k = TextFactory.continueK2KString(kd.getK(), true, editor);
                r.met_d = TextFactory.formatDouble2String(kd.getD(), configs.notNumber);

                // Design elevation and longitudinal slope are read at the foot point's station;
                // feetPoint is the same KDPoint as kd.
                final KDPoint feetPoint = kdpr.kdPoint();
                final double feetPointDesignH = editor.calVerDesignH(feetPoint.getK());
                final double feetPointLt = editor.calLongitudinalSlope(feetPoint.getK());

                // The edge offset starts at zero, on the line itself, and is shifted by the
                // section's begin offset once a section is chosen.
                r.mRoadbedEdgeD = TextFactory.zeroString();
                // Position 0 decides the side by the sign of the foot offset after
                // formatDouble2Double with 4, negative meaning left; 1 forces left, 2 forces
                // right, and any other value falls back to left.
                switch (p.getSpinner3SelectPosition) {
                    case 0:
                        r.mIsLeft = Util.formatDouble2Double(feetPoint.getD(), 4) < 0;
                        break;
                    case 1:
                        r.mIsLeft = true;
                        break;
                    case 2:
                        r.mIsLeft = false;
                        break;
                    default:
                        r.mIsLeft = true;
                        break;
                }
                // Starts equal to the design elevation at the foot station; the section's begin H
                // offset is added later.
                r.mRoadbedEdgeH = TextFactory.formatDouble2String(editor.calVerDesignH(feetPoint.getK()));

                //填入背景参数
                r.met_design_h = TextFactory.formatDouble2String(feetPointDesignH, configs.notNumber);
                r.met_longitudinal_slope = TextFactory.slopeString(feetPointLt, configs.notNumber);
                // These display fields are filled before the section offsets are applied, so they
                // show the unshifted values, not the shifted mRoadbedEdgeD/H used for drawing and
                // solving.
                r.met_roadbed_edge_h = TextFactory.formatDouble2String(r.mRoadbedEdgeH.getDouble(), configs.notNumber);
                r.met_roadbed_edge_d = TextFactory.formatDouble2String(r.mRoadbedEdgeD.getDouble(), configs.notNumber);

                //开始确定生成用于计算及绘图的断面数据
                if (p.mSpinnerFillSide == 0 && p.mSpinnerCutSide == 0) {
                    //告知用户至少选择一个断面
                    r.mScs = null;
                    // Spinner value 0 means no section on that side; with neither side chosen, the
                    // charts stay null, a toast asks for a section, and reset is returned.
                    r.mViewportData = null;
                    ToastUtils.showLong(R.string.please_choose_at_least_one_scs);
                    r.reset = true;
                    return r;
                }
                // Spinner values are one-based into the road's lists because 0 is reserved for
                // none, hence the minus one.
                if (p.mSpinnerFillSide == 0) {
                    r.mScs = road.getCutScsList().get(p.mSpinnerCutSide - 1);
                } else if (p.mSpinnerCutSide == 0) {
                    r.mScs = road.getFillScsList().get(p.mSpinnerFillSide - 1);
                } else {//都有效时，按照高度判断
                    // With both sides chosen, the measured Z picks the list: edge H 100.0 and mz
                    // 100.3 gives cut; mz equal to or below the edge gives fill.
                    if (mz > r.mRoadbedEdgeH.getDouble()) {//挖方
                        r.mScs = road.getCutScsList().get(p.mSpinnerCutSide - 1);
                    } else {//填方
                        r.mScs = road.getFillScsList().get(p.mSpinnerFillSide - 1);
                    }
                }

                //是否有可用scs呢？
                if (r.mScs == null) {
                    // The chosen list entry may be null; then there is nothing to draw or solve,
                    // and the texts below stay null.
                    r.mViewportData = null;
                    return r;
                }
                //设置路基边H约束到断面
                r.mRoadbedEdgeD = TextFactory.formatDouble2String(
                        r.mRoadbedEdgeD.getDouble() + (r.mIsLeft ? -1 * r.mScs.getSideBeginDOffset() : r.mScs.getSideBeginDOffset()));
                // Above, the edge D moved by the section's begin D offset, subtracted on the left
                // and added on the right (offset 0.75 gives -0.75 left, +0.75 right); here the
                // begin H offset is added to the edge elevation.
                r.mRoadbedEdgeH = TextFactory.formatDouble2String(
                        r.mRoadbedEdgeH.getDouble() + r.mScs.getSideBeginHOffset());
                //新建同名断面，用于存放排序后的边线
                r.mOrderTempScs = new SCS(r.mScs.getName(), r.mScs.isFill());
                //下面将辅助线按距离路基边近->远的顺序排好
                //One By One添加
                for (int srcIndex = 0; srcIndex < r.mScs.getSideLineElements().size(); srcIndex++) {
                    //开始找这条线的合适位置
                    int findIndex = 0;
                    // Insertion sort keyed on the absolute sum of begin D and end D: a line goes
                    // before the first stored line with a larger key, so equal keys keep source
                    // order; keys 4, 10, 6 end up as 4, 6, 10.
                    while (findIndex < r.mOrderTempScs.getSideLineElements().size()) {
                        if (Math.abs(r.mScs.getSideLineElements().get(srcIndex).getBeginD()
                                + r.mScs.getSideLineElements().get(srcIndex).getEndD())
                                < Math.abs(r.mOrderTempScs.getSideLineElements().get(findIndex).getBeginD()
                                + r.mOrderTempScs.getSideLineElements().get(findIndex).getEndD())) {
                            break;
                        }
                        findIndex++;
                    }
                    // The begin/end swap below does not change the sort key, so findIndex stays
                    // valid. After it, type 2 lines always have begin H ≥ end H, type 4 lines
                    // begin H ≤ end H, and all other types begin D ≤ end D.
                    SideLineElement element = r.mScs.getSideLineElements().get(srcIndex);
                    boolean isReverse;
                    if (element.getType() == 2) {
                        isReverse = element.getBeginH() > element.getEndH();
                    } else if (element.getType() == 4) {
                        isReverse = element.getBeginH() < element.getEndH();
                    } else {
                        isReverse = element.getBeginD() < element.getEndD();
                    }
                    // isReverse true copies the element's own begin and end; false stores them
                    // swapped.
                    if (isReverse) {
                        r.mOrderTempScs.getSideLineElements().add(
                                findIndex
                                , element.getName()
                                , element.getBeginD()
                                , element.getBeginH()
                                , element.getEndD()
                                , element.getEndH()
                                , element.getType());

                    } else {
                        r.mOrderTempScs.getSideLineElements().add(
                                findIndex
                                , element.getName()
                                , element.getEndD()
                                , element.getEndH()
                                , element.getBeginD()
                                , element.getBeginH()
                                , element.getType());
                    }

                }
                //下面计算定点距离
                if (p.mFeatureIndex >= 0 && p.mFeatureIndex < r.mOrderTempScs.getSideLineElements().size()) {
                    // The feature distance sums end minus begin over the sorted lines before the
                    // index, plus the indexed line when its end is chosen: ΔD 1.0, 2.0 with ΔH
                    // 0.5, -1.0 and index 1 give D 1.0, H 0.5, or D 3.0, H -0.5 at the line end.
                    // Any other index keeps the copied values.
                    r.mFeatureD = 0;
                    r.mFeatureH = 0;
                    for (int j = 0; j < p.mFeatureIndex; j++) {
                        r.mFeatureD += r.mOrderTempScs.getSideLineElements().get(j).getEndD() - r
                                .mOrderTempScs.getSideLineElements().get(j).getBeginD();
                        r.mFeatureH += r.mOrderTempScs.getSideLineElements().get(j).getEndH() - r
                                .mOrderTempScs.getSideLineElements().get(j).getBeginH();
                    }
                    if (p.mIsFeatureLineEnd) {
                        r.mFeatureD += r.mOrderTempScs.getSideLineElements().get(p.mFeatureIndex).getEndD() - r
                                .mOrderTempScs.getSideLineElements().get(p.mFeatureIndex).getBeginD();
                        r.mFeatureH += r.mOrderTempScs.getSideLineElements().get(p.mFeatureIndex).getEndH() - r
                                .mOrderTempScs.getSideLineElements().get(p.mFeatureIndex).getBeginH();
                    }
                }
                // Line colour follows the theme: black on light, white on dark.
                int lineColor = Color.BLACK;
                if (configs.isThemeDark) {
                    lineColor = Color.WHITE;
                }
                //开始绘制Plate
                ChartData plate = RoadPlateLines.buildPlateLines(editor,
                        feetPoint.getK(),
                        lineColor);
                //开始绘制Side
                final ScsEditor se = new ScsEditor(r.mScs);
                // The drawing and the solver both use the section in its original order; the
                // sorted copy is used only for the feature sums above. Drawing starts at the
                // shifted roadbed edge on the chosen side.
                final ChartData side = SideDrawingBuilder.buildSideLines(se,
                        lineColor, r.mRoadbedEdgeD.getDouble(), r.mRoadbedEdgeH.getDouble(), r.mIsLeft, AppConfig.instance.isHasSideHillsopleLabel());
                //增加数据
                r.mDatas.clear();
                // Charts go in as plate, side, the optional marker, then the result, so the result
                // is always last in the list.
                r.mDatas.add(plate);
                r.mDatas.add(side);
                //判定是否需要增加竖直键
                if (!plate.series.isEmpty() || !side.series.isEmpty()) {
                    // The vertical marker at the foot station is added only when either the plate
                    // or the side chart has series.
                    r.mDatas.add(RoadPlateLines.buildVerticalMarker(feetPoint.getK(), editor));
                }

                //上面数据求解完成，下面是求解断面计算结果-------------------------------------------
                final ScsCalResult scsCalResult = se.calResult(mz - r.mRoadbedEdgeH.getDouble()
                        , feetPoint.getD() - r.mRoadbedEdgeD.getDouble(), r.mIsLeft);

                //上面计算了测量点，下面计算定点
                final ScsCalResult featureCalResult
                        = se.calResult(mz - r.mRoadbedEdgeH.getDouble()
                        , feetPoint.getD() - r.mRoadbedEdgeD.getDouble(), r.mFeatureH, r.mIsLeft ? -1 * r.mFeatureD : r.mFeatureD);
                //绘制计算结果
                final ChartData result = SideDrawingBuilder.buildSideResultGraphic(r.mRoadbedEdgeH.getDouble(), r.mRoadbedEdgeD.getDouble(), scsCalResult, featureCalResult, p.mSpinnerOrientation == 0, lineColor);
                // Both ScsCalResults take the measured point relative to the shifted edge: mz
                // 101.2, edge H 100.0, foot D -5.3 and edge D -0.75 give 1.2 and -4.55. The
                // feature call also gets feature H and feature D, negated on the left. The result
                // chart also becomes the viewport.
                r.mDatas.add(result);
                //确定视窗
                r.mViewportData = result;
                //上面数据求解完成，下面是控件数据填写--------------------------------------------------
                final String zh = "\u21e6";
                // Left, right, up and down white-arrow characters used as sign labels for the move
                // texts.
                final String you = "\u21e8";
                final String shang = "\u21e7";
                final String xia = "\u21e9";
                // Moves to the feature are shown without a validity check; headToEnd swaps the
                // order of the horizontal arrow pair.
                r.met_move_left_right_to_feature = TextFactory.formatDouble2StringWithUnit(headToEnd ? zh : you, headToEnd ? you : zh, featureCalResult.getRightLeftMove());
                r.met_move_up_down_to_feature = TextFactory.formatDouble2StringWithUnit(shang, xia, featureCalResult.getUpDownMove());
                // A horizontal move flagged invalid is shown as the break-bounds text instead of a
                // number.
                if (scsCalResult.isRightLeftMoveValid()) {
                    r.met_move_left_right = TextFactory.formatDouble2StringWithUnit(headToEnd ? zh : you, headToEnd ? you : zh, scsCalResult.getRightLeftMove());
                } else {
                    r.met_move_left_right = TextFactory.nanWithString(getString(R.string.break_bounds));
                }
                // Same rule for the vertical move.
                if (scsCalResult.isUpDownMoveValid()) {
                    r.met_move_up_down = TextFactory.formatDouble2StringWithUnit(shang, xia, scsCalResult.getUpDownMove());
                } else {
                    r.met_move_up_down = TextFactory.nanWithString(getString(R.string.break_bounds));
                }

                // With a valid vertical move, the label depends on its sign and the section type:
                // a positive move reads as under-break on fill and over-break on cut, and zero or
                // negative reverses that. Without a valid move, the plain value is shown
                // unlabelled.
                if (scsCalResult.isBackBreakValid()) {
                    if (r.mScs != null) {
                        if (scsCalResult.isUpDownMoveValid()) {
                            int backBreakStringRes = scsCalResult.getUpDownMove() > 0 ? (r.mScs.isFill() ? R.string.under_break : R.string.over_break) : (r.mScs.isFill() ? R.string.over_break : R.string.under_break);
                            r.met_backbreak = TextFactory.formatDouble2StringWithUnit(getString(backBreakStringRes), scsCalResult.getBackBreak());
                        } else {
                            r.met_backbreak = TextFactory.formatDouble2StringWithUnit(scsCalResult.getBackBreak());
                        }
                    } else {
                        r.met_backbreak = TextFactory.formatDouble2StringWithUnit(scsCalResult.getBackBreak());
                    }
                } else {
                    r.met_backbreak = TextFactory.nanWithString(getString(R.string.break_bounds));
                }

                //通知外部刷新其他UI
                r.updateOtherUI = true;
            } else {
                // A failed foot solve resets without setting success false, so success stays true
                // on this path.
                r.reset = true;
                ToastUtils.showShort(R.string.xy2k_fail);
            }
        } else {
            //不符合计算条件，重置
            r.reset = true;
            // success is set false only here, when an input check fails.
            r.success = false;
        }
        return r;
    }

    //测量检查是否满足计算条件
    private boolean checkCalEnable(Parameter p, Result r) {
        //某一点的三个坐标都为空时，不进行计算---------------------------------------------------------------------
        if ("".equals(p.met_measured_x.trim()) && "".equals(p.met_measured_y.trim()) && "".equals(p.met_measured_z.trim())) {
            // First, a point whose three coordinates are all blank fails; points are checked in
            // the order measured, begin, end, and only the first fully blank point gets its three
            // fields marked.
            r.met_measured_x = new ParameterResult(getString(R.string.input_can_not_empty));
            r.met_measured_y = new ParameterResult(getString(R.string.input_can_not_empty));
            r.met_measured_z = new ParameterResult(getString(R.string.input_can_not_empty));
            return false;
        } else if ("".equals(p.met_begin_x.trim()) && "".equals(p.met_begin_y.trim()) && "".equals(p.met_begin_z.trim())) {
            r.met_begin_x = new ParameterResult(getString(R.string.input_can_not_empty));
            r.met_begin_y = new ParameterResult(getString(R.string.input_can_not_empty));
            r.met_begin_z = new ParameterResult(getString(R.string.input_can_not_empty));
            return false;
        } else if ("".equals(p.met_end_x.trim()) && "".equals(p.met_end_y.trim()) && "".equals(p.met_end_z.trim())) {
            r.met_end_x = new ParameterResult(getString(R.string.input_can_not_empty));
            r.met_end_y = new ParameterResult(getString(R.string.input_can_not_empty));
            r.met_end_z = new ParameterResult(getString(R.string.input_can_not_empty));
            return false;
        }
        // One blank coordinate is allowed and recorded as a zero string (X "12.5", Y "", Z "3"
        // reads Y as zero). Text made only of a sign and/or a dot is rejected, and the first
        // rejection stops the checks, leaving later fields null.
        if ("".equals(p.met_measured_x.trim())) {
            r.met_measured_x = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(p.met_measured_x.trim())
                || "-.".equals(p.met_measured_x.trim())
                || ".".equals(p.met_measured_x.trim())
                || "+.".equals(p.met_measured_x.trim())
                || "+".equals(p.met_measured_x.trim())) {
            r.met_measured_x = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // Same rule for the measured Y.
        if ("".equals(p.met_measured_y.trim())) {
            r.met_measured_y = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(p.met_measured_y.trim())
                || "-.".equals(p.met_measured_y.trim())
                || ".".equals(p.met_measured_y.trim())
                || "+.".equals(p.met_measured_y.trim())
                || "+".equals(p.met_measured_y.trim())) {
            r.met_measured_y = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // Same rule for the measured Z.
        if ("".equals(p.met_measured_z.trim())) {
            r.met_measured_z = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(p.met_measured_z.trim())
                || "-.".equals(p.met_measured_z.trim())
                || ".".equals(p.met_measured_z.trim())
                || "+.".equals(p.met_measured_z.trim())
                || "+".equals(p.met_measured_z.trim())) {
            r.met_measured_z = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // The begin point's coordinates follow the same blank-or-illegal rule.
        if ("".equals(p.met_begin_x.trim())) {
            r.met_begin_x = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(p.met_begin_x.trim())
                || "-.".equals(p.met_begin_x.trim())
                || ".".equals(p.met_begin_x.trim())
                || "+.".equals(p.met_begin_x.trim())
                || "+".equals(p.met_begin_x.trim())) {
            r.met_begin_x = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        if ("".equals(p.met_begin_y.trim())) {
            r.met_begin_y = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(p.met_begin_y.trim())
                || "-.".equals(p.met_begin_y.trim())
                || ".".equals(p.met_begin_y.trim())
                || "+.".equals(p.met_begin_y.trim())
                || "+".equals(p.met_begin_y.trim())) {
            r.met_begin_y = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        if ("".equals(p.met_begin_z.trim())) {
            r.met_begin_z = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(p.met_begin_z.trim())
                || "-.".equals(p.met_begin_z.trim())
                || ".".equals(p.met_begin_z.trim())
                || "+.".equals(p.met_begin_z.trim())
                || "+".equals(p.met_begin_z.trim())) {
            r.met_begin_z = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        // The end point's coordinates follow the same rule.
        if ("".equals(p.met_end_x.trim())) {
            r.met_end_x = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(p.met_end_x.trim())
                || "-.".equals(p.met_end_x.trim())
                || ".".equals(p.met_end_x.trim())
                || "+.".equals(p.met_end_x.trim())
                || "+".equals(p.met_end_x.trim())) {
            r.met_end_x = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        if ("".equals(p.met_end_y.trim())) {
            r.met_end_y = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(p.met_end_y.trim())
                || "-.".equals(p.met_end_y.trim())
                || ".".equals(p.met_end_y.trim())
                || "+.".equals(p.met_end_y.trim())
                || "+".equals(p.met_end_y.trim())) {
            r.met_end_y = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }

        if ("".equals(p.met_end_z.trim())) {
            r.met_end_z = new ParameterResult(TextFactory.zeroString());
        } else if ("-".equals(p.met_end_z.trim())
                || "-.".equals(p.met_end_z.trim())
                || ".".equals(p.met_end_z.trim())
                || "+.".equals(p.met_end_z.trim())
                || "+".equals(p.met_end_z.trim())) {
            r.met_end_z = new ParameterResult(getString(R.string.input_illegal));
            return false;
        }
        // Reached only when all nine fields passed; blanks have been recorded as zero strings in
        // r.
        return true;
    }

    /**
     * @see SideFreedomLogic#actualCalculate(IRoad, Configs, Parameter)
     */
    public static class Parameter {
        /**
         * Plain value holder; every field is final, so a new Parameter is built for each
         * calculation.
         */
        public Parameter(String met_measured_x, String met_measured_y, String met_measured_z, String met_begin_x, String met_begin_y, String met_begin_z, String met_end_x, String met_end_y, String met_end_z, double mFeatureD, double mFeatureH, int mFeatureIndex, boolean mIsFeatureLineEnd, int mSpinnerOrientation, int getSpinner3SelectPosition, int mSpinnerFillSide, int mSpinnerCutSide) {
            this.met_measured_x = met_measured_x;
            this.met_measured_y = met_measured_y;
            this.met_measured_z = met_measured_z;
            this.met_begin_x = met_begin_x;
            this.met_begin_y = met_begin_y;
            this.met_begin_z = met_begin_z;
            this.met_end_x = met_end_x;
            this.met_end_y = met_end_y;
            this.met_end_z = met_end_z;
            this.mFeatureD = mFeatureD;
            this.mFeatureH = mFeatureH;
            this.mFeatureIndex = mFeatureIndex;
            this.mIsFeatureLineEnd = mIsFeatureLineEnd;
            this.mSpinnerOrientation = mSpinnerOrientation;
            this.getSpinner3SelectPosition = getSpinner3SelectPosition;
            this.mSpinnerFillSide = mSpinnerFillSide;
            this.mSpinnerCutSide = mSpinnerCutSide;
        }

        /**
         * Raw coordinate texts as typed; trimmed and checked by checkCalEnable before parsing.
         */
        public final String met_measured_x;
        public final String met_measured_y;
        public final String met_measured_z;
        public final String met_begin_x;
        public final String met_begin_y;
        public final String met_begin_z;
        public final String met_end_x;
        public final String met_end_y;
        public final String met_end_z;
        /**
         * Fallback feature offsets, returned unchanged when the feature index is out of range.
         */
        public final double mFeatureD;
        public final double mFeatureH;
        /**
         * Index into the sorted side lines; with mIsFeatureLineEnd, the sum also includes the
         * indexed line itself.
         */
        public final int mFeatureIndex;
        public final boolean mIsFeatureLineEnd;
        /**
         * 1 treats the view as facing the end point and swaps the horizontal arrows; 0 is also
         * passed to the result drawing as a flag.
         */
        public final int mSpinnerOrientation;
        /**
         * Side choice: 0 by offset sign, 1 left, 2 right, anything else left.
         */
        public final int getSpinner3SelectPosition;
        /**
         * 0 means no section of that kind; n picks list entry n minus one.
         */
        public final int mSpinnerFillSide;
        public final int mSpinnerCutSide;
    }

    public static class Configs {
        public Configs(boolean isVerAccurate, int notNumber, boolean isThemeDark) {
            this.isVerAccurate = isVerAccurate;
            this.notNumber = notNumber;
            this.isThemeDark = isThemeDark;
        }

        /**
         * isVerAccurate goes to the vertical solve, notNumber to the number formatting, and
         * isThemeDark selects white lines.
         */
        public final boolean isVerAccurate;
        public final int notNumber;
        public final boolean isThemeDark;
    }

    public static class Result {
        /**
         * The chosen section in its original order; it is null when none was chosen or the list
         * entry was null.
         */
        public SCS mScs;
        /**
         * Copy of the chosen section with side lines sorted near to far by key and begin/end
         * normalised by type.
         */
        public SCS mOrderTempScs;
        public IText met_k;
        public IText met_d;
        /**
         * Roadbed edge offset and elevation after the section's begin offsets are applied; drawing
         * and solving use these.
         */
        public IText mRoadbedEdgeD;
        public IText mRoadbedEdgeH;
        public IText met_design_h;
        public IText met_longitudinal_slope;
        /**
         * Display texts of the edge before the section offsets.
         */
        public IText met_roadbed_edge_h;
        public IText met_roadbed_edge_d;
        public IText met_move_left_right;
        public IText met_move_up_down;
        public IText met_backbreak;
        public IText met_move_left_right_to_feature;
        public IText met_move_up_down_to_feature;
        /**
         * True when the computation used the left side, either forced or from a negative foot
         * offset.
         */
        public boolean mIsLeft;
        //绘图数据列表 ,最后一项为通用最终结果绘图数据
        public ArrayList<ChartData> mDatas = new ArrayList<>();
        //视景跟踪数据
        public ChartData mViewportData;
        //定点距离
        public double mFeatureD;
        public double mFeatureH;
        /**
         * Starts true; set false only when input validation fails.
         */
        public boolean success = true;
        /**
         * Set on any path that stops before results: invalid input, a failed foot solve, or no
         * section chosen.
         */
        public boolean reset;
        //是否需要在外部刷新其他UI
        public boolean updateOtherUI;

        /**
         * Per-field validation output from checkCalEnable: zero string, error text, or null when
         * that field was not reached.
         */
        public ParameterResult met_measured_x;
        public ParameterResult met_measured_y;
        public ParameterResult met_measured_z;
        public ParameterResult met_begin_x;
        public ParameterResult met_begin_y;
        public ParameterResult met_begin_z;
        public ParameterResult met_end_x;
        public ParameterResult met_end_y;
        public ParameterResult met_end_z;
    }
}
