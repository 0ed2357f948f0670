/*
 * Stand-in for usb-serial-for-android (package hoho.android.usbserial, not served by a registry):
 * only the members this app calls.
 */
package hoho.android.usbserial.driver;

import java.io.InterruptedIOException;

public class SerialTimeoutException extends InterruptedIOException {
    public SerialTimeoutException(String message) {
        super(message);
    }
}
