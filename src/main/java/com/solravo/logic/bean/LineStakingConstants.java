/*
 * One-letter codes for the line types of a stakeout alignment: straight line, arc, circle and
 * transition curve.
 */
package com.solravo.logic.bean;

public class LineStakingConstants {
    public final static String LINE_TYPE_LINE = "L";// 线型：直线
    public final static String LINE_TYPE_ARC = "A";// 线型：圆弧
    public final static String LINE_TYPE_CIRCLE = "C";// 线型：圆
    public final static String LINE_TYPE_SLOW = "S";// 线型：缓和曲线
}
