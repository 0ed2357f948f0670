/*
 * Holds the default-curve thickness tables. CZrUnitInfo.GetDepthData uses their count as the bound
 * on the diameter index.
 */
package com.fenvotia.parser.rebar;

/**
 * 螺纹钢筋厚度表（默认曲线），按直径序号取表；数据见 tables/deformed_bar_thick_tab_0.csv
 */
public class CImportData3 {
    public static final tThickTab[] c_sDeformedBarThickTab_0 = RebarTableData.thickTabs("deformed_bar_thick_tab_0");
}
