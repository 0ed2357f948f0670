/*
 * Checks the receiver command setup. CommandChannel builds the rover command queue from the
 * current data link. Device sends queued SendCommands one at a time, moves on when a matching
 * answer arrives, and resends or gives up on timers run by the main looper. Every sent string is
 * captured through RtkSendString2BtEvent on EventBus.
 */
package app.rtk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.solravo.device.Device;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.event.RtkSendString2BtEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.parser.RtkLabelMessage;

@RunWith(RobolectricTestRunner.class)
public class ReceiverSetupTest {
    /**
     * Holds every string posted for sending, in order; the retry test counts these entries to see
     * resends.
     */
    final List<String> sent = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(RtkSendString2BtEvent event) {
        sent.add(event.getContent());
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
        // With this receiver type, CommandChannel.getInstance() yields a FenteLioBuilder, which
        // the first test checks.
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_ALPHA3;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    static List<String> commands(ConcurrentLinkedQueue<SendCommand> queue) {
        List<String> list = new ArrayList<>();
        for (SendCommand c : queue) {
            list.add(c.strCommand);
        }
        return list;
    }

    // the rover queue follows the data link of the current settings; false appends to what is queued
    @Test
    public void roverQueueFollowsSettings() {
        CommandChannel channel = CommandChannel.getInstance();
        assertTrue(channel instanceof app.rtk.command.FenteLioBuilder);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        // The queue is built with true once for PHONE and then for NETWORK; the NETWORK queue is
        // longer, and the PHONE queue starts and ends with fixed command strings.
        List<String> phone = commands(channel.getFlaggedQueue(true));
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        List<String> network = commands(channel.getFlaggedQueue(true));
        assertEquals(RtkStringConstants.rtkString(397), phone.get(0));
        assertEquals(RtkStringConstants.rtkString(437), phone.get(phone.size() - 1));
        assertTrue(network.size() > phone.size());
        // The size after the false call is the entries already in commandQueue plus the NETWORK
        // commands built again.
        int before = channel.commandQueue.size();
        assertEquals(before + network.size(), channel.getFlaggedQueue(false).size());
    }

    // Device sends each command, moves on when the answer head comes back, resends after the
    // interval and stops when a command times out
    @Test
    public void deviceSendsMatchesAndRetries() {
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        ConcurrentLinkedQueue<SendCommand> queue = new ConcurrentLinkedQueue<>();
        SendCommand first = new SendCommand();
        first.strCommand = "FIRST";
        first.strAnswerHead = "OK FIRST";
        // An interval of 2 and a time-out of 4, which are seconds going by the idle times below.
        first.interval = 2;
        first.timeOut = 4;
        SendCommand second = new SendCommand();
        second.strCommand = "SECOND";
        second.strAnswerHead = "OK SECOND";
        second.interval = 2;
        second.timeOut = 4;
        queue.offer(first);
        queue.offer(second);

        Device device = Device.getInstance();
        // The command timers are started before the queue is handed over; each command goes out
        // with CRLF appended.
        device.rtkRunnableStart();
        device.rtkSendCommand(queue);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(List.of("FIRST\r\n"), sent);

        // A line without the answer head is ignored, and the line carrying OK FIRST moves on to
        // SECOND within one second of idle time.
        device.rtkProcessCmdAnswer(new RtkLabelMessage("noise"));
        device.rtkProcessCmdAnswer(new RtkLabelMessage("$ OK FIRST"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("FIRST\r\n", "SECOND\r\n"), sent);

        // no answer: resent after the interval, then dropped at the time-out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds later SECOND has been sent again; after five more seconds, past its time-out
        // of 4, nothing else is sent, leaving three strings in all.
        assertEquals("SECOND\r\n", sent.get(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, sent.size());
        // Stops the timers of the Device singleton so they do not keep running into other tests.
        device.rtkStopAllTimer();
    }
}
