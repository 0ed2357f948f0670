/*
 * Holds the curve-1 deformed-bar thickness tables, loaded when the class is first used; the array
 * is empty if the CSV is absent.
 */
package com.fenvotia.parser.rebar;

/**
 * 螺纹钢筋厚度表（曲线 1），按直径序号取表；数据见 tables/deformed_bar_thick_tab_1.csv
 */
public class CImportData1 {
    public static final tThickTab[] c_sDeformedBarThickTab_1 = RebarTableData.thickTabs("deformed_bar_thick_tab_1");
}
