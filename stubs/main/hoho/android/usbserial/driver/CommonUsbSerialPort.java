/*
 * Stand-in for usb-serial-for-android (package hoho.android.usbserial, not served by a registry):
 * only the members this app calls.
 * The port's line is an in-memory stream instead of USB transfers: what the app writes is kept
 * for the far end (takeWritten), and what the far end sends (receive) is what the app reads.
 */
package hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class CommonUsbSerialPort implements UsbSerialPort {
    private final UsbSerialDriver driver;
    private final UsbDevice device;
    private final int portNumber;
    private volatile UsbDeviceConnection connection;
    private final LinkedBlockingQueue<byte[]> incoming = new LinkedBlockingQueue<>();
    private byte[] pending;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    public int baudRate;
    public boolean dtr;
    public boolean rts;

    public CommonUsbSerialPort(UsbSerialDriver driver, UsbDevice device, int portNumber) {
        this.driver = driver;
        this.device = device;
        this.portNumber = portNumber;
    }

    @Override
    public UsbSerialDriver getDriver() {
        return driver;
    }

    public UsbDevice getDevice() {
        return device;
    }

    public int getPortNumber() {
        return portNumber;
    }

    @Override
    public void open(UsbDeviceConnection connection) throws IOException {
        if (this.connection != null) {
            throw new IOException("Already open");
        }
        if (connection == null) {
            throw new IllegalArgumentException("Connection is null");
        }
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        if (connection == null) {
            throw new IOException("Already closed");
        }
        connection = null;
        incoming.offer(new byte[0]);
    }

    @Override
    public boolean isOpen() {
        return connection != null;
    }

    /** timeout 0 waits until data comes. */
    @Override
    public int read(byte[] dest, int timeout) throws IOException {
        if (connection == null) {
            throw new IOException("Connection closed");
        }
        byte[] chunk = pending;
        pending = null;
        if (chunk == null) {
            try {
                chunk = timeout == 0 ? incoming.take() : incoming.poll(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 0;
            }
        }
        if (connection == null) {
            throw new IOException("Connection closed");
        }
        if (chunk == null) {
            return 0;
        }
        int n = Math.min(chunk.length, dest.length);
        System.arraycopy(chunk, 0, dest, 0, n);
        if (n < chunk.length) {
            pending = java.util.Arrays.copyOfRange(chunk, n, chunk.length);
        }
        return n;
    }

    /**
     * The timeout is ignored and the bytes always go whole into the buffer, so this stub never
     * throws SerialTimeoutException, which the library's write can.
     */
    @Override
    public void write(byte[] src, int timeout) throws IOException {
        if (connection == null) {
            throw new IOException("Connection closed");
        }
        synchronized (written) {
            written.write(src, 0, src.length);
        }
    }

    /**
     * Only the baud rate is kept; data bits, stop bits and parity are ignored and nothing reaches
     * a device, whereas the library sends the line settings to the adapter.
     */
    @Override
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        if (baudRate <= 0) {
            throw new IllegalArgumentException("Invalid baud rate: " + baudRate);
        }
        this.baudRate = baudRate;
    }

    /**
     * Only stored; the library sets the control line on the device.
     */
    @Override
    public void setDTR(boolean value) throws IOException {
        dtr = value;
    }

    @Override
    public void setRTS(boolean value) throws IOException {
        rts = value;
    }

    /** The far end sends these bytes to the app. */
    public void receive(byte[] data) {
        incoming.offer(data.clone());
    }

    /** The bytes the app has written since the last call. */
    public byte[] takeWritten() {
        synchronized (written) {
            byte[] out = written.toByteArray();
            written.reset();
            return out;
        }
    }
}
