/*
 * Holds the curve-2 deformed-bar thickness tables, loaded on first use; the array is empty if the
 * CSV is absent.
 */
package com.fenvotia.parser.rebar;

/**
 * 螺纹钢筋厚度表（曲线 2），按直径序号取表；数据见 tables/deformed_bar_thick_tab_2.csv
 */
public class CImportData4 {
    public static final tThickTab[] c_sDeformedBarThickTab_2 = RebarTableData.thickTabs("deformed_bar_thick_tab_2");
}
