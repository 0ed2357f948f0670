/*
 * Reads integer bit fields from a byte array, taking bits most significant first: bit i of the
 * stream is bit 7 − i%8 of byte i/8, so offsets can start mid-byte and fields can span bytes. The
 * int readers take up to 32 bits and the long readers up to 64. A null buffer or a longer length
 * returns 0. Each signed reader takes the unsigned value and, when the field's first bit is 1,
 * sets every bit above the field to 1.
 */
package app.bits;

/**
 * Class for reading integer values of arbitrary size from byte array.
 *
 */
public final class BitReader {

    public static int readSignedInt(int offset, int length, byte[] buffer) {
        if (buffer == null || length > 32) return 0;

        int value = readUnsignedInt(offset, length, buffer);
        int bit = buffer[offset / 8];
        bit = ((bit >> (7 - (offset % 8))) & 1);

        if (bit == 1) {
            // Example: offset 4, length 4 over the byte 0xAB reads 1011 = 11; its leading bit is
            // 1, so -1L << 4 | 11 gives -5.
            return (int) (-1L << length | value);
        } else {
            return value;
        }

    }

    public static int readUnsignedInt(int offset, int length, byte[] buffer) {
        if (buffer == null || length > 32)
            return 0;

        int value = 0;
        int bit;

        // Each step shifts the value left and adds the next bit, so the first bit read ends up as
        // the most significant; an offset past the array end throws
        // ArrayIndexOutOfBoundsException.
        for (int i = offset; i < offset + length; i++) {
            bit = buffer[i / 8];
            bit = ((bit >> (7 - (i % 8))) & 1);
            value = (value << 1) + bit;
        }

        return value;
    }

    public static long readSignedLong(int offset, int length, byte[] buffer) {
        if (buffer == null || length > 64) return 0;

        long value = readUnsignedLong(offset, length, buffer);
        int bit = buffer[offset / 8];
        bit = ((bit >> (7 - (offset % 8))) & 1);

        if (bit == 1) {
            // Java uses only the low six bits of a long shift count, so -1L << 64 equals -1L and
            // would turn every negative 64-bit field into -1; a full-width value is returned
            // unchanged instead.
            return length == 64 ? value : value | (-1L << length);
        } else {
            return value;
        }
    }

    public static long readUnsignedLong(int offset, int length, byte[] buffer) {
        if (buffer == null || length > 64)
            return 0;

        long value = 0;
        int bit;

        for (int i = offset; i < offset + length; i++) {
            bit = buffer[i / 8];
            bit = (1 & (bit >> (7 - (i % 8))));
            value = (value << 1) + bit;
        }

        return value;
    }
}
