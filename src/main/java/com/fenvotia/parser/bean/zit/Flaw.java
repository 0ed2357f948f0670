/*
 * Holds one flaw record. CPitFile.Load keeps only the records whose FlawType is not -1.
 */
package com.fenvotia.parser.bean.zit;

/**
 * 缺陷：类型、位置与程度
 */
public class Flaw {
    public short FlawType;
    public float FlawPos;
    public short FlawGrade;
}
