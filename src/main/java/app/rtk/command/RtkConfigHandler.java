/*
 * Handles traffic with an RTK receiver: incoming messages are sorted into navigation sentences for
 * the GNSS parser, special status texts, base-position reports and command answers, and outgoing
 * correction data and commands are framed and queued. processSentence is the entry point for
 * incoming messages. It hands ordinary answers to handleCommand, which uses splitField and
 * extractValue to cut each answer into type, action and value, then writes the value into the
 * shared singletons Gnss, RecordConfig, BaseConfig, GnssPosition and SourceTable and posts
 * EventBus events where listeners must react. The constructor seeds default capability lists, and
 * later device answers may overwrite them. The addSendDiffBytes and send*Cmd overrides build
 * outgoing bytes and strings and pass them to the inherited RTK send helpers.
 */
package app.rtk.command;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.coordlib.model.Blh;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DelayStartupEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.GsmBandEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkCmdUiEvent;
import com.solravo.rtk.event.RtkFirmwareVersionEvent;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.event.RtkReceivedSerialNumberEvent;
import com.solravo.rtk.event.RtkTiltStateChangeEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.StringUtil;

import app.codec2.CoordinateUtils;
import app.datalink.DataLinkHelper;
import app.frame.FrameException;
import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.parser.RtkTextMessage;
import app.rtk3.GnssParser;
import app.statusres.StatusStringRes;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Concrete RTK handler with no fields of its own: every value it parses goes into process-wide
 * singletons, so two instances would write the same state. Answers are handled in the order
 * processSentence receives them, and the last answer for a given type decides the stored value.
 */
public final class RtkConfigHandler extends RTK {
    /**
     * Treats null, or text whose trimmed form equals the constant at index 873, as blank. Branches
     * use this to skip list tokens and to leave a setting unchanged rather than overwrite it with
     * a default number. Unlike parseDouble and parseInt, this check trims first, so a token with
     * surrounding spaces that trims to the constant counts as blank here.
     */
    public final boolean isBlank(String value) {
        return value == null || RtkStringConstants.rtkString(873).equals(value.trim());
    }

    /**
     * Returns 0.0 for null, for text equal to the untrimmed constant at index 873, and for
     * anything Double.parseDouble rejects, so "abc" and "0" both give 0.0. Callers cannot tell a
     * failed parse from a real zero, which is why several branches call isBlank first.
     * Double.parseDouble ignores leading and trailing whitespace, so " 1.5 " still parses to 1.5.
     */
    public final double parseDouble(String value) {
        if (value != null && !RtkStringConstants.rtkString(873).equals(value)) {
            try {
                return Double.parseDouble(value);
            } catch (Exception e) {
                return 0.0d;
            }
        }
        return 0.0d;
    }

    /**
     * Same contract as parseDouble, but Integer.parseInt accepts neither decimals nor surrounding
     * whitespace. "12.5" and " 7" therefore both return 0, while "7" returns 7. Enum lookups that
     * take an int, such as the protocol and antenna measure mode branches, receive 0 whenever the
     * text is not a plain integer.
     */
    public final int parseInt(String value) {
        if (value != null && !RtkStringConstants.rtkString(873).equals(value)) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Routes one incoming message by its runtime type and content. Label messages, frame
     * exceptions and any message whose content starts with the constant at index 815 go to the
     * navigation parser. Other text messages are answers. Messages that fit neither group are
     * ignored.
     */
    @Override // com.solravo.rtk.command.RTK
    public final void processSentence(RtkMessage msg) {
        // The instanceof checks come first, so getContent is only tested for its prefix on
        // messages that are neither labels nor frame exceptions. Both kinds are forwarded whatever
        // their content.
        if ((msg instanceof RtkLabelMessage) || (msg instanceof FrameException) || msg.getContent().startsWith(RtkStringConstants.rtkString(815))) {
            Log.d(RtkStringConstants.rtkString(796), msg.getContent());
            // Passes the raw content string to the GnssParser singleton, which handles navigation
            // sentences from here on. Nothing in this class parses them.
            GnssParser.getInstance().dispatchSentence(msg.getContent());
        } else if (msg instanceof RtkTextMessage) {
            Log.d(RtkStringConstants.rtkString(780), msg.getContent());
            // Every text answer is posted as RtkCmdAnswerEvent before any special matching, so
            // subscribers waiting for a command reply also see the tilt and base-position texts
            // handled just below.
            EventBus.getDefault().post(new RtkCmdAnswerEvent(msg));
            // The comparisons use exact equality against two constants, so any extra character in
            // the content sends the message to handleCommand instead. Each match posts the new
            // tilt state as an event and shows a short toast from a status string resource.
            if (RtkStringConstants.rtkString(560).equals(msg.getContent())) {
                EventBus.getDefault().post(new RtkTiltStateChangeEvent(false));
                ToastUtils.showShort(StatusStringRes.tiltSurveyOffResId());
            } else if (RtkStringConstants.rtkString(481).equals(msg.getContent())) {
                EventBus.getDefault().post(new RtkTiltStateChangeEvent(true));
                ToastUtils.showShort(StatusStringRes.tiltSurveyOnResId());
            } else if (msg.getContent().startsWith(RtkStringConstants.rtkString(814))) {
                double lat = parseDouble(splitField(msg.getContent(), 1, RtkStringConstants.rtkString(835)));
                double lon = parseDouble(splitField(msg.getContent(), 2, RtkStringConstants.rtkString(835)));
                double alt = parseDouble(splitField(msg.getContent(), 3, RtkStringConstants.rtkString(835)));
                // Builds a new Blh and stores it on the GnssPosition singleton's base info,
                // replacing the previous base position.
                Blh station = new Blh(lat, lon, alt);
                GnssPosition.getInstance().getBaseInfo().setPosition(station);
                GnssPosition.getInstance().getBaseInfo().setLabel(splitField(msg.getContent(), 4, RtkStringConstants.rtkString(835)));
                // Posts RtkCheckBaseMoveEvent with false after each base-position report, once
                // position and label have been stored, so subscribers read the new values.
                EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
                // Logs the three parsed numbers joined by the constant at index 872, which is also
                // the field separator handleCommand uses.
                Log.d(RtkStringConstants.rtkString(819), lat + RtkStringConstants.rtkString(872) + lon + RtkStringConstants.rtkString(872) + alt);
            } else {
                // Anything not matched above is treated as a command answer. Content without an
                // '@' is dropped inside handleCommand.
                handleCommand(msg.getContent());
            }
        }
    }

    /**
     * Seeds capability defaults on the Gnss singleton so option lists hold values before the
     * device has answered. Answers for the matching types in handleCommand later replace these
     * lists.
     */
    public RtkConfigHandler() {
        // Seven radio protocol modes as the default list. A protocol-list answer (type constant
        // 616) replaces it, even with an empty list.
        Gnss.getInstance().getRadio().setAvailableProtocolMode(Arrays.asList(ProtocolModeEnum.TRIMTALK_4800, ProtocolModeEnum.TRIMMARK_III, ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.TRANSEOT, ProtocolModeEnum.SOUTH_19200, ProtocolModeEnum.HUACE_19200, ProtocolModeEnum.SATEL));
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.LOW));
        com.solravo.rtk.gnss.Device device = Gnss.getInstance().getDevice();
        // The five data-link modes are passed with the device to DataLinkConfigurator.apply, and
        // its return value receives the base list. That list adds EXTEND and leaves out PHONE. A
        // data-link capability answer (type constant 525) later replaces both lists.
        DataLinkModeEnum[] dataLinkModeEnumArr = new DataLinkModeEnum[5];
        dataLinkModeEnumArr[0] = DataLinkModeEnum.NONE;
        dataLinkModeEnumArr[1] = DataLinkModeEnum.PHONE;
        dataLinkModeEnumArr[2] = DataLinkModeEnum.UHF;
        dataLinkModeEnumArr[3] = DataLinkModeEnum.NETWORK;
        dataLinkModeEnumArr[4] = DataLinkModeEnum.DUAL;
        DataLinkConfigurator.apply(device, Arrays.asList(dataLinkModeEnumArr)).setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NONE, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND, DataLinkModeEnum.NETWORK, DataLinkModeEnum.DUAL));
        com.solravo.rtk.gnss.Network network = Gnss.getInstance().getNetwork();
        // Six network modes go through NetworkConfigurator.apply, then the base network list is
        // narrowed to two modes. A network-mode answer sets only the current mode and leaves these
        // lists as they are.
        NetworkModeEnum[] networkModeEnumArr = new NetworkModeEnum[6];
        networkModeEnumArr[0] = NetworkModeEnum.TCP;
        networkModeEnumArr[1] = NetworkModeEnum.NTRIP;
        networkModeEnumArr[2] = NetworkModeEnum.BASE_SN;
        networkModeEnumArr[3] = NetworkModeEnum.QXWZ_SDK;
        networkModeEnumArr[4] = NetworkModeEnum.SIXENTS_SDK;
        networkModeEnumArr[5] = NetworkModeEnum.CMCC_SDK;
        NetworkConfigurator.apply(network, Arrays.asList(networkModeEnumArr)).setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.BASE_SN));
        // Offers every value of both CORS provider enums. No answer handled in this class changes
        // these two lists.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.values()));
        // Default base position types and differential formats. The answers for types 503 and 495
        // replace them, but only when at least one token in the answer is recognised.
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.CMR, DiffModeEnum.RTCM30, DiffModeEnum.MSM5, DiffModeEnum.RTD));
        // Starts the inherited send timer with the argument 100 after all defaults above are in
        // place.
        startSend2DeviceTimer(100);
    }

    /**
     * Absolute tolerance of 1e-6, used to match doubles parsed from text against fixed enum steps.
     * For example, "2.5000001" differs from 2.5 by 1e-7 and still selects the 2.5 step, while
     * "2.51" matches no step.
     */
    public final boolean isNear(double a, double b) {
        return Math.abs(a - b) < 1.0E-6d;
    }

    /**
     * Parses one command answer and updates the matching model field. Field 2 is the type and
     * field 3 the action, split on the constant at index 872 from the text starting at the first
     * '@'. The value comes from extractValue. Only two action constants are handled, and any other
     * action returns without effect.
     */
    public final void handleCommand(String sentence) {
        // Character code 64 is '@'. Everything before the first '@' is discarded, so leading noise
        // on the line does not shift the field positions. A line without '@' is ignored.
        int atPos = sentence.indexOf(64);
        if (atPos == -1) {
            return;
        }
        String cmd = sentence.substring(atPos);
        // Field 0 is the text that starts with '@', so the type sits at index 2. Fewer than three
        // fields gives null, and an empty type field gives "". Both stop processing.
        String type = splitField(cmd, 2, RtkStringConstants.rtkString(872));
        if (type == null || type.isEmpty()) {
            return;
        }
        // The action may be null when the answer has only three fields. It is only used as the
        // argument of equals, so null simply matches no branch.
        String action = splitField(cmd, 3, RtkStringConstants.rtkString(872));
        // extractValue returns either field 4 of the text before the terminator constant or the
        // constant at index 873. The branches below use value without their own null check.
        String value = extractValue(cmd);
        // Action constant 864 carries a reported value. The long chain below dispatches on type,
        // and each branch returns as soon as it has handled its type, so at most one setter runs
        // per answer.
        if (RtkStringConstants.rtkString(864).equals(action)) {
            if (RtkStringConstants.rtkString(650).equals(type)) {
                // Stores the serial for every answer of this type. Only serials that start with
                // the literal prefix "A31" also overwrite the antenna's H, R, HL1, HL2 and type
                // with fixed values and persist Gnss.
                Gnss.getInstance().getDevice().getInfo().setSerial(value);
                if (value.startsWith("A31")) {
                    Gnss.getInstance().getAntenna().setH(0.0476d);
                    Gnss.getInstance().getAntenna().setR(0.049d);
                    Gnss.getInstance().getAntenna().setHL1(0.0023d);
                    Gnss.getInstance().getAntenna().setHL2(0.0043d);
                    Gnss.getInstance().getAntenna().setType("HX-CSX205A");
                    // Gnss.save runs here so the fixed antenna values persist. Most other
                    // device-info setters in this method are not followed by a save.
                    Gnss.getInstance().save();
                }
                // Posted for every serial answer, whether or not the prefix matched, after the
                // serial and any antenna values have been set.
                EventBus.getDefault().post(new RtkReceivedSerialNumberEvent());
                return;
            } else if (RtkStringConstants.rtkString(688).equals(type)) {
                // From here most device-info types copy the raw value string into a setter with no
                // parsing or validation. The exceptions are the serial, firmware version, expiry
                // date, power level and the branches that map tokens to enums.
                Gnss.getInstance().getDevice().getInfo().setModel(value);
                return;
            } else if (RtkStringConstants.rtkString(530).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setHardwareVer(value);
                return;
            } else if (RtkStringConstants.rtkString(604).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setBiosVer(value);
                return;
            } else if (RtkStringConstants.rtkString(649).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setOsVer(value);
                return;
            } else if (RtkStringConstants.rtkString(635).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setMcuVer(value);
                return;
            } else if (RtkStringConstants.rtkString(536).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setFirmwareVer(value);
                // Firmware version "a.b.c" becomes a single comparable number. Versions without
                // exactly three dot-separated parts keep the text but get no numeric code and post
                // no RtkFirmwareVersionEvent.
                String[] nums = value.split("\\.");
                if (nums.length != 3) {
                    return;
                }
                // Code = a·10^9 + b·10^6 + c. For "2.3.15" that is 2,000,000,000 + 3,000,000 + 15
                // = 2,003,000,015, so ordering by code matches ordering by version as long as b
                // and c stay below 1000 and 10^6.
                long verLong = StringUtil.parse2Long(nums[0]) * 1000000000;
                long verLong2 = verLong + (StringUtil.parse2Long(nums[1]) * 1000000);
                Gnss.getInstance().getDevice().getInfo().setFirmwareVerCode(verLong2 + StringUtil.parse2Long(nums[2]));
                // The event goes out only after the numeric code is set, so subscribers comparing
                // codes see the new value.
                EventBus.getDefault().post(new RtkFirmwareVersionEvent());
                return;
            } else if (RtkStringConstants.rtkString(500).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setManufactureDate(value);
                return;
            } else if (RtkStringConstants.rtkString(603).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setGpsBoard(value);
                return;
            } else if (RtkStringConstants.rtkString(602).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setCpldVer(value);
                return;
            } else if (RtkStringConstants.rtkString(634).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setForeign(value);
                return;
            } else if (RtkStringConstants.rtkString(737).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setPn(value);
                return;
            } else if (RtkStringConstants.rtkString(535).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setBatteryType(value);
                return;
            } else if (RtkStringConstants.rtkString(534).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppDirLinkType(value);
                return;
            } else if (RtkStringConstants.rtkString(499).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppDirNmeaOut(value);
                return;
            } else if (RtkStringConstants.rtkString(509).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppBaseAlert(value);
                return;
            } else if (RtkStringConstants.rtkString(558).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppSdcard(value);
                return;
            } else if (RtkStringConstants.rtkString(494).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppRemoteDebug(value);
                return;
            } else if (RtkStringConstants.rtkString(508).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppPowerSave(value);
                return;
            } else if (RtkStringConstants.rtkString(597).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSupp7Pin(value);
                return;
            } else if (RtkStringConstants.rtkString(533).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppQianXun(value);
                return;
            } else if (RtkStringConstants.rtkString(596).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppCmcc(value);
                return;
            } else if (RtkStringConstants.rtkString(532).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppSixents(value);
                return;
            } else if (RtkStringConstants.rtkString(493).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppRawPostBack(value);
                return;
            } else if (RtkStringConstants.rtkString(531).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppExtAnt(value);
                return;
            } else if (RtkStringConstants.rtkString(478).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppExyAutoPowerOnOff(value);
                return;
            } else if (RtkStringConstants.rtkString(526).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppRecNmea(value);
                return;
            } else if (RtkStringConstants.rtkString(595).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setSuppFunc(value);
                return;
            } else if (RtkStringConstants.rtkString(498).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setCheckChinaOnly(value);
                return;
            } else if (RtkStringConstants.rtkString(594).equals(type)) {
                Gnss.getInstance().getDevice().getInfo().setDeviceVer(value);
                return;
            } else if (RtkStringConstants.rtkString(568).equals(type)) {
                // Device-level values such as the available model and registration option are
                // stored as raw text, like the info fields above.
                Gnss.getInstance().getDevice().setAvailableModel(value);
                return;
            } else if (RtkStringConstants.rtkString(648).equals(type)) {
                // The expiry date is parsed with the pattern constant at index 795 and
                // Locale.CHINA. A new SimpleDateFormat is made per answer, so no formatter
                // instance is shared between calls.
                SimpleDateFormat sdf = new SimpleDateFormat(RtkStringConstants.rtkString(795), Locale.CHINA);
                try {
                    // replaceAll treats the constant at index 865 as a regular expression and
                    // replaces every match before parsing. On a ParseException the stack trace is
                    // printed and the stored expiry date keeps its previous value.
                    Gnss.getInstance().getDevice().getExpireDate().setDate(sdf.parse(value.replaceAll(RtkStringConstants.rtkString(865), RtkStringConstants.rtkString(873))));
                    return;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
            } else if (RtkStringConstants.rtkString(687).equals(type)) {
                Gnss.getInstance().getDevice().setRegOption(value);
                return;
            } else if (RtkStringConstants.rtkString(647).equals(type)) {
                // Values that contain the constant at index 871 are split on the constant at index
                // 845 into two power levels, stored as level and level 2. Otherwise the whole
                // value is parsed as one level, and text that is not an integer stores 0.
                if (value.contains(RtkStringConstants.rtkString(871))) {
                    String[] powers = value.split(RtkStringConstants.rtkString(845), -2);
                    Gnss.getInstance().getDevice().setPowerLevel(parseInt(powers[0]));
                    Gnss.getInstance().getDevice().setPowerLevel2(parseInt(powers[1]));
                    return;
                }
                Gnss.getInstance().getDevice().setPowerLevel(parseInt(value));
                return;
            } else if (RtkStringConstants.rtkString(601).equals(type)) {
                Gnss.getInstance().getDevice().setPowerVoltage(value);
                return;
            } else if (RtkStringConstants.rtkString(633).equals(type)) {
                Gnss.getInstance().getDevice().setPowerSource(value);
                return;
            } else if (RtkStringConstants.rtkString(686).equals(type)) {
                Gnss.getInstance().getDevice().setBatteryID(value);
                return;
            } else if (RtkStringConstants.rtkString(557).equals(type)) {
                Gnss.getInstance().getDevice().setBatteryCharging(value);
                return;
            } else if (RtkStringConstants.rtkString(752).equals(type)) {
                Gnss.getInstance().getDevice().setStatus(value);
                return;
            } else if (RtkStringConstants.rtkString(525).equals(type)) {
                // Builds the rover and base data-link lists from separator-delimited tokens. NONE,
                // NETWORK and UHF tokens go into both lists, EXTEND and DUAL only into the base
                // list, and PHONE only into the rover list.
                List<DataLinkModeEnum> roverDataLink = new ArrayList<>();
                List<DataLinkModeEnum> baseDataLink = new ArrayList<>();
                String[] parts = value.split(RtkStringConstants.rtkString(845), -2);
                for (int i = 0; i < parts.length; i++) {
                    // Blank tokens, including empty ones kept by the negative split limit, are
                    // skipped. Tokens that match no constant are dropped without notice.
                    if (!isBlank(parts[i])) {
                        if (RtkStringConstants.rtkString(779).equals(parts[i])) {
                            roverDataLink.add(DataLinkModeEnum.NONE);
                            baseDataLink.add(DataLinkModeEnum.NONE);
                        } else if (RtkStringConstants.rtkString(798).equals(parts[i])) {
                            roverDataLink.add(DataLinkModeEnum.NETWORK);
                            baseDataLink.add(DataLinkModeEnum.NETWORK);
                        } else if (RtkStringConstants.rtkString(844).equals(parts[i])) {
                            roverDataLink.add(DataLinkModeEnum.UHF);
                            baseDataLink.add(DataLinkModeEnum.UHF);
                        } else if (RtkStringConstants.rtkString(843).equals(parts[i])) {
                            baseDataLink.add(DataLinkModeEnum.EXTEND);
                        } else if (RtkStringConstants.rtkString(834).equals(parts[i])) {
                            roverDataLink.add(DataLinkModeEnum.PHONE);
                        } else if (RtkStringConstants.rtkString(833).equals(parts[i])) {
                            baseDataLink.add(DataLinkModeEnum.DUAL);
                        }
                    }
                }
                // Both lists replace the device's lists even when they come out empty, unlike the
                // diff-type and base-position lists below, which are kept when nothing matched.
                Gnss.getInstance().getDevice().setRoverAvailableDataLink(roverDataLink);
                Gnss.getInstance().getDevice().setBaseAvailableDataLink(baseDataLink);
                return;
            } else if (RtkStringConstants.rtkString(729).equals(type)) {
                // A blank value leaves the work mode unchanged. Constant 832 selects BASE, 813
                // selects STATIC, and any other non-blank value, recognised or not, selects ROVER.
                if (!isBlank(value)) {
                    if (RtkStringConstants.rtkString(832).equals(value)) {
                        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                    } else if (RtkStringConstants.rtkString(813).equals(value)) {
                        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                    } else {
                        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                    }
                }
                return;
            } else if (RtkStringConstants.rtkString(632).equals(type)) {
                // Maps the current data-link token to an enum using the same tokens as the
                // capability list above. Unrecognised tokens leave the current link unchanged.
                if (RtkStringConstants.rtkString(779).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NONE);
                    return;
                } else if (RtkStringConstants.rtkString(798).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                    return;
                } else if (RtkStringConstants.rtkString(844).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                    return;
                } else if (RtkStringConstants.rtkString(843).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                    return;
                } else if (RtkStringConstants.rtkString(834).equals(value)) {
                    // A PHONE report does not overwrite the link when DataLinkHelper already
                    // reports PHONE or ONE_KEY_FIX, so a ONE_KEY_FIX selection is not replaced by
                    // PHONE.
                    if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.PHONE || DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
                        return;
                    }
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                    return;
                } else if (RtkStringConstants.rtkString(833).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.DUAL);
                    return;
                } else {
                    return;
                }
            } else if (RtkStringConstants.rtkString(631).equals(type)) {
                // Language, time zone, log list and feature switches below are stored as raw text
                // for other code to interpret.
                Gnss.getInstance().getDevice().setCurLanguage(value);
                return;
            } else if (RtkStringConstants.rtkString(593).equals(type)) {
                Gnss.getInstance().getDevice().setSuppLangList(value);
                return;
            } else if (RtkStringConstants.rtkString(728).equals(type)) {
                Gnss.getInstance().getDevice().setTimeZone(value);
                return;
            } else if (RtkStringConstants.rtkString(600).equals(type)) {
                Gnss.getInstance().getDevice().setTimeZoneAuto(value);
                return;
            } else if (RtkStringConstants.rtkString(736).equals(type)) {
                Gnss.getInstance().getDevice().setLogList(value);
                return;
            } else if (RtkStringConstants.rtkString(646).equals(type)) {
                Gnss.getInstance().getDevice().setEnableWifi(value);
                return;
            } else if (RtkStringConstants.rtkString(685).equals(type)) {
                Gnss.getInstance().getDevice().setEnableTts(value);
                return;
            } else if (RtkStringConstants.rtkString(480).equals(type)) {
                Gnss.getInstance().getDevice().setEnableBasePostureAlert(value);
                return;
            } else if (RtkStringConstants.rtkString(684).equals(type)) {
                // The device reports pole height scaled by 1000, so "1800" becomes 1.8 here.
                // sendSetPoleHeightCmd applies the inverse scaling. The value is written to both
                // RecordConfig and the device, and a blank value leaves both unchanged.
                if (!isBlank(value)) {
                    RecordConfig.getInstance().setAntMeasureHeight(parseDouble(value) / 1000.0d);
                    Gnss.getInstance().getDevice().setPoleHeight(parseDouble(value) / 1000.0d);
                    return;
                }
                return;
            } else if (RtkStringConstants.rtkString(645).equals(type)) {
                if (!isBlank(value)) {
                    // AntMeasureModeEnum.valueOf takes the parsed int, so a non-integer value
                    // looks up 0. Gnss.save persists the change right away.
                    RecordConfig.getInstance().setAntMeasureMode(AntMeasureModeEnum.valueOf(parseInt(value)));
                    Gnss.getInstance().save();
                    return;
                }
                return;
            } else if (RtkStringConstants.rtkString(735).equals(type)) {
                Gnss.getInstance().getDevice().setAntExt(value);
                return;
            } else if (RtkStringConstants.rtkString(734).equals(type)) {
                Gnss.getInstance().getDevice().setTracker(value);
                return;
            } else if (RtkStringConstants.rtkString(756).equals(type)) {
                Gnss.getInstance().getDevice().setDebug(value);
                return;
            } else if (RtkStringConstants.rtkString(683).equals(type)) {
                Gnss.getInstance().getDevice().setDirectLink(value);
                return;
            } else if (RtkStringConstants.rtkString(599).equals(type)) {
                // Record status, mode, point name and similar record fields are copied as raw
                // text.
                Gnss.getInstance().getDevice().getRecord().setStatus(value);
                return;
            } else if (RtkStringConstants.rtkString(644).equals(type)) {
                Gnss.getInstance().getDevice().getRecord().setMode(value);
                return;
            } else if (RtkStringConstants.rtkString(567).equals(type)) {
                // Eleven value constants all select ELE_MASK_1 in RecordConfig. Any other value,
                // including blank, leaves the record cut angle unchanged.
                if (RtkStringConstants.rtkString(869).equals(value) || RtkStringConstants.rtkString(868).equals(value) || RtkStringConstants.rtkString(867).equals(value) || RtkStringConstants.rtkString(866).equals(value) || RtkStringConstants.rtkString(863).equals(value) || RtkStringConstants.rtkString(862).equals(value) || RtkStringConstants.rtkString(861).equals(value) || RtkStringConstants.rtkString(860).equals(value) || RtkStringConstants.rtkString(859).equals(value) || RtkStringConstants.rtkString(858).equals(value) || RtkStringConstants.rtkString(857).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_1);
                    return;
                }
                return;
            } else if (RtkStringConstants.rtkString(566).equals(type)) {
                // Ten value constants map to record intervals from 50 Hz down to 60 s. Unknown
                // values return without touching RecordConfig.
                if (RtkStringConstants.rtkString(831).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_50HZ);
                    return;
                } else if (RtkStringConstants.rtkString(830).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_20HZ);
                    return;
                } else if (RtkStringConstants.rtkString(827).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_10HZ);
                    return;
                } else if (RtkStringConstants.rtkString(842).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5HZ);
                    return;
                } else if (RtkStringConstants.rtkString(841).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_1HZ);
                    return;
                } else if (RtkStringConstants.rtkString(856).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_2S);
                    return;
                } else if (RtkStringConstants.rtkString(855).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5S);
                    return;
                } else if (RtkStringConstants.rtkString(840).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_10S);
                    return;
                } else if (RtkStringConstants.rtkString(839).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_30S);
                    return;
                } else if (RtkStringConstants.rtkString(838).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_60S);
                    return;
                } else {
                    return;
                }
            } else if (RtkStringConstants.rtkString(556).equals(type)) {
                Gnss.getInstance().getDevice().getRecord().setPointName(value);
                return;
            } else if (RtkStringConstants.rtkString(497).equals(type)) {
                // Record PDOP threshold: the parsed number is compared with fifteen fixed steps
                // through isNear. "2.5" selects PDOP_THRESHOLD_25, while "2.4" or an unparsable
                // value (0.0) matches nothing and keeps the old threshold.
                if (!isBlank(value)) {
                    double v = parseDouble(value);
                    if (isNear(v, 0.5d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                        return;
                    } else if (isNear(v, 1.0d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                        return;
                    } else if (isNear(v, 1.5d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                        return;
                    } else if (isNear(v, 2.0d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                        return;
                    } else if (isNear(v, 2.5d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                        return;
                    } else if (isNear(v, 3.0d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                        return;
                    } else if (isNear(v, 3.5d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                        return;
                    } else if (isNear(v, 4.0d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                        return;
                    } else if (isNear(v, 4.5d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                        return;
                    } else if (isNear(v, 5.0d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                        return;
                    } else if (isNear(v, 10.0d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                        return;
                    } else if (isNear(v, 15.0d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                        return;
                    } else if (isNear(v, 20.0d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                        return;
                    } else if (isNear(v, 50.0d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                        return;
                    } else if (isNear(v, 99.9d)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_999);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            } else if (RtkStringConstants.rtkString(630).equals(type)) {
                Gnss.getInstance().getDevice().getRecord().setRinex(value);
                return;
            } else if (RtkStringConstants.rtkString(565).equals(type)) {
                if (!isBlank(value)) {
                    // Auto-record uses constant 837 for true and 854 for false. The same pair
                    // encodes booleans for raw recording, auto base and network auto-connect.
                    // Other values are ignored.
                    if (RtkStringConstants.rtkString(837).equals(value)) {
                        Gnss.getInstance().getDevice().getRecord().setAutoRec(true);
                        return;
                    } else if (RtkStringConstants.rtkString(854).equals(value)) {
                        Gnss.getInstance().getDevice().getRecord().setAutoRec(false);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            } else if (RtkStringConstants.rtkString(555).equals(type)) {
                Gnss.getInstance().getDevice().getRecord().setDebugLog(value);
                return;
            } else if (RtkStringConstants.rtkString(507).equals(type)) {
                Gnss.getInstance().getDevice().getRecord().setLongFileName(value);
                return;
            } else if (RtkStringConstants.rtkString(492).equals(type)) {
                Gnss.getInstance().getDevice().getRecord().setPostbackEnable(value);
                return;
            } else if (RtkStringConstants.rtkString(506).equals(type)) {
                Gnss.getInstance().getDevice().getRecord().setPostbackAddr(value);
                return;
            } else if (RtkStringConstants.rtkString(505).equals(type)) {
                Gnss.getInstance().getDevice().getRecord().setPostbackPort(value);
                return;
            } else if (RtkStringConstants.rtkString(682).equals(type)) {
                // RTK status and the data-forwarding fields are raw text. Only the raw-recording
                // switch below is turned into a boolean.
                Gnss.getInstance().getDevice().getRtk().setStatus(value);
                return;
            } else if (RtkStringConstants.rtkString(592).equals(type)) {
                // Raw recording uses the 837/854 boolean tokens but has no blank check, since a
                // blank value matches neither and is ignored anyway.
                if (RtkStringConstants.rtkString(837).equals(value)) {
                    Gnss.getInstance().getDevice().getRtk().setRecordRaw(true);
                    return;
                } else if (RtkStringConstants.rtkString(854).equals(value)) {
                    Gnss.getInstance().getDevice().getRtk().setRecordRaw(false);
                    return;
                } else {
                    return;
                }
            } else if (RtkStringConstants.rtkString(524).equals(type)) {
                Gnss.getInstance().getDevice().getRtk().setForwardRxData(value);
                return;
            } else if (RtkStringConstants.rtkString(681).equals(type)) {
                Gnss.getInstance().getDevice().getRtk().setTxData(value);
                return;
            } else if (RtkStringConstants.rtkString(680).equals(type)) {
                Gnss.getInstance().getDevice().getRtk().setRxData(value);
                return;
            } else if (RtkStringConstants.rtkString(564).equals(type)) {
                Gnss.getInstance().getDevice().getRtk().setRecordNmea(value);
                return;
            } else if (RtkStringConstants.rtkString(591).equals(type)) {
                // TCP link and remote server settings are stored as text, and the port stays a
                // string rather than a parsed number.
                Gnss.getInstance().getDevice().getTcpLink().setEnable(value);
                return;
            } else if (RtkStringConstants.rtkString(629).equals(type)) {
                Gnss.getInstance().getDevice().getTcpLink().setPort(value);
                return;
            } else if (RtkStringConstants.rtkString(554).equals(type)) {
                Gnss.getInstance().getDevice().getTcpLink().setPassword(value);
                return;
            } else if (RtkStringConstants.rtkString(486).equals(type)) {
                Gnss.getInstance().getDevice().getTcpLink().setMaxConnections(value);
                return;
            } else if (RtkStringConstants.rtkString(643).equals(type)) {
                Gnss.getInstance().getDevice().getRemote().setAddr(value);
                return;
            } else if (RtkStringConstants.rtkString(642).equals(type)) {
                Gnss.getInstance().getDevice().getRemote().setPort(value);
                return;
            } else if (RtkStringConstants.rtkString(641).equals(type)) {
                Gnss.getInstance().getDevice().getRemote().setNmea(value);
                return;
            } else if (RtkStringConstants.rtkString(640).equals(type)) {
                Gnss.getInstance().getDevice().getRemote().setMode(value);
                return;
            } else if (RtkStringConstants.rtkString(563).equals(type)) {
                Gnss.getInstance().getDevice().setSerialPortBaud(value);
                return;
            } else if (RtkStringConstants.rtkString(529).equals(type)) {
                Gnss.getInstance().getDevice().setAvailableNetMode(value);
                return;
            } else if (RtkStringConstants.rtkString(690).equals(type)) {
                // Wi-Fi fields are stored as text. Type constant 589 is recognised and
                // deliberately has no setter, so it stops the chain without storing anything.
                Gnss.getInstance().getDevice().getWifi().setMode(value);
                return;
            } else if (RtkStringConstants.rtkString(733).equals(type)) {
                Gnss.getInstance().getDevice().getWifi().setIp(value);
                return;
            } else if (RtkStringConstants.rtkString(512).equals(type)) {
                Gnss.getInstance().getDevice().getWifi().setAvailableMode(value);
                return;
            } else if (RtkStringConstants.rtkString(598).equals(type)) {
                Gnss.getInstance().getDevice().getWifi().setClientIp(value);
                return;
            } else if (RtkStringConstants.rtkString(590).equals(type)) {
                Gnss.getInstance().getDevice().getWifi().setFrequency(value);
                return;
            } else if (RtkStringConstants.rtkString(639).equals(type)) {
                Gnss.getInstance().getDevice().getWifi().setWifi5G(value);
                return;
            } else if (RtkStringConstants.rtkString(589).equals(type)) {
                return;
            } else {
                if (RtkStringConstants.rtkString(588).equals(type)) {
                    Gnss.getInstance().getDevice().getBlue().setScanAddr(value);
                    return;
                } else if (RtkStringConstants.rtkString(638).equals(type)) {
                    Gnss.getInstance().getDevice().getBlue().setStatus(value);
                    return;
                } else if (RtkStringConstants.rtkString(528).equals(type)) {
                    Gnss.getInstance().getDevice().getBlue().setAutoConnect(value);
                    return;
                } else if (RtkStringConstants.rtkString(786).equals(type)) {
                    // The answer at type constant 786 goes to setArp as raw text. Later device
                    // sub-objects (direct mode, PPP, base info) follow the same raw-text pattern.
                    Gnss.getInstance().getDevice().setArp(value);
                    return;
                } else if (RtkStringConstants.rtkString(727).equals(type)) {
                    Gnss.getInstance().getDevice().setProtocol(value);
                    return;
                } else if (RtkStringConstants.rtkString(732).equals(type)) {
                    Gnss.getInstance().getDevice().setNetwork(value);
                    return;
                } else if (RtkStringConstants.rtkString(679).equals(type)) {
                    Gnss.getInstance().getDevice().setDebugMode(value);
                    return;
                } else if (RtkStringConstants.rtkString(637).equals(type)) {
                    Gnss.getInstance().getDevice().setPinConnect(value);
                    return;
                } else if (RtkStringConstants.rtkString(553).equals(type)) {
                    Gnss.getInstance().getDevice().setPinConnectFunc(value);
                    return;
                } else if (RtkStringConstants.rtkString(511).equals(type)) {
                    Gnss.getInstance().getDevice().setPinDisconnectFunc(value);
                    return;
                } else if (RtkStringConstants.rtkString(523).equals(type)) {
                    Gnss.getInstance().getDevice().getDirectMode().setEnable(value);
                    return;
                } else if (RtkStringConstants.rtkString(510).equals(type)) {
                    Gnss.getInstance().getDevice().getDirectMode().setLogList(value);
                    return;
                } else if (RtkStringConstants.rtkString(552).equals(type)) {
                    Gnss.getInstance().getDevice().getDirectMode().setBaud(value);
                    return;
                } else if (RtkStringConstants.rtkString(527).equals(type)) {
                    Gnss.getInstance().getDevice().setPowerSavingMode(value);
                    return;
                } else if (RtkStringConstants.rtkString(491).equals(type)) {
                    Gnss.getInstance().getDevice().getGnssPpp().setGnssPppType(value);
                    return;
                } else if (RtkStringConstants.rtkString(485).equals(type)) {
                    Gnss.getInstance().getDevice().getGnssPpp().setGnssPppEnable(value);
                    return;
                } else if (RtkStringConstants.rtkString(490).equals(type)) {
                    Gnss.getInstance().getDevice().getGnssPpp().setContRtkType(value);
                    return;
                } else if (RtkStringConstants.rtkString(484).equals(type)) {
                    Gnss.getInstance().getDevice().getGnssPpp().setContRtkEnable(value);
                    return;
                } else if (RtkStringConstants.rtkString(496).equals(type)) {
                    Gnss.getInstance().getDevice().getGnssPpp().setAutoPppMsg(value);
                    return;
                } else if (RtkStringConstants.rtkString(562).equals(type)) {
                    Gnss.getInstance().getDevice().getBaseInfo().setEnable(value);
                    return;
                } else if (RtkStringConstants.rtkString(636).equals(type)) {
                    Gnss.getInstance().getDevice().setDebugBoard(value);
                    return;
                } else if (RtkStringConstants.rtkString(587).equals(type)) {
                    Gnss.getInstance().getDevice().setBoardBaudRate(value);
                    return;
                } else if (RtkStringConstants.rtkString(726).equals(type)) {
                    Gnss.getInstance().getDevice().setUpgraded(value);
                    return;
                } else if (RtkStringConstants.rtkString(755).equals(type)) {
                    Gnss.getInstance().getAntenna().setType(value);
                    return;
                } else if (RtkStringConstants.rtkString(788).equals(type)) {
                    // Antenna dimensions come in units of 1e-4 of the stored value. "476" becomes
                    // 0.0476, matching the fixed H set for the prefixed serial above, and
                    // unparsable text stores 0.0.
                    Gnss.getInstance().getAntenna().setR(parseDouble(value) * 1.0E-4d);
                    return;
                } else if (RtkStringConstants.rtkString(787).equals(type)) {
                    Gnss.getInstance().getAntenna().setH(parseDouble(value) * 1.0E-4d);
                    return;
                } else if (RtkStringConstants.rtkString(778).equals(type)) {
                    Gnss.getInstance().getAntenna().setHL1(parseDouble(value) * 1.0E-4d);
                    return;
                } else if (RtkStringConstants.rtkString(777).equals(type)) {
                    Gnss.getInstance().getAntenna().setHL2(parseDouble(value) * 1.0E-4d);
                    return;
                } else if (RtkStringConstants.rtkString(725).equals(type)) {
                    // Board info under Gnss.getGps is stored as text, parallel to the device info
                    // fields at the top of the chain.
                    Gnss.getInstance().getGps().getInfo().setSerial(value);
                    return;
                } else if (RtkStringConstants.rtkString(731).equals(type)) {
                    Gnss.getInstance().getGps().getInfo().setModel(value);
                    return;
                } else if (RtkStringConstants.rtkString(586).equals(type)) {
                    Gnss.getInstance().getGps().getInfo().setHardwareVer(value);
                    return;
                } else if (RtkStringConstants.rtkString(678).equals(type)) {
                    Gnss.getInstance().getGps().getInfo().setBiosVer(value);
                    return;
                } else if (RtkStringConstants.rtkString(585).equals(type)) {
                    Gnss.getInstance().getGps().getInfo().setFirmwareVer(value);
                    return;
                } else if (RtkStringConstants.rtkString(522).equals(type)) {
                    Gnss.getInstance().getGps().getInfo().setManufactureDate(value);
                    return;
                } else if (RtkStringConstants.rtkString(561).equals(type)) {
                    Gnss.getInstance().getGps().getInfo().setFunctionality(value);
                    return;
                } else if (RtkStringConstants.rtkString(584).equals(type)) {
                    Gnss.getInstance().getGps().getInfo().setMaxDataRate(value);
                    return;
                } else if (RtkStringConstants.rtkString(521).equals(type)) {
                    Gnss.getInstance().getGps().getInfo().setSuppBeidouPpp(value);
                    return;
                } else if (RtkStringConstants.rtkString(689).equals(type)) {
                    Gnss.getInstance().getGps().getBase().setSiteId(value);
                    return;
                } else if (RtkStringConstants.rtkString(677).equals(type)) {
                    // Base position type uses constant 812 for SINGLE and 811 for FIX, the same
                    // tokens as the available-position list further down. Other values are
                    // ignored.
                    if (RtkStringConstants.rtkString(812).equals(value)) {
                        BaseConfig.getInstance().setPositionType(BasePositionTypeEnum.SINGLE);
                        return;
                    } else if (RtkStringConstants.rtkString(811).equals(value)) {
                        BaseConfig.getInstance().setPositionType(BasePositionTypeEnum.FIX);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(754).equals(type)) {
                    // Base longitude, latitude and height skip blank values, so a blank answer
                    // keeps the configured coordinate. Non-blank but unparsable text stores 0.0.
                    if (!isBlank(value)) {
                        BaseConfig.getInstance().setLon(parseDouble(value));
                    }
                    return;
                } else if (RtkStringConstants.rtkString(753).equals(type)) {
                    if (!isBlank(value)) {
                        BaseConfig.getInstance().setLat(parseDouble(value));
                    }
                    return;
                } else if (RtkStringConstants.rtkString(724).equals(type)) {
                    if (!isBlank(value)) {
                        BaseConfig.getInstance().setHeight(parseDouble(value));
                    }
                    return;
                } else if (RtkStringConstants.rtkString(495).equals(type)) {
                    // Available differential formats: each recognised token adds one enum in
                    // answer order, and duplicates stay in. The stored list is replaced only when
                    // at least one token matched, so the constructor default survives an answer
                    // with no recognised tokens.
                    String[] parts2 = value.split(RtkStringConstants.rtkString(845), -2);
                    List<DiffModeEnum> diffModeEnumList = new ArrayList<>();
                    for (int i2 = 0; i2 < parts2.length; i2++) {
                        if (!isBlank(parts2[i2])) {
                            if (RtkStringConstants.rtkString(829).equals(parts2[i2])) {
                                diffModeEnumList.add(DiffModeEnum.AUTO);
                            } else if (RtkStringConstants.rtkString(818).equals(parts2[i2])) {
                                diffModeEnumList.add(DiffModeEnum.RTCM20);
                            } else if (RtkStringConstants.rtkString(817).equals(parts2[i2])) {
                                diffModeEnumList.add(DiffModeEnum.RTCM30);
                            } else if (RtkStringConstants.rtkString(836).equals(parts2[i2])) {
                                diffModeEnumList.add(DiffModeEnum.CMR);
                            } else if (RtkStringConstants.rtkString(797).equals(parts2[i2])) {
                                diffModeEnumList.add(DiffModeEnum.CMRPLUS);
                            } else if (RtkStringConstants.rtkString(828).equals(parts2[i2])) {
                                diffModeEnumList.add(DiffModeEnum.DGPS);
                            } else if (RtkStringConstants.rtkString(810).equals(parts2[i2])) {
                                diffModeEnumList.add(DiffModeEnum.RTCM32);
                            } else if (RtkStringConstants.rtkString(816).equals(parts2[i2])) {
                                diffModeEnumList.add(DiffModeEnum.S_CMR_X);
                            }
                        }
                    }
                    if (!diffModeEnumList.isEmpty()) {
                        Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffModeEnumList);
                        return;
                    }
                    return;
                } else if (RtkStringConstants.rtkString(662).equals(type)) {
                    // Current base diff type uses the same eight tokens as the list above, with
                    // constant 829 meaning AUTO. An unknown token keeps the previous type.
                    if (RtkStringConstants.rtkString(829).equals(value)) {
                        BaseConfig.getInstance().setDiffType(DiffModeEnum.AUTO);
                        return;
                    } else if (RtkStringConstants.rtkString(818).equals(value)) {
                        BaseConfig.getInstance().setDiffType(DiffModeEnum.RTCM20);
                        return;
                    } else if (RtkStringConstants.rtkString(817).equals(value)) {
                        BaseConfig.getInstance().setDiffType(DiffModeEnum.RTCM30);
                        return;
                    } else if (RtkStringConstants.rtkString(836).equals(value)) {
                        BaseConfig.getInstance().setDiffType(DiffModeEnum.CMR);
                        return;
                    } else if (RtkStringConstants.rtkString(797).equals(value)) {
                        BaseConfig.getInstance().setDiffType(DiffModeEnum.CMRPLUS);
                        return;
                    } else if (RtkStringConstants.rtkString(828).equals(value)) {
                        BaseConfig.getInstance().setDiffType(DiffModeEnum.DGPS);
                        return;
                    } else if (RtkStringConstants.rtkString(810).equals(value)) {
                        BaseConfig.getInstance().setDiffType(DiffModeEnum.RTCM32);
                        return;
                    } else if (RtkStringConstants.rtkString(816).equals(value)) {
                        BaseConfig.getInstance().setDiffType(DiffModeEnum.S_CMR_X);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(620).equals(type)) {
                    Gnss.getInstance().getGps().getBase().setSampleTime(value);
                    return;
                } else if (RtkStringConstants.rtkString(549).equals(type)) {
                    // Base PDOP threshold uses the same fifteen steps and tolerance as the record
                    // threshold, but writes to BaseConfig. Non-matching or blank values keep the
                    // old threshold.
                    if (!isBlank(value)) {
                        double v2 = parseDouble(value);
                        if (isNear(v2, 0.5d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                            return;
                        } else if (isNear(v2, 1.0d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                            return;
                        } else if (isNear(v2, 1.5d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                            return;
                        } else if (isNear(v2, 2.0d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                            return;
                        } else if (isNear(v2, 2.5d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                            return;
                        } else if (isNear(v2, 3.0d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                            return;
                        } else if (isNear(v2, 3.5d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                            return;
                        } else if (isNear(v2, 4.0d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                            return;
                        } else if (isNear(v2, 4.5d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                            return;
                        } else if (isNear(v2, 5.0d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                            return;
                        } else if (isNear(v2, 10.0d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                            return;
                        } else if (isNear(v2, 15.0d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                            return;
                        } else if (isNear(v2, 20.0d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                            return;
                        } else if (isNear(v2, 50.0d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                            return;
                        } else if (isNear(v2, 99.9d)) {
                            BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_999);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                } else if (RtkStringConstants.rtkString(548).equals(type)) {
                    if (!isBlank(value)) {
                        // HRMS threshold is stored as the parsed double with no step matching, so
                        // any numeric text is accepted and unparsable text stores 0.0.
                        BaseConfig.getInstance().setHrmsThreshold(parseDouble(value));
                    }
                    return;
                } else if (RtkStringConstants.rtkString(619).equals(type)) {
                    // Delay start maps twelve tokens to delays of 1 to 180. The upload-GGA branch
                    // uses the same tokens in the same order, and the first nine also appear in
                    // the elevation-mask lists. Unknown or blank values change nothing.
                    if (!isBlank(value)) {
                        if (RtkStringConstants.rtkString(869).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_1);
                            return;
                        } else if (RtkStringConstants.rtkString(868).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_2);
                            return;
                        } else if (RtkStringConstants.rtkString(867).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_3);
                            return;
                        } else if (RtkStringConstants.rtkString(866).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_5);
                            return;
                        } else if (RtkStringConstants.rtkString(863).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_10);
                            return;
                        } else if (RtkStringConstants.rtkString(862).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_15);
                            return;
                        } else if (RtkStringConstants.rtkString(861).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_20);
                            return;
                        } else if (RtkStringConstants.rtkString(860).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_25);
                            return;
                        } else if (RtkStringConstants.rtkString(859).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_30);
                            return;
                        } else if (RtkStringConstants.rtkString(852).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_60);
                            return;
                        } else if (RtkStringConstants.rtkString(851).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_120);
                            return;
                        } else if (RtkStringConstants.rtkString(850).equals(value)) {
                            BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_180);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                } else if (RtkStringConstants.rtkString(661).equals(type)) {
                    // Auto base uses the 837/854 boolean tokens. Other values leave the flag
                    // unchanged.
                    if (RtkStringConstants.rtkString(837).equals(value)) {
                        Gnss.getInstance().getGps().getBase().setAutoBase(true);
                        return;
                    } else if (RtkStringConstants.rtkString(854).equals(value)) {
                        Gnss.getInstance().getGps().getBase().setAutoBase(false);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(723).equals(type)) {
                    Gnss.getInstance().getGps().getBase().setRepeat(value);
                    return;
                } else if (RtkStringConstants.rtkString(722).equals(type)) {
                    Gnss.getInstance().getGps().getBase().setOffset(value);
                    return;
                } else if (RtkStringConstants.rtkString(503).equals(type)) {
                    // Available base position types: recognised tokens are collected in order, and
                    // the list replaces the stored one only if it is non-empty.
                    String[] vs = value.split(RtkStringConstants.rtkString(845), -2);
                    List<BasePositionTypeEnum> positionTypeEnumList = new ArrayList<>();
                    for (int i3 = 0; i3 < vs.length; i3++) {
                        if (!isBlank(vs[i3])) {
                            if (RtkStringConstants.rtkString(812).equals(vs[i3])) {
                                positionTypeEnumList.add(BasePositionTypeEnum.SINGLE);
                            } else if (RtkStringConstants.rtkString(811).equals(vs[i3])) {
                                positionTypeEnumList.add(BasePositionTypeEnum.FIX);
                            }
                        }
                    }
                    if (!positionTypeEnumList.isEmpty()) {
                        Gnss.getInstance().getGps().getBase().setAvailablePosition(positionTypeEnumList);
                        return;
                    }
                    return;
                } else if (RtkStringConstants.rtkString(705).equals(type)) {
                    // Current position, DOP and RMS values are stored as the raw strings the
                    // device sent, with no numeric conversion here.
                    Gnss.getInstance().getGps().getPosition().setLon(value);
                    return;
                } else if (RtkStringConstants.rtkString(704).equals(type)) {
                    Gnss.getInstance().getGps().getPosition().setLat(value);
                    return;
                } else if (RtkStringConstants.rtkString(625).equals(type)) {
                    Gnss.getInstance().getGps().getPosition().setHeight(value);
                    return;
                } else if (RtkStringConstants.rtkString(547).equals(type)) {
                    Gnss.getInstance().getGps().getPosition().setUndulation(value);
                    return;
                } else if (RtkStringConstants.rtkString(668).equals(type)) {
                    Gnss.getInstance().getGps().getPosition().setType(value);
                    return;
                } else if (RtkStringConstants.rtkString(771).equals(type)) {
                    Gnss.getInstance().getGps().getDop().setPdop(value);
                    return;
                } else if (RtkStringConstants.rtkString(770).equals(type)) {
                    Gnss.getInstance().getGps().getDop().setHdop(value);
                    return;
                } else if (RtkStringConstants.rtkString(769).equals(type)) {
                    Gnss.getInstance().getGps().getDop().setVdop(value);
                    return;
                } else if (RtkStringConstants.rtkString(768).equals(type)) {
                    Gnss.getInstance().getGps().getDop().setTdop(value);
                    return;
                } else if (RtkStringConstants.rtkString(767).equals(type)) {
                    Gnss.getInstance().getGps().getRms().setHrms(value);
                    return;
                } else if (RtkStringConstants.rtkString(766).equals(type)) {
                    Gnss.getInstance().getGps().getRms().setVrms(value);
                    return;
                } else if (RtkStringConstants.rtkString(703).equals(type)) {
                    // GPS time and date fields are stored as text without parsing or time-zone
                    // handling.
                    Gnss.getInstance().getGps().getTime().setGpsTime(value);
                    return;
                } else if (RtkStringConstants.rtkString(702).equals(type)) {
                    Gnss.getInstance().getGps().getTime().setGpsDate(value);
                    return;
                } else if (RtkStringConstants.rtkString(701).equals(type)) {
                    Gnss.getInstance().getGps().getTime().setUtcDate(value);
                    return;
                } else if (RtkStringConstants.rtkString(667).equals(type)) {
                    // Satellite counts go through parseInt, so a blank or non-integer answer
                    // stores 0 instead of keeping the previous count.
                    Gnss.getInstance().getGps().getSatellites().setAll(parseInt(value));
                    return;
                } else if (RtkStringConstants.rtkString(666).equals(type)) {
                    Gnss.getInstance().getGps().getSatellites().setGps(parseInt(value));
                    return;
                } else if (RtkStringConstants.rtkString(618).equals(type)) {
                    Gnss.getInstance().getGps().getSatellites().setBeidou(parseInt(value));
                    return;
                } else if (RtkStringConstants.rtkString(581).equals(type)) {
                    Gnss.getInstance().getGps().getSatellites().setGlonass(parseInt(value));
                    return;
                } else if (RtkStringConstants.rtkString(580).equals(type)) {
                    Gnss.getInstance().getGps().getSatellites().setGalileo(parseInt(value));
                    return;
                } else if (RtkStringConstants.rtkString(660).equals(type)) {
                    Gnss.getInstance().getGps().getSatellites().setSbas(parseInt(value));
                    return;
                } else if (RtkStringConstants.rtkString(659).equals(type)) {
                    Gnss.getInstance().getGps().getSatellites().setQzss(parseInt(value));
                    return;
                } else if (RtkStringConstants.rtkString(624).equals(type)) {
                    Gnss.getInstance().getGps().getSatellites().setNavic(parseInt(value));
                    return;
                } else if (RtkStringConstants.rtkString(658).equals(type)) {
                    // Reference-station fields (age, sources, offset, diff type, antenna offset)
                    // are raw text.
                    Gnss.getInstance().getGps().getRefStation().setAge(value);
                    return;
                } else if (RtkStringConstants.rtkString(542).equals(type)) {
                    Gnss.getInstance().getGps().getRefStation().setCmrSource(value);
                    return;
                } else if (RtkStringConstants.rtkString(520).equals(type)) {
                    Gnss.getInstance().getGps().getRefStation().setRtcmSource(value);
                    return;
                } else if (RtkStringConstants.rtkString(579).equals(type)) {
                    Gnss.getInstance().getGps().getRefStation().setOffset(value);
                    return;
                } else if (RtkStringConstants.rtkString(541).equals(type)) {
                    Gnss.getInstance().getGps().getRefStation().setDiffType(value);
                    return;
                } else if (RtkStringConstants.rtkString(489).equals(type)) {
                    Gnss.getInstance().getGps().getRefStation().setAntennaOffset(value);
                    return;
                } else if (RtkStringConstants.rtkString(785).equals(type)) {
                    Gnss.getInstance().getGps().setStatus(value);
                    return;
                } else if (RtkStringConstants.rtkString(765).equals(type)) {
                    // Same eleven tokens as the record elevation mask: any of them stores
                    // ELE_MASK_1 on the GPS model, and anything else leaves it unchanged.
                    if (RtkStringConstants.rtkString(869).equals(value) || RtkStringConstants.rtkString(868).equals(value) || RtkStringConstants.rtkString(867).equals(value) || RtkStringConstants.rtkString(866).equals(value) || RtkStringConstants.rtkString(863).equals(value) || RtkStringConstants.rtkString(862).equals(value) || RtkStringConstants.rtkString(861).equals(value) || RtkStringConstants.rtkString(860).equals(value) || RtkStringConstants.rtkString(859).equals(value) || RtkStringConstants.rtkString(858).equals(value) || RtkStringConstants.rtkString(857).equals(value)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_1);
                        return;
                    }
                    return;
                } else if (RtkStringConstants.rtkString(804).equals(type)) {
                    // Constellation switches use constant 809 for enabled and 803 for disabled.
                    // The same pair is used for each of the seven constellations below, and other
                    // values leave the flag unchanged.
                    if (RtkStringConstants.rtkString(809).equals(value)) {
                        Gnss.getInstance().getGps().setGpsEnable(true);
                        return;
                    } else if (RtkStringConstants.rtkString(803).equals(value)) {
                        Gnss.getInstance().getGps().setGpsEnable(false);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(776).equals(type)) {
                    if (RtkStringConstants.rtkString(809).equals(value)) {
                        Gnss.getInstance().getGps().setGlonassEnable(true);
                        return;
                    } else if (RtkStringConstants.rtkString(803).equals(value)) {
                        Gnss.getInstance().getGps().setGlonassEnable(false);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(784).equals(type)) {
                    if (RtkStringConstants.rtkString(809).equals(value)) {
                        Gnss.getInstance().getGps().setBeidouEnable(true);
                        return;
                    } else if (RtkStringConstants.rtkString(803).equals(value)) {
                        Gnss.getInstance().getGps().setBeidouEnable(false);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(775).equals(type)) {
                    if (RtkStringConstants.rtkString(809).equals(value)) {
                        Gnss.getInstance().getGps().setGalileoEnable(true);
                        return;
                    } else if (RtkStringConstants.rtkString(803).equals(value)) {
                        Gnss.getInstance().getGps().setGalileoEnable(false);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(794).equals(type)) {
                    if (RtkStringConstants.rtkString(809).equals(value)) {
                        Gnss.getInstance().getGps().setQzssEnable(true);
                        return;
                    } else if (RtkStringConstants.rtkString(803).equals(value)) {
                        Gnss.getInstance().getGps().setQzssEnable(false);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(793).equals(type)) {
                    if (RtkStringConstants.rtkString(809).equals(value)) {
                        Gnss.getInstance().getGps().setSbasEnable(true);
                        return;
                    } else if (RtkStringConstants.rtkString(803).equals(value)) {
                        Gnss.getInstance().getGps().setSbasEnable(false);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(791).equals(type)) {
                    if (RtkStringConstants.rtkString(809).equals(value)) {
                        Gnss.getInstance().getGps().setIrnssEnable(true);
                        return;
                    } else if (RtkStringConstants.rtkString(803).equals(value)) {
                        Gnss.getInstance().getGps().setIrnssEnable(false);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(721).equals(type)) {
                    // NMEA version, RTK timeouts, dynamics and fix mode are stored as raw text.
                    Gnss.getInstance().getGps().setNmeaVersion(value);
                    return;
                } else if (RtkStringConstants.rtkString(742).equals(type)) {
                    Gnss.getInstance().getGps().setRtkTimeOut(value);
                    return;
                } else if (RtkStringConstants.rtkString(657).equals(type)) {
                    Gnss.getInstance().getGps().setRtkTimeOutThr(value);
                    return;
                } else if (RtkStringConstants.rtkString(720).equals(type)) {
                    Gnss.getInstance().getGps().setArtkTimeOut(value);
                    return;
                } else if (RtkStringConstants.rtkString(719).equals(type)) {
                    Gnss.getInstance().getGps().setRtkDynamics(value);
                    return;
                } else if (RtkStringConstants.rtkString(792).equals(type)) {
                    Gnss.getInstance().getGps().setArtk(value);
                    return;
                } else if (RtkStringConstants.rtkString(617).equals(type)) {
                    Gnss.getInstance().getGps().setCoordCvtEnabled(value);
                    return;
                } else if (RtkStringConstants.rtkString(741).equals(type)) {
                    Gnss.getInstance().getGps().setRtkFixMode(value);
                    return;
                } else if (RtkStringConstants.rtkString(656).equals(type)) {
                    // Smart-base fields are stored as text, including values that look numeric
                    // such as threshold and accuracy.
                    Gnss.getInstance().getGps().getSmartBase().setMode(value);
                    return;
                } else if (RtkStringConstants.rtkString(518).equals(type)) {
                    Gnss.getInstance().getGps().getSmartBase().setTransmitting(value);
                    return;
                } else if (RtkStringConstants.rtkString(540).equals(type)) {
                    Gnss.getInstance().getGps().getSmartBase().setThresholdm(value);
                    return;
                } else if (RtkStringConstants.rtkString(546).equals(type)) {
                    Gnss.getInstance().getGps().getSmartBase().setConverged(value);
                    return;
                } else if (RtkStringConstants.rtkString(545).equals(type)) {
                    Gnss.getInstance().getGps().getSmartBase().setConvtimes(value);
                    return;
                } else if (RtkStringConstants.rtkString(544).equals(type)) {
                    Gnss.getInstance().getGps().getSmartBase().setAccuracym(value);
                    return;
                } else if (RtkStringConstants.rtkString(502).equals(type)) {
                    Gnss.getInstance().getGps().getSmartBase().setTargetAccuracy(value);
                    return;
                } else if (RtkStringConstants.rtkString(740).equals(type)) {
                    Gnss.getInstance().getGps().setBeidouPpp(value);
                    return;
                } else if (RtkStringConstants.rtkString(665).equals(type)) {
                    // Radio module info and status are raw text. Radio settings from the air baud
                    // rate on are converted to enums or numbers.
                    Gnss.getInstance().getRadio().getInfo().setSerial(value);
                    return;
                } else if (RtkStringConstants.rtkString(700).equals(type)) {
                    Gnss.getInstance().getRadio().getInfo().setModel(value);
                    return;
                } else if (RtkStringConstants.rtkString(543).equals(type)) {
                    Gnss.getInstance().getRadio().getInfo().setHardwareVer(value);
                    return;
                } else if (RtkStringConstants.rtkString(764).equals(type)) {
                    Gnss.getInstance().getRadio().setStatus(value);
                    return;
                } else if (RtkStringConstants.rtkString(783).equals(type)) {
                    if (!isBlank(value)) {
                        // Exactly 9600 selects the 9600 air baud rate. Any other parsed value,
                        // including 0 from unparsable text, selects 19200. A blank value leaves
                        // the setting unchanged.
                        Gnss.getInstance().getRadio().setAirBaudRate(parseInt(value) == 9600 ? AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600 : AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                        return;
                    }
                    return;
                } else if (RtkStringConstants.rtkString(623).equals(type)) {
                    Gnss.getInstance().getRadio().setSendFreqCtl(value);
                    return;
                } else if (RtkStringConstants.rtkString(718).equals(type)) {
                    // Available frequencies: blank tokens are skipped, and a non-blank token that
                    // fails to parse is added as 0.0. The stored list is replaced only when at
                    // least one entry was added.
                    String[] freqs = value.split(RtkStringConstants.rtkString(845), -2);
                    List<Double> doubleList = new ArrayList<>();
                    for (int i4 = 0; i4 < freqs.length; i4++) {
                        if (!isBlank(freqs[i4])) {
                            doubleList.add(Double.valueOf(parseDouble(freqs[i4])));
                        }
                    }
                    if (!doubleList.isEmpty()) {
                        Gnss.getInstance().getRadio().setAvailableFreqList(doubleList);
                        return;
                    }
                    return;
                } else if (RtkStringConstants.rtkString(578).equals(type)) {
                    // Channel spacing matches 12.5 or 25.0 within 1e-6. Any other number, or 0.0
                    // from bad text, keeps the current spacing.
                    if (isNear(parseDouble(value), 12.5d)) {
                        Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_12_5);
                        return;
                    } else if (isNear(parseDouble(value), 25.0d)) {
                        Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_25_0);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(577).equals(type)) {
                    // Upper and lower frequency limits have no blank check, so a blank or
                    // unparsable value stores 0.0.
                    Gnss.getInstance().getRadio().setFrequencyUpperLimit(parseDouble(value));
                    return;
                } else if (RtkStringConstants.rtkString(576).equals(type)) {
                    Gnss.getInstance().getRadio().setFrequencyLowerLimit(parseDouble(value));
                    return;
                } else if (RtkStringConstants.rtkString(751).equals(type)) {
                    if (!isBlank(value)) {
                        // A blank channel keeps the current channel. Non-integer text stores
                        // channel 0.
                        Gnss.getInstance().getRadio().setChannel(parseInt(value));
                        return;
                    }
                    return;
                } else if (RtkStringConstants.rtkString(774).equals(type)) {
                    // Radio power uses constant 826 for HIGH and 849 for LOW, the two modes seeded
                    // in the constructor. Other values are ignored.
                    if (RtkStringConstants.rtkString(826).equals(value)) {
                        Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
                        return;
                    } else if (RtkStringConstants.rtkString(849).equals(value)) {
                        Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(616).equals(type)) {
                    // Each non-blank token is parsed as an int and looked up with
                    // ProtocolModeEnum.valueOf. The resulting list replaces the constructor's
                    // seven defaults even when it is empty.
                    List<ProtocolModeEnum> protocolModeEnumList = new ArrayList<>();
                    String[] protocols = value.split(RtkStringConstants.rtkString(845), -2);
                    for (int i5 = 0; i5 < protocols.length; i5++) {
                        if (!isBlank(protocols[i5])) {
                            protocolModeEnumList.add(ProtocolModeEnum.valueOf(parseInt(protocols[i5])));
                        }
                    }
                    Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModeEnumList);
                    return;
                } else if (RtkStringConstants.rtkString(782).equals(type)) {
                    if (!isBlank(value)) {
                        // Current protocol is looked up by integer code, and a non-integer value
                        // looks up 0. A blank value keeps the previous mode.
                        Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.valueOf(parseInt(value)));
                        return;
                    }
                    return;
                } else if (RtkStringConstants.rtkString(790).equals(type)) {
                    // FEC uses constant 853 for on and 848 for off, a different pair from the
                    // 837/854 booleans. Other values are ignored.
                    if (RtkStringConstants.rtkString(853).equals(value)) {
                        Gnss.getInstance().getRadio().setFec(true);
                        return;
                    } else if (RtkStringConstants.rtkString(848).equals(value)) {
                        Gnss.getInstance().getRadio().setFec(false);
                        return;
                    } else {
                        return;
                    }
                } else if (RtkStringConstants.rtkString(750).equals(type)) {
                    Gnss.getInstance().getRadio().setScamble(value);
                    return;
                } else if (RtkStringConstants.rtkString(781).equals(type)) {
                    Gnss.getInstance().getRadio().setBand(value);
                    return;
                } else if (RtkStringConstants.rtkString(717).equals(type)) {
                    Gnss.getInstance().getRadio().setLinkSpeed(value);
                    return;
                } else if (RtkStringConstants.rtkString(622).equals(type)) {
                    Gnss.getInstance().getRadio().setHopLinkSpeed(value);
                    return;
                } else if (RtkStringConstants.rtkString(773).equals(type)) {
                    Gnss.getInstance().getRadio().setBrand(value);
                    return;
                } else if (RtkStringConstants.rtkString(621).equals(type)) {
                    // Network module info, including the IMEI, is stored as text.
                    Gnss.getInstance().getNetwork().getInfo().setSerial(value);
                    return;
                } else if (RtkStringConstants.rtkString(655).equals(type)) {
                    Gnss.getInstance().getNetwork().getInfo().setModel(value);
                    return;
                } else if (RtkStringConstants.rtkString(519).equals(type)) {
                    Gnss.getInstance().getNetwork().getInfo().setFirmwareVer(value);
                    return;
                } else if (RtkStringConstants.rtkString(664).equals(type)) {
                    Gnss.getInstance().getNetwork().getInfo().setImei(value);
                    return;
                } else if (RtkStringConstants.rtkString(739).equals(type) || RtkStringConstants.rtkString(663).equals(type)) {
                    return;
                } else {
                    if (RtkStringConstants.rtkString(763).equals(type)) {
                        Gnss.getInstance().getNetwork().setBaud(value);
                        return;
                    } else if (RtkStringConstants.rtkString(615).equals(type)) {
                        Gnss.getInstance().getNetwork().setSignalLevel(value);
                        return;
                    } else if (RtkStringConstants.rtkString(699).equals(type)) {
                        Gnss.getInstance().getNetwork().setLocalSp(value);
                        return;
                    } else if (RtkStringConstants.rtkString(628).equals(type)) {
                        Gnss.getInstance().getNetwork().setBaseNumber(value);
                        return;
                    } else if (RtkStringConstants.rtkString(698).equals(type)) {
                        Gnss.getInstance().getNetwork().setLocalIp(value);
                        return;
                    } else if (RtkStringConstants.rtkString(762).equals(type)) {
                        // Two tokens each map to NTRIP and to BASE_SN, and single tokens map to
                        // TCP and the three SDK modes. Only the current mode changes, not the
                        // available-mode lists from the constructor.
                        if (RtkStringConstants.rtkString(823).equals(value) || RtkStringConstants.rtkString(808).equals(value)) {
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
                            return;
                        } else if (RtkStringConstants.rtkString(846).equals(value)) {
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.TCP);
                            return;
                        } else if (RtkStringConstants.rtkString(802).equals(value) || RtkStringConstants.rtkString(801).equals(value)) {
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.BASE_SN);
                            return;
                        } else if (RtkStringConstants.rtkString(800).equals(value)) {
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.QXWZ_SDK);
                            return;
                        } else if (RtkStringConstants.rtkString(825).equals(value)) {
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
                            return;
                        } else if (RtkStringConstants.rtkString(799).equals(value)) {
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.SIXENTS_SDK);
                            return;
                        } else {
                            return;
                        }
                    } else if (RtkStringConstants.rtkString(761).equals(type) || RtkStringConstants.rtkString(760).equals(type)) {
                        return;
                    } else {
                        if (RtkStringConstants.rtkString(716).equals(type)) {
                            // APN type, name, user and password are stored as given, without
                            // trimming.
                            Gnss.getInstance().getNetwork().setApnType(value);
                            return;
                        } else if (RtkStringConstants.rtkString(772).equals(type)) {
                            Gnss.getInstance().getNetwork().setApn(value);
                            return;
                        } else if (RtkStringConstants.rtkString(715).equals(type)) {
                            Gnss.getInstance().getNetwork().setApnUser(value);
                            return;
                        } else if (RtkStringConstants.rtkString(714).equals(type)) {
                            Gnss.getInstance().getNetwork().setApnPass(value);
                            return;
                        } else if (RtkStringConstants.rtkString(551).equals(type)) {
                            return;
                        } else {
                            if (RtkStringConstants.rtkString(574).equals(type)) {
                                // An empty mount-point answer is reported to the UI as a caster
                                // reconnect failure with code 100, and the existing source table
                                // is left intact.
                                if (value.isEmpty()) {
                                    EventBus.getDefault().post(new RtkCmdUiEvent(100, StringUtils.getString(StatusStringRes.casterReconnectFailedResId())));
                                    return;
                                }
                                // The table is cleared before refilling, so it holds exactly the
                                // new tokens in answer order. Empty tokens kept by the negative
                                // split limit become mount points with empty names.
                                String[] mps = value.split(RtkStringConstants.rtkString(845), -2);
                                SourceTable.getInstance().clear();
                                for (int i6 = 0; i6 < mps.length; i6++) {
                                    StreamDetails details = new StreamDetails();
                                    details.setMountpoint(mps[i6]);
                                    SourceTable.getInstance().streamArray.add(details);
                                    SourceTable.getInstance().mountPointArray.add(mps[i6]);
                                }
                                // Saved before the update event is posted, so subscribers that
                                // reload from storage see the new list.
                                SourceTable.getInstance().save();
                                EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                                return;
                            } else if (RtkStringConstants.rtkString(654).equals(type) || RtkStringConstants.rtkString(517).equals(type) || RtkStringConstants.rtkString(573).equals(type)) {
                                return;
                            } else {
                                if (RtkStringConstants.rtkString(676).equals(type)) {
                                    // Upload GGA interval uses the same twelve tokens as delay
                                    // start, mapped to intervals 1 to 180. Blank or unknown values
                                    // keep the current interval.
                                    if (!isBlank(value)) {
                                        if (RtkStringConstants.rtkString(869).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_1);
                                            return;
                                        } else if (RtkStringConstants.rtkString(868).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_2);
                                            return;
                                        } else if (RtkStringConstants.rtkString(867).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_3);
                                            return;
                                        } else if (RtkStringConstants.rtkString(866).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_5);
                                            return;
                                        } else if (RtkStringConstants.rtkString(863).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_10);
                                            return;
                                        } else if (RtkStringConstants.rtkString(862).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_15);
                                            return;
                                        } else if (RtkStringConstants.rtkString(861).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_20);
                                            return;
                                        } else if (RtkStringConstants.rtkString(860).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_25);
                                            return;
                                        } else if (RtkStringConstants.rtkString(859).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_30);
                                            return;
                                        } else if (RtkStringConstants.rtkString(852).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_60);
                                            return;
                                        } else if (RtkStringConstants.rtkString(851).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_120);
                                            return;
                                        } else if (RtkStringConstants.rtkString(850).equals(value)) {
                                            Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_180);
                                            return;
                                        } else {
                                            return;
                                        }
                                    }
                                    return;
                                } else if (RtkStringConstants.rtkString(614).equals(type)) {
                                    // Auto-connect uses the 837/854 boolean tokens.
                                    if (RtkStringConstants.rtkString(837).equals(value)) {
                                        Gnss.getInstance().getNetwork().setAutoConnect(true);
                                        return;
                                    } else if (RtkStringConstants.rtkString(854).equals(value)) {
                                        Gnss.getInstance().getNetwork().setAutoConnect(false);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else if (RtkStringConstants.rtkString(613).equals(type)) {
                                    Gnss.getInstance().getNetwork().setAllowRoaming(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(749).equals(type)) {
                                    Gnss.getInstance().getNetwork().setRetry(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(675).equals(type)) {
                                    Gnss.getInstance().getNetwork().setIsRoaming(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(759).equals(type)) {
                                    Gnss.getInstance().getNetwork().setType(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(713).equals(type)) {
                                    // The band mapping reuses the boolean tokens: 854 selects AUTO
                                    // and 837 selects YES, and constant 807 selects the CDMA
                                    // option. Other values are ignored.
                                    if (RtkStringConstants.rtkString(854).equals(value)) {
                                        Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_AUTO);
                                        return;
                                    } else if (RtkStringConstants.rtkString(837).equals(value)) {
                                        Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_YES);
                                        return;
                                    } else if (RtkStringConstants.rtkString(807).equals(value)) {
                                        Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_CDMA1x);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else if (RtkStringConstants.rtkString(612).equals(type)) {
                                    Gnss.getInstance().getNetwork().setSpecialMode(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(748).equals(type)) {
                                    Gnss.getInstance().getNetwork().setRelay(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(697).equals(type)) {
                                    // APN auto: constant 829, which also means AUTO in the
                                    // diff-type mapping, selects automatic APN, and 806 turns it
                                    // off. Other values are ignored.
                                    if (RtkStringConstants.rtkString(806).equals(value)) {
                                        Gnss.getInstance().getNetwork().setApnAuto(false);
                                        return;
                                    } else if (RtkStringConstants.rtkString(829).equals(value)) {
                                        Gnss.getInstance().getNetwork().setApnAuto(true);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else if (RtkStringConstants.rtkString(674).equals(type)) {
                                    Gnss.getInstance().getNetwork().setShareNet(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(611).equals(type)) {
                                    Gnss.getInstance().getNetwork().setGprsNetType(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(758).equals(type)) {
                                    Gnss.getInstance().getNetwork().setPing(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(610).equals(type)) {
                                    Gnss.getInstance().getNetwork().setPingTimeOut(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(673).equals(type)) {
                                    Gnss.getInstance().getNetwork().setDeviceId(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(488).equals(type)) {
                                    // Callback and activation values for the network provider SDK
                                    // object are raw text.
                                    Gnss.getInstance().getNetwork().getQianxun().setAutoCallBack(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(483).equals(type)) {
                                    Gnss.getInstance().getNetwork().getQianxun().setManualCallBack(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(479).equals(type)) {
                                    Gnss.getInstance().getNetwork().getQianxun().setActivationStatus(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(712).equals(type)) {
                                    Gnss.getInstance().getNetwork().setSimType(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(747).equals(type)) {
                                    Gnss.getInstance().getNetwork().setDbSim(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(550).equals(type)) {
                                    Gnss.getInstance().getNetwork().getEsim().getInfo().setIccid(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(516).equals(type)) {
                                    Gnss.getInstance().getNetwork().getDynamicDns().setEnable(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(672).equals(type)) {
                                    Gnss.getInstance().getSensor().getInfo().setModel(value);
                                    // The sensor model is stored, and tilt support is set true
                                    // only when it equals the exact literal compared here. Any
                                    // other model string, including a case variant, clears tilt
                                    // support.
                                    Gnss.getInstance().getDevice().setSupportTilt(value.equals("TILT-SURVEY3"));
                                    return;
                                } else if (RtkStringConstants.rtkString(539).equals(type)) {
                                    Gnss.getInstance().getSensor().getInfo().setHardwareVer(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(609).equals(type)) {
                                    Gnss.getInstance().getSensor().getInfo().setBiosVer(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(538).equals(type)) {
                                    Gnss.getInstance().getSensor().getInfo().setFirmwareVer(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(608).equals(type)) {
                                    Gnss.getInstance().getSensor().getInfo().setMagChip(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(711).equals(type)) {
                                    // Sensor rate, calibration, lever arm and orientation values
                                    // are raw text for other code to interpret.
                                    Gnss.getInstance().getSensor().setDataRate(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(696).equals(type)) {
                                    Gnss.getInstance().getSensor().setFrequency(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(695).equals(type)) {
                                    Gnss.getInstance().getSensor().setParameter(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(583).equals(type)) {
                                    Gnss.getInstance().getSensor().getCalibrate().setInfo(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(572).equals(type)) {
                                    Gnss.getInstance().getSensor().getCalibrate().setLevel(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(571).equals(type)) {
                                    Gnss.getInstance().getSensor().getCalibrate().setDebug(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(487).equals(type)) {
                                    Gnss.getInstance().getSensor().getCalibrate().setPosThreshold(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(482).equals(type)) {
                                    Gnss.getInstance().getSensor().getCalibrate().setHrmsThreshold(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(694).equals(type)) {
                                    Gnss.getInstance().getSensor().setLeverArm(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(671).equals(type)) {
                                    Gnss.getInstance().getSensor().setInsStatus(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(710).equals(type)) {
                                    Gnss.getInstance().getSensor().setMagInfo(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(693).equals(type)) {
                                    Gnss.getInstance().getSensor().setMagScale(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(501).equals(type)) {
                                    Gnss.getInstance().getSensor().getInstallAngle().setFactory(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(570).equals(type)) {
                                    Gnss.getInstance().getSensor().getOrientation().setAcc(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(569).equals(type)) {
                                    Gnss.getInstance().getSensor().getOrientation().setMag(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(709).equals(type)) {
                                    Gnss.getInstance().getSensor().setInsBaud(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(789).equals(type)) {
                                    // Disk type, preference and space values are stored as the raw
                                    // strings the device sent, so sizes are not converted to
                                    // numbers.
                                    Gnss.getInstance().getDisk().setType(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(746).equals(type)) {
                                    Gnss.getInstance().getDisk().setPrefered(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(738).equals(type)) {
                                    Gnss.getInstance().getDisk().setFreeSpace(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(708).equals(type)) {
                                    Gnss.getInstance().getDisk().setTotalSpace(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(692).equals(type)) {
                                    Gnss.getInstance().getDisk().setSdPriority(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(691).equals(type)) {
                                    Gnss.getInstance().getDisk().setSdInserted(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(653).equals(type)) {
                                    Gnss.getInstance().getDisk().setIntFreeSpace(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(627).equals(type)) {
                                    Gnss.getInstance().getDisk().setIntTotalSpace(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(670).equals(type)) {
                                    Gnss.getInstance().getDisk().setSdFreeSpace(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(652).equals(type)) {
                                    Gnss.getInstance().getDisk().setSdTotalSpace(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(745).equals(type)) {
                                    Gnss.getInstance().getExternal().setType(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(744).equals(type)) {
                                    // External radio baud maps five tokens to rates from 9600 to
                                    // 115200. Other values leave the baud unchanged.
                                    if (RtkStringConstants.rtkString(824).equals(value)) {
                                        Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_9600);
                                        return;
                                    } else if (RtkStringConstants.rtkString(822).equals(value)) {
                                        Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_19200);
                                        return;
                                    } else if (RtkStringConstants.rtkString(821).equals(value)) {
                                        Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_38400);
                                        return;
                                    } else if (RtkStringConstants.rtkString(820).equals(value)) {
                                        Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_57600);
                                        return;
                                    } else if (RtkStringConstants.rtkString(805).equals(value)) {
                                        Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_115200);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else if (RtkStringConstants.rtkString(607).equals(type)) {
                                    Gnss.getInstance().getExternal().setOutputNmea(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(626).equals(type)) {
                                    Gnss.getInstance().getExternal().setDirectOem(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(707).equals(type)) {
                                    Gnss.getInstance().getExternal().setConfig(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(651).equals(type)) {
                                    Gnss.getInstance().getExternal().setUploadGga(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(504).equals(type)) {
                                    // Coordinate-system lists and selections for the two SDK
                                    // providers are raw text.
                                    Gnss.getInstance().getCmcc().getCoordSys().setSuppCoordSys(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(515).equals(type)) {
                                    Gnss.getInstance().getCmcc().getCoordSys().setCurCoordSys(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(582).equals(type)) {
                                    Gnss.getInstance().getSixents().setSuppCoordSys(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(606).equals(type)) {
                                    Gnss.getInstance().getSixents().setCurCoordSys(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(706).equals(type)) {
                                    // Bluetooth module model and MAC are stored as received. The
                                    // final else ignores any type not listed.
                                    Gnss.getInstance().getBluetooth().setModel(value);
                                    return;
                                } else if (RtkStringConstants.rtkString(743).equals(type)) {
                                    Gnss.getInstance().getBluetooth().setMac(value);
                                    return;
                                } else {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else if (RtkStringConstants.rtkString(669).equals(action)) {
            // Action constant 669 reports a failure to the UI with code 100. A non-empty value is
            // appended after the constant at index 847, and otherwise only the resource string is
            // sent.
            if (!value.isEmpty()) {
                EventBus.getDefault().post(new RtkCmdUiEvent(100, StringUtils.getString(StatusStringRes.casterReconnectFailedResId()) + RtkStringConstants.rtkString(847) + value));
                return;
            }
            EventBus.getDefault().post(new RtkCmdUiEvent(100, StringUtils.getString(StatusStringRes.casterReconnectFailedResId())));
        }
    }

    /**
     * Returns field pos of the trimmed text, or null when the text is null or has too few fields.
     * split treats the separator as a regular expression, and the negative limit keeps trailing
     * empty fields. If the separator were a comma, "a,b," would give three fields with "" at index
     * 2 instead of two fields.
     */
    public final String splitField(String text, int pos, String separator) {
        if (text == null) {
            return null;
        }
        // Trimming here removes whitespace at the ends of the whole text only, not around each
        // field, so inner fields keep their spaces.
        String[] arr = text.trim().split(separator, -2);
        if (arr.length > pos) {
            return arr[pos];
        }
        return null;
    }

    /**
     * Cuts the text at the first occurrence of the terminator constant at index 870 and returns
     * field 4 of what comes before it. Both a missing terminator and a missing field 4 return the
     * constant at index 873, so the value handleCommand sees is never the null from splitField.
     */
    public final String extractValue(String text) {
        int endPos = text.indexOf(RtkStringConstants.rtkString(870));
        if (endPos == -1) {
            return RtkStringConstants.rtkString(873);
        }
        // Only the part before the terminator is split, so anything after it, like a checksum,
        // cannot leak into the value. Type and action are taken from the uncut text, so their
        // field positions stay the same.
        String value = splitField(text.substring(0, endPos), 4, RtkStringConstants.rtkString(872));
        return value == null ? RtkStringConstants.rtkString(873) : value;
    }

    // Each chunk of at most 500 bytes is framed as "$RM", 2-byte length, 0, payload, XOR of payload, CR LF.
    @Override // com.solravo.rtk.command.RTK
    public final void addSendDiffBytes(byte[] buffer) {
        // Splits the buffer into chunks of at most 500 payload bytes and frames each chunk
        // separately. A 1200-byte buffer gives payloads of 500, 500 and 200 bytes, passed to the
        // parent in that order. An empty buffer produces nothing.
        int pos = 0;
        while (pos < buffer.length) {
            int sub = Math.min(500, buffer.length - pos);
            byte[] data = RtkUtil.subBytes(buffer, pos, sub);
            // Nine bytes of overhead: three header bytes, two length bytes and one zero byte in
            // front, and the XOR byte plus CR LF after the payload. A 500-byte chunk therefore
            // becomes a 509-byte frame.
            byte[] sendRtcm = new byte[data.length + 9];
            int index = 0 + 1;
            sendRtcm[0] = "$RM".getBytes(StandardCharsets.UTF_8)[0];
            int index2 = index + 1;
            sendRtcm[index] = "$RM".getBytes(StandardCharsets.UTF_8)[1];
            int index3 = index2 + 1;
            sendRtcm[index2] = "$RM".getBytes(StandardCharsets.UTF_8)[2];
            int index4 = index3 + 1;
            // The length field holds this chunk's payload size, not the whole buffer's. 500 fits
            // in a short. The byte order is whatever RtkUtil.getBytes produces.
            byte[] bytes = RtkUtil.getBytes((short) sub);
            sendRtcm[index3] = bytes[0];
            int index5 = index4 + 1;
            sendRtcm[index4] = bytes[1];
            int index6 = index5 + 1;
            // Zero byte between the length field and the payload. A new byte array's only element
            // is always 0.
            sendRtcm[index5] = (new byte[1])[0];
            int index7 = index6;
            for (byte b : data) {
                sendRtcm[index7] = b;
                index7++;
            }
            // The XOR starts from the first payload byte and folds in the rest. For bytes 0x01,
            // 0x02, 0x04 the result is 0x07. Every chunk has at least one byte because the loop
            // runs only while pos is below the buffer length.
            byte xor = 0;
            for (int i = 0; i < data.length; i++) {
                if (i == 0) {
                    xor = data[i];
                } else {
                    xor = (byte) (data[i] ^ xor);
                }
            }
            byte[] endFlag = {xor, 13, 10};
            for (byte b2 : endFlag) {
                sendRtcm[index7] = b2;
                index7++;
            }
            // Each framed chunk is queued through the parent separately, so the receiver gets
            // several frames for one call when the buffer exceeds 500 bytes.
            super.addSendDiffBytes(sendRtcm);
            pos += sub;
        }
    }

    @Override // com.solravo.rtk.command.RTK
    public final void sendStopStaticCmd() {
        // The stop-record command is a literal SET line ending in CR LF, passed straight to the
        // inherited string sender.
        sendString2BT("SET,DEVICE.RECORD.STOPRECORD\r\n");
    }

    @Override // com.solravo.rtk.command.RTK
    public final void sendPowerOffCmd() {
        sendString2BT(RtkStringConstants.rtkString(559));
    }

    @Override // com.solravo.rtk.command.RTK
    public final void sendResetCmd() {
        sendString2BT(RtkStringConstants.rtkString(605));
    }

    @Override // com.solravo.rtk.command.RTK
    public final void sendQueryBatteryCmd() {
        sendString2BT(RtkStringConstants.rtkString(514));
    }

    @Override // com.solravo.rtk.command.RTK
    public final void sendOpenTiltCmd() {
        // The local tilt flag is set before the command is sent, so it shows the request without
        // waiting for the device to confirm it. The tilt text answers handled in processSentence
        // post the state the device reports.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        sendString2BT(RtkStringConstants.rtkString(537));
    }

    @Override // com.solravo.rtk.command.RTK
    public final void sendCloseTiltCmd() {
        // Clears the local tilt flag before sending the close command, in the same order as
        // sendOpenTiltCmd.
        Gnss.getInstance().getDevice().setTiltOpen(false);
        sendString2BT(RtkStringConstants.rtkString(730));
    }

    @Override // com.solravo.rtk.command.RTK
    public final void sendSetPoleHeightCmd() {
        // Formats the command with the POLE mode's integer value and the pole height multiplied by
        // 1000 and shown with no decimals. A height of 1.8 is sent as 1800, which the pole-height
        // answer branch divides back to 1.8.
        sendString2BT(String.format(RtkStringConstants.rtkString(477), Integer.valueOf(AntMeasureModeEnum.POLE.getIntValue()), CoordinateUtils.formatDecimal(Gnss.getInstance().getDevice().getPoleHeight() * 1000.0d, 0)));
    }

    @Override // com.solravo.rtk.command.RTK
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> availableFrequencyList) {
    }
}
