/*
 * Holds one line's points and drawing settings. Creating a series calls Bootstrap.init(), and
 * setting a width while mode is 0 also changes the shared GraphicsPen width.
 */
package chart;

import bootstrap.Bootstrap;
import graphics.GraphicsPen;

import java.util.ArrayList;
import java.util.List;

public final class LineSeries {
    public int lineWidth = GraphicsPen.defaultWidth;
    public List<PointValue> points;
    public int mode = 0;
    public boolean dirty = false;

    public void markClean(boolean cascade) {
        if (dirty) {
            dirty = false;
            if (cascade) {
                markClean(false);
            }
        }
    }

    public LineSeries(List<PointValue> points) {
        Bootstrap.init();
        this.points = new ArrayList<>();
        setPoints(points);
    }

    public LineSeries() {
        Bootstrap.init();
        this.points = new ArrayList<>();
    }

    public void setPoints(List<PointValue> points) {
        // Keeps the caller's list by reference, so the constructor's empty list is dropped when a
        // list is passed in.
        this.points = points;
    }

    /**
     * Returns this so calls can be chained; in any mode other than 0 the width is stored without
     * touching the pen.
     */
    public LineSeries setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        if (mode == 0) {
            GraphicsPen.setWidth(lineWidth);
        }
        return this;
    }
}
