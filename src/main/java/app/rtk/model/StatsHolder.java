/*
 * Wraps one Stats whose count, total and mean the constructor sets to 0.
 */
package app.rtk.model;

public final class StatsHolder {
    public Stats stats;
    public StatsHolder() {
        stats = new Stats();
        stats.setCount(0);
        stats.setTotal(0);
        stats.setMean(0);
    }
}
