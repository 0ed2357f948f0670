/*
 * Static accessors return the SDK's drawable resource IDs for the show, hide, clear and right
 * icons, so callers need not reference `R` directly.
 */
package app.ui.resources;

import com.solravo.sdk.R;

public final class IconRes {
    public static int getEyeShowIcon() {
        return R.drawable.eyeshow;
    }

    public static int getEyeHideIcon() {
        return R.drawable.eye_hide;
    }

    public static int getClearIcon() {
        return R.drawable.clearicon;
    }

    public static int getRightIcon() {
        return R.drawable.right_icon;
    }
}
