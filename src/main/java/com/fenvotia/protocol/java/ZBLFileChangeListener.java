/*
 * Receives the outcome of a file conversion: a parsed record on success or a numeric error code.
 */
package com.fenvotia.protocol.java;

import com.fenvotia.model.DataJson;

public interface ZBLFileChangeListener {
    void onDataSucces(DataJson dataJson);

    void onDataError(int errorCode);
}
