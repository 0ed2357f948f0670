/*
 * Returns the select_color string resource id from the generated R class, not the text.
 */
package app.res.colorpicker;

import com.solravo.sdk.R;

public final class ColorpickerStringIds {
    
    public static int getSelectColorString() { return R.string.select_color; }
}
