/*
 * Drives receiver drivers with replies and correction bytes and checks what they send back, with
 * the default EventBus as the only channel. The three subscriber methods record outgoing strings,
 * outgoing byte arrays and command answers in this instance's lists. The @Before method registers
 * the instance and the @After method removes it, so no subscriber outlives its test, and JUnit
 * builds a new instance per test, so the lists start empty. Device, record and RTK state live in
 * process-wide singletons, so the GeoMax test sets the receiver type back to universal when it
 * ends.
 */
package app.rtk2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkSendBytes2BtEvent;
import com.solravo.rtk.event.RtkSendString2BtEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.sdk.R;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.parser.RtkLabelMessage;
import app.parser.RtkTextMessage;
import app.rtk.command.RecordConfig;
import app.rtk4.BasicRtk;
import app.rtk4.FenteLioQueue;

@RunWith(RobolectricTestRunner.class)
public class RtkDriversTest {

    final List<String> sent = new ArrayList<>();
    final List<Object> answers = new ArrayList<>();

    @Subscribe
    public void onSend(RtkSendString2BtEvent e) {
        sent.add(e.getContent());
    }

    @Subscribe
    public void onAnswer(RtkCmdAnswerEvent e) {
        answers.add(e);
    }

    /**
     * A blocking queue, because the bytes arrive from the driver's send timer and not the test
     * thread, so tests wait on poll with a timeout.
     */
    final LinkedBlockingQueue<byte[]> sentBytes = new LinkedBlockingQueue<>();

    @Subscribe
    public void onSendBytes(RtkSendBytes2BtEvent e) {
        sentBytes.add(e.getBytes());
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void sicDriverReadsRepliesSendsCommandsAndQueuesTheNtripLogin() {
        SicRtkController sic = new SicRtkController();
        // The battery reply "87.6|40" yields power levels 87 and 40, method code 16 becomes the
        // pole mode, and height 1800 becomes 1.8 m, as the asserts below check.
        sic.processSentence(new RtkTextMessage("@SIC,,GET,DEVICE.POWER_BATTERY2,OK,87.6|40*3A"));
        sic.processSentence(new RtkTextMessage("@SIC,,GET,ANTENNA.MEASUREMENT.METHOD,OK,16*00"));
        sic.processSentence(new RtkTextMessage("@SIC,,GET,ANTENNA.MEASUREMENT.HEIGHT,OK,1800*00"));
        sic.processSentence(new RtkTextMessage("@SIC,,GET,DEVICE.POWER_FREE,FAIL,5*00"));
        sic.processSentence(new RtkLabelMessage("$PSIC,DAL,UHF*00"));
        assertEquals(87, Gnss.getInstance().getDevice().getPowerLevel());
        assertEquals(40, Gnss.getInstance().getDevice().getPowerLevel2());
        assertEquals(AntMeasureModeEnum.POLE, RecordConfig.getRecord().getAntMeasureMode());
        assertEquals(1.8, RecordConfig.getRecord().getAntMeasureHeight(), 1e-12);
        assertEquals(DataLinkModeEnum.UHF, Gnss.getInstance().getDevice().getCurDataLink());
        // Five sentences go in and four answer events come out.
        assertEquals(4, answers.size());

        Gnss.getInstance().getDevice().setPoleHeight(1.8);
        // With pole height 1.8 the driver sends the method and the height 1800 as one string, so
        // after the tilt command sent holds two entries in call order.
        sic.sendSetPoleHeightCmd();
        sic.sendOpenTiltCmd();
        assertEquals("#SIC,,SET,ANTENNA.MEASUREMENT.METHOD,16\r\n#SIC,,SET,ANTENNA.MEASUREMENT.HEIGHT,1800\r\n", sent.get(0));
        assertEquals("#SIC,,SET,GNSS.PSIC.SICTCM,1\r\n", sent.get(1));
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());

        // The NTRIP login queue holds three steps; the loop reads each step's interval and
        // time-out, expecting interval 5 on the first step and time-out 45 on the last.
        ConcurrentLinkedQueue<?> queue = new GnssCommandBuilder().getQueue(0, "");
        List<int[]> timing = new ArrayList<>();
        for (Object o : queue) {
            timing.add(new int[]{((SendCommand) o).interval, ((SendCommand) o).timeOut});
        }
        assertEquals(3, timing.size());
        assertEquals(5, timing.get(0)[0]);
        assertEquals(45, timing.get(2)[1]);
    }

    @Test
    public void universalDriverPassesQueuedCorrectionsToTheLink() throws Exception {
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_UNIVERSAL;
        RTK.getInstance().reset();
        // 0xD3 is the RTCM 3 frame preamble; the four bytes must reach the link unchanged.
        byte[] rtcm = {(byte) 0xD3, 0x00, 0x13, 0x3E};
        // NtripService hands the corrections over; the driver's send timer takes them to the link.
        RTK.getInstance().addSendDiffBytes(rtcm);
        // poll returns null if nothing arrives within two seconds, which fails the array
        // comparison.
        assertArrayEquals(rtcm, sentBytes.poll(2, TimeUnit.SECONDS));
    }

    // GeoMax receivers get corrections wrapped as "$...*XX\r\n\r\n" with the XOR of the bytes between
    @Test
    public void geomaxDriverWrapsCorrectionsWithTheirChecksum() throws Exception {
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_GEOMAX;
        RTK.getInstance().reset();
        RTK.getInstance().addSendDiffBytes(new byte[]{(byte) 0xD3, 0x00, 0x13, 0x3E});
        byte[] frame = sentBytes.poll(2, TimeUnit.SECONDS);
        int n = frame.length;
        int xor = 0;
        // The trailer "*XX\r\n\r\n" is seven bytes, so the XOR runs from index 1 to n - 8, leaving
        // out the leading '$'.
        for (int i = 1; i < n - 7; i++) {
            xor ^= frame[i] & 0xFF;
        }
        assertEquals('$', frame[0]);
        assertEquals(String.format("*%02X\r\n\r\n", xor), new String(frame, n - 7, 7, "US-ASCII"));
        // Restores the universal type and resets, so later tests do not inherit the GeoMax driver
        // through the shared singletons.
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_UNIVERSAL;
        RTK.getInstance().reset();
    }

    @Test
    public void basicDriverPassesNmeaToTheParserAndItsQueueIsShared() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        BasicRtk basic = new BasicRtk();
        // Latitude 3015.4500 is degrees and minutes: 30 + 15.45 / 60 = 30.2575.
        basic.processSentence(new RtkLabelMessage("$GPGGA,092750.000,3015.4500,N,11412.0000,E,4,12,0.9,20.5,M,-10.2,M,1.0,0021*45"));
        basic.processSentence(new RtkTextMessage("@IGNORED*00"));
        // The two sentences together produce only one answer event.
        assertEquals(1, answers.size());
        assertEquals(30.2575, GnssPosition.getInstance().originalBlh.getLatitude(), 1e-9);

        FenteLioQueue channel = new FenteLioQueue();
        SendCommand cmd = new SendCommand();
        channel.getQueue(0, "").offer(cmd);
        // The queue returned by getQueue is the same object as the send queue, so the offered
        // command shows up there, while the retry queue stays empty.
        assertTrue(channel.getSendQueue().contains(cmd));
        assertTrue(channel.getRetryQueue().isEmpty());

        // the "@key" receivers' queue names its steps from the resources
        ConcurrentLinkedQueue<?> steps = new app.command.FenteLioBuilder().getQueue(0, "");
        SendCommand first = (SendCommand) steps.peek();
        // The first step's function text is the two resource strings joined with nothing between
        // them.
        assertEquals(StringUtils.getString(R.string.set_current_datalink_to) + StringUtils.getString(R.string.host_network_mode), first.function);
        assertTrue(steps.size() > 3);
    }
}
