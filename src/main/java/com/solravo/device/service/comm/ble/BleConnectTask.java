/*
 * The onStop handler connects to the chosen device, then picks notify and write GATT UUIDs from
 * the active RTK or total-station driver class and stores them in BleService's static fields. If
 * no known driver matches, it searches the connected GATT for a characteristic that supports both
 * write-without-response and notify. With all four UUIDs set, it subscribes to notifications with
 * a callback chosen by device type, marks the device connected, shows a toast and posts
 * DeviceConnectSuccessEvent. Otherwise it disconnects. onRequest only clears the connected flag.
 */
package com.solravo.device.service.comm.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.blankj.utilcode.util.ToastUtils;

import app.ble.exception.BleException;
import app.rtk.base2.BaseStationRtk;
import app.rtk2.SicRtkController;
import app.rtk.emulator.EmulatorRtk;
import app.station.resources.StringResources;
import app.bradelio.SerialBradeLio;
import bluetoothdata.BluetoothDeviceInfo;
import ble.BleNotifier;
import rtk.device.RtkDevice;
import scan.ScanController;
import gallano.BradeLioBase;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.BradeLioEnum;

import org.greenrobot.eventbus.EventBus;

public final class BleConnectTask extends BleNotifier {
    public final BluetoothDeviceInfo callback;
    public final BleService.ConnectCallback connectCallback;

    public BleConnectTask(BleService.ConnectCallback connectCallback, BluetoothDeviceInfo callback) {
        super();
        this.connectCallback = connectCallback;
        this.callback = callback;
    }

    @Override
    public void onStop() {
        // The returned gatt is read only by the fallback search below, which walks its discovered
        // services.
        BluetoothGatt gatt = ScanController.Holder.easyBLE.connect(callback);

        // RTK devices choose UUIDs by the concrete class of the RTK singleton. Any other device
        // type goes by the BradeLio singleton and the last total-station type kept in TsConfig.
        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_RTK) {
            if (RTK.getInstance() instanceof EmulatorRtk || RTK.getInstance() instanceof RtkDevice) {
                BleService.notifyServiceUuid = "0000ffe0-0000-1000-8000-00805f9b34fb";
                BleService.notifyCharacteristicUuid = "0000ffe4-0000-1000-8000-00805f9b34fb";
                BleService.writeServiceUuid = "0000ffe5-0000-1000-8000-00805f9b34fb";
                BleService.writeCharacteristicUuid = "0000ffe9-0000-1000-8000-00805f9b34fb";
            } else if (RTK.getInstance() instanceof BaseStationRtk) {
                BleService.notifyServiceUuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
                BleService.notifyCharacteristicUuid = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
                BleService.writeServiceUuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
                BleService.writeCharacteristicUuid = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
            } else if (RTK.getInstance() instanceof SicRtkController) {
                BleService.notifyServiceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
                BleService.notifyCharacteristicUuid = "0000fff1-0000-1000-8000-00805f9b34fb";
                BleService.writeServiceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
                BleService.writeCharacteristicUuid = "0000fff2-0000-1000-8000-00805f9b34fb";
            } else {
                BleService.notifyServiceUuid = null;
                BleService.notifyCharacteristicUuid = null;
                BleService.writeServiceUuid = null;
                BleService.writeCharacteristicUuid = null;
            }
        } else {
            if (BradeLio.getInstance() instanceof SerialBradeLio || BradeLio.getInstance() instanceof BradeLioBase) {
                BleService.notifyServiceUuid = "0000ffe0-0000-1000-8000-00805f9b34fb";
                BleService.notifyCharacteristicUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
                BleService.writeServiceUuid = "0000ffe0-0000-1000-8000-00805f9b34fb";
                BleService.writeCharacteristicUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
            } else {
                // Among the other total stations, only the GEOMAX ZT30 PRO has fixed UUIDs. Its
                // notify and write characteristics differ within one service.
                if (TsConfig.getInstance().lastTsType == BradeLioEnum.TOTAL_STATION_GEOMAX_ZT30_PRO) {
                    BleService.notifyServiceUuid = "0000a002-0000-1000-8000-00805f9b34fb";
                    BleService.notifyCharacteristicUuid = "0000c306-0000-1000-8000-00805f9b34fb";
                    BleService.writeServiceUuid = "0000a002-0000-1000-8000-00805f9b34fb";
                    BleService.writeCharacteristicUuid = "0000c304-0000-1000-8000-00805f9b34fb";
                } else {
                    BleService.notifyServiceUuid = null;
                    BleService.notifyCharacteristicUuid = null;
                    BleService.writeServiceUuid = null;
                    BleService.writeCharacteristicUuid = null;
                }
            }
        }

        // A null notify service UUID marks that no fixed mapping applied.
        if (BleService.notifyServiceUuid == null) {
            int i;
            int j;
            // Fall back to the first characteristic that supports both write without response and notify
            search:
            for (i = 0; i < gatt.getServices().size(); i++) {
                gatt.getServices().get(i).getUuid().toString();
                for (j = 0; j < gatt.getServices().get(i).getCharacteristics().size(); j++) {
                    gatt.getServices().get(i).getCharacteristics().get(j).getUuid().toString();
                    int permissionFlag = gatt.getServices().get(i).getCharacteristics().get(j).getProperties();
                    // Both property bits must be set. For example, properties 0x14
                    // (write-no-response 0x04 plus notify 0x10) match, while 0x12 (read 0x02 plus
                    // notify) lacks the write bit and is skipped.
                    if ((permissionFlag & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0 && (permissionFlag & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        // One characteristic serves as both notify and write endpoint, so all four
                        // fields take the same service UUID and the same characteristic UUID.
                        BleService.notifyServiceUuid = gatt.getServices().get(i).getCharacteristics().get(j).getService().getUuid().toString();
                        BleService.notifyCharacteristicUuid = gatt.getServices().get(i).getCharacteristics().get(j).getUuid().toString();
                        BleService.writeServiceUuid = gatt.getServices().get(i).getCharacteristics().get(j).getService().getUuid().toString();
                        BleService.writeCharacteristicUuid = gatt.getServices().get(i).getCharacteristics().get(j).getUuid().toString();
                        // The labeled break leaves both loops at the first match, so service and
                        // characteristic order decide the winner. With no match, the fields stay
                        // null.
                        break search;
                    }
                }
            }
        }

        // Fixed mappings and the fallback each set all four fields or none, so this check fails
        // only when no characteristic qualified.
        if (BleService.notifyServiceUuid != null && BleService.notifyCharacteristicUuid != null &&
                BleService.writeServiceUuid != null && BleService.writeCharacteristicUuid != null) {
            // Blocks the calling thread 100 ms before subscribing. An interrupt is only printed
            // and the flow continues.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Only a total station of type GEOMAX ZT30 PRO gets BleNotifyCallback; every other
            // device, RTK included, gets BleRawNotifyCallback.
            if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS &&
                    TsConfig.getInstance().lastTsType == BradeLioEnum.TOTAL_STATION_GEOMAX_ZT30_PRO) {
                ScanController.Holder.easyBLE.connect(callback, BleService.notifyServiceUuid, BleService.notifyCharacteristicUuid, new BleNotifyCallback());
            } else {
                ScanController.Holder.easyBLE.connect(callback, BleService.notifyServiceUuid, BleService.notifyCharacteristicUuid, new BleRawNotifyCallback());
            }

            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The flag is set after the subscribe call and a further 200 ms pause, without waiting
            // for any notification to arrive.
            Device.getInstance().isDeviceConnected = true;
            // The toast text is the localized connected-to string followed directly by the device
            // name.
            ToastUtils.showShort(connectCallback.service.getString(StringResources.connectedTo()) + callback.getName());
            EventBus.getDefault().post(new DeviceConnectSuccessEvent());
        } else {
            // The failure path shows a fixed Chinese message asking the user to pick the correct
            // instrument model, then drops the connection.
            ToastUtils.showShort("连接失败，请选择正确的仪器型号");
            ScanController.Holder.easyBLE.disconnect();
        }
    }

    @Override
    public void onRequest(BleException exception) {
        // A reported error clears only the connected flag. The static UUID fields keep their
        // values.
        Device.getInstance().isDeviceConnected = false;
    }
}
