/*
 * Drives NtripService against a fake caster on a loopback socket, and feeds status lines straight
 * to NtripServiceCallback. setUp configures the shared Gnss singleton for an NTRIP login to a
 * custom caster with a mount point and an account. It points that login at the socket's port and
 * empties the RTK send queue, so the only bytes found there are those the service forwards. The
 * first test checks the request sent and that the streamed bytes reach the queue unchanged. The
 * second checks how each status line sets the authenticated flag, and that none of them is queued.
 */
package app.gnss.ntrip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.gnss.Gnss;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import transport.ReadResult;

@RunWith(RobolectricTestRunner.class)
public class NtripServiceCallbackTest {
    /**
     * These bytes are streamed by the fake caster after its OK reply; the test expects exactly
     * these bytes in the queue.
     */
    static final byte[] RTCM = {(byte) 0xD3, 0x00, 0x03, 0x43, 0x50, 0x00, 0x12, 0x34, 0x56};
    ServerSocket caster;
    /**
     * The caster thread writes this field and the test thread reads it, hence volatile; it stays
     * empty until a request has been read.
     */
    volatile String request = "";

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Gnss gnss = Gnss.getInstance();
        gnss.lastRtkType = RTKEnum.RTK_UNIVERSAL;
        gnss.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        gnss.getNetwork().setMode(NetworkModeEnum.NTRIP);
        gnss.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CUSTOM);
        gnss.getNetwork().setMountPoint("MP01");
        gnss.getNetwork().setMountPointUser("user");
        gnss.getNetwork().setMountPointUserPass("secret");
        // Port 0 takes any free port, with a backlog of 1 and bound to loopback only; the service
        // is then told to dial that port.
        caster = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        gnss.getNetwork().setAddr("127.0.0.1");
        gnss.getNetwork().setPort(caster.getLocalPort());
        // no receiver link here: the corrections stay queued for it
        RTK.getInstance().cancelAllTimer();
        RTK.getInstance().send2DeviceQueue.clear();
    }

    @After
    public void tearDown() throws Exception {
        caster.close();
    }

    // the service connects to the caster, sends the request with Basic auth, and after
    // "ICY 200 OK" the RTCM it streams is queued for the receiver
    @Test
    public void casterStreamReachesReceiver() throws Exception {
        // The fake caster reads until the blank line that ends the request headers, or until end
        // of stream. It replies OK, streams the bytes 300 ms later, and keeps the socket open
        // another 1.5 s so the service can read them before it closes.
        Thread server = new Thread(() -> {
            try (Socket s = caster.accept()) {
                InputStream in = s.getInputStream();
                byte[] buf = new byte[1024];
                StringBuilder sb = new StringBuilder();
                while (!sb.toString().contains("\r\n\r\n")) {
                    int n = in.read(buf);
                    if (n < 0) {
                        break;
                    }
                    sb.append(new String(buf, 0, n, StandardCharsets.US_ASCII));
                }
                request = sb.toString();
                OutputStream out = s.getOutputStream();
                out.write("ICY 200 OK\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread.sleep(300);
                out.write(RTCM);
                out.flush();
                Thread.sleep(1500);
            } catch (Exception ignored) {
            }
        });
        server.start();
        NtripService service = Robolectric.buildService(NtripService.class).create().get();
        // onStartCommand is called by hand because the built service has only been created.
        service.onStartCommand(null, 0, 1);
        byte[] got = null;
        // Polls up to 100 times at 50 ms, about 5 s in all, running main-looper tasks each round
        // so that work the service posts there can reach the queue.
        for (int i = 0; i < 100 && got == null; i++) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            got = RTK.getInstance().send2DeviceQueue.peek();
        }
        assertTrue(request, request.startsWith("GET /MP01 HTTP/1.0\r\n"));
        assertTrue(request.contains("Authorization: Basic dXNlcjpzZWNyZXQ="));
        assertTrue(service.authenticated);
        assertNotNull(got);
        assertArrayEquals(RTCM, got);
        service.onDestroy();
    }

    /**
     * Wraps the given bytes in a ReadResult with only data set, for passing straight to onRead.
     */
    static ReadResult read(byte[] data) {
        ReadResult r = new ReadResult();
        r.data = data;
        return r;
    }

    // a 401 or a source table instead of the stream leaves the service unauthenticated and
    // forwards nothing
    @Test
    public void rejectedLoginsForwardNothing() {
        NtripService service = Robolectric.buildService(NtripService.class).create().get();
        NtripServiceCallback callback = new NtripServiceCallback(service);
        // In order: OK sets authenticated, 401 clears it, OK sets it again, and a source table
        // clears it even though that line also says 200 OK.
        callback.onRead(read("ICY 200 OK\r\n".getBytes(StandardCharsets.US_ASCII)));
        assertTrue(service.authenticated);
        callback.onRead(read("HTTP/1.1 401 Unauthorized\r\n".getBytes(StandardCharsets.US_ASCII)));
        assertFalse(service.authenticated);
        callback.onRead(read("ICY 200 OK\r\n".getBytes(StandardCharsets.US_ASCII)));
        callback.onRead(read("SOURCETABLE 200 OK\r\nSTR;MP02;\r\n".getBytes(StandardCharsets.US_ASCII)));
        assertFalse(service.authenticated);
        assertTrue(RTK.getInstance().send2DeviceQueue.isEmpty());
    }
}
