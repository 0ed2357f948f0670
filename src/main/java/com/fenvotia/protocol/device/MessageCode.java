/*
 * Numeric status and error codes that ZBLDeviceConnector reports to its ZBLRecvDevMsgListener,
 * through onDeviceStatus for login results and through onDataError for failures.
 */
package com.fenvotia.protocol.device;

public class MessageCode {


    public static final int BLUETOOTH_DEVICE_NULL_CODE = 10001;
    public static final int INSPECTIONFORMID_NULL_CODE = 10003;
    public static final int DEVICE_CONNECTION_FAIL_CODE = 10004;
    public static final int DEVICE_TYPE_NULL_CODE = 10005;
    public static final int FILE_RECEIVE_ERROR_CODE = 10006;
    public static final int INVALID_FILE_CODE = 10007;
    public static final int DEVICE_LOGIN_FAIL_CODE = 10008;
    public static final int DEVICE_CONNECTION_SUCCEED_CODE = 10009;
    /**
     * Sent both for a successful Bluetooth connect and for a device login through onLogin.
     */
    public static final int DEVICE_LOGIN_SUCCEED_CODE = 10010;
    public static final int NOT_FILE_PATH = 10011;
    public static final int NOT_CONTENT_NULL = 10012;


}
