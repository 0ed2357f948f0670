/*
 * Extends CDsp with one public int field, m_nOrientFlag, starting at 0.
 */
package com.fenvotia.parser.zit.pit;

/**
 * 桩波形分析的基类：首波方向标志
 */
public class CAnalyzeFSB extends CDsp {
    public int m_nOrientFlag;
}
