/*
 * Callback for objects reacting when the current coordinate system changes.
 */
package com.solravo;

import com.solravo.coordlib.model.CoordinateSystem;

public interface ICoordinatorSystemListener {

    /**
     * 当前坐标系发生变化
     */
    void onCurrentCoordinateSystemChanged(CoordinateSystem coordinateSystem);

}
