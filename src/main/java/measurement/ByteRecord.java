/*
 * Holds four bytes named sign, major, minor and checksum; only checksum has a getter.
 */
package measurement;

public final class ByteRecord {
    public byte sign;
    public byte major;
    public byte checksum;
    public byte minor;

    public final byte getChecksum() {
        return this.checksum;
    }
}
