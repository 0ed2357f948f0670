/*
 * Stand-in for the script engine's common library (com.evdavex.common, not served by any
 * registry): reads a page attribute as a boolean.
 */
package com.evdavex.common.lang;

public final class BooleanUtil {
    /**
     * Boolean as is; a string is true unless empty, "false" or "0" (as attribute values arrive
     * from a page); a number is true unless zero; null is false.
     */
    public static boolean parse(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        String s = value.toString().trim();
        return !(s.isEmpty() || "false".equalsIgnoreCase(s) || "0".equals(s));
    }
}
