package me.chen.celiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solravo.device.Device;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.sdk.SDKInit;

import me.chen.celiang.delegate.MockCoordinateSystemDatasource;
import me.chen.celiang.delegate.MockProgressDialogBuilderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.polaric.colorful.Colorful;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppDelegateTest {

    /** The host's start: Device, RTK and the theme are set up on the delegate's datasource. */
    @Test
    public void bootSetsUpDeviceRtkAndTheme() {
        Application app = RuntimeEnvironment.getApplication();
        // onApplicationCreate is called directly with the application and a null second argument.
        new AppDelegate().onApplicationCreate(app, null);

        assertSame(MockCoordinateSystemDatasource.instance, Device.getInstance().coordinatorSystemSaveDelegate());
        assertNotNull(Device.getInstance().getCoordinateSystem());
        // assertSame shows Device and GnssPosition hold one shared CoordinateSystem object, not
        // two equal ones.
        assertSame(Device.getInstance().getCoordinateSystem(), GnssPosition.getInstance().getCoordinateSystem());
        assertNotNull(RTK.getInstance());
        assertEquals(Colorful.ThemeColor.BLUE, Colorful.getThemeDelegate().getPrimaryColor());
    }

    /**
     * The cached key is refused, so the activation server (a setting that points at 127.0.0.1) is
     * asked; the key it sends back is refused as well: the licence check stays in force.
     */
    @Test
    public void activationKeyFromServerIsStillRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CompletableFuture<String> request = new CompletableFuture<>();
        // The socket binds only to loopback with a backlog of 1. The try-with-resources block
        // closes it even when an assert fails, which frees port 8080 for the unreachable-server
        // test.
        try (ServerSocket server = new ServerSocket(8080, 1, InetAddress.getByName("127.0.0.1"))) {
            // The thread serves exactly one connection and then closes it.
            Thread t = new Thread(() -> {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    // The first line read is the request line, which the assert below checks for
                    // POST /active.
                    String line = in.readLine();
                    int length = 0;
                    // Headers are read up to the blank line that ends them. Content-Length is
                    // matched without regard to case, and substring(15) drops the
                    // "content-length:" prefix, so "Content-Length: 42" gives " 42", trimmed to
                    // 42.
                    for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
                        if (h.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(h.substring(15).trim());
                        }
                    }
                    // The body buffer is sized from that header; with no header, length stays 0
                    // and the body is empty.
                    char[] body = new char[length];
                    in.read(body);
                    // The request line and body are joined with a space so one string can be
                    // checked for both the path and the "param" field.
                    request.complete(line + " " + new String(body));
                    byte[] answer = "{\"data\":\"some-key\"}".getBytes(StandardCharsets.UTF_8);
                    OutputStream out = s.getOutputStream();
                    // The response's Content-Length is the byte length of the UTF-8 answer, and
                    // "Connection: close" marks the response as ending with the connection.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + answer.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(answer);
                    out.flush();
                } catch (Exception e) {
                    // Any failure in the server thread completes the future exceptionally, so
                    // request.get throws at once instead of waiting out its 20 seconds.
                    request.completeExceptionally(e);
                }
            });
            t.start();
            CompletableFuture<String> code = new CompletableFuture<>();
            // SDKInit reports its result code through the callback, which completes the code
            // future.
            SDKInit.init(app, MockProgressDialogBuilderImpl.builder(), code::complete);

            String req = request.get(20, TimeUnit.SECONDS);
            assertTrue(req, req.startsWith("POST /active ") && req.contains("\"param\""));
            assertEquals("6", code.get(20, TimeUnit.SECONDS));
        }
    }

    /** Without an answer from the activation server, the code is "8". */
    @Test
    public void unreachableActivationServerReportsEight() throws Exception {
        CompletableFuture<String> code = new CompletableFuture<>();
        SDKInit.init(RuntimeEnvironment.getApplication(), MockProgressDialogBuilderImpl.builder(), code::complete);
        // Nothing listens on the port in this test, so SDKInit can get no answer and must report
        // "8" within 20 seconds.
        assertEquals("8", code.get(20, TimeUnit.SECONDS));
    }
}
