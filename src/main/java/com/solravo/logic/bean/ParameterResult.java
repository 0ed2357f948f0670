/*
 * Result of parsing one parameter, where each constructor sets either value or error and leaves
 * the other null.
 */
package com.solravo.logic.bean;

import com.solravo.metrefoot.IText;

/**
 * 单个参数的解析结果
 */
public class ParameterResult {
    public final String error;
    public final IText value;

    public ParameterResult(IText value) {
        this.value = value;
        this.error = null;
    }

    public ParameterResult(String error) {
        this.value = null;
        this.error = error;
    }

    /**
     * Returns the value's default string, or emptyTips when the result or its value is null, which
     * is the case for an error result.
     */
    public static String metreString(String emptyTips, ParameterResult parameterResult) {
        return parameterResult != null && parameterResult.value != null ? parameterResult.value.getString() : emptyTips;
    }
}
