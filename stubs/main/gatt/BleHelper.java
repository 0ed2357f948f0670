/*
 * Stand-in for the BLE library core (FastBle-shaped, renamed; no registry serves it): only the
 * members this app calls, on Android's own BluetoothGatt.
 * BLE scan: each result goes to the listener's onDeviceFound, the end of the scan (after the
 * controller's scanTimeout) to onEvent. Scan state: 0 idle, 2 scanning.
 */
package gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import ble.BleConnectionBase;
import bluetoothdata.BluetoothDeviceInfo;
import scan.ScanController;

@SuppressLint("MissingPermission")
public final class BleHelper {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static volatile int scanState = 0;
    private static ScanCallback scanCallback;
    private static BleConnectionBase listener;

    public static int getScanState() {
        return scanState;
    }

    public static synchronized void stopScan() {
        handler.removeCallbacksAndMessages(null);
        BleConnectionBase l = listener;
        if (scanCallback != null) {
            BluetoothLeScanner scanner = scanner();
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        }
        scanCallback = null;
        listener = null;
        if (scanState == 2) {
            scanState = 0;
            if (l != null) {
                l.onEvent();
            }
        }
    }

    private static BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    public static final class Scanner {
        public static final class GattManager {
            public static synchronized void startScan(final BleConnectionBase l) {
                // A second start while a scan runs returns with no callback at all; FastBle
                // instead tells the new callback that the scan did not start.
                if (scanState == 2) {
                    return;
                }
                BluetoothLeScanner scanner = scanner();
                if (scanner == null) {
                    l.onEvent();
                    return;
                }
                listener = l;
                scanCallback = new ScanCallback() {
                    @Override
                    public void onScanResult(int callbackType, final ScanResult result) {
                        final BluetoothDeviceInfo info = new BluetoothDeviceInfo(result.getDevice(), result.getRssi(),
                                result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
                        handler.post(() -> l.onDeviceFound(info));
                    }
                };
                scanState = 2;
                scanner.startScan(scanCallback);
                handler.postDelayed(BleHelper::stopScan, ScanController.Holder.INSTANCE.scanTimeout);
            }
        }
    }
}
