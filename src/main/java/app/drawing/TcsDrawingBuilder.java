/*
 * Builds chart series for a cross section. buildTcsResultGraphic turns one computed result into a
 * measured point, an optional design point and optional backbreak and move marks. In those marks Y
 * is the horizontal axis and X the vertical axis, with no offsets applied. buildTcsLines turns
 * each arc or line element of the editor's section into a path series and widens the selected one.
 * buildRoadMarker draws a small closed triangle at the road's horizontal offset. No state is
 * shared between the methods.
 */
package app.drawing;

import android.graphics.DashPathEffect;
import android.graphics.PathEffect;

import cn.fenralio.surveyor.controller.TcsEditor;
import cn.fenralio.surveyor.model.PointValueArray;
import cn.fenralio.surveyor.model.tcs.TcsArcElement;
import cn.fenralio.surveyor.model.tcs.TcsCalResult;
import cn.fenralio.surveyor.model.tcs.TcsElement;
import cn.fenralio.surveyor.model.tcs.TcsLineElement;

import com.solravo.road.IRoad;
import com.solravo.utils.Util;

import text.TextBuilder;
import chart.ChartData;
import chart.LineSeries;
import chart.PointValue;

import java.util.ArrayList;

/**
 * 横断面绘图构件
 */
public final class TcsDrawingBuilder {

    /**
     * 构造横断面计算结果图形对象
     * @param tcs            横断面测量结果对象
     * @param rangeMode    作图范围模式
     * @param move           是否绘制移动标识
     * @param lineWidth       线条样式
     */
    public static ChartData buildTcsResultGraphic(TcsCalResult tcs, boolean rangeMode,
                                                  boolean move, int lineWidth) {
        // Series are drawn in the order they are added, and the measured point always comes first.
        ArrayList<LineSeries> solidLines = new ArrayList<>();

        ArrayList<PointValue> measured = new ArrayList<>();
        // The point is (measuredY, measuredX): Y is plotted horizontally and X vertically.
        measured.add(new PointValue((float) tcs.getMeasuredY(), (float) tcs.getMeasuredX()));
        solidLines.add(new LineSeries(measured).setLineWidth(lineWidth));

        // Outside range mode the design point is added as a second single-point series.
        if (!rangeMode) {
            ArrayList<PointValue> design = new ArrayList<>();
            design.add(new PointValue((float) tcs.getDesignY(), (float) tcs.getDesignX()));
            solidLines.add(new LineSeries(design).setLineWidth(lineWidth));
        }

        if (tcs.isBackBreakValid()) {
            ArrayList<PointValue> backbreak = new ArrayList<>();
            backbreak.add(new PointValue((float) tcs.getMeasuredY(), (float) tcs.getMeasuredX()));
            // The backbreak segment runs from the measured point to the design point.
            backbreak.add(new PointValue((float) tcs.getDesignY(), (float) tcs.getDesignX()));
            solidLines.add(new LineSeries(backbreak).setLineWidth(lineWidth));

            ArrayList<PointValue> la1 = new ArrayList<>();
            Util.formatDouble2StringWithUnit(tcs.getBackBreak() > 0 ? tcs.getBackBreak()
                    : tcs.getBackBreak() * -1);
            // A single point at the midpoint, e.g. measured (2, 4) and design (4, 8) give (3, 6);
            // each sum is cast to float before it is halved.
            la1.add(new PointValue((float) (tcs.getMeasuredY() + tcs.getDesignY()) / 2, (float) (tcs.getMeasuredX() + tcs.getDesignX()) / 2));
            solidLines.add(new LineSeries(la1).setLineWidth(lineWidth));
        }

        // Move marks need both the move flag and a valid move on the result.
        if (move && tcs.isUpDownMoveValid()) {
            ArrayList<PointValue> upDown = new ArrayList<>();
            upDown.add(new PointValue((float) tcs.getMeasuredY(), (float) tcs.getMeasuredX()));
            // The vertical segment shifts measuredX by the move, e.g. 5 with a move of 0.3 ends at
            // 5.3.
            upDown.add(new PointValue((float) tcs.getMeasuredY(), (float) (tcs.getMeasuredX() + tcs.getUpDownMove())));
            solidLines.add(new LineSeries(upDown).setLineWidth(lineWidth));

            ArrayList<PointValue> la2 = new ArrayList<>();
            if (tcs.getUpDownMove() > 0) {
                TextBuilder.create("\u2227").append(Util.formatDouble2StringWithUnit
                        (tcs.getUpDownMove()));
            } else {
                TextBuilder.create("\u2228").append(Util.formatDouble2StringWithUnit
                        (tcs.getUpDownMove() * -1));
            }

            // This point sits halfway along the vertical segment.
            la2.add(new PointValue((float) tcs.getMeasuredY(), (float) (tcs.getMeasuredX() + tcs
                    .getUpDownMove() / 2)));
            solidLines.add(new LineSeries(la2).setLineWidth(lineWidth));
        }
        if (move && tcs.isRightLeftMoveValid()) {
            ArrayList<PointValue> leftRight = new ArrayList<>();
            // In range mode the horizontal segment is drawn at the measured height; otherwise it
            // is drawn at the design height.
            leftRight.add(new PointValue((float) tcs.getMeasuredY(), (float) (rangeMode ? tcs
                    .getMeasuredX() : tcs.getDesignX())));
            // The end point shifts measuredY by the move, e.g. 1 with a move of -0.4 ends at 0.6.
            leftRight.add(new PointValue((float) (tcs.getMeasuredY() + tcs.getRightLeftMove()), (float) (rangeMode ? tcs.getMeasuredX() : tcs.getDesignX())));
            solidLines.add(new LineSeries(leftRight).setLineWidth(lineWidth));

            ArrayList<PointValue> la2 = new ArrayList<>();
            if (tcs.getRightLeftMove() > 0) {
                TextBuilder.create(">").append(Util.formatDouble2StringWithUnit
                        (tcs.getRightLeftMove()));
            } else {
                TextBuilder.create("<").append(Util.formatDouble2StringWithUnit
                        (tcs.getRightLeftMove() * -1));
            }

            // This point sits halfway along the horizontal shift, at the same height as the
            // segment.
            la2.add(new PointValue((float) (tcs.getMeasuredY() + tcs.getRightLeftMove() / 2), (float) (rangeMode ? tcs.getMeasuredX() : tcs.getDesignX())));
            solidLines.add(new LineSeries(la2).setLineWidth(lineWidth));
        }
        return new ChartData(solidLines);
    }

    /**
     * 得到定测数据的线条对象
     * @param tcsData 横断面定测数据
     * @param selected 选中线条标识
     * @param immutableLineWidth 线条样式
     * @param selectedLineWidth 选中线条样式
     * @param dash 是否采用虚线绘制
     */
    public static ChartData buildTcsLines(TcsEditor tcsData, int selected,
                                          int immutableLineWidth, int selectedLineWidth, boolean dash) {
        ChartData chartData = new ChartData();
        LineSeries tcsLine;
        for (int i = 0; i < tcsData.getTcs().getTCSElementList().size(); i++) {
            TcsElement elementTcs = (tcsData.getTcs().getTCSElementList())
                    .get(i);
            if (elementTcs.isArcElement()) {
                /*曲线*/
                TcsArcElement arc = TcsArcElement.dynamic_cast(elementTcs);
                // Arcs are sampled by passing 0.5 to CalPathPoints, while line elements compute
                // their path without an argument.
                PointValueArray path = arc.CalPathPoints(0.5);
                tcsLine = new LineSeries(FourParaApplyListener.convert(path));

                // Only arc series are passed to markClean(true).
                tcsLine.markClean(true);
                // Only the element whose index equals selected gets selectedLineWidth, so an index
                // outside the list, such as -1, highlights nothing.
                tcsLine.setLineWidth(i == selected ? selectedLineWidth :
                        immutableLineWidth);

                if (dash) {
                    PathEffect effects = new DashPathEffect(new float[]{1, 2,
                            4, 8}, 1);
                }
            } else if (elementTcs.isLineElement()) {
                TcsLineElement line = TcsLineElement
                        .dynamic_cast(elementTcs);
                PointValueArray path = line.CalPathPoints();
                tcsLine = new LineSeries(FourParaApplyListener.convert(path));
                tcsLine.setLineWidth(i == selected ? selectedLineWidth :
                        immutableLineWidth);

                if (dash) {
                    PathEffect effects = new DashPathEffect(new float[]{1, 2,
                            4, 8}, 1);
                }
            } else {
                // Elements that are neither arcs nor lines add no series, so series indices can
                // fall behind element indices.
                continue;
            }
            chartData.series.add(tcsLine);
        }
        return chartData;
    }
    
    public static ChartData buildRoadMarker(IRoad road, double axisX1) {
        ArrayList<PointValue> marker = new ArrayList<>();
        // A vertical position code of 4 negates the road's offset before axisX1 is subtracted.
        double off = road.getVerPosition() == 4 ? -1.0 * road.getVerOffset() : road.getVerOffset();
        float offset = (float) (off - axisX1);
        // The four points close a triangle: apex at (offset, 0), a base 0.3 wide at height 0.26,
        // then back to the apex; an offset of 2 with axisX1 0.5 puts the apex at 1.5 and the base
        // from 1.35 to 1.65.
        marker.add(new PointValue(offset, 0.0f));
        marker.add(new PointValue(offset - 0.15f, 0.26f));
        marker.add(new PointValue(offset + 0.15f, 0.26f));
        marker.add(new PointValue(offset, 0.0f));
        LineSeries tipCircleLine = new LineSeries(marker);
        ArrayList<LineSeries> tipsCircle = new ArrayList<>();
        tipsCircle.add(tipCircleLine);
        ChartData chartData = new ChartData(tipsCircle);
        return chartData;

    }


}
