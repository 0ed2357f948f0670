/*
 * Builds a straight horizontal element from two coordinate points and puts it into the road's
 * horizontal list. It takes the direction from the start point to the end point and sets the end
 * chainage to the start chainage plus the planar distance between them. Insert mode places the
 * element before an existing index. Update mode replaces the element at the index or, for an
 * out-of-range index, finds a free chainage gap for it. Interior and front gaps come back as a
 * deferred insert action for the caller to run, not as an immediate edit.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.PointUtils;

/**
 * 道路平面线形对齐线形工具类
 */
public class HorXyLineUseCoordinatorUtils {

    /**
     * 对齐 Line 线修改
     *
     * @param index  待插入 Line 的序号
     * @param startK 待插入 Line 起点里程
     * @param startX 待插入 Line 起点 x 坐标
     * @param startY 待插入 Line 起点 y 坐标
     * @param endX   待插入 Line 终点 x 坐标
     * @param endY   待插入 Line 终点 y 坐标
     */
    public static HorXyUtilsResult.Result update(IRoadEditor roadEditor, boolean isInsert, int index, double startK, double startX, double startY, double endX, double endY) {
        IRoad road = roadEditor.getRoad();

        // Direction in radians, pointing from the start point toward the end point.
        double curveRotate = PointUtils.getDirectionRadians(new BasePoint(startX, startY), new BasePoint(endX, endY));
        // The chainage length equals the straight-line distance: start (0,0), end (3,4) and startK
        // 100 give endK 105.
        double endK = PointUtils.getDistance2D(new BasePoint(startX, startY), new BasePoint(endX, endY)) + startK;

        if (isInsert) {
            if (index >= 0 && index < road.getHorList().size()) {
                // The new element must not begin before the previous element ends; index 0 has no
                // predecessor, so that check is skipped there.
                if (index > 0 && CUtil.isLess(startK, road.getHorList().get(index - 1).getEndPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }
                // The element now at index will follow the new one, so the new end must not pass
                // that element's start.
                if (CUtil.isGreater(endK, road.getHorList().get(index).getStartPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }
                roadEditor.insertCurveElement(index, startK, endK, startX, startY, curveRotate, 0, 0, true);
                return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), false, true);
            } else {
                return HorXyUtilsResult.error(2218);
            }
        } else {
            if (index >= 0 && index < road.getHorList().size()) {
                // Replacing an element runs no chainage checks against its neighbours.
                roadEditor.setCurveElement(index, startK, endK, startX, startY, curveRotate, 0, 0, true);
                return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), false, false);
            } else {
                // With an out-of-range index in update mode, a slot is chosen by chainage, not by
                // index.
                if (!road.getHorList().isEmpty()) {
                    double beginK = road.getHorList().get(0).getStartPoint().getK();
                    double endK2 = endK;
                    int pos;
                    if (CUtil.isLessOrEqual(endK2, beginK)) {
                        pos = 0;
                    } else if (CUtil.isGreaterOrEqual(startK, road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK())) {
                        pos = road.getHorList().size();
                    } else {
                        int pos2 = -1;
                        // Scans adjacent pairs for the first gap that holds [startK, endK]:
                        // elements [0,50] and [80,120] with a new [55,75] give pos 1; if no gap
                        // fits, pos stays -1 and the method returns error 2216.
                        for (int i = 0; i < road.getHorList().size() - 1; i++) {
                            if (CUtil.isGreaterOrEqual(startK, road.getHorList().get(i).getEndPoint().getK()) && CUtil.isLessOrEqual(endK2, road.getHorList().get(i + 1).getStartPoint().getK())) {
                                pos2 = i + 1;
                                break;
                            }
                        }
                        pos = pos2;
                    }
                    if (pos >= 0) {
                        // Appending after the last element happens at once and gives no list
                        // position to refresh.
                        if (pos == road.getHorList().size()) {
                            roadEditor.insertCurveElement(pos, startK, endK2, startX, startY, curveRotate, 0, 0, true);
                            return HorXyUtilsResult.success(null, false, false);
                        }
                        // pos is assigned in several branches, so it is copied into a variable the
                        // lambda can capture.
                        int pos3 = pos;
                        // Nothing is changed until the caller runs this action; running it inserts
                        // the element and reports pos3 for refresh.
                        return HorXyUtilsResult.insert(() -> {
                            roadEditor.insertCurveElement(pos3, startK, endK2, startX, startY, curveRotate, 0, 0, true);
                            return new HorXyUtilsResult.FailureState.InsertResult(new HorXyUtilsResult.ShouldUpdateHorList(pos3), false);
                        });
                    }
                    return HorXyUtilsResult.error(2216);
                }
                // An empty list takes the element directly as its first entry.
                roadEditor.addCurveElement(startK, endK, startX, startY, curveRotate, 0, 0, true);
                return HorXyUtilsResult.success(null, false, false);
            }
        }
    }

}
