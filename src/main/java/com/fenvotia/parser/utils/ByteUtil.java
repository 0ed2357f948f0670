/*
 * Decodes fixed-width numbers from byte arrays in either byte order, and converts hex text into
 * bytes. The int and long readers build values byte by byte; the float and double readers
 * reinterpret those bits. Callers must supply enough bytes from the offset, or an
 * ArrayIndexOutOfBoundsException follows.
 */
package com.fenvotia.parser.utils;

/**
 * 字节数组与数值的转换。isLowFirst 为 true 时低字节在前（小端），为 false 时高字节在前（大端）。
 */
public class ByteUtil {

    public static short bytesToShort(byte[] b, boolean isLowFirst) {
        return bytesToShort(b, 0, isLowFirst);
    }

    public static short bytesToShort(byte[] b, int offset, boolean isLowFirst) {
        if (isLowFirst) {
            // Masking with 0xff stops sign extension. {0x34, 0x12} gives 0x1234 when low byte
            // first and 0x3412 when high byte first.
            return (short) ((b[offset] & 0xff) | ((b[offset + 1] & 0xff) << 8));
        }
        return (short) (((b[offset] & 0xff) << 8) | (b[offset + 1] & 0xff));
    }

    public static int bytesToInt(byte[] b, boolean isLowFirst) {
        return bytesToInt(b, 0, isLowFirst);
    }

    public static int bytesToInt(byte[] b, int offset, boolean isLowFirst) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int shift = isLowFirst ? i * 8 : (3 - i) * 8;
            // A top byte of 0x80 or more sets the sign bit, so the result can be negative.
            value |= (b[offset + i] & 0xff) << shift;
        }
        return value;
    }

    public static long bytesToLong(byte[] b, boolean isLowFirst) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            int shift = isLowFirst ? i * 8 : (7 - i) * 8;
            // The cast to long must happen before the shift; an int shift of 32 or more would
            // wrap.
            value |= (long) (b[i] & 0xff) << shift;
        }
        return value;
    }

    public static float bytesToFloat(byte[] b, boolean isLowFirst) {
        return Float.intBitsToFloat(bytesToInt(b, isLowFirst));
    }

    public static double bytesToDouble(byte[] b, boolean isLowFirst) {
        return Double.longBitsToDouble(bytesToLong(b, isLowFirst));
    }

    /**
     * 十六进制字符串（如 "55AA"）转字节数组
     */
    public static byte[] hexStr2Bytes(String hex) {
        // An odd-length string drops its last character, and a non-hex pair throws
        // NumberFormatException.
        int len = hex.length() / 2;
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }
}
