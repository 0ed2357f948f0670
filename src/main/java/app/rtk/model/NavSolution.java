/*
 * Mutable record of one navigation solution: DOP values, iteration count, RMS, fix type,
 * differential age, standard deviations and satellite counts, plus a position and stats created up
 * front.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class NavSolution {

    public double pdop;
    public int satCount;
    public double vdop;
    public double hdop;
    public int epoch;
    public double tdop;
    public double ageDiff;
    public int fixType;
    public int numIter;
    public boolean valid;
    public double rms;
    public int diffAgeMillis;
    public double heightSd;
    public double latitudeSd;
    public double longitudeSd;
    /**
     * horizontalDop, positionDop and verticalDop are fields separate from hdop, pdop and vdop, and
     * the getters read only the short-named ones, so a writer that fills only these leaves getHdop
     * at 0.
     */
    public double horizontalDop;
    public double positionDop;
    public double verticalDop;
    public int solutionStatus;
    public int trackedNum;
    public int usedNum;
    public Blh position = new Blh();
    public Stats stats = new Stats();

    public NavSolution() {
    }

    public double getPdop() {
        return pdop;
    }

    public Blh getPosition() {
        return position;
    }

    public double getTdop() {
        return tdop;
    }

    public int getNumIter() {
        return numIter;
    }

    public double getHdop() {
        return hdop;
    }

    public double getVdop() {
        return vdop;
    }

    public int getFixType() {
        return fixType;
    }

    public int getSatCount() {
        return satCount;
    }

    public int getEpoch() {
        return epoch;
    }

    public double getRms() {
        return rms;
    }

    public Stats getStats() {
        return stats;
    }

    public double getAgeDiff() {
        return ageDiff;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Clears only valid; fixType, position and counts keep their last values.
     */
    public void invalidate() {
        this.valid = false;
    }
}
