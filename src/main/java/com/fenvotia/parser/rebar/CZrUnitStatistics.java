/*
 * Holds one direction's design inputs and computed results. nDesignDepth feeds FinishData's pass
 * check and CZrFile's design range. FinishData overwrites the counts, extremes and averages.
 */
package com.fenvotia.parser.rebar;

/**
 * 一个方向（X 或 Y）的设计参数与检测统计
 */
public class CZrUnitStatistics {
    public short nDesignDiameter;
    public short nDesignDepth;
    public short nDesignBarSpacing;
    public short nMaxDepth;
    public short nMinDepth;
    public float fAveDepth;
    public float fAveBarSpacing;
    public short nBarNum;
    public int nPointNum;
    public short nPassingPointNum;
    public short nScanStep;
    public short nSetStepFlag;
}
