package com.qxwz.sdk.core;

import com.qxwz.sdk.configs.SDKConfig;

import java.util.ArrayList;

import sdkstub.RtcmSource;

/**
 * Stand-in for the Qianxun RTCM SDK (not on Maven Central). Authentication needs a Qianxun account,
 * so auth() always refuses (-301). start() hands the RTCM of the run's source (sdkstub.RtcmSource)
 * to onData, reporting 101 when a source is set and -203 when not.
 */
public class RtcmSDKManager {
    private static final RtcmSDKManager INSTANCE = new RtcmSDKManager();
    private SDKConfig config;
    private Thread source;
    public String lastGga;

    public static RtcmSDKManager getInstance() {
        return INSTANCE;
    }

    /** 0 with an account and a callback, -1 without. */
    public int init(SDKConfig config) {
        if (config == null || config.accountInfo == null || config.callback == null) {
            return -1;
        }
        this.config = config;
        config.callback.onStatus(0);
        return 0;
    }

    public void auth() {
        if (config != null) {
            config.callback.onAuth(-301, new ArrayList<>());
        }
    }

    public void start(int capId) {
        if (config == null) {
            return;
        }
        final IRtcmSDKCallback callback = config.callback;
        stop(capId);
        source = RtcmSource.stream(bytes -> callback.onData(0, bytes));
        callback.onStart(source != null ? 101 : -203, capId);
    }

    public void stop(int capId) {
        if (source != null) {
            source.interrupt();
            source = null;
        }
    }

    public void cleanup() {
        stop(0);
        config = null;
    }

    public void sendGga(String gga) {
        lastGga = gga;
    }
}
