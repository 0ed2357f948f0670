/*
 * Adds or edits entries of a road's fill or cut standard cross-section library through the road
 * editor. A name already held by another entry of the same library is refused with error 2221.
 * Fill names are only checked against fill entries, and cut names against cut entries.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

public class ScsLibraryUpdateUtils {
    /**
     * Tab values for update; any other tabIndex changes nothing and returns success.
     */
    public static final int TAB_INDEX_FILL = 0;
    public static final int TAB_INDEX_CUT = 1;

    /**
     * An index inside the chosen list edits that entry; any other index, such as -1, adds a new
     * one. The duplicate check runs before the editor is called, so a refused name leaves the
     * library unchanged.
     */
    public static SolraVoResult update(final int tabIndex,
                                      final int curIndex,
                                      final IRoadEditor roadEditor,
                                      final String name,
                                      final double widen,
                                      final double slope) {
        IRoad road = roadEditor.getRoad();
        if (tabIndex == TAB_INDEX_FILL) {
            // check exist
            if (curIndex >= 0 && curIndex < road.getFillScsList().size()) {
                for (int i = 0; i < road.getFillScsList().size(); ++i) {
                    // Each stored name is trimmed before comparing, but the new name is compared
                    // as passed, so a stored " A " clashes with "A". The entry being edited is
                    // skipped, so an edit may keep its own name.
                    if (road.getFillScsList().get(i).getName().trim().equals(name) && i != curIndex) {
                        return SolraVoResult.error(2221);
                    }
                }
                // 修改
                roadEditor.setFillScs(curIndex, name, widen, slope);
            } else {
                // New entry: every existing name counts, with no index to skip.
                for (int i = 0; i < road.getFillScsList().size(); ++i) {
                    if (road.getFillScsList().get(i).getName().trim().equals(name)) {
                        return SolraVoResult.error(2221);
                    }
                }
                // 新增
                roadEditor.addFillScs(name, widen, slope);
            }

        } else if (tabIndex == TAB_INDEX_CUT) {
            // The cut tab repeats the same rules against the cut list only.
            if (curIndex >= 0 && curIndex < road.getCutScsList().size()) {
                for (int i = 0; i < road.getCutScsList().size(); ++i) {
                    if (road.getCutScsList().get(i).getName().trim().equals(name) && i != curIndex) {
                        return SolraVoResult.error(2221);
                    }
                }
                // 修改
                roadEditor.setCutScs(curIndex, name, widen, slope);
            } else {
                for (int i = 0; i < road.getCutScsList().size(); ++i) {
                    if (road.getCutScsList().get(i).getName().trim().equals(name)) {
                        return SolraVoResult.error(2221);
                    }
                }
                // 新增
                roadEditor.addCutScs(name, widen, slope);
            }
        }
        return SolraVoResult.success();
    }
}
