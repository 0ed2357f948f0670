/*
 * Builds byte commands that configure and query the receiver and adds them to the shared
 * commandQueue inherited from CommandChannel; every method returns that queue. Each command wraps
 * a two-byte packet ID and an optional body in an RtkPacket and stores the serialised bytes in a
 * SendCommand. It also sets a reply prefix that repeats the ID bytes, so 0x01 0x76 expects 1, 118.
 * Settings are read from the Gnss and GnssPosition singletons when a method is called, so a queue
 * reflects the state at that moment. getFlaggedQueue and getSendQueue both end by appending the
 * satellite-system command from buildGnssEnableCommands.
 */
package app.gnss.command;

import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.RtkUtil;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.rtk.command.CommandChain;
import app.gnss.config.GnssConfigApplier;
import app.rtk.core.CommandChannel;
import app.datalink.DataLinkHelper;
import app.parser.RtkPacket;

/**
 * Sends configuration commands to GNSS device
 * 向GNSS设备发送配置命令
 */
public final class DeviceConfigCommands extends CommandChannel {
    /**
     * Queues the rover set-up for the current data link, then a device-status read, then the
     * satellite-system enable command. With reset false, commands already on the queue stay ahead
     * of these. For a data link other than UHF, PHONE or ONE_KEY_FIX, only the last two commands
     * are added.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean reset) {
        if (reset) {
            commandQueue.clear();
        }

        if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.UHF) {
            // 电台类型
            byte modType = 1, protType = 2;
            // Any protocol mode not listed keeps modType 1 and protType 2; for example,
            // TRIMMARK_III sends 2 and 3.
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case TRIMMARK_III:
                    modType = 2;
                    protType = 3;
                    break;
                case TRIMTALK_450S:
                    modType = 3;
                    protType = 2;
                    break;
                case TRANSEOT:
                    modType = 4;
                    protType = 2;
                    break;
            }

            //电台频率默认430375
            short channel = 1;
            // This is the fallback when the radio channel lies outside 1 to 25; such a channel
            // also keeps channel 1, so the configured frequency is not used either.
            byte[] bFrequency = RtkUtil.reverse(RtkUtil.getBytes(430375));
            // 电台通道1-25
            if (Gnss.getInstance().getRadio().getChannel() >= 1 && Gnss.getInstance().getRadio().getChannel() <= 25) {
                // channel is declared short, but only its low byte is packed at offset 1.
                channel = (byte) Gnss.getInstance().getRadio().getChannel();

                // The frequency is multiplied by 1000 and truncated to int, so 430.375 gives
                // 430375, the same as the default; its bytes are reversed just like the default's.
                bFrequency = RtkUtil.reverse(RtkUtil.getBytes((int) (Gnss.getInstance().getRadio().getFrequency() * 1000.0)));
            }

            //组成数据体
            byte[] bProtType = new byte[1];
            bProtType[0] = (byte) protType;
            byte[] bChannel = new byte[1];
            bChannel[0] = (byte) channel;
            byte[] bModtype = new byte[1];
            bModtype[0] = (byte) modType;
            byte[] bRes = new byte[8];

            // The 15-byte rover body holds modType at 0, channel at 1, protType at 2, frequency at
            // 3-6, and eight zero bytes at 7-14.
            byte[] packetBody = new byte[15];
            System.arraycopy(bModtype, 0, packetBody, 0, 1);
            System.arraycopy(bChannel, 0, packetBody, 1, 1);
            System.arraycopy(bProtType, 0, packetBody, 2, 1);
            System.arraycopy(bFrequency, 0, packetBody, 3, 4);
            System.arraycopy(bRes, 0, packetBody, 7, 8);

            //组成数据包
            byte[] packetId = new byte[]{(byte) 0x01, (byte) 0x76};
            RtkPacket packet = new RtkPacket(packetId, packetBody);

            SendCommand sendCMD = new SendCommand();
            sendCMD.byteCommand = packet.toBytes();
            sendCMD.interval = 3;
            sendCMD.timeOut = 9;
            sendCMD.byteAnswerHead = new byte[]{1, 118, 1, 1};
            sendCMD.function = "设置内置电台移动站";
            commandQueue.offer(sendCMD);
        } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.PHONE || DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            //组成数据包
            byte[] packetId = new byte[]{(byte) 0x01, (byte) 0x77};
            // The network rover command carries no body; only the packet ID is sent.
            RtkPacket packet = new RtkPacket(packetId, null);

            SendCommand sendCMD = new SendCommand();
            sendCMD.byteCommand = packet.toBytes();
            sendCMD.interval = 3;
            sendCMD.timeOut = 9;
            // The reply must begin with the two ID bytes 1, 119 followed by 1, 1.
            sendCMD.byteAnswerHead = new byte[]{1, 119, 1, 1};
            sendCMD.function = "设置手薄网络移动站";
            commandQueue.offer(sendCMD);
        }

        //组成数据包
        byte[] packetId = new byte[]{(byte) 0x02, (byte) 0x52};
        RtkPacket packet = new RtkPacket(packetId, null);

        SendCommand sendCMD = new SendCommand();
        sendCMD.byteCommand = packet.toBytes();
        sendCMD.interval = 3;
        sendCMD.timeOut = 9;
        sendCMD.byteAnswerHead = new byte[]{2, 82};
        sendCMD.function = "读取设备状态";
        commandQueue.offer(sendCMD);

        // Appends the enable command and returns the same commandQueue, now holding up to three
        // new commands.
        return buildGnssEnableCommands();
    }

    /**
     * Ignores type and extra and returns the queue as it stands, without clearing it or adding to
     * it.
     */
    @Override
    public final ConcurrentLinkedQueue getQueue(int type, String extra) {
        return commandQueue;
    }

    /**
     * Always starts from an empty queue, then adds a base set-up (0x0175 for UHF, 0x0178 for
     * EXTEND), the status read and the enable command.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        commandQueue.clear();

        // The UHF test reads the device's stored data link, while the EXTEND test below asks
        // DataLinkHelper; if neither matches, only the status read and enable commands are queued.
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
            // 截至卫星高度角
            byte eleMask = 2;
            // Listed masks map to their degrees divided by five, so ELE_MASK_25 gives 5 and
            // ELE_MASK_40 gives 8; any other value sends 2.
            switch (Gnss.getInstance().getGps().getEleMask()) {
                case ELE_MASK_5:
                    eleMask = 1;
                    break;
                case ELE_MASK_15:
                    eleMask = 3;
                    break;
                case ELE_MASK_20:
                    eleMask = 4;
                    break;
                case ELE_MASK_25:
                    eleMask = 5;
                    break;
                case ELE_MASK_30:
                    eleMask = 6;
                    break;
                case ELE_MASK_35:
                    eleMask = 7;
                    break;
                case ELE_MASK_40:
                    eleMask = 8;
                    break;
            }

            // 差分类型
            byte decptType = 1;
            // RTCM30 sends 2, RTCM23 sends 3, CMR sends 4, and any other diff type sends 1.
            switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
                case RTCM30:
                    decptType = 2;
                    break;
                case RTCM23:
                    decptType = 3;
                    break;
                case CMR:
                    decptType = 4;
                    break;
            }

            // 电台协议
            byte modType = 1, protType = 2;
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case TRIMMARK_III:
                    modType = 2;
                    protType = 3;
                    break;
                case TRIMTALK_450S:
                    modType = 3;
                    protType = 2;
                    break;
                case TRANSEOT:
                    modType = 4;
                    protType = 2;
                    break;
            }

            // 功率
            byte power = 4;
            // LOW sends 2, HIGH sends 5, and any other power level sends 4.
            switch (Gnss.getInstance().getRadio().getPower()) {
                case LOW:
                    power = 2;
                    break;
                case HIGH:
                    power = 5;
                    break;
            }

            //当前固定wgs84坐标,现有手动输入或者最新定位
            double fixB = Gnss.getInstance().getGps().getBase().getLat();
            double fixL = Gnss.getInstance().getGps().getBase().getLon();
            double fixH = Gnss.getInstance().getGps().getBase().getHeight();

            // A stored 0 counts as unset, so latitude, longitude and height each fall back on
            // their own to the latest WGS84 position; a mix of stored and live values is possible.
            if (fixB == 0) {
                fixB = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }
            if (fixL == 0) {
                fixL = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }
            if (fixH == 0) {
                fixH = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }

            //锁定位置标识
            byte[] isFixed = new byte[1];

            // 通道
            byte[] channel = new byte[]{1};

            //电台频率默认430375
            byte[] bFrequency = RtkUtil.reverse(RtkUtil.getBytes(430375));
            // 电台通道1-25
            if (Gnss.getInstance().getRadio().getChannel() >= 1 && Gnss.getInstance().getRadio().getChannel() <= 25) {
                channel[0] = (byte) Gnss.getInstance().getRadio().getChannel();
                bFrequency = RtkUtil.reverse(RtkUtil.getBytes((int) (Gnss.getInstance().getRadio().getFrequency() * 1000.0)));
            }

            //纬度
            byte[] bfixB = new byte[8];
            //经度
            byte[] bfixL = new byte[8];
            //高度
            byte[] bfixH = new byte[4];
            //基站名
            byte[] res = new byte[20];

            isFixed[0] = (byte) 0;
            // Only FIX sets the flag and fills the coordinates and name; any other position type
            // leaves the flag at 0 and those fields all zero.
            switch (Gnss.getInstance().getGps().getBase().getPositionType()) {
                case FIX:
                    isFixed[0] = (byte) 1;

                    //锁定机身位置
                    byte[] byteliveLat = RtkUtil.getBytes((long) (fixB * 1e9));
                    byte[] byteliveLon = RtkUtil.getBytes((long) (fixL * 1e9));
                    // Height is sent in thousandths, with the base antenna height added and the
                    // undulation subtracted; for example, 50.0 + 1.8 - 10.0 = 41.8 gives 41800,
                    // truncated toward zero.
                    byte[] byteliveHei = RtkUtil.getBytes((int) ((fixH + GnssConfigApplier.getBaseAntennaHeight() - GnssPosition.getInstance().getUndulation()) * 1000));

                    bfixB = RtkUtil.reverse(byteliveLat);
                    bfixL = RtkUtil.reverse(byteliveLon);
                    bfixH = RtkUtil.reverse(byteliveHei);

                    byte[] bystationName = Gnss.getInstance().getGps().getBase().getSiteId().getBytes(StandardCharsets.UTF_8);
                    // The site ID is encoded as UTF-8 and cut at 20 bytes; a shorter ID leaves the
                    // rest of res as zero.
                    System.arraycopy(bystationName, 0, res, 0, Math.min(bystationName.length, 20));
                    break;
            }

            //组成数据体
            byte[] packetBody = new byte[55];
            // Offsets are elevation 0, diff 1, modType 2, protType 3, power 4, channel 5,
            // frequency 6-9, fix flag 10, latitude 11-18, longitude 19-26, height 27-30, four zero
            // bytes 31-34 and name 35-54.
            System.arraycopy(new byte[]{(byte) eleMask}, 0, packetBody, 0, 1); //截止卫星高度角
            System.arraycopy(new byte[]{(byte) decptType}, 0, packetBody, 1, 1); //差分类型
            System.arraycopy(new byte[]{(byte) modType}, 0, packetBody, 2, 1);
            System.arraycopy(new byte[]{(byte) protType}, 0, packetBody, 3, 1);
            System.arraycopy(new byte[]{(byte) power}, 0, packetBody, 4, 1); //功率
            System.arraycopy(new byte[]{channel[0]}, 0, packetBody, 5, 1); //通道
            System.arraycopy(bFrequency, 0, packetBody, 6, 4); //无线频率
            System.arraycopy(isFixed, 0, packetBody, 10, 1); //锁定位置标识
            System.arraycopy(bfixB, 0, packetBody, 11, 8); //锁定纬度
            System.arraycopy(bfixL, 0, packetBody, 19, 8); //锁定经度
            System.arraycopy(bfixH, 0, packetBody, 27, 4); //锁定高度

            System.arraycopy(new byte[4], 0, packetBody, 31, 4);
            System.arraycopy(res, 0, packetBody, 35, 20); //基站名 20位

            //组成数据包
            byte[] packetId = new byte[]{(byte) 0x01, (byte) 0x75};
            RtkPacket packet = new RtkPacket(packetId, packetBody);

            SendCommand sendCMD = new SendCommand();
            sendCMD.byteCommand = packet.toBytes();
            sendCMD.interval = 3;
            sendCMD.timeOut = 9;
            sendCMD.byteAnswerHead = new byte[]{1, 117, 1, 1};
            sendCMD.function = "设置内置电台基站";
            commandQueue.offer(sendCMD);
        } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.EXTEND) {
            // 截至卫星高度角
            byte eleMask = 2;
            // The external-radio base uses the same elevation, diff and fix handling as the UHF
            // branch, but has no protocol, power, channel or frequency fields.
            switch (Gnss.getInstance().getGps().getEleMask()) {
                case ELE_MASK_5:
                    eleMask = 1;
                    break;
                case ELE_MASK_15:
                    eleMask = 3;
                    break;
                case ELE_MASK_20:
                    eleMask = 4;
                    break;
                case ELE_MASK_25:
                    eleMask = 5;
                    break;
                case ELE_MASK_30:
                    eleMask = 6;
                    break;
                case ELE_MASK_35:
                    eleMask = 7;
                    break;
                case ELE_MASK_40:
                    eleMask = 8;
                    break;
            }

            byte decptType = 1;
            switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
                case RTCM30:
                    decptType = 2;
                    break;
                case CMR:
                    decptType = 4;
                    break;
                case RTCM23:
                    decptType = 3;
                    break;
            }

            //当前固定wgs84坐标,现有手动输入或者最新定位
            double fixB = Gnss.getInstance().getGps().getBase().getLat();
            double fixL = Gnss.getInstance().getGps().getBase().getLon();
            double fixH = Gnss.getInstance().getGps().getBase().getHeight();

            if (fixB == 0) {
                fixB = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }
            if (fixL == 0) {
                fixL = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }
            if (fixH == 0) {
                fixH = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }

            //锁定位置标识
            byte[] isFixed = new byte[1];

            //纬度
            byte[] bfixB = new byte[8];
            //经度
            byte[] bfixL = new byte[8];
            //高度
            byte[] bfixH = new byte[4];
            //基站名
            byte[] res = new byte[20];

            //是否锁定基站
            isFixed[0] = (byte) 0;
            switch (Gnss.getInstance().getGps().getBase().getPositionType()) {
                case FIX:
                    isFixed[0] = (byte) 1;

                    //锁定机身位置
                    byte[] byteliveLat = RtkUtil.getBytes((long) (fixB * 1e9));
                    byte[] byteliveLon = RtkUtil.getBytes((long) (fixL * 1e9));
                    byte[] byteliveHei = RtkUtil.getBytes((int) ((fixH + GnssConfigApplier.getBaseAntennaHeight() - GnssPosition.getInstance().getUndulation()) * 1000));

                    bfixB = RtkUtil.reverse(byteliveLat);
                    bfixL = RtkUtil.reverse(byteliveLon);
                    bfixH = RtkUtil.reverse(byteliveHei);

                    byte[] bystationName = Gnss.getInstance().getGps().getBase().getSiteId().getBytes(StandardCharsets.UTF_8);
                    System.arraycopy(bystationName, 0, res, 0, Math.min(bystationName.length, 20));
                    break;
            }

            //组成数据体
            byte[] packetBody = new byte[55];
            // Offsets are elevation 0, diff 1, fix flag 2, latitude 3-10, longitude 11-18, height
            // 19-22, zero bytes 23-26 and name 27-46; bytes 47-54 of the 55 stay zero.
            System.arraycopy(new byte[]{(byte) eleMask}, 0, packetBody, 0, 1); //截止卫星高度角
            System.arraycopy(new byte[]{(byte) decptType}, 0, packetBody, 1, 1); //差分类型
            System.arraycopy(isFixed, 0, packetBody, 2, 1); //锁定位置标识
            System.arraycopy(bfixB, 0, packetBody, 3, 8); //锁定纬度
            System.arraycopy(bfixL, 0, packetBody, 11, 8); //锁定经度
            System.arraycopy(bfixH, 0, packetBody, 19, 4); //锁定高度
            System.arraycopy(new byte[4], 0, packetBody, 23, 4);
            System.arraycopy(res, 0, packetBody, 27, 20); //基站名 20位

            //组成数据包
            byte[] packetId = new byte[]{(byte) 0x01, (byte) 0x78};
            RtkPacket packet = new RtkPacket(packetId, packetBody);

            SendCommand sendCMD = new SendCommand();
            sendCMD.byteCommand = packet.toBytes();
            sendCMD.interval = 3;
            sendCMD.timeOut = 9;
            sendCMD.byteAnswerHead = new byte[]{1, 120, 1, 1};
            sendCMD.function = "设置外置电台基站";
            commandQueue.offer(sendCMD);
        }

        //组成数据包
        byte[] packetId = new byte[]{(byte) 0x02, (byte) 0x52};
        RtkPacket packet = new RtkPacket(packetId, null);

        SendCommand sendCMD = new SendCommand();
        sendCMD.byteCommand = packet.toBytes();
        sendCMD.interval = 3;
        sendCMD.timeOut = 9;
        sendCMD.byteAnswerHead = new byte[]{2, 82};
        sendCMD.function = "读取设备状态";
        commandQueue.offer(sendCMD);

        return buildGnssEnableCommands();
    }

    /**
     * Clears the queue and sets tilt off on the device model before building a five-step start-up
     * chain: 0x0126 with body {0}, then 0x0251, status 0x0252, info 0x0250 and base info 0x025A.
     * All five set timeOutPass, and each reply prefix is only its two ID bytes.
     */
    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        commandQueue.clear();

        Gnss.getInstance().getDevice().setTiltOpen(false);

        //组成数据体
        byte[] packetBody = new byte[]{0};
        //组装数据包
        byte[] packetId = new byte[]{(byte) 0x01, (byte) 0x26};
        RtkPacket packet = new RtkPacket(packetId, packetBody);

        SendCommand sendCMD = new SendCommand();
        sendCMD.byteCommand = packet.toBytes();
        sendCMD.interval = 1;
        sendCMD.timeOut = 1;
        sendCMD.timeOutPass = true;
        sendCMD.byteAnswerHead = new byte[]{1, 38};
        sendCMD.function = "初始化1";

        //组成数据包
        packetId = new byte[]{(byte) 0x02, (byte) 0x51};
        packet = new RtkPacket(packetId, null);

        // Passes the filled command and the queue to CommandChain.offerAndCreateNext, then fills
        // in the SendCommand it returns as the next step; each later step is linked the same way.
        SendCommand send2 = CommandChain.offerAndCreateNext(commandQueue, sendCMD);
        send2.byteCommand = packet.toBytes();
        send2.interval = 1;
        send2.timeOut = 1;
        send2.timeOutPass = true;
        send2.byteAnswerHead = new byte[]{2, 81};
        send2.function = "初始化2";

        //组成数据包
        packetId = new byte[]{(byte) 0x02, (byte) 0x52};
        packet = new RtkPacket(packetId, null);

        SendCommand sendData = CommandChain.offerAndCreateNext(commandQueue, send2);
        sendData.byteCommand = packet.toBytes();
        sendData.interval = 3;
        sendData.timeOut = 9;
        sendData.timeOutPass = true;
        sendData.byteAnswerHead = new byte[]{2, 82};
        sendData.function = "读取设备状态";

        //组成数据包
        packetId = new byte[]{(byte) 0x02, (byte) 0x50};
        packet = new RtkPacket(packetId, null);

        SendCommand sendData2 = CommandChain.offerAndCreateNext(commandQueue, sendData);
        sendData2.byteCommand = packet.toBytes();
        sendData2.interval = 3;
        sendData2.timeOut = 9;
        sendData2.timeOutPass = true;
        sendData2.byteAnswerHead = new byte[]{2, 80};
        sendData2.function = "读取设备信息";

        //组成数据包
        packetId = new byte[]{(byte) 0x02, (byte) 0x5a};
        packet = new RtkPacket(packetId, null);

        SendCommand sendData3 = CommandChain.offerAndCreateNext(commandQueue, sendData2);
        sendData3.byteCommand = packet.toBytes();
        sendData3.interval = 3;
        sendData3.timeOut = 9;
        sendData3.timeOutPass = true;
        sendData3.byteAnswerHead = new byte[]{2, 90};
        sendData3.function = "获取基站信息";

        // The last step has no successor, so it is offered to the queue directly.
        commandQueue.offer(sendData3);
        return commandQueue;
    }

    /**
     * Clears the queue and adds one 0x0128 command whose 49-byte body carries recording settings;
     * the command is labelled as starting static collection.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();

        //第0位，数据类型，不动
        byte[] bDataType = new byte[]{(byte) 1};

        //第1位，数据格式，不动
        byte[] bDataFmt = new byte[]{(byte) 2};

        //第2位开始，当前时间
        byte[] providerList = RtkUtil.reverse(RtkUtil.getBytes(System.currentTimeMillis()));

        byte[] bar = new byte[15];
        byte[] pbp = new byte[15];
        byte[] itv;
        byte[] spi;
        byte[] cbi;
        byte[] trh;
        byte[] rcd;

        //点名
        byte[] expDes = Gnss.getInstance().getDevice().getRecord().getPointName().getBytes();
        // The point name, encoded in the platform default charset, fills both 15-byte fields;
        // bytes past 15 are dropped and shorter names are padded with zeros.
        for (int i = 0; i < 15; i++) {
            if (i < expDes.length) {
                bar[i] = (byte) expDes[i];
                pbp[i] = (byte) expDes[i];
            } else {
                bar[i] = (byte) 0;
                pbp[i] = (byte) 0;
            }
        }
        //采样间隔1-50
        itv = new byte[]{(byte) (int) Gnss.getInstance().getDevice().getRecord().getInterval().getValue()};
        // The interval is narrowed to a byte first; any value outside 1 to 50 is sent as 1.
        if (itv[0] < 1 || itv[0] > 50) {
            itv = new byte[]{(byte) 1};
        }

        //静态采集间隔
        spi = RtkUtil.getBytes((char) Gnss.getInstance().getDevice().getRecord().getFileInterval());

        //截止卫星高度角
        int cptType = (byte) (Integer.parseInt(Gnss.getInstance().getDevice().getRecord().getCutAngle().getName()) / 5);
        // The cut-angle name is parsed as whole degrees and divided by five, so "15" gives 3.
        // Results outside 1 to 9 become 1, and a non-numeric name throws NumberFormatException.
        if (cptType <= 0 || cptType > 9) {
            cptType = 1;
        }
        cbi = new byte[]{(byte) cptType};

        //天线高
        double height = GnssConfigApplier.getRecordAntennaHeight();
        // The record antenna height is rounded to thousandths, so 1.8 gives 1800, and is sent as
        // four reversed bytes at 44-47.
        byte[] hei = RtkUtil.getBytes((int) Math.round(height * 1000));
        trh = hei;

        //记录模式
        rcd = new byte[]{(byte) 0};

        //组成数据体
        byte[] packetBody = new byte[49];
        System.arraycopy(bDataType, 0, packetBody, 0, 1); //数据类型
        System.arraycopy(bDataFmt, 0, packetBody, 1, 1); //数据格式
        // The current time in milliseconds fills offsets 2-9 as eight reversed bytes.
        System.arraycopy(providerList, 0, packetBody, 2, 8); //时间
        System.arraycopy(bar, 0, packetBody, 10, 15); //点名
        System.arraycopy(pbp, 0, packetBody, 25, 15); //点号
        System.arraycopy(itv, 0, packetBody, 40, 1); //采样间隔
        // The file interval, narrowed to char, gives two bytes that are reversed into offsets
        // 41-42.
        System.arraycopy(RtkUtil.reverse(spi), 0, packetBody, 41, 2); //静态采集间隔
        System.arraycopy(cbi, 0, packetBody, 43, 1); //截止角
        System.arraycopy(RtkUtil.reverse(trh), 0, packetBody, 44, 4); //天线高
        // Record mode is always 0 at the last offset, 48.
        System.arraycopy(rcd, 0, packetBody, 48, 1); //记录模式

        //组装数据包
        byte[] packetId = new byte[]{(byte) 0x01, (byte) 0x28};
        RtkPacket packet2 = new RtkPacket(packetId, packetBody);

        SendCommand sendSetStation2 = new SendCommand();
        sendSetStation2.byteCommand = packet2.toBytes();
        sendSetStation2.interval = 3;
        sendSetStation2.timeOut = 9;
        sendSetStation2.byteAnswerHead = new byte[]{1, 40, 1, 1};
        sendSetStation2.function = "开始静态采集";
        commandQueue.offer(sendSetStation2);
        return commandQueue;
    }

    /**
     * Appends, without clearing the queue, a 0x0129 command whose five-byte body holds 1 or 0 for
     * GPS, GLONASS, BeiDou, Galileo and QZSS in that order. For example, with only GPS and BeiDou
     * on, the body is {1,0,1,0,0}. A caller that wants this command alone must clear commandQueue
     * first.
     */
    public final ConcurrentLinkedQueue buildGnssEnableCommands() {
        byte gps = (byte) (Gnss.getInstance().getGps().isGpsEnable() ? 1 : 0);
        byte glo = (byte) (Gnss.getInstance().getGps().isGlonassEnable() ? 1 : 0);
        byte bd = (byte) (Gnss.getInstance().getGps().isBeidouEnable() ? 1 : 0);
        byte gal = (byte) (Gnss.getInstance().getGps().isGalileoEnable() ? 1 : 0);
        byte qzss = (byte) (Gnss.getInstance().getGps().isQzssEnable() ? 1 : 0);

        byte[] packetBody = new byte[]{gps, glo, bd, gal, qzss};
        byte[] packetId = new byte[]{(byte) 0x01, (byte) 0x29};
        RtkPacket packet = new RtkPacket(packetId, packetBody);

        // 使能卫星系统
        SendCommand sendCMD = new SendCommand();
        sendCMD.byteCommand = packet.toBytes();
        sendCMD.interval = 3;
        sendCMD.timeOut = 9;
        sendCMD.byteAnswerHead = new byte[]{1, 41, 1, 1};
        sendCMD.function = "读取设备状态";
        commandQueue.offer(sendCMD);

        return commandQueue;
    }
}
