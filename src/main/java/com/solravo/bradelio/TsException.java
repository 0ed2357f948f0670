/*
 * Checked exception carrying a description, an optional original text and an int code, each
 * settable after creation; each constructor fills only its own fields, leaving code at 0 and
 * original empty otherwise.
 */
package com.solravo.bradelio;

public class TsException extends Exception {
    public final static int TS_EXCEPTION_BUSY = 1;

    private String description;
    private String original = "";
    private int code = 0;

    /**
     * The description is not passed to Exception, so getMessage() returns null; read
     * getDescription() instead.
     */
    public TsException(String str) {
        description = str;
    }

    public TsException(String str, String original) {
        description = str;
        this.original = original;
    }

    public TsException(String str,int code) {
        description = str;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getOriginal() {
        return original;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
