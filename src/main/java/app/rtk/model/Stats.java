/*
 * Holds two unrelated groups of values: mean, count and total, and an hour, minute and second. All
 * are plain fields with paired getters and setters and no checks.
 */
package app.rtk.model;

public final class Stats {

    public double mean;
    public int count;
    public int total;

    public Stats() {
    }

    /**
     * Fills only the statistics; hour, minute and second stay 0. For example, new Stats(2.5, 4,
     * 10) still reads as 0:0:0.0.
     */
    public Stats(final double mean, final int count, final int total) {
        this.count = count;
        this.total = total;
        this.mean = mean;
    }

    public int getCount() {
        return count;
    }

    public void setMean(final double mean) {
        this.mean = mean;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(final int total) {
        this.total = total;
    }

    public double getMean() {
        return mean;
    }

    // A UTC time of day, kept apart from the statistics above.
    public int hour;
    public int minute;
    /**
     * A double, so fractional seconds such as 12.5 are kept, unlike the int second of TimeOfDay.
     */
    public double second;

    public int getHour() {
        return hour;
    }

    public void setHour(final int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(final int minute) {
        this.minute = minute;
    }

    public double getSecond() {
        return second;
    }

    public void setSecond(final double second) {
        this.second = second;
    }
}
