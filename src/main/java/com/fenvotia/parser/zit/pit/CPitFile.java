/*
 * Reads a PTE stream strictly in sequence through the inherited getString, getShort, getFloat and
 * getDateString helpers. Load fills the header into m_PileInfo, reads a stored blow count, then
 * reads that many CPileData records twice. Every read advances the stream, so adding, dropping or
 * reordering one call shifts every later field. A version that starts with P8WV in any case
 * selects the extended header.
 */
package com.fenvotia.parser.zit.pit;

import com.fenvotia.parser.bean.zit.Flaw;
import com.fenvotia.parser.utils.BaseParserUtil;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * PTE 文件。文件头与锤击记录按 ZIT 文件（P8W）同一布局读取（见 FSB），保留原始代码值；
 * 原始波形存入 arrPileData，分析结果存入 arrPileResult。
 */
public class CPitFile extends BaseParserUtil {
    public short nWaveNum;
    public CZitPileInfo m_PileInfo = new CZitPileInfo();
    /**
     * Both fields refer to the same object, so a change made through either one is seen through
     * both.
     */
    public CZitPileInfo m_PitPileInfo = m_PileInfo;
    public List<CPileData> arrPileData = new ArrayList<>();
    public List<CPileData> arrPileResult = new ArrayList<>();

    /**
     * Set from the version at the start of Load and used only inside Load.
     */
    private boolean extended;

    public void Load(DataInputStream dis) throws Exception {
        CZitPileInfo p = m_PileInfo;
        p.cVersion = getString(dis, 10, 1);
        extended = p.cVersion.toUpperCase().startsWith("P8WV");
        // The extended form adds integrity text and code, a formation date and another pile type,
        // and widens the project and pile names. The short form has 10-byte names.
        if (extended) {
            p.cProjectName = getString(dis, 50, 1);
            p.cPileName = getString(dis, 20, 1);
            p.cIntegrity = getString(dis, 100, 1);
            p.nIntegrity = getShort(dis);
            p.cProDate = getDateString(dis, 16, 1);
            p.cOtherPileType = getString(dis, 20, 1);
        } else {
            p.cProjectName = getString(dis, 10, 1);
            p.cPileName = getString(dis, 10, 1);
        }
        p.cTestDate = getDateString(dis, 16, 1);
        if (!extended) {
            // The short form has no formation date, so the test date is used for it.
            p.cProDate = p.cTestDate;
        }
        p.nPileType = getShort(dis);
        p.nPileDiameter = getShort(dis);
        p.fPileLen = getFloat(dis);
        p.nWaveSpeed = getShort(dis);
        p.nSampleLen = getShort(dis);
        p.fSampleDt = getFloat(dis);
        p.nTrigMode = getShort(dis);
        p.nAnalogFilter = getShort(dis);
        p.nAccVelFlag = getShort(dis);
        p.fAccCal = getFloat(dis);
        p.nGain = getShort(dis);
        p.nTrigLevel = getShort(dis);
        p.nDelay = getShort(dis);
        // This is the header's own wave count; Load later reconciles it with the stored record
        // count.
        nWaveNum = getShort(dis);
        // Values read only to advance the stream are discarded here and at the other calls whose
        // results are not stored.
        getShort(dis);
        p.nChanel = getShort(dis);
        p.fAccCal1 = getFloat(dis);
        p.nPileDim2 = getShort(dis);
        p.nP820Flag = getShort(dis);
        getString(dis, 10, 1);
        p.nIntegFlag = getShort(dis);
        p.nSmooth = getShort(dis);
        p.nFilterType = getShort(dis);
        p.fLowPassF = getFloat(dis);
        p.fHighPassF = getFloat(dis);
        p.nMagType = getShort(dis);
        p.fMagnify = getFloat(dis);
        p.fMagDelay = getFloat(dis);
        p.nRotation = getShort(dis);
        p.nWaveletType = getShort(dis);
        p.fWaveletScale = getFloat(dis);
        p.nRemoveFlag = getShort(dis);
        getString(dis, 12, 1);
        p.fPileTop = getFloat(dis);
        p.nDispNap = getShort(dis);
        p.fPileBottom = getFloat(dis);
        p.nFlawNum = getShort(dis);
        // The short form always has 10 flaw slots. The extended form has nFlawNum slots, with
        // amplify and cursor fields read first.
        int nCount = 10;
        if (extended) {
            nCount = p.nFlawNum;
            p.nAmplify = getShort(dis);
            p.nCursorX = getShort(dis);
        }
        p.arrFlaw = new ArrayList<>();
        for (int j = 0; j < nCount; j++) {
            Flaw flaw = new Flaw();
            flaw.FlawType = getShort(dis);
            flaw.FlawPos = getFloat(dis);
            flaw.FlawGrade = getShort(dis);
            // Slots with FlawType -1 are still read to keep the position but are not kept, so
            // arrFlaw can be shorter than the slot count.
            if (flaw.FlawType != -1) {
                p.arrFlaw.add(flaw);
            }
        }
        p.nBottomType = getShort(dis);
        // 混凝土等级、备用区、时间与 GPS 块：与 ZIT 文件相同，共 16+6+2 字节之后为 GPS 数据
        getShort(dis);
        getString(dis, 16, 1);
        for (int j = 0; j < 3; j++) {
            getShort(dis);
        }
        p.nValidGpsFlag = getShort(dis);
        // The length expression totals 164, and the value read is discarded; the blow count
        // follows.
        getString(dis, 8 * 2 + 4 + 4 + 8 * 4 + 1 + 1 + 56 + 20 + 16 + 2 + 2 + 6 + 2 + 1 + 1, 1);

        short count = getShort(dis);
        // Example: a header count of 0 with a stored count of 3 gives 3. A header count of 5 with
        // a stored count of 3 is capped to 3 at the end.
        if (nWaveNum <= 0) {
            nWaveNum = count;
        }
        // Fresh lists replace any left by an earlier Load on the same object.
        arrPileData = new ArrayList<>();
        arrPileResult = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            arrPileData.add(readPileData(dis));
        }
        // All analysed records follow all raw records, and both use the same stored count.
        for (int i = 0; i < count; i++) {
            arrPileResult.add(readPileData(dis));
        }
        nWaveNum = (short) Math.min(nWaveNum, count);
    }

    /**
     * Reads one record: fixed fields, then nSaveLen float samples. A zero or negative nSaveLen
     * leaves arrSignal empty.
     */
    private CPileData readPileData(DataInputStream dis) throws Exception {
        CPileData d = new CPileData();
        d.nSaveLen = getShort(dis);
        d.fPileTop = getFloat(dis);
        d.nCursorX = getShort(dis);
        d.nDispNap = getShort(dis);
        d.fPileBottom = getFloat(dis);
        d.nDelFlag = getShort(dis);
        d.nAmplify = getShort(dis);
        // This float is read but not stored, so fAmplify keeps its default of 1.0.
        getFloat(dis);
        d.fDispNap = getFloat(dis);
        d.fBase = getFloat(dis);
        d.nChnGain = getShort(dis);
        d.fMaxDataPercent = getFloat(dis);
        // These two strings and the short that follows are read only to reach the samples.
        getString(dis, 16, 1);
        getString(dis, 18, 1);
        getShort(dis);
        d.arrSignal = new ArrayList<>();
        for (int i = 0; i < d.nSaveLen; i++) {
            d.arrSignal.add(getFloat(dis));
        }
        return d;
    }
}
