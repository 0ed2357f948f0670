/*
 * Maintains the road's list of middle-line offsets, which is kept sorted by begin chainage. Both
 * methods convert the displayed chainage to a continuous chainage through the editor and parse the
 * offset string, so a non-numeric offset throws NumberFormatException. newInstance inserts the new
 * entry at its sorted position. update rewrites one entry only if its new chainage still lies
 * strictly between its neighbours.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

public class MiddleLineOffsetUtils {
    /**
     * 新增偏移量
     *
     * @param startK 代表起始里程
     * @param offset 代表偏移量
     * @param side   代表偏移的侧边
     */
    public static SolraVoResult newInstance(IRoadEditor roadEditor, String startK, String offset, boolean isContinuousMode, boolean side) {
        IRoad road = roadEditor.getRoad();
        double beginM = roadEditor.displayK2ContinueK(startK);
        double offM = Double.parseDouble(offset);
        if (!road.getMiddleLineOffsetList().isEmpty()) {
            int pos = -1;
            // Comparisons use each stored begin chainage as returned by
            // Util.formatDouble2Double(..., 4), not the raw value.
            if (beginM < Util.formatDouble2Double(road.getMiddleLineOffsetList().get(0).getBeginK(), 4)) {
                pos = 0;
            } else if (beginM > Util.formatDouble2Double(road.getMiddleLineOffsetList().get(road.getMiddleLineOffsetList().size() - 1).getBeginK(), 4)) {
                pos = road.getMiddleLineOffsetList().size();
            } else {
                // The comparisons are strict, so a chainage equal to an existing begin finds no
                // slot: with begins 0, 100 and 200, a new 150 gives pos 2, but 100 leaves pos at
                // -1 and returns error 2216.
                for (int i = 0; i < road.getMiddleLineOffsetList().size() - 1; i++) {
                    if (beginM > Util.formatDouble2Double(road.getMiddleLineOffsetList().get(i).getBeginK(), 4) && (beginM < Util.formatDouble2Double(road.getMiddleLineOffsetList().get(i + 1).getBeginK(), 4))) {
                        pos = i + 1;
                        break;
                    }
                }
            }
            if (pos >= 0) {
                road.getMiddleLineOffsetList().add(pos, beginM, offM, isContinuousMode, side ? 1 : 3);
            } else {
                return SolraVoResult.error(2216);
            }
        } else {
            // An empty list takes the entry with no position lookup.
            road.getMiddleLineOffsetList().add(beginM, offM, isContinuousMode, side ? 1 : 3);
        }
        return SolraVoResult.success();
    }

    /**
     * 修改偏移量
     *
     * @param pos    代表要修改偏移量的列表item位置
     * @param startK 代表起始里程
     * @param offset 代表偏移量
     * @param side   代表偏移的侧边
     */
    public static SolraVoResult update(IRoadEditor roadEditor, int pos, String startK, String offset, boolean isContinuousMode, boolean side) {
        IRoad road = roadEditor.getRoad();
        double beginM = roadEditor.displayK2ContinueK(startK);
        double offM = Double.parseDouble(offset);
        int count = road.getMiddleLineOffsetList().size();
        if (pos >= 0 && pos < count) {
            // The new chainage must stay strictly between the neighbours' begins: with neighbours
            // 100 and 200, 100 returns error 2214, 200 returns error 2215, and 150 is written.
            if(pos > 0 && beginM <= Util.formatDouble2Double(road.getMiddleLineOffsetList().get(pos-1).getBeginK(), 4)){
                return SolraVoResult.error(2214);
            }else if(pos < count - 1 && beginM >= Util.formatDouble2Double(road.getMiddleLineOffsetList().get(pos+1).getBeginK(), 4)){
                return SolraVoResult.error(2215);
            }
            // Only an in-range pos reaches this write; an out-of-range pos changes nothing and
            // still falls through to success.
            road.getMiddleLineOffsetList().set(pos, beginM, offM, isContinuousMode, side ? 1 : 3);
        }

        return SolraVoResult.success();
    }
}
