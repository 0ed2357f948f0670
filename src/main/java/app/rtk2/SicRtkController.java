/*
 * Adapts one receiver family to the RTK base class. The constructor publishes this device's
 * capability lists into the shared Gnss singleton and starts the inherited send timer.
 * processSentence routes each incoming message by type. Label sentences go to an NMEA decoder,
 * binary frames go to RtkMessageParser, and text replies plus "$PSIC,DAL," sentences go on to
 * parseSentence. parseSentence turns those fields into state on Gnss, BaseConfig, RecordConfig and
 * SourceTable. The send* overrides build "#SIC,,SET/GET" lines ending in CRLF and write them with
 * sendString2BT; the "@SIC,,GET," answers to GET queries come back through parseSentence.
 */
package app.rtk2;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.constants.RtkStringConstants;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkCmdUiEvent;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.frame.Frame;
import app.datalink.DataLinkHelper;
import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.parser.RtkTextMessage;
import app.rtk3.GnssDecoder;
import app.rtk3.GnssParser;
import app.rtk3.RtkMessageParser;
import app.rtk.command.BaseConfig;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk.command.RecordConfig;
import app.statusres.StatusStringRes;

import org.greenrobot.eventbus.EventBus;

/**
 * RTK控制
 */
public final class SicRtkController extends RTK {

    public SicRtkController() {
        super();

        // Inherited flag; false here turns off the static-mode settings path for this device.
        isSupportStaticSetting = false;// 不支持静态设置

        // Initial radio protocol choices; a UHF.AVAILABLE_PROTOCOL reply overwrites this list with
        // whatever the radio reports.
        List<ProtocolModeEnum> protocolModeList = Arrays.asList(ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.SOUTH_19200,
                ProtocolModeEnum.HUACE_19200, ProtocolModeEnum.SOCALL);
        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModeList);

        List<PowerModeEnum> powerModeList = Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW);
        Gnss.getInstance().getRadio().setAvailablePowerMode(powerModeList);

        // Rover and base get different sets: PHONE is offered only to the rover and EXTEND only to
        // the base. The configurator call returns an object whose second setter fills the base
        // list.
        List<DataLinkModeEnum> roverList = Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK);
        DataLinkConfigurator.setAvailableDataLink(Gnss.getInstance().getDevice(), roverList).setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));

        // The rover may use NTRIP or either SDK network mode, while the base is limited to NTRIP.
        NetworkConfigurator.setAvailableNetworkMode(Gnss.getInstance().getNetwork(), Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK, NetworkModeEnum.CMCC_SDK))
                .setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP));

        // Every NtripCorsProviderEnum constant is offered, while the base-SN CORS provider list on
        // the next line is left empty.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        // 基站sn CORS
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());

        // Base start modes offered; the GNSS.BASE.START_MODE reply maps device values onto these
        // same three constants.
        Gnss.getInstance().getGps().getBase().setAvailablePosition(
                Arrays.asList(
                        BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX, BasePositionTypeEnum.REPEAT));
        // Initial differential formats; a GNSS.AVAILABLE_DIFFTYPE reply replaces this with a list
        // holding only RTCM30/RTCM32 entries.
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(
                Arrays.asList(
                        DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM23,
                        DiffModeEnum.RTCA, DiffModeEnum.RTD, DiffModeEnum.CMR));

        // Enables the tilt capability, which sendOpenTiltCmd and sendCloseTiltCmd then toggle on
        // the device.
        Gnss.getInstance().getDevice().setSupportTilt(true);// 支持智能杆

        // Started last, once all capability lists are in place; 50 is passed through to the
        // inherited timer.
        startSend2DeviceTimer(50);
    }

    /**
     * Zero stands in for every failure, so "", null (Double.parseDouble throws, and the catch
     * swallows it) and "abc" all give 0.0, the same as a real "0". Surrounding spaces are
     * accepted: " 12.5 " gives 12.5.
     */
    public final double parseDoubleOrZero(String value) {
        double result = 0d;
        if (!StringUtils.isEmpty(value)) {
            try {
                result = Double.parseDouble(value);
            } catch (Exception e) {
                // 解析失败时为0
            }
        }
        return result;
    }

    /**
     * Same fallback as parseDoubleOrZero, but Integer.parseInt takes no decimals or spaces: "16"
     * gives 16, while "16.0" and " 16" give 0. Several switch statements below rely on this 0
     * falling into their default branch.
     */
    private int parseIntOrZero(String value) {
        int result = 0;
        if (!StringUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception e) {
                // 解析失败时为0
            }
        }
        return result;
    }

    /**
     * Float variant used only for the record interval; "0.5" gives 0.5f, and unparseable text
     * gives 0f.
     */
    private float parseFloatOrZero(String value) {
        float result = 0f;
        if (!StringUtils.isEmpty(value)) {
            try {
                result = Float.parseFloat(value);
            } catch (Exception e) {
                // 解析失败时为0
            }
        }
        return result;
    }

    public final void parseSentence(String sentence) {
        // Splitting on comma or asterisk makes the checksum after '*' a separate last field. The
        // negative limit keeps trailing empty strings, so field positions stay fixed even when
        // trailing values are blank.
        if (sentence.startsWith(RtkStringConstants.rtkString(1083))) {
            String[] temps = sentence.split("[,*]", -2);
            // At least 16 fields are required; the reads below use indexes 3, 6 and 9 only.
            if (temps.length >= 16) {
                // The date field is rewritten with a replace before parsing. On a ParseException
                // the trace is printed and the stored expiry date stays as it was.
                if (temps[3].length() >= 8) {// 有效日期的长度不小于8
                    DateFormat sdf = new SimpleDateFormat(RtkStringConstants.rtkString(1063), Locale.US);
                    try {
                        Gnss.getInstance().getDevice().getExpireDate().setDate(sdf.parse(temps[3].replaceAll(RtkStringConstants.rtkString(1121), RtkStringConstants.rtkString(1124))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Field 6 selects the current data link. Five different codes all map to NETWORK,
                // and a code matching none of the branches leaves the current link untouched.
                if (temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1078)) || temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1097))) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                } else if (temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1096))
                        || temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1087))
                        || temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1086))
                        || temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1095))
                        || temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1065))) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                } else if (temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1094))) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                } else if (temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1047)) || temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1085))) {
                    // A phone-type report only switches the link to PHONE when the app is not
                    // already on PHONE or ONE_KEY_FIX, so a ONE_KEY_FIX selection is not
                    // downgraded.
                    if (DataLinkHelper.getCurrentDataLink() != DataLinkModeEnum.PHONE && DataLinkHelper.getCurrentDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                    } // 以app的设置为准
                } else if (temps[6].equalsIgnoreCase(RtkStringConstants.rtkString(1084))) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.DUAL);
                }

                // Field 9 holds the work mode. Only two codes are recognised; every other value,
                // including an empty field, falls through to STATIC.
                if (temps[9].equalsIgnoreCase(RtkStringConstants.rtkString(1081))) {
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                } else if (temps[9].equalsIgnoreCase(RtkStringConstants.rtkString(1092))) {
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                } else {
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                }
            }
        } else if (sentence.startsWith("$PSIC,DAL,")) {
            // 当前数据链路
            String[] data = sentence.split("[,*]", -2);
            // The link name sits at index 2. For example, "$PSIC,DAL,UHF*4A" splits into
            // ["$PSIC","DAL","UHF","4A"], so at least three elements are needed.
            if (data.length <= 2) {
                return;
            }

            // Names are matched case-sensitively, and an unknown name leaves the link unchanged.
            switch (data[2]) {
                case "EXT":
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                    break;
                case "UHF":
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                    break;
                case "WIFI":
                case "BLUETOOTH":
                    if (DataLinkHelper.getCurrentDataLink() != DataLinkModeEnum.PHONE && DataLinkHelper.getCurrentDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                    } // 以app的设置为准
                    break;
                case "CELLULAR_NET":
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                    break;
                case "NO_DATALINK":
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NONE);
                    break;
                default:
                    break;
            }
        } else if (sentence.startsWith("@SIC,,GET,")) {
            // "@SIC,,GET,KEY,OK,VALUE*CS" splits into [@SIC, "", GET, KEY, OK, VALUE, CS], so six
            // elements are the minimum for reaching index 5. Because the split is on commas, a
            // value cannot contain one; multi-part values use '|' and are split again per key
            // below.
            String[] data = sentence.split("[,*]", -2);
            if (data.length <= 5) {
                return;
            }

            String key = data[3];
            String result = data[4];
            String value = data[5];

            if (!"OK".equals(result)) {// 结果不为OK时忽略
                return;
            }

            // Each key updates one piece of state; unknown keys are ignored. Keys are matched
            // exactly, including case.
            switch (key) {
                case "GNSS.CUTANGLE":
                    // Unparseable text reaches EleMaskEnum.valueOf as 0.
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.valueOf(parseIntOrZero(value)));
                    break;
                case "GNSS.BASE.DIFFTYPE":
                    // Only "RTCM30" is recognised; every other value, including an empty one, is
                    // stored as RTCM32.
                    switch (value) {
                        case "RTCM30":
                            BaseConfig.getBase().setDiffType(DiffModeEnum.RTCM30);
                            break;
                        default:
                            BaseConfig.getBase().setDiffType(DiffModeEnum.RTCM32);
                            break;
                    }
                    break;
                case "DEVICE.VOICE_ENABLE":
                    Gnss.getInstance().getDevice().setVoice("ON".equals(value));
                    break;
                case "GNSS.BASE.START_MODE":
                    // Matched case-insensitively. The device's MANUAL becomes FIX, and anything
                    // unrecognised becomes SINGLE.
                    if ("REPEAT".equalsIgnoreCase(value)) {
                        BaseConfig.getBase().setPositionType(BasePositionTypeEnum.REPEAT);
                    } else if ("MANUAL".equalsIgnoreCase(value)) {
                        BaseConfig.getBase().setPositionType(BasePositionTypeEnum.FIX);
                    } else {
                        BaseConfig.getBase().setPositionType(BasePositionTypeEnum.SINGLE);
                    }
                    break;
                case "GNSS.BASE.INTERVAL":
                    // Passed on as the raw string, without numeric parsing.
                    Gnss.getInstance().getGps().getBase().setSampleTime(value);
                    break;
                case "GNSS.BASE.START_POSITION":
                    // Expects "lat|lon|height" with exactly three parts, or nothing is changed.
                    // Each part falls back to zero separately, so "30.5|114.2|" sets height to
                    // 0.0.
                    String[] positions = value.split("\\|", -2);
                    if (positions.length == 3) {
                        BaseConfig.getBase().setLat(parseDoubleOrZero(positions[0]));
                        Gnss.getInstance().getGps().getBase().setLon(parseDoubleOrZero(positions[1]));
                        Gnss.getInstance().getGps().getBase().setHeight(parseDoubleOrZero(positions[2]));
                    }
                    break;
                case "ANTENNA.MEASUREMENT.METHOD":
                    // Code 1 maps to UPRIGHT and 16 to POLE; any other number, and any unparseable
                    // text (read as 0), becomes SLANTING. 16 is the same code sendSetPoleHeightCmd
                    // writes.
                    switch (parseIntOrZero(value)) {
                        case 1:
                            RecordConfig.getRecord().setAntMeasureMode(AntMeasureModeEnum.UPRIGHT);
                            break;
                        case 16:
                            RecordConfig.getRecord().setAntMeasureMode(AntMeasureModeEnum.POLE);
                            break;
                        default:
                            RecordConfig.getRecord().setAntMeasureMode(AntMeasureModeEnum.SLANTING);
                            break;
                    }
                    break;
                case "ANTENNA.MEASUREMENT.HEIGHT":
                    // The device value is scaled by 1000, the inverse of sendSetPoleHeightCmd:
                    // "1800" becomes 1.8. It is written both to the record config and to the
                    // device pole height.
                    RecordConfig.getRecord().setAntMeasureHeight(parseDoubleOrZero(value) / 1000d);
                    Gnss.getInstance().getDevice().setPoleHeight(parseDoubleOrZero(value) / 1000d);
                    break;

                case "ANTENNA.INFO.HL1":
                    // Antenna dimensions arrive scaled by 10000: "1234" becomes 0.1234.
                    Gnss.getInstance().getAntenna().setHL1(parseDoubleOrZero(value) / 10000d);
                    break;
                case "ANTENNA.INFO.HL2":
                    Gnss.getInstance().getAntenna().setHL2(parseDoubleOrZero(value) / 10000d);
                    break;
                case "ANTENNA.INFO.H":
                    Gnss.getInstance().getAntenna().setH(parseDoubleOrZero(value) / 10000d);
                    break;
                case "ANTENNA.INFO.L":
                    Gnss.getInstance().getAntenna().setR(parseDoubleOrZero(value) / 10000d);
                    break;
                case "ANTENNA.INFO":
                    // Expects exactly five '|' parts in the order type|R|H|HL1|HL2. Any other
                    // count leaves all antenna fields unchanged. This declares temps, which later
                    // cases reuse because all cases of one switch share a scope.
                    String[] temps = value.split("\\|", -2);
                    if (temps.length == 5) {
                        Gnss.getInstance().getAntenna().setType(temps[0]);// 类型
                        Gnss.getInstance().getAntenna().setR(parseDoubleOrZero(temps[1]) / 10000d);// R
                        Gnss.getInstance().getAntenna().setH(parseDoubleOrZero(temps[2]) / 10000d);// H
                        Gnss.getInstance().getAntenna().setHL1(parseDoubleOrZero(temps[3]) / 10000d);// HL1
                        Gnss.getInstance().getAntenna().setHL2(parseDoubleOrZero(temps[4]) / 10000d);// HL2
                    }
                    break;

                case "UHF.PROTOCOL":
                    // Case-sensitive match on the radio's protocol name. Any name not listed,
                    // including "SOUTH", falls to SOUTH_19200.
                    switch (value) {
                        case "TRIMTALK":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
                            break;
                        case "KOLIDA":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.KOLIDA);
                            break;
                        case "SATEL":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL);
                            break;
                        case "HUACE":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_19200);
                            break;
                        case "HI-TARGET":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET);
                            break;
                        case "FarLink":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.FARLINK);
                            break;
                        default:
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SOUTH_19200);
                            break;
                    }
                    break;
                case "UHF.CUR_CHANNEL":
                    Gnss.getInstance().getRadio().setChannel(parseIntOrZero(value));
                    break;
                case "UHF.BAUDRATE.AIR":
                    // Only an exact 9600 selects the 9600 rate; every other number, and
                    // unparseable text, selects 19200.
                    Gnss.getInstance().getRadio().setAirBaudRate(
                            parseIntOrZero(value) == 9600
                                    ? AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600 : AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                    break;
                case "UHF.POWER":
                    // Case-insensitive. Anything other than LOW or HIGH is stored as MEDIUM.
                    if ("LOW".equalsIgnoreCase(value)) {
                        Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
                    } else if ("HIGH".equalsIgnoreCase(value)) {
                        Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
                    } else {
                        Gnss.getInstance().getRadio().setPower(PowerModeEnum.MEDIUM);
                    }
                    break;

                case "UHF.INFO.FIRMWARE_VER":
                    Gnss.getInstance().getRadio().getInfo().setHardwareVer(value);
                    break;
                case "UHF.INFO.MODEL":
                    Gnss.getInstance().getRadio().getInfo().setModel(value);
                    break;
                case "UHF.INFO.SN":
                    Gnss.getInstance().getRadio().getInfo().setSerial(value);
                    break;
                case "UHF.AVAILABLE_PROTOCOL":
                    // Rebuilds the protocol list from the '|' tokens and drops any name it does
                    // not recognise. An empty value splits into one empty token, so the
                    // constructor's list is replaced by an empty list.
                    temps = value.split("\\|", -2);
                    List<ProtocolModeEnum> protocolModeList = new ArrayList<>();
                    for (String temp : temps) {
                        switch (temp) {
                            case "TRIMTALK":
                                protocolModeList.add(ProtocolModeEnum.TRIMMARK_III);
                                break;
                            case "KOLIDA":
                                protocolModeList.add(ProtocolModeEnum.KOLIDA);
                                break;
                            case "SATEL":
                                protocolModeList.add(ProtocolModeEnum.SATEL);
                                break;
                            case "SOUTH":
                                protocolModeList.add(ProtocolModeEnum.SOUTH_19200);
                                break;
                            case "HUACE":
                                protocolModeList.add(ProtocolModeEnum.HUACE_19200);
                                break;
                            case "HI-TARGET":
                                protocolModeList.add(ProtocolModeEnum.HI_TARGET);
                                break;
                            case "FarLink":
                                protocolModeList.add(ProtocolModeEnum.FARLINK);
                                break;
                            default:
                                break;
                        }
                    }
                    Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModeList);
                    break;
                case "UHF.FREQUENCY":
                    // Unlike the protocol list, no token is dropped here: an unparseable one
                    // becomes 0.0. "433.5||434" gives [433.5, 0.0, 434.0], and an empty value
                    // gives [0.0].
                    temps = value.split("\\|", -2);
                    List<Double> freqList = new ArrayList<>();
                    for (String temp : temps) {
                        freqList.add(parseDoubleOrZero(temp));
                    }
                    Gnss.getInstance().getRadio().setAvailableFreqList(freqList);
                    break;

                case "GNSS.INFO.FIRMWARE_VER":
                    Gnss.getInstance().getGps().getInfo().setFirmwareVer(value);
                    break;
                case "GNSS.INFO.SN":
                    Gnss.getInstance().getGps().getInfo().setSerial(value);
                    break;
                case "GNSS.AVAILABLE_DIFFTYPE":
                    // Every token adds one entry, and anything other than RTCM30 adds RTCM32.
                    // "RTCM32|RTCM3" therefore gives [RTCM32, RTCM32], duplicates included.
                    temps = value.split("\\|", -2);
                    List<DiffModeEnum> diffModeList = new ArrayList<>();
                    for (String temp : temps) {
                        switch (temp) {
                            case "RTCM30":
                                diffModeList.add(DiffModeEnum.RTCM30);
                                break;
                            default:
                                diffModeList.add(DiffModeEnum.RTCM32);
                                break;
                        }
                    }
                    Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffModeList);
                    break;

                case "DEVICE.CUR_SYSMODE":
                    // Unlike the status sentence, an unknown mode here leaves the work mode
                    // unchanged instead of forcing STATIC.
                    switch (value) {
                        case "BASE":
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                            break;
                        case "ROVER":
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            break;
                        case "STATIC":
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                            break;
                        default:
                            break;
                    }
                    break;
                case "DEVICE.CUR_DATALINK":
                    // Same name-to-link mapping as the "$PSIC,DAL," branch, including the rule
                    // that keeps PHONE and ONE_KEY_FIX.
                    switch (value) {
                        case "WIFI":
                        case "BLUETOOTH":
                            if (DataLinkHelper.getCurrentDataLink() != DataLinkModeEnum.PHONE && DataLinkHelper.getCurrentDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                            } // 以app的设置为准
                            break;
                        case "CELLULAR_NET":
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                            break;
                        case "EXT":
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                            break;
                        case "NO_DATALINK":
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NONE);
                            break;
                        case "UHF":
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                            break;
                        default:
                            break;
                    }
                    break;
                case "DEVICE.POWER_SOURCE":
                    Gnss.getInstance().getDevice().setPowerSource(value);
                    break;
                case "DEVICE.POWER_FREE":
                    // Unparseable text sets the power level to 0.
                    Gnss.getInstance().getDevice().setPowerLevel(parseIntOrZero(value));
                    break;
                case "DEVICE.POWER_BATTERY2":
                    // Values without '|', and values that do not split into exactly two parts, are
                    // ignored. Each level is truncated by the cast: "87.9|45" stores 87 and 45.
                    if (value.contains("|")) {
                        temps = value.split("\\|", -2);
                        if (temps.length == 2) {
                            // 值都为0时跳过
                            double battery1Power = parseDoubleOrZero(temps[0]);
                            double battery2Power = parseDoubleOrZero(temps[1]);
                            if (battery1Power != 0.0 || battery2Power != 0.0) {
                                Gnss.getInstance().getDevice().setPowerLevel((int) battery1Power);
                                Gnss.getInstance().getDevice().setPowerLevel2((int) battery2Power);
                            }
                        }
                    }

                    break;
                case "DEVICE.INFO":
                    temps = value.split("\\|", -2);
                    // Only an 11-part value is used, and only parts 0, 1, 3, 7, 8, 9 and 10 are
                    // read; the rest are skipped.
                    if (temps.length == 11) {
                        Gnss.getInstance().getDevice().getInfo().setBiosVer(temps[0]);
                        Gnss.getInstance().getDevice().getInfo().setSerial(temps[1]);
                        Gnss.getInstance().getDevice().getInfo().setPn(temps[3]);
                        Gnss.getInstance().getDevice().getInfo().setModel(temps[7]);
                        Gnss.getInstance().getDevice().getInfo().setManufactureDate(temps[8]);
                        Gnss.getInstance().getDevice().getInfo().setOsVer(temps[9]);
                        Gnss.getInstance().getDevice().getInfo().setGpsBoard(temps[10]);
                    }
                    break;
                // The single-field DEVICE.INFO.* keys below write the same fields as the combined
                // DEVICE.INFO reply, so whichever reply arrives last wins.
                case "DEVICE.INFO.BOOT_VER":
                    Gnss.getInstance().getDevice().getInfo().setBiosVer(value);
                    break;
                case "DEVICE.INFO.PID":
                    Gnss.getInstance().getDevice().getInfo().setPn(value);
                    break;
                case "DEVICE.INFO.SN":
                    Gnss.getInstance().getDevice().getInfo().setSerial(value);
                    break;
                case "DEVICE.INFO.MODEL":
                    Gnss.getInstance().getDevice().getInfo().setModel(value);
                    break;
                case "DEVICE.INFO.APP_VER":
                    Gnss.getInstance().getDevice().getInfo().setOsVer(value);
                    break;

                case "DEVICE.RECORD.POINT_NAME":
                    Gnss.getInstance().getDevice().getRecord().setPointName(value);
                    break;
                case "DEVICE.RECORD.INTERVAL":
                    // The float is handed to RecordIntervalEnum.valueOf; unparseable text passes
                    // 0f.
                    RecordConfig.getRecord().setInterval(RecordIntervalEnum.valueOf(parseFloatOrZero(value)));
                    break;
                case "DEVICE.RECORD.AUTO_REC":
                    // Only an exact, case-sensitive "ON" counts as true; any other value turns the
                    // flag off.
                    RecordConfig.getRecord().setAutoRec("ON".equals(value));
                    break;
                case "DEVICE.RECORD.RTK_RECORD":
                    Gnss.getInstance().getDevice().getRtk().setRecordRaw("ON".equals(value));
                    break;

                case "DEVICE.EXPIRE_DATE":
                    // Only 8-character values are parsed, as yyyyMMdd. SimpleDateFormat is lenient
                    // by default, so out-of-range month or day digits roll over instead of
                    // failing. A ParseException is printed and the old date is kept.
                    if (value.length() == 8) {
                        DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        try {
                            Gnss.getInstance().getDevice().getExpireDate().setDate(sdf.parse(value));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "TRANSPORTATION.NTRIP.SOURCETABLE_ENCODE":
                    // An empty source table is reported to the UI as event code 100, carrying the
                    // reconnect-failed text, and the table is left as it was.
                    if (value.isEmpty()) {
                        EventBus.getDefault().post(new RtkCmdUiEvent(100, StringUtils.getString(StatusStringRes.casterReconnectFailedResId()) + RtkStringConstants.rtkString(1098) + value));
                    } else {
                        // Mount points are split on a delimiter from the constant table. The table
                        // is cleared first, so it holds only this reply's entries. Each name goes
                        // into both streamArray and mountPointArray at the same position, which
                        // keeps the two lists aligned.
                        String[] stringArray = value.split(RtkStringConstants.rtkString(1102));
                        SourceTable.getInstance().clear();
                        for (int i = 0; i < stringArray.length; i++) {
                            StreamDetails streamDetails = new StreamDetails();
                            streamDetails.setMountpoint(stringArray[i]);
                            SourceTable.getInstance().streamArray.add(streamDetails);
                            SourceTable.getInstance().mountPointArray.add(stringArray[i]);
                        }
                        // Saved before the event is posted, so listeners reacting to
                        // RtkMountPointUpdatedEvent see the new table.
                        SourceTable.getInstance().save();
                        EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                    }
                    break;

                case "NETWORK.CELLULAR_NET.APN":
                    Gnss.getInstance().getNetwork().setApn(value);
                    break;
                case "NETWORK.CELLULAR_NET.APN_USER":
                    Gnss.getInstance().getNetwork().setApnUser(value);
                    break;
                case "NETWORK.CELLULAR_NET.APN_PASSWORD":
                    Gnss.getInstance().getNetwork().setApnPass(value);
                    break;
                case "NETWORK.CELLULAR_NET.CONNECT_TYPE":
                    Gnss.getInstance().getNetwork().setType(value);
                    break;

                case "DEVICE.AVAILABLE_DATALINK":
                    // Builds separate rover and base lists from the device report. CELLULAR_NET,
                    // UHF and NO_DATALINK go into both lists, WIFI and BLUETOOTH into the rover
                    // list only, and EXT into the base list only; unknown tokens are dropped.
                    temps = value.split("\\|", -2);
                    List<DataLinkModeEnum> roverList = new ArrayList<>();
                    List<DataLinkModeEnum> baseList = new ArrayList<>();
                    for (String temp : temps) {
                        switch (temp) {
                            case "CELLULAR_NET":
                                baseList.add(DataLinkModeEnum.NETWORK);
                                roverList.add(DataLinkModeEnum.NETWORK);
                                break;
                            case "UHF":
                                baseList.add(DataLinkModeEnum.UHF);
                                roverList.add(DataLinkModeEnum.UHF);
                                break;
                            case "WIFI":
                                roverList.add(DataLinkModeEnum.WIFI);
                                break;
                            case "BLUETOOTH":
                                roverList.add(DataLinkModeEnum.PHONE);
                                break;
                            case "NO_DATALINK":
                                baseList.add(DataLinkModeEnum.NONE);
                                roverList.add(DataLinkModeEnum.NONE);
                                break;
                            case "EXT":
                                baseList.add(DataLinkModeEnum.EXTEND);
                                break;
                            default:
                                break;
                        }
                    }
                    Gnss.getInstance().getDevice().setRoverAvailableDataLink(roverList);
                    Gnss.getInstance().getDevice().setBaseAvailableDataLink(baseList);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public final void processSentence(RtkMessage message) {
        // Every message is logged before dispatch, whatever its type.
        Log.d(RtkStringConstants.rtkString(1064), message.getContent());

        if (message instanceof RtkLabelMessage) {
            // CUtil.isV7A selects which NMEA decoder gets label sentences. GnssDecoder receives
            // the content with CRLF appended, while GnssParser gets it unchanged.
            if (CUtil.isV7A()) {
                GnssDecoder.getInstance().decodeNmeaData(message.getContent() + "\r\n");
            } else {
                GnssParser.getInstance().dispatchSentence(message.getContent());
            }

            if (!message.getContent().startsWith("$PSIC,DAL,")) {// 仅$PSIC,DAL,语句继续解析
                return;
            }
        } else if (message instanceof RtkTextMessage) {
            // Text replies are posted for UI listeners and then also fall through to
            // parseSentence, so one "@SIC,,GET," reply both notifies the UI and updates stored
            // state.
            EventBus.getDefault().post(new RtkCmdAnswerEvent(message));
        } else {
            // Only Frame messages are handled in this branch: id 42 goes to parsePositionData and
            // id 175 to parseRefStation, and other ids are skipped. Exceptions from parsing are
            // printed and swallowed, so a malformed frame does not escape processSentence.
            if (message instanceof Frame) {
                try {
                    switch (((Frame) message).getHeader().getMessageId()) {
                        case 42:// 0x2A
                            // The flag is set before parsing, so it stays true even if
                            // parsePositionData then throws.
                            positionHasNovatelBinary = true;
                            RtkMessageParser.getInstance().parsePositionData((Frame) message);
                            break;
                        case 175:// 0xAF
                            RtkMessageParser.getInstance().parseRefStation((Frame) message);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Binary messages never reach parseSentence.
            return;
        }

        parseSentence(message.getContent());
    }

    @Override
    public final void sendPowerOffCmd() {
        // The power-off command text comes from the constant table and is sent as one write.
        sendString2BT(RtkStringConstants.rtkString(1018));
    }

    @Override
    public final void sendSetPoleHeightCmd() {// SIC方式配置
        // Two SET lines go out in a single write. The first sets method 16, which parseSentence
        // reads back as POLE. The second sends the pole height times 1000, rounded with %.0f, so
        // 1.8 becomes "1800". Locale.US keeps the number formatting independent of the phone's
        // locale.
        String cmd = String.format(Locale.US, "#SIC,,SET,ANTENNA.MEASUREMENT.METHOD,%d\r\n", 16);
        cmd += String.format(Locale.US, "#SIC,,SET,ANTENNA.MEASUREMENT.HEIGHT,%.0f\r\n", Gnss.getInstance().getDevice().getPoleHeight() * 1000d);
        sendString2BT(cmd);
    }

    /**
     * Deliberately empty; the frequency list is not sent to this device.
     */
    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> list) {

    }

    /**
     * No command is sent for stopping static mode.
     */
    @Override
    public final void sendStopStaticCmd() {

    }

    @Override
    public final void sendCloseTiltCmd() {
        // The local flag changes before the command is sent and does not wait for any reply from
        // the device.
        Gnss.getInstance().getDevice().setTiltOpen(false);
        // 发送关闭倾斜改正
        sendString2BT("#SIC,,SET,GNSS.PSIC.SICTCM,OFF\r\n");
    }

    @Override
    public final void sendOpenTiltCmd() {
        // Sets the flag, then sends "1" for the same key that sendCloseTiltCmd sets to OFF.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        // 发送开启倾斜改正
        sendString2BT("#SIC,,SET,GNSS.PSIC.SICTCM,1\r\n");
    }

    @Override
    public final void sendResetCmd() {
        // 此处不执行任何动作
    }

    @Override
    public final void sendQueryBatteryCmd() {
        // Both battery queries go out in one write. Their replies come back as "@SIC,,GET,"
        // sentences and are handled by the DEVICE.POWER_FREE and DEVICE.POWER_BATTERY2 cases in
        // parseSentence.
        String cmds = "#SIC,,GET,DEVICE.POWER_FREE\r\n";
        cmds += "#SIC,,GET,DEVICE.POWER_BATTERY2\r\n";
        sendString2BT(cmds);
    }

}
