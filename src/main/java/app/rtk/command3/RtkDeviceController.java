/*
 * Drives one family of RTK receivers on top of the inherited RTK base, writing commands through
 * the inherited sendString2BT and sendBytes2BT. The constructor picks a capability profile by
 * detected receiver type, publishes it into the shared Gnss singleton, then starts the inherited
 * send timer. Command methods send string or byte commands and update the same singleton's device
 * state. processSentence receives each decoded message, routes binary frames by message id to
 * RtkMessageParser, handles a few text replies itself, and posts EventBus events so other parts of
 * the app can react. parseMountPoints rebuilds the shared SourceTable from a mount-list frame.
 */
package app.rtk.command3;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import app.codec2.CoordinateUtils;
import app.frame.Frame;
import app.gnss.config.GnssConfigApplier;
import app.parser.RtkMessage;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk3.RtkMessageParser;
import app.statusres.StatusStringRes;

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
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.event.RtkReceivedSerialNumberEvent;
import com.solravo.rtk.event.RtkRegisterCodeValidEvent;
import com.solravo.rtk.event.RtkTiltStateChangeEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.util.RtkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class RtkDeviceController extends RTK {
    /**
     * Set after the first frame with message id 37 so RtkReceivedSerialNumberEvent is posted only
     * once per controller; nothing in this class resets it.
     */
    public boolean serialNumberHasReceived = false;

    public RtkDeviceController() {
        // Two capability profiles. The RTK_ALPHA5 branch offers only the ALPHA5 radio protocol, no
        // QXWZ_SDK network mode and the ALPHA base SN provider. The other branch offers four radio
        // protocols, adds QXWZ_SDK, uses COMNAV and also fills the radio frequency list from
        // ComNav. Data link choices are the same in both.
        if (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType) == RTKEnum.RTK_ALPHA5) {
            Gnss.getInstance().getRadio().setAvailableProtocolMode(Arrays.asList(ProtocolModeEnum.ALPHA5));
            DataLinkConfigurator.setAvailableDataLink(Gnss.getInstance().getDevice(), Arrays.asList(DataLinkModeEnum.PHONE,
                    DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK)).setBaseAvailableDataLink(
                    Arrays.asList(
                            DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND
                    )
            );
            NetworkConfigurator.setAvailableNetworkMode(Gnss.getInstance().getNetwork(), Arrays.asList(
                    NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.TCP, NetworkModeEnum.CMCC_SDK
            )).setBaseAvailableNetworkMode(Arrays.asList(
                    NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP
            ));
            Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(
                    NtripCorsProviderEnum.values()
            ));
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(
                    BaseSnCorsProviderEnum.ALPHA
            ));
        } else {
            Gnss.getInstance().getRadio().setAvailableProtocolMode(Arrays.asList(
                    ProtocolModeEnum.MAC,
                    ProtocolModeEnum.SOUTH_9600,
                    ProtocolModeEnum.TRIMTALK_450S,
                    ProtocolModeEnum.TRANSPARENT
            ));
            DataLinkConfigurator.setAvailableDataLink(Gnss.getInstance().getDevice(), Arrays.asList(
                    DataLinkModeEnum.PHONE,
                    DataLinkModeEnum.UHF,
                    DataLinkModeEnum.NETWORK
            )).setBaseAvailableDataLink(
                    Arrays.asList(
                            DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND
                    )
            );
            NetworkConfigurator.setAvailableNetworkMode(Gnss.getInstance().getNetwork(), Arrays.asList(
                    NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.TCP,
                    NetworkModeEnum.QXWZ_SDK, NetworkModeEnum.CMCC_SDK
            )).setBaseAvailableNetworkMode(Arrays.asList(
                    NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP
            ));
            Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(
                    NtripCorsProviderEnum.values()
            ));
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(
                    BaseSnCorsProviderEnum.COMNAV
            ));
            // Only this branch sets the frequency list; for RTK_ALPHA5 the list is left as the
            // singleton already holds it.
            Gnss.getInstance().getRadio().setAvailableFreqList(
                    RadioFrequencyEnum.ComNav.getFreqList()
            );
        }

        // Settings from here on apply to both receiver types.
        Gnss.getInstance().getDevice().setSupportTilt(true);
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(
                PowerModeEnum.HIGH,
                PowerModeEnum.MEDIUM,
                PowerModeEnum.LOW
        ));
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(
                BasePositionTypeEnum.SINGLE,
                BasePositionTypeEnum.FIX
        ));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(
                DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM23, DiffModeEnum.CMR, DiffModeEnum.DGPS,
                DiffModeEnum.RTCA, DiffModeEnum.NOVATELX, DiffModeEnum.S_CMR_X
        ));
        // Starts the inherited send timer with an argument of 50, after all capabilities have been
        // published.
        startSend2DeviceTimer(50);
    }

    @Override
    public final void addSendDiffBytes(byte[] bytes) {
        // Splits the outgoing correction data into chunks of at most 55 payload bytes and wraps
        // each as a packet nine bytes longer. It then concatenates the packets into one array for
        // the base class. For 120 input bytes the chunks are 55, 55 and 10, the packets 64, 64 and
        // 19 bytes, and the combined array 147 bytes.
        List<byte[]> diffBytesList = new ArrayList<>();
        int splitLength = 55;
        for (int i = 0; i < bytes.length; ) {
            int curSplitLength = Math.min(splitLength, bytes.length - i);
            byte[] diffData = RtkUtil.subBytes(bytes, i, curSplitLength);
            // each packet: 6 header bytes, payload, XOR checksum, CR LF
            byte[] newData = new byte[diffData.length + 9];
            byte[] headBytes = new byte[]{};
            System.arraycopy(headBytes, 0, newData, 0, 6);
            System.arraycopy(diffData, 0, newData, 6, diffData.length);
            // Checksum is the XOR of the first payload-plus-six bytes of the packet, seeded with
            // the first byte. It is written right after the payload, followed by CR and LF.
            byte sum = 0;
            for (int j = 0; j < diffData.length + 6; j++) {
                if (j == 0) {
                    sum = newData[j];
                } else {
                    sum ^= newData[j];
                }
            }
            System.arraycopy(new byte[]{sum, 0x0D, 0x0A}, 0, newData, diffData.length + 6, 3);
            diffBytesList.add(newData);
            i += curSplitLength;
        }

        // Total size is summed first so the output array is allocated once and each packet copied
        // at a running offset.
        int totalLength = 0;
        for (int i = 0; i < diffBytesList.size(); i++) {
            totalLength += diffBytesList.get(i).length;
        }

        byte[] diffBytes = new byte[totalLength];
        int curIndex = 0;
        for (int i = 0; i < diffBytesList.size(); i++) {
            System.arraycopy(diffBytesList.get(i), 0, diffBytes, curIndex, diffBytesList.get(i).length);
            curIndex += diffBytesList.get(i).length;
        }

        super.addSendDiffBytes(diffBytes);
    }

    @Override
    public final void sendOpenTiltCmd() {
        // Marks tilt open in shared state before sending, then sends a command formatted with the
        // pole height rounded to three decimals via CoordinateUtils.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        sendString2BT(
                String.format(
                        Locale.US,
                        RtkStringConstants.rtkString(276),
                        CoordinateUtils.formatDecimal(Gnss.getInstance().getDevice().getPoleHeight(), 3)
                )
        );
        // The follow-up command is sent one second later on a new thread, so this method returns
        // at once. If the sleep is interrupted, the follow-up is not sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000L);
                    sendString2BT(RtkStringConstants.rtkString(274));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // The event and toast fire immediately, without waiting for a device answer or for the
        // delayed command.
        EventBus.getDefault().post(new RtkTiltStateChangeEvent(true));
        ToastUtils.showShort(StatusStringRes.tiltSurveyOnResId());
    }

    @Override
    public final void sendCloseTiltCmd() {
        // Unlike opening, closing sends a single command with no delay.
        Gnss.getInstance().getDevice().setTiltOpen(false);
        sendString2BT(RtkStringConstants.rtkString(275));
        EventBus.getDefault().post(new RtkTiltStateChangeEvent(false));
        ToastUtils.showShort(StatusStringRes.tiltSurveyOffResId());
    }

    @Override
    public final void sendResetCmd() {
        sendString2BT(RtkStringConstants.rtkString(278));
    }

    @Override
    public final void sendPowerOffCmd() {
        sendBytes2BT(new byte[]{});
    }

    @Override
    public final void sendSetPoleHeightCmd() {
        // Uses the pole height stored on the device, formatted to three decimals with Locale.US so
        // the decimal separator is a dot.
        sendString2BT(String.format(Locale.US, RtkStringConstants.rtkString(279), CoordinateUtils.formatDecimal(Gnss.getInstance().getDevice().getPoleHeight(), 3)));
    }

    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> availableFreqList) {
        // Only stores the list in the shared radio state; nothing is sent to the device here.
        Gnss.getInstance().getRadio().setAvailableFreqList(availableFreqList);
    }

    @Override
    public final void sendQueryBatteryCmd() {
    }

    @Override
    public final void sendStopStaticCmd() {
        // Literal command terminated by CR LF.
        sendString2BT("set datarecord stop\r\n");
    }

    public static void parseMountPoints(Frame msg) {
        // Rebuilds the shared source table from scratch by clearing the table and its four lists.
        // A frame with no usable entries therefore leaves an empty table, which is still saved.
        SourceTable.getInstance().clear();
        // Frame bytes are decoded with the platform default charset.
        String content = new String(msg.getData());
        SourceTable.getInstance().streamArray.clear();
        SourceTable.getInstance().casterArray.clear();
        SourceTable.getInstance().networkArray.clear();
        SourceTable.getInstance().mountPointArray.clear();
        String[] arr = content.split(RtkStringConstants.rtkString(280));
        int index;
        for (int i = 0; i < arr.length; ++i) {
            // Pieces that lack the marker are skipped. Otherwise the text from one character past
            // the marker's first occurrence is kept as a mount point entry.
            index = arr[i].indexOf(RtkStringConstants.rtkString(284));
            if (index < 0 || index >= arr[i].length()) {
                continue;
            }
            SourceTable.getInstance().mountPointArray.add(arr[i].substring(index + 1));
        }
        // Saved and announced with RtkMountPointUpdatedEvent only after the whole list is built.
        SourceTable.getInstance().save();
        EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
    }

    @Override
    public final void processSentence(RtkMessage rtkMessage) {
        try {
            if (rtkMessage instanceof Frame) {
                // Every frame is logged with its message id and hex data before dispatch.
                Log.i(
                        RtkStringConstants.rtkString(281),
                        ((Frame) rtkMessage).getHeader().getMessageId() + RtkStringConstants.rtkString(286) + RtkUtil.bytesToHexString(((Frame) rtkMessage).getData())
                );
                // Ids not listed fall through without parsing but still reach the answer event at
                // the end.
                switch (((Frame) rtkMessage).getHeader().getMessageId()) {
                    case 12:
                        RtkMessageParser.getInstance().parseImuAttitude((Frame) rtkMessage);
                        break;
                    case 37:
                        RtkMessageParser.getInstance().parseVersion((Frame) rtkMessage);
                        if (!serialNumberHasReceived) {
                            EventBus.getDefault().post(new RtkReceivedSerialNumberEvent());
                            serialNumberHasReceived = true;
                        }
                        break;
                    case 42:
                        // The inherited flags for ids 42 and 911 are set before parsing, so they
                        // stay set even if the parser throws.
                        positionHasNovatelBinary = true;
                        RtkMessageParser.getInstance().parsePositionData((Frame) rtkMessage);
                        break;
                    case 175:
                        RtkMessageParser.getInstance().parseRefStation((Frame) rtkMessage);
                        break;
                    case 177:
                        RtkMessageParser.getInstance().parseInsRtkStatus((Frame) rtkMessage);
                        break;
                    case 318:
                        // When the phone pulls the mount list itself, mount lists sent by the
                        // device are ignored.
                        if (!Gnss.getInstance().isPullMountListByPhone()) {
                            parseMountPoints((Frame) rtkMessage);
                        }
                        break;
                    case 911:
                        satelliteHasNovatelBinary = true;
                        RtkMessageParser.getInstance().parseSatellites((Frame) rtkMessage);
                        break;
                    case 925:
                        RtkMessageParser.getInstance().parseStatus((Frame) rtkMessage);
                        break;
                    case 929:
                        RtkMessageParser.getInstance().parseRegisterCode((Frame) rtkMessage);
                        break;
                    case 1501:
                        RtkMessageParser.getInstance().parseCompVersion((Frame) rtkMessage);
                        break;
                }
            } else {
                // Text replies: an exact match of one constant posts
                // RtkRegisterCodeValidEvent(false).
                if (RtkStringConstants.rtkString(277).equals(rtkMessage.getContent())) {
                    EventBus.getDefault().post(new RtkRegisterCodeValidEvent(false));
                }
                // A reply is taken as a part number when it starts with the same constant used as
                // the separator in the frame log and is exactly 27 characters long. It must also
                // have '-' at every third index from 3 to 24, eight separators in all. The first
                // character is dropped before the value is stored with setPn.
                if (rtkMessage.getContent().startsWith(RtkStringConstants.rtkString(286)) &&
                        rtkMessage.getContent().length() == 27 &&
                        rtkMessage.getContent().charAt(3) == '-' &&
                        rtkMessage.getContent().charAt(6) == '-' &&
                        rtkMessage.getContent().charAt(9) == '-' &&
                        rtkMessage.getContent().charAt(12) == '-' &&
                        rtkMessage.getContent().charAt(15) == '-' &&
                        rtkMessage.getContent().charAt(18) == '-' &&
                        rtkMessage.getContent().charAt(21) == '-' &&
                        rtkMessage.getContent().charAt(24) == '-'
                ) {
                    Gnss.getInstance().getDevice().getInfo().setPn(rtkMessage.getContent().substring(1));
                }
                Log.d(RtkStringConstants.rtkString(282), rtkMessage.getContent());
            }
        } catch (Exception e) {
            // Any exception from parsing is printed and swallowed, so the answer event is still
            // posted.
            e.printStackTrace();
        }
        // Posted for every message, Frame or text, whether or not it was parsed.
        EventBus.getDefault().post(new RtkCmdAnswerEvent(rtkMessage));
    }
}
