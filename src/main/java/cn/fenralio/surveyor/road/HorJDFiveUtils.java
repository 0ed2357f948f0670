/*
 * Updates, inserts or appends a five-part curve element in the road's intersection-point
 * horizontal list, then runs check_Cal4JD so the editor rechecks and recomputes the intersection
 * data. Insert places the element at index and needs an existing index. In the other mode an
 * in-range index overwrites that element and any other index appends to the end.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

/**
 * 交点数据平曲线 FiveCurveElement。
 */
public class HorJDFiveUtils {

    /**
     * 更新、插入或者添加 FiveCurveElement
     */
    public static SolraVoResult update(IRoadEditor roadEditor, boolean isInsert, int index, String name, double Radius_000, double zhX, double zhY, double Length1_000, double Length01_001, double Radius_002, double hzX, double hzY, double Length2_002, double Length02_003, double Radius_004) {

        IRoad road = roadEditor.getRoad();
        //1.如果是插入操作，需要考虑前后的交点线元
        if (isInsert) {
            //判断一下插入的地方，如果不在已有的两个交点线元中间，肯定是有问题的
            if (index < 0 || index >= road.getJdHorList().size()) {
                // When inserting, an index below 0 or at or past size returns 2218 before the list
                // is touched or check_Cal4JD runs.
                return SolraVoResult.error(2218);
            }

            //添加交点线元
            road.getJdHorList().addFiveCurveElement(index, name, Radius_000, zhX, zhY, Length1_000, Length01_001, Radius_002, hzX, hzY, Length2_002, Length02_003, Radius_004);

        } else /*2.如果是添加或者更新操作*/ {

            //更新如果索引越界，则添加到结尾处
            if (index >= 0 && index < road.getJdHorList().size()) {

                //更新交点线元
                road.getJdHorList().setFiveCurveElement(index, name, Radius_000, zhX, zhY, Length1_000, Length01_001, Radius_002, hzX, hzY, Length2_002, Length02_003, Radius_004);

            } else {

                //添加交点线元
                road.getJdHorList().addFiveCurveElement(name, Radius_000, zhX, zhY, Length1_000, Length01_001, Radius_002, hzX, hzY, Length2_002, Length02_003, Radius_004);
            }
        }

        //3.最后检查与计算
        roadEditor.check_Cal4JD();

        return SolraVoResult.success();
    }
}
