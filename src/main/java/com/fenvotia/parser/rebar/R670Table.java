package com.fenvotia.parser.rebar;

/**
 * R670 箍筋间距修正表（12 mm 箍筋、12 mm 主筋），小量程 S 与大量程 B，每表 4 行；数据见 tables/ 下同名文件
 */
public class R670Table {
    public static final byte[][] c_sThickStirSpacCorTab12_12S = RebarTableData.bytes("thick_stir_spac_cor_tab_12_12s");
    public static final byte[][] c_sThickStirSpacCorTab12_12B = RebarTableData.bytes("thick_stir_spac_cor_tab_12_12b");
}
