/*
 * Base class giving each subclass a public name and an Android Handler, both null until assigned.
 */
package ble;

import android.os.Handler;

public abstract class BluetoothBase {
    public String name;
    public Handler handler;
}
