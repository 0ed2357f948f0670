/*
 * Immutable pair ordered by y alone, so sorting places points along the chart's horizontal axis.
 * Points with equal y compare as equal whatever their x.
 */
package com.solravo.logic.bean;

/**
 * 路床断面记录点: 图上 y 为横坐标、x 为纵坐标; 按 y 排序
 */
public class RcsPointBean implements Comparable<RcsPointBean> {
    private final double x, y;

    public RcsPointBean(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public int compareTo(RcsPointBean o) {
        return Double.compare(y, o.y);
    }
}
