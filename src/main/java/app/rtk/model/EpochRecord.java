/*
 * Sequence number and valid flag, with a Stats and a TimeOfDay created up front; the getters
 * return those same objects.
 */
package app.rtk.model;

public final class EpochRecord {

    public int sequence;
    public boolean valid;
    public Stats stats = new Stats();
    public TimeOfDay time = new TimeOfDay();

    public EpochRecord() {
    }

    public TimeOfDay getTime() {
        return time;
    }

    public Stats getStats() {
        return stats;
    }
}
