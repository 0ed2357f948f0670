/*
 * Sets a menu item's icon, loaded through the activity's theme, and its title. A null item, as
 * before the menu exists, is skipped.
 */
package menu;

import android.app.Activity;
import android.view.MenuItem;

/**
 * 菜单项：图标 + 文字
 */
public final class MenuItemHelper {

    private MenuItemHelper() {
    }

    /**
     * 菜单尚未创建时 item 为 null，不做处理
     */
    public static void updateMenuItem(Activity activity, MenuItem item, int iconRes, String text) {
        if (item == null) {
            return;
        }
        item.setIcon(activity.getResources().getDrawable(iconRes, activity.getTheme()));
        item.setTitle(text);
    }
}
