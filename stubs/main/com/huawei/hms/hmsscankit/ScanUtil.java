package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * Stand-in for Huawei's scan kit (Huawei's repository only, not Maven Central). There is no scan
 * engine here: startScan opens nothing and answers ERROR_NO_CAMERA_PERMISSION, so no result
 * comes back.
 */
public class ScanUtil {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_CAMERA_PERMISSION = 1;
    public static final String RESULT = "SCAN_RESULT";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_NO_CAMERA_PERMISSION;
    }
}
