/*
 * Reads summary values from a parsed ZpwJson. GetDist takes a point's depth from the first test
 * section. GetMinData and GetMaxData share getData, which scans one result section for the
 * smallest or largest amplitude, velocity or flaw depth. Each path returns 0 instead of failing
 * when a list is null, an index is out of range or no point matches.
 */
package com.fenvotia.parser.utils;

import com.fenvotia.parser.bean.zpw.ZpwCUltraDataJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionDataJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionJson;
import com.fenvotia.parser.bean.zpw.ZpwTestDataSectionDataJson;

import java.util.List;

/**
 * 声波透射数据的公共计算
 */
public class ZPWPubUtil {
    /**
     * Kind codes for GetMinData and GetMaxData; any other value makes getData skip every point and
     * return 0.
     */
    public static final int KIND_AMP = 1;
    public static final int KIND_VEL = 3;
    public static final int KIND_FLAW_DEPTH = 5;

    /**
     * 第 point 个测点的深度：取第一个剖面该测点的测点深度 H；没有该测点时为 0
     */
    public static float GetDist(ZpwJson zpwJson, int point, List<ZpwTestDataSectionDataJson> sections) {
        if (sections == null || sections.isEmpty()) {
            return 0f;
        }
        // Only sections.get(0) is read; the zpwJson argument has no part in the result.
        List<ZpwCUltraDataJson> ultraData = sections.get(0).UltraData;
        if (ultraData == null || point < 0 || point >= ultraData.size()) {
            return 0f;
        }
        return ultraData.get(point).H;
    }

    public static float GetMinData(ZpwJson zpwJson, int section, int kind) {
        return getData(zpwJson, section, kind, false);
    }

    public static float GetMaxData(ZpwJson zpwJson, int section, int kind) {
        return getData(zpwJson, section, kind, true);
    }

    /**
     * kind：1 幅值，3 波速，5 缺陷点深度（FlawFlag 非 0 的测点）。剖面序号越界（含 -1）或没有数据时为 0
     */
    private static float getData(ZpwJson zpwJson, int section, int kind, boolean max) {
        List<ZpwSectionJson> sections = zpwJson.Result_Sections_Data;
        if (sections == null || section < 0 || section >= sections.size() || sections.get(section).data == null) {
            return 0f;
        }
        // found seeds result from the first matching point, so negative values compare correctly;
        // a real 0 and no data both return 0. Example: A values 80, 95, 88 give 95 as max and 80
        // as min.
        boolean found = false;
        float result = 0f;
        for (ZpwSectionDataJson item : sections.get(section).data) {
            float value;
            if (kind == KIND_AMP) {
                value = item.A;
            } else if (kind == KIND_VEL) {
                value = item.V;
            } else if (kind == KIND_FLAW_DEPTH) {
                // For flaw depth, unflagged points are skipped, so if none is flagged the result
                // is 0.
                if (item.FlawFlag == 0) {
                    continue;
                }
                value = item.H;
            } else {
                continue;
            }
            if (!found || (max ? value > result : value < result)) {
                result = value;
                found = true;
            }
        }
        return result;
    }
}
