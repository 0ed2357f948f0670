package app.util;

import android.util.Log;

public final class BleLogger {
    public static boolean loggable = true;

    public static void log(String message) {
        // Null messages are dropped, and nothing is logged while loggable is false.
        if (BleLogger.loggable && message != null) {
            Log.i("FastBle", message);
        }
    }
}
