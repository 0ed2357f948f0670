/*
 * Base of the BLE error values: subclasses fix a code and a description through the constructor.
 * It implements Serializable, not Throwable, so it cannot be thrown.
 */
package app.ble.exception;

import java.io.Serializable;
import text.TextBuilder;

public abstract class BleException
        implements Serializable {
    public int code;
    public String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return TextBuilder.start("BleException { code=").append(this.code).append(", description='").append(this.description).append('\'').append('}').toString();
    }
}
