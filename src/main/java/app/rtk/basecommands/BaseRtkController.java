/*
 * Sets up this receiver's supported options on the shared Gnss singleton when it is built, then
 * decodes what the device sends back. Binary frames are routed by message id to RtkMessageParser.
 * Each text sentence is first posted as an RtkCmdAnswerEvent and then matched by prefix. A match
 * updates the power level, the statusCode field, the work mode or the SourceTable mount-point
 * list. Of the command overrides shown, only power-off writes to the device; the constructor also
 * starts the send timer with argument 50.
 */
package app.rtk.basecommands;

import com.blankj.utilcode.util.StringUtils;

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
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdAnswerEvent;
import com.solravo.rtk.event.RtkCmdUiEvent;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;

import java.util.Arrays;
import java.util.List;

import app.rtk.command.DataLinkConfigurator;
import app.rtk.command.NetworkConfigurator;
import app.rtk3.RtkMessageParser;
import app.frame.Frame;
import app.parser.RtkMessage;
import app.statusres.StatusStringRes;

import org.greenrobot.eventbus.EventBus;

/**
 * RTK具体命令/协议类
 */
public final class BaseRtkController extends RTK {

  /**
   * This override and the others below that have empty bodies send nothing, so battery query,
   * reset, radio frequency, tilt, pole height and static stop calls have no effect on the device.
   */
  @Override
  public void sendQueryBatteryCmd() { }

  @Override
  public void sendResetCmd() { }

  @Override
  public void sendPowerOffCmd() {
    // The only command override here that writes to the device; it sends string constant 77
    // through sendString2BT.
    sendString2BT(RtkStringConstants.rtkString(77));
  }

  @Override
  public void sendSetAvailableRadioFrequencyCmd(List<Double> availableRadioFrequency) {
  }

  @Override
  public void sendOpenTiltCmd() { }

  @Override
  public void sendCloseTiltCmd() { }

  @Override
  public void sendSetPoleHeightCmd() { }

  @Override
  public void sendStopStaticCmd() { }

  // 设备应答中解析出的状态值
  public int statusCode = 1;

  /**
   * Each call stores a fixed list of options on the Gnss singleton's radio, device, network or
   * base objects, so building a second instance writes the same values again.
   */
  public BaseRtkController() {
    isSupportStaticSetting = false;
    // 设置可用电台协议

    List<ProtocolModeEnum> availableProtocolMode = Arrays.asList(
              ProtocolModeEnum.TRANSEOT,
              ProtocolModeEnum.TRIMTALK_450S,
              ProtocolModeEnum.SOUTH_19200,
              ProtocolModeEnum.SATEL,
              ProtocolModeEnum.TRIMMARK_III);

    Gnss.getInstance().getRadio().setAvailableProtocolMode(availableProtocolMode);
    // 设置可用电台功率
    List<PowerModeEnum> availablePowerMode =
        Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW);

    Gnss.getInstance().getRadio().setAvailablePowerMode(availablePowerMode);
    // 设置可用的数据链信息
    DataLinkConfigurator.withAvailableDataLink(Gnss.getInstance().getDevice(),
        Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK))
        .setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));
    // 设置可用的网络模式
    NetworkConfigurator.withAvailableNetworkMode(Gnss.getInstance().getNetwork(),
        Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK))
        .setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP));
    // 设置可用的Ntrip解算服务
    Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
    // 设置可用的BaseSn解算服务
    Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.TURSUS_TCS_ASIA, BaseSnCorsProviderEnum.TURSUS_TCS_USA));
    // 设置可用的基站主天线的位置来源。
    Gnss.getInstance().getGps().getBase().setAvailablePosition(
        Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX));
    // 设置可用的基站主天线的差分格式。
    Gnss.getInstance().getGps().getBase().setAvailableDiffType(
        Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM20, DiffModeEnum.CMR, DiffModeEnum.RTD));
    // 声明设备不支持倾斜
    Gnss.getInstance().getDevice().setSupportTilt(false);
    // 启动定时发送服务
    startSend2DeviceTimer(50);
  }

  /**
   * 处理设备发来的语句，包括二进制帧和文本语句
   *
   * @param rtkMessageParameter 从设备发来的原始语句
   */
  @Override
  public void processSentence(RtkMessage rtkMessageParameter) {
    // Frames are the binary path; any other RtkMessage is handled as text through getContent.
    if (rtkMessageParameter instanceof Frame) {
      try {
        // Only ids 42, 1043 and 140 are handled; any other id is skipped. Ids 42 and 140 set their
        // flag before parsing, so the flag stays true even if the parse throws.
        switch (((Frame) rtkMessageParameter).getHeader().getMessageId()) {
          case 42:
            positionHasNovatelBinary = true;
            RtkMessageParser.getInstance().parsePositionData((Frame) rtkMessageParameter);
            break;
          case 1043:
            RtkMessageParser.getInstance().parseSatelliteEphemeris((Frame) rtkMessageParameter);
            break;
          case 140:
            satelliteHasNovatelBinary = true;
            RtkMessageParser.getInstance().parseSatelliteSignals((Frame) rtkMessageParameter);
            break;
        }
      } catch (Exception e) {
        // Parse failures are printed and swallowed, so one bad frame does not stop later messages
        // from being processed.
        e.printStackTrace();
      }
    } else {
      String strRtkMessageParameter = rtkMessageParameter.getContent();
      // The answer event is posted for every text sentence before prefix matching, including
      // sentences that match no prefix.
      EventBus.getDefault().post(new RtkCmdAnswerEvent(rtkMessageParameter));
      if (strRtkMessageParameter.startsWith(RtkStringConstants.rtkString(80))) {
        String regex = RtkStringConstants.rtkString(85);
        // A limit of -1 keeps trailing empty fields, so field positions stay fixed when the last
        // fields are blank.
        String[] cache = strRtkMessageParameter.trim().split(regex, -1);
        String index;
        index = (cache.length > 3) ? cache[3] : null;
        // 第4段为电量
        if (index != null && !index.isEmpty()) {
          int powerLevel = 0;
          if (!index.equals(RtkStringConstants.rtkString(86))) {
            try {
              powerLevel = Integer.parseInt(index);
            } catch (Exception e) {
              powerLevel = 0;
            }
          }
          Gnss.getInstance().getDevice().setPowerLevel(powerLevel);
        }
        // The status is read from the seventh field after a fresh split on constant 82. A missing
        // field, placeholder 86 or non-integer gives 0, so statusCode is overwritten on every
        // sentence with this prefix.
        regex = RtkStringConstants.rtkString(82);
        cache = strRtkMessageParameter.trim().split(regex, -1);
        index = (cache.length > 6) ? cache[6] : null;
        // 第7段为信号状态
        int status = 0;
        if (index != null && !index.equals(RtkStringConstants.rtkString(86))) {
          try {
            status = Integer.parseInt(index);
          } catch (Exception e) {
            status = 0;
          }
        }
        statusCode = status;
      } else if (strRtkMessageParameter.startsWith(RtkStringConstants.rtkString(83))) {
        String regex = RtkStringConstants.rtkString(85);
        String[] cache = strRtkMessageParameter.trim().split(regex, -1);
        String index = null;
        index = (cache.length > 1) ? cache[1] : null;
        // The power level comes from the second field under the same rules as the first branch:
        // empty means no change, and placeholder or bad text means 0.
        if (index != null && !index.isEmpty()) {
          int powerLevel = 0;
          if (!index.equals(RtkStringConstants.rtkString(86))) {
            try {
              powerLevel = Integer.parseInt(index);
            } catch (Exception e) {
              powerLevel = 0;
            }
          }
          Gnss.getInstance().getDevice().setPowerLevel(powerLevel);
        }
      } else if (strRtkMessageParameter.startsWith(RtkStringConstants.rtkString(79))) {
        String regex = RtkStringConstants.rtkString(85);
        String[] cache = strRtkMessageParameter.trim().split(regex, -1);
        String index;
        index = (cache.length > 1) ? cache[1] : null;
        // The constant is compared against the field, so a missing field (null) simply gives
        // ROVER; only an exact match with constant 81 selects BASE.
        Gnss.getInstance().getDevice().setWorkMode((RtkStringConstants.rtkString(81).equals(index)) ? WorkModeEnum.BASE : WorkModeEnum.ROVER);
      } else if (strRtkMessageParameter.startsWith(RtkStringConstants.rtkString(78))) {
        // Without a limit, split drops trailing empty fields, so trailing empty entries do not
        // become mount points.
        String[] range = strRtkMessageParameter.split(RtkStringConstants.rtkString(82));
        // Mount points start at index 3, so fewer than four fields means none are present. In that
        // case a UI event with code 100 is posted and SourceTable is left as it was.
        if (range.length < 4) {
          // 字段不足，没有可用的挂载点
          EventBus.getDefault().post(new RtkCmdUiEvent(100, StringUtils.getString(StatusStringRes.getMountPointFailedResId())));
        } else {
          // The table is cleared first so it holds only this sentence's mount points. For example,
          // six fields give three entries, from indices 3, 4 and 5. Each is cut at the first
          // occurrence of constant 84 and added to both streamArray and mountPointArray, keeping
          // the two in the same order.
          SourceTable.getInstance().clear();
          for (int i = 3; i < range.length; i++) {
            int index = range[i].indexOf(RtkStringConstants.rtkString(84));
            range[i] = (index == -1) ? range[i] : range[i].substring(0, index);
            StreamDetails streamDetails = new StreamDetails();
            streamDetails.setMountpoint(range[i]);
            SourceTable.getInstance().streamArray.add(streamDetails);
            SourceTable.getInstance().mountPointArray.add(range[i]);
          }
          // The table is saved and the update event posted only after the whole list is stored, so
          // listeners see the complete list.
          SourceTable.getInstance().save();
          EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
        }
      }
    }
  }
}
