/*
 * North, east and up values with an epoch, a valid flag and Stats. invalidate clears only the flag
 * and keeps the old coordinates, so readers check isValid before using them.
 */
package app.rtk.model;

public final class LocalPosition {

    public boolean valid;
    public int epoch;
    public double north;
    public double east;
    public double up;
    public Stats stats = new Stats();

    public LocalPosition() {
    }

    public double getNorth() {
        return north;
    }

    public double getEast() {
        return east;
    }

    public double getUp() {
        return up;
    }

    public boolean isValid() {
        return valid;
    }

    public void invalidate() {
        this.valid = false;
    }
}
