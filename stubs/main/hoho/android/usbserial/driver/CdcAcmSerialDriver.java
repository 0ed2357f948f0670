/*
 * Stand-in for usb-serial-for-android (package hoho.android.usbserial, not served by a registry):
 * only the members this app calls.
 * One port whose line is an in-memory stream (see CommonUsbSerialPort).
 */
package hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.Collections;
import java.util.List;

public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final List<UsbSerialPort> ports;

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
        this.ports = Collections.<UsbSerialPort>singletonList(new CommonUsbSerialPort(this, device, 0));
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return ports;
    }
}
