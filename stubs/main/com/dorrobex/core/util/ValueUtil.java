/*
 * Stand-in for the script engine's value helper (com.dorrobex.core, not served by any registry).
 */
package com.dorrobex.core.util;

public final class ValueUtil {
    /**
     * A number from page text, a trailing "px" allowed; 0 when the text is not a number.
     */
    public static Number parseNumber(String value) {
        if (value == null) {
            return 0;
        }
        String s = value.trim();
        if (s.endsWith("px")) {
            s = s.substring(0, s.length() - 2).trim();
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
