package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

/**
 * 道路平面线形卵形曲线工具类 (七参数)
 */
public class HorXyOvateUtils {
    /**
     * 处理 Ovate 线修改
     *
     * @param index  待插入 Ovate 的序号
     * @param startK 待插入 Ovate 起点里程
     * @param endK   待插入 Ovate 终点里程
     * @param startX 待插入 Ovate 起点 x 坐标
     * @param startY 待插入 Ovate 起点 y 坐标
     * @param curveDegrees 待插入 Ovate 起点方向角度
     * @param curveMinute  待插入 Ovate 起点方向角分
     * @param curveSecond  待插入 Ovate 起点方向角秒
     * @param radius 待插入 Ovate 的半径
     * @param clothoidParameter 待插入 Ovate 旋转参数
     * @param isLeft 内左外右
     */
    public static HorXyUtilsResult.Result update(IRoadEditor roadEditor, boolean isInsert, int index, double startK, double endK, double startX, double startY, double curveDegrees, double curveMinute, double curveSecond, double radius, double clothoidParameter, boolean isLeft) {
        double curveRotate = Math.PI * (curveDegrees + (curveMinute / 60.0) + (curveSecond / 3600.0)) / 180;
        return update(roadEditor, isInsert, index, startK, endK, startX, startY, curveRotate, radius, clothoidParameter, isLeft);
    }

    /**
     * 处理 Ovate 线修改
     *
     * @param index  待插入 Ovate 的序号
     * @param startK 待插入 Ovate 起点里程
     * @param endK   待插入 Ovate 终点里程
     * @param startX 待插入 Ovate 起点 x 坐标
     * @param startY 待插入 Ovate 起点 y 坐标
     * @param curveRotate 待插入 Ovate 起点方向角
     * @param radius 待插入 Ovate 的半径
     * @param clothoidParameter 待插入 Ovate 旋转参数
     * @param isLeft 内左外右
     */
    public static HorXyUtilsResult.Result update(IRoadEditor roadEditor, boolean isInsert, int index, double startK, double endK, double startX, double startY, double curveRotate, double radius, double clothoidParameter, boolean isLeft) {
        // Both radius and clothoid parameter are negated for left-hand curves, so their signs
        // together encode the side.
        IRoad road = roadEditor.getRoad();
        if (isInsert) {
            // Only positions before an existing element are accepted. Index equal to the list size
            // gives 2218.
            if (index < 0 || index >= road.getHorList().size()) {
                return HorXyUtilsResult.error(2218);
            }
            if (index > 0 && CUtil.isLess(startK, road.getHorList().get(index - 1).getEndPoint().getK())) {
                return HorXyUtilsResult.error(2216);
            } else if (CUtil.isGreater(endK, road.getHorList().get(index).getStartPoint().getK())) {
                return HorXyUtilsResult.error(2216);
            }

            roadEditor.insertCurveElement(index, startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, isLeft ? clothoidParameter * -1 : clothoidParameter, false);

            // Half the length times the summed curvatures, as an absolute value. L=100, R=50,
            // A=200 give 100 × (0.02 + 0.005) / 2 = 1.25. It uses the unsigned inputs, so the side
            // does not affect it.
            double parameter = Math.abs(((endK - startK) * (1 / radius + 1 / clothoidParameter) / 2));

            return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), parameter > (2 * Math.PI), true);
        } else {
            if (index >= 0 && index < road.getHorList().size()) {
                roadEditor.setCurveElement(index, startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, isLeft ? clothoidParameter * -1 : clothoidParameter, false);
                // Only the insert paths evaluate the over-360 check. In-place edits, appends and
                // additions to an empty list report false.
                return HorXyUtilsResult.success(index < road.getHorList().size() - 1 ? new HorXyUtilsResult.ShouldUpdateHorList(index) : null, false, false);
            } else {
                if (!road.getHorList().isEmpty()) {
                    int pos = -1;
                    if (CUtil.isLessOrEqual(endK, road.getHorList().get(0).getStartPoint().getK())) {
                        pos = 0;
                    } else if (CUtil.isGreaterOrEqual(startK, road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK())) {
                        pos = road.getHorList().size();
                    } else {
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
                        if (pos == road.getHorList().size()) {
                            roadEditor.insertCurveElement(pos, startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, isLeft ? clothoidParameter * -1 : clothoidParameter, false);
                            return HorXyUtilsResult.success(null, false, false);
                        }

                        int pos3 = pos;
                        // The check is computed inside the action, so it runs only when the caller
                        // performs the insertion.
                        return HorXyUtilsResult.insert(() -> {
                            roadEditor.insertCurveElement(pos3, startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, isLeft ? clothoidParameter * -1 : clothoidParameter, false);
                            double parameter = Math.abs(((endK - startK) * (1 / radius + 1 / clothoidParameter) / 2));
                            return new HorXyUtilsResult.FailureState.InsertResult(new HorXyUtilsResult.ShouldUpdateHorList(pos3), parameter > (2 * Math.PI));
                        });
                    } else {
                        return HorXyUtilsResult.error(2216);
                    }
                } else {
                    roadEditor.addCurveElement(startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, isLeft ? clothoidParameter * -1 : clothoidParameter, false);
                    return HorXyUtilsResult.success(null, false, false);
                }
            }
        }
    }
}
