/*
 * Copies a GnssConfig onto the shared Gnss singleton and offers static helpers that list
 * selectable options, resolve an automatic receiver type from a scanned name, and compute antenna
 * heights. applyConfig pushes the device, record, network, radio, external, GPS and base settings
 * one field at a time. The other helpers read back from the same singleton, so their results
 * reflect whatever applyConfig or other code last stored there. Most option lists come in pairs:
 * one returns enum values and one returns display names, built in the same order so that a
 * position in one list picks the matching entry in the other.
 */
package app.gnss.config;

import app.codec2.CoordinateUtils;
import com.solravo.rtk.config.GnssConfig;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.ApnOperatorEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.DelayStartupEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.GsmBandEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has only static methods and no fields; all state it reads or writes lives in the Gnss singleton.
 */
public final class GnssConfigApplier {
    /**
     * Every setter takes the value straight from config, so a null device, network, radio,
     * external, GPS or base section throws NullPointerException part way through, leaving earlier
     * fields already applied. One case is derived rather than copied: the mount point. When the
     * configured network mode is BASE_SN and the configured mount point is null or empty, the
     * value comes from CoordinateUtils.digitSuffix applied to the serial already held in the
     * singleton's device info. applyConfig never sets that serial, so it must be filled in
     * beforehand.
     */
    public static void applyConfig(GnssConfig config) {
        // Fetched once and reused for every setter below; the helpers further down fetch it again
        // on each access.
        Gnss gnss = Gnss.getInstance();

        //========================= Device =========================//
        //Device
        gnss.getDevice().setWorkMode(config.getDevice().getWorkMode());      //工作模式
        gnss.getDevice().setCurDataLink(config.getDevice().getCurDataLink());    //数据链
        gnss.getDevice().getRtk().setRecordRaw(config.getDevice().getRtk().isRecordRaw());    //是否开启原始数据记录

        //Record
        gnss.getDevice().getRecord().setPointName(config.getDevice().getRecord().getPointName());//点名
        gnss.getDevice().getRecord().setCutAngle(config.getDevice().getRecord().getCutAngle());//高度截断角
        gnss.getDevice().getRecord().setPdopThreshold(config.getDevice().getRecord().getPdopThreshold());//PDOP门限
        gnss.getDevice().getRecord().setInterval(config.getDevice().getRecord().getInterval());//记录历元间隔
        gnss.getDevice().getRecord().setAutoRec(config.getDevice().getRecord().isAutoRec());//是否自动记录
        gnss.getDevice().getRecord().setAntMeasureHeight(config.getDevice().getRecord().getAntMeasureHeight());//天线量高
        gnss.getDevice().getRecord().setAntMeasureMode(config.getDevice().getRecord().getAntMeasureMode());//天线量高方式

        //========================= Network =========================//
        gnss.getNetwork().setMode(config.getNetwork().getMode());//数据链模式

        //Network
        gnss.getNetwork().setUploadGga(config.getNetwork().getUploadGga()); // 上传GGA间隔

        gnss.getNetwork().setGsmBand(config.getNetwork().getGsmBand());//2G/3G/4G模式选择

        gnss.getNetwork().setNtripCorsProvider(config.getNetwork().getNtripCorsProvider());//CORS服务

        gnss.getNetwork().setApnOperator(config.getNetwork().getApnOperator());//运行商选择
        gnss.getNetwork().setApnAuto(config.getNetwork().isApnAuto());//自动搜索APN
        gnss.getNetwork().setApn(config.getNetwork().getApn());//APN配置
        gnss.getNetwork().setApnUser(config.getNetwork().getApnUser());
        gnss.getNetwork().setApnPass(config.getNetwork().getApnPass());
        gnss.getNetwork().setApnType(config.getNetwork().getApnType());

        gnss.getNetwork().setAutoConnect(config.getNetwork().isAutoConnect());//保持联网

        gnss.getNetwork().setLocalIp(config.getNetwork().getLocalIp());

        gnss.getNetwork().setPort(config.getNetwork().getPort());//端口

        gnss.getNetwork().setAddr(config.getNetwork().getAddr());//地址

        // 挂载点；基站网络模式下未配置时由设备序列号生成
        gnss.getNetwork().setMountPoint(config.getNetwork().getMode() == NetworkModeEnum.BASE_SN && (config.getNetwork().getMountPoint() == null || config.getNetwork().getMountPoint().length() == 0) ?
                CoordinateUtils.digitSuffix(gnss.getDevice().getInfo().getSerial()) : config.getNetwork().getMountPoint());

        gnss.getNetwork().setMountPointUser(config.getNetwork().getMountPointUser());//挂载点用户
        gnss.getNetwork().setMountPointUserPass(config.getNetwork().getMountPointUserPass());//挂载点用户密码
        gnss.getNetwork().setMountPointBase(config.getNetwork().getMountPointBase());//基站挂载点

        gnss.getNetwork().setCoordinateFrame(config.getNetwork().getCoordinateFrame());
        gnss.getNetwork().setSdkKey(config.getNetwork().getSdkKey());

        gnss.getNetwork().setSdkSecret(config.getNetwork().getSdkSecret());

        gnss.getNetwork().setUse102X(config.getNetwork().isUse102X());

        //========================= Radio =========================//
        //Radio
        gnss.getRadio().setChannel(config.getRadio().getChannel());                //频道
        gnss.getRadio().setAirBaudRate(config.getRadio().getAirBaudRate());            //空中波特率
        gnss.getRadio().setFrequency(config.getRadio().getFrequency());//频率设置
        gnss.getRadio().setFactory(config.getRadio().getFactory());//电台生产厂家
        gnss.getRadio().setProtocolMode(config.getRadio().getProtocolMode());//电台协议格式
        gnss.getRadio().setChannelSpacing(config.getRadio().getChannelSpacing());//间隔
        gnss.getRadio().setPower(config.getRadio().getPower());//功率
        gnss.getRadio().setFec(config.getRadio().isFec());
        gnss.getRadio().setBand(config.getRadio().getBand());//频段设置
        gnss.getRadio().setLinkSpeed(config.getRadio().getLinkSpeed());//链路速率
        gnss.getRadio().setScamble(config.getRadio().getScamble());//无线加密
        gnss.getRadio().setStatus(config.getRadio().getStatus());//电台状态
        gnss.getRadio().setHopLinkSpeed(config.getRadio().getHopLinkSpeed());//链路速率
        gnss.getRadio().setInfo(config.getRadio().getInfo());//接受消息

        //========================= External =========================//
        //External
        gnss.getExternal().setBaud(config.getExternal().getBaud());                //外接电台波特率

        //========================= GPS =========================//
        //Gps
        gnss.getGps().setEleMask(config.getGps().getEleMask());    //高度角设置
        // Each constellation flag is copied on its own, so all of them may end up false if config
        // says so.
        gnss.getGps().setGpsEnable(config.getGps().isGpsEnable());      //启用GPS
        gnss.getGps().setBeidouEnable(config.getGps().isBeidouEnable());   //启用BEIDOU
        gnss.getGps().setGlonassEnable(config.getGps().isGlonassEnable());  //启用GLONASS
        gnss.getGps().setGalileoEnable(config.getGps().isGalileoEnable());  //启用GALILEO
        gnss.getGps().setQzssEnable(config.getGps().isQzssEnable());      //启用QZSS
        gnss.getGps().setSbasEnable(config.getGps().isSbasEnable());      //启用SBAS
        gnss.getGps().setIrnssEnable(config.getGps().isIrnssEnable());     //启用IRNSS

        //GpsBase
        gnss.getGps().getBase().setPdopThreshold(config.getGps().getBase().getPdopThreshold()); //PDOP门限
        // Base settings hold both latitude/longitude/height and X/Y/Z; all six are copied whatever
        // the position type is.
        gnss.getGps().getBase().setDelayStart(config.getGps().getBase().getDelayStart());//延迟启动
        gnss.getGps().getBase().setSiteId(config.getGps().getBase().getSiteId());//基站ID
        gnss.getGps().getBase().setPositionType(config.getGps().getBase().getPositionType());//基站定位类型
        gnss.getGps().getBase().setDiffType(config.getGps().getBase().getDiffType());//差分格式
        gnss.getGps().getBase().setLat(config.getGps().getBase().getLat());//纬度
        gnss.getGps().getBase().setLon(config.getGps().getBase().getLon());//经度
        gnss.getGps().getBase().setHeight(config.getGps().getBase().getHeight());//高度
        gnss.getGps().getBase().setX(config.getGps().getBase().getX());//X坐标
        gnss.getGps().getBase().setY(config.getGps().getBase().getY());//Y坐标
        gnss.getGps().getBase().setZ(config.getGps().getBase().getZ());//Z坐标
        gnss.getGps().getBase().setMeasureMode(config.getGps().getBase().getMeasureMode());//量高模式
        gnss.getGps().getBase().setAntennaHeight(config.getGps().getBase().getAntennaHeight());//天线量高
        gnss.getGps().getBase().setAutoBase(config.getGps().getBase().isAutoBase());//自动基准
    }

    /**
     * Builds one label per provider returned by the network's available list, in that order. If
     * the resolved type from lastRtkType is RTK_SURVEY_SPACE, the label is just the provider name.
     * Otherwise it is the name, a newline, then the provider's IP and port joined by a colon. An
     * empty provider list gives an empty result.
     */
    public static ArrayList<String> getBaseSnCorsProviderNames() {
        ArrayList<String> baseSnCorsProviderNames = new ArrayList<>();
        for (BaseSnCorsProviderEnum baseSnCorsProviderEnum : Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider()) {
            // detectRtkType is called again for every provider; with RTK_AUTO it falls back to the
            // Bluetooth scan name each time, since null is passed as the name.
            baseSnCorsProviderNames.add(
                    detectRtkType(Gnss.getInstance().lastRtkType, null) == RTKEnum.RTK_SURVEY_SPACE ?
                            baseSnCorsProviderEnum.getName() :
                            baseSnCorsProviderEnum.getName() + '\n' +
                                    baseSnCorsProviderEnum.getIp() + ':' + baseSnCorsProviderEnum.getPort()
            );
        }
        return baseSnCorsProviderNames;
    }

    /**
     * Resolves a receiver type from a scan name, but only when rtkType is RTK_AUTO; any other
     * value, including null, is returned unchanged. Order matters: the prefix checks run first,
     * then the length branches, and the first match wins. For example "FJD12345" has length 8, but
     * it matches the "FJD" prefix before the length-8 rules are reached.
     */
    public static RTKEnum detectRtkType(RTKEnum rtkType, String scanName) {
        // An empty or null name argument is replaced by the stored Bluetooth scan name, so callers
        // can pass null to use the connected device.
        if (StringUtil.isEmpty(scanName)) {
            scanName = Gnss.getInstance().getDevice().getBlue().getScanName();
        }

        // The whole decision below is skipped unless the caller asked for automatic detection.
        if (rtkType == RTKEnum.RTK_AUTO) {
            // With no name available at all, the else branch returns RTK_UNIVERSAL.
            if (scanName != null) {
                // Prefix rules come before length rules. "WHand" is tested before "QX", and "FJD"
                // before it too, so a name that matches an earlier prefix never reaches a later
                // one.
                if (scanName.startsWith("GNSS-")) {
                    rtkType = RTKEnum.RTK_HUACE_X;
                } else if (scanName.startsWith("BH SPP")) {
                    rtkType = RTKEnum.RTK_ICEGPS;
                } else if (scanName.startsWith("XRTK-")) {
                    rtkType = RTKEnum.RTK_QUANFANG;
                } else if (scanName.startsWith("TersusGNSS-")) {
                    rtkType = RTKEnum.RTK_TERSUS;
                } else if (scanName.startsWith("SP_")) {
                    rtkType = RTKEnum.RTK_SPECTRA;
                } else if (scanName.startsWith("WHand")) {
                    rtkType = RTKEnum.RTK_QXWZ_LITE;
                } else if (scanName.startsWith("FJD")) {
                    rtkType = RTKEnum.RTK_FJD;
                } else if (scanName.startsWith("QX")) {
                    rtkType = RTKEnum.RTK_QXWZ_X_MINI;
                } else if (scanName.length() == 7) {
                    if (scanName.startsWith("31") || scanName.startsWith("33") || scanName.startsWith("34")) {
                        rtkType = RTKEnum.RTK_COMNAV;
                    } else {
                        rtkType = RTKEnum.RTK_UNIVERSAL;
                    }
                } else if (scanName.length() == 8) {
                    if (CoordinateUtils.digitSuffix(scanName).length() == 8 && scanName.startsWith("1")) {
                        rtkType = RTKEnum.RTK_ZHD_NEW;
                    } else if (scanName.startsWith("031") || scanName.startsWith("033") || scanName.startsWith("034")) {
                        rtkType = RTKEnum.RTK_COMNAV;
                    } else if (scanName.startsWith("P")) {
                        rtkType = RTKEnum.RTK_PENTAX;
                    } else {
                        rtkType = RTKEnum.RTK_UNIVERSAL;
                    }
                } else if (scanName.length() == 9) {
                    if (scanName.startsWith("A31")) {
                        rtkType = RTKEnum.RTK_ALPHA3;
                    } else if (scanName.startsWith("A51")) {
                        rtkType = RTKEnum.RTK_ALPHA5;
                    } else if (scanName.startsWith("N31") || scanName.startsWith("T31") || scanName.startsWith("N51") || scanName.startsWith("N61")) {
                        rtkType = RTKEnum.RTK_COMNAV;
                    } else {
                        rtkType = RTKEnum.RTK_UNIVERSAL;
                    }
                } else if (scanName.length() == 12) {
                    if (scanName.startsWith("S9C") || scanName.startsWith("S6C") || scanName.startsWith("S3C")) {
                        rtkType = RTKEnum.RTK_STONEX;
                    } else if (scanName.startsWith("A30") || scanName.startsWith("A60") || scanName.startsWith("A70") || scanName.startsWith("A90") || scanName.startsWith("F30") || scanName.startsWith("F90") || scanName.startsWith("N90")) {
                        rtkType = RTKEnum.RTK_FOIF;
                    } else if (scanName.startsWith("ZT15_")) {
                        rtkType = RTKEnum.RTK_GEOMAX;
                    } else {
                        rtkType = RTKEnum.RTK_UNIVERSAL;
                    }
                } else if (scanName.length() == 13) {
                    if (scanName.startsWith("U5") || scanName.startsWith("U3")) {
                        rtkType = RTKEnum.RTK_UFO;
                    } else if (scanName.startsWith("ALA6") || scanName.startsWith("AL6S")) {
                        rtkType = RTKEnum.RTK_ALPHA6;
                    } else if (scanName.startsWith("G97") || scanName.startsWith("G95") || scanName.startsWith("G99")) {
                        rtkType = RTKEnum.RTK_UNISTRONG;
                    } else if (scanName.startsWith("MG20I_")) {
                        rtkType = RTKEnum.RTK_MOXING;
                    } else if (scanName.startsWith("S92") || scanName.startsWith("S62")) {
                        rtkType = RTKEnum.RTK_STONEX;
                    } else {
                        rtkType = RTKEnum.RTK_UNIVERSAL;
                    }
                } else if (scanName.length() == 14) {
                    if (scanName.startsWith("G97") || scanName.startsWith("G95") || scanName.startsWith("G99")) {
                        rtkType = RTKEnum.RTK_UNISTRONG;
                    } else if (scanName.startsWith("S3A") || scanName.startsWith("S32") || scanName.startsWith("S10") || scanName.startsWith("S11")) {
                        rtkType = RTKEnum.RTK_STONEX;
                    } else if (scanName.startsWith("08")) {
                        if (scanName.startsWith("082051")) {
                            rtkType = RTKEnum.RTK_QXWZ_SR2;
                        } else {
                            rtkType = RTKEnum.RTK_QXWZ_SR3;
                        }
                    } else if (scanName.startsWith("Z15PRO_")) {
                        rtkType = RTKEnum.RTK_GEOMAX;
                    } else {
                        rtkType = RTKEnum.RTK_UNIVERSAL;
                    }
                } else if (scanName.length() == 15) {
                    rtkType = RTKEnum.RTK_SOUTH;
                } else {
                    rtkType = RTKEnum.RTK_UNIVERSAL;
                }
            } else {
                // Reached only for RTK_AUTO with a null name.
                rtkType = RTKEnum.RTK_UNIVERSAL;
            }
        }

        // Returns either the resolved type or the unchanged input when it was not RTK_AUTO.
        return rtkType;
    }

    /**
     * Same as passing a null name, so RTK_AUTO is resolved from the stored Bluetooth scan name.
     */
    public static RTKEnum detectRtkType(RTKEnum rtkType) {
        return detectRtkType(rtkType, null);
    }

    /**
     * Lists the names of the radio's available power modes in their stored order. The list is
     * re-read from the singleton on each loop step, so it should not change while this runs.
     */
    public static ArrayList<String> getPowerModeNames() {
        ArrayList<String> powerModes = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getRadio().getAvailablePowerMode().size(); i++) {
            powerModes.add(Gnss.getInstance().getRadio().getAvailablePowerMode().get(i).getName());
        }
        return powerModes;
    }

    /**
     * Arrays.asList gives a fixed-size list; add or remove on it throws
     * UnsupportedOperationException. The same holds for the other Arrays.asList helpers below.
     */
    public static List<AntMeasureModeEnum> getAntMeasureModes() {
        return Arrays.asList(AntMeasureModeEnum.values());
    }

    /**
     * Names follow values() order, so index i here matches index i of getAntMeasureModes.
     */
    public static ArrayList<String> getAntMeasureModeNames() {
        ArrayList<String> antMeasureModes = new ArrayList<>();
        for (AntMeasureModeEnum antMeasureModeEnum : AntMeasureModeEnum.values()) {
            antMeasureModes.add(antMeasureModeEnum.getName());
        }
        return antMeasureModes;
    }

    /**
     * Every interval constant in declaration order, the same order used by getRecordIntervalNames.
     */
    public static List<RecordIntervalEnum> getRecordIntervals() {
        return Arrays.asList(RecordIntervalEnum.values());
    }

    /**
     * values() builds a new array on each call, so this loop clones the enum array twice per step;
     * the result is simply every name in declaration order.
     */
    public static ArrayList<String> getRecordIntervalNames() {
        ArrayList<String> recordIntervals = new ArrayList<>();
        for (int i = 0; i < RecordIntervalEnum.values().length; i++) {
            recordIntervals.add(RecordIntervalEnum.values()[i].getName());
        }
        return recordIntervals;
    }

    /**
     * Names of the data links the device offers in rover mode, in the device's own order; compare
     * getBaseDataLinkNames for base mode.
     */
    public static ArrayList<String> getRoverDataLinkNames() {
        ArrayList<String> roverDataLinks = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getDevice().getRoverAvailableDataLink().size(); i++) {
            roverDataLinks.add(Gnss.getInstance().getDevice().getRoverAvailableDataLink().get(i).getName());
        }
        return roverDataLinks;
    }

    /**
     * Names of the rover-mode network modes, indexed the same way as the singleton's rover list.
     */
    public static ArrayList<String> getRoverNetworkModeNames() {
        ArrayList<String> networkModes = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getNetwork().getRoverAvailableNetworkMode().size(); i++) {
            networkModes.add(Gnss.getInstance().getNetwork().getRoverAvailableNetworkMode().get(i).getName());
        }
        return networkModes;
    }

    /**
     * Antenna height for the recorded point, built from the record's measured height and antenna
     * values. Every branch adds the mean of getHL1 and getHL2. If the measure mode is null, the
     * switch throws NullPointerException.
     */
    public static double getRecordAntennaHeight() {
        switch (Gnss.getInstance().getDevice().getRecord().getAntMeasureMode()) {
            // Upright: measured height plus (HL1 + HL2) / 2. For example, 1.8 with HL1 0.10 and
            // HL2 0.06 gives 1.8 + 0.08 = 1.88.
            case UPRIGHT:
                return Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() +
                        (Gnss.getInstance().getAntenna().getHL1() +
                                Gnss.getInstance().getAntenna().getHL2()
                        ) / 2.0;
            // Slanting: the vertical part is sqrt(measured² − R²) plus the HL mean. For example,
            // measured 1.5 and R 0.9 give sqrt(2.25 − 0.81) = 1.2, and with an HL mean of 0.08 the
            // result is 1.28.
            case SLANTING:
                // A measured height smaller than R would make the square root's argument negative
                // and Math.sqrt return NaN, so 0.0 is returned instead. Equal values pass the
                // check and give just the HL mean.
                if (Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() < Gnss.getInstance().getAntenna().getR()) {
                    return 0.0;
                }
                return Math.sqrt(
                        Math.pow(Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight(), 2.0) -
                                Math.pow(Gnss.getInstance().getAntenna().getR(), 2.0)
                ) + (
                        Gnss.getInstance().getAntenna().getHL1() +
                                Gnss.getInstance().getAntenna().getHL2()
                ) / 2.0;
            // Every other mode adds getH as well as the HL mean to the measured height.
            default:
                return Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() +
                        Gnss.getInstance().getAntenna().getH() +
                        (Gnss.getInstance().getAntenna().getHL1() +
                                Gnss.getInstance().getAntenna().getHL2()
                        ) / 2.0;
        }
    }

    /**
     * Every GGA upload interval constant, in the same order as getUploadGgaIntervalNames.
     */
    public static List<UploadGGAIntervalEnum> getUploadGgaIntervals() {
        return Arrays.asList(UploadGGAIntervalEnum.values());
    }

    /**
     * Display names of all GGA upload intervals in declaration order.
     */
    public static ArrayList<String> getUploadGgaIntervalNames() {
        ArrayList<String> uploadGgaIntervals = new ArrayList<>();
        for (int i = 0; i < UploadGGAIntervalEnum.values().length; i++) {
            uploadGgaIntervals.add(UploadGGAIntervalEnum.values()[i].getName());
        }
        return uploadGgaIntervals;
    }

    /**
     * A fixed subset of four operators in a fixed order, not values(). getApnOperatorNames lists
     * the same four in the same order, so the indexes line up; both must be edited together.
     */
    public static List<ApnOperatorEnum> getApnOperators() {
        return Arrays.asList(
                ApnOperatorEnum.CMCC,
                ApnOperatorEnum.UNICOM,
                ApnOperatorEnum.TELCOM,
                ApnOperatorEnum.CUSTOM
        );
    }

    /**
     * Must stay in step with getApnOperators; a mismatch would map a chosen name to the wrong
     * operator.
     */
    public static List<String> getApnOperatorNames() {
        return Arrays.asList(
                ApnOperatorEnum.CMCC.getName(),
                ApnOperatorEnum.UNICOM.getName(),
                ApnOperatorEnum.TELCOM.getName(),
                ApnOperatorEnum.CUSTOM.getName()
        );
    }

    /**
     * Returns 1-based channel numbers, one per available frequency. For example, three frequencies
     * give [1, 2, 3] and an empty list gives an empty result. Channel n therefore refers to
     * frequency index n − 1.
     */
    public static ArrayList<Integer> getFrequencyChannels() {
        ArrayList<Integer> channels = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getRadio().getAvailableFreqList().size(); i++) {
            // The + 1 shifts the zero-based loop index to the 1-based channel number.
            channels.add(i + 1);
        }
        return channels;
    }

    /**
     * Names of the radio's available protocol modes in stored order.
     */
    public static ArrayList<String> getProtocolModeNames() {
        ArrayList<String> protocolModes = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getRadio().getAvailableProtocolMode().size(); i++) {
            protocolModes.add(Gnss.getInstance().getRadio().getAvailableProtocolMode().get(i).getName());
        }
        return protocolModes;
    }

    /**
     * Names of the data links offered in base mode, the base counterpart of getRoverDataLinkNames.
     */
    public static ArrayList<String> getBaseDataLinkNames() {
        ArrayList<String> baseDataLinks = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getDevice().getBaseAvailableDataLink().size(); i++) {
            baseDataLinks.add(Gnss.getInstance().getDevice().getBaseAvailableDataLink().get(i).getName());
        }
        return baseDataLinks;
    }

    /**
     * Names of the differential formats the base currently allows.
     */
    public static ArrayList<String> getBaseDiffTypeNames() {
        ArrayList<String> diffTypes = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getGps().getBase().getAvailableDiffType().size(); i++) {
            diffTypes.add(Gnss.getInstance().getGps().getBase().getAvailableDiffType().get(i).getName());
        }
        return diffTypes;
    }

    /**
     * Names of the base-mode network modes, in the singleton's order.
     */
    public static ArrayList<String> getBaseNetworkModeNames() {
        ArrayList<String> networkModes = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getNetwork().getBaseAvailableNetworkMode().size(); i++) {
            networkModes.add(Gnss.getInstance().getNetwork().getBaseAvailableNetworkMode().get(i).getName());
        }
        return networkModes;
    }

    /**
     * Names of the base position types the singleton reports as available.
     */
    public static ArrayList<String> getBasePositionTypeNames() {
        ArrayList<String> basePositionTypes = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getGps().getBase().getAvailablePosition().size(); i++) {
            basePositionTypes.add(Gnss.getInstance().getGps().getBase().getAvailablePosition().get(i).getName());
        }
        return basePositionTypes;
    }

    /**
     * Same three formulas as getRecordAntennaHeight, but fed by the GPS base's measure mode and
     * antenna height instead of the record's. Changes to one formula likely need the same change
     * in the other.
     */
    public static double getBaseAntennaHeight() {
        switch (Gnss.getInstance().getGps().getBase().getMeasureMode()) {
            case UPRIGHT:
                // Upright: base antenna height plus the mean of HL1 and HL2.
                return Gnss.getInstance().getGps().getBase().getAntennaHeight() +
                        (Gnss.getInstance().getAntenna().getHL1() +
                                Gnss.getInstance().getAntenna().getHL2()
                        ) / 2.0;
            case SLANTING:
                // Returns 0.0 when the slant height is below R, which avoids a NaN from the square
                // root below.
                if (Gnss.getInstance().getGps().getBase().getAntennaHeight() < Gnss.getInstance().getAntenna().getR()) {
                    return 0.0;
                }
                return Math.sqrt(
                        Math.pow(Gnss.getInstance().getGps().getBase().getAntennaHeight(), 2.0) -
                                Math.pow(Gnss.getInstance().getAntenna().getR(), 2.0)
                ) + (
                        Gnss.getInstance().getAntenna().getHL1() +
                                Gnss.getInstance().getAntenna().getHL2()
                ) / 2.0;
            // Any other mode adds getH as well, as in the record version.
            default:
                return Gnss.getInstance().getGps().getBase().getAntennaHeight() +
                        Gnss.getInstance().getAntenna().getH() +
                        (Gnss.getInstance().getAntenna().getHL1() +
                                Gnss.getInstance().getAntenna().getHL2()
                        ) / 2.0;
        }
    }

    /**
     * All channel spacing constants, index-aligned with getChannelSpacingNames.
     */
    public static List<ChannelSpacingEnum> getChannelSpacings() {
        return Arrays.asList(ChannelSpacingEnum.values());
    }

    /**
     * Display names of every channel spacing in declaration order.
     */
    public static ArrayList<String> getChannelSpacingNames() {
        ArrayList<String> channelSpacings = new ArrayList<>();
        for (int i = 0; i < ChannelSpacingEnum.values().length; i++) {
            channelSpacings.add(ChannelSpacingEnum.values()[i].getName());
        }
        return channelSpacings;
    }

    /**
     * A fixed subset of four frames, not values(), so constants added to the enum don't appear
     * until listed here.
     */
    public static List<CoordinateFrameEnum> getCoordinateFrames() {
        return Arrays.asList(
                CoordinateFrameEnum.CGCS2000,
                CoordinateFrameEnum.WGS84,
                CoordinateFrameEnum.ITRF2008,
                CoordinateFrameEnum.CGCS2000DF
        );
    }

    /**
     * Unlike the other name helpers, this uses name(), the enum constant's identifier, rather than
     * getName(). The order follows getCoordinateFrames, so the indexes match.
     */
    public static ArrayList<String> getCoordinateFrameNames() {
        List<CoordinateFrameEnum> coordinateFrames = getCoordinateFrames();
        ArrayList<String> coordinateFrameNames = new ArrayList<>();
        for (CoordinateFrameEnum coordinateFrame : coordinateFrames) {
            coordinateFrameNames.add(coordinateFrame.name());
        }
        return coordinateFrameNames;
    }

    /**
     * All delay startup constants, in the same order as getDelayStartupNames.
     */
    public static List<DelayStartupEnum> getDelayStartups() {
        return Arrays.asList(DelayStartupEnum.values());
    }

    /**
     * Display names of every delay startup option, indexed like getDelayStartups.
     */
    public static ArrayList<String> getDelayStartupNames() {
        ArrayList<String> delayStartups = new ArrayList<>();
        for (int i = 0; i < DelayStartupEnum.values().length; i++) {
            delayStartups.add(DelayStartupEnum.values()[i].getName());
        }
        return delayStartups;
    }

    /**
     * All elevation mask constants, in declaration order.
     */
    public static List<EleMaskEnum> getEleMasks() {
        return Arrays.asList(EleMaskEnum.values());
    }

    /**
     * Display names matching getEleMasks position by position.
     */
    public static ArrayList<String> getEleMaskNames() {
        ArrayList<String> eleMasks = new ArrayList<>();
        for (int i = 0; i < EleMaskEnum.values().length; i++) {
            eleMasks.add(EleMaskEnum.values()[i].getName());
        }
        return eleMasks;
    }

    /**
     * All external radio baud constants, in declaration order.
     */
    public static List<ExtRadioBaudEnum> getExtRadioBauds() {
        return Arrays.asList(ExtRadioBaudEnum.values());
    }

    /**
     * Display names matching getExtRadioBauds position by position.
     */
    public static ArrayList<String> getExtRadioBaudNames() {
        ArrayList<String> extRadioBauds = new ArrayList<>();
        for (int i = 0; i < ExtRadioBaudEnum.values().length; i++) {
            extRadioBauds.add(ExtRadioBaudEnum.values()[i].getName());
        }
        return extRadioBauds;
    }

    /**
     * All GSM band constants, in declaration order.
     */
    public static List<GsmBandEnum> getGsmBands() {
        return Arrays.asList(GsmBandEnum.values());
    }

    /**
     * Display names matching getGsmBands position by position.
     */
    public static ArrayList<String> getGsmBandNames() {
        ArrayList<String> gsmBands = new ArrayList<>();
        for (int i = 0; i < GsmBandEnum.values().length; i++) {
            gsmBands.add(GsmBandEnum.values()[i].getName());
        }
        return gsmBands;
    }

    /**
     * Height from the pole: the device's pole height plus getH plus the mean of HL1 and HL2, with
     * no mode switch. For example, pole 2.0, H 0.05 and an HL mean of 0.08 give 2.13.
     */
    public static double getPoleAntennaHeight() {
        return Gnss.getInstance().getDevice().getPoleHeight() +
                Gnss.getInstance().getAntenna().getH() +
                (Gnss.getInstance().getAntenna().getHL1() +
                        Gnss.getInstance().getAntenna().getHL2()
                ) / 2.0;
    }

    /**
     * Only names are listed, without IP or port, unlike getBaseSnCorsProviderNames.
     */
    public static ArrayList<String> getNtripCorsProviderNames() {
        ArrayList<String> ntripCorsProviders = new ArrayList<>();
        for (NtripCorsProviderEnum ntripCorsProviderEnum : Gnss.getInstance().getNetwork().getAvailableNtripCorsProvider()) {
            ntripCorsProviders.add(ntripCorsProviderEnum.getName());
        }
        return ntripCorsProviders;
    }

    /**
     * All PDOP threshold constants, in the same order as getPdopThresholdNames.
     */
    public static List<PdopThresholdEnum> getPdopThresholds() {
        return Arrays.asList(PdopThresholdEnum.values());
    }

    /**
     * Display names of every PDOP threshold, indexed like getPdopThresholds.
     */
    public static ArrayList<String> getPdopThresholdNames() {
        ArrayList<String> pdopThresholds = new ArrayList<>();
        for (int i = 0; i < PdopThresholdEnum.values().length; i++) {
            pdopThresholds.add(PdopThresholdEnum.values()[i].getName());
        }
        return pdopThresholds;
    }
}
