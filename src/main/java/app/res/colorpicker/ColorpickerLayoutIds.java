package app.res.colorpicker;

import com.solravo.sdk.R;

/**
 * Layout resource ids from com.solravo.sdk.R. Each getter returns the int id unchanged.
 */
public final class ColorpickerLayoutIds {
    
    public static int getDialogColorpickerLayout() { return R.layout.dialog_colorpicker; }
    public static int getPreferenceColorpickerLayout() { return R.layout.preference_colorpicker; }
}
