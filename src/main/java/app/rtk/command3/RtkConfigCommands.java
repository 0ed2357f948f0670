/*
 * Builds queues of SendCommand text commands for an RTK receiver from the current settings held by
 * the Gnss singleton and its helper providers. Each method fills the inherited commandQueue and
 * returns it. Queue order is the order of the offer calls. Some methods clear the queue first,
 * while getSendQueue and getRetryQueue start from CommandFactory.create instead. Every command
 * carries its text, an interval, a timeout and a user-facing function label, and most set
 * timeOutPass. Data-link mode and differential type pick which fragments and how many commands are
 * queued.
 */
package app.rtk.command3;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.sdk.R;

import app.codec2.CoordinateUtils;
import app.rtk.command.AccessPointProvider;
import app.rtk.command.BaseSiteProvider;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;
import app.gnss.config.GnssConfigApplier;
import app.rtk.core.CommandChannel;
import app.datalink.DataLinkHelper;
import app.gnss.ntrip.MountPointUserProvider;
import app.gnss.ntrip.NetworkAddrProvider;
import text.TextBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds no fields of its own, so all state lives in the inherited commandQueue and the Gnss
 * singleton. Calls on one instance therefore replace or extend each other's queue contents.
 */
public final class RtkConfigCommands extends CommandChannel {
  /**
   * Rebuilds the queue with two commands for the mount-point request: a network preparation
   * command, then one that combines the APN setting with host and port. Both pass on timeout, so a
   * silent receiver does not stop the chain. The second waits up to 10 against 2 for the first.
   * The port goes in through StringBuilder.append(int), so 2101 becomes the text 2101.
   */
  @Override
  public final ConcurrentLinkedQueue getQueue(int port, String host) {
    // Clearing first drops any commands left from an earlier build on this instance.
    this.commandQueue.clear();
    String apn = Gnss.getInstance().getNetwork().getApn();
    String apnUser = Gnss.getInstance().getNetwork().getApnUser();
    String apnPass = Gnss.getInstance().getNetwork().getApnPass();

    // The APN command is built only when the APN or the APN user differs from fragment 370. When
    // both equal it, apnSetting is that fragment itself and no credentials are added. A changed
    // user with the default APN still takes the credential branch. A changed password alone does
    // not, because apnPass is not part of the test.
    String defaultApn = RtkStringConstants.rtkString(370);
    String apnSetting = !RtkStringConstants.rtkString(370).equals(Gnss.getInstance().getNetwork().getApn()) || !RtkStringConstants.rtkString(370).equals(Gnss.getInstance().getNetwork().getApnUser()) ? CommandJoiner.join(359, RtkTextBuilder.appendRtkString(366, RtkTextBuilder.appendRtkString(366, RtkTextBuilder.appendRtkString(342, new StringBuilder(), apn), apnUser), apnPass)) : defaultApn;
    SendCommand networkCommand = new SendCommand();
    networkCommand.strCommand = CommandJoiner.join(313, new StringBuilder().append(RtkStringConstants.rtkString(325)).append(RtkStringConstants.rtkString(312)).append(RtkStringConstants.rtkString(318)));
    networkCommand.timeOutPass = true;
    networkCommand.interval = 2;
    networkCommand.timeOut = 2;
    int gettingMountPoint = R.string.getting_mount_point;
    networkCommand.function = StringUtils.getString(gettingMountPoint);
    // CommandChain.next takes the queue and the filled networkCommand and yields the command built
    // next. Only that result is offered explicitly below.
    SendCommand mountPointCommand = CommandChain.next(this.commandQueue, networkCommand);
    // apn is passed into the builder twice, with fragments 342 and 300. Host and port follow with
    // fragment 366 between them, so an APN change alters both places in this command.
    mountPointCommand.strCommand = CommandJoiner.join(338, RtkTextBuilder.appendRtkString(366, RtkTextBuilder.appendRtkString(300, RtkTextBuilder.appendRtkString(342, TextBuilder.start(apnSetting), apn).append(RtkStringConstants.rtkString(359)), apn), host).append(RtkStringConstants.rtkString(366)).append(port));
    mountPointCommand.timeOutPass = true;
    mountPointCommand.interval = 10;
    mountPointCommand.timeOut = 10;
    mountPointCommand.function = StringUtils.getString(gettingMountPoint);
    this.commandQueue.offer(mountPointCommand);
    return this.commandQueue;
  }

  /**
   * Replaces the queue with one long initialisation command, which ends by setting rtkdeadreckon
   * to 59 and saving the configuration. It is the only command here with a 60 timeout. It waits
   * for answer head fragment 360 and leaves timeOutPass at its default.
   */
  @Override
  public final ConcurrentLinkedQueue getReceiveQueue() {
    this.commandQueue.clear();
    // Tilt is switched off in the local device model before the command is even queued, whether or
    // not it later succeeds.
    Gnss.getInstance().getDevice().setTiltOpen(false);
    SendCommand initCommand = new SendCommand();
    // Fragments are concatenated in this fixed order with no separator added here, so each must
    // carry its own line ending. The literal tail shows CRLF endings.
    initCommand.strCommand = RtkStringConstants.rtkString(299) + RtkStringConstants.rtkString(326) + RtkStringConstants.rtkString(337) + RtkStringConstants.rtkString(315) + RtkStringConstants.rtkString(320) + RtkStringConstants.rtkString(319) + RtkStringConstants.rtkString(307) + RtkStringConstants.rtkString(327) + RtkStringConstants.rtkString(330) + RtkStringConstants.rtkString(331) + RtkStringConstants.rtkString(336) + "set rtkdeadreckon 59\r\nsaveconfig\r\n";
    initCommand.strAnswerHead = RtkStringConstants.rtkString(360);
    initCommand.interval = 10;
    initCommand.timeOut = 60;
    initCommand.function = StringUtils.getString(R.string.rtk_init);
    this.commandQueue.offer(initCommand);
    return this.commandQueue;
  }

  /**
   * Adds base-station setup to the queue obtained from CommandFactory.create, without clearing it
   * here. The order is: stop recording, link-specific channel commands, one transmit command with
   * position, differential output and elevation mask, and then the antenna, static and collect
   * commands when raw recording is on. The link branch also decides dataPort, which every
   * differential message entry reuses.
   */
  @Override
  public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
    SendCommand stopRecordCommand = CommandFactory.create(this.commandQueue);
    // Stopping recording comes before any link or recording parameters in the queue.
    stopRecordCommand.strCommand = "set datarecord stop\r\n";
    stopRecordCommand.timeOutPass = true;
    stopRecordCommand.interval = 1;
    stopRecordCommand.timeOut = 1;
    stopRecordCommand.function = StringUtils.getString(R.string.rtk_init);
    this.commandQueue.offer(stopRecordCommand);
    // dataPort starts as fragment 352, and only the NETWORK and EXTEND branches change it. A UHF
    // link or any other link keeps 352.
    String dataPort = RtkStringConstants.rtkString(352);
    if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.UHF) {
      dataPort = RtkStringConstants.rtkString(352);
      // Frequency is scaled by 10000 and formatted with no decimals, so 438.125 becomes 4381250.
      String frequency = CoordinateUtils.formatDecimal(Gnss.getInstance().getRadio().getFrequency() * 10000.0d, 0);
      // protocol keeps fragment 364 for any mode not listed, the same value the first two cases
      // pick.
      String protocol = RtkStringConstants.rtkString(364);
      switch (Gnss.getInstance().getRadio().getProtocolMode()) {
        case MAC:
        case ALPHA5:
          protocol = RtkStringConstants.rtkString(364);
          break;
        case TRIMTALK_450S:
          protocol = RtkStringConstants.rtkString(369);
          break;
        case TRANSPARENT:
          protocol = RtkStringConstants.rtkString(368);
          break;
        case SOUTH_9600:
          protocol = RtkStringConstants.rtkString(367);
          break;
        default:
          break;
      }
      // power defaults to fragment 369, the same text HIGH selects, so an unlisted level sends the
      // high setting.
      String power = RtkStringConstants.rtkString(369);
      switch (Gnss.getInstance().getRadio().getPower()) {
        case LOW:
          power = RtkStringConstants.rtkString(363);
          break;
        case MEDIUM:
          power = RtkStringConstants.rtkString(364);
          break;
        case HIGH:
          power = RtkStringConstants.rtkString(369);
          break;
        default:
          break;
      }
      // Frequency, separator fragment 363, protocol and power make up the radio setting. The
      // checksum below is computed on exactly this text, and the text is sent twice later.
      String radioSetting = RtkTextBuilder.appendRtkString(349, new StringBuilder(), frequency).append(RtkStringConstants.rtkString(363)).append(protocol).append(power).toString();
      // XOR checksum over the radio setting bytes
      int checksum = 0;
      // For the text AB the result is 0x41 ^ 0x42 = 0x03, and an empty text gives 0. Any exception
      // leaves checksum at 0.
      try {
        byte[] bytes = radioSetting.getBytes(StandardCharsets.UTF_8);
        checksum = 0;
        for (int index = 0; index < bytes.length; index++) {
          checksum ^= bytes[index];
        }
      } catch (Exception e) {
      }
      // Format fragment 351 renders the checksum under Locale.US, so the digits do not depend on
      // the device locale.
      String checksumText = String.format(Locale.US, RtkStringConstants.rtkString(351), checksum);
      SendCommand radioModeCommand = new SendCommand();
      radioModeCommand.strCommand = CommandJoiner.join(333, new StringBuilder().append(RtkStringConstants.rtkString(291)).append(RtkStringConstants.rtkString(287)));
      radioModeCommand.timeOutPass = true;
      radioModeCommand.interval = 1;
      radioModeCommand.timeOut = 1;
      int togglesRadioMode = R.string.toggles_built_in_radio_mode;
      radioModeCommand.function = StringUtils.getString(togglesRadioMode);
      // From here, four commands alternate a mode toggle with the frequency command, twice, with a
      // 5 wait after each toggle. Both frequency commands carry the identical setting and
      // checksum.
      SendCommand radioModeCommand2 = CommandChain.next(this.commandQueue, radioModeCommand);
      radioModeCommand2.strCommand = RtkStringConstants.rtkString(314);
      radioModeCommand2.timeOutPass = true;
      radioModeCommand2.interval = 5;
      radioModeCommand2.timeOut = 5;
      radioModeCommand2.function = StringUtils.getString(togglesRadioMode);
      SendCommand frequencyCommand = CommandChain.next(this.commandQueue, radioModeCommand2);
      frequencyCommand.strCommand = CommandJoiner.join(359, new StringBuilder().append(radioSetting).append(checksumText));
      frequencyCommand.timeOutPass = true;
      frequencyCommand.interval = 1;
      frequencyCommand.timeOut = 1;
      frequencyCommand.function = StringUtils.getString(R.string.set_built_in_radio_channel_frequency);
      SendCommand radioModeCommand3 = CommandChain.next(this.commandQueue, frequencyCommand);
      radioModeCommand3.strCommand = RtkStringConstants.rtkString(314);
      radioModeCommand3.timeOutPass = true;
      radioModeCommand3.interval = 5;
      radioModeCommand3.timeOut = 5;
      radioModeCommand3.function = StringUtils.getString(togglesRadioMode);
      SendCommand frequencyCommand2 = CommandChain.next(this.commandQueue, radioModeCommand3);
      frequencyCommand2.strCommand = CommandJoiner.join(359, new StringBuilder().append(radioSetting).append(checksumText));
      frequencyCommand2.timeOutPass = true;
      frequencyCommand2.interval = 1;
      frequencyCommand2.timeOut = 1;
      frequencyCommand2.function = StringUtils.getString(R.string.set_built_in_radio_channel_frequency);
      this.commandQueue.offer(frequencyCommand2);
    } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.NETWORK) {
      dataPort = RtkStringConstants.rtkString(354);
      SendCommand gprsCommand = new SendCommand();
      gprsCommand.strCommand = CommandJoiner.join(318, new StringBuilder().append(RtkStringConstants.rtkString(306)).append(RtkStringConstants.rtkString(332)).append(RtkStringConstants.rtkString(312)).append(RtkStringConstants.rtkString(325)));
      gprsCommand.timeOutPass = true;
      gprsCommand.interval = 1;
      gprsCommand.timeOut = 1;
      gprsCommand.function = StringUtils.getString(R.string.enable_gprs_network);
      this.commandQueue.offer(gprsCommand);
      Gnss.getInstance().getNetwork().getMode();
      SendCommand networkServiceCommand = new SendCommand();
      String networkAddr = NetworkAddrProvider.getNetworkAddr();
      int port = Gnss.getInstance().getNetwork().getPort();
      String mountPoint = AccessPointProvider.getAccessPoint();
      // The mount point is passed in three times in a row, each with separator fragment 366, after
      // address and port, so one access point fills all three fields.
      networkServiceCommand.strCommand = CommandJoiner.join(291, RtkTextBuilder.appendRtkString(366, RtkTextBuilder.appendRtkString(366, RtkTextBuilder.appendRtkString(297, RtkTextBuilder.appendRtkString(366, new StringBuilder().append(RtkStringConstants.rtkString(296)), networkAddr).append(RtkStringConstants.rtkString(366)).append(port).append(RtkStringConstants.rtkString(339)), mountPoint), mountPoint), mountPoint).append(RtkStringConstants.rtkString(359)));
      networkServiceCommand.timeOutPass = true;
      networkServiceCommand.interval = 1;
      networkServiceCommand.timeOut = 1;
      networkServiceCommand.function = StringUtils.getString(R.string.set_base_station_network_service);
      this.commandQueue.offer(networkServiceCommand);
    } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.EXTEND) {
      dataPort = RtkStringConstants.rtkString(355);
      SendCommand channelCommand = new SendCommand();
      channelCommand.strCommand = CommandJoiner.join(359, new StringBuilder().append(RtkStringConstants.rtkString(344)).append(RtkStringConstants.rtkString(290)).append(RtkStringConstants.rtkString(289)).append(RtkStringConstants.rtkString(288)).append(RtkStringConstants.rtkString(346)).append(Gnss.getInstance().getExternal().getBaud().getName()));
      channelCommand.timeOutPass = true;
      channelCommand.interval = 1;
      channelCommand.timeOut = 1;
      channelCommand.function = StringUtils.getString(R.string.set_base_station_channel);
      this.commandQueue.offer(channelCommand);
    }
    String diffOutput;
    // dataPort is inserted once per message with fragment 353: three times for CMR, five for
    // RTCM30 and ten for any other type. In the default list, fragment 308 is appended twice.
    switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
      case CMR:
        diffOutput = CommandJoiner.join(324, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, new StringBuilder(), dataPort).append(RtkStringConstants.rtkString(329)), dataPort).append(RtkStringConstants.rtkString(328)), dataPort));
        break;
      case RTCM30:
        diffOutput = CommandJoiner.join(316, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, new StringBuilder(), dataPort).append(RtkStringConstants.rtkString(323)), dataPort).append(RtkStringConstants.rtkString(322)), dataPort).append(RtkStringConstants.rtkString(321)), dataPort).append(RtkStringConstants.rtkString(317)), dataPort));
        break;
      default:
        diffOutput = CommandJoiner.join(298, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, RtkTextBuilder.appendRtkString(353, new StringBuilder(), dataPort).append(RtkStringConstants.rtkString(310)), dataPort).append(RtkStringConstants.rtkString(305)), dataPort).append(RtkStringConstants.rtkString(304)), dataPort).append(RtkStringConstants.rtkString(303)), dataPort).append(RtkStringConstants.rtkString(302)), dataPort).append(RtkStringConstants.rtkString(301)), dataPort).append(RtkStringConstants.rtkString(311)), dataPort).append(RtkStringConstants.rtkString(308)), dataPort).append(RtkStringConstants.rtkString(308)), dataPort));
        break;
    }
    // Unless the position type is FIX, basePosition stays fragment 348 and no coordinates are
    // sent.
    String basePosition = RtkStringConstants.rtkString(348);
    if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.FIX) {
      double lat = Gnss.getInstance().getGps().getBase().getLat();
      double lon = Gnss.getInstance().getGps().getBase().getLon();
      double height = Gnss.getInstance().getGps().getBase().getHeight();
      // Fall back to the current position where no fixed coordinate is set
      double baseLat = lat == 0.0d ? GnssPosition.getInstance().getWgs84Blh().getLatitude() : lat;
      double baseLon = lon == 0.0d ? GnssPosition.getInstance().getWgs84Blh().getLongitude() : lon;
      double baseHeight = height == 0.0d ? GnssPosition.getInstance().getWgs84Blh().getAltitude() : height;
      // Coordinates are joined with fragment 366 using default double-to-text conversion. The
      // height sent is the base antenna height plus the chosen height, so 1.8 plus 50.0 gives
      // 51.8.
      basePosition = RtkStringConstants.rtkString(341) + baseLat + RtkStringConstants.rtkString(366) + baseLon + RtkStringConstants.rtkString(366) + (GnssConfigApplier.getBaseAntennaHeight() + baseHeight);
    }
    SendCommand transmitCommand = new SendCommand();
    // The elevation mask name is written twice, after fragments 347 and 345, so both settings
    // always receive the same value.
    transmitCommand.strCommand = CommandJoiner.join(340, RtkTextBuilder.appendRtkString(359, TextBuilder.start(basePosition), diffOutput).append(RtkStringConstants.rtkString(347)).append(Gnss.getInstance().getGps().getEleMask().getName()).append(RtkStringConstants.rtkString(359)).append(RtkStringConstants.rtkString(345)).append(Gnss.getInstance().getGps().getEleMask().getName()).append(RtkStringConstants.rtkString(359)));
    transmitCommand.timeOutPass = true;
    transmitCommand.interval = 1;
    transmitCommand.timeOut = 1;
    transmitCommand.function = StringUtils.getString(R.string.set_up_base_station_transmitting_data);
    this.commandQueue.offer(transmitCommand);
    // Raw recording adds antenna, static and collect commands. Without it the queue ends at the
    // transmit command.
    if (Gnss.getInstance().getDevice().getRtk().isRecordRaw()) {
      SendCommand antennaCommand = new SendCommand();
      double antMeasureHeight;
      int measureType;
      // UPRIGHT and POLE send measure type 1, and POLE also adds the antenna's H. Every other mode
      // sends the measured height alone with type 0. A measured 1.5 with H 0.1 on POLE is sent as
      // 1.600 after three-decimal formatting.
      switch (Gnss.getInstance().getDevice().getRecord().getAntMeasureMode()) {
        case UPRIGHT:
          antMeasureHeight = Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight();
          measureType = 1;
          break;
        case POLE:
          antMeasureHeight = Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() + Gnss.getInstance().getAntenna().getH();
          measureType = 1;
          break;
        default:
          antMeasureHeight = Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight();
          measureType = 0;
          break;
      }
      Locale locale = Locale.US;
      // Format fragment 293 receives height text, measure type, antenna type and site, in that
      // order, under Locale.US.
      antennaCommand.strCommand = String.format(locale, RtkStringConstants.rtkString(293), CoordinateUtils.formatDecimal(antMeasureHeight, 3), Integer.valueOf(measureType), Gnss.getInstance().getAntenna().getType(), BaseSiteProvider.getSite());
      antennaCommand.strAnswerHead = RtkStringConstants.rtkString(335);
      antennaCommand.timeOutPass = true;
      antennaCommand.interval = 3;
      antennaCommand.timeOut = 6;
      antennaCommand.function = StringUtils.getString(R.string.configuration_receiver_antenna);
      this.commandQueue.offer(antennaCommand);
      // recordName joins the point name, fragment 365 and RtkUtil.toFullWithoutSpace(). The same
      // value names both the static configuration and the collect command, so the two refer to one
      // recording.
      String recordName = CommandJoiner.join(350, new StringBuilder().append(Gnss.getInstance().getDevice().getRecord().getPointName()).append(RtkStringConstants.rtkString(365)).append(RtkUtil.toFullWithoutSpace()));
      SendCommand staticCommand = new SendCommand();
      // The arguments are point name, record name, the interval as a Float, a fixed 0, and
      // fragment 364 when auto-record is on or 363 when off. This command sets no timeOutPass and
      // waits for answer head fragment 334.
      staticCommand.strCommand = String.format(locale, RtkStringConstants.rtkString(292), Gnss.getInstance().getDevice().getRecord().getPointName(), recordName, Float.valueOf(Gnss.getInstance().getDevice().getRecord().getInterval().getValue()), Integer.valueOf(0), RtkStringConstants.rtkString(Gnss.getInstance().getDevice().getRecord().isAutoRec() ? 364 : 363));
      staticCommand.strAnswerHead = RtkStringConstants.rtkString(334);
      staticCommand.interval = 3;
      staticCommand.timeOut = 6;
      staticCommand.function = StringUtils.getString(R.string.configuring_static_parameters);
      SendCommand collectCommand = CommandChain.next(this.commandQueue, staticCommand);
      collectCommand.strCommand = String.format(locale, RtkStringConstants.rtkString(309), recordName);
      collectCommand.timeOutPass = true;
      collectCommand.interval = 1;
      collectCommand.timeOut = 1;
      collectCommand.function = StringUtils.getString(R.string.start_collecting);
      this.commandQueue.offer(collectCommand);
    }
    return this.commandQueue;
  }

  /**
   * Queues only the antenna, static and collect steps, on the queue from CommandFactory.create,
   * with no link or base commands. Unlike getSendQueue, the antenna height comes from
   * GnssConfigApplier.getRecordAntennaHeight(), and no antenna H is added here for POLE.
   */
  @Override
  public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
    SendCommand antennaCommand = CommandFactory.create(this.commandQueue);
    int measureType;
    // UPRIGHT and POLE both map to measure type 1, and any other mode maps to 0.
    switch (Gnss.getInstance().getDevice().getRecord().getAntMeasureMode()) {
      case UPRIGHT:
      case POLE:
        measureType = 1;
        break;
      default:
        measureType = 0;
        break;
    }
    Locale locale = Locale.US;
    antennaCommand.strCommand = String.format(locale, RtkStringConstants.rtkString(293), CoordinateUtils.formatDecimal(GnssConfigApplier.getRecordAntennaHeight(), 3), Integer.valueOf(measureType), Gnss.getInstance().getAntenna().getType(), BaseSiteProvider.getSite());
    antennaCommand.strAnswerHead = RtkStringConstants.rtkString(335);
    antennaCommand.timeOutPass = true;
    antennaCommand.interval = 3;
    antennaCommand.timeOut = 6;
    antennaCommand.function = StringUtils.getString(R.string.configuration_receiver_antenna);
    this.commandQueue.offer(antennaCommand);
    // The record name is built afresh on each call, from the point name and the
    // RtkUtil.toFullWithoutSpace() result at retry time.
    String recordName = CommandJoiner.join(350, new StringBuilder().append(Gnss.getInstance().getDevice().getRecord().getPointName()).append(RtkStringConstants.rtkString(365)).append(RtkUtil.toFullWithoutSpace()));
    SendCommand staticCommand = new SendCommand();
    staticCommand.strCommand = String.format(locale, RtkStringConstants.rtkString(292), Gnss.getInstance().getDevice().getRecord().getPointName(), recordName, Float.valueOf(Gnss.getInstance().getDevice().getRecord().getInterval().getValue()), Integer.valueOf(0), RtkStringConstants.rtkString(Gnss.getInstance().getDevice().getRecord().isAutoRec() ? 364 : 363));
    staticCommand.strAnswerHead = RtkStringConstants.rtkString(334);
    staticCommand.interval = 3;
    staticCommand.timeOut = 6;
    staticCommand.function = StringUtils.getString(R.string.configuring_static_parameters);
    SendCommand collectCommand = CommandChain.next(this.commandQueue, staticCommand);
    collectCommand.strCommand = String.format(locale, RtkStringConstants.rtkString(309), recordName);
    collectCommand.timeOutPass = true;
    collectCommand.interval = 1;
    collectCommand.timeOut = 1;
    collectCommand.function = StringUtils.getString(R.string.start_collecting);
    this.commandQueue.offer(collectCommand);
    return this.commandQueue;
  }

  /**
   * Clears the queue only when clear is true; otherwise it appends to whatever is already there.
   * It then queues stop recording, a receive-side command set chosen by data link, and a final
   * output command with the elevation mask.
   */
  @Override
  public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean clear) {
    if (clear) {
      this.commandQueue.clear();
    }
    SendCommand stopRecordCommand = new SendCommand();
    stopRecordCommand.strCommand = "set datarecord stop\r\n";
    stopRecordCommand.timeOutPass = true;
    stopRecordCommand.interval = 1;
    stopRecordCommand.timeOut = 1;
    stopRecordCommand.function = StringUtils.getString(R.string.rtk_init);
    this.commandQueue.offer(stopRecordCommand);
    // The UHF test reads the device's current link from Gnss, while the NETWORK and PHONE tests
    // below use DataLinkHelper. Branches are checked in this order and only the first match runs.
    if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
      String frequency = CoordinateUtils.formatDecimal(Gnss.getInstance().getRadio().getFrequency() * 10000.0d, 0);
      String protocol = RtkStringConstants.rtkString(364);
      switch (Gnss.getInstance().getRadio().getProtocolMode()) {
        case MAC:
        case ALPHA5:
          protocol = RtkStringConstants.rtkString(364);
          break;
        case TRIMTALK_450S:
          protocol = RtkStringConstants.rtkString(369);
          break;
        case TRANSPARENT:
          protocol = RtkStringConstants.rtkString(368);
          break;
        case SOUTH_9600:
          protocol = RtkStringConstants.rtkString(367);
          break;
        default:
          break;
      }
      String power = RtkStringConstants.rtkString(369);
      switch (Gnss.getInstance().getRadio().getPower()) {
        case LOW:
          power = RtkStringConstants.rtkString(363);
          break;
        case MEDIUM:
          power = RtkStringConstants.rtkString(364);
          break;
        case HIGH:
          power = RtkStringConstants.rtkString(369);
          break;
        default:
          break;
      }
      // Here the separator after the frequency is fragment 364, not 363 as in getSendQueue. The
      // checksum is therefore computed on different text for the same frequency.
      String radioSetting = RtkTextBuilder.appendRtkString(349, new StringBuilder(), frequency).append(RtkStringConstants.rtkString(364)).append(protocol).append(power)
              .toString();
      // XOR checksum over the radio setting bytes
      int checksum = 0;
      try {
        byte[] bytes = radioSetting.getBytes(StandardCharsets.UTF_8);
        checksum = 0;
        for (int index = 0; index < bytes.length; index++) {
          checksum ^= bytes[index];
        }
      } catch (Exception e) {
      }
      String checksumText = String.format(Locale.US, RtkStringConstants.rtkString(351), checksum);
      SendCommand receiveCommand = new SendCommand();
      // One receive command, waiting up to 10, precedes a single frequency command. This path does
      // not repeat the toggle and frequency pair.
      receiveCommand.strCommand = CommandJoiner.join(314, new StringBuilder().append(RtkStringConstants.rtkString(291))
              .append(RtkStringConstants.rtkString(344))
              .append(RtkStringConstants.rtkString(343))
              .append(RtkStringConstants.rtkString(325)));
      receiveCommand.timeOutPass = true;
      receiveCommand.interval = 10;
      receiveCommand.timeOut = 10;
      receiveCommand.function = StringUtils.getString(R.string.built_in_radio_receives_data);
      SendCommand frequencyCommand = CommandChain.next(this.commandQueue, receiveCommand);
      // Fragment 359 is appended after the checksum inside the join with 294.
      frequencyCommand.strCommand =
          CommandJoiner.join(294, new StringBuilder().append(radioSetting).append(checksumText).append(RtkStringConstants.rtkString(359)));
      frequencyCommand.timeOutPass = true;
      frequencyCommand.interval = 1;
      frequencyCommand.timeOut = 1;
      frequencyCommand.function = StringUtils.getString(R.string.set_built_in_radio_channel_frequency);
      this.commandQueue.offer(frequencyCommand);
    } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.NETWORK) {
      SendCommand networkCommand = new SendCommand();
      networkCommand.strCommand = CommandJoiner.join(318, new StringBuilder().append(RtkStringConstants.rtkString(291))
              .append(RtkStringConstants.rtkString(287))
              .append(RtkStringConstants.rtkString(344))
              .append(RtkStringConstants.rtkString(343))
              .append(RtkStringConstants.rtkString(325)));
      networkCommand.timeOutPass = true;
      networkCommand.interval = 1;
      networkCommand.timeOut = 1;
      // This label is fragment 358 rather than a resource string like the other labels.
      networkCommand.function = RtkStringConstants.rtkString(358);
      SendCommand corsCommand = CommandChain.next(this.commandQueue, networkCommand);
      String networkAddr = NetworkAddrProvider.getNetworkAddr();
      int port = Gnss.getInstance().getNetwork().getPort();
      String mountPoint = AccessPointProvider.getAccessPoint();
      String mountPointUser2 = MountPointUserProvider.getMountPointUser2();
      String mountPointUserPass = Gnss.getInstance().getNetwork().getMountPointUserPass();
      // Address and port come first, then mount point, the second mount-point user and the user
      // password, each after separator 366. This puts the account details into the CORS command.
      corsCommand.strCommand = CommandJoiner.join(295, RtkTextBuilder.appendRtkString(366, RtkTextBuilder.appendRtkString(366, RtkTextBuilder.appendRtkString(297, RtkTextBuilder.appendRtkString(366,
          new StringBuilder().append(RtkStringConstants.rtkString(296)), networkAddr).append(RtkStringConstants.rtkString(366)).append(port).append(RtkStringConstants.rtkString(338)),
          mountPoint), mountPointUser2), mountPointUserPass).append(RtkStringConstants.rtkString(359)));
      corsCommand.timeOutPass = true;
      corsCommand.interval = 1;
      corsCommand.timeOut = 1;
      corsCommand.function = StringUtils.getString(R.string.set_mobile_station_cors_account);
      this.commandQueue.offer(corsCommand);
    } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.PHONE || DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
      SendCommand notebookCommand = new SendCommand();
      notebookCommand.strCommand = CommandJoiner.join(325, new StringBuilder().append(RtkStringConstants.rtkString(291))
              .append(RtkStringConstants.rtkString(287))
              .append(RtkStringConstants.rtkString(344))
              .append(RtkStringConstants.rtkString(343)));
      notebookCommand.timeOutPass = true;
      notebookCommand.interval = 1;
      notebookCommand.timeOut = 1;
      notebookCommand.function = StringUtils.getString(R.string.set_notebook_network_mode);
      this.commandQueue.offer(notebookCommand);
    }
    // The output settings are queued last on every link, with the elevation mask written twice, as
    // in the transmit command of getSendQueue.
    SendCommand outputCommand = new SendCommand();
    outputCommand.strCommand =
        CommandJoiner.join(340, new StringBuilder().append(RtkStringConstants.rtkString(315))
                .append(RtkStringConstants.rtkString(320))
                .append(RtkStringConstants.rtkString(319))
                .append(RtkStringConstants.rtkString(307))
                .append(RtkStringConstants.rtkString(327))
                .append(RtkStringConstants.rtkString(347))
                .append(Gnss.getInstance().getGps().getEleMask().getName())
                .append(RtkStringConstants.rtkString(359))
                .append(RtkStringConstants.rtkString(345))
                .append(Gnss.getInstance().getGps().getEleMask().getName())
                .append(RtkStringConstants.rtkString(359)));
    outputCommand.timeOutPass = true;
    outputCommand.interval = 1;
    outputCommand.timeOut = 1;
    outputCommand.function = StringUtils.getString(R.string.location_data_output);
    this.commandQueue.offer(outputCommand);
    return this.commandQueue;
  }
}
