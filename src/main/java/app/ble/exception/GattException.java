/*
 * Adds a gattStatus to a BLE error with the fixed code 101. toString puts the status first and
 * then the base form, e.g. GattException{gattStatus=8} BleException { code=101, ...}.
 */
package app.ble.exception;

import text.TextBuilder;

public final class GattException
        extends BleException {
    public int gattStatus;

    public GattException(int gattStatus) {
        super(101, "Gatt Exception Occurred! ");
        this.gattStatus = gattStatus;
    }

    @Override
    public final String toString() {
        return TextBuilder.start("GattException{gattStatus=").append(this.gattStatus).append("} ").append(super.toString()).toString();
    }
}
