/*
 * Computes stakeout guidance for one measured point against a road alignment and an aim point. The
 * measured point is projected onto the road with XY2K, the design height is taken at that
 * chainage, and the results are formatted into a Result: azimuth and distance to the aim, height
 * difference, directional offsets, and distances along the current element. calculate runs
 * actualCalculate between enterLogic and quitLogic, and returns null when enterLogic refuses. The
 * chainage, offset and design height of the last valid projection stay in fields that the getters
 * read, so read them after calculate.
 */
package com.solravo.logic;

import android.content.Context;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;

import com.solravo.logic.bean.Aim;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

/**
 * 线路放样逻辑
 */
public final class LineStakingLogic extends BaseLogic {

    /**
     * isBradeLio selects the fore/back/right/left output, which also needs tsStationPoint.
     * Otherwise north/south/east/west output is produced.
     */
    public static class Configs {
        public final boolean isBradeLio;
        /**
         * Passed as the precision argument of formatDouble2String for heightDiff, startDistance
         * and endDistance. Azimuth and distance do not use it.
         */
        public final int notNumber;
        /**
         * May be null. With isBradeLio true, a null station leaves foreBackValue, rightLeftValue,
         * b2a and l2r all unset.
         */
        public final BasePoint tsStationPoint;

        public Configs(boolean isBradeLio, BasePoint tsStationPoint, int notNumber) {
            this.isBradeLio = isBradeLio;
            this.tsStationPoint = tsStationPoint;
            this.notNumber = notNumber;
        }
    }

    /**
     * Which K pair is read depends on lineType. centerX, centerY and radius are only read for type
     * "C".
     */
    public static class Parameter {
        public final BasePoint currentMeasured;
        public final Aim aim;
        public final String lineType;
        public final double arclenStartK, arclenEndK;
        public final double lineStartK, lineEndK;
        public final double slowStartK, slowEndK;
        public final double centerX, centerY;
        public final double radius;

        public Parameter(BasePoint currentMeasured,
                         Aim aim,
                         String lineType,
                         double arclenStartK, double arclenEndK,
                         double lineStartK, double lineEndK,
                         double slowStartK, double slowEndK,
                         double centerX, double centerY,
                         double radius) {
            this.currentMeasured = currentMeasured;
            this.aim = aim;
            this.lineType = lineType;
            this.arclenStartK = arclenStartK;
            this.arclenEndK = arclenEndK;
            this.lineStartK = lineStartK;
            this.lineEndK = lineEndK;
            this.slowStartK = slowStartK;
            this.slowEndK = slowEndK;
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    /**
     * When the projection is invalid, success is false and every other field stays null. On
     * success, either the fore/back/right/left fields or the north/south/east/west fields are set,
     * and b2a and l2r hold the labelled text of whichever mode ran.
     */
    public static class Result {
        public boolean success = true;

        public IText mTargetAzimuth;
        public IText heightDiff;
        public IText distance;

        public DigFillValue digFillValue;
        public ForeBackValue foreBackValue;
        public RightLeftValue rightLeftValue;

        public EastWestValue eastWestValue;
        public NorthSouthValue northSouthValue;

        public IText u2d;
        public IText b2a;
        public IText l2r;

        public IText startDistance;
        public IText endDistance;
    }
    /**
     * Written only when XY2K validates. A failed call keeps the previous values, and they are 0
     * before the first valid call.
     */
    private double measurePointXY2k, measurePointDistance, measurePointDesignHeight;

    public LineStakingLogic(IProvider<Context> contextProvider) {
        super(contextProvider);
    }

    public Result calculate(IRoadEditor road,
                            Configs configs,
                            Parameter parameter) {
        if (!enterLogic()) return null;
        Result result = actualCalculate(road, configs, parameter);
        quitLogic();
        return result;
    }


    private Result actualCalculate(IRoadEditor road,
                                   Configs configs,
                                   Parameter parameter) {
        Result result = new Result();

        //当前测量点
        BasePoint measuredPoint = parameter.currentMeasured;

        Aim aim = parameter.aim;
        KDPointResult kdCalcResult = road.XY2K(measuredPoint.getX(), measuredPoint.getY(), "90");
        if (kdCalcResult.validate()) {
            KDPoint kdPoint = kdCalcResult.kdPoint();
            measurePointXY2k = kdPoint.getK();

            measurePointDistance = kdPoint.getD();
            // Design height comes from the vertical profile at the projected chainage, not from
            // the aim's z.
            measurePointDesignHeight = road.calVerDesignH(kdPoint.getK());

            //目标方位角

            result.mTargetAzimuth = TextFactory.formatDouble2String((float) Math.toDegrees(PointUtils.getDirectionRadians(measuredPoint, new BasePoint(aim.x, aim.y, aim.z))));

            //目标距离
            result.distance = TextFactory.formatDouble2String(PointUtils.getDistance2D(new BasePoint(aim.x, aim.y, aim.z), measuredPoint), 3);

            //当前测量点高程与设计高程差
            result.heightDiff = TextFactory.formatDouble2String(measuredPoint.getZ() - measurePointDesignHeight, configs.notNumber);//上下放样

            // The sign is read back from the formatted heightDiff text rather than the raw
            // difference. A positive value means the ground is above design, so it is dig. For
            // example, measured z 12.5 against design 12.2 gives 0.3, which is dig.
            final boolean isDig = Double.parseDouble(result.heightDiff.getString()) > 0;

            result.digFillValue = new DigFillValue(
                    isDig,
                    TextFactory.formatDouble2String(Double.parseDouble(result.heightDiff.getString()), true));//上下放样


            result.u2d = TextFactory.formatDouble2String(getString(R.string.down_dig), getString(R.string.up_fill), Double.parseDouble(result.heightDiff.getString()));

            if (configs.isBradeLio) {//使用了全站仪的前后左右计算
                BasePoint tsStationPoint = configs.tsStationPoint;
                if (tsStationPoint != null) {
                    // moveDistance is given the station, the aim and the measured point. Its x is
                    // read as fore/back and its y as right/left, and zero counts as fore and as
                    // right.
                    BasePoint tsRealMovePoint = Util.moveDistance(tsStationPoint,
                            new BasePoint(aim.x, aim.y, aim.z),
                            new BasePoint(measuredPoint.getX(), measuredPoint.getY()));

                    final boolean fore = tsRealMovePoint.getX() >= 0;
                    result.foreBackValue = new ForeBackValue(
                            fore,
                            TextFactory.formatDouble2String(tsRealMovePoint.getX(), true));
                    result.b2a = TextFactory.formatDouble2StringWithUnit(
                            getString(R.string.move_fore), getString(R.string.move_back), tsRealMovePoint.getX());

                    final boolean right = tsRealMovePoint.getY() >= 0;
                    result.rightLeftValue = new RightLeftValue(right,
                            TextFactory.formatDouble2String(tsRealMovePoint.getY(), true));
                    result.l2r = TextFactory.formatDouble2StringWithUnit(getString(R.string.move_right), getString(R.string.move_left), tsRealMovePoint.getY());
                }
            } else {
                // X is treated as the north axis and Y as east. Equal coordinates give false,
                // which means south or west. For example, aim x 100 and measured x 98.5 give +1.5
                // north.
                final boolean north = aim.x > measuredPoint.getX();
                result.northSouthValue = new NorthSouthValue(north, TextFactory.formatDouble2String(aim.x - measuredPoint.getX(), true));
                result.b2a = TextFactory.formatDouble2StringWithUnit(getString(R.string.north), getString(R.string.south), aim.x - measuredPoint.getX());

                final boolean east = aim.y > measuredPoint.getY();
                result.eastWestValue = new EastWestValue(east, TextFactory.formatDouble2String(aim.y - measuredPoint.getY(), true));
                result.l2r = TextFactory.formatDouble2StringWithUnit(getString(R.string.east), getString(R.string.west), aim.y - measuredPoint.getY());
            }
            // A lineType not in the cases leaves both distances at 0. A null lineType makes the
            // string switch throw NullPointerException.
            String lineType = parameter.lineType;
            double startDistance = 0;
            double endDistance = 0;
            switch (lineType) {
                case "A"://缓圆缓（只有两段缓和曲线的那种）
                    // For example, K 1250 on an element from 1200 to 1400 gives startDistance 50
                    // and endDistance 150. A point beyond either end gives a negative value.
                    startDistance = measurePointXY2k - parameter.arclenStartK;
                    endDistance = parameter.arclenEndK - measurePointXY2k;
                    break;
                case "S"://缓 （一段缓和曲线）
                    startDistance = measurePointXY2k - parameter.slowStartK;
                    endDistance = parameter.slowEndK - measurePointXY2k;
                    break;
                case "L"://直线
                    startDistance = measurePointXY2k - parameter.lineStartK;
                    endDistance = parameter.lineEndK - measurePointXY2k;
                    break;
                case "C"://圆曲线
                    // Unlike the other types, these are radial rather than chainage distances.
                    // startDistance is the distance from the centre, and endDistance is the offset
                    // from the circle. For example, 505 from the centre with radius 500 gives 505
                    // and 5.
                    double distance = PointUtils.getDistance2D(measuredPoint,
                            new BasePoint(parameter.centerX, parameter.centerY));
                    startDistance = distance;
                    endDistance = distance - parameter.radius;
                    break;
            }

            result.startDistance = TextFactory.formatDouble2String(startDistance, configs.notNumber);//剩下的从起始点开始的距离
            result.endDistance = TextFactory.formatDouble2String(endDistance, configs.notNumber);//剩下的从终点开始的距离
        } else {
            // The projection fell off the road, so no fields are filled and the stored chainage
            // fields keep their earlier values.
            result.success = false;
        }

        return result;
    }

    public static class EastWestValue {//东西方向放样
        /**
         * Set from aim.y > measured y, so equal coordinates give false.
         */
        public final boolean eastOrWest;//true 为东，false 为西
        public final IText eastWestValue;

        public EastWestValue(boolean eastOrWest, IText eastWestValue) {
            this.eastOrWest = eastOrWest;
            this.eastWestValue = eastWestValue;
        }
    }

    public static class NorthSouthValue {//南北方向放样
        /**
         * Set from aim.x > measured x.
         */
        public final boolean northOrSouth;//true 为北，false 为南
        public final IText northSouthValue;

        public NorthSouthValue(boolean northOrSouth, IText northSouthValue) {
            this.northOrSouth = northOrSouth;
            this.northSouthValue = northSouthValue;
        }
    }

    /**
     * Built only in station mode. foreOrBack is true when the moved x is at least 0.
     */
    public static class ForeBackValue {
        public final boolean foreOrBack;//true前 false后
        public final IText foreBackValue;

        public ForeBackValue(boolean foreOrBack, IText foreBackValue) {
            this.foreOrBack = foreOrBack;
            this.foreBackValue = foreBackValue;
        }
    }

    /**
     * isDigOrFill is true when the formatted height difference is above zero.
     */
    public static class DigFillValue {
        public final boolean isDigOrFill;//true挖方 false填方
        public final IText digFillValue;

        public DigFillValue(boolean isDigOrFill, IText digFillValue) {
            this.isDigOrFill = isDigOrFill;
            this.digFillValue = digFillValue;
        }
    }

    /**
     * rightOrLeft is true when the moved y is at least 0.
     */
    public static class RightLeftValue {
        public final boolean rightOrLeft;//true右 false左
        public final IText rightLeftValue;

        public RightLeftValue(boolean rightOrLeft, IText rightLeftValue) {
            this.rightOrLeft = rightOrLeft;
            this.rightLeftValue = rightLeftValue;
        }
    }

    /**
     * Returns values from the last successful projection, not necessarily the latest call.
     */
    public double getMeasurePointDesignHeight() {
        return measurePointDesignHeight;
    }

    public double getMeasurePointDistance() {
        return measurePointDistance;
    }

    public double getMeasurePointXY2k() {
        return measurePointXY2k;
    }
}
