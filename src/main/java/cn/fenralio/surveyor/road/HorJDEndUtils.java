package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

/**
 * 交点数据平曲线终点工具类。
 */
public class HorJDEndUtils {

    /**
     * 更新终点结构
     */
    public static SolraVoResult update(IRoadEditor roadEditor, int index, double x, double y) {

        // An empty list refuses both add and update, so another element must be added first.
        IRoad road = roadEditor.getRoad();

        //1.添加或更新交点终点数据
        if (road.getJdHorList().isEmpty()) {
            //没有数据时不能添加终点
            return SolraVoResult.error(2227);
        }
        // Any index that leads to addJDEndPoint (negative, or at or past size) is refused when the
        // last element is already an end point.
        if ((index < 0 || index >= road.getJdHorList().size()) && road.getJdHorList().get(road.getJdHorList().size() - 1).isEndPoint()) {
            //已经是最后一个交点元素，不能再添加了
            return SolraVoResult.error(2228);
        }

        //更新终点数据
        if (index >= 0 && index < road.getJdHorList().size()) {
            roadEditor.setJDEndPoint(index, x, y);
        } else {
            roadEditor.addJDEndPoint(x, y);
        }

        //2.最后检查与计算
        roadEditor.check_Cal4JD();

        return SolraVoResult.success();
    }
}
