/*
 * Carries one Bluetooth device with its raw data bytes, RSSI and timestamp, and implements
 * Parcelable so it can pass between Android components. writeToParcel writes device, data, rssi
 * and timestamp in that order, and the Parcel constructor reads them back in the same order, so
 * the two must change together. getAddress and getName return null when no device is set, while
 * getDisplayName returns an empty string.
 */
package bluetoothdata;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public final class BluetoothDeviceInfo implements Parcelable {
    public BluetoothDevice device;
    public byte[] data;
    public int rssi;
    public long timestamp;
    /**
     * Android looks up this static CREATOR to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<BluetoothDeviceInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public final BluetoothDeviceInfo createFromParcel(Parcel parcel) {
            return new BluetoothDeviceInfo(parcel);
        }

        @Override
        public final BluetoothDeviceInfo[] newArray(int size) {
            return new BluetoothDeviceInfo[size];
        }
    };

    public BluetoothDeviceInfo(BluetoothDevice bluetoothDevice, int rssi, byte[] data, long timestamp) {
        this.device = bluetoothDevice;
        this.data = data;
        this.rssi = rssi;
        this.timestamp = timestamp;
    }

    public BluetoothDeviceInfo(Parcel parcel) {
        this.device = (BluetoothDevice) parcel.readParcelable(BluetoothDevice.class.getClassLoader());
        this.data = parcel.createByteArray();
        this.rssi = parcel.readInt();
        this.timestamp = parcel.readLong();
    }

    public final String getDisplayName() {
        if (this.device == null) {
            return "";
        }
        // Name and address are joined with no separator between them.
        return this.device.getName() + this.device.getAddress();
    }

    public final String getAddress() {
        BluetoothDevice bluetoothDevice = this.device;
        if (bluetoothDevice != null) {
            return bluetoothDevice.getAddress();
        }
        return null;
    }

    public final String getName() {
        BluetoothDevice bluetoothDevice = this.device;
        if (bluetoothDevice != null) {
            return bluetoothDevice.getName();
        }
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.device, i);
        parcel.writeByteArray(this.data);
        parcel.writeInt(this.rssi);
        parcel.writeLong(this.timestamp);
    }
}
