/*
 * Feeds MessageParser byte streams that mix several framings and checks the class and order of
 * each message it queues. The framings are NMEA lines, '@' lines, '#' ASCII logs with CRC-32,
 * binary frames with a 28-byte header, RtkPacket bytes, and the '$$' and sleep packets. The
 * helpers build these framings with good or broken checksums. The parser keeps partial input in
 * pendingBytes between calls, so a stream cut in the middle of a frame still yields whole messages
 * once the rest arrives.
 */
package app.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.frame.Frame;
import app.frame.FrameException;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.gnss.Gnss;

@RunWith(RobolectricTestRunner.class)
public class MessageParserTest {

    static final String GGA = "$GPGGA,092750.000,5321.6802,N,00630.3372,W,1,8,1.03,61.7,M,55.2,M,,";

    /**
     * The checksum is the XOR of every character after the leading '$', written as two hex digits;
     * a bad one is made by XOR with 0x5A, so it always differs from the good one.
     */
    static String nmea(String body, boolean good) {
        int cs = 0;
        for (int i = 1; i < body.length(); i++) {
            cs ^= body.charAt(i);
        }
        return body + "*" + String.format("%02X", good ? cs : cs ^ 0x5A) + "\r\n";
    }

    // NovAtel CRC-32 computed bit by bit
    static long crc32(byte[] data) {
        // Uses the reflected polynomial 0xEDB88320, starting from 0 with no final XOR; here it
        // checks both '#' logs and binary frames.
        long crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xEDB88320L : crc >>> 1;
            }
        }
        return crc;
    }

    static byte[] frame(int id, byte[] payload, boolean good) {
        // The frame is a 28-byte header, then the payload, then a 4-byte CRC. The message id and
        // the payload length are stored little-endian at offsets 4 and 8, and the other header
        // bytes after offset 3 stay 0.
        byte[] f = new byte[28 + payload.length + 4];
        f[0] = (byte) 0xAA; f[1] = 0x44; f[2] = 0x12; f[3] = 0x1C;
        f[4] = (byte) id; f[5] = (byte) (id >> 8);
        f[8] = (byte) payload.length; f[9] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, f, 28, payload.length);
        // The CRC covers the header and the payload; for a bad frame its lowest bit is flipped
        // before it is written little-endian after the payload.
        long crc = crc32(Arrays.copyOf(f, 28 + payload.length)) ^ (good ? 0 : 1);
        for (int k = 0; k < 4; k++) {
            f[28 + payload.length + k] = (byte) (crc >> (8 * k));
        }
        return f;
    }

    static byte[] bytes(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            // Strings are converted as ASCII; any other part must be a byte[], or the cast fails.
            byte[] b = p instanceof String ? ((String) p).getBytes(StandardCharsets.US_ASCII) : (byte[]) p;
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }

    @Test
    public void splitsTheFramingsOfAStreamCutAcrossChunks() {
        String body = "BESTPOSA,COM1,0,55.0,FINESTEERING,1419,340033.000,00000040,4ca6,2724;SOL_COMPUTED,SINGLE,51.1,-114.0";
        String bestpos = "#" + body + "*" + String.format("%08x", crc32(body.getBytes(StandardCharsets.US_ASCII))) + "\r\n";
        byte[] payload = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        RtkPacket packet = new RtkPacket(new byte[]{0x01, 0x02}, new byte[]{0x10, 0x20, 0x30});
        byte[] text = bytes(nmea(GGA, true), nmea(GGA, false), "@GNSS,GET,OK*00\r\n", bestpos);
        byte[] stream = bytes(text, frame(42, payload, true), packet.toBytes(), nmea(GGA, true));
        int cut = text.length + 20; // inside the binary frame

        MessageParser parser = new MessageParser();
        ConcurrentLinkedQueue<RtkMessage> queue = new ConcurrentLinkedQueue<>();
        // The first chunk ends 20 bytes into the frame's header, so only the four text messages
        // come out and the rest is held back.
        parser.parse(Arrays.copyOf(stream, cut), queue);
        assertEquals(4, queue.size());
        // The second chunk completes the frame, and the packet and the last GGA follow it.
        parser.parse(Arrays.copyOfRange(stream, cut, stream.length), queue);

        List<RtkMessage> got = new ArrayList<>(queue);
        List<Class<?>> kinds = new ArrayList<>();
        for (RtkMessage m : got) {
            kinds.add(m.getClass());
        }
        // the line with the bad checksum is not an NMEA message: its rest is a plain line
        assertEquals(Arrays.asList(RtkLabelMessage.class, RtkMessage.class, RtkTextMessage.class,
                FrameException.class, Frame.class, RtkPacket.class, RtkLabelMessage.class), kinds);
        // The content of a good NMEA message is the body with '*' and its two checksum digits,
        // without the CRLF.
        assertEquals(GGA + "*" + nmea(GGA, true).substring(GGA.length() + 1, GGA.length() + 3), got.get(0).getContent());
        assertTrue(got.get(3).getContent().startsWith("#BESTPOSA"));
        Frame f = (Frame) got.get(4);
        assertEquals(42, f.getHeader().getMessageId());
        assertArrayEquals(payload, f.getData());
        RtkPacket p = (RtkPacket) got.get(5);
        assertArrayEquals(new byte[]{0x01, 0x02}, p.getMessageType());
        assertArrayEquals(new byte[]{0x10, 0x20, 0x30}, p.getPayload());
        // Nothing stays pending, because the stream ends on a complete line.
        assertEquals(0, parser.pendingBytes.length);
    }

    // a '$' line without a checksum must not hold up the binary frame after it
    @Test
    public void aDollarLineWithoutChecksumDoesNotHoldUpTheNextFrame() {
        MessageParser parser = new MessageParser();
        ConcurrentLinkedQueue<RtkMessage> queue = new ConcurrentLinkedQueue<>();
        parser.parse(bytes("$PXYZ,1\r\n", frame(7, new byte[]{5, 6, 7}, true)), queue);
        assertTrue(queue.stream().anyMatch(m -> m instanceof Frame));
    }

    @Test
    public void dropsFramesWithBadChecksums() {
        String body = "BESTPOSA,COM1;SOL_COMPUTED";
        String badHash = "#" + body + "*" + String.format("%08x", crc32(body.getBytes(StandardCharsets.US_ASCII)) ^ 1) + "\r\n";
        RtkPacket.sequence = 0; // a clock-seeded sequence could give a checksum that turns into '@'
        byte[] badPacket = new RtkPacket(new byte[]{0x01, 0x02}, new byte[]{0x11}).toBytes();
        // Flipping bit 0x40 of the byte at offset 12 makes the packet fail its check.
        badPacket[12] ^= 0x40;
        MessageParser parser = new MessageParser();
        ConcurrentLinkedQueue<RtkMessage> queue = new ConcurrentLinkedQueue<>();
        // A good GGA follows each rejected frame, so a count of three labels shows the parser
        // recovers after every one.
        parser.parse(bytes(frame(42, new byte[]{5, 6, 7}, false), nmea(GGA, true)), queue);
        parser.parse(bytes(badPacket, nmea(GGA, true)), queue);
        parser.parse(bytes(badHash, nmea(GGA, true)), queue);
        // what is left of a rejected frame can only come out as plain lines
        for (RtkMessage m : queue) {
            assertTrue(m.getClass().toString(), m.getClass() == RtkLabelMessage.class || m.getClass() == RtkMessage.class);
        }
        long labels = queue.stream().filter(m -> m instanceof RtkLabelMessage).count();
        assertEquals(3, labels);
    }

    // a binary "$$" packet and a sleep packet come out with their payloads
    @Test
    public void binaryDollarAndSleepPacketsKeepTheirPayload() {
        // The parse runs with the receiver type switched to COMNAV and RTK fetched again under it;
        // both are set back to UNIVERSAL before the asserts, so later tests start from that type.
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_COMNAV;
        RTK.getInstance();
        byte[] dollar = {'$', '$', 1, 1, 1, 3, 0x10, 0x20, 0x30, 0, 0x0D, 0x0A};
        // Byte 9 starts at 0 and ends as the XOR of bytes 0 through 8.
        for (int i = 0; i < 9; i++) {
            dollar[9] ^= dollar[i];
        }
        // The checksum byte is the sum of '@', the 3 and the three payload bytes:
        // 0x40+0x03+0x11+0x22+0x33 = 0xA9.
        byte[] sleep = {2, 0, '@', 3, 0x11, 0x22, 0x33, (byte) (0x40 + 3 + 0x11 + 0x22 + 0x33), 3};
        MessageParser parser = new MessageParser();
        ConcurrentLinkedQueue<RtkMessage> queue = new ConcurrentLinkedQueue<>();
        parser.parse(bytes(dollar, sleep), queue);
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_UNIVERSAL;
        RTK.getInstance();
        // Each packet comes out in stream order, and its bytes field holds only its three payload
        // bytes.
        assertEquals(2, queue.size());
        assertArrayEquals(new byte[]{0x10, 0x20, 0x30}, queue.poll().bytes);
        assertArrayEquals(new byte[]{0x11, 0x22, 0x33}, queue.poll().bytes);
    }
}
