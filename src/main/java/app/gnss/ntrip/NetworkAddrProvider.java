/*
 * Static shortcut returning the network address from the Gnss singleton's network settings.
 */
package app.gnss.ntrip;

import com.solravo.rtk.gnss.Gnss;

public final class NetworkAddrProvider {
    public static String getNetworkAddr() {
        return Gnss.getInstance().getNetwork().getAddr();
    }
}
