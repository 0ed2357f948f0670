/*
 * Drives a base-station receiver. The constructor writes the power modes, data links, network
 * modes, CORS providers and base position types the device offers into the shared Gnss singleton,
 * then starts the send timer. Fixed command strings are written through sendString2BT.
 * processSentence hands RtkLabelMessage and FrameException messages to GnssParser and posts every
 * other message as an RtkCmdAnswerEvent before parsing it. Replies with the expected prefix are
 * split by splitReplyField, field 1 choosing a handler, and the value is stored back into Gnss or
 * SourceTable. addSendDiffBytes wraps differential data as hex text with an XOR checksum before
 * passing it to the base class.
 */
package app.rtk.basecommand;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkCmdUiEvent;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;
import com.solravo.rtk.util.RtkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.frame.FrameException;
import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk3.GnssParser;
import app.statusres.StatusStringRes;

import org.greenrobot.eventbus.EventBus;

public final class BaseStationRtk extends RTK {

    /**
     * The device and base capability lists differ. The device offers PHONE, UHF and NETWORK links
     * and the NTRIP, TCP and QXWZ_SDK modes. The base lists offer NETWORK, UHF and EXTEND, and
     * only NTRIP and TCP. Base SN CORS providers and diff types get empty lists, and tilt and
     * static setting are switched off. The timer starts last, once every list is in place.
     */
    public BaseStationRtk() {
        super();
        isSupportStaticSetting = false;
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW));
        DataLinkConfigurator.setAvailableDataLink(Gnss.getInstance().getDevice(), Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK)).setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));
        NetworkConfigurator.setAvailableNetworkMode(Gnss.getInstance().getNetwork(), Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.TCP, NetworkModeEnum.QXWZ_SDK)).setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.TCP));
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());

        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList<>());
        Gnss.getInstance().getDevice().setSupportTilt(false);

        startSend2DeviceTimer(50);
    }

    /**
     * Reads field 2 of the reply and returns without writing anything if that field is missing or
     * empty. If the field contains constant 1196, it is split on constant 1186 into two levels,
     * stored with setPowerLevel and setPowerLevel2. Otherwise the whole field, after constant 1195
     * is replaced by constant 1201, is one level stored with setPowerLevel. A part that is
     * missing, equals constant 1201 or fails Integer.parseInt is written as 0. For example, a
     * split giving only one part sets the second level to 0.
     */
    public void parsePowerLevel(String replyString) {
        String powerStr = splitReplyField(replyString, 2, RtkStringConstants.rtkString(1182));
        if (null == powerStr || powerStr.isEmpty()) {
            return;
        }
        if (powerStr.contains(RtkStringConstants.rtkString(1196))) {
            String[] array = powerStr.split(RtkStringConstants.rtkString(1186));
            int baseLevel = 0;
            if (array.length > 0) {
                String powerContent = array[0];
                if (null != powerContent && !powerContent.equals(RtkStringConstants.rtkString(1201))) {
                    try {
                        baseLevel = Integer.parseInt(powerContent);
                    } catch (Exception ignored) {
                    }
                }
            }
            int rover1Level = 0;
            if (array.length > 1) {
                String powerContent = array[1];
                if (null != powerContent && !powerContent.equals(RtkStringConstants.rtkString(1201))) {
                    try {
                        rover1Level = Integer.parseInt(powerContent);
                    } catch (Exception ignored) {
                    }
                }
            }
            Gnss.getInstance().getDevice().setPowerLevel(baseLevel);
            Gnss.getInstance().getDevice().setPowerLevel2(rover1Level);
            return;
        }
        int level = 0;
        powerStr = powerStr.replace(RtkStringConstants.rtkString(1195), RtkStringConstants.rtkString(1201));
        if (null != powerStr && !powerStr.equals(RtkStringConstants.rtkString(1201))) {
            try {
                level = Integer.parseInt(powerStr);
            } catch (Exception ignored) {
            }
        }
        Gnss.getInstance().getDevice().setPowerLevel(level);
    }

    @Override
    public void processSentence(RtkMessage message) {
        // RtkLabelMessage and FrameException messages go only to GnssParser and are never posted
        // as answer events. Every other message is posted before parsing, so subscribers receive
        // it even when the prefix does not match or parsing throws.
        if (message instanceof RtkLabelMessage || message instanceof FrameException) {
            GnssParser.getInstance().dispatchSentence(message.getContent());
            return;
        }
        EventBus.getDefault().post(new RtkCmdAnswerEvent(message));

        String sentence = message.getContent();
        try {
            // Only sentences starting with constant 1183 are parsed. Field 1 picks the handler,
            // and every handler except the mount-point list reads its value from field 2.
            if (sentence.startsWith(RtkStringConstants.rtkString(1183))) {
                String commandType = splitReplyField(sentence, 1, RtkStringConstants.rtkString(1182));
                if (null == commandType || commandType.isEmpty()) {
                    return;
                }
                if (RtkStringConstants.rtkString(1178).equals(commandType)) {
                    // The serial is stored exactly as returned, which is null when the reply has
                    // fewer than three fields.
                    String serialNum = splitReplyField(sentence, 2, RtkStringConstants.rtkString(1182));
                    Gnss.getInstance().getDevice().getInfo().setSerial(serialNum);
                } else if (RtkStringConstants.rtkString(1173).equals(commandType)) {
                    parsePowerLevel(sentence);
                } else if (RtkStringConstants.rtkString(1181).equals(commandType)) {
                    String workMode = splitReplyField(sentence, 2, RtkStringConstants.rtkString(1182));
                    if (RtkStringConstants.rtkString(1180).equals(workMode)) {
                        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                    } else if (RtkStringConstants.rtkString(1177).equals(workMode)) {
                        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                    } else {
                        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                    }
                } else if (RtkStringConstants.rtkString(1179).equals(commandType)) {
                    String eleMask = splitReplyField(sentence, 2, RtkStringConstants.rtkString(1182));
                    // Eleven values map to elevation masks; an unmatched or missing value leaves
                    // the current mask unchanged.
                    if (RtkStringConstants.rtkString(1200).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_1);
                    } else if (RtkStringConstants.rtkString(1199).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_2);
                    } else if (RtkStringConstants.rtkString(1198).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_3);
                    } else if (RtkStringConstants.rtkString(1197).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_5);
                    } else if (RtkStringConstants.rtkString(1193).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
                    } else if (RtkStringConstants.rtkString(1192).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
                    } else if (RtkStringConstants.rtkString(1191).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_20);
                    } else if (RtkStringConstants.rtkString(1190).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_25);
                    } else if (RtkStringConstants.rtkString(1189).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_30);
                    } else if (RtkStringConstants.rtkString(1188).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_35);
                    } else if (RtkStringConstants.rtkString(1187).equals(eleMask)) {
                        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_40);
                    }
                } else if (RtkStringConstants.rtkString(1176).equals(commandType)) {
                    parseMountPointList(sentence);
                }
            }
        } catch (Exception exception) {
            // Every exception is printed and swallowed, so one malformed reply does not stop later
            // messages from being handled.
            exception.printStackTrace();
        }
    }

    @Override
    public void sendOpenTiltCmd() {
    }

    @Override
    public void sendCloseTiltCmd() {
    }

    @Override
    public void sendPowerOffCmd() {
        sendString2BT(RtkStringConstants.rtkString(1175));
    }

    @Override
    public void sendResetCmd() {
    }

    @Override
    public void sendStopStaticCmd() {
    }

    @Override
    public void sendQueryBatteryCmd() {
        sendString2BT(RtkStringConstants.rtkString(1172));
    }

    @Override
    public void sendSetPoleHeightCmd() {
    }

    @Override
    public void sendSetAvailableRadioFrequencyCmd(List<Double> availableRadioFrequency) {
    }

    /**
     * Trims the string, then splits it on separator, which String.split treats as a regular
     * expression. The negative limit keeps trailing empty fields. With a comma separator, for
     * example, "A,B," yields three fields, so index 2 gives an empty string and index 3 gives
     * null.
     */
    public String splitReplyField(String receiveString, int keyLocation, String separator) {
        String[] receiveStringList = receiveString.trim().split(separator, -2);
        if (receiveStringList.length > keyLocation)
            return receiveStringList[keyLocation];
        else
            return null;
    }

    /**
     * Takes field 6, split on constant 1194, and splits it again on constant 1186. The resulting
     * list replaces the whole SourceTable: the table is cleared, each entry is added to both
     * streamArray and mountPointArray in reply order, duplicates included, and the table is saved.
     * RtkMountPointUpdatedEvent is posted only after the save.
     */
    public void parseMountPointList(String replyString) {
        String mountPointStr = splitReplyField(replyString, 6, RtkStringConstants.rtkString(1194));
        // A missing or empty list posts a failure UI event with code 100 and leaves the stored
        // source table untouched.
        if (null == mountPointStr || mountPointStr.isEmpty()) {
            EventBus.getDefault().post(new RtkCmdUiEvent(100, StringUtils.getString(StatusStringRes.casterReconnectFailedResId()) + RtkStringConstants.rtkString(1185) + mountPointStr));
            return;
        }

        String[] mountPointList = mountPointStr.split(RtkStringConstants.rtkString(1186));
        SourceTable.getInstance().clear();
        for (int i = 0; i < mountPointList.length; i++) {
            StreamDetails mountPointDetails = new StreamDetails();
            mountPointDetails.setMountpoint(mountPointList[i]);
            SourceTable.getInstance().streamArray.add(mountPointDetails);
            SourceTable.getInstance().mountPointArray.add(mountPointList[i]);
        }
        SourceTable.getInstance().save();

        EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
    }

    @Override
    public void addSendDiffBytes(byte[] diffBytes) {
        // The frame is built from prefix constant 1174, the upper-case hex of the bytes, '*' and a
        // two-digit checksum, then constant 1184.
        String prefix = RtkStringConstants.rtkString(1174);
        String hexDiffBytes = RtkUtil.bytesToHexStringWithOutSpace(diffBytes).toUpperCase();
        // XOR checksum over the hex text
        int xorSum = 0;
        for (byte cmdB : hexDiffBytes.getBytes()) {
            xorSum ^= cmdB;
        }
        // The XOR runs over ASCII hex characters, all below 0x80, so the result always fits in two
        // hex digits. For example, the byte 0x0A becomes "0A", and 0x30 ^ 0x41 gives "*71". Empty
        // input gives "*00".
        String xorString = String.format("*%02X", xorSum).toUpperCase();

        String diffString = prefix + hexDiffBytes + xorString + RtkStringConstants.rtkString(1184);
        super.addSendDiffBytes(diffString.getBytes());
    }
}
