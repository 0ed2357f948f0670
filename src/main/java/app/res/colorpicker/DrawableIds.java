package app.res.colorpicker;

import com.solravo.sdk.R;

/**
 * Drawable resource id from com.solravo.sdk.R. This returns the id, not a Drawable.
 */
public final class DrawableIds {
    
    public static int getArrowBackIcon() { return R.drawable.ic_arrow_back_white_48px; }
}
