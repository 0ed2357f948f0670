/*
 * Checked exception for unparseable file data. Its only constructor takes a message, so no cause
 * can be attached.
 */
package com.fenvotia.parser.ht;

/**
 * 文件数据解析错误
 */
public class DataParseException extends Exception {

    public DataParseException(String message) {
        super(message);
    }
}
