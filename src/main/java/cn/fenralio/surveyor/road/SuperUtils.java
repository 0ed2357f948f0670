/*
 * Edits the super-change points of one road plate, a list kept in mileage order k. A single index
 * across the left and right plate lists picks the plate, and then an existing point is replaced or
 * a new one is placed by mileage. An append at the end is applied at once. An insert before or
 * between points is handed back as a Result holding a Runnable, so the caller runs it later. Each
 * stored value is cant divided by 100, so cant 2.5 is stored as 0.025.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.base.Plate;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.utils.Util;

public class SuperUtils {

    private static Result success() {
        return new Result(SolraVoResult.success(), null);
    }

    private static Result error(int id) {
        return new Result(SolraVoResult.error(id), null);
    }

    /**
     * Such a Result has no SolraVoResult, so isSuccess reports false and describe gives an empty
     * string even though nothing failed.
     */
    private static Result insert(Runnable runnable) {
        return new Result(null, runnable);
    }

    public static Result update(IRoad road, int whichSuperChange, int whichRoadPlate,
                                int type, double k, double cant) {
        Plate plate = getPlate(road, whichRoadPlate);
        return update(whichSuperChange, plate, type, k, cant);
    }

    /**
     * Left plates are counted from the end of the left list, and right plates follow them. With
     * three left plates, 0 gives left[2], 2 gives left[0] and 3 gives right[0].
     */
    public static Plate getPlate(IRoad road, int whichRoadPlate) {
        int leftAmount = road.getLeftPlateList().size();
        return whichRoadPlate < leftAmount
                ? road.getLeftPlateList().get(leftAmount - 1 - whichRoadPlate)
                : road.getRightPlateList().get(whichRoadPlate - leftAmount);
    }

    public static Result update(int whichSuperChange, Plate plate,
                                int type, double k, double cant) {
        // Any index outside the list, including -1, means a new point rather than an edit.
        if (whichSuperChange < 0 || whichSuperChange >= plate.getSuperChangeList().size()) {
            if (plate.getSuperChangeList().isEmpty()) {
                plate.getSuperChangeList().add(k, cant / 100f, type);
            } else {
                int insertIndex;
                if (k < Util.formatDouble2Double(plate.getSuperChangeList().get(0).getK(), 4)) {
                    insertIndex = 0;
                } else if (k > Util.formatDouble2Double(plate.getSuperChangeList().get(plate.getSuperChangeList().size() - 1).getK(), 4)) {
                    insertIndex = plate.getSuperChangeList().size();
                } else {
                    insertIndex = -1;
                    for (int i = 0; i < plate.getSuperChangeList().size() - 1; i++) {
                        if (k > Util.formatDouble2Double(plate.getSuperChangeList().get(i).getK(), 4) &&
                                k < Util.formatDouble2Double(plate.getSuperChangeList().get(i + 1).getK(), 4)) {
                            insertIndex = i + 1;
                            break;
                        }
                    }
                }
                // A k equal to a rounded stored mileage fits none of the cases above, so it ends
                // here as error 2216.
                if (insertIndex < 0) {
                    return error(2216);
                }
                // Only an append is applied now. An insertIndex of 0 on a non-empty list is always
                // deferred.
                if (insertIndex != plate.getSuperChangeList().size()) {
                    int finalInsertIndex = insertIndex;
                    return insert(() -> plate.getSuperChangeList().add(finalInsertIndex,k, cant / 100f, type));
                } else {
                    plate.getSuperChangeList().add(insertIndex,k, cant / 100f, type);
                }
            }
        } else {
            // An edited point must stay strictly after its predecessor (error 2214) and strictly
            // before its successor (error 2215), both rounded to four decimals.
            if (whichSuperChange > 0) {
                if (k <= Util.formatDouble2Double(plate.getSuperChangeList().get(whichSuperChange - 1).getK(), 4)) {
                    return error(2214);
                }
            }
            if (whichSuperChange < plate.getSuperChangeList().size() - 1) {
                if (k >= Util.formatDouble2Double(plate.getSuperChangeList().get(whichSuperChange + 1).getK(), 4)) {
                    return error(2215);
                }
            }
            plate.getSuperChangeList().set(whichSuperChange, k, cant / 100f, type);
        }
        return success();
    }

    public static class Result {
        public final Runnable insertAction;

        private final SolraVoResult result;

        public Result(SolraVoResult solraVoResult, Runnable runnable) {
            result = solraVoResult;
            insertAction = runnable;
        }

        public boolean isSuccess() {
            return result != null && result.isSuccess();
        }

        public String describe() {
            return result != null ? result.describe() : "";
        }

        public void toast() {
            if (result != null)
                result.toast();
        }
    }
}
