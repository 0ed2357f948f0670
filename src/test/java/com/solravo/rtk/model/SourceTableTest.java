/*
 * Runs an NTRIP source-table download against a one-shot caster on the loopback interface. setUp
 * starts a thread that accepts one connection, records the Basic credential and answers with a
 * fixed table. The test asks SourceTable to fetch it and waits for RtkMountPointUpdatedEvent. It
 * then checks the parsed lists, and that a new SourceTable reads the same mount points back from
 * storage.
 */
package com.solravo.rtk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SourceTableTest {
    /**
     * Released by the first mount-point event. The fetch runs away from the test thread, so the
     * test blocks on this latch instead of asserting at once.
     */
    final CountDownLatch updated = new CountDownLatch(1);
    ServerSocket caster;
    /**
     * volatile because the server thread writes it and the test thread reads it after the latch
     * opens.
     */
    volatile String authorization;

    @Subscribe
    public void onMessageEvent(RtkMountPointUpdatedEvent event) {
        updated.countDown();
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
        // Port 0 asks for a free ephemeral port. The backlog of 1 and the loopback binding serve
        // the single local client.
        caster = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket s = caster.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                String line;
                // Reads request header lines until the blank line that ends them, or until the
                // client closes the stream.
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    if (line.startsWith("Authorization: Basic ")) {
                        // 21 is the length of "Authorization: Basic ", so what remains is the
                        // Base64 credential.
                        authorization = line.substring(21);
                    }
                }
                OutputStream out = s.getOutputStream();
                // The reply is one CAS line naming the caster host and two STR lines for the mount
                // points MP01 and MP02, closed by ENDSOURCETABLE.
                out.write(("SOURCETABLE 200 OK\r\nContent-Type: text/plain\r\n\r\n"
                        + "CAS;caster.local;2101;LOCAL;Test;0;CHN;39.90;116.40;127.0.0.1;2102;\r\n"
                        + "STR;MP01;Beijing;RTCM 3.2;1004(1);2;GPS+BDS;NET;CHN;39.90;116.40;1;0;sNTRIP;none;B;N;9600;\r\n"
                        + "STR;MP02;Tianjin;RTCM 3.3;1074(1);2;GPS;NET;CHN;39.10;117.20;1;0;sNTRIP;none;B;N;9600;\r\n"
                        + "ENDSOURCETABLE\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (Exception ignored) {
            }
        }).start();
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Closing the server also ends an accept still waiting, with an exception the thread
        // ignores.
        caster.close();
    }

    // the phone pulls the caster's source table with Basic auth, lists its mount points, keeps the
    // table, and a new table reads it back
    @Test
    public void pullsMountPointsFromCaster() throws Exception {
        SourceTable table = SourceTable.getInstance();
        table.pullMountPointByPhoneNetwork("127.0.0.1", caster.getLocalPort(), "user", "secret");
        // Up to 10 s for the fetch and parse to finish and post the event.
        assertTrue(updated.await(10, TimeUnit.SECONDS));
        // The recorded credential must decode to the username and password passed in, joined by a
        // colon.
        assertEquals("user:secret", new String(Base64.decode(authorization, Base64.DEFAULT), StandardCharsets.US_ASCII));
        // The CAS host name is listed before the two STR mount points, while streamArray holds
        // only the two STR entries.
        assertEquals(Arrays.asList("caster.local", "MP01", "MP02"), table.mountPointArray);
        assertEquals(2, table.streamArray.size());
        assertEquals("RTCM 3.2", table.streamArray.get(0).getFormat());

        SourceTable reread = new SourceTable();
        // read loads what the first table stored, with no network call.
        reread.read();
        assertEquals(table.mountPointArray, reread.mountPointArray);
    }
}
