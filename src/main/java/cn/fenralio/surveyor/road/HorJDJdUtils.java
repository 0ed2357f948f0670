/*
 * Inserts, updates or appends an intersection curve element in the intersection-point horizontal
 * list, then runs check_Cal4JD so the editor rechecks and recomputes the intersection data. The
 * element carries a radius, ZH coordinates, a1, a length, a second radius and a2.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

/**
 * 交点数据平曲线 交点 和 JD=交点 。
 */
public class HorJDJdUtils {

    /**
     * 更新、插入或者添加交点曲线元素
     */
    public static SolraVoResult update(IRoadEditor roadEditor, boolean isInsert, int index, String name, double Radius_000, double zhX, double zhY, double a1, double Length1_000, double Radius_002, double a2) {

        IRoad road = roadEditor.getRoad();
        //1.如果是插入操作，需要考虑前后的交点线元
        if (isInsert) {
            //判断一下插入的地方，如果不在已有的两个交点线元中间，肯定是有问题的
            if (index < 0 || index >= road.getJdHorList().size()) {
                // Insert needs index to name an existing element; an index below 0 or at or past
                // size yields 2218. The non-insert mode turns that same index into an append at
                // the end.
                return SolraVoResult.error(2218);
            }

            //添加交点线元
            road.getJdHorList().addCurveElement(index, name, Radius_000, zhX, zhY, a1, Length1_000, Radius_002, a2);

        } else /*2.如果是添加或者更新操作*/ {

            //更新如果索引越界，则添加到结尾处
            if (index >= 0 && index < road.getJdHorList().size()) {

                //更新交点线元
                road.getJdHorList().setCurveElement(index, name, Radius_000, zhX, zhY, a1, Length1_000, Radius_002, a2);

            } else {

                //添加交点线元
                road.getJdHorList().addCurveElement(name, Radius_000, zhX, zhY, a1, Length1_000, Radius_002, a2);
            }
        }

        //3.最后检查与计算
        roadEditor.check_Cal4JD();

        return SolraVoResult.success();
    }
}
