/*
 * Holds a correction table keyed by rebound index, where each entry maps a type string to a
 * correction value. An exact key returns its stored value; any other index is linearly
 * interpolated between the neighbouring keys. The map is a LinkedHashMap that keeps insertion
 * order, and the scan in findValIntable relies on keys having been put in ascending order.
 * Subclasses supply the range check in getVal and the min/max bounds.
 */
package com.fenvotia.parser.ht.calc;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class BaseCorrectParam {

    protected Float minReboundIndex;

    protected Float maxReboundIndex;

    protected Map<Float, Map<String, Float>> correctVals = null;

    public BaseCorrectParam() {
        correctVals = new LinkedHashMap<>();
    }

    /**
     * The caller must keep val within the table; the subclass getVal checks maxReboundIndex first.
     * For keys 20, 21 and val 20.4, before ends at 20 and after at 21, and the two columns are
     * interpolated. The result goes through toFixed1 with one digit.
     */
    protected Float findValIntable(float val, String type) {

        Float intepVal;

        Map<String, Float> valMap = correctVals.get(val);
        System.out.println(valMap);
        if (valMap == null) {
            // Starts at minReboundIndex, so a value below the first key still has a lower anchor;
            // this unboxes and needs minReboundIndex set.
            float before = minReboundIndex;
            Float after = null;
            Set<Float> keys = correctVals.keySet();
            for (Float key : keys) {
                if (key > val) {
                    after = key;
                    break;
                } else {
                    before = key;
                }
            }
            System.out.println(before + ":" + after);
            intepVal = ReboundCalcUtil._interpolate(before, getModifyVal(before, type), val, after,
                    getModifyVal(after, type));

        } else {
            intepVal = valMap.get(type);
        }
        return ReboundCalcUtil.toFixed1(intepVal, 1);
    }

    /**
     * Exact-key lookup only: a key absent from the table gives a null inner map and throws.
     */
    protected float getModifyVal(float val, String type) {
        Map<String, Float> valMap = correctVals.get(val);

        return valMap.get(type);
    }

    public Map<Float, Map<String, Float>> getCorrectVals() {
        return correctVals;
    }

    public void setCorrectVals(Map<Float, Map<String, Float>> correctVals) {
        this.correctVals = correctVals;
    }

    public Float getMinReboundIndex() {
        return minReboundIndex;
    }

    public void setMinReboundIndex(Float minReboundIndex) {
        this.minReboundIndex = minReboundIndex;
    }

    public Float getMaxReboundIndex() {
        return maxReboundIndex;
    }

    public void setMaxReboundIndex(Float maxReboundIndex) {
        this.maxReboundIndex = maxReboundIndex;
    }

    public abstract Float getVal(float reboundIndex, String postionType);

}
