/*
 * Adds and edits points in a road's subway-center up/down list, which is kept in mileage order.
 * Both methods turn the displayed mileage string into a continuous mileage through the editor and
 * parse the value string with Double.parseDouble, so a non-numeric value throws
 * NumberFormatException. newInstance finds the gap a new point falls into and inserts it there.
 * update replaces a point in place only when the new mileage stays strictly between its
 * neighbours. Each stored point gets SubwayCenterUpDown.CHANGE_LINEAR.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.tcs.SubwayCenterUpDown;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

public class SubwayCenterUpDownUtils {

    public static SolraVoResult newInstance(IRoadEditor editor, String beginK, String centerUp, boolean markJd) {
        IRoad road = editor.getRoad();
        double continueK = editor.displayK2ContinueK(beginK);
        double centerUpValue = Double.parseDouble(centerUp);
        if (!road.getSubwayCenterUpDownList().isEmpty()) {
            //如果路中心桩列表中有元素再进行分段点的插入
            int insertIndex = -1;
            // Stored mileages are rounded to four decimals before comparing, while continueK is
            // not. With points at 100 and 200, continueK 50 gives index 0, 250 gives index 2, and
            // 150 gives index 1 through the loop below.
            if (continueK < Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(0).getBeginK(), 4)) {
                insertIndex = 0;
            } else if (continueK > Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(road.getSubwayCenterUpDownList().size() - 1).getBeginK(), 4)) {
                insertIndex = road.getSubwayCenterUpDownList().size();
            } else {
                for (int i = 0; i < road.getSubwayCenterUpDownList().size() - 1; i++) {
                    if (continueK > Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(i).getBeginK(), 4) &&
                            continueK < Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(i + 1).getBeginK(), 4)) {
                        insertIndex = i + 1;
                        break;
                    }
                }
            }
            // insertIndex stays -1 only when continueK equals a rounded stored mileage, for
            // example 200 against points 100 and 200. That case returns error 2216 and adds
            // nothing.
            if (insertIndex >= 0) {
                //增加分段点
                road.getSubwayCenterUpDownList().add(insertIndex, continueK, centerUpValue, markJd, SubwayCenterUpDown.CHANGE_LINEAR);
            } else {
                return SolraVoResult.error(2216);
            }
        } else {
            //路中心桩列表中没有元素，直接增加分段点
            road.getSubwayCenterUpDownList().add(continueK, centerUpValue, markJd, SubwayCenterUpDown.CHANGE_LINEAR);
        }
        return SolraVoResult.success();
    }

    public static SolraVoResult update(IRoadEditor editor, int index, String beginK, String centerUp, boolean markJd) {
        IRoad road = editor.getRoad();
        double continueK = editor.displayK2ContinueK(beginK);
        double centerUpValue = Double.parseDouble(centerUp);
        int max = road.getSubwayCenterUpDownList().size();
        // An index outside the list changes nothing and still returns success.
        if (index >= 0 && index < max) {
            if (index > 0) {
                //判断中桩是否插值
                if (continueK <= Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(index - 1).getBeginK(), 4)) {
                    return SolraVoResult.error(2214);
                }
            }

            if (index < max - 1) {
                //判断中桩是否插值
                if (continueK >= Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(index + 1).getBeginK(), 4)) {
                    return SolraVoResult.error(2215);
                }
            }
            road.getSubwayCenterUpDownList().set(index, continueK, centerUpValue, markJd, SubwayCenterUpDown.CHANGE_LINEAR);
        }
        return SolraVoResult.success();
    }
}
