/*
 * Wraps android.util.Base64: encode gives a single line without breaks, and decode uses the
 * DEFAULT flag.
 */
package com.solravo.utils;

import android.util.Base64;

/**
 * Base64 编解码; decode 忽略换行等空白
 */
public class Base64Utils {

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
