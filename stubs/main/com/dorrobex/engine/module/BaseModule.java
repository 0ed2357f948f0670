/*
 * Stand-in for the script engine's module base (com.dorrobex.engine, not served by any registry):
 * a module has a name, creates and releases its objects and runs their methods for the page.
 */
package com.dorrobex.engine.module;

import com.dorrobex.core.AttributeMap;
import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.v8util.ExecutionContext;

public abstract class BaseModule {
    private final ModuleRuntime runtime;

    public BaseModule(ModuleRuntime runtime) {
        this.runtime = runtime;
    }

    public abstract String getName();

    public abstract Object dispatch(Object target, String method, AttributeMap args, ExecutionContext context);

    public abstract Object createImageBitmap(String name, AttributeMap args);

    public abstract void release(Object target);

    public ModuleRuntime runtime() {
        return runtime;
    }

    public <T> T findObject(String id, Class<T> type) {
        return runtime.findObject(id, type);
    }
}
