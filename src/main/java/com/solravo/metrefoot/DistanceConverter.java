/*
 * Converts lengths between metres and four other units, and maps units to and from integer storage
 * codes and short labels. Each factor is given per metre, so convertFromMetre multiplies by the
 * same constant that convertToMetre divides by. Metres pass through unchanged. NaN input returns
 * NaN before the unit is looked at. The no-argument distanceUnitString reads the unit from the
 * global AppConfig.
 */
package com.solravo.metrefoot;

import cn.fenralio.surveyor.AppConfig;

/**
 * 单位间的关系，转换工具集
 */
public class DistanceConverter {

    // 单位的整数编码，用于存储
    private final static int METRE = 0;
    /**
     * These codes are for storage, so their values must not change; 0 (metres) is also the
     * fallback in both mapping directions.
     */
    private final static int INTERNATIONAL_FEET = 1;
    private final static int US_FEET = 2;
    private final static int CENTIMETER = 3;
    private final static int MILLIMETER = 4;

    /**
     * Each factor is how many of the target unit make one metre, for example 1 m = 100 cm.
     */
    private final static double ONE_METRE_2_INTERNATIONAL_FEET = 3.28083989501;
    private final static double ONE_METRE_2_US_FEET = 3.28083333333021;
    private final static double ONE_METRE_2_CENTIMETER = 100;
    private final static double ONE_METRE_2_MILLIMETER = 1000;

    /**
     * 整数编码转换为单位
     */
    public static DistanceUnit int2DistanceUnit(int distanceUnit) {
        // A code outside 0 to 4 is read as metres instead of failing.
        DistanceUnit selectedDistanceUnit;
        switch (distanceUnit) {
            case METRE:
                selectedDistanceUnit = DistanceUnit.inMetres;
                break;
            case INTERNATIONAL_FEET:
                selectedDistanceUnit = DistanceUnit.inInternationalFeet;
                break;
            case US_FEET:
                selectedDistanceUnit = DistanceUnit.inUsFeet;
                break;
            case CENTIMETER:
                selectedDistanceUnit = DistanceUnit.inCentimeter;
                break;
            case MILLIMETER:
                selectedDistanceUnit = DistanceUnit.inMillimeter;
                break;
            default:
                selectedDistanceUnit = DistanceUnit.inMetres;
        }
        return selectedDistanceUnit;
    }

    /**
     * 单位转换为整数编码
     */
    public static int distanceUnit2Int(DistanceUnit value) {
        int selectedDistanceUnit;
        // A null unit throws NullPointerException at this switch; every current enum constant has
        // its own case.
        switch (value) {
            case inMetres:
                selectedDistanceUnit = METRE;
                break;
            case inInternationalFeet:
                selectedDistanceUnit = INTERNATIONAL_FEET;
                break;
            case inUsFeet:
                selectedDistanceUnit = US_FEET;
                break;
            case inCentimeter:
                selectedDistanceUnit = CENTIMETER;
                break;
            case inMillimeter:
                selectedDistanceUnit = MILLIMETER;
                break;
            default:
                selectedDistanceUnit = METRE;
        }
        return selectedDistanceUnit;
    }

    /**
     * Example: 2.5 m in inCentimeter gives 250, and in inInternationalFeet gives about 8.2021.
     */
    public static double convertFromMetre(DistanceUnit distanceUnit, double value) {
        // Returning here first means a NaN value never touches the unit argument.
        if (Double.isNaN(value)) {
            return Double.NaN;
        }

        double k;
        switch (distanceUnit) {
            case inInternationalFeet:
                k = ONE_METRE_2_INTERNATIONAL_FEET;
                break;
            case inUsFeet:
                k = ONE_METRE_2_US_FEET;
                break;
            case inCentimeter:
                k = ONE_METRE_2_CENTIMETER;
                break;
            case inMillimeter:
                k = ONE_METRE_2_MILLIMETER;
                break;
            // Metres need no factor, so the input is returned as it is.
            case inMetres:
            default:
                return value;
        }
        return value * k;
    }

    /**
     * Inverse of convertFromMetre: 250 in inCentimeter gives 2.5.
     */
    public static double convertToMetre(DistanceUnit distanceUnit, double value) {
        if (Double.isNaN(value)) {
            return Double.NaN;
        }

        double k;
        switch (distanceUnit) {
            case inInternationalFeet:
                k = ONE_METRE_2_INTERNATIONAL_FEET;
                break;
            case inUsFeet:
                k = ONE_METRE_2_US_FEET;
                break;
            case inCentimeter:
                k = ONE_METRE_2_CENTIMETER;
                break;
            case inMillimeter:
                k = ONE_METRE_2_MILLIMETER;
                break;
            case inMetres:
            default:
                return value;
        }
        // Dividing by the per-metre factor undoes the multiplication in convertFromMetre.
        return value / k;
    }


    /**
     * 当前设置的距离单位缩写
     */
    public static String distanceUnitString() {
        // The label follows whatever unit AppConfig.instance holds at the time of the call.
        return distanceUnitString(AppConfig.instance.distanceUnit);
    }
    /**
     * Labels are ift for international feet, uft for US feet, cm, mm, and m for metres.
     */
    public static String distanceUnitString(DistanceUnit distanceUnit) {
        String value;
        switch (distanceUnit) {
            case inInternationalFeet:
                value = "ift";
                break;
            case inUsFeet:
                value = "uft";
                break;
            case inCentimeter:
                value = "cm";
                break;
            case inMillimeter:
                value = "mm";
                break;
            case inMetres:
            default:
                value = "m";
        }
        return value;
    }
}
