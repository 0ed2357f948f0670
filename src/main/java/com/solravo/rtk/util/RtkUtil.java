package com.solravo.rtk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Byte, bit, hex and file helpers for the receiver protocols. Numbers are packed little-endian
 * (low byte first); callers reverse() the bytes for big-endian fields.
 */
public class RtkUtil {

    /**
     * 字节转Hex字符串, lower case, each byte followed by a space: {0x0A, 0xFF} gives "0a ff ".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input yields the text "null", not a null reference.
        if (null == bytes || bytes.length <= 0) {
            return "null";
        }
        for (int i = 0; i < bytes.length; i++) {
            String hv = Integer.toHexString(bytes[i] & 0xff);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv).append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * 字节转Hex字符串, without spaces: {0x0A, 0xFF} gives "0aff".
     */
    public static String bytesToHexStringWithOutSpace(byte[] bytes) {
        return bytesToHexString(bytes).replaceAll(" ", "");
    }

    /**
     * Hex字符串转byte. Spaces are dropped and case is ignored; a trailing odd digit is dropped.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        hexString = hexString.replaceAll(" ", "");
        if (hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 取出字节数组byte[]中的某一段子数组
     */
    public static byte[] subBytes(byte[] bytes, int offset, int length) {
        byte[] bt = new byte[length];
        System.arraycopy(bytes, offset, bt, 0, length);
        return bt;
    }

    /**
     * A reversed copy; the source is left as it was.
     */
    public static byte[] reverse(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[bytes.length - 1 - i];
        }
        return result;
    }

    public static byte[] getBytes(short data) {
        return toBytes(data, 2);
    }

    public static byte[] getBytes(char data) {
        return toBytes(data, 2);
    }

    public static byte[] getBytes(int data) {
        return toBytes(data, 4);
    }

    public static byte[] getBytes(long data) {
        return toBytes(data, 8);
    }

    public static byte[] getBytes(float data) {
        return getBytes(Float.floatToIntBits(data));
    }

    public static byte[] getBytes(double data) {
        return getBytes(Double.doubleToLongBits(data));
    }

    private static byte[] toBytes(long data, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (data >> (8 * i));
        }
        return bytes;
    }

    private static long toLong(byte[] bytes, int offset, int size) {
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xff);
        }
        return value;
    }

    public static short getShort(byte[] bytes) {
        return (short) toLong(bytes, 0, 2);
    }

    public static char getChar(byte[] bytes) {
        return (char) toLong(bytes, 0, 2);
    }

    public static int getInt(byte[] bytes) {
        return (int) toLong(bytes, 0, 4);
    }

    public static long getLong(byte[] bytes) {
        return toLong(bytes, 0, 8);
    }

    public static float getFloat(byte[] bytes) {
        return Float.intBitsToFloat(getInt(bytes));
    }

    public static double getDouble(byte[] bytes) {
        return getDouble(bytes, 0);
    }

    public static double getDouble(byte[] bytes, int offset) {
        return Double.longBitsToDouble(toLong(bytes, offset, 8));
    }

    /**
     * Text up to the length of the array, in the platform charset; trailing zeros stay.
     */
    public static String getString(byte[] bytes) {
        return new String(bytes, Charset.defaultCharset());
    }

    /**
     * The eight bits of a byte as text, highest first: 0x41 gives "01000001".
     */
    public static String getBit(byte by) {
        return toBitString(by, 8);
    }

    /**
     * The sixteen bits of a short as text, highest first.
     */
    public static String getBit(short data) {
        return toBitString(data, 16);
    }

    private static String toBitString(int data, int bits) {
        StringBuilder sb = new StringBuilder();
        for (int i = bits - 1; i >= 0; i--) {
            sb.append((data >> i) & 0x1);
        }
        return sb.toString();
    }

    /**
     * length bits of the array from bit position start (the highest bit of byte 0 is position 0),
     * as text.
     */
    public static String getBit(byte[] bytes, int start, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < start + length; i++) {
            sb.append((bytes[i / 8] >> (7 - i % 8)) & 0x1);
        }
        return sb.toString();
    }

    /**
     * Eight (or fewer) bit characters, highest first, as a byte: "01000001" gives 0x41.
     */
    public static byte bitToByte(String bit) {
        return (byte) Integer.parseInt(bit, 2);
    }

    /**
     * Bit text cut into groups of eight, each one a byte; a short last group is dropped.
     */
    public static byte[] bitToBytes(String bit) {
        byte[] bytes = new byte[bit.length() / 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bitToByte(bit.substring(i * 8, i * 8 + 8));
        }
        return bytes;
    }

    /**
     * Index of the first match of target in source at or after from, or -1.
     */
    public static int getByteIndexOf(byte[] source, byte[] target, int from) {
        if (source == null || target == null || source.length == 0 || target.length == 0) {
            return -1;
        }
        for (int i = Math.max(from, 0); i + target.length <= source.length; i++) {
            int tmp = 0;
            while (tmp < target.length && source[i + tmp] == target[tmp]) {
                tmp++;
            }
            if (tmp == target.length) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 读取文件字符串; "" for a null or missing file and after any read error.
     */
    public static String readString(File file, String charset) {
        String content = "";
        if (file != null && file.exists()) {
            try {
                try (FileInputStream fis = new FileInputStream(file)) {
                    byte[] buffer = new byte[fis.available()];
                    fis.read(buffer);
                    content = new String(buffer, charset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return content;
    }

    /**
     * 保存文件字符串; missing parent folders are made, an existing file is replaced.
     */
    public static boolean writeString(String cont, File file, String charset) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            try (FileOutputStream fos = new FileOutputStream(file);
                 OutputStreamWriter osw = new OutputStreamWriter(fos, charset)) {
                osw.write(cont);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The current time as 14 digits with no separators, e.g. 20240131235959.
     */
    public static String toFullWithoutSpace() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
