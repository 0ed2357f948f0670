/*
 * String result that is either a value or a tip explaining its absence. Each factory fills one
 * field and leaves the other empty, and hasValue checks that the tip is empty.
 */
package com.solravo.logic.bean;

import com.solravo.utils.StringUtil;

public class EmptyStringValue {
    public final String value;
    public final String noValueTips;

    private EmptyStringValue(String value, String emptyTip) {
        this.value = value;
        this.noValueTips = emptyTip;
    }

    public static EmptyStringValue empty(String tips){
        return new EmptyStringValue("",tips);
    }

    /**
     * An empty v still counts as having a value, because only the tip decides hasValue.
     */
    public static EmptyStringValue value(String v) {
        return new EmptyStringValue(v,"");
    }

    public boolean hasValue() {
        return StringUtil.isEmpty(this.noValueTips);
    }
}
