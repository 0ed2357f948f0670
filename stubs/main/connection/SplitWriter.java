/*
 * Stand-in for the BLE library core (FastBle-shaped, renamed; no registry serves it): only the
 * members this app calls, on Android's own BluetoothGatt.
 * Writes the packets one after another, each after the previous one is confirmed (or after
 * interval ms when sendAfterSuccess is off).
 */
package connection;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;

import app.ble.exception.BleException;
import ble.BleDataChannel;

public class SplitWriter {
    public GattConnection connection;
    public String serviceUuid;
    public String characteristicUuid;
    public boolean sendAfterSuccess;
    public long interval;
    public BleDataChannel callback;
    public Queue<byte[]> packets;
    public int totalNum;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start() {
        writeNext();
    }

    private void writeNext() {
        final byte[] packet = packets.poll();
        if (packet == null) {
            return;
        }
        new BleOperator(connection).withUuid(serviceUuid, characteristicUuid).write(packet, new BleDataChannel() {
            @Override
            public void onCommandSent(BleException exception) {
                callback.onCommandSent(exception);
            }

            @Override
            public void onDataSent(byte[] data) {
                callback.onDataSent(data);
                if (sendAfterSuccess) {
                    SplitWriter.this.handler.postDelayed(SplitWriter.this::writeNext, interval);
                }
            }
        }, characteristicUuid);
        if (!sendAfterSuccess) {
            handler.postDelayed(this::writeNext, interval);
        }
    }
}
