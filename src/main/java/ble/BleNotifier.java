package ble;

import app.ble.exception.BleException;

/**
 * Abstract hooks for a request outcome given as a BleException and a stop event.
 */
public abstract class BleNotifier extends BluetoothBase {

    public abstract void onRequest(BleException exception);

    public abstract void onStop();
}
