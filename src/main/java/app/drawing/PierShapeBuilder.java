/*
 * Turns a pier template's offset points into chart series for a plan drawing. Each point is placed
 * relative to an origin built from zeros, using one of three layout rules chosen by the template's
 * layout method, and angles come from g1 after Util.dmsDoubleToRadian. circlePoints supplies the
 * ring for round members. buildPierLayout places every point, groups the points by type into
 * coloured outlines, adds axis and mileage reference lines sized from the largest offsets, and
 * finally overlays a marker on one chosen point. Every PointValue is built with the Y coordinate
 * first and X second, and BasePoint objects are rebuilt from them as (pv.y, pv.x).
 */
package app.drawing;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.blankj.utilcode.util.Utils;

import cn.fenralio.surveyor.controller.PierTemplateEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.PierPoint;
import cn.fenralio.surveyor.model.base.PierTemplate;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

import chart.ChartData;
import chart.LineSeries;
import chart.PointValue;

import com.solravo.sdk.R;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

import graphics.GraphicsPen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绘制墩台模板平面图
 */

public final class PierShapeBuilder {

    /**
     * 获取画圆需要的点
     *
     * @param x 圆心x
     * @param y 圆心y
     * @param r 半径
     * @return 圆周点集合
     */
    public static ArrayList<PointValue> circlePoints(double x, double y, double r) {
        // The list starts and ends with the same seed point so the polyline closes. Between them,
        // one point is added for each whole degree of turn around the centre.
        ArrayList<PointValue> mPointValues = new ArrayList<>();
        // The seed point lies at offset r from the centre's x and is passed Y-first, like every
        // PointValue in this class.
        mPointValues.add(new PointValue(y, x + r));

        // The step is one degree, converted to radians, so each iteration advances the angle by
        // about π/180.
        float angle = 1;
        double radian = Math.toRadians(Math.abs(angle));
        // 每隔1度取一个点，直到满一周
        for (int anInt = 1; anInt * radian < 2 * Math.PI; anInt++) {
            // l is the running angle in radians. The loop stops before l reaches 2π, so the last
            // generated point falls just short of a full turn and the repeated seed point
            // completes the ring.
            double l = anInt * radian;

            // X and Y are each computed from the same angle and radius with the matching centre
            // coordinate. They are then stored Y-first as floats, which drops the double
            // precision.
            double px = ForwardXCalc.calc(l + 0, r, x);
            double py = ForwardYCalc.calc(l + 0, r, y);
            mPointValues.add(new PointValue((float) py, (float) px));
        }

        // Repeating the seed point closes the ring back where it started.
        mPointValues.add(new PointValue(y, x + r));
        return mPointValues;
    }

    /**
     * 绘制墩台模板平面图
     */
    public static ChartData buildPierLayout(PierTemplateEditor pierBuilder,
                                            int color,
                                            int currentMarkerPosition,
                                            double targetK,
                                            double g1,
                                            boolean clearMode) {
        // Every series for the drawing is appended to this one ChartData, in this order: circles
        // while points are placed, then the full outline, the per-type outlines, the axes and
        // mileage line, and the marker last.
        ChartData chartData = new ChartData();
        // A PointElement built from four zeros acts as the origin and reference direction for
        // every offset below, so all results are coordinates relative to it.
        PointElement pointElement = new PointElement(0, 0, 0, 0);

        // This list holds exactly one placed point per template point, in template order. The
        // later index lookups into the template rely on that alignment.
        ArrayList<PointValue> pointValues = new ArrayList<>();
        // In this layout both offset steps turn by g1: Y runs along the reference direction plus
        // g1, and X runs perpendicular to it. For example, Y offset -3 and X offset 2 moves 3
        // units along the reversed Y direction, then 2 units at minus a quarter turn from it.
        if (pierBuilder.getPierTemplate().getLayoutMethod() == PierTemplate.LAYOUT_ZHENGZUO) {
            for (int i = 0; i < pierBuilder.getPierTemplate().getPierPoints().size(); i++) {
                PointValue pointValue;
                PierPoint pierPoint = pierBuilder.getPierTemplate().getPierPoints().get(i);
                // A negative Y offset is walked as its absolute value along the direction turned
                // by π, so the distance handed to the forward calculation stays non-negative.
                if (pierPoint.getYOffset() < 0.0) {// y后偏
                    BasePoint point = new BasePoint(
                            ForwardXCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI, pierPoint.getYOffset() * -1.0, pointElement.getX()),
                            ForwardYCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI, pierPoint.getYOffset() * -1.0, pointElement.getY()));
                    // An X offset of zero counts as right. A right offset steps along the Y
                    // direction minus π/2, while a negative X uses plus π/2 with the absolute
                    // value.
                    if (pierPoint.getXOffset() >= 0.0) {// 右偏
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) - Math.PI / 2) * pierPoint.getXOffset(),
                                point.getX() + Math.cos(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) - Math.PI / 2) * pierPoint.getXOffset()
                        );
                        // The tag carries the point's name as a char array so the chart can label
                        // the point.
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    } else {// 左偏
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI / 2) * (pierPoint.getXOffset() * -1.0),
                                point.getX() + Math.cos(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI / 2) * (pierPoint.getXOffset() * -1.0)
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    }
                } else {// y前偏
                    BasePoint point = new BasePoint(
                            ForwardXCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1), pierPoint.getYOffset(), pointElement.getX()),
                            ForwardYCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1), pierPoint.getYOffset(), pointElement.getY()));
                    if (pierPoint.getXOffset() >= 0.0) {// 右偏
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) - Math.PI / 2) * pierPoint.getXOffset(),
                                point.getX() + Math.cos(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) - Math.PI / 2) * pierPoint.getXOffset()
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    } else {// 左偏
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI / 2) * (pierPoint.getXOffset() * -1.0),
                                point.getX() + Math.cos(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI / 2) * (pierPoint.getXOffset() * -1.0)
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    }
                }
                pointValues.add(pointValue);

                // Only column and pier stud points get a circle here, with radius half their
                // diameter, centred on the point just added. The fields are passed swapped so
                // circlePoints receives them in its own x, y order.
                if (pierBuilder.getPierTemplate().getPierPoints().get(i).getPointType() == PierPoint.TYPE_POINT_COLUMN
                        || pierBuilder.getPierTemplate().getPierPoints().get(i).getPointType() == PierPoint.TYPE_POINT_PIER_STUD) {
                    ArrayList<PointValue> circlePoints = circlePoints(pointValues.get(pointValues.size() - 1).y,
                            pointValues.get(pointValues.size() - 1).x,
                            pierPoint.getDiameter() / 2);
                    LineSeries circleBorder = new LineSeries(circlePoints);
                    circleBorder.markClean(true);
                    circleBorder.setLineWidth(color);
                    chartData.series.add(circleBorder);
                }
            }
        } else if (pierBuilder.getPierTemplate().getLayoutMethod() == PierTemplate.LAYOUT_XIEJIAO_CHUIJU) {
            // Skew perpendicular layout: Y offsets still turn by g1, but X offsets run along the
            // unrotated reference direction and are divided by the sine of the converted g1. For
            // example, a converted angle of 30° has sine 0.5, so an X offset of 2 is laid out as
            // 4. A converted angle of zero makes the divisor zero, and the coordinates become
            // infinite or NaN.
            for (int i = 0; i < pierBuilder.getPierTemplate().getPierPoints().size(); i++) {
                PointValue pointValue;
                PierPoint pierPoint = pierBuilder.getPierTemplate().getPierPoints().get(i);
                if (pierPoint.getYOffset() < 0.0) {// y后偏
                    BasePoint point = new BasePoint(
                            ForwardXCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI, pierPoint.getYOffset() * -1.0, pointElement.getX()),
                            ForwardYCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI, pierPoint.getYOffset() * -1.0, pointElement.getY()));
                    if (pierPoint.getXOffset() >= 0.0) {// 右偏
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle()) * (pierPoint.getXOffset() / Math.sin(Util.dmsDoubleToRadian(g1))),
                                point.getX() + Math.cos(pointElement.getDirAngle()) * (pierPoint.getXOffset() / Math.sin(Util.dmsDoubleToRadian(g1)))
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    } else {// 左偏
                        // A left offset flips the reference direction by π and uses the absolute
                        // X, so an X of -2 lands at the mirror of an X of 2 on that line.
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle() + Math.PI) * ((pierPoint.getXOffset() * -1.0) / Math.sin(Util.dmsDoubleToRadian(g1))),
                                point.getX() + Math.cos(pointElement.getDirAngle() + Math.PI) * ((pierPoint.getXOffset() * -1.0) / Math.sin(Util.dmsDoubleToRadian(g1)))
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    }
                } else {// y前偏
                    BasePoint point = new BasePoint(
                            ForwardXCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1), pierPoint.getYOffset(), pointElement.getX()),
                            ForwardYCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1), pierPoint.getYOffset(), pointElement.getY()));
                    if (pierPoint.getXOffset() >= 0.0) {// 右偏
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle()) * (pierPoint.getXOffset() / Math.sin(Util.dmsDoubleToRadian(g1))),
                                point.getX() + Math.cos(pointElement.getDirAngle()) * (pierPoint.getXOffset() / Math.sin(Util.dmsDoubleToRadian(g1)))
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    } else {// 左偏
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle() + Math.PI) * ((pierPoint.getXOffset() * -1.0) / Math.sin(Util.dmsDoubleToRadian(g1))),
                                point.getX() + Math.cos(pointElement.getDirAngle() + Math.PI) * ((pierPoint.getXOffset() * -1.0) / Math.sin(Util.dmsDoubleToRadian(g1)))
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    }
                }
                pointValues.add(pointValue);

                // In this layout every point gets a circle, whatever its type, with half its
                // diameter as the radius.
                ArrayList<PointValue> circlePoints = circlePoints(pointValues.get(pointValues.size() - 1).y,
                        pointValues.get(pointValues.size() - 1).x,
                        pierPoint.getDiameter() / 2);
                LineSeries circleBorder = new LineSeries(circlePoints);
                circleBorder.markClean(true);
                circleBorder.setLineWidth(color);
                chartData.series.add(circleBorder);
            }
        } else {
            // For the remaining layout methods, Y offsets turn by g1 as before. X offsets run
            // along the unrotated reference direction without any sine scaling, so the template's
            // X value is used as a plain distance.
            for (int i = 0; i < pierBuilder.getPierTemplate().getPierPoints().size(); i++) {
                PointValue pointValue;
                PierPoint pierPoint = pierBuilder.getPierTemplate().getPierPoints().get(i);
                if (pierPoint.getYOffset() < 0.0) {// y后偏
                    BasePoint basePoint = new BasePoint(
                            ForwardXCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI, pierPoint.getYOffset() * -1.0, pointElement.getX()),
                            ForwardYCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) + Math.PI, pierPoint.getYOffset() * -1.0, pointElement.getY()));
                    if (pierPoint.getXOffset() >= 0.0) {// 右偏
                        pointValue = new PointValue(
                                basePoint.getY() + Math.sin(pointElement.getDirAngle()) * pierPoint.getXOffset(),
                                basePoint.getX() + Math.cos(pointElement.getDirAngle()) * pierPoint.getXOffset()
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    } else {// 左偏
                        pointValue = new PointValue(
                                basePoint.getY() + Math.sin(pointElement.getDirAngle() + Math.PI) * (pierPoint.getXOffset() * -1.0),
                                basePoint.getX() + Math.cos(pointElement.getDirAngle() + Math.PI) * (pierPoint.getXOffset() * -1.0)
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    }
                } else {// y前偏
                    BasePoint point = new BasePoint(
                            ForwardXCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1), pierPoint.getYOffset(), pointElement.getX()),
                            ForwardYCalc.calc(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1), pierPoint.getYOffset(), pointElement.getY()));
                    if (pierPoint.getXOffset() >= 0.0) {// 右偏
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle()) * pierPoint.getXOffset(),
                                point.getX() + Math.cos(pointElement.getDirAngle()) * pierPoint.getXOffset()
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    } else {// 左偏
                        pointValue = new PointValue(
                                point.getY() + Math.sin(pointElement.getDirAngle() + Math.PI) * (pierPoint.getXOffset() * -1.0),
                                point.getX() + Math.cos(pointElement.getDirAngle() + Math.PI) * (pierPoint.getXOffset() * -1.0)
                        );
                        pointValue.tag = pierBuilder.getPierTemplate().getPierPoints().get(i).getName().toCharArray();
                    }
                }
                pointValues.add(pointValue);

                // As in the skew layout, a circle is added for each point regardless of its type.
                ArrayList<PointValue> circlePoints = circlePoints(pointValues.get(pointValues.size() - 1).y,
                        pointValues.get(pointValues.size() - 1).x,
                        pierPoint.getDiameter() / 2);
                LineSeries circleBorder = new LineSeries(circlePoints);
                circleBorder.markClean(true);
                circleBorder.setLineWidth(color);
                chartData.series.add(circleBorder);
            }
        }

        // Joins all placed points, in template order, into one polyline. It is not closed, because
        // the first point is not repeated.
        LineSeries lineSeries = new LineSeries(pointValues);
        lineSeries.mode = color;
        // A zero colour makes the pen take the series' own lineWidth; any other colour is applied
        // to the pen directly.
        if (color == 0) {
            GraphicsPen.apply(lineSeries.lineWidth);
        } else {
            GraphicsPen.apply(color);
        }
        lineSeries.setLineWidth(color);
        chartData.series.add(lineSeries);
        /*** 按类型分线显示 ***/
        if (pierBuilder.getPierTemplate().getPierPoints().size() == pointValues.size()) {
            PointElement basePointElement = new PointElement(0, 0, 0, 0);
            // Groups the non-round points by type; each group becomes its own coloured outline.
            Map<Integer, List<PointValue>> splitMap = new HashMap<>();

            for (int i = 0; i < pointValues.size(); i++) {
                int type = pierBuilder.getPierTemplate().getPierPoints().get(i).getPointType();
                boolean isCircle = type == PierPoint.TYPE_POINT_COLUMN || type == PierPoint.TYPE_POINT_PIER_STUD;
                // Column and pier stud points are skipped here because they are already drawn as
                // circles.
                if (!isCircle) {
                    List<PointValue> list = splitMap.get(type);
                    if (list == null) {
                        list = new ArrayList<>();
                        splitMap.put(type, list);
                    }

                    PointValue pv = pointValues.get(i);
                    // g2 is the direction from the origin to this point. The BasePoint is built as
                    // (pv.y, pv.x) to undo the Y-first order.
                    double g2 = PointUtils.getDirectionRadians(basePointElement, new BasePoint(pv.y, pv.x));
                    int position = -1;
                    if (!list.isEmpty()) {
                        // Keeps each group sorted by descending direction: the new point goes
                        // before the first stored point whose direction is smaller, otherwise at
                        // the end. For example, directions 1.0, 2.0, then 0.5 give [1.0], then
                        // [2.0, 1.0], then [2.0, 1.0, 0.5]. A point with an equal direction lands
                        // after the existing equal ones.
                        for (int j = 0; j < list.size(); j++) {
                            PointValue pv0 = list.get(j);
                            double g3 = PointUtils.getDirectionRadians(basePointElement, new BasePoint(pv0.y, pv0.x));
                            if (g3 < g2) {
                                position = j;
                                break;
                            }
                        }
                    }
                    if (position != -1) {
                        list.add(position, pv);
                    } else {
                        list.add(pv);
                    }
                }
            }

            // HashMap iteration has no fixed order, so the sequence in which type outlines are
            // added to the chart can vary from run to run.
            for (Map.Entry<Integer, List<PointValue>> entry : splitMap.entrySet()) {
                int type = entry.getKey();
                List<PointValue> list = entry.getValue();
                // Groups of three or more points are closed by repeating their first point. Groups
                // of one or two points stay a dot or a segment.
                if (list.size() > 2) {
                    list.add(list.get(0));
                }
                // The default outline colour is black, or white in clear mode. Listed types then
                // override it with a fixed colour, so clearMode only shows for types not matched
                // below.
                int c = Color.BLACK;
                if (clearMode) {
                    c = Color.WHITE;
                }

                if (type == PierPoint.TYPE_POINT_COLUMN) {// 紫
                    c = Color.parseColor("#673AB7");
                } else if (type == PierPoint.TYPE_POINT_CORNER) {// 蓝
                    c = Color.parseColor("#2196F3");
                } else if (type == PierPoint.TYPE_POINT_TIE_BEAM) {// 青
                    c = Color.parseColor("#00BCD4");
                } else if (type == PierPoint.TYPE_POINT_PIER_STUD) {// 蓝绿
                    c = Color.parseColor("#009688");
                } else if (type == PierPoint.TYPE_POINT_PIER_BODY) {// 绿
                    c = Color.parseColor("#4CAF50");
                } else if (type == PierPoint.TYPE_POINT_BENT_CAP) {// 橙黄
                    c = Color.parseColor("#FFC107");
                } else if (type == PierPoint.TYPE_POINT_TRAY) {// 浅绿
                    c = Color.parseColor("#8BC34A");
                } else if (type == PierPoint.TYPE_POINT_CUSHION) {// 灰色
                    c = Color.parseColor("#607D8B");
                } else if (type == PierPoint.TYPE_POINT_SUPPORT) {// 黄绿
                    c = Color.parseColor("#CDDC39");
                }

                // The group list is handed to the series, so the closing point added above is part
                // of the drawn outline.
                LineSeries ls = new LineSeries(list);
                ls.mode = c;
                if (c == 0) {
                    GraphicsPen.apply(ls.lineWidth);
                } else {
                    GraphicsPen.apply(c);
                }
                ls.setLineWidth(c);
                float[] ints = {1, 2, 4, 8};
                new DashPathEffect(ints, 1);
                chartData.series.add(ls);
            }
        }
        /*** 绘制x、y直线 ***/
        double maxXOffset = 5, maxYOffset = 5, maxKOffset = 5;
        // Reference lines are drawn only when the template has points. Each half-length is 1.5
        // times the largest absolute offset, never less than 5, so the lines reach at least 7.5
        // units from the origin. For example, a largest |X| of 12 puts the X axis ends 18 units
        // out.
        if (!pierBuilder.getPierTemplate().getPierPoints().isEmpty()) {
            for (int a = 0; a < pierBuilder.getPierTemplate().getPierPoints().size(); a++) {
                if (Math.abs(pierBuilder.getPierTemplate().getPierPoints().get(a).getXOffset()) > maxXOffset) {
                    maxXOffset = Math.abs(pierBuilder.getPierTemplate().getPierPoints().get(a).getXOffset());
                }
                if (Math.abs(pierBuilder.getPierTemplate().getPierPoints().get(a).getYOffset()) > maxYOffset) {
                    maxYOffset = Math.abs(pierBuilder.getPierTemplate().getPierPoints().get(a).getYOffset());
                }
            }
            // maxKOffset measures how far each point's y field lies from the origin's X. It sets
            // the half-length of the mileage line.
            for (int a = 0; a < pointValues.size(); a++) {
                if (Math.abs(pointValues.get(a).y - pointElement.getX()) > maxKOffset) {
                    maxKOffset = Math.abs(pointValues.get(a).y - pointElement.getX());
                }
            }

            // 正X轴
            BasePoint plusX = new BasePoint(
                    pointElement.getX() + Math.abs(maxXOffset) * 1.5 * Math.cos(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) - Math.PI / 2),
                    pointElement.getY() + Math.abs(maxXOffset) * 1.5 * Math.sin(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1) - Math.PI / 2));
            // 正Y轴
            BasePoint plusY = new BasePoint(
                    pointElement.getX() + Math.abs(maxYOffset) * 1.5 * Math.cos(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1)),
                    pointElement.getY() + Math.abs(maxYOffset) * 1.5 * Math.sin(pointElement.getDirAngle() + Util.dmsDoubleToRadian(g1)));
            // 负X轴
            BasePoint negativeX = new BasePoint(
                    pointElement.getX() + Math.abs(maxXOffset) * 1.5 * Math.cos(Util.dmsDoubleToRadian(g1) + (pointElement.getDirAngle() + Math.PI / 2)),
                    pointElement.getY() + Math.abs(maxXOffset) * 1.5 * Math.sin(Util.dmsDoubleToRadian(g1) + (pointElement.getDirAngle() + Math.PI / 2)));
            // 负Y轴
            BasePoint negativeY = new BasePoint(
                    pointElement.getX() + Math.abs(maxYOffset) * 1.5 * Math.cos(Util.dmsDoubleToRadian(g1) + (pointElement.getDirAngle() + Math.PI)),
                    pointElement.getY() + Math.abs(maxYOffset) * 1.5 * Math.sin(Util.dmsDoubleToRadian(g1) + (pointElement.getDirAngle() + Math.PI)));

            // The Y axis series has two end points, tagged +Y and -Y, placed along the g1-rotated
            // reference direction and its reverse.
            LineSeries yPointValues = new LineSeries();
            PointValue plusYPointValue = new PointValue(plusY.getY(), plusY.getX());
            plusYPointValue.tag = "+Y".toCharArray();
            yPointValues.points.add(plusYPointValue);
            PointValue minusYPointValue = new PointValue(negativeY.getY(), negativeY.getX());
            minusYPointValue.tag = "-Y".toCharArray();
            yPointValues.points.add(minusYPointValue);
            yPointValues.setLineWidth(color);
            float[] intsSpecial = {1, 2, 4, 8};
            new DashPathEffect(intsSpecial, 1);
            chartData.series.add(yPointValues);

            // 夹角为90°且目标里程为零时只绘制里程线
            LineSeries kPointValues;
            // When g1 is within 0.001 of 90 and targetK is exactly zero, only the mileage line is
            // drawn, through first coordinate 0. Its labels also mark it as ±X, and the separate X
            // axis is omitted.
            if (Math.abs(g1 - 90.0) < 0.001 && targetK == 0) {
                kPointValues = new LineSeries();
                // The mileage ends sit at the origin's K plus and minus 1.5 times maxKOffset.
                PointValue plusKPointValue = new PointValue(0, pointElement.getK() + maxKOffset * 1.5);
                plusKPointValue.tag = (Utils.getApp().getString(R.string.k_bigger) + "(+X)").toCharArray();
                kPointValues.points.add(plusKPointValue);
                PointValue minusKPointValue = new PointValue(0, pointElement.getK() - maxKOffset * 1.5);
                minusKPointValue.tag = (Utils.getApp().getString(R.string.k_smaller) + "(-X)").toCharArray();
                kPointValues.points.add(minusKPointValue);
                kPointValues.setLineWidth(color);
                float[] intsSpecial2 = {1, 2, 4, 8};
                new DashPathEffect(intsSpecial2, 1);
            } else {
                // Otherwise the X axis is added from its two rotated end points, and the mileage
                // line is moved to the target mileage.
                LineSeries xPointValues = new LineSeries();
                PointValue plusXPointValue = new PointValue(plusX.getY(), plusX.getX());
                plusXPointValue.tag = "+X".toCharArray();
                xPointValues.points.add(plusXPointValue);
                PointValue minusXPointValue = new PointValue(negativeX.getY(), negativeX.getX());
                minusXPointValue.tag = "-X".toCharArray();
                xPointValues.points.add(minusXPointValue);
                xPointValues.setLineWidth(color);
                float[] intsSpecial2 = {1, 2, 4, 8};
                new DashPathEffect(intsSpecial2, 1);
                chartData.series.add(xPointValues);

                // 目标里程线
                kPointValues = new LineSeries();
                // The mileage line runs at first coordinate -targetK. For targetK 3 it sits at -3
                // and spans the origin's K plus and minus 1.5 times maxKOffset.
                PointValue plusKPointValue = new PointValue(-targetK, pointElement.getK() + maxKOffset * 1.5);
                plusKPointValue.tag = Utils.getApp().getString(R.string.k_bigger).toCharArray();
                kPointValues.points.add(plusKPointValue);
                PointValue minusKPointValue = new PointValue(-targetK, pointElement.getK() - maxKOffset * 1.5);
                minusKPointValue.tag = Utils.getApp().getString(R.string.k_smaller).toCharArray();
                kPointValues.points.add(minusKPointValue);
                kPointValues.setLineWidth(color);
                float[] intsSpecial3 = {1, 2, 4, 8};
                new DashPathEffect(intsSpecial3, 1);
            }
            // Whichever branch built the mileage series, it is added to the chart once here.
            chartData.series.add(kPointValues);
        }
        /*** 当前标记 ***/
        if (currentMarkerPosition >= 0 && currentMarkerPosition < pointValues.size()) {
            // A marker is drawn only for an index inside the placed points, so -1 or any larger
            // value skips it. The marker uses the point's x and y fields as stored.
            ChartData drawPointRequest = MeasuredPointMarker.create(
                    pointValues.get(currentMarkerPosition).x,
                    pointValues.get(currentMarkerPosition).y,
                    Utils.getApp().getString(R.string.target_point),
                    Utils.getApp().getResources().getColor(R.color.nliveo_green_colorPrimary));
            // The marker series are appended after every other series in the chart.
            chartData.series.addAll(drawPointRequest.series);
        }
        // The caller receives the assembled series. Nothing is kept between calls, so each call
        // rebuilds the whole drawing from the template.
        return chartData;
    }
}
