/*
 * Checks the text fields for a four-cornered outline set across a road alignment at a station,
 * then works out the outline's four corner points in plan and one design height. calculate runs
 * actualCalculate between enterLogic and quitLogic. actualCalculate runs three checks: the
 * station, then the horizontal alignment with the outline's dimensions, then the vertical
 * alignment. It shows any messages as a toast and computes corners only when the station and
 * horizontal checks pass. Results come back as formatted text and status in a Result, and as
 * corner points and a height kept in fields for the getters to read after the call.
 */
package com.solravo.logic;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.model.base.BasePoint;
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
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import util.CommandStringUtil;

import app.drawing.ForwardXCalc;
import app.drawing.ForwardYCalc;

public final class SimpleStructureLogic extends BaseLogic {

    /**
     * Only a run that reaches the corner step overwrites these. After a failed run the getters
     * still return the previous corners, or null if no run has ever reached that step.
     */
    private BasePoint mLeftForePoint, mRightForePoint, mLeftBackPoint, mRightBackPoint;
    /**
     * Reset on every run that gets past enterLogic. It holds the design height at the station when
     * the station and vertical checks pass, and 0 otherwise.
     */
    private double mFinalDesignH;

    /**
     * Builds a fresh Result, fills it from the checks, and then, if possible, fills it with the
     * four corners. It writes the corner and height fields as a side effect.
     */
    private Result actualCalculate(final IRoadEditor roadEditor, Configs configs, Parameter parameter) {
        Result result = new Result();
        IRoad iRoad = roadEditor.getRoad();
        // Each later check calls checkHorAndVerEnable again and returns "" when it fails. A bad
        // station therefore shows up only once, in horAndVerInfo.
        String horAndVerInfo = checkHorAndVerEnable(iRoad, parameter, result);
        String horInfo = checkHorEnable(roadEditor, iRoad, parameter, result);
        String verInfo = checkVerEnable(iRoad, parameter, result);
        if (!("".equals(horAndVerInfo + horInfo + verInfo))) {
            StringBuilder builder = new StringBuilder();
            // Each non-empty part is followed by a newline only when something can come after it.
            // With horInfo "A" and verInfo "B" the toast reads "A\nB". A station message "S" alone
            // ends as "S\n".
            builder.append("".equals(horAndVerInfo) ? horAndVerInfo : CommandStringUtil.concat(horAndVerInfo, "\n"));
            builder.append("".equals(horInfo) || "".equals(verInfo) ? horInfo : CommandStringUtil.concat(horInfo, "\n"));
            builder.append(verInfo);
            ToastUtils.showShort(builder.toString());
        }

        // 计算完中线的桩号之后做最后的定位
        mFinalDesignH = ("".equals(horAndVerInfo) && "".equals(verInfo))
                ? roadEditor.calVerDesignH(roadEditor.displayK2ContinueK(ParameterResult.metreString(parameter.met_k, result.met_k)))
                : 0;
        // Corners depend only on the station and horizontal checks. A vertical failure still
        // produces corners, with every z showing the 0 height set above.
        if (("".equals(horAndVerInfo)
                && "".equals(horInfo))) {
            double continueMetreK = roadEditor.displayK2ContinueK(ParameterResult.metreString(parameter.met_k, result.met_k));
            // The angle is read as degrees-minutes-seconds text and converted to radians.
            // metreString gets both the typed text and the result entry, where checkHorEnable may
            // have stored 90 for an empty field.
            double mIncludedAngleRadian = Util.dmsStringToRadian(
                    ParameterResult.metreString(parameter.met_included_angle, result.met_included_angle).trim()
            );
            // The checks have already rejected empty and sign-only text, but any other malformed
            // number still throws NumberFormatException here.
            double mLeftD = Double.parseDouble(ParameterResult.metreString(parameter.met_left_d, result.met_left_d));
            double mRightD = Double.parseDouble(ParameterResult.metreString(parameter.met_right_d, result.met_right_d));
            double mForeD = Double.parseDouble(ParameterResult.metreString(parameter.met_fore_d, result.met_fore_d));
            double mBackD = Double.parseDouble(ParameterResult.metreString(parameter.met_back_d, result.met_back_d));
            double mMiddleLineOffset;
            // Type 0 uses the typed offset, or the 0 stored for an empty field. Any other type
            // asks the road for the offset at this station and echoes it into the result for
            // display.
            if (parameter.mSelectedOffsetType == 0) {
                mMiddleLineOffset = Double.parseDouble(ParameterResult.metreString(parameter.met_middle_line_offset, result.met_middle_line_offset));
            }
            else {
                mMiddleLineOffset = roadEditor.calMiddleLineOffset(continueMetreK);
                IText metreOffsetString = TextFactory.formatDouble2String(mMiddleLineOffset);
                result.met_middle_line_offset = new ParameterResult(metreOffsetString);
            }
            // K2XY returns the point at this station and offset. Its direction angle is the
            // reference bearing that every corner below is measured from.
            PointElement x2y = roadEditor.K2XY(continueMetreK, mMiddleLineOffset, Math.PI / 2);
            // When no point is found, no corners are assigned, so the fields keep the values from
            // any earlier run.
            if (ValidateUtil.inValidate(x2y)) {
                result.resetUIWhenFailure = true;
                ToastUtils.showShort(R.string.k2xyz_fail);
            }
            else {
                // The two modes differ only in how the fore and back distances are measured. At a
                // 90° angle they give the same corners, because both then move along the alignment
                // direction.
                if (parameter.mRadioButton1) {//直接使用长度
                    // The left and right bearings differ by π. Both end points therefore lie on
                    // one straight cross line through x2y, turned by the included angle from the
                    // alignment direction.
                    double mLeftAngle = x2y.getDirAngle() + mIncludedAngleRadian + Math.PI;
                    double mRightAngle = x2y.getDirAngle() + mIncludedAngleRadian;
                    BasePoint leftPoint = new BasePoint(
                            ForwardXCalc.compute(mLeftAngle, mLeftD, x2y.getX()),
                            ForwardYCalc.compute(mLeftAngle, mLeftD, x2y.getY()));
                    BasePoint rightPoint = new BasePoint(
                            ForwardXCalc.compute(mRightAngle, mRightD, x2y.getX()),
                            ForwardYCalc.compute(mRightAngle, mRightD, x2y.getY()));
                    // The shift runs parallel to the alignment, with length foreD / sin(angle), so
                    // the corner lands foreD away from the cross line at right angles. Example:
                    // angle 30° and foreD 2 give 2 / 0.5 = 4 along the alignment.
                    mLeftForePoint = new BasePoint(
                            leftPoint.getX() + (mForeD / Math.sin(mIncludedAngleRadian)) * Math.cos(x2y.getDirAngle()),
                            leftPoint.getY() + (mForeD / Math.sin(mIncludedAngleRadian)) * Math.sin(x2y.getDirAngle())
                    );
                    mRightForePoint = new BasePoint(
                            rightPoint.getX() + (mForeD / Math.sin(mIncludedAngleRadian)) * Math.cos(x2y.getDirAngle()),
                            rightPoint.getY() + (mForeD / Math.sin(mIncludedAngleRadian)) * Math.sin(x2y.getDirAngle())
                    );
                    // Back corners use the same stretched length, in the opposite direction
                    // (bearing + π).
                    mLeftBackPoint = new BasePoint(
                            leftPoint.getX() + (mBackD / Math.sin(mIncludedAngleRadian)) * Math.cos(x2y.getDirAngle() + Math.PI),
                            leftPoint.getY() + (mBackD / Math.sin(mIncludedAngleRadian)) * Math.sin(x2y.getDirAngle() + Math.PI)
                    );
                    mRightBackPoint = new BasePoint(
                            rightPoint.getX() + (mBackD / Math.sin(mIncludedAngleRadian)) * Math.cos(x2y.getDirAngle() + Math.PI),
                            rightPoint.getY() + (mBackD / Math.sin(mIncludedAngleRadian)) * Math.sin(x2y.getDirAngle() + Math.PI)
                    );
                }
                else {
                    // The two cross-line end points are built exactly as in the first mode.
                    double mLeftAngle = x2y.getDirAngle() + mIncludedAngleRadian + Math.PI;
                    double mRightAngle = x2y.getDirAngle() + mIncludedAngleRadian;
                    BasePoint leftPoint = new BasePoint(
                            ForwardXCalc.compute(mLeftAngle, mLeftD, x2y.getX()),
                            ForwardYCalc.compute(mLeftAngle, mLeftD, x2y.getY()));
                    BasePoint rightPoint = new BasePoint(
                            ForwardXCalc.compute(mRightAngle, mRightD, x2y.getX()),
                            ForwardYCalc.compute(mRightAngle, mRightD, x2y.getY()));
                    // Here fore and back move square to the cross line, by foreD and backD
                    // unchanged. Fore turns −π/2 from the cross-line bearing and back turns +π/2,
                    // so the four corners form a rectangle aligned with the cross line.
                    mLeftForePoint = new BasePoint(
                            leftPoint.getX() + mForeD * Math.cos(x2y.getDirAngle() + mIncludedAngleRadian - (Math.PI / 2)),
                            leftPoint.getY() + mForeD * Math.sin(x2y.getDirAngle() + mIncludedAngleRadian - (Math.PI / 2))
                    );
                    mRightForePoint = new BasePoint(
                            rightPoint.getX() + mForeD * Math.cos(x2y.getDirAngle() + mIncludedAngleRadian - (Math.PI / 2)),
                            rightPoint.getY() + mForeD * Math.sin(x2y.getDirAngle() + mIncludedAngleRadian - (Math.PI / 2))
                    );
                    mLeftBackPoint = new BasePoint(
                            leftPoint.getX() + mBackD * Math.cos(x2y.getDirAngle() + mIncludedAngleRadian + (Math.PI / 2)),
                            leftPoint.getY() + mBackD * Math.sin(x2y.getDirAngle() + mIncludedAngleRadian + (Math.PI / 2))
                    );
                    mRightBackPoint = new BasePoint(
                            rightPoint.getX() + mBackD * Math.cos(x2y.getDirAngle() + mIncludedAngleRadian + (Math.PI / 2)),
                            rightPoint.getY() + mBackD * Math.sin(x2y.getDirAngle() + mIncludedAngleRadian + (Math.PI / 2))
                    );
                }
                // configs.notNumber is passed to every formatter. All four z values are the single
                // station height mFinalDesignH.
                result.met_left_fore_x = TextFactory.formatDouble2String(mLeftForePoint.getX(), configs.notNumber);
                result.met_left_fore_y = TextFactory.formatDouble2String(mLeftForePoint.getY(), configs.notNumber);
                result.met_left_fore_z = TextFactory.formatDouble2String(mFinalDesignH, configs.notNumber);
                result.met_right_fore_x = TextFactory.formatDouble2String(mRightForePoint.getX(), configs.notNumber);
                result.met_right_fore_y = TextFactory.formatDouble2String(mRightForePoint.getY(), configs.notNumber);
                result.met_right_fore_z = TextFactory.formatDouble2String(mFinalDesignH, configs.notNumber);
                result.met_left_back_x = TextFactory.formatDouble2String(mLeftBackPoint.getX(), configs.notNumber);
                result.met_left_back_y = TextFactory.formatDouble2String(mLeftBackPoint.getY(), configs.notNumber);
                result.met_left_back_z = TextFactory.formatDouble2String(mFinalDesignH, configs.notNumber);
                result.met_right_back_x = TextFactory.formatDouble2String(mRightBackPoint.getX(), configs.notNumber);
                result.met_right_back_y = TextFactory.formatDouble2String(mRightBackPoint.getY(), configs.notNumber);
                result.met_right_back_z = TextFactory.formatDouble2String(mFinalDesignH, configs.notNumber);
            }
        }
        else {
            // A failed station or horizontal check flags the UI for reset without touching the
            // corners.
            result.resetUIWhenFailure = true;
        }
        return result;
    }

    /**
     * Validates the station text and writes an error into result.met_k with color -1 on failure.
     * It returns the same message, or "" when the station passes. Three calls happen per run, with
     * identical effects.
     */
    private String checkHorAndVerEnable(IRoad road, Parameter parameter, Result result) {
        //========里程有效性检查==========
        if ("".equals(parameter.met_k.trim())) {
            result.met_k = new ParameterResultWithErrorColor(
                    getString(R.string.k_can_not_be_empty),
                    -1
            );
            return getString(R.string.k_can_not_be_empty);
        }
        else {
            // Sign and point fragments are valid while typing but cannot be parsed, so they are
            // turned away before parseDouble.
            if ("-".equals(parameter.met_k.trim())
                    || "-.".equals(parameter.met_k.trim())
                    || ".".equals(parameter.met_k.trim())
                    || "+.".equals(parameter.met_k.trim())
                    || "+".equals(parameter.met_k.trim())) {
                result.met_k = new ParameterResultWithErrorColor(
                        getString(R.string.input_illegal),
                        -1
                );
                return getString(R.string.input_illegal);
            }
            else {
                // The raw text is parsed directly, not through displayK2ContinueK. The test is
                // strict: with beforeK 1200 and afterK 1250, a station of 1225 is rejected, but
                // 1200 and 1250 pass.
                double continueMetreK = Double.parseDouble(parameter.met_k);
                for (int i = 0; i < road.getBreakChainList().size(); i++) {
                    BreakChain breakChain = road.getBreakChainList().get(i);
                    if (continueMetreK > breakChain.getBeforeK() &&
                            continueMetreK < breakChain.getAfterK()) {
                        result.met_k = new ParameterResultWithErrorColor(
                                getString(R.string.k_is_in_short_break_chain_illegal),
                                -1
                        );
                        return getString(R.string.k_is_in_short_break_chain_illegal);
                    }
                }
                return "";
            }
        }
    }

    /**
     * Checks the horizontal alignment, the station's range on it, and the outline's dimension
     * fields. It stops at the first failure and returns that message, or "" when all pass. It may
     * store defaults in result for empty angle and offset fields.
     */
    private String checkHorEnable(IRoadEditor roadEditor, IRoad road, Parameter parameter, Result result) {
        String horAndVerInfo = checkHorAndVerEnable(road, parameter, result);
        // The station message is already reported by checkHorAndVerEnable, so it is not repeated
        // here.
        if (!("".equals(horAndVerInfo))) {
            return "";
        }
        //===========平面线形有效性检查================
        {
            // In JD mode the station range comes from the first and last JD points. Otherwise it
            // comes from the start of the first element and the end of the last.
            if (road.isUseJD()) {
                if (road.getJdHorList().size() < 2) {//不足2个拐点
                    return getString(R.string.jd_list_can_not_less_two_element);
                }
                else {//判断里程的合法性,注意判断里程的合法性时都要和平面的里程比较
                    if (road.getJdHorList().get(0).isBeginPoint()) {
                        if (roadEditor.displayK2ContinueK(parameter.met_k) <
                                JDBeginPoint.dynamic_cast(road.getJdHorList().get(0)).getK()) {
                            // A station before the start only colours the field as a warning.
                            // There is no return, so the run continues.
                            result.met_k = new ParameterResultWithErrorColor(
                                    getString(R.string.k_is_smaller_than_begin),
                                    android.R.color.holo_orange_light
                            );
                        }
                        else if (road.getJdHorList().get(road.getJdHorList().size() - 1).isEndPoint()) {
                            if (roadEditor.displayK2ContinueK(parameter.met_k) >
                                    JDEndPoint.dynamic_cast(road.getJdHorList().get(road.getJdHorList().size() - 1)).getK()) {
                                result.met_k = new ParameterResultWithErrorColor(
                                        getString(R.string.k_is_bigger_than_end),
                                        android.R.color.holo_orange_light
                                );
                            }
                            else {
                                // An in-range station gets a null message with holo_red_light.
                                result.met_k = new ParameterResultWithErrorColor(
                                        null,
                                        android.R.color.holo_red_light
                                );
                            }
                        }
                        else {
                            result.met_k = new ParameterResultWithErrorColor(
                                    null,
                                    android.R.color.holo_red_light
                            );
                        }
                    }
                    else {//首个拐点不是起点
                        return getString(R.string.jd_list_must_begin_with_begin_point);
                    }

                }
            }
            else {
                if (!road.getHorList().isEmpty()) {
                    if (roadEditor.displayK2ContinueK(parameter.met_k) <
                            road.getHorList().get(0).getStartPoint().getK()) {
                        result.met_k = new ParameterResultWithErrorColor(
                                getString(R.string.k_is_smaller_than_begin),
                                android.R.color.holo_orange_light
                        );
                    }
                    else if (roadEditor.displayK2ContinueK(parameter.met_k) >
                            road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK()) {
                        result.met_k = new ParameterResultWithErrorColor(
                                getString(R.string.k_is_bigger_than_end),
                                android.R.color.holo_orange_light
                        );
                    }
                    else {
                        result.met_k = new ParameterResultWithErrorColor(
                                null,
                                android.R.color.holo_red_light
                        );
                    }
                }
                else {
                    return getString(R.string.hor_list_can_not_be_empty);
                }
            }
        }
        // This is the same strict break-chain test as in checkHorAndVerEnable, on the raw parsed
        // text.
        double continueMetreK = Double.parseDouble(parameter.met_k);
        for (int i = 0; i < road.getBreakChainList().size(); i++) {
            BreakChain breakChain = road.getBreakChainList().get(i);
            if (continueMetreK > breakChain.getBeforeK() &&
                    continueMetreK < breakChain.getAfterK()) {
                result.met_k = new ParameterResultWithErrorColor(
                        getString(R.string.k_is_in_short_break_chain_illegal),
                        -1
                );
                return getString(R.string.k_is_in_short_break_chain_illegal);
            }
        }
        // 夹角
        if ("".equals(parameter.met_included_angle.trim())) {
            // An empty angle defaults to 90, which actualCalculate then reads.
            result.met_included_angle = new ParameterResult(TextFactory.intString(90));
        }
        else {
            // Values of 180 or more are rejected.
            if (Double.parseDouble(parameter.met_included_angle) >= 180.0) {
                result.met_included_angle = new ParameterResult(getString(R.string.included_angle_must_smaller_than_180));
                return getString(R.string.included_angle_must_smaller_than_180);
            }
        }
        // 中线偏距
        if (parameter.mSelectedOffsetType == 0) {
            // Only typed offsets are checked. For a computed offset the field text is ignored.
            if ("".equals(parameter.met_middle_line_offset.trim())) {
                result.met_middle_line_offset = new ParameterResult(TextFactory.zeroString());
            }
            else {
                if ("-".equals(parameter.met_middle_line_offset.trim())
                        || "-.".equals(parameter.met_middle_line_offset.trim())
                        || ".".equals(parameter.met_middle_line_offset.trim())
                        || "+.".equals(parameter.met_middle_line_offset.trim())
                        || "+".equals(parameter.met_middle_line_offset.trim())) {
                    result.met_middle_line_offset = new ParameterResult(getString(R.string.input_illegal));
                    return getString(R.string.input_illegal);
                }
            }
        }
        // 左边距
        if ("".equals(parameter.met_left_d.trim())
                || "-".equals(parameter.met_left_d.trim())
                || "-.".equals(parameter.met_left_d.trim())
                || ".".equals(parameter.met_left_d.trim())
                || "+.".equals(parameter.met_left_d.trim())
                || "+".equals(parameter.met_left_d.trim())) {
            // Unlike the angle and the offset, the four distances have no default, so an empty
            // field is an error. They are checked in the order left, right, fore, back, and only
            // the first failure is reported.
            result.met_left_d = new ParameterResult(getString(R.string.input_illegal));
            return getString(R.string.input_illegal);
        }
        // 右边距
        if ("".equals(parameter.met_right_d.trim())
                || "-".equals(parameter.met_right_d.trim())
                || "-.".equals(parameter.met_right_d.trim())
                || ".".equals(parameter.met_right_d.trim())
                || "+.".equals(parameter.met_right_d.trim())
                || "+".equals(parameter.met_right_d.trim())) {
            result.met_right_d = new ParameterResult(getString(R.string.input_illegal));
            return getString(R.string.input_illegal);
        }
        // 横向长度(前)
        if ("".equals(parameter.met_fore_d.trim())
                || "-".equals(parameter.met_fore_d.trim())
                || "-.".equals(parameter.met_fore_d.trim())
                || ".".equals(parameter.met_fore_d.trim())
                || "+.".equals(parameter.met_fore_d.trim())
                || "+".equals(parameter.met_fore_d.trim())) {
            result.met_fore_d = new ParameterResult(getString(R.string.input_illegal));
            return getString(R.string.input_illegal);
        }
        // 横向长度(后)
        if ("".equals(parameter.met_back_d.trim())
                || "-".equals(parameter.met_back_d.trim())
                || "-.".equals(parameter.met_back_d.trim())
                || ".".equals(parameter.met_back_d.trim())
                || "+.".equals(parameter.met_back_d.trim())
                || "+".equals(parameter.met_back_d.trim())) {
            result.met_back_d = new ParameterResult(getString(R.string.input_illegal));
            return getString(R.string.input_illegal);
        }
        return "";
    }

    /**
     * Needs at least two vertical points, the first of them a begin point. It returns "" when the
     * station check fails so that failure is not reported twice.
     */
    private String checkVerEnable(IRoad road, Parameter parameter, Result result) {
        String horAndVerInfo = checkHorAndVerEnable(road, parameter, result);
        if (!("".equals(horAndVerInfo))) {
            return "";
        }
        //==============竖曲线判断==================
        {
            if (road.getVerList().isEmpty()) {
                return getString(R.string.ver_list_can_not_empty);
            }
            else if (road.getVerList().size() < 2) {//不足2个拐点
                return getString(R.string.ver_list_can_not_less_two_element);
            }
            else {//判断首个点的合法性
                // The empty branch means a begin point is acceptable. The check then falls through
                // to the final return of "".
                if (road.getVerList().get(0).isBeginPoint()) {
                }
                else {
                    return getString(R.string.ver_list_must_begin_with_begin_point);
                }
            }
        }
        //==============竖曲线判断结束==================
        return "";
    }

    public SimpleStructureLogic(IProvider<Context> provider) {
        super(provider);
    }

    /**
     * Returns null without calculating when enterLogic refuses entry. Otherwise quitLogic runs
     * after actualCalculate and before the result is returned.
     */
    public Result calculate(IRoadEditor roadEditor, Configs conf, Parameter param) {
        if (!enterLogic()) {
            return null;
        }

        Result result = actualCalculate(roadEditor, conf, param);

        quitLogic();

        return result;
    }

    /**
     * These getters report whatever the most recent calculation left in the fields, as explained
     * on the fields themselves.
     */
    public double getmFinalDesignH() {
        return mFinalDesignH;
    }

    public BasePoint getmLeftBackPoint() {
        return mLeftBackPoint;
    }

    public BasePoint getmLeftForePoint() {
        return mLeftForePoint;
    }

    public BasePoint getmRightBackPoint() {
        return mRightBackPoint;
    }

    public BasePoint getmRightForePoint() {
        return mRightForePoint;
    }

    /**
     * Holds raw field text, so that validation can tell empty and sign-only input apart from
     * numbers.
     */
    public static class Parameter {
        public final String met_k;
        public final String met_left_d;
        public final String met_right_d;
        public final String met_fore_d;
        public final String met_back_d;
        public final String met_included_angle;
        public final String met_middle_line_offset;
        /**
         * 0 means the offset is typed in met_middle_line_offset. Any other value means it is
         * computed from the road.
         */
        public final int mSelectedOffsetType;
        /**
         * True selects the mode that measures fore and back along the alignment. False selects the
         * mode that measures them square to the cross line.
         */
        public final boolean mRadioButton1;

        public Parameter(
                String met_k,
                String met_left_d,
                String met_right_d,
                String met_fore_d,
                String met_back_d,
                String met_included_angle,
                String met_middle_line_offset,
                int mSelectedOffsetType,
                boolean mRadioButton1
        ) {
            this.met_k = met_k;
            this.met_left_d = met_left_d;
            this.met_right_d = met_right_d;
            this.met_fore_d = met_fore_d;
            this.met_back_d = met_back_d;
            this.met_included_angle = met_included_angle;
            this.met_middle_line_offset = met_middle_line_offset;
            this.mSelectedOffsetType = mSelectedOffsetType;
            this.mRadioButton1 = mRadioButton1;
        }
    }

    /**
     * A field stays null when the run never reaches the step that sets it, for example the corner
     * texts after any failed check.
     */
    public static class Result {
       public ParameterResultWithErrorColor met_k;
       public ParameterResult met_left_d;
       public ParameterResult met_right_d;
       public ParameterResult met_fore_d;
       public ParameterResult met_back_d;
       public ParameterResult met_included_angle;
       public ParameterResult met_middle_line_offset;
       public IText met_left_fore_x;
       public IText met_left_fore_y;
       public IText met_left_fore_z;
       public IText met_right_fore_x;
       public IText met_right_fore_y;
       public IText met_right_fore_z;
       public IText met_left_back_x;
       public IText met_left_back_y;
       public IText met_left_back_z;
       public IText met_right_back_x;
       public IText met_right_back_y;
       public IText met_right_back_z;
       /**
        * Set when a check fails or no point is found at the station.
        */
       public boolean resetUIWhenFailure;
    }

    /**
     * notNumber is passed unchanged to every TextFactory.formatDouble2String call for the corner
     * texts.
     */
    public static class Configs {
        public final int notNumber;

        public Configs(int notNumber) {
            this.notNumber = notNumber;
        }
    }
}
