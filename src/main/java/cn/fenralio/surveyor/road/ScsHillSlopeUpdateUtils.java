/*
 * Validates a hillslope's slope, then edits the side-line element at index, or appends a new
 * hillslope through the ScsEditor. An append is refused when the last element has type 5.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.controller.ScsEditor;
import cn.fenralio.surveyor.model.side.SCS;

import com.solravo.error.SolraVoResult;

public class ScsHillSlopeUpdateUtils {
    /**
     * 填土边坡或者挖土边坡添加或修改具体操作
     *
     * @param index    索引值
     * @param scsEditor   scs编辑器
     * @param curSCS   当前scs元素
     * @param name         名称
     * @param widen        宽度
     * @param slope        边坡率
     * @return 出错信息
     */
    public static SolraVoResult update(int index, ScsEditor scsEditor, SCS curSCS, String name, double widen, double slope) {
        // A slope under 0.0001, zero and negatives included, is refused with error 2219 before any
        // edit or add.
        if (slope < 0.0001) {
            return SolraVoResult.error(2219);
        }
        // 修改边坡
        if (index >= 0 && index < curSCS.getSideLineElements().size()) {
            // Any index inside the element list is edited without the type-5 test, and isFill
            // comes from curSCS rather than from the caller.
            scsEditor.setHillslope(index, name, widen, slope, curSCS.isFill());
            return SolraVoResult.success();
        }

        //=============================添加边坡==============================
        // 列表为空，或者最后一个元素不是类型5
        if (curSCS.getSideLineElements().isEmpty() ||
                curSCS.getSideLineElements().get(curSCS.getSideLineElements().size() - 1).getType()
                        != 5) {
            scsEditor.addHillslope(name, widen, slope, curSCS.isFill());
            return SolraVoResult.success();
        }
        //=======================================添加边坡不符合要求的=======================================================
        // 添加边坡，如果最后一项是类型5
        return SolraVoResult.error(2220);
    }
}
