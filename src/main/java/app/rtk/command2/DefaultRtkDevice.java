/*
 * RTK device variant whose command-sending hooks are empty and whose incoming label messages go to
 * the GnssParser singleton. Construction clears the power-off, base and static support flags, then
 * writes the offered protocol, data link, network, CORS provider, power, base position and
 * differential choices onto the shared Gnss singleton. The inherited send timer is started only at
 * the end of construction, after those choices are written.
 */
package app.rtk.command2;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.gnss.Gnss;

import java.util.Arrays;
import java.util.List;

import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.rtk3.GnssParser;
import app.frame.FrameException;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;

public final class DefaultRtkDevice extends RTK {
    /**
     * Empty body; this and each other empty send hook below returns without sending anything.
     */
    @Override
    public final void sendPowerOffCmd() {
    }

    @Override
    public final void sendStopStaticCmd() {
    }

    @Override
    public final void sendSetPoleHeightCmd() {
    }

    @Override
    public final void sendResetCmd() {
    }

    @Override
    public final void sendQueryBatteryCmd() {
    }

    @Override
    public final void sendOpenTiltCmd() {
    }

    @Override
    public final void sendCloseTiltCmd() {
    }

    @Override
    public final void processSentence(RtkMessage rtkMessage) {
        // Only label messages and FrameException instances have their content parsed; any other
        // message is dropped without notice.
        if ((rtkMessage instanceof RtkLabelMessage) || (rtkMessage instanceof FrameException)) {
            GnssParser.getInstance().dispatchSentence(rtkMessage.content);
        }
    }

    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> list) {
    }

    public DefaultRtkDevice() {
        this.isSupportPowerOff = false;
        this.isSupportBaseSetting = false;
        this.isSupportStaticSetting = false;
        // These calls change the shared Gnss singleton, so constructing this device alters the
        // options every other Gnss user sees.
        Gnss.getInstance().getRadio().setAvailableProtocolMode(Arrays.asList(new ProtocolModeEnum[]{ProtocolModeEnum.TRIMTALK_450S}));
        // Phone is passed to the device configurator, while the base side is offered only UHF.
        DataLinkConfigurator.configure(Gnss.getInstance().getDevice(), Arrays.asList(new DataLinkModeEnum[]{DataLinkModeEnum.PHONE})).setBaseAvailableDataLink(Arrays.asList(new DataLinkModeEnum[]{DataLinkModeEnum.UHF}));
        NetworkModeEnum[] networkModeEnumArr = {NetworkModeEnum.NTRIP};
        NetworkConfigurator.configure(Gnss.getInstance().getNetwork(), Arrays.asList(networkModeEnumArr)).setBaseAvailableNetworkMode(Arrays.asList(new NetworkModeEnum[]{NetworkModeEnum.NTRIP}));
        // Every NTRIP CORS provider constant is offered, while the base-SN provider list holds
        // just one.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(new BaseSnCorsProviderEnum[]{BaseSnCorsProviderEnum.ALPHA}));
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(new PowerModeEnum[]{PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW}));
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(new BasePositionTypeEnum[]{BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX}));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(new DiffModeEnum[]{DiffModeEnum.RTCM32}));
        startSend2DeviceTimer(50);
    }
}
