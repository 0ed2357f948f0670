package com.fenvotia.parser.zit.pit;

/**
 * 复数：实部 x，虚部 y
 */
public class _complex {
    public double x;
    public double y;
}
