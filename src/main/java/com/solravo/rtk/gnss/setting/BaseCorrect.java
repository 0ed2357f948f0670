/*
 * Wraps a base station correction point in a single mutable holder.
 */
package com.solravo.rtk.gnss.setting;

import com.solravo.coordlib.model.Coordinate;

/**
 * 基站校正信息
 */

public class BaseCorrect {
    private Coordinate correctPoint;

    /**
     * 构造函数
     */
    public BaseCorrect() {
        // The no-argument form starts with an empty Coordinate, so getCorrectPoint returns
        // non-null until a setter changes it.
        correctPoint = new Coordinate();
    }

    /**
     * 构造函数
     * @param point 校正点
     */
    public BaseCorrect(Coordinate point) {
        correctPoint = new Coordinate();
        // The passed point itself is kept, not a copy, so later changes to it show through
        // getCorrectPoint.
        correctPoint = point;
    }

    public Coordinate getCorrectPoint() {
        return correctPoint;
    }

    public void setCorrectPoint(Coordinate point) {
        correctPoint = point;
    }
}
