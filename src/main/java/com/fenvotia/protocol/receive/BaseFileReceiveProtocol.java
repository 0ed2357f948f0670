/*
 * Reads device frames from a stream. Each onAvailable call blocks until a full header of
 * headByteLen bytes has arrived, then hands those bytes to the subclass's procReceivedBuffer.
 * Replies go back through writeString on the output stream. reConn swaps both streams after a
 * reconnection, so the same object and its listeners keep working.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件接收协议的基类。帧头 headByteLen 字节（起始字节、类型字节和长度字段），读到帧头后交给 procReceivedBuffer。
 * 登录命令与登录应答的字节不在本工程中：sendConnectCmd 不发送任何内容，isLogin 一律不认可。
 */
public abstract class BaseFileReceiveProtocol {

    public enum DeviceTransProtocolType {
        BT101, BT201, STANDARD
    }

    protected static final byte PROTOCOL_BYTE_END = (byte) 0xfe;

    protected int headByteLen = 5;
    protected InputStream mInputStream;
    protected OutputStream mOutputStream;
    protected OnFileReceiveListener mFileReceiveListener;
    protected OnDeviceConnectStatusListener mDeviceConnectListener;

    public BaseFileReceiveProtocol(InputStream inputStream, OutputStream outputStream, OnFileReceiveListener fileReceiveListener, OnDeviceConnectStatusListener deviceConnectListener) {
        this.mInputStream = inputStream;
        this.mOutputStream = outputStream;
        this.mFileReceiveListener = fileReceiveListener;
        this.mDeviceConnectListener = deviceConnectListener;
    }

    /**
     * 输入流有数据时调用：读满帧头后处理整帧
     */
    public void onAvailable() throws IOException {
        // A new buffer for each frame, sized from headByteLen at call time, so a subclass that
        // changes headByteLen affects the next frame.
        byte[] head = new byte[headByteLen];
        fillBuffer(head);
        procReceivedBuffer(head);
    }

    protected abstract void procReceivedBuffer(byte[] protocolByteHeadBytes) throws IOException;

    /**
     * 读满 buffer，流结束时抛出 IOException
     */
    protected void fillBuffer(byte[] buffer) throws IOException {
        int offset = 0;
        // read may return fewer bytes than asked, so this loops until the buffer is full. A 5-byte
        // header arriving as 2 then 3 bytes moves offset 0, 2, 5.
        while (offset < buffer.length) {
            int n = mInputStream.read(buffer, offset, buffer.length - offset);
            // A return of -1 means end of stream; throwing keeps a short header from reaching
            // procReceivedBuffer.
            if (n < 0) {
                throw new IOException("stream closed");
            }
            offset += n;
        }
    }

    /**
     * 向设备应答（如 CDATOK / CDATER），写失败只记录
     */
    protected void writeString(String text) {
        try {
            // Sent as UTF-8 and flushed at once, so the reply does not wait in a buffer.
            mOutputStream.write(text.getBytes("UTF-8"));
            mOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendConnectCmd() {
        LogUtil.i("BaseFileReceiveProtocol", "login command unknown, nothing sent");
    }

    public boolean isLogin(byte[] loginBytes) {
        return false;
    }

    /**
     * Only the streams change; listeners and headByteLen stay as they were.
     */
    public void reConn(InputStream inputStream, OutputStream outputStream) {
        this.mInputStream = inputStream;
        this.mOutputStream = outputStream;
    }

    public abstract DeviceTransProtocolType getDeviceTransProtocolType();
}
