/*
 * Works out where a surveyed point lies on a road alignment (its K value and offset) and how far
 * its height is from a design height, then builds label texts and chart data for display.
 * calculateAll first checks that the road has enough alignment data. It then projects the point's
 * XY through the road editor and can reject a K that strays too far from an expected continuation
 * K. Finally it hands the numbers to the drawing stage. calculatePartly runs only that drawing
 * stage with values already computed. Both entry points are gated by the base class's
 * enterLogic/quitLogic and return null when entry is refused.
 */
package com.solravo.logic;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.model.base.Point;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;

import com.solravo.logic.bean.RcsPointBean;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;

import chart.ChartData;
import chart.LineSeries;
import chart.PointValue;

import graphics.GraphicsPen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RcsSurveyLogic extends BaseLogic {
    /**
     * Outcome of a full calculation. If the road fails validation every field keeps its default,
     * so data and result2 are null while bt_record is still true. When the K check fails, result2
     * stays null even though data is set.
     */
    public static class Result {
        public Data data;
        public RcsSurveyLogic.ResultPartly result2;
        public boolean bt_record = true;
        public boolean doSave = false;
        public boolean closeRTK = false;
        public boolean outOfKRange = false;
    }

    /**
     * Formatted labels for K, offset and height difference, plus the list of chart datasets for
     * the view.
     */
    public static class ResultPartly {
        public IText tv_k;
        public IText tv_dh;
        public IText tv_d;
        public ArrayList<ChartData> datas;
    }

    /**
     * Inputs for calculateAll. continuK and kOffsetRange are read only when isCheck is true, and
     * mDesignHeight is subtracted from the point's Z to give the height difference.
     */
    public static class Parameter {
        public final Point currentMeasuredPoint;
        public final List<ChartData> mRoadBedLineDatas;
        public final List<RcsPointBean> recordPoints;
        public final boolean isCheck;
        public final double mDesignHeight;
        public final double continuK;
        public final double kOffsetRange;
        public Parameter(Point currentMeasuredPoint,
                            List<ChartData> mRoadBedLineDatas,
                            List<RcsPointBean> recordPoints,
                            boolean isCheck,
                            double mDesignHeight,
                            double continuK,
                            double kOffsetRange) {
            this.currentMeasuredPoint = currentMeasuredPoint;
            this.mRoadBedLineDatas = mRoadBedLineDatas;
            this.recordPoints = recordPoints;
            this.isCheck = isCheck;
            this.mDesignHeight = mDesignHeight;
            this.continuK = continuK;
            this.kOffsetRange = kOffsetRange;
        }
    }

    /**
     * Already-computed values for the drawing stage. currentMeasuredPoint is only tested for null
     * to decide whether the current point is plotted; the plotted position comes from dk and dh.
     */
    public static class ParameterPartly {
        public final Point currentMeasuredPoint;
        public final double measure_k;
        public final double dk;
        public final double dh;
        public final List<ChartData> mRoadBedLineDatas;
        public final List<RcsPointBean> recordPoints;
        public ParameterPartly(Point currentMeasuredPoint,double measure_k,double dk,double dh,
                            List<ChartData> mRoadBedLineDatas,
                            List<RcsPointBean> recordPoints) {
            this.currentMeasuredPoint = currentMeasuredPoint;
            this.measure_k = measure_k;
            this.dk = dk;
            this.dh = dh;
            this.mRoadBedLineDatas = mRoadBedLineDatas;
            this.recordPoints = recordPoints;
        }
    }

    /**
     * notNumber is passed to the offset and height-difference label formatting. isUseRTK matters
     * only when a K check fails, where it sets closeRTK.
     */
    public static class Configs {
        public final int notNumber;
        public final boolean isUseRTK;
        public Configs(int notNumber,
                       boolean isUseRTK) {
            this.notNumber = notNumber;
            this.isUseRTK = isUseRTK;
        }
    }

    public static class Data {
        public final IText dk, dh, measure_k;
        /**
         * The constructor takes measure_k first, unlike the field declaration order, so argument
         * order must follow this signature.
         */
        public Data(IText measure_k,IText dk,IText dh) {
            this.dk = dk;
            this.dh = dh;
            this.measure_k = measure_k;
        }
    }

    public RcsSurveyLogic(IProvider<Context> context) {
        super(context);
    }

    /**
     * Validates the road, projects the point, fills Data, optionally applies the K tolerance
     * check, then builds labels and charts. Toasts are shown directly from here on failure.
     */
    private Result actualCalculate(IRoadEditor roadEditor, Configs configs, Parameter parameter) {
        Result result = new Result();
        IRoad road = roadEditor.getRoad();
        if (checkCalEnable(road)) {
            // Uses only X and Y; Z enters separately through the height-difference calculation
            // below.
            KDPointResult pointResult = roadEditor.XY2K(parameter.currentMeasuredPoint.getX(),
                    parameter.currentMeasuredPoint.getY(),
                    "90");
            if (pointResult.validate()) {
                KDPoint kdPoint = pointResult.kdPoint();
                final IText measure_k = TextFactory.formatDouble2String(kdPoint.getK());
                final IText dk = TextFactory.formatDouble2String(kdPoint.getD());
                // Height difference is measured Z minus design height, so a point above the design
                // surface gives a positive value.
                final IText dh = TextFactory.formatDouble2String(parameter.currentMeasuredPoint.getZ()
                        - parameter.mDesignHeight);
                result.data = new Data(measure_k,dk,dh);
                result.bt_record = true;
                ParameterPartly parameterPartly;
                if (parameter.isCheck) {
                    // Example: K 105.3, continuK 100, kOffsetRange 5 gives n = 5.3, which exceeds
                    // 5, so the point is rejected; K 96 gives n = -4 and is accepted.
                    double n = measure_k.getDouble() - parameter.continuK;
                    if (n > parameter.kOffsetRange || n < -1 * parameter.kOffsetRange) {
                        if (configs.isUseRTK) {
                            result.closeRTK = true;
                        }
                        result.outOfKRange = true;
                        // Returns with data filled but doSave false and result2 null, so nothing
                        // is drawn for a rejected point.
                        return result;
                    } else {
                        result.doSave = true;
                        // The numbers passed on are read back from the formatted texts rather than
                        // the raw doubles, so the chart uses the same values the labels show.
                        parameterPartly = new ParameterPartly(
                                parameter.currentMeasuredPoint,
                                measure_k.getDouble(),
                                dk.getDouble(),
                                dh.getDouble(),
                                parameter.mRoadBedLineDatas,
                                parameter.recordPoints);
                    }
                } else {
                    parameterPartly = new ParameterPartly(
                            parameter.currentMeasuredPoint,
                            measure_k.getDouble(),
                            dk.getDouble(),
                            dh.getDouble(),
                            parameter.mRoadBedLineDatas,
                            parameter.recordPoints);
                }
                // Both the checked and unchecked branches end here; only the checked branch also
                // marks doSave.
                result.result2 = actualDrawSortPoint(roadEditor, configs, parameterPartly);
            } else {
                // A failed projection disables recording and leaves data and result2 null.
                ToastUtils.showShort(R.string.xy2k_fail);
                result.bt_record = false;
            }
        }
        return result;
    }

    private ResultPartly actualDrawSortPoint(IRoadEditor roadEditor, Configs configs, ParameterPartly parameter) {
        ResultPartly result = new ResultPartly();
        // The K label is built through the road editor rather than plain number formatting, so it
        // depends on the road's K representation.
        result.tv_k = TextFactory.continueK2KString(getString(R.string.k) + ":",
                parameter.measure_k,
                true,
                roadEditor);
        result.tv_d = TextFactory.formatDouble2String(getString(R.string.d) + ":",
                parameter.dk,
                configs.notNumber);
        result.tv_dh = TextFactory.formatDouble2String(getString(R.string.height_difference) + ":",
                parameter.dh,
                configs.notNumber);
        ArrayList<ChartData> datas = new ArrayList<>();
        // 路床线
        List<ChartData> mRoadBedLineDatas = parameter.mRoadBedLineDatas;
        // Road bed series are added first, so they come before the recorded and current series in
        // the list.
        if (mRoadBedLineDatas != null && mRoadBedLineDatas.size() != 0) {
            datas.addAll(parameter.mRoadBedLineDatas);
        }
        // 画记录点（按顺序排列）
        if (parameter.recordPoints != null && !parameter.recordPoints.isEmpty()) {
            ChartData data = new ChartData();
            LineSeries line = new LineSeries();
            line.mode = -65536;
            GraphicsPen.setColor(line.mode);
            LineSeries styledLine = line.setLineWidth(-65536);
            // Sorts the caller's list in place, so the bean type must be comparable and the caller
            // sees the new order afterwards.
            Collections.sort(parameter.recordPoints);
            for (int i = 0; i < parameter.recordPoints.size(); i++) {
                // The bean's Y goes on the horizontal axis and its X on the vertical. These are
                // the same slots where the current point puts offset and height difference.
                styledLine.points.add(new PointValue(parameter.recordPoints.get(i).getY(), parameter.recordPoints.get(i).getX()));
            }
            data.series.add(styledLine);
            datas.add(data);
        }
        //画测点
        if (parameter.currentMeasuredPoint != null) {
            // Plotted from the offset and height difference, not from the point's own coordinates.
            PointValue pCur = new PointValue(parameter.dk, parameter.dh);
            ChartData data = new ChartData();
            LineSeries line = new LineSeries();
            int mod = Color.rgb(255, 0, 255);
            line.mode = mod;
            GraphicsPen.setColor(mod == 0 ? line.lineWidth : mod);
            line.points.add(pCur);
            data.series.add(line);
            datas.add(data);
        }
        result.datas = datas;
        return result;
    }

    /**
     * Needs at least two JD points starting with the begin point in JD mode, or a non-empty
     * horizontal list otherwise. In both modes it also needs at least two vertical elements. Each
     * failure toasts its own message and returns false.
     */
    private boolean checkCalEnable(IRoad road) {
        if (road.isUseJD()) {
            if (road.getJdHorList().size() < 2) {
                ToastUtils.showShort(getString(R.string.jd_list_can_not_less_two_element));
                return false;
            }

            // 校验: 第一个交点必须是起点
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

        // The empty case is tested before the size check so it gets its own message; a list of one
        // fails only the second test.
        if (road.getVerList().isEmpty()) {
            ToastUtils.showShort(getString(R.string.ver_list_can_not_empty));
            return false;
        }

        if (road.getVerList().size() < 2) {
            ToastUtils.showShort(getString(R.string.ver_list_can_not_less_two_element));
            return false;
        }

        return true;
    }

    public Result calculateAll(IRoadEditor roadEditor, Configs configs, Parameter parameter) {
        // When entry is refused nothing is computed and null is returned, so callers must handle
        // null.
        if (!enterLogic()) return null;
        Result result = actualCalculate(roadEditor, configs, parameter);
        quitLogic();
        return result;
    }

    public ResultPartly calculatePartly(IRoadEditor roadEditor, Configs configs, ParameterPartly parameter) {
        if (!enterLogic()) return null;
        // Skips road validation and the K check, so the caller must supply values that are already
        // valid.
        ResultPartly result = actualDrawSortPoint(roadEditor, configs, parameter);
        quitLogic();
        return result;
    }

}
