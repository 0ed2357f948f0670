/*
 * Owns a device's input and output streams and runs a background thread that picks a receive
 * protocol and then passes incoming data to it. For device types 50000, 50001 and 60000 it sets up
 * StandardFileReceiveProtocol at once. For other types it waits 1.5 s, sends the BT101 login
 * command and reads up to 25 bytes of the reply. From that reply it tries BT101 login first, BT201
 * for type 60005, then the standard protocol. Once a protocol is chosen, each time bytes are
 * available the thread calls its onAvailable. stopReceive sets the stop flag and closes both
 * streams; the loop ends at its next flag check or on an IOException.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.protocol.constant.DeviceType;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.staticload.Data;
import com.fenvotia.protocol.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileReceiveStreamMasterManager extends FileReceiveManager implements OnDataReceiveListener {

    private BaseFileReceiveProtocol mFileReceiveProtocol;

    private InputStream mInputStream;
    private OutputStream mOutputStream;

    /**
     * Passed unchanged to StandardFileReceiveProtocol when that protocol is chosen.
     */
    private String mTestCode;

    /**
     * Selects the connection path and protocol. It is unboxed with intValue, so it must not be
     * null once the thread runs.
     */
    private Integer mDeviceType;

    /**
     * Volatile so the receive thread sees a stop set from another thread.
     */
    private volatile Boolean misFileReceiveThreadStop = false;

    private FileReceiveStreamMasterManager() {
    }

    private OnDeviceConnectStatusListener mOnDeviceConnectListener = null;

    /**
     * Only stores the streams, device type, test code and connect listener; nothing is read until
     * startReceive is called.
     */
    public static FileReceiveStreamMasterManager create(String testCode, Integer deviceType,InputStream inputStream, OutputStream outputStream, OnDeviceConnectStatusListener onDeviceConnectListener) {
        FileReceiveStreamMasterManager master = new FileReceiveStreamMasterManager();
        master.mInputStream = inputStream;
        master.mOutputStream = outputStream;
        master.mDeviceType = deviceType;
        master.mTestCode = testCode;
        master.mOnDeviceConnectListener = onDeviceConnectListener;

        return master;
    }


    @Override
    public void startReceive() {
        // The flag is cleared first so receiving can restart after a stop. Each call starts its
        // own thread on the same streams.
        misFileReceiveThreadStop = false;

        FileReceiveThread fileReceiveThread = new FileReceiveThread();
        fileReceiveThread.start();
    }

    /**
     * Does nothing if no input stream was set. Otherwise it needs a protocol already chosen by the
     * thread, since it is passed the new streams.
     */
    public void reConnect(InputStream inputStream, OutputStream outputStream){
        if (null != mInputStream){
            mInputStream = inputStream;
            mOutputStream = outputStream;
            mFileReceiveProtocol.reConn(inputStream, outputStream);
        }
    }

    @Override
    public void stopReceive() {
        // The flag stops the loop between iterations, and closing the streams breaks any read in
        // progress.
        misFileReceiveThreadStop = true;

        if (null != mInputStream){
            try {
                mInputStream.close();
                mOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private class FileReceiveThread extends Thread {
        @Override
        public void run() {
            // WAITING means no protocol is chosen yet, and GOING means mFileReceiveProtocol is set
            // and receives all incoming data.
            int connectStateCnt = 0;
            final int CONNECT_STATE_WAITING = 0;
            final int CONNECT_STATE_GOING = 1;

            // Idle poll delay. It stays at 1000 ms for the WiFi types and drops to 20 ms after a
            // Bluetooth login. So each unanswered Bluetooth login attempt takes about 1.5 s + 1 s.
            int nCmdCheckTime = 1000;

            while (!misFileReceiveThreadStop) {
                //判断文件接收协议类型
                if (connectStateCnt == CONNECT_STATE_WAITING) {
                    // WiFi device types skip the login exchange and go straight to the standard
                    // protocol in the GOING state.
                    if (isWifiConnect()) {
                        int deviceCommMode = DeviceType.getDeviceCommMode(mDeviceType);
                        mFileReceiveProtocol = new StandardFileReceiveProtocol(mInputStream, mOutputStream, FileReceiveStreamMasterManager.this, FileReceiveStreamMasterManager.this, mOnDeviceConnectListener, mTestCode, (2 == deviceCommMode));
                        connectStateCnt = CONNECT_STATE_GOING;
                    }
                    else {
                        // For other types the thread pauses, then sends the BT101 login command
                        // and checks for a reply below.
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        //发送login命令
                        Bt101FileReceiveProtocol.sendConnectCmdForLogin(mInputStream, mOutputStream, mOnDeviceConnectListener);
                    }

                }

                try {
                    if (mInputStream.available() > 0) {

                        if (connectStateCnt == CONNECT_STATE_WAITING) {
                            // A reply may be shorter than 25 bytes, and the unfilled bytes stay
                            // zero, which is why trailing zeros are stripped before matching. If
                            // no protocol matches, the bytes are dropped and the state stays
                            // WAITING, so login is sent again.
                            byte[] buffer = new byte[25];
                            if (mInputStream.read(buffer) != -1) {
                                LogUtil.i("FileReceiveStreamMasterManager:", "firstbuffer is :" + bytesToHexString(buffer));
                                BaseFileReceiveProtocol fileReceiveProtocol = createFileReceiveProtocol(buffer);
                                if (fileReceiveProtocol != null) {
                                    nCmdCheckTime = 20;
                                    connectStateCnt = CONNECT_STATE_GOING;
                                    mFileReceiveProtocol = fileReceiveProtocol;
                                }
                            }
                        } else {
                            // From here on every batch of available bytes is left to the chosen
                            // protocol to read.
                            mFileReceiveProtocol.onAvailable();
                        }

                    } else {
                        try {
                            Thread.sleep(nCmdCheckTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An I/O failure ends the thread for good. The stop flag is not set, and the
                    // loop has no reconnect path.
                    break;
                }
            }
        }
    }

    /**
     * Removes zero bytes only from the end; zeros inside are kept. For example 41 42 00 43 00 00
     * becomes 41 42 00 43, and an all-zero input becomes empty.
     */
    private byte[] removeLastZeroValBytes(byte[] loginBytes) {
        List<Byte> byteList = new ArrayList<>();
        for (byte b : loginBytes) {
            byteList.add(b);
        }

        for (int i = byteList.size() - 1; i >= 0; i--) {

            if (byteList.get(i) == 0) {
                byteList.remove(i);
            } else {
                break;
            }
        }
        byte[] validLoginBytes = new byte[byteList.size()];
        for (int i=0;i<byteList.size();i++){
            validLoginBytes[i] = byteList.get(i);
        }
        return validLoginBytes;
    }

    /**
     * Tries BT101 login first, then the standard protocol, and returns null when neither accepts
     * the bytes.
     */
    private BaseFileReceiveProtocol createFileReceiveProtocol(byte[] loginBytes) {
        loginBytes = removeLastZeroValBytes(loginBytes);//去除尾部0值字节，为isLogin()比较做处理
        BaseFileReceiveProtocol fileReceiveProtocol = new Bt101FileReceiveProtocol(mInputStream, mOutputStream, this, mOnDeviceConnectListener);
        if (fileReceiveProtocol.isLogin(loginBytes)) {

            // Type 60005 logs in like BT101 but then receives with the segmented BT201 format.
            if (60005 == mDeviceType.intValue()) {
                return new Bt201FileReceiveProtocol(mInputStream, mOutputStream, this, mOnDeviceConnectListener);
            }

            return fileReceiveProtocol;
        }

        {
            int deviceCommMode = DeviceType.getDeviceCommMode(mDeviceType);
            fileReceiveProtocol = new StandardFileReceiveProtocol(mInputStream, mOutputStream, this, this, mOnDeviceConnectListener, mTestCode, (2 == deviceCommMode));
            if (fileReceiveProtocol.isLogin(loginBytes)) {

                return fileReceiveProtocol;
            }
        }

        return null;
    }


    /**
     * These three device type codes are treated as WiFi connections; all others take the Bluetooth
     * login path.
     */
    private boolean isWifiConnect() {

        return mDeviceType.intValue() == 50000 || mDeviceType.intValue() == 50001 || mDeviceType.intValue() == 60000;

    }

    /**
     * Data callbacks are accepted and ignored.
     */
    @Override
    public void onDataReceived(Data data) {

    }

    /**
     * Writes two lowercase hex digits per byte, padding single digits with 0, so {0x0A, (byte)
     * 0xFF} gives "0aff". A null or empty array returns null.
     */
    protected String bytesToHexString(byte[] src) {
        //根据指定字节数组，调用Integer.toHexString(int)方法达到目的
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = (src[i] & 0xff);//与上0xFF是为了避免int值为负数导致转换出错
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {//检测转换10进制为16进制后的字符串长度，若只有1位则其前补0
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
