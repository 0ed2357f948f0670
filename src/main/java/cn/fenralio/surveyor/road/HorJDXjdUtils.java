/*
 * Inserts, updates or appends an XJD curve element, which carries both ZH and HZ coordinates, in
 * the intersection-point horizontal list, then calls check_Cal4JD so the intersection data are
 * rechecked. The mode and index pick the list call: insert at an existing index, overwrite an
 * existing index, or append for any out-of-range index.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

/**
 * 交点数据平曲线 XJD 曲线元素。
 */
public class HorJDXjdUtils {

    /**
     * 更新、插入或者添加 XJD 曲线元素
     */
    public static SolraVoResult update(IRoadEditor roadEditor, boolean isInsert, int index, String name, double Radius_000, double zhX, double zhY, double a1, double Length1_000, double Radius_002, double hzX, double hzY, double a2, double Length2_002) {

        IRoad road = roadEditor.getRoad();
        //1.如果是插入操作，需要考虑前后的交点线元
        if (isInsert) {
            //判断一下插入的地方，如果不在已有的两个交点线元中间，肯定是有问题的
            if (index < 0 || index >= road.getJdHorList().size()) {
                // Only insert rejects an out-of-range index, returning 2218 with the list
                // unchanged and check_Cal4JD not run.
                return SolraVoResult.error(2218);
            }

            //添加交点线元
            road.getJdHorList().addXJDCurveElement(index, name, Radius_000, zhX, zhY, a1, Length1_000, Radius_002, hzX, hzY, a2, Length2_002);

        } else /*2.如果是添加或者更新操作*/ {

            //更新如果索引越界，则添加到结尾处
            if (index >= 0 && index < road.getJdHorList().size()) {

                //更新交点线元
                road.getJdHorList().setXJDCurveElement(index, name, Radius_000, zhX, zhY, a1, Length1_000, Radius_002, hzX, hzY, a2, Length2_002);

            } else {

                //添加交点线元
                road.getJdHorList().addXJDCurveElement(name, Radius_000, zhX, zhY, a1, Length1_000, Radius_002, hzX, hzY, a2, Length2_002);
            }
        }

        //3.最后检查与计算
        roadEditor.check_Cal4JD();

        return SolraVoResult.success();
    }
}
