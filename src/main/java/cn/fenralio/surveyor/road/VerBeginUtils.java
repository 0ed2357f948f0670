/*
 * Sets or creates the begin point of a road's vertical list and then recalculates the profile. A
 * negative id is refused with error 2226 once the list has points. An id inside the list updates
 * the begin point, and any other id adds one.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

public class VerBeginUtils {

    public static SolraVoResult update(IRoadEditor editor, int id, double beginK, double beginElevation, boolean fromUI) {
        IRoad road = editor.getRoad();
        if (id < 0 && !road.getVerList().isEmpty()) {
            return SolraVoResult.error(2226);
        }
        if (id >= 0 && id < road.getVerList().size()) {
            //起点已存在，直接更新
            editor.setV_BeginPoint(beginK, beginElevation);
        } else {
            editor.addV_BeginPoint(beginK, beginElevation);
        }
        editor.check_Cal_V(fromUI);
        return SolraVoResult.success();
    }
}
