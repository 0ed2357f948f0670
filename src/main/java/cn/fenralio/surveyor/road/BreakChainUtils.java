package cn.fenralio.surveyor.road;

import cn.fenralio.surveyor.model.base.BreakChain;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;

/**
 * 断链工具类。
 */
public class BreakChainUtils {

    /**
     * 删除断链
     *
     * @param road  道路实例
     * @param index 删除的断链的索引
     */
    public static void deleteBreakChain(IRoad road, int index) {
        // A null road is ignored, but the index goes to remove with no range check.
        if (road == null) {
            return;
        }

        //删除断链
        road.getBreakChainList().remove(index);
    }

    /**
     * 更新断链
     *
     * @param road     道路实例
     * @param index    要更新的断链的索引
     * @param beforeK  断链前的里程
     * @param afterK   断链后的里程
     * @param isInsert 是否插入更新。true 表示插入；false表示直接更新。
     */
    public static SolraVoResult update(IRoad road, int index, double beforeK, double afterK, boolean isInsert) {

        // Insert puts the new chain at index, ahead of the chain there now, so index must name an
        // existing chain, else 2218 is returned. The new mileages must lie between the previous
        // chain's larger value and that chain's smaller value.
        if (isInsert) {
            if (index < 0 || index >= road.getBreakChainList().size()) {
                return SolraVoResult.error(2218);
            }

            if (index > 0) { //检查前一个断链的里程是否超过了这个断链的里程范围
                BreakChain lastBreakChain = road.getBreakChainList().get(index - 1);
                double lastMaxK = Math.max(lastBreakChain.getBeforeK(), lastBreakChain.getAfterK());
                double minK = Math.min(beforeK, afterK);
                // Equal values pass: with a previous chain of 100/120, a new chain starting at 120
                // is accepted.
                if (minK < lastMaxK) {
                    return SolraVoResult.error(2212);
                }
            }

            { //检查是否超过当前断链的里程范围
                BreakChain breakChain = road.getBreakChainList().get(index);
                double minK = Math.min(breakChain.getBeforeK(), breakChain.getAfterK());
                double maxK = Math.max(beforeK, afterK);
                if (maxK > minK) {
                    return SolraVoResult.error(2212);
                }
            }

            //直接插入，不需要更新
            road.getBreakChainList().add(index, beforeK, afterK);

        } else {
            // A negative index, or one at or past size, appends.
            if (index < 0 || index >= road.getBreakChainList().size()) { //如果索引超出了列表大小，那么执行添加操作
                //需要保证新断链的里程是比前面所有断链的里程都要大的
                if (!road.getBreakChainList().isEmpty()) {
                    BreakChain lastBreakChain = road.getBreakChainList().get(road.getBreakChainList().size() - 1);
                    double lastMaxK = Math.max(lastBreakChain.getBeforeK(), lastBreakChain.getAfterK());
                    double minK = Math.min(beforeK, afterK);
                    // Append uses a strict test, unlike insert and update: with a last chain of
                    // 100/120, a new minimum of exactly 120 returns 2212.
                    if (!(minK > lastMaxK)) {
                        return SolraVoResult.error(2212);
                    }
                }

                //直接添加，不需要更新
                road.getBreakChainList().add(beforeK, afterK);

            } else { //如果是更新操作，那么需要检查更新是否有效

                if (index > 0) { //检查前一个断链的里程是否超过了这个断链的里程范围
                    BreakChain lastBreakChain = road.getBreakChainList().get(index - 1);
                    double lastMaxK = Math.max(lastBreakChain.getBeforeK(), lastBreakChain.getAfterK());
                    double minK = Math.min(beforeK, afterK);
                    if (minK < lastMaxK) {
                        return SolraVoResult.error(2212);
                    }
                }

                // The chain being replaced is checked only against its neighbours, never against
                // its own old values.
                if (index + 1 < road.getBreakChainList().size()) { //检查后一个断链是否超过了这个断链的里程范围
                    BreakChain nextBreakChain = road.getBreakChainList().get(index + 1);
                    double nextMinK = Math.min(nextBreakChain.getBeforeK(), nextBreakChain.getAfterK());
                    double maxK = Math.max(beforeK, afterK);
                    if (maxK > nextMinK) {
                        return SolraVoResult.error(2213);
                    }
                }

                //执行更新操作
                road.getBreakChainList().set(index, beforeK, afterK);
            }
        }

        return SolraVoResult.success();
    }
}
