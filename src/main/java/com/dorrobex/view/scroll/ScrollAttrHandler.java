/*
 * Maps scroll-area attributes onto a ScrollListener after the base handler's own pass. Each known
 * key is parsed into the type its setter needs. Direction strings become codes and booleans go
 * through BooleanUtil.parse. x and y are parsed numbers converted to device units, and numeric
 * tuning values are applied only when the typed getter returns non-null. Unknown keys fall through
 * the switch untouched.
 */
package com.dorrobex.view.scroll;

import com.dorrobex.core.AttributeMap;
import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.core.ui.BaseAttrHandler;
import com.dorrobex.core.util.NumberUtil;
import com.dorrobex.core.util.ValueUtil;
import com.evdavex.common.lang.BooleanUtil;

public class ScrollAttrHandler extends BaseAttrHandler<ScrollListener> {
    public ScrollAttrHandler(ModuleRuntime v8Module) {
        super(v8Module);
    }
    // 0 = all, 1 = vertical, 2 = horizontal, 3 = none
    private static int parseDirection(String d){
        switch (d){
            case "vertical":return 1;
            case "horizontal":return 2;
            case "all": return 0;
            case "none":
            default:
                return 3;
        }
    }
    private void applyDirection(ScrollListener attrView, AttributeMap attrs)
    {
        // A missing direction defaults to "none", giving code 3.
        attrView.setDirection(parseDirection( attrs.optString("direction", "none") ));
    }

    private void applyInertia(ScrollListener attrView, AttributeMap attrs) {
        // inertia and out-of-bounds pass the raw attribute object through BooleanUtil.parse.
        attrView.setInertia(BooleanUtil.parse( attrs.opt("inertia")));
    }

    private void applyOutOfBounds(ScrollListener attrView, AttributeMap attrs) {
        attrView.setOutOfBounds(BooleanUtil.parse(attrs.opt("out-of-bounds")));
    }

    private void applyX(ScrollListener attrView, AttributeMap attrs) {
        // The number is truncated by intValue before device conversion; for example, "10.7"
        // becomes 10, then NumberUtil.toDevice(10).
        attrView.setOffsetX(NumberUtil.toDevice(ValueUtil.parseNumber(attrs.getString("x")).intValue()));
    }

    private void applyY(ScrollListener attrView, AttributeMap attrs) {
        attrView.setOffsetY(NumberUtil.toDevice(ValueUtil.parseNumber(attrs.getString("y")).intValue()));
    }

    private void applyDamping(ScrollListener attrView, AttributeMap attrs) {
        // The null check keeps the previous damping when the value does not read as an Integer;
        // friction and the three scale values follow the same rule.
        Integer damping = attrs.getInteger("damping");
        if (damping != null) {
            attrView.setDamping(damping);
        }
    }

    private void applyFriction(ScrollListener attrView, AttributeMap attrs) {
        Integer friction = attrs.getInteger("friction");
        if (friction != null) {
            attrView.setFriction(friction);
        }

    }
    private void applyDisabled(ScrollListener attrView, AttributeMap attrs) {
        // Inverted: disabled true turns the listener off via setEnabled(false), and disabled false
        // enables it.
        attrView.setEnabled(!BooleanUtil.parse( attrs.opt("disabled")));
    }

    private void applyScale(ScrollListener attrView, AttributeMap attrs) {
        // scale only toggles scaling; scale-min, scale-max and scale-value are separate keys, each
        // applied independently.
        attrView.setScaleEnabled(BooleanUtil.parse(attrs.opt("scale")));
    }
    private void applyScaleMin(ScrollListener attrView, AttributeMap attrs) {
        Float v = attrs.getFloat("scale-min");
        if (v != null) {
            attrView.setScaleMin(v);
        }
    }
    private void applyScaleMax(ScrollListener attrView, AttributeMap attrs) {
        Float v = attrs.getFloat("scale-max");
        if (v != null) {
            attrView.setScaleMax(v);
        }
    }
    private void applyScaleValue(ScrollListener attrView, AttributeMap attrs) {
        Float v = attrs.getFloat("scale-value");
        if (v != null) {
            attrView.setScaleValue(v);
        }
    }
    private void applyAnimation(ScrollListener attrView, AttributeMap attrs) {
        attrView.setAnimationEnabled(BooleanUtil.parse(attrs.opt("animation")));
    }
    @Override
    public void applyAttributes(ScrollListener attrView, AttributeMap attrs) {
        // Base attributes are applied first, then the scroll-specific keys below.
        super.applyAttributes(attrView, attrs);
        // Each key present calls its own helper; keys absent from the map leave the listener's
        // current settings alone.
        for(String key:attrs.keySet())
            switch (key) {
                case "direction":
                    applyDirection(attrView, attrs);
                    break;
                case "inertia":
                    applyInertia(attrView, attrs);
                    break;
                case "damping":
                    applyDamping(attrView, attrs);
                    break;
                case "friction":
                    applyFriction(attrView, attrs);
                    break;
                case "x":
                    applyX(attrView, attrs);
                    break;
                case "y":
                    applyY(attrView, attrs);
                    break;
                case "scale-min":
                    applyScaleMin(attrView, attrs);
                    break;
                case "scale-max":
                    applyScaleMax(attrView, attrs);
                    break;
                case "scale-value":
                    applyScaleValue(attrView, attrs);
                    break;
                case "scale":
                    applyScale(attrView, attrs);
                    break;
                case "out-of-bounds":
                    applyOutOfBounds(attrView, attrs);
                    break;
                case "disabled":
                    applyDisabled(attrView, attrs);
                    break;
                case "animation":
                    applyAnimation(attrView, attrs);
                    break;
            }
    }
}
