/*
 * Stand-in for the script engine's view base (com.dorrobex.core, not served by any registry): an
 * Android layout in the runtime's context that keeps its runtime.
 */
package com.dorrobex.core.ui.view.base;

import android.widget.FrameLayout;

import com.dorrobex.core.ModuleRuntime;

public class BaseView extends FrameLayout {
    private final ModuleRuntime runtime;

    public BaseView(ModuleRuntime runtime) {
        super(runtime.getContext());
        this.runtime = runtime;
    }

    public ModuleRuntime getRuntime() {
        return runtime;
    }
}
