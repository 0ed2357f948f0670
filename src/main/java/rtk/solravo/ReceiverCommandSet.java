/*
 * Builds the command sequences that a CommandChannel sends to a GNSS receiver to set it up as a
 * base station, to reconfigure it and to poll it while it runs. There are two kinds of command.
 * Binary frames are assembled by buildFrame from hex payloads for network, power, radio and
 * base-station settings. Text commands come from a constants table. A board-name test chooses
 * which kind a sequence uses. Settings are read at build time from the Gnss singleton, the current
 * position fix and provider classes, so a queue reflects the state at the moment of the call. All
 * queue methods share the inherited commandQueue: getSendQueue and getRetryQueue clear it,
 * getFlaggedQueue clears it only when asked, and getReceiveQueue and getQueue leave it as it is.
 */
package rtk.solravo;

import android.util.Base64;

import app.rtk.core.CommandChannel;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.RtkUtil;
import rtk.device.ZhdRtk;

import app.rtk.command.BaseSiteProvider;
import app.rtk.command.ChannelNumberProvider;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;

import app.gnss.config.GnssConfigApplier;

import app.datalink.DataLinkHelper;

import app.gnss.ntrip.MountPointUserProvider;

import util.CommandStringUtil;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Pattern;

/**
 * 接收机命令集合
 */
public final class ReceiverCommandSet extends CommandChannel {

    /**
     * 组帧：帧头、命令ID、数据长度、数据、异或校验和帧尾
     *
     * @param dataType 命令ID
     * @param strData  十六进制数据串
     * @return 组好的命令帧，命令ID不是两个字节时为空数组
     */
    public static byte[] buildFrame(String dataType, String strData) {
        // A substitution from the constants table is applied to the hex payload before anything is
        // measured, so the length and the checksum are computed on the substituted string. The
        // command ID must encode to exactly two bytes in the platform default charset; any other
        // length returns an empty array instead of a frame.
        strData = strData.replace(RtkStringConstants.rtkString(1577), RtkStringConstants.rtkString(1578));
        byte[] byteData = dataType.getBytes();
        if (byteData == null || byteData.length != 2) return new byte[0];

        //数据长度，字符串长度/2即有效数据的字节数
        int nDataLength = strData.length() / 2;
        // The frame is 6 bytes of header, ID and length, then the payload, 1 checksum byte and 2
        // trailer bytes. A 4-character hex string gives n = 2 and an 11-byte frame. An odd
        // trailing hex character is dropped, because both the integer division and the
        // two-character loop ignore it.
        byte[] byteRadioSetting = new byte[6 + 2 + 1 + nDataLength];
        //帧头0x24
        byteRadioSetting[0] = 0x24;
        byteRadioSetting[1] = 0x24;

        //命令ID
        byteRadioSetting[2] = byteData[0];
        byteRadioSetting[3] = byteData[1];

        //数据长度L
        byteRadioSetting[4] = (byte) (nDataLength & 0xFF);
        // The length is stored low byte first: n = 300 (0x012C) gives byte 4 = 0x2C and byte 5 =
        // 0x01. Lengths above 65535 lose their high bits here.
        byteRadioSetting[5] = (byte) ((nDataLength >> 8) & 0XFF);

        //数据
        int nIndex = 0;
        // The string is consumed two characters at a time and each pair is parsed as base 16. A
        // pair that is not valid hex makes Integer.valueOf throw NumberFormatException.
        while (strData.length() >= 2) {
            //截取字符串的前两位转化为byte值赋值到数组中
            String strTemp = strData.substring(0, 2);
            strData = strData.substring(2);

            byteRadioSetting[6 + nIndex] = Integer.valueOf(strTemp, 16).byteValue();
            nIndex++;
        }

        // The checksum is the XOR of every byte from the first header byte through the last
        // payload byte. It sits directly after the payload, before the 0x0D 0x0A trailer. In the
        // 11-byte example, bytes 0 to 7 are XORed into byte 8.
        int nChkLen = 6 + nDataLength;
        byte byteCheck = 0;
        for (int i = 0; i < nChkLen; i++) {
            byteCheck ^= byteRadioSetting[i];
        }

        //校验和
        byteRadioSetting[nChkLen] = byteCheck;

        //帧尾0x0D0A
        byteRadioSetting[byteRadioSetting.length - 2] = 0x0D;
        byteRadioSetting[byteRadioSetting.length - 1] = 0x0A;

        // Each frame byte is formatted with a pattern from the constants table, and the pieces are
        // joined with CommandStringUtil. The result is then parsed back into bytes by RtkUtil, so
        // the returned array depends on that pattern and that parser.
        String strSettingHex = RtkStringConstants.rtkString(1578);
        for (byte b : byteRadioSetting) {
            strSettingHex = CommandStringUtil.concat(strSettingHex, String.format(RtkStringConstants.rtkString(1561), b));
        }

        return RtkUtil.hexStringToBytes(strSettingHex);
    }

    /**
     * 网络模式
     */
    public static byte[] buildNetworkCommand() {
        // Builds a fixed 190-byte payload whose first two bytes are 0x00 0x02. Every byte not
        // written below stays zero.
        byte[] byteData = new byte[190];
        byteData[0] = 0x00;
        byteData[1] = 0x02;

        // The address decides the layout. If it matches the pattern from the constants table, its
        // raw bytes go in at offset 120 and byte 119 is set to 1. Otherwise it is read as a dotted
        // number and stored as four bytes at offsets 6 to 9, and byte 119 is set to 0.
        boolean matches = Pattern.compile(RtkStringConstants.rtkString(1536))
                .matcher(Gnss.getInstance().getNetwork().getAddr()).matches();

        byte[] byteHost = Gnss.getInstance().getNetwork().getAddr().getBytes();

        if (matches) {
            System.arraycopy(byteHost,
                    0,
                    byteData,
                    120,
                    Gnss.getInstance().getNetwork().getAddr().length());
        } else {
            int[] nHost = {0, 0, 0, 0};
            int nIndex = 0;
            for (int i = 0; i < byteHost.length; i++) {
                if (nIndex < 4 && byteHost[i] >= 48 && byteHost[i] <= 57) {
                    nHost[nIndex] = nHost[nIndex] * 10 + byteHost[i] - 48;
                } else if (byteHost[i] == '.') {
                    nIndex += 1;
                }
            }
            //[6] 连接地址1
            byteData[6] = (byte) nHost[0];
            //[7] 连接地址2
            byteData[7] = (byte) nHost[1];
            //[8] 连接地址3
            byteData[8] = (byte) nHost[2];
            //[9] 连接地址4
            byteData[9] = (byte) nHost[3];
        }

        //[10] [11] 服务器端口号，高位在前
        byteData[10] = (byte) (Gnss.getInstance().getNetwork().getPort() / 256);
        // Together with the line above, this stores the port big-endian: 2101 gives 2101 / 256 = 8
        // and 2101 % 256 = 53, so bytes 10 and 11 are 0x08 0x35.
        byteData[11] = (byte) (Gnss.getInstance().getNetwork().getPort() % 256);
        byteData[12] = (byte) 0x00;

        //用户名与密码的Base64编码
        String strNameAndPass = String.format(RtkStringConstants.rtkString(1560),
                MountPointUserProvider.getMountPointUser2(),
                Gnss.getInstance().getNetwork().getMountPointUserPass());

        // The user name and password are joined with a pattern from the constants table,
        // Base64-encoded without line breaks and copied in at offset 59. The mount point is
        // written afterwards at offset 89, so it replaces any encoded bytes that reach past offset
        // 88. A copy that would run beyond the 190-byte array makes arraycopy throw
        // IndexOutOfBoundsException.
        String strEncoded = Base64.encodeToString(strNameAndPass.getBytes(), Base64.NO_WRAP);

        System.arraycopy(strEncoded.getBytes(),
                0,
                byteData,
                59,
                strEncoded.getBytes().length);

        //挂载点
        System.arraycopy(Gnss.getInstance().getNetwork().getMountPoint().getBytes(), 0, byteData, 89, Gnss.getInstance().getNetwork().getMountPoint().length());

        if (matches) {
            byteData[119] = (byte) 0x01;
        } else {
            byteData[119] = (byte) 0x00;
        }

        // The payload is turned back into hex and framed under command ID 1574 from the constants
        // table, so its 190 bytes become a 199-byte frame.
        return buildFrame(RtkStringConstants.rtkString(1574), RtkUtil.bytesToHexString(byteData));
    }

    /**
     * 电台功率
     */
    public static byte[] buildPowerCommand() {
        // Maps the radio power setting to a code: LOW gives 0x80, MEDIUM gives 0x81, and every
        // other value gives 0x82.
        int power = 0;
        if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.LOW) {
            power = 0x80;
        } else if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.MEDIUM) {
            power = 0x81;
        } else {
            power = 0x82;
        }
        // The pattern from the constants table receives the arguments 2, channel, 2, power, 2,
        // channel, 7, power in that order, so the channel and the power code each appear twice.
        // The result is framed under command ID 1572.
        return buildFrame(RtkStringConstants.rtkString(1572),
                String.format(RtkStringConstants.rtkString(1498)
                        , 2
                        , ChannelNumberProvider.getChannelNumber()
                        , 2
                        , power
                        , 2
                        , ChannelNumberProvider.getChannelNumber()
                        , 7
                        , power));
    }

    /**
     * 电台配置
     *
     * @param isInterpol 写入帧数据的方式标志
     * @return 命令参数
     */
    public static byte[] buildRadioCommand(int isInterpol) {
        // Sets the link type code: PHONE and ONE_KEY_FIX give 4, UHF gives 0, NETWORK gives 1 and
        // EXTEND gives 2. Any other link keeps the default 0, the same code as UHF. A null link
        // makes the enum switch throw NullPointerException.
        int type = 0;
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case PHONE:
            case ONE_KEY_FIX:
                type = 4;
                break;
            case UHF:
                type = 0;
                break;
            case NETWORK:
                type = 1;
                break;
            case EXTEND:
                type = 2;
                break;
        }

        // Uses the same power coding as buildPowerCommand, and the radio frame carries it as its
        // last format value.
        int power = 0;
        if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.LOW) {
            power = 0x80;
        } else if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.MEDIUM) {
            power = 0x81;
        } else {
            power = 0x82;
        }

        // Only a ZhdRtk with a non-zero workMode gets ID 1576. Every other case, including a
        // different RTK type, gets 1575. The payload is the same either way.
        if (RTK.getInstance() instanceof ZhdRtk && ((ZhdRtk) RTK.getInstance()).workMode != 0) {
            // isInterpol, the link code, the channel number and the power code fill the pattern in
            // that order. getSendQueue passes 0 for isInterpol and getFlaggedQueue passes 1.
            return buildFrame(RtkStringConstants.rtkString(1576),
                    String.format(RtkStringConstants.rtkString(1510)
                            , isInterpol
                            , type
                            , ChannelNumberProvider.getChannelNumber()
                            , power));
        } else {

            return buildFrame(RtkStringConstants.rtkString(1575),
                    String.format(RtkStringConstants.rtkString(1510)
                            , isInterpol
                            , type
                            , ChannelNumberProvider.getChannelNumber()
                            , power));
        }


    }


    /**
     * 基准站配置命令
     *
     * @param type 0 初始配置时发送，1 重新配置时发送
     * @return 命令参数
     */
    public static byte[] buildBaseStationCommand(int type) {
        // nRadioType is the differential-format code written into the frame. The table above lists
        // the codes, and any format not named there gets 7.
        int nRadioType = 0;
        /*
            差分协议
            2   RTCM3.0
            3   CMR
            1   RTCM2.3
            7   其他
         */
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case RTCM23:
                nRadioType = 1;
                break;
            case RTCM30:
                nRadioType = 2;
                break;
            case CMR:
                nRadioType = 3;
                break;
            default:
                nRadioType = 7;
                break;
        }

        // Each coordinate that is exactly zero is replaced, on its own, by the matching part of
        // the current WGS84 fix. A stored latitude of 0 with a real longitude therefore takes only
        // the live latitude.
        double baseLat = Gnss.getInstance().getGps().getBase().getLat();
        double baseLon = Gnss.getInstance().getGps().getBase().getLon();
        double baseHeight = Gnss.getInstance().getGps().getBase().getHeight();
        if (baseLat == 0.00) {
            baseLat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        }
        if (baseLon == 0.00) {
            baseLon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        }
        if (baseHeight == 0.00) {
            baseHeight = GnssPosition.getInstance().getWgs84Blh().getAltitude();
        }

        // The payload is built in this order: mode, format code and channel formatted by a
        // constants pattern; latitude and longitude in radians; height plus the base antenna
        // height; and two zero doubles. Each number is converted to bytes by RtkUtil.getBytes and
        // then to hex. A latitude of 30 degrees goes out as about 0.5236 radians, and a height of
        // 50 m with a 1.8 m antenna goes out as 51.8.
        String dataName = CommandJoiner.build(1499,
                new StringBuilder()
                        .append(String.format(RtkStringConstants.rtkString(1527),
                                type,//方式
                                nRadioType,//差分协议
                                ChannelNumberProvider.getChannelNumber()))//频道
                        .append(RtkUtil.bytesToHexString(RtkUtil.getBytes(Math.toRadians(baseLat))))//纬度
                        .append(RtkUtil.bytesToHexString(RtkUtil.getBytes(Math.toRadians(baseLon))))//经度
                        .append(RtkUtil.bytesToHexString(RtkUtil.getBytes(baseHeight + GnssConfigApplier.getBaseAntennaHeight())))//高程
                        .append(RtkUtil.bytesToHexString(RtkUtil.getBytes(0d)))
                        .append(RtkUtil.bytesToHexString(RtkUtil.getBytes(0d)))
        );
        // Framed under command ID 1573. Callers pass 0 for the initial setup and 1 when
        // reconfiguring.
        return buildFrame(RtkStringConstants.rtkString(1573), dataName);
    }

    /**
     * 设置基准站的命令集合
     *
     * @return Command
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        // Starts from an empty shared queue, so each call rebuilds the whole setup sequence. If
        // the upper-cased board name contains a constant, the binary-frame sequence is built;
        // otherwise the text-command sequence is built. Both branches leave their final
        // SendCommand unfinished, and the shared tail below labels it from functionId and queues
        // it.
        commandQueue.clear();

        SendCommand sendCommand;
        //最后一条命令的功能说明
        int functionId = 1569;
        if (Gnss.getInstance().getDevice().getInfo().getGpsBoard().toUpperCase().contains(RtkStringConstants.rtkString(1553))) {
            // The frame sequence is: radio configuration with isInterpol 0, then radio power only
            // when the current link is UHF, then the base-station frame. The power command sets no
            // answer head. The base-station command gets its label, 1569, from the tail.
            sendCommand = new SendCommand();
            sendCommand.byteCommand = buildRadioCommand(0);
            sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1544));
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1566);
            sendCommand.timeOutPass = true;
            commandQueue.offer(sendCommand);

            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
                sendCommand = new SendCommand();
                sendCommand.byteCommand = buildPowerCommand();/* 电台功率设置 */
                sendCommand.timeOutPass = true;
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1557);
                commandQueue.offer(sendCommand);
            }

            sendCommand = new SendCommand();
            sendCommand.byteCommand = buildBaseStationCommand(0);
            sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1543));
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;

        } else {
            // In the text sequence, functionId becomes 1555, so the tail labels the last
            // differential-output command. Each block is passed to CommandChain.append, and the
            // object it returns is filled as the next step. The radio frame is the only binary
            // command in this branch.
            functionId = 1555;
            sendCommand = new SendCommand();
            sendCommand.byteCommand = buildRadioCommand(0);
            sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1544));
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1566);
            sendCommand.timeOutPass = true;
            sendCommand = CommandChain.append(commandQueue, sendCommand);

            sendCommand.strCommand = RtkStringConstants.rtkString(1550);
            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1569);
            sendCommand.timeOutPass = true;
            sendCommand = CommandChain.append(commandQueue, sendCommand);

            sendCommand.strCommand = RtkStringConstants.rtkString(1537);
            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1565);
            sendCommand.timeOutPass = true;
            sendCommand = CommandChain.append(commandQueue, sendCommand);

            sendCommand.strCommand = RtkStringConstants.rtkString(1542);
            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1568);
            sendCommand.timeOutPass = true;
            sendCommand = CommandChain.append(commandQueue, sendCommand);

            sendCommand.strCommand = RtkStringConstants.rtkString(1535);
            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1552);
            sendCommand.timeOutPass = true;
            sendCommand = CommandChain.append(commandQueue, sendCommand);

            // The base-site string from BaseSiteProvider is formatted into this command. It is
            // queued directly with offer and sets no answer head, so the next step starts from a
            // new SendCommand.
            sendCommand.strCommand = String.format(RtkStringConstants.rtkString(1547),
                    BaseSiteProvider.getBaseSite());
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1564);
            sendCommand.timeOutPass = true;
            commandQueue.offer(sendCommand);

            int nBaud;

            // The baud rate is 9600 only for the 9600 protocol mode named in the case label, and
            // 19200 for every other mode. Locale.US keeps the number in ASCII digits whatever the
            // device locale is.
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case HI_TARGET_9600:
                    nBaud = 9600;
                    break;
                default:
                    nBaud = 19200;
                    break;
            }

            sendCommand = new SendCommand();//设置波特率
            sendCommand.strCommand = String.format(Locale.US,
                    RtkStringConstants.rtkString(1541),
                    nBaud/* 波特率 */);
            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1563);
            sendCommand.timeOutPass = true;
            commandQueue.offer(sendCommand);

            // SINGLE sends one fixed command with no coordinates. Any other position type sends
            // latitude and longitude in degrees (not the radians of the binary frame) and height
            // in metres, with the same zero-to-live-fix fallback and the antenna height added.
            // Locale.US makes the decimal separator a dot, where a locale such as German would
            // write a comma.
            if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.SINGLE) {
                sendCommand = new SendCommand();//设置定位模式
                sendCommand.strCommand = RtkStringConstants.rtkString(1549);
            } else {
                double baseLat = Gnss.getInstance().getGps().getBase().getLat();
                double baseLon = Gnss.getInstance().getGps().getBase().getLon();
                double baseHeight = Gnss.getInstance().getGps().getBase().getHeight();

                if (baseLat == 0.00)
                    baseLat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
                if (baseLon == 0.00)
                    baseLon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
                if (baseHeight == 0.00)
                    baseHeight = GnssPosition.getInstance().getWgs84Blh().getAltitude();

                sendCommand = new SendCommand();//设置定位模式
                sendCommand.strCommand = String.format(Locale.US,
                        RtkStringConstants.rtkString(1500),
                        baseLat/* base lat */,
                        baseLon/* base lon */,
                        baseHeight + GnssConfigApplier.getBaseAntennaHeight()/* base height */);
            }

            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1556);
            sendCommand.timeOutPass = true;
            commandQueue.offer(sendCommand);

            //按差分格式发送对应命令
            if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.CMR) {
                sendCommand = new SendCommand();
                sendCommand.strCommand = RtkStringConstants.rtkString(1528);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1514);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1525);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1513);
            } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM23) {
                sendCommand = new SendCommand();
                sendCommand.strCommand = RtkStringConstants.rtkString(1520);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1524);
            } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM30) {
                sendCommand = new SendCommand();
                sendCommand.strCommand = RtkStringConstants.rtkString(1519);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1518);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1512);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1511);
            } else {
                sendCommand = new SendCommand();
                sendCommand.strCommand = RtkStringConstants.rtkString(1517);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1516);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1515);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1512);
                sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1555);
                sendCommand.timeOutPass = true;
                sendCommand = CommandChain.append(commandQueue, sendCommand);

                sendCommand.strCommand = RtkStringConstants.rtkString(1511);
            }

            // Completes the pending last command of whichever chain ran. Its label and timeOutPass
            // are set in the shared tail.
            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
        }

        // Shared tail for both branches: it labels the unfinished command with functionId (1569
        // for the frame sequence, 1555 for the text sequence) and queues it last.
        sendCommand.function = RtkStringConstants.rtkString(functionId);
        sendCommand.timeOutPass = true;
        commandQueue.offer(sendCommand);

        return commandQueue;
    }

    /**
     * 不添加命令，直接返回消息队列
     */
    @Override
    public final ConcurrentLinkedQueue getQueue(int nType, String data) {
        // Ignores nType and data and returns the shared queue as it stands, without adding or
        // clearing anything.
        return commandQueue;
    }

    /**
     * 运行时的查询命令集合
     *
     * @return 查询消息队列
     */
    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        // The queue is not cleared, so each call appends three polling queries after whatever is
        // already queued. CommandFactory.create supplies the first SendCommand, and
        // CommandChain.append returns the next one to fill. The queries use interval 3 and timeout
        // 12 and share one label. Unlike the setup commands, none of them sets timeOutPass.
        SendCommand sendCommand = CommandFactory.create(commandQueue);
        sendCommand.byteCommand = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1523));
        sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1546));
        sendCommand.interval = 3;
        sendCommand.timeOut = 12;
        sendCommand.function = RtkStringConstants.rtkString(1559);

        sendCommand = CommandChain.append(commandQueue, sendCommand);

        sendCommand.byteCommand = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1522));
        sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1545));
        sendCommand.interval = 3;
        sendCommand.timeOut = 12;
        sendCommand.function = RtkStringConstants.rtkString(1559);

        sendCommand = CommandChain.append(commandQueue, sendCommand);

        sendCommand.byteCommand = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1521));
        // This query expects the same answer-head constant as the radio-configuration frames. It
        // is queued with offer, which ends the chain.
        sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1544));
        sendCommand.interval = 3;
        sendCommand.timeOut = 12;
        sendCommand.function = RtkStringConstants.rtkString(1559);

        commandQueue.offer(sendCommand);

        return commandQueue;
    }

    /**
     * 重新配置接收机的命令集合
     *
     * @param isNewQueue 是否先清空消息队列
     * @return 返回待发送的消息队列
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean isNewQueue) {
        // With isNewQueue false, the reconfiguration commands are appended to whatever is already
        // queued instead of replacing it.
        if (isNewQueue)
            commandQueue.clear();

        // The same board-name test as in getSendQueue chooses frames or text commands. Here the
        // radio and base-station frames are built with 1, and both branches can add the network
        // frame.
        if (Gnss.getInstance().getDevice().getInfo().getGpsBoard().toUpperCase().contains(RtkStringConstants.rtkString(1553))) {
            SendCommand sendCommand = new SendCommand();
            sendCommand.byteCommand = buildRadioCommand(1);/* 电台配置 */
            sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1544));
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1566);
            sendCommand.timeOutPass = true;
            commandQueue.offer(sendCommand);

            // In the frame branch, the UHF check reads the link from the device, while the NETWORK
            // check reads it from DataLinkHelper. Because of the else-if, the power frame and the
            // network frame are alternatives, so at most one of them is queued.
            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
                //电台功率
                sendCommand = new SendCommand();
                sendCommand.byteCommand = buildPowerCommand();/* 电台功率设置 */
                sendCommand.timeOutPass = true;
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1557);
                commandQueue.offer(sendCommand);
            } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.NETWORK) {
                sendCommand = new SendCommand();
                sendCommand.byteCommand = buildNetworkCommand();/* 网络模式配置 */
                sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1540));
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1567);
                sendCommand.timeOutPass = true;
                commandQueue.offer(sendCommand);
            }
            // Base-station frame for reconfiguration. Unlike in getSendQueue, it uses the same
            // label constant as the radio frame and is queued here directly.
            sendCommand = new SendCommand();
            sendCommand.byteCommand = buildBaseStationCommand(1);
            sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1543));
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1566);
            sendCommand.timeOutPass = true;
            commandQueue.offer(sendCommand);
        } else {
            SendCommand sendCommand = new SendCommand();
            sendCommand.byteCommand = buildRadioCommand(1);/* 电台配置 */
            sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1544));
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1566);
            sendCommand.timeOutPass = true;
            commandQueue.offer(sendCommand);

            // In the text branch, the network frame depends on the device's current link as read
            // from Gnss, not from DataLinkHelper.
            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.NETWORK) {
                sendCommand = new SendCommand();
                sendCommand.byteCommand = buildNetworkCommand();/* 网络模式配置 */
                sendCommand.byteAnswerHead = RtkUtil.hexStringToBytes(RtkStringConstants.rtkString(1540));
                sendCommand.interval = 1;
                sendCommand.timeOut = 1;
                sendCommand.function = RtkStringConstants.rtkString(1567);
                sendCommand.timeOutPass = true;
                commandQueue.offer(sendCommand);
            }

            // The four text commands below are chained with CommandChain.append, and the last one
            // is queued with offer. The two literal commands expect a literal "OK" answer head
            // instead of the constant the others use.
            sendCommand = new SendCommand();
            sendCommand.strCommand = RtkStringConstants.rtkString(1550);
            sendCommand.timeOutPass = true;
            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1562);
            sendCommand = CommandChain.append(commandQueue, sendCommand);

            sendCommand.strCommand = "interfacemode com2 auto novatel";
            sendCommand.timeOutPass = true;
            sendCommand.strAnswerHead = "OK";
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = "\u8bbe\u7f6e\u7aef\u53e3";
            sendCommand = CommandChain.append(commandQueue, sendCommand);

            sendCommand.strCommand = "nmeatalker auto";
            sendCommand.timeOutPass = true;
            sendCommand.strAnswerHead = "OK";
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = "\u8bbe\u7f6etalker";
            sendCommand = CommandChain.append(commandQueue, sendCommand);

            // One string carries six log requests on com1 joined by CRLF, so they go out as a
            // single command with a single expected answer. Three of them use ontime 1 and three
            // use ontime 5.
            sendCommand.strCommand = "log com1 bestposb ontime 1\r\nlog com1 refstationb ontime 5\r\nlog com1 gpgga ontime 1\r\nlog com1 gpgsa ontime 5\r\nlog com1 gpgsv ontime 5\r\nlog com1 gpgst ontime 1";
            sendCommand.timeOutPass = true;
            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1571);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.function = RtkStringConstants.rtkString(1558);
            commandQueue.offer(sendCommand);
        }

        // Appended after either branch when DataLinkHelper reports PHONE or ONE_KEY_FIX, so for
        // those links this is the last command in the queue.
        if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.PHONE
                || DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            SendCommand sendCommand = new SendCommand();
            sendCommand.strCommand = RtkStringConstants.rtkString(1539);
            sendCommand.strAnswerHead = RtkStringConstants.rtkString(1554);
            sendCommand.interval = 1;
            sendCommand.timeOut = 1;
            sendCommand.timeOutPass = true;
            sendCommand.function = RtkStringConstants.rtkString(1548);
            commandQueue.offer(sendCommand);
        }

        return commandQueue;
    }

    /**
     * 清空并返回消息队列
     *
     * @return 待发送的消息队列
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        // Clears the shared queue and returns it empty, which also drops any commands left by the
        // other methods.
        commandQueue.clear();
        return commandQueue;
    }

}
