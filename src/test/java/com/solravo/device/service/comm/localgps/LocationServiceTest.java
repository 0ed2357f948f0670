package com.solravo.device.service.comm.localgps;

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
import android.os.SystemClock;

import com.solravo.device.event.DeviceConnectFailedEvent;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.model.GnssPosition;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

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
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.52);
        fix.setLongitude(114.31);
        fix.setAltitude(25.5);
        fix.setAccuracy(3f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        await(RtkUpdatePositionEvent.class);

        GnssPosition pos = GnssPosition.getInstance();
        assertEquals(30.52, pos.getWgs84Blh().getLatitude(), 1e-9);
        assertEquals(114.31, pos.getWgs84Blh().getLongitude(), 1e-9);
        assertEquals(3.0, pos.getHrms(), 1e-6);
        assertEquals(1, pos.getPosType());
        controller.destroy();
    }

    @Test
    public void withoutLocationPermissionTheLinkFails() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create();
        assertNotNull(last(DeviceConnectFailedEvent.class));
        assertNull(controller.get().gpsListener);
        controller.destroy();
    }

    final List<Object> events = new CopyOnWriteArrayList<>();

    /** Takes what the link posts, as the screens would. */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @SuppressWarnings("unchecked")
    <T> T last(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) {
                return (T) events.get(i);
            }
        }
        return null;
    }

    <T> T await(Class<T> type) {
        await(() -> last(type) != null);
        return last(type);
    }

    /** Waits for the link threads, running the main looper and its clock meanwhile. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            SystemClock.sleep(10);
        }
    }
}
