/*
 * Turns a measured point and a target point into staking guidance. The guidance is the bearing and
 * distance from the measured point to the target, two horizontal move amounts in a form chosen by
 * stakingMoveMethod, and a dig-or-fill height difference. calculate runs actualCalculate between
 * enterLogic and quitLogic. The three move forms are station and offset along the road, fore/back
 * and right/left relative to the station point, and compass-direction differences. Every output is
 * labelled text in a Result except the azimuth, which is a float in degrees.
 */
package com.solravo.logic;

import android.content.Context;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;

import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

public class StakingAssistantLogic extends BaseLogic {

    private Result actualCalculate(IRoadEditor roadEditor, Configs conf, Parameter param) {
        Result result = new Result();

        // 设置方位角
        double mTargetAzimuthRadians = PointUtils.getDirectionRadians(param.currentMeasured, param.currentTarget);
        // The bearing is converted to degrees and narrowed to float, so it loses precision beyond
        // float range.
        double mTargetAzimuthDegree = Math.toDegrees(mTargetAzimuthRadians);
        result.mTargetAzimuth = (float) mTargetAzimuthDegree;
        // 设置水平距离
        double mDistance = PointUtils.getDistance2D(param.currentTarget, param.currentMeasured);
        result.tv_distance = TextFactory.formatDouble2String(mDistance, conf.notNumber);
        // 设置移动的距离
        switch (param.stakingMoveMethod) {
            case 0: {//里程移动法
                // Both points are passed to XY2K with the angle text "90". The moves are measured
                // minus target, for station and for offset, each formatted with its pair of
                // direction labels.
                KDPointResult kdPointResultTarget = roadEditor.XY2K(param.currentTarget.getX(), param.currentTarget.getY(), "90");
                KDPointResult kdPointResultMeasured = roadEditor.XY2K(param.currentMeasured.getX(), param.currentMeasured.getY(), "90");
                // If either point cannot be matched to the road, both move texts show the
                // out-of-range message.
                if (kdPointResultTarget.validate() && kdPointResultMeasured.validate()) {
                    KDPoint kdPointTarget = kdPointResultTarget.kdPoint();
                    KDPoint kdPointMeasured = kdPointResultMeasured.kdPoint();
                    result.tv_k_move = TextFactory.formatDouble2StringWithUnit(
                            getString(R.string.move_k_smaller),
                            getString(R.string.move_k_bigger),
                            kdPointMeasured.getK() - kdPointTarget.getK()
                    );
                    result.tv_d_move = TextFactory.formatDouble2StringWithUnit(
                            getString(R.string.move_d_left),
                            getString(R.string.move_d_right),
                            kdPointMeasured.getD() - kdPointTarget.getD()
                    );
                }
                else {
                    result.tv_k_move = TextFactory.nanWithString(getString(R.string.k_out_of_range));
                    result.tv_d_move = TextFactory.nanWithString(getString(R.string.k_out_of_range));
                }
            }
            break;
            case 1: {//前后左右移动法
                // moveDistance gets the station point as well as the two points. Its X result
                // fills the fore/back text and its Y result fills the right/left text.
                BasePoint afterMove = Util.moveDistance(
                        param.currentStation, param.currentTarget, param.currentMeasured);
                result.tv_k_move = TextFactory.formatDouble2StringWithUnit(
                        getString(R.string.move_fore),
                        getString(R.string.move_back),
                        afterMove.getX()
                );
                result.tv_d_move = TextFactory.formatDouble2StringWithUnit(
                        getString(R.string.move_right),
                        getString(R.string.move_left),
                        afterMove.getY()
                );
            }
            break;
            case 2: {//东南西北移动法
                // Y differences are labelled west/east and X differences south/north. Example:
                // measured (100, 200) against target (103, 196) gives 4 on the west/east text and
                // −3 on the south/north text.
                result.tv_k_move = TextFactory.formatDouble2String(
                        getString(R.string.west),
                        getString(R.string.east),
                        param.currentMeasured.getY() - param.currentTarget.getY()
                );
                result.tv_d_move = TextFactory.formatDouble2String(
                        getString(R.string.south),
                        getString(R.string.north),
                        param.currentMeasured.getX() - param.currentTarget.getX()
                );
            }
            break;
        }
        // 高低移动距离
        result.tv_up_down = TextFactory.formatDouble2StringWithUnit(
                getString(R.string.down_dig),
                getString(R.string.up_fill),
                param.currentMeasured.getZ() - param.currentTarget.getZ()
        );
        // tv_up_down is set for every method, including unknown ones, as measured z minus target
        // z. For example, 12.3 against 12.8 gives −0.5 with the dig/fill labels.
        return result;
    }

    public StakingAssistantLogic(IProvider<Context> provider) {
        super(provider);
    }

    /**
     * Returns null without calculating when enterLogic refuses entry.
     */
    public Result calculate(IRoadEditor roadEditor, Configs conf, Parameter param) {
        if (!enterLogic()) {
            return null;
        }

        Result result = actualCalculate(roadEditor, conf, param);

        quitLogic();

        return result;
    }

    public static class Parameter {
        public final BasePoint currentMeasured;
        public final BasePoint currentTarget;
        public final BasePoint currentStation;
        /**
         * 0 selects station/offset moves, 1 selects moves relative to currentStation, and 2
         * selects compass moves. currentStation is read only by method 1.
         */
        public final int stakingMoveMethod;

        public Parameter(BasePoint currentMeasured,
                         BasePoint currentTarget,
                         BasePoint currentStation,
                         int stakingMoveMethod)
        {
            this.currentMeasured = currentMeasured;
            this.currentTarget = currentTarget;
            this.currentStation = currentStation;
            this.stakingMoveMethod = stakingMoveMethod;
        }
    }

    public static class Result {
        public float mTargetAzimuth;// 设置方位角
        public IText tv_distance;// 设置水平距离
        public IText tv_k_move, tv_d_move;// 设置移动的距离
        public IText tv_up_down;// 高低移动距离
    }

    public static class Configs {
        public final int notNumber;

        public Configs(int notNumber) {
            this.notNumber = notNumber;
        }
    }
}
