/*
 * Drives ToolCommDebugActivity through its own widgets and checks what it sends and logs. A Sent
 * subscriber on the default EventBus collects every DeviceSendString2BtEvent and
 * DeviceSendBytes2BtEvent the screen posts, in order, so tests read the nth event to see the text
 * or bytes that went out. Incoming data is simulated by posting DebugMessageEvent. The main looper
 * is idled after each action, so work posted to the main thread has run before the assertions.
 */
package com.solravo.device.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.solravo.device.Device;
import com.solravo.device.event.DebugMessageEvent;
import com.solravo.device.event.DeviceSendBytes2BtEvent;
import com.solravo.device.event.DeviceSendString2BtEvent;
import com.solravo.sdk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolCommDebugActivityTest {
    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty event
     * list.
     */
    private final Sent sent = new Sent();
    private ActivityController<ToolCommDebugActivity> controller;
    private ToolCommDebugActivity activity;

    /** What the screen sends towards the instrument link. */
    public static class Sent {
        /**
         * Holds both event types in posting order, so tests cast each entry to the type they
         * expect at that position.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(DeviceSendString2BtEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(DeviceSendBytes2BtEvent e) {
            events.add(e);
        }
    }

    @Before
    public void setUp() {
        Device.getInstance().isOTGRelay = false;
        EventBus.getDefault().register(sent);
        // setup() takes the activity through create, start and resume, so its views are ready for
        // the tests.
        controller = Robolectric.buildActivity(ToolCommDebugActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The activity is destroyed before the collector leaves the bus, so events posted during
        // teardown still land in a list that is about to be discarded.
        controller.destroy();
        EventBus.getDefault().unregister(sent);
    }

    /**
     * Fills the input, clicks Send, then idles the main looper so whatever the click posts has
     * been delivered to Sent.
     */
    private void send(String text) {
        activity.commandInput.setText(text);
        activity.sendButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void textAndHexAreSentAndLogged() {
        activity.receiveHexCheck.setChecked(true);
        ((CheckBox) activity.findViewById(R.id.activity_tool_comm_debug_checkbox_send_r_n)).setChecked(true);
        send("AT");
        assertEquals("AT\r\n", ((DeviceSendString2BtEvent) sent.events.get(0)).getContent());

        activity.hexSendCheck.setChecked(true);
        // Hex input is read case-insensitively and split on spaces: "0A 0d" becomes the bytes 0x0A
        // and 0x0D, posted as the second event.
        send("0A 0d");
        assertArrayEquals(new byte[]{0x0A, 0x0D}, ((DeviceSendBytes2BtEvent) sent.events.get(1)).getBytes());
        String log = ((TextView) activity.findViewById(R.id.activity_tool_comm_debug_met_received)).getText().toString();
        // With receive-hex on, the sent text line is logged as hex, so "AT\r\n" shows as 41 54 0d
        // 0a, next to the hex bytes just sent.
        assertTrue(log, log.contains("ME:") && log.contains("41 54 0d 0a") && log.contains("0a 0d"));
    }

    @Test
    public void invalidHexIsRefused() {
        activity.hexSendCheck.setChecked(true);
        // "0X" is not a valid hex pair, so nothing is posted and a toast shows the refusal text
        // instead.
        send("0X");
        assertTrue(sent.events.isEmpty());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("命令为空，或非法", toast.getText().toString());
    }

    // a known instrument query gets its canned text reply even in hex-send mode
    @Test
    public void cannedReplyGoesOutAsTextInHexMode() {
        activity.hexSendCheck.setChecked(true);
        activity.commandInput.setText("0A");
        // The reply is posted as a text event even though hex-send is checked, and the typed "0A"
        // in the input box is left untouched.
        EventBus.getDefault().post(new DebugMessageEvent("%R1Q,9027:".getBytes(StandardCharsets.US_ASCII)));
        ShadowLooper.idleMainLooper();
        assertEquals("%R1P,0,0:0\r\n", ((DeviceSendString2BtEvent) sent.events.get(0)).getContent());
        assertEquals("0A", activity.commandInput.getText().toString());
    }

    @Test
    public void receivedBytesShowAsTextOrHex() {
        EventBus.getDefault().post(new DebugMessageEvent("$GN".getBytes(StandardCharsets.US_ASCII)));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.logView.getText().toString().contains("BT:"));
        assertTrue(activity.logView.getText().toString().contains("$GN"));
        // Checking receive-hex re-renders the lines already logged, so "$GN" now shows as 24 47
        // 4e.
        activity.receiveHexCheck.setChecked(true);
        assertTrue(activity.logView.getText().toString(), activity.logView.getText().toString().contains("24 47 4e"));
    }
}
