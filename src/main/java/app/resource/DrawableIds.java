/*
 * Returns the SDK module's list divider drawable id through a static method.
 */
package app.resource;

import com.solravo.sdk.R;

public final class DrawableIds {

    public static int listDividerDrawable() {
        return R.drawable.list_divider;
    }
}
