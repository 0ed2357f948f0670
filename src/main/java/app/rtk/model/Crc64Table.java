/*
 * Builds a 256-entry lookup table once, at class load, and uses it to checksum a byte array one
 * byte at a time.
 */
package app.rtk.model;

/**
 * NovAtel CRC-32 查表 (多项式 0xEDB88320, 初值 0, 无末尾异或)
 */
public final class Crc64Table {

    public static final long[] table = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long crc = i;
            for (int k = 0; k < 8; k++) {
                // Reflected shift: each of the eight steps shifts right and applies the polynomial
                // whenever the low bit was set.
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xEDB88320L : crc >>> 1;
            }
            table[i] = crc;
        }
    }

    private Crc64Table() {
    }

    /**
     * 校验值, 4 字节小端
     */
    public static byte[] checksum(byte[] data) {
        long crc = 0;
        for (byte b : data) {
            crc = table[(int) (b ^ crc) & 0xFF] ^ crc >> 8;
        }
        // Empty input returns four zero bytes, since crc never leaves its start value.
        return new byte[]{(byte) crc, (byte) (crc >> 8), (byte) (crc >> 16), (byte) (crc >> 24)};
    }
}
