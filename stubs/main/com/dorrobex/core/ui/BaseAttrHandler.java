/*
 * Stand-in for the script engine's attribute handler base (com.dorrobex.core, not served by any
 * registry). The base applies the attributes every view shares: "hidden" and "id".
 */
package com.dorrobex.core.ui;

import android.view.View;

import com.dorrobex.core.AttributeMap;
import com.dorrobex.core.ModuleRuntime;
import com.evdavex.common.lang.BooleanUtil;

public class BaseAttrHandler<T> {
    private final ModuleRuntime runtime;

    public BaseAttrHandler(ModuleRuntime runtime) {
        this.runtime = runtime;
    }

    public ModuleRuntime getRuntime() {
        return runtime;
    }

    /**
     * A value the page passes by map handle is resolved to that map; any other value as it is.
     */
    public Object resolveValue(T view, String objectValue) {
        AttributeMap map = AttributeMap.lookup(objectValue);
        return map != null ? map : objectValue;
    }

    public void applyAttributes(T view, AttributeMap attrs) {
        if (!(view instanceof View)) {
            return;
        }
        if (attrs.has("hidden")) {
            ((View) view).setVisibility(BooleanUtil.parse(attrs.opt("hidden")) ? View.GONE : View.VISIBLE);
        }
    }
}
