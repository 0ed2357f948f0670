/*
 * Writes one feature point into one of a road's three feature-point lists, chosen by insertType 0,
 * 1 or 2. Any other insertType leaves the road unchanged. A pos inside the chosen list replaces
 * that entry, and any other pos, such as -1, appends a new one.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.tcs.TcsFeaturePointArray;

import com.solravo.road.IRoad;

public class TcsFeaturePointUtils {

    public static void update(IRoad road, String stationNum, double offset, double coordX, int insertType, int pos, boolean isLeft) {
        // Left-side points store the absolute coordX, so -3.2 becomes 3.2. Right-side values keep
        // their sign.
        if (isLeft) {
            coordX = Math.abs(coordX);
        }
        TcsFeaturePointArray tcsFeaturePointArray;
        if (insertType == 0) {
            if (pos >= 0 && pos < road.getKaiwaTcsFeaturePointList().size()) {
                tcsFeaturePointArray = road.getKaiwaTcsFeaturePointList();
                tcsFeaturePointArray.set(pos, stationNum, offset, coordX, isLeft);
            } else {
                tcsFeaturePointArray = road.getKaiwaTcsFeaturePointList();
                tcsFeaturePointArray.add(stationNum, offset, coordX, isLeft);
            }
        } else if (insertType == 1) {
            if (pos >= 0 && pos < road.getChuzhiTcsFeaturePointList().size()) {
                tcsFeaturePointArray = road.getChuzhiTcsFeaturePointList();
                tcsFeaturePointArray.set(pos, stationNum, offset, coordX, isLeft);
            } else {
                tcsFeaturePointArray = road.getChuzhiTcsFeaturePointList();
                tcsFeaturePointArray.add(stationNum, offset, coordX, isLeft);
            }
        } else if (insertType == 2) {
            if (pos >= 0 && pos < road.getErchenTcsFeaturePointList().size()) {
                tcsFeaturePointArray = road.getErchenTcsFeaturePointList();
                tcsFeaturePointArray.set(pos, stationNum, offset, coordX, isLeft);
            } else {
                tcsFeaturePointArray = road.getErchenTcsFeaturePointList();
                tcsFeaturePointArray.add(stationNum, offset, coordX, isLeft);
            }
        }
    }
}
