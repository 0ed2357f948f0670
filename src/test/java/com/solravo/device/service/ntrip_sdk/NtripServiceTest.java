/*
 * Runs NtripService against a loopback ServerSocket that plays the caster. The test accepts the
 * service's connection, checks the HTTP request line and Basic authorization header, and answers
 * with a status line. After that the same socket carries GGA text up from the service and binary
 * corrections down to it. Network settings on the Gnss singleton point the service at the socket's
 * port before the service is created, and startCommand opens the connection. Because the receiver
 * link is down, delivery is proved by finding the correction bytes inside a frame on RTK's
 * send2DeviceQueue, while await keeps the main looper running so the service's handlers and timers
 * fire.
 */
package com.solravo.device.service.ntrip_sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import com.solravo.coordlib.model.Blh;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.Network;
import com.solravo.rtk.model.GnssPosition;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NtripServiceTest {
    ServerSocket caster;
    ServiceController<NtripService> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is copied into the network settings
        // below; the socket listens on loopback only, with a backlog of one.
        caster = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        Network network = Gnss.getInstance().getNetwork();
        network.setMode(NetworkModeEnum.NTRIP);
        network.setNtripCorsProvider(NtripCorsProviderEnum.CUSTOM);
        network.setAddr("127.0.0.1");
        network.setPort(caster.getLocalPort());
        network.setMountPoint("RTCM32");
        network.setMountPointUser("user");
        network.setMountPointUserPass("pass");
        // No fix yet: the GGA timer sends nothing until the test gives a position.
        GnssPosition.getInstance().setWgs84Blh(new Blh(0, 0, 0));
        // The receiver link is not up: the corrections stay queued for it.
        RTK.getInstance().cancelAllTimer();
        // Emptied so queued() only finds frames produced by the current test.
        RTK.getInstance().send2DeviceQueue.clear();
        // Only create() here: each test calls startCommand itself, which is when the service
        // connects to the caster.
        controller = Robolectric.buildService(NtripService.class).create();
    }

    @After
    public void tearDown() throws Exception {
        // The service is destroyed before the caster closes, so its connection ends from its own
        // side first.
        controller.destroy();
        caster.close();
    }

    /** The corrections wait for the receiver, inside its own frame. */
    static boolean queued(byte[] rtcm) {
        for (byte[] frame : RTK.getInstance().send2DeviceQueue) {
            for (int i = 0; i + rtcm.length <= frame.length; i++) {
                if (Arrays.equals(Arrays.copyOfRange(frame, i, i + rtcm.length), rtcm)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Reads from the caster's side until the text holds the marker. */
    private static String readUntil(InputStream in, String marker) throws Exception {
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        while (!got.toString().contains(marker)) {
            int n = in.read(buf);
            if (n < 0) {
                break;
            }
            got.write(buf, 0, n);
        }
        return got.toString();
    }

    @Test
    public void sendsGgaUpAndPassesRtcmDown() throws Exception {
        controller.startCommand(0, 1);
        Socket rover = caster.accept();
        InputStream in = rover.getInputStream();
        OutputStream out = rover.getOutputStream();
        String request = readUntil(in, "\r\n\r\n");
        // The request text is passed as the failure message, so a mismatch shows the full header
        // block.
        assertTrue(request, request.startsWith("GET /RTCM32 HTTP/1.0\r\n"));
        // NO_WRAP keeps the encoded credentials free of a trailing line break, matching a single
        // header line.
        assertTrue(request, request.contains("Authorization: Basic " + Base64.encodeToString("user:pass".getBytes(), Base64.NO_WRAP)));

        out.write("ICY 200 OK\r\n\r\n".getBytes());
        // Waiting for authenticated before giving a position makes the next line read from the
        // socket a GGA sentence.
        await(() -> controller.get().authenticated);
        // A non-zero position lets the GGA timer start sending; the line then read up to CR LF
        // must begin with "$G".
        GnssPosition.getInstance().setWgs84Blh(new Blh(30.5, 114.3, 20));
        assertTrue(readUntil(in, "\r\n").startsWith("$G"));

        byte[] rtcm = {(byte) 0xD3, 0x00, 0x13, 0x3E, (byte) 0xD0, 0x00, 0x03};
        out.write(rtcm);
        await(() -> queued(rtcm));
        rover.close();
    }

    @Test
    public void rejectedCredentialsCloseTheLink() throws Exception {
        controller.startCommand(0, 1);
        Socket rover = caster.accept();
        readUntil(rover.getInputStream(), "\r\n\r\n");
        rover.getOutputStream().write("HTTP/1.0 401 Unauthorized\r\n\r\n".getBytes());
        // The rover hangs up.
        await(() -> !controller.get().ntripClient2.isConnected());
        assertFalse(controller.get().authenticated);
        rover.close();
    }

    /** Waits for the link threads, running the main looper and its clock meanwhile. */
    static void await(BooleanSupplier condition) {
        // The deadline uses System.currentTimeMillis, so it counts real time even though the loop
        // advances the main looper's clock by 10 ms each pass.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            SystemClock.sleep(10);
        }
    }
}
