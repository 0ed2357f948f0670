/*
 * Mutable record of a detailed solution: RMS, ratio, satellite and iteration counts, fix type,
 * standard deviations, label, three Blh values, time and stats. It has setters as well as public
 * fields. setTime and setStats replace the held objects, while position, velocity and anchor have
 * only getters and are changed in place.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class SolutionDetail {

    public double rms;
    public double ratio;
    public int satCount;
    public int numIterations;
    public int fixType;
    public double sdUp;
    public double sdEast;
    public boolean valid;
    public double sdNorth;
    public String label = "";

    public Blh position = new Blh();
    public Blh velocity = new Blh();
    public Blh anchor = new Blh();

    public Stats stats = new Stats();

    public TimeOfDay time = new TimeOfDay();

    public SolutionDetail() {
    }

    public double getRms() {
        return rms;
    }

    public void setRms(final double rms) {
        this.rms = rms;
    }

    public void setNumIterations(final int numIterations) {
        this.numIterations = numIterations;
    }

    /**
     * label starts empty, but a null stored here is returned by getLabel as it is.
     */
    public void setLabel(final String label) {
        this.label = label;
    }

    /**
     * Replaces the object, so a TimeOfDay obtained earlier from getTime no longer reflects this
     * record; passing null makes getTime return null.
     */
    public void setTime(final TimeOfDay time) {
        this.time = time;
    }

    /**
     * Works like setTime: earlier Stats references are left detached, and null is stored as given.
     */
    public void setStats(final Stats stats) {
        this.stats = stats;
    }

    /**
     * Only this flag changes; position, anchor and the numbers stay as they were set.
     */
    public void setValid(final boolean valid) {
        this.valid = valid;
    }

    public Blh getAnchor() {
        return anchor;
    }

    public void setSdNorth(final double sdNorth) {
        this.sdNorth = sdNorth;
    }

    public void setFixType(final int fixType) {
        this.fixType = fixType;
    }

    public String getLabel() {
        return label;
    }

    public void setRatio(final double ratio) {
        this.ratio = ratio;
    }

    public void setSatCount(final int satCount) {
        this.satCount = satCount;
    }

    public Blh getPosition() {
        return position;
    }

    public void setSdEast(final double sdEast) {
        this.sdEast = sdEast;
    }

    public double getSdNorth() {
        return sdNorth;
    }

    public void setSdUp(final double sdUp){
        this.sdUp = sdUp;
    }

    public double getRatio() {
        return ratio;
    }

    public double getSdEast() {
        return sdEast;
    }

    public double getSdUp() {
        return sdUp;
    }

    public int getNumIterations() {
        return numIterations;
    }

    public int getFixType() {
        return fixType;
    }

    public int getSatCount() {
        return satCount;
    }

    public Blh getVelocity() {
        return velocity;
    }

    public TimeOfDay getTime() {
        return time;
    }

    public Stats getStats() {
        return stats;
    }

    public boolean isValid() {
        return valid;
    }
}
