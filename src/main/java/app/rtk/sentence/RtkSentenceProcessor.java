/*
 * Adapts the generic RTK base to one receiver family. It fills the shared Gnss singleton with
 * default capability lists, turns each message from the device into updates of that singleton, and
 * sends fixed text commands through the inherited sendString2BT. Incoming data enters only through
 * processSentence, which splits traffic three ways: label messages and frame errors go to
 * GnssParser as text, binary frames go to RtkMessageParser by message id, and every other message
 * is handled as a text reply. Text replies are posted on the default EventBus, then either fed to
 * the SourceTable state machine or matched by prefix or exact text and parsed into device, GPS,
 * radio, network and antenna state. The constructor installs the defaults that later replies
 * overwrite, then starts the inherited send timer.
 */
package app.rtk.sentence;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PPPTypeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.event.RtkRegisterCodeValidEvent;
import com.solravo.rtk.event.RtkTiltStateChangeEvent;
import com.solravo.rtk.gnss.Device;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.ExpireDate;
import com.solravo.rtk.model.SourceTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.datalink.DataLinkHelper;
import app.frame.Frame;
import app.frame.FrameException;
import app.gnss.config.GnssConfigApplier;
import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk3.GnssParser;
import app.rtk3.RtkMessageParser;
import app.statusres.StatusStringRes;

import org.greenrobot.eventbus.EventBus;

/**
 * Declares no fields of its own. Everything it reads or writes lives in the Gnss and SourceTable
 * singletons, in DataLinkHelper, or in fields inherited from RTK, so the results of parsing are
 * visible to any other code that reads those singletons.
 */
public final class RtkSentenceProcessor extends RTK {

    /**
     * Defaults set here hold only until the device reports its real capabilities. For example, the
     * thirteen radio protocols below are replaced wholesale when a radio information reply is
     * parsed in processSentence.
     */
    public RtkSentenceProcessor() {
        // 默认可用电台协议
        List<ProtocolModeEnum> availableProtocolModeList = Arrays.asList(ProtocolModeEnum.HI_TARGET_19200,
                ProtocolModeEnum.HI_TARGET_9600, ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.TRIMMARK_III,
                ProtocolModeEnum.TRANSEOT, ProtocolModeEnum.PCC_FST, ProtocolModeEnum.PCC_GMSK,
                ProtocolModeEnum.PCC_4FSK, ProtocolModeEnum.SATELLINE_3AS, ProtocolModeEnum.SOUTH_19200,
                ProtocolModeEnum.SOUTH_9600, ProtocolModeEnum.HUACE_19200, ProtocolModeEnum.HUACE_9600);
        Gnss.getInstance().getRadio().setAvailableProtocolMode(availableProtocolModeList);

        // 添加默认可用功率档位
        List<PowerModeEnum> availablePowerModeList = Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM,
                PowerModeEnum.LOW);
        // These three power levels are the same three that the UHF data-link reply can select from
        // token 4.
        Gnss.getInstance().getRadio().setAvailablePowerMode(availablePowerModeList);

        // Rover links are phone, UHF and network. The chained call then sets a separate base list
        // that drops phone and adds EXTEND, so rover and base choices are configured
        // independently.
        List<DataLinkModeEnum> availableDataLinks = Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK);
        // 基站支持的数据链路
        DataLinkConfigurator.setAvailableDataLink(Gnss.getInstance().getDevice(), availableDataLinks)
                .setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));

        // The RTK type is derived from the last type recorded on the Gnss singleton. Only
        // RTK_SURVEY_SPACE gets three rover network modes, the single BASE_SN base mode and its
        // own three SN CORS providers. Every other type gets five rover modes, two base modes and
        // five providers.
        RTKEnum rtkType = GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType);
        if (rtkType == RTKEnum.RTK_SURVEY_SPACE) {
            // 流动站网络模式
            List<NetworkModeEnum> networkModes = Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.CMCC_SDK);
            // 基准站网络模式
            NetworkConfigurator.setAvailableNetworkMode(Gnss.getInstance().getNetwork(), networkModes)
                    .setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN));
            // SN CORS服务商
            List<BaseSnCorsProviderEnum> baseSnCorsProviderList = Arrays.asList(BaseSnCorsProviderEnum.SURVEY_SPACE1,
                    BaseSnCorsProviderEnum.SURVEY_SPACE2, BaseSnCorsProviderEnum.SURVEY_SPACE3);
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(baseSnCorsProviderList);
        } else {
            // 流动站网络模式
            List<NetworkModeEnum> networkModes = Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK, NetworkModeEnum.CMCC_SDK, NetworkModeEnum.SIXENTS_SDK);
            // 基准站网络模式
            NetworkConfigurator.setAvailableNetworkMode(Gnss.getInstance().getNetwork(), networkModes)
                    .setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP));
            // SN CORS服务商
            List<BaseSnCorsProviderEnum> baseSnCorsProviderList = Arrays.asList(BaseSnCorsProviderEnum.ZHD,
                    BaseSnCorsProviderEnum.ZHD_GZ1, BaseSnCorsProviderEnum.ZHD_GZ2, BaseSnCorsProviderEnum.ZHD_CD,
                    BaseSnCorsProviderEnum.ZHD_HK);
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(baseSnCorsProviderList);
        }

        // CORS服务商
        List<NtripCorsProviderEnum> ntripCorsProviderList = Arrays.asList(NtripCorsProviderEnum.values());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(ntripCorsProviderList);

        // 基准站位置类型
        List<BasePositionTypeEnum> availablePositionTypeList = Arrays.asList(BasePositionTypeEnum.FIX);
        Gnss.getInstance().getGps().getBase().setAvailablePosition(availablePositionTypeList);

        // 基准站差分类型
        List<DiffModeEnum> availableDiffModeList = Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.RTCM30,
                DiffModeEnum.RTCM23, DiffModeEnum.CMR);
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(availableDiffModeList);

        // 设备是否具备倾斜采集硬件
        Gnss.getInstance().getDevice().setSupportTilt(true);

        // 启动向设备定时发送的定时器
        startSend2DeviceTimer(50);
    }

    /**
     * Receives every parsed message from the device. The branch is chosen by runtime type, and
     * label messages and frame errors are tested before Frame.
     */
    @Override
    public final void processSentence(RtkMessage msg) {
        if (msg instanceof RtkLabelMessage || msg instanceof FrameException) {
            Log.d(RtkStringConstants.rtkString(155), msg.getClass().getSimpleName() + RtkStringConstants.rtkString(214) + msg.getContent());
            String sentenceString = msg.getContent();
            // The raw content is handed to GnssParser as a sentence; this branch updates nothing
            // on the singleton directly.
            GnssParser.getInstance().dispatchSentence(sentenceString);
        } else if (msg instanceof Frame) {
            Log.d(RtkStringConstants.rtkString(155), msg.getClass().getSimpleName() + RtkStringConstants.rtkString(188)
                    + ((Frame) msg).getHeader().getMessageId());
            // Binary frames are routed on the header message id: 0x2A goes to position parsing and
            // 0xAF to reference-station parsing. Any other id is only logged above.
            switch (((Frame) msg).getHeader().getMessageId()) {
                case 0x2A:
                    // The inherited flag is raised before parsing and is not cleared anywhere in
                    // this class, so it stays true after the first 0x2A frame.
                    positionHasNovatelBinary = true;
                    RtkMessageParser.getInstance().parsePositionData((Frame) msg); // 处理位置
                    break;
                case (short) 0xAF:
                    RtkMessageParser.getInstance().parseRefStation((Frame) msg);// 参考站
                    break;
                default:
                    break;
            }
        } else {
            Log.d(RtkStringConstants.rtkString(155), msg.getClass().getSimpleName() + RtkStringConstants.rtkString(214) + msg.getContent());

            // Every text reply is posted as RtkCmdAnswerEvent before any parsing. Subscribers
            // waiting for a command answer therefore see it even when no branch below recognises
            // the line.
            EventBus.getDefault().post(new RtkCmdAnswerEvent(msg));
            String line = msg.getContent();
            // Source-table continuation. The line goes to the source table instead of the prefix
            // matching below only when three things hold: the table's state is neither 0 nor 3,
            // and its last processing time is under 1000 ms ago. A gap of a second or more sends
            // lines back to normal parsing.
            if (System.currentTimeMillis() - SourceTable.getInstance().lastProcessTime < 1000 && SourceTable.getInstance().getState() != 0 && SourceTable.getInstance().getState() != 3) {
                // 源列表相关消息
                SourceTable.getInstance().processString(line);
                // Reaching state 3 saves the table and posts RtkMountPointUpdatedEvent. The same
                // state then fails the check above, so later lines stop being routed to the table.
                if (SourceTable.getInstance().getState() == 3) {
                    SourceTable.getInstance().save();
                    EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                }
            } else {
                // A negative limit keeps trailing empty fields, so fixed token indexes stay valid
                // when the last fields are blank. Two fields followed by two separators yield four
                // tokens, not two.
                String[] tokens = line.split(RtkStringConstants.rtkString(170), -2);
                if (line.startsWith(RtkStringConstants.rtkString(187))) {
                    // 设备电量回复
                    if (tokens.length > 2) {
                        Device device = Gnss.getInstance().getDevice();
                        String s = tokens[2].replace(RtkStringConstants.rtkString(213), RtkStringConstants.rtkString(215));
                        int n = 0;
                        if (s != null && !s.equals(RtkStringConstants.rtkString(215))) {
                            try {
                                n = Integer.parseInt(s);
                            } catch (Exception ignored) {
                            }
                        }
                        device.setPowerLevel(n);
                    }
                } else if (line.equals(RtkStringConstants.rtkString(150))) {
                    // 倾斜测量设置回复
                    int message;
                    if (Gnss.getInstance().getDevice().isTiltOpen()) {
                        EventBus.getDefault().post(new RtkTiltStateChangeEvent(true));
                        message = StatusStringRes.tiltSurveyOnResId();
                    } else {
                        EventBus.getDefault().post(new RtkTiltStateChangeEvent(false));
                        message = StatusStringRes.tiltSurveyOffResId();
                    }
                    ToastUtils.showShort(message);
                } else if (line.startsWith(RtkStringConstants.rtkString(161))) {
                    // 设备信息回复
                    if (tokens.length > 6) {
                        Gnss.getInstance().getDevice().getInfo().setModel(tokens[2]);
                        Gnss.getInstance().getDevice().getInfo().setSerial(tokens[4]);
                        Gnss.getInstance().getDevice().getInfo().setHardwareVer(tokens[5]);
                        // 有功能需要有效的注册码, 下面这一段解析注册码有效日期处理
                        SimpleDateFormat format = new SimpleDateFormat(RtkStringConstants.rtkString(146));
                        try {
                            Date availableDate = format.parse(tokens[6]);
                            ExpireDate expireDate = new ExpireDate();
                            expireDate.setDate(availableDate);
                            Gnss.getInstance().getDevice().setExpireDate(expireDate);
                            if (availableDate != null) {
                                EventBus.getDefault().post(new RtkRegisterCodeValidEvent(availableDate.after(new Date())));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(160))) {
                    // GPS信息回复
                    if (tokens.length > 5) {
                        // The GPS model is token 2 and token 3 joined by the constant 207 text.
                        Gnss.getInstance().getGps().getInfo().setModel(tokens[2] + RtkStringConstants.rtkString(207) + tokens[3]);
                        Gnss.getInstance().getGps().getInfo().setHardwareVer(tokens[4]);
                        Gnss.getInstance().getGps().getInfo().setSerial(tokens[5]);
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(157))) {
                    // 电台信息回复
                    if (tokens.length > 10) {
                        Gnss.getInstance().getRadio().getInfo().setModel(tokens[2]);
                        Gnss.getInstance().getRadio().getInfo().setHardwareVer(tokens[3]);
                        // A fresh list replaces the constructor defaults entirely. If no entry in
                        // token 4 ends with a known suffix, the radio is left with an empty
                        // protocol list.
                        List<ProtocolModeEnum> availableProtocolModeList = new ArrayList<>();
                        // 解析可用的数传参数
                        String[] pros = tokens[4].split(RtkStringConstants.rtkString(186));
                        // Each entry maps to at most one protocol, the first matching suffix in
                        // this chain. The two Satel-style entries also set channel spacing, so if
                        // both appear, the one later in token 4 decides the spacing.
                        for (int i = 0; i < pros.length; i++) {
                            if (pros[i].endsWith(RtkStringConstants.rtkString(137))) {
                                availableProtocolModeList.add(ProtocolModeEnum.HI_TARGET_19200);
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(138))) {
                                availableProtocolModeList.add(ProtocolModeEnum.HI_TARGET_9600);
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(141))) {
                                availableProtocolModeList.add(ProtocolModeEnum.TRIMTALK_450S);
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(149))) {
                                availableProtocolModeList.add(ProtocolModeEnum.TRIMMARK_III);
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(154))) {
                                availableProtocolModeList.add(ProtocolModeEnum.TRANSEOT);
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(145))) {
                                availableProtocolModeList.add(ProtocolModeEnum.SOUTH_19200);
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(148))) {
                                availableProtocolModeList.add(ProtocolModeEnum.SOUTH_9600);
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(153))) {
                                availableProtocolModeList.add(ProtocolModeEnum.HUACE_19200);
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(159))) {
                                availableProtocolModeList.add(ProtocolModeEnum.HUACE_9600);
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(136))) {
                                availableProtocolModeList.add(ProtocolModeEnum.SATELLINE_3AS);
                                Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_25_0);// 信道间隔25k
                            } else if (pros[i].endsWith(RtkStringConstants.rtkString(135))) {
                                availableProtocolModeList.add(ProtocolModeEnum.SATEL_3AS_12_5);
                                Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_12_5);// 信道间隔12.5k
                            }
                        }
                        Gnss.getInstance().getRadio().setAvailableProtocolMode(availableProtocolModeList);
                        // Unparsable limits become 0 through parseDoubleOrZero instead of keeping
                        // the previous values.
                        Gnss.getInstance().getRadio().setFrequencyLowerLimit(parseDoubleOrZero(tokens[9]));
                        Gnss.getInstance().getRadio().setFrequencyUpperLimit(parseDoubleOrZero(tokens[10]));
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(158))) {
                    // 网络信息回复
                    if (tokens.length > 4) {
                        Gnss.getInstance().getNetwork().getInfo().setModel(tokens[2]);
                        Gnss.getInstance().getNetwork().getInfo().setFirmwareVer(tokens[3]);
                        Gnss.getInstance().getNetwork().getInfo().setImei(tokens[4]);
                    }
                } else if (line.startsWith("ANT GNSS")) {// 天线设置
                    // R, H, HL1 and HL2 are counted from the end of the token array. With exactly
                    // twelve tokens they come from indexes 3 to 6; with fourteen tokens they come
                    // from indexes 5 to 8.
                    if (tokens.length >= 12) {
                        Gnss.getInstance().getAntenna().setType(tokens[2]);
                        Gnss.getInstance().getAntenna().setR(parseDoubleOrZero(tokens[tokens.length - 9]));
                        Gnss.getInstance().getAntenna().setH(parseDoubleOrZero(tokens[tokens.length - 8]));
                        Gnss.getInstance().getAntenna().setHL1(parseDoubleOrZero(tokens[tokens.length - 7]));
                        Gnss.getInstance().getAntenna().setHL2(parseDoubleOrZero(tokens[tokens.length - 6]));
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(185))) {
                    // GPS高度角截止角信息回复
                    if (tokens.length > 1) {
                        int n = 0;
                        String s = tokens[1];
                        if (s != null && !s.equals(RtkStringConstants.rtkString(215))) {
                            try {
                                n = Integer.parseInt(s);
                            } catch (Exception ignored) {
                            }
                        }
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.valueOf(n));
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(184))) {
                    // At least three tokens are needed. If token 1 starts with the constant 169
                    // text, the whole line is shown as a toast; otherwise it is passed to the
                    // source table.
                    if (tokens.length > 2) {
                        if (tokens[1].startsWith(RtkStringConstants.rtkString(169))) {
                            ToastUtils.showShort(line);
                        } else {
                            SourceTable.getInstance().processString(line);
                        }
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(156))) {
                    // 数据链路 - UHF电台
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                    if (tokens.length > 5) {
                        // The channel is taken from token 2, with the same fallback to 0 used for
                        // other integer fields.
                        int n = 0;
                        String s = tokens[2];
                        if (s != null && !s.equals(RtkStringConstants.rtkString(215))) {
                            try {
                                n = Integer.parseInt(s);
                            } catch (Exception ignored) {
                            }
                        }
                        Gnss.getInstance().getRadio().setChannel(n);
                        // Token 3 is compared against the known protocol codes. An unknown code
                        // leaves the current protocol unchanged, unlike the channel, which falls
                        // back to 0.
                        if (RtkStringConstants.rtkString(212).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET_19200);
                        } else if (RtkStringConstants.rtkString(211).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET_9600);
                        } else if (RtkStringConstants.rtkString(210).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                        } else if (RtkStringConstants.rtkString(209).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
                        } else if (RtkStringConstants.rtkString(208).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRANSEOT);
                        } else if (RtkStringConstants.rtkString(206).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_FST);
                        } else if (RtkStringConstants.rtkString(205).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_GMSK);
                        } else if (RtkStringConstants.rtkString(204).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_4FSK);
                        } else if (RtkStringConstants.rtkString(203).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATELLINE_3AS);
                        } else if (RtkStringConstants.rtkString(193).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SOUTH_19200);
                        } else if (RtkStringConstants.rtkString(192).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SOUTH_9600);
                        } else if (RtkStringConstants.rtkString(191).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_19200);
                        } else if (RtkStringConstants.rtkString(190).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_9600);
                        } else if (RtkStringConstants.rtkString(189).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET);
                        } else if (RtkStringConstants.rtkString(201).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.GEOTALK);
                        } else if (RtkStringConstants.rtkString(200).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.GEOMARK);
                        } else if (RtkStringConstants.rtkString(199).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_3AS_25);
                        } else if (RtkStringConstants.rtkString(198).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_3AS_12_5);
                        } else if (RtkStringConstants.rtkString(197).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_16FSK_25);
                        } else if (RtkStringConstants.rtkString(196).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_16FSK_12_5);
                        } else if (RtkStringConstants.rtkString(195).equals(tokens[3])) {
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_16FSK);
                        }

                        // Power is taken from token 4; an unrecognised value keeps the previous
                        // power.
                        if (RtkStringConstants.rtkString(171).equals(tokens[4])) {
                            Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
                        } else if (RtkStringConstants.rtkString(183).equals(tokens[4])) {
                            Gnss.getInstance().getRadio().setPower(PowerModeEnum.MEDIUM);
                        } else if (RtkStringConstants.rtkString(182).equals(tokens[4])) {
                            Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
                        }

                        // FEC is taken from token 5: the constant 194 text turns it on, 181 turns
                        // it off, and anything else keeps the previous setting.
                        if (RtkStringConstants.rtkString(194).equals(tokens[5])) {
                            Gnss.getInstance().getRadio().setFec(true);
                        } else if (RtkStringConstants.rtkString(181).equals(tokens[5])) {
                            Gnss.getInstance().getRadio().setFec(false);
                        }
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(166))) {
                    // 数据链路 - 星基差分/网络RTK
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PPP);
                    // The PPP link is set regardless of length. The PPP type changes only when
                    // token 2 matches one of the two known codes.
                    if (tokens.length > 2) {
                        if (RtkStringConstants.rtkString(180).equals(tokens[2])) {
                            Gnss.getInstance().getDevice().getGnssPpp().setType(PPPTypeEnum.PPP_TYPE_SAT);
                        } else if (RtkStringConstants.rtkString(179).equals(tokens[2])) {
                            Gnss.getInstance().getDevice().getGnssPpp().setType(PPPTypeEnum.PPP_TYPE_NET);
                        }
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(165))) {
                    // 数据链路 - 手机信号
                    if (DataLinkHelper.getCurrentDataLink() != DataLinkModeEnum.PHONE
                            && DataLinkHelper.getCurrentDataLink() != DataLinkModeEnum.ONE_KEY_FIX
                    ) {
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
                    }
                } else if (line.startsWith("DLK SVRS")) {
                    // 数据链路 - 网络
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                    if (tokens.length > 2) {
                        if ("CMCC".equals(tokens[2])) {
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
                        }
                    }
                } else if (line.equals(RtkStringConstants.rtkString(143))) {
                    // Work mode replies must equal the whole constant text. A line carrying extra
                    // characters matches none of these three branches.
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                } else if (line.equals(RtkStringConstants.rtkString(144))) {
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                } else if (line.equals(RtkStringConstants.rtkString(147))) {
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                } else if (line.startsWith(RtkStringConstants.rtkString(168))) {
                    // GPS卫星系统状态回复
                    Gnss.getInstance().getGps().getSupportSateSystems().clear();
                    String[] supportSateSystems = line.split(RtkStringConstants.rtkString(140));
                    for (int i = 0; i < supportSateSystems.length; i++) {
                        // Each entry split from the line must yield exactly two parts, a name and
                        // a value; any other entry is skipped.
                        String[] pairs = supportSateSystems[i].split(RtkStringConstants.rtkString(202));
                        if (pairs.length == 2) {
                            if (RtkStringConstants.rtkString(178).equals(pairs[0])) {
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.GPS);
                                // A value equal to the constant 194 text enables the system and
                                // any other value disables it. The same rule holds for every
                                // system below.
                                Gnss.getInstance().getGps().setGpsEnable(RtkStringConstants.rtkString(194).equals(pairs[1]) ? true : false);
                            } else if (RtkStringConstants.rtkString(177).equals(pairs[0])) {
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.BEIDOU);
                                Gnss.getInstance().getGps().setBeidouEnable(RtkStringConstants.rtkString(194).equals(pairs[1]) ? true : false);
                            } else if (RtkStringConstants.rtkString(176).equals(pairs[0])) {
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.GLONASS);
                                Gnss.getInstance().getGps().setGlonassEnable(RtkStringConstants.rtkString(194).equals(pairs[1]) ? true : false);
                            } else if (RtkStringConstants.rtkString(175).equals(pairs[0])) {
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.GALILEO);
                                Gnss.getInstance().getGps().setGalileoEnable(RtkStringConstants.rtkString(194).equals(pairs[1]) ? true : false);
                            } else if (RtkStringConstants.rtkString(173).equals(pairs[0])) {
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.QZSS);
                                Gnss.getInstance().getGps().setQzssEnable(RtkStringConstants.rtkString(194).equals(pairs[1]) ? true : false);
                            } else if (RtkStringConstants.rtkString(172).equals(pairs[0])) {
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.SBAS);
                                Gnss.getInstance().getGps().setSbasEnable(RtkStringConstants.rtkString(194).equals(pairs[1]) ? true : false);
                            } else if (RtkStringConstants.rtkString(167).equals(pairs[0])) {
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.IRNSS);
                                Gnss.getInstance().getGps().setIrnssEnable(RtkStringConstants.rtkString(194).equals(pairs[1]) ? true : false);
                            }
                        }
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(142))) {
                    // 设备语音模式
                    if (tokens.length > 2) {
                        // Voice is off for the constant 181 text and on for 174 or 162. Any other
                        // value keeps the previous setting.
                        if (RtkStringConstants.rtkString(181).equals(tokens[2])) {
                            Gnss.getInstance().getDevice().setVoice(false);
                        } else if (RtkStringConstants.rtkString(174).equals(tokens[2])
                                || RtkStringConstants.rtkString(162).equals(tokens[2])) {
                            Gnss.getInstance().getDevice().setVoice(true);
                        }
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(151))) {
                    // 倾斜测量设置回复
                    if (tokens.length > 2) {
                        // Tilt is stored as on for the constant 194 text and off for 181; other
                        // values leave it unchanged. The exact-match tilt reply handled earlier
                        // reports this stored state.
                        if (RtkStringConstants.rtkString(194).equals(tokens[2])) {
                            Gnss.getInstance().getDevice().setTiltOpen(true);
                        } else {
                            if (RtkStringConstants.rtkString(181).equals(tokens[2])) {
                                Gnss.getInstance().getDevice().setTiltOpen(false);
                            }
                        }
                    }
                } else if (line.startsWith(RtkStringConstants.rtkString(134))) {
                    // 杆高相关
                    // 设置杆高回复信息回复
                    if (tokens.length > 2) {
                        // Pole height is taken from token 2; an unparsable value becomes 0.
                        Gnss.getInstance().getDevice().setPoleHeight(parseDoubleOrZero(tokens[2]));
                    }
                }
            }
        }
    }

    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> freqList) {
    }

    @Override
    public final void sendQueryBatteryCmd() {
        // Sends a fixed query string. Any answer comes back separately through processSentence.
        sendString2BT(RtkStringConstants.rtkString(139));
    }

    @Override
    public final void sendOpenTiltCmd() {
        // Tilt is marked open before the command is sent, so the stored state reflects the request
        // before the device answers, and the tilt confirmation reply then reports it as on.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        // Locale.US makes the pole height format with a dot as decimal separator whatever the
        // phone's locale; the pole height is whatever was last stored on the device object.
        sendString2BT(String.format(Locale.US, RtkStringConstants.rtkString(130), Gnss.getInstance().getDevice().getPoleHeight()));
    }


    @Override
    public final void sendCloseTiltCmd() {
        // Mirrors sendOpenTiltCmd: the state is cleared before the close command goes out, so the
        // confirmation reply reports tilt as off.
        Gnss.getInstance().getDevice().setTiltOpen(false);
        sendString2BT(RtkStringConstants.rtkString(131));
    }

    @Override
    public final void sendSetPoleHeightCmd() {
        // Uses the same Locale.US formatting as the open-tilt command, with the format in constant
        // 132.
        sendString2BT(String.format(Locale.US, RtkStringConstants.rtkString(132), Gnss.getInstance().getDevice().getPoleHeight()));
    }

    @Override
    public final void sendPowerOffCmd() {
        sendString2BT(RtkStringConstants.rtkString(133));
    }

    @Override
    public final void sendStopStaticCmd() {
        // A literal command ending in carriage return and line feed, sent as is.
        sendString2BT("HSET MODE STC OFF\r\n");
    }

    @Override
    public final void sendResetCmd() {
    }

    /**
     * Returns 0 for null, for the constant 215 text, and for anything Double.parseDouble rejects,
     * so "1.8" gives 1.8 while "abc" gives 0. A missing value therefore cannot be told apart from
     * a real zero. It is used for frequency limits, antenna offsets and pole height.
     */
    public final double parseDoubleOrZero(String s) {
        double n = 0;
        if (s != null && !RtkStringConstants.rtkString(215).equals(s)) {
            try {
                n = Double.parseDouble(s);
            } catch (Exception ignored) {
            }
        }
        return n;
    }
}
