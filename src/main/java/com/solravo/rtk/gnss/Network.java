/*
 * Holds a device's network and correction-link settings and its live link status as a mutable
 * bean. It groups nested Info, Qianxun, Esim and DynamicDns objects, enum choices for mode,
 * correction providers, coordinate frame, APN operator, GSM band and GGA upload interval, and many
 * raw string fields for address, APN, mount point, SIM and status values. Every field gets a
 * non-null default at construction, and the four available-choice lists start as fixed-size lists
 * holding only the default value. Getters return stored references and setters store the passed
 * values without copying or validation, so callers share the same objects and must keep related
 * fields consistent themselves.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.enums.ApnOperatorEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.GsmBandEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.gnss.network.DynamicDns;
import com.solravo.rtk.gnss.network.Esim;
import com.solravo.rtk.gnss.network.Info;
import com.solravo.rtk.gnss.network.Qianxun;

import java.util.Arrays;
import java.util.List;

public class Network {
    /**
     * This Info is com.solravo.rtk.gnss.network.Info, a different type from the gps.Info held by
     * Gps; code that imports both must qualify one of them.
     */
    private Info info = new Info();
    private Qianxun qianxun = new Qianxun();
    private Esim esim = new Esim();
    private DynamicDns dynamicDns = new DynamicDns();
    /**
     * Status-like values are strings that default to empty rather than null, so callers can
     * compare or print them before any update has been stored.
     */
    private String status = "";
    private String errorCode = "";
    private String baud = "";
    private String signalLevel = "";
    private String localSp = "";
    private String baseNumber = "";
    private String localIp = "";
    /**
     * Arrays.asList returns a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException, so offering more modes means passing a new list to the
     * setter.
     */
    private List<NetworkModeEnum> roverAvailableNetworkMode = Arrays.asList(NetworkModeEnum.NTRIP);
    private List<NetworkModeEnum> baseAvailableNetworkMode = Arrays.asList(NetworkModeEnum.NTRIP);
    /**
     * Nothing ties mode to the two available lists above, so a setter can store a mode that
     * neither list contains.
     */
    private NetworkModeEnum mode = NetworkModeEnum.NTRIP;
    private NtripCorsProviderEnum ntripCorsProvider = NtripCorsProviderEnum.CMCC;
    private BaseSnCorsProviderEnum baseSnCorsProvider = BaseSnCorsProviderEnum.ALPHA;
    /**
     * Built from the field above at construction, which works only because ntripCorsProvider is
     * declared and initialised first; moving this line above it would capture null. The list keeps
     * that construction-time value and does not change when setNtripCorsProvider is called later.
     */
    private List<NtripCorsProviderEnum> availableNtripCorsProvider = Arrays.asList(ntripCorsProvider);
    /**
     * Same pattern as the line above, for baseSnCorsProvider: it relies on declaration order and
     * keeps the value present at construction.
     */
    private List<BaseSnCorsProviderEnum> availableBaseSnCorsProvider = Arrays.asList(baseSnCorsProvider);
    private CoordinateFrameEnum coordinateFrame = CoordinateFrameEnum.CGCS2000;
    private ApnOperatorEnum apnOperator = ApnOperatorEnum.CMCC;
    private String addr = "";
    /**
     * Zero stands for no port yet; setPort stores any int, including negatives or values above
     * 65535, without a check.
     */
    private int port = 0;
    private String apnType = "";
    /**
     * The APN starts as the text AUTO while apnAuto starts true; they are separate fields, and
     * setting one leaves the other as it was.
     */
    private String apn = "AUTO";
    private String apnUser = "";
    private String apnPass = "";
    private String mountPointBase = "";
    private String mountPoint = "";
    private String mountPointUserPass = "";
    private String mountPointUser = "";
    private String sdkKey = "";
    private String sdkSecret = "";
    /**
     * Defaults to UPLOAD_GGA_INTERVAL_15 and changes only through setUploadGga.
     */
    private UploadGGAIntervalEnum uploadGga = UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_15;
    private boolean autoConnect = false;
    private String allowRoaming = "";
    private String retry = "";
    /**
     * Roaming state is held as a string, so its getter is getIsRoaming rather than an is-prefixed
     * boolean accessor.
     */
    private String isRoaming = "";
    private String type = "";
    private GsmBandEnum gsmBand = GsmBandEnum.GSM_BAND_AUTO;
    private String specialMode = "";
    private String relay = "";
    private boolean apnAuto = true;
    private String shareNet = "";
    private String gprsNetType = "";
    private String ping = "";
    private String pingTimeOut = "";
    private String deviceId = "";
    private String simType = "";
    private String dbSim = "";
    /**
     * Starts false; only setUse102X changes it, and nothing in this class reads it.
     */
    private boolean use102X = false;

    public String getAddr() {
        return addr;
    }

    public String getAllowRoaming() {
        return allowRoaming;
    }

    public String getApn() {
        return apn;
    }

    public ApnOperatorEnum getApnOperator() {
        return apnOperator;
    }

    public String getApnPass() {
        return apnPass;
    }

    public String getApnType() {
        return apnType;
    }

    public String getApnUser() {
        return apnUser;
    }

    /**
     * While still the default, the returned list is fixed-size, so callers must replace it through
     * the setter rather than add to it.
     */
    public List<BaseSnCorsProviderEnum> getAvailableBaseSnCorsProvider() {
        return availableBaseSnCorsProvider;
    }

    public List<NtripCorsProviderEnum> getAvailableNtripCorsProvider() {
        return availableNtripCorsProvider;
    }

    public List<NetworkModeEnum> getBaseAvailableNetworkMode() {
        return baseAvailableNetworkMode;
    }

    public String getBaseNumber() {
        return baseNumber;
    }

    public BaseSnCorsProviderEnum getBaseSnCorsProvider() {
        return baseSnCorsProvider;
    }

    public String getBaud() {
        return baud;
    }

    public CoordinateFrameEnum getCoordinateFrame() {
        return coordinateFrame;
    }

    public String getDbSim() {
        return dbSim;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DynamicDns getDynamicDns() {
        return dynamicDns;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Esim getEsim() {
        return esim;
    }

    public String getGprsNetType() {
        return gprsNetType;
    }

    public GsmBandEnum getGsmBand() {
        return gsmBand;
    }

    /**
     * Returns the live nested object, so a caller's edits to it change this Network directly.
     */
    public Info getInfo() {
        return info;
    }

    public String getIsRoaming() {
        return isRoaming;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getLocalSp() {
        return localSp;
    }

    /**
     * Returns the stored mode even when it is absent from the available lists for rover or base.
     */
    public NetworkModeEnum getMode() {
        return mode;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public String getMountPointBase() {
        return mountPointBase;
    }

    public String getMountPointUser() {
        return mountPointUser;
    }

    public String getMountPointUserPass() {
        return mountPointUserPass;
    }

    public NtripCorsProviderEnum getNtripCorsProvider() {
        return ntripCorsProvider;
    }

    public String getPing() {
        return ping;
    }

    public String getPingTimeOut() {
        return pingTimeOut;
    }

    public int getPort() {
        return port;
    }

    public Qianxun getQianxun() {
        return qianxun;
    }

    public String getRelay() {
        return relay;
    }

    public String getRetry() {
        return retry;
    }

    public List<NetworkModeEnum> getRoverAvailableNetworkMode() {
        return roverAvailableNetworkMode;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getSdkSecret() {
        return sdkSecret;
    }

    public String getShareNet() {
        return shareNet;
    }

    public String getSignalLevel() {
        return signalLevel;
    }

    public String getSimType() {
        return simType;
    }

    public String getSpecialMode() {
        return specialMode;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public UploadGGAIntervalEnum getUploadGga() {
        return uploadGga;
    }

    public boolean isApnAuto() {
        return apnAuto;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public boolean isUse102X() {
        return use102X;
    }

    /**
     * The address is stored as given, with no format or reachability check; an empty string stays
     * the unset marker.
     */
    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAllowRoaming(String allowRoaming) {
        this.allowRoaming = allowRoaming;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setApnAuto(boolean apnAuto) {
        this.apnAuto = apnAuto;
    }

    public void setApnOperator(ApnOperatorEnum apnOperator) {
        this.apnOperator = apnOperator;
    }

    public void setApnPass(String apnPass) {
        this.apnPass = apnPass;
    }

    public void setApnType(String apnType) {
        this.apnType = apnType;
    }

    public void setApnUser(String apnUser) {
        this.apnUser = apnUser;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    /**
     * Replacing the list leaves baseSnCorsProvider unchanged, so the current choice may be missing
     * from the new list until the caller sets it too.
     */
    public void setAvailableBaseSnCorsProvider(List<BaseSnCorsProviderEnum> availableBaseSnCorsProvider) {
        this.availableBaseSnCorsProvider = availableBaseSnCorsProvider;
    }

    /**
     * The caller's list is stored itself, so later changes the caller makes to it show up through
     * getAvailableNtripCorsProvider.
     */
    public void setAvailableNtripCorsProvider(List<NtripCorsProviderEnum> availableNtripCorsProvider) {
        this.availableNtripCorsProvider = availableNtripCorsProvider;
    }

    public void setBaseAvailableNetworkMode(List<NetworkModeEnum> baseAvailableNetworkMode) {
        this.baseAvailableNetworkMode = baseAvailableNetworkMode;
    }

    public void setBaseNumber(String baseNumber) {
        this.baseNumber = baseNumber;
    }

    public void setBaseSnCorsProvider(BaseSnCorsProviderEnum baseSnCorsProvider) {
        this.baseSnCorsProvider = baseSnCorsProvider;
    }

    public void setBaud(String baud) {
        this.baud = baud;
    }

    public void setCoordinateFrame(CoordinateFrameEnum coordinateFrame) {
        this.coordinateFrame = coordinateFrame;
    }

    public void setDbSim(String dbSim) {
        this.dbSim = dbSim;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDynamicDns(DynamicDns dynamicDns) {
        this.dynamicDns = dynamicDns;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setEsim(Esim esim) {
        this.esim = esim;
    }

    public void setGprsNetType(String gprsNetType) {
        this.gprsNetType = gprsNetType;
    }

    public void setGsmBand(GsmBandEnum gsmBand) {
        this.gsmBand = gsmBand;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setIsRoaming(String isRoaming) {
        this.isRoaming = isRoaming;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setLocalSp(String localSp) {
        this.localSp = localSp;
    }

    /**
     * Accepts any mode, null included, and does not touch the available lists or the provider
     * fields.
     */
    public void setMode(NetworkModeEnum mode) {
        this.mode = mode;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public void setMountPointBase(String mountPointBase) {
        this.mountPointBase = mountPointBase;
    }

    public void setMountPointUser(String mountPointUser) {
        this.mountPointUser = mountPointUser;
    }

    public void setMountPointUserPass(String mountPointUserPass) {
        this.mountPointUserPass = mountPointUserPass;
    }

    /**
     * Changes only the current provider; availableNtripCorsProvider still holds whatever list it
     * had before.
     */
    public void setNtripCorsProvider(NtripCorsProviderEnum ntripCorsProvider) {
        this.ntripCorsProvider = ntripCorsProvider;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public void setPingTimeOut(String pingTimeOut) {
        this.pingTimeOut = pingTimeOut;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Swaps the reference, so holders of the previous Qianxun keep an instance this object no
     * longer uses.
     */
    public void setQianxun(Qianxun qianxun) {
        this.qianxun = qianxun;
    }

    public void setRelay(String relay) {
        this.relay = relay;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    /**
     * A list passed here replaces the fixed-size default; if it is growable, callers may then add
     * to the result of getRoverAvailableNetworkMode.
     */
    public void setRoverAvailableNetworkMode(List<NetworkModeEnum> roverAvailableNetworkMode) {
        this.roverAvailableNetworkMode = roverAvailableNetworkMode;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void setSdkSecret(String sdkSecret) {
        this.sdkSecret = sdkSecret;
    }

    public void setShareNet(String shareNet) {
        this.shareNet = shareNet;
    }

    public void setSignalLevel(String signalLevel) {
        this.signalLevel = signalLevel;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public void setSpecialMode(String specialMode) {
        this.specialMode = specialMode;
    }

    /**
     * Status and errorCode are separate strings, and setting one leaves the other untouched, so a
     * caller that reports both must update both.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadGga(UploadGGAIntervalEnum uploadGga) {
        this.uploadGga = uploadGga;
    }

    public void setUse102X(boolean use102X) {
        this.use102X = use102X;
    }
}
