/*
 * BLE error with the fixed code 100 and a fixed description; the constructor takes no arguments.
 */
package app.ble.exception;

public final class TimeoutException
        extends BleException {
    public TimeoutException() {
        super(100, "Timeout Exception Occurred!");
    }
}
