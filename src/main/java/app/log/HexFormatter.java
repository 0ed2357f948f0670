/*
 * Renders bytes as two-digit hex text; an empty array gives an empty string.
 */
package app.log;

public final class HexFormatter {
    /**
     * Upper-case hex, one space between bytes.
     */
    public static String format(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            // Masking prints negative bytes correctly, e.g. -1 becomes FF.
            builder.append(String.format("%02X", data[i] & 0xFF));
        }
        return builder.toString();
    }
}
