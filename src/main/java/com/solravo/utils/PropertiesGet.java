package com.solravo.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

public class PropertiesGet {


    private static native String native_get(final String key);

    private static native String native_get(final String key, final String def);

    public static String getString(final String key, final String def) {
        // Values come from the native implementation, not from Java system properties.
        return native_get(key, def);
    }

    public static String getString(final String key) {
        return native_get(key);
    }

    /**
     * @return The brand (e.g., Nexus or Daydream) that the end-user
     * will recognize as the manufacturer of the device
     */
    public static String getBrand() {
        return getString("ro.product.brand");
    }

    /**
     * @return The end-user-visible name for the end product.
     */
    public static String getModel() {
        return getString("ro.product.model");
    }

    /**
     * @return The name of the underlying board, like goldfish.
     */
    public static String getBoard() {
        return getString("ro.product.board");
    }

    /**
     * @return The name of the industrial device.
     */
    public static String getDevice() {
        return getString("ro.product.device");
    }


    /**
     * @return The name of the instruction set (CPU type + ABI convention) of native code.
     */
    public static String getCpuAbi() {
        return getString("ro.product.cpu.abi");
    }

    /**
     * @return The name of the hardware (from the kernel command line or /proc).
     */
    public static String getHardware() {
        return getString("ro.hardware");
    }

    /**
     * @return The system bootloader version number.
     */
    public static String getBootloader() {
        return getString("ro.bootloader");
    }

    /**
     * @return the name of the industrial manufacturer.
     */
    public static String getManufacturer() {
        return getString("ro.product.manufacturer");
    }

    @SuppressLint("HardwareIds")
    public static String getSerialno() {
        // "unknown" is returned whenever the serial cannot be read: on API 26+ without
        // READ_PHONE_STATE, or when any exception is thrown.
        String serial = "unknown";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int hasReadPermission = Utils.getApp().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                if (hasReadPermission == PackageManager.PERMISSION_GRANTED) {
                    // Build.getSerial requires READ_PHONE_STATE, so the permission is checked
                    // first.
                    serial = Build.getSerial();
                }
            } else {
                // Below API 26 the ro.serialno property is tried first. Build.SERIAL is used only
                // when that property is empty.
                serial = PropertiesGet.getString("ro.serialno");
                if (TextUtils.isEmpty(serial)) {
                    serial = Build.SERIAL;
                }
            }
        } catch (Exception ignore) {

        }

        return serial;
    }
}
