/*
 * Tests RtcmParser with RTCM 3 frames built by hand. Bits packs fields most significant bit first,
 * crc24 computes the checksum, and frame wraps a payload with the 0xD3 preamble, a length and the
 * CRC. msg1005 lays out a station position message. Each test feeds bytes to processData and
 * checks what the listener collected: types gets every message number seen, and bases gets every
 * decoded position. The last test checks BitReader's signed and unsigned reads directly.
 */
package app.bits;

import static org.junit.Assert.assertEquals;

import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.geo.GeoPoint;

@RunWith(RobolectricTestRunner.class)
public class RtcmParserTest {

    /** MSB-first bit writer */
    static final class Bits {
        /**
         * Fixed 64-byte buffer, so a message may hold at most 512 bits.
         */
        final byte[] b = new byte[64];
        /**
         * Bits written so far, which is also the index of the next bit.
         */
        int n;

        Bits put(long value, int len) {
            // Writes the low len bits of value, highest first; a negative value writes its
            // two's-complement bits, as in put(-10000, 35).
            for (int i = len - 1; i >= 0; i--, n++) {
                if (((value >> i) & 1) != 0) {
                    // Bit n goes into byte n/8 at position n%8 counted from the top; for example,
                    // bit 9 sets 0x40 in byte 1.
                    b[n / 8] |= (byte) (0x80 >> (n % 8));
                }
            }
            return this;
        }

        byte[] payload() {
            // Rounds up to whole bytes and leaves the unused tail bits at zero; for example, 152
            // bits give 19 bytes.
            return Arrays.copyOf(b, (n + 7) / 8);
        }
    }

    // CRC-24Q computed bit by bit
    static int crc24(byte[] d, int len) {
        int crc = 0;
        for (int i = 0; i < len; i++) {
            // Each byte enters the top of the 24-bit register; during the eight shifts, a carry
            // into bit 24 triggers the polynomial XOR.
            crc ^= (d[i] & 0xFF) << 16;
            for (int k = 0; k < 8; k++) {
                crc <<= 1;
                if ((crc & 0x1000000) != 0) {
                    crc ^= 0x1864CFB;
                }
            }
        }
        // Only the low 24 bits form the checksum.
        return crc & 0xFFFFFF;
    }

    static byte[] frame(byte[] payload, boolean good) {
        byte[] f = new byte[payload.length + 6];
        f[0] = (byte) 0xD3;
        // Bytes 1 and 2 hold the payload length, high byte first.
        f[1] = (byte) (payload.length >> 8);
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        // The CRC covers the preamble, the header and the payload. With good false, the lowest bit
        // is flipped, so the check fails while the frame stays well formed.
        int crc = crc24(f, payload.length + 3) ^ (good ? 0 : 1);
        f[f.length - 3] = (byte) (crc >> 16);
        f[f.length - 2] = (byte) (crc >> 8);
        f[f.length - 1] = (byte) crc;
        return f;
    }

    /**
     * Field widths follow message 1005, with the three signed 38-bit coordinates in units of
     * 0.0001 m; for example, 11141045999 becomes 1114104.5999 m.
     */
    static byte[] msg1005(int station, long x, long y, long z) {
        return new Bits().put(1005, 12).put(station, 12).put(0, 6).put(1, 1).put(1, 1).put(0, 1).put(0, 1)
                .put(x, 38).put(0, 1).put(0, 1).put(y, 38).put(0, 2).put(z, 38).payload();
    }

    /**
     * JUnit creates a new instance for each test, so these lists start empty every time.
     */
    final List<Integer> types = new ArrayList<>();
    final List<GeoPoint> bases = new ArrayList<>();
    final RtcmParser parser = new RtcmParser(new RtcmListener() {
        @Override
        public void onCorsLogDiff(int msgType) {
            types.add(msgType);
        }

        @Override
        public void onBasePosition(GeoPoint position) {
            bases.add(position);
        }
    });

    @Test
    public void message1005GivesTheBasePositionAcrossChunks() {
        // The stream holds one leading noise byte, the frame, and one trailing zero byte.
        byte[] f = frame(msg1005(2003, 11141045999L, -48507297108L, 39755214643L), true);
        byte[] stream = new byte[f.length + 2];
        stream[0] = 0x55; // noise before the frame
        System.arraycopy(f, 0, stream, 1, f.length);
        // The first 10 bytes end inside the frame, so nothing can be decoded yet; the parser must
        // keep the partial frame for the second call.
        parser.processData(Arrays.copyOf(stream, 10));
        assertEquals(0, bases.size());
        parser.processData(Arrays.copyOfRange(stream, 10, stream.length));

        // The type is reported exactly once, after the frame is complete.
        assertEquals(Arrays.asList(1005), types);
        GeoPoint p = bases.get(0);
        assertEquals(2003, p.getIndex());
        // Each coordinate is the raw integer times 1e-4 m.
        assertEquals(1114104.5999, p.getX(), 1e-6);
        assertEquals(-4850729.7108, p.getY(), 1e-6);
        assertEquals(3975521.4643, p.getZ(), 1e-6);
    }

    @Test
    public void aFrameWithABadCrcIsCountedButNotDecoded() {
        // The type still reaches onCorsLogDiff even though the CRC fails; only the decoding is
        // skipped.
        parser.processData(frame(msg1005(7, 1, 2, 3), false));
        assertEquals(Arrays.asList(1005), types);
        assertEquals(0, bases.size());
    }

    // a stray 0xD3 whose next byte is not a length header must not hold up the frames after it
    @Test
    public void aStray0xD3DoesNotHoldUpTheFramesAfterIt() {
        byte[] f = frame(msg1005(5, 1, 2, 3), true);
        byte[] stream = new byte[f.length + 2];
        // 0xD3 followed by 0xFF cannot begin a valid header, so the parser must move past it and
        // find the real frame at offset 2.
        stream[0] = (byte) 0xD3;
        stream[1] = (byte) 0xFF;
        System.arraycopy(f, 0, stream, 2, f.length);
        parser.processData(stream);
        assertEquals(1, bases.size());
    }

    @Test
    public void message1025SetsTheProjectionWhen102XIsOn() {
        // Message 1025 changes the projection only when 102X use is switched on in the network
        // settings.
        Gnss.getInstance().getNetwork().setUse102X(true);
        GnssPosition.getInstance().setCoordinateSystem(new CoordinateSystem());
        // lat 11 deg, lon 114 deg (units of 1.1e-8 deg), scale 1.0, false easting 500 km, northing -10 m
        byte[] payload = new Bits().put(1025, 12).put(1, 8).put(1, 6).put(1000000000L, 34).put(10363636364L, 35)
                .put(700000000L, 30).put(500000000L, 36).put(-10000, 35).payload();
        parser.processData(frame(payload, true));

        CoordinateSystem cs = GnssPosition.getInstance().getCoordinateSystem();
        assertEquals(ProjectionEnum.TM, cs.getProjection());
        assertEquals(11.0, cs.baseLat, 1e-9);
        // 10363636364 × 1.1e-8 is about 114.000000004 degrees, which fits within the 1e-7
        // tolerance.
        assertEquals(114.0, cs.centLng, 1e-7);
        assertEquals(1.0, cs.projScl, 1e-12);
        assertEquals(500000.0, cs.falseE, 1e-9);
        assertEquals(-10.0, cs.falseN, 1e-9);
    }

    @Test
    public void bitReaderSignExtendsFromTheFirstBit() {
        // 0b1011 read as four signed bits is -5, and read unsigned is 11; bits 1 and 2 ("01") give
        // 1.
        byte[] b = {(byte) 0b1011_0000, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        assertEquals(-5, BitReader.readSignedInt(0, 4, b));
        assertEquals(11, BitReader.readUnsignedInt(0, 4, b));
        assertEquals(1, BitReader.readSignedInt(1, 2, b));
        // A 1 followed by 37 zeros in 38 bits is the most negative value, -2^37.
        assertEquals(-(1L << 37), BitReader.readSignedLong(0, 38, new Bits().put(1, 1).put(0, 37).payload()));
    }
}
