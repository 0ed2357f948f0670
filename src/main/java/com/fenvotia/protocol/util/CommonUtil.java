/*
 * Wraps the byte in a one-element array, asks HtParser for the name and returns its first
 * character.
 */
package com.fenvotia.protocol.util;

import com.fenvotia.parser.ht.HtParser;

public class CommonUtil {

    /**
     * 仪器名称字节（BCD 编码）转字符，与 HtParser.getComponentName 同一字符表
     */
    public static char convertObjName(byte b) {
        return HtParser.getComponentName(new byte[]{b}).charAt(0);
    }
}
