/*
 * Builds the command sequences sent to a base receiver as SendCommand objects placed on the
 * commandQueue inherited from CommandChannel. Each queue method reads the current settings from
 * the Gnss singleton and the provider classes. It fills a RtkStringConstants template with
 * String.format, pairs the result with an answer head, interval, timeout and display label, and
 * offers it to the queue. getSendQueue, getRetryQueue and getFlaggedQueue(true) clear the queue
 * first; the other methods append to whatever is already queued. getUhfCommands,
 * getPhoneNetworkCommands and getCutAngleCommands also serve as helpers whose offers land in the
 * same queue, so the order of calls decides the order of commands.
 */
package app.rtk.basecommands;

import android.util.Base64;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.sdk.R;

import app.gnss.config.GnssConfigApplier;
import app.gnss.ntrip.MountPointUserProvider;
import app.gnss.ntrip.NetworkAddrProvider;
import app.gnss.ntrip.NetworkModeProvider;
import app.datalink.DataLinkHelper;
import app.rtk.command.AccessPointProvider;
import app.rtk.command.BaseSiteProvider;
import app.rtk.command.ChannelNumberProvider;
import app.rtk.command.CommandAddress;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;
import app.rtk.core.CommandChannel;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 驱动层命令下发队列
 *
 * 基站命令建造者
 */
public final class BaseCommandBuilder extends CommandChannel {
    /**
     * 启动移动站并拉取源节点
     *
     * @return 队列
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getQueue(int mode, String extra) {
        // Nothing is cleared here, so commands already queued stay ahead of this rover start, and
        // the mount point pull below is offered right after it.
        SendCommand startRover = CommandFactory.create(commandQueue);
        startRover.strCommand = RtkStringConstants.rtkString(43);
        startRover.strAnswerHead = RtkStringConstants.rtkString(46);
        startRover.interval = 5;
        startRover.timeOut = 20;
        startRover.function = StringUtils.getString(R.string.startup_rover);
        commandQueue.offer(startRover);

        // 源节点用户名与密码拼接后做Base64编码
        String credentials = new String(Base64.encode(
                (Gnss.getInstance().getNetwork().getMountPointUser()
                        + RtkStringConstants.rtkString(74)
                        + Gnss.getInstance().getNetwork().getMountPointUserPass()).getBytes(),
                Base64.CRLF));
        // The credentials are encoded with Android Base64 using the CRLF flag, so the text is
        // wrapped with CRLF line endings and, because NO_WRAP is not set, ends in a line
        // terminator that goes into the formatted command; getBytes uses the platform default
        // charset.
        SendCommand pullMountPoint = new SendCommand();
        // Fills the template with three values in order: the network address, the command address
        // and the encoded user and password.
        pullMountPoint.strCommand = String.format(RtkStringConstants.rtkString(35),
                NetworkAddrProvider.getNetworkAddr(),
                CommandAddress.getAddress(),
                credentials);
        pullMountPoint.strAnswerHead = RtkStringConstants.rtkString(48);
        pullMountPoint.interval = 5;
        // A timeout of 30, where every other command in this class uses 20, gives the mount point
        // pull longer to answer; the interval stays 5 as everywhere else.
        pullMountPoint.timeOut = 30;
        // The label is built by CommandJoiner from string 61 and the localized pull-mount-point
        // text.
        pullMountPoint.function = CommandJoiner.join(61,
                new StringBuilder().append(StringUtils.getString(R.string.pull_mount_point)));
        commandQueue.offer(pullMountPoint);
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getReceiveQueue() {
        // Produces two steps, a device info query and then output initialization; the second is
        // created by CommandChain.append with the first passed in, and only the second is offered
        // directly here.
        SendCommand receiveGetHdt = CommandFactory.create(commandQueue);
        receiveGetHdt.strCommand = RtkStringConstants.rtkString(60);
        receiveGetHdt.strAnswerHead = RtkStringConstants.rtkString(51);
        receiveGetHdt.interval = 5;
        receiveGetHdt.timeOut = 20;
        receiveGetHdt.function = StringUtils.getString(R.string.get_device_info);

        SendCommand receiveInitOutputInfo = CommandChain.append(commandQueue,
                receiveGetHdt);
        receiveInitOutputInfo.strCommand = RtkStringConstants.rtkString(50);
        receiveInitOutputInfo.strAnswerHead = RtkStringConstants.rtkString(44);
        receiveInitOutputInfo.interval = 5;
        receiveInitOutputInfo.timeOut = 20;
        receiveInitOutputInfo.function = StringUtils.getString(R.string.output_initialize);
        commandQueue.offer(receiveInitOutputInfo);
        return commandQueue;
    }


    @Override
    public ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        // Clearing first makes this a full rebuild: the cut angle command, then at most one data
        // link command, then exactly one base start command, in that order.
        commandQueue.clear();

        //设置截止高度角
        getCutAngleCommands();

        // ------设置数据链服务协议------
        // 移动电台模式命令(只有电台模式, 才设置协议、频道及发射功率)
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
            // This is the first format argument. It stays 9600 for every protocol mode except
            // TRIMMARK_III, which sets 19200 below; SOUTH_19200 changes only the protocol string
            // and keeps 9600 here.
            int usedBaudRate = 9600;
            SendCommand radioSetting = new SendCommand();
            String power;
            String baudRate;
            // default is stacked on MEDIUM, so any power value without its own case gets the
            // medium power string.
            switch (Gnss.getInstance().getRadio().getPower()) {
                case LOW:
                    power = RtkStringConstants.rtkString(72);
                    break;
                default:
                case MEDIUM:
                    power = RtkStringConstants.rtkString(73);
                    break;
                case HIGH:
                    power = RtkStringConstants.rtkString(71);
                    break;
            }
            // default shares the SOUTH_9600 case, so an unlisted protocol mode is formatted
            // exactly like SOUTH_9600.
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                default:
                case SOUTH_9600:
                    baudRate = RtkStringConstants.rtkString(55);
                    break;

                case TRIMTALK_450S:
                    baudRate = RtkStringConstants.rtkString(65);
                    break;

                case SATEL:
                    baudRate = RtkStringConstants.rtkString(63);
                    break;

                case TRIMMARK_III:
                    baudRate = RtkStringConstants.rtkString(59);
                    usedBaudRate = 19200;
                    break;

                case SOUTH_19200:
                    baudRate = RtkStringConstants.rtkString(64);
                    break;
            }
            // Template 25 takes five arguments in this order: the numeric baud, the power string,
            // the protocol string, the channel number and the radio frequency.
            radioSetting.strCommand = String.format(RtkStringConstants.rtkString(25),
                    usedBaudRate, power, baudRate,
                    ChannelNumberProvider.getChannelNumber(),
                    Gnss.getInstance().getRadio().getFrequency());
            radioSetting.strAnswerHead = RtkStringConstants.rtkString(38);
            radioSetting.interval = 5;
            radioSetting.timeOut = 20;
            radioSetting.function = StringUtils.getString(R.string.set_base_parameters);
            commandQueue.offer(radioSetting);
        } else {
            // This branch rereads the link through DataLinkHelper rather than the device. A value
            // other than NETWORK or EXTEND there adds no data link command, and the queue goes
            // straight to the base start.
            SendCommand command;
            //网络模式命令
            if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.NETWORK) {
                // Only BASE_SN takes the TCS/SN template; every other network mode is handled by
                // the CORS branch.
                if (NetworkModeProvider.getNetworkMode() == NetworkModeEnum.BASE_SN) {
                    //TCS/SN模式命令
                    command = new SendCommand();
                    command.strCommand = String.format(RtkStringConstants.rtkString(30),
                            NetworkAddrProvider.getNetworkAddr(),
                            CommandAddress.getAddress());
                    command.strAnswerHead = RtkStringConstants.rtkString(33);
                    command.interval = 5;
                    command.timeOut = 20;
                    command.function = StringUtils.getString(R.string.set_data_link_cellular_network_tcs);
                    commandQueue.offer(command);
                } else {
                    // CORS模式命令
                    command = new SendCommand();
                    // The CORS template gets the address, the command address, the access point
                    // and the password, which is Base64-encoded on its own with the same CRLF
                    // flag.
                    command.strCommand = String.format(RtkStringConstants.rtkString(29),
                            NetworkAddrProvider.getNetworkAddr(),
                            CommandAddress.getAddress(),
                            AccessPointProvider.getAccessPoint(),
                            new String(Base64.encode(
                                    Gnss.getInstance().getNetwork().getMountPointUserPass()
                                            .getBytes(),
                                    Base64.CRLF)));
                    command.strAnswerHead = RtkStringConstants.rtkString(42);
                    command.interval = 5;
                    command.timeOut = 20;
                    command.function = StringUtils.getString(R.string.set_data_link_cellular_network_cors);
                    commandQueue.offer(command);
                }
            } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.EXTEND) {
                //外挂数传
                command = new SendCommand();
                // For an external radio, only the external baud value is formatted into template
                // 41.
                command.strCommand = String.format(RtkStringConstants.rtkString(41),
                        Gnss.getInstance().getExternal().getBaud());
                command.strAnswerHead = RtkStringConstants.rtkString(40);
                command.interval = 5;
                command.timeOut = 20;
                command.function = StringUtils.getString(R.string.set_base_parameters);
                commandQueue.offer(command);
            }
        }

        //设置协议
        String protocol;
        // default shares the RTCM32 case, so an unlisted differential type is configured as
        // RTCM32.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            default:
            case RTCM32:
                protocol = RtkStringConstants.rtkString(58);
                break;
            case RTCM30:
                protocol = RtkStringConstants.rtkString(57);
                break;
            case RTCM20:
                protocol = RtkStringConstants.rtkString(56);
                break;
            case CMR:
                protocol = RtkStringConstants.rtkString(70);
                break;
            case RTD:
                protocol = RtkStringConstants.rtkString(69);
                break;
        }

        //数据链
        String dataInterface;
        // PHONE, DUAL and ONE_KEY_FIX have no case here and fall through to default, so they get
        // the UHF interface string. NETWORK picks string 54 for BASE_SN and 67 for any other mode.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            default:
            case UHF:
                dataInterface = RtkStringConstants.rtkString(62);
                break;
            case EXTEND:
                dataInterface = RtkStringConstants.rtkString(66);
                break;
            case NETWORK:
                dataInterface = RtkStringConstants.rtkString(
                        NetworkModeProvider.getNetworkMode() == NetworkModeEnum.BASE_SN
                                ? 54 : 67);
                break;
        }

        //基站类型
        SendCommand command;
        // A FIX base sends explicit coordinates through template 24; any other position type uses
        // template 34, which carries only the protocol and data interface.
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.FIX) {
            //手动设置基站经纬高
            double lat = Gnss.getInstance().getGps().getBase().getLat();
            double lon = Gnss.getInstance().getGps().getBase().getLon();
            double height = Gnss.getInstance().getGps().getBase().getHeight();
            // Each zero coordinate is replaced separately by the current WGS84 position, so a
            // stored value of exactly 0 counts as unset. For example, lat 0, lon 114.5 and height
            // 0, with a current position of 22.6, 114.0, 35.0, send 22.6, 114.5 and 35.0.
            lat = lat == 0 ? GnssPosition.getInstance().getWgs84Blh().getLatitude() : lat;
            lon = lon == 0 ? GnssPosition.getInstance().getWgs84Blh().getLongitude() : lon;
            height = height == 0 ? GnssPosition.getInstance().getWgs84Blh().getAltitude() : height;
            command = new SendCommand();
            // Locale.US keeps the decimal point a dot on any device locale. The third value adds
            // the base antenna height to the height, e.g. 1.8 + 35.0 = 36.8.
            command.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(24),
                    lat,
                    lon,
                    GnssConfigApplier.getBaseAntennaHeight() + height,
                    protocol, dataInterface);
            // Both base start variants, manual and automatic, expect the same answer head, string
            // 49.
            command.strAnswerHead = RtkStringConstants.rtkString(49);
            command.interval = 5;
            command.timeOut = 20;
            command.function = StringUtils.getString(R.string.startup_type_manual);
            commandQueue.offer(command);
        } else {
            //接收机自动拉取坐标
            command = new SendCommand();
            command.strCommand = String.format(RtkStringConstants.rtkString(34),
                    protocol, dataInterface);
            command.strAnswerHead = RtkStringConstants.rtkString(49);
            command.interval = 5;
            command.timeOut = 20;
            command.function = StringUtils.getString(R.string.startup_type_auto);
            commandQueue.offer(command);
        }
        return commandQueue;
    }


    /**
     * 手机网络配置
     *
     * @return 队列
     */
    public ConcurrentLinkedQueue<SendCommand> getPhoneNetworkCommands() {
        // Appends one phone network command without clearing; getFlaggedQueue calls it for PHONE,
        // ONE_KEY_FIX and DUAL.
        SendCommand command;
        //手机网络配置
        if (NetworkModeProvider.getNetworkMode() == NetworkModeEnum.BASE_SN) {
            //TCS/SN模式命令
            command = new SendCommand();
            // The TCS/SN template 26 takes the network address, the command address and the access
            // point.
            command.strCommand = String.format(RtkStringConstants.rtkString(26),
                    NetworkAddrProvider.getNetworkAddr(),
                    CommandAddress.getAddress(),
                    AccessPointProvider.getAccessPoint());
            command.strAnswerHead = RtkStringConstants.rtkString(31);
            command.interval = 5;
            command.timeOut = 20;
        } else {
            // CORS模式命令
            command = new SendCommand();
            // The CORS template 23 adds the second mount point user and the Base64 password after
            // the access point.
            command.strCommand = String.format(RtkStringConstants.rtkString(23),
                    NetworkAddrProvider.getNetworkAddr(),
                    CommandAddress.getAddress(),
                    AccessPointProvider.getAccessPoint(),
                    MountPointUserProvider.getMountPointUser2(),
                    new String(Base64.encode(
                            Gnss.getInstance().getNetwork().getMountPointUserPass().getBytes(),
                            Base64.CRLF)));
            command.strAnswerHead = RtkStringConstants.rtkString(39);
            command.interval = 5;
            command.timeOut = 20;
        }
        // The label is set after the branch because both variants share it.
        command.function = StringUtils.getString(R.string.set_data_link_phone_network);
        commandQueue.offer(command);
        return commandQueue;
    }

    /**
     * 设置电台参数
     *
     * @return 队列
     */
    public ConcurrentLinkedQueue<SendCommand> getUhfCommands() {
        //电台
        int protocolBaud = 9600;
        // The default case stands alone here, unlike in getSendQueue, so SOUTH_9600 and any other
        // unlisted mode both get string 55; TRIMMARK_III again raises protocolBaud to 19200.
        String baudRate;
        switch (Gnss.getInstance().getRadio().getProtocolMode()) {
            default:
                baudRate = RtkStringConstants.rtkString(55);
                break;

            case TRIMTALK_450S:
                baudRate = RtkStringConstants.rtkString(65);
                break;

            case SATEL:
                baudRate = RtkStringConstants.rtkString(63);
                break;

            case TRIMMARK_III:
                baudRate = RtkStringConstants.rtkString(59);
                protocolBaud = 19200;
                break;

            case SOUTH_19200:
                baudRate = RtkStringConstants.rtkString(64);
                break;
        }
        SendCommand uhfCommand = new SendCommand();
        // Template 28 takes no power argument: only the numeric baud, the protocol string, the
        // channel number and the frequency.
        uhfCommand.strCommand = String.format(RtkStringConstants.rtkString(28),
                protocolBaud,
                baudRate,
                ChannelNumberProvider.getChannelNumber(),
                Gnss.getInstance().getRadio().getFrequency());
        uhfCommand.strAnswerHead = RtkStringConstants.rtkString(36);
        uhfCommand.interval = 5;
        uhfCommand.timeOut = 20;
        uhfCommand.function = StringUtils.getString(R.string.set_data_link_uhf_parameters);
        commandQueue.offer(uhfCommand);
        return commandQueue;
    }

    /**
     * 设置截止高度角
     *
     * @return 队列
     */
    public ConcurrentLinkedQueue<SendCommand> getCutAngleCommands() {
        SendCommand cutAngle = new SendCommand();
        // The base site value fills both the command and its answer head, so the expected reply
        // follows the same setting as the command.
        cutAngle.strCommand = String.format(RtkStringConstants.rtkString(52),
                BaseSiteProvider.getBaseSite());
        cutAngle.strAnswerHead = String.format(RtkStringConstants.rtkString(45),
                BaseSiteProvider.getBaseSite());
        cutAngle.interval = 5;
        cutAngle.timeOut = 20;
        // The label appends string 76 and the elevation mask name to the cut angle text and is
        // joined through CommandJoiner with 75.
        cutAngle.function = CommandJoiner.join(75,
                new StringBuilder().append(StringUtils.getString(R.string.set_cut_angle))
                        .append(RtkStringConstants.rtkString(76))
                        .append(Gnss.getInstance().getGps().getEleMask().getName()));
        commandQueue.offer(cutAngle);
        return commandQueue;
    }


    @Override
    public ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean shouldClearQueue) {
        // With false, the flagged commands follow whatever is already in the shared queue.
        if (shouldClearQueue) {
            commandQueue.clear();
        }

        //设置数据链服务协议
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            // DUAL queues the UHF command and then the phone network command; EXTEND and any other
            // unlisted mode add no data link command here.
            case UHF:
                //移动电台
                getUhfCommands();
                break;
            case PHONE:
            case ONE_KEY_FIX:
                //手机网络
                getPhoneNetworkCommands();
                break;
            case NETWORK:
                //内置网络
                if (NetworkModeProvider.getNetworkMode() == NetworkModeEnum.BASE_SN) {
                    String accessPoint = AccessPointProvider.getAccessPoint();
                    // An 11-character access point is cut to 8 by keeping characters 0 to 2 and 6
                    // to 10. For example, 01234567890 becomes 01267890. Any other length is passed
                    // unchanged.
                    if (accessPoint.length() == 11) {
                        accessPoint = accessPoint.substring(0, 3)
                                + accessPoint.substring(6, 11);
                    }
                    SendCommand command = new SendCommand();
                    // The TCS template 27 uses the possibly shortened access point, while the CORS
                    // branch below passes it unchanged.
                    command.strCommand = String.format(RtkStringConstants.rtkString(27),
                            NetworkAddrProvider.getNetworkAddr(),
                            CommandAddress.getAddress(),
                            accessPoint);
                    command.strAnswerHead = RtkStringConstants.rtkString(32);
                    command.interval = 5;
                    command.timeOut = 20;
                    command.function = StringUtils.getString(R.string.set_data_link_cellular_network_tcs);
                    commandQueue.offer(command);
                } else {
                    // CORS模式命令
                    SendCommand command = new SendCommand();
                    // The CORS template 22 takes the address, the command address, the access
                    // point, the second mount point user and the Base64 password.
                    command.strCommand = String.format(RtkStringConstants.rtkString(22),
                            NetworkAddrProvider.getNetworkAddr(),
                            CommandAddress.getAddress(),
                            AccessPointProvider.getAccessPoint(),
                            MountPointUserProvider.getMountPointUser2(),
                            new String(Base64.encode(
                                    Gnss.getInstance().getNetwork().getMountPointUserPass()
                                            .getBytes(),
                                    Base64.CRLF)));
                    command.strAnswerHead = RtkStringConstants.rtkString(37);
                    command.interval = 5;
                    command.timeOut = 20;
                    command.function = StringUtils.getString(R.string.set_data_link_cellular_network_cors);
                    commandQueue.offer(command);
                }
                break;
            case DUAL:
                //双数据链
                getUhfCommands();
                getPhoneNetworkCommands();
                break;
            default:
                break;
        }

        //设置截止高度角
        getCutAngleCommands();

        //数据链
        String dataInterface;
        // The cut angle was queued after the data link commands here, whereas getSendQueue queues
        // it first. EXTEND and DUAL have no case and fall to the UHF string. PHONE and ONE_KEY_FIX
        // choose string 53 for BASE_SN and 68 for any other mode.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            default:
            case UHF:
                dataInterface = RtkStringConstants.rtkString(62);
                break;
            case NETWORK:
                dataInterface = RtkStringConstants.rtkString(NetworkModeProvider.getNetworkMode()
                        == NetworkModeEnum.BASE_SN ? 54 : 67);
                break;
            case PHONE:
            case ONE_KEY_FIX:
                dataInterface = RtkStringConstants.rtkString(NetworkModeProvider.getNetworkMode()
                        == NetworkModeEnum.BASE_SN ? 53 : 68);
                break;
        }
        SendCommand command;
        command = new SendCommand();
        // The closing rover start formats only the data interface into template 47.
        command.strCommand =
                String.format(RtkStringConstants.rtkString(47), dataInterface);
        // The same answer head as the rover start in getQueue is expected here.
        command.strAnswerHead = RtkStringConstants.rtkString(46);
        command.interval = 5;
        command.timeOut = 20;
        command.function = StringUtils.getString(R.string.startup_rover);
        commandQueue.offer(command);

        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        // A retry queues nothing: the shared queue is emptied and returned as it is.
        commandQueue.clear();
        return commandQueue;
    }
}
