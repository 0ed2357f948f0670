/*
 * Owns one USB serial connection: its port, its device connection, a SerialIoManager reader thread
 * and a disconnect receiver. open registers the receiver, raises DTR and RTS and starts the
 * reader, which calls back into this session. onData and onError pass those calls on to the
 * current UsbReadListener. close undoes each step and can be reached through DisconnectReceiver as
 * well as called directly.
 */
package app.usb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Build;
import android.util.Log;

import app.state.SerialIoManager;

import hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.security.InvalidParameterException;

public final class UsbSerialSession implements SerialIoManager.SerialIoListener {

    public final Context context;
    public UsbSerialPort serialPort;
    public UsbDeviceConnection connection;
    public final DisconnectReceiver receiver;

    public UsbReadListener listener;
    public SerialIoManager ioManager;

    public UsbSerialSession(Application context, UsbDeviceConnection connection, UsbSerialPort serialPort) {
        // The cast to Object lets the instanceof check compile, because Application and Activity
        // are unrelated classes.
        if ((Object) context instanceof Activity) {
            throw new InvalidParameterException("expected non UI context");
        }
        this.context = context;
        this.connection = connection;
        this.serialPort = serialPort;
        this.receiver = new DisconnectReceiver(this);
    }

    @Override
    public void onData(byte[] data) {
        // The field is read once, so a close on another thread between the null check and the call
        // cannot cause a NullPointerException.
        UsbReadListener l = this.listener;
        if (l != null) {
            l.onData(data);
        }
    }

    @Override
    public void onError(Exception e) {
        UsbReadListener l = this.listener;
        if (l != null) {
            l.onError(e);
        }
    }

    public final void open(UsbReadListener l) throws IOException {
        this.listener = l;
        // From TIRAMISU on, the receiver is registered as not exported, so only broadcasts from
        // this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(this.receiver, new IntentFilter(UsbIntentActions.disconnectAction),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this.receiver, new IntentFilter(UsbIntentActions.disconnectAction));
        }
        this.serialPort.setDTR(true);
        this.serialPort.setRTS(true);
        // A new manager is made on each open, and it must be in state 1 before its thread starts
        // or open throws.
        this.ioManager = new SerialIoManager(this.serialPort, this);
        // state 1: not started yet
        if (this.ioManager.state != 1) {
            throw new IllegalStateException("already started");
        }
        new Thread(this.ioManager, SerialIoManager.class.getSimpleName()).start();
    }

    public final void close() {
        // Cleared first so that no callback reaches the caller once closing has begun.
        this.listener = null;

        SerialIoManager m = this.ioManager;
        if (m != null) {
            synchronized (m) {
                m.listener = null;
            }
            // Only a running manager, in state 2, is moved to 3; close does not wait for the
            // reader thread to end.
            synchronized (m) {
                // state 2: running; 3 asks the reader thread to stop
                if (m.state == 2) {
                    Log.i(SerialIoManager.TAG, "Stop requested");
                    m.state = 3;
                }
            }
            this.ioManager = null;
        }

        UsbSerialPort p = this.serialPort;
        if (p != null) {
            // Dropping the lines and closing the port sit in separate try blocks, so a failure in
            // one step does not skip the next.
            try {
                p.setDTR(false);
                p.setRTS(false);
            } catch (Exception ignored) {
            }
            try {
                p.close();
            } catch (Exception ignored) {
            }
            this.serialPort = null;
        }

        UsbDeviceConnection c = this.connection;
        if (c != null) {
            c.close();
            this.connection = null;
        }

        // Unregistering throws if the receiver is not registered, as when close runs twice or
        // before open; that exception is swallowed.
        try {
            this.context.unregisterReceiver(this.receiver);
        } catch (Exception ignored) {
        }
    }
}
