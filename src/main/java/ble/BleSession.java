package ble;

/**
 * Abstract bind and unbind hooks on top of BluetoothBase's name and handler.
 */
public abstract class BleSession extends BluetoothBase {

    public abstract void onBind();

    public abstract void onUnbind();
}
