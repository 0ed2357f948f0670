/*
 * Text version of CoordinateDoubleValue: each axis accessor formats that coordinate's component
 * with trimmed decimals, or returns the fixed string for every axis when no coordinate was given.
 */
package com.solravo.coordlib.model;

import java.util.Locale;

public class CoordinateStringValue {
    private final Coordinate coordinate;
    private final String string;

    public CoordinateStringValue(Coordinate coordinate, String string) {
        this.coordinate = coordinate;
        this.string = string;
    }

    /**
     * Rounds to 4 decimals first, then picks the fewest decimals from 0 to 4 that reproduce the
     * rounded value. Example: 12.3400001 becomes "12.3400", parsed to 12.34; it is not whole, 1
     * decimal gives 12.3 which differs, 2 decimals gives 12.34 which matches, so the result is
     * "12.34".
     */
    public static String formatDouble2String(double value){
        value = Double.parseDouble(formatDouble2String(value, 4));
        int decimal = 4;

        // A whole value gives no decimals; for instance 5.00004 rounds to 5.0 and is returned as
        // "5".
        if (value % 1 == 0) {
            decimal = 0;
        } else if (Double.parseDouble(formatDouble2String(value, 1)) == value) {
            decimal = 1;
        } else if (Double.parseDouble(formatDouble2String(value, 2)) == value) {
            decimal = 2;
        } else if (Double.parseDouble(formatDouble2String(value, 3)) == value) {
            decimal = 3;
        } else {
            decimal = 4;
        }

        return formatDouble2String(value, decimal);
    }

    public static String formatDouble2String(double value, int decimalPlace) {
        // Locale.US fixes the dot as decimal separator; the replaceAll turns any comma into a dot.
        String string =
                String.format(Locale.US, "%." + decimalPlace + "f", value).replaceAll(",", ".");
        // A small negative such as -0.00001 formats as "-0.0000"; the leading minus is dropped so
        // a zero never prints with a sign.
        if(string.startsWith("-") && Double.parseDouble(string) == 0) {
            string = string.substring(1);
        }
        return string;
    }

    public String xString(){
        return coordinate == null ? string : formatDouble2String(coordinate.getX());
    }

    public String yString(){
        return coordinate == null ? string : formatDouble2String(coordinate.getY());
    }

    public String zString(){
        return coordinate == null ? string : formatDouble2String(coordinate.getZ());
    }
}
