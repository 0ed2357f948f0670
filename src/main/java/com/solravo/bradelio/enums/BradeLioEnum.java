/*
 * Lists the total station models the app can talk to, each pairing a localized display label with
 * a numeric type code, and maps a stored code back to its model. Labels are read from string
 * resources through StringUtils once, when the enum class is initialized, and stay fixed
 * afterwards. Codes follow no declaration order and skip some numbers, so lookups go by value, not
 * by ordinal.
 */
package com.solravo.bradelio.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

/**
 * Each of the 63 constants carries a distinct code from 0 to 65. Codes 23, 27 and 52 are not
 * assigned, so passing one of them to valueOf(long) yields the default model.
 */
public enum BradeLioEnum {
    TOTAL_STATION_LEICA3(StringUtils.getString(R.string.ts_type_leica3), 0),
    TOTAL_STATION_LEICA4(StringUtils.getString(R.string.ts_type_leica4), 1),
    TOTAL_STATION_LEICA_TPS(StringUtils.getString(R.string.ts_type_leica_tps), 2),
    /**
     * Codes are not in declaration order: this Leica entry is 24 while the next Topcon entry is 3,
     * so ordinal() cannot stand in for getValue().
     */
    TOTAL_STATION_LEICA_GEOCOM(StringUtils.getString(R.string.ts_type_leica_geocom), 24),
    TOTAL_STATION_ALPHA_T(StringUtils.getString(R.string.ts_type_alpha), 58),
    TOTAL_STATION_TOPCON(StringUtils.getString(R.string.ts_type_topcon1), 3),
    TOTAL_STATION_TOPCON2(StringUtils.getString(R.string.ts_type_topcon2), 4),
    TOTAL_STATION_SOUTH(StringUtils.getString(R.string.ts_type_south1), 5),
    TOTAL_STATION_SOUTH2(StringUtils.getString(R.string.ts_type_south2), 6),
    TOTAL_STATION_SOUTH3(StringUtils.getString(R.string.ts_type_south3), 7),
    TOTAL_STATION_SOUTH4(StringUtils.getString(R.string.ts_type_south4), 28),
    TOTAL_STATION_SOUTH5(StringUtils.getString(R.string.ts_type_south5), 35),
    TOTAL_STATION_SOUTH_5XX_ANDROID_BT(StringUtils.getString(R.string.ts_type_south_android), 51),//南方通用 Android 蓝牙 模式
    TOTAL_STATION_SANDING(StringUtils.getString(R.string.ts_type_sanding), 9),
    TOTAL_STATION_SANDING2(StringUtils.getString(R.string.ts_type_sanding2), 60),
    TOTAL_STATION_RUIDE(StringUtils.getString(R.string.ts_type_ruide), 21),
    TOTAL_STATION_RUIDE2(StringUtils.getString(R.string.ts_type_ruide2), 37),
    TOTAL_STATION_KOLIDA(StringUtils.getString(R.string.ts_type_kolida), 17),
    TOTAL_STATION_KOLIDA2(StringUtils.getString(R.string.ts_type_kolida2), 65),
    TOTAL_STATION_GOWIN(StringUtils.getString(R.string.ts_type_gowin), 19),
    TOTAL_STATION_FOIF(StringUtils.getString(R.string.ts_type_foif1), 10),
    TOTAL_STATION_FOIF2_SD(StringUtils.getString(R.string.ts_type_foif2), 11),
    TOTAL_STATION_FOIF3(StringUtils.getString(R.string.ts_type_foif3), 29),
    TOTAL_STATION_FOIF4_SD(StringUtils.getString(R.string.ts_type_foif4), 30),
    TOTAL_STATION_FOIF_MOTOR(StringUtils.getString(R.string.ts_type_foif_motor), 33),
    TOTAL_STATION_FOIF_GEOCOM(StringUtils.getString(R.string.ts_type_foif_geocom), 34),
    TOTAL_STATION_SOKKIA(StringUtils.getString(R.string.ts_type_sokkia), 8),
    TOTAL_STATION_SOKKIA_MOTOR(StringUtils.getString(R.string.ts_type_sokkia_auto), 25),
    TOTAL_STATION_PENTAX(StringUtils.getString(R.string.ts_type_pentax1), 12),
    TOTAL_STATION_PENTAX2(StringUtils.getString(R.string.ts_type_pentax2), 13),
    //PENTAX的Atx系列
    TOTAL_STATION_PENTAX_ATX(StringUtils.getString(R.string.ts_type_pentax_atx), 62),
    TOTAL_STATION_PENTAX_X100(StringUtils.getString(R.string.ts_type_pentax_x100), 54),
    TOTAL_STATION_GEOMAX(StringUtils.getString(R.string.ts_type_geomax1), 14),
    TOTAL_STATION_GEOMAX2(StringUtils.getString(R.string.ts_type_geomax2), 15),
    TOTAL_STATION_GEOMAX_ZT30(StringUtils.getString(R.string.ts_type_geomax_zt30), 16),
    TOTAL_STATION_GEOMAX_ZT30_PRO(StringUtils.getString(R.string.ts_type_geomax_zt30_pro), 55),
    TOTAL_STATION_GEOMAX_ZT10_ZT16(StringUtils.getString(R.string.ts_type_geomax_zt10), 45),
    TOTAL_STATION_MOXING_MT20(StringUtils.getString(R.string.ts_type_moxing_mt20), 46),
    TOTAL_STATION_GEOMAX_ZOOM75(StringUtils.getString(R.string.ts_type_geomax_zoom_75), 63),
    TOTAL_STATION_GEOMAX_ZOOM95(StringUtils.getString(R.string.ts_type_geomax_zoom_95), 64),  //极星Zoom95
    TOTAL_STATION_NIKON(StringUtils.getString(R.string.ts_type_nikon), 18),
    TOTAL_STATION_NIKON_SET(StringUtils.getString(R.string.ts_type_nikon_set), 36),
    TOTAL_STATION_JOHANNA(StringUtils.getString(R.string.ts_type_johanna), 26),
    TOTAL_STATION_BOIF(StringUtils.getString(R.string.ts_type_boif), 20),
    TOTAL_STATION_BJ_BOIF(StringUtils.getString(R.string.ts_type_bj_boif), 43),
    TOTAL_STATION_HAIYUN_BOIF(StringUtils.getString(R.string.ts_type_haiyun_boif), 44),
    TOTAL_STATION_BOIF_TONGLI(StringUtils.getString(R.string.ts_type_boif_tongli), 56),
    TOTAL_STATION_HITARGET(StringUtils.getString(R.string.ts_type_hitarget), 22),
    TOTAL_STATION_MATO(StringUtils.getString(R.string.ts_type_mato), 38),
    TOTAL_STATION_MATO_2(StringUtils.getString(R.string.ts_type_mato_2), 48),
    TOTAL_STATION_TRIMBLE_C(StringUtils.getString(R.string.ts_type_trimble_c), 39),
    TOTAL_STATION_TRIMBLE_S8(StringUtils.getString(R.string.ts_type_trimble_s8), 59),
    TOTAL_STATION_TRIMBLE_TPCOM(StringUtils.getString(R.string.ts_type_trimble_tpcom), 61),
    TOTAL_STATION_FOCUS(StringUtils.getString(R.string.ts_type_focus), 50),
    TOTAL_STATION_NEWMAP(StringUtils.getString(R.string.ts_type_newmap), 40),
    TOTAL_STATION_HUACE(StringUtils.getString(R.string.ts_type_huace), 41),
    TOTAL_STATION_TJOP(StringUtils.getString(R.string.ts_type_tjop), 42),
    TOTAL_STATION_UFO_T5(StringUtils.getString(R.string.ts_type_ufo_t5), 47),
    TOTAL_STATION_SITUOLI(StringUtils.getString(R.string.ts_type_situoli), 32),
    TOTAL_STATION_SITUOLI_R3(StringUtils.getString(R.string.ts_type_situoli_r3), 53),
    TOTAL_STATION_GEOTRONICS(StringUtils.getString(R.string.ts_type_geotronics), 31),
    TOTAL_STATION_BOXIN(StringUtils.getString(R.string.ts_type_boxin), 49),
    TOTAL_STATION_BEIYI_SURVEY(StringUtils.getString(R.string.ts_type_beiyi_survey), 57),
    ;

    /**
     * Localized label from resources, separate from the built-in name(), which still returns the
     * constant identifier such as TOTAL_STATION_SOUTH.
     */
    private final String name;
    /**
     * Numeric type code matched by valueOf(long); it is declared long though every code here is at
     * most 65.
     */
    private final long value;

    BradeLioEnum(String name, long value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Overloads the generated valueOf(String) by parameter type. It scans the constants in
     * declaration order and returns the first whose code equals the argument; for example, 51
     * gives TOTAL_STATION_SOUTH_5XX_ANDROID_BT. Because the codes are distinct, the first match is
     * the only one.
     */
    public static BradeLioEnum valueOf(long value) {
        // values() returns a new array copy on every call, so the loop copies the constants at
        // each test and access; the scan is linear in the 63 entries.
        for (int i = 0; i < BradeLioEnum.values().length; i++) {
            if (value == BradeLioEnum.values()[i].getValue()) {
                return BradeLioEnum.values()[i];
            }

        }
        // Any unmatched code, such as 23 or a negative number, falls back to the model with code 0
        // instead of failing, so callers cannot tell an unknown code from a stored 0.
        return TOTAL_STATION_LEICA3;
    }


    /**
     * Returns the label resolved at class initialization; a later locale change does not update
     * it.
     */
    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }
}
