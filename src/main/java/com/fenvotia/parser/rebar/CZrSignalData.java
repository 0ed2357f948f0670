/*
 * Holds one signal sample of a scan line: position, depth and three signal channels.
 */
package com.fenvotia.parser.rebar;

/**
 * 扫描信号的一个点
 */
public class CZrSignalData {
    public short nPointID;
    public int nDist;
    public short nDepth;
    public int nSignal;
    public int nC1Signal;
    public int nC2Signal;
}
