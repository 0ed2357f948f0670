/*
 * Edits or appends the end point of a road's vertical list and then recalculates the profile. An
 * id from 1 to the last index edits that point. Any other id, including 0, appends, which needs a
 * non-empty list or else returns error 2227.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

public class VerEndUtils {
    public static SolraVoResult update(IRoadEditor editor, int id, double endK, double endElevation, boolean fromUI) {
        IRoad road = editor.getRoad();
        if (id >= 1 && id < road.getVerList().size()) {
            //位于坡度中间插入，需要判断Begin K是否大于前一个的Begin K
            if (endK <= road.getVerList().get(id - 1).getSlopeChangePoint().getK()) {
                //终点里程需大于上个点的起点里程
                return SolraVoResult.error(2214);
            }
            editor.setV_EndPoint(id, endK, endElevation);
        } else {
            if (road.getVerList().isEmpty()) {
                return SolraVoResult.error(2227);
            }
            // Appending requires endK to be strictly greater than the last point's mileage,
            // compared without rounding, so an equal value gives error 2214.
            if (endK <= road.getVerList().get(road.getVerList().size() - 1).getSlopeChangePoint().getK()) {
                //终点里程需大于上个点的起点里程
                return SolraVoResult.error(2214);
            }
            editor.addV_EndPoint(endK, endElevation);
        }
        editor.check_Cal_V(fromUI);
        return SolraVoResult.success();
    }
}
