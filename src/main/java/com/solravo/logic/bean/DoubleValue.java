/*
 * Immutable pair that keeps a double together with a string form supplied separately by the
 * caller.
 */
package com.solravo.logic.bean;

/**
 * 字符串和double值
 */
public class DoubleValue {
    public final double value;
    public final String valueString;

    public DoubleValue(double d, String s) {
        this.value = d;
        this.valueString = s;
    }
}
