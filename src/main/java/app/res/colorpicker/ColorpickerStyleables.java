/*
 * Returns the colorpicker styleable attribute array and the indexes of its accent and primary
 * color attributes within that array.
 */
package app.res.colorpicker;

import com.solravo.sdk.R;

public final class ColorpickerStyleables {
    
    public static int[] getColorpickerStyleable() { return R.styleable.colorpicker; }
    public static int getColorpickerAccentColorAttr() { return R.styleable.colorpicker_accent_color; }
    public static int getColorpickerPrimaryColorAttr() { return R.styleable.colorpicker_primary_color; }
}
