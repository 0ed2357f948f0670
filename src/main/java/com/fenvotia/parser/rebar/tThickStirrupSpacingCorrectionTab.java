/*
 * Holds one row of stirrup-spacing corrections. The constructor stores the given arrays
 * themselves, not copies.
 */
package com.fenvotia.parser.rebar;

/**
 * 箍筋间距修正表的一行：小量程与大量程的修正值
 */
public class tThickStirrupSpacingCorrectionTab {
    public byte[] u8Small;
    public byte[] u8Big;

    public tThickStirrupSpacingCorrectionTab(byte[] u8Small, byte[] u8Big) {
        this.u8Small = u8Small;
        this.u8Big = u8Big;
    }
}
