package ble;

/**
 * Abstract BleListener implementation that adds a single onEvent hook for subclasses.
 */
public abstract class BleConnectionBase implements BleListener {

    public abstract void onEvent();
}
