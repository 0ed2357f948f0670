/*
 * Tests the phone GPS link service under Robolectric's location shadows, collecting posted events
 * through LinkEvents. With fine location granted and the GPS provider on, a location simulated on
 * the shadow manager after create becomes an RtkUpdatePositionEvent and lands in the shared
 * GnssPosition: latitude and longitude as given, accuracy as hrms, position type 1. Without the
 * permission, create posts a DeviceConnectFailedEvent and leaves gpsListener null. Each test
 * destroys its service through the controller.
 */
package com.solravo.device.service.comm.localgps;

import com.solravo.device.service.comm.LinkEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;


import com.solravo.device.event.DeviceConnectFailedEvent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest extends LinkEvents {

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void phoneFixBecomesThePosition() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Enabled before create, so the service finds the GPS provider available when it registers
        // for updates.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.52);
        fix.setLongitude(114.31);
        fix.setAltitude(25.5);
        fix.setAccuracy(3f);
        fix.setTime(System.currentTimeMillis());
        // Delivers the location to listeners registered for its provider; await then idles the
        // main looper until the update event arrives.
        shadowOf(lm).simulateLocation(fix);
        await(RtkUpdatePositionEvent.class);

        GnssPosition pos = GnssPosition.getInstance();
        assertEquals(30.52, pos.getWgs84Blh().getLatitude(), 1e-9);
        assertEquals(114.31, pos.getWgs84Blh().getLongitude(), 1e-9);
        // An accuracy of 3 m reads back as an hrms of 3.0.
        assertEquals(3.0, pos.getHrms(), 1e-6);
        assertEquals(1, pos.getPosType());
        controller.destroy();
    }

    @Test
    public void withoutLocationPermissionTheLinkFails() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create();
        // The failure is posted within create itself, so last finds it without waiting.
        assertNotNull(last(DeviceConnectFailedEvent.class));
        // A null listener shows nothing was registered with the location manager.
        assertNull(controller.get().gpsListener);
        controller.destroy();
    }
}
