/*
 * Stand-in for the script engine's common library (com.evdavex.common, not served by any registry).
 */
package com.evdavex.common.device;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyUtil {
    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
