package ble;

import app.ble.exception.BleException;

/**
 * Abstract hooks reporting a sent command's BleException and the bytes of sent data.
 */
public abstract class BleDataChannel extends BluetoothBase {

    public abstract void onCommandSent(BleException exception);

    public abstract void onDataSent(byte[] data);
}
