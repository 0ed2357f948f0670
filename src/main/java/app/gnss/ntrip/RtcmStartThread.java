/*
 * Thread whose run method starts the RtcmSDKManager singleton with argument 1.
 */
package app.gnss.ntrip;

import com.qxwz.sdk.core.RtcmSDKManager;

public final class RtcmStartThread extends Thread {
    @Override
    public final void run() {
        RtcmSDKManager.getInstance().start(1);
    }
}
