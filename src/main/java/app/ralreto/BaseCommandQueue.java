/*
 * Builds the ordered command lists sent to a base receiver, each entry a SendCommand holding
 * command text, expected answer head, interval, timeout and a function label. Every queue method
 * writes into the same inherited commandQueue. getSendQueue, getRetryQueue and getFlaggedQueue
 * with true clear it first, while getFlaggedQueue with false and getReceiveQueue append to
 * whatever is already queued. Settings are read from the Gnss singleton at call time: diff type,
 * base position, data link, radio power and protocol, and enabled constellations. Most command
 * strings pass through addChecksum; the external-port commands do not.
 */
package app.ralreto;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;

import app.gnss.config.GnssConfigApplier;
import app.gnss.ntrip.MountPointUserProvider;
import app.gnss.ntrip.NetworkAddrProvider;
import app.rtk.command.AccessPointProvider;
import app.rtk.command.BaseSiteProvider;
import app.rtk.command.ChannelNumberProvider;
import app.rtk.command.CommandAddress;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.FormatHelper;
import app.rtk.core.CommandChannel;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class BaseCommandQueue
    extends CommandChannel {

    /**
     * Normalizes a command and appends its checksum. A string starting with the first checked
     * prefix gets another prefix put in front of it. Anything that then lacks the required leading
     * prefix returns a fixed fallback string instead of a command. When the string ends with the
     * checked suffix, only its last character is removed. Every asterisk then becomes a pipe, and
     * the checksum is formatted onto the end.
     */
    public static String addChecksum(String command) {
        if (command.startsWith(RtkStringConstants.rtkString(1250)))
            command = RtkStringConstants.rtkString(1256) + command;

        if (!command.startsWith(RtkStringConstants.rtkString(1244)))
            return RtkStringConstants.rtkString(1257);

        if (command.endsWith(RtkStringConstants.rtkString(1255)))
            command = command.substring(0, command.length() - 1);
        command = command.replace('*', '|');
        try {
            // 首字符之后所有字节的异或校验
            int checksum = 0;
            // XOR of every byte after the first character, encoded with the named charset; for
            // example, bytes 0x41 and 0x42 give 0x03. If getBytes throws, the inner catch leaves
            // the checksum at 0 and formatting still goes ahead.
            try {
                byte[] compane = command.substring(1).getBytes(RtkStringConstants.rtkString(1254));
                for (int i = 0; i < compane.length; i++) {
                    checksum ^= compane[i];
                }
            } catch (Exception e) {
            }
            // If formatting throws, the outer catch returns the normalized command without any
            // checksum.
            return command + String.format(Locale.US, RtkStringConstants.rtkString(1252), checksum);
        } catch (Exception e) {
            return command;
        }
    }

    /**
     * Encodes the enabled constellations as a bit mask: GPS 1, GLONASS 2, Galileo 4, BeiDou 8.
     * Each branch sums the bits of the set it matches, so GPS with BeiDou gives 1 + 8 = 9. The
     * final else covers both all four enabled and none enabled, so both cases send 15. The method
     * appends one command without clearing and returns the shared queue, so commands the callers
     * queued earlier stay ahead of it.
     */
    public final ConcurrentLinkedQueue buildConstellationCommand() {
        boolean isUsingGps = Gnss.getInstance().getGps().isGpsEnable();
        boolean isUsingGlonass = Gnss.getInstance().getGps().isGlonassEnable();
        boolean isUsingBeidou = Gnss.getInstance().getGps().isBeidouEnable();
        boolean isUsingGalileo = Gnss.getInstance().getGps().isGalileoEnable();
        int constellation = 0;
        if (isUsingGps && !isUsingGlonass && !isUsingGalileo && !isUsingBeidou) {
            constellation = 1;
        } else if (!isUsingGps && isUsingGlonass && !isUsingGalileo && !isUsingBeidou) {
            constellation = 2;
        } else if (!isUsingGps && !isUsingGlonass && isUsingGalileo && !isUsingBeidou) {
            constellation = 4;
        } else if (!isUsingGps && !isUsingGlonass && !isUsingGalileo && isUsingBeidou) {
            constellation = 8;
        } else if (isUsingGps && isUsingGlonass && !isUsingGalileo && !isUsingBeidou) {
            constellation = 3;
        } else if (isUsingGps && !isUsingGlonass && isUsingGalileo && !isUsingBeidou) {
            constellation = 5;
        } else if (isUsingGps && !isUsingGlonass && !isUsingGalileo && isUsingBeidou) {
            constellation = 9;
        } else if (!isUsingGps && isUsingGlonass && isUsingGalileo && !isUsingBeidou) {
            constellation = 6;
        } else if (!isUsingGps && isUsingGlonass && !isUsingGalileo && isUsingBeidou) {
            constellation = 10;
        } else if (!isUsingGps && !isUsingGlonass && isUsingGalileo && isUsingBeidou) {
            constellation = 12;
        } else if (isUsingGps && isUsingGlonass && isUsingGalileo && !isUsingBeidou) {
            constellation = 7;
        } else if (isUsingGps && isUsingGlonass && !isUsingGalileo && isUsingBeidou) {
            constellation = 11;
        } else if (isUsingGps && !isUsingGlonass && isUsingGalileo && isUsingBeidou) {
            constellation = 13;
        } else if (!isUsingGps && isUsingGlonass && isUsingGalileo && isUsingBeidou) {
            constellation = 14;
        } else {
            constellation = 15;
        }
        // The base site value and the mask are formatted into the command under the US locale, so
        // digits do not depend on the device language.
        String strCommand = String.format(Locale.US, RtkStringConstants.rtkString(1218), BaseSiteProvider.getBaseSite(), constellation);

        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = addChecksum(strCommand);
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(1232);
        sendCommand.interval = 5;
        sendCommand.timeOut = 15;
        sendCommand.function = RtkStringConstants.rtkString(1237);

        commandQueue.offer(sendCommand);

        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        // Clearing first makes the result exactly this method's commands: diff type, then
        // position, then constellation.
        commandQueue.clear();
        // The mapping is CMR 1, RTCM23 2, RTCM30 3, RTCA 4 and S_CMR_X 5. RTCM32, the only diff
        // type BaseRtk offers, reaches default and sends 0.
        int baseRtcmType = 0;// 差分格式对应的编号，其它格式为0
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case CMR: {
                baseRtcmType = 1;
                break;
            }
            case RTCA: {
                baseRtcmType = 4;
                break;
            }
            case RTCM23: {
                baseRtcmType = 2;
                break;
            }
            case RTCM30: {
                baseRtcmType = 3;
                break;
            }
            case S_CMR_X: {
                baseRtcmType = 5;
                break;
            }
            default:
                break;
        }

        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = addChecksum(String.format(Locale.US, RtkStringConstants.rtkString(1209), baseRtcmType));
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(1229);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = RtkStringConstants.rtkString(1249);

        // The SendCommand returned here is filled in by whichever branch runs below and is offered
        // after the branch.
        SendCommand sendCommand2 = CommandChain.offerAndNext(commandQueue, sendCommand);

        // SINGLE sends a fixed command with no coordinates. Any other position type, including
        // FIX, the only one BaseRtk offers, takes the fixed-coordinate branch.
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.SINGLE) {
            // 单点
            sendCommand2.strCommand = addChecksum(RtkStringConstants.rtkString(1206));
            sendCommand2.strAnswerHead = RtkStringConstants.rtkString(1221);
            sendCommand2.interval = 3;
            sendCommand2.timeOut = 15;
            sendCommand2.function = RtkStringConstants.rtkString(1238);
        } else {
            // 定点

            // 定点为空时，则使用当前定位坐标
            double lon = Gnss.getInstance().getGps().getBase().getLon();
            double lat = Gnss.getInstance().getGps().getBase().getLat();
            double startAlt = Gnss.getInstance().getGps().getBase().getHeight();
            // Each coordinate falls back on its own: only a component exactly 0 is replaced by the
            // current WGS84 value, so a stored longitude with a zero latitude sends a mix of
            // stored and live values.
            if (lon == 0) {
                lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }
            if (lat == 0) {
                lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }
            if (startAlt == 0) {
                startAlt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }
            // Antenna height is added after the fallback. For example, stored height 0, live
            // altitude 50.0 and antenna height 1.8 give 51.8.
            double currentAlt = startAlt + GnssConfigApplier.getBaseAntennaHeight();
            sendCommand2.strCommand = addChecksum(String.format(Locale.US, RtkStringConstants.rtkString(1202), lon, lat, currentAlt));
            sendCommand2.strAnswerHead = RtkStringConstants.rtkString(1221);
            sendCommand2.interval = 3;
            sendCommand2.timeOut = 15;
            sendCommand2.function = RtkStringConstants.rtkString(1240);
        }

        commandQueue.offer(sendCommand2);

        // 星座设置
        buildConstellationCommand();

        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean readRadioInfo) {
        // Only true clears. With false, the commands built below are appended after whatever the
        // queue already holds.
        if (readRadioInfo) {
            commandQueue.clear();
        }

        // 基站所需要处理的指令队列
        String gpsInstruct;
        SendCommand sendCommand;

        // This first command sets no answer head, uses an interval and timeout of 1 and sets
        // timeOutPass, as the radio-protocol command below also does.
        gpsInstruct = RtkStringConstants.rtkString(1204);
        sendCommand = new SendCommand();
        sendCommand.strCommand = addChecksum(gpsInstruct);
        sendCommand.interval = 1;
        sendCommand.timeOut = 1;
        sendCommand.timeOutPass = true;
        sendCommand.function = RtkStringConstants.rtkString(1245);

        commandQueue.offer(sendCommand);

        // 添加数据链命令
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NETWORK:
                gpsInstruct = RtkStringConstants.rtkString(1213);
                sendCommand = new SendCommand();
                sendCommand.strCommand = addChecksum(gpsInstruct);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1227);
                sendCommand.interval = 3;
                sendCommand.timeOut = 15;
                sendCommand.function = RtkStringConstants.rtkString(1231);

                // The returned SendCommand is filled with the network parameters below and then
                // offered.
                SendCommand info = CommandChain.offerAndNext(commandQueue, sendCommand);

                // Formats, in order, the network address, the mount point user and pass, the
                // second mount point user, the command address and the access point.
                info.strCommand = addChecksum(String.format(Locale.US, RtkStringConstants.rtkString(1203),
                        NetworkAddrProvider.getNetworkAddr(), Gnss.getInstance().getNetwork().getMountPointUserPass(),
                        MountPointUserProvider.getMountPointUser2(), CommandAddress.getAddress(), AccessPointProvider.getAccessPoint()));
                info.strAnswerHead = RtkStringConstants.rtkString(1219);
                info.interval = 3;
                info.timeOut = 15;
                info.function = RtkStringConstants.rtkString(1241);
                // The function label set just before is passed in as the StringBuilder's starting
                // text, together with the command address formatted under the US locale.
                info.function = FormatHelper.appendFormat(Locale.US, RtkStringConstants.rtkString(1253),
                        new Object[] { CommandAddress.getAddress() }, new StringBuilder().append(info.function));
                commandQueue.offer(info);
                break;
            // PHONE and ONE_KEY_FIX share a single command.
            case PHONE:
            case ONE_KEY_FIX:
                gpsInstruct = RtkStringConstants.rtkString(1210);
                sendCommand = new SendCommand();
                sendCommand.strCommand = addChecksum(gpsInstruct);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1225);
                sendCommand.interval = 5;
                sendCommand.timeOut = 15;
                sendCommand.function = RtkStringConstants.rtkString(1233);

                commandQueue.offer(sendCommand);
                break;
            // UHF queues three commands in this order: the link command, power with channel, then
            // radio protocol.
            case UHF: 
                gpsInstruct = RtkStringConstants.rtkString(1214);
                sendCommand = new SendCommand();
                sendCommand.strCommand = addChecksum(gpsInstruct);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1228);
                sendCommand.interval = 3;
                sendCommand.timeOut = 15;
                sendCommand.function = RtkStringConstants.rtkString(1236);
                commandQueue.offer(sendCommand);

                // 电台功率
                int power = 25;
                switch (Gnss.getInstance().getRadio().getPower()) {
                    case HIGH:
                        power = 30;
                        break;
                    case LOW:
                        power = 20;
                        break;
                    default:
                        break;
                }
                String strRtcm = String.format(Locale.US, RtkStringConstants.rtkString(1205), power, ChannelNumberProvider.getChannelNumber());

                sendCommand = new SendCommand();
                sendCommand.strCommand = addChecksum(strRtcm);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1235);
                sendCommand.interval = 3;
                sendCommand.timeOut = 15;
                sendCommand.function = RtkStringConstants.rtkString(1242);

                commandQueue.offer(sendCommand);

                // 电台协议
                int radioChannel = 2;
                switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                    case TRIMTALK_4800:
                        radioChannel = 1;
                        break;
                    case TRIMMARK_III:
                        radioChannel = 2;
                        break;
                    default:
                        radioChannel = 0;
                        break;
                }
                String strRadioMode = String.format(Locale.US, RtkStringConstants.rtkString(1207), radioChannel);

                sendCommand = new SendCommand();
                sendCommand.strCommand = addChecksum(strRadioMode);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.timeOutPass = true;
                sendCommand.function = RtkStringConstants.rtkString(1251);

                commandQueue.offer(sendCommand);
                break;
            case EXTEND:
                gpsInstruct = RtkStringConstants.rtkString(1212);
                sendCommand = new SendCommand();
                // Both EXTEND commands are queued without addChecksum, unlike every other branch.
                sendCommand.strCommand = gpsInstruct;
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1226);
                sendCommand.interval = 3;
                sendCommand.timeOut = 15;
                sendCommand.function = RtkStringConstants.rtkString(1234);
                SendCommand command6 = CommandChain.offerAndNext(commandQueue, sendCommand);
                // The external port's baud name is formatted into the second command.
                command6.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(1211),
                        Gnss.getInstance().getExternal().getBaud().getName());
                command6.strAnswerHead = RtkStringConstants.rtkString(1230);
                command6.interval = 3;
                command6.timeOut = 15;
                command6.function = RtkStringConstants.rtkString(1239);
                commandQueue.offer(command6);
                break;
            default:
                break;
        }

        // 星座设置
        buildConstellationCommand();

        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue getQueue(int id, String name) {
        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        // Does not clear, so four query commands are appended to the existing content. The first
        // SendCommand comes from CommandFactory given the queue, each one is chained to the next,
        // and only the last is offered directly.
        SendCommand sendCommand = CommandFactory.create(commandQueue);
        sendCommand.strCommand = addChecksum(RtkStringConstants.rtkString(1220));
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(1208);
        sendCommand.interval = 5;
        sendCommand.timeOut = 15;
        sendCommand.function = RtkStringConstants.rtkString(1243);

        SendCommand sendCommand2 = CommandChain.offerAndNext(commandQueue, sendCommand);

        sendCommand2.strCommand = addChecksum(RtkStringConstants.rtkString(1224));
        sendCommand2.strAnswerHead = RtkStringConstants.rtkString(1217);
        sendCommand2.interval = 5;
        sendCommand2.timeOut = 15;
        sendCommand2.function = RtkStringConstants.rtkString(1248);

        SendCommand sendCommand3 = CommandChain.offerAndNext(commandQueue, sendCommand2);

        sendCommand3.strCommand = addChecksum(RtkStringConstants.rtkString(1223));
        sendCommand3.strAnswerHead = RtkStringConstants.rtkString(1216);
        sendCommand3.interval = 5;
        sendCommand3.timeOut = 15;
        sendCommand3.function = RtkStringConstants.rtkString(1247);

        SendCommand sendCommand4 = CommandChain.offerAndNext(commandQueue, sendCommand3);

        sendCommand4.strCommand = addChecksum(RtkStringConstants.rtkString(1222));
        sendCommand4.strAnswerHead = RtkStringConstants.rtkString(1215);
        sendCommand4.interval = 5;
        sendCommand4.timeOut = 15;
        sendCommand4.function = RtkStringConstants.rtkString(1246);

        commandQueue.offer(sendCommand4);

        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        // Returns an emptied queue, so a retry here sends no commands.
        commandQueue.clear();

        return commandQueue;
    }
}
