/*
 * Computes stakeout guidance from a measured point to a staking target. The azimuth and 2D
 * distance are always computed, then one move set chosen by stakingMoveMethod, then an up/down
 * height move. Method 0 projects both points onto the road with XY2K and reports K and offset
 * differences. Method 1 resolves fore/back/right/left relative to the station point, and method 2
 * uses raw coordinate differences. calculate wraps the work in enterLogic/quitLogic and returns
 * null when that refuses or when there is no target. No state is kept between calls.
 */
package com.solravo.logic;

import android.content.Context;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;

import com.solravo.logic.bean.MeasuredPoint;
import com.solravo.logic.bean.MoveValue;
import com.solravo.logic.bean.StakingPoint;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoadEditor;
import com.solravo.road.move.MoveForeBack;
import com.solravo.road.move.MoveK;
import com.solravo.road.move.MoveLeftRight;
import com.solravo.road.move.MoveSouthNorth;
import com.solravo.road.move.MoveWestEast;
import com.solravo.road.move.UpDown;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

public final class PointStakingLogic extends BaseLogic {
    public static class Configs {
        public final int notNumber;
        /**
         * 0 is K/D, 1 is fore/back/right/left, and 2 is compass. Any other value fills only
         * azimuth, distance and upDownMove.
         */
        public final int stakingMoveMethod;

        public Configs(int notNumber, int stakingMoveMethod) {
            this.notNumber = notNumber;
            this.stakingMoveMethod = stakingMoveMethod;
        }
    }
    public static class Parameter {
        public final MeasuredPoint currentMeasured;
        public final StakingPoint currentTarget;

        /**
         * Read only by method 1.
         */
        public final BasePoint stationPoint;

        public Parameter(MeasuredPoint currentMeasured, StakingPoint currentTarget, BasePoint stationPoint) {
            this.currentMeasured = currentMeasured;
            this.currentTarget = currentTarget;
            this.stationPoint = stationPoint;
        }
    }
    /**
     * The move fields not belonging to the chosen method stay null. upDownMove is always set.
     */
    public static class Result {
        public IText tv_distance;
        //K,D
        public MoveValue<MoveK> kMove;
        public MoveValue<MoveLeftRight> dMove;
        //南北，东西
        public MoveValue<MoveSouthNorth> southNorthMove;
        public MoveValue<MoveWestEast> westEastMove;
        //上填下挖
        public MoveValue<UpDown> upDownMove;

        public MoveValue<MoveForeBack> foreBackMove;

        public MoveValue<MoveLeftRight> leftRightMove;

        /**
         * Given in degrees, for the direction from the measured point to the target.
         */
        public float targetAzimuth;
    }

    public PointStakingLogic(IProvider<Context> contextProvider) {
        super(contextProvider);
    }
    public Result calculate(IRoadEditor road,
                            Configs configs,
                            Parameter parameter) {
        if (!enterLogic())
            return null;
        Result result = actualCalculate(road, configs, parameter);
        quitLogic();
        return result;
    }

    private Result actualCalculate(IRoadEditor road,
                                   Configs configs,
                                   Parameter parameter) {
        // Without a target there is nothing to stake, so the whole result is null.
        if (parameter.currentTarget != null) {
            Result result = new Result();
            result.targetAzimuth = (float) Math.toDegrees(PointUtils.getDirectionRadians(parameter.currentMeasured.basePoint(),
                    parameter.currentTarget.basePoint()));

            result.tv_distance = TextFactory.formatDouble2String(PointUtils.getDistance2D(parameter.currentTarget.basePoint(),
                    parameter.currentMeasured.basePoint()), configs.notNumber);

            switch (configs.stakingMoveMethod) {
                case 0://KD
                    // With no road, kMove and dMove both stay null.
                    if (road == null)
                        break;//没有线路时不进行KD计算
                    StakingPoint currentTarget = parameter.currentTarget;
                    MeasuredPoint currentMeasured = parameter.currentMeasured;
                    KDPointResult currentTargetKdCalcResult = road.XY2K(currentTarget.getX(), currentTarget.getY(), "90");
                    KDPointResult currentMeasuredKdCalcResult = road.XY2K(currentMeasured.getX(), currentMeasured.getY(), "90");

                    if (currentTargetKdCalcResult.validate() && currentMeasuredKdCalcResult.validate()) {
                        KDPoint targetKdPoint = currentTargetKdCalcResult.kdPoint();
                        KDPoint currentKdPoint = currentMeasuredKdCalcResult.kdPoint();

                        // deltaK is measured minus target, and zero counts as small. For example,
                        // measured K 1210 against target 1200 gives 10, which means move toward
                        // smaller K.
                        double deltaK = currentKdPoint.getK() - targetKdPoint.getK();
                        MoveK kMove = deltaK >= 0 ? MoveK.small : MoveK.big;
                        result.kMove = new MoveValue<>(kMove,
                                TextFactory.formatDouble2StringWithUnit(getString(R.string.move_k_smaller), getString(R.string.move_k_bigger), deltaK));

                        // Zero here gives right, whereas deltaK treats zero as small. For example,
                        // offset 3.2 against target 1.0 gives 2.2, which means move left.
                        double deltaSide = currentKdPoint.getD() - targetKdPoint.getD();
                        MoveLeftRight dMove = deltaSide > 0 ? MoveLeftRight.left : MoveLeftRight.right;
                        result.dMove = new MoveValue<>(dMove,
                               TextFactory.formatDouble2StringWithUnit(getString(R.string.move_d_left), getString(R.string.move_d_right), deltaSide));
                    } else {
                        // If either point lies off the road, both moves are marked invalidate with
                        // the out-of-range text and value 0.
                        result.kMove = new MoveValue<>(MoveK.invalidate,
                                TextFactory.newInstanceWithoutUnit(0, (d) -> getString(R.string.k_out_of_range)));
                        result.dMove = new MoveValue<>(MoveLeftRight.invalidate,
                                TextFactory.newInstanceWithoutUnit(0, (d) -> getString(R.string.k_out_of_range)));
                    }
                    break;
                case 1://前后左右
                    BasePoint tsRealMovePoint = Util.moveDistance(parameter.stationPoint,
                            parameter.currentTarget.basePoint(),
                            parameter.currentMeasured.basePoint());

                    double front = tsRealMovePoint.getX();
                    // A zero offset counts as fore and as right.
                    MoveForeBack foreBackMove = front >= 0 ? MoveForeBack.fore : MoveForeBack.back;
                    result.foreBackMove = new MoveValue<>(foreBackMove,
                            TextFactory.formatDouble2StringWithUnit(getString(R.string.move_fore), getString(R.string.move_back), front));

                    double right = tsRealMovePoint.getY();
                    MoveLeftRight leftRightMove = right >= 0 ? MoveLeftRight.right : MoveLeftRight.left;
                    result.leftRightMove = new MoveValue<>(leftRightMove,
                            TextFactory.formatDouble2StringWithUnit(getString(R.string.move_right), getString(R.string.move_left), right));
                    break;
                case 2://东西南北
                    // X is the north coordinate and Y the east one here. A positive Y difference
                    // means the measured point lies east of the target, so move west. For example,
                    // 205.3 against 200 gives 5.3 west. Unlike the other moves, this one is
                    // formatted with notNumber.
                    double x = parameter.currentMeasured.getY() - parameter.currentTarget.getY();
                    MoveWestEast westEastMove = x > 0 ? MoveWestEast.west : MoveWestEast.east;
                    result.westEastMove = new MoveValue<>(westEastMove,
                            TextFactory.formatDouble2String(getString(R.string.west), getString(R.string.east), x, configs.notNumber));

                    // A positive X difference means the measured point is north of the target, so
                    // move south.
                    double y = parameter.currentMeasured.getX() - parameter.currentTarget.getX();
                    MoveSouthNorth southNorthMove = y > 0 ? MoveSouthNorth.south : MoveSouthNorth.north;
                    result.southNorthMove = new MoveValue<>(southNorthMove,
                            TextFactory.formatDouble2String(getString(R.string.south), getString(R.string.north), y, configs.notNumber));
                    break;
            }
            //公共的上下部分
            double z = parameter.currentMeasured.getZ() - parameter.currentTarget.getZ();
            UpDown upDownMove = z > 0 ? UpDown.down : UpDown.up;
            result.upDownMove = new MoveValue<>(upDownMove,
                    TextFactory.formatDouble2StringWithUnit(getString(R.string.down_dig), getString(R.string.up_fill), z));
            return result;
        } else
            return null;
    }
}
