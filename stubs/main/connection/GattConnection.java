/*
 * Stand-in for the BLE library core (FastBle-shaped, renamed; no registry serves it): only the
 * members this app calls, on Android's own BluetoothGatt.
 * One GATT link: connects, finds the services, enables notifications and reports through the
 * app's BleCallback (onConnected: connecting, onPacket: connected and services found,
 * onDisconnected: connect failed, onNotifyChanged(active): link dropped).
 */
package connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.ble.exception.GattException;
import app.ble.exception.GenericException;
import ble.BleCallback;
import ble.BleChannel;
import ble.BleDataChannel;
import ble.BleNotifier;
import ble.BleTransport;
import ble.BluetoothBase;
import bluetoothdata.BluetoothDeviceInfo;

@SuppressLint("MissingPermission")
public class GattConnection extends BluetoothGattCallback {
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDeviceInfo device;
    public final BleCallback callback;
    public BluetoothGatt gatt;
    public final Map<String, BluetoothBase> notifyCallbacks = new ConcurrentHashMap<>();
    /**
     * No timeout guards the MTU, write or notify requests in this stub, so a reply that never
     * comes leaves its entry waiting; FastBle fails an operation that gets no reply within its
     * operate timeout.
     */
    final Map<String, BleDataChannel> writeCallbacks = new ConcurrentHashMap<>();
    BleNotifier mtuTask;
    public int retryCount;
    public long retryInterval;
    private Context context;
    private boolean connected;
    private volatile boolean activeDisconnect;
    private int retries;

    public GattConnection(BluetoothDeviceInfo device, BleCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    public void connect(Context context) {
        this.context = context;
        if (callback != null) {
            callback.onConnected();
        }
        gatt = device.device.connectGatt(context, false, this);
    }

    public void disconnect() {
        activeDisconnect = true;
        if (gatt != null) {
            gatt.disconnect();
            if (!connected) {
                gatt.close();
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
        if (gatt == null || serviceUuid == null || characteristicUuid == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    public void enableNotify(String serviceUuid, String characteristicUuid, BluetoothBase notifyCallback) {
        BluetoothGattCharacteristic ch = find(serviceUuid, characteristicUuid);
        if (ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
            notifyFailed(notifyCallback, new GenericException("this characteristic not support notify!"));
            return;
        }
        notifyCallbacks.put(ch.getUuid().toString(), notifyCallback);
        if (!gatt.setCharacteristicNotification(ch, true)) {
            notifyFailed(notifyCallback, new GenericException("gatt setCharacteristicNotification fail"));
            return;
        }
        BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
        // Success is reported as soon as the descriptor write is started, without waiting for
        // onDescriptorWrite, which this stub does not override; FastBle reports notify success
        // only from that callback.
        if (notifyCallback instanceof BleChannel) {
            ((BleChannel) notifyCallback).onStart();
        } else if (notifyCallback instanceof BleTransport) {
            ((BleTransport) notifyCallback).onReset();
        }
    }

    private static void notifyFailed(BluetoothBase notifyCallback, GenericException e) {
        if (notifyCallback instanceof BleChannel) {
            ((BleChannel) notifyCallback).onCommand(e);
        } else if (notifyCallback instanceof BleTransport) {
            ((BleTransport) notifyCallback).onSend(e);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        this.gatt = gatt;
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            connected = true;
            retries = 0;
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            boolean wasConnected = connected;
            connected = false;
            if (wasConnected) {
                gatt.close();
                if (callback != null) {
                    callback.onNotifyChanged(activeDisconnect);
                }
            } else if (!activeDisconnect) {
                gatt.close();
                if (retries < retryCount) {
                    retries++;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (!activeDisconnect) {
                            this.gatt = device.device.connectGatt(context, false, this);
                        }
                    }, retryInterval);
                } else if (callback != null) {
                    callback.onDisconnected();
                }
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // A failed discovery is dropped here with no callback, whereas FastBle treats it as a
        // failed connection.
        if (status == BluetoothGatt.GATT_SUCCESS && callback != null) {
            callback.onPacket(device);
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        BleNotifier task = mtuTask;
        mtuTask = null;
        if (task == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            task.onStop();
        } else {
            task.onRequest(new GattException(status));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        BleDataChannel cb = writeCallbacks.remove(characteristic.getUuid().toString());
        if (cb == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            cb.onDataSent(characteristic.getValue());
        } else {
            cb.onCommandSent(new GattException(status));
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        dispatch(characteristic, value);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        dispatch(characteristic, characteristic.getValue());
    }

    private void dispatch(BluetoothGattCharacteristic characteristic, byte[] value) {
        BluetoothBase cb = notifyCallbacks.get(characteristic.getUuid().toString());
        if (cb instanceof BleChannel) {
            ((BleChannel) cb).onData(value);
        } else if (cb instanceof BleTransport) {
            ((BleTransport) cb).onReceive(value);
        }
    }
}
