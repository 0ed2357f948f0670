/*
 * Applies attributes to a ScrollListener through ScrollAttrHandler and checks its translation,
 * scale, enabled state and change events, then drags it by touch. The view is 100 × 100 inside a
 * 1000 × 1000 FrameLayout that is measured and laid out first, because the drag is limited by the
 * area's size.
 */
package com.dorrobex.view.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrobex.core.AttributeMap;
import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.core.ui.data.PropertyMap;
import com.dorrobex.core.util.NumberUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScrollAttrHandlerTest {

    @Test
    public void attributesMoveAndLimitTheView() {
        ModuleRuntime runtime = new ModuleRuntime(RuntimeEnvironment.getApplication());
        ScrollListener view = new ScrollListener(runtime);
        FrameLayout area = new FrameLayout(RuntimeEnvironment.getApplication());
        area.addView(view, 100, 100);
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        area.measure(exactly, exactly);
        area.layout(0, 0, 1000, 1000);
        List<PropertyMap> changes = new ArrayList<>();
        // Each change event carries a PropertyMap with the values and their source.
        runtime.getEventHub().addListener(view, "change", (n, data) -> changes.add((PropertyMap) data));

        AttributeMap attrs = new AttributeMap();
        attrs.set("direction", "horizontal");
        attrs.set("animation", "false");
        // "12.7" becomes 12: the change event reports 12, and the translation is 12 converted to
        // device pixels. With animation off, the translation is read right after applying.
        attrs.set("x", "12.7");
        attrs.set("scale", true);
        attrs.set("scale-max", "2");
        // scale-value 3 is above scale-max 2, so the scale ends at 2.
        attrs.set("scale-value", "3");
        attrs.set("disabled", "false");
        new ScrollAttrHandler(runtime).applyAttributes(view, attrs);

        assertEquals(NumberUtil.toDevice(12), (int) view.getTranslationX());
        assertEquals(2f, view.getScaleX(), 0f);
        assertTrue(view.isEnabled());
        assertEquals(12, changes.get(0).getValue("x"));

        // a horizontal drag moves x only, and stays inside the area
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5000, 80, 0));
        // The drag toward x 5000 stops at 1000 - 100 = 900, and the 30 px of vertical movement is
        // ignored in horizontal mode.
        assertEquals(900f, view.getTranslationX(), 0f);
        assertEquals(0f, view.getTranslationY(), 0f);
        assertEquals("touch", changes.get(changes.size() - 1).getValue("source"));

        attrs = new AttributeMap();
        attrs.set("disabled", "true");
        // Applying disabled "true" turns the view off.
        new ScrollAttrHandler(runtime).applyAttributes(view, attrs);
        assertFalse(view.isEnabled());
    }
}
