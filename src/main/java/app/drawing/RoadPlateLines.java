/*
 * Builds chart polylines for a road cross-section at one station. The plate-drawing methods read
 * the left and right plate lists from the editor's road and walk them outward from the centreline,
 * summing each plate's calWiden width at that station. They turn those offsets and
 * editor.calHeight heights into PointValue pairs: left offsets run negative, right offsets
 * positive, and each side becomes its own LineSeries in a fresh ChartData. buildMainPlateLines and
 * buildSideLines reduce each side to one straight line through a main or widest plate, and
 * buildSideLines also cuts that line where it meets the side slope elements. No state is held
 * between calls; AppConfig.instance is only read.
 */
package app.drawing;

import android.graphics.DashPathEffect;

import cn.fenralio.surveyor.AppConfig;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.SideLineElement;

import chart.ChartData;
import chart.LineSeries;
import chart.PointValue;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

import java.util.ArrayList;

/**
 * Holds only static builders; every call returns a new ChartData and keeps nothing between calls.
 */
public final class RoadPlateLines {

    /**
     * Traces each plate as two points: its inner edge raised by getHeightDifference, then its
     * outer edge at plain calHeight. For each side the points form one zigzag polyline. The
     * vertical marker series are appended when at least one side produced points.
     */
    public static ChartData buildPlateLines(IRoadEditor editor, double mileStation, int lineWidth) {
        //计算路面的散点
        IRoad road = editor.getRoad();
        ChartData chartData = new ChartData();
        ArrayList<PointValue> pointValues1 = new ArrayList<PointValue>();
        // The left walk starts at a tiny negative value rather than 0, so every left offset passed
        // to calHeight, the first included, is below zero.
        double leftO = -0.00001;
        for (int i = 0; i < road.getLeftPlateList().size(); i++) {
            Plate plate = road.getLeftPlateList().get(i);

            //关键点
            double baseH = editor.calHeight(mileStation, leftO);
            double baseO = leftO;
            // Only the inner edge gets the plate's height difference; the corner point below uses
            // calHeight alone, so each plate draws a step from the raised edge down to the
            // surface. For example, widths 3 and 2 give left offsets -0.00001, -3.00001 and
            // -5.00001.
            double baseS = (float) (baseH + (plate.getHeightDifference()));
            PointValue basePoint = new PointValue((float) baseO, (float) baseS);

            //计算角点
            //角点的偏距用-=
            leftO -= plate.calWiden(mileStation);
            double angleO = leftO;
            double angleS = editor.calHeight(mileStation, leftO);
            PointValue anglePoint = new PointValue((float) angleO, (float) angleS);

            // Points are appended base then corner for each plate in list order. Moving a plate in
            // the list moves its segment along the polyline.
            pointValues1.add(basePoint);
            pointValues1.add(anglePoint);
        }

        ArrayList<PointValue> pointValues2 = new ArrayList<PointValue>();
        // The right walk starts exactly at 0 and offsets grow by += widths, mirroring the -= on
        // the left.
        double rightO = 0;
        for (int i = 0; i < road.getRightPlateList().size(); i++) {
            Plate plate = road.getRightPlateList().get(i);
            //关键点
            double baseO = rightO;
            double baseH = editor.calHeight(mileStation, baseO);
            double baseS = (float) (baseH + (plate.getHeightDifference()));
            PointValue basePoint = new PointValue((float) baseO, (float) baseS);

            //计算角点
            //角点的偏距用+=
            rightO += plate.calWiden(mileStation);
            double angleO = rightO;
            double angleH = editor.calHeight(mileStation, angleO);
            PointValue anglePoint = new PointValue((float) angleO, (float) angleH);

            pointValues2.add(basePoint);
            pointValues2.add(anglePoint);
        }

        // A side with no plates adds no series, so the result may hold zero, one or two plate
        // series.
        if (!pointValues1.isEmpty()) {
            LineSeries lineSeries = new LineSeries(pointValues1);
            lineSeries.setLineWidth(lineWidth);
            chartData.series.add(lineSeries);

        }
        if (!pointValues2.isEmpty()) {
            LineSeries lineSeries = new LineSeries(pointValues2);
            lineSeries.setLineWidth(lineWidth);
            chartData.series.add(lineSeries);
        }
        // The marker is merged in only when a plate series exists. A road with no plates on either
        // side returns an empty ChartData with no marker.
        if (!chartData.series.isEmpty()) {
            chartData.series.addAll(buildVerticalMarker(mileStation, editor).series);
        }
        return chartData;
    }

    /**
     * Draws, per side, one straight line lowered by clearance. The line passes through the inner
     * edge of the main plate, or of the widest plate if none is marked. Its height changes by that
     * plate's calSuper value per unit of offset moving outward. The line runs from offset 0 to the
     * side's total width. Unlike buildPlateLines, no vertical marker is added.
     */
    public static ChartData buildMainPlateLines(IRoadEditor editor, int lineWidth, double mileStation, double clearance) {
        //计算路面的散点
        IRoad road = editor.getRoad();
        ChartData chartData = new ChartData();

        Plate mainLeftPlate = null;
        double mainLeftOffset = -0.000001;
        double leftOffset = -0.000001;

        // The loop does not break, so when several plates are marked main the last one wins. After
        // the loop leftOffset holds the outer edge of the whole left side.
        for (int i = 0; i < road.getLeftPlateList().size(); i++) {
            Plate plate = road.getLeftPlateList().get(i);
            if (plate.isMainPlate()) {
                mainLeftPlate = plate;
                mainLeftOffset = leftOffset;
            }
            leftOffset -= plate.calWiden(mileStation);
        }
        // The fallback walks the list again from the same start, so leftOffset ends at the same
        // total as before.
        if (mainLeftPlate == null) {
            //没有主板块时取最宽的板块
            double maxWiden = 0;
            leftOffset = -0.000001;
            for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                Plate plate = road.getLeftPlateList().get(i);
                double widen = plate.calWiden(mileStation);
                // Only a strictly greater width replaces the pick, so ties keep the earlier plate.
                // If every width is 0 or less, no plate is chosen and the side gets no line.
                if (widen > maxWiden) {
                    mainLeftPlate = plate;
                    mainLeftOffset = leftOffset;
                    maxWiden = widen;
                }
                //角点的偏距用-=
                leftOffset -= plate.calWiden(mileStation);
            }
        }
        ArrayList<PointValue> pointValues1 = new ArrayList<PointValue>();
        if (mainLeftPlate != null) {
            // With inner edge e = mainLeftOffset and H = calHeight at e + heightDifference -
            // clearance, angleS = H + s*e is the height at offset 0. For example, e = -1, H = 10,
            // s = 0.02 gives 9.98.
            double baseH = editor.calHeight(mileStation, mainLeftOffset);
            double baseO = 0;
            double baseS = baseH + (mainLeftPlate.getHeightDifference()) - clearance;
            double angleO = mainLeftOffset;
            double angleS = baseS + mainLeftPlate.calSuper(mileStation) * angleO;
            // baseS is reused for the height at the outer edge leftOffset. With the numbers above
            // and leftOffset = -8, it is 9.98 + 0.16 = 10.14, and at e = -1 the line gives back
            // 10.0.
            baseS = angleS - mainLeftPlate.calSuper(mileStation) * leftOffset;
            //创建关键点坐标
            PointValue basePoint = new PointValue((float) baseO, (float) angleS);

            //计算角点
            PointValue anglePoint = new PointValue((float) leftOffset, (float) baseS);


            // The first point sits at offset 0 with the centre height, and the second at the
            // side's outer edge.
            pointValues1.add(basePoint);
            pointValues1.add(anglePoint);
        }

        ArrayList<PointValue> pointValues2 = new ArrayList<PointValue>();
        // Same search as the left side, with offsets starting at 0 and growing. mainRightOffset1
        // is the chosen plate's inner edge.
        double rightOffset = 0;
        double mainRightOffset1 = 0;
        Plate mainRightPlate1 = null;
        for (int i = 0; i < road.getRightPlateList().size(); i++) {
            Plate rightPlate = road.getRightPlateList().get(i);
            if (rightPlate.isMainPlate()) {
                mainRightOffset1 = rightOffset;
                mainRightPlate1 = rightPlate;
            }
            rightOffset += rightPlate.calWiden(mileStation);
        }
        // Same widest-plate fallback as the left, with strict greater-than and ties keeping the
        // earlier plate.
        if (mainRightPlate1 == null) {
            //没有主板块时取最宽的板块
            double maxWiden = 0f;
            rightOffset = 0f;
            for (int i = 0; i < road.getRightPlateList().size(); i++) {
                Plate plate = road.getRightPlateList().get(i);
                double widen = plate.calWiden(mileStation);
                if (widen > maxWiden) {
                    mainRightPlate1 = plate;
                    mainRightOffset1 = rightOffset;
                    maxWiden = widen;
                }
                //角点的偏距用+=
                rightOffset += plate.calWiden(mileStation);
            }
        }
        if (mainRightPlate1 != null) {
            double baseH = editor.calHeight(mileStation, mainRightOffset1);
            // Projects the inner-edge height back to offset 0: baseS = H - s*e. For example, e =
            // 2, H = 10, s = 0.02 gives 9.96.
            double baseS = baseH + (mainRightPlate1.getHeightDifference()) - clearance - mainRightPlate1.calSuper(mileStation) * mainRightOffset1;
            PointValue basePoint = new PointValue((float) 0, (float) baseS);
            // Height at the right outer edge. With rightOffset = 7 the example gives 9.96 + 0.14 =
            // 10.10, and at e = 2 the line gives back 10.0.
            double t = baseS + mainRightPlate1.calSuper(mileStation) * rightOffset;
            PointValue anglePoint = new PointValue((float) rightOffset, (float) t);

            pointValues2.add(basePoint);
            pointValues2.add(anglePoint);

        }

        // Each side's line is added only if its main or widest plate was found.
        if (!pointValues1.isEmpty()) {

            LineSeries lineSeries = new LineSeries(pointValues1);

            DashPathEffect dashPath =
                    new DashPathEffect(new float[]{
                            1, 2,
                            4, 8
                    }, 1.0f);

            lineSeries.setLineWidth(lineWidth);
            chartData.series.add(lineSeries);
        }
        if (!pointValues2.isEmpty()) {
            LineSeries lineSeries = new LineSeries(pointValues2);

            DashPathEffect dashPath =
                    new DashPathEffect(new float[]{
                            1, 2,
                            4, 8
                    }, 1.0f);

            lineSeries.setLineWidth(lineWidth);
            chartData.series.add(lineSeries);
        }
        return chartData;
    }

    /**
     * Same step pattern as buildPlateLines, with every point lowered by clearance. No vertical
     * marker is appended, so this series can sit under the surface drawing as a parallel outline.
     */
    public static ChartData buildOffsetPlateLines(IRoadEditor editor, int lineWidth, double mileStation, double clearance) {
        //计算路面的散点
        IRoad road = editor.getRoad();
        ChartData chartData = new ChartData();

        ArrayList<PointValue> pointValues1 = new ArrayList<PointValue>();
        // The left start is -0.000001 here, smaller than the -0.00001 used in buildPlateLines.
        double leftO = -0.000001;
        for (int i = 0; i < road.getLeftPlateList().size(); i++) {
            Plate plate = road.getLeftPlateList().get(i);

            //关键点
            double baseH = editor.calHeight(mileStation, leftO);
            double baseO = leftO;
            double baseS = baseH + (plate.getHeightDifference());
            // clearance is subtracted only when the point is built, so baseS and angleS stay as
            // surface heights.
            PointValue basePoint = new PointValue((float) baseO, (float) (baseS - clearance));

            //计算角点
            //角点的偏距用-=
            leftO -= plate.calWiden(mileStation);
            double angleO = leftO;
            double angleS = editor.calHeight(mileStation, leftO);
            PointValue anglePoint = new PointValue((float) angleO, (float) (angleS - clearance));

            pointValues1.add(basePoint);
            pointValues1.add(anglePoint);
        }

        ArrayList<PointValue> pointValues2 = new ArrayList<PointValue>();
        double rightO = 0;
        for (int i = 0; i < road.getRightPlateList().size(); i++) {
            Plate plate = road.getRightPlateList().get(i);
            //关键点
            double baseO = rightO;
            double baseH = editor.calHeight(mileStation, baseO);
            double baseS = baseH + (plate.getHeightDifference());
            PointValue basePoint = new PointValue((float) baseO, (float) (baseS - clearance));

            //计算角点
            //角点的偏距用+=
            rightO += plate.calWiden(mileStation);
            double angleO = rightO;
            double angleH = editor.calHeight(mileStation, angleO);
            PointValue anglePoint = new PointValue((float) angleO, (float) (angleH - clearance));

            pointValues2.add(basePoint);
            pointValues2.add(anglePoint);
        }

        // Series are added in left-then-right order, as in the other builders.
        if (!pointValues1.isEmpty()) {
            LineSeries lineSeries = new LineSeries(pointValues1);
            lineSeries.setLineWidth(lineWidth);
            DashPathEffect dashPath =
                    new DashPathEffect(new float[]{
                            1, 2,
                            4, 8
                    }, 1.0f);

            chartData.series.add(lineSeries);
        }
        if (!pointValues2.isEmpty()) {
            LineSeries lineSeries = new LineSeries(pointValues2);
            lineSeries.setLineWidth(lineWidth);
            DashPathEffect dashPath =
                    new DashPathEffect(new float[]{
                            1, 2,
                            4, 8
                    }, 1.0f);

            chartData.series.add(lineSeries);
        }
        return chartData;

    }

    /**
     * @param mileStation 当前处桩号
     * @param height      从路面高程中减去的高度
     * @param left        true 左幅
     * @param sideConfig  边坡结构物集合
     * @param lineWidth   线段宽度
     */
    public static ChartData buildSideLines(IRoadEditor editor, double mileStation, double height, boolean left, SCS sideConfig, int lineWidth) {
        // Copies the slope configuration header into a new SCS and fills its element list in
        // sorted order. The caller's sideConfig list is read but not reordered.
        SCS sc = new SCS(sideConfig.getName(), sideConfig.isFill(), sideConfig.getSideBeginDOffset(), sideConfig.getSideBeginHOffset());
        for (int i = 0; i < sideConfig.getSideLineElements().size(); i++) {
            int index = 0;
            // Finds the insertion position by scanning the already-copied elements. It stops at
            // the first element whose |beginD + endD| is strictly larger, so equal keys keep their
            // input order.
            for (int j = 0; j < sc.getSideLineElements().size(); j++) {
                // The sort key is the absolute sum of an element's begin and end offsets. For
                // example, an element spanning 2 to 3 (key 5) lands before one spanning 4 to 6
                // (key 10).
                if (Math.abs(sideConfig.getSideLineElements().get(i).getBeginD() + sideConfig.getSideLineElements().get(i).getEndD())
                        < Math.abs(sc.getSideLineElements().get(j).getBeginD() + sc.getSideLineElements().get(j).getEndD())) {
                    break;
                }
                index++;
            }
            SideLineElement element = sideConfig.getSideLineElements().get(i);
            // Decides whether the element is copied as given or with its begin and end swapped.
            // The type 2, type 4 and default rules follow the checks below.
            boolean arrangeIn = false;
            if (element.getType() == 2) {
                //类型2的线段根据高程的降坡度来排序
                if (element.getBeginH() > element.getEndH()) {
                    arrangeIn = true;
                }
            } else if (element.getType() == 4) {
                //类型4的线段根据高程的升坡度来排序
                if (element.getBeginH() < element.getEndH()) {
                    arrangeIn = true;
                }
            } else {
                //其他线段根据偏距的升坡度来排序
                if (element.getBeginD() < element.getEndD()) {
                    arrangeIn = true;
                }
            }
            // The swap exchanges both offset and height, so each copied segment keeps its geometry
            // and only its direction changes.
            if (arrangeIn) {
                sc.getSideLineElements().add(index, element.getName(), element.getBeginD(),
                        element.getBeginH(), element.getEndD(), element.getEndH(), element.getType());
            } else {
                sc.getSideLineElements().add(index, element.getName(), element.getEndD(),
                        element.getEndH(), element.getBeginD(), element.getBeginH(), element.getType());
            }
        }

        ChartData chartData = new ChartData();

        ArrayList<PointValue> pointValues1 = new ArrayList<PointValue>();
        Plate mainLeftPlate = null;
        double mainLeftOffset = -0.00001;
        double leftOffset = -0.00001;
        // Rebuilds the same main-or-widest left line as buildMainPlateLines, with height in place
        // of clearance.
        for (int i = 0; i < editor.getRoad().getLeftPlateList().size(); i++) {
            Plate plate = editor.getRoad().getLeftPlateList().get(i);
            if (plate.isMainPlate()) {
                mainLeftPlate = plate;
                mainLeftOffset = leftOffset;
            }
            leftOffset -= plate.calWiden(mileStation);
        }
        if (mainLeftPlate == null) {
            //没有主板块时取最宽的板块
            double maxWiden = 0f;
            leftOffset = -0.00001;
            for (int i = 0; i < editor.getRoad().getLeftPlateList().size(); i++) {
                Plate plate = editor.getRoad().getLeftPlateList().get(i);

                double widen = plate.calWiden(mileStation);
                if (widen > maxWiden) {
                    mainLeftPlate = plate;
                    mainLeftOffset = leftOffset;
                    maxWiden = widen;
                }
                //角点的偏距用-=
                leftOffset -= plate.calWiden(mileStation);
            }
        }
        if (mainLeftPlate != null) {
            double baseH = editor.calHeight(mileStation, mainLeftOffset);
            double baseO = 0;
            double baseS = baseH + (mainLeftPlate.getHeightDifference()) - height;
            double angleO = mainLeftOffset;
            double angleS = baseS + mainLeftPlate.calSuper(mileStation) * angleO;
            // Here angleS is the height at offset 0 and baseS is the height at the outer edge
            // leftOffset. The intersection code below relies on that pairing.
            baseS = angleS - mainLeftPlate.calSuper(mileStation) * leftOffset;
            //创建关键点坐标
            double finaleO = leftOffset, finalS = baseS;

            //如果是左幅...
            if (left) {
                double sideO;
                double sideS;
                //沿边坡线段逐段求与路面线的交点
                double lastO = leftOffset - sc.getSideBeginDOffset();
                double lastS = editor.calHeight(mileStation, leftOffset) + sc.getSideBeginHOffset();
                for (int i = 0; i < sc.getSideLineElements().size(); i++) {
                    //下一个高程和下一个偏距.
                    SideLineElement sle = sc.getSideLineElements().get(i);
                    // Only the sizes of each element's offset and height spans are used. Each
                    // segment always steps outward (more negative), whatever the element's stored
                    // direction.
                    sideO = lastO - Math.abs(sle.getEndD() - sle.getBeginD());
                    // Fill slopes step downward and the others step upward by the element's height
                    // span.
                    if (sc.isFill()) {
                        sideS = lastS - Math.abs(sle.getEndH() - sle.getBeginH());
                    } else {
                        sideS = lastS + Math.abs(sle.getEndH() - sle.getBeginH());
                    }
                    //使用推导出来的公式直接计算
                    double poma = (baseS - angleS) * (sideO - lastO);
                    double den = poma - (lastS - sideS) * (baseO - leftOffset);
                    // A zero determinant means the segment is parallel to the road line, so it is
                    // skipped and the walk moves on.
                    if (den != 0) {
                        double pbc = (leftOffset - baseO) * (sideS - lastS);
                        double tfx = (poma * baseO + (lastS - angleS) * ((sideO - lastO) * (leftOffset - baseO)) - pbc * lastO) / den;
                        double tfy = -(pbc * angleS + (lastO - baseO) * ((baseS - angleS) * (sideS - lastS)) - poma * lastS) / den;
                        // Each product is 0 or less only when the point lies between the segment's
                        // two ends on that axis. The first segment to pass ends the walk, and if
                        // none passes, the outer edge stays as the end point.
                        if ((tfx - sideO) * (tfx - lastO) <= 0 &&
                                (tfy - sideS) * (tfy - lastS) <= 0) {
                            //最终的点..
                            finaleO = tfx;
                            finalS = tfy;
                            break;
                        }
                    }
                    // The end of this segment becomes the start of the next, so the slope stays
                    // one connected chain.
                    lastO = sideO;
                    lastS = sideS;
                }
            }
            PointValue basePoint = null;
            PointValue anglePoint = null;

            // The two label flags choose one of four tag formats. D is the offset, H is the
            // height, and numbers go through Util.formatDouble2String with AppConfig's notNumber
            // setting.
            if (AppConfig.instance.isHasSideHeightLabel() && AppConfig.instance.isHasSideDLabel()) {
                basePoint = new PointValue((float) 0, (float) angleS);
                // The base point is at offset 0, so its label always shows D0 and only the height
                // is formatted.
                basePoint.tag = ("D0 H" + Util.formatDouble2String(angleS, AppConfig.instance.notNumber())).toCharArray();
                //创建角点
                anglePoint = new PointValue((float) finaleO, (float) finalS);
                anglePoint.tag = ("D" + Util.formatDouble2String(finaleO, AppConfig.instance.notNumber()) + " H" + Util.formatDouble2String(finalS, AppConfig.instance.notNumber())).toCharArray();
            } else if (AppConfig.instance.isHasSideHeightLabel() && !AppConfig.instance.isHasSideDLabel()) {
                basePoint = new PointValue((float) 0, (float) angleS);
                basePoint.tag = ("H" + Util.formatDouble2String(angleS, AppConfig.instance.notNumber())).toCharArray();
                //创建角点
                anglePoint = new PointValue((float) finaleO, (float) finalS);
                anglePoint.tag = ("H" + Util.formatDouble2String(finalS, AppConfig.instance.notNumber())).toCharArray();
            } else if (!AppConfig.instance.isHasSideHeightLabel() && AppConfig.instance.isHasSideDLabel()) {
                basePoint = new PointValue((float) 0, (float) angleS);
                basePoint.tag = ("D0").toCharArray();
                //创建角点
                anglePoint = new PointValue((float) finaleO, (float) finalS);
                anglePoint.tag = ("D" + Util.formatDouble2String(finaleO, AppConfig.instance.notNumber())).toCharArray();
            } else {
                // With both flags off the points carry no tag.
                basePoint = new PointValue((float) 0, (float) angleS);
                //创建角点
                anglePoint = new PointValue((float) finaleO, (float) finalS);
            }
            pointValues1.add(basePoint);
            pointValues1.add(anglePoint);
        }


        ArrayList<PointValue> pointValues2 = new ArrayList<PointValue>();
        // The right side repeats the main-or-widest search with increasing offsets.
        double rightOffset = 0;
        double mainRightOffset1 = 0;
        Plate mainRightPlate1 = null;
        for (int i = 0; i < editor.getRoad().getRightPlateList().size(); i++) {
            Plate rightPlate = editor.getRoad().getRightPlateList().get(i);
            if (rightPlate.isMainPlate()) {
                mainRightOffset1 = rightOffset;
                mainRightPlate1 = rightPlate;
            }
            rightOffset += rightPlate.calWiden(mileStation);
        }
        if (mainRightPlate1 == null) {
            //没有主板块时取最宽的板块
            double maxWiden = 0f;
            rightOffset = 0f;
            for (int i = 0; i < editor.getRoad().getRightPlateList().size(); i++) {
                Plate plate = editor.getRoad().getRightPlateList().get(i);

                double widen = plate.calWiden(mileStation);
                if (widen > maxWiden) {
                    mainRightPlate1 = plate;
                    mainRightOffset1 = rightOffset;
                    maxWiden = widen;
                }
                //角点的偏距用+=
                rightOffset += plate.calWiden(mileStation);
            }
        }
        if (mainRightPlate1 != null) {
            double baseH = editor.calHeight(mileStation, mainRightOffset1);
            // As in buildMainPlateLines, this is the height projected back to offset 0, now
            // lowered by height instead of clearance.
            double baseS = baseH + (mainRightPlate1.getHeightDifference()) - height - mainRightPlate1.calSuper(mileStation) * mainRightOffset1;
            double baseO = 0;
            double angleO = rightOffset;
            // angleO is the right outer edge and angleS its height on the projected line.
            double angleS = baseS + mainRightPlate1.calSuper(mileStation) * angleO;

            //创建关键点坐标
            double finaleO = angleO, finalS = angleS;
            //如果是右幅...
            if (!left) {
                double sideO;
                double sideS;
                //沿边坡线段逐段求与路面线的交点
                double lastO = rightOffset + sc.getSideBeginDOffset();
                double lastS = editor.calHeight(mileStation, rightOffset) + sc.getSideBeginHOffset();
                for (int i = 0; i < sc.getSideLineElements().size(); i++) {
                    //下一个高程和下一个偏距.
                    SideLineElement sle = sc.getSideLineElements().get(i);
                    sideO = lastO + Math.abs(sle.getEndD() - sle.getBeginD());
                    if (sc.isFill()) {
                        sideS = lastS - Math.abs(sle.getEndH() - sle.getBeginH());
                    } else {
                        sideS = lastS + Math.abs(sle.getEndH() - sle.getBeginH());
                    }
                    //使用推导出来的公式直接计算
                    double poma = (angleS - baseS) * (sideO - lastO);
                    double den = poma - (lastS - sideS) * (baseO - angleO);
                    if (den != 0) {
                        double pbc = (angleO - baseO) * (sideS - lastS);
                        double tfx = (poma * baseO + (lastS - baseS) * ((sideO - lastO) * (angleO - baseO)) - pbc * lastO) / den;
                        double tfy = -(pbc * baseS + (lastO - baseO) * ((angleS - baseS) * (sideS - lastS)) - poma * lastS) / den;
                        // Same between-the-ends test as the left. Without a hit the line ends at
                        // the plate's outer edge.
                        if ((tfx - sideO) * (tfx - lastO) <= 0 &&
                                (tfy - sideS) * (tfy - lastS) <= 0) {
                            //最终的点..
                            finaleO = tfx;
                            finalS = tfy;
                            break;
                        }
                    }
                    lastO = sideO;
                    lastS = sideS;
                }
            }

            // The right base point is built before the label choice because all four branches
            // reuse it and only change its tag.
            PointValue basePoint = new PointValue((float) 0, (float) baseS);
            PointValue anglePoint = null;
            if (AppConfig.instance.isHasSideHeightLabel() && AppConfig.instance.isHasSideDLabel()) {
                //创建角点
                anglePoint = new PointValue((float) finaleO, (float) finalS);
                anglePoint.tag = ("D" + Util.formatDouble2String(finaleO, AppConfig.instance.notNumber()) + " H" + Util.formatDouble2String(finalS, AppConfig.instance.notNumber())).toCharArray();
                basePoint.tag = ("D0 H" + Util.formatDouble2String(baseS, AppConfig.instance.notNumber())).toCharArray();
            } else if (AppConfig.instance.isHasSideHeightLabel() && !AppConfig.instance.isHasSideDLabel()) {
                //创建角点
                anglePoint = new PointValue((float) finaleO, (float) finalS);
                anglePoint.tag = ("H" + Util.formatDouble2String(finalS, AppConfig.instance.notNumber())).toCharArray();
                basePoint.tag = ("H" + Util.formatDouble2String(baseS, AppConfig.instance.notNumber())).toCharArray();
            } else if (!AppConfig.instance.isHasSideHeightLabel() && AppConfig.instance.isHasSideDLabel()) {
                //创建角点
                anglePoint = new PointValue((float) finaleO, (float) finalS);
                anglePoint.tag = ("D" + Util.formatDouble2String(finaleO, AppConfig.instance.notNumber())).toCharArray();
                basePoint.tag = ("D0").toCharArray();
            } else {
                //创建角点
                anglePoint = new PointValue((float) finaleO, (float) finalS);
            }
            pointValues2.add(basePoint);
            pointValues2.add(anglePoint);

        }

        // A side appears only if a main or widest plate was found for it. The cut by the slope
        // applies only to the side selected by left.
        if (!pointValues1.isEmpty()) {
            LineSeries lineSeries = new LineSeries(pointValues1);
            DashPathEffect dashPath =
                    new DashPathEffect(new float[]{
                            1, 2,
                            4, 8
                    }, 1.0f);
            lineSeries.setLineWidth(lineWidth);
            if (AppConfig.instance.isHasSideHeightLabel() || AppConfig.instance.isHasSideDLabel()) {
                AppConfig.instance.isHasSideLabelsOnlyForSelected();
            }
            chartData.series.add(lineSeries);
        }
        if (!pointValues2.isEmpty()) {
            LineSeries lineSeries = new LineSeries(pointValues2);

            DashPathEffect dashPath =
                    new DashPathEffect(new float[]{
                            1, 2,
                            4, 8
                    }, 1.0f);
            lineSeries.setLineWidth(lineWidth);
            if (AppConfig.instance.isHasSideHeightLabel() || AppConfig.instance.isHasSideDLabel()) {
                AppConfig.instance.isHasSideLabelsOnlyForSelected();
            }
            chartData.series.add(lineSeries);
        }
        return chartData;
    }

    /**
     * Builds small triangle markers on the surface at offsets chosen by the road's getVerPosition
     * code and verOffset. One triangle is drawn when both offsets match, two otherwise. The series
     * get no line width.
     */
    public static ChartData buildVerticalMarker(double mileStation, IRoadEditor editor) {
        IRoad road = editor.getRoad();
        ChartData chartData = new ChartData();

        ArrayList<PointValue> pointValues1 = new ArrayList<PointValue>();
        ArrayList<PointValue> pointValues2 = new ArrayList<PointValue>();
        double leftO = 0;
        double rightO = 0;
        // Codes 0 and anything unknown put the marker at the centreline. Code 4 always uses
        // -verOffset and code 5 always +verOffset.
        switch (road.getVerPosition()) {
            case 0:
                leftO = 0;
                rightO = leftO;
                break;
            // Code 1 is the only case giving different left and right offsets, mirrored around 0.
            case 1:
                leftO = road.getVerOffset() * -1;
                rightO = road.getVerOffset();
                break;
            // Code 2 uses -verOffset only when getTurnTO returns 2; every other result, 1
            // included, uses +verOffset.
            case 2:
                int t = editor.getTurnTO(mileStation);
                if (t == 1) {
                    leftO = road.getVerOffset();
                    rightO = leftO;
                } else if (t == 2) {
                    leftO = road.getVerOffset() * -1;
                    rightO = leftO;
                } else {
                    leftO = road.getVerOffset();
                    rightO = leftO;
                }
                break;
            // Code 3 uses -verOffset only when getTurnTO returns 1.
            case 3:
                if (editor.getTurnTO(mileStation) == 1) {
                    leftO = road.getVerOffset() * -1;
                    rightO = leftO;
                } else {
                    leftO = road.getVerOffset();
                    rightO = leftO;
                }
                break;
            case 4:
                leftO = road.getVerOffset() * -1;
                rightO = leftO;
                break;
            case 5:
                leftO = road.getVerOffset();
                rightO = leftO;
                break;
            default:
                leftO = 0;
                rightO = leftO;
                break;

        }
        //在偏距处画一个倒三角标记
        if (leftO == rightO) {
            float leftPos = (float) leftO;
            float left1 = (float) editor.calHeight(mileStation, leftO);
            PointValue indexPoint = new PointValue(leftPos, left1);
            // The tip touches the surface at the offset, and the two upper corners sit 0.15 to
            // each side and 0.26 above. Repeating the tip as the fourth point closes the triangle.
            PointValue pointL = new PointValue(leftPos - 0.15f, left1 + 0.26f);
            PointValue pointR = new PointValue(leftPos + 0.15f, left1 + 0.26f);
            PointValue indexPoint2 = new PointValue(leftPos, left1);
            pointValues1.add(indexPoint);
            pointValues1.add(pointL);
            pointValues1.add(pointR);
            pointValues1.add(indexPoint2);
        } else {
            float leftPos = (float) leftO;
            float rightPos = (float) rightO;
            float left1 = (float) editor.calHeight(mileStation, leftO);
            float right1 = (float) editor.calHeight(mileStation, rightO);
            PointValue indexPoint = new PointValue(leftPos, left1);
            PointValue pointL = new PointValue(leftPos - 0.15f, left1 + 0.26f);
            PointValue pointR = new PointValue(leftPos + 0.15f, left1 + 0.26f);
            PointValue indexPoint2 = new PointValue(leftPos, left1);
            pointValues1.add(indexPoint);
            pointValues1.add(pointL);
            pointValues1.add(pointR);
            pointValues1.add(indexPoint2);

            indexPoint = new PointValue(rightPos, right1);
            pointL = new PointValue(rightPos - 0.15f, right1 + 0.26f);
            pointR = new PointValue(rightPos + 0.15f, right1 + 0.26f);
            indexPoint2 = new PointValue(rightPos, right1);
            pointValues2.add(indexPoint);
            pointValues2.add(pointL);
            pointValues2.add(pointR);
            pointValues2.add(indexPoint2);
        }
        // pointValues2 stays empty in the single-triangle case, so only one series is added.
        if (!pointValues1.isEmpty()) {
            LineSeries lineSeries = new LineSeries(pointValues1);
            chartData.series.add(lineSeries);

        }
        if (!pointValues2.isEmpty()) {

            LineSeries lineSeries = new LineSeries(pointValues2);
            chartData.series.add(lineSeries);
        }
        return chartData;
    }

}
