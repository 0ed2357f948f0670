/*
 * Single-method contract that renders a value as text in a given unit, with or without the unit
 * label.
 */
package com.solravo.metrefoot;

public interface ITextString {

    /**
     * 按单位展示
     */
    String getString(boolean includeUnitString, DistanceUnit distanceUnit);
}
