/*
 * Builds the command sequences for a base-station receiver by appending SendCommand objects to the
 * commandQueue inherited from CommandChannel and returning that same queue. Each command gets its
 * text, an answer header (strAnswerHead), an interval, a timeout, the timeOutPass flag and a
 * function label. These values come from RtkStringConstants or are formatted from Gnss settings
 * and provider classes. getSendQueue and getFlaggedQueue both splice in addDataLinkCommands, whose
 * entries depend on the selected data link. Both end with the same closing command that
 * getReceiveQueue ends with. Only getFlaggedQueue(true) and getRetryQueue empty the queue first;
 * every other method appends to whatever is already queued.
 */
package app.rtk.basecommand;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import app.gnss.config.GnssConfigApplier;
import app.gnss.ntrip.MountPointUserProvider;
import app.gnss.ntrip.NetworkAddrProvider;
import app.rtk.command.AccessPointProvider;
import app.rtk.command.BaseSiteProvider;
import app.rtk.command.ChannelNumberProvider;
import app.rtk.command.CommandAddress;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;
import app.rtk.command.FormatHelper;
import app.rtk.core.CommandChannel;

import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 基准站命令队列
 */
public final class BaseCommandQueue extends CommandChannel {

    @Override
    public ConcurrentLinkedQueue<SendCommand> getQueue(int type, String content) {
        SendCommand cmd = CommandFactory.newCommand(commandQueue);
        cmd.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(1127),
                NetworkAddrProvider.getNetworkAddr(), CommandAddress.get(), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass());
        cmd.interval = 20;
        cmd.timeOut = 40;
        cmd.timeOutPass = true;
        cmd.function = RtkStringConstants.rtkString(1165);
        commandQueue.offer(cmd);
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getReceiveQueue() {
        SendCommand cmd = CommandFactory.newCommand(commandQueue);
        cmd.strCommand = RtkStringConstants.rtkString(1150);
        cmd.strAnswerHead = RtkStringConstants.rtkString(1149);
        cmd.interval = 3;
        cmd.timeOut = 3;
        cmd.timeOutPass = true;
        cmd.function = RtkStringConstants.rtkString(1169);

        // The first command is handed to CommandChain.offerAndNext, and the SendCommand it returns
        // is the one filled in next; only the third command is offered directly.
        SendCommand secondCmd = CommandChain.offerAndNext(commandQueue, cmd);
        secondCmd.strCommand = RtkStringConstants.rtkString(1161);
        secondCmd.strAnswerHead = RtkStringConstants.rtkString(1139);
        secondCmd.interval = 3;
        secondCmd.timeOut = 3;
        secondCmd.timeOutPass = true;
        secondCmd.function = RtkStringConstants.rtkString(1164);

        SendCommand thirdCmd = CommandChain.offerAndNext(commandQueue, secondCmd);
        thirdCmd.strCommand = RtkStringConstants.rtkString(1160);
        thirdCmd.strAnswerHead = RtkStringConstants.rtkString(1152);
        thirdCmd.interval = 3;
        thirdCmd.timeOut = 3;
        thirdCmd.timeOutPass = true;
        thirdCmd.function = RtkStringConstants.rtkString(1163);
        commandQueue.offer(thirdCmd);
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        SendCommand cmd = CommandFactory.newCommand(commandQueue);
        cmd.strCommand = RtkStringConstants.rtkString(1146);
        cmd.strAnswerHead = RtkStringConstants.rtkString(1141);
        cmd.interval = 10;
        cmd.timeOut = 20;
        cmd.timeOutPass = true;
        cmd.function = RtkStringConstants.rtkString(1158);
        commandQueue.offer(cmd);

        // BasePositionTypeEnum.SINGLE selects constant 1168; every other type, FIX included,
        // selects constant 1162.
        String positionType = RtkStringConstants.rtkString(Gnss.getInstance().getGps().getBase().getPositionType()
                == BasePositionTypeEnum.SINGLE ? 1168 : 1162);
        double lat = Gnss.getInstance().getGps().getBase().getLat();
        double lon = Gnss.getInstance().getGps().getBase().getLon();
        double height = Gnss.getInstance().getGps().getBase().getHeight();
        // A stored coordinate of exactly 0 is treated as not set and replaced by the matching
        // value of the current WGS84 fix, one axis at a time. For example, a base with lat 0 and
        // lon 114.2 takes the live latitude but keeps lon 114.2. A true value of 0 is also
        // replaced.
        if (lat == 0d) {
            lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        }
        if (lon == 0d) {
            lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        }
        if (height == 0d) {
            height = GnssPosition.getInstance().getWgs84Blh().getAltitude();
        }
        cmd = new SendCommand();
        // Command and answer header are formatted from the same arguments in the same order: site
        // id, BaseSiteProvider, longitude before latitude, then antenna height plus height, then
        // position type. With antenna 1.8 and height 25.0, for example, 26.8 is sent. Locale.US
        // keeps a decimal point whatever the device locale.
        cmd.strCommand = String.format(Locale.US, CommandJoiner.join(1153, new StringBuilder().append(RtkStringConstants.rtkString(1125))),
                Gnss.getInstance().getGps().getBase().getSiteId(), BaseSiteProvider.get(), lon, lat, GnssConfigApplier.getBaseAntennaHeight() + height, positionType);
        cmd.strAnswerHead = String.format(Locale.US, CommandJoiner.join(1145, new StringBuilder().append(RtkStringConstants.rtkString(1125))),
                Gnss.getInstance().getGps().getBase().getSiteId(), BaseSiteProvider.get(), lon, lat, GnssConfigApplier.getBaseAntennaHeight() + height, positionType);
        cmd.interval = 5;
        cmd.timeOut = 20;
        cmd.timeOutPass = true;
        cmd.function = RtkStringConstants.rtkString(1159);
        commandQueue.offer(cmd);

        // The data-link commands must sit between the position command and the closing command.
        // addDataLinkCommands appends to this same queue, so its return value is not needed.
        addDataLinkCommands();
        cmd = new SendCommand();
        cmd.strCommand = RtkStringConstants.rtkString(1160);
        cmd.strAnswerHead = RtkStringConstants.rtkString(1152);
        cmd.interval = 10;
        cmd.timeOut = 20;
        cmd.timeOutPass = true;
        cmd.function = RtkStringConstants.rtkString(1163);
        commandQueue.offer(cmd);
        return commandQueue;
    }

    /**
     * Appends the commands for the device's current data link. PHONE and ONE_KEY_FIX share one
     * command, NETWORK and UHF add two each, EXTEND adds one, and any other link adds nothing.
     * Called on its own, it appends to whatever is already queued.
     */
    public ConcurrentLinkedQueue<SendCommand> addDataLinkCommands() {
        SendCommand cmd;
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case PHONE:
            case ONE_KEY_FIX:
                cmd = new SendCommand();
                cmd.strCommand = RtkStringConstants.rtkString(1131);
                cmd.strAnswerHead = RtkStringConstants.rtkString(1129);
                cmd.interval = 20;
                cmd.timeOut = 40;
                cmd.timeOutPass = true;
                cmd.function = RtkStringConstants.rtkString(1155);
                commandQueue.offer(cmd);
                break;
            case NETWORK:
                cmd = new SendCommand();
                cmd.strCommand = RtkStringConstants.rtkString(1135);
                cmd.strAnswerHead = RtkStringConstants.rtkString(1130);
                cmd.interval = 5;
                cmd.timeOut = 20;
                cmd.timeOutPass = true;
                cmd.function = RtkStringConstants.rtkString(1147);
                commandQueue.offer(cmd);

                String modeString;
                String dataAddr;
                // Only TCP sends the device's local IP together with mode constant 1154. Every
                // other network mode, NTRIP included, sends NetworkAddrProvider's address with
                // mode constant 1166.
                switch (Gnss.getInstance().getNetwork().getMode()) {
                    case TCP:
                        modeString = RtkStringConstants.rtkString(1154);
                        dataAddr = Gnss.getInstance().getNetwork().getLocalIp();
                        break;
                    default:
                        modeString = RtkStringConstants.rtkString(1166);
                        dataAddr = NetworkAddrProvider.getNetworkAddr();
                        break;
                }

                cmd = new SendCommand();
                // Command and answer header take the same six arguments in the same order: mode,
                // address, CommandAddress, AccessPointProvider, mount-point user, then password.
                // The two formats from constants 1128 and 1126 must stay in step.
                cmd.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(1128), modeString, dataAddr, CommandAddress.get(), AccessPointProvider.get(), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass());
                cmd.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(1126), modeString, dataAddr, CommandAddress.get(), AccessPointProvider.get(), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass());
                cmd.interval = 20;
                cmd.timeOut = 40;
                cmd.timeOutPass = true;
                cmd.function = RtkStringConstants.rtkString(1143);
                commandQueue.offer(cmd);
                break;
            case UHF:
                cmd = new SendCommand();
                cmd.strCommand = RtkStringConstants.rtkString(1138);
                cmd.strAnswerHead = RtkStringConstants.rtkString(1134);
                cmd.interval = 5;
                cmd.timeOut = 20;
                cmd.timeOutPass = true;
                cmd.function = RtkStringConstants.rtkString(1151);

                // The first UHF command goes through CommandChain.offerAndNext, and the returned
                // SendCommand becomes the channel command. The NETWORK branch instead offers its
                // first command directly.
                cmd = CommandChain.offerAndNext(commandQueue, cmd);
                cmd.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(1137), ChannelNumberProvider.get());
                cmd.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(1133), ChannelNumberProvider.get());
                cmd.interval = 5;
                cmd.timeOut = 20;
                cmd.timeOutPass = true;
                cmd.function = RtkStringConstants.rtkString(1171);
                // The function label becomes the text of constant 1171 followed by constant 1170
                // formatted with the channel number, appended through FormatHelper onto a builder
                // seeded with that text.
                StringBuilder builder = new StringBuilder().append(cmd.function);
                cmd.function = FormatHelper.appendFormat(Locale.US, RtkStringConstants.rtkString(1170), new Object[] { ChannelNumberProvider.get() }, builder);
                commandQueue.offer(cmd);
                break;
            case EXTEND:
                cmd = new SendCommand();
                cmd.strCommand = RtkStringConstants.rtkString(1136);
                cmd.strAnswerHead = RtkStringConstants.rtkString(1132);
                cmd.interval = 20;
                cmd.timeOut = 40;
                cmd.timeOutPass = true;
                cmd.function = RtkStringConstants.rtkString(1156);
                commandQueue.offer(cmd);
                break;
            default:
                break;
        }
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean clear) {
        if (clear) {
            commandQueue.clear();
        }

        SendCommand cmd = new SendCommand();
        cmd.strCommand = RtkStringConstants.rtkString(1144);
        cmd.strAnswerHead = RtkStringConstants.rtkString(1140);
        cmd.interval = 10;
        cmd.timeOut = 20;
        cmd.timeOutPass = true;
        cmd.function = RtkStringConstants.rtkString(1157);

        SendCommand secondCmd = CommandChain.offerAndNext(commandQueue, cmd);
        // BaseSiteProvider.get() is formatted into both the command and the answer header. Unlike
        // the other formatted commands here, these two calls pass no Locale, so they use the
        // default locale.
        secondCmd.strCommand = String.format(RtkStringConstants.rtkString(1148), BaseSiteProvider.get());
        secondCmd.strAnswerHead = String.format(RtkStringConstants.rtkString(1142), BaseSiteProvider.get());
        secondCmd.interval = 5;
        secondCmd.timeOut = 20;
        secondCmd.timeOutPass = true;
        secondCmd.function = RtkStringConstants.rtkString(1167);
        commandQueue.offer(secondCmd);

        addDataLinkCommands();

        SendCommand lastCmd = new SendCommand();
        lastCmd.strCommand = RtkStringConstants.rtkString(1160);
        lastCmd.strAnswerHead = RtkStringConstants.rtkString(1152);
        lastCmd.interval = 10;
        lastCmd.timeOut = 20;
        lastCmd.timeOutPass = true;
        lastCmd.function = RtkStringConstants.rtkString(1163);
        commandQueue.offer(lastCmd);
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();
        return commandQueue;
    }
}
