/*
 * Turns text replies from an RTK receiver into updates of the shared Gnss, RecordConfig,
 * BaseConfig, GnssPosition and SourceTable singletons, and builds the command strings and binary
 * differential frames sent back to it. The constructor seeds the option lists the UI can offer,
 * then starts the inherited send timer. processSentence is the entry point for each received
 * message: position and framing data go to GnssParser, while text replies are broadcast on
 * EventBus and then handled as tilt or reference-station notices or passed to applyCommand.
 * applyCommand splits a reply into key, verb and value and routes it through one long key chain to
 * a setter, using the lenient parse helpers at the end so that bad numbers become 0 instead of
 * throwing. Several replies overwrite the defaults the constructor set, so the device's own report
 * takes over once it arrives.
 */
package app.command;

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
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkCmdUiEvent;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.event.RtkReceivedSerialNumberEvent;
import com.solravo.rtk.event.RtkTiltStateChangeEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;
import com.solravo.rtk.util.RtkUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.codec2.CoordinateUtils;
import app.datalink.DataLinkHelper;
import app.frame.FrameException;
import app.gnss.config.GnssConfigApplier;
import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.parser.RtkTextMessage;
import app.rtk.command.BaseConfig;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk.command.RecordConfig;
import app.rtk.model.Crc64Table;
import app.rtk3.GnssParser;
import app.statusres.StatusStringRes;

import org.greenrobot.eventbus.EventBus;

/**
 * Concrete RTK implementation that declares no fields of its own: every method reads and writes
 * state through Gnss.getInstance() and the other getInstance() calls. As a result, any instance of
 * this handler works on the same device model, and anything it writes is visible to every other
 * reader of those singletons. The base class supplies the transport (sendString2BT, the diff-byte
 * queue and the send timer); this class decides what to send and how to interpret what comes back.
 */
public final class RtkSentenceHandler extends RTK {
    
    /**
     * Writes the option lists the UI can offer before the device has answered any query. Each list
     * is a fixed-size Arrays.asList view in the order shown. Later replies handled in applyCommand
     * can replace several of them: protocol modes, rover and base data links, diff types, base
     * position types and radio frequencies. Because the Gnss singleton is shared, building a
     * second handler resets these lists to the defaults again, discarding whatever the device had
     * reported.
     */
    public RtkSentenceHandler() {
        // init radio protocol
        List<ProtocolModeEnum> protocolModeEnumList = Arrays.asList(
                ProtocolModeEnum.SATEL,
                ProtocolModeEnum.PCC_4FSK,
                ProtocolModeEnum.PCC_GMSK,
                ProtocolModeEnum.TRIMTALK_450S,
                ProtocolModeEnum.SOUTH_9600,
                ProtocolModeEnum.HI_TARGET_9600,
                ProtocolModeEnum.HI_TARGET_19200,
                ProtocolModeEnum.TRIMMARK_III,
                ProtocolModeEnum.SOUTH_19200,
                ProtocolModeEnum.TRIMTALK_4800,
                ProtocolModeEnum.GEOTALK,
                ProtocolModeEnum.GEOMARK,
                ProtocolModeEnum.HZSZ,
                ProtocolModeEnum.SATEL_ADL,
                ProtocolModeEnum.PCC_FST,
                ProtocolModeEnum.PCC_FST_ADL
        );
        // Sixteen protocol modes are offered by default. A reply under key rtkString(616) replaces
        // this list each time it arrives, even when that reply yields an empty list, so these
        // defaults only last until the device reports its own set.
        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModeEnumList);

        List<PowerModeEnum> powerModeEnumList = Arrays.asList(
                PowerModeEnum.HIGH,
                PowerModeEnum.LOW
        );
        // Two transmit power levels are offered. The reply for key rtkString(774) later picks one
        // of the same two enum values, and it leaves the setting untouched for any other token.
        Gnss.getInstance().getRadio().setAvailablePowerMode(powerModeEnumList);

        // Rover data links. The set passed here includes PHONE but not EXTEND, while the base set
        // below includes EXTEND but not PHONE; the data-link reply parsed in applyCommand under
        // rtkString(525) splits its tokens between rover and base along the same lines.
        List<DataLinkModeEnum> dataLinkModeEnumList = Arrays.asList(
                DataLinkModeEnum.NONE,
                DataLinkModeEnum.PHONE,
                DataLinkModeEnum.UHF,
                DataLinkModeEnum.NETWORK,
                DataLinkModeEnum.DUAL
        );
        // DataLinkConfigurator.apply receives the device and the rover list, and the object it
        // returns gets the base list through setBaseAvailableDataLink. The chain depends on apply
        // returning that object rather than null.
        DataLinkConfigurator.apply(
                        Gnss.getInstance().getDevice(),
                        dataLinkModeEnumList)
                .setBaseAvailableDataLink(Arrays.asList(
                        DataLinkModeEnum.NONE,
                        DataLinkModeEnum.UHF,
                        DataLinkModeEnum.EXTEND,
                        DataLinkModeEnum.NETWORK,
                        DataLinkModeEnum.DUAL
                ));

        // Six network modes are offered to the rover. The mode reported later under rtkString(762)
        // is mapped onto this same enum, so a device report can select any of these six.
        List<NetworkModeEnum> networkModeEnumList = Arrays.asList(
                NetworkModeEnum.TCP,
                NetworkModeEnum.NTRIP,
                NetworkModeEnum.BASE_SN,
                NetworkModeEnum.QXWZ_SDK,
                NetworkModeEnum.SIXENTS_SDK,
                NetworkModeEnum.CMCC_SDK
        );
        // Same pattern as the data links: NetworkConfigurator.apply takes the rover list and the
        // returned object gets the base list, which is limited to NTRIP and BASE_SN.
        NetworkConfigurator.apply(
                        Gnss.getInstance().getNetwork(),
                        networkModeEnumList)
                .setBaseAvailableNetworkMode(Arrays.asList(
                        NetworkModeEnum.NTRIP,
                        NetworkModeEnum.BASE_SN));

        // values() offers every provider constant in declaration order, so a constant added to
        // either provider enum becomes selectable without a change to this class. No device reply
        // in this class overwrites the two provider lists.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));

        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.values()));

        // SINGLE and FIX are the two base position sources. A reply under rtkString(503) replaces
        // this pair, but only when it names at least one of them; an empty or unrecognised reply
        // keeps these defaults.
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(
                BasePositionTypeEnum.SINGLE,
                BasePositionTypeEnum.FIX
        ));
        // Five default diff formats for a base. A device list under rtkString(495) replaces them
        // only when at least one token is recognised, so an empty or unknown reply leaves these
        // five in place.
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(
                DiffModeEnum.RTCM32,
                DiffModeEnum.CMR,
                DiffModeEnum.RTCM30,
                DiffModeEnum.MSM5,
                DiffModeEnum.RTD
        ));

        // detectRtkType is evaluated again for each comparison, always on the same stored
        // lastRtkType. For RTK_ALPHA6 and RTK_ALPHA3 no frequency list is set here, so the radio
        // keeps whatever list it already had until the device sends one under rtkString(718).
        // Every other type gets a fixed table: five types have their own, and any type not matched
        // falls through to the GEO table.
        if (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType) != RTKEnum.RTK_ALPHA6
                && GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType) != RTKEnum.RTK_ALPHA3) {
            if (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType) == RTKEnum.RTK_STONEX) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.Stonex.getFreqList());
            } else if (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType) == RTKEnum.RTK_UNISTRONG) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.UniStrong.getFreqList());
            } else if (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType) == RTKEnum.RTK_PENTAX) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.PENTAX.getFreqList());
            } else if (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType) == RTKEnum.RTK_FOIF) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.FOIF.getFreqList());
            } else if (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType) == RTKEnum.RTK_UFO) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.UFO.getFreqList());
            } else {
                // Fallback branch: a type not named above still receives a frequency table, the
                // GEO one, so the radio is never left without a list on this path.
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.GEO.getFreqList());
            }
        }

        // Called only after every list above is written. The argument 200 is passed unchanged to
        // the inherited timer method; its meaning is defined there.
        startSend2DeviceTimer(200);
    }

    /**
     * Routes one parsed message. Label messages, FrameException instances, and any message whose
     * content begins with rtkString(815) are logged and forwarded to GnssParser. Other text
     * messages are handled here, and any message of another type without that prefix is dropped
     * without a log line. The prefix test applies to every message type because of the
     * short-circuit order, so a text message that starts with rtkString(815) goes to GnssParser
     * and never raises RtkCmdAnswerEvent.
     */
    @Override
    public final void processSentence(RtkMessage msg) {
        if ((msg instanceof RtkLabelMessage) || (msg instanceof FrameException)
                || msg.getContent().startsWith(RtkStringConstants.rtkString(815))) {
            // Logged under tag rtkString(796) before dispatch, so the raw line appears in the log
            // even if the parser then rejects it.
            Log.d(RtkStringConstants.rtkString(796), msg.getContent());
            GnssParser.getInstance().dispatchSentence(msg.getContent());
        } else if (msg instanceof RtkTextMessage) {
            Log.d(RtkStringConstants.rtkString(780), msg.getContent());
            // Posted for every text message before any specific handling. Subscribers waiting for
            // a command answer therefore see tilt notices, reference-station lines and key/value
            // replies alike, each in raw form, and they see it before the state updates below are
            // applied.
            EventBus.getDefault().post(new RtkCmdAnswerEvent(msg));
            // Exact match on the whole content. A tilt-off line with any extra characters, such as
            // trailing spaces, fails this test and moves on to the later checks instead.
            if (RtkStringConstants.rtkString(560).equals(msg.getContent())) {
                // Both tilt branches post a RtkTiltStateChangeEvent and show a short toast.
                // Neither calls setTiltOpen; in this class that flag is written by sendOpenTiltCmd
                // and sendCloseTiltCmd, so the device's confirmation and the local flag are kept
                // separately.
                EventBus.getDefault().post(new RtkTiltStateChangeEvent(false));
                ToastUtils.showShort(StatusStringRes.tiltSurveyOffResId());
            } else if (RtkStringConstants.rtkString(481).equals(msg.getContent())) {
                EventBus.getDefault().post(new RtkTiltStateChangeEvent(true));
                ToastUtils.showShort(StatusStringRes.tiltSurveyOnResId());
            } else if (msg.getContent().startsWith(RtkStringConstants.rtkString(814))) {
                // A missing field yields null from splitField, and parseDouble turns null into
                // 0.0. A truncated line therefore stores 0 for the missing coordinates instead of
                // failing, and the station id can be stored as null.
                double lat = parseDouble(splitField(msg.getContent(), 1, RtkStringConstants.rtkString(835)));
                double lon = parseDouble(splitField(msg.getContent(), 2, RtkStringConstants.rtkString(835)));
                double h = parseDouble(splitField(msg.getContent(), 3, RtkStringConstants.rtkString(835)));
                // A new Blh replaces the stored base position, then the station id is written.
                // Both writes finish before RtkCheckBaseMoveEvent(false) is posted, so subscribers
                // that read GnssPosition on that event see the new values.
                GnssPosition.getInstance().getBaseInfo().setPosition(new Blh(lat, lon, h));
                GnssPosition.getInstance().getBaseInfo().setStationId(splitField(msg.getContent(), 4, RtkStringConstants.rtkString(835)));
                EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
                // Reads the values back through the getters, so the log shows what the singleton
                // holds after the update rather than the raw fields.
                Log.d("parseRefStation", GnssPosition.getInstance().getBaseInfo().getStationId() + "," + GnssPosition.getInstance().getBaseInfo().getPosition().getLatitude() + "," + GnssPosition.getInstance().getBaseInfo().getPosition().getLongitude() + "," + GnssPosition.getInstance().getBaseInfo().getPosition().getAltitude());
            } else {
                // Every other text line is treated as a key/value reply. That includes lines with
                // no '@', which applyCommand ignores without side effects.
                applyCommand(msg.getContent());
            }
        }
    }

    /**
     * Sends the pole height in millimetres together with the POLE measure mode's integer code; the
     * format string rtkString(477) decides where each goes. The height in metres is multiplied by
     * 1000 and formatted with no decimals, so a 1.8 m pole gives 1800. The reply under key
     * rtkString(684) divides by 1000 again, so the same height reads back as 1.8.
     */
    @Override
    public final void sendSetPoleHeightCmd() {
        sendString2BT(String.format(RtkStringConstants.rtkString(477), AntMeasureModeEnum.POLE.getIntValue(), CoordinateUtils.formatDecimal(Gnss.getInstance().getDevice().getPoleHeight() * 1000, 0)));
    }

    /**
     * Joins the frequencies into one parameter for the format string rtkString(513). Each item is
     * formatted with three decimals, and rtkString(871) goes between items but not after the last.
     */
    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> freqList) {
        StringBuilder sb = new StringBuilder();
        // For [463.125, 464.5] the items become 463.125 and 464.500 with one separator between
        // them. An empty list skips the loop and sends the format with an empty argument.
        for (int i = 0; i < freqList.size(); i++) {
            sb.append(CoordinateUtils.formatDecimal(freqList.get(i), 3));
            if (i != freqList.size() - 1) sb.append(RtkStringConstants.rtkString(871));
        }
        sendString2BT(String.format(RtkStringConstants.rtkString(513), sb));
    }

    /**
     * Sends a fixed command with no parameters. Nothing is returned; any reply arrives later
     * through processSentence.
     */
    @Override
    public final void sendResetCmd() {
        sendString2BT(RtkStringConstants.rtkString(605));
    }

    @Override
    public final void sendQueryBatteryCmd() {
        // The battery reply is not read here; it is stored when applyCommand sees the matching
        // power keys, such as the level, voltage and charging state.
        sendString2BT(RtkStringConstants.rtkString(514));
    }

    /**
     * The local tilt flag is set before the command is sent, so it records the request even if the
     * device never confirms it. The device's confirmation arrives as a text line that
     * processSentence turns into a RtkTiltStateChangeEvent.
     */
    @Override
    public final void sendOpenTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(true);
        sendString2BT(RtkStringConstants.rtkString(537));
    }

    /**
     * Mirror of sendOpenTiltCmd: the flag is cleared first, then the close command goes out.
     */
    @Override
    public final void sendCloseTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        sendString2BT(RtkStringConstants.rtkString(730));
    }

    @Override
    public final void sendPowerOffCmd() {
        sendString2BT(RtkStringConstants.rtkString(559));
    }

    /**
     * Unlike the other senders, this command is written as a literal rather than taken from a
     * rtkString constant, and it carries its own CR LF terminator.
     */
    @Override
    public final void sendStopStaticCmd() {
        sendString2BT("SET,DEVICE.RECORD.STOPRECORD\r\n");
    }

    // Parses a device reply starting at '@': field 2 is the key, field 3 the verb, field 4 the value.
    public final void applyCommand(String sentenceBody) {
        // Everything before the first '@' is discarded, so a reply may carry leading text such as
        // a prefix or part of a previous line. A line with no '@' is ignored entirely. After the
        // substring, field 0 begins with '@'.
        int startIdx = sentenceBody.indexOf('@');
        if (startIdx == -1) return;
        sentenceBody = sentenceBody.substring(startIdx);

        // Field 2 after splitting on rtkString(872) is the key that selects the setter below. If
        // the key is missing or empty, processing stops, so a line with fewer than three fields
        // changes nothing.
        String byteLenStr = splitField(sentenceBody, 2, RtkStringConstants.rtkString(872));
        if (byteLenStr == null || byteLenStr.isEmpty()) return;

        // The verb can be null when the line has only three fields. All comparisons below are
        // written constant-first, so a null verb simply matches nothing instead of throwing.
        String verb = splitField(sentenceBody, 3, RtkStringConstants.rtkString(872));
        // extractValue never returns null; it gives the text of rtkString(873) when the value
        // cannot be found. That is why the branches below call split, contains, isEmpty and
        // replaceAll on value without a null check.
        String value = extractValue(sentenceBody);

        // Only replies with verb rtkString(864) update state. Each key is compared in turn and the
        // first match wins; the comparison is exact, so a key with different case or spacing
        // reaches no branch and the reply is ignored. Replies with any other verb reach only the
        // rtkString(669) check at the end of the method.
        if (RtkStringConstants.rtkString(864).equals(verb)) {
            // Device identity keys each store the raw value on the device info object. In this
            // group only the serial number also posts RtkReceivedSerialNumberEvent, so listeners
            // learn when the serial has arrived but not when the other identity fields change.
            if (RtkStringConstants.rtkString(650).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSerial(value);
                EventBus.getDefault().post(new RtkReceivedSerialNumberEvent());
            } else if (RtkStringConstants.rtkString(688).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setModel(value);
            } else if (RtkStringConstants.rtkString(530).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setHardwareVer(value);
            } else if (RtkStringConstants.rtkString(604).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setBiosVer(value);
            } else if (RtkStringConstants.rtkString(649).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setOsVer(value);
            } else if (RtkStringConstants.rtkString(635).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setMcuVer(value);
            } else if (RtkStringConstants.rtkString(536).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setFirmwareVer(value);
            } else if (RtkStringConstants.rtkString(500).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setManufactureDate(value);
            } else if (RtkStringConstants.rtkString(603).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setGpsBoard(value);
            } else if (RtkStringConstants.rtkString(602).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setCpldVer(value);
            } else if (RtkStringConstants.rtkString(634).equals(byteLenStr)) {
                // Feature-support flags from here to the device version are kept as the raw
                // strings the device sent; nothing is parsed, so how each flag is read is up to
                // the users of the info object.
                Gnss.getInstance().getDevice().getInfo().setForeign(value);
            } else if (RtkStringConstants.rtkString(737).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setPn(value);
            } else if (RtkStringConstants.rtkString(535).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setBatteryType(value);
            } else if (RtkStringConstants.rtkString(534).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppDirLinkType(value);
            } else if (RtkStringConstants.rtkString(499).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppDirNmeaOut(value);
            } else if (RtkStringConstants.rtkString(509).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppBaseAlert(value);
            } else if (RtkStringConstants.rtkString(558).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppSdcard(value);
            } else if (RtkStringConstants.rtkString(494).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppRemoteDebug(value);
            } else if (RtkStringConstants.rtkString(508).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppPowerSave(value);
            } else if (RtkStringConstants.rtkString(597).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSupp7Pin(value);
            } else if (RtkStringConstants.rtkString(533).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppQianXun(value);
            } else if (RtkStringConstants.rtkString(596).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppCmcc(value);
            } else if (RtkStringConstants.rtkString(532).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppSixents(value);
            } else if (RtkStringConstants.rtkString(493).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppRawPostBack(value);
            } else if (RtkStringConstants.rtkString(531).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppExtAnt(value);
            } else if (RtkStringConstants.rtkString(478).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppExyAutoPowerOnOff(value);
            } else if (RtkStringConstants.rtkString(526).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppRecNmea(value);
            } else if (RtkStringConstants.rtkString(595).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setSuppFunc(value);
            } else if (RtkStringConstants.rtkString(498).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setCheckChinaOnly(value);
            } else if (RtkStringConstants.rtkString(594).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getInfo().setDeviceVer(value);
            } else if (RtkStringConstants.rtkString(568).equals(byteLenStr)) {
                // setAvailableModel is stored on the device itself, not on its info object like
                // the identity fields above.
                Gnss.getInstance().getDevice().setAvailableModel(value);
            } else if (RtkStringConstants.rtkString(648).equals(byteLenStr)) {
                // A new SimpleDateFormat with pattern rtkString(795) and Locale.CHINA is built for
                // each reply, so no formatter is shared between calls. Before parsing, every match
                // of the regular expression rtkString(865) is replaced by the text of
                // rtkString(873).
                DateFormat fmt = new SimpleDateFormat(RtkStringConstants.rtkString(795), Locale.CHINA);
                try {
                    Gnss.getInstance().getDevice().getExpireDate().setDate(fmt.parse(value.replaceAll(RtkStringConstants.rtkString(865), RtkStringConstants.rtkString(873))));
                } catch (ParseException e) {
                    // If parsing fails, the stack trace is printed and the stored expiry date
                    // keeps its previous value; the rest of the reply has already been handled, so
                    // nothing else is skipped.
                    e.printStackTrace();
                }
            } else if (RtkStringConstants.rtkString(687).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setRegOption(value);
            } else if (RtkStringConstants.rtkString(647).equals(byteLenStr)) {
                // When the value contains rtkString(871), it is split on rtkString(845) and the
                // first two parts become the two power levels. Otherwise the whole value becomes
                // the first level and the second keeps its old value. Parts that do not parse as
                // integers become 0 through parseInt.
                if (value.contains(RtkStringConstants.rtkString(871))) {
                    String[] strArray = value.split(RtkStringConstants.rtkString(845), -2);
                    Gnss.getInstance().getDevice().setPowerLevel(parseInt(strArray[0]));
                    Gnss.getInstance().getDevice().setPowerLevel2(parseInt(strArray[1]));
                } else {
                    Gnss.getInstance().getDevice().setPowerLevel(parseInt(value));
                }
            } else if (RtkStringConstants.rtkString(601).equals(byteLenStr)) {
                // Voltage, power source, battery id and charging state are stored as raw strings,
                // unlike the power level, which is parsed to int.
                Gnss.getInstance().getDevice().setPowerVoltage(value);
            } else if (RtkStringConstants.rtkString(633).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setPowerSource(value);
            } else if (RtkStringConstants.rtkString(686).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setBatteryID(value);
            } else if (RtkStringConstants.rtkString(557).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setBatteryCharging(value);
            } else if (RtkStringConstants.rtkString(752).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setStatus(value);
            } else if (RtkStringConstants.rtkString(525).equals(byteLenStr)) {
                // The value is split on rtkString(845), keeping empty parts, and blank parts and
                // unknown tokens are skipped. Tokens for NONE, NETWORK and UHF go to both lists,
                // PHONE only to the rover list, and EXTEND and DUAL only to the base list. A
                // repeated token is added again. For example, tokens for NETWORK then PHONE give
                // rover [NETWORK, PHONE] and base [NETWORK].
                ArrayList<DataLinkModeEnum> roverDataLink = new ArrayList<>();
                ArrayList<DataLinkModeEnum> baseDataLink = new ArrayList<>();
                String[] strArray = value.split(RtkStringConstants.rtkString(845), -2);
                for (int i = 0; i < strArray.length; i++) {
                    if (!isBlank(strArray[i])) {
                        if (RtkStringConstants.rtkString(779).equals(strArray[i])) {
                            roverDataLink.add(DataLinkModeEnum.NONE);
                            baseDataLink.add(DataLinkModeEnum.NONE);
                        } else if (RtkStringConstants.rtkString(798).equals(strArray[i])) {
                            roverDataLink.add(DataLinkModeEnum.NETWORK);
                            baseDataLink.add(DataLinkModeEnum.NETWORK);
                        } else if (RtkStringConstants.rtkString(844).equals(strArray[i])) {
                            roverDataLink.add(DataLinkModeEnum.UHF);
                            baseDataLink.add(DataLinkModeEnum.UHF);
                        } else if (RtkStringConstants.rtkString(843).equals(strArray[i])) {
                            baseDataLink.add(DataLinkModeEnum.EXTEND);
                        } else if (RtkStringConstants.rtkString(834).equals(strArray[i])) {
                            roverDataLink.add(DataLinkModeEnum.PHONE);
                        } else if (RtkStringConstants.rtkString(833).equals(strArray[i])) {
                            baseDataLink.add(DataLinkModeEnum.DUAL);
                        }
                    }
                }
                // Both lists are replaced on every reply with this key, even when empty, which
                // drops the defaults the constructor set through DataLinkConfigurator.
                Gnss.getInstance().getDevice().setRoverAvailableDataLink(roverDataLink);
                Gnss.getInstance().getDevice().setBaseAvailableDataLink(baseDataLink);
            } else if (RtkStringConstants.rtkString(729).equals(byteLenStr)) {
                // A blank value leaves the work mode as it was. Any non-blank value other than the
                // two recognised tokens is taken as ROVER, so an unexpected token switches the
                // mode to ROVER rather than being ignored.
                if (!isBlank(value)) {
                    if (RtkStringConstants.rtkString(832).equals(value)) {
                        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                    } else if (RtkStringConstants.rtkString(813).equals(value)) {
                        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                    } else {
                        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                    }
                }
            } else if (RtkStringConstants.rtkString(632).equals(byteLenStr)) {
                // Maps the reported current data link onto DataLinkModeEnum, using the same tokens
                // as the available-link list. An unknown token leaves the current link unchanged.
                if (RtkStringConstants.rtkString(779).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NONE);
                } else if (RtkStringConstants.rtkString(798).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                } else if (RtkStringConstants.rtkString(844).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                } else if (RtkStringConstants.rtkString(843).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                } else if (RtkStringConstants.rtkString(834).equals(value)) {
                    // If the app's current link, according to DataLinkHelper, is already PHONE or
                    // ONE_KEY_FIX, a device report of PHONE is not stored and the method returns
                    // at once. This keeps ONE_KEY_FIX from being replaced by PHONE. The branch is
                    // the last action in the chain, so returning here skips nothing else.
                    if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.PHONE || DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
                        return;
                    }
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                } else if (RtkStringConstants.rtkString(833).equals(value)) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.DUAL);
                }
            } else if (RtkStringConstants.rtkString(631).equals(byteLenStr)) {
                // Language, time zone, log list and the enable switches from here down are stored
                // as received, with no validation or conversion.
                Gnss.getInstance().getDevice().setCurLanguage(value);
            } else if (RtkStringConstants.rtkString(593).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setSuppLangList(value);
            } else if (RtkStringConstants.rtkString(728).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setTimeZone(value);
            } else if (RtkStringConstants.rtkString(600).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setTimeZoneAuto(value);
            } else if (RtkStringConstants.rtkString(736).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setLogList(value);
            } else if (RtkStringConstants.rtkString(646).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setEnableWifi(value);
            } else if (RtkStringConstants.rtkString(685).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setEnableTts(value);
            } else if (RtkStringConstants.rtkString(480).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setEnableBasePostureAlert(value);
            } else if (RtkStringConstants.rtkString(684).equals(byteLenStr)) {
                // The device reports the antenna height in millimetres; dividing by 1000 stores
                // metres in both RecordConfig and the device, so 1800 becomes 1.8. A blank value
                // skips both writes, but a non-numeric one stores 0.0 in both because parseDouble
                // returns 0.0 for it.
                if (!isBlank(value)) {
                    RecordConfig.getInstance().setAntMeasureHeight(parseDouble(value)/1000);
                    Gnss.getInstance().getDevice().setPoleHeight(parseDouble(value)/1000);
                }
            } else if (RtkStringConstants.rtkString(645).equals(byteLenStr)) {
                if (!isBlank(value)) {
                    // The integer goes through AntMeasureModeEnum.valueOf(int); a non-numeric
                    // value becomes valueOf(0). Gnss.save() then runs, and this is the only branch
                    // of the chain that calls it, so other device-reported settings are not saved
                    // through this call.
                    RecordConfig.getInstance().setAntMeasureMode(AntMeasureModeEnum.valueOf(parseInt(value)));
                    Gnss.getInstance().save();
                }
            } else if (RtkStringConstants.rtkString(735).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setAntExt(value);
            } else if (RtkStringConstants.rtkString(734).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setTracker(value);
            } else if (RtkStringConstants.rtkString(756).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setDebug(value);
            } else if (RtkStringConstants.rtkString(683).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setDirectLink(value);
            } else if (RtkStringConstants.rtkString(599).equals(byteLenStr)) {
                // Record status, mode, point name, RINEX, debug log, long file name and postback
                // fields live on the device's record object. RecordConfig is a separate object
                // that receives the parsed cut angle, interval, PDOP threshold and antenna
                // settings.
                Gnss.getInstance().getDevice().getRecord().setStatus(value);
            } else if (RtkStringConstants.rtkString(644).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRecord().setMode(value);
            } else if (RtkStringConstants.rtkString(567).equals(byteLenStr)) {
                // Cut-angle tokens from rtkString(869) down to rtkString(857) map in order onto
                // ELE_MASK_1 through ELE_MASK_40. The same token set drives the receiver elevation
                // mask under rtkString(765), and its first nine tokens are reused for the base
                // delay start and the GGA upload interval. An unmatched value leaves the cut angle
                // unchanged.
                if (RtkStringConstants.rtkString(869).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_1);
                } else if (RtkStringConstants.rtkString(868).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_2);
                } else if (RtkStringConstants.rtkString(867).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_3);
                } else if (RtkStringConstants.rtkString(866).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_5);
                } else if (RtkStringConstants.rtkString(863).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_10);
                } else if (RtkStringConstants.rtkString(862).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_15);
                } else if (RtkStringConstants.rtkString(861).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_20);
                } else if (RtkStringConstants.rtkString(860).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_25);
                } else if (RtkStringConstants.rtkString(859).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_30);
                } else if (RtkStringConstants.rtkString(858).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_35);
                } else if (RtkStringConstants.rtkString(857).equals(value)) {
                    RecordConfig.getInstance().setCutAngle(EleMaskEnum.ELE_MASK_40);
                }
            } else if (RtkStringConstants.rtkString(566).equals(byteLenStr)) {
                // Record interval uses ten tokens, from RECORD_INTERVAL_50HZ down to
                // RECORD_INTERVAL_60S. Nothing is parsed numerically, so only the exact token text
                // matches, and any other value leaves the interval unchanged.
                if (RtkStringConstants.rtkString(831).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_50HZ);
                } else if (RtkStringConstants.rtkString(830).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_20HZ);
                } else if (RtkStringConstants.rtkString(827).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_10HZ);
                } else if (RtkStringConstants.rtkString(842).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5HZ);
                } else if (RtkStringConstants.rtkString(841).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_1HZ);
                } else if (RtkStringConstants.rtkString(856).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_2S);
                } else if (RtkStringConstants.rtkString(855).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5S);
                } else if (RtkStringConstants.rtkString(840).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_10S);
                } else if (RtkStringConstants.rtkString(839).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_30S);
                } else if (RtkStringConstants.rtkString(838).equals(value)) {
                    RecordConfig.getInstance().setInterval(RecordIntervalEnum.RECORD_INTERVAL_60S);
                }
            } else if (RtkStringConstants.rtkString(556).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRecord().setPointName(value);
            } else if (RtkStringConstants.rtkString(497).equals(byteLenStr)) {
                // PDOP is matched numerically rather than as text, so 2.5, 2.50 and 2.500 all
                // select PDOP_THRESHOLD_25. A value not among the fifteen listed steps, such as
                // 2.4, leaves the threshold unchanged, and a non-numeric value parses to 0.0,
                // which matches no step.
                if (!isBlank(value)) {
                    double pdop = parseDouble(value);
                    // nearlyEqual allows an absolute error of 1e-6, so binary rounding of parsed
                    // values such as 99.9 still matches the listed step.
                    if (nearlyEqual(pdop, 0.5)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                    } else if (nearlyEqual(pdop, 1.0)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                    } else if (nearlyEqual(pdop, 1.5)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                    } else if (nearlyEqual(pdop, 2.0)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                    } else if (nearlyEqual(pdop, 2.5)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                    } else if (nearlyEqual(pdop, 3.0)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                    } else if (nearlyEqual(pdop, 3.5)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                    } else if (nearlyEqual(pdop, 4.0)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                    } else if (nearlyEqual(pdop, 4.5)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                    } else if (nearlyEqual(pdop, 5.0)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                    } else if (nearlyEqual(pdop, 10.0)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                    } else if (nearlyEqual(pdop, 15.0)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                    } else if (nearlyEqual(pdop, 20.0)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                    } else if (nearlyEqual(pdop, 50.0)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                    } else if (nearlyEqual(pdop, 99.9)) {
                        RecordConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_999);
                    }
                }
            } else if (RtkStringConstants.rtkString(630).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRecord().setRinex(value);
            } else if (RtkStringConstants.rtkString(565).equals(byteLenStr)) {
                if (!isBlank(value)) {
                    if (RtkStringConstants.rtkString(837).equals(value)) {
                        // Only the two on/off tokens change the flag: rtkString(837) sets it and
                        // rtkString(854) clears it. Any other non-blank value is ignored. The same
                        // pair serves the raw-record, auto-base and network auto-connect flags
                        // below.
                        Gnss.getInstance().getDevice().getRecord().setAutoRec(true);
                    } else if (RtkStringConstants.rtkString(854).equals(value)) {
                        Gnss.getInstance().getDevice().getRecord().setAutoRec(false);
                    }
                }
            } else if (RtkStringConstants.rtkString(555).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRecord().setDebugLog(value);
            } else if (RtkStringConstants.rtkString(507).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRecord().setLongFileName(value);
            } else if (RtkStringConstants.rtkString(492).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRecord().setPostbackEnable(value);
            } else if (RtkStringConstants.rtkString(506).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRecord().setPostbackAddr(value);
            } else if (RtkStringConstants.rtkString(505).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRecord().setPostbackPort(value);
            } else if (RtkStringConstants.rtkString(682).equals(byteLenStr)) {
                // RTK logging fields: record-raw is turned into a boolean from the same on/off
                // tokens, while status, forward, transmit, receive and NMEA recording keep the raw
                // text.
                Gnss.getInstance().getDevice().getRtk().setStatus(value);
            } else if (RtkStringConstants.rtkString(592).equals(byteLenStr)) {
                if (RtkStringConstants.rtkString(837).equals(value)) {
                    Gnss.getInstance().getDevice().getRtk().setRecordRaw(true);
                } else if (RtkStringConstants.rtkString(854).equals(value)) {
                    Gnss.getInstance().getDevice().getRtk().setRecordRaw(false);
                }
            } else if (RtkStringConstants.rtkString(524).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRtk().setForwardRxData(value);
            } else if (RtkStringConstants.rtkString(681).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRtk().setTxData(value);
            } else if (RtkStringConstants.rtkString(680).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRtk().setRxData(value);
            } else if (RtkStringConstants.rtkString(564).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRtk().setRecordNmea(value);
            } else if (RtkStringConstants.rtkString(591).equals(byteLenStr)) {
                // TCP link, remote server, serial baud and Wi-Fi fields are stored as raw strings
                // on their own sub-objects. Ports are not parsed, so a non-numeric port is kept
                // exactly as sent.
                Gnss.getInstance().getDevice().getTcpLink().setEnable(value);
            } else if (RtkStringConstants.rtkString(629).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getTcpLink().setPort(value);
            } else if (RtkStringConstants.rtkString(554).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getTcpLink().setPassword(value);
            } else if (RtkStringConstants.rtkString(486).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getTcpLink().setMaxConnections(value);
            } else if (RtkStringConstants.rtkString(643).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRemote().setAddr(value);
            } else if (RtkStringConstants.rtkString(642).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRemote().setPort(value);
            } else if (RtkStringConstants.rtkString(641).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRemote().setNmea(value);
            } else if (RtkStringConstants.rtkString(640).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getRemote().setMode(value);
            } else if (RtkStringConstants.rtkString(563).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setSerialPortBaud(value);
            } else if (RtkStringConstants.rtkString(529).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setAvailableNetMode(value);
            } else if (RtkStringConstants.rtkString(690).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getWifi().setMode(value);
            } else if (RtkStringConstants.rtkString(733).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getWifi().setIp(value);
            } else if (RtkStringConstants.rtkString(512).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getWifi().setAvailableMode(value);
            } else if (RtkStringConstants.rtkString(598).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getWifi().setClientIp(value);
            } else if (RtkStringConstants.rtkString(590).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getWifi().setFrequency(value);
            } else if (RtkStringConstants.rtkString(639).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getWifi().setWifi5G(value);
            } else if (RtkStringConstants.rtkString(589).equals(byteLenStr)) {
            } else if (RtkStringConstants.rtkString(588).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getBlue().setScanAddr(value);
            } else if (RtkStringConstants.rtkString(638).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getBlue().setStatus(value);
            } else if (RtkStringConstants.rtkString(528).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getBlue().setAutoConnect(value);
            } else if (RtkStringConstants.rtkString(786).equals(byteLenStr)) {
                // Board-level and pin-connection settings are also kept as text on the device
                // object.
                Gnss.getInstance().getDevice().setArp(value);
            } else if (RtkStringConstants.rtkString(727).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setProtocol(value);
            } else if (RtkStringConstants.rtkString(732).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setNetwork(value);
            } else if (RtkStringConstants.rtkString(679).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setDebugMode(value);
            } else if (RtkStringConstants.rtkString(637).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setPinConnect(value);
            } else if (RtkStringConstants.rtkString(553).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setPinConnectFunc(value);
            } else if (RtkStringConstants.rtkString(511).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setPinDisconnectFunc(value);
            } else if (RtkStringConstants.rtkString(523).equals(byteLenStr)) {
                // Direct-mode settings sit on their own sub-object of the device, separate from
                // the direct-link value stored under rtkString(683).
                Gnss.getInstance().getDevice().getDirectMode().setEnable(value);
            } else if (RtkStringConstants.rtkString(510).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getDirectMode().setLogList(value);
            } else if (RtkStringConstants.rtkString(552).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getDirectMode().setBaud(value);
            } else if (RtkStringConstants.rtkString(527).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setPowerSavingMode(value);
            } else if (RtkStringConstants.rtkString(491).equals(byteLenStr)) {
                // PPP and continuous-RTK settings are stored as text on the device's GnssPpp
                // object; their enable flags are not turned into booleans here.
                Gnss.getInstance().getDevice().getGnssPpp().setGnssPppType(value);
            } else if (RtkStringConstants.rtkString(485).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getGnssPpp().setGnssPppEnable(value);
            } else if (RtkStringConstants.rtkString(490).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getGnssPpp().setContRtkType(value);
            } else if (RtkStringConstants.rtkString(484).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getGnssPpp().setContRtkEnable(value);
            } else if (RtkStringConstants.rtkString(496).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getGnssPpp().setAutoPppMsg(value);
            } else if (RtkStringConstants.rtkString(562).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().getBaseInfo().setEnable(value);
            } else if (RtkStringConstants.rtkString(636).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setDebugBoard(value);
            } else if (RtkStringConstants.rtkString(587).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setBoardBaudRate(value);
            } else if (RtkStringConstants.rtkString(726).equals(byteLenStr)) {
                Gnss.getInstance().getDevice().setUpgraded(value);
            } else if (RtkStringConstants.rtkString(755).equals(byteLenStr)) {
                // Antenna type is kept as text; the four geometry values after it are scaled
                // numbers.
                Gnss.getInstance().getAntenna().setType(value);
            } else if (RtkStringConstants.rtkString(788).equals(byteLenStr)) {
                // Antenna geometry arrives in units of 0.0001 of the stored value, so a reported
                // 1500 is stored as 0.15. Unlike the PDOP branches there is no blank check, so a
                // blank or non-numeric value stores 0.0.
                Gnss.getInstance().getAntenna().setR(parseDouble(value) * 0.0001);
            } else if (RtkStringConstants.rtkString(787).equals(byteLenStr)) {
                Gnss.getInstance().getAntenna().setH(parseDouble(value) * 0.0001);
            } else if (RtkStringConstants.rtkString(778).equals(byteLenStr)) {
                Gnss.getInstance().getAntenna().setHL1(parseDouble(value) * 0.0001);
            } else if (RtkStringConstants.rtkString(777).equals(byteLenStr)) {
                Gnss.getInstance().getAntenna().setHL2(parseDouble(value) * 0.0001);
            } else if (RtkStringConstants.rtkString(725).equals(byteLenStr)) {
                // Receiver board identity is kept on getGps().getInfo(), separate from the device
                // identity filled by the first keys of the chain, even though several setter names
                // are the same.
                Gnss.getInstance().getGps().getInfo().setSerial(value);
            } else if (RtkStringConstants.rtkString(731).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getInfo().setModel(value);
            } else if (RtkStringConstants.rtkString(586).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getInfo().setHardwareVer(value);
            } else if (RtkStringConstants.rtkString(678).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getInfo().setBiosVer(value);
            } else if (RtkStringConstants.rtkString(585).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getInfo().setFirmwareVer(value);
            } else if (RtkStringConstants.rtkString(522).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getInfo().setManufactureDate(value);
            } else if (RtkStringConstants.rtkString(561).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getInfo().setFunctionality(value);
            } else if (RtkStringConstants.rtkString(584).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getInfo().setMaxDataRate(value);
            } else if (RtkStringConstants.rtkString(521).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getInfo().setSuppBeidouPpp(value);
            } else if (RtkStringConstants.rtkString(689).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getBase().setSiteId(value);
            } else if (RtkStringConstants.rtkString(677).equals(byteLenStr)) {
                // Base position type uses the same two tokens as the available-position list under
                // rtkString(503). Any other value leaves BaseConfig unchanged.
                if (RtkStringConstants.rtkString(812).equals(value)) {
                    BaseConfig.getInstance().setPositionType(BasePositionTypeEnum.SINGLE);
                } else if (RtkStringConstants.rtkString(811).equals(value)) {
                    BaseConfig.getInstance().setPositionType(BasePositionTypeEnum.FIX);
                }
            } else if (RtkStringConstants.rtkString(754).equals(byteLenStr)) {
                // Base longitude, latitude and height go to BaseConfig as doubles with no unit
                // change. A blank value keeps the previous coordinate, while a non-numeric one
                // stores 0.0.
                if (!isBlank(value)) {
                    BaseConfig.getInstance().setLon(parseDouble(value));
                }
            } else if (RtkStringConstants.rtkString(753).equals(byteLenStr)) {
                if (!isBlank(value)) {
                    BaseConfig.getInstance().setLat(parseDouble(value));
                }
            } else if (RtkStringConstants.rtkString(724).equals(byteLenStr)) {
                if (!isBlank(value)) {
                    BaseConfig.getInstance().setHeight(parseDouble(value));
                }
            } else if (RtkStringConstants.rtkString(495).equals(byteLenStr)) {
                // Parsed like the data-link list: split on rtkString(845), blank and unknown
                // tokens skipped, duplicates kept. Eight tokens are recognised, from AUTO to
                // S_CMR_X.
                String[] strArray = value.split(RtkStringConstants.rtkString(845), -2);
                ArrayList<DiffModeEnum> diffModeEnumList = new ArrayList<>();
                for (int i = 0; i < strArray.length; i++) {
                    if (!isBlank(strArray[i])) {
                        if (RtkStringConstants.rtkString(829).equals(strArray[i])) {
                            diffModeEnumList.add(DiffModeEnum.AUTO);
                        } else if (RtkStringConstants.rtkString(818).equals(strArray[i])) {
                            diffModeEnumList.add(DiffModeEnum.RTCM20);
                        } else if (RtkStringConstants.rtkString(817).equals(strArray[i])) {
                            diffModeEnumList.add(DiffModeEnum.RTCM30);
                        } else if (RtkStringConstants.rtkString(836).equals(strArray[i])) {
                            diffModeEnumList.add(DiffModeEnum.CMR);
                        } else if (RtkStringConstants.rtkString(797).equals(strArray[i])) {
                            diffModeEnumList.add(DiffModeEnum.CMRPLUS);
                        } else if (RtkStringConstants.rtkString(828).equals(strArray[i])) {
                            diffModeEnumList.add(DiffModeEnum.DGPS);
                        } else if (RtkStringConstants.rtkString(810).equals(strArray[i])) {
                            diffModeEnumList.add(DiffModeEnum.RTCM32);
                        } else if (RtkStringConstants.rtkString(816).equals(strArray[i])) {
                            diffModeEnumList.add(DiffModeEnum.S_CMR_X);
                        }
                    }
                }
                // The result replaces the constructor's five defaults only when it is not empty,
                // so a reply naming no known format keeps the previous list.
                if (!diffModeEnumList.isEmpty()) {
                    Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffModeEnumList);
                }
            } else if (RtkStringConstants.rtkString(662).equals(byteLenStr)) {
                // The selected diff type uses the same eight token-to-enum pairs as the list
                // above; an unmatched token changes nothing in BaseConfig.
                if (RtkStringConstants.rtkString(829).equals(value)) {
                    BaseConfig.getInstance().setDiffType(DiffModeEnum.AUTO);
                } else if (RtkStringConstants.rtkString(818).equals(value)) {
                    BaseConfig.getInstance().setDiffType(DiffModeEnum.RTCM20);
                } else if (RtkStringConstants.rtkString(817).equals(value)) {
                    BaseConfig.getInstance().setDiffType(DiffModeEnum.RTCM30);
                } else if (RtkStringConstants.rtkString(836).equals(value)) {
                    BaseConfig.getInstance().setDiffType(DiffModeEnum.CMR);
                } else if (RtkStringConstants.rtkString(797).equals(value)) {
                    BaseConfig.getInstance().setDiffType(DiffModeEnum.CMRPLUS);
                } else if (RtkStringConstants.rtkString(828).equals(value)) {
                    BaseConfig.getInstance().setDiffType(DiffModeEnum.DGPS);
                } else if (RtkStringConstants.rtkString(810).equals(value)) {
                    BaseConfig.getInstance().setDiffType(DiffModeEnum.RTCM32);
                } else if (RtkStringConstants.rtkString(816).equals(value)) {
                    BaseConfig.getInstance().setDiffType(DiffModeEnum.S_CMR_X);
                }
            } else if (RtkStringConstants.rtkString(620).equals(byteLenStr)) {
                // Sample time is kept as raw text on the base object, not in BaseConfig.
                Gnss.getInstance().getGps().getBase().setSampleTime(value);
            } else if (RtkStringConstants.rtkString(549).equals(byteLenStr)) {
                if (!isBlank(value)) {
                    // Base PDOP threshold follows the same fifteen numeric steps as the record
                    // PDOP branch but writes to BaseConfig; a reported 3.0 selects
                    // PDOP_THRESHOLD_30 in either place.
                    double pdop = parseDouble(value);
                    if (nearlyEqual(pdop, 0.5)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                    } else if (nearlyEqual(pdop, 1.0)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                    } else if (nearlyEqual(pdop, 1.5)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                    } else if (nearlyEqual(pdop, 2.0)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                    } else if (nearlyEqual(pdop, 2.5)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                    } else if (nearlyEqual(pdop, 3.0)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                    } else if (nearlyEqual(pdop, 3.5)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                    } else if (nearlyEqual(pdop, 4.0)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                    } else if (nearlyEqual(pdop, 4.5)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                    } else if (nearlyEqual(pdop, 5.0)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                    } else if (nearlyEqual(pdop, 10.0)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                    } else if (nearlyEqual(pdop, 15.0)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                    } else if (nearlyEqual(pdop, 20.0)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                    } else if (nearlyEqual(pdop, 50.0)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                    } else if (nearlyEqual(pdop, 99.9)) {
                        BaseConfig.getInstance().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_999);
                    }
                }
            } else if (RtkStringConstants.rtkString(548).equals(byteLenStr)) {
                // HRMS threshold is stored as a plain double with no rounding to fixed steps; a
                // blank value keeps the old threshold.
                if (!isBlank(value)) {
                    BaseConfig.getInstance().setHrmsThreshold(parseDouble(value));
                }
            } else if (RtkStringConstants.rtkString(619).equals(byteLenStr)) {
                // Delay start reuses the first nine cut-angle tokens, rtkString(869) to
                // rtkString(859), and adds rtkString(852), rtkString(851) and rtkString(850) for
                // DELAY_STARTUP_60, _120 and _180. The GGA upload interval further down uses
                // exactly this set of twelve tokens in the same order.
                if (!isBlank(value)) {
                    if (RtkStringConstants.rtkString(869).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_1);
                    } else if (RtkStringConstants.rtkString(868).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_2);
                    } else if (RtkStringConstants.rtkString(867).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_3);
                    } else if (RtkStringConstants.rtkString(866).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_5);
                    } else if (RtkStringConstants.rtkString(863).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_10);
                    } else if (RtkStringConstants.rtkString(862).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_15);
                    } else if (RtkStringConstants.rtkString(861).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_20);
                    } else if (RtkStringConstants.rtkString(860).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_25);
                    } else if (RtkStringConstants.rtkString(859).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_30);
                    } else if (RtkStringConstants.rtkString(852).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_60);
                    } else if (RtkStringConstants.rtkString(851).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_120);
                    } else if (RtkStringConstants.rtkString(850).equals(value)) {
                        BaseConfig.getInstance().setDelayStart(DelayStartupEnum.DELAY_STARTUP_180);
                    }
                }
            } else if (RtkStringConstants.rtkString(661).equals(byteLenStr)) {
                if (RtkStringConstants.rtkString(837).equals(value)) {
                    Gnss.getInstance().getGps().getBase().setAutoBase(true);
                } else if (RtkStringConstants.rtkString(854).equals(value)) {
                    Gnss.getInstance().getGps().getBase().setAutoBase(false);
                }
            } else if (RtkStringConstants.rtkString(723).equals(byteLenStr)) {
                // Repeat and offset stay as raw text on the base object.
                Gnss.getInstance().getGps().getBase().setRepeat(value);
            } else if (RtkStringConstants.rtkString(722).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getBase().setOffset(value);
            } else if (RtkStringConstants.rtkString(503).equals(byteLenStr)) {
                // Same parsing rules as the diff list. Only a non-empty result replaces the
                // available positions, so a reply with neither the SINGLE nor the FIX token keeps
                // the constructor's pair.
                String[] strArray = value.split(RtkStringConstants.rtkString(845), -2);
                ArrayList<BasePositionTypeEnum> basePositionTypeEnumList = new ArrayList<>();
                for (int i = 0; i < strArray.length; i++) {
                    if (!isBlank(strArray[i])) {
                        if (RtkStringConstants.rtkString(812).equals(strArray[i])) {
                            basePositionTypeEnumList.add(BasePositionTypeEnum.SINGLE);
                        } else if (RtkStringConstants.rtkString(811).equals(strArray[i])) {
                            basePositionTypeEnumList.add(BasePositionTypeEnum.FIX);
                        }
                    }
                }
                if (!basePositionTypeEnumList.isEmpty()) {
                    Gnss.getInstance().getGps().getBase().setAvailablePosition(basePositionTypeEnumList);
                }
            } else if (RtkStringConstants.rtkString(705).equals(byteLenStr)) {
                // Live position, undulation, fix type, DOP, RMS and time values are kept as
                // received text; nothing here converts them to numbers.
                Gnss.getInstance().getGps().getPosition().setLon(value);
            } else if (RtkStringConstants.rtkString(704).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getPosition().setLat(value);
            } else if (RtkStringConstants.rtkString(625).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getPosition().setHeight(value);
            } else if (RtkStringConstants.rtkString(547).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getPosition().setUndulation(value);
            } else if (RtkStringConstants.rtkString(668).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getPosition().setType(value);
            } else if (RtkStringConstants.rtkString(771).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getDop().setPdop(value);
            } else if (RtkStringConstants.rtkString(770).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getDop().setHdop(value);
            } else if (RtkStringConstants.rtkString(769).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getDop().setVdop(value);
            } else if (RtkStringConstants.rtkString(768).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getDop().setTdop(value);
            } else if (RtkStringConstants.rtkString(767).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getRms().setHrms(value);
            } else if (RtkStringConstants.rtkString(766).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getRms().setVrms(value);
            } else if (RtkStringConstants.rtkString(703).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getTime().setGpsTime(value);
            } else if (RtkStringConstants.rtkString(702).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getTime().setGpsDate(value);
            } else if (RtkStringConstants.rtkString(701).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getTime().setUtcDate(value);
            } else if (RtkStringConstants.rtkString(667).equals(byteLenStr)) {
                // Satellite counts are parsed to int. A non-numeric count becomes 0, which cannot
                // be told apart from a real count of zero.
                Gnss.getInstance().getGps().getSatellites().setAll(parseInt(value));
            } else if (RtkStringConstants.rtkString(666).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSatellites().setGps(parseInt(value));
            } else if (RtkStringConstants.rtkString(618).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSatellites().setBeidou(parseInt(value));
            } else if (RtkStringConstants.rtkString(581).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSatellites().setGlonass(parseInt(value));
            } else if (RtkStringConstants.rtkString(580).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSatellites().setGalileo(parseInt(value));
            } else if (RtkStringConstants.rtkString(660).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSatellites().setSbas(parseInt(value));
            } else if (RtkStringConstants.rtkString(659).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSatellites().setQzss(parseInt(value));
            } else if (RtkStringConstants.rtkString(624).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSatellites().setNavic(parseInt(value));
            } else if (RtkStringConstants.rtkString(658).equals(byteLenStr)) {
                // Reference-station age, sources, offset and diff type are stored as text on
                // getGps().getRefStation(), separate from the base position that processSentence
                // writes to GnssPosition.
                Gnss.getInstance().getGps().getRefStation().setAge(value);
            } else if (RtkStringConstants.rtkString(542).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getRefStation().setCmrSource(value);
            } else if (RtkStringConstants.rtkString(520).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getRefStation().setRtcmSource(value);
            } else if (RtkStringConstants.rtkString(579).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getRefStation().setOffset(value);
            } else if (RtkStringConstants.rtkString(541).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getRefStation().setDiffType(value);
            } else if (RtkStringConstants.rtkString(489).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getRefStation().setAntennaOffset(value);
            } else if (RtkStringConstants.rtkString(785).equals(byteLenStr)) {
                Gnss.getInstance().getGps().setStatus(value);
            } else if (RtkStringConstants.rtkString(765).equals(byteLenStr)) {
                // Same token-to-mask table as the record cut angle, applied to the receiver's own
                // elevation mask instead of RecordConfig.
                if (RtkStringConstants.rtkString(869).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_1);
                } else if (RtkStringConstants.rtkString(868).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_2);
                } else if (RtkStringConstants.rtkString(867).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_3);
                } else if (RtkStringConstants.rtkString(866).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_5);
                } else if (RtkStringConstants.rtkString(863).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
                } else if (RtkStringConstants.rtkString(862).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
                } else if (RtkStringConstants.rtkString(861).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_20);
                } else if (RtkStringConstants.rtkString(860).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_25);
                } else if (RtkStringConstants.rtkString(859).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_30);
                } else if (RtkStringConstants.rtkString(858).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_35);
                } else if (RtkStringConstants.rtkString(857).equals(value)) {
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_40);
                }
            } else if (RtkStringConstants.rtkString(804).equals(byteLenStr)) {
                // Constellation switches use a different on/off pair from the flags above:
                // rtkString(809) enables and rtkString(803) disables, and any other value leaves
                // the switch as it was. The same pair serves all seven constellation keys below.
                if (RtkStringConstants.rtkString(809).equals(value)) {
                    Gnss.getInstance().getGps().setGpsEnable(true);
                } else if (RtkStringConstants.rtkString(803).equals(value)) {
                    Gnss.getInstance().getGps().setGpsEnable(false);
                }
            } else if (RtkStringConstants.rtkString(776).equals(byteLenStr)) {
                if (RtkStringConstants.rtkString(809).equals(value)) {
                    Gnss.getInstance().getGps().setGlonassEnable(true);
                } else if (RtkStringConstants.rtkString(803).equals(value)) {
                    Gnss.getInstance().getGps().setGlonassEnable(false);
                }
            } else if (RtkStringConstants.rtkString(784).equals(byteLenStr)) {
                if (RtkStringConstants.rtkString(809).equals(value)) {
                    Gnss.getInstance().getGps().setBeidouEnable(true);
                } else if (RtkStringConstants.rtkString(803).equals(value)) {
                    Gnss.getInstance().getGps().setBeidouEnable(false);
                }
            } else if (RtkStringConstants.rtkString(775).equals(byteLenStr)) {
                if (RtkStringConstants.rtkString(809).equals(value)) {
                    Gnss.getInstance().getGps().setGalileoEnable(true);
                } else if (RtkStringConstants.rtkString(803).equals(value)) {
                    Gnss.getInstance().getGps().setGalileoEnable(false);
                }
            } else if (RtkStringConstants.rtkString(794).equals(byteLenStr)) {
                if (RtkStringConstants.rtkString(809).equals(value)) {
                    Gnss.getInstance().getGps().setQzssEnable(true);
                } else if (RtkStringConstants.rtkString(803).equals(value)) {
                    Gnss.getInstance().getGps().setQzssEnable(false);
                }
            } else if (RtkStringConstants.rtkString(793).equals(byteLenStr)) {
                if (RtkStringConstants.rtkString(809).equals(value)) {
                    Gnss.getInstance().getGps().setSbasEnable(true);
                } else if (RtkStringConstants.rtkString(803).equals(value)) {
                    Gnss.getInstance().getGps().setSbasEnable(false);
                }
            } else if (RtkStringConstants.rtkString(791).equals(byteLenStr)) {
                if (RtkStringConstants.rtkString(809).equals(value)) {
                    Gnss.getInstance().getGps().setIrnssEnable(true);
                } else if (RtkStringConstants.rtkString(803).equals(value)) {
                    Gnss.getInstance().getGps().setIrnssEnable(false);
                }
            } else if (RtkStringConstants.rtkString(721).equals(byteLenStr)) {
                // The remaining receiver settings up to the Beidou PPP flag, including the
                // timeout, dynamics and smart-base fields, are stored as raw text.
                Gnss.getInstance().getGps().setNmeaVersion(value);
            } else if (RtkStringConstants.rtkString(742).equals(byteLenStr)) {
                Gnss.getInstance().getGps().setRtkTimeOut(value);
            } else if (RtkStringConstants.rtkString(657).equals(byteLenStr)) {
                Gnss.getInstance().getGps().setRtkTimeOutThr(value);
            } else if (RtkStringConstants.rtkString(720).equals(byteLenStr)) {
                Gnss.getInstance().getGps().setArtkTimeOut(value);
            } else if (RtkStringConstants.rtkString(719).equals(byteLenStr)) {
                Gnss.getInstance().getGps().setRtkDynamics(value);
            } else if (RtkStringConstants.rtkString(792).equals(byteLenStr)) {
                Gnss.getInstance().getGps().setArtk(value);
            } else if (RtkStringConstants.rtkString(617).equals(byteLenStr)) {
                Gnss.getInstance().getGps().setCoordCvtEnabled(value);
            } else if (RtkStringConstants.rtkString(741).equals(byteLenStr)) {
                Gnss.getInstance().getGps().setRtkFixMode(value);
            } else if (RtkStringConstants.rtkString(656).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSmartBase().setMode(value);
            } else if (RtkStringConstants.rtkString(518).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSmartBase().setTransmitting(value);
            } else if (RtkStringConstants.rtkString(540).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSmartBase().setThresholdm(value);
            } else if (RtkStringConstants.rtkString(546).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSmartBase().setConverged(value);
            } else if (RtkStringConstants.rtkString(545).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSmartBase().setConvtimes(value);
            } else if (RtkStringConstants.rtkString(544).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSmartBase().setAccuracym(value);
            } else if (RtkStringConstants.rtkString(502).equals(byteLenStr)) {
                Gnss.getInstance().getGps().getSmartBase().setTargetAccuracy(value);
            } else if (RtkStringConstants.rtkString(740).equals(byteLenStr)) {
                Gnss.getInstance().getGps().setBeidouPpp(value);
            } else if (RtkStringConstants.rtkString(665).equals(byteLenStr)) {
                // Radio identity fields, stored on getRadio().getInfo() as text.
                Gnss.getInstance().getRadio().getInfo().setSerial(value);
            } else if (RtkStringConstants.rtkString(700).equals(byteLenStr)) {
                Gnss.getInstance().getRadio().getInfo().setModel(value);
            } else if (RtkStringConstants.rtkString(543).equals(byteLenStr)) {
                Gnss.getInstance().getRadio().getInfo().setHardwareVer(value);
            } else if (RtkStringConstants.rtkString(764).equals(byteLenStr)) {
                Gnss.getInstance().getRadio().setStatus(value);
            } else if (RtkStringConstants.rtkString(783).equals(byteLenStr)) {
                if (!isBlank(value)) {
                    // A value of exactly 9600 selects the 9600 rate. Every other non-blank value,
                    // including a non-numeric one that parses to 0, selects 19200.
                    Gnss.getInstance().getRadio().setAirBaudRate(parseInt(value) == 9600 ? AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600 : AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                }
            } else if (RtkStringConstants.rtkString(623).equals(byteLenStr)) {
                Gnss.getInstance().getRadio().setSendFreqCtl(value);
            } else if (RtkStringConstants.rtkString(718).equals(byteLenStr)) {
                // Each non-blank part is parsed to a double, so a non-numeric part adds 0.0 to the
                // list rather than being skipped.
                String[] strArray = value.split(RtkStringConstants.rtkString(845), -2);
                ArrayList<Double> availableFreqList = new ArrayList<>();
                for (int i = 0; i < strArray.length; i++) {
                    if (!isBlank(strArray[i])) {
                        availableFreqList.add(parseDouble(strArray[i]));
                    }
                }
                // The list replaces the frequency table chosen in the constructor only if at least
                // one part was non-blank.
                if (!availableFreqList.isEmpty()) {
                    Gnss.getInstance().getRadio().setAvailableFreqList(availableFreqList);
                }
            } else if (RtkStringConstants.rtkString(578).equals(byteLenStr)) {
                // The value is parsed again for each test. Only 12.5 and 25.0, within 1e-6, set a
                // spacing, and anything else leaves the spacing unchanged.
                if (nearlyEqual(parseDouble(value), 12.5)) {
                    Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_12_5);
                } else if (nearlyEqual(parseDouble(value), 25.0)) {
                    Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_25_0);
                }
            } else if (RtkStringConstants.rtkString(577).equals(byteLenStr)) {
                // Frequency limits are stored as doubles with no check against each other or
                // against the available list; non-numeric text stores 0.0.
                Gnss.getInstance().getRadio().setFrequencyUpperLimit(parseDouble(value));
            } else if (RtkStringConstants.rtkString(576).equals(byteLenStr)) {
                Gnss.getInstance().getRadio().setFrequencyLowerLimit(parseDouble(value));
            } else if (RtkStringConstants.rtkString(751).equals(byteLenStr)) {
                // A blank channel is skipped, but a non-numeric one stores channel 0.
                if (!isBlank(value)) {
                    Gnss.getInstance().getRadio().setChannel(parseInt(value));
                }
            } else if (RtkStringConstants.rtkString(774).equals(byteLenStr)) {
                // Two tokens, rtkString(826) for HIGH and rtkString(849) for LOW, matching the two
                // levels offered by the constructor; any other value keeps the current power.
                if (RtkStringConstants.rtkString(826).equals(value)) {
                    Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
                } else if (RtkStringConstants.rtkString(849).equals(value)) {
                    Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
                }
            } else if (RtkStringConstants.rtkString(616).equals(byteLenStr)) {
                // Each non-blank part is taken as the protocol's integer code through
                // ProtocolModeEnum.valueOf(int), and a non-numeric part becomes code 0.
                ArrayList<ProtocolModeEnum> protocolModeEnumList = new ArrayList<>();
                String[] strArray = value.split(RtkStringConstants.rtkString(845), -2);
                for (int i = 0; i < strArray.length; i++) {
                    if (!isBlank(strArray[i])) {
                        protocolModeEnumList.add(ProtocolModeEnum.valueOf(parseInt(strArray[i])));
                    }
                }
                // The new list replaces the constructor's sixteen defaults every time, even when
                // it ends up empty.
                Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModeEnumList);
            } else if (RtkStringConstants.rtkString(782).equals(byteLenStr)) {
                if (!isBlank(value)) {
                    // The current protocol uses the same integer codes as the list above; a blank
                    // value keeps the current mode.
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.valueOf(parseInt(value)));
                }
            } else if (RtkStringConstants.rtkString(790).equals(byteLenStr)) {
                // FEC has its own token pair, rtkString(853) for on and rtkString(848) for off;
                // any other value keeps the flag.
                if (RtkStringConstants.rtkString(853).equals(value)) {
                    Gnss.getInstance().getRadio().setFec(true);
                } else if (RtkStringConstants.rtkString(848).equals(value)) {
                    Gnss.getInstance().getRadio().setFec(false);
                }
            } else if (RtkStringConstants.rtkString(750).equals(byteLenStr)) {
                // Scramble, band, link speeds and brand are kept as raw text on the radio.
                Gnss.getInstance().getRadio().setScamble(value);
            } else if (RtkStringConstants.rtkString(781).equals(byteLenStr)) {
                Gnss.getInstance().getRadio().setBand(value);
            } else if (RtkStringConstants.rtkString(717).equals(byteLenStr)) {
                Gnss.getInstance().getRadio().setLinkSpeed(value);
            } else if (RtkStringConstants.rtkString(622).equals(byteLenStr)) {
                Gnss.getInstance().getRadio().setHopLinkSpeed(value);
            } else if (RtkStringConstants.rtkString(773).equals(byteLenStr)) {
                Gnss.getInstance().getRadio().setBrand(value);
            } else if (RtkStringConstants.rtkString(621).equals(byteLenStr)) {
                // Network module identity, stored on getNetwork().getInfo().
                Gnss.getInstance().getNetwork().getInfo().setSerial(value);
            } else if (RtkStringConstants.rtkString(655).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().getInfo().setModel(value);
            } else if (RtkStringConstants.rtkString(519).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().getInfo().setFirmwareVer(value);
            } else if (RtkStringConstants.rtkString(664).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().getInfo().setImei(value);
            } else if (RtkStringConstants.rtkString(739).equals(byteLenStr)) {
            } else if (RtkStringConstants.rtkString(663).equals(byteLenStr)) {
            } else if (RtkStringConstants.rtkString(763).equals(byteLenStr)) {
                // Baud, signal level, local port, base number and local IP are stored on the
                // network object as received.
                Gnss.getInstance().getNetwork().setBaud(value);
            } else if (RtkStringConstants.rtkString(615).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setSignalLevel(value);
            } else if (RtkStringConstants.rtkString(699).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setLocalSp(value);
            } else if (RtkStringConstants.rtkString(628).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setBaseNumber(value);
            } else if (RtkStringConstants.rtkString(698).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setLocalIp(value);
            } else if (RtkStringConstants.rtkString(762).equals(byteLenStr)) {
                // Network mode: two tokens each lead to NTRIP and to BASE_SN, and one token each
                // to TCP and the three SDK modes. An unknown token keeps the current mode.
                if (RtkStringConstants.rtkString(823).equals(value)) {
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
                } else if (RtkStringConstants.rtkString(808).equals(value)) {
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
                } else if (RtkStringConstants.rtkString(846).equals(value)) {
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.TCP);
                } else if (RtkStringConstants.rtkString(802).equals(value)) {
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.BASE_SN);
                } else if (RtkStringConstants.rtkString(801).equals(value)) {
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.BASE_SN);
                } else if (RtkStringConstants.rtkString(800).equals(value)) {
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.QXWZ_SDK);
                } else if (RtkStringConstants.rtkString(825).equals(value)) {
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
                } else if (RtkStringConstants.rtkString(799).equals(value)) {
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.SIXENTS_SDK);
                }
            } else if (RtkStringConstants.rtkString(761).equals(byteLenStr)) {
            } else if (RtkStringConstants.rtkString(760).equals(byteLenStr)) {
            } else if (RtkStringConstants.rtkString(716).equals(byteLenStr)) {
                // APN type, name, user and password are stored as received.
                Gnss.getInstance().getNetwork().setApnType(value);
            } else if (RtkStringConstants.rtkString(772).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setApn(value);
            } else if (RtkStringConstants.rtkString(715).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setApnUser(value);
            } else if (RtkStringConstants.rtkString(714).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setApnPass(value);
            } else if (RtkStringConstants.rtkString(551).equals(byteLenStr)) {
            } else if (RtkStringConstants.rtkString(574).equals(byteLenStr)) {
                // An empty mount-point list is reported to the UI as a caster reconnect failure
                // through RtkCmdUiEvent with code 100, the same code used by the reconnect reply
                // at the end of the method. The stored source table is left as it was.
                if (value.isEmpty()) {
                    EventBus.getDefault().post(new RtkCmdUiEvent(100, StringUtils.getString(StatusStringRes.casterReconnectFailedResId())));
                } else {
                    // The source table is cleared and then refilled, so it holds exactly the mount
                    // points of this reply. Each part becomes both a StreamDetails with only its
                    // mount point set and an entry in mountPointArray, keeping the two arrays the
                    // same length and order. Parts are not blank-checked, so empty ones are added
                    // too.
                    String[] strArray = value.split(RtkStringConstants.rtkString(845), -2);
                    SourceTable.getInstance().clear();
                    for (int i = 0; i < strArray.length; i++) {
                        StreamDetails streamDetails = new StreamDetails();
                        streamDetails.setMountpoint(strArray[i]);
                        SourceTable.getInstance().streamArray.add(streamDetails);
                        SourceTable.getInstance().mountPointArray.add(strArray[i]);
                    }
                    // The table is saved before RtkMountPointUpdatedEvent is posted, so the event
                    // goes out only after save returns.
                    SourceTable.getInstance().save();
                    EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                }
            } else if (RtkStringConstants.rtkString(654).equals(byteLenStr)) {
            } else if (RtkStringConstants.rtkString(517).equals(byteLenStr)) {
            } else if (RtkStringConstants.rtkString(573).equals(byteLenStr)) {
            } else if (RtkStringConstants.rtkString(676).equals(byteLenStr)) {
                // Same twelve tokens and blank check as the base delay start, mapped onto the GGA
                // upload interval.
                if (!isBlank(value)) {
                    if (RtkStringConstants.rtkString(869).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_1);
                    } else if (RtkStringConstants.rtkString(868).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_2);
                    } else if (RtkStringConstants.rtkString(867).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_3);
                    } else if (RtkStringConstants.rtkString(866).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_5);
                    } else if (RtkStringConstants.rtkString(863).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_10);
                    } else if (RtkStringConstants.rtkString(862).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_15);
                    } else if (RtkStringConstants.rtkString(861).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_20);
                    } else if (RtkStringConstants.rtkString(860).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_25);
                    } else if (RtkStringConstants.rtkString(859).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_30);
                    } else if (RtkStringConstants.rtkString(852).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_60);
                    } else if (RtkStringConstants.rtkString(851).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_120);
                    } else if (RtkStringConstants.rtkString(850).equals(value)) {
                        Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_180);
                    }
                }
            } else if (RtkStringConstants.rtkString(614).equals(byteLenStr)) {
                // Network auto-connect uses the same on/off pair as the record auto flag.
                if (RtkStringConstants.rtkString(837).equals(value)) {
                    Gnss.getInstance().getNetwork().setAutoConnect(true);
                } else if (RtkStringConstants.rtkString(854).equals(value)) {
                    Gnss.getInstance().getNetwork().setAutoConnect(false);
                }
            } else if (RtkStringConstants.rtkString(613).equals(byteLenStr)) {
                // Roaming, retry, network type and special mode are stored as text.
                Gnss.getInstance().getNetwork().setAllowRoaming(value);
            } else if (RtkStringConstants.rtkString(749).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setRetry(value);
            } else if (RtkStringConstants.rtkString(675).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setIsRoaming(value);
            } else if (RtkStringConstants.rtkString(759).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setType(value);
            } else if (RtkStringConstants.rtkString(713).equals(byteLenStr)) {
                // GSM band reuses the on/off tokens with different meanings: rtkString(854)
                // selects AUTO, rtkString(837) selects YES, and rtkString(807) selects CDMA1x.
                if (RtkStringConstants.rtkString(854).equals(value)) {
                    Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_AUTO);
                } else if (RtkStringConstants.rtkString(837).equals(value)) {
                    Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_YES);
                } else if (RtkStringConstants.rtkString(807).equals(value)) {
                    Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_CDMA1x);
                }
            } else if (RtkStringConstants.rtkString(612).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setSpecialMode(value);
            } else if (RtkStringConstants.rtkString(748).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setRelay(value);
            } else if (RtkStringConstants.rtkString(697).equals(byteLenStr)) {
                // APN auto is true for rtkString(829), the same token that means AUTO in the
                // diff-type table, and false for rtkString(806); any other value keeps the flag.
                if (RtkStringConstants.rtkString(806).equals(value)) {
                    Gnss.getInstance().getNetwork().setApnAuto(false);
                } else if (RtkStringConstants.rtkString(829).equals(value)) {
                    Gnss.getInstance().getNetwork().setApnAuto(true);
                }
            } else if (RtkStringConstants.rtkString(674).equals(byteLenStr)) {
                // Share-net, GPRS type, ping settings and device id are stored as text.
                Gnss.getInstance().getNetwork().setShareNet(value);
            } else if (RtkStringConstants.rtkString(611).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setGprsNetType(value);
            } else if (RtkStringConstants.rtkString(758).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setPing(value);
            } else if (RtkStringConstants.rtkString(610).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setPingTimeOut(value);
            } else if (RtkStringConstants.rtkString(673).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setDeviceId(value);
            } else if (RtkStringConstants.rtkString(488).equals(byteLenStr)) {
                // Callback and activation fields on this network sub-object are stored as text.
                Gnss.getInstance().getNetwork().getQianxun().setAutoCallBack(value);
            } else if (RtkStringConstants.rtkString(483).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().getQianxun().setManualCallBack(value);
            } else if (RtkStringConstants.rtkString(479).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().getQianxun().setActivationStatus(value);
            } else if (RtkStringConstants.rtkString(712).equals(byteLenStr)) {
                // SIM type, dual-SIM, eSIM ICCID and dynamic DNS enable are stored as received.
                Gnss.getInstance().getNetwork().setSimType(value);
            } else if (RtkStringConstants.rtkString(747).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().setDbSim(value);
            } else if (RtkStringConstants.rtkString(550).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().getEsim().getInfo().setIccid(value);
            } else if (RtkStringConstants.rtkString(516).equals(byteLenStr)) {
                Gnss.getInstance().getNetwork().getDynamicDns().setEnable(value);
            } else if (RtkStringConstants.rtkString(672).equals(byteLenStr)) {
                // The sensor model also decides tilt support. The device is marked as supporting
                // tilt only when the model equals "TILT-SURVEY3" exactly; any other model,
                // including a longer or differently cased one, sets the flag to false.
                Gnss.getInstance().getSensor().getInfo().setModel(value);
                Gnss.getInstance().getDevice().setSupportTilt(value.equals("TILT-SURVEY3"));
            } else if (RtkStringConstants.rtkString(539).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getInfo().setHardwareVer(value);
            } else if (RtkStringConstants.rtkString(609).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getInfo().setBiosVer(value);
            } else if (RtkStringConstants.rtkString(538).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getInfo().setFirmwareVer(value);
            } else if (RtkStringConstants.rtkString(608).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getInfo().setMagChip(value);
            } else if (RtkStringConstants.rtkString(711).equals(byteLenStr)) {
                // Sensor rates, parameters, calibration, lever arm, INS and magnetometer fields
                // are stored as raw text on the sensor and its sub-objects.
                Gnss.getInstance().getSensor().setDataRate(value);
            } else if (RtkStringConstants.rtkString(696).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().setFrequency(value);
            } else if (RtkStringConstants.rtkString(695).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().setParameter(value);
            } else if (RtkStringConstants.rtkString(583).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getCalibrate().setInfo(value);
            } else if (RtkStringConstants.rtkString(572).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getCalibrate().setLevel(value);
            } else if (RtkStringConstants.rtkString(571).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getCalibrate().setDebug(value);
            } else if (RtkStringConstants.rtkString(487).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getCalibrate().setPosThreshold(value);
            } else if (RtkStringConstants.rtkString(482).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getCalibrate().setHrmsThreshold(value);
            } else if (RtkStringConstants.rtkString(694).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().setLeverArm(value);
            } else if (RtkStringConstants.rtkString(671).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().setInsStatus(value);
            } else if (RtkStringConstants.rtkString(710).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().setMagInfo(value);
            } else if (RtkStringConstants.rtkString(693).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().setMagScale(value);
            } else if (RtkStringConstants.rtkString(501).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getInstallAngle().setFactory(value);
            } else if (RtkStringConstants.rtkString(570).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getOrientation().setAcc(value);
            } else if (RtkStringConstants.rtkString(569).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().getOrientation().setMag(value);
            } else if (RtkStringConstants.rtkString(709).equals(byteLenStr)) {
                Gnss.getInstance().getSensor().setInsBaud(value);
            } else if (RtkStringConstants.rtkString(789).equals(byteLenStr)) {
                // Disk type, preferred disk, sizes and SD-card flags are stored as the reported
                // text, with no unit conversion.
                Gnss.getInstance().getDisk().setType(value);
            } else if (RtkStringConstants.rtkString(746).equals(byteLenStr)) {
                Gnss.getInstance().getDisk().setPrefered(value);
            } else if (RtkStringConstants.rtkString(738).equals(byteLenStr)) {
                Gnss.getInstance().getDisk().setFreeSpace(value);
            } else if (RtkStringConstants.rtkString(708).equals(byteLenStr)) {
                Gnss.getInstance().getDisk().setTotalSpace(value);
            } else if (RtkStringConstants.rtkString(692).equals(byteLenStr)) {
                Gnss.getInstance().getDisk().setSdPriority(value);
            } else if (RtkStringConstants.rtkString(691).equals(byteLenStr)) {
                Gnss.getInstance().getDisk().setSdInserted(value);
            } else if (RtkStringConstants.rtkString(653).equals(byteLenStr)) {
                Gnss.getInstance().getDisk().setIntFreeSpace(value);
            } else if (RtkStringConstants.rtkString(627).equals(byteLenStr)) {
                Gnss.getInstance().getDisk().setIntTotalSpace(value);
            } else if (RtkStringConstants.rtkString(670).equals(byteLenStr)) {
                Gnss.getInstance().getDisk().setSdFreeSpace(value);
            } else if (RtkStringConstants.rtkString(652).equals(byteLenStr)) {
                Gnss.getInstance().getDisk().setSdTotalSpace(value);
            } else if (RtkStringConstants.rtkString(745).equals(byteLenStr)) {
                // External radio type is kept as text; its baud below is mapped to an enum.
                Gnss.getInstance().getExternal().setType(value);
            } else if (RtkStringConstants.rtkString(744).equals(byteLenStr)) {
                // External radio baud: five tokens map onto the five ExtRadioBaudEnum rates from
                // 9600 to 115200. An unlisted rate keeps the previous setting.
                if (RtkStringConstants.rtkString(824).equals(value)) {
                    Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_9600);
                } else if (RtkStringConstants.rtkString(822).equals(value)) {
                    Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_19200);
                } else if (RtkStringConstants.rtkString(821).equals(value)) {
                    Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_38400);
                } else if (RtkStringConstants.rtkString(820).equals(value)) {
                    Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_57600);
                } else if (RtkStringConstants.rtkString(805).equals(value)) {
                    Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_115200);
                }
            } else if (RtkStringConstants.rtkString(607).equals(byteLenStr)) {
                // External NMEA output, direct OEM, config and GGA upload are stored as text.
                Gnss.getInstance().getExternal().setOutputNmea(value);
            } else if (RtkStringConstants.rtkString(626).equals(byteLenStr)) {
                Gnss.getInstance().getExternal().setDirectOem(value);
            } else if (RtkStringConstants.rtkString(707).equals(byteLenStr)) {
                Gnss.getInstance().getExternal().setConfig(value);
            } else if (RtkStringConstants.rtkString(651).equals(byteLenStr)) {
                Gnss.getInstance().getExternal().setUploadGga(value);
            } else if (RtkStringConstants.rtkString(504).equals(byteLenStr)) {
                // Supported and current coordinate systems for the two service sub-objects are
                // stored as raw text.
                Gnss.getInstance().getCmcc().getCoordSys().setSuppCoordSys(value);
            } else if (RtkStringConstants.rtkString(515).equals(byteLenStr)) {
                Gnss.getInstance().getCmcc().getCoordSys().setCurCoordSys(value);
            } else if (RtkStringConstants.rtkString(582).equals(byteLenStr)) {
                Gnss.getInstance().getSixents().setSuppCoordSys(value);
            } else if (RtkStringConstants.rtkString(606).equals(byteLenStr)) {
                Gnss.getInstance().getSixents().setCurCoordSys(value);
            } else if (RtkStringConstants.rtkString(706).equals(byteLenStr)) {
                // Bluetooth model and MAC address, kept as received.
                Gnss.getInstance().getBluetooth().setModel(value);
            } else if (RtkStringConstants.rtkString(743).equals(byteLenStr)) {
                Gnss.getInstance().getBluetooth().setMac(value);
            }
        } else if (RtkStringConstants.rtkString(669).equals(byteLenStr)) {
            // Reached only when the verb is not rtkString(864) and the key is rtkString(669). An
            // empty value posts the bare reconnect-failure text with code 100. Otherwise the value
            // is appended after the separator rtkString(847), so the UI shows the failure message
            // followed by what the device sent.
            if (value.isEmpty()) {
                EventBus.getDefault().post(new RtkCmdUiEvent(100, StringUtils.getString(StatusStringRes.casterReconnectFailedResId())));
            } else {
                EventBus.getDefault().post(new RtkCmdUiEvent(100, StringUtils.getString(StatusStringRes.casterReconnectFailedResId()) + RtkStringConstants.rtkString(847) + value));
            }
        }
    }

    // Frame: 6-byte header, 2-byte length, payload, 4-byte checksum, CR LF.
    @Override
    public final void addSendDiffBytes(byte[] data) {
        // The buffer is 14 bytes longer than the payload: 8 before it and 6 after. For a 10-byte
        // payload the buffer is 24 bytes, with the header at 0 to 5, the length at 6 and 7, the
        // payload at 8 to 17, the checksum at 18 to 21 and CR LF at 22 and 23.
        byte[] buffer = new byte[data.length + 8 + 4 + 2];
        // The header comes from decoding the hex text rtkString(757), and only its first 6 bytes
        // are copied. System.arraycopy throws if the decoded array is shorter than that.
        System.arraycopy(RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(757)), 0, buffer, 0, 6);
        // Only the low 16 bits of the payload length survive the cast to short, so a 70000-byte
        // payload would be announced as 4464. The byte order is whatever RtkUtil.getBytes
        // produces.
        System.arraycopy(RtkUtil.getBytes((short) data.length), 0, buffer, 6, 2);
        System.arraycopy(data, 0, buffer, 8, data.length);
        // The checksum covers the payload alone, not the header or the length, and only its first
        // 4 bytes are copied into the frame.
        System.arraycopy(Crc64Table.checksum(data), 0, buffer, data.length + 8, 4);
        System.arraycopy(new byte[]{0x0D, 0x0A}, 0, buffer, data.length + 8 + 4, 2);
        // The framed bytes, not the raw payload, are handed to the RTK implementation of
        // addSendDiffBytes.
        super.addSendDiffBytes(buffer);
    }

    /**
     * Lenient number parsing used by the numeric branches of applyCommand and by processSentence.
     * Null, the text of rtkString(873), and anything Double.parseDouble rejects all give 0.0
     * instead of throwing. "12.5" gives 12.5 and "abc" gives 0.0. Double.parseDouble itself
     * ignores leading and trailing whitespace, so " 2.0 " still parses as 2.0.
     */
    public final double parseDouble(String value) {
        double result = 0.0;
        if (value != null && !RtkStringConstants.rtkString(873).equals(value)) {
            try {
                result = Double.parseDouble(value);
            } catch (Exception ex) {
            }
        }
        return result;
    }

    /**
     * Same fallback as parseDouble: null, the text of rtkString(873), or unparsable input gives 0.
     * Integer.parseInt accepts no decimal point and no surrounding spaces, so "1.5", " 7" and
     * out-of-range text such as "99999999999" all give 0.
     */
    public final int parseInt(String value) {
        int result = 0;
        if (value != null && !RtkStringConstants.rtkString(873).equals(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception ex) {
            }
        }
        return result;
    }

    /**
     * The value is trimmed before being compared with the text of rtkString(873), so surrounding
     * spaces do not stop a match; null also counts as blank.
     */
    public final boolean isBlank(String value) {
        return value == null || RtkStringConstants.rtkString(873).equals(value.trim());
    }

    /**
     * Cuts the body at the first occurrence of the literal text rtkString(870), found with indexOf
     * rather than a regular expression, and returns field 4 of what precedes it after splitting on
     * rtkString(872). Anything after that marker, and any field past the fifth before it, is not
     * part of the value. If the marker is absent or there are fewer than five fields, the text of
     * rtkString(873) is returned, never null.
     */
    public final String extractValue(String sentenceBody) {
        int cursor = sentenceBody.indexOf(RtkStringConstants.rtkString(870));
        if (cursor == -1) return RtkStringConstants.rtkString(873);
        String fieldContent = splitField(sentenceBody.substring(0, cursor), 4, RtkStringConstants.rtkString(872));
        return (fieldContent == null) ? RtkStringConstants.rtkString(873) : fieldContent;
    }

    /**
     * Splits on delimiter as a regular expression, as String.split does, with a negative limit so
     * that empty fields, trailing ones included, are kept. It then returns the field at the
     * zero-based column. With a delimiter of "," the input "a,b,," gives [a, b, "", ""], so column
     * 3 is "" and column 4 is null. Null input also returns null.
     */
    public final String splitField(String input, int column, String delimiter) {
        if (input == null) return null;
        // Because trim runs first, leading or trailing whitespace such as a CR LF line end does
        // not end up inside the first or last field.
        String[] fields = input.trim().split(delimiter, -2);
        if (fields.length > column) {
            return fields[column];
        }
        return null;
    }

    /**
     * Absolute tolerance of 1e-6 regardless of magnitude: 2.0000004 counts as equal to 2.0, while
     * 2.00001 does not. The callers compare parsed text against listed steps such as 0.5, 12.5 or
     * 99.9.
     */
    public final boolean nearlyEqual(double a, double b) {
        return Math.abs(a - b) < 1e-06;
    }
}
