/*
 * Stand-in for the script engine's page callback (not served by any registry): a function the
 * page passed, called with one text argument.
 */
package com.dorrobex.v8util;

public interface JsCallback {
    void call(String argument);
}
