/*
 * Passes arguments straight to the parser ByteUtil, so both layers decode shorts identically.
 */
package com.fenvotia.protocol.util;

/**
 * 协议层的字节转换，与解析层共用 com.fenvotia.parser.utils.ByteUtil
 */
public class ByteUtil {

    public static short bytesToShort(byte[] b, int offset, boolean isLowFirst) {
        return com.fenvotia.parser.utils.ByteUtil.bytesToShort(b, offset, isLowFirst);
    }
}
