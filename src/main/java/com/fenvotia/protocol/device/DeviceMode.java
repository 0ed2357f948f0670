/*
 * A mutable settings holder that describes which device to reach and how.
 * ZBLDeviceConnector.startTask reads it to pick a WiFi or Bluetooth link, a receiver, and the
 * inspection code and root file path used for the data it gets back.
 */
package com.fenvotia.protocol.device;

import android.bluetooth.BluetoothDevice;

public class DeviceMode {

    private DeviceEnum type;
    /**
     * Used as the WiFi port. A value of 0, which is also the default when setProt is never called,
     * makes startWifi use 8888.
     */
    private int prot;
    /**
     * startTask refuses to start while this is null. The file receivers also reject an empty
     * string.
     */
    private String inspectionFormCode;
    /**
     * Preferred over the MAC address when both are set.
     */
    private BluetoothDevice device;
    private String filePath;

    /**
     * When non-empty, it becomes the rule curve of HT data before that data is calculated.
     */
    private String curRealName;
    private String bluetoothCode;
    /**
     * Used only when device is null. It must pass BluetoothAdapter.checkBluetoothAddress, or
     * startTask reports BLUETOOTH_DEVICE_NULL_CODE.
     */
    private String blutoothMacAddress;

    public DeviceEnum getType() {
        return type;
    }

    public void setType(DeviceEnum type) {
        this.type = type;
    }

    public int getProt() {
        return prot;
    }

    public void setProt(int prot) {
        this.prot = prot;
    }

    public String getInspectionFormCode() {
        return inspectionFormCode;
    }

    public void setInspectionFormCode(String inspectionFormCode) {
        this.inspectionFormCode = inspectionFormCode;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCurRealName() {
        return curRealName;
    }

    public void setCurRealName(String curRealName) {
        this.curRealName = curRealName;
    }

    public String getBluetoothCode() {
        return bluetoothCode;
    }

    public void setBluetoothCode(String bluetoothCode) {
        this.bluetoothCode = bluetoothCode;
    }

    public String getBlutoothMacAddress() {
        return blutoothMacAddress;
    }

    public void setBlutoothMacAddress(String blutoothMacAddress) {
        this.blutoothMacAddress = blutoothMacAddress;
    }

    /**
     * Bluetooth and T750 both open the same Bluetooth link. They differ only in which receiver
     * reads it afterwards.
     */
    public enum DeviceEnum {
        WIFI,
        Bluetooth,
        T750
    }

}
