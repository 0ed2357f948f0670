/*
 * Static accessors for the SDK module's gif and progress dialog style ids.
 */
package app.resource;

import com.solravo.sdk.R;

public final class StyleIds {
    public static int gifDialogStyle() {
        return R.style.gif_dialog;
    }

    public static int progressDialogStyle() {
        return R.style.progress_dialog;
    }
}
