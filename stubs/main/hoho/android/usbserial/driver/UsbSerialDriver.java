/*
 * Stand-in for usb-serial-for-android (package hoho.android.usbserial, not served by a registry):
 * only the members this app calls.
 */
package hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
