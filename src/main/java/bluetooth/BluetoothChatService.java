/*
 * Runs one classic Bluetooth RFCOMM link and reports every event to the UI through the handler.
 * connect starts a ConnectThread that opens a socket to a device; an AcceptThread waits on a
 * server socket instead. Whichever thread gets a socket calls connected, which cancels the other
 * threads and starts a ConnectedThread that reads chunks and posts them. state and the three
 * thread references are shared among these threads and changed under the service's lock, and each
 * state change posts message 1. stop tears everything down to state 0, while a failed connect or a
 * lost link falls back to state 1.
 */
package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 经典蓝牙串口连接：监听、主动连接、连接后收发数据。
 * state: 0 无, 1 监听, 2 连接中, 3 已连接。
 * handler 消息: 1 状态改变, 2 收到数据(arg1 长度), 3 已发送, 4 已连接(Bundle "device_name"), 5 提示(Bundle "toast"), 6 连接断开。
 */
@SuppressLint("MissingPermission")
public class BluetoothChatService {
    private static final String TAG = "BluetoothChatService";
    private static final String NAME = "BluetoothChatSecure";

    /**
     * Null when the device has no Bluetooth; ConnectThread checks for that before use.
     */
    public final BluetoothAdapter adapter;
    public final Handler handler;
    /**
     * Each of the three references holds at most one live thread of its kind; it is cancelled and
     * cleared under the lock before being replaced.
     */
    public AcceptThread acceptThread;
    public ConnectThread connectThread;
    public ConnectedThread connectedThread;
    /**
     * Read without the lock by AcceptThread's loop.
     */
    public int state;

    public BluetoothChatService(Handler handler) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.state = 0;
        this.handler = handler;
    }

    public synchronized void setState(int state) {
        Log.d(TAG, "setState() " + this.state + " -> " + state);
        this.state = state;
        // Message 1 carries the new state in arg1, with arg2 set to -1.
        handler.obtainMessage(1, state, -1).sendToTarget();
    }

    /**
     * 连接远端设备，先取消正在进行的连接
     */
    public synchronized void connect(BluetoothDevice device, UUID uuid) {
        Log.d(TAG, "connect to: " + device);
        // A pending connect is cancelled only while state is 2, but a live link is always dropped,
        // so calling connect while connected ends the current connection.
        if (state == 2 && connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        connectThread = new ConnectThread(device, uuid);
        connectThread.start();
        // The new thread cannot report a failure before this runs, because its setState call waits
        // for this method's lock; so state reaches 2 before any fall back to 1.
        setState(2);
    }

    /**
     * 连接建立后开始收发，其余线程全部停止
     */
    public synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        // When called from ConnectThread.run, that thread has already cleared this reference, so
        // its freshly connected socket is not closed here.
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
        connectedThread = new ConnectedThread(socket);
        connectedThread.start();
        // The device name message is sent before state 3, so the UI knows the peer when the state
        // change arrives.
        Message msg = handler.obtainMessage(4);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getName());
        msg.setData(bundle);
        handler.sendMessage(msg);
        setState(3);
    }

    public synchronized void stop() {
        Log.d(TAG, "stop");
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
            // The disconnect message is sent only when a link actually existed.
            handler.obtainMessage(6).sendToTarget();
        }
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
        setState(0);
    }

    private void connectionFailed() {
        Message msg = handler.obtainMessage(5);
        Bundle bundle = new Bundle();
        bundle.putString("toast", "无法连接设备");
        msg.setData(bundle);
        handler.sendMessage(msg);
        // Also reached when a cancelled connect makes the blocked connect call throw.
        setState(1);
    }

    private void connectionLost() {
        handler.obtainMessage(6).sendToTarget();
        setState(1);
    }

    /**
     * 作为服务端等待连接，直到连上为止
     */
    public class AcceptThread extends Thread {
        private final BluetoothServerSocket serverSocket;

        public AcceptThread(UUID uuid) {
            // On failure serverSocket stays null and run returns at once.
            BluetoothServerSocket tmp = null;
            try {
                tmp = adapter.listenUsingRfcommWithServiceRecord(NAME, uuid);
            } catch (IOException e) {
                Log.e(TAG, "listen() failed", e);
            }
            serverSocket = tmp;
        }

        @Override
        public void run() {
            setName("AcceptThread");
            if (serverSocket == null) {
                return;
            }
            BluetoothSocket socket;
            // accept blocks; closing the server socket through cancel makes it throw, which ends
            // the loop.
            while (state != 3) {
                try {
                    socket = serverSocket.accept();
                } catch (IOException e) {
                    Log.e(TAG, "accept() failed", e);
                    break;
                }
                if (socket != null) {
                    // State is checked and connected is called under one lock, so connect or stop
                    // cannot change state in between.
                    synchronized (BluetoothChatService.this) {
                        switch (state) {
                            case 1:
                            case 2:
                                // Connected sets state 3, so the loop exits after this socket.
                                connected(socket, socket.getRemoteDevice());
                                break;
                            default:
                                try {
                                    // A socket arriving in state 0 or 3 is not wanted and is
                                    // closed.
                                    socket.close();
                                } catch (IOException e) {
                                    Log.e(TAG, "Could not close unwanted socket", e);
                                }
                                break;
                        }
                    }
                }
            }
        }

        public void cancel() {
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close() of server failed", e);
            }
        }
    }

    /**
     * 主动连接远端设备
     */
    public class ConnectThread extends Thread {
        private final BluetoothSocket socket;
        private final BluetoothDevice device;

        public ConnectThread(BluetoothDevice device, UUID uuid) {
            this.device = device;
            BluetoothSocket tmp = null;
            try {
                // On failure socket stays null; run then fails in connect, the close attempt fails
                // too, and both are caught and reported as a failed connection.
                tmp = device.createRfcommSocketToServiceRecord(uuid);
            } catch (IOException e) {
                Log.e(TAG, "create() failed", e);
            }
            socket = tmp;
        }

        @Override
        public void run() {
            setName("ConnectThread");
            if (adapter != null) {
                // Discovery is stopped first because discovery running alongside slows a connect.
                adapter.cancelDiscovery();
            }
            try {
                socket.connect();
            } catch (Exception e) {
                try {
                    socket.close();
                } catch (Exception e2) {
                    Log.e(TAG, "unable to close() socket during connection failure", e2);
                }
                connectionFailed();
                return;
            }
            synchronized (BluetoothChatService.this) {
                // Cleared before calling connected so that method does not cancel this thread and
                // close the socket just opened.
                connectThread = null;
            }
            connected(socket, device);
        }

        public void cancel() {
            try {
                // Closing the socket makes a blocked connect throw, which ends run through the
                // failure path.
                socket.close();
            } catch (Exception e) {
                Log.e(TAG, "close() of connect socket failed", e);
            }
        }
    }

    /**
     * 已连接时读数据，写由调用方直接写 outputStream
     */
    public class ConnectedThread extends Thread {
        public final BluetoothSocket socket;
        public final InputStream inputStream;
        public final OutputStream outputStream;

        public ConnectedThread(BluetoothSocket socket) {
            this.socket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "temp sockets not created", e);
            }
            inputStream = tmpIn;
            outputStream = tmpOut;
        }

        @Override
        public void run() {
            setName("ConnectedThread");
            while (true) {
                try {
                    // A new buffer for each read, because the buffer goes to the handler as the
                    // message object and reuse would let the next read overwrite bytes not yet
                    // handled.
                    byte[] buffer = new byte[1024];
                    int bytes = inputStream.read(buffer);
                    // A negative count means the peer closed the stream, which is treated as a
                    // lost link.
                    if (bytes < 0) {
                        throw new IOException("end of stream");
                    }
                    // Only the first arg1 bytes of the 1024-byte buffer are valid.
                    handler.obtainMessage(2, bytes, -1, buffer).sendToTarget();
                } catch (IOException e) {
                    Log.e(TAG, "disconnected", e);
                    synchronized (BluetoothChatService.this) {
                        // A thread already replaced or cancelled by connect, connected or stop
                        // exits quietly, so its closed socket causes no lost-link message or state
                        // change.
                        if (connectedThread != this) {
                            return;
                        }
                        connectedThread = null;
                    }
                    connectionLost();
                    break;
                }
            }
        }

        /**
         * A failed write is only logged; it neither changes state nor posts message 3.
         */
        public void write(byte[] buffer) {
            try {
                outputStream.write(buffer);
                handler.obtainMessage(3, -1, -1, buffer).sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "Exception during write", e);
            }
        }

        public void cancel() {
            try {
                // Closing the socket makes the blocked read in run throw and end that thread.
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "close() of connect socket failed", e);
            }
        }
    }
}
