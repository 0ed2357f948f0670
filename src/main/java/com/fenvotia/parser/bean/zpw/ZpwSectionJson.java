/*
 * Holds one section's analysis: pipe spacing, depth step and start, section statistics, and the
 * points in data. ZPWPubUtil.getData scans data by section index and returns 0 when data is null.
 */
package com.fenvotia.parser.bean.zpw;

import java.util.List;

/**
 * 一个剖面的分析结果
 */
public class ZpwSectionJson {
    public String TestMethod;
    public String SectionName;
    public float PipeDist;
    public float DeltaH;
    public float InitialDepth;
    public short TotalPoints;
    public float Vm;
    public float Am;
    public float Fm;
    public float Vc1;
    public float Ac1;
    public float Fc1;
    public float Sv;
    public float Sa;
    public float Sf;
    public String CveSpeed;
    public String CveAmp;
    public String CveFreq;
    public float TestedLength;
    public float Interval;
    public List<ZpwSectionDataJson> data;
}
