/*
 * Opens an RFCOMM connection to one Bluetooth device on a new thread and stores its streams in the
 * inherited stream fields. Up to three attempts are made. Each attempt first tries a
 * service-record socket and, if that throws, a channel 1 socket made through createRfcommSocket,
 * which is looked up by reflection. After a connect, onReConnectSuc runs before onConnect(true),
 * so the listener can start reading the streams before success is reported. Any failure ends in
 * onConnect(false), and closeConnect closes both streams and the socket.
 */
package com.fenvotia.protocol.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothDeviceConnector extends DeviceConnector {
    

    /**
     * The remote device given at construction; every connect attempt builds its socket from it.
     */
    private BluetoothDevice mCurrentUsedBluetooth;
    /**
     * Written by the connect thread and read by closeConnect, which may run on another thread.
     */
    private BluetoothSocket mSocket;

    public BluetoothDeviceConnector(BluetoothDevice mCurrentUsedBluetooth, OnDeviceConnectStatusListener listener) {
        super(listener);
        this.mCurrentUsedBluetooth = mCurrentUsedBluetooth;
    }

    @Override
    public void startConnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isConnectSuc = false;
                // Only true once the socket streams were obtained as well
                boolean isStreamReady = false;
                for (int i = 0; i < 3; i++) {
                    try {
                        // The UUID is the standard Serial Port Profile id. A null socket skips to
                        // the next attempt.
                        mSocket = mCurrentUsedBluetooth.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                        if (mSocket != null) {
                            mSocket.connect();
                            isConnectSuc = true;
                            break;
                        }
                    } catch (IOException e) {
                        try {
                            Method m = mCurrentUsedBluetooth.getClass().getMethod("createRfcommSocket", int.class);
                            mSocket = (BluetoothSocket) m.invoke(mCurrentUsedBluetooth, 1);
                            mSocket.connect();
                            isConnectSuc = true;
                            break;
                        } catch (Exception er) {
                            // When the fallback also fails, the socket held in mSocket is closed
                            // and cleared, so the next attempt starts from scratch.
                            try {
                                mSocket.close();
                            } catch (IOException ioe) {
                                e.printStackTrace();
                                mSocket = null;
                            }
                        }
                        e.printStackTrace();
                        mSocket = null;
                    }
                }
                if (isConnectSuc){
                    try {
                        // Streams are taken only after a successful connect. If either call
                        // throws, isStreamReady stays false.
                        mInputStream = mSocket.getInputStream();
                        mOutputStream = mSocket.getOutputStream();
                        onReConnectSuc();
                        onConnect(true);
                        isStreamReady = true;
                    } catch (IOException e) {
                        e.printStackTrace();
    
                    }
                }
                // Reached both when all three attempts failed and when getting the streams threw
                // after a connect.
                if (!isStreamReady) {
                    onConnect(false);
                }
            }
        }).start();
    }

    @Override
    public void closeConnect() {
        // Only a connector whose streams were set has anything to close.
        if (mInputStream!=null){
            try {
                mInputStream.close();
                mOutputStream.close();
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
