/*
 * Maps integer protocol-mode codes to constants that carry a display label, and back again.
 * valueOf(int) turns a stored or received code into a constant, getIntValue() returns that code,
 * and getName() returns the label for display.
 */
package com.solravo.rtk.enums;

public enum ProtocolModeEnum {

    //0=Satel,1=PCC-4FSK,2=PCC-GMSK,3=TrimTalk 450S,4=South(9600),6=Hi-Target(9600),7=Hi-Target(19200),9=TrimMark-III,10=South(19200),11=TrimTalk(4800),13=GeoTalk,14=GeoMark,16=HZSZ;19=Satel-ADL;20=PCC_FST;21=PCC-FST-ADL;100=Huace(19200),101=Huace(9600),102=Transparent,103=Transeot,104=Satelline-3AS;105=MAC,106=SOCALL,107=Alpha,108=Satel-3AS(25khz),109=Satel-3AS(12.5khz);110=Satel-16FSK(25khz),111=Satel-16FSK(12.5khz),112=Satel-16FSK,113=Hi-Target,114=FarLink,115=KOLIDA
    SATEL(0, "Satel"),
    PCC_4FSK(1, "PCC-4FSK"),
    PCC_GMSK(2, "PCC-GMSK"),
    TRIMTALK_450S(3, "TrimTalk 450S"),
    SOUTH_9600(4, "South(9600)"),
    HI_TARGET_9600(6, "Hi-Target(9600)"),
    HI_TARGET_19200(7, "Hi-Target(19200)"),
    TRIMMARK_III(9, "TrimMark-III"),
    SOUTH_19200(10, "South(19200)"),
    TRIMTALK_4800(11, "TrimTalk(4800)"),
    GEOTALK(13, "GeoTalk"),
    GEOMARK(14, "GeoMark"),
    HZSZ(16, "HZSZ"),
    SATEL_ADL(19, "Satel-ADL"),
    PCC_FST(20, "PCC_FST"),
    PCC_FST_ADL(21, "PCC-FST-ADL"),
    HUACE_19200(100, "Huace(19200)"),
    HUACE_9600(101, "Huace(9600)"),
    TRANSPARENT(102, "Transparent"),
    TRANSEOT(103, "Transeot"),
    SATELLINE_3AS(104, "Satelline-3AS"),
    MAC(105, "MAC"),
    SOCALL(106, "SOCALL"),
    ALPHA5(107, "Alpha"),
    SATEL_3AS_25(108, "Satel-3AS(25k)"),
    SATEL_3AS_12_5(109, "Satel-3AS(12.5k)"),
    SATEL_16FSK_25(110, "Satel-16FSK(25k)"),
    SATEL_16FSK_12_5(111, "Satel-16FSK(12.5k)"),
    SATEL_16FSK(112, "Satel-16FSK"),
    HI_TARGET(113, "Hi-Target"),
    FARLINK(114, "FarLink"),
    KOLIDA(115, "KOLIDA");

    private final int intValue;
    /**
     * Display label, separate from Enum.name(): for TRANSPARENT, getName() returns "Transparent"
     * while name() returns "TRANSPARENT".
     */
    private final String name;

    ProtocolModeEnum(int intValue, String name) {
        this.intValue = intValue;
        this.name = name;
    }

    /**
     * Linear search by code. Codes are sparse (there is no 5, 8 or 12), and any code that matches
     * nothing, such as 5 or -1, falls back to SATEL, whose code is 0, so a SATEL result does not
     * prove the input was 0. The built-in valueOf(String) still exists beside this overload; it
     * looks up by identifier and throws on an unknown name.
     */
    public static ProtocolModeEnum valueOf(int intValue) {
        for (ProtocolModeEnum value : values()) {
            if (value.getIntValue() == intValue) {
                return value;
            }
        }
        return SATEL;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getName() {
        return name;
    }
}
