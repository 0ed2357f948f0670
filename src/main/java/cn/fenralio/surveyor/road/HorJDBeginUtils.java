/*
 * Writes the starting point and starting azimuth of the road's intersection-point horizontal list,
 * then calls check_Cal4JD on the editor so the intersection data are rechecked and recomputed
 * after the edit.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

/**
 * 交点数据平曲线起点：起点坐标和方位角。
 */
public class HorJDBeginUtils {

    /**
     * An in-range index always rewrites element 0, never element index. An out-of-range index adds
     * the start point only to an empty list; otherwise 2226 is returned.
     */
    public static SolraVoResult update(IRoadEditor roadEditor, int index, double x, double y, double starting_orientation_angle) {

        IRoad road = roadEditor.getRoad();
        //1.更新路线的方位角和交点起点坐标
        if (index >= 0 && index < road.getJdHorList().size()) {
            //更新起始点
            road.getJdHorList().setBeginPoint(0, x, y, starting_orientation_angle);

        } else {
            //更新如果索引越界，则添加到结尾处
            if (!road.getJdHorList().isEmpty()) {
                //只能添加一条方位角，且只能是第一条
                return SolraVoResult.error(2226);
            }

            //添加起始点
            road.getJdHorList().addBeginPoint(x, y, starting_orientation_angle);
        }

        //2.最后检查与计算
        roadEditor.check_Cal4JD();

        return SolraVoResult.success();
    }
}
