package ble;

/**
 * Abstract open and close hooks on top of BluetoothBase's name and handler.
 */
public abstract class BleStateHandler extends BluetoothBase {

    public abstract void onOpen();

    public abstract void onClose();
}
