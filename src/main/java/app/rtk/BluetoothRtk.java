/*
 * Adapts the RTK base class to a Bluetooth receiver with a narrow feature set. The constructor
 * narrows the capabilities held by the Gnss singleton and starts the send timer. processSentence
 * feeds labelled sentences to GnssParser, posts every message on the EventBus and reads the power
 * level from matching replies. Only the battery query and power off send anything to the device.
 */
package app.rtk;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.gnss.Gnss;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;

import app.rtk.command.DataLinkConfigurator;
import app.rtk3.GnssParser;

import org.greenrobot.eventbus.EventBus;

public final class BluetoothRtk extends RTK {

    public BluetoothRtk() {
        super();
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        // Limits the device to the phone data link and gives the base no data link; base, static
        // and tilt support are switched off alongside.
        DataLinkConfigurator.configure(Gnss.getInstance().getDevice(), Arrays.asList(DataLinkModeEnum.PHONE)).setBaseAvailableDataLink(new ArrayList<>());
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(new ArrayList<>());
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());
        // Every NTRIP CORS provider stays selectable, while both network mode lists and the base
        // SN provider list are left empty.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getDevice().setSupportTilt(false);
        startSend2DeviceTimer(50);
    }

    @Override
    public void processSentence(RtkMessage message) {
        if (message instanceof RtkLabelMessage) {
            GnssParser.getInstance().dispatchSentence(message.getContent());
        }
        // Posted for every message, labelled or not, after GnssParser has handled any labelled
        // one.
        EventBus.getDefault().post(new RtkCmdAnswerEvent(message));
        if (message.getContent().contains(RtkStringConstants.rtkString(1383))) {
            // Limit -2 keeps trailing empty fields, and the second field is read as the level:
            // fields A, 85 and B give 85. A non-numeric or space-padded field leaves the level
            // unchanged.
            String[] split = message.getContent().split(RtkStringConstants.rtkString(1384), -2);
            try {
                int value = Integer.parseInt(split[1]);
                Gnss.getInstance().getDevice().setPowerLevel(value);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public void sendQueryBatteryCmd() {
        // Thirteen fragments, one of them used twice, are joined in this fixed order into one
        // command string.
        sendString2BT(RtkStringConstants.rtkString(1381) + RtkStringConstants.rtkString(1379) + RtkStringConstants.rtkString(1378) + RtkStringConstants.rtkString(1375) + RtkStringConstants.rtkString(1370) + RtkStringConstants.rtkString(1372) + RtkStringConstants.rtkString(1371) + RtkStringConstants.rtkString(1374) + RtkStringConstants.rtkString(1377) + RtkStringConstants.rtkString(1373) + RtkStringConstants.rtkString(1376) + RtkStringConstants.rtkString(1377) + RtkStringConstants.rtkString(1380));
    }

    /**
     * This override and the other empty ones send nothing to the device.
     */
    @Override
    public void sendStopStaticCmd() {
    }

    @Override
    public void sendSetAvailableRadioFrequencyCmd(List<Double> list) {
    }

    @Override
    public void sendSetPoleHeightCmd() {
    }

    @Override
    public void sendResetCmd() {
    }

    @Override
    public void sendPowerOffCmd() {
        sendString2BT(RtkStringConstants.rtkString(1382));
    }

    @Override
    public void sendOpenTiltCmd() {
    }

    @Override
    public void sendCloseTiltCmd() {
    }
}
