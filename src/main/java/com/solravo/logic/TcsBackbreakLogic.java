/*
 * Computes over-break or under-break (backbreak) for one measured point against a matched TCS and
 * packs the display texts and chart layers into a Result. calculate checks the raw input text,
 * maps the measured X/Y to a chainage K and offset D through the road editor, and derives design
 * height, middle-line offset, superelevation and the height and offset differences. It then finds
 * one or two matching TCS for that K. With one, it may rotate or shift the TCS and the feature
 * point before it evaluates break and moves; with two, it evaluates both and interpolates the
 * break by chainage. The name of the last automatic match and the last K persist in fields between
 * calls.
 */
package com.solravo.logic;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;

import text.TextBuilder;

import cn.fenralio.surveyor.controller.TcsEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.CDoubleArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.PointPointPair;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsArcElement;
import cn.fenralio.surveyor.model.tcs.TcsCalResult;
import cn.fenralio.surveyor.model.tcs.TcsElement;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePoint;
import cn.fenralio.surveyor.model.tcs.TcsMatchingArray;

import com.solravo.logic.bean.EmptyAbleDoubleValue;
import com.solravo.logic.bean.ParameterResult;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import util.CommandStringUtil;

import app.drawing.TcsDrawingBuilder;

import chart.ChartData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Keeps state across calls: lastMatchingTcsName decides whether a match-changed message is raised,
 * and kNum exposes the latest chainage through getK. mFeatureX and mFeatureY are rewritten on
 * every run that reaches the feature-point step.
 */
public final class TcsBackbreakLogic extends BaseLogic {
    /**
     * Holds the name shown for the last automatic match: a single TCS name, or two names joined
     * for a gradual section. Each non-manual run compares the new name against it and sets
     * showMatchingTcsChangedDialog only when they differ, so an unchanged match raises no message.
     */
    private String lastMatchingTcsName = "";
    /**
     * mFeatureX is read from the feature height input and mFeatureY from the feature D input or
     * from the TcsFeaturePoint. In the single-TCS path both may be rotated and shifted before they
     * reach the monitor calResult.
     */
    private double mFeatureX, mFeatureY;
    /**
     * Chainage of the latest successful XY2K, or -1 after a failed input check or a failed XY2K. A
     * call rejected by enterLogic leaves it unchanged.
     */
    public double kNum = -1;

    /**
     * Passes a method reference to the fragment's getContext, not a context value taken now.
     */
    public TcsBackbreakLogic(Fragment fra) {
        super(fra::getContext);
    }

    /**
     * Returns null only when enterLogic refuses entry. Otherwise it runs actualCalculate, whose
     * result is never null, and calls quitLogic before returning that result.
     */
    @Nullable
    public Result calculate(@NonNull IRoadEditor editor, Configs configs, Parameter parameter, TcsFeaturePoint tcsFeaturePoint) {
        if (!enterLogic()) {
            return null;
        }
        Result result = actualCalculate(editor, configs, parameter, tcsFeaturePoint);
        quitLogic();
        return result;
    }

    /**
     * Fills one fresh Result step by step and returns it from several points, some of them early
     * with only part of it filled. Callers can tell how far it got from reset, success,
     * tcsListIsEmpty, updateOtherUI and whether mViewportData is null.
     */
    @NonNull
    private Result actualCalculate(@NonNull IRoadEditor editor,
                                   Configs configs, Parameter parameter, TcsFeaturePoint tcsFeaturePoint) {
        Result result = new Result();
        IRoad road = editor.getRoad();

        // A failed input check sets kNum to -1 and marks the result both reset and unsuccessful.
        // The field-level error texts stay in the ParameterResult fields that checkCalEnable
        // wrote.
        if (!checkCalEnable(road, parameter, result)) {
            kNum = -1;
            result.reset = true;
            result.success = false;
            return result;
        }

        //读取原始数据
        double measured_x = Double.parseDouble(ParameterResult.metreString(parameter.met_measured_x,
                result.met_measured_x));
        // Each input is parsed from ParameterResult.metreString, given the raw text and the
        // ParameterResult that checkCalEnable stored for it. For an empty field that stored value
        // holds the zero text; a non-empty legal field leaves it null.
        double measured_y = Double.parseDouble(ParameterResult.metreString(parameter.met_measured_y,
                result.met_measured_y));
        double measured_h = Double.parseDouble(ParameterResult.metreString(parameter.met_measured_z,
                result.met_measured_z));
        double deformationAllowance = Double.parseDouble(ParameterResult.metreString(parameter.met_deformation_allowance,
                result.met_deformation_allowance));
        // Writes the parsed allowance back as formatted text so the display shows the number that
        // was actually used.
        result.lastManualDeformationAllowance = TextFactory.formatDouble2String(deformationAllowance);
        // Orientation spinner position 1 means mirrored. This swaps the left/right arrows in the
        // move texts and is passed to SetLineChart.
        boolean isMirror = parameter.mSpinnerOrientation == 1;

        result.mDatas.clear();
        //KDPoint
        KDPointResult kd = editor.XY2K(measured_x, measured_y, "90");
        // When XY2K cannot place the point, it resets kNum, flags reset, shows a toast and
        // returns. Unlike the input-check failure, success keeps its default true here.
        if (!kd.validate()) {
            kNum = -1;
            result.reset = true;
            ToastUtils.showShort(R.string.xy2k_fail);
            return result;
        }

        KDPoint kdPoint = kd.kdPoint();
        // met_k is the chainage text from continueK2KString, while checkEmbeddedPart is the same K
        // formatted as a plain number.
        result.met_k = TextFactory.continueK2KString(kdPoint.getK(), true, editor);
        kNum = kdPoint.getK();
        result.met_d = TextFactory.formatDouble2String(kdPoint.getD(), configs.notNumber);
        result.checkEmbeddedPart = TextFactory.formatDouble2String(kdPoint.getK());

        // Design height and longitudinal slope are both evaluated at the point's chainage K.
        double calVerDesignH = editor.calVerDesignH(kdPoint.getK());
        double calLongitudinalSlope = editor.calLongitudinalSlope(kdPoint.getK());
        // The middle-line offset depends on manual selection, the list position and the chosen TCS
        // index. It is the reference that D, the vertical offset and the chart reference line are
        // measured against below.
        double getMiddleLineOffset = editor.calMiddleLineOffset(kdPoint.getK(), configs.isManualSelectTCS, parameter.getSpinner2SelectPosition, parameter.mSpinnerTcs);
        //地铁专用，限界坐标中线相对于轨行区基准点上下偏移量
        double subwayUpDown = editor.getTcsCenterDesignHd(kdPoint.getK()) - road.getSubwayCenterVerHd();

        //更新结果
        result.met_design_h = TextFactory.formatDouble2String(calVerDesignH, configs.notNumber);
        result.met_longitudinal_slope = TextFactory.slopeString(calLongitudinalSlope, configs.notNumber);
        result.met_tcs_middle_offset = TextFactory.formatDouble2String(getMiddleLineOffset, configs.notNumber);
        result.met_subway_updown = TextFactory.formatDouble2String(subwayUpDown, configs.notNumber);

        //h_diff
        double h_diff = measured_h - calVerDesignH;
        // h_diff is the measured minus the design height. For example, 101.250 − 101.000 gives
        // 0.250. It is displayed here, but the correction step further down may replace the value
        // used in the calculation without reformatting met_h_diff.
        result.met_h_diff = TextFactory.formatDouble2String(h_diff, configs.notNumber);
        //d_diff
        double d_diff = kdPoint.getD() - getMiddleLineOffset;
        // d_diff is D minus the middle-line offset. For example, 3.400 − 0.200 gives 3.200. Its
        // sign also decides which side a mirrored feature point is placed on.
        result.met_d_diff = TextFactory.formatDouble2String(d_diff, configs.notNumber);

        //得到特征点
        mFeatureX = Double.parseDouble(ParameterResult.metreString(parameter.met_feature_point_h,
                result.met_feature_point_h));
        // A supplied TcsFeaturePoint overrides the feature D input, but the feature height always
        // comes from the input text.
        if (tcsFeaturePoint != null) {
            //镜像特征点位于中线另一侧时取反
            if (tcsFeaturePoint.isMirror() && d_diff < 0) {
                // Example: getMiddleD 1.5 with d_diff −2.0 gives mFeatureY −1.5. With d_diff 0 or
                // positive it stays 1.5.
                mFeatureY = tcsFeaturePoint.getMiddleD() * -1;
            } else {
                mFeatureY = tcsFeaturePoint.getMiddleD();
            }
        } else {
            mFeatureY = Double.parseDouble(ParameterResult.metreString(parameter.met_feature_point_d,
                    result.met_feature_point_d));
        }

        //Matchingtcs(可能有两条对应贴线)
        TcsMatchingArray matchingArray = new TcsMatchingArray();
        // Manual selection takes the TCS at index mSpinnerTcs from the list chosen by the second
        // spinner (0, 1 or 2). Any other position, or an empty list, leaves matchingArray empty.
        if (configs.isManualSelectTCS) {
            switch (parameter.getSpinner2SelectPosition) {
                case 0:
                    if (!road.getKaiwaTcsList().isEmpty()) {
                        // Each manual match is added at the current K with the flag true. The
                        // index must lie within the chosen list, because the code checks only for
                        // an empty list.
                        matchingArray.add(kdPoint.getK(), road.getKaiwaTcsList().get(parameter.mSpinnerTcs),
                                true);
                    }
                    break;
                case 1:
                    if (!road.getChuzhiTcsList().isEmpty()) {
                        matchingArray.add(kdPoint.getK(), road.getChuzhiTcsList().get(parameter.mSpinnerTcs),
                                true);
                    }
                    break;
                case 2:
                    if (!road.getErchenTcsList().isEmpty()) {
                        matchingArray.add(kdPoint.getK(), road.getErchenTcsList().get(parameter.mSpinnerTcs),
                                true);
                    }
                    break;
            }

            //手动选线时无法计算贴线匹配里程跨度
            result.met_tcs_matching_k_spacing = TextFactory.nanWithString(getString(R.string.can_not_calc_when_manual));
        } else {
            // Automatic matching asks the editor for the TCS covering K. Position 0 and any
            // unknown position fall to the getKaiwaTcsMatching call.
            switch (parameter.getSpinner2SelectPosition) {
                case 1:
                    matchingArray = editor.getChuzhiTcsMatching(kdPoint.getK());
                    break;
                case 2:
                    matchingArray = editor.getErchenTcsMatching(kdPoint.getK());
                    break;
                case 0:
                default:
                    matchingArray = editor.getKaiwaTcsMatching(kdPoint.getK());
                    break;
            }
            //更新贴线匹配K跨度
            CDoubleArray array = editor.getTcsMatchingKSpacing(kdPoint.getK(),
                    parameter.getSpinner2SelectPosition);

            // The spacing needs exactly two bounds. A null array or any other size shows the
            // no-matching-TCS message instead of a range.
            if (array == null || array.size() != 2) {
                result.met_tcs_matching_k_spacing = TextFactory.nanWithString(getString(R.string.cannot_find_matching_tcs));
            } else {
                // A NaN bound is open. A NaN start shows "∞~" before the end chainage; otherwise a
                // NaN end shows the start followed by "~∞". The start is checked first, so it wins
                // when both are NaN.
                if (array.get(0).isNan()) {
                    result.met_tcs_matching_k_spacing = TextFactory.with2Value(
                            TextFactory.nanWithString("∞~"),
                            TextFactory.continueK2KString(array.get(1).getValue(), false, editor)
                    );
                } else {
                    if (array.get(1).isNan()) {
                        result.met_tcs_matching_k_spacing = TextFactory.with2Value(
                                TextFactory.continueK2KString(array.get(0).getValue(), false, editor),
                                TextFactory.nanWithString("~∞")
                        );
                    } else {
                        // Both bounds known: the two chainage texts are joined with "~", e.g. a
                        // start text, then "~", then an end text.
                        result.met_tcs_matching_k_spacing = TextFactory.with2Value(TextFactory.continueK2KString(array.get(0).getValue(), false, editor),
                                TextFactory.continueK2KString(array.get(1).getValue(), false, editor),
                                (o1, o2) -> o1 + "~" + o2
                        );
                    }
                }
            }
        }

        //1.判断是否成功匹配
        if (matchingArray.isEmpty()) {
            // No match: the result flags an empty TCS list and carries no chart. The chainage,
            // design and difference texts filled above still reach the caller.
            result.mViewportData = null;
            result.tcsListIsEmpty = true;
        }
        //2.判断是否为渐变区段
        else if (matchingArray.size() == 1) {
            //正常Matching
            if (matchingArray.get(0).getMatchingTcs() == null) {
                // A null TCS in the single match returns at once, before any break, move or chart
                // field is set.
                result.mViewportData = null;
                return result;
            }
            //获得超高值
            Plate plate = editor.getPlate(kdPoint.getK(), getMiddleLineOffset);
            // Superelevation is the cross slope at the point, taken from the plate when one covers
            // K and the middle-line offset.
            double superelevation;

            if (plate != null) {
                superelevation = plate.calSuper(kdPoint.getK());
            } else {
                double middleHeightDesign;
                // isCalByMainPlate chooses between the main-plate height and the general height
                // for both samples, so the two samples always use the same surface.
                if (configs.isCalByMainPlate) {
                    middleHeightDesign = editor.calMainPlateHeight(kdPoint.getK(), kdPoint.getD(), 0);
                } else {
                    middleHeightDesign = editor.calHeight(kdPoint.getK(), kdPoint.getD(), 0);
                }
                // The second sample steps 0.001 further from the centre line on the point's side,
                // so the slope is measured outward. D of 0 counts as the negative side and steps
                // to −0.001.
                double dPlus = kdPoint.getD() > 0 ? (kdPoint.getD() + 0.001) : (kdPoint.getD() - 0.001);
                double middleHeightDesignPlus = configs.isCalByMainPlate
                        ? editor.calMainPlateHeight(kdPoint.getK(), dPlus, 0)
                        : editor.calHeight(kdPoint.getK(), dPlus, 0);
                // Forward difference. Example: 100.000 at D 3.200 and 100.00002 at D 3.201 give
                // 0.00002 / 0.001 = 0.02.
                superelevation = (middleHeightDesignPlus - middleHeightDesign) / 0.001;
            }

            //偏移
            TcsEditor tcsEditorUpDown;
            TcsEditor tcsEditor;
            TCS slantTCS;
            // Type 1 rotates the TCS by the arctangent of the superelevation about the point (0,
            // vertical offset minus middle-line offset), and rotates the feature point about the
            // same centre.
            if (road.getTcsRotateUpDownType() == 1) {
                //旋转平移
                //原点坐标x,y
                double ox = 0;
                // The rotation centre's y is the vertical offset at (K, D) measured from the
                // middle line. For example, 0.350 − 0.200 = 0.150.
                double oy = editor.calVerOffset(kdPoint.getK(), kdPoint.getD()) - getMiddleLineOffset;
                //旋转角度
                double slant;
                // The rotation sign follows the side. When the middle-line offset is at least the
                // vertical offset, the slope is negated. Example: superelevation 0.02 gives slant
                // −atan(0.02), about −0.019997 rad (−1.146°).
                if (getMiddleLineOffset - editor.calVerOffset(kdPoint.getK(), kdPoint.getD()) >= 0) {
                    slant = Math.atan(-1 * superelevation);
                } else {
                    slant = Math.atan(superelevation);
                }
                // The rotated TCS is built once, and both editors wrap it. One adds the
                // deformation allowance and is used for calculation; the other uses 0 and is used
                // only for the plain outline.
                slantTCS = new TCS(matchingArray.get(0).getMatchingTcs(), new BasePoint(0,
                        editor.calVerOffset(kdPoint.getK(), kdPoint.getD()) - getMiddleLineOffset), slant);
                tcsEditorUpDown = new TcsEditor(new TCS(slantTCS, deformationAllowance, subwayUpDown, true));
                tcsEditor = new TcsEditor(new TCS(slantTCS, 0, subwayUpDown, true));
                // The feature point is built as (height, D), so it is rotated in the same frame as
                // the TCS. The subway offset is added only after rotation, so it is not itself
                // rotated.
                BasePoint basePoint = PointUtils.rotatePoint(new BasePoint(mFeatureX,
                                mFeatureY),
                        new BasePoint(ox, oy),
                        slant);
                //加上限界中线到隧道基准点的距离
                mFeatureX = basePoint.getX() + subwayUpDown;
                mFeatureY = basePoint.getY();

                // The displayed middle slope is the raw superelevation, even in type 2, where the
                // applied slope may have been clamped.
                result.met_tcs_middle_slope = TextFactory.slopeString(superelevation, 1);
                // A positive slant is labelled a right rotation and a negative one a left
                // rotation, both in DMS text. Exactly 0 shows no rotation.
                if (slant > 0) {
                    result.met_tcs_rotate = new EmptyAbleDoubleValue(TextFactory.radianToDmsString(getString(R.string.right_rotate), slant,
                            1, true));
                } else if (slant < 0) {
                    result.met_tcs_rotate = new EmptyAbleDoubleValue(TextFactory.radianToDmsString(getString(R.string.left_rotate), slant, 1,
                            true));
                } else {
                    result.met_tcs_rotate = new EmptyAbleDoubleValue(getString(R.string.no_rotated));
                }
                // In rotation modes there is no separate vertical shift, so the up/down text
                // refers to the rotation instead.
                result.met_tcs_updown = new EmptyAbleDoubleValue(getString(R.string.refer_rotate));

            } else if (road.getTcsRotateUpDownType() == 2) {
                //当倾斜坡度小于最小斜率，设置为最小斜率
                //当倾斜坡度大于最大斜率，设置为最大斜率
                double slant;
                // Type 2 clamps the superelevation into [min, max] before taking the arctangent.
                // Example: min 0.01, max 0.04 and superelevation 0.05 use 0.04, giving atan(0.04)
                // ≈ 0.03998 rad, with the sign set by side as in type 1.
                if (superelevation < road.getMinTcsRotateSlope()) {
                    if (getMiddleLineOffset - editor.calVerOffset(kdPoint.getK(), kdPoint.getD()) >= 0) {
                        slant = Math.atan(-1 * road.getMinTcsRotateSlope());
                    } else {
                        slant = Math.atan(road.getMinTcsRotateSlope());
                    }
                } else {
                    if (superelevation > road.getMaxTcsRotateSlope()) {
                        if (getMiddleLineOffset - editor.calVerOffset(kdPoint.getK(), kdPoint.getD()) >= 0) {
                            slant = Math.atan(-1 * road.getMaxTcsRotateSlope());
                        } else {
                            slant = Math.atan(road.getMaxTcsRotateSlope());
                        }
                    } else {
                        if (getMiddleLineOffset - editor.calVerOffset(kdPoint.getK(), kdPoint.getD()) >= 0) {
                            slant = Math.atan(-1 * superelevation);
                        } else {
                            slant = Math.atan(superelevation);
                        }
                    }
                }
                //原点坐标x,y
                double ox = 0;
                double oy = editor.calVerOffset(kdPoint.getK(), kdPoint.getD()) - getMiddleLineOffset;
                // Apart from the clamped slant, type 2 builds the rotated TCS, both editors and
                // the rotated feature point exactly as type 1 does.
                slantTCS = new TCS(matchingArray.get(0).getMatchingTcs(), new BasePoint(ox, oy),
                        slant);
                tcsEditorUpDown = new TcsEditor(new TCS(slantTCS, deformationAllowance, subwayUpDown, true));
                tcsEditor = new TcsEditor(new TCS(slantTCS, 0, subwayUpDown, true));
                BasePoint basePoint = PointUtils.rotatePoint(new BasePoint(mFeatureX,
                                mFeatureY),
                        new BasePoint(ox, oy),
                        slant);
                //加上限界中线到隧道基准点的距离
                mFeatureX = basePoint.getX() + subwayUpDown;
                mFeatureY = basePoint.getY();

                result.met_tcs_middle_slope = TextFactory.slopeString(superelevation, 1);
                if (slant > 0) {
                    result.met_tcs_rotate = new EmptyAbleDoubleValue(TextFactory.radianToDmsString(getString(R.string.right_rotate), slant,
                            1, true));
                } else if (slant < 0) {
                    result.met_tcs_rotate = new EmptyAbleDoubleValue(TextFactory.radianToDmsString(getString(R.string.left_rotate), slant, 1,
                            true));
                } else {
                    result.met_tcs_rotate = new EmptyAbleDoubleValue(getString(R.string.no_rotated));
                }
                result.met_tcs_updown = new EmptyAbleDoubleValue(getString(R.string.refer_rotate));

            } else if (road.getTcsRotateUpDownType() != 3) {
                //平移
                tcsEditorUpDown = new TcsEditor(
                        new TCS(matchingArray.get(0).getMatchingTcs(), deformationAllowance,
                                subwayUpDown, true));
                tcsEditor = new TcsEditor(
                        new TCS(matchingArray.get(0).getMatchingTcs(), 0, subwayUpDown, true));
                // Pure translation covers every type other than 1, 2 and 3. The TCS keeps its
                // shape and angle, and only the subway offset is added to the feature height.
                mFeatureX = mFeatureX + subwayUpDown;
                result.met_tcs_middle_slope = TextFactory.slopeString(superelevation, 1);
                result.met_tcs_rotate = new EmptyAbleDoubleValue(getString(R.string.no_rotated));
                result.met_tcs_updown = new EmptyAbleDoubleValue(getString(R.string.not_up_down));
            } else {
                //上下平移
                double upDown = Math.abs(editor.calVerOffset(kdPoint.getK(), kdPoint.getD()) - getMiddleLineOffset) * superelevation;
                // Type 3 lifts the TCS by the horizontal distance from the middle line times the
                // superelevation. Example: |0.350 − (−3.150)| = 3.5 and superelevation 0.02 give
                // an upDown of 0.07.
                TCS upDownTCS = new TCS(matchingArray.get(0).getMatchingTcs(), upDown);
                tcsEditorUpDown = new TcsEditor(new TCS(upDownTCS, deformationAllowance,
                        subwayUpDown, true));
                tcsEditor = new TcsEditor(new TCS(upDownTCS, 0,
                        subwayUpDown, true));
                //加上上下平移量和限界中线到隧道基准点的距离
                mFeatureX = upDown + subwayUpDown + mFeatureX;
                result.met_tcs_middle_slope = TextFactory.slopeString(superelevation, 1);
                result.met_tcs_rotate = new EmptyAbleDoubleValue(getString(R.string.no_rotated));
                // A positive upDown is labelled up and a negative one down; with a negative
                // superelevation the lift is negative, so it shows as down. Zero shows no shift.
                if (upDown > 0) {
                    result.met_tcs_updown = new EmptyAbleDoubleValue(TextFactory.formatDouble2String(getString(R.string.tcs_up)
                            , upDown, configs.notNumber, true));
                } else {
                    if (upDown < 0) {
                        result.met_tcs_updown = new EmptyAbleDoubleValue(TextFactory.formatDouble2String(getString(R.string.tcs_down)
                                , upDown, configs.notNumber, true));
                    } else {
                        result.met_tcs_updown = new EmptyAbleDoubleValue(getString(R.string.not_up_down));
                    }
                }
            }

            // HK2SlopeKDH is used twice: for the three foot-of-perpendicular chainage texts, and
            // for the optional correction of h_diff and the design height.
            PointPointPair HK2SlopeKDH = editor.HK2SlopeKDH(measured_h, kdPoint.getK());
            //处理垂足
            if (ValidateUtil.validate(HK2SlopeKDH)) {
                // point1.x gives the longitudinal-slope foot chainage. point2.x and point2.z give
                // the level foot and plumb foot chainages.
                result.met_ver_foot_longitudinal_slope_k = TextFactory.continueK2KString(HK2SlopeKDH.getPoint1().getX(), false, editor);
                result.met_ver_foot_level_k = TextFactory.continueK2KString(HK2SlopeKDH.getPoint2().getX(), false, editor);
                result.met_plumb_foot_slope_k = TextFactory.continueK2KString(HK2SlopeKDH.getPoint2().getZ(), false, editor);
            } else {
                result.met_ver_foot_longitudinal_slope_k = TextFactory.nanWithString("");
                result.met_ver_foot_level_k = TextFactory.nanWithString("");
                result.met_plumb_foot_slope_k = TextFactory.nanWithString("");
            }

            // With the correction on and a valid foot, h_diff becomes the negated point1.y and the
            // design-height text shows point2.y. The break, move and arc-length calculations below
            // all use this replaced h_diff.
            if (configs.isTunnelBigLongitudinalSlopeSectionCorrecting) {
                //如果配了坡，还返回新值，就替换
                if (ValidateUtil.validate(HK2SlopeKDH)) {
                    //使用小纵坡分段垂足的纵坡点做为H-
                    h_diff = -1.0 * HK2SlopeKDH.getPoint1().getY();
                    //使用小纵坡分段垂足的中桩设计高做为设计高
                    result.met_design_h =
                            TextFactory.formatDouble2String(HK2SlopeKDH.getPoint2().getY(), configs.notNumber);

                }
            }

            // The break is evaluated on the editor that includes the deformation allowance, using
            // the height difference and the offset from the middle line.
            TcsCalResult calResult = tcsEditorUpDown.calResult(h_diff, kdPoint.getD() -
                    getMiddleLineOffset);

            int lineColor = configs.isThemeDark ?
                    Color.WHITE : Color.BLACK;

            // The axis colour is blue for a valid positive break, red for a valid negative one,
            // and black when the break is invalid or exactly 0.
            int axisColor = calResult.isBackBreakValid() && calResult.getBackBreak() > 0 ? Color.BLUE
                    : ((calResult.isBackBreakValid() && calResult.getBackBreak() < 0) ? Color.RED :
                    Color.BLACK);

            //有变形量时绘制含变形量的贴线
            if (deformationAllowance != 0) {
                // The allowance-adjusted outline is drawn only when there is an allowance.
                // Otherwise it would coincide with the plain outline added next.
                ChartData actualLines = TcsDrawingBuilder.buildTcsLines(tcsEditorUpDown,
                        calResult.getCurrentElementIndex(), lineColor,
                        axisColor, true);
                result.mDatas.add(actualLines);
            }
            //绘制不含变形量的贴线
            ChartData slantLines = TcsDrawingBuilder.buildTcsLines(tcsEditor,
                    calResult.getCurrentElementIndex(),
                    lineColor, axisColor, false);
            // mDatas is a draw-ordered layer list: adjusted outline, plain outline, road marker,
            // then the result graphic.
            result.mDatas.add(slantLines);

            //绘制中线点，线路坐标原点
            if (!slantLines.series.isEmpty()) {
                // The road marker at the middle-line offset is added only when the plain outline
                // produced at least one series.
                ChartData roadMarker = TcsDrawingBuilder.buildRoadMarker(road,
                        getMiddleLineOffset);
                result.mDatas.add(roadMarker);
            }

            //特征点
            TcsCalResult monitorCalResult = tcsEditorUpDown.calResult(h_diff, kdPoint.getD() -
                            getMiddleLineOffset,
                    mFeatureX, mFeatureY);
            // Feature spinner position 0 draws the measured point's result. Any other position
            // draws the result relative to the feature point.
            ChartData resultG;

            // Both results are computed beforehand, because the feature-point moves further down
            // always read monitorCalResult.
            if (parameter.mSpinnerFeaturePoint == 0) {
                resultG = TcsDrawingBuilder.buildTcsResultGraphic(calResult,
                        true, true,
                        lineColor);
                result.mDatas.add(resultG);
            } else {
                resultG = TcsDrawingBuilder.buildTcsResultGraphic(monitorCalResult,
                        false,
                        true, lineColor);
                result.mDatas.add(resultG);
            }

            // The viewport follows only the result graphic, not the outlines.
            result.mViewportData = resultG;

            //到拱顶的弧长
            double distance2Top = tcsEditorUpDown.calLength2Top(h_diff, kdPoint.getD() -
                    getMiddleLineOffset, calResult.getCurrentElementIndex());

            //匹配贴线变化时弹出提示
            String currentMatchingTCSName = matchingArray.get(0).getMatchingTcs().getName();
            // Automatic matching only. When the name differs from the one stored last time, the
            // message joins the name and the matching chainage range on two lines, and the new
            // name is stored.
            result.met_matching_tcs = currentMatchingTCSName;
            if (!configs.isManualSelectTCS && !lastMatchingTcsName.equals(currentMatchingTCSName)) {
                result.showMatchingTcsChangedDialog = TextFactory.with2Value(TextFactory.nanWithString(currentMatchingTCSName),
                        result.met_tcs_matching_k_spacing,
                        (o1, o2) -> o1 + "\n" + o2);
                lastMatchingTcsName = currentMatchingTCSName;
            }

            if (calResult.isBackBreakValid()) {
                // The element index from calResult is looked up in the unrotated matching TCS. The
                // rotated and shifted copies are used only for calculation and drawing.
                TcsElement tcsElement =
                        matchingArray.get(0).getMatchingTcs().getTCSElementList().get(calResult.getCurrentElementIndex());
                if (tcsElement.isLineElement()) {
                    result.met_location_radius = TextFactory.nanWithString(getString(R.string.line));
                } else if (tcsElement.isArcElement()) {
                    // A line element shows the line label. An arc shows its radius, and other
                    // element kinds leave the radius text unset.
                    IText radius = TextFactory.formatDouble2String(TcsArcElement.dynamic_cast(tcsElement).getR());
                    // With an allowance, the radius is shown as R followed by the allowance: "+"
                    // joins a positive allowance, and CommandStringUtil.concat joins a negative
                    // one.
                    if (deformationAllowance != 0) {
                        radius = TextFactory.with2Value(radius,
                                TextFactory.formatDouble2String(deformationAllowance),
                                deformationAllowance > 0 ? (o1, o2) -> o1 + "+" + o2
                                        : CommandStringUtil::concat);
                    }
                    result.met_location_radius = radius;
                }
            }

            if (calResult.isBackBreakValid()) {
                // Positive shows the over-break label with the value, negative shows the
                // under-break label with the magnitude, and "*" marks a break that is not
                // vertical. Example: 0.125 gives over-break 0.125; −0.050 gives under-break 0.050.
                // A correction marker is appended when correction is on.
                result.met_backbreak = TextFactory.newInstanceWithoutUnit(calResult.getBackBreak(),
                        t -> String.format(
                                Locale.US, "%s%s",
                                t > 0
                                        ? (getString(R.string.over_break) +
                                        Util.formatDouble2StringWithUnit(t) +
                                        (!calResult.isBackBreakVertical() ? "*" : ""))
                                        : (getString(R.string.under_break) +
                                        Util.formatDouble2StringWithUnit(-1 * t) +
                                        (!calResult.isBackBreakVertical() ? "*" : "")),
                                configs.isTunnelBigLongitudinalSlopeSectionCorrecting ?
                                        TextBuilder.create("(").append(getString(R.string.short_string_correct)).append(")").toString() :
                                        ""
                        ));
            } else {
                // An invalid break shows the break label followed by the out-of-bounds text.
                result.met_backbreak = TextFactory.nanWithString(String.format(Locale.US, "%s%s",
                        getString(R.string.back_break),
                        getString(R.string.break_bounds)));
            }

            // Move texts need checkLevelAndReg to pass. Otherwise a long toast is shown and all
            // four move fields read unregistered.
            if (configs.checkLevelAndReg()) {
                //特征点也有镜像选项
                result.met_move_left_right_to_feature =
                        TextFactory.formatDouble2StringWithUnit(isMirror ? "⇦" : "⇨",
                                isMirror ? "⇨" : "⇦",
                                monitorCalResult.getRightLeftMove());
                result.met_move_up_down_to_feature =
                        TextFactory.formatDouble2StringWithUnit("⇧", "⇩",
                                monitorCalResult.getUpDownMove());

                // The moves for the measured point are shown only when calResult marks them valid.
                // The feature-point moves above are shown without a validity check.
                if (calResult.isRightLeftMoveValid()) {
                    result.met_move_left_right = TextFactory.formatDouble2StringWithUnit(
                            isMirror ? "⇦" : "⇨",
                            isMirror ? "⇨" : "⇦",
                            calResult.getRightLeftMove());
                } else {
                    result.met_move_left_right = TextFactory.nanWithString(getString(R.string.left_right) + getString(R.string.break_bounds));
                }

                if (calResult.isUpDownMoveValid()) {
                    result.met_move_up_down = TextFactory.formatDouble2StringWithUnit("⇧",
                            "⇩",
                            calResult.getUpDownMove());
                } else {
                    result.met_move_up_down = TextFactory.nanWithString(getString(R.string.up_down) + getString(R.string.break_bounds));
                }
            } else {
                ToastUtils.showLong(R.string.please_register_or_content_cannot_display_completely);
                result.met_move_left_right = TextFactory.nanWithString(getString(R.string.unregistered));
                result.met_move_up_down = TextFactory.nanWithString(getString(R.string.unregistered));
                result.met_move_left_right_to_feature = TextFactory.nanWithString(getString(R.string.unregistered));
                result.met_move_up_down_to_feature = TextFactory.nanWithString(getString(R.string.unregistered));
            }
            result.met_arc_distance_to_top = new EmptyAbleDoubleValue(TextFactory.formatDouble2String(distance2Top, configs.notNumber));
            // The reference-line offsets are 0 and the negated middle-line offset, so the chart
            // marks both the origin and the middle line.
            result.setLineChart = new SetLineChart(true, isMirror,
                    Arrays.asList(0D, -getMiddleLineOffset));
            //更新其余部分
            result.updateOtherUI = true;
        } else if (matchingArray.size() == 2) {
            // A gradual section has two matches. Without a passing checkLevelAndReg, only a toast
            // is shown and the result keeps just the common fields.
            if (configs.checkLevelAndReg()) {
                //渐变区段
                result.mViewportData = new ChartData();

                // The viewport is created before this check, and a null TCS on either side resets
                // it to null and returns.
                if (matchingArray.get(0).getMatchingTcs() == null || matchingArray.get(1).getMatchingTcs() == null) {
                    result.mViewportData = null;
                    return result;
                }
                //渐变区域Matching（两条tcs的name连接显示）
                result.met_matching_tcs = matchingArray.get(0).getMatchingTcs().getName() +
                        getString(R.string.gradual_change_to) +
                        matchingArray.get(1).getMatchingTcs().getName();

                // A gradual section has no single element, so the radius text is set to none.
                result.met_location_radius = TextFactory.nanWithString(getString(R.string.none));
                {
                    // The combined name is compared with the stored one, so reaching the same pair
                    // again raises no new message.
                    String currentMatchingTCSName = result.met_matching_tcs;
                    if (!configs.isManualSelectTCS && !lastMatchingTcsName.equals(currentMatchingTCSName)) {
                        result.showMatchingTcsChangedDialog = TextFactory.with2Value(TextFactory.nanWithString(currentMatchingTCSName),
                                result.met_tcs_matching_k_spacing,
                                (o1, o2) -> o1 + "\n" + o2);
                        lastMatchingTcsName = currentMatchingTCSName;
                    }
                }

                PointPointPair HK2SlopeKDH = editor.HK2SlopeKDH(measured_h, kdPoint.getK());
                //处理垂足
                if (ValidateUtil.validate(HK2SlopeKDH)) {
                    result.met_ver_foot_longitudinal_slope_k = TextFactory.continueK2KString(HK2SlopeKDH.getPoint1().getX(), false, editor);
                    result.met_ver_foot_level_k = TextFactory.continueK2KString(HK2SlopeKDH.getPoint2().getX(), false, editor);
                    result.met_plumb_foot_slope_k = TextFactory.continueK2KString(HK2SlopeKDH.getPoint2().getZ(), false, editor);
                } else {
                    result.met_ver_foot_longitudinal_slope_k = TextFactory.nanWithString("");
                    result.met_ver_foot_level_k = TextFactory.nanWithString("");
                    result.met_plumb_foot_slope_k = TextFactory.nanWithString("");
                }

                if (configs.isTunnelBigLongitudinalSlopeSectionCorrecting) {
                    //如果配了坡，还返回新值，就替换
                    if (ValidateUtil.validate(HK2SlopeKDH)) {
                        //使用小纵坡分段垂足的纵坡点做为H-
                        h_diff = -1.0 * HK2SlopeKDH.getPoint1().getY();
                        //使用小纵坡分段垂足的中桩设计高做为设计高
                        result.met_design_h =
                                TextFactory.formatDouble2String(HK2SlopeKDH.getPoint2().getY(), configs.notNumber);

                    }
                }

                //计算起始贴线并绘制
                TcsEditor tcsEditorUpDown1 = new TcsEditor(new TCS(matchingArray.get(0).getMatchingTcs(),
                        deformationAllowance, subwayUpDown, true));
                // Both sides of the section use unrotated TCS with the allowance and subway
                // offset, whatever rotation type the road sets.
                TcsCalResult tcsCalResult1 = tcsEditorUpDown1.calResult(h_diff, kdPoint.getD() -
                        getMiddleLineOffset);

                // The start side uses the same colour rules as the single case, based on its own
                // break.
                int lineColor = configs.isThemeDark ? Color.WHITE : Color.BLACK;

                int axisColor = tcsCalResult1.isBackBreakValid() && tcsCalResult1.getBackBreak() > 0 ? Color.BLUE
                        : ((tcsCalResult1.isBackBreakValid() && tcsCalResult1.getBackBreak() < 0) ? Color.RED :
                        Color.BLACK);

                //有变形量时绘制含变形量的贴线
                if (deformationAllowance != 0) {
                    ChartData actualLines = TcsDrawingBuilder.buildTcsLines(tcsEditorUpDown1,
                            tcsCalResult1.getCurrentElementIndex(), lineColor,
                            axisColor, true);
                    result.mDatas.add(actualLines);
                }
                //绘制不含变形量的贴线
                ChartData slantLines = TcsDrawingBuilder.buildTcsLines(new TcsEditor(new TCS(matchingArray.get(0).getMatchingTcs(), 0D, subwayUpDown, true)),
                        tcsCalResult1.getCurrentElementIndex(), lineColor,
                        axisColor, false);
                result.mDatas.add(slantLines);

                //绘制中线点，线路坐标原点
                if (!slantLines.series.isEmpty()) {
                    ChartData roadMarker = TcsDrawingBuilder.buildRoadMarker(road,
                            getMiddleLineOffset);
                    result.mDatas.add(roadMarker);
                }

                // Here the subway offset is applied to the feature point height, whereas the
                // measured height is used as computed.
                TcsCalResult monitorCalResult =
                        tcsEditorUpDown1.calResult(
                                h_diff,
                                kdPoint.getD() - getMiddleLineOffset,
                                mFeatureX + subwayUpDown,
                                mFeatureY
                        );

                // Only the start TCS is used for the feature-point moves. The moves for the
                // measured point itself are left blank further down.
                result.met_move_left_right_to_feature =
                        TextFactory.formatDouble2StringWithUnit(isMirror ? "⇦" : "⇨",
                                isMirror ? "⇨" : "⇦",
                                monitorCalResult.getRightLeftMove());
                result.met_move_up_down_to_feature =
                        TextFactory.formatDouble2StringWithUnit("⇧", "⇩",
                                monitorCalResult.getUpDownMove());

                ChartData resultG;

                // Each result graphic is added both as a layer and to the viewport series, so the
                // viewport covers the start and end results.
                if (parameter.mSpinnerFeaturePoint == 0) {
                    resultG = TcsDrawingBuilder.buildTcsResultGraphic(tcsCalResult1,
                            true,
                            false, lineColor);
                    result.mDatas.add(resultG);
                    result.mViewportData.series.addAll(resultG.series);
                } else {
                    resultG = TcsDrawingBuilder.buildTcsResultGraphic(monitorCalResult,
                            false,
                            false, lineColor);
                    result.mDatas.add(resultG);
                    result.mViewportData.series.addAll(resultG.series);
                }

                //计算终止贴线并绘制
                TcsEditor tcsEditorUpDown2 = new TcsEditor(new TCS(matchingArray.get(1).getMatchingTcs(),
                        deformationAllowance, subwayUpDown, true));
                // The end TCS is evaluated with the same h_diff and offset, which lets the two
                // breaks be interpolated.
                TcsCalResult tcsCalResult2 = tcsEditorUpDown2.calResult(h_diff, kdPoint.getD() -
                        getMiddleLineOffset);

                int lineColor2 = configs.isThemeDark ? Color.WHITE : Color.BLACK;

                int axisColor2 = tcsCalResult2.isBackBreakValid() && tcsCalResult2.getBackBreak() > 0 ? Color.BLUE
                        : ((tcsCalResult2.isBackBreakValid() && tcsCalResult2.getBackBreak() < 0) ? Color.RED :
                        Color.BLACK);

                //有变形量时绘制含变形量的贴线
                if (deformationAllowance != 0) {
                    ChartData actualLines = TcsDrawingBuilder.buildTcsLines(tcsEditorUpDown2,
                            tcsCalResult2.getCurrentElementIndex(), lineColor2,
                            axisColor2, true);
                    result.mDatas.add(actualLines);
                }
                //绘制不含变形量的贴线
                ChartData slantLines2 = TcsDrawingBuilder.buildTcsLines(new TcsEditor(new TCS(matchingArray.get(1).getMatchingTcs(), 0D, subwayUpDown, true)),
                        tcsCalResult2.getCurrentElementIndex(), lineColor2,
                        axisColor2, false);
                result.mDatas.add(slantLines2);

                // The end result graphic is drawn only in position 0. With a feature point
                // selected, only the start side's feature result appears.
                if (parameter.mSpinnerFeaturePoint == 0) {
                    ChartData resultG2 = TcsDrawingBuilder.buildTcsResultGraphic(tcsCalResult2,
                            true,
                            false, lineColor2);
                    result.mDatas.add(resultG2);
                    result.mViewportData.series.addAll(resultG2.series);
                }

                // A gradual section shows no move for the measured point.
                result.met_move_left_right = TextFactory.nanWithString("");
                result.met_move_up_down = TextFactory.nanWithString("");

                if (tcsCalResult1.isBackBreakValid() && tcsCalResult2.isBackBreakValid()) {
                    //按里程线性内插当前超欠挖
                    double fuck = tcsCalResult2.getBackBreak() - tcsCalResult1.getBackBreak();
                    // Linear interpolation by chainage between the two begin chainages. Example:
                    // start break 0.10, end break 0.20, begin K values 1000 and 1020, current K
                    // 1005: (0.20 − 0.10) × 5 / 20 + 0.10 = 0.125.
                    double current = fuck *
                            (kdPoint.getK() -
                                    matchingArray.get(0).getBeginK()) /
                            (matchingArray.get(1).getBeginK() -
                                    matchingArray.get(0).getBeginK());
                    current += tcsCalResult1.getBackBreak();
                    // The text has three lines, start, end and current, in that order. The lambda
                    // receives current, end and start as o1, o2 and o3, and a non-vertical start
                    // or end gets a "*".
                    result.met_backbreak =
                            TextFactory.with3Value(TextFactory.formatDouble2StringWithUnit(getString(R.string.over_break),
                                    getString(R.string.under_break),
                                    current),
                                    TextFactory.newInstanceWithoutUnit(
                                            tcsCalResult2.getBackBreak(),
                                            backBreak -> backBreak > 0
                                                    ? (getString(R.string.over_break) +
                                                    Util.formatDouble2StringWithUnit(backBreak) +
                                                    (tcsCalResult2.isBackBreakVertical() ? "" : "*")
                                            ) : (getString(R.string.under_break) +
                                                    Util.formatDouble2StringWithUnit(-1 * backBreak))
                                    ),
                                    TextFactory.newInstanceWithoutUnit(
                                            tcsCalResult1.getBackBreak(),
                                            backBreak -> backBreak > 0
                                                    ? (getString(R.string.over_break) +
                                                    Util.formatDouble2StringWithUnit(backBreak) +
                                                    (tcsCalResult1.isBackBreakVertical() ? "" : "*")
                                            ) : (getString(R.string.under_break) +
                                                    Util.formatDouble2StringWithUnit(-1 * backBreak))
                                    ),
                                    (o1, o2, o3) ->
                                            String.format(Locale.US, "%s%s",
                                                    getString(R.string.begin) + o3 +
                                                            (tcsCalResult1.isBackBreakVertical() ?
                                                                    "" : "*") + "\n" +
                                                            getString(R.string.end) + o2 +
                                                            (tcsCalResult2.isBackBreakVertical() ?
                                                                    "" : "*") + "\n" +
                                                            getString(R.string.current) + o1,
                                                    configs.isTunnelBigLongitudinalSlopeSectionCorrecting ?
                                                            TextBuilder.create("(").append(getString(R.string.short_string_correct)).append(")").toString() :
                                                            ""
                                            )
                            );
                } else {
                    // If either side's break is invalid, no interpolation is done and only the
                    // out-of-bounds break text is shown.
                    result.met_backbreak = TextFactory.nanWithString(String.format("%s%s",
                            getString(R.string.back_break),
                            getString(R.string.break_bounds)));
                }

                // The arc distance to the top is not computed for a gradual section, and a message
                // says so.
                result.met_arc_distance_to_top = new EmptyAbleDoubleValue(getString(R.string.can_not_calc_when_gradual));
                // In rotation modes 1 and 2 the chart gets only the 0 reference line. In other
                // modes it also gets the negated middle-line offset.
                result.setLineChart = (road.getTcsRotateUpDownType() == 1 || road.getTcsRotateUpDownType() == 2) ? new SetLineChart(true, isMirror, Arrays.asList(0.0)) : new SetLineChart(true, isMirror, Arrays.asList(0D, -getMiddleLineOffset));
                result.updateOtherUI = true;
            } else {
                ToastUtils.showLong(R.string.please_register_or_content_cannot_display_completely);
            }
        } else {
            // More than two matches is not handled. A short toast is shown and the result returns
            // with only the common fields.
            ToastUtils.showShort("系统错误：tcslist.size>2");
        }

        return result;
    }

    //检查能否计算
    private boolean checkCalEnable(IRoad road, Parameter parameter, Result result) {
        // The horizontal alignment must be usable. A JD alignment needs at least two entries, the
        // first being a begin point; otherwise the plain horizontal list must not be empty.
        if (road.isUseJD()) {
            if (road.getJdHorList().size() < 2) {
                ToastUtils.showShort(getString(R.string.jd_list_can_not_less_two_element));
                return false;
            }
            if (!road.getJdHorList().get(0).isBeginPoint()) {
                ToastUtils.showShort(getString(R.string.jd_list_must_begin_with_begin_point));
                return false;
            }
        } else {
            if (road.getHorList().isEmpty()) {
                ToastUtils.showShort(getString(R.string.hor_list_can_not_be_empty));
                return false;
            }
        }

        //判断输入是否合法
        if ("".equals(parameter.met_measured_x.trim()) && "".equals(parameter.met_measured_y.trim()) && "".equals(parameter.met_measured_z.trim())) {
            // Only when all three measured fields are empty is it an error; each of the three then
            // gets the cannot-be-empty message.
            result.met_measured_x = new ParameterResult(getString(R.string.input_can_not_empty));
            result.met_measured_y = new ParameterResult(getString(R.string.input_can_not_empty));
            result.met_measured_z = new ParameterResult(getString(R.string.input_can_not_empty));
            return false;
        }

        // Each remaining field is handled the same way: empty becomes the zero text, and a bare
        // sign, dot or sign-dot is illegal. Checking stops at the first illegal field, so later
        // fields keep null results.
        if ("".equals(parameter.met_measured_x.trim())) { //如果是空不当成非法处理，当成0，置换为0的显示文本
            result.met_measured_x = new ParameterResult(TextFactory.zeroString());
        } else {
            //如果中间输入不完整，判断为非法
            if ("-".equals(parameter.met_measured_x.trim()) || "-.".equals(parameter.met_measured_x.trim()) || ".".equals(parameter.met_measured_x.trim()) || "+.".equals(parameter.met_measured_x.trim()) || "+".equals(parameter.met_measured_x.trim())) {
                // Only these five partial forms are rejected here. Any other text goes on to
                // Double.parseDouble in actualCalculate.
                result.met_measured_x = new ParameterResult(getString(R.string.input_illegal));

                return false;
            }
        }
        if ("".equals(parameter.met_measured_y.trim())) {
            result.met_measured_y = new ParameterResult(TextFactory.zeroString());
        } else {
            if ("-".equals(parameter.met_measured_y.trim()) || "-.".equals(parameter.met_measured_y.trim()) || ".".equals(parameter.met_measured_y.trim()) || "+.".equals(parameter.met_measured_y.trim()) || "+".equals(parameter.met_measured_y.trim())) {
                result.met_measured_y = new ParameterResult(getString(R.string.input_illegal));
                return false;
            }
        }
        if ("".equals(parameter.met_measured_z.trim())) {
            result.met_measured_z = new ParameterResult(TextFactory.zeroString());
        } else {
            if ("-".equals(parameter.met_measured_z.trim()) || "-.".equals(parameter.met_measured_z.trim()) || ".".equals(parameter.met_measured_z.trim()) || "+.".equals(parameter.met_measured_z.trim()) || "+".equals(parameter.met_measured_z.trim())) {
                result.met_measured_z = new ParameterResult(getString(R.string.input_illegal));
                return false;
            }
        }
        // The feature height and feature D fields are checked even when a TcsFeaturePoint will
        // replace the D value.
        if ("".equals(parameter.met_feature_point_h.trim())) {
            result.met_feature_point_h = new ParameterResult(TextFactory.zeroString());
        } else {
            if ("-".equals(parameter.met_feature_point_h.trim()) || "-.".equals(parameter.met_feature_point_h.trim()) || ".".equals(parameter.met_feature_point_h.trim()) || "+.".equals(parameter.met_feature_point_h.trim()) || "+".equals(parameter.met_feature_point_h.trim())) {
                result.met_feature_point_h = new ParameterResult(getString(R.string.input_illegal));

                return false;
            }
        }
        if ("".equals(parameter.met_feature_point_d.trim())) {
            result.met_feature_point_d = new ParameterResult(TextFactory.zeroString());
        } else {
            if ("-".equals(parameter.met_feature_point_d.trim()) || "-.".equals(parameter.met_feature_point_d.trim()) || ".".equals(parameter.met_feature_point_d.trim()) || "+.".equals(parameter.met_feature_point_d.trim()) || "+".equals(parameter.met_feature_point_d.trim())) {
                result.met_feature_point_d = new ParameterResult(getString(R.string.input_illegal));
                return false;
            }
        }

        // An empty allowance becomes zero. This is the case in which actualCalculate skips the
        // allowance-adjusted outline.
        if ("".equals(parameter.met_deformation_allowance.trim())) {
            result.met_deformation_allowance =
                    new ParameterResult(TextFactory.zeroString());
        } else {
            if ("-".equals(parameter.met_deformation_allowance.trim()) || "-.".equals(parameter.met_deformation_allowance.trim()) || ".".equals(parameter.met_deformation_allowance.trim()) || "+.".equals(parameter.met_deformation_allowance.trim()) || "+".equals(parameter.met_deformation_allowance.trim())) {
                result.met_deformation_allowance = new ParameterResult(getString(R.string.input_illegal));
                return false;
            }
        }

        // Passing fields that were not empty keep a null ParameterResult in result.
        return true; //合法
    }

    /**
     * Raw input text and spinner positions for one calculation. All fields are final and are read
     * only through actualCalculate and checkCalEnable.
     */
    public static class Parameter {
        public final String met_measured_x, met_measured_y, met_measured_z;
        public final String met_feature_point_h, met_feature_point_d;
        public final String met_deformation_allowance;
        /**
         * mSpinnerOrientation 1 means mirrored. getSpinner2SelectPosition 0, 1 or 2 chooses the
         * TCS list. mSpinnerTcs indexes that list in manual mode. mSpinnerFeaturePoint 0 means the
         * measured point and any other value means the feature point.
         */
        public final int mSpinnerOrientation,
                getSpinner2SelectPosition,
                mSpinnerTcs,
                mSpinnerFeaturePoint;

        public Parameter(String met_measured_x,
                         String met_measured_y,
                         String met_measured_z,
                         String met_feature_point_h,
                         String met_feature_point_d,
                         String met_deformation_allowance,
                         int mSpinnerOrientation,
                         int getSpinner2SelectPosition,
                         int mSpinnerTcs,
                         int mSpinnerFeaturePoint) {
            this.met_measured_x = met_measured_x;
            this.met_measured_y = met_measured_y;
            this.met_measured_z = met_measured_z;
            this.met_feature_point_h = met_feature_point_h;
            this.met_feature_point_d = met_feature_point_d;
            this.met_deformation_allowance = met_deformation_allowance;
            this.mSpinnerOrientation = mSpinnerOrientation;
            this.getSpinner2SelectPosition = getSpinner2SelectPosition;
            this.mSpinnerTcs = mSpinnerTcs;
            this.mSpinnerFeaturePoint = mSpinnerFeaturePoint;
        }
    }

    /**
     * Settings that stay fixed for one calculation, plus an abstract checkLevelAndReg that the
     * caller supplies and that gates the move and gradual-section output.
     */
    public abstract static class Configs {
        /**
         * Passed to every formatDouble2String and slopeString call that takes it.
         */
        public final int notNumber;
        public final boolean isManualSelectTCS, isCalByMainPlate;
        public final boolean isTunnelBigLongitudinalSlopeSectionCorrecting, isThemeDark;

        public Configs(int notNumber,
                       boolean isManualSelectTCS,
                       boolean isCalByMainPlate,
                       boolean isTunnelBigLongitudinalSlopeSectionCorrecting,
                       boolean isThemeDark) {
            this.notNumber = notNumber;
            this.isManualSelectTCS = isManualSelectTCS;
            this.isCalByMainPlate = isCalByMainPlate;
            this.isTunnelBigLongitudinalSlopeSectionCorrecting = isTunnelBigLongitudinalSlopeSectionCorrecting;
            this.isThemeDark = isThemeDark;
        }

        /**
         * Called once per single-TCS run and once per gradual run; a false result replaces the
         * move texts or skips the gradual output.
         */
        public abstract boolean checkLevelAndReg();
    }

    /**
     * Carries everything the screen needs after one calculation. Fields left null were not reached
     * on the path taken, such as break texts after an early return.
     */
    public static class Result {
        public SetLineChart setLineChart;
        /**
         * success turns false only when the input check fails, and reset marks the input-check and
         * XY2K failures.
         */
        public boolean success = true, reset = false;
        public IText met_k, met_d, checkEmbeddedPart, met_design_h,
                met_longitudinal_slope, met_tcs_middle_offset, met_tcs_matching_k_spacing,
                met_tcs_middle_slope;
        public EmptyAbleDoubleValue met_tcs_rotate;
        public EmptyAbleDoubleValue met_tcs_updown;
        public IText met_backbreak;

        public IText met_h_diff, met_d_diff;
        /**
         * Each holds the zero text, an error text, or null for a passing non-empty field, as
         * written by checkCalEnable.
         */
        public ParameterResult met_measured_x, met_measured_y, met_measured_z;
        public ParameterResult met_feature_point_h, met_feature_point_d;
        public ParameterResult met_deformation_allowance;

        public IText met_ver_foot_longitudinal_slope_k,
                met_ver_foot_level_k,
                met_move_left_right,
                met_move_up_down,
                met_move_left_right_to_feature,
                met_move_up_down_to_feature,
                met_plumb_foot_slope_k,
                met_subway_updown;

        public String met_matching_tcs;

        public IText met_location_radius;

        public EmptyAbleDoubleValue met_arc_distance_to_top;

        public IText showMatchingTcsChangedDialog;

        /**
         * Chart layers in draw order, appended by actualCalculate.
         */
        public ArrayList<ChartData> mDatas = new ArrayList<>();
        /**
         * The chart data the viewport is fitted to: null when nothing matched, one result graphic
         * in the single case, or the collected series in a gradual section.
         */
        public ChartData mViewportData = null;
        //转换为正常的数字
        public IText lastManualDeformationAllowance;

        /**
         * Set true at the end of both full paths, the single TCS and the gradual section, and left
         * false on every earlier return.
         */
        public boolean updateOtherUI;
        /**
         * True only when no TCS matched the chainage.
         */
        public boolean tcsListIsEmpty = false;
    }

    /**
     * Chart setup for one result: axis shown, mirroring, and the offsets at which reference lines
     * are placed.
     */
    public static class SetLineChart {
        public final boolean hasAxis;
        public final boolean isMirror;
        /**
         * Holds 0 and the negated middle-line offset, or only 0 for rotated gradual sections.
         */
        public final List<Double> referLineOffset;

        public SetLineChart(boolean hasAxis, boolean isMirror, List<Double> referLineOffset) {
            this.hasAxis = hasAxis;
            this.isMirror = isMirror;
            this.referLineOffset = referLineOffset;
        }
    }

    /**
     * Returns kNum, which is -1 after a failed check or a failed XY2K.
     */
    public double getK() {
        return kNum;
    }
}
