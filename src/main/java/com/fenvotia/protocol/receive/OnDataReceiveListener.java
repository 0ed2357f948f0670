/*
 * Callback that receives a single Data object on each call.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.protocol.staticload.Data;

public interface OnDataReceiveListener {
    void onDataReceived(Data data);
}
