package com.solravo.device.service.ntrip_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qxwz.sdk.core.RtcmSDKManager;
import com.solravo.coordlib.model.Blh;
import com.solravo.device.event.CorsLogMsgEvent;
import com.solravo.device.service.LinkEvents;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class QxwzSdkServiceTest {
    LinkEvents events;
    ServiceController<QxwzSdkService> controller;

    @Before
    public void setUp() {
        events = LinkEvents.register();
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.QXWZ_SDK);
        Gnss.getInstance().getNetwork().setSdkKey("key");
        Gnss.getInstance().getNetwork().setSdkSecret("secret");
        GnssPosition.getInstance().setWgs84Blh(new Blh(30.5, 114.3, 20));
        RTK.getInstance().send2DeviceQueue.clear();
        controller = Robolectric.buildService(QxwzSdkService.class).create();
    }

    @After
    public void tearDown() {
        controller.destroy();
        events.unregister();
    }

    @Test
    public void sendsGgaUpAndPassesSdkRtcmDown() {
        RtcmSDKManager.getInstance().lastGga = null;
        controller.startCommand(0, 1);
        QxwzSdkService service = controller.get();
        assertTrue(service.running);
        // The SDK stand-in holds no account, so the sign-in is refused.
        assertFalse(service.authenticated);
        LinkEvents.await(() -> RtcmSDKManager.getInstance().lastGga != null);
        assertTrue(RtcmSDKManager.getInstance().lastGga.startsWith("$G"));
        assertTrue(RtcmSDKManager.getInstance().lastGga.endsWith("\r\n"));

        byte[] rtcm = {(byte) 0xD3, 0x00, 0x02, 0x10, 0x20};
        service.onData(0, rtcm);
        assertTrue(RTK.getInstance().send2DeviceQueue.stream().anyMatch(b -> Arrays.equals(b, rtcm)));
    }

    @Test
    public void wrongNetworkModeStartsNothing() {
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
        controller.startCommand(0, 1);
        assertFalse(controller.get().running);
        assertEquals("连接模式不正确", events.last(CorsLogMsgEvent.class).getMsg());
    }
}
