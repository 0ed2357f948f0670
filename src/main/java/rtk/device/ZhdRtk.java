/*
 * Adapts a GNSS receiver to the shared RTK command layer, in three parts. The constructor
 * advertises the supported radio, data-link, network, correction and base options on the shared
 * Gnss singleton. addSendDiffBytes wraps correction data in checksummed frames before queueing it.
 * processSentence routes parsed receiver output to the parsers and the event bus. Raw replies
 * update workMode, subMode and baseState, and these fields persist between calls. A mode reply
 * therefore shapes how a later status reply is read, and baseState shapes how a later info reply
 * is read.
 */
package rtk.device;

import android.util.Log;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkCmdUiEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.util.RtkUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.parser.RawFrame;

import app.frame.Frame;
import app.frame.FrameException;

import org.greenrobot.eventbus.EventBus;

import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk.command.BaseConfig;
import app.rtk3.GnssParser;
import app.rtk3.RtkMessageParser;
import app.gnss.config.GnssConfigApplier;

final public class ZhdRtk extends RTK {
    /**
     * Fills the capability lists that the rest of the app reads from the Gnss singleton, then
     * starts the base-class send timer with 50. Rover data links are PHONE, UHF and NETWORK, while
     * base links are NETWORK, UHF and EXTEND. The base-station CORS provider list depends on the
     * RTK type that GnssConfigApplier derives from lastRtkType. Only fixed base positions are
     * offered, and tilt support is switched off.
     */
    public ZhdRtk() {
        isSupportStaticSetting = false;
        Gnss.getInstance().getRadio().setAvailableProtocolMode(Arrays.asList(
                ProtocolModeEnum.HI_TARGET_19200,
                ProtocolModeEnum.HI_TARGET_9600,
                ProtocolModeEnum.TRIMTALK_450S,
                ProtocolModeEnum.TRIMMARK_III,
                ProtocolModeEnum.TRANSEOT,
                ProtocolModeEnum.PCC_FST,
                ProtocolModeEnum.PCC_GMSK,
                ProtocolModeEnum.PCC_4FSK,
                ProtocolModeEnum.SATELLINE_3AS,
                ProtocolModeEnum.SOUTH_19200,
                ProtocolModeEnum.SOUTH_9600,
                ProtocolModeEnum.HUACE_19200,
                ProtocolModeEnum.HUACE_9600));
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(
                PowerModeEnum.HIGH,
                PowerModeEnum.MEDIUM,
                PowerModeEnum.LOW));
        DataLinkConfigurator.withAvailableDataLink(Gnss.getInstance().getDevice(), Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK)).setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));
        NetworkConfigurator.withAvailableNetworkMode(Gnss.getInstance().getNetwork(), Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK)).setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP));
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        if (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType) == RTKEnum.RTK_SURVEY_SPACE) {
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.SURVEY_SPACE1, BaseSnCorsProviderEnum.SURVEY_SPACE2, BaseSnCorsProviderEnum.SURVEY_SPACE3));
        } else {
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.ZHD, BaseSnCorsProviderEnum.ZHD_GZ1, BaseSnCorsProviderEnum.ZHD_GZ2, BaseSnCorsProviderEnum.ZHD_CD, BaseSnCorsProviderEnum.ZHD_HK));
        }
        BaseConfig.getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM23, DiffModeEnum.CMR));
        Gnss.getInstance().getDevice().setSupportTilt(false);
        startSend2DeviceTimer(50);
    }

    /**
     * Mode bytes taken from a raw reply; -1 means no reply has been parsed yet or the last one was
     * too short. subMode selects how the status reply in processSentence is decoded.
     */
    public int subMode = -1;
    public int workMode = -1;
    /**
     * Status byte from a raw reply. In processSentence it is forced to 0 for sub-modes 0x34, 0x35,
     * 0x36 and 0x38, and to -1 for unrecognised sub-modes or short replies. The info reply only
     * reads the work mode when it is 0.
     */
    public int baseState = -1;

    @Override
    public final void sendResetCmd() {
    }

    @Override
    public final void sendPowerOffCmd() {
        sendBytes2BT(RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1487)));
    }

    @Override
    public final void sendQueryBatteryCmd() {
        sendBytes2BT(RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1488)));
    }

    @Override
    public final void sendStopStaticCmd() {
    }

    /**
     * Sends the corrections in chunks of at most 255 bytes, each queued through
     * super.addSendDiffBytes in input order. Every chunk is prefixed with type byte 2 and then
     * framed. An empty array queues nothing. Example: 600 bytes give chunks of 255, 255 and 90, so
     * frames of 265, 265 and 100 bytes.
     */
    @Override
    public final void addSendDiffBytes(byte[] diffBytes) {
        int start = 0;
        int segLen;
        int frameType;
        byte[] inner;
        String head;
        byte[] headB;
        byte[] outer;
        int dLen;
        int sum;
        // Each chunk of at most 255 bytes is framed as header, length, payload, XOR checksum, CR LF
        while (start < diffBytes.length) {
            segLen = Math.min(255, diffBytes.length - start);
            frameType = 2;
            inner = new byte[segLen + 1];
            inner[0] = (byte) frameType;
            System.arraycopy(diffBytes, start, inner, 1, segLen);
            head = RtkStringConstants.rtkString(1497);
            final int toSend = segLen;
            byte[] tmp = inner;
            // The frame size is payload plus 9, which is the 4-byte header, 2 length bytes, 1
            // checksum byte and CR LF. The fixed offsets below therefore assume the header string
            // encodes to exactly four bytes.
            byte[] work = new byte[tmp.length + 9];
            try {
                headB = head.getBytes(StandardCharsets.US_ASCII);
            } catch (Exception e) {
                e.printStackTrace();
                headB = null;
                work = new byte[0];
            }
            if (headB != null) {
                System.arraycopy(headB, 0, work, 0, headB.length);
                dLen = tmp.length;
                if (dLen > 0) {
                    // Writes the length little-endian. Subtracting 256 does not change the low
                    // byte, so a full 256-byte payload gives bytes 0 and 1, and a 91-byte payload
                    // gives bytes 91 and 0.
                    work[4] = (byte) (dLen - 256);
                    work[5] = (byte) (dLen / 256);
                    System.arraycopy(tmp, 0, work, headB.length + 2, dLen);
                } else {
                    work[4] = 0;
                    work[5] = 0;
                }
                sum = 0;
                // XORs the header, the length bytes and the payload together, which is every byte
                // before the checksum slot.
                for (int i = 0; i < dLen + 6; i++) {
                    sum ^= work[i];
                }
                work[dLen + 6] = (byte) (sum);
                work[dLen + 7] = (byte) 13;
                work[dLen + 8] = (byte) 10;
            }
            outer = work;
            super.addSendDiffBytes(outer);
            start += toSend;
        }
    }

    @Override
    public final void sendOpenTiltCmd() {

    }

    @Override
    public final void sendCloseTiltCmd() {

    }

    @Override
    public final void sendSetPoleHeightCmd() {

    }

    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> newFrequencyList) {
    }

    /**
     * Ensures the UI event with code 103 is posted at most once per instance, on the first info
     * reply.
     */
    public boolean uiEventSent = false;

    /**
     * Label messages and frame errors pass their text to GnssParser. Binary frames are routed by
     * message id: 42 goes to position parsing and also sets positionHasNovatelBinary, and 175 goes
     * to reference-station parsing. Other ids are only logged. Raw frames are posted as
     * RtkCmdAnswerEvent and then checked for three byte signatures. One reply may match more than
     * one signature, and the checks run in a fixed order.
     */
    @Override
    public final void processSentence(RtkMessage sentence) {
        if (sentence instanceof RtkLabelMessage || sentence instanceof FrameException) {
            Log.d(RtkStringConstants.rtkString(1496), sentence.getContent());
            GnssParser.getInstance().dispatchSentence(sentence.getContent());
        } else if (sentence instanceof Frame) {
            Log.d(RtkStringConstants.rtkString(1489), RtkStringConstants.rtkString(1493) + (int) ((Frame) sentence).getHeader().getMessageId());
            short msgId = ((Frame) sentence).getHeader().getMessageId();
            if (msgId == 42) {
                positionHasNovatelBinary = true;
                RtkMessageParser.getInstance().parsePositionData((Frame) sentence);
            } else if (msgId == 175) {
                RtkMessageParser.getInstance().parseRefStation((Frame) sentence);
            }
        } else if (sentence instanceof RawFrame) {
            Log.d(RtkStringConstants.rtkString(1494), RtkUtil.bytesToHexString(((RawFrame) sentence).getData()));
            EventBus.getDefault().post(new RtkCmdAnswerEvent(sentence));
            // Mode reply: bytes 6 and 7 hold the work mode and sub-mode. Both fields are reset to
            // -1 if the reply has 7 bytes or fewer.
            if (RtkUtil.getByteIndexOf(((RawFrame) sentence).getData(), RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1492)), 0) != -1) {
                byte[] data = ((RawFrame) sentence).getData();
                if (data.length > 7) {
                    workMode = data[6] & 0xFF;
                    subMode = data[7] & 0xFF;
                } else {
                    workMode = -1;
                    subMode = -1;
                }
            }
            // Status reply: how it is decoded depends on the subMode stored from an earlier mode
            // reply. If no mode reply has arrived, subMode is -1, the reply falls to the last
            // branch and baseState becomes -1.
            if (RtkUtil.getByteIndexOf(((RawFrame) sentence).getData(), RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1491)), 0) != -1) {
                byte[] data = ((RawFrame) sentence).getData();
                if (data.length > 6) {
                    baseState = data[6] & 0xFF;
                    // For sub-mode 0x32, workMode alone sets both the device role and the data
                    // link. For example, 3 gives a rover on the network and 7 gives a base on UHF.
                    // Value 4 sets static mode and leaves the link unchanged. Values not listed
                    // here, such as 6, change nothing.
                    if (subMode == 0x32) {
                        if (workMode == 0x0) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                        } else if (workMode == 0x1) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                        } else if (workMode == 0x2) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                        } else if (workMode == 0x3) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                        } else if (workMode == 0x4) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                        } else if (workMode == 0x5) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                        } else if (workMode == 0x7) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                        }
                    } else if (subMode == 0x33 || subMode == 0x3C || subMode >= 0x50) {
                        if (baseState != 0 && data.length > 16) {
                            if (data[15] == 0x4) {
                                Gnss.getInstance().getDevice().getInfo().setGpsBoard(RtkStringConstants.rtkString(1495));
                            }
                            switch (data[16]) {
                                case 0:
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                                    break;
                                case 1:
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                                    break;
                                case 2:
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                                    break;
                                case 3:
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                                    break;
                            }
                        }
                    } else if (subMode == 0x34 || subMode == 0x35 || subMode == 0x36 || subMode == 0x38) {
                        baseState = 0;
                    } else {
                        baseState = -1;
                    }
                } else {
                    baseState = -1;
                }
                // The power level is taken from byte 21 whenever that byte is present, whatever
                // the sub-mode.
                if (data.length > 21) {
                    Gnss.getInstance().getDevice().setPowerLevel(data[21]);
                }
            }
            // Info reply: the work mode is read from byte 29, using the same 0 to 3 mapping, and
            // the board from byte 23. Both are used only when a previous status reply left
            // baseState at 0. The power level is read from byte 34.
            if (RtkUtil.getByteIndexOf(((RawFrame) sentence).getData(), RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1490)), 0) != -1) {
                byte[] data = ((RawFrame) sentence).getData();
                if (baseState == 0 && data.length > 29) {
                    if (data[23] == 4) {
                        Gnss.getInstance().getDevice().getInfo().setGpsBoard(RtkStringConstants.rtkString(1495));
                    }
                    switch (data[29]) {
                        case 0:
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                            break;
                        case 1:
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            break;
                        case 2:
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                            break;
                        case 3:
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                            break;
                    }
                }
                if (data.length > 34) {
                    Gnss.getInstance().getDevice().setPowerLevel(data[34]);
                }
                if (!uiEventSent) {
                    EventBus.getDefault().post(new RtkCmdUiEvent(103, null));
                    uiEventSent = true;
                }
            }
        }
    }

}
