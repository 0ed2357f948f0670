/*
 * Applies the base attributes to a FjdPacket and then the one extra key, "scale-area", parsed as a
 * boolean with BooleanUtil.parse; all other keys are left to the base pass.
 */
package com.dorrobex.view.scroll;

import com.dorrobex.core.AttributeMap;
import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.core.ui.BaseAttrHandler;
import com.evdavex.common.lang.BooleanUtil;

public class ScrollScaleAreaHandler extends BaseAttrHandler<FjdPacket> {
    public ScrollScaleAreaHandler(ModuleRuntime v8Module) {
        super(v8Module);
    }

    private void applyScaleArea(FjdPacket attrView, AttributeMap attrs) {
        attrView.setScaleArea(BooleanUtil.parse(attrs.opt("scale-area")));
    }

    @Override
    public void applyAttributes(FjdPacket attrView, AttributeMap attrs) {
        // Runs the base handler first, so scale-area is set after it.
        super.applyAttributes(attrView, attrs);
        for(String key:attrs.keySet())
            switch (key) {
                case "scale-area":
                    applyScaleArea(attrView, attrs);
                    break;
            }
    }
}
