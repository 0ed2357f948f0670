/*
 * Static shortcut returning the mount point user from the Gnss singleton's network settings.
 */
package app.gnss.ntrip;

import com.solravo.rtk.gnss.Gnss;

public final class MountPointUserProvider {
    public static String getMountPointUser2() {
        return Gnss.getInstance().getNetwork().getMountPointUser();
    }
}
