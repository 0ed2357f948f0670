/*
 * Middle-line offset input that is either typed by hand (type 0, keeps the offset string) or taken
 * from the middle line (type 1, empty offset). Instances come only from the two factories.
 */
package com.solravo.logic.bean;

/**
 * 中线偏移距输入项
 */
public class MiddleLineOffset {


    public static final int MIDDLE_LINE_OFFSET_INDEX_MANUAL = 0;
    public final String offset;
    public final int type;

    public static MiddleLineOffset manualInput(String offsetString) {
        return new MiddleLineOffset(offsetString, MIDDLE_LINE_OFFSET_INDEX_MANUAL);
    }

    public static MiddleLineOffset useMiddleLineOffset() {
        return new MiddleLineOffset("", 1);
    }

    private MiddleLineOffset(String offsetString, int type) {
        this.offset = offsetString;
        this.type = type;
    }
}
