/*
 * BLE error with code 102 whose description the caller supplies.
 */
package app.ble.exception;

public final class GenericException
        extends BleException {
    public GenericException(String description) {
        super(102, description);
    }
}
