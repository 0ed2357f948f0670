package com.sixents.sdk.base;

import com.sixents.sdk.conf.SdkConf;

/**
 * Stand-in for the Sixents correction SDK (not on Maven Central). The AK/AS check needs a Sixents
 * account, so after sdkStart the status callback always reports 1206 (authentication failed) and
 * no correction data follows.
 */
public class SixentsSDKManagerImp {
    private static final SixentsSDKManagerImp INSTANCE = new SixentsSDKManagerImp();
    private SdkConf conf;
    private boolean started;
    public String lastGga;

    public static SixentsSDKManagerImp getInstance() {
        return INSTANCE;
    }

    /** 0, or -3 when the configuration lacks a key, secret or callback. */
    public int sdkInit(SdkConf conf) {
        if (conf == null || conf.key == null || conf.secret == null || conf.statusCallBack == null) {
            return -3;
        }
        this.conf = conf;
        return 0;
    }

    /** 0 when started, -12 before sdkInit. */
    public int sdkStart() {
        if (conf == null) {
            return -12;
        }
        started = true;
        conf.statusCallBack.getstatus(1206);
        return 0;
    }

    public int sdkStop() {
        started = false;
        return 0;
    }

    public int sdkFinal() {
        started = false;
        conf = null;
        return 0;
    }

    /** -12 before sdkInit, -11 when not started. */
    public int sdkSendGGAStr(String gga) {
        if (conf == null) {
            return -12;
        }
        if (!started) {
            return -11;
        }
        lastGga = gga;
        return 0;
    }
}
