/*
 * Immutable x, y, z point. basePoint builds a new BasePoint from the same three values on every
 * call, so changing one returned point never affects this object or another returned point.
 */
package com.solravo.logic.bean;

import cn.fenralio.surveyor.model.base.BasePoint;

/**
 * 实测点
 */
public class MeasuredPoint {
    private final double x, y, z;

    public MeasuredPoint(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * 每次调用返回一个新的点
     */
    public BasePoint basePoint() {
        return new BasePoint(x, y, z);
    }
}
