/*
 * Root of parsed ZRW rebar data: the header in comInfo and the components in arrUnitInfo, both
 * created empty. The four Get*Depth methods share one scan, depth. It reports the measured range
 * over every test point of every line, or the design range over each unit's X and Y statistics.
 */
package com.fenvotia.parser.rebar;

import java.util.ArrayList;
import java.util.List;

/**
 * ZRW 数据：文件头与构件列表
 */
public class CZrFile {
    public CZrComInfo comInfo = new CZrComInfo();
    public List<CZrUnitInfo> arrUnitInfo = new ArrayList<>();

    public int GetMaxDepth() {
        return depth(true, false);
    }

    public int GetMinDepth() {
        return depth(false, false);
    }

    public int GetMaxDesignDepth() {
        return depth(true, true);
    }

    public int GetMinDesignDepth() {
        return depth(false, true);
    }

    /**
     * The found flag seeds result from the first value, so negative depths compare correctly; with
     * no units or no points the result is 0. Example: depths 25, 18, 31 give 31 as max and 18 as
     * min. In design mode each unit's X and Y statistics both count, even for a direction with no
     * lines.
     */
    private int depth(boolean max, boolean design) {
        boolean found = false;
        int result = 0;
        for (CZrUnitInfo unit : arrUnitInfo) {
            if (design) {
                for (CZrUnitStatistics s : new CZrUnitStatistics[]{unit.cUnitStatisticsX, unit.cUnitStatisticsY}) {
                    if (!found || (max ? s.nDesignDepth > result : s.nDesignDepth < result)) {
                        result = s.nDesignDepth;
                        found = true;
                    }
                }
                continue;
            }
            for (CZrLineData line : unit.arrLineData) {
                for (CZrTestData test : line.arrTestData) {
                    if (!found || (max ? test.nDepth > result : test.nDepth < result)) {
                        result = test.nDepth;
                        found = true;
                    }
                }
            }
        }
        return result;
    }
}
