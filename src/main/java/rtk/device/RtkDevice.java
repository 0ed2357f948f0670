/*
 * Adapts a receiver to the RTK base class. The constructor narrows the capabilities advertised in
 * the Gnss singleton and starts the send timer. Command methods wrap small payloads with
 * buildFrame and pass them to sendBytes2BT. processSentence routes incoming BinaryMessage frames
 * by header major code, either to sentence dispatch or to device-status fields. Correction data
 * given to addSendDiffBytes is split and framed by the same buildFrame before it reaches the
 * base-class queue.
 */
package rtk.device;

import android.util.Log;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import app.parser.RtkMessage;
import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk.frame.ShortPair;
import app.rtk.frame.BinaryMessage;
import app.rtk3.GnssParser;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.util.RtkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RTK设备命令发送与数据解析
 */
public final class RtkDevice extends RTK {

    public RtkDevice() {
        //初始化标志位
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        //初始化差分数据链路，仅手机
        DataLinkConfigurator.configure(
                Gnss.getInstance().getDevice(),
                Arrays.asList(DataLinkModeEnum.PHONE)
        ).setBaseAvailableDataLink(new ArrayList<>());
        //初始化网络模式,只配置NTRIP
        NetworkConfigurator.configure(
                Gnss.getInstance().getNetwork(),
                Arrays.asList(NetworkModeEnum.NTRIP)
        ).setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        // The base-station SN CORS provider list is emptied, like the other base-side lists below.
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        //基站网络模式置空
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());
        //基站位置与差分类型置空
        Gnss.getInstance().getGps().getBase().setAvailablePosition(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList<>());
        //启动发送定时器
        startSend2DeviceTimer(150);
        // Tilt is switched off and the antenna heights are fixed: h is 0, and the L1 and L2
        // offsets are 0.0823.
        Gnss.getInstance().getDevice().setSupportTilt(false);
        Gnss.getInstance().getAntenna().setH(0.0d);
        Gnss.getInstance().getAntenna().setHL1(0.0823d);
        Gnss.getInstance().getAntenna().setHL2(0.0823d);
    }

    @Override
    public final void sendSetPoleHeightCmd() {
        //空实现
    }

    @Override
    public final void sendOpenTiltCmd() {
        //不支持
    }

    @Override
    public final void sendCloseTiltCmd() {
        //不支持
    }

    @Override
    public final void sendPowerOffCmd() {
        // 电源关闭
        sendBytes2BT(buildFrame(new byte[]{0x01}, (byte) 0x03));
    }

    @Override
    public final void sendResetCmd() {
        //空实现
    }

    @Override
    public final void sendStopStaticCmd() {//空实现
    }

    @Override
    public final void sendSetAvailableRadioFrequencyCmd(List<Double> lists) {//空实现
    }

    @Override
    public final void sendQueryBatteryCmd() {
        // Sends payload 0x01 as message type 0x02, the same frame CommandQueues.getReceiveQueue
        // builds for its queued command.
        sendBytes2BT(buildFrame(new byte[]{0x01}, (byte) 0x02));
    }

    @Override
    public final void processSentence(RtkMessage data) {
        // Frames other than BinaryMessage, and major codes other than 0x01 and 0x02, are ignored.
        if (data instanceof BinaryMessage) {
            BinaryMessage binaryMessage = (BinaryMessage) data;
            ShortPair header = binaryMessage.header;
            if (header.major == 0x01) {
                // The payload is decoded with the platform default charset and passed whole to the
                // GNSS parser.
                String nmea = new String(binaryMessage.payload);
                Log.d(RtkStringConstants.rtkString(2), nmea);
                GnssParser.getInstance().dispatchSentence(nmea);
            } else if (header.major == 0x02) {
                String hexPayload = RtkUtil.bytesToHexString(binaryMessage.payload);
                Log.d(RtkStringConstants.rtkString(0), hexPayload);
                byte[] payload = binaryMessage.payload;
                // Payloads of 8 bytes or fewer are logged but not parsed. Longer ones carry the
                // power level at byte 0, a 4-byte version string at bytes 1–4 and a board code at
                // byte 5.
                if (payload.length > 8) {
                    //首字节为电量等级
                    byte b = payload[0];
                    switch (b) {
                        case 0x01:
                            Gnss.getInstance().getDevice().setPowerLevel(25);
                            break;
                        case 0x02:
                            Gnss.getInstance().getDevice().setPowerLevel(50);
                            break;
                        case 0x03:
                            Gnss.getInstance().getDevice().setPowerLevel(75);
                            break;
                        case 0x04:
                            Gnss.getInstance().getDevice().setPowerLevel(100);
                            break;
                        default:
                            // Unknown level codes, including 0x00, report 0.
                            Gnss.getInstance().getDevice().setPowerLevel(0);
                            break;
                    }
                    Gnss.getInstance().getDevice().getInfo().setOsVer(new String(RtkUtil.subBytes(payload, 1, 4)));
                    switch (payload[5]) {
                        case 0x01:
                            Gnss.getInstance().getDevice().getInfo().setGpsBoard(RtkStringConstants.rtkString(3));
                            break;
                        case 0x02:
                            Gnss.getInstance().getDevice().getInfo().setGpsBoard(RtkStringConstants.rtkString(1));
                            break;

                        // Unknown board codes leave the stored board name unchanged.
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void addSendDiffBytes(byte[] diffBytes) {
        // Data is cut into chunks of at most 238 bytes, each framed as type 0x04. For example, 500
        // bytes yields chunks of 238, 238 and 24, and an empty array sends nothing.
        int CORS_MAX = 238;
        int length = 0;
        int start = 0;

        while (start < diffBytes.length) {
            length = Math.min(CORS_MAX, diffBytes.length - start);
            byte[] sendBytes = buildFrame(RtkUtil.subBytes(diffBytes, start, length), (byte) 0x04);
            start += length;
            super.addSendDiffBytes(sendBytes);
        }
    }

    /**
     * Lays out a frame of payload.length + 9 bytes: 4 header bytes, the type at offset 4, the
     * payload length at 5–6, the payload from 7, and two check bytes at the end.
     */
    public static byte[] buildFrame(byte[] payload, byte MesType) {
        byte[] message = new byte[payload.length + 9];
        byte[] headerBytes = new byte[]{};
        System.arraycopy(headerBytes, 0, message, 0, 4);//复制Header
        byte[] mesType = new byte[]{(byte) MesType};
        System.arraycopy(mesType, 0, message, 4, 1);//复制消息类型
        //复制消息长度
        int payloadLength = payload.length;
        // The length is narrowed to a short, so payloads above 32767 bytes wrap. The two bytes are
        // stored in the reverse of the order RtkUtil.getBytes returns.
        byte[] lengthBytes = RtkUtil.getBytes((short) payloadLength);
        byte[] reversedLength = RtkUtil.reverse(lengthBytes);
        System.arraycopy(reversedLength, 0, message, 5, 2);
        //复制消息
        System.arraycopy(payload, 0, message, 7, payload.length);
        //计算校验位
        byte[] calCheckBytes = RtkUtil.subBytes(message, 0, payload.length + 7);
        byte checkByte1 = 0;
        byte checkByte0 = 0;
        int sum1 = 0;
        int sum0 = 0;
        // Two running sums cover every byte before the checksum. sum0 adds each unsigned byte,
        // sum1 adds each new sum0, and only the low 8 bits of each are kept. For bytes {1, 2},
        // sum0 goes 1 then 3 and sum1 goes 1 then 4, giving check bytes 3 and 4.
        for (int i = 0; i < calCheckBytes.length; i++) {
            sum0 = sum0 + (calCheckBytes[i] & 0xFF);
            sum1 = sum1 + sum0;
        }
        checkByte0 = (byte) sum0;
        checkByte1 = (byte) sum1;
        byte[] checkBytes = new byte[]{checkByte0, checkByte1};
        System.arraycopy(checkBytes, 0, message, payload.length + 7, 2);//复制校验位
        return message;
    }
}
