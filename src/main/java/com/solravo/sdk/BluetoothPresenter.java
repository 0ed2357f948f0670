/*
 * Finds, lists and connects Bluetooth devices (RTK receivers and total stations) over classic SPP
 * or BLE. initialBluetoothMonitor registers a discovery broadcast receiver, starts the comm
 * service for the current mode, builds the paired list, attaches forever-observers to two LiveData
 * lists and registers on the EventBus. Found devices flow from DiscoveryReceiver or the BLE scan
 * callback into newDeviceLiveData, and paired ones flow from updateBluetoothList into
 * pairedLiveData. Each observer passes every new list to the callbacks added through the register
 * methods. The mode lives in Device.getInstance().connectType, which many methods read. The
 * connect methods record the chosen device and request a connection, and the EventBus handlers
 * start RTK or total station tasks and correction services when success or failure events arrive.
 */
package com.solravo.sdk;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import app.utils.AppUtils;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import ble.BleConnectionBase;

import bluetoothdata.BluetoothDeviceInfo;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.device.Device;
import com.solravo.device.enums.ConnectTypeEnum;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DeviceConnectFailedEvent;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.device.event.DeviceRequestConnectEvent;
import com.solravo.device.event.DeviceRequestDisconnectEvent;
import com.solravo.device.service.comm.ble.BleService;
import com.solravo.device.service.comm.emulator.EmulatorService;
import com.solravo.device.service.comm.localgps.NativePositioningService;
import com.solravo.device.service.comm.messenger.QxwzMessengerService;
import com.solravo.device.service.comm.otg.OTGCommService;
import com.solravo.device.service.comm.otg.OTGRelayService;
import com.solravo.device.service.comm.socket.SocketCommService;
import com.solravo.device.service.comm.spp.BTService;
import com.solravo.device.service.ntrip_sdk.CmccSdkService;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.device.service.ntrip_sdk.QxwzSdkService;
import com.solravo.device.service.ntrip_sdk.SixentsSdkService;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkCmdUiEvent;
import com.solravo.rtk.event.RtkStartCmccServiceEvent;
import com.solravo.rtk.event.RtkStartNtripServiceEvent;
import com.solravo.rtk.event.RtkStartQxwzSdkServiceEvent;
import com.solravo.rtk.event.RtkStartSixentsSdkServiceEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.utils.EventBusUtil;
import com.solravo.utils.IOnListGetCallback;
import com.solravo.utils.StringUtil;
import com.solravo.utils.ThreadPoolUtil;
import com.hjq.permissions.XXPermissions;

import app.datalink.DataLinkHelper;

import device.ui.Rstring;

import gatt.BleHelper;

import app.gnss.config.GnssConfigApplier;

import app.gnss.ntrip.NetworkModeProvider;

import app.station.resources.StringResources;

import fentelio.RtkCommands;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothPresenter {
    /**
     * The constructor and switchBluetoothMode map bluetooth to CONNECT_TYPE_SPP and ble to
     * CONNECT_TYPE_BLE. bluetoothMode() maps back and reports bluetooth for every connect type
     * other than BLE, QXBT included.
     */
    public enum BluetoothMode {
        /**
         * 蓝牙模式
         */
        bluetooth,
        /**
         * 低功耗蓝牙模式
         */
        ble
    }

    /**
     * Returned by initialBluetoothMonitor; bluetoothNotEnable means no receiver, service, observer
     * or EventBus registration was set up.
     */
    public enum InitialResult {
        /**
         * 成功
         */
        success,
        /**
         * 蓝牙未打开
         */
        bluetoothNotEnable
    }

    /**
     * Assigned only by updateBluetoothList in SPP mode, so it stays null in BLE mode or before
     * that call. scan and cancelScan then skip classic discovery, and connectRtkWithSpp falls back
     * to the default adapter.
     */
    private BluetoothAdapter mBtAdapter;//调用系统蓝牙
    /**
     * Kept so a repeated initialBluetoothMonitor or stopBluetoothMonitor can unregister it,
     * leaving at most one receiver writing newDeviceLiveData.
     */
    private DiscoveryReceiver publicReceiver;//蓝牙搜索接收器

    /**
     * Becomes true after the first scan() that passes its permission check, and nothing here
     * resets it. switchBluetoothMode reads it to rerun the scan in the new mode.
     */
    private boolean hasScan = false;
    /**
     * Devices found by the current scan. Every writer either sets a new empty list or copies the
     * current value, adds to the copy and sets it, so observers always receive a new list object.
     */
    private final MutableLiveData<List<BluetoothItem>> newDeviceLiveData = new MutableLiveData<>();
    /**
     * Bonded devices in SPP mode, or the one remembered device in other modes; written only by
     * updateBluetoothList.
     */
    private final MutableLiveData<List<BluetoothItem>> pairedLiveData = new MutableLiveData<>();
    /**
     * Fed by foundDeviceObserve. Registering the same callback twice is refused, and
     * stopBluetoothMonitor clears the list on the main thread.
     */
    private final List<IOnListGetCallback<BluetoothItem>> foundDeviceListener = new ArrayList<>();
    private final List<IOnListGetCallback<BluetoothItem>> pairedDeviceListener = new ArrayList<>();

    /**
     * Replaced by each connect call, so only the most recent caller hears about a later success or
     * failure.
     */
    private IDeviceConnectListener deviceConnectListener = null;

    /**
     * The mode is written to the Device instance rather than kept in this object, so it also
     * changes what other readers of connectType see.
     */
    public BluetoothPresenter() {
        Device.getInstance().connectType = ConnectTypeEnum.CONNECT_TYPE_SPP;
    }

    public BluetoothPresenter(BluetoothMode mode) {
        Device.getInstance().connectType = mode == BluetoothMode.bluetooth ? ConnectTypeEnum.CONNECT_TYPE_SPP : ConnectTypeEnum.CONNECT_TYPE_BLE;
    }

    /**
     * 初始化蓝牙监听
     *
     * @return 初始化结果
     */
    public InitialResult initialBluetoothMonitor() {
        // Returns before anything is registered, so a later call after Bluetooth is switched on
        // performs the full setup.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return InitialResult.bluetoothNotEnable;
        }
        //添加广播监听
        if (publicReceiver != null) {
            // Unregistering first keeps a repeated call from leaving two receivers that both
            // append to the same list.
            Utils.getApp().unregisterReceiver(publicReceiver);
        }
        publicReceiver = new DiscoveryReceiver(newDeviceLiveData);
        IntentFilter filter = new IntentFilter();
        // These strings are the values of BluetoothDevice.ACTION_FOUND and
        // BluetoothAdapter.ACTION_DISCOVERY_FINISHED, which DiscoveryReceiver compares against.
        filter.addAction("android.bluetooth.device.action.FOUND"); //周边蓝牙搜索
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED"); //蓝牙搜索结束

        Utils.getApp().registerReceiver(publicReceiver, filter); //把广播注册到Application上

        // The service is chosen from the current connectType. updateBluetoothList then assigns
        // mBtAdapter in SPP mode, which scan and cancelScan need before classic discovery can run.
        startService();
        updateBluetoothList();

        // observeForever must run on the main thread, so it is posted there. The
        // hasActiveObservers check stops repeated calls from attaching the same observer twice,
        // because forever-observers always count as active.
        ThreadPoolUtil.executeInMain(() -> {
            if (!newDeviceLiveData.hasActiveObservers()) {
                newDeviceLiveData.observeForever(foundDeviceObserve);
            }
            if (!pairedLiveData.hasActiveObservers()) {
                pairedLiveData.observeForever(pairedDeviceObserve);
            }
        });

        // Without this registration the connect success and failure events never reach
        // deviceConnectListener, and RTK answers are not processed.
        EventBusUtil.register(this);
        return InitialResult.success;
    }

    /**
     * LiveData calls this on the main thread with each new list. It forwards that same list object
     * to every callback in registration order.
     */
    private final Observer<List<BluetoothItem>> foundDeviceObserve = newDeviceList -> {
        for (IOnListGetCallback<BluetoothItem> callback : foundDeviceListener) {
            callback.onGet(newDeviceList);
        }
    };

    private final Observer<List<BluetoothItem>> pairedDeviceObserve = pairedDeviceList -> {
        for (IOnListGetCallback<BluetoothItem> callback : pairedDeviceListener) {
            callback.onGet(pairedDeviceList);
        }
    };

    /**
     * 把设备加入列表，已存在则忽略
     *
     * @param list         设备列表
     * @param blueToothStr 设备名称
     * @param addr         设备地址
     */
    private static void updateBlue(List<BluetoothItem> list, String blueToothStr, String addr) {
        // Duplicates are found with BluetoothItem.equals, which compares name and address, so a
        // device reported again under a different name becomes a second entry. A name
        // StringUtil.isEmpty rejects is stored as a single space: a device with no name at address
        // AA is stored as (" ", AA), and a later nameless report for AA matches it and is ignored.
        Log.d("solravo_device", "收到设备-" + blueToothStr + "-" + addr);

        String devicename;
        if (StringUtil.isEmpty(blueToothStr)) {
            devicename = " ";
        } else {
            devicename = blueToothStr;
        }

        BluetoothItem item = new BluetoothItem(devicename, addr);

        int size = list.size();
        boolean exists = false;
        // With an empty list the search is skipped and the item is appended directly.
        if (size >= 1) {
            for (int i = 0; i < size; i++) {
                if (item.equals(list.get(i))) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                return;
            }
        }
        list.add(item);
    }

    /**
     * 取消扫描
     */
    private void cancelScan() {
        // 判断SDK版本，在API31以上与以下的处理方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31+ cancelling needs BLUETOOTH_SCAN. Without it the permission screen opens
            // and neither classic discovery nor the BLE scan is stopped.
            if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                XXPermissions.startPermissionActivity(Utils.getApp(), Manifest.permission.BLUETOOTH_SCAN);
                return;
            }
        }

        // Both kinds of scan are checked independently, so whichever one is running gets stopped
        // regardless of the current mode.
        if (mBtAdapter != null && mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        if (BleHelper.getScanState() == 2) { // 判断是否在搜索,如果在搜索，就取消搜索
            BleHelper.stopScan();
        }
    }

    /**
     * Invokes BluetoothDevice.createBond by reflection and returns its boolean result. Reflection
     * or invocation failures are thrown to the caller, and connectRtkWithSpp only prints them.
     */
    private static boolean createBond(BluetoothDevice device) throws Exception {
        return (boolean) BluetoothDevice.class.getMethod("createBond").invoke(device);
    }


    /**
     * 判断蓝牙是否打开
     *
     * @return bool
     */
    public static boolean isBluetoothEnable() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * 搜索蓝牙设备
     */
    private void scan() {
        // 判断SDK版本，在API31以上与以下的处理方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                XXPermissions.startPermissionActivity(Utils.getApp(), Manifest.permission.BLUETOOTH_SCAN);
                return;
            }
        }

        // Set once the permission check passes and before cancelScan, so later mode switches
        // rescan even if the discovery below does not start.
        hasScan = true;
        cancelScan();
        // SPP uses system discovery, whose results arrive through DiscoveryReceiver. Every other
        // connect type, QXBT included, uses the BLE scanner, whose callback writes
        // newDeviceLiveData itself.
        if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_SPP) {
            if (mBtAdapter != null) {
                // When updateBluetoothList has not yet assigned mBtAdapter, no discovery starts,
                // but the scanning toast is still shown.
                mBtAdapter.startDiscovery();//开始搜索
            }
            ToastUtils.showLong(Rstring.scanning());//提示搜索中
        } else {
            BleHelper.Scanner.GattManager.startScan(new BleConnectionBase() {
                @Override
                public final void onEvent() {
                    ToastUtils.showShort("扫描完成");
                }

                @Override
                public final void onDeviceFound(BluetoothDeviceInfo bluetoothDeviceInfo) {
                    // Copy, add and set, so observers get a new list. LiveData.setValue must be
                    // called on the main thread.
                    List<BluetoothItem> devicesList = new ArrayList<>();
                    if (newDeviceLiveData.getValue() != null) {
                        devicesList.addAll(newDeviceLiveData.getValue());
                    }
                    if (bluetoothDeviceInfo != null) {
                        updateBlue(devicesList, bluetoothDeviceInfo.getName(), bluetoothDeviceInfo.getAddress());
                    }
                    newDeviceLiveData.setValue(devicesList);
                }
            });
        }
    }

    /**
     * 启动对应的后台服务
     */
    private void startService() {
        // Stops the other comm services and starts the mode's own service only if it is not
        // already running, so repeated calls do not restart it. For connect types other than SPP
        // and BLE, such as QXBT, nothing is stopped or started.
        if (ConnectTypeEnum.CONNECT_TYPE_SPP == Device.getInstance().connectType) {
            ServiceUtils.stopService(BleService.class);
            ServiceUtils.stopService(OTGCommService.class);
            ServiceUtils.stopService(SocketCommService.class);
            ServiceUtils.stopService(EmulatorService.class);
            ServiceUtils.stopService(NativePositioningService.class);
            if (!ServiceUtils.isServiceRunning(BTService.class)) {
                ServiceUtils.startService(BTService.class);
            }
        } else if (ConnectTypeEnum.CONNECT_TYPE_BLE == Device.getInstance().connectType) {
            ServiceUtils.stopService(BTService.class);
            ServiceUtils.stopService(OTGCommService.class);
            ServiceUtils.stopService(SocketCommService.class);
            ServiceUtils.stopService(EmulatorService.class);
            ServiceUtils.stopService(NativePositioningService.class);
            if (!ServiceUtils.isServiceRunning(BleService.class)) {
                ServiceUtils.startService(BleService.class);
            }
        }
    }

    public BluetoothMode bluetoothMode() {
        return Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_BLE ? BluetoothMode.ble : BluetoothMode.bluetooth;
    }

    /**
     * Returned by both connect methods. Only success means a connection was requested, a bond was
     * requested, or the messenger service was started; the outcome comes later through
     * IDeviceConnectListener.
     */
    public enum BluetoothConnectOperatorResult {
        /**
         * 蓝牙未打开
         */
        bluetoothNotEnable,
        /**
         * 设备不支持
         */
        deviceNotSupport,
        /**
         * 需要选择蓝牙模式
         */
        needBluetoothMode,
        /**
         * 已经连接上了
         */
        hasConnected,
        /**
         * 需要蓝牙权限
         */
        needBluetoothConnectPermission,
        /**
         * 开始连接
         */
        success
    }


    /**
     * Proceeds for the SPP, BLE and QXBT connect types and returns needBluetoothMode for any
     * other. It checks support twice, saves the RTK model and the chosen device, and returns
     * hasConnected without connecting when a device is already connected. When RTK.getInstance()
     * is a RtkCommands it switches to QXBT and bonds the device or starts QxwzMessengerService;
     * otherwise it posts DeviceRequestConnectEvent.
     */
    public BluetoothConnectOperatorResult connectRtkWithSpp(
            RTKEnum rtkItem,
            String bluetoothName,
            String bluetoothAddress,
            IDeviceConnectListener connectListener) {
        // 非V7A设备不支持以下型号
        if (!CUtil.isV7A()) {
            // On non-V7A hardware these models are refused before the toast, the listener or any
            // saved state changes.
            switch (rtkItem) {
                case RTK_KOLIDA:
                case RTK_RUIDE:
                case RTK_SANDING:
                case RTK_TIANYU:
                case RTK_SOUTH:
                    return BluetoothConnectOperatorResult.deviceNotSupport;
            }
        }
        ToastUtils.showShort(Rstring.connecting_please_wait());//提示连接中，请稍后
        this.deviceConnectListener = connectListener;

        // The type checked here is what GnssConfigApplier.detectRtkType returns for rtkItem and
        // the Bluetooth name, whereas rtkItem itself is what gets saved below. A refusal here
        // happens after the listener was already replaced.
        switch (GnssConfigApplier.detectRtkType(rtkItem, bluetoothName)) {
            case RTK_HUAYI:
            case RTK_SHUANGWEI:
            case RTK_HUACE_OLD:
            case RTK_HUACE_X:
            case RTK_HUACE_T:
                // 不再支持
                ToastUtils.showShort(StringResources.rtkTypeNotSupported());
                return BluetoothConnectOperatorResult.deviceNotSupport;
            default:
                break;
        }

        // The device type and model are saved before the connected check, so they change even when
        // the call returns hasConnected.
        Device.getInstance().deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;//设置设备类型（全站仪、GNSS）
        Gnss.getInstance().lastRtkType = rtkItem;//设置设备型号（南方、华测等）
        Gnss.getInstance().save();

        cancelScan();
        // Runs before the connected check, so total station listening stops even when hasConnected
        // is returned.
        BradeLio.getInstance().stopAll();//关闭全站仪串口监听
        if (Device.getInstance().isDeviceConnected()) {//设备是否已经连接
            return BluetoothConnectOperatorResult.hasConnected;
        } else {
            if ((Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_SPP ||
                    Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_BLE ||
                    Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_QXBT)) {
                Device.getInstance().deviceBlueName = bluetoothName;
                Device.getInstance().deviceMacAddress = bluetoothAddress;
                //设置当前选择的设备名称、Mac地址
                Gnss.getInstance().getDevice().getBlue().setScanName(Device.getInstance().deviceBlueName);
                Gnss.getInstance().getDevice().getBlue().setScanAddr(Device.getInstance().deviceMacAddress);
                Gnss.getInstance().save();//保存设备名称、型号
                // The name and address have already been stored and saved by the time this refusal
                // is returned.
                if (AppUtils.isRtkDevice()) {
                    return BluetoothConnectOperatorResult.deviceNotSupport;
                }
                // On the RtkCommands path the connection is handled locally instead of by posting
                // DeviceRequestConnectEvent.
                if (RTK.getInstance() instanceof RtkCommands) {
                    Device.getInstance().connectType = ConnectTypeEnum.CONNECT_TYPE_QXBT;
                    final BluetoothDevice device = (mBtAdapter != null ? mBtAdapter : BluetoothAdapter.getDefaultAdapter()).getRemoteDevice(Device.getInstance().deviceMacAddress);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            XXPermissions.startPermissionActivity(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT);
                            // This path reports needBluetoothConnectPermission, and by this point the connect
                            // type has already been switched to QXBT.
                            return BluetoothConnectOperatorResult.needBluetoothConnectPermission;
                        }
                    }
                    // Only an already bonded device starts QxwzMessengerService. An unbonded
                    // device only gets a bond request, and the method still returns success
                    // without starting the service.
                    final int bond = device.getBondState();
                    if (bond == BluetoothDevice.BOND_BONDED) {
                        ServiceUtils.startService(QxwzMessengerService.class);
                    } else {
                        try {
                            createBond(device);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    EventBus.getDefault().post(new DeviceRequestConnectEvent());//请求连接设置
                }
                //缓存设备名称、设备地址
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Utils.getApp()).edit();
                // Reached on both the RtkCommands path and the event path, but not after the
                // isRtkDevice or permission early returns.
                editor.putString("deviceBlueName", Device.getInstance().deviceBlueName);
                editor.putString("deviceMacAddress", Device.getInstance().deviceMacAddress);
                editor.apply();
            } else {
                return BluetoothConnectOperatorResult.needBluetoothMode;
            }

            return BluetoothConnectOperatorResult.success;
        }
    }


    /**
     * Saves the total station model to TsConfig, and the device type and brand to preferences,
     * before checking support or the connection. For SPP or BLE it then records the device and
     * posts DeviceRequestConnectEvent. QXBT and any other connect type return needBluetoothMode.
     */
    public BluetoothConnectOperatorResult connectTsWithSpp(BradeLioEnum mBradeLioItem, String bluetoothName, String bluetoothAddress, IDeviceConnectListener connectListener) {
        ToastUtils.showShort(Rstring.connecting_please_wait());//提示连接中，请稍后
        this.deviceConnectListener = connectListener;
        //保存全站仪型号
        TsConfig.getInstance().lastTsType = mBradeLioItem;
        TsConfig.getInstance().save();

        // The support check runs after lastTsType was saved, so a refused model remains the saved
        // one.
        switch (TsConfig.getInstance().lastTsType) {
            case TOTAL_STATION_GEOMAX_ZT10_ZT16:
            case TOTAL_STATION_MOXING_MT20:
                // 不再支持
                return BluetoothConnectOperatorResult.deviceNotSupport;
            case TOTAL_STATION_TRIMBLE_TPCOM:
                // 不支持tpcom协议
                return BluetoothConnectOperatorResult.deviceNotSupport;
            default:
                break;

        }

        Device.getInstance().deviceType = DeviceTypeEnum.DEVICE_TYPE_TS;//设置设备类型
        Device.getInstance().deviceBrand = TsConfig.getInstance().lastTsType.getName();//设置品牌
        //缓存设备类型、设备品牌
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Utils.getApp()).edit();
        // The same editor is reused further down for the name and address, which are committed by
        // a second apply.
        editor.putInt("deviceType", Device.getInstance().deviceType.getValue());
        editor.putString("deviceBrand", Device.getInstance().deviceBrand);
        editor.apply();

        cancelScan();
        // Runs before the connected check, so RTK timers are stopped even when hasConnected is
        // returned.
        Device.getInstance().rtkStopAllTimer();//停止RTK的所有定时器
        if (Device.getInstance().isDeviceConnected()) {//设备是否已经连接
            return BluetoothConnectOperatorResult.hasConnected;
        } else {
            if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_SPP || Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_BLE) {//连接方式：蓝牙、低功耗蓝牙
                ToastUtils.showShort(Rstring.connecting_please_wait());//提示连接中，稍等
                Device.getInstance().deviceBlueName = bluetoothName;//设置当前选择的名称、Mac地址
                Device.getInstance().deviceMacAddress = bluetoothAddress;
                //设置当前选择的设备名称、Mac地址
                Gnss.getInstance().getDevice().getBlue().setScanName(Device.getInstance().deviceBlueName);
                Gnss.getInstance().getDevice().getBlue().setScanAddr(Device.getInstance().deviceMacAddress);
                Gnss.getInstance().save();//保存设备名称、型号
                //请求连接设备
                EventBus.getDefault().post(new DeviceRequestConnectEvent());
                //缓存设备名称、设备地址
                editor.putString("deviceBlueName", Device.getInstance().deviceBlueName);
                editor.putString("deviceMacAddress", Device.getInstance().deviceMacAddress);
                editor.apply();
            } else {
                return BluetoothConnectOperatorResult.needBluetoothMode;
            }
            return BluetoothConnectOperatorResult.success;
        }
    }

    /**
     * 断开蓝牙连接
     */
    public void disconnect() {
        //不进行自动重新连接
        Device.getInstance().isAutoReconnect = false;
        // isAutoReconnect is already false when DeviceRequestDisconnectEvent is posted.
        EventBus.getDefault().post(new DeviceRequestDisconnectEvent());//请求断开连接设备
    }

    /**
     * Tells the listener first, then starts the device-side tasks on the main thread. RTK devices
     * always get rtkRunnableStart followed by rtkInit; total stations get runnableStart and init
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceConnectSuccessEvent deviceConnectSuccessEvent) {
        if (deviceConnectListener != null) {
            deviceConnectListener.onDeviceConnectResult(DeviceConnectResult.connectedSuccess);
        }
        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_RTK) {
            if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_SPP ||
                    Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_BLE) {
                // A correction service is started only for RTK over SPP or BLE with the phone data
                // link. NTRIP is used when the saved network mode is NTRIP; otherwise
                // NetworkModeProvider is asked, and only QXWZ_SDK starts a service. Every other
                // mode starts none here.
                if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.PHONE) {
                    Device.getInstance().rtkRunnableStart();//启动连接RTK、发送查询指令的任务
                    Device.getInstance().rtkInit();//初始化RTK相关参数
                    NetworkModeEnum mode = Gnss.getInstance().getNetwork().getMode();
                    if (mode == NetworkModeEnum.NTRIP) {
                        EventBus.getDefault().post(new RtkStartNtripServiceEvent());//ntrip服务开始事件
                        ToastUtils.showShort(Rstring.phone_network_diff_initialization());//提示手机网络差分初始化
                    } else {
                        mode = NetworkModeProvider.getNetworkMode();
                        if (mode == NetworkModeEnum.QXWZ_SDK) {
                            EventBus.getDefault().post(new RtkStartQxwzSdkServiceEvent());//启动QXWZ SDK差分服务
                            ToastUtils.showShort(Rstring.qxwz_service_initialization());//提示QXWZ服务初始化
                        }
                    }
                } else {
                    Device.getInstance().rtkRunnableStart();//启动连接RTK、发送查询指令的任务
                    Device.getInstance().rtkInit();//初始化RTK相关参数
                }
            } else if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_QXBT) {
                Device.getInstance().rtkRunnableStart();//启动连接RTK、发送查询指令的任务
                Device.getInstance().rtkInit();//初始化RTK相关参数
            }
        } else {//全站仪
            BradeLio.getInstance().runnableStart();//开启全站仪连接、监听等任务
            BradeLio.getInstance().init();//全站仪初始化
            if (Device.getInstance().isOTGRelay) {
                ServiceUtils.startService(OTGRelayService.class);
            }
        }
    }


    // 差分服务开始事件：启动对应的差分服务
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkStartNtripServiceEvent event) {
        ServiceUtils.startService(NtripService.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkStartQxwzSdkServiceEvent event) {
        ServiceUtils.startService(QxwzSdkService.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkStartSixentsSdkServiceEvent event) {
        ServiceUtils.startService(SixentsSdkService.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkStartCmccServiceEvent event) {
        ServiceUtils.startService(CmccSdkService.class);
    }

    /**
     * Only the listener from the most recent connect call is told; no device state is reset here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceConnectFailedEvent deviceConnectFailedEvent) {
        if (deviceConnectListener != null) {
            deviceConnectListener.onDeviceConnectResult(DeviceConnectResult.connectedFailure);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkCmdAnswerEvent rtkCmdAnswerEvent) {
        //处理RTK连接后应答
        Device.getInstance().rtkProcessCmdAnswer(rtkCmdAnswerEvent.getSentence());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkCmdUiEvent rtkCmdUiEvent) {
        // A null content selects the one-argument update; any content, including an empty one,
        // uses the overload that carries it.
        if (rtkCmdUiEvent.getContent() == null) {
            //更新静态显示信息
            Device.getInstance().rtkUpdateUiMessage(rtkCmdUiEvent.getWhat());
        } else {
            //更新动态显示信息
            Device.getInstance().rtkUpdateUiMessage(rtkCmdUiEvent.getWhat(), rtkCmdUiEvent.getContent());
        }
    }

    /**
     * scanBluetooth returns only success, bluetoothNotEnable, needLocationPermission and
     * needBluetoothScanPermission.
     */
    public enum ScanBluetoothOperatorResult {
        /**
         * 开始扫描
         */
        success,
        /**
         * 蓝牙未打开
         */
        bluetoothNotEnable,
        /**
         * 缺少位置权限
         * 需要先获取位置权限
         */
        needLocationPermission,
        /**
         * 用户拒绝了位置权限
         */
        userRejected,
        /**
         * 用户取消调用
         */
        useCanceled,
        /**
         * 需要蓝牙权限
         */
        needBluetoothScanPermission,
    }


    /**
     * Called on the main thread from the EventBus handlers once the connection attempt ends.
     */
    public interface IDeviceConnectListener {
        void onDeviceConnectResult(DeviceConnectResult result);
    }

    public enum DeviceConnectResult {
        /**
         * 设备连接成功
         */
        connectedSuccess,
        /**
         * 设备连接失败
         */
        connectedFailure
    }

    /**
     * A callback that is already registered is ignored. A new callback immediately receives a copy
     * of the current found list, empty if nothing has been found, so it does not wait for the next
     * change.
     */
    public void registerFoundDeviceListener(IOnListGetCallback<BluetoothItem> callback) {
        if (foundDeviceListener.contains(callback)) {
            return;
        }
        foundDeviceListener.add(callback);
        List<BluetoothItem> newDeviceList = new ArrayList<>();
        if (newDeviceLiveData.getValue() != null) {
            newDeviceList.addAll(newDeviceLiveData.getValue());
        }
        callback.onGet(newDeviceList);
    }

    /**
     * Same contract as registerFoundDeviceListener, applied to the paired list. The parameter
     * shadows the field, which is why the list is reached through this.
     */
    public void registerPairedDeviceListener(IOnListGetCallback<BluetoothItem> pairedDeviceListener) {
        if (this.pairedDeviceListener.contains(pairedDeviceListener)) {
            return;
        }
        this.pairedDeviceListener.add(pairedDeviceListener);

        List<BluetoothItem> pairedDeviceList = new ArrayList<>();
        if (pairedLiveData.getValue() != null) {
            pairedDeviceList.addAll(pairedLiveData.getValue());
        }
        pairedDeviceListener.onGet(pairedDeviceList);
    }

    /**
     * selected is left out of equals and hashCode, so marking an item does not affect duplicate
     * checks. Names compare with Objects.equals, so two null names are equal, while the address is
     * compared by calling equals on this item's address.
     */
    public static class BluetoothItem {
        public final String name;
        public final String address;

        /**
         * updateBluetoothList sets this to mark the connected device. In SPP mode the flags are
         * recomputed only while a device is connected.
         */
        public boolean selected = false;

        public BluetoothItem(String name, String address) {
            this.name = name;
            this.address = address;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BluetoothItem that = (BluetoothItem) o;
            return Objects.equals(name, that.name) && address.equals(that.address);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, address);
        }
    }

    /**
     * Each FOUND broadcast copies the current list, adds the device if it is new and publishes the
     * copy. A receiver registered without a handler gets its broadcasts on the main thread, which
     * setValue requires.
     */
    public static final class DiscoveryReceiver extends BroadcastReceiver {
        public final MutableLiveData<List<BluetoothItem>> devices;

        public DiscoveryReceiver(MutableLiveData<List<BluetoothItem>> devices) {this.devices = devices;}

        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Log.d("solravo_device", "onReceive-" + action);
            List<BluetoothItem> devicesList = new ArrayList<>();
            if (devices.getValue() != null) {
                devicesList.addAll(devices.getValue());
            }
            if (BluetoothDevice.ACTION_FOUND.equals(action)) { //搜索到新的蓝牙设备
                BluetoothDevice btd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 判断SDK版本，在API31以上与以下的处理方式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On API 31+ reading the name and bond state needs BLUETOOTH_CONNECT. Without
                    // it the permission screen opens and this device is dropped without updating
                    // the list.
                    if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        //没有蓝牙连接权限
                        XXPermissions.startPermissionActivity(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT);
                        return;
                    }
                }
                // Only named devices that are not yet bonded are added, since bonded ones come
                // from getBondedDevices in the paired list. Nameless or bonded devices still lead
                // to setValue with an unchanged copy, so observers are called anyway.
                if (btd != null) {
                    if(btd.getName() != null ){
                        if(btd.getBondState() != BluetoothDevice.BOND_BONDED){
                            updateBlue(devicesList, btd.getName(), btd.getAddress());
                        }
                    }
                }
                devices.setValue(devicesList);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) { //搜索结束
                // 搜索结束时不做处理
            }
        }
    }


    /**
     * Detaches the receiver, the observers and the callbacks. It neither cancels a running scan
     * nor unregisters from the EventBus, so the connect handlers above keep firing.
     */
    public void stopBluetoothMonitor() {
        if (publicReceiver != null) {
            Utils.getApp().unregisterReceiver(publicReceiver);	 //注销广播监听
            // Nulled so a later initialBluetoothMonitor does not unregister the same receiver
            // again, which the framework would reject with an exception.
            publicReceiver = null;
        }

        // Observer removal must happen on the main thread, so off-thread calls post it. The
        // listener lists are cleared together with observer removal on the main thread.
        if (ThreadPoolUtil.isMainThread()) {
            newDeviceLiveData.removeObserver(foundDeviceObserve);
            pairedLiveData.removeObserver(pairedDeviceObserve);
            foundDeviceListener.clear();
            pairedDeviceListener.clear();
        } else {
            ThreadPoolUtil.executeInMain(() -> {
                newDeviceLiveData.removeObserver(foundDeviceObserve);
                pairedLiveData.removeObserver(pairedDeviceObserve);
                foundDeviceListener.clear();
                pairedDeviceListener.clear();
            });
        }
    }

    /**
     * 扫描蓝牙
     *
     * @return 扫描结果
     */
    public ScanBluetoothOperatorResult scanBluetooth() {
        // 判断SDK版本，在API31以上与以下的处理方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Checks run in this order: scan permission on API 31+, Bluetooth enabled, then fine
            // location on API 23+. The found list is cleared only once Bluetooth is on, so the
            // first two failures keep the old results while needLocationPermission returns with
            // the list already emptied.
            if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                //没有蓝牙扫描权限
                XXPermissions.startPermissionActivity(Utils.getApp(), Manifest.permission.BLUETOOTH_SCAN);
                return ScanBluetoothOperatorResult.needBluetoothScanPermission;
            }
        }

        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return ScanBluetoothOperatorResult.bluetoothNotEnable;
        }
        newDeviceLiveData.setValue(new ArrayList<>());
        int sdkVersion = Build.VERSION.SDK_INT;//获取SDK主版本号
        // Android versions below 6.0 have no runtime location permission, so scanning starts
        // directly.
        if (sdkVersion >= Build.VERSION_CODES.M) { // android 6.0 以上
            if (XXPermissions.isGranted(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                scan();
                return ScanBluetoothOperatorResult.success;
            }
            return ScanBluetoothOperatorResult.needLocationPermission;
        } else { // android 6.0以下
            scan();
            return ScanBluetoothOperatorResult.success;
        }
    }

    /**
     * Starts from a copy of the previous paired list. In SPP mode with no bonded devices, only the
     * toast shows and the old entries are published again. The adapter and permission early
     * returns publish nothing.
     */
    private void updateBluetoothList() {
        if (BluetoothAdapter.getDefaultAdapter() == null || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            ToastUtils.showLong(Rstring.bluetooth_is_not_available());//提示蓝牙不可用
            return;
        }
        // On API 31+ without BLUETOOTH_SCAN, this opens the permission screen, but the list is
        // still built afterwards.
        cancelScan();
        //已配对设备列表
        List<BluetoothItem> bondedDeviceList = new ArrayList<>();
        if (pairedLiveData.getValue() != null) {
            bondedDeviceList.addAll(pairedLiveData.getValue());
        }
        if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_SPP) {//连接方式：蓝牙
            // This is the only place mBtAdapter is assigned.
            mBtAdapter = BluetoothAdapter.getDefaultAdapter();//调用系统蓝牙
            if (mBtAdapter == null) {
                //没找到蓝牙适配器
                return;
            }
            // 判断SDK版本，在API31以上与以下的处理方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    //没有蓝牙连接权限
                    XXPermissions.startPermissionActivity(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT);
                    return;
                }
            }
            Set<BluetoothDevice> deviceSet = mBtAdapter.getBondedDevices();//获取已配对的设备
            if (deviceSet.size() > 0) {//已配对设备数量
                bondedDeviceList.clear();
                for (BluetoothDevice device : deviceSet) {
                    bondedDeviceList.add(new BluetoothItem(device.getName(), device.getAddress()));
                }
            } else {
                //提示：没有已配对设备
                ToastUtils.showShort(Rstring.none_paired());
            }
            if (Device.getInstance().isDeviceConnected()) {//如果设备已连接
                //遍历已配对设备
                for (int i = 0; i < bondedDeviceList.size(); i++) {
                    // The connected device is matched by address suffix against deviceMacAddress:
                    // a stored 00:11:22:33:44:55 matches the item with that address, and any other
                    // item is unselected.
                    if (bondedDeviceList.get(i) != null && (bondedDeviceList.get(i).address.endsWith(Device.getInstance().deviceMacAddress))) {
                        bondedDeviceList.get(i).selected = true;
                    } else {
                        bondedDeviceList.get(i).selected = false;
                    }
                }
            }
        } else {//连接方式：低功耗蓝牙等
            bondedDeviceList.clear();
            // Modes other than SPP read no bonded set. The list holds only the remembered name and
            // address, added when both are set, and that entry is marked selected while a device
            // is connected.
            if (!"".equals(Device.getInstance().deviceBlueName) && !"".equals(Device.getInstance().deviceMacAddress)) {
                bondedDeviceList.add(new BluetoothItem(Device.getInstance().deviceBlueName, Device.getInstance().deviceMacAddress));
            }
            if (Device.getInstance().isDeviceConnected() && !bondedDeviceList.isEmpty()) {
                bondedDeviceList.get(0).selected = true;
            }
        }
        pairedLiveData.setValue(bondedDeviceList);
    }

    /**
     * Order matters: the connect type must change before startService picks the service and
     * updateBluetoothList rebuilds the paired list. If a scan has run before, it is rerun, which
     * clears the found list in the new mode. Because only SPP or BLE can be chosen, a QXBT type
     * set by connectRtkWithSpp is overwritten here.
     */
    public void switchBluetoothMode(BluetoothMode bluetoothMode) {
        Device.getInstance().connectType = bluetoothMode == BluetoothMode.bluetooth ?
                ConnectTypeEnum.CONNECT_TYPE_SPP : ConnectTypeEnum.CONNECT_TYPE_BLE;
        startService();
        updateBluetoothList();
        if (hasScan) {
            scanBluetooth();
        }
    }
}
