package app.rtk.command;

import com.solravo.rtk.gnss.Gnss;

/**
 * The caster port of the current network settings.
 */
public final class CommandAddress {
    public static int getPort() {
        return Gnss.getInstance().getNetwork().getPort();
    }

    public static int getAddress() {
        return getPort();
    }

    public static int get() {
        return getPort();
    }
}
