/*
 * Stand-in for the script engine's event payload (com.dorrobex.core, not served by any
 * registry): named values sent to the page, with the view they came from.
 */
package com.dorrobex.core.ui.data;

import com.dorrobex.core.source.EventSource;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyMap {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private EventSource source;

    public void setSource(EventSource source) {
        this.source = source;
    }

    public EventSource getSource() {
        return source;
    }

    public void putValue(String key, Object value) {
        values.put(key, value);
    }

    public Object getValue(String key) {
        return values.get(key);
    }
}
