/*
 * Stand-in for the script engine's event source (com.dorrobex.core, not served by any registry):
 * which view an event came from, as the page sees it (id and tag name).
 */
package com.dorrobex.core.source;

public class EventSource {
    public final String id;
    public final String tagName;

    public EventSource(String id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }
}
