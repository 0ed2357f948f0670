/*
 * Configures the shared Gnss state for a receiver with a reduced feature set, sends fixed strings
 * for power-off and battery queries through sendString2BT, and handles incoming messages. The
 * constructor narrows the data links, network modes and CORS providers kept on Gnss, then starts
 * the send timer. processSentence passes label messages to GnssParser, posts each message on the
 * EventBus, and updates the work mode or battery levels from matching content.
 */
package app.rtk.base;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.gnss.Gnss;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk3.GnssParser;

import org.greenrobot.eventbus.EventBus;

public final class BaseRtk extends RTK {
    /**
     * 构造函数
     */
    public BaseRtk() {
        // The data link list is limited to PHONE and the network list to NTRIP and QXWZ_SDK, while
        // the base-side lists are set empty. Every NtripCorsProviderEnum value stays available, no
        // base SN provider does, and tilt is reported unsupported.
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        DataLinkConfigurator.withAvailableDataLink(Gnss.getInstance().getDevice(), Arrays.asList(DataLinkModeEnum.PHONE)).setBaseAvailableDataLink(new ArrayList<>());
        NetworkConfigurator.withAvailableNetworkMode(Gnss.getInstance().getNetwork(), Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK)).setBaseAvailableNetworkMode(new ArrayList<>());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getDevice().setSupportTilt(false);
        // The timer is started last, after the lists above are in place, with 50 passed as its
        // value.
        startSend2DeviceTimer(50);
    }

    /**
     * 设置杆高
     */
    @Override
    public final void sendSetPoleHeightCmd() {
    }

    /**
     * 停止静态
     */
    @Override
    public final void sendStopStaticCmd() {
    }

    /**
     * 系统重启
     */
    @Override
    public final void sendResetCmd() {
    }

    /**
     * 关机
     */
    @Override
    public final void sendPowerOffCmd() {
        sendString2BT(RtkStringConstants.rtkString(126));
    }

    /**
     * 发送打开倾斜的命令
     */
    @Override
    public final void sendOpenTiltCmd() {
    }

    /**
     * 发送关闭倾斜的命令
     */
    @Override
    public final void sendCloseTiltCmd() {
    }

    /**
     * 查询设备的电池电量
     */
    @Override
    public final void sendQueryBatteryCmd() {
        sendString2BT(RtkStringConstants.rtkString(127));
    }

    /**
     * 发送设置可用频率
     *
     * @param availableRadioFrequencyList 可用的频率列表
     */
    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> availableRadioFrequencyList) {
    }

    /**
     * 处理指令消息
     *
     * @param rtkMessage 指令消息
     */
    @Override
    public final void processSentence(RtkMessage rtkMessage) {
        // Label messages are parsed by GnssParser first. Every message, label or not, is then
        // posted as an RtkCmdAnswerEvent before its content is checked below.
        if (rtkMessage instanceof RtkLabelMessage) {//GNSSPARSER处理
            GnssParser.getInstance().dispatchSentence(rtkMessage.getContent());
        }
        EventBus.getDefault().post(new RtkCmdAnswerEvent(rtkMessage));
        // The work mode changes only on an exact match of the whole content, while the battery
        // branch matches by prefix.
        if (RtkStringConstants.rtkString(125).equals(rtkMessage.getContent())) {
            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
        } else if (RtkStringConstants.rtkString(124).equals(rtkMessage.getContent())) {
            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
        } else if (rtkMessage.getContent().startsWith(RtkStringConstants.rtkString(128))) {//电池电量
            // String.split treats the separator as a regular expression, and the negative limit
            // keeps trailing empty fields.
            String[] datas = rtkMessage.getContent().split(RtkStringConstants.rtkString(129), -2);
            // If field 5 parses but field 6 is missing or not a number, the first level is already
            // stored and the exception is swallowed with no second update.
            try {
                int powerLevel = Integer.parseInt(datas[5]);//电量
                Gnss.getInstance().getDevice().setPowerLevel(powerLevel);
                int powerLevel2 = Integer.parseInt(datas[6]);//电量2
                Gnss.getInstance().getDevice().setPowerLevel2(powerLevel2);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            }
        }
    }
}
