/*
 * Works out side staking and side levelling guidance for one measured point beside a road.
 * calculate runs actualCalculate between enterLogic and quitLogic. actualCalculate checks the
 * inputs through checkCalEnable and isEditTextError, then finds the station and offset, either
 * typed as K/D or converted from X/Y. It next locates the roadbed edge from the plate widenings
 * and picks a fill or cut cross-section, by hand or by matching. Finally it builds chart lines and
 * a feature point, and formats the move and back-break texts into a Result. The public fields
 * carry the chosen section, the roadbed edge, the feature point and the last section seen from one
 * call to the next, so a change of section clears the feature choice.
 */
package com.solravo.logic;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.AppConfig;
import cn.fenralio.surveyor.controller.ScsEditor;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsCalResult;
import cn.fenralio.surveyor.model.side.ScsMatching;
import cn.fenralio.surveyor.model.side.SideLineElement;

import com.solravo.logic.bean.ParameterResult;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import chart.ChartData;

import app.drawing.RoadPlateLines;
import app.drawing.SideDrawingBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧方放边桩，侧方抄平通用逻辑
 */
public class SideCommonLogic extends BaseLogic {
    /**
     * Section chosen by the latest calculation; it is set to null at the start of each pass and
     * stays null when input is rejected or no section is found, so getScs returns null in those
     * cases.
     */
    public SCS mScs;

    /**
     * 上次使用的断面名称
     */
    public String lastScsName = "";
    /**
     * 上次是否是填方
     */
    public boolean lastScsIsFill;
    /**
     * 上次是否是在左侧
     */
    public boolean lastScsIsLeft;

    /**
     * 实测层厚
     */
    public double thickness;

    //侧方交点盘点点位
    public boolean isSideJd = false;
    /**
     * Index into the reordered elements of mOrderTempScs; -1 means no feature point, and only an
     * in-range value is used when the feature offsets are accumulated; automatic matching resets
     * it to -1 when the section name, fill/cut flag or side changes.
     */
    public int mFeatureIndex = -1;
    /**
     * Feature point distance and height used as the second target in the move calculation, either
     * accumulated from the ordered elements or copied from mFeatureD2/mFeatureH2 when isSideJd is
     * set.
     */
    public double mFeatureD;
    public double mFeatureH;

    //多余拓宽，不足拓宽
    public double mFeatureD2;
    /**
     * Together with mFeatureD2, offset from the roadbed edge to the outermost point of the
     * laid-layer lines (non-zero thickness) or of the plate lines, recomputed on every pass that
     * reaches a section.
     */
    public double mFeatureH2;

    /**
     * Saved feature index that resetFeature copies back into mFeatureIndex.
     */
    public int mTempFeatureIndex = -1;
    //重新排序后的断面
    public SCS mOrderTempScs;
    //特征点是否取线段终点
    public boolean mIsFeatureLineEnd;

    /**
     * Saved line-end flag that resetFeature copies back into mIsFeatureLineEnd, paired with
     * mTempFeatureIndex.
     */
    public boolean mTempIsFeatureLineEnd;
    /**
     * Signed centerline offset of the roadbed edge: left plate widenings are subtracted and right
     * ones added, so left is negative, then the section's side begin D offset pushes it further
     * outward.
     */
    public double mRoadbedEdgeD;

    /**
     * Design height at the roadbed edge from calHeight, later raised by the section's side begin H
     * offset; the fill/cut choice compares the measured Z against it before that offset is added.
     */
    public double mRoadbedEdgeH;

    /**
     * 是否是在左侧
     */
    public boolean mIsLeft;

    /**
     * 目标点和特征点重叠
     */
    public boolean mIsOverlap;

    public SideCommonLogic(IProvider<Context> contextProvider) {
        super(contextProvider);
    }

    /**
     * Returns null when enterLogic refuses entry, so callers must tell that apart from a Result
     * whose fields are only partly filled by an early return.
     */
    public Result calculate(IRoadEditor roadEditor, Config config, SideCommonLogic.Parameters parameters) {
        if (!enterLogic()) return null;
        Result result = actualCalculate(roadEditor, config, parameters);
        quitLogic();
        return result;
    }

    public SCS getScs() {
        return mScs;
    }

    /**
     * Restores the feature index and line-end flag from the temp fields; mFeatureD and mFeatureH
     * are not touched here and are rebuilt from the restored index on the next calculate.
     */
    public void resetFeature() {
        mFeatureIndex = mTempFeatureIndex;
        mIsFeatureLineEnd = mTempIsFeatureLineEnd;
    }

    /**
     * 静态内部类
     */
    public static class Result {
        public boolean resetUI;

        /**
         * Validation outcome for each input, filled by checkCalEnable; null when the text passed
         * or was not checked in the current input mode, and read by metreString together with the
         * raw text.
         */
        public ParameterResult kParameter;
        public ParameterResult dParameter;
        public ParameterResult xParameter;
        public ParameterResult yParameter;
        public ParameterResult zParameter;
        public ParameterResult thicknessParameter;

        /**
         * Display texts; the station and offset are filled as soon as they are known, so an early
         * return can still show them.
         */
        public IText kResult;
        public IText dResult;
        public IText designHResult;
        public IText longitudinalSlopeResult;
        public IText roadbedEdgeHResult;
        public IText roadbedEdgeDResult;

        /**
         * Each holds a section name, a "begin~end" matching range, or the not-found text.
         */
        public String matchingFillScsResult;
        public String matchingCutScsResult;

        /**
         * Back-break text, labelled over or under break only when the up/down move is valid.
         */
        public IText backBreakResult;
        /**
         * Moves toward the designed slope line from rlResult2D; the two feature moves below come
         * from fResult2D, which also takes the feature point.
         */
        public IText moveLeftRightDResult;
        public IText moveUpDownResult;
        public IText moveLeftRightToFeatureResult;
        public IText moveUpDownToFeatureResult;


        //断面变化的时候
        public String scsChangedStringResult;

        /**
         * Filled in this order: laid-layer lines when thickness is non-zero, plate lines, section
         * lines, an optional vertical marker, and last the move graphic.
         */
        public List<ChartData> lineChartDataListResult = new ArrayList<>();
        /**
         * Same object as the final entry of lineChartDataListResult.
         */
        public ChartData moveMarkChartData;
    }

    /**
     * isSideStakingByKd picks K/D input instead of X/Y, isThemeDark switches the line color from
     * black to white, and notNumber is passed to every number format call.
     */
    public static class Config {
        public Config(boolean isSideStakingByKd, boolean isThemeDark, int notNumber) {
            this.isSideStakingByKd = isSideStakingByKd;
            this.isThemeDark = isThemeDark;
            this.notNumber = notNumber;
        }

        public final boolean isSideStakingByKd;
        public final boolean isThemeDark;
        public final int notNumber;
    }

    public static class Parameters {
        /**
         * SMALL swaps the two arrow symbols of the left/right move texts; BIG is passed as true to
         * buildSideResultGraphic.
         */
        public static final int ORIENTATION_BIG = 0;
        public static final int ORIENTATION_SMALL = 1;

        /**
         * LEFT and any unknown value take the left branch through the switch default; AUTO decides
         * the side from the sign of the measured D.
         */
        public static final int SCS_TYPE_AUTO = 0;
        public static final int SCS_TYPE_LEFT = 1;
        public static final int SCS_TYPE_RIGHT = 2;
        /**
         * Marks that no fill or no cut section was picked by hand.
         */
        public static final int SCS_INDEX_INVALIDATE = -1;

        public Parameters(int orientationType,
                          String measuredKString,
                          String measuredDString,
                          String measuredXString,
                          String measuredYString,
                          String measuredZString,
                          String thicknessString,
                          boolean isManualSelectSCS,
                          int fillScsIndex,
                          int cutScsIndex,
                          int scsTypePosition) {
            this.orientationType = orientationType;
            this.measuredKString = measuredKString;
            this.measuredDString = measuredDString;
            this.measuredXString = measuredXString;
            this.measuredYString = measuredYString;
            this.measuredZString = measuredZString;
            this.thicknessString = thicknessString;
            this.isManualSelectSCS = isManualSelectSCS;
            this.fillScsIndex = fillScsIndex;
            this.cutScsIndex = cutScsIndex;
            this.scsTypePosition = scsTypePosition;
        }

        /**
         * 移动方向（大， 小）
         */
        public final int orientationType;
        /**
         * k里程
         */
        public final String measuredKString;
        /**
         * 距中线
         */
        public final String measuredDString;
        /**
         * x坐标
         */
        public final String measuredXString;
        /**
         * y坐标
         */
        public final String measuredYString;
        /**
         * 高程
         */
        public final String measuredZString;
        /**
         * 层厚
         */
        public final String thicknessString;

        /**
         * 是否手动选择横断面
         */
        public final boolean isManualSelectSCS;
        /**
         * 选中的填方横断面
         */
        public final int fillScsIndex;
        /**
         * 选中的挖方横断面
         */
        public final int cutScsIndex;

        /**
         * 断面左右（自动，左，右）
         */
        public final int scsTypePosition;
    }

    /**
     * Every early return hands back the Result filled so far, so only fields set before the return
     * carry values.
     */
    private Result actualCalculate(IRoadEditor roadEditor, Config config, Parameters parameters) {
        IRoad road = roadEditor.getRoad();
        Result result = new Result();

        // checkCalEnable also stores the ParameterResult fields that the metreString calls below
        // read.
        if (!checkCalEnable(config.isSideStakingByKd, road, parameters, result))
            return result;

        String continueMeasuredKString = ParameterResult.metreString(parameters.measuredKString, result.kParameter);
        String measuredDString = ParameterResult.metreString(parameters.measuredDString, result.dParameter);
        String measuredXString = ParameterResult.metreString(parameters.measuredXString, result.xParameter);
        String measuredYString = ParameterResult.metreString(parameters.measuredYString, result.yParameter);
        String measuredZString = ParameterResult.metreString(parameters.measuredZString, result.zParameter);
        String thicknessString = ParameterResult.metreString(parameters.thicknessString, result.thicknessParameter);

        int scsTypePosition = parameters.scsTypePosition;
        boolean isSmallOrientation = parameters.orientationType == Parameters.ORIENTATION_SMALL;

        double measuredZ = Double.parseDouble(measuredZString);
        thickness = Double.parseDouble(thicknessString);
        // Cleared first so that a pass which stops early leaves no section from an earlier call.
        mScs = null;

        KDPoint kdPoint = null;
        if (!config.isSideStakingByKd) {
            double measuredX = Double.parseDouble(measuredXString);
            double measuredY = Double.parseDouble(measuredYString);

            // On failure a toast is shown and the Result is returned without station or offset
            // texts.
            KDPointResult kdResult = roadEditor.XY2K(measuredX, measuredY, "90");
            if (!kdResult.validate()) {
                ToastUtils.showShort(R.string.xy2k_fail);
                return result;
            }
            kdPoint = kdResult.kdPoint();
            result.kResult = TextFactory.continueK2KString(kdPoint.getK(), true, roadEditor);
            result.dResult = TextFactory.formatDouble2String(kdPoint.getD(), config.notNumber);
        } else {
            // Turns the displayed chainage text into a continuous K before it is paired with the
            // typed D.
            double measuredK = roadEditor.displayK2ContinueK(continueMeasuredKString);
            double measuredD = Double.parseDouble(measuredDString);
            kdPoint = new KDPoint(measuredK, measuredD);
            result.kResult = TextFactory.continueK2KString(kdPoint.getK(), true, roadEditor);
            result.dResult = TextFactory.formatDouble2String(kdPoint.getD(), config.notNumber);
        }

        // Design height and longitudinal slope are taken at the centerline for the point's
        // station.
        double designH = roadEditor.calVerDesignH(kdPoint.getK());
        double longitudinalSlope = roadEditor.calLongitudinalSlope(kdPoint.getK());

        // Both are rebuilt on every pass so widenings are not added twice.
        mRoadbedEdgeD = 0;
        mRoadbedEdgeH = 0;
        //找到路基边缘
        switch (scsTypePosition) {
            case Parameters.SCS_TYPE_LEFT:
            default:
                //计算左加宽到的距中里程
                for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                    mRoadbedEdgeD -= road.getLeftPlateList().get(i).calWiden(kdPoint.getK());
                }
                mIsLeft = true;
                break;
            case Parameters.SCS_TYPE_RIGHT:
                //计算右加宽到的距中里程
                for (int i = 0; i < road.getRightPlateList().size(); i++) {
                    mRoadbedEdgeD += road.getRightPlateList().get(i).calWiden(kdPoint.getK());
                }
                mIsLeft = false;
                break;
            case Parameters.SCS_TYPE_AUTO:
                if (Util.formatDouble2Double(kdPoint.getD(), 4) < 0) {
                    //左加宽到的距中里程
                    for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                        mRoadbedEdgeD -= road.getLeftPlateList().get(i).calWiden(kdPoint.getK());
                    }
                    mIsLeft = true;
                } else {
                    //计算右加宽到的距中里程
                    for (int i = 0; i < road.getRightPlateList().size(); i++) {
                        mRoadbedEdgeD += road.getRightPlateList().get(i).calWiden(kdPoint.getK());
                    }
                    mIsLeft = false;
                }
                break;
        }

        //路基边缘设计高
        mRoadbedEdgeH = roadEditor.calHeight(kdPoint.getK(), mRoadbedEdgeD);
        result.designHResult = TextFactory.formatDouble2String(designH, config.notNumber);
        result.longitudinalSlopeResult = TextFactory.slopeString(longitudinalSlope, config.notNumber);
        result.roadbedEdgeHResult = TextFactory.formatDouble2String(mRoadbedEdgeH, config.notNumber);
        result.roadbedEdgeDResult = TextFactory.formatDouble2String(mRoadbedEdgeD, config.notNumber);

        if (parameters.isManualSelectSCS) {
            int manualFillScsIndex = parameters.fillScsIndex;
            int manualCutScsIndex = parameters.cutScsIndex;

            // With neither index chosen a toast asks for at least one section and no section is
            // used.
            if (manualFillScsIndex == Parameters.SCS_INDEX_INVALIDATE && manualCutScsIndex == Parameters.SCS_INDEX_INVALIDATE) {
                mScs = null;
                ToastUtils.showLong(R.string.please_choose_at_least_one_scs);
                return result;
            }

            // Only fill picked gives fill, only cut picked gives cut; with both, a point above the
            // edge is cut, e.g. edge 100.00 and measured 100.35 picks cut.
            boolean isFill = true;
            if (manualFillScsIndex == Parameters.SCS_INDEX_INVALIDATE) {
                isFill = false;
            } else if (manualCutScsIndex != Parameters.SCS_INDEX_INVALIDATE) {
                if (measuredZ > this.mRoadbedEdgeH) {
                    isFill = false;
                }
            }
            if (isFill) mScs = road.getFillScsList().get(manualFillScsIndex);
            else mScs = road.getCutScsList().get(manualCutScsIndex);
        } else {
            //区分左右回去获取匹配的断面
            //此时选择的断面
            ScsMatching fillMatching;
            ScsMatching cutMatching;

            // Matchings are looked up per side so the left and right slopes can use different
            // sections.
            if (mIsLeft) {
                fillMatching = roadEditor.getLeftFillScsMatching(kdPoint.getK());
                cutMatching = roadEditor.getLeftCutScsMatching(kdPoint.getK());
            } else {
                fillMatching = roadEditor.getRightFillScsMatching(kdPoint.getK());
                cutMatching = roadEditor.getRightCutScsMatching(kdPoint.getK());
            }

            // With no match on either side, both result texts show not found and the pass stops.
            if (ValidateUtil.inValidate(fillMatching) && ValidateUtil.inValidate(cutMatching)) {
                ToastUtils.showShort(R.string.not_found_section);
                result.matchingFillScsResult = getString(R.string.not_found_section);
                result.matchingCutScsResult = getString(R.string.not_found_section);
                return result;
            }
            if (ValidateUtil.inValidate(fillMatching)) {
                mScs = cutMatching.getScs(kdPoint.getK());
                if (mScs != null) {
                    result.matchingFillScsResult = getString(R.string.not_found_section);
                    result.matchingCutScsResult = mScs.getName();
                }
            } else if (ValidateUtil.inValidate(cutMatching)) {
                mScs = fillMatching.getScs(kdPoint.getK());
                if (mScs != null) {
                    result.matchingFillScsResult = mScs.getName();
                    result.matchingCutScsResult = getString(R.string.not_found_section);
                }
            } else {
                // With both matchings valid the point above the edge uses the cut section; the
                // unused side shows its matching range as "begin~end", or just begin when there is
                // no end.
                if (measuredZ > mRoadbedEdgeH) {
                    mScs = cutMatching.getScs(kdPoint.getK());
                } else {
                    mScs = fillMatching.getScs(kdPoint.getK());
                }
                if (mScs != null) {
                    if (measuredZ > mRoadbedEdgeH) {
                        result.matchingFillScsResult = fillMatching.getMatchingEndScs() == null ?
                                fillMatching.getMatchingBeginScs().getName() :
                                fillMatching.getMatchingBeginScs().getName()
                                        + "~" + fillMatching.getMatchingEndScs().getName();
                        result.matchingCutScsResult = mScs.getName();
                    } else {
                        result.matchingFillScsResult = mScs.getName();
                        result.matchingCutScsResult = cutMatching.getMatchingEndScs() != null ?
                                cutMatching.getMatchingBeginScs().getName() + "~" + cutMatching.getMatchingEndScs().getName()
                                : cutMatching.getMatchingBeginScs().getName();
                    }
                }
            }

            // Only automatic matching runs this check: a new name, fill flag or side clears the
            // feature point and builds the section-changed message, while a manual pick keeps the
            // earlier feature.
            if (mScs != null) {
                if (!mScs.getName().equals(lastScsName)
                        || mScs.isFill() != lastScsIsFill
                        || mIsLeft != lastScsIsLeft) {
                    mFeatureIndex = -1;
                    mFeatureD = 0;
                    mFeatureH = 0;

                    mFeatureD2 = 0;
                    mFeatureH2 = 0;

                    lastScsName = mScs.getName();
                    lastScsIsFill = mScs.isFill();
                    lastScsIsLeft = mIsLeft;

                    result.scsChangedStringResult =
                            getString(R.string.current_scs) + ":"
                                    + "\n" + getString(R.string.name) + "：" + lastScsName +
                                    "\n" + getString(R.string.fill_cut)
                                    + "：" + getString(lastScsIsFill ? R.string.fill : R.string.cut) +
                                    "\n" + getString(R.string.left_right)
                                    + "：" + getString(mIsLeft ? R.string.left : R.string.right);
                }
            }
        }

        // Nothing can be drawn or computed without a section.
        if (mScs == null) {
            return result;
        }

        // Shifts the edge outward by the section's side offset, e.g. -4.25 with offset 0.5 becomes
        // -4.75 on the left.
        if (mIsLeft) {
            mRoadbedEdgeD -= mScs.getSideBeginDOffset();
        } else {
            mRoadbedEdgeD += mScs.getSideBeginDOffset();
        }
        mRoadbedEdgeH += mScs.getSideBeginHOffset();

        // ARGB colors: opaque black normally, opaque white on a dark theme.
        int autoColor = 0xff_000000;
        if (config.isThemeDark) autoColor = 0xff_ffffff;
        ChartData roadLines = RoadPlateLines.buildPlateLines(
                roadEditor,
                kdPoint.getK(),
                autoColor
        );
        // The search starts from 0, so only points on the chosen side of the centerline (x below 0
        // on the left, above 0 on the right) can become the outermost point; with none found it
        // stays at (0, 0).
        if (thickness != 0) {//敷设厚度
            ChartData sideRoadLines = RoadPlateLines.buildSideLines(
                    roadEditor,
                    kdPoint.getK(),
                    thickness,
                    mIsLeft,
                    mScs,
                    autoColor
            );
            result.lineChartDataListResult.add(sideRoadLines);
            double tempFeatureD = 0;
            double tempFeatureH = 0;
            if (mIsLeft) {
                for (int i = 0; i < sideRoadLines.series.size(); i++) {
                    for (int j = 0; j < sideRoadLines.series.get(i).points.size(); j++) {
                        if (sideRoadLines.series.get(i).points.get(j).x < tempFeatureD) {
                            tempFeatureD = sideRoadLines.series.get(i).points.get(j).x;
                            tempFeatureH = sideRoadLines.series.get(i).points.get(j).y;
                        }
                    }
                }
            } else {
                for (int i = 0; i < sideRoadLines.series.size(); i++) {
                    for (int j = 0; j < sideRoadLines.series.get(i).points.size(); j++) {
                        if (sideRoadLines.series.get(i).points.get(j).x > tempFeatureD) {
                            tempFeatureD = sideRoadLines.series.get(i).points.get(j).x;
                            tempFeatureH = sideRoadLines.series.get(i).points.get(j).y;
                        }
                    }
                }
            }
            // Distance is measured outward from the edge, e.g. left edge -4.75 and outermost x
            // -5.0 give 0.25.
            if (mIsLeft) {
                mFeatureD2 = this.mRoadbedEdgeD - tempFeatureD;
            } else {
                mFeatureD2 = tempFeatureD - this.mRoadbedEdgeD;
            }
            // Example: outermost height 100.05 against edge 100.20 gives -0.15.
            mFeatureH2 = tempFeatureH - this.mRoadbedEdgeH;
        } else {
            // With no layer thickness the outermost point is searched among the plate lines
            // instead, by the same side rule.
            if (mIsLeft) {
                double tempFeatureD = 0;
                double tempFeatureH = 0;
                for (int i = 0; i < roadLines.series.size(); i++) {
                    for (int j = 0; j < roadLines.series.get(i).points.size(); j++) {
                        if (roadLines.series.get(i).points.get(j).x < tempFeatureD) {
                            tempFeatureD = roadLines.series.get(i).points.get(j).x;
                            tempFeatureH = roadLines.series.get(i).points.get(j).y;
                        }
                    }
                }

                double v = this.mRoadbedEdgeD - tempFeatureD;
                mFeatureD2 = v;
                mFeatureH2 = tempFeatureH - this.mRoadbedEdgeH;
            } else {
                double tempFeatureD = 0;
                double tempFeatureH = 0;
                for (int i = 0; i < roadLines.series.size(); i++) {
                    for (int j = 0; j < roadLines.series.get(i).points.size(); j++) {
                        if (roadLines.series.get(i).points.get(j).x > tempFeatureD) {
                            tempFeatureD = roadLines.series.get(i).points.get(j).x;
                            tempFeatureH = roadLines.series.get(i).points.get(j).y;
                        }
                    }
                }

                double v = tempFeatureD - this.mRoadbedEdgeD;
                mFeatureD2 = v;
                mFeatureH2 = tempFeatureH - this.mRoadbedEdgeH;
            }
        }

        /*
         * 对特征点进行重新排序
         */
        mOrderTempScs = new SCS(mScs.getName(), mScs.isFill(), mScs.getSideBeginDOffset(), mScs.getSideBeginHOffset());
        // Insertion sort on the absolute sum of begin and end D, i.e. distance of the midpoint;
        // the >= test puts an equal key after existing ones, so keys 3, 1, 3 end up ordered 1, 3,
        // 3 with the first 3 still first. Only the copy is reordered and reoriented; mScs keeps
        // its elements and is what drawing and ScsEditor use.
        for (int i = 0; i < mScs.getSideLineElements().size(); i++) {
            int index = 0;
            for (int j = 0; j < mOrderTempScs.getSideLineElements().size(); j++) {
                if (Math.abs(mScs.getSideLineElements().get(i).getBeginD() + mScs.getSideLineElements().get(i).getEndD())
                        >= Math.abs(mOrderTempScs.getSideLineElements().get(j).getBeginD() + mOrderTempScs.getSideLineElements().get(j).getEndD())) {
                    index = j + 1;
                } else {
                    break;
                }
            }
            SideLineElement temp = mScs.getSideLineElements().get(i);
            // 类型2按高程由高到低，类型4按高程由低到高，其余按距离由小到大
            if (temp.getType() == 2) {
                if (temp.getBeginH() > temp.getEndH()) {
                    mOrderTempScs.getSideLineElements().add(index, temp.getName(), temp.getBeginD(), temp.getBeginH(), temp.getEndD(), temp.getEndH(), temp.getType());
                } else {
                    mOrderTempScs.getSideLineElements().add(index, temp.getName(), temp.getEndD(), temp.getEndH(), temp.getBeginD(), temp.getBeginH(), temp.getType());
                }
            } else if (temp.getType() == 4) {
                if (temp.getBeginH() < temp.getEndH()) {
                    mOrderTempScs.getSideLineElements().add(index, temp.getName(), temp.getBeginD(), temp.getBeginH(), temp.getEndD(), temp.getEndH(), temp.getType());
                } else {
                    mOrderTempScs.getSideLineElements().add(index, temp.getName(), temp.getEndD(), temp.getEndH(), temp.getBeginD(), temp.getBeginH(), temp.getType());
                }
            } else {
                // For other types the endpoint with the smaller D becomes the begin.
                if (temp.getBeginD() < temp.getEndD()) {
                    mOrderTempScs.getSideLineElements().add(index, temp.getName(), temp.getBeginD(), temp.getBeginH(), temp.getEndD(), temp.getEndH(), temp.getType());
                } else {
                    mOrderTempScs.getSideLineElements().add(index, temp.getName(), temp.getEndD(), temp.getEndH(), temp.getBeginD(), temp.getBeginH(), temp.getType());
                }
            }
        }

        // In the intersection mode the outermost-point offsets replace the element-based feature
        // point.
        if (isSideJd) {
            mFeatureD = mFeatureD2;
            mFeatureH = mFeatureH2;
        } else {
            // Sums end minus begin of every element before the index, plus the indexed element
            // itself when the line end is wanted; e.g. steps (1.0, -0.5) and (2.0, 1.0) with index
            // 1 give (3.0, 0.5) at line end or (1.0, -0.5) otherwise. An out-of-range index leaves
            // the earlier mFeatureD and mFeatureH as they were.
            if (mFeatureIndex >= 0 && mFeatureIndex < mOrderTempScs.getSideLineElements().size()) {
                double tempFeatureD = 0;
                double tempFeatureH = 0;
                for (int i = 0; i < mFeatureIndex; i++) {
                    tempFeatureD += mOrderTempScs.getSideLineElements().get(i).getEndD() - mOrderTempScs.getSideLineElements().get(i).getBeginD();
                    tempFeatureH += mOrderTempScs.getSideLineElements().get(i).getEndH() - mOrderTempScs.getSideLineElements().get(i).getBeginH();
                }
                if (mIsFeatureLineEnd) {
                    tempFeatureD += mOrderTempScs.getSideLineElements().get(mFeatureIndex).getEndD() - mOrderTempScs.getSideLineElements().get(mFeatureIndex).getBeginD();
                    tempFeatureH += mOrderTempScs.getSideLineElements().get(mFeatureIndex).getEndH() - mOrderTempScs.getSideLineElements().get(mFeatureIndex).getBeginH();
                }
                mFeatureD = tempFeatureD;
                mFeatureH = tempFeatureH;
            }
        }

        ScsEditor scsEditor = new ScsEditor(mScs);
        // Section lines are drawn starting at the shifted roadbed edge.
        ChartData upLines = SideDrawingBuilder.buildSideLines(scsEditor,
                autoColor,
                mRoadbedEdgeD, mRoadbedEdgeH,
                mIsLeft, AppConfig.instance.isHasSideHillsopleLabel());

        result.lineChartDataListResult.add(roadLines);
        result.lineChartDataListResult.add(upLines);

        // The vertical marker is added only when plate or section lines have at least one series.
        if (!roadLines.series.isEmpty()
                || !upLines.series.isEmpty()) {
            ChartData horizontalMarker = RoadPlateLines.buildVerticalMarker(kdPoint.getK(), roadEditor);
            result.lineChartDataListResult.add(horizontalMarker);
        }

        // The measured point is given relative to the roadbed edge, e.g. Z 100.35 and edge 100.20
        // give 0.15, and D -6.0 with edge -4.75 gives -1.25.
        ScsCalResult rlResult2D = scsEditor.calResult(measuredZ - mRoadbedEdgeH, kdPoint.getD() - mRoadbedEdgeD, mIsLeft);
        // Feature D is passed negated on the left, matching the negative offsets used on that
        // side.
        ScsCalResult fResult2D = scsEditor.calResult(measuredZ - mRoadbedEdgeH, kdPoint.getD() - mRoadbedEdgeD, mFeatureH, mIsLeft ? -1 * mFeatureD : mFeatureD);
        ChartData moveChartData = SideDrawingBuilder.buildSideResultGraphic(
                mRoadbedEdgeH, mRoadbedEdgeD,
                rlResult2D,
                fResult2D,
                parameters.orientationType == Parameters.ORIENTATION_BIG
                , autoColor);
        result.lineChartDataListResult.add(moveChartData);
        result.moveMarkChartData = moveChartData;

        // Small orientation swaps which arrow marks a positive or negative move.
        result.moveLeftRightToFeatureResult = TextFactory.formatDouble2StringWithUnit(isSmallOrientation ? "⇦" : "⇨", isSmallOrientation ? "⇨" : "⇦", fResult2D.getRightLeftMove());
        result.moveUpDownToFeatureResult = TextFactory.formatDouble2StringWithUnit("⇧", "⇩", fResult2D.getUpDownMove());
        // An invalid move shows the out-of-bounds text instead of a number.
        if (rlResult2D.isRightLeftMoveValid()) {
            result.moveLeftRightDResult = TextFactory.formatDouble2StringWithUnit(isSmallOrientation ? "⇦" : "⇨", isSmallOrientation ? "⇨" : "⇦", rlResult2D.getRightLeftMove());
        } else {
            result.moveLeftRightDResult = TextFactory.nanWithString(getString(R.string.break_bounds));
        }
        if (rlResult2D.isUpDownMoveValid()) {
            result.moveUpDownResult = TextFactory.formatDouble2StringWithUnit("⇧", "⇩", rlResult2D.getUpDownMove());
        } else {
            result.moveUpDownResult = TextFactory.nanWithString(getString(R.string.break_bounds));
        }
        // For a fill section a non-positive up/down move counts as over break, for a cut section a
        // positive one does; without a valid up/down move the plain value is shown.
        if (rlResult2D.isBackBreakValid()) {
            if (mScs == null || !rlResult2D.isUpDownMoveValid()) {
                result.backBreakResult = TextFactory.formatDouble2StringWithUnit(
                        rlResult2D.getBackBreak());
            } else {
                boolean isOverBreak;
                if (mScs.isFill()) {
                    isOverBreak = !(rlResult2D.getUpDownMove() > 0D);
                } else {
                    isOverBreak = rlResult2D.getUpDownMove() > 0D;
                }
                result.backBreakResult = TextFactory.formatDouble2StringWithUnit(
                        getString(isOverBreak ? R.string.over_break : R.string.under_break),
                        rlResult2D.getBackBreak());
            }
        } else {
            result.backBreakResult = TextFactory.nanWithString(getString(R.string.break_bounds));
        }

        return result;
    }


    /**
     * 进行检查
     *
     * @return 返回是否检查通过
     */
    private boolean checkCalEnable(boolean isSideStakingByKd,
                                   IRoad road,
                                   SideCommonLogic.Parameters parameters,
                                   Result result) {
        /*
         * 检查平面元素
         * 检查输入
         */
        if (road.isUseJD()) {
            // Horizontal alignment check: JD mode needs at least two points starting with a begin
            // point, while element mode needs a non-empty horizontal list.
            if (road.getJdHorList().size() < 2) {
                ToastUtils.showShort(getString(R.string.jd_list_can_not_less_two_element));
                return false;
            }
            //必须以起点开始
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

        String measuredKString = parameters.measuredKString;
        String measuredDString = parameters.measuredDString;
        String measuredXString = parameters.measuredXString;
        String measuredYString = parameters.measuredYString;
        String measuredZString = parameters.measuredZString;
        String thicknessString = parameters.thicknessString;

        // In K/D mode the pass fails as empty only when K, D, X and Y are all empty; otherwise K
        // and D are each checked and the first one with an error stops the pass.
        if (isSideStakingByKd) {
            if ("".equals(measuredKString) && "".equals(measuredDString)
                    && "".equals(measuredXString) && "".equals(measuredYString)) {
                result.kParameter = new ParameterResult(getString(R.string.input_can_not_empty));
                result.dParameter = new ParameterResult(getString(R.string.input_can_not_empty));
                return false;
            } else {
                ParameterResult kpParameter = isEditTextError(measuredKString);
                result.kParameter = kpParameter;
                if (kpParameter != null && !StringUtils.isEmpty(kpParameter.error))
                    return false;
                ParameterResult dpParameter = isEditTextError(measuredDString);
                result.dParameter = dpParameter;
                if (dpParameter != null && !StringUtils.isEmpty(dpParameter.error))
                    return false;
            }
        } else {
            // X/Y mode needs at least one of X and Y; each is then checked, X first.
            if ("".equals(measuredXString) && "".equals(measuredYString)) {
                result.xParameter = new ParameterResult(getString(R.string.input_can_not_empty));
                result.yParameter = new ParameterResult(getString(R.string.input_can_not_empty));
                return false;
            } else {
                ParameterResult xpParameter = isEditTextError(measuredXString);
                result.xParameter = xpParameter;
                if (xpParameter != null && !StringUtils.isEmpty(xpParameter.error))
                    return false;
                ParameterResult ypParameter = isEditTextError(measuredYString);
                result.yParameter = ypParameter;
                if (ypParameter != null && !StringUtils.isEmpty(ypParameter.error))
                    return false;
            }
        }

        // Z and thickness are checked in both modes, and the pass succeeds only if thickness also
        // has no error.
        ParameterResult zpParameter = isEditTextError(measuredZString);
        result.zParameter = zpParameter;
        if (zpParameter != null && !StringUtils.isEmpty(zpParameter.error))
            return false;

        ParameterResult thicknessParameter = isEditTextError(thicknessString);
        result.thicknessParameter = thicknessParameter;
        return thicknessParameter == null || StringUtils.isEmpty(thicknessParameter.error);
    }

    /**
     * Empty text gets a ParameterResult built from the zero string, and a lone sign, point or sign
     * with point gets the illegal-input message; any other text returns null, so only these exact
     * forms are caught here.
     */
    private ParameterResult isEditTextError(String text) {
        if ("".equals(text))
            return new ParameterResult(TextFactory.zeroString());
        if ("-".equals(text) || "-.".equals(text) || ".".equals(text)
                || "+.".equals(text) || "+".equals(text)) {

            return new ParameterResult(getString(R.string.input_illegal));
        } else {
            return null;
        }
    }
}
