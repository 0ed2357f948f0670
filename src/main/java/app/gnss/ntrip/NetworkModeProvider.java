/*
 * Static shortcut returning the network mode enum from the Gnss singleton's network settings.
 */
package app.gnss.ntrip;

import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Gnss;

public final class NetworkModeProvider {
    public static NetworkModeEnum getNetworkMode() {
        return Gnss.getInstance().getNetwork().getMode();
    }
}
