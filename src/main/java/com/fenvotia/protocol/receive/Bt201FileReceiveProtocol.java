/*
 * Receives a file that a BT201 device sends as numbered segments, one framed segment per call.
 * Each frame has a 16-bit length in bytes 2 and 3, and a checksum byte followed by two end
 * markers. Segment 1 resets the reassembly state. Each next segment in sequence is appended, and a
 * repeat of the last accepted one is only acknowledged. The reassembly buffer, byte count and last
 * index live on the instance across calls, so frames must arrive in order on the same object. When
 * the last segment arrives, the trimmed bytes are converted and passed to the listener, and each
 * step answers "CDATOK" or "CDATER".
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.model.DataJson;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.util.ByteUtil;
import com.fenvotia.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Bt201FileReceiveProtocol extends BtFileReceiveProtocol {

    /**
     * Allocated when segment 1 arrives, sized segment count × 4096 bytes.
     */
    private byte[] mReceivedBuffer = null;
    /**
     * Number of bytes appended to mReceivedBuffer so far; it is also the write offset for the next
     * segment.
     */
    private int mReceivedByteCount = 0;
    /**
     * Index of the last segment accepted. It is reset to 0 on segment 1, so only index 1 follows a
     * start.
     */
    private short mLastReceivedFrameIndex;

    public Bt201FileReceiveProtocol(InputStream inputStream, OutputStream outputStream, OnFileReceiveListener fileReceiveListener, OnDeviceConnectStatusListener deviceConnectListener) {
        super(inputStream, outputStream, fileReceiveListener, deviceConnectListener);
    }

    /**
     * The length is read into a signed short, so a value above 32767 comes out negative and fails
     * the first check. A minimum of 3 keeps the checksum position at length - 3 in range.
     */
    @Override
    protected void procReceivedBuffer(byte[] protocolByteHeadBytes) throws IOException {

        short protocolByteTotalLength = ByteUtil.bytesToShort(protocolByteHeadBytes, 2, false);
        if (protocolByteTotalLength < headByteLen || protocolByteTotalLength < 3) {
            writeString("CDATER");
            return;
        }


        byte[] protocolByteAllBytes = new byte[protocolByteTotalLength];
        System.arraycopy(protocolByteHeadBytes, 0, protocolByteAllBytes, 0, headByteLen);

        int needReceiveByteCount = (int) (protocolByteTotalLength - headByteLen);
        byte[] otherNeedReceivedBytes = new byte[needReceiveByteCount];
        fillBuffer(otherNeedReceivedBytes);

        System.arraycopy(otherNeedReceivedBytes, 0, protocolByteAllBytes, headByteLen, needReceiveByteCount);

        boolean bValid = false;
        if ((protocolByteAllBytes[protocolByteTotalLength - 1] == PROTOCOL_BYTE_END)
                && (protocolByteAllBytes[protocolByteTotalLength - 2] == PROTOCOL_BYTE_END)
                && protocolByteAllBytes[protocolByteTotalLength - 3] == calFrameCheckSum(protocolByteAllBytes)) {
            bValid = true;
        }
        if (bValid) {
            receivedBt201File(protocolByteAllBytes, protocolByteTotalLength);
        } else {
            writeString("CDATER");
        }

    }

    private void receivedBt201File(byte[] protocolByteAllBytes, int protocolByteTotalLength) throws UnsupportedEncodingException {
        int PROTOCOL_POS_FILESTART = 24; //0x0018
        int PROTOCOL_POS_FILENAME = 8;
        int PROTOCOL_POS_FILESEGCOUNT = 4;
        int PROTOCOL_POS_FILESEGINDEX = 6;
        int PROTOCOL_8BIT_LENGTH = 1;
        int PROTOCOL_16BIT_LENGTH = 2;
        int PROTOCOL_MAX_FILENAME_LENGTH = 12;
        int PROTOCOL_32BIT_LENGTH = 4;
        int PROTOCOL_FILE_SEG_MAX_BYTES_COUNT = 4 * 1024; //4kb

        // The fixed part is 8 command bytes plus 19 extension bytes (12 name + 4 + 1 + 2), 27 in
        // all. That covers the 24 bytes before the data and the 3 trailing bytes, for example a
        // 1051-byte frame carries 1024 data bytes from offset 24.
        int AllProtocolCmdBytesCount = 2 * PROTOCOL_16BIT_LENGTH + 2 * PROTOCOL_16BIT_LENGTH;
        int AllProtocolExtBytesCount = PROTOCOL_MAX_FILENAME_LENGTH + PROTOCOL_32BIT_LENGTH + PROTOCOL_8BIT_LENGTH + PROTOCOL_16BIT_LENGTH;
        int AllProtocolCommonBytesCount = AllProtocolCmdBytesCount + AllProtocolExtBytesCount;
        int fileSegLength = protocolByteTotalLength - AllProtocolCommonBytesCount;
        // A negative length means the frame is too short to hold even the fixed fields.
        if (fileSegLength < 0) {
            writeString("CDATER");
            return;
        }

        //获取协议中包含的总的文件段数和文件段索引
        short fileSegCount = ByteUtil.bytesToShort(protocolByteAllBytes, PROTOCOL_POS_FILESEGCOUNT, false);
        short fileSegIndex = ByteUtil.bytesToShort(protocolByteAllBytes, PROTOCOL_POS_FILESEGINDEX, false);

        //获取文件名称
        int fileNameLength = 0;
        // The name ends at the first zero byte or after 12 bytes, whichever comes first, and is
        // decoded as GBK.
        for (int i = 0; i < PROTOCOL_MAX_FILENAME_LENGTH; i++) {
            if (protocolByteAllBytes[PROTOCOL_POS_FILENAME + i] == 0) {
                break;
            }
            fileNameLength++;
        }
        byte[] fileNameBytes = new byte[fileNameLength];
        System.arraycopy(protocolByteAllBytes, PROTOCOL_POS_FILENAME, fileNameBytes, 0, fileNameBytes.length);
        String fileName = new String(fileNameBytes, "GBK");//文件名称


        // This is an upper bound, not the real size: 3 segments reserve 12288 bytes. The final
        // copy trims the buffer to the bytes actually received.
        int calFileSize = fileSegCount * PROTOCOL_FILE_SEG_MAX_BYTES_COUNT;

        // Segment 1 always starts a new transfer, even in the middle of another, and discards what
        // had been gathered. A segment count that is zero or negative is refused.
        if (fileSegIndex == 1) {//第一包数据
            if (fileSegCount <= 0) {
                writeString("CDATER");
                return;
            }
            mFileReceiveListener.onFileReceiveStart(fileName, calFileSize);
            mReceivedBuffer = new byte[calFileSize];
            mLastReceivedFrameIndex = 0; //初始化上次收到的文件包索引为0
            mReceivedByteCount = 0;
        }

        // Only the next index in sequence is appended. A repeat of the last accepted index, after
        // at least one, is acknowledged with "CDATOK" without appending again, so the data is not
        // duplicated. Any other index gets "CDATER". The fit check also refuses data when segment
        // 1 never arrived and no buffer exists.
        if (mLastReceivedFrameIndex + 1 == fileSegIndex) {
            if (mReceivedBuffer == null || fileSegLength > mReceivedBuffer.length - mReceivedByteCount) {
                writeString("CDATER");
                return;
            }
            mLastReceivedFrameIndex = fileSegIndex;
            System.arraycopy(protocolByteAllBytes, PROTOCOL_POS_FILESTART, mReceivedBuffer, mReceivedByteCount, fileSegLength); //拼接文件缓冲区字节
            mReceivedByteCount += fileSegLength;

            // The segment count read from this frame decides when the transfer is complete.
            if (fileSegIndex == fileSegCount) { //已接收完所有分段文件

                // Copies only the received bytes, dropping the unused tail of the segment-count ×
                // 4096 buffer.
                byte[] sameLengthBuffer = new byte[mReceivedByteCount];
                System.arraycopy(mReceivedBuffer, 0, sameLengthBuffer, 0, mReceivedByteCount);

                DataJson json = FileUtil.getInstance().writeBytesToJson(fileName, sameLengthBuffer);

                //已接收完所有分段文件
                boolean result = mFileReceiveListener.onFileReceived(fileName, sameLengthBuffer, json);
                if (result) {
                    writeString("CDATOK");
                } else {
                    writeString("CDATER");
                }
            } else {
                //返回ok
                mFileReceiveListener.onFileReceiving(fileName, calFileSize, mReceivedByteCount);
                writeString("CDATOK");
            }
        } else if (mLastReceivedFrameIndex == fileSegIndex && mLastReceivedFrameIndex > 0) {
            //返回ok
            writeString("CDATOK");
        } else {
            //返回er
            writeString("CDATER");
        }
    }


    /**
     * Adds every byte before the checksum position with 8-bit wraparound. For a 10-byte frame it
     * sums indexes 0 to 6, skipping the checksum at 7 and the markers at 8 and 9.
     */
    public static byte calFrameCheckSum(byte[] frame) {
        byte checksum = 0;
        int checkSumEnd = frame.length - 2 - 1;//数据帧减去2位帧尾，减去1位校验和位
        for (int i = 0; i < checkSumEnd; i++) {
            checksum += frame[i];
        }

        return checksum;
    }


    @Override
    public DeviceTransProtocolType getDeviceTransProtocolType() {
        return DeviceTransProtocolType.BT201;
    }
}
