/*
 * Stand-in for the script engine's common library (com.evdavex.common, not served by any registry).
 * decode() reveals the library's hidden strings; it is not rebuilt: it answers a placeholder that
 * carries its input, so a caller sees that the text is missing.
 */
package com.evdavex.common.util;

public final class StringUtil2 {
    public static String decode(String encoded) {
        return "<hidden:" + encoded + ">";
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
