/*
 * Tests BTService's Bluetooth serial link on Robolectric's shadow adapter and socket. connect()
 * starts the chat service, dials a fixed address and blocks until the success event, then hands
 * back the connected thread's socket. Tests push bytes in through that socket's input feeder and
 * read what the service wrote from its output sink. The test registers itself on the default
 * EventBus before the service is built, and uses await and last, inherited from LinkEvents, to
 * wait for or look up the events the service posts. Device and RTK are process-wide singletons, so
 * setUp and tearDown put back the flags the tests change.
 */
package com.solravo.device.service.comm.spp;

import com.solravo.device.service.comm.LinkEvents;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;


import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DeviceConnectLostEvent;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.event.RtkReceiveBytesFromBtEvent;
import com.solravo.rtk.event.RtkSendString2BtEvent;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;



import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BTServiceTest extends LinkEvents {
    /**
     * Remote address passed to connectDevice by every test through connect().
     */
    static final String MAC = "00:11:22:33:44:55";
    BTService service;

    @Before
    public void setUp() {
        // Permissions and adapter state are set before the service is built, because create()
        // already runs its onCreate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The Device singleton outlives each test, so each flag the service reads is forced to a
        // known value here.
        Device.getInstance().deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;
        Device.getInstance().isOTGRelay = false;
        Device.getInstance().isAutoReconnect = false;
        Device.getInstance().isDeviceConnected = false;
        // Registered before the service exists, so no event posted from onCreate onwards is
        // missed.
        EventBus.getDefault().register(this);
        service = Robolectric.buildService(BTService.class).create().get();
    }

    @After
    public void tearDown() {
        // RTK.isUpdating and Device.isOTGRelay are reset because two tests switch them on and the
        // singletons carry over to the next test.
        service.onDestroy();
        EventBus.getDefault().unregister(this);
        RTK.getInstance().isUpdating = false;
        Device.getInstance().isOTGRelay = false;
    }

    /**
     * Blocks until DeviceConnectSuccessEvent arrives, so the connected thread and its socket exist
     * by the time the field is read.
     */
    private BluetoothSocket connect() {
        service.startChatService();
        service.connectDevice(MAC);
        await(DeviceConnectSuccessEvent.class);
        return service.chatService.connectedThread.socket;
    }

    @Test
    public void carriesBytesBothWaysOverSpp() throws Exception {
        // The licence stand-in refuses, so onCreate subscribes to nothing.
        assertFalse(EventBus.getDefault().isRegistered(service));
        BluetoothSocket socket = connect();
        assertTrue(Device.getInstance().isDeviceConnected);
        assertEquals(3, service.chatService.state);

        // Set before any bytes are fed, and the test then expects the same three bytes back
        // unchanged in RtkReceiveBytesFromBtEvent.
        RTK.getInstance().isUpdating = true;
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, await(RtkReceiveBytesFromBtEvent.class).getBytes());

        service.onMessageEvent(new RtkSendString2BtEvent("LOG GPGGA\r\n"));
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Sized to "LOG GPGGA\r\n": nine characters plus CR and LF make 11 bytes.
        byte[] sent = new byte[11];
        int n = 0;
        // A single read may return fewer bytes than asked, so the loop keeps reading into the rest
        // of the array until all 11 have arrived.
        while (n < sent.length) {
            n += sink.read(sent, n, sent.length - n);
        }
        assertEquals("LOG GPGGA\r\n", new String(sent));
    }

    @Test
    public void relayModeForwardsReceivedBytesUnparsed() throws Exception {
        BluetoothSocket socket = connect();
        // Relay mode is switched on only after the link is up, so only the bytes fed afterwards
        // are expected as OTGRelayWriteEvent, and last() returning null shows none went out as
        // RtkReceiveBytesFromBtEvent.
        Device.getInstance().isOTGRelay = true;
        shadowOf(socket).getInputStreamFeeder().write("$GNGGA".getBytes());
        assertArrayEquals("$GNGGA".getBytes(), await(OTGRelayWriteEvent.class).getBytes());
        assertNull(last(RtkReceiveBytesFromBtEvent.class));
    }

    @Test
    public void lostLinkIsReportedAndTheServiceListensAgain() throws Exception {
        BluetoothSocket socket = connect();
        // Closing the feeder ends the stream the connected thread reads, which the test expects
        // the service to report as a lost link.
        shadowOf(socket).getInputStreamFeeder().close();
        await(DeviceConnectLostEvent.class);
        assertFalse(Device.getInstance().isDeviceConnected);
        // Back to listening, with no link to write to.
        await(() -> service.chatService.state == 1);
        assertNull(service.chatService.connectedThread);
    }

    @Test
    public void disconnectReportsTheClosedLink() throws Exception {
        connect();
        // Calls the same handler the event bus would invoke, so the disconnect runs without
        // posting the event.
        service.onMessageEvent(new DeviceRequestDisconnectEvent());
        await(DeviceConnectLostEvent.class);
        assertFalse(Device.getInstance().isDeviceConnected);
    }
}
