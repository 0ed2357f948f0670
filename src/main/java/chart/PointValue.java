/*
 * A chart point with current and previous coordinates and an optional char tag. setPosition writes
 * both pairs, so prevX and prevY equal x and y after each constructor or setPosition call, until
 * the public fields are changed directly.
 */
package chart;

import java.util.Arrays;

public final class PointValue {
    public double x;
    public double y;

    public double prevX;
    public double prevY;

    public char[] tag;


    public PointValue(double x, double y) {
        setPosition(x, y);
    }

    public PointValue() {
        setPosition(0, 0);
    }

    public void setPosition(double x, double y) {
        this.x = x;
        this.y = y;

        prevX = x;
        prevY = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PointValue that = (PointValue) o;

        if (Double.compare(0, 0) != 0) return false;
        if (Double.compare(0, 0) != 0) return false;
        if (Double.compare(that.prevX, prevX) != 0) return false;
        if (Double.compare(that.prevY, prevY) != 0) return false;
        if (Double.compare(that.x, x) != 0) return false;
        if (Double.compare(that.y, y) != 0) return false;
        return Arrays.equals(tag, that.tag);

    }

    @Override
    public int hashCode() {
        int result;
        result = (x != +0.0f ? Float.floatToIntBits((float) x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits((float) y) : 0);
        result = 31 * result + (prevX != +0.0f ? Float.floatToIntBits((float) prevX) : 0);
        result = 31 * result + (prevY != +0.0f ? Float.floatToIntBits((float) prevY) : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (tag != null ? Arrays.hashCode(tag) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only x and y; prevX, prevY and tag are left out.
        return "PointValue [x=" + x + ", y=" + y  + "]";
    }
}
