/*
 * Writes one tunnel embedded part into the road's list. A pos inside the list replaces that entry
 * with the given values, and any other pos, such as -1, appends a new one.
 */
package cn.fenralio.surveyor.road;

import com.solravo.road.IRoad;

public class TunnelEmbeddedPartListUtils {

    public static void update(IRoad road, String beginK, double height, String type, int pos, boolean slope,
                              boolean parapet, boolean negative, boolean isLeft) {
        if (pos >= 0 && pos < road.getTunnelEmbeddedPartList().size()) {
            road.getTunnelEmbeddedPartList().set(pos, beginK, height, type, slope, parapet, negative, isLeft);
        } else {
            road.getTunnelEmbeddedPartList().add(beginK, height, type, slope, parapet, negative, isLeft);
        }
    }
}
