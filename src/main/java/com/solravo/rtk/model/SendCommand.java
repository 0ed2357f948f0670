/*
 * Plain data holder for one command to send and the reply header it expects, each kept both as
 * text and as bytes, with public fields and matching accessors. Nothing here keeps the text and
 * byte forms in step, so a caller that reads both must set both.
 */
package com.solravo.rtk.model;

public class SendCommand {
    /** 发送命令 */
    public String strCommand = "";
    /** 发送命令 16进制 */
    public byte[] byteCommand = new byte[]{};
    /** 功能描述 */
    public String function = "";
    /** 回到命令 */
    public String strAnswerHead = "";
    /** 回到命令 16进制 */
    public byte[] byteAnswerHead = new byte[]{};
    /** 发送间隔 */
    public int interval = 3;
    /** 超时 */
    public int timeOut = -1;
    /** 超时后是否跳过 */
    public boolean timeOutPass = false;
    /** 是否隐藏提示框 */
    public boolean hideDialog = false;

    /**
     * Returns the stored array itself, not a copy, so a caller that changes it changes this
     * command.
     */
    public byte[] getByteAnswerHead() {
        return byteAnswerHead;
    }

    public byte[] getByteCommand() {
        return byteCommand;
    }

    public String getFunction() {
        return function;
    }

    /**
     * Defaults to 3 until set.
     */
    public int getInterval() {
        return interval;
    }

    public String getStrAnswerHead() {
        return strAnswerHead;
    }

    public String getStrCommand() {
        return strCommand;
    }

    /**
     * Defaults to -1 until set.
     */
    public int getTimeOut() {
        return timeOut;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }

    public boolean isTimeOutPass() {
        return timeOutPass;
    }

    /**
     * Stores the caller's array reference as given; null is accepted and replaces the empty
     * default.
     */
    public void setByteAnswerHead(byte[] byteAnswerHead) {
        this.byteAnswerHead = byteAnswerHead;
    }

    /**
     * Keeps the caller's array rather than a copy, so later changes to that array show through
     * getByteCommand.
     */
    public void setByteCommand(byte[] byteCommand) {
        this.byteCommand = byteCommand;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setStrAnswerHead(String strAnswerHead) {
        this.strAnswerHead = strAnswerHead;
    }

    public void setStrCommand(String strCommand) {
        this.strCommand = strCommand;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setTimeOutPass(boolean timeOutPass) {
        this.timeOutPass = timeOutPass;
    }
}
