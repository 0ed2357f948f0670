/*
 * Holds one detected bar. FinishData reads nDepth and nDist; MinToMaxTestData sorts by nDist and
 * rewrites nPointID.
 */
package com.fenvotia.parser.rebar;

/**
 * 一根钢筋的检测结果：位置、保护层厚度、直径
 */
public class CZrTestData {
    public short nPointID;
    public int nDist;
    public short nDepth;
    public int nDiameter;
    public int nDev;
    public int nBarDist;
    public int eNormFlag;
}
