package app.rtk.command;

import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Network;

import java.util.List;

/**
 * Sets the rover network modes a receiver offers and returns the network, so the base list can
 * be set in the same statement.
 */
public final class NetworkConfigurator {
    public static Network setAvailableNetworkMode(Network network, List<NetworkModeEnum> list) {
        network.setRoverAvailableNetworkMode(list);
        return network;
    }

    public static Network configure(Network network, List<NetworkModeEnum> list) {
        return setAvailableNetworkMode(network, list);
    }

    public static Network withAvailableNetworkMode(Network network, List<NetworkModeEnum> list) {
        return setAvailableNetworkMode(network, list);
    }

    public static Network applyAvailableNetworkMode(Network network, List<NetworkModeEnum> list) {
        return setAvailableNetworkMode(network, list);
    }

    public static Network apply(Network network, List<NetworkModeEnum> list) {
        return setAvailableNetworkMode(network, list);
    }
}
