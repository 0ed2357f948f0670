/*
 * Holds one analysed point of a section: depth H and readings V, A, F, P, each with a norm flag.
 * ZPWPubUtil reads A, V and H, and treats a nonzero FlawFlag as a flaw point.
 */
package com.fenvotia.parser.bean.zpw;

/**
 * 剖面分析结果中的一个测点
 */
public class ZpwSectionDataJson {
    public String SEQ;
    public float H;
    public float T;
    public float OT;
    public float V;
    public short VNormFlag;
    public float A;
    public short ANormFlag;
    public float F;
    public short FNormFlag;
    public float P;
    public short PNormFlag;
    public short FlawFlag;
    public short Integrity;
    public short RealDist;
}
