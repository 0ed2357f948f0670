/*
 * Fills, once at class load, a 256-entry table for bytewise CRC-24 computation, most significant
 * bit first.
 */
package app.gnss.config;

/**
 * RTCM 3 CRC-24Q 查表 (多项式 0x1864CFB)
 */
public final class LookupTable {

    public static final int[] values = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            // Each byte starts in the top 8 of 24 bits.
            int crc = i << 16;
            for (int k = 0; k < 8; k++) {
                crc <<= 1;
                if ((crc & 0x1000000) != 0) {
                    crc ^= 0x1864CFB;
                }
            }
            // Keeps only the 24 CRC bits.
            values[i] = crc & 0xFFFFFF;
        }
    }

    private LookupTable() {
    }
}
