/*
 * Stand-in for the script engine's event helper (com.dorrobex.core, not served by any registry).
 */
package com.dorrobex.core.ui;

import android.view.View;

import com.dorrobex.core.source.EventSource;

public final class EventUtil {
    /**
     * The view's id (its resource id, or none) and its tag name (the view's toString()).
     */
    public static EventSource getEventSource(Object view) {
        String id = view instanceof View && ((View) view).getId() != View.NO_ID
                ? String.valueOf(((View) view).getId()) : "";
        return new EventSource(id, String.valueOf(view));
    }
}
