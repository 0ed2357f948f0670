/*
 * Mutable record of one segment: position, altitude, course, distance, count, index, name,
 * identifier, PDOP, RMS and stats. Strings start empty, and position and stats are created up
 * front, so the getters never start out returning null.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class Segment {

    public Blh position = new Blh();
    public double altitude;
    public boolean valid;
    public double course;
    public double distance;
    public int count;
    public int index;
    public Stats stats = new Stats();
    public String name = "";
    public String identifier = "";
    public double pdop;
    public double rms;

    public Segment() {
    }

    public double getDistance() {
        return distance;
    }

    public Blh getPosition() {
        return position;
    }

    public double getCourse() {
        return course;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public Stats getStats() {
        return stats;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Clears only valid; distance, course and position keep their values, so check isValid first.
     */
    public void invalidate() {
        this.valid = false;
    }

    public double getPdop() {
        return pdop;
    }

    public double getRms() {
        return rms;
    }
}
