/*
 * Adapts the generic RTK command layer to one receiver's binary protocol. The constructor
 * registers the data links, network modes, CORS providers, base options, radio protocols and
 * frequencies that this receiver offers on the shared Gnss singleton, then starts the send timer.
 * processSentence passes text sentences to GnssParser and decodes binary packets by their two-byte
 * message type into Gnss, BaseConfig and GnssPosition state. The send methods wrap a two-byte
 * command and a payload in an RtkPacket and write it with sendBytes2BT, some queuing a follow-up
 * query 500 ms later. The tiltCmdSent flag links the delayed 02-58 query to the tilt answer
 * handler.
 */
package app.gnss.command;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkDismissTiltCalibrationEvent;
import com.solravo.rtk.event.RtkShowTiltCalibrationEvent;
import com.solravo.rtk.event.RtkTiltStateChangeEvent;
import com.solravo.rtk.gnss.Device;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.DateUtils;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.parser.RtkPacket;

import app.rtk.command.BaseConfig;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;

import app.rtk3.GnssParser;

import app.statusres.StatusStringRes;

import app.geo2.ProjCoordinate;

import app.codec2.CoordinateConverter;

import app.datalink.DataLinkHelper;

import app.gnss.config.GnssConfigApplier;

import geo.Ellipsoid;

import org.greenrobot.eventbus.EventBus;

/**
 * Multi-byte payload fields are byte-reversed with RtkUtil.reverse before they are turned into
 * numbers, and outgoing numbers are reversed the same way after RtkUtil.getBytes.
 */
public final class FjdRtk extends RTK {
    /**
     * Set to true when a 0258 answer arrives and reset to the device's reported tilt state after
     * each 0258 or 0304 answer; only while it is true does a tilt-off report send 01-25 and show
     * the calibration prompt.
     */
    public boolean tiltCmdSent;

    /**
     * Capability lists are written before the timer starts, so anything read during sending
     * already sees this receiver's options.
     */
    public FjdRtk() {
        Device device = Gnss.getInstance().getDevice();
        List<DataLinkModeEnum> cfg = Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.PHONE);

        // The general list allows UHF and PHONE, while the base list allows UHF and EXTEND.
        DataLinkConfigurator.withAvailableDataLink(device, cfg)
                .setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));

        List<NetworkModeEnum> def = Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK,
                NetworkModeEnum.CMCC_SDK, NetworkModeEnum.SIXENTS_SDK);
        // The base gets an empty list, so no network mode is offered for base setup.
        NetworkConfigurator.withAvailableNetworkMode(Gnss.getInstance().getNetwork(), def)
                .setBaseAvailableNetworkMode(new ArrayList<>());

        // Every value of the provider enum is offered for NTRIP, while base SN providers get an
        // empty list.
        NtripCorsProviderEnum[] providers = NtripCorsProviderEnum.values();
        List<NtripCorsProviderEnum> providerList = Arrays.asList(providers);
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(providerList);
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());


        List<BasePositionTypeEnum> basePositionTypeList = Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX);
        Gnss.getInstance().getGps().getBase().setAvailablePosition(basePositionTypeList);

        List<DiffModeEnum> diffModeEnumList = Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM23);
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffModeEnumList);

        List<ProtocolModeEnum> protocolModeList = Arrays.asList(ProtocolModeEnum.TRIMTALK_4800, ProtocolModeEnum.TRIMMARK_III, ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.TRANSEOT);
        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModeList);

        // The frequency list comes from the enum's FJD entry rather than from the device.
        Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.FJD.getFreqList());

        List<ExtRadioBaudEnum> extRadioBaudEnumList = Arrays.asList(ExtRadioBaudEnum.EXT_RADIO_BAUD_115200);
        Gnss.getInstance().getExternal().setAvailableExtRadioBaud(extRadioBaudEnumList);

        // Called last, after every capability list has been set.
        startSend2DeviceTimer(200);
    }

    /**
     * Messages that are neither label messages nor packets are ignored, and packets with an
     * unlisted type are still logged and announced by the final event.
     */
    @Override
    public final void processSentence(RtkMessage msg) {
        if (msg instanceof RtkLabelMessage) {
            GnssParser.getInstance().dispatchSentence(msg.getContent());
            Log.d("nmea", msg.getContent());
        } else if (msg instanceof RtkPacket) {
            Log.d("FJDMessage", "cmd:" + RtkUtil.bytesToHexString(((RtkPacket) msg).getMessageType()) + ",length=" + ((RtkPacket) msg).getPayload().length + ",data:" + RtkUtil.bytesToHexString(((RtkPacket) msg).getPayload()));
            // The type bytes become a hex string with spaces removed, so the case labels are four
            // lowercase hex digits with no separator, such as "025a".
            switch (RtkUtil.bytesToHexString(((RtkPacket) msg).getMessageType()).replaceAll(" ", "")) {
                // Payload layout: bytes 0-31 hold the zero-padded serial, 32-33 the GNSS version
                // code, 34-37 four version parts, 38-45 the expiry time in seconds, 46-55 the part
                // number and 64-65 the pole height in millimetres.
                case "0250":      //获取设备信息
                    byte[] data = ((RtkPacket) msg).getPayload();
                    // 序列号占前32字节，去掉末尾的0
                    int i = 31;
                    // Scans back from index 31 for the last non-zero byte. For "ABC" followed by
                    // 29 zero bytes, i becomes 2 and the serial has 3 characters. If all 32 bytes
                    // are zero, i stays 31 and all 32 bytes are kept.
                    for (int j = 31; j >= 0; j--) {
                        if (data[j] != 0) {
                            i = j;
                            break;
                        }
                    }
                    String sn = new String(RtkUtil.subBytes(data, 0, i + 1));
                    Log.d("sn", sn);
                    Gnss.getInstance().getDevice().getInfo().setSerial(sn);
                    // Only serials with these two prefixes set a model and antenna geometry. Other
                    // serials keep the antenna values already stored.
                    if (sn.startsWith("FJJS01") || sn.startsWith("FJJS02")) {
                        Gnss.getInstance().getDevice().getInfo().setModel("fjdv1t");
                        Gnss.getInstance().getAntenna().setH(0.0444);
                        Gnss.getInstance().getAntenna().setHL1(0.024399999999999998);
                        Gnss.getInstance().getAntenna().setHL2(0.0253);
                        Gnss.getInstance().getAntenna().setR(0.08094);
                    }
                    short gnssVer = RtkUtil.getShort(RtkUtil.reverse(RtkUtil.subBytes(data, 32, 2)));
                    Gnss.getInstance().getDevice().getInfo().setGnssVerCode(gnssVer);
                    String version = data[34] + "." + data[35] + "." + data[36] + "." + data[37];
                    Log.d("fjdversion", version);
                    Gnss.getInstance().getDevice().getInfo().setOsVer(version);
                    // The device sends seconds, and Date needs milliseconds; 60 becomes 60000.
                    long expireTime = 1000 * RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(data, 38, 8)));
                    Log.d("expireTime", expireTime + "," + DateUtils.toFull(new Date(expireTime)));
                    Gnss.getInstance().getDevice().getExpireDate().setDate(new Date(expireTime));
                    // All 10 bytes are kept with no trimming, so the suffix test below checks the
                    // byte at index 55.
                    String pn = new String(RtkUtil.subBytes(data, 46, 10));
                    Gnss.getInstance().getDevice().getInfo().setPn(pn);
                    // A part number ending in "Z" marks the receiver as having no tilt support,
                    // and any other ending marks it as supporting tilt.
                    if (pn.endsWith("Z")) {
                        Gnss.getInstance().getDevice().setSupportTilt(false);
                    } else {
                        Gnss.getInstance().getDevice().setSupportTilt(true);
                    }
                    Log.d("pn", pn);
                    // Millimetres become metres; 2000 gives 2.0.
                    double poleHeight = 0.001d * RtkUtil.getShort(RtkUtil.reverse(RtkUtil.subBytes(data, 64, 2)));
                    Log.d("poleHeight", poleHeight + "");
                    // This uses the antenna H and HL1 values, so it must stay after the serial
                    // check that may set them. For an FJJS01 serial, 2.0 - 0.0444 - 0.0244 gives
                    // about 1.9312.
                    Gnss.getInstance().getDevice().setPoleHeight(poleHeight - Gnss.getInstance().getAntenna().getH() - Gnss.getInstance().getAntenna().getHL1());
                    break;
                case "0251":        //设备电量
                    // The first payload byte is stored as the power level without scaling.
                    int batteryLevel = ((RtkPacket) msg).getPayload()[0];
                    Gnss.getInstance().getDevice().setPowerLevel(batteryLevel);
                    break;
                case "0252":      //设置主机参数
                    // The first byte picks the work mode and how the rest of the payload is laid
                    // out: 0x75 base, 0x76 rover over UHF, 0x77 phone link. Any other value
                    // changes nothing.
                    switch (((RtkPacket) msg).getPayload()[0]) {
                        case 0x75:          //base  0x75
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                            //卫星高度角掩码(1：5度 4：20度)
                            switch (((RtkPacket) msg).getPayload()[1]) {
                                case 1:
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_5);
                                    break;
                                case 3:
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
                                    break;
                                case 4:
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_20);
                                    break;
                                case 5:
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_25);
                                    break;
                                case 6:
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_30);
                                    break;
                                case 7:
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_35);
                                    break;
                                case 8:
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_40);
                                    break;
                                default:
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
                                    break;
                            }
                            //差分类型 1: RTCM32 2: RTCM30 3: RTCM23
                            switch (((RtkPacket) msg).getPayload()[2]) {
                                case 1:
                                    BaseConfig.getBase().setDiffType(DiffModeEnum.RTCM32);
                                    break;
                                case 2:
                                    BaseConfig.getBase().setDiffType(DiffModeEnum.RTCM30);
                                    break;
                                case 3:
                                    BaseConfig.getBase().setDiffType(DiffModeEnum.RTCM23);
                                    break;
                            }
                            //电台协议  1: TRIMTALK 2: TRIMMARK III 3: TRIMTALK 450S 4: transEOT
                            switch (((RtkPacket) msg).getPayload()[3]) {
                                case 1:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_4800);
                                    break;
                                case 2:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
                                    break;
                                case 3:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                                    break;
                                case 4:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRANSEOT);
                                    break;
                            }
                            //空中波特率 1: 19200 2: 9600
                            if (((RtkPacket) msg).getPayload()[4] == 2) {
                                Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600);
                            } else {
                                Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                            }
                            //发射功率
                            switch (((RtkPacket) msg).getPayload()[5]) {
                                case 1:
                                case 2:
                                    Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
                                    break;
                                case 3:
                                case 4:
                                default:
                                    Gnss.getInstance().getRadio().setPower(PowerModeEnum.MEDIUM);
                                    break;
                                case 5:
                                    Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
                                    break;
                            }
                            //信道索引值
                            Gnss.getInstance().getRadio().setChannel(((RtkPacket) msg).getPayload()[6]);
                            //频率(4byte int)
                            int freq = RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 7, 4)));
                            // The integer is divided by 1000, so 463125 becomes 463.125.
                            Gnss.getInstance().getRadio().setFrequency(freq * 0.001);
                            //定位类型  0：单点定位   1：固定解
                            switch (((RtkPacket) msg).getPayload()[11]) {
                                case 0:
                                    BaseConfig.getBase().setPositionType(BasePositionTypeEnum.SINGLE);
                                    break;
                                case 1:
                                    BaseConfig.getBase().setPositionType(BasePositionTypeEnum.FIX);
                                    break;
                            }

                            //纬度(8byte double) 1E-9  12~19
                            double lat = RtkUtil.getDouble(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 12, 8)));
                            BaseConfig.getBase().setLat(lat * 1E-9);
                            //经度(8byte double) 1E-9  20~27
                            double lon = RtkUtil.getDouble(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 20, 8)));
                            Gnss.getInstance().getGps().getBase().setLon(lon * 1E-9);
                            //高度 (4byte int) 单位0.001m  28~31
                            int height = RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 28, 4)));
                            // Millimetres become metres; 12345 gives 12.345.
                            Gnss.getInstance().getGps().getBase().setHeight(height * 0.001);
                            break;
                        // The rover layout differs from the base layout: byte 1 is the protocol,
                        // byte 2 the channel, byte 3 the air baud and bytes 4-7 the frequency.
                        case 0x76:       //rover  0x76
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                            //电台协议  1: TRIMTALK 2: TRIMMARK III 3: TRIMTALK 450S 4: transEOT
                            switch (((RtkPacket) msg).getPayload()[1]) {
                                case 1:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_4800);
                                    break;
                                case 2:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
                                    break;
                                case 3:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                                    break;
                                case 4:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRANSEOT);
                                    break;
                            }
                            //信道索引值
                            Gnss.getInstance().getRadio().setChannel(((RtkPacket) msg).getPayload()[2]);
                            //空中波特率 1: 19200 2: 9600
                            if (((RtkPacket) msg).getPayload()[3] == 2) {
                                Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600);
                            } else {
                                Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                            }
                            //频率(4byte int)  4~7
                            int freq1 = RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 4, 4)));
                            Gnss.getInstance().getRadio().setFrequency(freq1 * 0.001);
                            break;
                        case 0x77:       //phone  0x77
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            // The link switches to PHONE only when it is not already PHONE and the
                            // helper's current link is not ONE_KEY_FIX, so one-key-fix mode is not
                            // overwritten.
                            if (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE && DataLinkHelper.getCurrentDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                            }
                            break;
                    }
                    break;
                case "0257":      //卫星开关
                    // Each constellation is enabled only when its byte is exactly 0x01, in the
                    // order GPS, GLONASS, BeiDou, Galileo, QZSS.
                    Gnss.getInstance().getGps().setGpsEnable(((RtkPacket) msg).getPayload()[0] == 0x01);
                    Gnss.getInstance().getGps().setGlonassEnable(((RtkPacket) msg).getPayload()[1] == 0x01);
                    Gnss.getInstance().getGps().setBeidouEnable(((RtkPacket) msg).getPayload()[2] == 0x01);
                    Gnss.getInstance().getGps().setGalileoEnable(((RtkPacket) msg).getPayload()[3] == 0x01);
                    Gnss.getInstance().getGps().setQzssEnable(((RtkPacket) msg).getPayload()[4] == 0x01);
                    break;
                case "0258":      //手簿倾斜补偿开关状态
                    // There is no break here: a 0258 answer sets the flag and then runs the 0304
                    // handling. A 0258 tilt-off report therefore always prompts when tilt is open
                    // in the app, while a plain 0304 report prompts only if the flag is already
                    // set.
                    tiltCmdSent = true;
                case "0304":      //手簿倾斜状态
                    // Any byte value of 1 or more counts as tilt enabled.
                    final boolean tiltEnabled = ((RtkPacket) msg).getPayload()[0] >= 1;
                    if (Gnss.getInstance().getDevice().isTiltOpen()) {    //App开启倾斜补偿
                        GnssPosition.getInstance().setTiltEnable(tiltEnabled);
                        if (!tiltEnabled) {
                            if (tiltCmdSent) {
                                // Sends 01-25 with no payload, then asks the UI to show the
                                // shake-the-pole calibration prompt.
                                sendBytes2BT(new app.parser.RtkPacket(new byte[]{0x01, 0x25}, null).toBytes());
                                EventBus.getDefault().post(new RtkShowTiltCalibrationEvent(StringUtils.getString(StatusStringRes.tiltNeedToShakePoleResId())));
                            }
                        } else {
                            EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
                        }
                    } else {
                        // When tilt is closed in the app, the device report is ignored: position
                        // tilt is forced off and any prompt is dismissed.
                        GnssPosition.getInstance().setTiltEnable(false);
                        EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
                    }
                    // The flag follows the reported state. After a tilt-off report, later 0304
                    // tilt-off reports do not prompt again until a new 0258 answer arrives.
                    tiltCmdSent = tiltEnabled;
                    break;
                case "0259":
                    //设备倾斜状态
                    if (((RtkPacket) msg).getPayload().length == 2)
                        Gnss.getInstance().getDevice().setTiltOpen(((RtkPacket) msg).getPayload()[1] == 0x01);
                    break;
                // Payload layout: X, Y and Z as 8-byte millimetre values at 0, 8 and 16, the base
                // height in millimetres at 24 and the integer base id at 28.
                case "025a":         //基准站信息
                    // Millimetres become metres; 1234567 gives 1234.567.
                    double x = 0.001 * RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 0, 8)));
                    double y = 0.001 * RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 8, 8)));
                    double z = 0.001 * RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 16, 8)));
                    int baseHInt = RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 24, 4)));
                    double baseH = 0.001 * baseHInt;
                    int baseIdInt = RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(((RtkPacket) msg).getPayload(), 28, 4)));
                    String baseId = baseIdInt + "";
                    Blh base_blh = new Blh();
                    // Converts from Cartesian to geodetic on the default GNSS ellipsoid. The
                    // northing and easting fields carry latitude and longitude in radians, hence
                    // the toDegrees calls.
                    ProjCoordinate dest_blh = CoordinateConverter.xyzToBlh(Ellipsoid.DEFAULT_GNSS, new ProjCoordinate(x, y, z));
                    base_blh.setLatitude(Math.toDegrees(dest_blh.northing));
                    base_blh.setLongitude(Math.toDegrees(dest_blh.easting));
                    base_blh.setAltitude(dest_blh.height);
                    // The Cartesian point, the geodetic point and the id string go to the
                    // overloaded a() setters, while baseH is only logged.
                    GnssPosition.getInstance().getBaseInfo().a(new Coordinate(x, y, z));
                    GnssPosition.getInstance().getBaseInfo().a(base_blh);
                    GnssPosition.getInstance().getBaseInfo().a(baseId);
                    EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
                    Log.d("baseInfo", "lat=" + base_blh.getLatitude() + ",lng=" + base_blh.getLongitude() + ",alt=" + base_blh.getAltitude() + ",baseH=" + baseH + ",baseId=" + baseId);
                    break;
            }
            // Posted for every binary packet after its fields have been stored, so listeners read
            // the updated state.
            EventBus.getDefault().post(new RtkCmdAnswerEvent(msg));
        }
    }

    /**
     * The pole antenna height passes through formatDouble2Double with 3, then is scaled by 1000
     * and truncated to an int; 1.8 becomes 1800, sent byte-reversed as a 4-byte payload of command
     * 01-2A.
     */
    @Override
    public final void sendSetPoleHeightCmd() {
        //01-2A 杆长 (4byte, 单位0.001m)
        Log.d("cmd", "setPoleHeight-0126-" + (int) (1000 * Util.formatDouble2Double(GnssConfigApplier.getPoleAntennaHeight(), 3)));
        sendBytes2BT(new app.parser.RtkPacket(new byte[]{0x01, 0x2A}, RtkUtil.reverse(RtkUtil.getBytes((int) (1000 * Util.formatDouble2Double(GnssConfigApplier.getPoleAntennaHeight(), 3))))).toBytes());
    }

    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> freqList) {

    }

    /**
     * Splits the diff data into chunks of at most 5000 bytes, each wrapped as a 03-05 packet.
     * 12000 bytes give chunks of 5000, 5000 and 2000, and an empty array queues nothing.
     */
    @Override
    public final void addSendDiffBytes(byte[] bytes) {
        for (int i = 0; i < bytes.length; ) {
            int size = Math.min((bytes.length - i), 5000);
            byte[] frame = RtkUtil.subBytes(bytes, i, size);
            super.addSendDiffBytes(new RtkPacket(new byte[]{0x03, 0x05}, frame).toBytes());
            i += size;
        }
    }


    @Override
    public final void sendResetCmd() {
    }

    /**
     * The device state is cleared before the command is sent, so tilt answers that arrive
     * afterwards take the app-closed branch and dismiss the prompt.
     */
    @Override
    public final void sendCloseTiltCmd() {
        //关闭倾斜调整命令01-26-00
        Log.d("cmd", "closeTilt-0126");
        Gnss.getInstance().getDevice().setTiltOpen(false);
        sendBytes2BT(new app.parser.RtkPacket(new byte[]{0x01, 0x26}, new byte[]{0x00}).toBytes());
        EventBus.getDefault().post(new RtkTiltStateChangeEvent(false));
        ToastUtils.showShort(StatusStringRes.tiltSurveyOffResId());
    }

    /**
     * The tilt state is set before the command and the delayed 02-58 query. The answer to that
     * query comes back as 0258, which sets tiltCmdSent and can show the calibration prompt.
     */
    @Override
    public final void sendOpenTiltCmd() {
        //打开倾斜调整命令01-26-01
        Log.d("cmd", "openTilt-0126-0258");
        Gnss.getInstance().getDevice().setTiltOpen(true);
        sendBytes2BT(new app.parser.RtkPacket(new byte[]{0x01, 0x26}, new byte[]{0x01}).toBytes());
        EventBus.getDefault().post(new RtkTiltStateChangeEvent(true));
        //延时500ms发送2-58
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                sendBytes2BT(new app.parser.RtkPacket(new byte[]{0x02, 0x58}, null).toBytes());//询问手簿倾斜状态
            }
        }, 500L);
        ToastUtils.showShort(StatusStringRes.tiltSurveyOnResId());
    }

    /**
     * Builds a 49-byte payload for command 01-28: type, format, reversed current time in
     * milliseconds, the point name twice, sample rate, segment length, cut-off angle code, antenna
     * height and a stop flag.
     */
    @Override
    public final void sendStopStaticCmd() {
        byte[] cmdDataStop = new byte[49];
        byte[] time_b = RtkUtil.reverse(RtkUtil.getBytes(System.currentTimeMillis()));
        // The name is copied into 15 bytes, padding short names with zeros and cutting long ones,
        // and the whole 15-byte array is reversed before it is copied.
        byte[] point_name = Gnss.getInstance().getDevice().getRecord().getPointName().getBytes();
        byte[] point_name_b = new byte[15];
        for (int i = 0; i < point_name_b.length; i++) {
            if (i < point_name.length) {
                point_name_b[i] = point_name[i];
            } else {
                point_name_b[i] = 0;
            }
        }
        // The interval value is cast to a byte; anything outside 1 to 50 after the cast is sent as
        // 1.
        byte sample_rate = (byte) Gnss.getInstance().getDevice().getRecord().getInterval().getValue();
        if (sample_rate < 1 || sample_rate > 50) {
            sample_rate = 1;
        }
        // The file interval is cast to char so that it fills exactly 2 bytes.
        byte[] sample_points = RtkUtil.getBytes((char) Gnss.getInstance().getDevice().getRecord().getFileInterval());
        // The cut angle name must parse as an integer, otherwise parseInt throws and nothing is
        // sent. The angle is divided by 5, so "15" gives code 3, and "0" or anything above 49
        // gives a code outside 1 to 9, which becomes 1.
        byte elevation_angle = (byte) (Integer.parseInt(Gnss.getInstance().getDevice().getRecord().getCutAngle().getName()) / 5);
        if (elevation_angle <= 0 || elevation_angle > 9) {
            elevation_angle = 1;
        }
        // Metres become millimetres and are truncated; 1.5 becomes 1500 in 4 bytes.
        byte[] ant_height = RtkUtil.getBytes((int) (1000 * GnssConfigApplier.getRecordAntennaHeight()));
        System.arraycopy(new byte[]{0x00}, 0, cmdDataStop, 0, 1);  //静态文件类型
        System.arraycopy(new byte[]{0x02}, 0, cmdDataStop, 1, 1);   //静态文件格式
        System.arraycopy(time_b, 0, cmdDataStop, 2, 8); //时间
        System.arraycopy(RtkUtil.reverse(point_name_b), 0, cmdDataStop, 10, 15);    //静态文件名
        System.arraycopy(RtkUtil.reverse(point_name_b), 0, cmdDataStop, 25, 15);    //REGC文件名
        System.arraycopy(new byte[]{sample_rate}, 0, cmdDataStop, 40, 1);    //静态文件数据采样率
        System.arraycopy(RtkUtil.reverse(sample_points), 0, cmdDataStop, 41, 2);    //静态文件分段长度
        System.arraycopy(new byte[]{elevation_angle}, 0, cmdDataStop, 43, 1);    //静态文件高度截止角
        System.arraycopy(RtkUtil.reverse(ant_height), 0, cmdDataStop, 44, 4);    //天线高
        System.arraycopy(new byte[]{0x00}, 0, cmdDataStop, 48, 1);  //停止记录数据
        sendBytes2BT(new app.parser.RtkPacket(new byte[]{0x01, 0x28}, cmdDataStop).toBytes());
    }

    /**
     * Command 01-2c carries no payload.
     */
    @Override
    public final void sendPowerOffCmd() {
        sendBytes2BT(new app.parser.RtkPacket(new byte[]{0x01, 0x2c}, null).toBytes());
    }

    /**
     * Two answers follow: the battery level arrives as 0251 and the base station information, from
     * the 02-5a query sent 500 ms later, arrives as 025a.
     */
    @Override
    public final void sendQueryBatteryCmd() {
        //询问电池电量
        sendBytes2BT(new app.parser.RtkPacket(new byte[]{0x02, 0x51}, null).toBytes());
        //延时500ms发送2-5A
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                sendBytes2BT(new app.parser.RtkPacket(new byte[]{0x02, 0x5a}, null).toBytes());
            }
        }, 500L);
    }
}
