/*
 * Converts a byte array to lowercase two-digit hex, optionally separated by single spaces.
 */
package app.util;

public final class HexUtils {
    public static String toHexString(byte[] data, boolean withSpaces) {
        // Null or empty input returns null, not an empty string.
        if (data == null || data.length < 0x1) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        int i = 0;
        String temp;

        while (i < data.length) {
            // Masking with 0xff reads the byte as unsigned, so -1 becomes ff rather than ffffffff.
            temp = Integer.toHexString(data[i] & 0xff);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }

            builder.append(temp);

            if (withSpaces) {
                builder.append(" ");
            }
            ++i;
        }

        return builder.toString().trim();
    }
}
