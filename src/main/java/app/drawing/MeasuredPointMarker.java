package app.drawing;

import chart.ChartData;
import chart.LineSeries;
import chart.PointValue;

import graphics.GraphicsPen;

/**
 * 绘制单个带标签的点(测点、设计点、当前标记)
 */
public final class MeasuredPointMarker {

    private MeasuredPointMarker() {
    }

    /**
     * @param x     图上x
     * @param y     图上y
     * @param label 标签
     * @param color 颜色
     * @return 只含一个点的图形数据
     */
    public static ChartData create(double x, double y, String label, int color) {
        PointValue point = new PointValue(x, y);
        point.tag = label == null ? null : label.toCharArray();
        ChartData data = new ChartData();
        LineSeries line = new LineSeries();
        line.mode = color;
        GraphicsPen.setColor(color);
        line.points.add(point);
        data.series.add(line);
        return data;
    }
}
