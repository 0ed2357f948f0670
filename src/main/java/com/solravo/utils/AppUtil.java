/*
 * Tells whether a named activity is on top of the current task, by comparing it with the top
 * activity of the single running task ActivityManager reports.
 */
package com.solravo.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 应用状态
 */
public class AppUtil {

    /**
     * 判断某个界面是否在前台
     *
     * @param className 界面的类名, 与 Activity.getLocalClassName() 比较
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the front one; an empty or null list gives false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            // Accepts the full class name or a name relative to the app package, so
            // "ui.MainActivity" in package pkg matches pkg.ui.MainActivity.
            return cpn != null && (className.equals(cpn.getClassName())
                    || cpn.getClassName().equals(context.getPackageName() + "." + className));
        }
        return false;
    }
}
