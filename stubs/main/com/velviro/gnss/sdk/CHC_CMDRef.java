package com.velviro.gnss.sdk;

/**
 * Stand-in for CHC_CMDRef of the CHC receiver SDK: the list of commands a CHCGetCmd* call builds.
 */
public class CHC_CMDRef {

    private CHC_CMD[] cmds = new CHC_CMD[0];

    public int getLength() {
        return cmds.length;
    }

    public CHC_CMD[] getCmds() {
        return cmds;
    }

    public void delete() {
        cmds = new CHC_CMD[0];
    }
}
