/*
 * RTK device profile that offers only the phone data link and NTRIP network mode, clears the
 * base-side option lists, disables tilt, and forwards labelled sentences to the GNSS parser. The
 * constructor writes into the shared Gnss singleton, so creating an instance changes state that
 * other code reading Gnss will see. Unsupported device commands are empty overrides. Differential
 * data is split into packets of at most 100 bytes before the parent class takes it.
 */
package app.rtk.base2;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.util.RtkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;

import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;

import app.rtk3.GnssParser;

/**
 * 只支持手机数据链与 NTRIP 的 RTK 实现，不支持基站、静态和倾斜设置。
 */
public final class BaseStationRtk extends RTK {
    public BaseStationRtk() {
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;

        // Only PHONE is offered, and the object returned by the configurator then gets an empty
        // base data link list.
        DataLinkConfigurator.applyAvailableDataLink(
                Gnss.getInstance().getDevice(), Arrays.asList(DataLinkModeEnum.PHONE)
        ).setBaseAvailableDataLink(new ArrayList<>());

        NetworkConfigurator.applyAvailableNetworkMode(
                Gnss.getInstance().getNetwork(), Arrays.asList(NetworkModeEnum.NTRIP)
        ).setBaseAvailableNetworkMode(new ArrayList<>());

        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailablePosition(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList<>());

        Gnss.getInstance().getDevice().setSupportTilt(false);

        startSend2DeviceTimer(50);
    }

    /**
     * 将标签语句交给解析器处理
     * @param msg RtkMessage
     */
    @Override
    public void processSentence(RtkMessage msg) {
        // Messages of any other type are dropped without parsing.
        if (msg instanceof RtkLabelMessage)
            GnssParser.getInstance().dispatchSentence(msg.content);
    }

    /**
     * This and the following command overrides do nothing, so these requests never reach the
     * device.
     */
    @Override
    public void sendPowerOffCmd() { }

    @Override
    public void sendQueryBatteryCmd() { }

    @Override
    public void sendStopStaticCmd() { }

    @Override
    public void sendResetCmd() { }

    @Override
    public void sendSetAvailableRadioFrequencyCmd(List<Double> list) { }

    @Override
    public void sendSetPoleHeightCmd() { }

    @Override
    public void sendOpenTiltCmd() { }

    @Override
    public void sendCloseTiltCmd() { }

    /**
     * 差分数据按每包最多 100 字节拆分后发送。
     */
    @Override
    public void addSendDiffBytes(byte[] bytes) {
        int sendMax = 100;
        int cur = 0;
        // Example: 250 bytes go out as chunks of 100, 100 and 50, in order; an empty array sends
        // nothing.
        while (cur < bytes.length) {
            int send = Math.min(sendMax, bytes.length - cur);
            super.addSendDiffBytes(RtkUtil.subBytes(bytes, cur, send));
            cur += send;
        }
    }
}
