/*
 * Stand-in for the script engine's event callback (not served by any registry): sends a named
 * event with its data to the listeners the page registered on one view.
 */
package com.dorrobex.v8util;

public interface EventCallback {

    interface Listener {
        void onEvent(String name, Object data);
    }

    void dispatch(String name, Object data);

    boolean hasListener(String name);
}
