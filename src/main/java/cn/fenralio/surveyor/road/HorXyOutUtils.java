package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

/**
 * Places an arc element with a radius. It uses the same range and gap checks as the line
 * utilities, plus a turning check.
 */
public class HorXyOutUtils {

    /**
     * 处理 Out 线修改
     *
     * @param index  待插入 Out 的序号
     * @param startK 待插入 Out 起点里程
     * @param endK   待插入 Out 终点里程
     * @param startX 待插入 Out 起点 x 坐标
     * @param startY 待插入 Out 起点 y 坐标
     * @param curveDegrees 待插入 Out 起点方向角度
     * @param curveMinute  待插入 Out 起点方向角分
     * @param curveSecond  待插入 Out 起点方向角秒
     * @param radius 待插入 Out 的半径
     * @param isLeft 内左外右
     */
    public static HorXyUtilsResult.Result update(IRoadEditor roadEditor, boolean isInsert, int index, double startK, double endK, double startX, double startY, double curveDegrees, double curveMinute, double curveSecond, double radius, boolean isLeft) {
        // This is the same conversion as for lines: 90°15'0" becomes 90.25°, about 1.5752 rad.
        double curveRotate = Math.PI * (curveDegrees + (curveMinute / 60.0) + (curveSecond / 3600.0)) / 180 ;
        return update(roadEditor, isInsert, index, startK, endK, startX, startY, curveRotate, radius, isLeft);
    }

    /**
     * 处理 Out 线修改
     *
     * @param index  待插入 Out 的序号
     * @param startK 待插入 Out 起点里程
     * @param endK   待插入 Out 终点里程
     * @param startX 待插入 Out 起点 x 坐标
     * @param startY 待插入 Out 起点 y 坐标
     * @param curveRotate 待插入 Out 起点方向角
     * @param radius 待插入 Out 的半径
     * @param isLeft 内左外右
     */
    public static HorXyUtilsResult.Result update(IRoadEditor roadEditor, boolean isInsert, int index, double startK, double endK, double startX, double startY, double curveRotate, double radius, boolean isLeft) {
        IRoad road = roadEditor.getRoad();
        // Half the arc length divided by the radius, as an absolute value; length 100 and radius
        // 50 give 1. It is compared with 2π to raise the over-360 flag. A zero radius gives
        // Infinity and raises the flag, unless the length is also zero, which gives NaN and leaves
        // it false.
        double parameter = Math.abs(((endK - startK) / 2) / radius);
        if (isInsert) {
            if (index >= 0 && index < road.getHorList().size()) {
                if (index > 0 && CUtil.isLess(startK, road.getHorList().get(index - 1).getEndPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }
                if (CUtil.isGreater(endK, road.getHorList().get(index).getStartPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }
                // The sign of the stored radius encodes the side. A radius passed already negative
                // with isLeft is stored positive.
                roadEditor.insertCurveElement(index, startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, 0, false);
                return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(index), parameter > (2 * Math.PI), true);
            } else {
                return HorXyUtilsResult.error(2218);
            }
        } else {
            if (index >= 0 && index < road.getHorList().size()) {
                roadEditor.setCurveElement(index, startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, 0, false);
                // The over-360 flag is reported on every path here, including plain edits.
                return HorXyUtilsResult.success(index < road.getHorList().size() - 1 ? new HorXyUtilsResult.ShouldUpdateHorList(index) : null, parameter > (2 * Math.PI), false);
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
                            roadEditor.insertCurveElement(pos, startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, 0, false);
                            return HorXyUtilsResult.success(null, parameter > (2 * Math.PI), false);
                        }

                        int pos3 = pos;
                        return HorXyUtilsResult.insert(() -> {
                            roadEditor.insertCurveElement(pos3, startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, 0, false);
                            return new HorXyUtilsResult.FailureState.InsertResult(new HorXyUtilsResult.ShouldUpdateHorList(pos3), parameter > (2 * Math.PI));
                        });
                    } else {
                        return HorXyUtilsResult.error(2216);
                    }
                } else {
                    roadEditor.addCurveElement(startK, endK, startX, startY, curveRotate, isLeft ? radius * -1 : radius, 0, false);
                    return HorXyUtilsResult.success(null, parameter > (2 * Math.PI), false);
                }
            }
        }
    }

}
