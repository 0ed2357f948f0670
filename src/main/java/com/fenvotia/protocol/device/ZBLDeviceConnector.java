/*
 * Runs one device session from a DeviceMode: it checks the settings, opens a WiFi or Bluetooth
 * link, and starts the matching receiver once the link reports success. Received files arrive as
 * DataJson in onFileReceived, which parses them by type into ComponentData and forwards that to
 * the ZBLRecvDevMsgListener. T750 data comes back through onDate instead. A second path lists
 * bonded devices in a dialog, bonds the chosen one on a worker thread, and uses MyHanlder to pass
 * it to a BluetoothDeviceListener or to startBluetooth. Every failure is reported as a MessageCode
 * through onEorre.
 */
package com.fenvotia.protocol.device;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.crackwidth.CrackWidthComponent;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.calc.HtComponentCalc;
import com.fenvotia.parser.ht.calc.ReboundCalcException;
import com.fenvotia.parser.r82.SteelCorrosionComponent;
import com.fenvotia.parser.rebar.parse.SteelEle;
import com.fenvotia.parser.utils.RebarTableUtils;
import com.fenvotia.parser.zcw.CrackDepthComponet;
import com.fenvotia.parser.zsw.CompHtCompnent;
import com.fenvotia.protocol.receive.FileReceiveManager;
import com.fenvotia.protocol.receive.FileReceiveStreamMasterManager;
import com.fenvotia.protocol.receive.OnFileReceiveListener;
import com.fenvotia.protocol.t750.T750Device;
import com.fenvotia.protocol.t750.T750DeviceListeren;
import com.fenvotia.protocol.util.LogUtil;
import com.fenvotia.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ZBLDeviceConnector implements OnDeviceConnectStatusListener, OnFileReceiveListener, T750DeviceListeren {

    /**
     * Sets message.what for the message setBluetooth posts after bonding; MyHanlder acts only on
     * this value.
     */
    private static final int CONNSUCCEEDED = 533;
    // 手机无线网连接设备  设备阻拦器
    private DeviceMasterWifiConnector mDeviceWifiConnector = null;
    // 手机蓝牙连接预留设备阻拦器
    private BluetoothDeviceConnector bluetoothDeviceConnector = null;
    // 手机端蓝牙设备及蓝牙别名
    private List<BluetoothDevice> booth = new ArrayList<>();
    private List<String> bluetoothNames = new ArrayList<>();
    private Context context;
    // 文件接收管理
    private FileReceiveManager fileReceiveManager;
    private T750Device t750Device;
    /**
     * The one-argument constructor leaves this null, so startTask reports DEVICE_TYPE_NULL_CODE
     * until reconnect supplies a mode.
     */
    private DeviceMode deviceType;
    private String curRealName;


    private ZBLRecvDevMsgListener zblRecvDevMsgListener;
    private AlertDialog dialog;


    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDeviceListener deviceListener;
    private MyHanlder myHanlder;

    /**
     * Handler's no-argument constructor binds to the current thread's Looper, so this constructor
     * must run on a thread that has one, such as the main thread.
     */
    public ZBLDeviceConnector(Context context, DeviceMode deviceType, ZBLRecvDevMsgListener zblRecvDevMsgListener) {
        this.context = context;
        this.deviceType = deviceType;
        this.zblRecvDevMsgListener = zblRecvDevMsgListener;
        myHanlder = new MyHanlder(this);
    }

    public ZBLDeviceConnector(ZBLRecvDevMsgListener zblRecvDevMsgListener) {
        this.zblRecvDevMsgListener = zblRecvDevMsgListener;
    }

    /**
     * The checks run in a fixed order: type, file path, context, then inspection code. The first
     * one that fails reports its code and nothing is opened.
     */
    public void startTask() {
        if (deviceType == null) {
            // 设备类型为空
            onEorre(MessageCode.DEVICE_TYPE_NULL_CODE);
            return;
        }
        if (deviceType.getFilePath() == null) {
            onEorre(MessageCode.NOT_FILE_PATH);
            return;
        }
        if (context == null) {
            onEorre(MessageCode.NOT_CONTENT_NULL);
            return;
        }
        // The helper singletons need the context before the root path from DeviceMode is applied.
        FileUtil.getInstance().init(context);
        RebarTableUtils.getInstance().init(context);
        FileUtil.getInstance().setRootPath(deviceType.getFilePath());
        if (deviceType.getInspectionFormCode() != null) {
            curRealName = deviceType.getCurRealName();
            // A non-null device object wins. Otherwise a MAC address of the form
            // checkBluetoothAddress accepts, such as upper-case hex pairs separated by colons, is
            // resolved through the default adapter.
            if (deviceType.getType() == DeviceMode.DeviceEnum.WIFI) {
                startWifi(deviceType.getProt());
            } else if (deviceType.getType().equals(DeviceMode.DeviceEnum.Bluetooth) || deviceType.getType().equals(DeviceMode.DeviceEnum.T750)) {
                if (deviceType.getDevice() != null) {
                    startBluetooth(deviceType.getDevice());
                } else if (BluetoothAdapter.checkBluetoothAddress(deviceType.getBlutoothMacAddress())) {
                    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceType.getBlutoothMacAddress());
                    startBluetooth(device);
                } else {
                    onEorre(MessageCode.BLUETOOTH_DEVICE_NULL_CODE);
                }
            }
        } else {
            // 检测码为空
            onEorre(MessageCode.INSPECTIONFORMID_NULL_CODE);
        }
    }

    /**
     * wifi类型启动
     */
    public void startWifi(int port) {
        // A port of 0 means "not set". For example, a DeviceMode whose prot was never assigned
        // connects on 8888.
        port = port == 0 ? 8888 : port;
        startDeviveWifiConn(port);
    }

    /**
     * 蓝牙类型启动
     */
    public void startBluetooth(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            onEorre(MessageCode.BLUETOOTH_DEVICE_NULL_CODE);
            return;
        }
        // Only devices whose name contains "ZEH" are connected. A null or different name reports
        // BLUETOOTH_DEVICE_NULL_CODE.
        if (bluetoothDevice.getName() != null && bluetoothDevice.getName().contains("ZEH")) {
            startDeviceBluetoothConn(bluetoothDevice);
        } else {
            onEorre(MessageCode.BLUETOOTH_DEVICE_NULL_CODE);
        }
    }


    @Override
    public void onConnect(boolean isSuc) {

        if (isSuc) {
            if (zblRecvDevMsgListener != null) {
                //设备连接成功
                zblRecvDevMsgListener.onDeviceStatus(MessageCode.DEVICE_LOGIN_SUCCEED_CODE);
            }
        } else {
            //设备连接失败
            if (zblRecvDevMsgListener != null) {
                zblRecvDevMsgListener.onDeviceStatus(MessageCode.DEVICE_LOGIN_FAIL_CODE);
            }
        }
    }

    /**
     * 连接异常
     */
    @Override
    public void onConnectException(String e) {
        // 设备登陆失败
        if (zblRecvDevMsgListener != null) {
            zblRecvDevMsgListener.onDeviceStatus(MessageCode.DEVICE_LOGIN_FAIL_CODE);
        }
    }

    /**
     * 登陆成功
     */
    @Override
    public void onReConnectSuc() {
        if (deviceType.getType() == DeviceMode.DeviceEnum.WIFI) {
            startWifiFileReceive();
        } else if (deviceType.getType() == DeviceMode.DeviceEnum.Bluetooth) {
            startBluetoothFileReceive();
        } else if (deviceType.getType() == DeviceMode.DeviceEnum.T750) {
            startT750Receive();
        }
    }


    @Override
    public void onLogin() {
        // 设备登陆成功
        if (zblRecvDevMsgListener != null) {
            zblRecvDevMsgListener.onDeviceStatus(MessageCode.DEVICE_LOGIN_SUCCEED_CODE);
        }

    }

    @Override
    public void onFileReceiveStart(String fileName, Integer realFileSize) {
        if (zblRecvDevMsgListener != null) {
            zblRecvDevMsgListener.onFileReceiveStart(fileName, realFileSize);
        }
    }

    @Override
    public void onFileReceiving(String fileName, Integer currentSize, Integer countSize) {
        if (zblRecvDevMsgListener != null) {
            zblRecvDevMsgListener.onFileReceiving(fileName, currentSize, countSize);
        }
    }

    /**
     * Lets a file already on disk go through the same parsing as a received one, with no raw
     * bytes.
     */
    public void fileToJson(File file) {
        if (file == null) {
            onEorre(MessageCode.INVALID_FILE_CODE);
            return;
        }
        DataJson dataJson = FileUtil.getInstance().fileToJson(file);
        onFileReceived(file.getName(), null, dataJson);
    }

    @Override
    public boolean onFileReceived(String fileName, byte[] fileData, DataJson datajson) {
        ComponentData data = null;
        if (zblRecvDevMsgListener != null) {
            // A null DataJson or one with no type is reported as INVALID_FILE_CODE before any cast
            // is tried.
            if (datajson == null || datajson.getType() == null) {
                Log.i("FileError", "onFileReceived: fileData：" + datajson + "fileType：" + (datajson == null ? null : datajson.getType()));
                onEorre(MessageCode.INVALID_FILE_CODE);
                return true;
            }
            try {
                // Each case casts datajson to the class its type implies. A mismatch throws
                // ClassCastException, which the catch below turns into INVALID_FILE_CODE.
                switch (datajson.getType()) {
                    case ZIT:
                    case PTE:
                        ZitJson zitJson = (ZitJson) datajson;
                        // ZIT and PTE files share the ZIT parser.
                        data = ZBLMsgDataParser.getInstance().getZitDataParser(0, 0, (ZitJson) datajson, deviceType.getInspectionFormCode(), fileName);
                        zblRecvDevMsgListener.onDataSucces(data, datajson.getFile());
                        break;
                    case REBAR:
                        data = ZBLMsgDataParser.getInstance().getRebarDataParser(0, (SteelEle) datajson, deviceType.getInspectionFormCode());
                        zblRecvDevMsgListener.onDataSucces(data, datajson.getFile());
                        break;
                    case ZPW:
                        data = ZBLMsgDataParser.getInstance().getZPWDataParser(0, 0, (ZpwJson) datajson, deviceType.getInspectionFormCode(), fileName);
                        zblRecvDevMsgListener.onDataSucces(data, datajson.getFile());
                        break;
                    case HT:
                        HtComponent hd = (HtComponent) datajson;
                        // With a curve name set, it becomes the rule curve and the calculation
                        // runs. Calculation errors are only printed, and hd is still parsed as it
                        // stands.
                        if (!TextUtils.isEmpty(curRealName)) {
                            hd.setRuleCurve(curRealName);
                            try {
                                HtComponentCalc.getInstance().calc(context, hd, hd.getRuleCurve());
                            } catch (ReboundCalcException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        data = ZBLMsgDataParser.getInstance().getHTDataParser(0, hd, deviceType.getInspectionFormCode());
                        zblRecvDevMsgListener.onDataSucces(data, datajson.getFile());
                        break;
                    case R82:
                        data = ZBLMsgDataParser.getInstance().getR82DataParser((SteelCorrosionComponent) datajson, deviceType.getInspectionFormCode());
                        zblRecvDevMsgListener.onDataSucces(data, datajson.getFile());
                        break;
                    case ZCW:
                        data = ZBLMsgDataParser.getInstance().getZCWDataParser((CrackDepthComponet) datajson, deviceType.getInspectionFormCode());
                        zblRecvDevMsgListener.onDataSucces(data, datajson.getFile());
                        break;
                    case ZSW:
                        data = ZBLMsgDataParser.getInstance().getZSWDataParser((CompHtCompnent) datajson, deviceType.getInspectionFormCode());
                        zblRecvDevMsgListener.onDataSucces(data, datajson.getFile());
                        break;
                    case BMP:
                        data = ZBLMsgDataParser.getInstance().getCrackWidthParser((CrackWidthComponent) datajson, deviceType.getInspectionFormCode());
                        zblRecvDevMsgListener.onDataSucces(data, datajson.getFile());
                        break;
                    default:
                        Log.i("FileError", "onFileReceived: 数据文件类型无法匹配");
                        onEorre(MessageCode.INVALID_FILE_CODE);
                        break;
                }
            } catch (Exception e) {
                Log.i("FileError", "onFileReceived: Exception：" + e.getMessage());
                e.printStackTrace();
                onEorre(MessageCode.INVALID_FILE_CODE);
            }
            return true;
        }
        return false;
    }


    @Override
    public void onFileReceiveError(String fileName, String reason) {
        onEorre(MessageCode.FILE_RECEIVE_ERROR_CODE);
    }

    /**
     * 启动wifi连接
     */
    private void startDeviveWifiConn(int port) {
        // A new connector is made on every call. reconnect closes the previous one first through
        // onClose.
        mDeviceWifiConnector = new DeviceMasterWifiConnector(port, this);
        mDeviceWifiConnector.startConnect();
    }

    /**
     * 启动蓝牙连接
     */
    private void startDeviceBluetoothConn(BluetoothDevice bluetoothDevice) {
        bluetoothDeviceConnector = new BluetoothDeviceConnector(bluetoothDevice, this);
        bluetoothDeviceConnector.startConnect();
    }

    /**
     * wifi文件接收
     */
    private void startWifiFileReceive() {
        // startTask checks only for null, so an empty inspection code is rejected here, after the
        // link is already up.
        if (TextUtils.isEmpty(deviceType.getInspectionFormCode())) {
            onEorre(MessageCode.INSPECTIONFORMID_NULL_CODE);
            return;
        }
        // Clearing the field only drops the reference. Stopping an earlier receiver is done by
        // onClose.
        if (fileReceiveManager != null) {
            fileReceiveManager = null;
        }
        // This object is passed both to create and to registryFileReceiveListener, so the receiver
        // reports back here.
        fileReceiveManager = FileReceiveStreamMasterManager.create(deviceType.getInspectionFormCode(), 60 * 1000,
                mDeviceWifiConnector.getmInputStream(), mDeviceWifiConnector.getmOutputStream(), this);
        fileReceiveManager.registryFileReceiveListener(this);
        fileReceiveManager.startReceive();
    }

    public void setCurRealName(String curRealName) {
        this.curRealName = curRealName;
    }

    /**
     * T750 hands the streams to T750Device; login success follows from onConnect. T750Device sends
     * its data back through onDate.
     */
    private void startT750Receive() {
        // The streams come from the Bluetooth connector because T750 shares the Bluetooth link.
        t750Device=new T750Device(bluetoothDeviceConnector.getmInputStream(),bluetoothDeviceConnector.getmOutputStream(),ZBLDeviceConnector.this);
    }

    /**
     * 蓝牙文件接收
     */
    private void startBluetoothFileReceive() {
        if (TextUtils.isEmpty(deviceType.getInspectionFormCode())) {
            onEorre(MessageCode.INSPECTIONFORMID_NULL_CODE);
            return;
        }
        if (fileReceiveManager != null) {
            fileReceiveManager = null;
        }
        // Reads the Bluetooth connector's streams, which are set just before onReConnectSuc runs.
        fileReceiveManager = FileReceiveStreamMasterManager.create(deviceType.getInspectionFormCode(), 20 * 1000 + 4,
                bluetoothDeviceConnector.getmInputStream(), bluetoothDeviceConnector.getmOutputStream(), this);
        fileReceiveManager.registryFileReceiveListener(this);
        fileReceiveManager.startReceive();
    }

    /**
     * 关闭连接
     */
    public void onClose() {
        if (mDeviceWifiConnector != null) {
            mDeviceWifiConnector.closeConnect();
        }
        if (bluetoothDeviceConnector != null) {
            bluetoothDeviceConnector.closeConnect();
        }
        if (fileReceiveManager != null) {
            fileReceiveManager.stopReceive();
        }
    }

    /**
     * 重新连接
     */
    public void reconnect(DeviceMode deviceType) {
        // deviceType is replaced first, so startTask validates the new mode after the old links
        // are closed.
        this.deviceType = deviceType;
        onClose();
        startTask();
    }

    /**
     * 抛出错误
     */
    private void onEorre(int code) {
        // Without a listener, errors are dropped.
        if (zblRecvDevMsgListener != null) {
            zblRecvDevMsgListener.onDataError(code);
        }
    }

    /**
     * 选择连接蓝牙
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("选择蓝牙设备...");
        // The names appear in the order addPairedDevice filled the lists, so the clicked position
        // indexes booth directly.
        builder.setAdapter(new ArrayAdapter(context, android.R.layout.simple_expandable_list_item_1, bluetoothNames.toArray(new String[bluetoothNames.size()])),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setBluetooth(which);
                    }
                });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 设置操作蓝牙
     */
    private void setBluetooth(int which) {
        // which is the dialog position and maps to the same index in booth.
        final BluetoothDevice bluetoothDevice = booth.get(which);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // createBond is invoked by reflection. The handler message is sent whenever
                    // invoke returns without throwing.
                    Method create = BluetoothDevice.class.getMethod("createBond");
                    create.invoke(bluetoothDevice);
                    Message message = Message.obtain();
                    message.what = CONNSUCCEEDED;
                    message.obj = bluetoothDevice;
                    // The message is sent to the handler, so it is handled on the handler's
                    // looper, not on this worker thread.
                    myHanlder.sendMessage(message);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    // The error callback runs on this worker thread, not on the handler's thread.
                    onEorre(MessageCode.BLUETOOTH_DEVICE_NULL_CODE);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    onEorre(MessageCode.BLUETOOTH_DEVICE_NULL_CODE);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    onEorre(MessageCode.BLUETOOTH_DEVICE_NULL_CODE);
                }
            }
        }).start();
    }

    /**
     * 获取蓝牙设备
     */
    public void getBluetooths() {
        // Without a listener, a device picked in the dialog goes straight to startBluetooth after
        // bonding.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        addPairedDevice();
    }

    /***
     * 获取蓝牙设备
     */
    public void getBluetooths(BluetoothDeviceListener bluetoothDeviceListener) {
        // With a listener, the bonded device is handed to it instead of being connected.
        this.deviceListener = bluetoothDeviceListener;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        addPairedDevice();
    }

    /**
     * 添加已配对蓝牙设备
     */
    private void addPairedDevice() {
        // Both lists are rebuilt on each call, and the dialog is shown even when no device is
        // bonded.
        Set<BluetoothDevice> bluetoothDevices = bluetoothAdapter.getBondedDevices();
        booth.clear();
        bluetoothNames.clear();
        if (bluetoothDevices.size() > 0) {
            for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
                booth.add(bluetoothDevice);
                bluetoothNames.add(bluetoothDevice.getName());
            }
        }
        showDialog();
    }

    /**
     * 连接成功
     */
    private void connSucceeded(BluetoothDevice bluetoothDevice) {
        // Opens the link directly, without startBluetooth's null and name checks.
        LogUtil.e("ZBL", "连接成功...");
        startDeviceBluetoothConn(bluetoothDevice);
    }

    @Override
    public void onHeartBeat() {

    }

    /**
     * T750直接操作返回数据
     */
    @Override
    public void onDate(ComponentData data) {
        // T750 data is already a ComponentData, so it is forwarded without parsing and with no
        // file.
        if (zblRecvDevMsgListener != null) {
            zblRecvDevMsgListener.onDataSucces(data, null);
        }
    }

    /**
     * Not static, so deviceListener and startBluetooth refer to the enclosing connector.
     */
    private class MyHanlder extends Handler {
        private WeakReference<ZBLDeviceConnector> mConnector;

        public MyHanlder(ZBLDeviceConnector zblDeviceConnector) {
            mConnector = new WeakReference<>(zblDeviceConnector);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After bonding, a set BluetoothDeviceListener gets the device. Otherwise
            // startBluetooth applies its "ZEH" name check and connects.
            if (msg.what == CONNSUCCEEDED) {
                if (deviceListener != null) {
                    deviceListener.onDevice((BluetoothDevice) msg.obj);
                } else {
                    startBluetooth((BluetoothDevice) msg.obj);
                }
            }
        }
    }
}
