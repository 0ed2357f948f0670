package app.res.colorpicker;

import com.solravo.sdk.R;

/**
 * Style resource ids from com.solravo.sdk.R, returned unchanged. These are style ids, not colors.
 */
public final class ColorpickerStyleIds {
    
    public static int getColorfulDarkStyle() { return R.style.Colorful_Dark; }
    public static int getColorfulLightStyle() { return R.style.Colorful_Light; }
}
