/*
 * Holds the curve-2 round-bar thickness tables, loaded on first use; the array is empty if the CSV
 * is absent.
 */
package com.fenvotia.parser.rebar;

/**
 * 圆钢厚度表（曲线 2），按直径序号取表；数据见 tables/round_bar_thick_tab_2.csv
 */
public class RoundBarThickTab2 {
    public static final tThickTab[] c_sRoundBarThickTab_2 = RebarTableData.thickTabs("round_bar_thick_tab_2");
}
