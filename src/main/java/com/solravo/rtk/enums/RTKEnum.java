/*
 * Lists device types, each with a localized display label and a numeric type id. getValue() gives
 * the id to store, and valueOf(long) maps a stored id back to a constant, defaulting to RTK_AUTO.
 * Labels come from Android string resources through StringUtils.getString. They are evaluated
 * once, while the enum class initializes, so the resources must be readable on first use of any
 * constant. Later language changes do not update the labels.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

public enum RTKEnum {

    /**
     * The long ids follow neither declaration order nor a gapless range. The id, not ordinal(), is
     * what getValue() exposes and valueOf(long) matches, so moving constants changes their
     * ordinals but not their ids.
     */
    RTK_AUTO(StringUtils.getString(R.string.rtk_type_auto), 101L),
    RTK_UNIVERSAL(StringUtils.getString(R.string.rtk_type_universal), 102L),
    RTK_ALPHA3(StringUtils.getString(R.string.rtk_type_alpha3), 147L),
    RTK_ALPHA5(StringUtils.getString(R.string.rtk_type_alpha5), 141L),
    RTK_ALPHA6(StringUtils.getString(R.string.rtk_type_alpha6), 140L),
    RTK_HUACE_X(StringUtils.getString(R.string.rtk_type_huace_x), 110L),
    RTK_HUACE_T(StringUtils.getString(R.string.rtk_type_huace_t), 121L),
    RTK_HUAYI(StringUtils.getString(R.string.rtk_type_huayi), 133L),
    RTK_ZHONGHUI(StringUtils.getString(R.string.rtk_type_zhonghui), 122L),
    RTK_SHUANGWEI(StringUtils.getString(R.string.rtk_type_shuangwei), 123L),
    RTK_HUACE_OLD(StringUtils.getString(R.string.rtk_type_huace_old), 134L),
    RTK_BEIDOUZHONGYI(StringUtils.getString(R.string.rtk_type_beidouzhongyi), 142L),
    RTK_ZHD_NEW(StringUtils.getString(R.string.rtk_type_hitarget), 109L),
    RTK_HUAXING(StringUtils.getString(R.string.rtk_type_huaxing), 118L),
    RTK_HAIXINGDA(StringUtils.getString(R.string.rtk_type_haixingda), 119L),
    RTK_BEIDOUHAIDA(StringUtils.getString(R.string.rtk_type_beidouhaida), 120L),
    RTK_ZHD_OLD(StringUtils.getString(R.string.rtk_type_hitarget_old), 108L),
    RTK_SURVEY_SPACE(StringUtils.getString(R.string.rtk_type_survey_space), 145L),
    RTK_UNISTRONG(StringUtils.getString(R.string.rtk_type_unistrong), 112L),

    RTK_UFO(StringUtils.getString(R.string.rtk_type_ufo), 103L),
    RTK_STONEX(StringUtils.getString(R.string.rtk_type_stonex), 104L),
    RTK_FOIF(StringUtils.getString(R.string.rtk_type_foif), 138L),
    RTK_PENTAX(StringUtils.getString(R.string.rtk_type_pentax), 113L),
    RTK_SOUTH(StringUtils.getString(R.string.rtk_type_south), 111L),
    RTK_KOLIDA(StringUtils.getString(R.string.rtk_type_kolida), 115L),
    RTK_RUIDE(StringUtils.getString(R.string.rtk_type_ruide), 116L),
    RTK_SANDING(StringUtils.getString(R.string.rtk_type_sanding), 117L),
    RTK_TIANYU(StringUtils.getString(R.string.rtk_type_tianyu), 124L),

    RTK_QXWZ_SR1(StringUtils.getString(R.string.rtk_type_qxwz_sr1), 127L),
    RTK_QXWZ_SR2(StringUtils.getString(R.string.rtk_type_qxwz_sr2), 128L),
    RTK_QXWZ_SR3(StringUtils.getString(R.string.rtk_type_qxwz_sr3), 129L),
    RTK_QXWZ_SE(StringUtils.getString(R.string.rtk_type_qxwz_se), 135L),
    RTK_QXWZ_LITE(StringUtils.getString(R.string.rtk_type_qxwz_lite), 136L),
    RTK_QXWZ_X_MINI(StringUtils.getString(R.string.rtk_type_qxwz_x_mini), 147L),
    RTK_QXWZ_SR6_PLUS(StringUtils.getString(R.string.rtk_type_qxwz_sr6_plus), 148L),
    RTK_QXWZ_SRMINI(StringUtils.getString(R.string.rtk_type_qxwz_sr_mini), 149L),
    RTK_QXWZ_V3(StringUtils.getString(R.string.rtk_type_qxwz_v3), 150L),

    RTK_COMNAV(StringUtils.getString(R.string.rtk_type_comnav), 106L),
    RTK_GEOMAX(StringUtils.getString(R.string.rtk_type_geomax), 105L),
    RTK_MOXING(StringUtils.getString(R.string.rtk_type_moxing), 137L),
    RTK_ICEGPS(StringUtils.getString(R.string.rtk_type_icegps), 114L),
    RTK_QUANFANG(StringUtils.getString(R.string.rtk_type_quanfang), 125L),
    RTK_TERSUS(StringUtils.getString(R.string.rtk_type_tersus), 126L),
    RTK_SPECTRA(StringUtils.getString(R.string.rtk_type_spectra), 131L),
    RTK_SOKKIA(StringUtils.getString(R.string.rtk_type_sokkia), 132L),
    RTK_DEVECENT(StringUtils.getString(R.string.rtk_type_devecent), 139L),
    RTK_DASPATIAL_MINI(StringUtils.getString(R.string.rtk_type_daspatial_mini), 143L),
    RTK_XINYUE(StringUtils.getString(R.string.rtk_type_xinyue), 144L),
    RTK_FJD(StringUtils.getString(R.string.rtk_type_fjd), 146L),
    ;

    /**
     * Resolved label text, fixed when the class initializes. It is unrelated to Enum.name(), which
     * returns the identifier, such as RTK_AUTO.
     */
    private final String name;
    private final long value;

    RTKEnum(String name, long value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose id equals value. When
     * two constants share an id, as 147 does, the earlier one wins: valueOf(147) gives RTK_ALPHA3,
     * so this method never returns RTK_QXWZ_X_MINI.
     */
    public static RTKEnum valueOf(long value) {
        for (int i = 0; i < values().length; i++) {
            if (value == (values()[i].getValue())) {
                return values()[i];
            }
        }
        // Any unlisted id, such as 107 or 0, maps to RTK_AUTO (id 101), so a caller cannot tell an
        // unknown id from an explicit 101.
        return RTK_AUTO;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }
}
