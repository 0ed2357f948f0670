/*
 * Adds or edits slope change points in a road's vertical list, which is kept in mileage order, and
 * recalculates the vertical profile through editor.check_Cal_V after a change. When customized is
 * set, a point is added at an existing index with no mileage checks. Otherwise an edit must stay
 * strictly between its neighbours, and a new point is placed by mileage. An append after the last
 * point is applied at once, while an insert between points comes back as a Runnable that also runs
 * the recalculation.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

public class VerBPPUtils {


    /**
     * A result built from a Runnable has no SolraVoResult, so isSuccess is false and describe gives
     * "". The caller runs insertAction.
     */
    public static class Result {
        private final SolraVoResult result;

        public final Runnable insertAction;

        public Result(SolraVoResult solraVoResult) {
            result = solraVoResult;
            insertAction = null;
        }

        public Result(Runnable runnable) {
            result = null;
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

    private static Result success() {
        return new Result(SolraVoResult.success());
    }

    private static Result error(int id) {
        return new Result(SolraVoResult.error(id));
    }

    private static Result insert(Runnable insertAction) {
        return new Result(insertAction);
    }

    public static Result update(IRoadEditor editor, boolean customized, int id, double bppK, double bppElevation,
                                double PieceRadius, boolean fromUI) {
        IRoad road = editor.getRoad();
        if (customized) {
            // The customized path needs an existing index and inserts at it without comparing bppK
            // with the neighbours. Any other index gives error 2218.
            if (id >= 0 && id < road.getVerList().size()) {
                road.getVerList().addCircleElement(id, bppK, bppElevation, PieceRadius);
            } else {
                return error(2218);
            }
        } else {
            if (id >= 0 && id < road.getVerList().size()) {
                // Neighbour checks compare bppK unrounded with stored mileages rounded to four
                // decimals, and equal values are rejected as well.
                if (id > 0 && bppK <= Util.formatDouble2Double(road.getVerList().get(id - 1).getSlopeChangePoint().getK(), 4)) {
                    return error(2214);
                }
                if (id < road.getVerList().size() - 1) {
                    if (bppK >= Util.formatDouble2Double(road.getVerList().get(id + 1).getSlopeChangePoint().getK(), 4)) {
                        return error(2215);
                    }
                }
                editor.setV_CurveElement(id, bppK, bppElevation, PieceRadius);
            } else {
                // With an empty list nothing is added, yet the method still recalculates and
                // reports success.
                if (!road.getVerList().isEmpty()) {
                    if (bppK > Util.formatDouble2Double(road.getVerList().get(road.getVerList().size() - 1).getSlopeChangePoint().getK(), 4)) {
                        id = road.getVerList().size();
                    } else {
                        id = -1;
                        // No front slot is searched here. With points at 100 and 200, bppK 150
                        // gives index 1, but 50 fits no gap and ends as error 2216.
                        for (int i = 0; i < road.getVerList().size() - 1; i++) {
                            if (bppK > Util.formatDouble2Double(road.getVerList().get(i).getSlopeChangePoint().getK(), 4) &&
                                    bppK < Util.formatDouble2Double(road.getVerList().get(i + 1).getSlopeChangePoint().getK(), 4)) {
                                id = i + 1;
                                break;
                            }
                        }

                        // The match is exact double equality against each mileage rounded to four
                        // decimals.
                        for (int j = 0; j < road.getVerList().size(); j++) {
                            //里程与已有变坡点重复时不能插入
                            if (bppK == Util.formatDouble2Double(road.getVerList().get(j).getSlopeChangePoint().getK(), 4)) {
                                id = -1;
                                break;
                            }
                        }
                    }

                    if (id < 0) {
                        //不能保存
                        return error(2216);
                    }

                    if (id != road.getVerList().size()) {
                        int finalId = id;
                        // The deferred insert runs its own recalculation, because returning here
                        // skips the check_Cal_V call at the end.
                        return insert(() -> {
                            road.getVerList().addCircleElement(finalId, bppK, bppElevation, PieceRadius);
                            editor.check_Cal_V(fromUI);
                        });
                    } else {
                        road.getVerList().addCircleElement(id, bppK, bppElevation, PieceRadius);
                    }
                }
            }
        }
        editor.check_Cal_V(fromUI);
        return success();
    }

}
