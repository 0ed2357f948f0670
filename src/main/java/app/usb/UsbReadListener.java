/*
 * Callbacks for bytes read from a USB serial port and for errors.
 */
package app.usb;

public interface UsbReadListener {
    void onData(byte[] data);

    void onError(Exception e);
}
