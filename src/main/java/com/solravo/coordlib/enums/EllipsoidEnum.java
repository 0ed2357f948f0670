/*
 * Reference ellipsoids, each with a display name from string resources, semi-major axis a,
 * semi-minor axis b and inverse flattening rf. A constant is built either from a and rf, with b
 * derived, or from a and b, with rf derived. Callers then read the values through getters and may
 * overwrite them through setters on the shared constant. The stored form is the ordinal, and
 * convertToEnum turns text ids back into constants.
 */
package com.solravo.coordlib.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.sdk.R;

import java.util.ArrayList;
import java.util.List;

public enum EllipsoidEnum implements CoordinateSystemUtil.IntConvertible<EllipsoidEnum> {
    //序列化使用声明序号，声明顺序不能改动
    WGS_84(StringUtils.getString(R.string.ellipsoid_wgs_84),6378137,
            298.257223563),
    /**
     * Several constants share identical parameters, such as this one and KRASSOWSKY_1940, so a, b
     * and rf alone cannot identify a constant.
     */
    BEIJING_54(StringUtils.getString(R.string.ellipsoid_beijing_54),6378245,
            298.3),
    XIAN_80(StringUtils.getString(R.string.ellipsoid_xian_80),6378140,
            298.257),
    CGCS_2000(StringUtils.getString(R.string.ellipsoid_cgcs_2000),6378137,
            298.25722210088),
    WGS_72(StringUtils.getString(R.string.ellipsoid_wgs_72),6378135,
            298.26),
    WGS_66(StringUtils.getString(R.string.ellipsoid_wgs_66),6378145,
            298.25),
    WGS_60(StringUtils.getString(R.string.ellipsoid_wgs_60),6378165,
            298.3),
    AGD_84(StringUtils.getString(R.string.ellipsoid_agd_84),6378160,
            298.25),
    EVEREST_1830_1937(StringUtils.getString(R.string.ellipsoid_everest_1830_1937),6377276.345,
            300.8017),
    EVEREST_1830_1975(StringUtils.getString(R.string.ellipsoid_everest_1830_1975),6377299.151,
            300.8017255),
    KRASSOWSKY_1940(StringUtils.getString(R.string.ellipsoid_krassowsky_1940),6378245,
            298.3),
    CLARKE_1880(StringUtils.getString(R.string.ellipsoid_clarke_1880),6378249.145,
            293.4663),
    CLARKE_1880_IGN(StringUtils.getString(R.string.ellipsoid_clarke_1880_ign),6378249.2,
            293.4660213),
    CLARKE_1880_ARC(StringUtils.getString(R.string.ellipsoid_clarke_1880_arc),6378249.145,
            293.4663076),
    INTERNATIONAL_1924(StringUtils.getString(R.string.ellipsoid_international_1924),6378388,
            297),
    BESSEL_1841(StringUtils.getString(R.string.ellipsoid_bessel_1841),6377397.155,
            299.15281285),
    MERIT_83(StringUtils.getString(R.string.ellipsoid_merit_83),6378137,
            298.257),
    SGS_85(StringUtils.getString(R.string.ellipsoid_sgs_85),6378136,
            298.257),
    GRS_80(StringUtils.getString(R.string.ellipsoid_grs_80),6378137,
            298.257222101),
    IAU_76(StringUtils.getString(R.string.ellipsoid_iau_76),6378140,
            298.257),
    AIRY_1830(StringUtils.getString(R.string.ellipsoid_airy_1830),6377563.396,
            299.324975315),
    APL_49(StringUtils.getString(R.string.ellipsoid_apl_49),6378137,
            298.25),
    NWL9D(StringUtils.getString(R.string.ellipsoid_nwl9d),6378145,
            298.25),
    MOD_AIRY(StringUtils.getString(R.string.ellipsoid_mod_airy),6377340.189,
            299.32493736548),
    ANDRAE(StringUtils.getString(R.string.ellipsoid_andrae),6377104.43,
            300),
    AUST_SA(StringUtils.getString(R.string.ellipsoid_aust_sa),6378160,
            298.25),
    GRS67(StringUtils.getString(R.string.ellipsoid_grs_67),6378160,
            298.247167427),
    BESSEL_NAM(StringUtils.getString(R.string.ellipsoid_bessel_nam),6377483.865,
            299.1528128),
    CLARKE_66(StringUtils.getString(R.string.ellipsoid_clarke_66),6378206.4,
            294.9786982139),
    CPM(StringUtils.getString(R.string.ellipsoid_cpm),6375738.7,
            334.29),
    DELAMBER(StringUtils.getString(R.string.ellipsoid_delamber),6376428,
            311.5),
    ANGELIS(StringUtils.getString(R.string.ellipsoid_engelis),6378136.05,
            298.2566),
    EVEREST_30(StringUtils.getString(R.string.ellipsoid_everest30),6377276.345,
            300.8017),
    EVEREST_48(StringUtils.getString(R.string.ellipsoid_everest48),6377304.063,
            300.8017),
    EVEREST_56(StringUtils.getString(R.string.ellipsoid_everest56),6377301.243,
            300.8017),
    EVEREST_69(StringUtils.getString(R.string.ellipsoid_everest69),6377295.664,
            300.8017),
    EVEREST_SS(StringUtils.getString(R.string.ellipsoid_everest_ss),6377298.556,
            300.8017),
    FISCHER_60(StringUtils.getString(R.string.ellipsoid_fischer_60),6378166,
            298.3),
    FISCHER_60M(StringUtils.getString(R.string.ellipsoid_fischer_60m),6378155,
            298.3),
    FISCHER_68(StringUtils.getString(R.string.ellipsoid_fischer_68),6378150,
            298.3),
    HELMERT(StringUtils.getString(R.string.ellipsoid_helmert),6378200,
            298.3),
    HOUGH(StringUtils.getString(R.string.ellipsoid_hough),6378270,
            297),
    KAULA(StringUtils.getString(R.string.ellipsoid_kaula),6378163,
            298.24),
    LERCH(StringUtils.getString(R.string.ellipsoid_lerch),6378139,
            298.257),
    MAUPERTIUS(StringUtils.getString(R.string.ellipsoid_maupertius),6397300,
            191),
    NEW_INTL(StringUtils.getString(R.string.ellipsoid_new_intl),6378157.5,
            298.24961539),
    PLESSIS(StringUtils.getString(R.string.ellipsoid_plessis),6376523,
            308.64),
    SOUTHEAST_ASIA(StringUtils.getString(R.string.ellipsoid_southeast_asia),6378155,
            298.3000002409),
    WALBECK(StringUtils.getString(R.string.ellipsoid_walbeck),6376896,
            302.7800001817),
    /**
     * This is the only constant built from a and b. With a equal to b and rf 0, the second
     * constructor computes rf as 1/((a-b)/a) = 1/0.0, which in double arithmetic is positive
     * infinity.
     */
    SPHERE(StringUtils.getString(R.string.ellipsoid_sphere),6370997,
            6370997, 0),
    TEMPLATE(StringUtils.getString(R.string.ellipsoid_template),6378137,
            298.25722210088),
    FROM_RTCM(StringUtils.getString(R.string.ellipsoid_from_rtcm),6378137,
            298.25722210088),
    /**
     * TEMPLATE, FROM_RTCM and CUSTOM start with the same a and rf as CGCS_2000, and the setters
     * can replace those values later.
     */
    CUSTOM(StringUtils.getString(R.string.ellipsoid_custom),6378137,
            298.25722210088),;
    /**
     * The display name is resolved at class initialization, and setName replaces it for every user
     * of this constant.
     */
    private String name;
    private double a;
    private double b;
    /**
     * The constructor keeps a, b and rf consistent with each other, but the setters do not.
     */
    private double rf;

    /**
     * Passes b as 0, which the other constructor ignores because every constant built this way has
     * a non-zero rf.
     */
    EllipsoidEnum(String name, double a, double rf) {
        this(name, a, 0, rf);
    }

    EllipsoidEnum(String name, double a, double b, double rf) {
        this.name = name;
        this.a = a;
        if (rf != 0) {
            this.rf = rf;
            // The parameter b is reused to hold the flattening f = 1/rf. For WGS_84, f =
            // 1/298.257223563 ≈ 0.0033528107.
            b = 1 / rf;
            // 1 - (2f - f²) equals (1 - f)², so this is a·(1 - f). For WGS_84 that gives 6378137 ×
            // (1 - 0.0033528107) ≈ 6356752.314.
            this.b = Math.sqrt(1 - (2 * b - b * b)) * a;
        } else {
            this.b = b;
            // rf = a/(a - b), and the result is infinite when a equals b.
            this.rf = 1 / ((a - b) / a);
        }
    }

    @Override
    public int serialize() {
        return this.ordinal();
    }

    @Override
    public EllipsoidEnum deserialize(int value) {
        // Ignores the constant it is called on, so any constant can decode any ordinal.
        return valueOf(value);
    }

    /**
     * Separate from the built-in valueOf(String). It maps an ordinal back to a constant and throws
     * IndexOutOfBoundsException for anything outside 0 to values().length - 1.
     */
    public static EllipsoidEnum valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        return values()[ordinal];
    }

    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public double getRf() {
        return rf;
    }

    /**
     * Setters change the single shared constant for the whole process. Changing a or b leaves rf
     * untouched and the reverse, so the three stay consistent only when a caller updates them
     * together.
     */
    public void setA(double a) {
        this.a = a;
    }

    public void setB(double b) {
        this.b = b;
    }

    public void setRf(double rf) {
        this.rf = rf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns every display name in declaration order, so a list index equals the constant's
     * ordinal.
     */
    public static List<String> listNames() {
        ArrayList<String> names = new ArrayList<>();
        for (EllipsoidEnum e : values()) {
            names.add(e.getName());
        }
        return names;
    }

    public static EllipsoidEnum convertToEnum(String id) {
        // Ids "0" to "3" match the first four ordinals, but other numeric strings are not treated
        // as ordinals: "4" finds no identifier and returns CGCS_2000, not WGS_72. Non-numeric ids
        // are compared with the Java identifier, such as "GRS_80".
        switch (id) {
            case "0":
                return WGS_84;
            case "1":
                return BEIJING_54;
            case "2":
                return XIAN_80;
            case "3":
                return CGCS_2000;
            default:
                for (int i = 0; i < values().length; i++) {
                    if (values()[i].name().equals(id)) {
                        return values()[i];
                    }
                }
                return CGCS_2000;//默认为CGCS_2000
        }
    }
}
