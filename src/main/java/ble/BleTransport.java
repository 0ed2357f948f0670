package ble;

import app.ble.exception.BleException;

/**
 * Abstract hooks for a send outcome given as a BleException, received bytes, and a reset.
 */
public abstract class BleTransport extends BluetoothBase {

    public abstract void onSend(BleException exception);

    public abstract void onReceive(byte[] data);

    public abstract void onReset();
}
