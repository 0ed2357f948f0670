package com.velviro.gnss.sdk;

/**
 * Stand-in for CHC_CMD of the CHC receiver SDK: one command's bytes and the pause after sending it.
 */
public class CHC_CMD {

    private byte[] cmd;
    private int sleep;

    public byte[] getCmd() {
        return cmd;
    }

    public int getSleep() {
        return sleep;
    }
}
