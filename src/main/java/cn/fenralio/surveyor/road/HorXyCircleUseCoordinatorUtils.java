/*
 * Builds a circular-arc horizontal element from its start and end coordinates and radius addN,
 * then inserts, updates or appends it in the road's horizontal element list through the editor.
 * The start tangent azimuth and the arc length are derived from the chord, and endK is
 * startMileage plus that arc length. Results return as HorXyUtilsResult values carrying an
 * optional ShouldUpdateHorList index. An append that lands inside the list is returned as a
 * deferred callback.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYLineElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.PointUtils;

/**
 * 通过给定起终点坐标插入或添加圆曲线的工具类。
 */
public class HorXyCircleUseCoordinatorUtils {

    /**
     * 更改或者添加
     */
    public static HorXyUtilsResult.Result update(IRoadEditor horRoadEditor, int index, boolean isInsert, double startMileage, double startX, double startY, double endX, double endY, boolean left, double addN) {

        IRoad road = horRoadEditor.getRoad();

        // A chord longer than the diameter 2·addN has no arc of that radius, so 2225 is returned;
        // for example, addN 50 rejects any chord over 100.
        double firstChordD = PointUtils.getDistance2D(new BasePoint(startX, startY), new BasePoint(endX, endY));
        if (firstChordD > addN * 2) {
            return HorXyUtilsResult.error(2225);
        }

        //由弦生成直线线元，在弦中点垂直方向偏移 h 得到点 m，再由起点到 m 的方位角推出起点切线方位角
        double chordD = firstChordD;
        XYLineElement xyLineElement = new XYLineElement(0, chordD, startX, startY, PointUtils.getDirectionRadians(new BasePoint(startX, startY), new BasePoint(endX, endY)));
        // c is addN squared and d is half the chord, so h = sqrt(c - d²) is the distance from the
        // chord midpoint to the circle centre: addN 50 and chord 60 give d 30 and h 40.
        double c = Math.pow(addN, 2);
        double d = chordD / 2;
        double h = Math.sqrt(c - Math.pow(d, 2));
        double alpha = Math.PI / 2;
        // Offsetting h at right angles from the midpoint lands on the centre, on the -h side when
        // left is true. The tangent at the start is perpendicular to the start-to-centre
        // direction, hence the ±π/2 turn in orientationAngle.
        PointElement m = xyLineElement.calXY(d, left ? -h : h, alpha);
        double degreesDirection = PointUtils.getDirectionRadians(new BasePoint(startX, startY), m);
        double orientationAngle = left ? (degreesDirection + Math.PI / 2) : (degreesDirection - Math.PI / 2);

        //计算弧长
        double zj = Math.abs(Math.asin(chordD / 2 / addN)) * 2 * addN;

        //检查并计算里程
        double startK, endK;
        /*start*/
        startK = startMileage;
        // The arc length is addN·2·asin(chord/2/addN): chord 60 with addN 50 gives about 64.35, so
        // startMileage 1000 gives endK ≈ 1064.35. The central angle is at most π, which fits every
        // success here passing false as the second flag.
        endK = startK + zj;

        if (isInsert) {

            if (index >= 0 && index < road.getHorList().size()) {

                /*检查插入位置前后的里程是否相交*/
                {
                    //前者如果存在，检查最后一个桩号是否大于起始桩号
                    if (index > 0 && CUtil.isLess(startK, road.getHorList().get(index - 1).getEndPoint().getK()/*参照元素的前者*/)) {
                        return HorXyUtilsResult.error(2216);
                    }
                    //检查结束桩号是否超过当前元素的起始桩号
                    if (CUtil.isGreater(endK, road.getHorList().get(index).getStartPoint().getK())) {
                        return HorXyUtilsResult.error(2216);
                    }
                }

                //插入更新元素
                horRoadEditor.insertCurveElement(index, startK, endK, startX, startY, orientationAngle, left ? -addN : addN, left ? -addN : addN, true);

                // Success marks index for refreshing. This tool passes true as the last
                // insertCurveElement argument, whereas the mileage-based tools pass false.
                return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), false, true);

            } else {
                return HorXyUtilsResult.error(2218);
            }

        } else /*如果是更新或者添加操作*/ {

            //更新如果索引越界，则添加到结尾处
            if (index >= 0 && index < road.getHorList().size()) {

                //更新路线中的 线元 数据
                horRoadEditor.setCurveElement(index, startK, endK, startX, startY, orientationAngle, left ? -addN : addN, left ? -addN : addN, true);

                //看是否需要更新交点线元和初始化数据
                //不是需要更新最后一个的线元数据
                if (index < road.getHorList().size() - 1) {

                    //只要更新了线元数据，当前线元和后面的线元数据都与交点不一致，所以需要全部重新更新
                    return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), false, false);

                } else {
                    //如果是最后一个，直接返回成功
                    return HorXyUtilsResult.success(null, false, false);
                }

            } else {
                //判断当前路线是否为空路线
                if (road.getHorList().isEmpty()) {
                    //为空路线，则直接添加该元素
                    horRoadEditor.addCurveElement(startK, endK, startX, startY, orientationAngle, left ? -addN : addN, left ? -addN : addN, true);

                    return HorXyUtilsResult.success(null, false, false);

                } else {
                    //如果不是空则先检查插入位置

                    int insertIndex = -1;

                    // For an append into a non-empty list, the arc goes before the first element
                    // if it ends by that element's start, and after the last element if it starts
                    // at or past its end. Otherwise it takes the first gap between i and i+1 that
                    // holds it; with elements at 0–100 and 200–300, an arc from 120 to 180 goes to
                    // index 1.
                    if (CUtil.isLessOrEqual(endK, road.getHorList().get(0).getStartPoint().getK())) {
                        //表示在最左边
                        insertIndex = 0;
                    } else if (CUtil.isGreaterOrEqual(startK, road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK())) {
                        //表示在最右边
                        insertIndex = road.getHorList().size();
                    } else {
                        for (int i = 0; i < road.getHorList().size() - 1; i++) {

                            //可插入
                            if (CUtil.isGreaterOrEqual(startK, road.getHorList().get(i).getEndPoint().getK()) && CUtil.isLessOrEqual(endK, road.getHorList().get(i + 1).getStartPoint().getK())) {
                                insertIndex = i + 1;
                                break;
                            }
                        }
                    }

                    if (insertIndex >= 0) {

                        int finalInsertIndex = insertIndex;
                        // An in-list position is not written now but wrapped in a callback passed
                        // to HorXyUtilsResult.insert; position size is appended at once.
                        if (finalInsertIndex != road.getHorList().size()) {
                            //插入
                            return HorXyUtilsResult.insert(() -> {
                                horRoadEditor.insertCurveElement(finalInsertIndex, startK, endK, startX, startY, orientationAngle, left ? -addN : addN, left ? -addN : addN, true);

                                //需要更新当前的插入位置和后面的交点线元，即可。不需要更新前面的交点线元。
                                return new HorXyUtilsResult.FailureState.InsertResult(new HorXyUtilsResult.ShouldUpdateHorList(finalInsertIndex), false);
                            });
                        } else {
                            //添加，不需要更新。
                            horRoadEditor.insertCurveElement(finalInsertIndex, startK, endK, startX, startY, orientationAngle, left ? -addN : addN, left ? -addN : addN, true);

                            return HorXyUtilsResult.success(null, false, false);
                        }
                    } else {
                        // The arc fits no gap, so 2216 is returned.
                        return HorXyUtilsResult.error(2216);
                    }
                }
            }

        }
    }
}
