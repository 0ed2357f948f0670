/*
 * Requests the Android 12 Bluetooth connect and scan runtime permissions through ActivityResult
 * launchers, and treats them as granted on older releases. Each Launcher registers one
 * RequestPermission launcher on the activity and forwards its result to the callback of its latest
 * request. The outer class owns one Launcher per permission, and requestPermission chains connect
 * then scan, opening the system permission page for whichever one is refused.
 */
package com.solravo.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

import com.hjq.permissions.XXPermissions;

public class BluetoothPermissionUtils {
    public interface ICallback {
        void onCallback(boolean isGranted);
    }
    public enum Permission {
        connect,
        scan
    }

    public static boolean isBluetoothConnectPermissionGranted(Context context) {
        // Before Android 12 (API 31) these permissions do not exist, so the check passes.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.S) {
            return true;
        }
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    public static void onBluetoothConnectPermissionRefused(Context context) {
        ToastUtils.showShort("Android12及以上版本手机，请到隐私设置界面开启蓝牙权限");
    }

    public static class Launcher {
        private final ActivityResultLauncher<String> requestLauncher;
        private final Permission permission;

        private ICallback callback = null;

        public Launcher(FragmentActivity activity, Permission permission) {
            this.permission = permission;
            // Registration happens in the constructor, so a Launcher, and therefore
            // BluetoothPermissionUtils, must be created before the activity is started, as
            // AndroidX requires.
            requestLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if(callback!=null) {
                    callback.onCallback(isGranted);
                }
            });
        }

        public void request(ICallback callback) {
            do {
                // On older releases the callback receives true immediately and synchronously, and
                // no request is launched.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.S) {
                    if(callback!=null) {
                        callback.onCallback(true);
                    }
                    break;
                }

                // The callback is stored in a field because the result arrives later through the
                // registered lambda. A second request made before the first result replaces it,
                // and the earlier callback is never called.
                this.callback = callback;
                String permissionName = "";
                switch (permission) {
                    case connect:
                        permissionName = Manifest.permission.BLUETOOTH_CONNECT;
                        break;
                    case scan:
                        permissionName = Manifest.permission.BLUETOOTH_SCAN;
                        break;
                }
                // If no permission name was resolved, the callback receives false and no request
                // is launched.
                if(StringUtil.isEmpty(permissionName)) {
                    if(callback!=null) {
                        callback.onCallback(false);
                    }
                    break;
                }
                requestLauncher.launch(permissionName);
            } while (false);
        }
    }

    private final Launcher requestBluetoothConnect;
    private final Launcher requestBluetoothScan;

    private final Context context;
    public BluetoothPermissionUtils(FragmentActivity activity) {
        this.requestBluetoothScan = new Launcher(activity, Permission.scan);
        this.requestBluetoothConnect = new Launcher(activity, Permission.connect);

        this.context = activity;
    }

    public void requestBluetoothConnect(ICallback callback) {
        requestBluetoothConnect.request(callback);
    }

    public void requestBluetoothScan(ICallback callback) {
        requestBluetoothScan.request(callback);
    }

    public void requestPermission(Runnable OnGranted) {
        // Connect is asked for first, and scan only after connect is granted. OnGranted runs only
        // once both are granted, and runs synchronously before Android 12.
        requestBluetoothConnect(isGranted -> {
            if (!isGranted) {
                ToastUtils.showShort("请打开相关蓝牙权限");
                // A refusal shows a short toast and opens the system settings page for that
                // permission through XXPermissions. OnGranted is not run in that case.
                XXPermissions.startPermissionActivity(context, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                requestBluetoothScan(isGranted1 -> {
                    if (!isGranted1) {
                        ToastUtils.showShort("请打开相关蓝牙权限");
                        XXPermissions.startPermissionActivity(context, Manifest.permission.BLUETOOTH_SCAN);
                    } else {
                        if(OnGranted!=null) {
                            OnGranted.run();
                        }
                    }
                });
            }
        });
    }
}
