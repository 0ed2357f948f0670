/*
 * Fixed set of mask angle choices, each keeping its number as text for display, so getName on
 * ELE_MASK_10 gives "10".
 */
package com.solravo.rtk.enums;

public enum EleMaskEnum {
    ELE_MASK_1("1"),
    ELE_MASK_2("2"),
    ELE_MASK_3("3"),
    ELE_MASK_5("5"),
    ELE_MASK_10("10"),
    ELE_MASK_15("15"),
    ELE_MASK_20("20"),
    ELE_MASK_25("25"),
    ELE_MASK_30("30"),
    ELE_MASK_35("35"),
    ELE_MASK_40("40"),
    ;
    private final String name;

    private EleMaskEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Maps only the listed numbers to their constants; any other value, e.g. 0, 4 or 45, falls
     * back to ELE_MASK_10. It overloads the built-in valueOf(String) and does not replace it.
     */
    public static EleMaskEnum valueOf(int value) {
        switch (value) {
            case 1:
                return ELE_MASK_1;
            case 2:
                return ELE_MASK_2;
            case 3:
                return ELE_MASK_3;
            case 5:
                return ELE_MASK_5;
            case 10:
                return ELE_MASK_10;
            case 15:
                return ELE_MASK_15;
            case 20:
                return ELE_MASK_20;
            case 25:
                return ELE_MASK_25;
            case 30:
                return ELE_MASK_30;
            case 35:
                return ELE_MASK_35;
            case 40:
                return ELE_MASK_40;
            default:
                return ELE_MASK_10;
        }
    }
}
