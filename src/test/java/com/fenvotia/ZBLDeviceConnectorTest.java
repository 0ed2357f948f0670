/*
 * Drives ZBLDeviceConnector under Robolectric, once as a Wi-Fi server and once as a Bluetooth
 * client, and checks what reaches its listener. The anonymous listener turns each callback of
 * interest into an entry in the shared events queue, so a test reads the connector's reports in
 * the order they were made. Where the connector works on its own threads the test polls with a
 * timeout. Where the report must already be there when startTask returns, it polls without one.
 * Each test builds its DeviceMode through mode(), which points saved files at a fresh temporary
 * directory.
 */
package com.fenvotia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.protocol.device.DeviceMode;
import com.fenvotia.protocol.device.MessageCode;
import com.fenvotia.protocol.device.ZBLDeviceConnector;
import com.fenvotia.protocol.device.ZBLRecvDevMsgListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ZBLDeviceConnectorTest {
    /**
     * Filled by the listener, possibly from connector threads; LinkedBlockingQueue lets the test
     * thread wait on it with poll(timeout).
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private File dir;

    private final ZBLRecvDevMsgListener listener = new ZBLRecvDevMsgListener() {
        @Override
        public void onDeviceStatus(int code) {
            // Status and error codes are stored as prefixed text so a test can tell them apart
            // from the ComponentData and File entries in the same queue.
            events.add("status " + code);
        }

        @Override
        public void onFileReceiveStart(String fileName, Integer realFileSize) {
        }

        @Override
        public void onFileReceiving(String fileName, Integer currentSize, Integer countSize) {
        }

        @Override
        public void onDataSucces(ComponentData data, File file) {
            // Data is queued before its file, and the Wi-Fi test polls them in that order.
            events.add(data);
            events.add(file);
        }

        @Override
        public void onDataError(int code) {
            events.add("error " + code);
        }
    };

    @Before
    public void setUp() throws Exception {
        dir = Files.createTempDirectory("zbl").toFile();
    }

    /**
     * Every mode carries the form code "F1", which the Wi-Fi test expects back as
     * inspectionFormId. Its file path ends in a separator, and the saved file is expected directly
     * inside dir as the frame name plus ".ht".
     */
    private DeviceMode mode(DeviceMode.DeviceEnum type) {
        DeviceMode mode = new DeviceMode();
        mode.setType(type);
        mode.setInspectionFormCode("F1");
        mode.setFilePath(dir.getPath() + "/");
        return mode;
    }

    /**
     * Reads exactly n bytes unless the stream ends first, looping because one read may return
     * fewer bytes than asked for. On an early end-of-stream the rest of the array stays zero, so a
     * comparison against expected bytes fails instead of hanging.
     */
    private static byte[] read(InputStream in, int n) throws Exception {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) {
                break;
            }
            off += r;
        }
        return b;
    }

    // the instrument connects to the phone over Wi-Fi and sends a rebound-hammer file
    @Test
    public void wifiPeerFileArrivesParsedAtTheListener() throws Exception {
        int port;
        // Binding port 0 and closing at once gives a port that was free a moment ago; the
        // connector is then told to listen on it.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        DeviceMode mode = mode(DeviceMode.DeviceEnum.WIFI);
        mode.setProt(port);
        ZBLDeviceConnector connector = new ZBLDeviceConnector(RuntimeEnvironment.getApplication(), mode, listener);
        connector.startTask();
        Socket peer = null;
        // startTask opens the listening socket asynchronously, so the peer retries up to 50 times,
        // 100 ms apart (about five seconds), until a connection is accepted.
        for (int k = 0; k < 50 && peer == null; k++) {
            try {
                peer = new Socket("127.0.0.1", port);
            } catch (java.net.ConnectException e) {
                Thread.sleep(100);
            }
        }
        try {
            // The login status must arrive before the frame is sent.
            assertEquals("status " + MessageCode.DEVICE_LOGIN_SUCCEED_CODE, events.poll(5, TimeUnit.SECONDS));
            // Ten areas of 16 readings, all 38; the parsed JSON reports totalArea 10, one per row.
            int[][] areas = new int[10][16];
            for (int[] area : areas) {
                java.util.Arrays.fill(area, 38);
            }
            OutputStream out = peer.getOutputStream();
            out.write(NdtFilesTest.NdtFiles.htFrame("ZEH010", areas, 0.5f));
            out.flush();

            ComponentData data = (ComponentData) events.poll(10, TimeUnit.SECONDS);
            assertEquals(ComponentData.ComponentType.COMPONENT_HT, data.componentType);
            JSONObject json = new JSONObject(data.compoentJson);
            assertEquals("F1", json.getString("inspectionFormId"));
            assertEquals(10, json.getInt("totalArea"));
            File saved = (File) events.poll(1, TimeUnit.SECONDS);
            assertEquals(new File(dir, "ZEH010.ht").getPath(), saved.getPath());
            // After saving, the connector answers the instrument with the six ASCII bytes
            // "CDATOK".
            assertArrayEquals("CDATOK".getBytes("UTF-8"), read(peer.getInputStream(), 6));
        } finally {
            // The connector is closed before the peer so its listening socket is released even
            // when an assertion fails.
            connector.onClose();
            peer.close();
        }
    }

    @Test
    public void startTaskReportsWhatIsMissing() throws Exception {
        // poll() without a timeout returns at once, so each missing setting must be reported
        // synchronously inside startTask. No mode gives the type error, a null form code gives the
        // form error, and Bluetooth with neither device nor address gives the device error.
        new ZBLDeviceConnector(listener).startTask();
        assertEquals("error " + MessageCode.DEVICE_TYPE_NULL_CODE, events.poll());
        DeviceMode mode = mode(DeviceMode.DeviceEnum.WIFI);
        mode.setInspectionFormCode(null);
        new ZBLDeviceConnector(RuntimeEnvironment.getApplication(), mode, listener).startTask();
        assertEquals("error " + MessageCode.INSPECTIONFORMID_NULL_CODE, events.poll());
        new ZBLDeviceConnector(RuntimeEnvironment.getApplication(), mode(DeviceMode.DeviceEnum.Bluetooth), listener).startTask();
        assertEquals("error " + MessageCode.BLUETOOTH_DEVICE_NULL_CODE, events.poll());
    }

    @Test
    public void aMalformedMacAddressIsReportedNotThrown() {
        DeviceMode mode = mode(DeviceMode.DeviceEnum.Bluetooth);
        // Five groups instead of six; the bad address must become the same device error, and no
        // exception may escape startTask.
        mode.setBlutoothMacAddress("00:11:22:33:44");
        new ZBLDeviceConnector(RuntimeEnvironment.getApplication(), mode, listener).startTask();
        assertEquals("error " + MessageCode.BLUETOOTH_DEVICE_NULL_CODE, events.poll());
    }

    // over Robolectric's Bluetooth shadows: only "ZEH" devices are linked; the link comes up,
    // but a file frame is not taken before the login, whose bytes the project does not have
    @Test
    public void bluetoothLinksZehDevicesAndWaitsForLogin() throws Exception {
        // Grants BLUETOOTH_CONNECT on the shadow application so the connector's Bluetooth calls
        // are permitted under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        // A device without a ZEH name is refused at once with the device error.
        shadowOf(other).setName("Printer");
        DeviceMode mode = mode(DeviceMode.DeviceEnum.Bluetooth);
        mode.setDevice(other);
        new ZBLDeviceConnector(RuntimeEnvironment.getApplication(), mode, listener).startTask();
        assertEquals("error " + MessageCode.BLUETOOTH_DEVICE_NULL_CODE, events.poll());

        BluetoothDevice zeh = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(zeh).setName("ZEH-R800");
        mode.setDevice(zeh);
        ZBLDeviceConnector connector = new ZBLDeviceConnector(RuntimeEnvironment.getApplication(), mode, listener);
        connector.startTask();
        try {
            assertEquals("status " + MessageCode.DEVICE_LOGIN_SUCCEED_CODE, events.poll(5, TimeUnit.SECONDS));
            // Reaches the private link object and its socket by reflection, so the test can push
            // bytes into the shadow socket's input as if the instrument had sent them.
            Field field = ZBLDeviceConnector.class.getDeclaredField("bluetoothDeviceConnector");
            field.setAccessible(true);
            Object link = field.get(connector);
            Field socketField = link.getClass().getDeclaredField("mSocket");
            socketField.setAccessible(true);
            ShadowBluetoothSocket socket = Shadow.extract((BluetoothSocket) socketField.get(link));
            int[][] areas = new int[10][16];
            socket.getInputStreamFeeder().write(NdtFilesTest.NdtFiles.htFrame("ZEH011", areas, 0.5f));
            socket.getInputStreamFeeder().flush();
            Object next = events.poll(3, TimeUnit.SECONDS);
            // Before login no parsed data may appear. The only entry allowed within three seconds
            // is a repeated login status, and nothing at all may follow in the next two.
            assertTrue(String.valueOf(next), next == null || ("status " + MessageCode.DEVICE_LOGIN_SUCCEED_CODE).equals(next));
            assertEquals(null, events.poll(2, TimeUnit.SECONDS));
        } finally {
            connector.onClose();
        }
    }
}
