/*
 * Receives one BT101 frame per call. The frame's first headByteLen bytes arrive as the argument.
 * The rest of the frame is read from the stream, and the frame is accepted only if it ends in two
 * 0xFE bytes. A six-character file name and an extension are built from fixed header bytes. The
 * whole frame is converted to a DataJson and passed to the file listener. The listener's answer
 * decides whether "CDATOK" or "CDATER" is written back. A static helper lets the caller send the
 * connect command without holding a file listener.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.model.DataJson;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.util.CommonUtil;
import com.fenvotia.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Bt101FileReceiveProtocol extends BtFileReceiveProtocol {

    private byte PROTOCOL_BYTE_START = (byte) 0xfa;
    /**
     * Each valid frame ends with this byte twice.
     */
    private byte PROTOCOL_BYTE_END = (byte) 0xfe;

    private BaseFileReceiveProtocol.DeviceTransProtocolType mDeviceTransProtocolType;

    public Bt101FileReceiveProtocol(InputStream inputStream, OutputStream outputStream, OnFileReceiveListener fileReceiveListener, OnDeviceConnectStatusListener deviceConnectListener) {
        super(inputStream, outputStream, fileReceiveListener, deviceConnectListener);
    }

    /**
     * Builds a short-lived protocol object with no file listener only to send the connect command
     * over the given streams.
     */
    public static void sendConnectCmdForLogin(InputStream mInputStream, OutputStream mOutputStream, OnDeviceConnectStatusListener mOnDeviceConnectListener) {
        BaseFileReceiveProtocol mFileReceiveProtocol = new Bt101FileReceiveProtocol(mInputStream, mOutputStream, null, mOnDeviceConnectListener);
        mFileReceiveProtocol.sendConnectCmd();
    }

    /**
     * The frame length is a big-endian 24-bit value in header bytes 2 to 4. Each byte is masked so
     * sign extension cannot leak into the sum, for example 00 01 2C gives 300. Frames shorter than
     * the header, or shorter than 13 bytes, are refused because the name and type bytes reach
     * index 12.
     */
    @Override
    protected void procReceivedBuffer(byte[] protocolByteHeadBytes) throws IOException {

        //获取检测数据的字节长度
        int length1 = ((protocolByteHeadBytes[2] << 16) & 0x00FF0000) + ((protocolByteHeadBytes[3] << 8) & 0x0000FF00) + ((protocolByteHeadBytes[4]) & 0x000000FF);
        //帧长度至少包含帧头及文件名、类型字节
        if (length1 < headByteLen || length1 < 13) {
            writeString("CDATER");
            return;
        }

        // The full frame is the received header followed by the bytes still to read. For a length
        // of 300 that is 300 - headByteLen more bytes.
        byte[] wholeByte = new byte[length1];
        System.arraycopy(protocolByteHeadBytes, 0, wholeByte, 0, headByteLen);
        //需要获取的数据字节长度
        int byteLength = (int) (length1 - headByteLen);
        //进入监听状态获取剩余数据
        byte[] restBytes = new byte[byteLength];
        fillBuffer(restBytes);

        System.arraycopy(restBytes, 0, wholeByte, headByteLen, byteLength);

        boolean bValid = false;
        // This format carries no checksum; the two trailing end markers are its only validity
        // test.
        if (wholeByte[length1 - 1] == PROTOCOL_BYTE_END
                && wholeByte[length1 - 2] == PROTOCOL_BYTE_END) {
            bValid = true;
        }
        if (bValid) {
            receivedBt101File(wholeByte, length1);
        } else {
            writeString("CDATER");
        }
    }


    /**
     * Bytes 5 to 10 give the six name characters. Byte 11 chooses the family: 'R' takes its suffix
     * from byte 12, for example '4' gives ".r80" and unknown digits give ".r6". 'S' gives ".ht",
     * and anything else gives ".temp".
     */
    private void receivedBt101File(byte[] wholeByte, int length1) throws UnsupportedEncodingException {
        String fileName = "";
        for (int i = 0; i < 6; i++) {
            fileName = fileName + String.format("%c", CommonUtil.convertObjName(wholeByte[i + 5]));
        }
        char objType = CommonUtil.convertObjName(wholeByte[11]);
        switch (objType) {
            case 'R':
                switch (CommonUtil.convertObjName(wholeByte[12])) {
                    case '2':
                        fileName = fileName + ".r62";
                        break;
                    case '3':
                        fileName = fileName + ".r63";
                        break;
                    case '4':
                        fileName = fileName + ".r80";
                        break;
                    case '5':
                        fileName = fileName + ".r65";
                        break;
                    case '6':
                        fileName = fileName + ".r66";
                        break;
                    default:
                        fileName = fileName + ".r6";// 文件名称
                        break;

                }

                break;
            case 'S':
                fileName = fileName + ".ht";
                break;
            default:
                fileName = fileName + ".temp";// 文件名称后缀
                break;
        }

        // The whole frame, header and end markers included, is converted, not only the payload.
        DataJson json = FileUtil.getInstance().writeBytesToJson(fileName, wholeByte);

        // The listener's boolean result picks the acknowledgement sent back to the device.
        boolean result = mFileReceiveListener.onFileReceived(fileName, wholeByte, json);
        if (result) {
            writeString("CDATOK");
        } else {
            writeString("CDATER");
        }
    }

    @Override
    public DeviceTransProtocolType getDeviceTransProtocolType() {
        return DeviceTransProtocolType.BT101;
    }
}
