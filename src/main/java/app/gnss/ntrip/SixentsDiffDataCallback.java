/*
 * SDK callback that forwards each block of differential data to the SixentsSdkService's
 * RtcmParser, when one is set, and to RTK.addSendDiffBytes.
 */
package app.gnss.ntrip;

import android.util.Log;

import app.bits.RtcmParser;

import com.solravo.device.service.ntrip_sdk.SixentsSdkService;
import com.solravo.rtk.command.RTK;
import com.sixents.sdk.base.IDiffDataCallBack;

public final class SixentsDiffDataCallback implements IDiffDataCallBack {
    public final SixentsSdkService service;

    public SixentsDiffDataCallback(SixentsSdkService service) {
        this.service = service;
    }

    @Override
    public final void diffdata(byte[] data, int len) {
        Log.d("onData", "len:" + len);
        // Null blocks are dropped. The whole array is forwarded, and len is only logged.
        if (data != null) {
            RtcmParser parser = this.service.ntripClient;
            if (parser != null) {
                parser.processData(data);
            }

            RTK.getInstance().addSendDiffBytes(data);
        }

    }
}
