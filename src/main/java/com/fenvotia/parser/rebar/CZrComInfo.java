/*
 * ZRW header fields. The strings start empty rather than null, and the counts and Y bounds start
 * at 0.
 */
package com.fenvotia.parser.rebar;

/**
 * ZRW 文件头：版本、仪器型号、构件数与纵坐标范围
 */
public class CZrComInfo {
    public String cVersion = "";
    public String cUsInstrumentModel = "";
    public short nTotalUnits;
    public short nValidUnits;
    public short nMaxY;
    public short nMinY;
}
