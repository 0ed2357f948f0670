/*
 * Covers the three USB serial services with a device attached through ShadowUsbManager and each
 * port reached as a CommonUsbSerialPort. attach builds a UsbDevice with the given vendor and
 * product ids and grants this app access; services are created, and their port is taken from
 * ioManager or serialSession. The port's receive injects incoming bytes and takeWritten drains
 * what was written, which awaitWritten polls for. The comm service drives the app's own link state
 * and events, the output service only writes posted bytes, and the relay service moves bytes
 * between relay events and USB; tearDown resets the USB shadow and shared flags.
 */
package com.solravo.device.service.comm.otg;

import com.solravo.device.service.comm.LinkEvents;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;


import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DeviceConnectLostEvent;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.OTGOutputWriteEvent;
import com.solravo.device.event.OTGRelayReadEvent;
import com.solravo.device.event.OTGRelayWriteEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.event.RtkReceiveBytesFromBtEvent;
import com.solravo.rtk.event.RtkSendBytes2BtEvent;

import hoho.android.usbserial.driver.CommonUsbSerialPort;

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
import org.robolectric.shadows.ShadowUsbManager;

@RunWith(RobolectricTestRunner.class)
public class OTGServicesTest extends LinkEvents {
    UsbManager usbManager;

    @Before
    public void setUp() {
        usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        Device.getInstance().deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;
        Device.getInstance().isDeviceConnected = false;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        RTK.getInstance().isUpdating = false;
        // Static reset drops attached devices, so the next test starts with none.
        ShadowUsbManager.reset();
    }

    private void attach(int vendorId, int productId) {
        // The serial reader answers every serial number request with 1; the device has no
        // configurations.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", vendorId, productId, 0, 0, 0,
                "maker", "receiver", "1.0", new UsbConfiguration[0], null, false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "1";
            }
        });
        // true grants this app permission for the device, so the services can open it without
        // asking.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
    }

    private static byte[] awaitWritten(CommonUsbSerialPort port) {
        // Each poll calls takeWritten and keeps its result in the one-slot array, so the first
        // non-empty batch ends the wait and is returned.
        byte[][] out = new byte[1][];
        await(() -> (out[0] = port.takeWritten()).length > 0);
        return out[0];
    }

    @Test
    public void commServiceCarriesBytesBothWays() {
        attach(0x16D0, 0x087E);
        OTGCommService service = Robolectric.buildService(OTGCommService.class).create().get();
        // The licence stand-in refuses: onCreate neither subscribes nor connects.
        assertFalse(EventBus.getDefault().isRegistered(service));
        // Connected by hand since create did not; the argument is null.
        service.connect(null);
        // connectionState reads 3 after this open and 1 once the link is lost below or a driver is
        // missing.
        assertEquals(3, service.connectionState);
        assertTrue(Device.getInstance().isDeviceConnected);
        await(DeviceConnectSuccessEvent.class);
        CommonUsbSerialPort port = (CommonUsbSerialPort) service.ioManager.serialPort;
        // The comm link opens the port at 19200 baud.
        assertEquals(19200, port.baudRate);

        RTK.getInstance().isUpdating = true;
        // Bytes arrive as if sent by the device; with isUpdating set they come back as
        // RtkReceiveBytesFromBtEvent.
        port.receive(new byte[]{0x24, 0x47});
        assertArrayEquals(new byte[]{0x24, 0x47}, await(RtkReceiveBytesFromBtEvent.class).getBytes());

        service.onMessageEvent(new RtkSendBytes2BtEvent(new byte[]{7, 8}));
        assertArrayEquals(new byte[]{7, 8}, awaitWritten(port));

        // A failed write is a lost link.
        service.ioManager.close();
        // Writing after the io manager is closed fails, which posts DeviceConnectLostEvent and
        // sets the state to 1.
        service.write(new byte[]{1});
        await(DeviceConnectLostEvent.class);
        assertEquals(1, service.connectionState);
        service.onDestroy();
    }

    @Test
    public void unknownDeviceGetsNoDriver() {
        // Ids with no matching driver: connect leaves ioManager null and the state at 1.
        attach(0x1234, 0x5678);
        OTGCommService service = Robolectric.buildService(OTGCommService.class).create().get();
        service.connect(null);
        assertEquals(1, service.connectionState);
        assertNull(service.ioManager);
        service.onDestroy();
    }

    @Test
    public void outputServiceOnlyWrites() {
        attach(0x16D0, 0x087E);
        // Unlike the comm service, this one has an io manager right after create, with no connect
        // call.
        OTGOutputService service = Robolectric.buildService(OTGOutputService.class).create().get();
        CommonUsbSerialPort port = (CommonUsbSerialPort) service.ioManager.serialPort;
        // Posted on the default bus, so the output service subscribed during create.
        EventBus.getDefault().post(new OTGOutputWriteEvent("$GPGGA,1\r\n".getBytes()));
        assertArrayEquals("$GPGGA,1\r\n".getBytes(), awaitWritten(port));
        // The output link leaves the app's own link state alone.
        assertFalse(Device.getInstance().isDeviceConnected);
        assertNull(last(DeviceConnectSuccessEvent.class));
        service.onDestroy();
    }

    @Test
    public void relayServicePassesBytesBetweenDeviceLinkAndUsb() {
        attach(0x16D0, 0x087E);
        OTGRelayService service = Robolectric.buildService(OTGRelayService.class).create().get();
        // The relay service reaches state 3 during create itself.
        assertEquals(3, service.state);
        CommonUsbSerialPort port = (CommonUsbSerialPort) service.serialSession.serialPort;
        EventBus.getDefault().post(new OTGRelayWriteEvent(new byte[]{1, 2}));
        assertArrayEquals(new byte[]{1, 2}, awaitWritten(port));
        // Bytes from USB come back out as an OTGRelayReadEvent.
        port.receive(new byte[]{3, 4});
        assertArrayEquals(new byte[]{3, 4}, await(OTGRelayReadEvent.class).getBytes());
        service.onDestroy();
    }
}
