package ui.resources;

import com.solravo.sdk.R;

/**
 * 角标背景资源
 */
public final class BadgeResources {
    /**
     * A shape drawable, so that its color and stroke can be set in code.
     */
    public static int getActionBadgeId() {
        return R.drawable.action_badge;
    }
}
