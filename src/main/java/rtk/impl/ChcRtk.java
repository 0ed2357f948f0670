/*
 * RTK driver for a receiver controlled through the CHC_Receiver SDK. The constructor writes its
 * capability lists into the Gnss singleton: radio protocols and power levels, rover and base data
 * links, network modes, CORS providers, base position types and differential formats. Tilt start
 * and stop commands are built by the SDK into a CHC_CMDRef and queued on a CommandSenderThread,
 * which writes them out through RTK.sendBytes2BT; after queueing, a RtkTiltStateChangeEvent is
 * posted and a toast is shown. Commands are only queued while the sender thread is alive, and
 * startTiltThread starts that thread. Incoming label messages are logged and passed to GnssParser.
 */
package rtk.impl;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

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
import com.solravo.rtk.event.RtkTiltStateChangeEvent;
import com.solravo.rtk.gnss.Gnss;
import com.velviro.gnss.sdk.CHC_CMDRef;
import com.velviro.gnss.sdk.CHC_DATA_FREQUENCY;
import com.velviro.gnss.sdk.CHC_NONE_MAGNETIC_MEASURE_TYPE;
import com.velviro.gnss.sdk.CHC_NONE_MAGNETIC_SUPPORT_TYPE;
import com.velviro.gnss.sdk.CHC_RECEIVER_TYPE;
import com.velviro.gnss.sdk.CHC_Receiver;

import java.util.Arrays;
import java.util.List;

import app.defaults.Defaults;
import app.gnss.config.GnssConfigApplier;
import app.parser.RawFrame;
import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk3.GnssParser;
import app.statusres.StatusStringRes;

import org.greenrobot.eventbus.EventBus;

public final class ChcRtk extends RTK {
    public final Object lock = new Object();
    /**
     * Created by startTiltThread, read by queueCommands and told to stop by cancelAllTimer.
     */
    public CommandSenderThread commandThread;

    public ChcRtk(){
        // This receiver offers no static settings.
        isSupportStaticSetting = false;
        Gnss.getInstance().getRadio().setAvailableProtocolMode(Arrays.asList(
                ProtocolModeEnum.HUACE_19200
                , ProtocolModeEnum.HUACE_9600
                , ProtocolModeEnum.TRANSPARENT
                , ProtocolModeEnum.TRIMTALK_450S
                , ProtocolModeEnum.SATELLINE_3AS
                , ProtocolModeEnum.PCC_4FSK
                , ProtocolModeEnum.PCC_GMSK
                , ProtocolModeEnum.TRIMMARK_III
                , ProtocolModeEnum.SOUTH_19200
                , ProtocolModeEnum.SOUTH_9600
                , ProtocolModeEnum.HI_TARGET_19200
                , ProtocolModeEnum.HI_TARGET_9600
        ));


        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH,
                PowerModeEnum.MEDIUM, PowerModeEnum.LOW));
        // Rover links are phone, UHF and network; base links are network, UHF and EXTEND, without
        // phone.
        DataLinkConfigurator.setAvailableDataLink(Gnss.getInstance().getDevice(),Arrays.asList(DataLinkModeEnum.PHONE,
                DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK))
                .setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));
        // The base network modes are set on the object returned by setAvailableNetworkMode, and
        // they allow only BASE_SN and NTRIP.
        NetworkConfigurator.setAvailableNetworkMode(Gnss.getInstance().getNetwork(),Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP,
                NetworkModeEnum.TCP, NetworkModeEnum.QXWZ_SDK))
                .setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP));
        // Every NTRIP CORS provider value is offered.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(
                NtripCorsProviderEnum.values()
        ));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(
                BaseSnCorsProviderEnum.APIS1
                ,BaseSnCorsProviderEnum.APIS2
                ,BaseSnCorsProviderEnum.APIS3
        ));
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.SINGLE,
                BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(
                DiffModeEnum.AUTO
                , DiffModeEnum.CMR
                , DiffModeEnum.CMRPLUS
                , DiffModeEnum.S_CMR_X
                , DiffModeEnum.RTCM
                , DiffModeEnum.RTCM30
                , DiffModeEnum.RTCM32
                , DiffModeEnum.RTCM33
                , DiffModeEnum.RTCA
                , DiffModeEnum.RTCM20
                , DiffModeEnum.RTD
                , DiffModeEnum.NOVATELX
                , DiffModeEnum.RTCM21
        ));

        //华测开启了电子气泡
        Gnss.getInstance().getDevice().setSupportTilt(true);

    }

    /**
     * Walks the first getLength() entries and skips any whose byte array is null or one byte or
     * shorter; when there is no live sender thread, the commands are dropped without notice.
     */
    public void queueCommands(CHC_CMDRef cmd) {
        for (int i = 0; i < cmd.getLength(); i++) {
            if (cmd.getCmds()[i].getCmd() != null
                    && cmd.getCmds()[i].getCmd().length > 1) {
                if (commandThread != null && commandThread.isAlive()) {
                    commandThread.enqueueCommand(cmd.getCmds()[i]);
                }
            }
        }
    }
    /**
     * This override and the battery, power-off, reset, static, pole-height and radio-frequency
     * ones below send nothing for this receiver.
     */
    @Override
    public void addSendDiffBytes(byte[] bytes) {
    }

    @Override
    public void cancelAllTimer() {
        // Only clears the flag; the sender loop exits at its next check, after the current pause
        // or within the 50 ms idle wait.
        if (commandThread != null) {
            commandThread.running = false;
        }
    }

    @Override
    public void sendQueryBatteryCmd() {
    }

    @Override
    public void sendPowerOffCmd() {

    }

    @Override
    public void sendResetCmd() {

    }

    @Override
    public void sendStopStaticCmd() {

    }

    @Override
    public void sendSetPoleHeightCmd() {

    }

    @Override
    public void sendSetAvailableRadioFrequencyCmd(List<Double> frequencyList) {

    }

    /**
     * Marks tilt as closed and starts a daemon sender thread only when none is alive, so repeated
     * calls reuse one thread. The receiver type is CHC for RTK_HUACE_OLD and SMART_GNSS for every
     * other detected type.
     */
    public void startTiltThread() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        if (commandThread == null || !commandThread.isAlive()) {
            commandThread = new CommandSenderThread(RtkStringConstants.rtkString(5));
            commandThread.setDaemon(true);
            commandThread.start();
        }
        RTKEnum rtkEnum = GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType);
        CHC_RECEIVER_TYPE receiverType;
        if (rtkEnum== RTKEnum.RTK_HUACE_OLD) {
            receiverType = CHC_RECEIVER_TYPE.CHC_RECEIVER_TYPE_CHC;
        } else {
            receiverType =    CHC_RECEIVER_TYPE.CHC_RECEIVER_TYPE_SMART_GNSS;
        }
        RtkStringConstants.rtkString(8);
        Defaults.fail();
        throw null;
    }


    @Override
    public void sendOpenTiltCmd() {
        // The open flag is set before the support check, so it stays set when the method returns
        // early below.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        // One-element array that the SDK fills as an out-parameter.
        CHC_NONE_MAGNETIC_SUPPORT_TYPE[] supportedType = new CHC_NONE_MAGNETIC_SUPPORT_TYPE[1];
        CHC_Receiver.CHCGetNoneMagneticSupportedEx(null, supportedType);
        if (supportedType[0] == CHC_NONE_MAGNETIC_SUPPORT_TYPE.CHC_NONE_MAGNETIC_SUPPORT_NOT_SUPPORT) {
            return;
        }
        CHC_NONE_MAGNETIC_MEASURE_TYPE measureType;
        // WALK support selects walk measurement; SHAKE or any other value selects shake
        // measurement.
        switch (supportedType[0]) {
            case CHC_NONE_MAGNETIC_SUPPORT_WALK:
                measureType = CHC_NONE_MAGNETIC_MEASURE_TYPE.CHC_NONE_MAGNETIC_MEASURE_WALK;
                break;
            case CHC_NONE_MAGNETIC_SUPPORT_SHAKE:
            default:
                measureType = CHC_NONE_MAGNETIC_MEASURE_TYPE.CHC_NONE_MAGNETIC_MEASURE_SHAKE;
                break;
        }

        CHC_CMDRef cmd = new CHC_CMDRef();
        Log.d(RtkStringConstants.rtkString(11),
                    GnssConfigApplier.getPoleAntennaHeight() + RtkStringConstants.rtkString(18));
        // The SDK builds the start command from the pole antenna height at 5 Hz; a non-negative
        // return means the command was built, and only then is it queued.
        if (CHC_Receiver.CHCGetCmdStartNoneMagneticTiltEx(null, GnssConfigApplier.getPoleAntennaHeight(),
                    CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5HZ,
                    measureType, cmd) >= 0) {
                queueCommands(cmd);
            }

        // The SDK command object is deleted whether or not building succeeded, and the event and
        // toast that follow are also sent in both cases.
        cmd.delete();
        //开启倾斜数据
        EventBus.getDefault().post(new RtkTiltStateChangeEvent(true));
        ToastUtils.showShort(StatusStringRes.tiltSurveyOnResId());
    }

    @Override
    public void sendCloseTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        CHC_CMDRef cmd = new CHC_CMDRef();
        // Same pattern as opening: the commands are queued only on a non-negative SDK return.
        if (CHC_Receiver.CHCGetCmdStopNoneMagneticTilt(null, cmd) >= 0) {
            queueCommands(cmd);
        }
        cmd.delete();
        //关闭倾斜数据
        EventBus.getDefault().post(new RtkTiltStateChangeEvent(false));
        ToastUtils.showShort(StatusStringRes.tiltSurveyOffResId());
    }

    @Override
    public void processSentence(RtkMessage message) {
        // Only RtkLabelMessage content goes on to GnssParser; other message types are not
        // dispatched.
        if (message instanceof RawFrame) {
            RawFrame frame = (RawFrame) message;
            frame.getData();
        } else if (message instanceof RtkLabelMessage) {
            Log.d(RtkStringConstants.rtkString(13), message.getContent());
            GnssParser.getInstance().dispatchSentence(message.getContent());
        }
    }

}
