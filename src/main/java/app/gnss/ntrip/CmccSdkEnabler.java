/*
 * Runnable that, when run, sets the running flag on the CmccSdkService passed to its constructor
 * and does nothing else.
 */
package app.gnss.ntrip;

import com.solravo.device.service.ntrip_sdk.CmccSdkService;

public final class CmccSdkEnabler implements Runnable {
    public final CmccSdkService service;

    public CmccSdkEnabler(CmccSdkService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.running = true;
    }
}
