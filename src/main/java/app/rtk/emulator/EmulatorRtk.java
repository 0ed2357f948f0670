/*
 * The RTK implementation for the emulator device. The constructor turns off power-off, base and
 * static settings. It limits the data link to PHONE and networking to NTRIP and QXWZ_SDK, allows
 * every NTRIP provider, empties the base-station lists, disables tilt and starts the send timer.
 * The command overrides shown empty do nothing. processSentence takes satellite and accuracy
 * figures from field 4 and the power level from field 12, then forwards field 0 to GnssParser.
 * addSendDiffBytes hex-encodes differential data into fixed-size "$D," frames.
 */
package app.rtk.emulator;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.RtkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parser.RtkLabelMessage;
import app.parser.RtkMessage;

import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;

import app.rtk3.GnssParser;

public final class EmulatorRtk extends RTK {

    public EmulatorRtk() {
        super();
        isSupportPowerOff = false;
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;

        //数据链
        DataLinkConfigurator.configure(Gnss.getInstance().getDevice(),Arrays.asList(DataLinkModeEnum.PHONE)).setBaseAvailableDataLink(new ArrayList<>());

        //可用网络模式
        NetworkConfigurator.configure(Gnss.getInstance().getNetwork(), Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK)).setBaseAvailableNetworkMode(new ArrayList<>());

        //可用NTRIP CORS服务商
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));

        //CORS SN 可用服务
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());


        //基站可设置位置类型
        Gnss.getInstance().getGps().getBase().setAvailablePosition(new ArrayList<>());

        //基站可设置输出格式
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList<>());

        //不支持倾斜
        Gnss.getInstance().getDevice().setSupportTilt(false);

        startSend2DeviceTimer(80);

    }

    /**
     * Empty body: nothing is sent for this request, as with the other empty overrides below.
     */
    @Override
    public void sendSetPoleHeightCmd() {

    }

    @Override
    public void sendSetAvailableRadioFrequencyCmd(List<Double> availableRadioFrequency) {

    }


    @Override
    public void sendStopStaticCmd() {

    }

    @Override
    public void sendQueryBatteryCmd() {

    }

    @Override
    public void sendResetCmd() {

    }

    @Override
    public void processSentence(RtkMessage message) {
        if(message instanceof RtkLabelMessage){
            // A NumberFormatException in the satellite fields abandons the rest of the updates,
            // including the power level and the dispatch of msgs[0]. Other exceptions propagate.
            try {
                // A negative limit keeps trailing empty strings, so the field count reflects every
                // separator.
                String[] msgs = message.content.split(RtkStringConstants.rtkString(885), -2);
                // At least 13 fields are required because index 12 is read below.
                if (msgs.length > 12) {
                    String[] values = msgs[4].split(RtkStringConstants.rtkString(886), -2);
                    // Three values are needed for indices 0 to 2.
                    if (values.length > 2) {
                        GnssPosition.getInstance().setSatSolutionNum(Integer.parseInt(values[0]));
                        GnssPosition.getInstance().setSatTrackNum(Integer.parseInt(values[0]));
                        // The raw figures are divided by 1000; for example, "12" becomes an hrms
                        // of 0.012.
                        GnssPosition.getInstance().setHrms(Double.parseDouble(values[1]) / 1000);
                        GnssPosition.getInstance().setVrms(Double.parseDouble(values[2]) / 1000);
                    }
                    // split always returns at least one element, so values[0] exists. An empty
                    // field ends in NumberFormatException, which skips only the power level.
                    values = msgs[12].split(RtkStringConstants.rtkString(886), -2);

                    try {
                        Gnss.getInstance().getDevice().setPowerLevel(Integer.parseInt(values[0]));
                    } catch (NumberFormatException ignored) {
                    }
                    // Field 0 is dispatched only for messages with more than 12 fields.
                    GnssParser.getInstance().dispatchSentence(msgs[0]);
                }
            } catch (NumberFormatException ignored) {
            }
        }

    }

    @Override
    public void sendPowerOffCmd() {

    }

    @Override
    public void sendCloseTiltCmd() {

    }

    @Override
    public void sendOpenTiltCmd() {

    }

    @Override
    public void addSendDiffBytes(byte[] diffBytes) {
        // Data is packed only while the send queue is empty; bytes that arrive while earlier
        // frames are still queued are not added.
        if (send2DeviceQueue.isEmpty()) {
            // 汇编差分数据
            byte[] data = RtkUtil.bytesToHexStringWithOutSpace(diffBytes).getBytes();
            int len;
            for (int progress = 0; progress < data.length; progress += len) {
                // Chunks hold up to 200 characters; for example, 450 characters give chunks of
                // 200, 200 and 50.
                len = Math.min(data.length - progress, 200);
                // Every frame is 204 bytes, so a short last chunk leaves zero bytes between its
                // data and the newline; a 50-byte chunk leaves indices 53 to 202 as zero.
                byte[] dest = new byte[204];
                dest[0] = '$';
                dest[1] = 'D';
                dest[2] = ',';
                dest[203] = '\n';
                System.arraycopy(data, progress, dest, 3, len);
                super.addSendDiffBytes(dest); //发送多包
            }
        }
    }
}
