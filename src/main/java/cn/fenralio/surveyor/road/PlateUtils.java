/*
 * Checks main-plate flags, mirrors plates between sides and edits plates on a road's left and
 * right plate lists. checkMainPlate counts the main plates on one side and tests them against the
 * plate at curIndex. mirror copies one side's plates onto the other. update edits a plate in place
 * through the road editor, or appends a new one. Side 0 always means the left list. update and
 * checkMainPlate take every other value as the right list, while mirror acts only on exactly 1.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

public class PlateUtils {

    /**
     * Counts the main plates on the chosen side. It fails when at least one exists and the plate
     * at curIndex is not main, or when curIndex is outside the list. forceMode only picks the
     * error code, 2217 or 1. Example: with left list [main, plain], curIndex 1 gives count 1 on a
     * plain plate, so an error. curIndex 0 succeeds because that plate is itself main. An empty
     * list always succeeds, since count stays 0.
     */
    public static SolraVoResult checkMainPlate(boolean forceMode, Road road, int curSide, int curIndex) {
        int count = 0;
        // curSide 0 is the left list; every other value, not just 1, takes the right list below.
        if (curSide == 0) {
            for (int i = 0; i < road.getLeftPlateList().size(); ++i) {
                if (road.getLeftPlateList().get(i).isMainPlate()) {
                    ++count;
                }
            }
            // Only an index inside the list names an existing plate whose own main flag can let
            // the check pass.
            if (curIndex >= 0 && curIndex < road.getLeftPlateList().size()) {
                if (count >= 1 && !road.getLeftPlateList().get(curIndex).isMainPlate()) {
                    if (forceMode) {
                        return SolraVoResult.error(2217);
                    } else {
                        return SolraVoResult.error(1);
                    }
                }
            } else {
                // Any other index, such as -1, is treated as a plate not yet in the list, so one
                // existing main plate is enough to fail.
                if (count >= 1) {
                    if (forceMode) {
                        return SolraVoResult.error(2217);
                    } else {
                        return SolraVoResult.error(1);
                    }
                }
            }
        } else {
            for (int i = 0; i < road.getRightPlateList().size(); ++i) {
                if (road.getRightPlateList().get(i).isMainPlate()) {
                    ++count;
                }
            }
            if (curIndex >= 0 && curIndex < road.getRightPlateList().size()) {
                if (count >= 1 && !road.getRightPlateList().get(curIndex).isMainPlate()) {
                    if (forceMode) {
                        return SolraVoResult.error(2217);
                    } else {
                        return SolraVoResult.error(1);
                    }
                }
            } else {
                if (count >= 1) {
                    if (forceMode) {
                        return SolraVoResult.error(2217);
                    } else {
                        return SolraVoResult.error(1);
                    }
                }
            }
        }
        // Reached when the side has no main plate, or when the plate at curIndex is itself main.
        return SolraVoResult.success();
    }

    /**
     * Replaces the opposite side with the current side's plates, in the same order and with their
     * main-plate flags. A curSide other than 0 or 1 changes nothing.
     */
    public static void mirror(IRoad road, int curSide) {
        if (curSide == 0) {
            // The target is cleared first, so afterwards it holds only the copied plates and none
            // of its old ones.
            road.getRightPlateList().clear();
            for (int i = 0; i < road.getLeftPlateList().size(); ++i) {
                Plate plate = road.getLeftPlateList().get(i);
                road.getRightPlateList().add(
                        plate.getName(),
                        plate.getDefaultWiden(),
                        plate.getDefaultSlope(),
                        plate.getHeightDifference(),
                        plate.isMainPlate()
                );
            }
        } else if (curSide == 1) {
            // Right-to-left copy, run only for curSide 1.
            road.getLeftPlateList().clear();
            for (int i = 0; i < road.getRightPlateList().size(); ++i) {
                Plate plate = road.getRightPlateList().get(i);
                road.getLeftPlateList().add(
                        plate.getName(),
                        plate.getDefaultWiden(),
                        plate.getDefaultSlope(),
                        plate.getHeightDifference(),
                        plate.isMainPlate()
                );
            }
        }
    }

    /**
     * Edits the plate at curIndex when the index is inside the chosen side's list, otherwise
     * appends a new plate at the end. The road is read only to size the list; the change itself
     * goes through roadEditor.
     */
    public static void update(IRoadEditor roadEditor, int curSide, int curIndex,
                              String name,
                              double widen,
                              double slope,
                              double startHeight,
                              boolean isMain) {
        IRoad road = roadEditor.getRoad();
        // As in checkMainPlate, any side other than 0 is the right side, unlike mirror.
        if (curSide == 0) {
            if (curIndex >= 0 && curIndex < road.getLeftPlateList().size()) {
                roadEditor.setLeftPlate(curIndex, name, widen, slope, startHeight, isMain);
            } else {
                // Out-of-range indexes, -1 included, append rather than fail.
                roadEditor.addLeftPlate(name, widen, slope, startHeight, isMain);
            }
        } else {
            if (curIndex >= 0 && curIndex < road.getRightPlateList().size()) {
                roadEditor.setRightPlate(curIndex, name, widen, slope, startHeight, isMain);
            } else {
                roadEditor.addRightPlate(name, widen, slope, startHeight, isMain);
            }
        }
    }
}
