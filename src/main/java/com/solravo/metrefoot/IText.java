/*
 * Display text that also keeps the raw double it was built from and can be rendered in any
 * distance unit.
 */
package com.solravo.metrefoot;

/**
 * 带原始double值、可按单位展示的文本
 */
public interface IText extends ITextString {
    /**
     * 读回原始值
     */
    double getDouble();

    String getString();

    /**
     * 按指定单位展示
     */
    String getString(DistanceUnit distanceUnit);

}
