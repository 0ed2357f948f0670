/*
 * Tests the TCP link service against a real loopback ServerSocket whose free port is written into
 * the shared TsConfig before the service is built. A connect request makes the service dial out;
 * the test accepts that socket as the peer, waits for DeviceConnectSuccessEvent, then writes from
 * the peer and reads what the service sends. Closing the peer gives DeviceConnectLostEvent, a
 * closed server gives DeviceConnectFailedEvent, and destroying the service with a reconnect
 * pending leaves the server without a new connection. tearDown destroys the service, closes the
 * server and clears shared flags.
 */
package com.solravo.device.service.comm.socket;

import com.solravo.device.service.comm.LinkEvents;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.solravo.bradelio.TsConfig;
import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DeviceConnectFailedEvent;
import com.solravo.device.event.DeviceConnectLostEvent;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceSendBytes2BtEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.event.RtkReceiveBytesFromBtEvent;
import com.solravo.rtk.event.RtkSendString2BtEvent;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.List;



import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketCommServiceTest extends LinkEvents {
    ServerSocket server;
    SocketCommService service;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, backlog 1 queues at most one pending connection, and binding
        // to loopback keeps it local.
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        TsConfig.getInstance().setIp("127.0.0.1");
        TsConfig.getInstance().setPort(server.getLocalPort());
        Device.getInstance().deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;
        Device.getInstance().isOTGRelay = false;
        Device.getInstance().isDeviceConnected = false;
        EventBus.getDefault().register(this);
        service = Robolectric.buildService(SocketCommService.class).create().get();
    }

    @After
    public void tearDown() throws Exception {
        service.onDestroy();
        EventBus.getDefault().unregister(this);
        server.close();
        RTK.getInstance().isUpdating = false;
    }

    @Test
    public void carriesBytesBothWaysOverTcp() throws Exception {
        // The licence stand-in refuses, so onCreate subscribes to nothing.
        assertFalse(EventBus.getDefault().isRegistered(service));
        service.onMessageEvent(new DeviceRequestConnectEvent());
        // accept blocks until the service's connect arrives, keeping the test in step with the
        // dial.
        Socket peer = server.accept();
        await(DeviceConnectSuccessEvent.class);
        assertTrue(Device.getInstance().isDeviceConnected);

        RTK.getInstance().isUpdating = true;
        peer.getOutputStream().write(new byte[]{0x23, 0x42});
        // With isUpdating set, bytes from the peer come back as RtkReceiveBytesFromBtEvent.
        assertArrayEquals(new byte[]{0x23, 0x42}, await(RtkReceiveBytesFromBtEvent.class).getBytes());

        service.onMessageEvent(new RtkSendString2BtEvent("GETPOS\r\n"));
        InputStream in = peer.getInputStream();
        byte[] got = new byte[8];
        int n = 0;
        // read may return fewer bytes than asked, so the loop keeps reading until all eight are
        // in.
        while (n < got.length) {
            n += in.read(got, n, got.length - n);
        }
        assertEquals("GETPOS\r\n", new String(got));

        peer.close();
        // Closing the peer ends the service's reads, which it reports as a lost link.
        await(DeviceConnectLostEvent.class);
    }

    @Test
    public void debugConsoleHexSendReachesTheSocket() throws Exception {
        service.onMessageEvent(new DeviceRequestConnectEvent());
        Socket peer = server.accept();
        await(DeviceConnectSuccessEvent.class);
        // As onCreate registers once the licence passes; the console posts its hex bytes.
        EventBus.getDefault().register(service);
        EventBus.getDefault().post(new DeviceSendBytes2BtEvent(new byte[]{0x24, 0x50, 0x0D, 0x0A}));
        // Without a timeout readFully would block for good if the bytes never came; after three
        // seconds it throws instead.
        peer.setSoTimeout(3000);
        byte[] got = new byte[4];
        new DataInputStream(peer.getInputStream()).readFully(got);
        assertArrayEquals(new byte[]{0x24, 0x50, 0x0D, 0x0A}, got);
        peer.close();
    }

    // a reconnect still waiting when the service stops opens no new link
    @Test
    public void reconnectPendingAtDestroyOpensNoLink() throws Exception {
        service.onMessageEvent(new DeviceRequestConnectEvent());
        Socket peer = server.accept();
        await(DeviceConnectSuccessEvent.class);
        // A second request while connected, left pending when onDestroy runs right after.
        service.onMessageEvent(new DeviceRequestConnectEvent());
        service.onDestroy();
        // Waits a full second of wall time with the main looper running, so any delayed reconnect
        // would have fired.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        // accept throws SocketTimeoutException when nothing arrives within a second, which is the
        // expected outcome.
        server.setSoTimeout(1000);
        try {
            server.accept();
            fail("connected after onDestroy");
        } catch (SocketTimeoutException expected) {
        }
        peer.close();
    }

    @Test
    public void refusedConnectionIsReportedAsFailed() throws Exception {
        // Closing the server first makes the loopback connect get refused.
        server.close();
        service.onMessageEvent(new DeviceRequestConnectEvent());
        await(DeviceConnectFailedEvent.class);
        assertFalse(Device.getInstance().isDeviceConnected);
    }
}
