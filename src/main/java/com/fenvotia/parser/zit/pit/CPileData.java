/*
 * Holds one blow's waveform and its display settings; only the first nSaveLen samples count.
 * GetFirstWaveOrient uses GetMaxData's absolute peak, then finds the first sample that reaches
 * half of it.
 */
package com.fenvotia.parser.zit.pit;

import java.util.ArrayList;

/**
 * 一次锤击的波形与显示参数
 */
public class CPileData {
    public ArrayList<Float> arrSignal = new ArrayList<>();
    public short nSaveLen;
    public float fPileTop;
    public float fPileBottom;
    public short nCursorX;
    public short nDelFlag;
    public short nDispNap;
    public float fDispNap;
    public float fAmplify = 1.0f;
    public short nAmplify;
    public float fBase;
    public short nChnGain;
    public float fMaxDataPercent;
    public short nFlag;
    public int m_YMove;

    /**
     * 前 len 个采样（len 为 0 或超出时取全部）的最大值及其序号，返回 {Float, Integer}；type 为 1 时取绝对值
     */
    public Object[] GetMaxData(int type, int len) {
        // The valid length is the smaller of nSaveLen and the list size. A zero or negative length
        // gives {0f, 0}.
        int n = Math.min(nSaveLen, arrSignal.size());
        if (len > 0 && len < n) {
            n = len;
        }
        float max = 0f;
        int index = 0;
        for (int i = 0; i < n; i++) {
            float v = arrSignal.get(i);
            if (type == 1) {
                v = Math.abs(v);
            }
            // Strict > keeps the first index on ties. Example: {0.2, -0.9, 0.5} gives 0.9 at index
            // 1 with type 1, and 0.5 at index 2 otherwise.
            if (i == 0 || v > max) {
                max = v;
                index = i;
            }
        }
        return new Object[]{max, index};
    }

    /**
     * 首波方向：第一个幅值达到峰值一半的采样为正返回 1，为负返回 -1，没有信号返回 0
     */
    public int GetFirstWaveOrient() {
        float max = (Float) GetMaxData(1, 0)[0];
        if (max <= 0f) {
            return 0;
        }
        int n = Math.min(nSaveLen, arrSignal.size());
        for (int i = 0; i < n; i++) {
            float v = arrSignal.get(i);
            // Example: {0.1, -0.6, 1.0} has peak 1.0, so the first sample with magnitude 0.5 or
            // more is -0.6 and the result is -1.
            if (Math.abs(v) >= max / 2) {
                return v > 0 ? 1 : -1;
            }
        }
        return 0;
    }
}
