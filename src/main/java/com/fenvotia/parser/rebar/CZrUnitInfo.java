/*
 * Holds one ZRW component: names, dates, scan settings, X and Y statistics and the scan lines. A
 * caller fills arrLineData and the design values in cUnitStatisticsX/Y, then calls FinishData.
 * FinishData derives each direction's results from the lines whose eScanDirection is 0 (X) or 1
 * (Y). GetDepthData is static and uses no instance state.
 */
package com.fenvotia.parser.rebar;

import java.util.ArrayList;

/**
 * 一个构件：名称、日期、扫描方式、设计参数、测线与统计
 */
public class CZrUnitInfo {
    public String cComponentName = "";
    public String cComponentNum = "";
    public String cCreateDate = "";
    public String cTestDate = "";
    public int eComponentType;
    public int eValidFlag;
    public byte eDigraphFlag;
    public byte eScanMode;
    public short nTestLineSum;
    public short nDesignStrength;
    public byte cReTestTimes;
    public byte cRebarType;
    public byte cStirrupSpacing;
    public byte cThickCurve;
    public byte u8ColumnMode;
    public byte u8StirrupDesignDia;
    public byte COLUMN_MODE_CORRECTION_VALUE;
    public CZrUnitStatistics cUnitStatisticsX = new CZrUnitStatistics();
    public CZrUnitStatistics cUnitStatisticsY = new CZrUnitStatistics();
    public ArrayList<CZrLineData> arrLineData = new ArrayList<>();

    /**
     * 由信号宽度按设计直径的厚度表（默认曲线）算出保护层厚度；digraphFlag 选择小量程(0)或大量程(1)。
     * 厚度表未提供时为 0
     */
    public static int GetDepthData(int signal, short designDiameter, byte digraphFlag) {
        // A new CImport is made on each call, and the diameter index it returns is narrowed to
        // byte.
        CImport cImport = new CImport();
        byte diaIndex = (byte) cImport.GetDiameterIndex(designDiameter);
        // If the default table is empty because its CSV is absent, this check makes every call
        // return 0.
        if (diaIndex >= CImportData3.c_sDeformedBarThickTab_0.length) {
            return 0;
        }
        // The table is fetched with both leading arguments 0 and the diameter index.
        // CalculateRebarThick then turns the signal into a thickness with the given range flag.
        return cImport.CalculateRebarThick(CImport.GetRebarThickTabForR670((byte) 0, (byte) 0, diaIndex), digraphFlag, signal);
    }

    /**
     * 数据读完后汇总各方向统计：测点数、钢筋数、厚度最大/最小/平均、平均间距与合格点数
     * （合格：厚度在设计厚度的 -7 ~ +10 mm 之内，设计厚度为 0 时不判定）
     */
    public void FinishData() {
        finish(cUnitStatisticsX, (byte) 0);
        finish(cUnitStatisticsY, (byte) 1);
    }

    /**
     * A single pass over one direction's points accumulates count, sum, extremes, passing points
     * and spacing. Example with nDesignDepth 30, giving a pass band of 23..40: one line with
     * points (dist 100, depth 25) and (dist 250, depth 41) yields count 2, max 41, min 25, average
     * 33, spacing 150 and 1 passing point.
     */
    private void finish(CZrUnitStatistics statistics, byte direction) {
        int count = 0;
        int passing = 0;
        int sum = 0;
        int max = 0;
        int min = 0;
        long spacingSum = 0;
        int spacingCount = 0;
        for (CZrLineData line : arrLineData) {
            // A line whose direction byte is neither 0 nor 1 counts in neither direction.
            if (line.eScanDirection != direction) {
                continue;
            }
            // last is reset for each line, so spacing is only measured between neighbours within
            // one line, never across lines.
            CZrTestData last = null;
            for (CZrTestData test : line.arrTestData) {
                int depth = test.nDepth;
                // count == 0 seeds max and min from the first point; with no points both stay 0.
                if (count == 0 || depth > max) {
                    max = depth;
                }
                if (count == 0 || depth < min) {
                    min = depth;
                }
                sum += depth;
                count++;
                // A design depth of 0 or less disables the check, so nPassingPointNum stays 0.
                // nDesignDepth must therefore be set before FinishData.
                if (statistics.nDesignDepth > 0 && depth >= statistics.nDesignDepth - 7 && depth <= statistics.nDesignDepth + 10) {
                    passing++;
                }
                if (last != null) {
                    spacingSum += Math.abs(test.nDist - last.nDist);
                    spacingCount++;
                }
                last = test;
            }
        }
        statistics.nPointNum = count;
        // nBarNum gets the same count as nPointNum, narrowed to short, so counts above 32767 wrap.
        statistics.nBarNum = (short) count;
        statistics.nMaxDepth = (short) max;
        statistics.nMinDepth = (short) min;
        // Float division keeps fractions: a sum of 67 over 2 points gives 33.5. An empty direction
        // gives 0 rather than NaN.
        statistics.fAveDepth = count > 0 ? (float) sum / count : 0f;
        statistics.fAveBarSpacing = spacingCount > 0 ? (float) spacingSum / spacingCount : 0f;
        statistics.nPassingPointNum = (short) passing;
    }
}
