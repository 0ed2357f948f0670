/*
 * Callback that receives each decoded device reading as a ComponentData.
 */
package com.fenvotia.protocol.t750;

import com.fenvotia.parser.ComponentData;

public interface T750DeviceListeren {
    void onDate(ComponentData componentData);
}
