/*
 * Pumps bytes from a USB serial port to a listener on the thread that calls run. Each loop checks
 * state under the lock, then does one timed read and passes any bytes as a fresh array. Other
 * threads change state and listener through the same lock. When the loop ends, by state change or
 * exception, state returns to 1 so the same object can be run again.
 */
package app.state;

import android.util.Log;

import hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;

/**
 * Reads the port on its own thread and hands each chunk to the listener. state is 1 (stopped),
 * 2 (running) or 3 (stop requested); the loop ends within one read timeout of state 3.
 */
public final class SerialIoManager implements Runnable {
    public static final String TAG = SerialIoManager.class.getSimpleName();
    /**
     * Timeout in milliseconds for each read, which bounds how long a stop request waits.
     */
    private static final int READ_TIMEOUT = 200;

    public interface SerialIoListener {
        void onData(byte[] data);

        void onError(Exception e);
    }

    public final UsbSerialPort serialPort;
    public SerialIoListener listener;
    public int state = 1;
    /**
     * Reused for every read; only copies leave this class.
     */
    public final byte[] readBuffer = new byte[4096];

    public SerialIoManager(UsbSerialPort serialPort, SerialIoListener listener) {
        this.serialPort = serialPort;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Check and set happen under one lock, so two threads calling run cannot both pass; this
        // throw is outside the try, so state is left as it was.
        synchronized (this) {
            if (state != 1) {
                throw new IllegalStateException("Already running");
            }
            state = 2;
        }
        Log.i(TAG, "Running ...");
        try {
            while (true) {
                // Checked once per read, so a change of state takes effect between reads, not
                // during one.
                synchronized (this) {
                    if (state != 2) {
                        Log.i(TAG, "Stopping mState=" + RunStateNames.stateName(state));
                        break;
                    }
                }
                step();
            }
        } catch (Exception e) {
            Log.w(TAG, "Run ending due to exception: " + e.getMessage(), e);
            SerialIoListener l;
            // Listener is read under the lock but called outside it, so a slow callback does not
            // block a thread changing state.
            synchronized (this) {
                l = listener;
            }
            if (l != null) {
                l.onError(e);
            }
        } finally {
            synchronized (this) {
                state = 1;
                Log.i(TAG, "Stopped");
            }
        }
    }

    private void step() throws IOException {
        // A timeout returns 0, and nothing is delivered.
        int len = serialPort.read(readBuffer, READ_TIMEOUT);
        if (len > 0) {
            byte[] data = new byte[len];
            // Copied so the next read cannot overwrite bytes the listener still holds.
            System.arraycopy(readBuffer, 0, data, 0, len);
            SerialIoListener l;
            synchronized (this) {
                l = listener;
            }
            if (l != null) {
                l.onData(data);
            }
        }
    }
}
