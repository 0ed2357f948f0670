/*
 * Fits a circle, and with five or more points an ellipse, to at least four measured points, then
 * reports the fitted center, radius, diameter, axes, ovality, and the center's chainage and
 * offsets against the road design. calculate wraps the work in BaseLogic's enterLogic and
 * quitLogic and hands it to actualCalculate, which takes one of two paths chosen by
 * Parameter.isCrossSectionFitting. The cross-section path projects each point through the editor,
 * and through a temporary road built from the vertical profile, into offset and profile
 * coordinates and fits there. The plane path fits a plane in 3D, rotates the points into it and
 * fits in 2D. Both paths write radial and normal deviations back into the caller's
 * CircleFittingBean list, and most failure paths clear them again through reset.
 */
package com.solravo.logic;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.verticalcurve.VerticalCircleElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElementArray;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.logic.bean.CircleFittingBean;
import com.solravo.logic.bean.EmptyAbleDoubleValue;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.IProvider;
import com.solravo.utils.Util;

import app.codec2.CoordinateConverter;
import app.codec2.CoordinateUtils;
import app.ui.strings.RtkStringIds;

import java.util.ArrayList;
import java.util.List;

import fitting.CentroidCalculator;
import fitting.CircleFitter;
import fitting.EllipseFitter;
import fitting.PlaneFitter;

/**
 * Declares no fields of its own. Each call reads its input from Parameter and writes per-point
 * results into the beans of that same list.
 */
public final class SubwayCircleFittingLogic extends BaseLogic {
    public SubwayCircleFittingLogic(IProvider<Context> contextProvider) {
        super(contextProvider);
    }

    /**
     * @param editor    所属的编辑器
     * @param configs   必须配置
     * @param parameter 必须参数 不是线程安全的，因为在内部会改mMeasuredResultList项的属性
     * @return 结果
     */
    public Result calculate(final IRoadEditor editor,
                            final Configs configs,
                            final Parameter parameter) {
        // If enterLogic refuses entry, null is returned instead of a Result, so callers must
        // handle null as well as success false.
        if (!enterLogic()) {
            return null;
        }
        // quitLogic runs once actualCalculate returns. The fitting body inside actualCalculate
        // catches Exception, so fitting errors come back as a failed Result and do not skip
        // quitLogic.
        final Result result = actualCalculate(editor, configs, parameter);
        quitLogic();
        return result;
    }

    /**
     * Builds a fresh Result on every call. Every return path sets success, and a successful path
     * also fills the formatted center, radius and chainage fields.
     */
    private Result actualCalculate(final IRoadEditor editor,
                                   final Configs configs,
                                   final Parameter parameter) {
        final Result result = new Result();
        // Both paths need at least four points. A null list also takes this branch, and reset
        // ignores a null list.
        if (parameter.mMeasuredResultList == null || parameter.mMeasuredResultList.size() < 4) {

            ToastUtils.showLong(RtkStringIds.getCannotCalculateWhenPointsLessThan4());
            reset(parameter.mMeasuredResultList);
            // Failure results set resetUI and notifyDataSetChanged, matching the beans that reset
            // has just cleared.
            result.notifyDataSetChanged = true;
            result.resetUI = true;
            result.success = false;
            return result;
        }

        try {
            if (parameter.isCrossSectionFitting) {
                // Each row is [offset D from XY2K, negated profile offset, profile chainage]. This
                // loop fills column 0, and the loop after horKH2VerHD fills columns 1 and 2.
                final double[][] allPoints = new double[parameter.mMeasuredResultList.size()][3];
                final List<Coordinate> coordinateList = new ArrayList<>();
                for (int i = 0; i < parameter.mMeasuredResultList.size(); i++) {
                    // Projects the plan position of the point onto the road alignment, giving
                    // chainage K and offset D. The string argument "90" is the same in every XY2K
                    // call in this class.
                    final KDPointResult kdPointResult = editor.XY2K(
                            parameter.mMeasuredResultList.get(i).getX(),
                            parameter.mMeasuredResultList.get(i).getY(),
                            "90");

                    // If even one point cannot be placed on the alignment, the whole fit fails and
                    // all beans are reset.
                    if (kdPointResult.validate()) {
                        allPoints[i][0] = kdPointResult.kdPoint().getD();

                    } else {

                        ToastUtils.showShort(RtkStringIds.getCircleFittingFailed());
                        result.resetUI = true;
                        result.notifyDataSetChanged = true;

                        result.success = false;
                        reset(parameter.mMeasuredResultList);
                        return result;
                    }
                    // Stores the profile pair as (height Z, chainage K), which horKH2VerHD reads
                    // as x and y for its own XY2K call.
                    coordinateList.add(new
                            Coordinate(parameter.mMeasuredResultList.get(i).getZ(),
                            kdPointResult.kdPoint().getK()));

                }
                // With fewer than two vertical elements, horKH2VerHD returns this list as it is.
                // Otherwise it returns (offset, chainage) on a temporary road shaped like the
                // profile, or null if any point cannot be placed.
                List<Coordinate> coordinates = horKH2VerHD(editor, coordinateList);
                if (coordinates == null || coordinates.size() != parameter.mMeasuredResultList.size()) {

                    ToastUtils.showShort(RtkStringIds.getCircleFittingFailed());
                    result.resetUI = true;
                    result.notifyDataSetChanged = true;

                    result.success = false;
                    reset(parameter.mMeasuredResultList);
                    return result;
                }
                // dd sums the profile chainage, so avg is the mean position of the points along
                // the profile. The normal deviations and the center lookup both use it.
                double dd = 0;
                for (int i = 0; i < coordinates.size(); i++) {
                    // The offset is negated here, and the fitted center's second coordinate is
                    // negated again when passed to verRoadKD2HorHK, so the sign flip cancels out.
                    // For a profile of fewer than two elements this column is simply -Z.
                    allPoints[i][1] = -1 * coordinates.get(i).getX();
                    allPoints[i][2] = coordinates.get(i).getY();
                    dd += coordinates.get(i).getY();
                }
                double avg = dd / parameter.mMeasuredResultList.size();
                // The fit returns [centerX, centerY, radius]. centerX lies on the road-offset axis
                // of column 0, and centerY lies on the negated axis of column 1.
                double[] circleFittingCenterAndRadius = CircleFitter.fit(allPoints);
                double newCenterX = circleFittingCenterAndRadius[0];
                double newCenterY = circleFittingCenterAndRadius[1];
                double newRadius = circleFittingCenterAndRadius[2];
                result.calculation_radius = TextFactory.formatDouble2String(newRadius, configs.notNumber);
                result.calculation_diameter = TextFactory.formatDouble2String(2 * newRadius, configs.notNumber);
                Log.d("newCenterRadius", newCenterX + "，" + newCenterY + "，" + newRadius);

                // Radial deviation is the distance from the fitted center minus the radius, so it
                // is positive outside the circle. For example, a point 3.012 from the center with
                // radius 3.000 gets 0.012. Normal deviation is the point's profile chainage minus
                // avg.
                for (int i = 0; i < parameter.mMeasuredResultList.size(); i++) {
                    Coordinate coordinate = new Coordinate(allPoints[i][0], allPoints[i][1]);
                    double d = CoordinateUtils.distance2D(coordinate, new Coordinate(newCenterX, newCenterY));
                    parameter.mMeasuredResultList.get(i).setNormalDeviation(allPoints[i][2] - avg);
                    parameter.mMeasuredResultList.get(i).setRadialDeviation(d - newRadius);
                    parameter.mMeasuredResultList.get(i).setSuccess(true);
                }
                // Set as soon as the beans hold new deviations. The failure returns below set it
                // again after reset clears them.
                result.notifyDataSetChanged = true;
                // Maps (chainage avg, offset -newCenterY) on the profile road back to (height,
                // chainage). For a profile of fewer than two elements the result is simply
                // (-newCenterY, avg), which is the center height and the mean chainage.
                Coordinate coordinate = verRoadKD2HorHK(editor, avg, -1 * newCenterY);
                if (coordinate == null) {
                    ToastUtils.showShort(RtkStringIds.getCircleFittingFailed());
                    result.resetUI = true;
                    result.notifyDataSetChanged = true;

                    result.success = false;
                    reset(parameter.mMeasuredResultList);
                    return result;
                }
                double circleCenterH = coordinate.getX();
                double tempCenterK = coordinate.getY();
                // Places the center in plan at chainage tempCenterK and offset newCenterX, with
                // angle PI/2, to get its X and Y.
                BasePoint basePoint = editor.K2XY(tempCenterK, newCenterX, Math.PI / 2);
                if (basePoint.validate()) {
                    result.center_x = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(basePoint.getX(), configs.notNumber));
                    result.center_y = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(basePoint.getY(), configs.notNumber));
                    result.center_z = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(circleCenterH, configs.notNumber));
                    // The center height is compared against designHd plus centerDesignHd. For
                    // example, height 10.50, designHd 8.00 and centerDesignHd 2.45 give
                    // vertical_diff 0.05. The center offset is compared against middleLineOffset.
                    double designHd = editor.calVerDesignH(tempCenterK);
                    double middleLineOffset = editor.calMiddleLineOffset(tempCenterK);
                    double centerDesignHd = editor.getTcsCenterDesignHd(tempCenterK);
                    result.k = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(tempCenterK, configs.notNumber));
                    result.kStr = new EmptyAbleDoubleValue(
                            TextFactory.continueK2KString(tempCenterK, true, editor));
                    result.d = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(newCenterX, configs.notNumber));

                    result.transverse_diff = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(newCenterX - middleLineOffset, configs.notNumber));
                    result.vertical_diff = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(circleCenterH - (designHd + centerDesignHd), configs.notNumber));


                    // The ellipse needs five or more points. allPoints has one row per measured
                    // point, and the earlier check guarantees at least four.
                    if (allPoints.length >= 5) {

                        // As its log labels show, the result is [centerX, centerY, a, b,
                        // rotation]. Only a and b are reported, doubled into full axes.
                        final double[] ellipseFittingResult = EllipseFitter.fit(allPoints);

                        Log.d("originalEllipseCenter", ellipseFittingResult[0] + "," + ellipseFittingResult[1]);

                        Log.d("ellipse-A-B-Rotate", ellipseFittingResult[2] + "," + ellipseFittingResult[3] + "," + ellipseFittingResult[4]);

                        result.ellipse_major_axis = TextFactory.formatDouble2String(2 * Math.max(ellipseFittingResult[2], ellipseFittingResult[3]), configs.notNumber);
                        result.ellipse_minor_axis = TextFactory.formatDouble2String(2 * Math.min(ellipseFittingResult[2], ellipseFittingResult[3]), configs.notNumber);
                        // Ovality is the difference between the semi-axes over the circle radius,
                        // in per mille, with one decimal. For example, a 3.010, b 2.995 and radius
                        // 3.000 give 0.015 / 3.000 * 1000 = 5.0‰.
                        final double ovality = Math.abs(ellipseFittingResult[2] - ellipseFittingResult[3]) / newRadius * 1000;
                        result.ellipse_ovality = TextFactory.newInstanceWithoutUnit(ovality,
                                value -> Util.formatDouble2String(ovality, 1) + "‰");
                    } else {
                        // Each ellipse field carries the fewer-than-five message as non-numeric
                        // text instead of a value.
                        result.ellipse_major_axis = TextFactory.nanWithString(getString(RtkStringIds.getEllipseFitPointsCannotBeLessThanFive()));
                        result.ellipse_minor_axis = TextFactory.nanWithString(getString(RtkStringIds.getEllipseFitPointsCannotBeLessThanFive()));
                        result.ellipse_ovality = TextFactory.nanWithString(getString(RtkStringIds.getEllipseFitPointsCannotBeLessThanFive()));
                        // In this branch, fewer than five points end with success true after the
                        // center, radius and per-point deviations have been written, as in the
                        // plane branch, which shows the same message for the ellipse fields.
                        result.success = true;
                        return result;
                    }


                } else {

                    // This failure is reached when the center chainage and offset cannot be turned
                    // into a plan position.
                    ToastUtils.showShort(RtkStringIds.getCircleFittingFailed());
                    result.resetUI = true;
                    result.notifyDataSetChanged = true;

                    result.success = false;
                    reset(parameter.mMeasuredResultList);
                    return result;
                }
            } else {

                // In the plane path each row holds the raw X, Y and Z of a point. The road is used
                // only at the end, to locate the fitted center.
                final double[][] allPoint = new double[parameter.mMeasuredResultList.size()][3];
                for (int i = 0; i < parameter.mMeasuredResultList.size(); i++) {
                    allPoint[i][0] = parameter.mMeasuredResultList.get(i).getX();
                    allPoint[i][1] = parameter.mMeasuredResultList.get(i).getY();
                    allPoint[i][2] = parameter.mMeasuredResultList.get(i).getZ();
                }

                // Moving every point so that the centroid sits at (100, 100, 100) shrinks the
                // magnitudes before the transforms. The centroid minus 100 is added back to the
                // fitted center at the end.
                double[] centroid = CentroidCalculator.compute(allPoint);
                Log.d("centroid", centroid[0] + "," + centroid[1] + "," + centroid[2]);

                final double[][] secondPoints = new double[allPoint.length][3];
                for (int i = 0; i < allPoint.length; i++) {

                    secondPoints[i][0] = allPoint[i][0] - centroid[0] + 100;
                    secondPoints[i][1] = allPoint[i][1] - centroid[1] + 100;
                    secondPoints[i][2] = allPoint[i][2] - centroid[2] + 100;
                }

                // Fixed parameters for CoordinateConverter.transform. inverseTransform with this
                // same array undoes the step for the centers below.
                final double[] params = new double[]{0, 0, 0, 162000, 162000, 162000, 0};

                final double[][] transformCoordinator = new double[secondPoints.length][3];
                for (int i = 0; i < secondPoints.length; i++) {

                    var coord = CoordinateConverter.transform(new Coordinate(secondPoints[i][0], secondPoints[i][1], secondPoints[i][2]), params);
                    transformCoordinator[i][0] = coord.getX();
                    transformCoordinator[i][1] = coord.getY();
                    transformCoordinator[i][2] = coord.getZ();
                    Log.d("secondCoord", coord.getX() + "," + coord.getY() + "," + coord.getZ());
                }
                // The first three values of the plane fit feed buildRotation. Its parameters
                // rotate the points so that the plane becomes the XY plane, which makes each
                // rotated z the point's distance off the plane.
                final double[] planeFitResult = PlaneFitter.fit(transformCoordinator);

                // A null plane fit returns with only success set to false. No toast, flags or
                // reset are applied here.
                if (planeFitResult == null) {
                    result.success = false;
                    return result;
                }
                final double[] doubles = PlaneFitter.buildRotation(planeFitResult[0], planeFitResult[1], planeFitResult[2]);
                if (doubles == null) {
                    ToastUtils.showShort(RtkStringIds.getCircleFittingFailed());
                    result.notifyDataSetChanged = true;
                    result.resetUI = true;
                    result.success = false;
                    reset(parameter.mMeasuredResultList);
                    return result;

                }

                // Only x and y are kept for the circle fit. z goes straight into each bean as its
                // normal deviation.
                final double[][] thirdPoints = new double[transformCoordinator.length][2];
                for (int i = 0; i < transformCoordinator.length; i++) {
                    var coord = CoordinateConverter.transform(new Coordinate(transformCoordinator[i][0], transformCoordinator[i][1], transformCoordinator[i][2]), doubles);
                    thirdPoints[i][0] = coord.getX();
                    thirdPoints[i][1] = coord.getY();
                    Log.d("thirdCoord", coord.getX() + "," + coord.getY() + "," + coord.getZ());
                    parameter.mMeasuredResultList.get(i).setNormalDeviation(coord.getZ());
                }
                // Center and radius are found within the rotated plane. radius is reused below for
                // the reported size and for ovality.
                double[] doubles1 = CircleFitter.fit(thirdPoints);
                double radius = doubles1[2];
                Log.d("thirdCenterAndRadius", doubles1[0] + "，" + doubles1[1] + "，" +
                        doubles1[2]);

                // Radial deviation is the in-plane distance to the center minus the radius. For
                // example, 2.990 against a radius of 3.000 gives -0.010.
                for (int i = 0; i < parameter.mMeasuredResultList.size(); i++) {
                    Coordinate coordinate = new Coordinate(thirdPoints[i][0], thirdPoints[i][1]);
                    double d = CoordinateUtils.distance2D(coordinate, new Coordinate(doubles1[0], doubles1[1]));
                    parameter.mMeasuredResultList.get(i).setRadialDeviation(d - doubles1[2]);
                    parameter.mMeasuredResultList.get(i).setSuccess(true);
                }
                result.notifyDataSetChanged = true;

                // The 2D center is lifted with z 0, because it lies in the plane. It is then
                // undone by the rotation, then by params, then by the centroid shift, which is the
                // reverse of the forward order.
                Coordinate coord = CoordinateConverter.inverseTransform(new Coordinate(doubles1[0], doubles1[1], 0), doubles);
                Log.d("secondCenter", coord.getX() + "，" + coord.getY() + "，" + coord.getZ());


                var coord1 = CoordinateConverter.inverseTransform(coord, params);
                Log.d("firstCenter", coord1.getX() + centroid[0] - 100 + "," + (coord1.getY() + centroid[1] - 100) + "," + (coord1.getZ() + centroid[2] - 100));
                var circleCenterInOldWorld = new Coordinate(
                        coord1.getX() + centroid[0] - 100,
                        coord1.getY() + centroid[1] - 100,
                        coord1.getZ() + centroid[2] - 100
                );
                Log.d("originalCenter", circleCenterInOldWorld.getX() + "," + circleCenterInOldWorld.getY() + "," + circleCenterInOldWorld.getZ());

                // The ellipse is fitted on the same rotated 2D points. Its center is traced back
                // to world coordinates only for logging, and only the axes and ovality reach the
                // Result.
                if (thirdPoints.length >= 5) {

                    final double[] ellipseFittingResult = EllipseFitter.fit(thirdPoints);

                    var coord2 = CoordinateConverter.inverseTransform(new Coordinate(ellipseFittingResult[0], ellipseFittingResult[1], 0), doubles);
                    Log.d("secondEllipseCenter", coord2.getX() + "," + coord2.getY() + "," + coord2.getZ());

                    var coord3 = CoordinateConverter.inverseTransform(coord2, params);
                    Log.d("firstEllipseCenter", coord3.getX() + "," + coord3.getY() + "," + coord3.getZ());
                    Log.d("ellipse-A-B-Rotate", ellipseFittingResult[2] + "," + ellipseFittingResult[3] + "," + ellipseFittingResult[4]);

                    var circleEllipseCenterInOldWorld = new Coordinate(
                            coord3.getX() + centroid[0] - 100,
                            coord3.getY() + centroid[1] - 100,
                            coord3.getZ() + centroid[2] - 100

                    );
                    Log.d("originalEllipseCenter", circleEllipseCenterInOldWorld.getX() + "," + circleEllipseCenterInOldWorld.getY() + "," + circleEllipseCenterInOldWorld.getZ());

                    result.ellipse_major_axis = TextFactory.formatDouble2String(2 * Math.max(ellipseFittingResult[2], ellipseFittingResult[3]), configs.notNumber);
                    result.ellipse_minor_axis = TextFactory.formatDouble2String(2 * Math.min(ellipseFittingResult[2], ellipseFittingResult[3]), configs.notNumber);
                    // Ovality divides by the circle radius from the plane fit, not by an ellipse
                    // axis.
                    final double ovality = Math.abs(ellipseFittingResult[2] - ellipseFittingResult[3]) / radius * 1000;
                    result.ellipse_ovality = TextFactory.newInstanceWithoutUnit(ovality,
                            value -> Util.formatDouble2String(ovality, 1) + "‰");
                } else {
                    result.ellipse_major_axis = TextFactory.nanWithString(getString(RtkStringIds.getEllipseFitPointsCannotBeLessThanFive()));
                    result.ellipse_minor_axis = TextFactory.nanWithString(getString(RtkStringIds.getEllipseFitPointsCannotBeLessThanFive()));
                    result.ellipse_ovality = TextFactory.nanWithString(getString(RtkStringIds.getEllipseFitPointsCannotBeLessThanFive()));
                }

                // Locates the world center on the road to get its chainage and offset. The design
                // heights and the middle-line offset are taken at that chainage.
                KDPointResult kdPointResult = editor.XY2K(circleCenterInOldWorld.getX(), circleCenterInOldWorld.getY(), "90");
                if (kdPointResult.validate()) {
                    KDPoint kdPoint = kdPointResult.kdPoint();
                    double designHd = editor.calVerDesignH(kdPoint.getK());
                    double middleLineOffset = editor.calMiddleLineOffset(kdPoint.getK());
                    double centerDesignHd = editor.getTcsCenterDesignHd(kdPoint.getK());
                    result.k = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(kdPoint.getK(), configs.notNumber));
                    result.kStr = new EmptyAbleDoubleValue(
                            TextFactory.continueK2KString(kdPoint.getK(), true, editor));
                    result.d = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(kdPoint.getD(), configs.notNumber));
                    result.transverse_diff = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(kdPoint.getD() - middleLineOffset, configs.notNumber));
                    result.vertical_diff = new EmptyAbleDoubleValue(
                            TextFactory.formatDouble2String(circleCenterInOldWorld.getZ() - designHd - centerDesignHd, configs.notNumber));
                } else {
                    // If the center cannot be placed on the road, these fields become empty. The
                    // radius and world center below are still reported, and the fit still counts
                    // as a success.
                    result.k = new EmptyAbleDoubleValue("");
                    result.kStr = new EmptyAbleDoubleValue("");
                    result.transverse_diff = new EmptyAbleDoubleValue("");
                    result.vertical_diff = new EmptyAbleDoubleValue("");
                }

                // Radius, diameter and the world center are filled whether or not the road lookup
                // above succeeded.
                result.calculation_radius = TextFactory.formatDouble2String(radius, configs.notNumber);
                result.calculation_diameter = TextFactory.formatDouble2String(2 * radius, configs.notNumber);
                result.center_x = new EmptyAbleDoubleValue(TextFactory.formatDouble2String(
                        circleCenterInOldWorld.getX(), configs.notNumber));
                result.center_y = new EmptyAbleDoubleValue(TextFactory.formatDouble2String(
                        circleCenterInOldWorld.getY(), configs.notNumber));
                result.center_z = new EmptyAbleDoubleValue(TextFactory.formatDouble2String(
                        circleCenterInOldWorld.getZ(), configs.notNumber));
            }
            // Both paths reach this line when none of their early returns fired.
            result.success = true;
        } catch (Exception e) {

            // Any exception from the fitters, the converters or the editor ends in the same
            // failure state as the explicit checks, with the beans reset.
            ToastUtils.showShort(RtkStringIds.getCircleFittingFailed());
            result.resetUI = true;
            result.notifyDataSetChanged = true;

            result.success = false;
            reset(parameter.mMeasuredResultList);
        }
        return result;
    }

    /**
     * 以竖曲线构造临时平曲线，求各点在其上的偏距和里程
     */
    private List<Coordinate> horKH2VerHD(IRoadEditor editor,
                                         List<Coordinate> coords) {
        // A profile of fewer than two elements cannot form a temporary road, so the (height,
        // chainage) pairs are returned unchanged.
        if (editor.getRoad().getVerList().size() < 2) {
            return coords;
        }
        // Builds a JD-type road from each slope change point's chainage and height. Circular
        // vertical curves become curves with the same radius, and after index 0, elements that are
        // not circle, fold or end are not added.
        final Road tmpRoad = new Road("temp");
        tmpRoad.setHorType(Road.ROAD_TYPE_JD);

        final VerticalElementArray verList = editor.getRoad().getVerList();
        if (verList == null || verList.isEmpty()) {
            return null;
        }
        final int size = verList.size();
        for (int i = 0; i < size; ++i) {
            VerticalElement model = verList.get(i);
            if (i == 0) {
                tmpRoad.getJdHorList().addBeginPoint(model.getSlopeChangePoint().getK(), model.getSlopeChangePoint().getHeight(), model.getSlopeChangePoint().getK());
            } else {
                if (model.isCircleElement()) {
                    tmpRoad.getJdHorList().addCurveElement(
                            "tempJD",
                            model.getSlopeChangePoint().getHeight(),
                            model.getSlopeChangePoint().getK(), 0, 0, 0, 0, VerticalCircleElement.dynamic_cast(model).getR());

                } else if (model.isFoldPoint()) {
                    tmpRoad.getJdHorList().addFoldPoint("tempFold", model.getSlopeChangePoint().getHeight(), model.getSlopeChangePoint().getK());
                } else if (model.isEndPoint()) {
                    tmpRoad.getJdHorList().addEndPoint(model.getSlopeChangePoint().getHeight(), model.getSlopeChangePoint().getK());
                }
            }
        }


        // check_Cal4JD runs before any projection on the temporary road, here and in
        // verRoadKD2HorHK.
        final RoadEditor tmpRoadEditor = new RoadEditor(tmpRoad);
        tmpRoadEditor.check_Cal4JD();
        final List<Coordinate> coordinates = new ArrayList<>();
        for (int i = 0; i < coords.size(); i++) {
            final var coordinate = coords.get(i);
            // Projects each (height, chainage) pair onto the temporary road, giving offset D from
            // the profile line and chainage K along it, returned as (D, K).
            KDPointResult unionKdPointResult = tmpRoadEditor.XY2K(coordinate.getX(), coordinate.getY(), "90");
            if (unionKdPointResult.validate()) {
                coordinates.add((new Coordinate(unionKdPointResult.kdPoint().getD(), unionKdPointResult.kdPoint().getK())));
            } else {
                // The temporary editor and then the road are deleted before returning null, as
                // they are after a full pass.
                tmpRoadEditor.delete();
                tmpRoad.delete();
                return null;
            }
        }
        tmpRoadEditor.delete();
        tmpRoad.delete();

        return coordinates;
    }

    /**
     * Marks each bean as not fitted and zeroes both deviations, so stale values from an earlier
     * fit are not left in the list.
     */
    private static void reset(final List<CircleFittingBean> mMeasuredResultList) {
        if (mMeasuredResultList == null) return;
        for (int i = 0; i < mMeasuredResultList.size(); ++i) {
            mMeasuredResultList.get(i).setSuccess(false);
            mMeasuredResultList.get(i).setRadialDeviation(0);
            mMeasuredResultList.get(i).setNormalDeviation(0);
        }
    }


    /**
     * Maps chainage k and offset h on the temporary profile road back to (height, chainage). With
     * fewer than two vertical elements it returns (h, k) without building a road. It returns null
     * when the point cannot be placed.
     */
    private Coordinate verRoadKD2HorHK(IRoadEditor editor, double k, double h) {
        if (editor.getRoad().getVerList().size() < 2) {
            return new Coordinate(h, k);
        }
        final Road tmpRoad = new Road("temp");
        tmpRoad.setHorType(Road.ROAD_TYPE_JD);
        // Uses the same profile-to-road construction as horKH2VerHD, so a point projected there
        // and mapped back here use the same temporary geometry.
        for (int i = 0; i < editor.getRoad().getVerList().size(); ++i) {
            final VerticalElement model = editor.getRoad().getVerList().get(i);
            if (i == 0) {
                tmpRoad.getJdHorList().addBeginPoint(model.getSlopeChangePoint().getK(), model.getSlopeChangePoint().getHeight(), model.getSlopeChangePoint().getK());
            } else {
                if (model.isCircleElement()) {
                    tmpRoad.getJdHorList().addCurveElement(
                            "tempJD",
                            model.getSlopeChangePoint().getHeight(),
                            model.getSlopeChangePoint().getK(), 0, 0, 0, 0, VerticalCircleElement.dynamic_cast(model).getR());

                } else if (model.isFoldPoint()) {
                    tmpRoad.getJdHorList().addFoldPoint("tempFold", model.getSlopeChangePoint().getHeight(), model.getSlopeChangePoint().getK());
                } else if (model.isEndPoint()) {
                    tmpRoad.getJdHorList().addEndPoint(model.getSlopeChangePoint().getHeight(), model.getSlopeChangePoint().getK());
                }
            }
        }


        final RoadEditor tmpRoadEditor = new RoadEditor(tmpRoad);
        tmpRoadEditor.check_Cal4JD();
        // K2XY at chainage k and offset h with angle PI/2 reverses the XY2K projection in
        // horKH2VerHD. The caller reads x as height and y as chainage.
        final BasePoint basePoint = tmpRoadEditor.K2XY(k, h, Math.PI / 2);
        // The temporary editor and road are deleted before the point is checked. Only the returned
        // BasePoint values are used afterwards.
        tmpRoadEditor.delete();
        tmpRoad.delete();
        if (basePoint.validate()) {
            return new Coordinate(basePoint.getX(), basePoint.getY());
        } else {
            return null;
        }
    }

    /**
     * notNumber is passed unchanged as the second argument of every formatDouble2String call.
     */
    public static class Configs {
        public final int notNumber;

        public Configs(final int notNumber) {
            this.notNumber = notNumber;
        }
    }

    /**
     * isCrossSectionFitting selects the road-projected path over the plane path. The beans in the
     * list receive deviations and success flags in place.
     */
    public static class Parameter {
        public final List<CircleFittingBean> mMeasuredResultList;
        public final boolean isCrossSectionFitting;

        /**
         * @param mMeasuredResultList   必须 不是线程安全的，因为在内部会改mMeasuredResultList项的属性
         * @param isCrossSectionFitting 必须
         */
        public Parameter(final List<CircleFittingBean> mMeasuredResultList,
                         final boolean isCrossSectionFitting) {
            this.mMeasuredResultList = mMeasuredResultList;
            this.isCrossSectionFitting = isCrossSectionFitting;
        }
    }

    /**
     * success reports whether the fit worked. Most failures set resetUI and notifyDataSetChanged
     * together, while success paths set notifyDataSetChanged once deviations are written. Fields
     * that a path leaves unset stay null.
     */
    public static class Result {
        public boolean success;
        public boolean resetUI;
        public boolean notifyDataSetChanged;

        /**
         * k holds the formatted chainage of the center, kStr the same chainage through
         * continueK2KString, and d the center offset.
         */
        public EmptyAbleDoubleValue k;
        public EmptyAbleDoubleValue kStr;
        public EmptyAbleDoubleValue d;
        /**
         * Ellipse fields hold text: the formatted full axes and per-mille ovality, or the
         * fewer-than-five message.
         */
        public IText ellipse_major_axis;
        public IText ellipse_minor_axis;
        public IText ellipse_ovality;
        public IText calculation_radius;
        public IText calculation_diameter;
        /**
         * These are the center offset minus the middle-line offset, and the center height minus
         * the design height, at the center chainage.
         */
        public EmptyAbleDoubleValue transverse_diff;
        public EmptyAbleDoubleValue vertical_diff;
        /**
         * The fitted center in world X, Y and height, each formatted with notNumber.
         */
        public EmptyAbleDoubleValue center_x;
        public EmptyAbleDoubleValue center_y;
        public EmptyAbleDoubleValue center_z;
    }
}
