/*
 * Turns a model path into chart points in the same order, copying x and y, and copying the label
 * as a char array only when present.
 */
package app.drawing;

import cn.fenralio.surveyor.model.PointValueArray;

import chart.PointValue;

import java.util.ArrayList;

/**
 * 把计算得到的路径点转为绘图点
 */
final class FourParaApplyListener {

    private FourParaApplyListener() {
    }

    /**
     * 依次复制 x、y 和标签; 空标签不绘制
     */
    static ArrayList<PointValue> convert(PointValueArray path) {
        ArrayList<PointValue> points = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            cn.fenralio.surveyor.model.PointValue value = path.get(i);
            PointValue point = new PointValue(value.getX(), value.getY());
            String label = value.getLabel();
            if (label != null && !label.isEmpty()) {
                // Null or empty labels leave tag unset.
                point.tag = label.toCharArray();
            }
            points.add(point);
        }
        return points;
    }
}
