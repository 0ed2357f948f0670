/*
 * Keeps one lazily created GNSS decoder, sets its password on creation, and on reset tears it down
 * so that the next getInstance builds a new one.
 */
package com.solravo.sdk.garnovex;

import com.garnovex.southdecodegnss.CGnssDecoderJava;

public class GarnoVexDecoder {

    private static CGnssDecoderJava instance;

    public static CGnssDecoderJava getInstance() {
        if (instance == null) {
            instance = new CGnssDecoderJava();
            byte[] pwd = new byte[20];
            pwd[0] = 0;
            pwd[5] = 0;
            instance.SetPsxPassword(pwd, 99);
        }
        return instance;
    }

    public static void reset() {
        if (instance != null) {
            // The listener is unregistered before delete, and the field is then cleared.
            instance.unRegGnssOutputListener();
            instance.delete();
            instance = null;
        }
    }
}
