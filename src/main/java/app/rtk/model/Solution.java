/*
 * Mutable record of one solution: position, speed, standard deviations, satellite and signal
 * counts, fix type, differential age, message, time and stats. The getters return the held
 * position, time and stats objects.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class Solution {

    public boolean valid;
    public Blh position = new Blh();
    public float speed;
    public double sdHeight;
    public double sdNorth;
    public double sdEast;
    public double sdUp;
    public int satelliteCount;
    public int fixType;
    public int ageOfDiff;
    /**
     * Starts null, unlike ageDiff, so getMessage can return null before a writer sets it.
     */
    public String message;
    /**
     * String form kept apart from the int ageOfDiff; getAgeOfDiff reads only the int.
     */
    public String ageDiff = "";
    public int satNum;
    public int signalNum;
    public TimeOfDay time = new TimeOfDay();
    public Stats stats = new Stats();

    public Solution() {
    }

    public boolean isValid() {
        return valid;
    }

    public Blh getPosition() {
        return position;
    }

    /**
     * Clears only valid; all other fields keep their last values.
     */
    public void invalidate() {
        this.valid = false;
    }

    public float getSpeed() {
        return speed;
    }

    public double getSdHeight() {
        return sdHeight;
    }

    public double getSdNorth() {
        return sdNorth;
    }

    public double getSdEast() {
        return sdEast;
    }

    public double getSdUp() {
        return sdUp;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public int getFixType() {
        return fixType;
    }

    public int getAgeOfDiff() {
        return ageOfDiff;
    }

    public String getMessage() {
        return message;
    }

    public TimeOfDay getTime() {
        return time;
    }

    public Stats getStats() {
        return stats;
    }
}
