/*
 * Inserts, updates or appends a fold point, given by a name and X/Y, in the intersection-point
 * horizontal list, then calls check_Cal4JD to recheck and recompute. Insert needs an existing
 * index or returns 2218. In the other mode an out-of-range index appends.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

/**
 * 交点数据平曲线 转折点。
 */
public class HorJDFoldUtils {

    public static SolraVoResult update(IRoadEditor roadEditor, boolean isInsert, int index, String name, double JD_X, double JD_Y) {

        IRoad road = roadEditor.getRoad();
        //1.插入操作
        if (isInsert) {
            //判断一下插入的地方，如果不在已有的两个交点线元中间，肯定是有问题的
            if (index < 0 || index >= road.getJdHorList().size()) {
                return SolraVoResult.error(2218);
            }

            //添加节点
            road.getJdHorList().addFoldPoint(index, name, JD_X, JD_Y);
        } else /*2.更新或者加到结尾*/ {

            //更新如果索引越界，则添加到结尾处
            if (index >= 0 && index < road.getJdHorList().size()) {

                //更新节点。起点不能更新。
                int jdSize = road.getJdHorList().size();
                // Index 0 is skipped because the start point is set through setBeginPoint. An
                // update at 0 changes nothing in the list but still runs check_Cal4JD and returns
                // success.
                if (index >= 1 && index < jdSize) {
                    road.getJdHorList().setFoldPoint(index, name, JD_X, JD_Y);
                }

            } else {
                //添加节点
                road.getJdHorList().addFoldPoint(name, JD_X, JD_Y);
            }
        }

        //3.最后检查与计算
        roadEditor.check_Cal4JD();

        return SolraVoResult.success();
    }
}
