/*
 * Gives logic classes a context provider and a busy flag. enterLogic atomically claims the flag,
 * so only one caller at a time gets true until quitLogic clears it. getResources and getString
 * fall back to the application context from Utils.getApp() when the provider yields null.
 */
package com.solravo.logic;

import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

import com.solravo.utils.IProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaseLogic {
    private final IProvider<Context> context;
    private final AtomicBoolean isCalculating = new AtomicBoolean(false);

    public BaseLogic(IProvider<Context> context) {
        this.context = context;
    }

    public boolean enterLogic() {
        return isCalculating.compareAndSet(false, true);
    }

    public final Resources getResources() {
        Context c = context.value();
        if (c == null) {
            c =  Utils.getApp().getApplicationContext();
        }

        return c.getResources();
    }

    public final String getString(int id) {
        Context c = context.value();
        if (c == null) {
            c = Utils.getApp().getApplicationContext();
        }
        return c.getString(id);
    }

    public boolean isCalculating() {
        return isCalculating.get();
    }

    public void quitLogic() {
        isCalculating.set(false);
    }

}
