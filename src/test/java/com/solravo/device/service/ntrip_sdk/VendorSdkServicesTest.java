package com.solravo.device.service.ntrip_sdk;

import static org.junit.Assert.assertTrue;

import com.cmcc.sy.hap.sdk.JniLib;
import com.sixents.sdk.base.SixentsSDKManagerImp;
import com.solravo.coordlib.model.Blh;
import com.solravo.device.service.LinkEvents;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import app.gnss.ntrip.SixentsDiffDataCallback;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The Sixents and China Mobile corrections services on their SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VendorSdkServicesTest {
    static final byte[] RTCM = {(byte) 0xD3, 0x00, 0x02, 0x33, 0x44};

    @Before
    public void setUp() {
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        Gnss.getInstance().getNetwork().setSdkKey("key");
        Gnss.getInstance().getNetwork().setSdkSecret("secret");
        GnssPosition.getInstance().setWgs84Blh(new Blh(30.5, 114.3, 20));
        RTK.getInstance().send2DeviceQueue.clear();
    }

    private static boolean queued(byte[] bytes) {
        return RTK.getInstance().send2DeviceQueue.stream().anyMatch(b -> Arrays.equals(b, bytes));
    }

    @Test
    public void sixentsSendsGgaUpAndPassesRtcmDown() {
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.SIXENTS_SDK);
        SixentsSDKManagerImp.getInstance().lastGga = null;
        ServiceController<SixentsSdkService> controller = Robolectric.buildService(SixentsSdkService.class).create().startCommand(0, 1);
        assertTrue(controller.get().running);
        LinkEvents.await(() -> SixentsSDKManagerImp.getInstance().lastGga != null);
        assertTrue(SixentsSDKManagerImp.getInstance().lastGga.startsWith("$G"));
        new SixentsDiffDataCallback(controller.get()).diffdata(RTCM, RTCM.length);
        assertTrue(queued(RTCM));
        controller.destroy();
    }

    @Test
    public void cmccSendsGgaUpAndPassesRtcmDown() {
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
        JniLib.lastGga = null;
        ServiceController<CmccSdkService> controller = Robolectric.buildService(CmccSdkService.class).create().startCommand(0, 1);
        LinkEvents.await(() -> JniLib.lastGga != null);
        assertTrue(JniLib.lastGga.startsWith("$G"));
        controller.get().rtcmConsumer(RTCM, RTCM.length, 0);
        assertTrue(queued(RTCM));
        controller.destroy();
    }
}
