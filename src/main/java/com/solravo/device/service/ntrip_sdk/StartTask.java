/*
 * Runnable that calls start(1) on the shared RtcmSDKManager; the result arrives through onStart.
 */
package com.solravo.device.service.ntrip_sdk;

import com.qxwz.sdk.core.RtcmSDKManager;

public final class StartTask implements Runnable {
    @Override
    public void run() {
        RtcmSDKManager.getInstance().start(1);
    }
}
