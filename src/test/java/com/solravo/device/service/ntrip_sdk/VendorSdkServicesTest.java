/*
 * Checks three SDK-backed correction services, QxwzSdkService, SixentsSdkService and
 * CmccSdkService, in the same pattern. Each test sets the network mode, builds and starts the
 * service, then waits until the SDK class's static lastGga holds a sentence starting with "$G". It
 * next hands RTCM straight to the service's data callback and finds those bytes inside a frame on
 * RTK's send2DeviceQueue. setUp supplies key, secret and a non-zero position, and clears the queue
 * with the receiver link down. A fourth test shows that QxwzSdkService does not run when the mode
 * is NTRIP.
 */
package com.solravo.device.service.ntrip_sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.cmcc.sy.hap.sdk.JniLib;
import com.qxwz.sdk.core.RtcmSDKManager;
import com.sixents.sdk.base.SixentsSDKManagerImp;
import com.solravo.coordlib.model.Blh;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import app.gnss.ntrip.SixentsDiffDataCallback;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The Qianxun, Sixents and China Mobile corrections services on their SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VendorSdkServicesTest {
    /**
     * Five bytes handed to every service; queued() looks for them as one contiguous run inside a
     * queued frame.
     */
    static final byte[] RTCM = {(byte) 0xD3, 0x00, 0x02, 0x33, 0x44};

    @Before
    public void setUp() {
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        Gnss.getInstance().getNetwork().setSdkKey("key");
        Gnss.getInstance().getNetwork().setSdkSecret("secret");
        // A non-zero position, so each service has a fix to turn into a GGA sentence.
        GnssPosition.getInstance().setWgs84Blh(new Blh(30.5, 114.3, 20));
        // The receiver link is not up: the corrections stay queued for it.
        RTK.getInstance().cancelAllTimer();
        // Emptied so each test only finds the frames it produced.
        RTK.getInstance().send2DeviceQueue.clear();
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

    @Test
    public void qxwzSendsGgaUpAndPassesRtcmDown() {
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.QXWZ_SDK);
        // Cleared first, because lastGga is static and a value left from another test would end
        // the wait below at once.
        RtcmSDKManager.getInstance().lastGga = null;
        ServiceController<QxwzSdkService> controller = Robolectric.buildService(QxwzSdkService.class).create().startCommand(0, 1);
        QxwzSdkService service = controller.get();
        // The service counts as running even though sign-in is refused, and the GGA is still
        // expected to reach the SDK.
        assertTrue(service.running);
        // The SDK stand-in holds no account, so the sign-in is refused.
        assertFalse(service.authenticated);
        await(() -> RtcmSDKManager.getInstance().lastGga != null);
        assertTrue(RtcmSDKManager.getInstance().lastGga.startsWith("$G"));
        assertTrue(RtcmSDKManager.getInstance().lastGga.endsWith("\r\n"));
        // The test calls the data callback directly and checks the queue right away with no await,
        // so the bytes are expected to be queued before onData returns.
        service.onData(0, RTCM);
        assertTrue(queued(RTCM));
        controller.destroy();
    }

    @Test
    public void qxwzInAnotherNetworkModeStartsNothing() {
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
        ServiceController<QxwzSdkService> controller = Robolectric.buildService(QxwzSdkService.class).create().startCommand(0, 1);
        // With the mode set to NTRIP, startCommand leaves running false.
        assertFalse(controller.get().running);
        controller.destroy();
    }

    @Test
    public void sixentsSendsGgaUpAndPassesRtcmDown() {
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.SIXENTS_SDK);
        SixentsSDKManagerImp.getInstance().lastGga = null;
        ServiceController<SixentsSdkService> controller = Robolectric.buildService(SixentsSdkService.class).create().startCommand(0, 1);
        assertTrue(controller.get().running);
        await(() -> SixentsSDKManagerImp.getInstance().lastGga != null);
        assertTrue(SixentsSDKManagerImp.getInstance().lastGga.startsWith("$G"));
        // The callback wraps the service, and diffdata takes the byte array together with its
        // length.
        new SixentsDiffDataCallback(controller.get()).diffdata(RTCM, RTCM.length);
        assertTrue(queued(RTCM));
        controller.destroy();
    }

    @Test
    public void cmccSendsGgaUpAndPassesRtcmDown() {
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
        JniLib.lastGga = null;
        ServiceController<CmccSdkService> controller = Robolectric.buildService(CmccSdkService.class).create().startCommand(0, 1);
        await(() -> JniLib.lastGga != null);
        assertTrue(JniLib.lastGga.startsWith("$G"));
        // The callback takes the bytes, their length and a third argument passed as 0, and is
        // expected to queue the bytes before it returns.
        controller.get().rtcmConsumer(RTCM, RTCM.length, 0);
        assertTrue(queued(RTCM));
        controller.destroy();
    }

    /** Waits for the link threads, running the main looper and its clock meanwhile. */
    static void await(BooleanSupplier condition) {
        // Real-time deadline of 8000 ms; each pass advances the main looper by 10 ms so posted
        // work and timers keep running.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            SystemClock.sleep(10);
        }
    }
}
