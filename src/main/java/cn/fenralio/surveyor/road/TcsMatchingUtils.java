/*
 * Edits the matching lists that pair a mileage with an entry of a road's TCS list, for three
 * separate list pairs chosen by matchingInsertType. Each branch repeats the same steps on its own
 * pair: it converts the displayed mileage through the editor, then either edits the point at
 * matchingIndex, keeping it strictly between its neighbours, or adds a new point where it falls in
 * mileage order. Edits and the first point of an empty list go through editor methods, while later
 * inserts call add on the list itself. An append at the end happens at once, and an insert before
 * or between points comes back as a deferred Runnable inside the Result.
 */
package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

public class TcsMatchingUtils {

    /**
     * These values choose the list pair in update. A value that matches none of the three branches
     * makes update return success without changing anything.
     */
    public static final int INSERT_TYPE_KW = 0;
    public static final int INSERT_TYPE_CZ = 1;
    public static final int INSERT_TYPE_EC = 2;
    public static final int INSERT_TYPE_INVALIDATE = -1;

    /**
     * A result holding only insertAction has a null SolraVoResult, so isSuccess is false and
     * describe returns "". Callers must run or offer the pending insert rather than treat it as an
     * error.
     */
    public static class Result {

        /**
         * Null when the Result only carries a pending insert.
         */
        private final SolraVoResult result;

        /**
         * Only insert results set this. The one-argument constructor leaves it null, so callers
         * must check it before running it.
         */
        public final Runnable insertAction;

        public Result(SolraVoResult solraVoResult) {
            result = solraVoResult;
            insertAction = null;
        }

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

    private static Result success() {
        return new Result(SolraVoResult.success());
    }

    private static Result error(int id) {
        return new Result(SolraVoResult.error(id));
    }

    private static Result insert(Runnable runnable) {
        return new Result(null, runnable);
    }

    /**
     * A matchingIndex inside the list means an edit, and any other value, such as -1, means a new
     * point. tcsIndex must be a valid index into the branch's TCS list, because that entry is
     * attached to the point.
     */
    public static Result update(IRoadEditor editor, String beginK_Str,
                                int matchingInsertType, int matchingIndex,int tcsIndex, boolean markJd) {
        IRoad road = editor.getRoad();
        // begin is the continuous mileage from the displayed string. It is compared unrounded with
        // stored values rounded to four decimals.
        double begin = editor.displayK2ContinueK(beginK_Str);
        if (matchingInsertType == INSERT_TYPE_KW) {
            if (matchingIndex >= 0 && matchingIndex < road.getKaiwaMatchingList().size()) {
                //判断匹配点是否插值
                if (matchingIndex > 0) {
                    //判断匹配点是否插值
                    if (begin <= Util.formatDouble2Double(road.getKaiwaMatchingList().get(matchingIndex - 1).getBeginK(), 4)) {
                        return error(2214);
                    }
                }
                if (matchingIndex < road.getKaiwaMatchingList().size() - 1) {
                    //判断匹配点是否插值
                    if (begin >= Util.formatDouble2Double(road.getKaiwaMatchingList().get(matchingIndex + 1).getBeginK(), 4)) {
                        return error(2215);
                    }
                }
                // The edit replaces the point through the editor and attaches the TCS entry at
                // tcsIndex.
                editor.setKaiwaTcsMatching(matchingIndex, begin, road.getKaiwaTcsList().get(tcsIndex), markJd);
            } else {
                if (road.getKaiwaMatchingList().isEmpty()) {
                    // The first point of an empty list goes through the editor rather than
                    // straight into the list.
                    editor.addKaiwaTcsMatching(begin, road.getKaiwaTcsList().get(tcsIndex), markJd);
                } else {
                    int insertIndex;
                    // With points at 100 and 200, begin 50 gives index 0, 250 gives index 2, and
                    // 150 gives index 1 from the loop below.
                    if (begin < Util.formatDouble2Double(road.getKaiwaMatchingList().get(0).getBeginK(), 4)) {
                        insertIndex = 0;
                    } else if (begin > Util.formatDouble2Double(road.getKaiwaMatchingList().get(road.getKaiwaMatchingList().size() - 1).getBeginK(), 4)) {
                        insertIndex = road.getKaiwaMatchingList().size();
                    } else {
                        insertIndex = -1;
                        for (int i = 0; i < road.getKaiwaMatchingList().size() - 1; i++) {
                            if (begin > Util.formatDouble2Double(road.getKaiwaMatchingList().get(i).getBeginK(), 4) &&
                                    begin < Util.formatDouble2Double(road.getKaiwaMatchingList().get(i + 1).getBeginK(), 4)) {
                                insertIndex = i + 1;
                                break;
                            }
                        }
                    }
                    // A begin equal to a rounded stored mileage fits no gap and ends here as error
                    // 2216.
                    if (insertIndex < 0) {
                        return error(2216);
                    }
                    // Only an append is applied now and falls through to success. An insert at the
                    // front or in the middle is returned undone.
                    if (insertIndex != road.getKaiwaMatchingList().size()) {
                        int finalInsertIndex = insertIndex;
                        // The list and the TCS entry are read when the Runnable runs, not when it
                        // is built, so finalInsertIndex and tcsIndex refer to the lists as they
                        // are at that moment.
                        return insert(() -> road.getKaiwaMatchingList().add(finalInsertIndex, begin, road.getKaiwaTcsList().get(tcsIndex), markJd));
                    } else {
                        road.getKaiwaMatchingList().add(insertIndex, begin, road.getKaiwaTcsList().get(tcsIndex), markJd);
                    }
                }
            }
        } else if (matchingInsertType == INSERT_TYPE_CZ) {
            // Same checks and placement as the first branch, applied to the second list pair.
            if (matchingIndex >= 0 && matchingIndex < road.getChuzhiMatchingList().size()) {
                //判断匹配点是否插值
                if (matchingIndex > 0) {
                    //判断匹配点是否插值
                    if (begin <= Util.formatDouble2Double(road.getChuzhiMatchingList().get(matchingIndex - 1).getBeginK(), 4)) {
                        return error(2214);
                    }
                }
                if (matchingIndex < road.getChuzhiMatchingList().size() - 1) {
                    //判断匹配点是否插值
                    if (begin >= Util.formatDouble2Double(road.getChuzhiMatchingList().get(matchingIndex + 1).getBeginK(), 4)) {
                        return error(2215);
                    }
                }
                editor.setChuzhiTcsMatching(matchingIndex, begin, road.getChuzhiTcsList().get(tcsIndex), markJd);
            } else {
                if (road.getChuzhiMatchingList().isEmpty()) {
                    editor.addChuzhiTcsMatching(begin, road.getChuzhiTcsList().get(tcsIndex), markJd);
                } else {
                    int insertIndex;
                    if (begin < Util.formatDouble2Double(road.getChuzhiMatchingList().get(0).getBeginK(), 4)) {
                        insertIndex = 0;
                    } else if (begin > Util.formatDouble2Double(road.getChuzhiMatchingList().get(road.getChuzhiMatchingList().size() - 1).getBeginK(), 4)) {
                        insertIndex = road.getChuzhiMatchingList().size();
                    } else {
                        insertIndex = -1;
                        for (int i = 0; i < road.getChuzhiMatchingList().size() - 1; i++) {
                            if (begin > Util.formatDouble2Double(road.getChuzhiMatchingList().get(i).getBeginK(), 4) &&
                                    begin < Util.formatDouble2Double(road.getChuzhiMatchingList().get(i + 1).getBeginK(), 4)) {
                                insertIndex = i + 1;
                                break;
                            }
                        }
                    }
                    if (insertIndex < 0) {
                        return error(2216);
                    }
                    if (insertIndex != road.getChuzhiMatchingList().size()) {
                        int finalInsertIndex = insertIndex;
                        return insert(() -> road.getChuzhiMatchingList().add(finalInsertIndex, begin, road.getChuzhiTcsList().get(tcsIndex), markJd));
                    } else {
                        road.getChuzhiMatchingList().add(insertIndex, begin, road.getChuzhiTcsList().get(tcsIndex), markJd);
                    }
                }
            }
        } else if (matchingInsertType == INSERT_TYPE_EC) {
            if (matchingIndex >= 0 && matchingIndex < road.getErchenMatchingList().size()) {
                if (matchingIndex > 0) {
                    //判断匹配点是否插值
                    if (begin <= Util.formatDouble2Double(road.getErchenMatchingList().get(matchingIndex - 1).getBeginK(), 4)) {
                        return error(2214);
                    }
                }
                if (matchingIndex < road.getErchenMatchingList().size() - 1) {
                    //判断匹配点是否插值
                    if (begin >= Util.formatDouble2Double(road.getErchenMatchingList().get(matchingIndex + 1).getBeginK(), 4)) {
                        return error(2215);
                    }
                }
                editor.setErchenTcsMatching(matchingIndex, begin, road.getErchenTcsList().get(tcsIndex), markJd);
            } else {
                if (road.getErchenMatchingList().isEmpty()) {
                    editor.addErchenTcsMatching(begin, road.getErchenTcsList().get(tcsIndex), markJd);
                } else {
                    int insertIndex;
                    if (begin < Util.formatDouble2Double(road.getErchenMatchingList().get(0).getBeginK(), 4)) {
                        insertIndex = 0;
                    } else if (begin > Util.formatDouble2Double(road.getErchenMatchingList().get(road.getErchenMatchingList().size() - 1).getBeginK(), 4)) {
                        insertIndex = road.getErchenMatchingList().size();
                    } else {
                        insertIndex = -1;
                        for (int i = 0; i < road.getErchenMatchingList().size() - 1; i++) {
                            if (begin > Util.formatDouble2Double(road.getErchenMatchingList().get(i).getBeginK(), 4) &&
                                    begin < Util.formatDouble2Double(road.getErchenMatchingList().get(i + 1).getBeginK(), 4)) {
                                insertIndex = i + 1;
                                break;
                            }
                        }
                    }
                    if (insertIndex < 0) {
                        return error(2216);
                    }
                    if (insertIndex != road.getErchenMatchingList().size()) {
                        int finalInsertIndex = insertIndex;
                        return insert(() -> road.getErchenMatchingList().add(finalInsertIndex, begin, road.getErchenTcsList().get(tcsIndex), markJd));
                    } else {
                        road.getErchenMatchingList().add(insertIndex, begin,road.getErchenTcsList().get(tcsIndex), markJd);
                    }
                }
            }
        }
        // Also reached when matchingInsertType matches none of the three types, which leaves the
        // road unchanged.
        return success();
    }
}
