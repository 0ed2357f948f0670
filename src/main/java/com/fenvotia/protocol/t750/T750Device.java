/*
 * Reads framed packets from a device byte stream on a background thread and passes decoded
 * readings to a listener. The constructor starts a thread that polls the input stream. RecvT750
 * assembles one frame beginning at the header parsed from the hex strings "55" and "AA".
 * convertT750ByteToDataBuf cuts out the data bytes, and getT750NewDataFrameHandler dispatches on
 * the first data byte. onCloss stops the loop and closes both streams.
 */
package com.fenvotia.protocol.t750;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.utils.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class T750Device {

    /**
     * Volatile so that the reader thread sees the flag set by onCloss at its next loop check.
     */
    private volatile boolean mThreadExit = false;

    /**
     * Carries bytes left over from one RecvT750 call into the next: bytes after a frame, or the
     * last two bytes of a block that had no header.
     */
    private byte[] pendingBuf = new byte[0];


    private OutputStream outputStream;
    private InputStream inputStream;
    private T750DeviceListeren deviceListeren;


    public T750Device(InputStream inputStream, OutputStream outputStream, T750DeviceListeren deviceListeren) {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.deviceListeren = deviceListeren;
        mThreadExit = false;
        // The thread reads from the constructor parameter rather than the field, and may call the
        // listener before the constructor's caller continues.
        new Thread(() -> socketInputStream(inputStream)).start();

    }

    public void socketInputStream(InputStream inputStream) {

        try {
            // The loop ends when onCloss sets the flag, on an IOException such as one from a
            // closed stream, or on an interrupt during the sleep.
            while (!mThreadExit && inputStream != null) {
                try {
                    // Blocking reads begin only once data is available; otherwise the thread waits
                    // 100 ms and checks the flag again.
                    if (inputStream.available() > 0) {
                        byte[] getClossBuff = new byte[1];
                        byte[] proDataPackage = RecvT750(inputStream, getClossBuff);
                        // A null result means a lone byte, the end of the stream, or no header
                        // found, so the loop just polls again.
                        if (proDataPackage != null) {
                            byte[] dataBuf = convertT750ByteToDataBuf(proDataPackage);

                            getT750NewDataFrameHandler(dataBuf);
                        }
                    } else {
                        Thread.sleep(100);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    break;
                }
            }

        } catch (
                InterruptedException e) {
            e.printStackTrace();
        }


    }

    public void socketOuputStream(String str) {

    }

    private void getT750NewDataFrameHandler(byte[] cDataBuf) {
        // The first data byte is the command code; empty data from a short frame is ignored.
        if (cDataBuf == null || cDataBuf.length == 0) {
            return;
        }
        switch (cDataBuf[0]) {
            //返回启动测试的确认
            case 0x08:
                getT750StartTestAckHandler(cDataBuf);
                break;
        }

    }

    /**
     * Needs at least four data bytes. It reads bytes 2-3 with bytesToShort, with its flag set to
     * false, and sends the value to the listener as a decimal string on the reader thread.
     */
    private void getT750StartTestAckHandler(byte[] cDataBuf) {


        //Recv数据解析
        if (cDataBuf.length < 4) {
            return;
        }
        byte[] shortBytes = new byte[2];
        System.arraycopy(cDataBuf, 2, shortBytes, 0, 2);
        int value = ByteUtil.bytesToShort(shortBytes, false);

        ComponentData componentData = new ComponentData();
        componentData.compoentJson = "" + value;
        componentData.componentType = ComponentData.ComponentType.COMPONENT_T750;

        deviceListeren.onDate(componentData);


    }

    /**
     * Returns one whole frame starting at its header, or null. It fills an 8-byte block from
     * pending bytes plus new reads and finds the header. The frame length is the byte after the
     * header plus 6, and any bytes still missing are then read. For example, a header at index 1
     * with length byte 4 gives a 10-byte frame: 7 bytes come from the block and 3 more are read.
     */
    public byte[] RecvT750(InputStream inputStream, byte[] pClossBuf) throws IOException {

        byte[] buff = new byte[8];
        int pendingLen = pendingBuf.length;
        System.arraycopy(pendingBuf, 0, buff, 0, pendingLen);
        pendingBuf = new byte[0];
        // A single new byte with nothing pending is dropped, and a negative count means the end of
        // the stream.
        int alreadyRead = inputStream.read(buff, pendingLen, 8 - pendingLen); //已读取的数据长度
        //仅仅收到Close 标识,则结束
        if ((alreadyRead == 1 && pendingLen == 0) || alreadyRead < 0) {
            return null;
        }
        alreadyRead += pendingLen;
        int readLen;
        //数据不满足8字节,循环获取
        for (int remain = 8 - alreadyRead; remain > 0; remain -= readLen) {
            byte[] recvThreadbuff = new byte[remain];
            readLen = inputStream.read(recvThreadbuff, 0, remain);
            if (readLen == -1) {
                return null;
            }
            //数据拼接
            System.arraycopy(recvThreadbuff, 0, buff, alreadyRead, readLen);
            alreadyRead += readLen;
        }

        int start = FindT750Start(buff, 8);
        // 寻找起始符失败，退出读取
        if (start == -1) {
            // The last two bytes are kept so that a header split across this block and the next
            // one can still be found.
            pendingBuf = new byte[]{buff[6], buff[7]};
            return null;
        }
        int msgLen = (buff[start + 2] & 0xFF) + 6;
        byte[] msgbuf = new byte[msgLen];
        int cursor = Math.min(8 - start, msgLen); //复制下标
        int remain = msgLen - cursor; //剩余长度
        System.arraycopy(buff, start, msgbuf, 0, cursor);
        // A frame that ends inside the block leaves the rest for the next call. For example, a
        // header at 0 with length byte 0 gives 6 bytes, so bytes 6-7 become pending.
        if (start + msgLen < 8) {
            pendingBuf = new byte[8 - start - msgLen];
            System.arraycopy(buff, start + msgLen, pendingBuf, 0, pendingBuf.length);
        }
        int recvLen;
        for (; remain > 0; remain -= recvLen) {
            byte[] buff_recv = new byte[remain];
            recvLen = inputStream.read(buff_recv, 0, remain);
            if (recvLen == -1) {
                return null;
            }
            for (int i = 0; i < recvLen; i++) {
                msgbuf[cursor + i] = buff_recv[i];
            }
            cursor += recvLen;
        }
        return msgbuf;
    }


    /**
     * Returns the index of the first header byte within the first Len bytes, or -1 when no header
     * pair is found.
     */
    public int FindT750Start(byte[] buff, int Len) {
        for (int i = 2; i <  Len; i++) {
            //检测帧头
            if (buff[i - 2] == ByteUtil.hexStr2Bytes("55")[0]
                    && buff[i - 1] == ByteUtil.hexStr2Bytes("AA")[0]) {
                return i - 2;
            }
        }
        return -1;
    }


    /**
     * The data starts at index 3, and its length is the byte at index 2, capped by what the frame
     * holds. A 10-byte frame with length byte 4 yields indexes 3 to 6.
     */
    public byte[] convertT750ByteToDataBuf(byte[] ProDataBuff) {
        if (ProDataBuff == null || ProDataBuff.length < 3) {
            return new byte[0];
        }
        int DataLen = Math.min(ProDataBuff[2] & 0xFF, ProDataBuff.length - 3);
        byte[] DataBuf = new byte[DataLen];
        System.arraycopy(ProDataBuff, 3, DataBuf, 0, DataLen);
        return DataBuf;
    }

    public void onCloss() {
        // The flag is set before the streams are closed, so the reader stops either on the flag or
        // on the IOException from the closed stream.
        mThreadExit = true;
        try {
            if (outputStream != null)
                outputStream.close();
            if (inputStream != null)
                inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        inputStream = null;
        outputStream = null;
    }
}
