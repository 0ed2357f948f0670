/*
 * Checks the emulated receiver service end to end on the default EventBus. A start position is put
 * on the Device singleton in radians, the service is created, and a connect request is handed to
 * it directly. The test waits for the success event and a position update, then reads the shared
 * GnssPosition: latitude within 0.01 degrees of the start and position type 4. A disconnect
 * request clears the connected flag at once, without idling the looper.
 */
package com.solravo.device.service.comm.emulator;

import com.solravo.device.service.comm.LinkEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.solravo.device.Device;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.model.GnssPosition;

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
public class EmulatorServiceTest extends LinkEvents {

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void emulatedReceiverWalksFromTheStartPoint() {
        // Given in radians while the check below reads degrees, so the published latitude has been
        // converted.
        Device.getInstance().emulatorLat = Math.toRadians(30.5);
        Device.getInstance().emulatorLon = Math.toRadians(114.3);
        Device.getInstance().emulatorAlt = 20;
        EmulatorService service = Robolectric.buildService(EmulatorService.class).create().get();
        // The licence stand-in refuses, so onCreate subscribes to nothing; the request is handed
        // over directly.
        assertFalse(EventBus.getDefault().isRegistered(service));
        service.onMessageEvent(new DeviceRequestConnectEvent());
        await(DeviceConnectSuccessEvent.class);
        assertTrue(Device.getInstance().isDeviceConnected);
        await(RtkUpdatePositionEvent.class);
        // The 0.01 degree tolerance leaves room for the receiver moving off its start point.
        assertEquals(30.5, GnssPosition.getInstance().getWgs84Blh().getLatitude(), 0.01);
        assertEquals(4, GnssPosition.getInstance().getPosType());

        service.onMessageEvent(new DeviceRequestDisconnectEvent());
        assertFalse(Device.getInstance().isDeviceConnected);
        // Called by hand because no controller is kept to destroy the service.
        service.onDestroy();
    }
}
