/*
 * Stand-in for the host app engine's application hook (com.uzmap.pkg.uzcore, no registry serves
 * it). The host creates the delegate when the app starts and calls it on the app's events.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;

public class ApplicationDelegate {
    public void onApplicationCreate(Context context, AppInfo appInfo) {
    }

    public void onActivityResume(Activity activity, AppInfo appInfo) {
    }
}
