/*
 * Stand-in for the host app engine's web view (com.uzmap.pkg.uzcore, no registry serves it). It is
 * the page that owns the modules: it holds the Activity the page runs in and hands activity results
 * back to the modules that started an activity from it.
 */
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.uzmodule.APIModule;

import java.util.ArrayList;
import java.util.List;

public class UZWebView {
    private final Activity activity;
    private final List<APIModule> modules = new ArrayList<>();

    public UZWebView(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Called by a module when it is created on this page. */
    public void attach(APIModule module) {
        modules.add(module);
    }

    /** The host calls this when an activity started by a module of this page returns. */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (APIModule module : modules) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }
}
