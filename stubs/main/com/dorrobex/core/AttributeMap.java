/*
 * Stand-in for the script engine's attribute map (com.dorrobex.core, the engine is not served by
 * any registry): the page's attributes or call arguments, by name, in insertion order. Maps that
 * the page refers to by handle are found with lookup(handle).
 */
package com.dorrobex.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class AttributeMap {
    private static final Map<String, AttributeMap> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong();

    private final Map<String, Object> values = new LinkedHashMap<>();
    private final String handle = "@map" + NEXT_HANDLE.incrementAndGet();

    public AttributeMap() {
        HANDLES.put(handle, this);
    }

    public static AttributeMap lookup(String handle) {
        return handle == null ? null : HANDLES.get(handle);
    }

    public String getHandle() {
        return handle;
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public Set<String> keySet() {
        return values.keySet();
    }

    public Object opt(String key) {
        return values.get(key);
    }

    public String optString(String key) {
        return optString(key, "");
    }

    public String optString(String key, String defaultValue) {
        Object v = values.get(key);
        return v == null ? defaultValue : v.toString();
    }

    public int optInt(String key) {
        Integer v = getInteger(key);
        return v == null ? 0 : v;
    }

    public AttributeMap optMap(String key) {
        Object v = values.get(key);
        if (v instanceof AttributeMap) {
            return (AttributeMap) v;
        }
        return v instanceof String ? lookup((String) v) : null;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v == null ? null : v.toString();
    }

    public Integer getInteger(String key) {
        Number n = number(key);
        return n == null ? null : n.intValue();
    }

    public Long getLong(String key) {
        Number n = number(key);
        return n == null ? null : n.longValue();
    }

    public Float getFloat(String key) {
        Number n = number(key);
        return n == null ? null : n.floatValue();
    }

    private Number number(String key) {
        Object v = values.get(key);
        if (v instanceof Number) {
            return (Number) v;
        }
        if (v instanceof String) {
            try {
                return Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
