/*
 * Stand-in for the host app engine's web view (com.uzmap.pkg.uzcore, no registry serves it). It is
 * the page that owns the modules: it holds the Activity the page runs in and hands an activity's
 * result back to the module that started it.
 */
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.uzmodule.APIModule;

public class UZWebView {
    private final Activity activity;
    private APIModule starter;

    public UZWebView(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Called by a module when it starts an activity for a result. */
    public void startedForResult(APIModule module) {
        starter = module;
    }

    /** The host calls this when an activity started by a module of this page returns. */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (starter != null) {
            starter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
