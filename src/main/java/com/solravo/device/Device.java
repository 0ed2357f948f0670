/*
 * Holds one process-wide device configuration, loaded once from the default SharedPreferences, and
 * runs a queued request/answer exchange of commands with the receiver. A batch arrives as a queue
 * through rtkSendCommand, and rtkGetNextCmd polls one entry into currentCmd. A main-looper task
 * started by rtkRunnableStart ticks once a second: it sends or resends currentCmd on its interval,
 * counts down its timeOut, and periodically queries battery and status. Replies passed to
 * rtkProcessCmdAnswer are matched against the command's answer head; a match advances the batch. A
 * progress dialog built by the builder given to init shows the batch's progress, and the instance
 * also tracks the current coordinate system pushed by its notifier.
 */
package com.solravo.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.ICoordinatorSystemListener;
import com.solravo.ICoordinatorSystemNotifier;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.enums.ConnectTypeEnum;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.sdk.R;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.utils.BytesUtil;

import app.rtk.core.CommandChannel;
import app.rtk.command.RtkConfigHandler;
import app.rtk.command3.RtkDeviceController;
import app.gnss.command.FjdRtk;
import app.command.RtkSentenceHandler;
import app.rtk.commands.BluetoothRtk;
import app.datalink.DataLinkHelper;
import app.station.resources.StringResources;
import app.placeholder.NoOpHolder;
import app.placeholder.RtkStatusData;
import app.placeholder.TsStatusData;
import app.parser.RawFrame;
import app.parser.RtkMessage;
import app.parser.RtkPacket;
import rtk.device.ZhdRtk;
import rtk.solravo.ReceiverCommandSet;

import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

public class Device implements ICoordinatorSystemListener {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static Device deviceInstance;
    /**
     * Bound to the main looper, so the polling task and every repost run on the UI thread and may
     * touch the progress dialog directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * rtkSendCommand assigns the caller's queue object here rather than copying it, so polling and
     * rtkStopCmd's clear also empty that caller's queue (for example CommandChannel's
     * commandQueue).
     */
    private ConcurrentLinkedQueue<SendCommand> sendCommands = new ConcurrentLinkedQueue<>();
    /**
     * The command awaiting its answer; null when idle, and briefly null inside rtkGetNextCmd
     * before the next poll.
     */
    public SendCommand currentCmd = null;
    /**
     * The polling task only sends, times out or advances currentCmd while this is true.
     */
    public boolean isStartSendCmd;
    /**
     * Set by init; while null no progress dialog is shown, but commands are still sent and
     * answered.
     */
    private ProgressDialog.IBuilder builder = null;
    private ProgressDialog.IDialog progressDialog;
    /**
     * Send attempts for currentCmd. rtkGetNextCmd resets it to 0 and the timer increments it
     * before each send, so the first timed send already shows the suffix 1.
     */
    private int tryTime;
    private Runnable runnable;
    /**
     * Tick counter that is never reset. After starting at 46, the first battery query (multiple of
     * 60) comes on tick 14, and the first status query (multiple of 5) comes on tick 4.
     */
    private int queryCount = 46;
    /**
     * Replaced by onCurrentCoordinateSystemChanged; null until the notifier registered in init
     * first reports.
     */
    private CoordinateSystem coordinateSystem;
    private ICoordinatorSystemSaveDelegate coordinatorSystemSaveDelegate;

    // 仪器设备相关
    public DeviceTypeEnum deviceType = DeviceTypeEnum.DEVICE_TYPE_TS; //配置: 设备类型
    public ConnectTypeEnum connectType = ConnectTypeEnum.CONNECT_TYPE_SPP; //配置: 连接类型
    public String deviceBrand = "";                                      //配置: 设备品牌
    public String deviceBlueName = "";                                   //配置: 蓝牙连接
    public String deviceMacAddress = "";                                 //配置: 设备mac地址
    public boolean isLandscape = false;                                  //配置: true -> 横屏    false -> 竖屏
    public boolean isThemeDark = false;                                  //配置: true -> 夜间模式   false -> 日间模式
    /**
     * Read by the polling task together with isDeviceConnected to gate the battery and status
     * queries.
     */
    public boolean isRtkRunning = false;
    public boolean isDeviceConnected = false;
    public boolean isAutoReconnect = false;                              //配置: 自动重连设备
    public boolean isPowerOffWithExit = false;                           //配置: 软件退出时候关闭仪器
    public boolean isOTGRelay = false;                                   //配置: 使用OTG从站
    public boolean isSinglePersonMeas = false;                           //配置: 单人测量
    public boolean isLocationAssistSingleMeas = true;                    //配置: 定位辅助单人测量
    public boolean remindAntBeforeTilt = true;                           //配置: 倾斜测量前提醒
    public boolean remindCentLngUnusual = true;                          //配置: 中央经线异常提醒
    public boolean remindBaseCorrect = false;                            //配置: 基站改正提醒

    // RTK设备相关
    public int rtkStatusLimitIndex; // Rtk解类型
    public float rtkHrmsLimitValue; // HRMS 水平精度
    public float rtkVrmsLimitValue; // VRMS 垂直精度
    public float rtkPdopLimitValue; // PDOP 位置精度因子
    public int rtkDiffAgeLimitValue; // Diff AGE 差分龄期
    public boolean rtkAllowRepeatName;  // 配置: 允许点名称重复
    public int rtkPointNameAddStep; // 配置: 自动递增步长
    public int rtkSmoothPointsNumber;  // 配置: 点平滑测量个数
    public int rtkContinueTimeInterval; // 配置: 连续测量时间间隔
    public float rtkContinueDistanceInterval; // 配置: 连续测量距离间隔
    public float tiltOutputInterval = 0.2F; // 配置：倾斜数据输出间隔
    public float positionOutputInterval = 1.0F; // 配置：位置数据输出间隔

    // 一键固定基站参数
    public int oneKeyFixPortCGCS2000; // 一键固定解端口 (CGCS2000)
    public int oneKeyFixPortWGS84; // 一键固定解端口 (WGS84)
    public Date oneKeyFixExpireDate;  //一键固定基站，授权到期时间
    public String oneKeyFixServiceProvider = "";
    public String oneKeyFixIp = "";
    public String oneKeyFixMountPoint = "";
    public String oneKeyFixUserName = "";
    public String oneKeyFixPassword = "";
    public String oneKeyFixKey = "";
    public String oneKeyFixSecret = "";
    public String oneKeyFixDeviceID = "";
    public String oneKeyFixDeviceType = "";
    public boolean oneKeyFixSupportNtrip = true;
    public boolean oneKeyFixValid = false;

    public double emulatorLat = 0; // 配置：模拟仪器起始纬度
    public double emulatorLon = 0; // 配置：模拟仪器起始经度
    public double emulatorAlt = 0; // 配置：模拟仪器起始高度
    public float emulatorDirection = 0; // 配置：模拟仪器移动方向
    public float emulatorSpeed = 0.1f; // 配置：模拟仪器移动速度
    public boolean isEmulatorAngleRandom = true; // 配置：模拟仪器移动方向随机

    /**
     * Starts the receiver's startup batch by sending CommandChannel's commandQueue. For the five
     * RTK implementations tested here nothing else is done first. For any other implementation on
     * the PHONE or ONE_KEY_FIX data link, getFlaggedQueue(false) is called before the send.
     */
    public void rtkInit() {
        // Called for its effect on the channel; the returned queue is discarded.
        CommandChannel.getInstance().getReceiveQueue();
        if (RTK.getInstance() instanceof ZhdRtk
                || RTK.getInstance() instanceof FjdRtk
                || RTK.getInstance() instanceof RtkSentenceHandler
                || RTK.getInstance() instanceof RtkConfigHandler
                || RTK.getInstance() instanceof RtkDeviceController) {

        } else {
            // 手机或一键固定数据链
            if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.PHONE || DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
                CommandChannel.getInstance().getFlaggedQueue(false);
            }
        }
        // The channel's queue object itself becomes sendCommands, so later polling drains it.
        rtkSendCommand(CommandChannel.getInstance().commandQueue);
    }

    /**
     * 仪器命令应答处理
     *
     * @param message 接收的数据
     */
    public void rtkProcessCmdAnswer(RtkMessage message) {
        // Only a pending command can be answered. A message that does not match returns early and
        // leaves currentCmd in place, so the timer keeps resending it until its timeOut runs out.
        if (this.currentCmd != null) {
            // 按字节应答头匹配
            if (this.currentCmd.byteAnswerHead.length != 0) {
                // 响应包判断：byteAnswerHead 不为空
                if (message instanceof RawFrame && BytesUtil.getByteIndexOf(((RawFrame) message).data, this.currentCmd.byteAnswerHead, 0) != -1
                        || message instanceof RtkPacket && BytesUtil.getByteIndexOf(((RtkPacket) message).messageType, this.currentCmd.byteAnswerHead, 0) != -1
                        || BytesUtil.getByteIndexOf(message.bytes, this.currentCmd.byteAnswerHead, 0) != -1) {
                    // 更新Ui提示
                    if (!this.currentCmd.function.isEmpty()) {
                        rtkUpdateUiMessage(100, this.currentCmd.function + "..." + Utils.getApp().getString(R.string.success));
                    }
                } else {
                    // 未匹配到应答：不更新ui
                    return;
                }
            } else {
                // 响应包判断：strAnswerHead 不为空
                if (StringUtils.isEmpty(this.currentCmd.strAnswerHead) || !message.content.contains(this.currentCmd.strAnswerHead)) {
                    return;
                }
                if (!StringUtils.isEmpty(this.currentCmd.function)) {
                    rtkUpdateUiMessage(100, this.currentCmd.function + "..." + Utils.getApp().getString(R.string.success));
                }
            }
            // 获取下一条命令
            rtkGetNextCmd();
        } else {
            // A reply arriving while a batch is flagged as running but nothing is pending ends the
            // batch.
            if (isStartSendCmd) {
                // 终止命令发送
                rtkStopCmd();
            }
        }
    }

    /**
     * 添加命令发送队列
     *
     * @param commands 发送命令序列
     */
    public void rtkSendCommand(ConcurrentLinkedQueue<SendCommand> commands) {
        // Closes the previous batch's dialog, so each batch gets a fresh dialog with its own
        // maximum.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The old queue is replaced, not cleared, so anything left in it is simply no longer
        // polled.
        this.sendCommands = commands;
        if (!this.sendCommands.isEmpty()) {
            // The dialog's maximum counts the commands before the first one that hides the dialog.
            // For example, [A, B, C(hide), D] gives 2, and with no hiding command the maximum is
            // the whole queue length.
            int i = 0;
            for (SendCommand command : this.sendCommands) {
                if (command.isHideDialog()) {
                    break;
                }
                i++;
            }
            // A dialog is shown only when a live top activity exists and init supplied a builder.
            if (ActivityUtils.getTopActivity() != null && !ActivityUtils.getTopActivity().isFinishing()) {
                if (builder != null) {
                    progressDialog = builder.showNewProgressDialog(R.string.connection_progress, R.string.please_wait, i);
                }
            }
            // This only loads the first command into currentCmd; the polling task does the actual
            // sending.
            rtkStartSendCmd();
        }
    }

    /**
     * 获取仪器配置
     *
     * @return 仪器实例
     */
    public static Device getInstance() {
        // First call reads all settings. Legacy keys (lastInstrument*) are copied to their current
        // names and then removed, so the migration runs once per installation.
        if (deviceInstance == null) {
            deviceInstance = new Device();

            Context context = Utils.getApp();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            try {
                // This is skipped if the stored value is not an int, leaving the default TS type
                // in place.
                deviceInstance.deviceType = DeviceTypeEnum.valueOf(preferences.getInt("deviceType", 0));
            } catch (ClassCastException ignored) {
            }
            // Legacy connect type is moved to the "connectType" key; otherwise the current key is
            // read, defaulting to enum value 0.
            if (preferences.contains("lastInstrumentConnectType")) {
                deviceInstance.connectType = ConnectTypeEnum.valueOf(preferences.getInt("lastInstrumentConnectType", 0));
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("connectType", deviceInstance.connectType.getValue());
                editor.remove("lastInstrumentConnectType");
                editor.apply();
            } else {
                deviceInstance.connectType = ConnectTypeEnum.valueOf(preferences.getInt("connectType", 0));
            }
            // Legacy instrument codes below 100 are total-station types stored into TsConfig. Code
            // 101 means RTK with phone location, taking the RTK type from lastInstrumentType2; any
            // other code of 100 or more is itself the RTK type. For example, 101 sets RTK plus
            // CONNECT_TYPE_PHONE_LOCATION.
            if (preferences.contains("lastInstrumentType")) {
                int lastInstrumentType = preferences.getInt("lastInstrumentType", 0);
                if (lastInstrumentType < 100) {
                    deviceInstance.deviceType = DeviceTypeEnum.DEVICE_TYPE_TS;
                    TsConfig.getInstance().lastTsType = BradeLioEnum.valueOf(lastInstrumentType);
                    TsConfig.getInstance().save();
                } else {
                    if (lastInstrumentType == 101) {
                        deviceInstance.deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;
                        deviceInstance.connectType = ConnectTypeEnum.CONNECT_TYPE_PHONE_LOCATION;
                        Gnss.getInstance().lastRtkType = RTKEnum.valueOf(preferences.getInt("lastInstrumentType2", 0));
                    } else {
                        deviceInstance.deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;
                        Gnss.getInstance().lastRtkType = RTKEnum.valueOf(lastInstrumentType);
                    }
                    Gnss.getInstance().save();
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("deviceType", deviceInstance.deviceType.getValue());
                editor.remove("lastInstrumentType");
                editor.apply();
            } else {
                deviceInstance.deviceType = DeviceTypeEnum.valueOf(preferences.getInt("deviceType", 0));
            }

            // Legacy Bluetooth identity is moved to the new keys and also pushed into the GNSS
            // device's scan name and address before saving.
            if (preferences.contains("lastInstrumentMacAddress")) {
                deviceInstance.deviceBrand = preferences.getString("lastInstrumentTypeName", "");
                deviceInstance.deviceBlueName = preferences.getString("lastInstrumentName", "");
                deviceInstance.deviceMacAddress = preferences.getString("lastInstrumentMacAddress", "");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("deviceBrand", deviceInstance.deviceBrand);
                editor.putString("deviceBlueName", deviceInstance.deviceBlueName);
                editor.putString("deviceMacAddress", deviceInstance.deviceMacAddress);
                Gnss.getInstance().getDevice().getBlue().setScanName(deviceInstance.deviceBlueName);
                Gnss.getInstance().getDevice().getBlue().setScanAddr(deviceInstance.deviceMacAddress);
                Gnss.getInstance().save();
                editor.remove("lastInstrumentName");
                editor.remove("lastInstrumentTypeName");
                editor.remove("lastInstrumentMacAddress");
                editor.apply();
            } else {
                deviceInstance.deviceBrand = preferences.getString("deviceBrand", "");
                deviceInstance.deviceBlueName = preferences.getString("deviceBlueName", "");
                deviceInstance.deviceMacAddress = preferences.getString("deviceMacAddress", "");
            }

            deviceInstance.isThemeDark = preferences.getBoolean("key_is_night_mode", false);

            deviceInstance.isOTGRelay = preferences.getBoolean("key_is_otg_relay", false);

            deviceInstance.isSinglePersonMeas = preferences.getBoolean("key_is_single_person_measure", false);

            deviceInstance.isLocationAssistSingleMeas = preferences.getBoolean("isLocationAssistSingleMeas", true);

            deviceInstance.isPowerOffWithExit = preferences.getBoolean("isCloseInstrumentAfterExit", false);

            deviceInstance.rtkStatusLimitIndex = preferences.getInt("rtkStatusLimitIndex", 0);

            deviceInstance.rtkHrmsLimitValue = preferences.getFloat("", 0.050F);

            deviceInstance.rtkVrmsLimitValue = preferences.getFloat("", 0.100F);

            deviceInstance.rtkPdopLimitValue = preferences.getFloat("rtkPdopLimitValue", 5.000F);

            deviceInstance.rtkDiffAgeLimitValue = preferences.getInt("rtkDiffAgeLimitValue", 5);

            deviceInstance.rtkAllowRepeatName = preferences.getBoolean("rtkAllowRepeatName", false);

            deviceInstance.rtkPointNameAddStep = preferences.getInt("rtkPointNameAddStep", 1);

            deviceInstance.rtkSmoothPointsNumber = preferences.getInt("rtkSmoothPointsNumber", 10);

            deviceInstance.rtkContinueTimeInterval = preferences.getInt("rtkContinueTimeInterval", 1);

            deviceInstance.rtkContinueDistanceInterval = preferences.getFloat("rtkContinueDistanceInterval", 1.0f);

            // Emulator coordinates are stored as strings and parsed here. A non-numeric value
            // makes Double.parseDouble throw out of getInstance, after deviceInstance has already
            // been assigned, so later calls get the partly loaded instance.
            deviceInstance.emulatorLat = Double.parseDouble(preferences.getString("emulatorLat", "0"));

            deviceInstance.emulatorLon = Double.parseDouble(preferences.getString("emulatorLon", "0"));

            deviceInstance.emulatorAlt = Double.parseDouble(preferences.getString("emulatorAlt", "0"));

            deviceInstance.emulatorDirection = preferences.getFloat("emulatorDirection", 0F);

            deviceInstance.emulatorSpeed = preferences.getFloat("emulatorSpeed", 0.1F);

            deviceInstance.isEmulatorAngleRandom = preferences.getBoolean("isEmulatorAngleRandom", true);

            deviceInstance.remindCentLngUnusual = preferences.getBoolean("remindCentLngUnusual", true);

            // Package-name overrides run last, so they win over any stored device type.
            if ("zone.a.dimap".equals(Utils.getApp().getPackageName())) {
                deviceInstance.deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;
            }

            if ("com.solravo.controlnetwork".equals(Utils.getApp().getPackageName())) {
                deviceInstance.deviceType = DeviceTypeEnum.DEVICE_TYPE_TS;
            }

        }

        return deviceInstance;
    }

    public static RtkStatusData getRTKStatus() {
        int level = 0;

        if (Gnss.getInstance().getDevice().getPowerLevel2() < 0) {
            level = Gnss.getInstance().getDevice().getPowerLevel();
        } else {
            level = (Gnss.getInstance().getDevice().getPowerLevel() + Gnss.getInstance().getDevice().getPowerLevel2()) / 2;
        }

        DeviceTypeEnum deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK;
        int deviceTypeNum = deviceType.getValue();

        String workMode = Gnss.getInstance().getDevice().getWorkMode().name();

        int posType = GnssPosition.getInstance().getPosType();
        String solState = GnssPosition.getInstance().getSolutionState();

        double lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        double lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        double alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();

        boolean iatiltEnable = Gnss.getInstance().getDevice().isTiltOpen();
        boolean iatiltStatus = GnssPosition.getInstance().isTiltEnable();

        float diffAge = GnssPosition.getInstance().getDiffAge();
        double pdop = GnssPosition.getInstance().getPdop();
        double nHrms = GnssPosition.getInstance().getHrms();
        double nVrms = GnssPosition.getInstance().getVrms();
        double poleHeight = Gnss.getInstance().getDevice().getPoleHeight();
        int validSatells = GnssPosition.getInstance().getSatTrackNum();
        int useSatells = GnssPosition.getInstance().getSatSolutionNum();

        String instModel = Gnss.getInstance().getDevice().getInfo().getModel();
        String serialNum = Gnss.getInstance().getDevice().getInfo().getSerial();

        return new RtkStatusData();
    }

    /**
     * 初始化连接仪器任务执行对话框
     *
     * @param builder                     对话框实现类
     * @param coordinatorSystemProvider   监听对象
     * @param coordinatorSystemSaveMethod 实现接口
     */
    public static void init(ProgressDialog.IBuilder builder, ICoordinatorSystemNotifier coordinatorSystemProvider, ICoordinatorSystemSaveDelegate coordinatorSystemSaveMethod) {
        // Must run before a batch if the progress dialog is wanted. It also subscribes the
        // singleton so coordinateSystem follows the notifier.
        Device.getInstance().builder = builder;

        coordinatorSystemProvider.registerListener(Device.getInstance());
        Device.getInstance().coordinatorSystemSaveDelegate = coordinatorSystemSaveMethod;
    }

    /**
     * 获取下一个命令
     */
    private void rtkGetNextCmd() {
        // Called both when a batch starts and after each answer, so the dialog is advanced once
        // more than the number of answered commands. For example, three commands give increments
        // at start, after A and after B; the increment after C comes just before the dialog
        // closes.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.incrementProgress(1);
        }
        tryTime = 0;
        this.currentCmd = null;
        // With nothing left, the batch ends. RtkCmdSendOverEvent is posted here only if a dialog
        // was showing.
        if (this.sendCommands.isEmpty()) {
            rtkStopCmd();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                EventBus.getDefault().post(new RtkCmdSendOverEvent());
            }
        } else {
            // Polling does not send; the next timer tick whose timeOut is a multiple of the
            // interval does.
            this.currentCmd = this.sendCommands.poll();
        }
    }

    /**
     * 发送当前命令
     */
    private void rtkSendCmd() {
        if (this.currentCmd == null) return;
        // Byte commands take precedence; a string command is sent with CRLF appended.
        if (this.currentCmd.byteCommand.length != 0) {
            RTK.getInstance().sendBytes2BT(this.currentCmd.byteCommand);
        } else if (!StringUtils.isEmpty(this.currentCmd.strCommand)) {
            RTK.getInstance().sendString2BT(this.currentCmd.strCommand + "\r\n");
        }
        // While the dialog shows, the text is the function name plus "...", plus the try count
        // once it is non-zero.
        if (!StringUtils.isEmpty(this.currentCmd.function) && progressDialog != null && progressDialog.isShowing()) {
            String str;
            if (tryTime == 0) {
                str = this.currentCmd.function + "...";
            } else {
                str = this.currentCmd.function + "..." + tryTime;
            }
            rtkUpdateUiMessage(100, str);
        }
    }

    /**
     * 开始发送命令
     */
    private void rtkStartSendCmd() {
        // An empty queue leaves the batch off, so the timer does nothing.
        if (this.sendCommands.isEmpty()) {
            this.isStartSendCmd = false;
        } else {
            this.isStartSendCmd = true;
            rtkGetNextCmd();
        }
    }

    /**
     * 终止命令发送
     */
    private void rtkStopCmd() {
        // This also empties the queue object that was handed to rtkSendCommand.
        this.isStartSendCmd = false;
        this.currentCmd = null;
        this.sendCommands.clear();
    }

    /**
     * 检查连接是否可用
     *
     * @return true -> 链接可用   false -> 链接不可用
     */
    public boolean isDeviceConnected() {
        return this.isDeviceConnected;
    }

    @Override
    public void onCurrentCoordinateSystemChanged(CoordinateSystem coordinateSystem) {
        // Listener callback from the notifier registered in init.
        this.coordinateSystem = coordinateSystem;
    }

    public CoordinateSystem getCoordinateSystem() {
        return this.coordinateSystem;
    }

    public ICoordinatorSystemSaveDelegate coordinatorSystemSaveDelegate() {
        return this.coordinatorSystemSaveDelegate;
    }

    /**
     * Chooses total-station or RTK status by deviceType.
     */
    public NoOpHolder getDeviceInfoData() {
        if (this.deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
            this.getTSStatus();
            return new NoOpHolder(0);
        } else {
            getRTKStatus();
            return new NoOpHolder();
        }
    }

    /**
     * 获取仪器实时状态数据
     *
     * @return 仪器数据对象
     */
    public TsStatusData getTSStatus() {
        Coordinate coord = BradeLio.getInstance().getTarget();
        int level = 0;

        if (Gnss.getInstance().getDevice().getPowerLevel2() < 0) {
            level = BradeLio.getInstance().getPowerLevel();
        } else {
            level = (BradeLio.getInstance().getPowerLevel() + BradeLio.getInstance().getPowerLevel2()) / 2;
        }

        DeviceTypeEnum deviceType = DeviceTypeEnum.DEVICE_TYPE_TS;
        int deviceTypeNum = deviceType.getValue();

        //坐标信息
        double corrdX = coord != null ? coord.getX() : 0;
        double corrdY = coord != null ? coord.getY() : 0;
        double corrdZ = coord != null ? coord.getZ() : 0;

        //设站信息
        double hr = TsConfig.getInstance().getHr();
        Object stationType = TsConfig.getInstance().getRalleMexType();
        String stationName = TsConfig.getInstance().getStationName();
        double stationX = TsConfig.getInstance().getStationX();
        double stationY = TsConfig.getInstance().getStationY();
        double stationZ = TsConfig.getInstance().getStationZ();

        //测量信息
        double hi = TsConfig.getInstance().getHi();
        double ha = BradeLio.getInstance().getOriginalHa();
        double va = BradeLio.getInstance().getOriginalVa();
        double sd = BradeLio.getInstance().getSd();

        //其他信息
        double angleDiff = TsConfig.getInstance().getAngleDifference();
        int backSight = TsConfig.getInstance().getBackSightPoints().size();
        int checkSight = TsConfig.getInstance().getCheckPoints().size();
        String deviceModel = TsConfig.getInstance().getModel();
        String deviceSerial = TsConfig.getInstance().getSerial();

        return new TsStatusData();
    }

    /**
     * 启动命令轮询定时任务：每秒处理命令超时与重发，并定期查询仪器状态
     */
    public void rtkRunnableStart() {
        // Stops the previous task chain and batch first, so only one runnable reposts itself at a
        // time.
        rtkStopAllTimer();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (isStartSendCmd && currentCmd != null) {
                    // Reaching a command that hides the dialog closes it and posts
                    // RtkCmdSendOverEvent, since the dialog's maximum stops before this command.
                    if (currentCmd.isHideDialog() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        EventBus.getDefault().post(new RtkCmdSendOverEvent());
                    }
                    SendCommand command = currentCmd;
                    int timeOut = command.timeOut;
                    // Once timeOut runs out, a timeOutPass command advances as if answered. Any
                    // other command shows the timeout prompt and aborts the whole batch.
                    if (timeOut <= 0) {
                        if (command.isTimeOutPass()) {
                            rtkUpdateUiMessage(100, currentCmd.function + "...");
                            rtkGetNextCmd();
                        } else {
                            rtkUpdateUiMessage(100, currentCmd.function + "..." + Utils.getApp().getString(StringResources.timeoutRetryPrompt()));
                            rtkStopCmd();
                        }
                    } else {
                        int interval = command.interval;
                        // 间隔无效时按3秒重发
                        if (timeOut % (interval <= 0 || interval >= 1000 ? 3 : interval) == 0) {
                            tryTime++;
                            rtkSendCmd();
                        }
                        // The countdown is in ticks of about one second, so timeOut is roughly
                        // seconds.
                        currentCmd.timeOut--;
                    }
                }
                queryCount++;
                if (queryCount % 60 == 0 && Device.getInstance().isDeviceConnected()) {
                    RTK.getInstance().sendQueryBatteryCmd();
                }
                if (queryCount % 5 == 0 && RTK.getInstance() instanceof BluetoothRtk
                        && Device.getInstance().isDeviceConnected()) {
                    ((BluetoothRtk) RTK.getInstance()).sendStatusCmd();
                }
                // The task reposts itself; only removeCallbacks in rtkStopAllTimer ends the chain.
                handler.postDelayed(this, 1000L);
            }
        };
        // The first tick runs almost immediately, after 10 ms.
        handler.postDelayed(runnable, 10L);
    }

    /**
     * 停止所有定时任务
     */
    public void rtkStopAllTimer() {
        // Nulling the dialog makes the next batch build a new one. Resetting RTK also cancels its
        // own timers.
        rtkStopCmd();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        RTK.getInstance().cancelAllTimer();
        RTK.getInstance().reset();
    }

    /**
     * With null text, code 100 changes nothing; this overload is useful for code 103.
     */
    public void rtkUpdateUiMessage(int what) {
        rtkUpdateUiMessage(what, null);
    }

    /**
     * 更新Ui提示
     *
     * @param what 消息类型：100 -> 更新对话框文字   103 -> 重新下发输出命令
     * @param text 提示文字
     */
    public void rtkUpdateUiMessage(int what, String text) {
        // Codes other than 100 and 103 are ignored.
        if (what != 100) {
            if (what == 103) {
                // A Handler made with no arguments binds to the calling thread's looper, so this
                // must be called on a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rtkStopCmd();
                        // Output commands are rebuilt only when the channel is a
                        // ReceiverCommandSet; the pending batch is stopped either way.
                        if (CommandChannel.getInstance() instanceof ReceiverCommandSet) {
                            CommandChannel channel = (ReceiverCommandSet) CommandChannel.getInstance();
                            channel.commandQueue.clear();
                            SendCommand command;
                            // The board name, upper-cased, decides between a binary frame and
                            // plain text log commands.
                            if (Gnss.getInstance().getDevice().getInfo().getGpsBoard().toUpperCase()
                                    .contains(RtkStringConstants.rtkString(1553))) {
                                command = new SendCommand();
                                byte[] header = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1551));
                                byte[] payload = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1533)
                                        + RtkStringConstants.rtkString(1508) + RtkStringConstants.rtkString(1507)
                                        + RtkStringConstants.rtkString(1506) + RtkStringConstants.rtkString(1505)
                                        + RtkStringConstants.rtkString(1504) + RtkStringConstants.rtkString(1503)
                                        + RtkStringConstants.rtkString(1502) + RtkStringConstants.rtkString(1501));
                                // 帧格式：帧头 + 长度 + 数据 + 2字节尾部
                                int payloadLength = payload.length;
                                // The frame is header, one length byte, payload, one checksum byte
                                // and 0x03. The length byte keeps only the low 8 bits of the
                                // payload size; for example, a 2-byte header and 10-byte payload
                                // give a 15-byte frame.
                                int frameLength = header.length + 1 + payload.length + 2;
                                byte[] frame = new byte[frameLength];
                                System.arraycopy(header, 0, frame, 0, header.length);
                                System.arraycopy(new byte[]{(byte) payloadLength}, 0, frame, header.length, 1);
                                System.arraycopy(payload, 0, frame, header.length + 1, payload.length);
                                // The checksum adds the bytes RtkUtil.subBytes returns, starting
                                // at offset 1, as unsigned values. Only the low 8 bits are
                                // written; for example, a sum of 0x1F3 is stored as 0xF3.
                                byte[] sumBytes = RtkUtil.subBytes(frame, 1, header.length + payload.length);
                                int index = 0;
                                int sum = 0;
                                try {
                                    for (; index < sumBytes.length; index++) {
                                        sum += sumBytes[index] & 0xff;
                                    }
                                } catch (Exception e) {
                                }
                                System.arraycopy(new byte[]{(byte) sum, 0x03}, 0, frame, header.length + 1 + payload.length, 2);
                                // 同一帧重复三次
                                int repeatedLength = frameLength * 3;
                                byte[] repeated = new byte[repeatedLength + 2];
                                System.arraycopy(frame, 0, repeated, 0, frameLength);
                                System.arraycopy(frame, 0, repeated, frameLength, frameLength);
                                System.arraycopy(frame, 0, repeated, frameLength * 2, frameLength);
                                System.arraycopy(new byte[]{0x0D, 0x0A}, 0, repeated, repeatedLength, 2);
                                command.byteCommand = repeated;
                                // No answer head is set, so this command advances only through
                                // timeOutPass.
                                command.timeOutPass = true;
                                command.function = RtkStringConstants.rtkString(1570);
                            } else {
                                command = new SendCommand();
                                // These are several CRLF-separated lines; rtkSendCmd appends the
                                // final CRLF.
                                command.strCommand = "log com1 bestposb ontime 1\r\nlog com1 refstationb ontime 5\r\nlog com1 gpgga ontime 1\r\nlog com1 gpgsa ontime 5\r\nlog com1 gpgsv ontime 5\r\nlog com1 gpgst ontime 1";
                                command.function = RtkStringConstants.rtkString(1558);
                                command.timeOutPass = true;
                            }
                            // With interval 1 and timeOut 1, the command is sent on the first tick
                            // and advances on the second.
                            command.interval = 1;
                            command.timeOut = 1;
                            channel.commandQueue.offer(command);
                            ConcurrentLinkedQueue<SendCommand> queue = channel.commandQueue;
                            // Same data-link step as rtkInit before the rebuilt queue is sent.
                            if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.PHONE || DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
                                CommandChannel.getInstance().getFlaggedQueue(false);
                            }
                            rtkSendCommand(CommandChannel.getInstance().commandQueue);
                        }
                    }
                }, 100L);
            }
        } else if (text != null) {
            // Code 100 only replaces the dialog text while it is showing; null text is ignored.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setContent(text);
            }
        }
    }

    /**
     * Supplied through init and returned by coordinatorSystemSaveDelegate(); nothing in this class
     * calls it.
     */
    public interface ICoordinatorSystemSaveDelegate {
        void onCoordinatorChanged(CoordinateSystem coordinateSystem);
    }
}
