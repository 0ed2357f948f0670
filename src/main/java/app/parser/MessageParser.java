/*
 * Splits a byte stream from a receiver into queued messages: '$' sentences with an XOR checksum,
 * '#' lines with an eight-digit CRC, '@' text lines, plain CRLF lines, and framed binary formats
 * recognized by their start bytes. Each call to parse joins the new chunk onto pendingBytes, the
 * unfinished tail saved by the previous call. It then keeps finding the earliest message start,
 * decodes that message, offers it to the caller's queue and moves past it. A frame that cannot be
 * complete yet is saved back to pendingBytes and parse returns, so chunks must be fed in stream
 * order through the one shared instance.
 */
package app.parser;

import android.util.Log;

import app.frame.Frame;
import app.frame.FrameException;
import app.frame.FrameHeader;
import app.rtk.command3.RtkDeviceController;
import app.rtk.extended.ExtendedHeader;
import app.rtk.extended.ExtendedPacket;
import app.rtk.frame.BinaryMessage;
import app.rtk.frame.ShortPair;
import app.rtk.model.Crc64Table;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.util.RtkUtil;
import protocol.message.MessageHeader;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MessageParser {
    /**
     * Set lazily by getInstance; it is public and not final, so other code can read or replace it
     * directly.
     */
    public static MessageParser instance = null;

    /**
     * Creates the parser on the first call and returns that same object afterwards, so
     * pendingBytes carries over between all callers; the null check is not synchronized.
     */
    public static MessageParser getInstance()
    {
        if(instance == null)
            instance = new MessageParser();
        return instance;
    }

    /**
     * Search patterns for message starts and line ends; single-character arrays let one
     * byte-sequence search serve text markers and multi-byte sync headers alike.
     */
    public final byte[] starMarker = new byte[] {'*'};
    public final byte[] dollarMarker = new byte[] {'$'};
    public final byte[] hashMarker = new byte[] {'#'};
    public final byte[] atMarker = new byte[] {'@'};
    /**
     * Start of the frames with a 28-byte header; its three bytes are also compared against the
     * decoded magic fields.
     */
    public final byte[] sync1Header = new byte[] {(byte) 0xaa, 0x44, 0x12};
    /**
     * Four-byte start of frames with a seven-byte header and a two-byte Fletcher-style checksum.
     */
    public final byte[] sync2Header = new byte[] { 0x04, 0x03, 0x02, 0x01 };
    /**
     * Two-byte start of RtkPacket frames, whose length field sits eight bytes in.
     */
    public final byte[] sync3Header = {(byte) 0xEB, (byte) 0x90};
    public final byte[] crlfTerminator = new byte[] {'\r', '\n'};
    /**
     * Start of an extended packet or raw frame; a '$' followed by a second '$' is not treated as a
     * text sentence.
     */
    public final byte[] dollarPair = new byte[] {'$', '$'};
    /**
     * Unconsumed tail of the previous chunk, starting either at a detected message start or at the
     * first position not yet parsed; parse prepends it to the next chunk.
     */
    public byte[] pendingBytes = new byte[] {};


    /**
     * Appends bytes to the saved tail and decodes as many complete messages as it can, offering
     * each to messageQueue in stream order. Each branch computes a length: a positive value is the
     * number of bytes consumed, -1 means the frame runs past the end of data and is saved for the
     * next call, and -2 means it failed a check, so control falls to the one-byte advance at the
     * bottom of the loop. bytes must not be null, since its length is read.
     */
    public final void parse(byte[] bytes, ConcurrentLinkedQueue<RtkMessage> messageQueue) {
        // A tail longer than 4096 bytes is dropped, so a start whose frame never completes cannot
        // grow the buffer without limit; any message partly held in it is lost.
        if(pendingBytes.length > 4096){
            pendingBytes = new byte[] {};
        }
        // data is the old tail followed by the new chunk, e.g. a 10-byte tail and a 50-byte chunk
        // give 60 bytes with the chunk at offset 10.
        byte[] data = new byte[pendingBytes.length + bytes.length];
        if (pendingBytes.length != 0) {
            System.arraycopy(pendingBytes, 0, data, 0, pendingBytes.length);
        }
        if (bytes.length != 0) {
            System.arraycopy(bytes, 0, data, pendingBytes.length, bytes.length);
        }
        // Cleared before scanning so that every early return below sets it afresh and a pass that
        // consumes everything leaves it empty.
        pendingBytes = new byte[] {};

        int startIndex = 0;
        while (startIndex != -1 && startIndex < data.length) {
            // Every candidate start is searched again from startIndex on each pass; -1 means the
            // pattern does not occur in the rest of data.
            int dollarIndex = RtkUtil.getByteIndexOf(data, dollarMarker, startIndex);
            int hashIndex = RtkUtil.getByteIndexOf(data, hashMarker, startIndex);
            int atIndex = RtkUtil.getByteIndexOf(data, atMarker, startIndex);
            int sync1Index = RtkUtil.getByteIndexOf(data, sync1Header, startIndex);
            int sync2Index = RtkUtil.getByteIndexOf(data, sync2Header, startIndex);
            int sync3Index = RtkUtil.getByteIndexOf(data, sync3Header, startIndex);
            int dollarPairIndex = RtkUtil.getByteIndexOf(data, dollarPair, startIndex);
            // A sleep packet is recognized by a byte of value 2 with '@' two positions later; the
            // loop stops two bytes short of the end so data[i+2] stays in range.
            int sleepPacketIndex = -1;
            for(int i = startIndex; i < data.length - 2; i++){
                if(data[i] == 2 && data[i+2] == '@'){
                    sleepPacketIndex = i;
                    break;
                }
            }
            // A '$' directly followed by another '$' belongs to a '$$' frame, so it is not offered
            // as a text sentence; dollarPairIndex covers it instead.
            if (dollarIndex != -1 && data.length > dollarIndex + 1 && data[dollarIndex + 1] == dollarMarker[0]) dollarIndex = -1;

            // At index 0 or 1 there are not two earlier bytes to test, so a '#' at the very start
            // of data is kept as a message start.
            if (hashIndex > 1) {
                // '#' only starts a message right after a CRLF
                if (data[hashIndex - 2] != '\r' || data[hashIndex - 1] != '\n')
                    hashIndex = -1;
            }

            // atIndex ends up holding the earliest text message start ('$', '#' or '@')
            if (hashIndex != -1 && (dollarIndex == -1 || hashIndex < dollarIndex)) dollarIndex = hashIndex;
            if (atIndex == -1 || dollarIndex != -1 && atIndex >= dollarIndex) atIndex = dollarIndex;

            // nextMessageIndex becomes the earliest of all starts found; for example a '$' at 40
            // and an AA 44 12 header at 12 give 12.
            int nextMessageIndex = atIndex;
            if (sync1Index != -1 && (nextMessageIndex == -1 || sync1Index < nextMessageIndex)) nextMessageIndex = sync1Index;
            if (sync2Index != -1 && (nextMessageIndex == -1 || sync2Index < nextMessageIndex)) nextMessageIndex = sync2Index;
            if (sync3Index != -1 && (nextMessageIndex == -1 || sync3Index < nextMessageIndex)) nextMessageIndex = sync3Index;
            if (dollarPairIndex != -1 && (nextMessageIndex == -1 || dollarPairIndex < nextMessageIndex)) nextMessageIndex = dollarPairIndex;
            if (sleepPacketIndex != -1 && (nextMessageIndex == -1 || sleepPacketIndex < nextMessageIndex)) nextMessageIndex = sleepPacketIndex;

            // The CRLF is searched from startIndex rather than from the message start, so it may
            // end a plain line that comes before the message.
            int crlfIndex = RtkUtil.getByteIndexOf(data, crlfTerminator, startIndex);
            int dataLength;
            if (nextMessageIndex == -1)
            // No message start found: emit the next plain line, or keep the rest until more data arrives
            {
                // Without a CRLF the partial line is kept whole and parsing waits for more data.
                if (crlfIndex == -1)
                {
                    pendingBytes = RtkUtil.subBytes(data, startIndex, data.length - startIndex);
                    return;
                }
                // The line excludes its CRLF and is decoded with the platform default charset;
                // e.g. 'OK' followed by CRLF at startIndex 0 queues 'OK' and moves startIndex to
                // 4.
                byte[] rawPayload = RtkUtil.subBytes(data, startIndex, crlfIndex - startIndex);
                String text = new String(rawPayload);
                RtkMessage message;
                message = new RtkMessage(text, rawPayload);
                messageQueue.offer(message);
                startIndex = crlfIndex + crlfTerminator.length;
                continue;
            }

            // Checked before decoding the message, so bytes up to an earlier CRLF are queued as
            // their own line instead of being skipped.
            if (crlfIndex != -1 && nextMessageIndex > crlfIndex)
            {
                // A plain line ends before the next message start.
                byte[] rawPayload = RtkUtil.subBytes(data, startIndex, crlfIndex - startIndex);
                String text = new String(rawPayload);
                RtkMessage message;
                message = new RtkMessage(text, rawPayload);
                messageQueue.offer(message);
                startIndex = crlfIndex + crlfTerminator.length;
                continue;
            }

            // The branch is chosen by which start equals nextMessageIndex; a start that only
            // occurs later is left for a later pass.
            if (dollarPairIndex != -1 && nextMessageIndex == dollarPairIndex)
            {
                int extendedPacketLength = 0;

                // The layout depends on the object returned by RTK.getInstance(): for an
                // RtkDeviceController it is a checksummed binary packet, otherwise a
                // CRLF-terminated raw line.
                if (RTK.getInstance() instanceof RtkDeviceController){
                    ExtendedPacket extendedPacket = new ExtendedPacket();
                    extendedPacketLength = -1;

                    // Fewer than seven bytes leaves extendedPacketLength at -1, so the tail is
                    // kept until more bytes arrive.
                    if (data.length - dollarPairIndex >= 7){
                        ExtendedHeader extendedHeader = extendedPacket.header;
                        // Six-byte header: two '$' bytes, three bytes that are not kept on the
                        // header, and an unsigned payload length of 0 to 255 in the sixth byte.
                        byte[] extendedHeaderBuffer = RtkUtil.subBytes(data, dollarPairIndex, 6);
                        if (extendedHeaderBuffer.length >= 6) {
                            extendedHeader.magicA = extendedHeaderBuffer[0];
                            extendedHeader.magicB = extendedHeaderBuffer[1];
                            byte num1_ = extendedHeaderBuffer[2];
                            byte num2_ = extendedHeaderBuffer[3];
                            byte num3_ = extendedHeaderBuffer[4];
                            extendedHeader.payloadLength = extendedHeaderBuffer[5] & 0xFF;
                        }
                        if (extendedPacket.header.magicA == dollarPair[0] && extendedPacket.header.magicB == dollarPair[1]){
                            int dataIndex = dollarPairIndex + 6;
                            int dataLen = extendedPacket.header.payloadLength;

                            // A zero payload length is rejected with -2.
                            if (dataLen > 0)
                            {
                                // checkSumIndex is the byte after the payload, and two more bytes
                                // follow it, so checkSumIndex + 3 bytes must be in data before the
                                // packet is decoded.
                                int checkSumIndex = dataIndex + dataLen;
                                if (checkSumIndex + 3 > data.length) {
                                    extendedPacketLength = -1;
                                } else {
                                    byte[] payload = new byte[dataLen];
                                    System.arraycopy(data, dataIndex, payload, 0, dataLen);
                                    extendedPacket.bytes = payload;
                                    extendedPacketLength = dataLen + 6;
                                    byte[] wrapBytes = RtkUtil.subBytes(data, dollarPairIndex, extendedPacketLength);
                                    // XOR over header and payload
                                    int checkSum = 0;
                                    // XOR of sign-extended bytes equals the sign extension of
                                    // their byte XOR, so comparing this int with the signed byte
                                    // at checkSumIndex is exact.
                                    for (int i = 0; i < wrapBytes.length; ++i) {
                                        if (i == 0)
                                            checkSum = wrapBytes[i];
                                        else
                                            checkSum ^= wrapBytes[i];
                                    }
                                    if (checkSum == data[checkSumIndex]) {
                                        // Adds the checksum byte and the two bytes after it; a
                                        // payload length of 10 gives 16 header and payload bytes
                                        // plus 3, so 19 bytes are consumed.
                                        extendedPacketLength += 3;
                                    } else {
                                        extendedPacketLength = -2;
                                    }
                                }
                            } else {
                                extendedPacketLength = -2;
                            }
                        }
                        else {
                            extendedPacketLength = -2;
                        }
                    }

                    if (extendedPacketLength > 0)
                    {
                        messageQueue.offer(extendedPacket);
                        startIndex = dollarPairIndex + extendedPacketLength;
                        continue;
                    }

                    // A -2 result leaves this branch and reaches the single-byte advance at the
                    // bottom of the loop.
                    if (extendedPacketLength == -1)
                    {
                        pendingBytes = RtkUtil.subBytes(data, dollarPairIndex, data.length - dollarPairIndex);
                        return;
                    }
                } else {
                    // A CRLF before the '$$' would already have been queued as a plain line, so
                    // this holds only when no CRLF follows; the frame is kept until its line end
                    // arrives.
                    if (crlfIndex <= dollarPairIndex)
                    {
                        pendingBytes = RtkUtil.subBytes(data, dollarPairIndex, data.length - dollarPairIndex);
                        return;
                    }

                    // The raw frame spans from the first '$' up to but not including the CRLF, and
                    // the two CRLF bytes are consumed with it: '$$AB' plus CRLF yields data '$$AB'
                    // and advances by 6.
                    RawFrame rawFrame = new RawFrame();
                    extendedPacketLength = -1;
                    // Fewer than six bytes from the '$$' keeps the length at -1, so the data is
                    // saved even though a CRLF was found.
                    if (data.length - dollarPairIndex >= 6) {
                        int bytesLen = crlfIndex - dollarPairIndex;
                        if (bytesLen > 0) {
                            byte[] frameBytes = new byte[bytesLen];
                            System.arraycopy(data, dollarPairIndex, frameBytes, 0, bytesLen);
                            rawFrame.data = frameBytes;
                            extendedPacketLength = bytesLen + 2;
                        }
                    }

                    if (extendedPacketLength > 0)
                    {
                        messageQueue.offer(rawFrame);
                        startIndex = dollarPairIndex + extendedPacketLength;
                        continue;
                    }

                    if (extendedPacketLength == -1)
                    {
                        pendingBytes = RtkUtil.subBytes(data, dollarPairIndex, data.length - dollarPairIndex);
                        return;
                    }
                }
            }
            else if (sync1Index != -1 && nextMessageIndex == sync1Index)
            {
                // A frame here is a 28-byte header, a payload whose length is the short at header
                // offset 8, and four CRC bytes; with fewer than 32 bytes available the length
                // stays -1 and the tail is saved after logging.
                Frame frame = new Frame();
                int binaryLength = -1;
                if (data.length - sync1Index >= 32) {
                    FrameHeader frameHeader = frame.header;
                    // The header fields kept on the frame are the three magic bytes, byte 3, the
                    // shorts at offsets 4, 8 and 14 and the int at offset 16, all decoded by
                    // RtkUtil.
                    byte[] frameHeaderBuffer = RtkUtil.subBytes(data, sync1Index, 28);
                    if (frameHeaderBuffer.length >= 28) {
                        frameHeader.magicA = frameHeaderBuffer[0];
                        frameHeader.magicB = frameHeaderBuffer[1];
                        frameHeader.magicC = frameHeaderBuffer[2];
                        frameHeader.marker = (char) frameHeaderBuffer[3];
                        frameHeader.width = RtkUtil.getShort(new byte[]{frameHeaderBuffer[4], frameHeaderBuffer[5]});
                        byte num1 = frameHeaderBuffer[6];
                        byte num2 = frameHeaderBuffer[7];
                        frameHeader.height = RtkUtil.getShort(new byte[]{frameHeaderBuffer[8], frameHeaderBuffer[9]});
                        int num7 = RtkUtil.getShort(new byte[]{frameHeaderBuffer[10], frameHeaderBuffer[11]});
                        byte num8 = frameHeaderBuffer[12];
                        byte num9 = frameHeaderBuffer[13];
                        frameHeader.depth = RtkUtil.getShort(new byte[]{frameHeaderBuffer[14], frameHeaderBuffer[15]});
                        frameHeader.length = RtkUtil.getInt(new byte[]{frameHeaderBuffer[16], frameHeaderBuffer[17], frameHeaderBuffer[18], frameHeaderBuffer[19]});
                        int num12 = RtkUtil.getInt(new byte[]{frameHeaderBuffer[20], frameHeaderBuffer[21], frameHeaderBuffer[22], frameHeaderBuffer[23]});
                        short num13 = RtkUtil.getShort(new byte[]{frameHeaderBuffer[24], frameHeaderBuffer[25]});
                        short num14 = RtkUtil.getShort(new byte[]{frameHeaderBuffer[26], frameHeaderBuffer[27]});
                    }

                    if (frame.header.magicA == sync1Header[0] && frame.header.magicB == sync1Header[1] && frame.header.magicC == sync1Header[2]) {
                        // When the short at offset 4 is 1501, byte 3 is overwritten with 0x1C, so
                        // that frame passes the next test whatever byte 3 held.
                        if (frame.header.width == 1501) {
                            frame.header.marker = (char) 0x1C;
                        }
                        // Byte 3 must equal 0x1C, the 28-byte header size; binaryLength then first
                        // holds the absolute index where the payload starts, e.g. sync1Index 100
                        // gives 128.
                        if (frame.header.marker == (char) 0x1C) {
                            binaryLength = frame.header.marker + sync1Index;
                            int dataLen = frame.header.height;

                            // A zero or negative short at offset 8 rejects the frame with -2.
                            if (dataLen > 0) {
                                int wrapDataIndex = binaryLength + dataLen;
                                // The payload plus the four CRC bytes must fit in data, otherwise
                                // -1 defers the frame.
                                if (wrapDataIndex + 4 > data.length) {
                                    binaryLength = -1;
                                } else {
                                    byte[] frameData = new byte[dataLen];
                                    System.arraycopy(data, binaryLength, frameData, 0, dataLen);
                                    frame.data = frameData;
                                    byte[] crcByte = new byte[4];
                                    crcByte[0] = data[wrapDataIndex + 3];
                                    crcByte[1] = data[wrapDataIndex + 2];
                                    crcByte[2] = data[wrapDataIndex + 1];
                                    crcByte[3] = data[wrapDataIndex];
                                    int crc = RtkUtil.getInt(crcByte);

                                    // message 1501 carries no checked CRC
                                    if (frame.header.width == 1501) {
                                        // The 1501 frame consumes 28 + payload + 4 bytes without
                                        // its trailing four bytes being compared.
                                        binaryLength = frame.header.marker + dataLen + 4;
                                    } else {
                                        // Otherwise Crc64Table.checksum runs over header and
                                        // payload, and its first four bytes must equal the four
                                        // bytes after the payload in stream order.
                                        byte[] wrapBytes = RtkUtil.subBytes(data, sync1Index, frame.header.marker + dataLen);
                                        byte[] crcByte10 = Crc64Table.checksum(wrapBytes);
                                        if (crcByte10[0] == data[wrapDataIndex] && crcByte10[1] == data[wrapDataIndex + 1] && crcByte10[2] == data[wrapDataIndex + 2] && crcByte10[3] == data[wrapDataIndex + 3]) {
                                            // Consumed length is 28 + payload + 4, so a 100-byte
                                            // payload advances startIndex by 132.
                                            binaryLength = frame.header.marker + dataLen + 4;
                                        } else {
                                            binaryLength = -2;
                                        }
                                    }
                                }
                            } else {
                                binaryLength = -2;
                            }
                        } else {
                            binaryLength = -2;
                        }
                    } else {
                        binaryLength = -2;
                    }
                } else {
                    // A start with too few bytes keeps binaryLength at -1, so the tail is saved
                    // below after this log line.
                    Log.i("GetBinary errmsg", "Binary message was too short to parse.");
                }

                if (binaryLength > 0)
                {
                    messageQueue.offer(frame);
                    startIndex = sync1Index + binaryLength;
                    continue;
                }

                if (binaryLength == -1)
                {
                    pendingBytes = RtkUtil.subBytes(data, sync1Index, data.length - sync1Index);
                    return;
                }
            }
            else if (sync2Index != -1 && nextMessageIndex == sync2Index)
            {
                BinaryMessage binaryMessage = new BinaryMessage();
                int binaryLength = -1;
                // A frame here is four sync bytes, one byte kept as major, a two-byte payload
                // length, the payload and two checksum bytes; nine bytes must be present before
                // any header byte is read.
                if (data.length - sync2Index >= 9) {
                    ShortPair shortPair = binaryMessage.header;
                    byte[] shortPairBuffer = RtkUtil.subBytes(data, sync2Index, 7);
                    if (shortPairBuffer.length >= 7) {
                        byte num1 = shortPairBuffer[0];
                        byte num2 = shortPairBuffer[1];
                        byte num3 = shortPairBuffer[2];
                        byte num4 = shortPairBuffer[3];
                        // Casting the signed byte makes values from 0x80 up negative.
                        shortPair.major = (short) shortPairBuffer[4];
                        // The length bytes are passed to getShort as offset 6 then offset 5, the
                        // reverse of their order in the stream.
                        shortPair.minor = RtkUtil.getShort(new byte[]{shortPairBuffer[6], shortPairBuffer[5]});
                    }
                    int dataIndex = sync2Index + 7;
                    int dataLen = binaryMessage.header.minor;
                    // A zero length, or a short read as negative, rejects the frame with -2.
                    if (dataLen > 0) {
                        int wrapDataIndex = dataIndex + dataLen;
                        if (wrapDataIndex + 2 > data.length) {
                            binaryLength = -1;
                        } else {
                            byte[] payload = new byte[dataLen];
                            System.arraycopy(data, dataIndex, payload, 0, dataLen);
                            binaryMessage.payload = payload;
                            binaryMessage.checksum = new byte[]{data[wrapDataIndex], data[wrapDataIndex + 1]};
                            binaryLength = 7 + dataLen;
                            byte[] wrapBytes = RtkUtil.subBytes(data, sync2Index, binaryLength);
                            // Fletcher-style two-byte checksum
                            int checkSum1 = 0;
                            int checkSum2 = 0;
                            // Both sums run over the seven header bytes and the payload using
                            // unsigned byte values, and only their low bytes are compared: for
                            // bytes 0x01, 0x02 sum1 ends at 3 and sum2 at 1 + 3 = 4.
                            for (int i = 0; i < wrapBytes.length; ++i) {
                                checkSum1 += wrapBytes[i] & 0xFF;
                                checkSum2 += checkSum1;
                            }
                            byte cc1 = (byte) checkSum1;
                            byte cc2 = (byte) checkSum2;
                            if (cc1 == binaryMessage.checksum[0] && cc2 == binaryMessage.checksum[1]) {
                                // Total consumed is 7 + payload + 2, e.g. 13 bytes for a 4-byte
                                // payload.
                                binaryLength += 2;
                            } else {
                                binaryLength = -2;
                            }
                        }
                    } else {
                        binaryLength = -2;
                    }
                } else {
                    Log.i("GetBinary errmsg", "Binary message was too short to parse.");
                }

                if (binaryLength > 0)
                {
                    messageQueue.offer(binaryMessage);
                    startIndex = sync2Index + binaryLength;
                    continue;
                }

                if (binaryLength == -1)
                {
                    pendingBytes = RtkUtil.subBytes(data, sync2Index, data.length - sync2Index);
                    return;
                }
            }
            else if (sync3Index != -1 && nextMessageIndex == sync3Index)
            {
                RtkPacket rtkPacket = new RtkPacket();
                int packetLength = -1;
                // A packet here has a 12-byte header (two sync bytes, six more bytes, a two-byte
                // length at offset 8 and a two-byte message type at offset 10), then the payload,
                // one checksum byte and two trailing bytes; 15 bytes are needed before the length
                // is read.
                if (data.length - sync3Index >= 15) {
                    int srcIndex = sync3Index + 2 + 4 + 2;
                    byte[] byteArray = RtkUtil.subBytes(data, srcIndex, 2);
                    // The two length bytes are reversed before getShort, so they are decoded in
                    // the opposite order to how they arrive.
                    int temp = RtkUtil.getShort(RtkUtil.reverse(byteArray));
                    int datalen = temp;

                    // Unlike the other binary formats a zero length is accepted here; only a short
                    // read as negative is rejected.
                    if (datalen >= 0)
                    {
                        int srcDataIndex = srcIndex + 2 + 2 + datalen;
                        // srcDataIndex is the checksum byte; it and the two trailing bytes must
                        // all be present.
                        if (srcDataIndex + 3 > data.length) {
                            packetLength = -1;
                        } else {
                            rtkPacket.payloadLength = (short) datalen;
                            rtkPacket.messageType = RtkUtil.subBytes(data, srcIndex + 2, 2);
                            rtkPacket.payload = RtkUtil.subBytes(data, srcIndex + 2 + 2, datalen);
                            // 12 header bytes, payload, checksum byte and 2 trailing bytes
                            packetLength = datalen + 15;
                            rtkPacket.bytes = RtkUtil.subBytes(data, sync3Index, packetLength);
                            byte checkSum1 = data[srcDataIndex];
                            // The checksum covers everything after the sync bytes through the end
                            // of the payload, datalen + 10 bytes; signed summation leaves the same
                            // low byte as unsigned. E.g. datalen 5 puts the checksum at offset 17
                            // and consumes 20 bytes.
                            byte[] wrapBytes = RtkUtil.subBytes(data, sync3Index + 2, datalen + 2 + 6 + 2);
                            int checkSum2 = 0;
                            for (int i = 0; i < wrapBytes.length; ++i) {
                                checkSum2 += wrapBytes[i];
                            }
                            if (checkSum1 != (byte) checkSum2) {
                                packetLength = -2;
                            }
                        }
                    } else {
                        packetLength = -2;
                    }
                } else {
                    Log.i("GetBinary errmsg", "fjd message was too short to parse.");
                }

                if (packetLength > 0)
                {
                    messageQueue.offer(rtkPacket);
                    startIndex = sync3Index + packetLength;
                    continue;
                }

                if (packetLength == -1)
                {
                    pendingBytes = RtkUtil.subBytes(data, sync3Index, data.length - sync3Index);
                    return;
                }
            }
            else if (sleepPacketIndex != -1 && nextMessageIndex == sleepPacketIndex){
                // The header is four bytes: version, one byte not kept, a type and an unsigned
                // payload length; version 2 and type 64, the code of '@', are the same bytes the
                // search above matched.
                protocol.message.DeviceMessage rtkMessage = new protocol.message.DeviceMessage();
                int sleepDataLen = -1;
                // Fewer than six bytes leaves -1 and defers the packet.
                if (data.length - sleepPacketIndex >= 6){
                    MessageHeader messageHeader = rtkMessage.header;
                    byte[] messageHeaderBuffer = RtkUtil.subBytes(data, sleepPacketIndex, 4);
                    if (messageHeaderBuffer.length >= 4) {
                        messageHeader.protocolVersion = messageHeaderBuffer[0];
                        messageHeader.messageType = messageHeaderBuffer[2];
                        messageHeader.payloadLength = messageHeaderBuffer[3] & 0xFF;
                    }
                    if (rtkMessage.header.protocolVersion == 2
                            && rtkMessage.header.messageType == 64) {
                        int sleepIndex = sleepPacketIndex + 4;
                        int sleepLen = rtkMessage.header.payloadLength;
                        // A zero payload length is rejected with -2.
                        if (sleepLen > 0) {
                            int checkSumIndex = sleepIndex + sleepLen;
                            // The checksum byte follows the payload, and one more byte after it
                            // must also be present.
                            if (checkSumIndex + 2 > data.length) {
                                sleepDataLen = -1;
                            } else {
                                byte[] sleepData = new byte[sleepLen];
                                System.arraycopy(data, sleepIndex, sleepData, 0, sleepLen);
                                rtkMessage.bytes = sleepData;
                                // The sum covers header bytes 1 to 3 and the payload, sleepLen + 3
                                // bytes, as unsigned values modulo 256; e.g. header bytes 0x00,
                                // 0x40, 0x01 and payload 0x05 sum to 70, so the checksum byte must
                                // be 70.
                                byte[] checkBits = RtkUtil.subBytes(data, sleepPacketIndex + 1, sleepLen + 3);
                                int checkSum = 0;
                                try {
                                    for (int i = 0; i < checkBits.length; i++) {
                                        checkSum += checkBits[i] & 0xFF;
                                    }
                                } catch (Exception ex) {
                                }
                                if ((checkSum % 256) == (data[checkSumIndex] & 0xFF)) {
                                    // Consumes the four header bytes, the payload, the checksum
                                    // and the byte after it: a 10-byte payload advances by 16.
                                    sleepDataLen = sleepLen + 4 + 2;
                                } else {
                                    sleepDataLen = -2;
                                }
                            }
                        } else {
                            sleepDataLen = -2;
                        }
                    } else {
                        sleepDataLen = -2;
                    }
                }
                if (sleepDataLen > 0) {
                    messageQueue.offer(rtkMessage);
                    startIndex = sleepPacketIndex + sleepDataLen;
                    continue;
                } else if (sleepDataLen == -1){
                    pendingBytes = RtkUtil.subBytes(data, sleepPacketIndex, data.length - sleepPacketIndex);
                    return;
                }
            }
            else if (atIndex != -1 && nextMessageIndex == atIndex)
            {
                // An earlier CRLF was already queued as a plain line, so crlfIndex here is either
                // -1 or past atIndex; the text scan ends there, or at the end of data.
                if(crlfIndex == -1 )
                    dataLength = data.length;
                else
                    dataLength = Math.min(crlfIndex, data.length);


                // find the first byte that is not printable text
                int validatingIndex = -1;
                // Tab, line feed, vertical tab, carriage return and ' ' to '~' count as text;
                // bytes 0x80 and up are negative as Java bytes and fail the range test. A line
                // holding any other byte drops through every case below to the single-byte
                // advance.
                for(int i = atIndex; i < dataLength; i++) {
                    byte chr = data[i];
                    if (chr == 9 || chr == 10 || chr == 11 || chr == 13 || chr >= (byte)' ' && chr <= '~') {
                        validatingIndex = -1;
                    } else {
                        validatingIndex = i;
                        break;
                    }
                }

                if(validatingIndex == -1) {

                    // A line of only text bytes without a CRLF yet is saved from its start marker.
                    if(crlfIndex == -1) {
                        pendingBytes = RtkUtil.subBytes(data, atIndex, data.length - atIndex);
                        return;
                    }
                    // text runs from the start marker through the checksum, without the CRLF, and
                    // is what the message objects below receive.
                    String text = new String(RtkUtil.subBytes(data, atIndex, crlfIndex - atIndex));
                    byte beginChr = data[atIndex];
                    // atIndex can only point at '$', '#' or '@', so exactly one of the three
                    // branches runs.
                    if (beginChr == dollarMarker[0])
                    {
                        byte[] isv;
                        // The '*' must come before the line's CRLF, or isv becomes null. Two
                        // checksum characters must follow it, or the empty isv makes the parser wait.
                        int ind = RtkUtil.getByteIndexOf(data, starMarker, atIndex);
                        if (ind == -1 || ind > crlfIndex) {
                            isv = null;
                        } else if (ind + 2 >= data.length) {
                            isv = new byte[0];
                        } else {
                            // The body between '$' and '*', excluding both markers.
                            isv = RtkUtil.subBytes(data, atIndex + 1, ind - atIndex - 1);

                            // NMEA checksum: XOR of the characters between '$' and '*'
                            byte isc = 0;
                            for (int i = 0; i < isv.length; i++) {
                                if(i == 0)
                                    isc = isv[i];
                                else
                                    isc ^= isv[i];
                            }

                            // The two characters after '*' are read as hex, and unparsable text
                            // counts as 0. Example: '$AB*03' gives 0x41 ^ 0x42 = 0x03, which
                            // matches.
                            byte[] checkbt = RtkUtil.subBytes(data, ind + 1, 2);
                            int check = 0;
                            if(checkbt.length > 0) {
                                try {
                                    check = Integer.parseInt(new String(checkbt), 16);
                                }
                                catch(Exception ex) {
                                    check = 0;
                                }
                            }

                            // A mismatch nulls isv, so the sentence is neither queued nor saved
                            // and the loop moves on by one byte.
                            if((0xFF & isc) != check)
                            {
                                isv = null;
                            }
                        }

                        if(isv != null && isv.length != 0)
                        {
                            RtkMessage command = null;
                            if (isv.length != 0)
                            {
                                // Only the first comma-separated field is switched on and every
                                // value takes the default, so each accepted sentence becomes an
                                // RtkLabelMessage of the full text; a negative limit keeps
                                // trailing empty fields.
                                String[] substrs = new String(isv).split(",", -2);
                                switch (substrs[0]) {
                                    default: {
                                        command = new RtkLabelMessage(text);
                                        break;
                                    }
                                }
                            }
                            // Queue the parsed message.
                            if (command != null)
                            {
                                messageQueue.offer(command);
                            }

                            // Moves past the sentence and its CRLF.
                            startIndex = crlfIndex + crlfTerminator.length;
                            continue;
                        }

                        // Did not find a starMarker before the end of the data. Accumulate the
                        //  remaining data in the pending bytes in case the rest of the message is
                        //  in the next chunk.
                        if (isv != null)
                        {
                            pendingBytes = RtkUtil.subBytes(data, atIndex, data.length - atIndex);
                            return;
                        }
                    }
                    else if (beginChr == hashMarker[0])
                    {
                        byte[] hashPayload;
                        byte[] crcText;
                        // The '*' is searched without regard to the CRLF, and all eight hex digits
                        // after it must have arrived, otherwise the empty payload makes the parser
                        // wait.
                        int ind = RtkUtil.getByteIndexOf(data, starMarker, atIndex);
                        if (ind == -1 || ind + 8 >= data.length) {
                            hashPayload = new byte[0];
                        } else {
                            hashPayload = RtkUtil.subBytes(data, atIndex + 1, ind - atIndex - 1);
                            crcText = RtkUtil.subBytes(data, ind + 1, 8);
                            long check = -1;
                            String temp = new String(crcText).toUpperCase();
                            if (temp.length() > 0) {
                                try {
                                    // Eight hex digits give a value from 0 to 0xFFFFFFFF, so only
                                    // a CRC in that range can match; a parse failure leaves check
                                    // at -1.
                                    check = Long.parseLong(temp, 16);
                                } catch (Exception ex) {
                                }
                            }
                            // table-driven CRC over the characters between '#' and '*'
                            int i = hashPayload.length;
                            long j = 0;
                            for (int ii = 0; ii < i; ++ii) {
                                byte b = hashPayload[ii];
                                // Each step indexes the table with the low byte of b ^ j and XORs
                                // the entry with j shifted right by eight; >> binds tighter than
                                // ^, and the shift is arithmetic.
                                j = Crc64Table.table[(int) (b ^ j) & 0xFF] ^ j >> 8;
                            }
                            // Either condition nulls hashPayload, so the line is neither queued
                            // nor saved and the loop moves on by one byte.
                            if (j == 0x7FFFFFFFFFFFFFFFL || check != j) {
                                hashPayload = null;
                            }
                        }
                        if (hashPayload != null && hashPayload.length != 0) {
                            RtkMessage message = null;
                            // A payload with exactly one ';' becomes a FrameException built from
                            // the whole line; any other payload is queued as a plain RtkMessage
                            // holding only the text between '#' and '*'.
                            String[] substrs = new String(hashPayload).split(";", -2);
                            if (substrs.length == 2) {
                                String[] commandParams = substrs[0].split(",", -2);
                                String[] temp1 = substrs[1].split(",", -2);
                                if (commandParams.length != 0) {
                                    String commandName = commandParams[0];
                                    switch (commandName) {
                                        default:
                                            message = new FrameException(text);
                                            break;
                                    }
                                }
                            }
                            if (message != null) {
                                messageQueue.offer(message);
                            } else {
                                RtkMessage message1 = new RtkMessage(new String(hashPayload), hashPayload);
                                messageQueue.offer(message1);
                            }
                            startIndex = crlfIndex + crlfTerminator.length;
                            continue;
                        }
                        if (hashPayload != null) {
                            pendingBytes = RtkUtil.subBytes(data, atIndex, data.length - atIndex);
                            return;
                        }
                    }
                    else if (beginChr == atMarker[0]) {
                        byte[] btData;
                        // The '@' form has no checksum: the body between '@' and '*' is taken once
                        // at least two bytes follow the '*'.
                        int ind = RtkUtil.getByteIndexOf(data, starMarker, atIndex);
                        if (ind == -1 || ind + 2 >= data.length) {
                            btData = new byte[0];
                        } else {
                            btData = RtkUtil.subBytes(data, atIndex + 1, ind - atIndex - 1);
                        }

                        // An empty body, whether the '*' has not arrived or directly follows '@',
                        // saves the tail and waits.
                        if(btData == null || btData.length == 0)
                        {
                            // Did not find a starMarker before the end of the data. Accumulate the
                            //  remaining data in the pending bytes in case the rest of the message is
                            //  in the next chunk.
                            if (btData != null)
                            {
                                pendingBytes = RtkUtil.subBytes(data, atIndex, data.length - atIndex);
                                return;
                            }
                        }

                        RtkMessage command = null;
                        if (btData.length != 0)
                        {
                            String[] substrs = new String(btData).split(",", -2);
                            switch (substrs[0]) {
                                default: {
                                    // Every first field takes the default, so each accepted line
                                    // becomes an RtkTextMessage of the full text.
                                    command = new RtkTextMessage(text);
                                    break;
                                }
                            }
                        }
                        // Queue the parsed message.
                        if (command != null)
                        {
                            messageQueue.offer(command);
                        }

                        startIndex = crlfIndex + crlfTerminator.length;
                        continue;
                    }
                }
            }

            // Reached when a chosen frame was rejected with -2 or a text line failed its checks;
            // moving startIndex one byte makes every search restart further on, so repeated passes
            // step past the bad start.
            startIndex++;
        }
    }

}
