/*
 * Stand-in for usb-serial-for-android (package hoho.android.usbserial, not served by a registry):
 * only the members this app calls.
 * Maps vendor/product ids to a driver class.
 */
package hoho.android.usbserial.driver;

import java.util.HashMap;
import java.util.Map;

public class ProbeTable {
    private final Map<Long, Class<? extends UsbSerialDriver>> table = new HashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        table.put(((long) vendorId << 16) | productId, driverClass);
        return this;
    }

    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return table.get(((long) vendorId << 16) | productId);
    }
}
