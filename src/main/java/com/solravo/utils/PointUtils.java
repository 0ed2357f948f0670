/*
 * Plane and spatial geometry on BasePoint coordinates. getDirectionRadians gives the bearing from
 * a base point in [0, 2π), measured from the +X axis toward +Y. getDistance2D and getDistance3D
 * give Euclidean distances. rotatePoint combines the first two: it takes the target's bearing and
 * horizontal distance from the base, adds deltaAngle, and passes the result with the base
 * coordinates to ForwardXCalc and ForwardYCalc. getVerAngle gives the angle from the +Z direction,
 * and toBasePoint copies a Coordinate's x, y and z.
 */
package com.solravo.utils;

import cn.fenralio.surveyor.model.base.BasePoint;

import com.solravo.coordlib.model.Coordinate;

import app.drawing.ForwardXCalc;
import app.drawing.ForwardYCalc;

public class PointUtils {

    /**
     * 输入一个点坐标，一个基点坐标，旋转误差（以基点为圆心顺着旋转）
     * Point 角度的计算以y轴正向为起始点
     * @param point
     * @param basePoint
     * @return
     */
    public static BasePoint rotatePoint(BasePoint point, BasePoint basePoint, double deltaAngle) {
        //角度是弧度制
        final double azimuthRad = getDirectionRadians(basePoint, point);
        // deltaAngle must be in radians, because it is added directly to the bearing before being
        // handed on with this horizontal distance. The result is built from the base point's X and
        // Y.
        final double distancne2D = getDistance2D(basePoint, point);
        return new BasePoint(
                ForwardXCalc.calc(deltaAngle + azimuthRad, distancne2D, basePoint.getX()), ForwardYCalc.calc(deltaAngle + azimuthRad, distancne2D, basePoint.getY())
        );
    }

    /**
     * 以basePoint 为基点，到另外一个点的方位角，正北为0，弧度制
     *
     * @param basePoint
     * @param otherPoint
     * @return
     */
    public static double getDirectionRadians(BasePoint basePoint, BasePoint otherPoint) {
        double radians = 0.0;
        double dX = otherPoint.getX() - basePoint.getX();
        double dY = otherPoint.getY() - basePoint.getY();
        // When dX is 0 this ratio is infinite or NaN, but the dX == 0 branches below overwrite
        // radians, so that value is never returned.
        double dXdY = dY / dX;
        // atan only covers (-π/2, π/2), so each sign case shifts the result into [0, 2π). Example:
        // base (0, 0) and other (-1, 1) give atan(-1) = -π/4, and the dX < 0, dY > 0 branch adds π
        // to give 3π/4.
        radians = Math.atan(dXdY);
        // 计算角度
        if (dX > 0 && dY > 0) {       // 第一象限
        } else if (dX > 0 && dY < 0) { // 第二象限
            radians += Math.PI * 2;
        } else if (dX < 0 && dY < 0) { // 第三象限
            radians += Math.PI;
        } else if (dX < 0 && dY > 0) {  // 第四象限
            radians += Math.PI;
        } else if (dX == 0 && dY > 0) { // 90°
            radians = Math.PI / 2;
        } else if (dX == 0 && dY < 0) { // 270°
            radians = 3 * Math.PI / 2;
        } else if (dX > 0 && dY == 0) { // 0°
            radians = 0;
        } else if (dX < 0 && dY == 0) { // 180°
            radians = Math.PI;
        } else {
            // Coincident points only print a message and yield bearing 0; no exception signals
            // this case.
            if (dX == 0 && dY == 0) { // 原地不动
                System.out.println("两个点坐标相同");
            }
            radians = 0;
        }
        return radians;
    }

    /**
     * 两个点二维平面距离
     *
     * @param pt1
     * @param pt2
     * @return
     */
    public static double getDistance2D(BasePoint pt1, BasePoint pt2) {
        // A null point gives 0.0, the same result as coincident points, whereas getDistance3D has
        // no such guard.
        if(pt1 != null && pt2 != null) {
            return Math.sqrt(
                    Math.pow(pt2.getX() - pt1.getX(), 2.0)
                    + Math.pow(pt2.getY() - pt1.getY(), 2.0)
            );
        }
        return 0.0;
    }

    public static double getDistance3D(BasePoint pt1, BasePoint pt2){
        return Math.sqrt(
                Math.pow(pt2.getX() - pt1.getX(), 2.0)
                + Math.pow(pt2.getY() - pt1.getY(), 2.0)
                + Math.pow(pt2.getZ() - pt1.getZ(), 2.0)
        );
    }

    /**
     * 根据两个点的坐标计算垂直角
     * 以pt1 为起始点
     * @param pt1
     * @param pt2
     * @return 返回弧度制
     */
    public static double getVerAngle(BasePoint pt1, BasePoint pt2){
        final double distance3D = getDistance3D(pt1, pt2);
        final double deltaZ = pt2.getZ() - pt1.getZ();
        double verAngle = 0;
        // acos(deltaZ / distance3D) is 0 straight up, π/2 level and π straight down. For example,
        // (0, 0, 0) to (3, 4, 0) gives acos(0 / 5) = π/2. Coincident points skip the division and
        // give 0.
        if(distance3D != 0){
            verAngle = Math.acos(deltaZ / distance3D);
        }
        return verAngle;
    }

    public static BasePoint toBasePoint(Coordinate coordinate){
        return new BasePoint(coordinate.getX(), coordinate.getY(), coordinate.getZ());
    }

}
