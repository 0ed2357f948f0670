/*
 * Provides a null-safe emptiness test and number parsing that trims input and returns a fallback
 * for null or malformed text instead of throwing.
 */
package com.solravo.utils;

/**
 * 字符串判空与数字解析, 解析失败时返回默认值
 */
public class StringUtil {

    /**
     * Whitespace is not treated as empty: " " returns false.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static double parse2Double(String str) {
        try {
            // Catching Exception covers both the NullPointerException from trim() on null and
            // NumberFormatException. " 3.5 " gives 3.5, "abc" gives 0, and "NaN" parses to NaN
            // rather than 0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parse2Long(String str) {
        try {
            // Decimal text fails here: "12.0" returns 0.
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parse2Int(String str, int defaultValue) {
        try {
            // Values outside int range also fall back: "3000000000" returns defaultValue.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
