package app.res.colorpicker;

import com.solravo.sdk.R;

/**
 * View ids from com.solravo.sdk.R, returned unchanged for lookups with findViewById.
 */
public final class ColorpickerViewIds {
    
    public static int getColorIndicator() { return R.id.color_indicator; }
    public static int getColorfulColorPickerRecycler() { return R.id.colorful_color_picker_recycler; }
    public static int getColorfulColorPickerToolbar() { return R.id.colorful_color_picker_toolbar; }
}
