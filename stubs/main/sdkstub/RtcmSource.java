package sdkstub;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Part of the correction-SDK stand-ins (Qianxun, Sixents, China Mobile): the RTCM those SDKs would
 * fetch from their servers comes from a source the run names in the system property
 * "rtcm.source": a file path, or host:port of a TCP server. Nothing is sent when it is unset.
 */
public final class RtcmSource {
    public static final String PROPERTY = "rtcm.source";

    private RtcmSource() {
    }

    public static boolean isSet() {
        String source = System.getProperty(PROPERTY);
        return source != null && !source.isEmpty();
    }

    /**
     * Reads the source on a new thread and hands each chunk to the sink until the source ends or
     * the thread is interrupted. Returns the thread, or null when no source is set.
     */
    public static Thread stream(Consumer<byte[]> sink) {
        if (!isSet()) {
            return null;
        }
        final String source = System.getProperty(PROPERTY);
        Thread thread = new Thread(() -> {
            try (InputStream in = open(source)) {
                byte[] buffer = new byte[1024];
                int n;
                while (!Thread.currentThread().isInterrupted() && (n = in.read(buffer)) > 0) {
                    sink.accept(Arrays.copyOf(buffer, n));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "rtcm-source");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static InputStream open(String source) throws Exception {
        int colon = source.lastIndexOf(':');
        if (colon > 0 && source.substring(colon + 1).matches("\\d+")) {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(source.substring(0, colon), Integer.parseInt(source.substring(colon + 1))), 5000);
            return socket.getInputStream();
        }
        return new FileInputStream(source);
    }
}
