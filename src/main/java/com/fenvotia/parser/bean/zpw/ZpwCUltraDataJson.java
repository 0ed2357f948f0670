/*
 * Holds one measuring point of a test section: scalar readings, depth H, display offsets and the
 * waveform in WaveData. ZPWPubUtil.GetDist reads H from these.
 */
package com.fenvotia.parser.bean.zpw;

import java.util.List;

/**
 * 一个测点的声时、幅值、频率和波形
 */
public class ZpwCUltraDataJson {
    public String SEQ;
    public float T;
    public float A;
    public float F;
    public float H;
    public int deleteFlag;
    public short JudgeFlag;
    public short Amplification;
    public short Start;
    public short FirstPeak;
    public short CursorX;
    public short CursorY;
    public short BaseCor;
    public short Delay;
    public short Decrease;
    public List<Short> WaveData;
}
