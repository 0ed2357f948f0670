package app.util;

import android.util.Log;

public final class BleLogger {
    public static boolean sEnabled = true;

    public static void log(String message) {
        // Null messages are dropped, and nothing is logged while sEnabled is false.
        if (BleLogger.sEnabled && message != null) {
            Log.i("FastBle", message);
        }
    }
}
