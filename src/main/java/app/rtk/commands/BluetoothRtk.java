/*
 * Adapts the shared RTK base class to one receiver type: the constructor declares which power,
 * data-link, network, correction and base options the Gnss singleton offers and starts the send
 * timer. Outgoing correction data is framed with a header and an XOR checksum before the base
 * class queues it. Incoming label messages and frame exceptions are checked against the previous
 * one, handed to GnssParser, announced on the EventBus and scanned for markers that update the
 * mount-point table, power level and work mode. The command methods send fixed strings; tilt,
 * reset, radio frequency, pole height and static-stop requests do nothing.
 */
package app.rtk.commands;

import android.util.Log;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Device;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.frame.FrameException;
import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.rtk.command.CommandJoiner;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk3.GnssParser;

import org.greenrobot.eventbus.EventBus;

public final class BluetoothRtk extends RTK {
    /**
     * Content of the previous processed message; an identical next message is dropped before
     * parsing, event posting or state changes. It starts as a string constant, so a first message
     * equal to that constant is dropped as well.
     */
    public String lastSentence = RtkStringConstants.rtkString(1274);

    public BluetoothRtk() {
        isSupportStaticSetting = false;
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW));
        // A rover may use phone, UHF or network links, while a base may use UHF or the extend
        // link; a base gets no network modes and no base CORS providers.
        DataLinkConfigurator.setAvailableDataLink(Gnss.getInstance().getDevice(), Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK)).setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));
        NetworkConfigurator.setAvailableNetworkMode(Gnss.getInstance().getNetwork(), Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK)).setBaseAvailableNetworkMode(new ArrayList<>());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        // A base can only be set at a fixed position and may send one of these six correction
        // formats.
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.CMR, DiffModeEnum.CMRPLUS, DiffModeEnum.RTCM23, DiffModeEnum.RTCM30, DiffModeEnum.RTCM32, DiffModeEnum.GEOMAX_X));
        // Tilt is reported as unsupported, which matches the empty tilt commands below.
        Gnss.getInstance().getDevice().setSupportTilt(false);
        startSend2DeviceTimer(50);
    }

    // Wraps the diff data as "$<header><data>*XX\r\n\r\n" with an XOR checksum over header and data
    @Override
    public final void addSendDiffBytes(byte[] diffBytes) {
        // The header joins constant 1267 and the diff length in bytes through CommandJoiner with
        // code 1273, so a 100-byte block carries 100 in its header.
        String header = CommandJoiner.join(1273, new StringBuilder().append(RtkStringConstants.rtkString(1267)).append(diffBytes.length));
        int length = header.getBytes().length;
        byte[] payload = new byte[diffBytes.length + length];
        System.arraycopy(header.getBytes(), 0, payload, 0, header.getBytes().length);
        System.arraycopy(diffBytes, 0, payload, header.getBytes().length, diffBytes.length);
        // XOR of every header and data byte; masking with 0xFF keeps it in 0..255. For example,
        // bytes 0x41 and 0x42 give 0x03, which is written as "*03".
        int checksum = 0;
        for (int index = 0; index < payload.length; index++) {
            checksum ^= payload[index] & 0xFF;
        }
        String format = String.format("*%02X", checksum);
        // The checksum text is always three bytes, so the frame is the payload plus 8 bytes: 1 for
        // '$', 3 for the checksum and 4 for the two line endings. A 20-byte payload gives a
        // 28-byte frame.
        byte[] frame = new byte[format.getBytes().length + payload.length + 5];
        System.arraycopy(new byte[]{36}, 0, frame, 0, 1);
        System.arraycopy(payload, 0, frame, 1, payload.length);
        System.arraycopy(format.getBytes(), 0, frame, payload.length + 1, format.getBytes().length);
        System.arraycopy(new byte[]{13, 10, 13, 10}, 0, frame, format.getBytes().length + payload.length + 1, 4);
        super.addSendDiffBytes(frame);
    }

    @Override
    public final void processSentence(RtkMessage rtkMessage) {
        // Only label messages and frame exceptions are handled; anything else returns before
        // logging.
        if (!(rtkMessage instanceof RtkLabelMessage) && !(rtkMessage instanceof FrameException)) {
            return;
        }
        Log.d(RtkStringConstants.rtkString(1268), rtkMessage.getContent());
        // A message that repeats the previous one is dropped here, before GnssParser or any event
        // sees it.
        if (rtkMessage.getContent().equals(this.lastSentence)) {
            return;
        }
        GnssParser.getInstance().dispatchSentence(rtkMessage.getContent());
        // Remembered only after dispatch, so the next identical message is skipped.
        this.lastSentence = rtkMessage.getContent();
        EventBus.getDefault().post(new RtkCmdAnswerEvent(rtkMessage));
        String content = rtkMessage.getContent();
        if (content.contains(RtkStringConstants.rtkString(1264))) {
            // A mount list from the receiver is used only when the phone is not fetching the list
            // itself.
            if (!Gnss.getInstance().isPullMountListByPhone()) {
                new ArrayList<>();
                try {
                    // The last four characters are dropped before splitting on constant 1273;
                    // String.split treats the separator as a regular expression.
                    String body = content.substring(0, content.length() - 4);
                    String separator = RtkStringConstants.rtkString(1273);
                    String[] fields = body.split(separator);
                    if (fields.length > 3 && fields[3] != null && !fields[3].equals(RtkStringConstants.rtkString(1274))) {
                        try {
                            // Field 3 holds the count n; the check needs fields 4 through n+3 to
                            // exist. For example, n = 2 needs at least 6 fields, with the mount
                            // points in fields 4 and 5. A non-numeric count throws before clear,
                            // so the table keeps its earlier contents.
                            int parseInt = Integer.parseInt(fields[3]);
                            if (parseInt > 0 && fields.length > parseInt + 3) {
                                // The table is replaced rather than merged, and it is saved before
                                // listeners are told through the event.
                                SourceTable.getInstance().clear();
                                for (int i = 0; i < parseInt; i++) {
                                    StreamDetails streamDetails = new StreamDetails();
                                    streamDetails.setMountpoint(fields[i + 4]);
                                    SourceTable.getInstance().streamArray.add(streamDetails);
                                    SourceTable.getInstance().mountPointArray.add(fields[i + 4]);
                                }
                                SourceTable.getInstance().save();
                                EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (content.contains(RtkStringConstants.rtkString(1266))) {
            String powerBody = content.substring(0, content.length() - 4);
            String powerSeparator = RtkStringConstants.rtkString(1273);
            String[] powerFields = powerBody.split(powerSeparator);
            // Field 3 sets the power level: constant 1271 gives -1, 1272 gives 0 and 1270 gives
            // 100. Anything else is read as an integer and multiplied by ten, so "7" gives 70,
            // while empty or non-numeric text gives 0.
            if (powerFields.length > 3) {
                if (powerFields[3].equals(RtkStringConstants.rtkString(1271))) {
                    Gnss.getInstance().getDevice().setPowerLevel(-1);
                } else if (powerFields[3].equals(RtkStringConstants.rtkString(1272))) {
                    Gnss.getInstance().getDevice().setPowerLevel(0);
                } else if (!powerFields[3].equals(RtkStringConstants.rtkString(1270))) {
                    Device device = Gnss.getInstance().getDevice();
                    String levelText = powerFields[3];
                    int level = 0;
                    if (levelText != null && !levelText.isEmpty()) {
                        try {
                            level = Integer.parseInt(levelText);
                        } catch (Exception ignored) {
                        }
                    }
                    device.setPowerLevel(level * 10);
                } else {
                    Gnss.getInstance().getDevice().setPowerLevel(100);
                }
            }
        }
        // The two markers are checked independently; if one message holds both, BASE is set last
        // and wins.
        if (content.contains(RtkStringConstants.rtkString(1262))) {
            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
        }
        if (content.contains(RtkStringConstants.rtkString(1263))) {
            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
        }
    }

    /**
     * Left empty, like the open-tilt command, because the constructor reports tilt as unsupported.
     */
    @Override
    public final void sendCloseTiltCmd() {
    }

    @Override
    public final void sendOpenTiltCmd() {
    }

    @Override
    public final void sendPowerOffCmd() {
        // The power-off text is built by FenteLioBuilder.toSentence from constant 1265 with
        // constant 1269 appended, unlike the battery and status queries, which send their
        // constants unchanged.
        sendString2BT(FenteLioBuilder.toSentence(RtkStringConstants.rtkString(1265)) + RtkStringConstants.rtkString(1269));
    }

    @Override
    public final void sendQueryBatteryCmd() {
        sendString2BT(RtkStringConstants.rtkString(1261));
    }

    /**
     * Reset, radio frequency, pole height and static-stop requests do nothing for this receiver.
     */
    @Override
    public final void sendResetCmd() {
    }

    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> list) {
    }

    @Override
    public final void sendSetPoleHeightCmd() {
    }

    public final void sendStatusCmd() {
        sendString2BT(RtkStringConstants.rtkString(1260));
    }

    @Override
    public final void sendStopStaticCmd() {
    }
}
