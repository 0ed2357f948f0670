package ble;

/**
 * Combines BleCallback's GATT hooks with BleListener and adds an abstract onRead hook.
 */
public abstract class BleGattController extends BleCallback implements BleListener {

    public abstract void onRead();
}
