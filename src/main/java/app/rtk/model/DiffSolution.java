/*
 * Mutable record of one differential solution: DOP values, standard deviations, ratio, fix state,
 * station id and position. Fields are public and the getters return them directly, so the position
 * and stats objects handed out are the ones held here.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class DiffSolution {

    public double pdop;
    public double hdop;
    public double vdop;
    public double tdop;
    public double sdNorth;
    public double sdEast;
    public double sdUp;
    public double rtkRatio;
    public int satCount;
    public int fixType;
    public boolean fixed;
    /**
     * Starts as an empty string, like stationId, so reads see null only if a writer stores null.
     */
    public String message = "";
    public double diffAge;
    public double heightSd;
    public double latitudeSd;
    public double longitudeSd;
    public int quality;
    public String stationId = "";
    public double undulation;
    public boolean valid;
    public Blh position = new Blh();
    public Stats stats = new Stats();

    public DiffSolution() {
    }

    public double getPdop() {
        return pdop;
    }

    public double getSdNorth() {
        return sdNorth;
    }

    public Blh getPosition() {
        return position;
    }

    public double getRtkRatio() {
        return rtkRatio;
    }

    public double getVdop() {
        return vdop;
    }

    public double getSdEast() {
        return sdEast;
    }

    public double getSdUp() {
        return sdUp;
    }

    public double getHdop() {
        return hdop;
    }

    public int getSatCount() {
        return satCount;
    }

    public int getFixType() {
        return fixType;
    }

    public Stats getStats() {
        return stats;
    }

    public double getTdop() {
        return tdop;
    }

    public boolean isFixed() {
        return fixed;
    }

    /**
     * Clears only the fixed flag; valid, fixType and the position stay as they were.
     */
    public void clearFixed() {
        this.fixed = false;
    }
}
