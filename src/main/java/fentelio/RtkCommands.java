/*
 * RTK command set that reaches the receiver by posting RtkQxwzCmdEvent bundles on the default
 * EventBus, each tagged with a type string and any values read from the Gnss singleton. Its
 * constructor narrows the options the Gnss singleton offers to what this device supports:
 * transparent protocol, network or UHF links, a single-point RTCM32 base, and two radio power
 * levels and air baud rates. Tilt commands update local device state and announce the change
 * before the command is posted, and a battery query chains a delayed base-info query.
 */
package fentelio;

import android.os.Bundle;

import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;

import app.parser.RtkMessage;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.event.RtkQxwzCmdEvent;
import com.solravo.rtk.event.RtkTiltStateChangeEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.utils.ThreadPoolUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过 RtkQxwzCmdEvent 发送指令的 RTK 实现
 */
public final class RtkCommands extends RTK {

    @Override
    public void sendStopStaticCmd() {

    }

    @Override
    public void processSentence(RtkMessage msg) {

    }

    @Override
    public void addSendDiffBytes(byte[] buffer) {

    }

    @Override
    public void sendResetCmd() {

    }

    @Override
    public void sendPowerOffCmd() {
        // Power-off carries only its type, with no parameters.
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_power_off");
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
    }


    public RtkCommands() {
        this.isSupportStaticSetting = false;
        //屏蔽某些属性可不用设置
        Gnss.getInstance().getRadio().setAvailableProtocolMode(Arrays.asList(ProtocolModeEnum.TRANSPARENT));
        // The device may use network or UHF links, but a base station may only send over UHF.
        DataLinkConfigurator.configure(Gnss.getInstance().getDevice(), Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF)).setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.UHF));
        // Network corrections come from the built-in service or NTRIP, and every NtripCorsProvider
        // value stays selectable.
        NetworkConfigurator.configure(Gnss.getInstance().getNetwork(), Arrays.asList(NetworkModeEnum.QXWZ_INTERNAL, NetworkModeEnum.NTRIP)).setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        //基站可选项只有SPP和RTCM32两种方式
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.SINGLE));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32));
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.LOW));
        Gnss.getInstance().getRadio().setAvailableAirBaudRate(Arrays.asList(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600, AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200));
        // The selectable frequencies are those listed by the Qxwz_19200 constant.
        Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.Qxwz_19200.getFreqList());
        Gnss.getInstance().getDevice().setSupportTilt(true);
    }

    @Override
    public void sendOpenTiltCmd() {
        // Local tilt state is changed and announced through RtkTiltStateChangeEvent before the
        // command event is posted; closing mirrors this with false.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        EventBus.getDefault().post(new RtkTiltStateChangeEvent(true));

        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_set_tilt_on");
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
    }

    @Override
    public void sendCloseTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        EventBus.getDefault().post(new RtkTiltStateChangeEvent(false));

        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_set_tilt_off");
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
    }

    @Override
    public void sendSetPoleHeightCmd() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_set_pole_height");
        // The pole height is read from the device at send time, so it must already be stored there
        // before this call.
        bundle.putDouble("poleHeight", Gnss.getInstance().getDevice().getPoleHeight());
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
    }

    @Override
    public void sendQueryBatteryCmd() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_get_battery");
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
        //500ms后查询基站信息
        ThreadPoolUtil.execute(new QueryBaseInfoTask(), 500L);
    }

    @Override
    public void sendSetAvailableRadioFrequencyCmd(List<Double> availableFreqs) {

    }
}
