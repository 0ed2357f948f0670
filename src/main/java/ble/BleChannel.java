/*
 * Abstract hooks for incoming bytes, a command outcome given as a BleException, and a start event.
 */
package ble;

import app.ble.exception.BleException;

public abstract class BleChannel extends BluetoothBase {

    public abstract void onData(byte[] data);

    public abstract void onCommand(BleException exception);

    public abstract void onStart();
}
