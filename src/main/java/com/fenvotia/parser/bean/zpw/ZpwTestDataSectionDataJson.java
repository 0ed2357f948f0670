/*
 * Holds one section's acquisition settings and its points in UltraData. GetDist reads only the
 * first such section and returns 0 when UltraData is null or short.
 */
package com.fenvotia.parser.bean.zpw;

import java.util.List;

/**
 * 一个剖面的测试数据
 */
public class ZpwTestDataSectionDataJson {
    public short ObjectNo;
    public String Object;
    public short TotalPoints;
    public short MaxSubNo;
    public float Dist;
    public short SamplingLength;
    public short SavedLength;
    public float SamplingInterval;
    public short TrigVoltage;
    public float InitialTime;
    public short TriggerMode;
    public short Channel;
    public List<ZpwCUltraDataJson> UltraData;
}
