/*
 * Static getters that each return one fixed int constant from R.mipmap, giving callers an icon per
 * connection source without naming R fields themselves.
 */
package app.station.resources;

import com.solravo.sdk.R;

public final class IconResources {

    public static int wifiIcon() {
        return R.mipmap.icon_wifi;
    }

    public static int phoneGpsIcon() {
        return R.mipmap.icon_phone_gps;
    }

    public static int bluetoothIcon() {
        return R.mipmap.icon_bluetooth;
    }

    public static int serialPortIcon() {
        return R.mipmap.icon_serial_port;
    }

    public static int phoneDiffIcon() {
        return R.mipmap.cors_phone_diff;
    }
}
