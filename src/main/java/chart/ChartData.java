/*
 * Holds a chart's line series; each constructor first resets GraphicsPen's width to defaultPen.
 */
package chart;

import graphics.GraphicsPen;

import java.util.ArrayList;
import java.util.List;

public final class ChartData {

    public List<LineSeries> series;

    public ChartData(ArrayList<LineSeries> series) {
        GraphicsPen.setWidth(GraphicsPen.defaultPen);
        this.series = new ArrayList<>();
        setSeries(series);
    }

    public ChartData() {
        GraphicsPen.setWidth(GraphicsPen.defaultPen);
        this.series = new ArrayList<>();
    }

    public void setSeries(ArrayList<LineSeries> series) {
        // Keeps the caller's list by reference, replacing the empty list made by the constructor.
        this.series = series;
    }
}
