/*
 * Thin wrappers passing tag and message to Android's Log at error and info level.
 */
package com.fenvotia.protocol.util;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
