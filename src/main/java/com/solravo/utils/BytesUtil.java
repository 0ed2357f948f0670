package com.solravo.utils;

import com.solravo.rtk.util.RtkUtil;

/**
 * 字节工具: bytesToHexString, getByteIndexOf 与 RtkUtil 为同一实现
 */
public class BytesUtil extends RtkUtil {

    /**
     * Hex字符串转byte, as RtkUtil does (spaces dropped, case ignored, a trailing odd digit
     * dropped), but null for empty input or any character that is not a hex digit.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || !hexString.replaceAll(" ", "").matches("[0-9a-fA-F]+")) {
            return null;
        }
        return RtkUtil.hexStringToBytes(hexString);
    }
}
