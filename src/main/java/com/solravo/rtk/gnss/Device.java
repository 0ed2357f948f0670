/*
 * Holds the receiver-side state as one mutable bean: settings and readings stored as strings,
 * ints, doubles and booleans, plus sub-objects such as BaseInfo, Rtk and Wifi that are built at
 * construction. Gnss owns one Device, parses it from its saved JSON in getInstance and writes it
 * out again in save, so this state travels with that file. Every setter just stores its argument
 * except setPoleHeight, which also posts an RtkPoleHeightChangeEvent on the default EventBus.
 * Getters return the held references, so edits through a returned sub-object or list change this
 * Device directly.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkPoleHeightChangeEvent;
import com.solravo.rtk.gnss.device.BaseInfo;
import com.solravo.rtk.gnss.device.Blue;
import com.solravo.rtk.gnss.device.DirectMode;
import com.solravo.rtk.gnss.device.GnssPpp;
import com.solravo.rtk.gnss.device.Info;
import com.solravo.rtk.gnss.device.Record;
import com.solravo.rtk.gnss.device.Remote;
import com.solravo.rtk.gnss.device.Rtk;
import com.solravo.rtk.gnss.device.TcpLink;
import com.solravo.rtk.gnss.device.Wifi;
import com.solravo.rtk.model.ExpireDate;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Device {
    /**
     * Starts as ROVER, and only setWorkMode changes it; that setter leaves curDataLink untouched.
     */
    private WorkModeEnum workMode = WorkModeEnum.ROVER;
    private String enableBasePostureAlert = "";
    private boolean isTiltOpen;
    private boolean isSupportTilt;
    /**
     * Starts at 0.0. Change it through setPoleHeight so that RtkPoleHeightChangeEvent subscribers
     * are notified.
     */
    private double poleHeight;
    /**
     * These sub-objects are built here, so a new Device never returns null from their getters
     * unless a setter has stored null.
     */
    private BaseInfo baseInfo = new BaseInfo();
    private Blue blue = new Blue();
    private DirectMode directMode = new DirectMode();
    private GnssPpp gnssPpp = new GnssPpp();
    private Info info = new Info();
    private Record record = new Record();
    private Remote remote = new Remote();
    private Rtk rtk = new Rtk();
    private TcpLink tcpLink = new TcpLink();
    private Wifi wifi = new Wifi();

    private String availableModel = "";
    /**
     * Three separate ExpireDate objects, so changing one never affects the others.
     */
    private ExpireDate expireDate = new ExpireDate();
    private ExpireDate globalExpireDate = new ExpireDate();
    private ExpireDate esimExpireDate = new ExpireDate();
    private String regOption = "";
    /**
     * -1 is the start value for both levels. Gnss.getInstance writes -1 into both right after
     * loading from file, so levels saved on disk are not carried into a loaded instance.
     */
    private int powerLevel = -1;
    private int powerLevel2 = -1;
    private String powerVoltage = "";
    private String powerSource = "";
    private String batteryID = "";
    private String batteryCharging = "";
    private String status = "";
    /**
     * Arrays.asList gives a fixed-size list: set on an element works, but add or remove throws
     * UnsupportedOperationException. To offer other links, replace the list through
     * setRoverAvailableDataLink.
     */
    private List<DataLinkModeEnum> roverAvailableDataLink = Arrays.asList(new DataLinkModeEnum[]{
            DataLinkModeEnum.NONE
            , DataLinkModeEnum.PHONE
            , DataLinkModeEnum.UHF
    });
    /**
     * PHONE is offered in the rover list but not in this base list, which follows the same
     * fixed-size rule.
     */
    private List<DataLinkModeEnum> baseAvailableDataLink = Arrays.asList(new DataLinkModeEnum[]{
            DataLinkModeEnum.NONE
            , DataLinkModeEnum.UHF
    });
    /**
     * NONE starts as the current link and appears in both lists above.
     */
    private DataLinkModeEnum curDataLink = DataLinkModeEnum.NONE;
    private String curLanguage = "";
    private String suppLangList = "";
    private String timeZone = "";
    private String timeZoneAuto = "";
    private String logList = "";
    private String antExt = "";
    private String tracker = "";
    private String debug = "";
    private String directLink = "";
    private String serialPortBaud = "";
    private String availableNetMode = "";
    private String arp = "";
    private String protocol = "";
    private String network = "";
    private String debugMode = "";
    private String pinConnect = "";
    private String pinConnectFunc = "";
    private String pinDisconnectFunc = "";
    private String powerSavingMode = "";
    private String debugBoard = "";
    private String boardBaudRate = "";
    private boolean voice;
    /**
     * enableWifi and enableTts have no initializer, so unlike the other string fields they start
     * as null rather than empty; compare them with that in mind.
     */
    private String enableWifi;
    private String enableTts;
    private String upgraded = "";


    public String getAntExt() {
        return antExt;
    }

    public String getArp() {
        return arp;
    }

    public String getAvailableModel() {
        return availableModel;
    }

    public String getAvailableNetMode() {
        return availableNetMode;
    }

    /**
     * Returns the held list, not a copy.
     */
    public List<DataLinkModeEnum> getBaseAvailableDataLink() {
        return baseAvailableDataLink;
    }

    /**
     * Returns the live BaseInfo; changing it changes this Device without any setter call.
     */
    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public String getBatteryCharging() {
        return batteryCharging;
    }

    public String getBatteryID() {
        return batteryID;
    }

    public Blue getBlue() {
        return blue;
    }

    public String getBoardBaudRate() {
        return boardBaudRate;
    }

    public DataLinkModeEnum getCurDataLink() {
        return curDataLink;
    }

    public String getCurLanguage() {
        return curLanguage;
    }

    public String getDebug() {
        return debug;
    }

    public String getDebugBoard() {
        return debugBoard;
    }

    public String getDebugMode() {
        return debugMode;
    }

    public String getDirectLink() {
        return directLink;
    }

    public DirectMode getDirectMode() {
        return directMode;
    }

    public String getEnableBasePostureAlert() {
        return enableBasePostureAlert;
    }

    public String getEnableTts() {
        return enableTts;
    }

    public String getEnableWifi() {
        return enableWifi;
    }

    public ExpireDate getEsimExpireDate() {
        return esimExpireDate;
    }

    public ExpireDate getExpireDate() {
        return expireDate;
    }

    public ExpireDate getGlobalExpireDate() {
        return globalExpireDate;
    }

    public GnssPpp getGnssPpp() {
        return gnssPpp;
    }

    public Info getInfo() {
        return info;
    }

    public String getLogList() {
        return logList;
    }

    public String getNetwork() {
        return network;
    }

    public String getPinConnect() {
        return pinConnect;
    }

    public String getPinConnectFunc() {
        return pinConnectFunc;
    }

    public String getPinDisconnectFunc() {
        return pinDisconnectFunc;
    }

    public double getPoleHeight() {
        return poleHeight;
    }

    /**
     * Reads -1 until a level has been set, and again just after Gnss.getInstance has loaded from
     * file.
     */
    public int getPowerLevel() {
        return powerLevel;
    }

    public int getPowerLevel2() {
        return powerLevel2;
    }

    public String getPowerSavingMode() {
        return powerSavingMode;
    }

    public String getPowerSource() {
        return powerSource;
    }

    public String getPowerVoltage() {
        return powerVoltage;
    }

    public String getProtocol() {
        return protocol;
    }

    public Record getRecord() {
        return record;
    }

    public String getRegOption() {
        return regOption;
    }

    public Remote getRemote() {
        return remote;
    }

    /**
     * Returns the held rover list; for the default list, set works on it but add and remove throw.
     */
    public List<DataLinkModeEnum> getRoverAvailableDataLink() {
        return roverAvailableDataLink;
    }

    public Rtk getRtk() {
        return rtk;
    }

    public String getSerialPortBaud() {
        return serialPortBaud;
    }

    public String getStatus() {
        return status;
    }

    public String getSuppLangList() {
        return suppLangList;
    }

    public TcpLink getTcpLink() {
        return tcpLink;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTimeZoneAuto() {
        return timeZoneAuto;
    }

    public String getTracker() {
        return tracker;
    }

    public String getUpgraded() {
        return upgraded;
    }

    public Wifi getWifi() {
        return wifi;
    }

    public WorkModeEnum getWorkMode() {
        return workMode;
    }

    /**
     * isSupportTilt and isTiltOpen are separate flags that start false; neither setter reads the
     * other, so both combinations can be stored.
     */
    public boolean isSupportTilt() {
        return isSupportTilt;
    }

    public boolean isTiltOpen() {
        return isTiltOpen;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setAntExt(String antExt) {
        this.antExt = antExt;
    }

    public void setArp(String arp) {
        this.arp = arp;
    }

    public void setAvailableModel(String availableModel) {
        this.availableModel = availableModel;
    }

    public void setAvailableNetMode(String availableNetMode) {
        this.availableNetMode = availableNetMode;
    }

    /**
     * Holds the given list by reference, so later changes the caller makes to it show through
     * getBaseAvailableDataLink.
     */
    public void setBaseAvailableDataLink(List<DataLinkModeEnum> baseAvailableDataLink) {
        this.baseAvailableDataLink = baseAvailableDataLink;
    }

    /**
     * Replaces the sub-object. References that callers got earlier from getBaseInfo still point at
     * the old one and no longer affect this Device.
     */
    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setBatteryCharging(String batteryCharging) {
        this.batteryCharging = batteryCharging;
    }

    public void setBatteryID(String batteryID) {
        this.batteryID = batteryID;
    }

    public void setBlue(Blue blue) {
        this.blue = blue;
    }

    public void setBoardBaudRate(String boardBaudRate) {
        this.boardBaudRate = boardBaudRate;
    }

    /**
     * Accepts any DataLinkModeEnum, including null or one absent from both available lists.
     */
    public void setCurDataLink(DataLinkModeEnum curDataLink) {
        this.curDataLink = curDataLink;
    }

    public void setCurLanguage(String curLanguage) {
        this.curLanguage = curLanguage;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public void setDebugBoard(String debugBoard) {
        this.debugBoard = debugBoard;
    }

    public void setDebugMode(String debugMode) {
        this.debugMode = debugMode;
    }

    public void setDirectLink(String directLink) {
        this.directLink = directLink;
    }

    public void setDirectMode(DirectMode directMode) {
        this.directMode = directMode;
    }

    public void setEnableBasePostureAlert(String enableBasePostureAlert) {
        this.enableBasePostureAlert = enableBasePostureAlert;
    }

    public void setEnableTts(String enableTts) {
        this.enableTts = enableTts;
    }

    public void setEnableWifi(String enableWifi) {
        this.enableWifi = enableWifi;
    }

    public void setEsimExpireDate(ExpireDate esimExpireDate) {
        this.esimExpireDate = esimExpireDate;
    }

    /**
     * As with the other sub-object setters, a null argument is stored as is, and getExpireDate
     * then returns null.
     */
    public void setExpireDate(ExpireDate expireDate) {
        this.expireDate = expireDate;
    }

    public void setGlobalExpireDate(ExpireDate globalExpireDate) {
        this.globalExpireDate = globalExpireDate;
    }

    public void setGnssPpp(GnssPpp gnssPpp) {
        this.gnssPpp = gnssPpp;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setLogList(String logList) {
        this.logList = logList;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPinConnect(String pinConnect) {
        this.pinConnect = pinConnect;
    }

    public void setPinConnectFunc(String pinConnectFunc) {
        this.pinConnectFunc = pinConnectFunc;
    }

    public void setPinDisconnectFunc(String pinDisconnectFunc) {
        this.pinDisconnectFunc = pinDisconnectFunc;
    }

    /**
     * The field is assigned before the post, so a subscriber reading getPoleHeight sees the new
     * value. The event is posted on every call, even when the height is unchanged, and carries no
     * data itself.
     */
    public void setPoleHeight(double poleHeight) {
        this.poleHeight = poleHeight;
        EventBus.getDefault().post(new RtkPoleHeightChangeEvent());
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public void setPowerLevel2(int powerLevel2) {
        this.powerLevel2 = powerLevel2;
    }

    public void setPowerSavingMode(String powerSavingMode) {
        this.powerSavingMode = powerSavingMode;
    }

    public void setPowerSource(String powerSource) {
        this.powerSource = powerSource;
    }

    public void setPowerVoltage(String powerVoltage) {
        this.powerVoltage = powerVoltage;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    public void setRegOption(String regOption) {
        this.regOption = regOption;
    }

    public void setRemote(Remote remote) {
        this.remote = remote;
    }

    /**
     * Replaces the whole list and keeps the caller's reference rather than copying it.
     */
    public void setRoverAvailableDataLink(List<DataLinkModeEnum> roverAvailableDataLink) {
        this.roverAvailableDataLink = roverAvailableDataLink;
    }

    public void setRtk(Rtk rtk) {
        this.rtk = rtk;
    }

    public void setSerialPortBaud(String serialPortBaud) {
        this.serialPortBaud = serialPortBaud;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuppLangList(String suppLangList) {
        this.suppLangList = suppLangList;
    }

    /**
     * Writes the isSupportTilt field; the parameter drops the is prefix, so no this. qualifier is
     * needed.
     */
    public void setSupportTilt(boolean supportTilt) {
        isSupportTilt = supportTilt;
    }

    public void setTcpLink(TcpLink tcpLink) {
        this.tcpLink = tcpLink;
    }

    /**
     * Stores the flag as given; it is not checked against isSupportTilt.
     */
    public void setTiltOpen(boolean tiltOpen) {
        isTiltOpen = tiltOpen;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimeZoneAuto(String timeZoneAuto) {
        this.timeZoneAuto = timeZoneAuto;
    }

    public void setTracker(String tracker) {
        this.tracker = tracker;
    }

    public void setUpgraded(String upgraded) {
        this.upgraded = upgraded;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public void setWifi(Wifi wifi) {
        this.wifi = wifi;
    }

    /**
     * Stores only the mode. curDataLink keeps its value and is not checked against the data link
     * list for the new mode.
     */
    public void setWorkMode(WorkModeEnum workMode) {
        this.workMode = workMode;
    }
}
