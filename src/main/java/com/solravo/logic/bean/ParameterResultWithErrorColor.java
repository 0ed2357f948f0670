/*
 * Adds an error colour and an updateError flag to a parameter result. The error constructors set
 * updateError true and the value constructor sets it false; -1 is the colour when none is given.
 */
package com.solravo.logic.bean;

import com.solravo.metrefoot.IText;

/**
 * 带错误颜色的参数解析结果
 */
public class ParameterResultWithErrorColor extends ParameterResult {
    public final int errorColor;
    public final boolean updateError;

    public ParameterResultWithErrorColor(String errorMsg) {
        super(errorMsg);
        this.errorColor = -1;
        this.updateError = true;
    }

    public ParameterResultWithErrorColor(IText value) {
        super(value);
        this.errorColor = -1;
        this.updateError = false;
    }

    public ParameterResultWithErrorColor(String errorMsg, int errorColor) {
        super(errorMsg);
        this.errorColor = errorColor;
        this.updateError = true;
    }

}
