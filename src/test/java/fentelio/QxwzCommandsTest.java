/*
 * Tests for RTK_QXWZ_X_MINI. The driver and the CommandChannel setup queues publish their commands
 * as RtkQxwzCmdEvent bundles on EventBus, and the test's own subscriber drops each bundle into a
 * blocking queue that next() reads in arrival order. The test registers in setUp and unregisters
 * in tearDown, so only bundles posted during a test reach it. Two smaller checks cover the PPP and
 * Wi-Fi labels and the start behaviour of ChcRtk.
 */
package fentelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.event.RtkQxwzCmdEvent;
import com.solravo.rtk.gnss.Gnss;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.error.InitException;
import app.rtk.core.CommandChannel;
import rtk.impl.ChcRtk;
import rtk.impl.CommandSenderThread;

@RunWith(RobolectricTestRunner.class)
public class QxwzCommandsTest {
    /**
     * A blocking queue lets next() wait for bundles that may be posted from another thread.
     */
    final LinkedBlockingQueue<Bundle> bundles = new LinkedBlockingQueue<>();

    @Subscribe
    public void onMessageEvent(RtkQxwzCmdEvent event) {
        bundles.add(event.getBundle());
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
        // The receiver type is set before any test calls RTK.getInstance.
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_QXWZ_X_MINI;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each call waits up to 5 seconds and takes one bundle. A null means no command arrived, which
     * fails the assert.
     */
    Bundle next() throws InterruptedException {
        Bundle b = bundles.poll(5, TimeUnit.SECONDS);
        assertTrue(b != null);
        return b;
    }

    // the X-Mini driver and its setup queues hand their commands to the messenger as bundles
    @Test
    public void commandsReachMessengerAsBundles() throws Exception {
        RTK rtk = RTK.getInstance();
        assertTrue(rtk instanceof RtkCommands);
        rtk.sendPowerOffCmd();
        // Power-off must be the first bundle. Because next() reads strictly in order, any extra
        // bundle before it fails the type check.
        assertEquals("gnss_server_qx_power_off", next().getString("type"));

        // The network link is set to NTRIP with host, port and mount point before the flagged
        // queue is requested. The rover bundle must carry these same three values.
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
        Gnss.getInstance().getNetwork().setAddr("127.0.0.1");
        Gnss.getInstance().getNetwork().setPort(2101);
        Gnss.getInstance().getNetwork().setMountPoint("MP01");
        CommandChannel.getInstance().getFlaggedQueue(true);
        Bundle rover = next();
        assertEquals("gnss_server_qx_set_rover_ntrip", rover.getString("type"));
        assertEquals("127.0.0.1", rover.getString("ntripHost"));
        assertEquals(2101, rover.getInt("ntripPort"));
        assertEquals("MP01", rover.getString("ntripMount"));

        // The radio's air rate is set before the send queue is requested. The base bundle must
        // carry it as the int 9600.
        Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600);
        CommandChannel.getInstance().getSendQueue();
        Bundle base = next();
        assertEquals("gnss_server_qx_set_base_uhf", base.getString("type"));
        assertEquals(9600, base.getInt("airBaudRate"));
    }

    // Wi-Fi has a label of its own, not PPP's
    @Test
    public void wifiLinkHasItsOwnLabel() {
        assertNotEquals(DataLinkModeEnum.PPP.getName(), DataLinkModeEnum.WIFI.getName());
    }

    // a second start while the sender runs keeps that sender (the start still ends in Defaults.fail)
    @Test
    public void chcSecondStartKeepsRunningSender() {
        ChcRtk rtk = new ChcRtk();
        try {
            // The first start throws InitException, which is expected here and swallowed, as the
            // comment above says.
            rtk.startTiltThread();
        } catch (InitException expected) {
        }
        CommandSenderThread first = rtk.commandThread;
        try {
            rtk.startTiltThread();
        } catch (InitException expected) {
        }
        // assertSame compares identity, so a second start that made a new sender thread fails even
        // if both are equal.
        assertSame(first, rtk.commandThread);
        // Timers started by the two calls are cancelled so they don't run on after the test.
        rtk.cancelAllTimer();
    }
}
