/*
 * Holds an int value set at construction and a connected flag that starts false.
 */
package bluetoothdata;

public final class DeviceState {
    public int value;
    public boolean connected;

    public DeviceState(int value) {
        this.value = value;
    }
}
