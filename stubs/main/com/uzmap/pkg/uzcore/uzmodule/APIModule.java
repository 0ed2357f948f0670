/*
 * Stand-in for the host app engine's module base class (com.uzmap.pkg.uzcore, no registry serves
 * it). The page calls the jsmethod_* methods of a subclass; activities it starts run on Android,
 * and their results come back through onActivityResult.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

public class APIModule {
    private final UZWebView webView;

    public APIModule(UZWebView webView) {
        this.webView = webView;
    }

    public Activity activity() {
        return webView.getActivity();
    }

    public Context context() {
        return webView.getActivity();
    }

    public Context getContext() {
        return context();
    }

    public void startActivity(Intent intent) {
        activity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        webView.startedForResult(this);
        activity().startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
