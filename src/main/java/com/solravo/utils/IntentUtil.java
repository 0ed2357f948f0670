/*
 * Guards activity launches and reads Intent extras with fixed fallbacks. A launcher builds its
 * Intent with forceStaticMethodIntent, which sets a boolean flag, and the started Activity calls
 * checkStaticMethodStartActivity to require that flag, so the two must be used as a pair. The
 * extra readers accept a null Intent or Activity and then return the same fallback they use for a
 * missing key.
 */
package com.solravo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


public class IntentUtil {

    /**
     * Both the launcher and the check look up the extra by this string value, so they must share
     * this constant.
     */
    public static final String KEY_FORCE_STATIC_METHOD = "KEY_FORCE_USER_STATIC_METHOD";

    /**
     * 检测是否用静态方法来请求
     *
     * @param intent
     */
    public static void checkStaticMethodStartActivity(Intent intent) {
        // An absent flag reads as false, so an Activity started with a plain Intent fails here
        // with a RuntimeException carrying code 2211. The Intent itself must not be null.
        if (!intent.getBooleanExtra(KEY_FORCE_STATIC_METHOD, false)) {
            throw new RuntimeException("ErrorCode:" + 2211);
        }
    }
    public static void checkStaticMethodStartActivity(Activity activity) {
        checkStaticMethodStartActivity(activity.getIntent());
    }

    /**
     * 拼接静态方法启动的Intent
     *
     * @param context
     * @param clazz
     * @return
     */
    public static Intent forceStaticMethodIntent(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(KEY_FORCE_STATIC_METHOD, true);
        return intent;
    }

    public static int intExtra(Activity intent, String key) {
        if (intent == null) {
            return -1;
        }
        return IntentUtil.intExtra(intent.getIntent(), key);
    }

    public static int intExtra(Intent intent, String key) {
        // -1 is the fallback both for a null Intent and for a missing key, so a stored -1 cannot
        // be told apart from absence.
        if (intent == null) {
            return -1;
        }
        return intent.getIntExtra(key, -1);
    }

    public static int intExtra(Intent intent, String key, int defVal) {
        if (intent == null) {
            return defVal;
        }
        return intent.getIntExtra(key, defVal);
    }

    public static double doubleExtra(Intent intent, String key) {
        if (intent == null) {
            return 0;
        }
        return intent.getDoubleExtra(key, 0);
    }

    public static String stringExtra(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        // An empty string is folded into null, so callers only need to check for null.
        String k = intent.getStringExtra(key);
        if (k == null || k.isEmpty()) {
            return null;
        }
        return k;
    }

    public static long longExtra(Activity intent, String key) {
        if (intent == null) {
            return -1;
        }
        return IntentUtil.longExtra(intent.getIntent(), key);
    }
    public static long longExtra(Intent intent, String key) {
        if (intent == null) {
            return -1;
        }
        // As with intExtra, a stored -1 is indistinguishable from a missing key or a null Intent.
        return intent.getLongExtra(key, -1);
    }

    public static String stringExtra(Activity activity, String key) {
        if (activity == null) {
            return null;
        }
        return IntentUtil.stringExtra(activity.getIntent(), key);
    }
    public static boolean boolExtra(Intent intent, String key) {
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra(key, false);
    }
    public static boolean boolExtra(Activity activity, String key) {
        if (activity == null) {
            return false;
        }
        return IntentUtil.boolExtra(activity.getIntent(), key);
    }

    /**
     * Builds a plain Intent without the flag, so a target that runs the static-method check
     * rejects launches made this way.
     */
    public static void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }
}
