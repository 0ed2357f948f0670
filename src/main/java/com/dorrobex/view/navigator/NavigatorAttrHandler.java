/*
 * Copies a navigator element's attributes onto a Navigator by dispatching each key of the
 * AttributeMap to one setter. Keys not listed in the switch are ignored. Each handled key writes a
 * separate Navigator field, so the map's iteration order does not change the outcome. Values are
 * read with the typed getters of AttributeMap; the Navigator uses them only later, when tapped.
 */
package com.dorrobex.view.navigator;

import com.dorrobex.core.AttributeMap;
import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.core.ui.BaseAttrHandler;
import com.evdavex.common.lang.BooleanUtil;

public class NavigatorAttrHandler extends BaseAttrHandler<Navigator> {
    public NavigatorAttrHandler(ModuleRuntime context) {
        super(context);
    }
    private void applyTarget(Navigator v, AttributeMap attrs) {
        // The "target" attribute fills the field that dispatchOpen compares with "self".
        v.setTarget(attrs.getString("target"));
    }
    private void applyUrl(Navigator v, AttributeMap attrs) {
        v.setUrl(attrs.getString("url"));
    }
    private void applyOpenType(Navigator v, AttributeMap attrs) {
        // The attribute name is hyphenated "open-type"; its value is matched by the cases in
        // dispatchOpen.
        v.setOpenType(attrs.getString("open-type"));
    }

    private void applyDelta(Navigator v, AttributeMap attrs) {
        // getInteger's Integer result is unboxed into setDelta's int parameter, so a null result
        // would throw here.
        v.setDelta(attrs.getInteger("delta"));
    }
    private void applyAppId(Navigator v, AttributeMap attrs) {
        v.setAppId(attrs.getString("app-id"));
    }

    private void applyPath(Navigator v, AttributeMap attrs) {
        v.setPath(attrs.getString("path"));
    }

    private void applyExtraData(Navigator v, AttributeMap attrs) {
        // Stored as a String even though the setter takes Object; openExternal later passes it on
        // as appParam.
        v.setExtraData(attrs.getString("extra-data"));
    }
    private void applyVersion(Navigator v, AttributeMap attrs) {
        v.setVersion(attrs.getString("version"));
    }
    private void applyShortLink(Navigator v, AttributeMap attrs) {
        v.setShortLink(attrs.getString("short-link"));
    }
    private void applyHoverClass(Navigator v, AttributeMap attrs) {
        v.setHoverClass(attrs.getString("hover-class"));
    }
    private void applyHoverStopPropagation(Navigator v, AttributeMap attrs) {
        // Boolean attributes go through BooleanUtil.parse on the raw value from opt rather than
        // through a typed getter.
        v.setHoverStopPropagation(BooleanUtil.parse(attrs.opt("hover-stop-propagation")));
    }
    private void applyHoverStartTime(Navigator v, AttributeMap attrs) {
        // Like delta, the Long from getLong is unboxed into a primitive long setter.
        v.setHoverStartTime(attrs.getLong("hover-start-time"));
    }
    private void applyHoverStayTime(Navigator v, AttributeMap attrs) {
        v.setHoverStayTime(attrs.getLong("hover-stay-time"));
    }
    @Override
    public Object resolveValue(Navigator v, String objectValue) {
        // Delegates unchanged to the base handler.
        return super.resolveValue(v, objectValue);
    }

    @Override
    public void applyAttributes(Navigator v, AttributeMap attrs) {
        // Only keys present in the map are applied, so fields whose attribute is absent keep their
        // defaults or earlier values; for example, open-type stays "navigate".
        for(String key:attrs.keySet())
            switch (key) {
                case "target":
                    applyTarget(v, attrs);
                    break;
                case "url":
                    applyUrl(v, attrs);
                    break;
                case "open-type":
                    applyOpenType(v, attrs);
                    break;
                case "delta":
                    applyDelta(v, attrs);
                    break;
                case "app-id":
                    applyAppId(v, attrs);
                    break;
                case "path":
                    applyPath(v, attrs);
                    break;
                case "extra-data":
                    applyExtraData(v, attrs);
                    break;
                case "version":
                    applyVersion(v, attrs);
                    break;
                case "short-link":
                    applyShortLink(v, attrs);
                    break;
                case "hover-class":
                    applyHoverClass(v, attrs);
                    break;
                case "hover-stop-propagation":
                    applyHoverStopPropagation(v, attrs);
                    break;
                case "hover-start-time":
                    applyHoverStartTime(v, attrs);
                    break;
                case "hover-stay-time":
                    applyHoverStayTime(v, attrs);
                    break;
            }
    }


}
