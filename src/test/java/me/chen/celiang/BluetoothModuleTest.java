/*
 * Robolectric tests of BluetoothModule, which answers web page calls about Bluetooth, connections
 * and the coordinate-system editor. Each jsmethod_ call gets a UZModuleContext whose callback
 * appends to replies, so replies.get(i) is the i-th answer across one test, while listener calls
 * collect into their own lists. Requests listens on EventBus and records the connect and
 * disconnect requests the module posts. setUp runs the app's start, grants Bluetooth and location
 * permissions and builds the module on a bare activity. tearDown unsubscribes the recorder and the
 * module's private presenter.
 */
package me.chen.celiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.TextView;

import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.demo.coordinatesystem.CoordinateSystemActivity;
import com.solravo.device.Device;
import com.solravo.device.enums.ConnectTypeEnum;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DeviceConnectFailedEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.device.service.ntrip_sdk.CmccSdkService;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.event.RtkStartCmccServiceEvent;
import com.solravo.rtk.event.RtkStartNtripServiceEvent;
import com.solravo.sdk.R;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothModuleTest {
    /**
     * Answers from contexts made by call(), in the order they arrive.
     */
    private final List<JSONObject> replies = new ArrayList<>();
    private final Requests requests = new Requests();
    private Application app;
    private BluetoothAdapter adapter;
    private BluetoothModule module;

    /** Records the requests the module sends to the link services. */
    public static class Requests {
        /**
         * Recorded requests in post order, so events.get(0) is the first request the module made.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(DeviceRequestConnectEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(DeviceRequestDisconnectEvent e) {
            events.add(e);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The host app's start runs first, so Device and RTK are set up as they would be in the
        // app.
        new AppDelegate().onApplicationCreate(app, null);
        // The permissions are granted up front so the tests reach the Bluetooth paths rather than
        // a permission refusal.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The default adapter is Robolectric's shadow, whose enabled state and paired devices the
        // tests set through shadowOf.
        adapter = BluetoothAdapter.getDefaultAdapter();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        module = new BluetoothModule(new UZWebView(page));
        EventBus.getDefault().register(requests);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(requests);
        // the presenter stays subscribed for the process; later tests must not reach it
        Field presenter = BluetoothModule.class.getDeclaredField("bluetoothPresenter");
        presenter.setAccessible(true);
        if (EventBus.getDefault().isRegistered(presenter.get(module))) {
            EventBus.getDefault().unregister(presenter.get(module));
        }
    }

    /**
     * Each reply of the returned context goes into replies; the second callback argument is
     * ignored.
     */
    private UZModuleContext call(String json) throws Exception {
        return new UZModuleContext(json, (reply, keep) -> replies.add(reply));
    }

    /**
     * Returns entry i of the reply's "data" array, the shape used for device lists.
     */
    private static JSONObject item(JSONObject reply, int i) throws Exception {
        return reply.getJSONArray("data").getJSONObject(i);
    }

    @Test
    public void startCoordinateSystemAnswersAfterAccept() throws Exception {
        // The editor is opened from the intent the module started for a result. The name is typed
        // and Accept is tapped, and the result is passed to the module by hand. The first reply
        // must carry the typed name.
        module.jsmethod_startCoordinateSystem(call("{}"));
        ShadowActivity.IntentForResult started = shadowOf(module.activity()).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(CoordinateSystemActivity.class, started.intent).setup().get();
        ((TextView) screen.findViewById(R.id.fragment_coordinate_system_name)).setText("BT Site");
        screen.findViewById(R.id.activity_coordinate_system_btn_accept).performClick();
        module.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("BT Site", replies.get(0).getString("name"));
    }

    @Test
    public void switchModeChoosesClassicOrLowEnergy() throws Exception {
        // Flag "true" selects classic SPP, and "no" selects BLE. replies.get(1) is the answer to
        // the second switch.
        module.jsmethod_switchMode(call("{\"flag\":\"true\"}"));
        assertEquals(ConnectTypeEnum.CONNECT_TYPE_SPP, Device.getInstance().connectType);
        module.jsmethod_switchMode(call("{\"flag\":\"no\"}"));
        assertEquals(ConnectTypeEnum.CONNECT_TYPE_BLE, Device.getInstance().connectType);
        assertEquals("success", replies.get(1).getString("result"));
    }

    @Test
    public void initialNeedsBluetoothOn() throws Exception {
        // With the adapter off, initial must answer bluetoothNotEnable instead of starting.
        shadowOf(adapter).setEnabled(false);
        module.jsmethod_initial(call("{}"));
        assertEquals("bluetoothNotEnable", replies.get(0).getString("result"));
    }

    @Test
    public void pairedAndFoundDevicesReachThePage() throws Exception {
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(paired).setName("RTK-paired");
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
        // replies[0] is the switch and replies[1] is initial. The looper is drained so work
        // initial posted runs before the listeners are registered.
        module.jsmethod_switchMode(call("{\"flag\":\"true\"}"));
        module.jsmethod_initial(call("{}"));
        assertEquals("success", replies.get(1).getString("result"));
        ShadowLooper.idleMainLooper();

        List<JSONObject> paired1 = new ArrayList<>();
        // The paired-device listener's first reply must already list the bonded device with its
        // address and name.
        module.jsmethod_registerPairedDeviceListener(new UZModuleContext("{}", (r, k) -> paired1.add(r)));
        assertEquals("00:11:22:33:44:55", item(paired1.get(0), 0).getString("address"));
        assertEquals("RTK-paired", item(paired1.get(0), 0).getString("name"));

        List<JSONObject> found = new ArrayList<>();
        module.jsmethod_registerFoundDeviceListener(new UZModuleContext("{}", (r, k) -> found.add(r)));
        // replies[2] is the scan's answer, and the shadow adapter must now be discovering.
        module.jsmethod_scanBluetooth(call("{}"));
        assertEquals("success", replies.get(2).getString("result"));
        assertTrue(adapter.isDiscovering());

        BluetoothDevice near = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(near).setName("RTK-near");
        // An ACTION_FOUND broadcast carries the new device. After the looper runs, the latest
        // found-list reply holds exactly one entry, the new device, and not the paired one.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, near));
        ShadowLooper.idleMainLooper();
        JSONObject last = found.get(found.size() - 1);
        JSONArray data = last.getJSONArray("data");
        assertEquals(1, data.length());
        assertEquals("RTK-near", item(last, 0).getString("name"));
    }

    @Test
    public void connectRtkAsksTheLinkAndReportsTheOutcome() throws Exception {
        shadowOf(adapter).setEnabled(true);
        module.jsmethod_switchMode(call("{\"flag\":\"true\"}"));
        module.jsmethod_initial(call("{}"));
        // Earlier replies are dropped so that replies.get(0) below is the disconnect answer.
        replies.clear();
        List<JSONObject> outcome = new ArrayList<>();
        // The connect call takes the receiver type as RTK_FJD's value plus a Bluetooth name and
        // MAC. The module must post a connect request as its first recorded event and store the
        // MAC on Device.
        module.jsmethod_connectRtkWithSpp(new UZModuleContext("{\"rtkType\":" + RTKEnum.RTK_FJD.getValue()
                + ",\"btName\":\"FJD-1\",\"btMac\":\"00:11:22:33:44:66\"}", (r, k) -> outcome.add(r)));
        assertTrue(requests.events.get(0) instanceof DeviceRequestConnectEvent);
        assertEquals("00:11:22:33:44:66", Device.getInstance().deviceMacAddress);

        // A connect failure posted on EventBus must reach the connect call's own callback as
        // "connectedFailure" once the looper runs.
        EventBus.getDefault().post(new DeviceConnectFailedEvent());
        ShadowLooper.idleMainLooper();
        assertEquals("connectedFailure", outcome.get(0).getString("data"));

        // Disconnect must post a disconnect request as the second recorded event and answer
        // success.
        module.jsmethod_disconnect(call("{}"));
        assertTrue(requests.events.get(1) instanceof DeviceRequestDisconnectEvent);
        assertEquals("success", replies.get(0).getString("result"));
    }

    // a correction-service start event (posted by the rover settings) starts the matching service
    @Test
    public void correctionStartEventsStartTheirService() throws Exception {
        shadowOf(adapter).setEnabled(true);
        module.jsmethod_initial(call("{}"));
        // Services started by initial are cleared, so the next started services come only from the
        // two events. They must be the NTRIP service and then the CMCC service, in the order the
        // events were posted.
        shadowOf(app).clearStartedServices();
        EventBus.getDefault().post(new RtkStartNtripServiceEvent());
        EventBus.getDefault().post(new RtkStartCmccServiceEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(NtripService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(CmccSdkService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void connectTsRefusesAnUnsupportedProtocolAndConnectsTheOthers() throws Exception {
        shadowOf(adapter).setEnabled(true);
        module.jsmethod_switchMode(call("{\"flag\":\"true\"}"));
        // For this protocol, connectTsWithSpp must show a refusal toast, whose text is read from
        // its message view, and post no connect request.
        module.jsmethod_connectTsWithSpp(call("{\"tsType\":" + BradeLioEnum.TOTAL_STATION_TRIMBLE_TPCOM.getValue()
                + ",\"btName\":\"TS\",\"btMac\":\"00:11:22:33:44:77\"}"));
        ShadowLooper.idleMainLooper();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("设备暂不支持", toast.getText().toString());
        assertTrue(requests.events.isEmpty());

        // The first value of BradeLioEnum is used as a protocol that connects. It must post a
        // connect request and mark the device type as a total station.
        module.jsmethod_connectTsWithSpp(call("{\"tsType\":" + BradeLioEnum.values()[0].getValue()
                + ",\"btName\":\"TS\",\"btMac\":\"00:11:22:33:44:77\"}"));
        assertTrue(requests.events.get(0) instanceof DeviceRequestConnectEvent);
        assertEquals(DeviceTypeEnum.DEVICE_TYPE_TS, Device.getInstance().deviceType);
    }
}
