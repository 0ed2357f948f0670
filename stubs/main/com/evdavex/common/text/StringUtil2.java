/*
 * Stand-in for the script engine's common library (com.evdavex.common, not served by any registry).
 */
package com.evdavex.common.text;

public final class StringUtil2 {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
