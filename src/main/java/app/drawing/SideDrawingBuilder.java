/*
 * Builds chart series for a side section. buildSideResultGraphic turns one computed result, plus
 * an optional second one, into a measured point and marks for backbreak and moves. buildSideLines
 * turns each side line element of the editor's section into a path series and can add slope-ratio
 * labels at segment midpoints. In both methods a point is drawn at distance plus axisX1
 * horizontally and height plus axisX2 vertically. Neither method keeps state between calls; each
 * returns a new ChartData for the caller to draw.
 */
package app.drawing;

import cn.fenralio.surveyor.AppConfig;
import cn.fenralio.surveyor.controller.ScsEditor;
import cn.fenralio.surveyor.model.side.ScsCalResult;
import cn.fenralio.surveyor.model.side.SideLineElement;

import com.solravo.utils.Util;

import text.TextBuilder;
import chart.ChartData;
import chart.LineSeries;
import chart.PointValue;

import java.util.ArrayList;

/**
 * 侧断面绘图构件 
 */
public final class SideDrawingBuilder {

    /**
     * 构造侧面断面计算结果图形对象
     * @param axisX2 高程方向偏移
     * @param axisX1 距离方向偏移
     * @param side1 侧断面当前重测
     * @param side2 侧断面比较重测
     * @param mirror 对称方向
     * @param lineWidth 实测点线条样式
     * @return 可绘制对象实例
     */
    public static ChartData buildSideResultGraphic(double axisX2, double axisX1, ScsCalResult side1, ScsCalResult side2, boolean mirror, int lineWidth) {
        // Series are drawn in the order they are added, and the measured point is always the first
        // entry; side1 must be non-null, while side2 may be null.
        ArrayList<LineSeries> solidLines = new ArrayList<>();

        ArrayList<PointValue> measured = new ArrayList<>();
        // The measured point is a single-point series that carries the caller's lineWidth.
        measured.add(new PointValue((float) (axisX1 + side1.getMeasuredD()), (float) (axisX2 + side1.getMeasuredH())));
        solidLines.add(new LineSeries(measured).setLineWidth(lineWidth));

        // The backbreak segment runs from the measured point to the design point; every side1 mark
        // passes the fixed value -65281 instead of lineWidth.
        if (side1.isBackBreakValid()) {
            ArrayList<PointValue> backbreak = new ArrayList<>();
            backbreak.add(new PointValue((float) (axisX1 + side1.getMeasuredD()), (float) (axisX2 + side1.getMeasuredH())));
            backbreak.add(new PointValue((float) (axisX1 + side1.getDesignD()), (float) (axisX2 + side1.getDesignH())));
            solidLines.add(new LineSeries(backbreak).setLineWidth(-65281));
        }

        if (side1.isUpDownMoveValid()) {
            ArrayList<PointValue> upDown = new ArrayList<>();
            upDown.add(new PointValue((float) (axisX1 + side1.getMeasuredD()), (float) (axisX2 + side1.getMeasuredH())));
            // The segment rises or falls from the measured height by the move, e.g. measuredH 10
            // with a move of -0.4 ends at 9.6, before axisX2 is added.
            upDown.add(new PointValue((float) (axisX1 + side1.getMeasuredD()), (float) (axisX2 + side1.getMeasuredH() + side1.getUpDownMove())));
            solidLines.add(new LineSeries(upDown).setLineWidth(-65281));

            ArrayList<PointValue> updownTag = new ArrayList<>();
            // The tag is chosen by the sign of the move, so a move of exactly zero takes the
            // second character.
            String tag = side1.getUpDownMove() > 0 ? "\u2227" : "\u2228";
            // The tag sits halfway along the segment; for the -0.4 example it is at measuredH -
            // 0.2.
            PointValue ptTag = new PointValue((float) (axisX1 + side1.getMeasuredD()), (float) (axisX2 + side1.getMeasuredH() + side1.getUpDownMove() / 2));
            ptTag.tag = tag.toCharArray();
            updownTag.add(ptTag);
            solidLines.add(new LineSeries(updownTag).setLineWidth(-65281));
        }
        // For the comparison result the vertical segment stands at side2's design distance rather
        // than its measured distance, and all side2 marks pass -16776961 so they differ from
        // side1's marks.
        if (side2 != null && side2.isUpDownMoveValid()) {
            ArrayList<PointValue> upDown = new ArrayList<>();
            upDown.add(new PointValue((float) (axisX1 + side2.getDesignD()), (float) (axisX2 + side2.getMeasuredH())));
            upDown.add(new PointValue((float) (axisX1 + side2.getDesignD()), (float) (axisX2 + side2.getMeasuredH() + side2.getUpDownMove())));
            solidLines.add(new LineSeries(upDown).setLineWidth(-16776961));

            // 箭头，指示箭头
            ArrayList<PointValue> updownTag = new ArrayList<>();
            String tag = side2.getUpDownMove() > 0 ? "\u2227" : "\u2228";
            PointValue ptTag = new PointValue((float) (axisX1 + side2.getDesignD()), (float) (axisX2 + side2.getMeasuredH() + side2.getUpDownMove() / 2));
            ptTag.tag = tag.toCharArray();
            updownTag.add(ptTag);
            solidLines.add(new LineSeries(updownTag).setLineWidth(-16776961));
        }
        if (side1.isRightLeftMoveValid()) {
            ArrayList<PointValue> leftRight = new ArrayList<>();
            leftRight.add(new PointValue((float) (axisX1 + side1.getMeasuredD()), (float) (axisX2 + side1.getMeasuredH())));
            // The horizontal segment starts at the measured point and shifts the distance by the
            // move, keeping the height unchanged.
            leftRight.add(new PointValue((float) (axisX1 + side1.getMeasuredD() + side1.getRightLeftMove()), (float) (axisX2 + side1.getMeasuredH())));
            solidLines.add(new LineSeries(leftRight).setLineWidth(-65281));

            ArrayList<PointValue> la2 = new ArrayList<>();
            // Mirroring swaps the arrow: unmirrored, a positive move gives "<" and zero or a
            // negative move gives ">"; mirrored, a positive move gives ">" and zero gives "<".
            String tag = (mirror ? !(side1.getRightLeftMove() > 0) : (side1.getRightLeftMove() > 0)) ? "<" : ">";
            // The arrow sits at the middle of the shift, e.g. measuredD 5 with a move of 0.6 puts
            // it at 5.3.
            PointValue ptTag = new PointValue((float) (axisX1 + side1.getMeasuredD() + side1.getRightLeftMove() / 2), (float) (axisX2 + side1.getMeasuredH()));
            ptTag.tag = tag.toCharArray();
            la2.add(ptTag);
            solidLines.add(new LineSeries(la2).setLineWidth(-65281));
        }
        if (side2 != null && side2.isRightLeftMoveValid()) {
            ArrayList<PointValue> leftRight = new ArrayList<>();
            // Unlike side2's vertical segment, its horizontal segment starts at the measured
            // distance and height.
            leftRight.add(new PointValue((float) (axisX1 + side2.getMeasuredD()), (float) (axisX2 + side2.getMeasuredH())));
            leftRight.add(new PointValue((float) (axisX1 + side2.getMeasuredD() + side2.getRightLeftMove()), (float) (axisX2 + side2.getMeasuredH())));
            solidLines.add(new LineSeries(leftRight).setLineWidth(-16776961));

            ArrayList<PointValue> la2 = new ArrayList<>();
            String tag = (mirror ? !(side2.getRightLeftMove() > 0) : (side2.getRightLeftMove() > 0)) ? "<" : ">";
            PointValue ptTag = new PointValue((float) (axisX1 + side2.getMeasuredD() + side2.getRightLeftMove() / 2), (float) (axisX2 + side2.getMeasuredH()));
            ptTag.tag = tag.toCharArray();
            la2.add(ptTag);
            solidLines.add(new LineSeries(la2).setLineWidth(-16776961));
        }
        return new ChartData(solidLines);
    }

    /**
     * 构造侧面定测数据的线条对象
     * @param scsData 侧断面定测数据封装对象
     * @param immutableLineWidth 线条样式
     * @param axisX1 距离方向偏移
     * @param axisX2 高程方向偏移
     * @param mirrorFlag 是否镜像
     * @param drawTag 是否绘制坡率标签
     * @return 可由绘图系统绘制的实例
     */
    public static ChartData buildSideLines(ScsEditor scsData, int immutableLineWidth, double axisX1, double axisX2, boolean mirrorFlag, boolean drawTag) {
        // Starts empty and gains one series per side line element, in list order, so series
        // indices match element indices.
        ChartData chartData = new ChartData();
        for (int i = 0; i < scsData.getScs().getSideLineElements().size(); i++) {
            // Each element computes its own path from the offsets, the mirror flag and the two
            // label settings read from AppConfig, and the result is converted to the point list
            // LineSeries needs.
            ArrayList<PointValue> sideNodes = FourParaApplyListener
                    .convert(scsData.getScs().getSideLineElements().get(i).CalPathPoints(
                            axisX1,
                            axisX2,
                            mirrorFlag,
                            AppConfig.instance.isHasSideHeightLabel(),
                            AppConfig.instance.isHasSideDLabel()));
            LineSeries sideLine = new LineSeries(sideNodes);
            sideLine.setLineWidth(immutableLineWidth);
            if (AppConfig.instance.isHasSideHeightLabel()
                    || AppConfig.instance.isHasSideDLabel()) {
                AppConfig.instance.isHasSideLabelsOnlyForSelected();
            }
            chartData.series.add(sideLine);
        }
        // The slope labels are gathered into one extra series placed after all element lines.
        if (drawTag) {
            ArrayList<PointValue> data = new ArrayList<>();
            for (int i = 0; i < scsData.getScs().getSideLineElements().size(); i++) {
                SideLineElement side = scsData.getScs().getSideLineElements().get(i);
                // Elements with no height change are skipped, which keeps the division below from
                // dividing by zero.
                if (side.getEndH() - side.getBeginH() == 0.0)
                    continue;
                // The ratio is |distance change / height change|; an element from (0, 0) to (3, 2)
                // gives 1.5 and the label "1:" followed by the formatted 1.5.
                double slop = Math.abs((side.getEndD() - side.getBeginD())
                        / (side.getEndH() - side.getBeginH()));
                // Only ratios strictly between 0.001 and 10 are labelled, so an element with no
                // distance change (ratio 0) and a ratio of exactly 10 get no label.
                if (slop < 10 && slop > 0.001) {
                    PointValue n;
                    // Mirroring negates the midpoint distance before axisX1 is added, and the
                    // height is the same in both branches; begin D 2, end D 4 and axisX1 1 give -2
                    // when mirrored and 4 otherwise.
                    if (mirrorFlag) {
                        n = new PointValue((float) ((-1.0 * (side.getBeginD() + side.getEndD()) / 2.0 + axisX1)),
                                (float) ((side.getBeginH() + side.getEndH()) / 2.0 + axisX2));
                        n.tag = TextBuilder.create("1:").append(Util.formatDouble2String(slop, 2)).toString().toCharArray();
                    } else {
                        n = new PointValue((float) ((side.getBeginD() + side.getEndD()) / 2.0 + axisX1),
                                (float) ((side.getBeginH() + side.getEndH()) / 2.0 + axisX2));
                        n.tag = TextBuilder.create("1:").append(Util.formatDouble2String(slop, 2)).toString().toCharArray();
                    }
                    data.add(n);
                }
            }
            // When drawTag is true this series is added even if no element qualified, leaving it
            // with no points.
            LineSeries slopTag = new LineSeries(data);
            slopTag.setLineWidth(immutableLineWidth);
            chartData.series.add(slopTag);
        }
        return chartData;
    }
}
