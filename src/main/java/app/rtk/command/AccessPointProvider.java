package app.rtk.command;

import com.solravo.rtk.gnss.Gnss;

/**
 * The mount point (access point) of the current network settings.
 */
public final class AccessPointProvider {
    public static String getAccessPoint() {
        return Gnss.getInstance().getNetwork().getMountPoint();
    }

    public static String get() {
        return getAccessPoint();
    }
}
