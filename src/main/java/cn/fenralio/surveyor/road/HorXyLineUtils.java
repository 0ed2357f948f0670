/*
 * Adds, inserts or replaces a straight horizontal element that is given by its start point, its
 * chainage range and its start direction. The first overload takes the direction in radians. The
 * second takes it as degrees, minutes and seconds, converts it and delegates to the first.
 * Placement follows the same order in every case: an explicit index for insert or replace, then a
 * chainage gap search for an out-of-range index, then a plain append on an empty list.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

/**
 * 道路平面线形直线工具类 (五参数)
 */
public class HorXyLineUtils {

    /**
     * 直接线修改
     *
     * @param index  待插入 Line 的序号
     * @param startK 待插入 Line 起点里程
     * @param endK   待插入 Line 终点里程
     * @param startX 待插入 Line 起点 x 坐标
     * @param startY 待插入 Line 起点 y 坐标
     * @param curveRotate    待插入 Line 起点方向角
     */
    public static HorXyUtilsResult.Result update(IRoadEditor roadEditor, boolean isInsert, int index, double startK, double endK, double startX, double startY, double curveRotate) {
        IRoad road = roadEditor.getRoad();
        //插入时直接创建
        if (isInsert) {
            // Insert mode needs an existing element at index to insert before; otherwise it
            // returns error 2218.
            if (index < 0 || index >= road.getHorList().size()) {
                return HorXyUtilsResult.error(2218);
            }
            // Index 0 has no predecessor, so only the end chainage is checked against the element
            // at index.
            if (index > 0 && CUtil.isLess(startK, road.getHorList().get(index - 1).getEndPoint().getK())) {
                return HorXyUtilsResult.error(2216);
            } else if (CUtil.isGreater(endK, road.getHorList().get(index).getStartPoint().getK())) {
                return HorXyUtilsResult.error(2216);
            }

            roadEditor.insertCurveElement(index, startK, endK, startX, startY, curveRotate, 0, 0, false);

            // The returned index tells the caller where the list refresh starts, and the
            // insert-success flag is set.
            return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), false, true);
        } else {
            if (index >= 0 && index < road.getHorList().size()) {
                roadEditor.setCurveElement(index, startK, endK, startX, startY, curveRotate, 0, 0, false);

                // Replacing the last element returns no refresh position; any other index is
                // returned.
                return HorXyUtilsResult.success(index < road.getHorList().size() - 1 ? new HorXyUtilsResult.ShouldUpdateHorList(index) : null, false, false);
            } else {
                if (!road.getHorList().isEmpty()) {
                    // -1 marks that no slot was found and leads to error 2216 below.
                    int pos = -1;
                    // If the element ends at or before the first element's start, it goes to the
                    // front.
                    if (CUtil.isLessOrEqual(endK, road.getHorList().get(0).getStartPoint().getK())) {
                        pos = 0;
                    } else if (CUtil.isGreaterOrEqual(startK, road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK())) {
                        pos = road.getHorList().size();
                    } else {
                        // Finds the first gap between element i's end and element i+1's start that
                        // holds the whole range; for example, gaps [0,50] and [80,120] with a new
                        // [55,75] give pos 1.
                        for (int i = 0; i < road.getHorList().size() - 1; i++) {
                            if (CUtil.isGreaterOrEqual(startK, road.getHorList().get(i).getEndPoint().getK())) {
                                if (CUtil.isLessOrEqual(endK, road.getHorList().get(i + 1).getStartPoint().getK())) {
                                    pos = i + 1;
                                    break;
                                }
                            }
                        }
                    }

                    if (pos >= 0) {
                        // An append at the end is applied immediately with no refresh position.
                        if (pos == road.getHorList().size()) {
                            roadEditor.insertCurveElement(pos, startK, endK, startX, startY, curveRotate, 0, 0, false);
                            return HorXyUtilsResult.success(null, false, false);
                        }

                        // This copy makes pos capturable by the lambda, because pos itself is
                        // reassigned.
                        int pos3 = pos;
                        // A front or interior slot is returned as a deferred action, and the road
                        // is unchanged until the caller runs it.
                        return HorXyUtilsResult.insert(() -> {
                            roadEditor.insertCurveElement(pos3, startK, endK, startX, startY, curveRotate, 0, 0, false);
                            return new HorXyUtilsResult.FailureState.InsertResult(new HorXyUtilsResult.ShouldUpdateHorList(pos3), false);
                        });
                    } else {
                        return HorXyUtilsResult.error(2216);
                    }
                } else {
                    // An empty list takes the element directly.
                    roadEditor.addCurveElement(startK, endK, startX, startY, curveRotate, 0, 0, false);
                    return HorXyUtilsResult.success(null, false, false);
                }
            }
        }
    }

    /**
     * 直接线修改
     *
     * @param index        待插入 Line 的序号
     * @param startK       待插入 Line 起点里程
     * @param endK         待插入 Line 终点里程
     * @param startX       待插入 Line 起点 x 坐标
     * @param startY       待插入 Line 起点 y 坐标
     * @param curveDegrees 待插入 Line 起点方向角度
     * @param curveMinute  待插入 Line 起点方向角分
     * @param curveSecond  待插入 Line 起点方向角秒
     */
    public static HorXyUtilsResult.Result update(IRoadEditor roadEditor, boolean isInsert, int index, double startK, double endK, double startX, double startY, double curveDegrees, double curveMinute, double curveSecond) {
        // Minutes and seconds are added as given: 30° 15' 36" becomes 30 + 0.25 + 0.01 = 30.26°,
        // about 0.5281 rad.
        double curveRotate = Math.PI * (curveDegrees + (curveMinute / 60.0) + (curveSecond / 3600.0)) / 180 ;
        return update(roadEditor, isInsert, index, startK, endK, startX, startY, curveRotate);
    }
}
