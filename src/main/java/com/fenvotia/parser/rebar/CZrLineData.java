/*
 * Holds one ZRW scan line: IDs, scan direction, counts, the detected bars in arrTestData and the
 * signal samples in arrSignalData. CZrUnitInfo.FinishData groups lines by eScanDirection and
 * measures spacing between consecutive arrTestData entries in list order, so sorting first makes
 * spacing follow position. nPointNum and nSignalNum are kept apart from the list sizes.
 */
package com.fenvotia.parser.rebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 一条测线：钢筋检测结果与扫描信号
 */
public class CZrLineData {
    public String cLineID = "";
    public byte cScanModuleNo;
    public byte cScanTimesNo;
    public byte eDigraphFlag;
    public byte eScanDirection;
    public int nPointNum;
    public int nSignalNum;
    public ArrayList<CZrTestData> arrTestData = new ArrayList<>();
    public ArrayList<CZrSignalData> arrSignalData = new ArrayList<>();

    /**
     * 检测结果按位置从小到大排序，并重排点号
     */
    public void MinToMaxTestData() {
        Collections.sort(arrTestData, new Comparator<CZrTestData>() {
            @Override
            public int compare(CZrTestData o1, CZrTestData o2) {
                return Integer.compare(o1.nDist, o2.nDist);
            }
        });
        // IDs become 0..n-1 in sorted order. Collections.sort is stable, so entries with equal
        // nDist keep their earlier order. The cast to short wraps for indexes above 32767.
        for (int i = 0; i < arrTestData.size(); i++) {
            arrTestData.get(i).nPointID = (short) i;
        }
    }
}
