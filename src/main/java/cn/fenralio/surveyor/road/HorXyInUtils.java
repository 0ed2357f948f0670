/*
 * Inserts, updates or appends a horizontal element whose radius is 0 at its start point and addN
 * at its end, negated when left is true. The caller gives start and end mileages, the start point
 * and the azimuth. One overload takes the azimuth in degrees, minutes and seconds and converts it
 * to radians before delegating. Range checks, placement and result values match the circular-arc
 * tools, including a ShouldUpdateHorList index and a flag when the turn angle exceeds 2π.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

public class HorXyInUtils {

    public static HorXyUtilsResult.Result update(IRoadEditor horRoadEditor, boolean isInsert, int index, double startMileage, double endMileage, double addX, double addY, boolean left, double addN, double orientationAngleDirection) {

        IRoad road = horRoadEditor.getRoad();

        //计算转角，超过一整圆时给出提示
        double zj = Math.abs(((endMileage - startMileage) / 2 / addN));
        // zj is the length over twice the radius, the turn of a section whose curvature grows
        // linearly from 0 to 1/addN: length 200 with addN 100 gives 1 rad. The flag needs more
        // than 6.283, for example a length of 1300 with addN 100, which gives 6.5.
        if (isInsert) {

            // Insert needs an existing index. The range must lie between the previous element's
            // end and element index's start, else 2216. The start radius is passed as 0 in every
            // write.
            if (index >= 0 && index < road.getHorList().size()) {

                /*检查插入位置前后的里程是否相交*/
                {
                    //前者如果存在，检查最后一个桩号是否大于起始桩号
                    if (index > 0 && CUtil.isLess(startMileage, road.getHorList().get(index - 1).getEndPoint().getK()/*参照元素的前者*/)) {
                        return HorXyUtilsResult.error(2216);
                    }
                    //检查结束桩号是否超过当前元素的起始桩号
                    if (CUtil.isGreater(endMileage, road.getHorList().get(index).getStartPoint().getK())) {
                        return HorXyUtilsResult.error(2216);
                    }
                }

                //插入更新元素
                horRoadEditor.insertCurveElement(index, startMileage, endMileage, addX, addY, orientationAngleDirection, 0/*起始点半径为0*/, left ? -addN : addN, false);

                // The third argument is true only on this direct-insert path.
                return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), zj > 2 * Math.PI, true);

            } else {
                return HorXyUtilsResult.error(2218);
            }

        } else /*如果是更新或者添加操作*/ {

            //更新如果索引越界，则添加到结尾处
            if (index >= 0 && index < road.getHorList().size()) {

                //更新路线中的 线元 数据
                horRoadEditor.setCurveElement(index, startMileage, endMileage, addX, addY, orientationAngleDirection, 0, left ? -addN : addN, false);

                //看是否需要更新交点线元和初始化数据
                //不是需要更新最后一个的线元数据
                if (index < road.getHorList().size() - 1) {

                    //只要更新了线元数据，当前线元和后面的线元数据都与交点不一致，所以需要全部重新更新
                    return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), zj > 2 * Math.PI, false);

                } else {
                    //如果是最后一个，直接返回成功
                    return HorXyUtilsResult.success(null, zj > 2 * Math.PI, false);
                }

            } else {
                //判断当前路线是否为空路线
                if (road.getHorList().isEmpty()) {
                    //为空路线，则直接添加该元素
                    horRoadEditor.addCurveElement(startMileage, endMileage, addX, addY, orientationAngleDirection, 0, left ? -addN : addN, false);

                    // For an empty list the element is added directly, with no placement check and
                    // no index to refresh.
                    return HorXyUtilsResult.success(null, zj > 2 * Math.PI, false);

                } else {
                    //如果不是空则先检查插入位置

                    int insertIndex = -1;

                    // Placement tries before the first element, then after the last, then the
                    // first gap between neighbours i and i+1 that holds the whole range.
                    if (CUtil.isLessOrEqual(endMileage, road.getHorList().get(0).getStartPoint().getK())) {
                        //表示在最左边
                        insertIndex = 0;
                    } else if (CUtil.isGreaterOrEqual(startMileage, road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK())) {
                        //表示在最右边
                        insertIndex = road.getHorList().size();
                    } else {
                        for (int i = 0; i < road.getHorList().size() - 1; i++) {

                            //可插入
                            if (CUtil.isGreaterOrEqual(startMileage, road.getHorList().get(i).getEndPoint().getK()) && CUtil.isLessOrEqual(endMileage, road.getHorList().get(i + 1).getStartPoint().getK())) {
                                insertIndex = i + 1;
                                break;
                            }
                        }
                    }

                    if (insertIndex >= 0) {

                        int finalInsertIndex = insertIndex;
                        // A position inside the list is deferred into the callback given to
                        // HorXyUtilsResult.insert. Position size is appended immediately.
                        if (finalInsertIndex != road.getHorList().size()) {
                            //插入
                            return HorXyUtilsResult.insert(() -> {
                                horRoadEditor.insertCurveElement(finalInsertIndex, startMileage, endMileage, addX, addY, orientationAngleDirection, 0, left ? -addN : addN, false);

                                //需要更新当前的插入位置和后面的交点线元，即可。不需要更新前面的交点线元。
                                return new HorXyUtilsResult.FailureState.InsertResult(new HorXyUtilsResult.ShouldUpdateHorList(finalInsertIndex), zj > 2 * Math.PI);
                            });
                        } else {
                            //添加，不需要更新。
                            horRoadEditor.insertCurveElement(finalInsertIndex, startMileage, endMileage, addX, addY, orientationAngleDirection, 0, left ? -addN : addN, false);

                            return HorXyUtilsResult.success(null, zj > 2 * Math.PI, false);
                        }
                    } else {
                        // No gap holds the range, so 2216 is returned.
                        return HorXyUtilsResult.error(2216);
                    }
                }
            }
        }
    }

    public static HorXyUtilsResult.Result update(IRoadEditor horRoadEditor, boolean isInsert, int index, double startMileage, double endMileage, double addX, double addY, boolean left, double addN, double orientationAngleDirection_degree, double orientationAngleDirection_minute, double orientationAngleDirection_second) {

        //度分秒转换为弧度
        double orientationAngleDirection;
        {
            // For example, 45°30'0" becomes 45.5 degrees, then × π/180 ≈ 0.7941 rad.
            orientationAngleDirection = ((orientationAngleDirection_degree + (orientationAngleDirection_minute / 60) + (orientationAngleDirection_second / 3600)) * Math.PI / 180);
        }

        // Here isInsert comes before index, the reverse of the order in HorXyCircleUtils.
        return update(horRoadEditor, isInsert, index, startMileage, endMileage, addX, addY, left, addN, orientationAngleDirection);
    }
}
