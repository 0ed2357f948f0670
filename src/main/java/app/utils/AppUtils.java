/*
 * Static helpers that read app state: the visible fragment in a container, whether the current
 * device is an RTK device, and whether the build is debuggable.
 */
package app.utils;

import android.content.pm.ApplicationInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import fentelio.RtkCommands;

import com.blankj.utilcode.util.ActivityUtils;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.rtk.command.RTK;

import java.util.List;

public final class AppUtils {

    /**
     * 获取指定容器中当前可见的 Fragment
     */
    public static Fragment findVisibleFragment(AppCompatActivity activity, int containerId) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            // Null entries are skipped, and the first visible fragment in the manager's list order
            // wins; null is returned if none matches.
            if (fragments.get(i) != null && fragments.get(i).getId() == containerId && fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /**
     * 判断当前设备是否是RTK设备
     */
    public static boolean isRtkDevice() {
        // Both must hold: an RTK device type alone returns false unless the RTK singleton is an
        // RtkCommands instance.
        return Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_RTK && RTK.getInstance() instanceof RtkCommands;
    }

    /**
     * 判断当前是否是debug版本
     */
    public static boolean isDebuggable()
    {
        // Returns false whenever there is no top activity, even in a debug build.
        return ActivityUtils.getTopActivity() != null && (0 != (ActivityUtils.getTopActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}
