/*
 * Adapts the generic RTK driver to a receiver without base or static settings and without tilt.
 * Its tilt, power-off, reset, battery, radio-frequency, pole-height and stop-static overrides are
 * empty. The constructor publishes the supported options into the Gnss singleton's radio, device,
 * network and base objects, then starts the device send timer. Outgoing differential data is split
 * into packets of at most 256 bytes. Incoming label or frame-exception messages are parsed, posted
 * as answer events and scanned for work-mode markers.
 */
package app.ralreto;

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
import com.solravo.rtk.gnss.Gnss;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.frame.FrameException;
import app.rtk3.GnssParser;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;

import org.greenrobot.eventbus.EventBus;

public final class BaseRtk extends RTK {
    public BaseRtk() {
        // 不支持基站设置和静态设置
        this.isSupportBaseSetting = false;
        this.isSupportStaticSetting = false;
        
        // HIGH, MEDIUM and LOW are offered; BaseCommandQueue maps HIGH to 30, LOW to 20 and the
        // rest to 25.
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW));

        // Rover links are PHONE, UHF and NETWORK. Base links are limited to UHF and EXTEND, both
        // of which BaseCommandQueue.getFlaggedQueue handles.
        DataLinkConfigurator.applyAvailableDataLink(Gnss.getInstance().getDevice(),
                Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK))
                .setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));

        // The base gets an empty list, so no network mode is offered for it, and it gets no
        // base-serial CORS providers below either.
        NetworkConfigurator.applyAvailableNetworkMode(Gnss.getInstance().getNetwork(),
                Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK)).setBaseAvailableNetworkMode(new ArrayList<>());

        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));

        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());

        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.FIX));

        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32));

        Gnss.getInstance().getDevice().setSupportTilt(false);

        // Started last, after every capability above has been published.
        this.startSend2DeviceTimer(20);
    }
    
    @Override
    public final void addSendDiffBytes(byte[] difdata) {
        // 差分数据按最多256字节分包发送
        int packetSize = 256;
        int srcLength = difdata.length;
        for (int offset = 0; offset < srcLength; offset += packetSize) {
            int currentSize = Math.min(packetSize, srcLength - offset);
            byte[] packet = new byte[currentSize];
            System.arraycopy(difdata, offset, packet, 0, currentSize);
            super.addSendDiffBytes(packet);
        }
    }

    @Override
    public final void processSentence(RtkMessage message) {
        // 只处理这两类语句
        if (!(message instanceof RtkLabelMessage) && !(message instanceof FrameException)) {
            return;
        }
        
        GnssParser.getInstance().dispatchSentence(message.getContent());
        
        // 指令回读记录
        EventBus.getDefault().post(new RtkCmdAnswerEvent(message));

        // Content with neither marker leaves the work mode unchanged. Content with both ends as
        // BASE, because that check runs second.
        if (message.getContent().contains(RtkStringConstants.rtkString(1258))) {
            // 移动台
            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
        }

        if (message.getContent().contains(RtkStringConstants.rtkString(1259))) {
            // 基站
            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
        }
    }

    /**
     * Each of these command overrides is empty, so calling it sends nothing to the receiver.
     */
    @Override
    public final void sendCloseTiltCmd() {

    }

    @Override
    public final void sendOpenTiltCmd() {

    }

    @Override
    public final void sendPowerOffCmd() {

    }

    @Override
    public final void sendQueryBatteryCmd() {

    }

    @Override
    public final void sendResetCmd() {

    }

    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> freqs) {

    }

    @Override
    public final void sendSetPoleHeightCmd() {

    }

    @Override
    public final void sendStopStaticCmd() {

    }
}
