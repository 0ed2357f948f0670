package app.rtk.command;

import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.gnss.Device;

import java.util.List;

/**
 * Sets the rover data links a receiver offers and returns the device, so the base list can be
 * set in the same statement.
 */
public final class DataLinkConfigurator {
    public static Device setAvailableDataLink(Device device, List<DataLinkModeEnum> list) {
        device.setRoverAvailableDataLink(list);
        return device;
    }

    public static Device configure(Device device, List<DataLinkModeEnum> list) {
        return setAvailableDataLink(device, list);
    }

    public static Device withAvailableDataLink(Device device, List<DataLinkModeEnum> list) {
        return setAvailableDataLink(device, list);
    }

    public static Device applyAvailableDataLink(Device device, List<DataLinkModeEnum> list) {
        return setAvailableDataLink(device, list);
    }

    public static Device apply(Device device, List<DataLinkModeEnum> list) {
        return setAvailableDataLink(device, list);
    }
}
