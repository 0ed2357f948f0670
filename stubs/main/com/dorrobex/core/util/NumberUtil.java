/*
 * Stand-in for the script engine's unit helper (com.dorrobex.core, not served by any registry):
 * page units are density-independent pixels, device units are pixels.
 */
package com.dorrobex.core.util;

import android.content.res.Resources;

public final class NumberUtil {
    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int toDevice(int value) {
        return Math.round(value * density());
    }

    public static int fromDevice(int value) {
        return Math.round(value / density());
    }

    public static float fromDevice(float value) {
        return value / density();
    }
}
