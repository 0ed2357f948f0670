/*
 * Maintains a road's four matching lists, left and right for fill and cut. Each entry holds a K
 * range and one or two cross-sections from the road's fill or cut library, and the code treats
 * each list as ordered by K. update either edits an entry after checking its neighbours, or finds
 * the gap where a new range fits and adds it. An insert in front of existing entries is not run;
 * it is handed back in a Result for the caller to run. deleteMatching drops each entry that refers
 * to a given cross-section.
 */
package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.side.SCS;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.utils.Util;

public class ScsMatchingLibraryUtils {
    /**
     * Tab indexes for update. Each picks one of the four matching lists; the fill tabs draw
     * cross-sections from the fill library and the cut tabs from the cut library.
     */
    public static final int TAB_INDEX_LEFT_FILL = 0;
    public static final int TAB_INDEX_LEFT_CUT = 1;
    public static final int TAB_INDEX_RIGHT_FILL = 2;
    public static final int TAB_INDEX_RIGHT_CUT = 3;

    /**
     * Removes, from both the left and right lists of one kind, each entry whose begin or end
     * cross-section equals scs. isFill picks the fill lists or the cut lists, never both.
     */
    public static void deleteMatching(IRoad road, SCS scs, boolean isFill) {
        if (isFill) {
            //==============================================左侧填土标准横断面组合库==============================================
            for (int i = road.getLeftFillMatchingList().size() - 1; i >= 0; --i) {
                // The loop counts down so a removal only shifts entries already visited. Counting
                // up would skip the entry that slides into the removed slot.
                if (scs.equals(road.getLeftFillMatchingList().get(i).getMatchingBeginScs()) ||
                        scs.equals(road.getLeftFillMatchingList().get(i).getMatchingEndScs())) {
                    road.getLeftFillMatchingList().remove(i);
                }
            }
            //==========================================右侧填土标准横断面组合库==============================================
            for (int i = road.getRightFillMatchingList().size() - 1; i >= 0; --i) {
                // The right list gets the same test, so an SCS used on both sides is removed from
                // both.
                if (scs.equals(road.getRightFillMatchingList().get(i).getMatchingBeginScs()) ||
                        scs.equals(road.getRightFillMatchingList().get(i).getMatchingEndScs())) {
                    road.getRightFillMatchingList().remove(i);
                }
            }
        } else {
            //==============================================左侧挖土标准横断面组合库==============================================
            for (int i = road.getLeftCutMatchingList().size() - 1; i >= 0; --i) {
                // Cut lists are searched only when isFill is false.
                if (scs.equals(road.getLeftCutMatchingList().get(i).getMatchingBeginScs()) ||
                        scs.equals(road.getLeftCutMatchingList().get(i).getMatchingEndScs())) {
                    road.getLeftCutMatchingList().remove(i);
                }
            }
            //==========================================右侧挖土标准横断面组合库==============================================
            for (int i = road.getRightCutMatchingList().size() - 1; i >= 0; --i) {
                if (scs.equals(road.getRightCutMatchingList().get(i).getMatchingBeginScs()) ||
                        scs.equals(road.getRightCutMatchingList().get(i).getMatchingEndScs())) {
                    road.getRightCutMatchingList().remove(i);
                }
            }
        }
    }

    /**
     * Outcome of update. With a non-null argument exactly one field is set. solraVoResult holds
     * finished or refused work; insertAction holds an insert before existing entries that the
     * caller must run itself.
     */
    public static class Result {
        /**
         * Null for a deferred insert, which is why each accessor below checks it first.
         */
        private final SolraVoResult solraVoResult;
        /**
         * Public so the caller can run it; null whenever solraVoResult is set.
         */
        public final Runnable insertAction;

        public Result(SolraVoResult solraVoResult) {
            this.solraVoResult = solraVoResult;
            insertAction = null;
        }

        public Result(Runnable runnable) {
            this.solraVoResult = null;
            insertAction = runnable;
        }

        /**
         * Empty for a deferred insert, which has no SolraVoResult.
         */
        public String describe() {
            // A deferred insert carries no message, so only a stored result is described.
            if (solraVoResult != null) {
                return solraVoResult.describe();
            }
            return "";
        }

        /**
         * A deferred insert reports false here although nothing was refused, so a caller must test
         * insertAction before reading false as an error.
         */
        public boolean isSuccess() {
            return solraVoResult != null && solraVoResult.isSuccess();
        }

        /**
         * Shows nothing for a deferred insert.
         */
        public void toast() {
            if (solraVoResult != null) {
                solraVoResult.toast();
            }
        }
    }

    /**
     * These factories build the matching kind of Result for each return in update.
     */
    private static Result success() {
        return new Result(SolraVoResult.success());
    }

    private static Result error(int solraVoError) {
        return new Result(SolraVoResult.error(solraVoError));
    }

    private static Result insert(Runnable runnable) {
        return new Result(runnable);
    }

    /**
     * Adds or edits one K range in the list picked by curTabIndex. An index inside the list edits
     * that entry; any other index adds one. scsId1 and scsId2 are positions in the fill or cut
     * library, and scsId2 is read only when isMatching is true. K comparisons use a 0.0001
     * tolerance against neighbour K values passed through Util.formatDouble2Double with 4. A
     * finished change and a refusal come back as a SolraVoResult, and a front or middle insert as
     * a Runnable.
     */
    public static Result update(IRoad road,
                                int curTabIndex,   // 当前选项卡ID
                                int curIndex,      // 当前数据索引号
                                double beginK,
                                double endK,
                                boolean isMatching,
                                int scsId1,        // 标准横断面ID1
                                int scsId2         // 标准横断面ID2
    ) {
        // Left fill tab. The edit path comes first; the add path below runs only when curIndex is
        // outside the list.
        if (curTabIndex == TAB_INDEX_LEFT_FILL) {
            if (curIndex >= 0 && curIndex < road.getLeftFillMatchingList().size()) {
                // The new begin may not fall before the previous entry's end by more than 0.0001.
                // Example: a previous end of 100 and beginK 90 give -10, below -0.0001, so error
                // 2214, while beginK 100 gives 0 and passes. The first entry has no previous one
                // and skips this test.
                if (curIndex > 0 &&
                        beginK - Util.formatDouble2Double(road.getLeftFillMatchingList().get(curIndex - 1).getEndK(), 4) < -0.0001) {
                    return error(2214);
                } else if (curIndex < road.getLeftFillMatchingList().size() - 1 &&
                        endK - Util.formatDouble2Double(road.getLeftFillMatchingList().get(curIndex + 1).getBeginK(), 4) > 0.0001) {
                    // Reached when endK runs past the next entry's begin by more than 0.0001. For
                    // example, next begin 200 and endK 210 give 10. The last entry has no next one
                    // and skips this test.
                    return error(2215);
                } else {
                    // Only the two neighbours are checked, so the edited entry keeps its position
                    // and set replaces it at curIndex.
                    if (!isMatching) {
                        // 修改
                        road.getLeftFillMatchingList().set(
                                curIndex,
                                beginK,
                                endK,
                                road.getFillScsList().get(scsId1)
                        );
                    } else {
                        // 修改
                        road.getLeftFillMatchingList().set(
                                curIndex,
                                beginK,
                                endK,
                                road.getFillScsList().get(scsId1),
                                road.getFillScsList().get(scsId2)
                        );
                    }
                    return success();
                }
            } else {
                // An empty list takes the new range with no position search.
                if (!road.getLeftFillMatchingList().isEmpty()) {
                    // 查找插入位置
                    int index = -1;
                    // The slot search tries the front first: a range ending at or before the first
                    // begin goes to index 0. Example: against [0,100] and [200,300], a range
                    // [-50,0] gives 0 - 0 = 0 < 0.0001.
                    if (endK - Util.formatDouble2Double(road.getLeftFillMatchingList().get(0).getBeginK(), 4) < 0.0001) {
                        index = 0;
                    } else {
                        // Next comes the end: a range beginning at or after the last end is
                        // appended. Against [0,100] and [200,300], beginK 300 gives 0 > -0.0001,
                        // so index 2, equal to the size.
                        if (beginK - Util.formatDouble2Double(road.getLeftFillMatchingList().get(road.getLeftFillMatchingList().size() - 1).getEndK(), 4) > -0.0001) {
                            index = road.getLeftFillMatchingList().size();
                        } else {
                            // Otherwise the search looks for a gap between entries i and i+1 that
                            // holds the whole range. Example: beginK 120 and endK 180 at i = 0
                            // give 20 > -0.0001 and -20 < 0.0001, so index 1. With one entry the
                            // loop has no pair to test and index stays -1.
                            for (int i = 0; i < road.getLeftFillMatchingList().size() - 1; ++i) {
                                if (beginK - Util.formatDouble2Double(road.getLeftFillMatchingList().get(i).getEndK(), 4) > -0.0001 &&
                                        endK - Util.formatDouble2Double(road.getLeftFillMatchingList().get(i + 1).getBeginK(), 4) < 0.0001) {
                                    index = i + 1;
                                    // The first gap that fits wins.
                                    break;
                                }
                            }
                        }
                    }
                    // index stays -1 when the range overlaps an existing one, which ends in error
                    // 2216. For example, [150,250] against [0,100] and [200,300] fits no gap.
                    if (index >= 0) {
                        // Appending at the end moves no existing position, so it runs now and
                        // returns success.
                        if (index == road.getLeftFillMatchingList().size()) {
                            if (!isMatching) {
                                // 新增
                                road.getLeftFillMatchingList().add(
                                        index,
                                        beginK,
                                        endK,
                                        road.getFillScsList().get(scsId1)
                                );
                            } else {
                                // 新增
                                road.getLeftFillMatchingList().add(
                                        index,
                                        beginK,
                                        endK,
                                        road.getFillScsList().get(scsId1),
                                        road.getFillScsList().get(scsId2)
                                );
                            }
                            return success();
                        } else {
                            // index is reassigned above, so it is not effectively final; the
                            // lambda needs this final copy.
                            int insertIndex = index;
                            // An insert in front of existing entries is not run here; the Runnable
                            // goes back to the caller. It carries insertIndex as computed now, so
                            // it matches the list only while the list is unchanged until the
                            // caller runs it.
                            return insert(() -> {
                                // The lists and the library are looked up again when the Runnable
                                // runs, not when it is made.
                                if (!isMatching) {
                                    // 新增
                                    road.getLeftFillMatchingList().add(
                                            insertIndex,
                                            beginK,
                                            endK,
                                            road.getFillScsList().get(scsId1)
                                    );
                                } else {
                                    // 新增
                                    road.getLeftFillMatchingList().add(
                                            insertIndex,
                                            beginK,
                                            endK,
                                            road.getFillScsList().get(scsId1),
                                            road.getFillScsList().get(scsId2)
                                    );
                                }
                            });
                        }
                    } else {
                        return error(2216);
                    }
                } else {
                    // With an empty list, add takes no index and the entry becomes the only one.
                    if (!isMatching) {
                        // 新增
                        road.getLeftFillMatchingList().add(
                                beginK,
                                endK,
                                road.getFillScsList().get(scsId1)
                        );
                    } else {
                        // 新增
                        road.getLeftFillMatchingList().add(
                                beginK,
                                endK,
                                road.getFillScsList().get(scsId1),
                                road.getFillScsList().get(scsId2)
                        );
                    }
                    return success();
                }
            }
        } else if (curTabIndex == TAB_INDEX_LEFT_CUT) {
            // Left cut tab: the same edit-or-add flow as left fill, but every scsId is read from
            // the cut library.
            if (curIndex >= 0 && curIndex < road.getLeftCutMatchingList().size()) {
                // The tolerance lets a small overlap through: a previous end of 100 and beginK
                // 99.99995 give -0.00005, not below -0.0001, so the edit goes on.
                if (curIndex > 0 &&
                        beginK - Util.formatDouble2Double(road.getLeftCutMatchingList().get(curIndex - 1).getEndK(), 4) < -0.0001) {
                    return error(2214);
                } else if (curIndex < road.getLeftCutMatchingList().size() - 1 &&
                        endK - Util.formatDouble2Double(road.getLeftCutMatchingList().get(curIndex + 1).getBeginK(), 4) > 0.0001) {
                    // The next entry's begin bounds endK from above; the last entry has no upper
                    // bound here.
                    return error(2215);
                } else {
                    // With isMatching false only scsId1 is passed, and scsId2 is never read, so it
                    // need not be a valid library position.
                    if (!isMatching) {
                        // 修改
                        road.getLeftCutMatchingList().set(
                                curIndex,
                                beginK,
                                endK,
                                road.getCutScsList().get(scsId1)
                        );
                    } else {
                        // 修改
                        road.getLeftCutMatchingList().set(
                                curIndex,
                                beginK,
                                endK,
                                road.getCutScsList().get(scsId1),
                                road.getCutScsList().get(scsId2)
                        );
                    }
                    return success();
                }
            } else {
                // Add path for the cut list. A non-empty list needs a free slot or ends in error
                // 2216.
                if (!road.getLeftCutMatchingList().isEmpty()) {
                    // 查找插入位置
                    int index = -1;
                    // Front slot: endK 50 against a first begin of 50 gives 0 < 0.0001, so a new
                    // range may touch the first one and still go in front.
                    if (endK - Util.formatDouble2Double(road.getLeftCutMatchingList().get(0).getBeginK(), 4) < 0.0001) {
                        index = 0;
                    } else {
                        // End slot: touching the last end is allowed too, within the same
                        // tolerance.
                        if (beginK - Util.formatDouble2Double(road.getLeftCutMatchingList().get(road.getLeftCutMatchingList().size() - 1).getEndK(), 4) > -0.0001) {
                            index = road.getLeftCutMatchingList().size();
                        } else {
                            // The loop stops at size - 2 because each step also reads entry i + 1.
                            for (int i = 0; i < road.getLeftCutMatchingList().size() - 1; ++i) {
                                if (beginK - Util.formatDouble2Double(road.getLeftCutMatchingList().get(i).getEndK(), 4) > -0.0001 &&
                                        endK - Util.formatDouble2Double(road.getLeftCutMatchingList().get(i + 1).getBeginK(), 4) < 0.0001) {
                                    index = i + 1;
                                    break;
                                }
                            }
                        }
                    }
                    if (index >= 0) {
                        // Only index == size is added at once; index 0 and middle slots go through
                        // the deferred Runnable.
                        if (index == road.getLeftCutMatchingList().size()) {
                            if (!isMatching) {
                                // 新增
                                road.getLeftCutMatchingList().add(
                                        index,
                                        beginK,
                                        endK,
                                        road.getCutScsList().get(scsId1)
                                );
                            } else {
                                // 新增
                                road.getLeftCutMatchingList().add(
                                        index,
                                        beginK,
                                        endK,
                                        road.getCutScsList().get(scsId1),
                                        road.getCutScsList().get(scsId2)
                                );
                            }
                            return success();
                        } else {
                            int insertIndex = index;
                            // The returned Result has isSuccess() false and an empty describe();
                            // only insertAction does the work.
                            return insert(() -> {
                                if (!isMatching) {
                                    // 新增
                                    road.getLeftCutMatchingList().add(
                                            insertIndex,
                                            beginK,
                                            endK,
                                            road.getCutScsList().get(scsId1)
                                    );
                                } else {
                                    // 新增
                                    road.getLeftCutMatchingList().add(
                                            insertIndex,
                                            beginK,
                                            endK,
                                            road.getCutScsList().get(scsId1),
                                            road.getCutScsList().get(scsId2)
                                    );
                                }
                            });
                        }
                    } else {
                        // The range overlaps an existing one or fits no gap.
                        return error(2216);
                    }
                } else {
                    // First entry of an empty cut list; no position check applies.
                    if (!isMatching) {
                        // 新增
                        road.getLeftCutMatchingList().add(
                                beginK,
                                endK,
                                road.getCutScsList().get(scsId1)
                        );
                    } else {
                        // 新增
                        road.getLeftCutMatchingList().add(
                                beginK,
                                endK,
                                road.getCutScsList().get(scsId1),
                                road.getCutScsList().get(scsId2)
                        );
                    }
                    return success();
                }
            }
        } else if (curTabIndex == TAB_INDEX_RIGHT_FILL) {
            // Right fill tab: the same checks as the left, still using the fill library, so the
            // left and right fill lists draw on one set of cross-sections.
            if (curIndex >= 0 && curIndex < road.getRightFillMatchingList().size()) {
                // Worked edit check for curIndex 1 in [0,100], [200,300], [400,500]. beginK 100
                // and endK 400 touch both neighbours and pass, while endK 450 gives 50 > 0.0001
                // and error 2215.
                if (curIndex > 0 &&
                        beginK - Util.formatDouble2Double(road.getRightFillMatchingList().get(curIndex - 1).getEndK(), 4) < -0.0001) {
                    return error(2214);
                } else if (curIndex < road.getRightFillMatchingList().size() - 1 &&
                        endK - Util.formatDouble2Double(road.getRightFillMatchingList().get(curIndex + 1).getBeginK(), 4) > 0.0001) {
                    return error(2215);
                } else {
                    // Entries beyond the two neighbours are not compared before set replaces the
                    // entry.
                    if (!isMatching) {
                        // 修改
                        road.getRightFillMatchingList().set(
                                curIndex,
                                beginK,
                                endK,
                                road.getFillScsList().get(scsId1)
                        );
                    } else {
                        // 修改
                        road.getRightFillMatchingList().set(
                                curIndex,
                                beginK,
                                endK,
                                road.getFillScsList().get(scsId1),
                                road.getFillScsList().get(scsId2)
                        );
                    }
                    return success();
                }
            } else {
                if (!road.getRightFillMatchingList().isEmpty()) {
                    // 查找插入位置
                    int index = -1;
                    // The tests run in a fixed order: front, end, then gaps. A range that fits in
                    // front is never tested against later slots.
                    if (endK - Util.formatDouble2Double(road.getRightFillMatchingList().get(0).getBeginK(), 4) < 0.0001) {
                        index = 0;
                    } else {
                        if (beginK - Util.formatDouble2Double(road.getRightFillMatchingList().get(road.getRightFillMatchingList().size() - 1).getEndK(), 4) > -0.0001) {
                            index = road.getRightFillMatchingList().size();
                        } else {
                            // A gap is found only if the range clears entry i's end and also ends
                            // before entry i+1's begin; clearing just one side is not enough.
                            for (int i = 0; i < road.getRightFillMatchingList().size() - 1; ++i) {
                                if (beginK - Util.formatDouble2Double(road.getRightFillMatchingList().get(i).getEndK(), 4) > -0.0001 &&
                                        endK - Util.formatDouble2Double(road.getRightFillMatchingList().get(i + 1).getBeginK(), 4) < 0.0001) {
                                    index = i + 1;
                                    break;
                                }
                            }
                        }
                    }
                    if (index >= 0) {
                        // An end slot is added now; any smaller index is deferred below.
                        if (index == road.getRightFillMatchingList().size()) {
                            if (!isMatching) {
                                // 新增
                                road.getRightFillMatchingList().add(
                                        index,
                                        beginK,
                                        endK,
                                        road.getFillScsList().get(scsId1)
                                );
                            } else {
                                // 新增
                                road.getRightFillMatchingList().add(
                                        index,
                                        beginK,
                                        endK,
                                        road.getFillScsList().get(scsId1),
                                        road.getFillScsList().get(scsId2)
                                );
                            }
                            return success();
                        } else {
                            int insertIndex = index;
                            // Same deferred insert as the left lists, on the right fill list.
                            return insert(() -> {
                                if (!isMatching) {
                                    // 新增
                                    road.getRightFillMatchingList().add(
                                            insertIndex,
                                            beginK,
                                            endK,
                                            road.getFillScsList().get(scsId1)
                                    );
                                } else {
                                    // 新增
                                    road.getRightFillMatchingList().add(
                                            insertIndex,
                                            beginK,
                                            endK,
                                            road.getFillScsList().get(scsId1),
                                            road.getFillScsList().get(scsId2)
                                    );
                                }
                            });
                        }
                    } else {
                        // No free gap on the right fill list.
                        return error(2216);
                    }
                } else {
                    // The first right fill entry is added with no position search.
                    if (!isMatching) {
                        // 新增
                        road.getRightFillMatchingList().add(
                                beginK,
                                endK,
                                road.getFillScsList().get(scsId1)
                        );
                    } else {
                        // 新增
                        road.getRightFillMatchingList().add(
                                beginK,
                                endK,
                                road.getFillScsList().get(scsId1),
                                road.getFillScsList().get(scsId2)
                        );
                    }
                    return success();
                }
            }
        } else if (curTabIndex == TAB_INDEX_RIGHT_CUT) {
            // Right cut tab: the same flow, against the right cut list and the cut library.
            if (curIndex >= 0 && curIndex < road.getRightCutMatchingList().size()) {
                // Worked check for curIndex 0 in [0,100], [200,300]: no previous entry, so any
                // beginK passes, and endK 200 gives 0, not above 0.0001, so the edit is allowed.
                if (curIndex > 0 &&
                        beginK - Util.formatDouble2Double(road.getRightCutMatchingList().get(curIndex - 1).getEndK(), 4) < -0.0001) {
                    return error(2214);
                } else if (curIndex < road.getRightCutMatchingList().size() - 1 &&
                        endK - Util.formatDouble2Double(road.getRightCutMatchingList().get(curIndex + 1).getBeginK(), 4) > 0.0001) {
                    return error(2215);
                } else {
                    // isMatching picks the one-section or two-section form of set; both read from
                    // the cut library.
                    if (!isMatching) {
                        // 修改
                        road.getRightCutMatchingList().set(
                                curIndex,
                                beginK,
                                endK,
                                road.getCutScsList().get(scsId1)
                        );
                    } else {
                        // 修改
                        road.getRightCutMatchingList().set(
                                curIndex,
                                beginK,
                                endK,
                                road.getCutScsList().get(scsId1),
                                road.getCutScsList().get(scsId2)
                        );
                    }
                    return success();
                }
            } else {
                // Add path for the right cut list.
                if (!road.getRightCutMatchingList().isEmpty()) {
                    // 查找插入位置
                    int index = -1;
                    // A range ending within 0.0001 of the first begin, or before it, goes to index
                    // 0.
                    if (endK - Util.formatDouble2Double(road.getRightCutMatchingList().get(0).getBeginK(), 4) < 0.0001) {
                        index = 0;
                    } else {
                        // A range beginning within 0.0001 of the last end, or after it, goes to
                        // the end.
                        if (beginK - Util.formatDouble2Double(road.getRightCutMatchingList().get(road.getRightCutMatchingList().size() - 1).getEndK(), 4) > -0.0001) {
                            index = road.getRightCutMatchingList().size();
                        } else {
                            // Gap search between neighbouring entries, with the same tolerance on
                            // both sides.
                            for (int i = 0; i < road.getRightCutMatchingList().size() - 1; ++i) {
                                if (beginK - Util.formatDouble2Double(road.getRightCutMatchingList().get(i).getEndK(), 4) > -0.0001 &&
                                        endK - Util.formatDouble2Double(road.getRightCutMatchingList().get(i + 1).getBeginK(), 4) < 0.0001) {
                                    index = i + 1;
                                    break;
                                }
                            }
                        }
                    }
                    if (index >= 0) {
                        // The end slot is added immediately and reported as success.
                        if (index == road.getRightCutMatchingList().size()) {
                            if (!isMatching) {
                                // 新增
                                road.getRightCutMatchingList().add(
                                        index,
                                        beginK,
                                        endK,
                                        road.getCutScsList().get(scsId1)
                                );
                            } else {
                                // 新增
                                road.getRightCutMatchingList().add(
                                        index,
                                        beginK,
                                        endK,
                                        road.getCutScsList().get(scsId1),
                                        road.getCutScsList().get(scsId2)
                                );
                            }
                            return success();
                        } else {
                            int insertIndex = index;
                            // The caller must run insertAction for this insert to happen; update
                            // itself leaves the list unchanged.
                            return insert(() -> {
                                if (!isMatching) {
                                    // 新增
                                    road.getRightCutMatchingList().add(
                                            insertIndex,
                                            beginK,
                                            endK,
                                            road.getCutScsList().get(scsId1)
                                    );
                                } else {
                                    // 新增
                                    road.getRightCutMatchingList().add(
                                            insertIndex,
                                            beginK,
                                            endK,
                                            road.getCutScsList().get(scsId1),
                                            road.getCutScsList().get(scsId2)
                                    );
                                }
                            });
                        }
                    } else {
                        // No slot found on the right cut list.
                        return error(2216);
                    }
                } else {
                    // First entry of an empty right cut list.
                    if (!isMatching) {
                        // 新增
                        road.getRightCutMatchingList().add(
                                beginK,
                                endK,
                                road.getCutScsList().get(scsId1)
                        );
                    } else {
                        // 新增
                        road.getRightCutMatchingList().add(
                                beginK,
                                endK,
                                road.getCutScsList().get(scsId1),
                                road.getCutScsList().get(scsId2)
                        );
                    }
                    return success();
                }
            }
        } else {
            // Any tab index outside 0..3 falls here: nothing is read or changed, and the Result
            // reports success.
            return success();
        }
    }
}
