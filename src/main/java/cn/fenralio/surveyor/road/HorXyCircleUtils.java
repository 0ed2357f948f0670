/*
 * Inserts, updates or appends a circular-arc horizontal element from its start and end mileages,
 * start point, start azimuth and radius addN, passing the radius negated when left is true. One
 * overload takes the azimuth in degrees, minutes and seconds and converts it to radians before
 * delegating. Each outcome is a HorXyUtilsResult carrying an optional ShouldUpdateHorList index
 * and a flag for a central angle above 2π. In-list placements on the append path come back as a
 * deferred insert.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

public class HorXyCircleUtils {

    /**
     * 方位角以度、分、秒给出；left 为 true 时半径取负值
     */
    public static HorXyUtilsResult.Result update(IRoadEditor horRoadEditor, int index, boolean isInsert, double startMileage, double endMileage, double elementOrientationAngleDirection_degree, double elementOrientationAngleDirection_minute, double elementOrientationAngleDirection_second, double addX, double addY, boolean left, double addN) {

        //度分秒转换为弧度
        double elementOrientationAngleDirection = ((elementOrientationAngleDirection_degree + (elementOrientationAngleDirection_minute / 60) + (elementOrientationAngleDirection_second / 3600)) * Math.PI / 180);

        // For example, 30°15'36" becomes 30 + 0.25 + 0.01 = 30.26 degrees, then × π/180 ≈ 0.5281
        // rad.
        return update(horRoadEditor, index, isInsert, startMileage, endMileage, elementOrientationAngleDirection, addX, addY, left, addN);
    }

    public static HorXyUtilsResult.Result update(IRoadEditor horRoadEditor, int index, boolean isInsert, double startMileage, double endMileage, double elementOrientationAngleDirection, double addX, double addY, boolean left, double addN) {

        IRoad road = horRoadEditor.getRoad();

        //计算圆心角，超过一整圆时给出提示
        double zj = Math.abs(((endMileage - startMileage) / addN));
        // zj is the central angle, arc length over radius: mileages 0 to 400 with addN 50 give 8
        // rad, which is above 2π ≈ 6.283, so the flag is set. The element is still written.
        if (isInsert) {

            // Insert needs an existing index. The new range must start no earlier than the
            // previous element ends and end no later than element index starts, else 2216.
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
                horRoadEditor.insertCurveElement(index, startMileage, endMileage, addX, addY, elementOrientationAngleDirection, left ? -addN : addN, left ? -addN : addN, false);

                // The third argument is true only on this direct-insert path.
                return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), zj > 2 * Math.PI, true);

            } else {
                return HorXyUtilsResult.error(2218);
            }

        } else /*如果是更新或者添加操作*/ {

            //更新如果索引越界，则添加到结尾处
            if (index >= 0 && index < road.getHorList().size()) {

                //更新路线中的 线元 数据
                horRoadEditor.setCurveElement(index, startMileage, endMileage, addX, addY, elementOrientationAngleDirection, left ? -addN : addN, left ? -addN : addN, false);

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
                    horRoadEditor.addCurveElement(startMileage, endMileage, addX, addY, elementOrientationAngleDirection, left ? -addN : addN, left ? -addN : addN, false);

                    return HorXyUtilsResult.success(null, zj > 2 * Math.PI, false);

                } else {
                    //如果不是空则先检查插入位置

                    int insertIndex = -1;

                    // Placement tries before the first element, then after the last, then the
                    // first gap between neighbours i and i+1 that holds the whole range from
                    // startMileage to endMileage.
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
                        // HorXyUtilsResult.insert. Position size is written immediately with
                        // insertCurveElement, not addCurveElement.
                        if (finalInsertIndex != road.getHorList().size()) {
                            //插入
                            return HorXyUtilsResult.insert(() -> {
                                horRoadEditor.insertCurveElement(finalInsertIndex, startMileage, endMileage, addX, addY, elementOrientationAngleDirection, left ? -addN : addN, left ? -addN : addN, false);

                                //需要更新当前的插入位置和后面的交点线元，即可。不需要更新前面的交点线元。
                                return new HorXyUtilsResult.FailureState.InsertResult(new HorXyUtilsResult.ShouldUpdateHorList(finalInsertIndex), zj > 2 * Math.PI);
                            });
                        } else {
                            //添加，不需要更新。
                            horRoadEditor.insertCurveElement(finalInsertIndex, startMileage, endMileage, addX, addY, elementOrientationAngleDirection, left ? -addN : addN, left ? -addN : addN, false);

                            return HorXyUtilsResult.success(null, zj > 2 * Math.PI, false);
                        }
                    } else {
                        // The range fits no gap in the list, so 2216 is returned.
                        return HorXyUtilsResult.error(2216);
                    }
                }
            }

        }
    }
}
