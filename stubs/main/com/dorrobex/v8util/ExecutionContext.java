/*
 * Stand-in for the script engine's call context (not served by any registry): the page and frame
 * a module call came from.
 */
package com.dorrobex.v8util;

public class ExecutionContext {
    public final String pageId;

    public ExecutionContext(String pageId) {
        this.pageId = pageId;
    }
}
