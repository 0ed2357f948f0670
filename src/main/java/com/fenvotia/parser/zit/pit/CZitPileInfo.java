/*
 * Holds one pile's test header as public, freely writable fields plus a list of flaws. It also
 * converts between pile length and reflection time using the stored wave speed.
 */
package com.fenvotia.parser.zit.pit;

import com.fenvotia.parser.bean.zit.Flaw;

import java.util.ArrayList;
import java.util.List;

/**
 * 桩的检测参数（文件头）
 */
public class CZitPileInfo {
    public String cVersion;
    public String cProjectName;
    public String cPileName;
    public String cIntegrity;
    public short nIntegrity;
    public String cProDate;
    public String cOtherPileType;
    public String cTestDate;
    public short nPileType;
    public short nPileDiameter;
    public float fPileLen;
    public short nWaveSpeed;
    public short nSampleLen;
    public float fSampleDt;
    public short nTrigMode;
    public short nAnalogFilter;
    public short nAccVelFlag;
    public float fAccCal;
    public short nGain;
    public short nTrigLevel;
    public short nDelay;
    public short nChanel;
    public float fAccCal1;
    public short nPileDim2;
    public short nP820Flag;
    public short nIntegFlag;
    public short nSmooth;
    public short nFilterType;
    public float fLowPassF;
    public float fHighPassF;
    public short nMagType;
    public float fMagnify;
    public float fMagDelay;
    public short nRotation;
    public short nWaveletType;
    public float fWaveletScale;
    public int nRemoveFlag;
    public float fPileTop;
    public short nDispNap;
    public float fPileBottom;
    public short nFlawNum;
    public short nAmplify;
    public short nCursorX;
    public short nBottomType;
    public short nValidGpsFlag;
    /**
     * Starts as an empty list, so flaws can be added without a null check. Nothing here keeps its
     * size in step with nFlawNum.
     */
    public List<Flaw> arrFlaw = new ArrayList<>();

    /**
     * flag 为 1 时桩长(m)换算为反射时间(ms)：2L/c；否则时间(ms)换算为桩长(m)。波速为 0 时返回 0
     */
    public float CalLenOrTime(float value, int flag) {
        // A wave speed of zero or below makes both directions return 0 instead of dividing by zero
        // or giving a negative result. A speed left at its default of 0 takes this path.
        if (nWaveSpeed <= 0) {
            return 0f;
        }
        if (flag == 1) {
            // Length to time, for example 10 m at a speed of 4000 gives 10 * 2000 / 4000 = 5 ms.
            return value * 2000f / nWaveSpeed;
        }
        // Any flag other than 1 lands here; 5 ms at 4000 gives 5 * 4000 / 2000 = 10 m, the inverse
        // of the branch above.
        return value * nWaveSpeed / 2000f;
    }
}
