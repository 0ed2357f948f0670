/*
 * Reads the colorPrimary attribute from the given context's current theme and returns it as a
 * packed color int.
 */
package com.solravo.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 主题颜色
 */
public class ColorUtil {

    /**
     * 当前主题的 colorPrimary
     */
    public static int getColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so data holds the final color value rather than a
        // resource reference.
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }
}
