package com.cmcc.sy.hap.sdk;

/**
 * Stand-in for the China Mobile positioning SDK (a JNI library, not on Maven Central). Its service
 * needs a China Mobile account, so startSdk reports 5001 (start failed) and no RTCM follows.
 */
public class JniLib {
    private static ICallback callback;
    private static ServerPortEnum serverPort = ServerPortEnum.CMCC_PORT_A;
    public static String userName;
    public static String deviceId;
    public static SourceNodeEnum sourceNode;
    public static SdkLogType logType;
    public static String lastGga;

    public static void startSdk(ICallback cb) {
        callback = cb;
        if (cb != null) {
            cb.rtcmConsumer(null, 0, 5001);
        }
    }

    public static void stopSdk() {
        callback = null;
    }

    public static void setRtcmUserInfo(String user, String password) {
        userName = user;
    }

    public static void setDeviceID(String id) {
        deviceId = id;
    }

    public static void setServerPort(ServerPortEnum port) {
        serverPort = port;
    }

    public static ServerPortEnum getServerPort() {
        return serverPort;
    }

    public static void setSourceNode(SourceNodeEnum node) {
        sourceNode = node;
    }

    public static void logChange(SdkLogType type) {
        logType = type;
    }

    public static void sendGGA(String gga) {
        lastGga = gga;
    }
}
