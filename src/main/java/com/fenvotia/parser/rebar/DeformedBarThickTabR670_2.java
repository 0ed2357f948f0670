/*
 * Holds the R670 curve-2 deformed-bar thickness tables, loaded on first use; the array is empty if
 * the CSV is absent.
 */
package com.fenvotia.parser.rebar;

/**
 * R670 螺纹钢筋厚度表（曲线 2），按直径序号取表；数据见 tables/deformed_bar_thick_tab_r670_2.csv
 */
public class DeformedBarThickTabR670_2 {
    public static final tThickTab[] c_sDeformedBarThickTab_R670_2 = RebarTableData.thickTabs("deformed_bar_thick_tab_r670_2");
}
