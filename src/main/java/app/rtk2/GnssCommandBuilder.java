/*
 * Builds the ordered lists of receiver commands for one GNSS receiver: connecting it to a network
 * caster, reading its settings back, pushing a base-station setup, and a shorter reconfiguration
 * pass. Every builder appends SendCommand objects to the inherited commandQueue and returns that
 * same queue, so the builders share one mutable queue and their output piles up unless a caller
 * clears it. Each SendCommand carries the text to send, the expected answer head, an interval, a
 * timeout, an optional timeOutPass flag and a function label. Most values come from the shared
 * Gnss singleton and helper providers at the moment a builder runs.
 */
package app.rtk2;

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
import app.rtk.command.AccessPointProvider;
import app.rtk.command.BaseSiteProvider;
import app.rtk.command.ChannelNumberProvider;
import app.rtk.command.CommandAddress;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;
import app.rtk.command.FormatHelper;
import app.rtk.command3.RtkTextBuilder;
import app.rtk.core.CommandChannel;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A CommandChannel whose builders fill the inherited commandQueue; getFlaggedQueue (when asked)
 * and getRetryQueue are the only methods here that empty it first.
 */
public final class GnssCommandBuilder extends CommandChannel {

    /**
     * Appends a three-step network connect sequence to commandQueue without clearing it first. The
     * direction and pf arguments play no part in what is built.
     */
    @Override
    public final ConcurrentLinkedQueue getQueue(int direction, String pf) {
        // CommandFactory.create receives the queue and returns the first command, which this
        // method then fills in and offers itself.
        SendCommand headCmd = CommandFactory.create(commandQueue);
        // The head command text is string 893 joined onto string 897 followed by CRLF, the same
        // text buildNetworkCommands uses for its first command.
        headCmd.strCommand = CommandJoiner.join(893, RtkTextBuilder.appendRtkString(897, new StringBuilder(), "\r\n"));
        headCmd.strAnswerHead = RtkStringConstants.rtkString(896);
        headCmd.interval = 5;
        headCmd.timeOut = 20;
        headCmd.function = RtkStringConstants.rtkString(985);
        commandQueue.offer(headCmd);

        // every network mode uses the same settings below
        Gnss.getInstance().getNetwork().getMode().ordinal();
        // The connection type is one fixed constant, whatever network mode is set; only the
        // address and credentials below vary.
        String ConnectType = RtkStringConstants.rtkString(1002);
        String ServerAddr = NetworkAddrProvider.getNetworkAddr();

        SendCommand ConnectServerCmd = new SendCommand();

        // The six format arguments are the type, server address, command address, mount point
        // user, password and access point, in that order. The answer below uses the same six in
        // the same order.
        String command = String.format(Locale.US, RtkStringConstants.rtkString(888),
                ConnectType,
                ServerAddr,
                CommandAddress.getAddress(),
                MountPointUserProvider.getMountPointUser2(),
                Gnss.getInstance().getNetwork().getMountPointUserPass(),
                AccessPointProvider.getAccessPoint());
        ConnectServerCmd.strCommand = command;

        // The expected answer is formatted from its own template and then upper-cased, unlike the
        // command text.
        String res = String.format(Locale.US, RtkStringConstants.rtkString(887),
                ConnectType,
                ServerAddr,
                CommandAddress.getAddress(),
                MountPointUserProvider.getMountPointUser2(),
                Gnss.getInstance().getNetwork().getMountPointUserPass(),
                AccessPointProvider.getAccessPoint()).toUpperCase();
        ConnectServerCmd.strAnswerHead = res;
        ConnectServerCmd.interval = 15;
        ConnectServerCmd.timeOut = 45;
        ConnectServerCmd.function = RtkStringConstants.rtkString(987);

        // CommandChain.chain is given the filled connect command and returns the next SendCommand.
        // This method fills that one and offers it directly.
        SendCommand nextCmd = CommandChain.chain(commandQueue, ConnectServerCmd);
        nextCmd.strCommand = RtkStringConstants.rtkString(892);
        nextCmd.strAnswerHead = RtkStringConstants.rtkString(962);
        // The final step gets a longer 15-second interval and 45-second timeout than the 5/20 of
        // the head command.
        nextCmd.interval = 15;
        nextCmd.timeOut = 45;
        nextCmd.function = RtkStringConstants.rtkString(960);
        commandQueue.offer(nextCmd);
        return commandQueue;
    }



    /**
     * Appends a read-back sequence to commandQueue: a head command, a step expecting the SICDAL
     * answer, switching tilt output off, then four batches of GET queries. The batches cover
     * device, UHF and cellular/Wi-Fi, base and antenna, and GNSS and cloud settings.
     */
    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        SendCommand headCmd = CommandFactory.create(commandQueue);
        headCmd.strCommand = RtkStringConstants.rtkString(918);
        headCmd.strAnswerHead = RtkStringConstants.rtkString(908);
        headCmd.interval = 5;
        headCmd.timeOut = 20;
        headCmd.function = RtkStringConstants.rtkString(984);
        // Each CommandChain.chain call takes the command just filled and returns the next one to
        // fill. Reassigning cmdCtl from its result walks the chain forward one step at a time.
        SendCommand cmdCtl = CommandChain.chain(commandQueue, headCmd);
        // This step carries an empty command string and an empty function label. Only its expected
        // answer is set.
        cmdCtl.strCommand = "";
        cmdCtl.strAnswerHead = "SIC,,SET,GNSS.PSIC.SICDAL,5";
        cmdCtl.interval = 3;
        cmdCtl.timeOut = 6;
        cmdCtl.timeOutPass = true;
        cmdCtl.function = "";
        commandQueue.offer(cmdCtl);

        // The device model's tilt flag is cleared when the queue is built, before the matching
        // SICTCM OFF command has been sent or answered.
        Gnss.getInstance().getDevice().setTiltOpen(false);

        // The tilt-off command uses a 1-second interval and timeout with timeOutPass set. Its
        // expected answer is the command text without the leading '#'.
        SendCommand sendTiltV = new SendCommand();
        sendTiltV.strCommand = "#SIC,,SET,GNSS.PSIC.SICTCM,OFF";
        sendTiltV.strAnswerHead = "SIC,,SET,GNSS.PSIC.SICTCM,OFF";
        sendTiltV.interval = 1;
        sendTiltV.timeOut = 1;
        sendTiltV.timeOutPass = true;
        sendTiltV.function = RtkStringConstants.rtkString(1010);
        cmdCtl = CommandChain.chain(commandQueue, sendTiltV);
        // Each query line starts with '#' and ends with CRLF, so one SendCommand sends fifteen
        // device queries in one write.
        cmdCtl.strCommand = "#SIC,,GET,DEVICE.AVAILABLE_DATALINK\r\n#SIC,,GET,DEVICE.AVAILABLE_LANGUAGE\r\n#SIC,,GET,DEVICE.AVAILABLE_FUNCTION\r\n" +
                "#SIC,,GET,DEVICE.CUR_SYSMODE\r\n#SIC,,GET,DEVICE.CUR_DATALINK\r\n#SIC,,GET,DEVICE.CUR_LANGUAGE\r\n#SIC,,GET,DEVICE.EXPIRE_DATE\r\n" +
                "#SIC,,GET,DEVICE.INFO\r\n#SIC,,GET,DEVICE.POWER_SOURCE\r\n#SIC,,GET,DEVICE.RECORD.RTK_RECORD\r\n#SIC,,GET,DEVICE.RECORD.AVAILABLE_INTERVAL\r\n" +
                "#SIC,,GET,DEVICE.RECORD.INTERVAL\r\n#SIC,,GET,DEVICE.RECORD.AUTO_REC\r\n#SIC,,GET,DEVICE.RECORD.POINT_NAME\r\n#SIC,,GET,DEVICE.VOICE_ENABLE\r\n";
        // The expected answer is the VOICE_ENABLE key, which is the last query in this batch.
        cmdCtl.strAnswerHead = "SIC,,GET,DEVICE.VOICE_ENABLE";
        cmdCtl.interval = 3;
        cmdCtl.timeOut = 6;
        cmdCtl.timeOutPass = true;
        cmdCtl.function = "";
        cmdCtl = CommandChain.chain(commandQueue, cmdCtl);
        // This batch mixes UHF radio queries with cellular APN, SIM and Wi-Fi client queries. Its
        // expected answer is the Wi-Fi WORKPARA key rather than the final BASE_ID line.
        cmdCtl.strCommand = "#SIC,,GET,UHF.AVAILABLE_PROTOCOL\r\n#SIC,,GET,UHF.CHANNEL_NUM\r\n#SIC,,GET,UHF.CUR_CHANNEL\r\n#SIC,,GET,UHF.FREQUENCY\r\n" +
                "#SIC,,GET,UHF.INFO.MODEL\r\n#SIC,,GET,UHF.INFO.SN\r\n#SIC,,GET,UHF.INFO.FIRMWARE_VER\r\n#SIC,,GET,UHF.POWER\r\n#SIC,,GET,UHF.PROTOCOL\r\n" +
                "#SIC,,GET,NETWORK.CELLULAR_NET.APN\r\n#SIC,,GET,NETWORK.CELLULAR_NET.APN_USER\r\n#SIC,,GET,NETWORK.CELLULAR_NET.APN_PASSWORD\r\n" +
                "#SIC,,GET,NETWORK.CELLULAR_NET.CONNECT_TYPE\r\n#SIC,,GET,NETWORK.CELLULAR_NET.SIM_CHOOSE\r\n#SIC,,GET,NETWORK.CELLULAR_NET.ICCID\r\n#SIC,,GET,NETWORK.WIFI.CLIENT.WORKPARA\r\n" +
                "#SIC,,GET,UHF.BAUDRATE.AIR\r\n#SIC,,GET,UHF.BASE_ID\r\n";
        cmdCtl.strAnswerHead = "SIC,,GET,NETWORK.WIFI.CLIENT.WORKPARA";
        cmdCtl.interval = 3;
        cmdCtl.timeOut = 6;
        cmdCtl.timeOutPass = true;
        cmdCtl.function = "";
        cmdCtl = CommandChain.chain(commandQueue, cmdCtl);
        // The expected answer for this base and antenna batch is ANTENNA.INFO.HL2, although
        // SENSOR.INFO is sent after it.
        cmdCtl.strCommand = "#SIC,,GET,GNSS.AVAILABLE_DIFFTYPE\r\n#SIC,,GET,GNSS.BASE.DIFFTYPE\r\n#SIC,,GET,GNSS.BASE.INTERVAL\r\n#SIC,,GET,GNSS.BASE.START_MODE\r\n"
                + "#SIC,,GET,GNSS.BASE.START_POSITION\r\n#SIC,,GET,ANTENNA.MEASUREMENT.METHOD\r\n#SIC,,GET,ANTENNA.MEASUREMENT.HEIGHT\r\n"
                + "#SIC,,GET,ANTENNA.INFO\r\n#SIC,,GET,ANTENNA.INFO.L\r\n#SIC,,GET,ANTENNA.INFO.H\r\n#SIC,,GET,ANTENNA.INFO.HL1\r\n#SIC,,GET,ANTENNA.INFO.HL2\r\n" +
                "#SIC,,GET,SENSOR.INFO\r\n";
        cmdCtl.strAnswerHead = "SIC,,GET,ANTENNA.INFO.HL2";
        cmdCtl.interval = 3;
        cmdCtl.timeOut = 6;
        cmdCtl.timeOutPass = true;
        cmdCtl.function = "";
        cmdCtl = CommandChain.chain(commandQueue, cmdCtl);
        // This batch reads NTRIP parameters, the cut angle, firmware and serial, the fix mode,
        // per-constellation enable flags and cloud settings.
        cmdCtl.strCommand = "#sic,,get,specific.cmcc_acode\r\n#SIC,,GET,SPECIFIC.CMCC_INFO\r\n#SIC,,GET,SPECIFIC.CMCC_REGI\r\n#SIC,,GET,SPECIFIC.CMCC_CS\r\n" +
                "#SIC,,GET,TRANSPORTATION.NTRIP.WORKPARA\r\n#SIC,,GET,GNSS.CUTANGLE\r\n#SIC,,GET,GNSS.INFO.FIRMWARE_VER\r\n#SIC,,GET,GNSS.INFO.SN\r\n" +
                "#SIC,,GET,GNSS.FIX_MODE\r\n#SIC,,GET,GNSS.BDSPPP_ENABLE\r\n#SIC,,GET,GNSS.SATELLITE.ENABLE.GPS\r\n#SIC,,GET,GNSS.SATELLITE.ENABLE.GLONASS\r\n" +
                "#SIC,,GET,GNSS.SATELLITE.ENABLE.GALILEO\r\n#SIC,,GET,GNSS.SATELLITE.ENABLE.BDS\r\n#SIC,,GET,GNSS.SATELLITE.ENABLE.SBAS\r\n#SIC,,GET,GNSS.SATELLITE.ENABLE.QZSS\r\n" +
                "#SIC,,GET,CLOUD.WORKPARA\r\n#SIC,,GET,CLOUD.FM_ADDR\r\n";
        cmdCtl.strAnswerHead = "SIC,,GET,GNSS.SATELLITE.ENABLE.QZSS";
        cmdCtl.interval = 3;
        cmdCtl.timeOut = 6;
        cmdCtl.timeOutPass = true;
        cmdCtl.function = "";
        // The last chained command has to be offered explicitly, just like the final command of
        // getQueue.
        commandQueue.offer(cmdCtl);
        return commandQueue;
    }

    /**
     * Appends a full base-station setup in this order: head, differential type, position-mode
     * commands, base site and elevation mask, data link, satellite systems, a post-satellite
     * command, and the closing command. The queue is not cleared first.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        SendCommand headCmd = CommandFactory.create(commandQueue);
        headCmd.strCommand = RtkStringConstants.rtkString(931);
        headCmd.strAnswerHead =  RtkStringConstants.rtkString(925);
        headCmd.interval = 5;
        headCmd.timeOut = 20;
        headCmd.function = RtkStringConstants.rtkString(978);
        commandQueue.offer(headCmd);

        // rt2Res starts as string 995, the same value as RTCM32. Any diff type not listed below
        // keeps that value, and a null diff type makes the enum switch throw a
        // NullPointerException.
        String rt2Res =  RtkStringConstants.rtkString(995);
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case RTD:

                rt2Res = RtkStringConstants.rtkString(1012);
                break;
            case RTCM23:

                rt2Res = RtkStringConstants.rtkString(994);
                break;
            case RTCM30:

                rt2Res = RtkStringConstants.rtkString(993);
                break;
            case RTCM32:

                rt2Res = RtkStringConstants.rtkString(995);
                break;
            case CMR:

                rt2Res = RtkStringConstants.rtkString(1011);
                break;
            case RTCA:

                rt2Res = RtkStringConstants.rtkString(1008);
                break;
        }
        // String 934 is formatted with rt2Res and given a CRLF. That builder is then handed to
        // FormatHelper with template 933 and the single argument 1.
        SendCommand diffTypeCmd = new SendCommand();
        diffTypeCmd.strCommand = FormatHelper.format(Locale.US,
                RtkStringConstants.rtkString(933),
                new Object[]{1},
                new StringBuilder()
                        .append(String.format(Locale.US, RtkStringConstants.rtkString(934), rt2Res))
                        .append("\r\n"));
        // The expected answer is template 930 formatted with the same rt2Res, so it tracks the
        // chosen diff type.
        diffTypeCmd.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(930), rt2Res);
        diffTypeCmd.interval = 5;
        diffTypeCmd.timeOut = 20;
        diffTypeCmd.function = RtkStringConstants.rtkString(992);
        commandQueue.offer(diffTypeCmd);
        // REPEAT and FIX each add their own position-mode command. Any other position type, null
        // included, falls through to the default command in the else branch.
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.REPEAT) {
            SendCommand repeatCmd = new SendCommand();
            repeatCmd.strCommand = RtkStringConstants.rtkString(915);
            repeatCmd.strAnswerHead = RtkStringConstants.rtkString(906);
            repeatCmd.interval = 5;
            repeatCmd.timeOut = 20;
            repeatCmd.function = RtkStringConstants.rtkString(976);
            commandQueue.offer(repeatCmd);
        } else if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.FIX) {
            SendCommand fixCmd = new SendCommand();
            fixCmd.strCommand = RtkStringConstants.rtkString(914);
            fixCmd.strAnswerHead = RtkStringConstants.rtkString(905);
            fixCmd.interval = 5;
            fixCmd.timeOut = 20;
            fixCmd.function = RtkStringConstants.rtkString(976);
            commandQueue.offer(fixCmd);

            // a zero base coordinate falls back to the current WGS84 position
            double baseLat = Gnss.getInstance().getGps().getBase().getLat();
            double baseLon = Gnss.getInstance().getGps().getBase().getLon();
            double baseElv = Gnss.getInstance().getGps().getBase().getHeight();
            // Each coordinate is checked on its own and only an exact 0.0 is replaced. For
            // example, lat 0.0 with lon 116.3 replaces only the latitude with the current WGS84
            // latitude.
            baseLat = baseLat == 0.0D ? GnssPosition.getInstance().getWgs84Blh().getLatitude() : baseLat;
            baseLon = baseLon == 0.0D ? GnssPosition.getInstance().getWgs84Blh().getLongitude() : baseLon;
            baseElv = baseElv == 0.0D ? GnssPosition.getInstance().getWgs84Blh().getAltitude() : baseElv;
            fixCmd = new SendCommand();
            // The height sent is the base antenna height plus the base elevation. For example, 1.8
            // plus 35.2 sends 37.0, and the answer is formatted from the same three numbers.
            fixCmd.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(890), baseLat, baseLon,
                    GnssConfigApplier.getBaseAntennaHeight() + baseElv);
            fixCmd.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(889), baseLat, baseLon,
                    GnssConfigApplier.getBaseAntennaHeight() + baseElv);
            fixCmd.interval = 5;
            fixCmd.timeOut = 20;
            fixCmd.function = RtkStringConstants.rtkString(975);
            commandQueue.offer(fixCmd);
        } else {
            // This default position-mode command shares function label 976 with the REPEAT and FIX
            // mode switches.
            SendCommand defaultPositionCmd = new SendCommand();
            defaultPositionCmd.strCommand = RtkStringConstants.rtkString(913);
            defaultPositionCmd.strAnswerHead = RtkStringConstants.rtkString(904);
            defaultPositionCmd.interval = 5;
            defaultPositionCmd.timeOut = 20;
            defaultPositionCmd.function = RtkStringConstants.rtkString(976);
            commandQueue.offer(defaultPositionCmd);
        }
        SendCommand baseSiteCmd = new SendCommand();
        // The PDOP threshold name fills template 952 in front of template 955, which is formatted
        // with the base site value and ended with CRLF.
        baseSiteCmd.strCommand = FormatHelper.format(Locale.US,
                RtkStringConstants.rtkString(952),
                new Object[]{Gnss.getInstance().getGps().getBase().getPdopThreshold().getName()},
                new StringBuilder()
                        .append(String.format(Locale.US, RtkStringConstants.rtkString(955), BaseSiteProvider.getBaseSite()))
                        .append("\r\n"));
        // Only the base-site part forms the expected answer. The PDOP threshold does not appear in
        // it.
        baseSiteCmd.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(946), BaseSiteProvider.getBaseSite());
        baseSiteCmd.interval = 5;
        baseSiteCmd.timeOut = 20;
        // The function label joins string 1013 with string 991 followed by the elevation mask
        // name.
        baseSiteCmd.function = CommandJoiner.join(1013,
                new StringBuilder()
                        .append(RtkStringConstants.rtkString(991))
                        .append(Gnss.getInstance().getGps().getEleMask().getName()));
        commandQueue.offer(baseSiteCmd);
        // The data link and satellite builders append to the same queue at this point, so their
        // commands sit between the base-site command and the post-satellite command.
        buildDataLinkCommands();
        buildSatelliteCommands();
        SendCommand postSatelliteCmd = new SendCommand();
        postSatelliteCmd.strCommand = RtkStringConstants.rtkString(936);
        postSatelliteCmd.strAnswerHead = RtkStringConstants.rtkString(932);
        postSatelliteCmd.interval = 5;
        postSatelliteCmd.timeOut = 20;
        postSatelliteCmd.function = RtkStringConstants.rtkString(1007);
        commandQueue.offer(postSatelliteCmd);
        // The closing command is always the last entry this method adds.
        appendClosingCommand();
        return commandQueue;
    }
    /**
     * Appends commands for the current data link mode and returns the shared queue. NONE and UHF
     * share the radio setup, NETWORK delegates to buildNetworkCommands, PHONE and ONE_KEY_FIX
     * share one command, and DUAL adds the EXTEND command followed by the network sequence.
     */
    public final ConcurrentLinkedQueue buildDataLinkCommands() {
        SendCommand currCmd;
        SendCommand extCmd;

        // Any data link value not listed among the cases adds nothing to the queue.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NONE:
            case UHF:
                // UHF/NONE模式命令
                currCmd = new SendCommand();
                currCmd.strCommand = RtkStringConstants.rtkString(928);
                currCmd.strAnswerHead =  RtkStringConstants.rtkString(924);
                currCmd.interval = 5;
                currCmd.timeOut = 20;
                currCmd.function = RtkStringConstants.rtkString(968);

                // The first UHF command is handed to CommandChain.chain, and the returned command
                // sets the channel. The channel number is read three times, for command, answer
                // and label.
                SendCommand uhfChCmd = CommandChain.chain(commandQueue, currCmd);
                uhfChCmd.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(945), ChannelNumberProvider.getChannelNumber());
                uhfChCmd.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(935), ChannelNumberProvider.getChannelNumber());
                uhfChCmd.interval = 5;
                uhfChCmd.timeOut = 20;
                uhfChCmd.function = RtkStringConstants.rtkString(980);
                // This overwrites the label set on the line above by formatting template 1006 with
                // the channel number, combined with the earlier label text.
                uhfChCmd.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(1006), new Object[]{ChannelNumberProvider.getChannelNumber()}, new StringBuilder().append(uhfChCmd.function));
                commandQueue.offer(uhfChCmd);
                String uhfProt;
                // Any protocol mode other than the three listed uses string 1004.
                switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                    case TRIMTALK_450S:
                        uhfProt = RtkStringConstants.rtkString(974);
                        break;
                    case HUACE_19200:
                        uhfProt = RtkStringConstants.rtkString(1003);
                        break;
                    case SOCALL:
                        uhfProt = RtkStringConstants.rtkString(990);
                        break;
                    default:
                        uhfProt = RtkStringConstants.rtkString(1004);

                }
                // 设置协议
                SendCommand protCmd = new SendCommand();
                // The protocol and power commands set no expected answer. They rely on timeOutPass
                // with a 2-second interval and timeout.
                protCmd.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(956), uhfProt);
                protCmd.timeOutPass = true;
                protCmd.interval = 2;
                protCmd.timeOut = 2;
                protCmd.function = RtkStringConstants.rtkString(989);
                // The label is string 1014 joined onto the earlier label, followed by string 1015
                // and the protocol value.
                protCmd.function = CommandJoiner.join(1014, RtkTextBuilder.appendRtkString(1015, new StringBuilder().append(protCmd.function), uhfProt));
                commandQueue.offer(protCmd);

                // 设置功率
                String powerVal;
                // An unlisted power setting gets string 1005, the same value as HIGH.
                switch (Gnss.getInstance().getRadio().getPower()) {
                    case HIGH:
                        powerVal = RtkStringConstants.rtkString(1005);
                        break;

                    case LOW:
                        powerVal = RtkStringConstants.rtkString(1009);
                        break;

                    case MEDIUM:
                        powerVal = RtkStringConstants.rtkString(988);
                        break;
                    default:
                        powerVal = RtkStringConstants.rtkString(1005);
                }
                SendCommand powerCmd = new SendCommand();
                powerCmd.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(957), powerVal);
                powerCmd.timeOutPass = true;
                powerCmd.interval = 2;
                powerCmd.timeOut = 2;
                powerCmd.function = CommandJoiner.join(1013, RtkTextBuilder.appendRtkString(971, new StringBuilder(), powerVal));
                commandQueue.offer(powerCmd);
                break;

            case NETWORK:
                // 网络模式命令
                buildNetworkCommands();
                break;

            case PHONE:
            case ONE_KEY_FIX:
                // 手机/一键定位模式命令
                currCmd = new SendCommand();
                currCmd.strCommand = RtkStringConstants.rtkString(903);
                currCmd.strAnswerHead =  RtkStringConstants.rtkString(900);
                currCmd.interval = 5;
                currCmd.timeOut = 20;
                currCmd.function = RtkStringConstants.rtkString(972);
                commandQueue.offer(currCmd);
                break;

            case EXTEND:
                // 扩展模式命令
                extCmd = new SendCommand();
                extCmd.strCommand = RtkStringConstants.rtkString(927);
                extCmd.strAnswerHead =  RtkStringConstants.rtkString(921);
                extCmd.interval = 5;
                extCmd.timeOut = 20;
                extCmd.function = RtkStringConstants.rtkString(973);
                commandQueue.offer(extCmd);
                break;

            case DUAL:
                // 双模模式命令
                extCmd = new SendCommand();
                // DUAL repeats the EXTEND command exactly, then falls through to the network
                // sequence below.
                extCmd.strCommand = RtkStringConstants.rtkString(927);
                extCmd.strAnswerHead =  RtkStringConstants.rtkString(921);
                extCmd.interval = 5;
                extCmd.timeOut = 20;
                extCmd.function = RtkStringConstants.rtkString(973);
                commandQueue.offer(extCmd);

                // 添加网络命令
                buildNetworkCommands();
                break;
        }

        return commandQueue;
    }

    /**
     * Appends a three-step network sequence like getQueue's, but with longer timings (10/30,
     * 15/60, 60/180) and its own labels. It is reached from buildDataLinkCommands for the NETWORK
     * and DUAL modes.
     */
    public  final ConcurrentLinkedQueue buildNetworkCommands() {

        String networkMode =null;
        String networkAddr =null;

        // The head text is built the same way as in getQueue, with string 893 joined onto 897 plus
        // CRLF.
        SendCommand netCmd = new SendCommand();
        netCmd.strCommand = CommandJoiner.join(893, RtkTextBuilder.appendRtkString(897, new StringBuilder(), "\r\n"));
        netCmd.strAnswerHead =  RtkStringConstants.rtkString(896);
        netCmd.interval = 10;
        netCmd.timeOut = 30;
        netCmd.function = RtkStringConstants.rtkString(963);
        commandQueue.offer(netCmd);

        // every network mode uses the same settings below
        Gnss.getInstance().getNetwork().getMode().ordinal();
        networkMode = RtkStringConstants.rtkString(1002);
        networkAddr = NetworkAddrProvider.getNetworkAddr();
        SendCommand netPara = new SendCommand();
        // The argument order must stay the same in the command and the answer formats. Both use
        // type, address, command address, user, password and access point.
        String command = String.format(Locale.US, RtkStringConstants.rtkString(888),
                networkMode,
                networkAddr,
                CommandAddress.getAddress(),
                MountPointUserProvider.getMountPointUser2(),
                Gnss.getInstance().getNetwork().getMountPointUserPass(),
                AccessPointProvider.getAccessPoint());

        netPara.strCommand = command;
        String res = String.format(Locale.US, RtkStringConstants.rtkString(887),
                networkMode,
                networkAddr,
                CommandAddress.getAddress(),
                MountPointUserProvider.getMountPointUser2(),
                Gnss.getInstance().getNetwork().getMountPointUserPass(),
                AccessPointProvider.getAccessPoint());
        // Only the expected answer is upper-cased. The command text is sent in the case it was
        // built with.
        res = res.toUpperCase();
        netPara.strAnswerHead = res;
        netPara.interval = 15;
        netPara.timeOut = 60;
        netPara.function = RtkStringConstants.rtkString(987);
        // chain returns its result as an Object here, so each use below casts it back to
        // SendCommand.
        Object command2 = CommandChain.chain(commandQueue, netPara);


        ((SendCommand) command2).strCommand = RtkStringConstants.rtkString(895);
        ((SendCommand) command2).strAnswerHead =  RtkStringConstants.rtkString(894);
        ((SendCommand) command2).interval = 60;
        ((SendCommand) command2).timeOut = 180;
        ((SendCommand) command2).function = RtkStringConstants.rtkString(1001);
        commandQueue.offer((SendCommand) command2);

        return commandQueue;
    }

    /**
     * Appends one command that sets all six satellite systems from the Gnss model's enable flags.
     * Enabled systems map to string 986 and disabled ones to string 982.
     */
    public final ConcurrentLinkedQueue buildSatelliteCommands() {
        boolean gpsEnable = Gnss.getInstance().getGps().isGpsEnable();
        String enableGps;
        if (gpsEnable) {

            enableGps =  RtkStringConstants.rtkString(986);
        } else {
            enableGps =  RtkStringConstants.rtkString(982);
        }

        boolean glonassEnable = Gnss.getInstance().getGps().isGlonassEnable();
        String enableGlonass;
        if (glonassEnable) {

            enableGlonass =  RtkStringConstants.rtkString(986);
        } else {

            enableGlonass =  RtkStringConstants.rtkString(982);
        }

        boolean beidouEnable = Gnss.getInstance().getGps().isBeidouEnable();
        String enableBeidou;
        if (beidouEnable) {

            enableBeidou =  RtkStringConstants.rtkString(986);
        } else {

            enableBeidou =  RtkStringConstants.rtkString(982);
        }

         boolean galileoEnable = Gnss.getInstance().getGps().isGalileoEnable();
        String enableGalileo;
        if (galileoEnable) {

            enableGalileo =  RtkStringConstants.rtkString(986);
        } else {

            enableGalileo =  RtkStringConstants.rtkString(982);
        }

       boolean sbasEnable = Gnss.getInstance().getGps().isSbasEnable();
        String enableSbas;
        if (sbasEnable) {

            enableSbas =  RtkStringConstants.rtkString(986);
        } else {

            enableSbas =  RtkStringConstants.rtkString(982);
        }

          boolean qzssEnable = Gnss.getInstance().getGps().isQzssEnable();
        String enableQzss;
        if (qzssEnable) {

            enableQzss =  RtkStringConstants.rtkString(986);
        } else {

            enableQzss =  RtkStringConstants.rtkString(982);
        }
        SendCommand cmd = new SendCommand();
        // Six templates, one per system in the order GPS, GLONASS, BeiDou, Galileo, SBAS, QZSS,
        // are each ended with CRLF and sent in one write.
        String command = String.format(Locale.US, RtkStringConstants.rtkString(923), enableGps) + "\r\n" +
                String.format(Locale.US, RtkStringConstants.rtkString(902), enableGlonass) + "\r\n" +
                String.format(Locale.US, RtkStringConstants.rtkString(922), enableBeidou) + "\r\n" +
                String.format(Locale.US, RtkStringConstants.rtkString(901), enableGalileo) + "\r\n" +
                String.format(Locale.US, RtkStringConstants.rtkString(920), enableSbas) + "\r\n" +
                String.format(Locale.US, RtkStringConstants.rtkString(919), enableQzss) + "\r\n";
        cmd.strCommand = command;
        // The expected answer is built from the GPS value alone, so a change to the other five
        // does not alter it.
        String res = String.format(Locale.US, RtkStringConstants.rtkString(912), enableGps);
        cmd.strAnswerHead = res;
        cmd.interval = 2;
        cmd.timeOut = 2;
        // Unlike the other labels, this one comes from an Android string resource through
        // StringUtils.getString.
        cmd.function = StringUtils.getString(R.string.set_satellite_system);
        commandQueue.offer(cmd);
        return commandQueue;
    }


    /**
     * Builds a shorter setup queue: a head command, the data link commands, a base-site command,
     * the satellite systems and the closing command. When clear is true the queue is emptied
     * first. Otherwise these commands are appended after whatever is already queued.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean clear) {

        if (clear) commandQueue.clear();
        SendCommand headCmd = new SendCommand();
        final String HEAD_COMMAND = RtkStringConstants.rtkString(926);
        final String HEAD_ANSWER = RtkStringConstants.rtkString(916);
        final String HEAD_FUNCTION = RtkStringConstants.rtkString(981);
        headCmd.strCommand = HEAD_COMMAND;
        headCmd.strAnswerHead = HEAD_ANSWER;
        headCmd.interval = 5;
        headCmd.timeOut = 20;
        headCmd.function = HEAD_FUNCTION;
        commandQueue.offer(headCmd);
        // With a NETWORK data link, the shared network mode is set to NTRIP before the network
        // commands are built. The change stays in the Gnss model after this call.
        DataLinkModeEnum curLink = Gnss.getInstance().getDevice().getCurDataLink();
        if (curLink == DataLinkModeEnum.NETWORK) {
             Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
        }
        buildDataLinkCommands();
        SendCommand baseSiteCmd = new SendCommand();
        // Unlike getSendQueue's base-site command, this one sends only template 955 without the
        // PDOP prefix or CRLF. It sets no expected answer and passes on a 1-second timeout.
        baseSiteCmd.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(955), BaseSiteProvider.getBaseSite());
        baseSiteCmd.timeOutPass = true;
        baseSiteCmd.interval = 1;
        baseSiteCmd.timeOut = 1;
        baseSiteCmd.function = CommandJoiner.join(1013, new StringBuilder().append(RtkStringConstants.rtkString(991)).append(Gnss.getInstance().getGps().getEleMask().getName()));
        commandQueue.offer(baseSiteCmd);
        buildSatelliteCommands();
        appendClosingCommand();
        return commandQueue;
    }

    /**
     * Empties the shared queue and returns it, so the retry queue is always empty.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();
        return commandQueue;
    }

    /**
     * Appends the single closing command. getSendQueue and getFlaggedQueue call it as their last
     * step, after all other commands.
     */
    public final void appendClosingCommand() {
        SendCommand cmd = new SendCommand();
        cmd.strCommand = RtkStringConstants.rtkString(961);
        cmd.strAnswerHead = RtkStringConstants.rtkString(1000);
        cmd.interval = 5;
        cmd.timeOut = 20;
        cmd.function =  RtkStringConstants.rtkString(983);
        commandQueue.offer(cmd);

    }
}
