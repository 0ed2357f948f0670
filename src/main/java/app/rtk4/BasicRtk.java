/*
 * RTK variant with a narrow feature set: the tilt, battery, power-off, reset, static-stop,
 * radio-frequency and pole-height commands send nothing. The constructor limits the data link to
 * PHONE and the network modes to NTRIP and QXWZ_SDK. It also empties the base-side option lists,
 * turns tilt support off and starts the send timer. processSentence passes label messages and
 * frame exceptions to GnssParser and the event bus, and reads a power level from sentences with
 * one prefix.
 */
package app.rtk4;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.gnss.Gnss;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.frame.FrameException;
import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.rtk3.GnssParser;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;

import org.greenrobot.eventbus.EventBus;

public final class BasicRtk extends RTK {
    /**
     * This and the following overrides are empty, so calls for these device commands return
     * without sending anything.
     */
    @Override
    public final void sendOpenTiltCmd() {
    }

    @Override
    public final void sendCloseTiltCmd() {
    }

    @Override
    public final void sendQueryBatteryCmd() {
    }

    @Override
    public final void sendPowerOffCmd() {
    }

    @Override
    public final void sendResetCmd() {
    }

    @Override
    public final void sendStopStaticCmd() {
    }

    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> list) {
    }

    @Override
    public final void sendSetPoleHeightCmd() {
    }

    public BasicRtk() {
        // Base and static settings are marked unsupported for this device.
        this.isSupportBaseSetting = false;
        this.isSupportStaticSetting = false;
        // The only rover data link is PHONE; the base data-link list is set empty.
        DataLinkConfigurator.configure(Gnss.getInstance().getDevice(), Arrays.asList(new DataLinkModeEnum[]{DataLinkModeEnum.PHONE})).setBaseAvailableDataLink(new ArrayList());
        NetworkConfigurator.configure(Gnss.getInstance().getNetwork(), Arrays.asList(new NetworkModeEnum[]{NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK})).setBaseAvailableNetworkMode(new ArrayList());
        // Every NtripCorsProviderEnum value is offered, while the base-SN provider list stays
        // empty.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList());
        Gnss.getInstance().getGps().getBase().setAvailablePosition(new ArrayList());
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList());
        Gnss.getInstance().getDevice().setSupportTilt(false);
        // The timer that sends to the device is started last, after all capability lists are set,
        // with the argument 50.
        startSend2DeviceTimer(50);
    }

    @Override
    public final void processSentence(RtkMessage rtkMessage) {
        // Any other message type is dropped without parsing or posting an event.
        if ((rtkMessage instanceof RtkLabelMessage) || (rtkMessage instanceof FrameException)) {
            GnssParser.getInstance().dispatchSentence(rtkMessage.getContent());
            // The event is posted for every accepted message, after the parser has had the
            // content.
            EventBus.getDefault().post(new RtkCmdAnswerEvent(rtkMessage));
            if (rtkMessage.getContent().startsWith(RtkStringConstants.rtkString(1485))) {
                // For example, if the split gives three or more fields and the third is "80", the
                // power level becomes 80; with fewer fields it stays unchanged.
                String[] split = rtkMessage.getContent().split(RtkStringConstants.rtkString(1486));
                // The third field carries the power level
                if (split.length > 2) {
                    try {
                        // A third field that is not an integer is ignored, and the previous power
                        // level is kept.
                        Gnss.getInstance().getDevice().setPowerLevel(Integer.parseInt(split[2]));
                    } catch (NumberFormatException unused) {
                    }
                }
            }
        }
    }
}
