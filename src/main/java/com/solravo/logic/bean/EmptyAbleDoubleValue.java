/*
 * Holds either a text value or a tip explaining why there is none, where an empty tip means a
 * value is present. The tip constructor fills value with a zero text so that value is never null.
 */
package com.solravo.logic.bean;

import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.utils.StringUtil;

public class EmptyAbleDoubleValue {
    public final String noValueTips;
    public final IText value;

    public EmptyAbleDoubleValue(IText iText) {
        this.noValueTips = "";
        this.value = iText;
    }

    public EmptyAbleDoubleValue(String noValueTips) {
        this.noValueTips = noValueTips;
        this.value = TextFactory.zeroString();
    }

    public boolean hasValue() {
        return StringUtil.isEmpty(this.noValueTips);
    }
}
