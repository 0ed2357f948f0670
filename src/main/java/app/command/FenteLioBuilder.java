/*
 * Builds ordered queues of SendCommand entries that configure a GNSS receiver, one queue per job:
 * fetching CORS access points, setting up data output, configuring a base station, configuring
 * static recording and configuring a rover. Each entry pairs a command string and an expected
 * reply head with interval and timeOut values and a readable label in function. All of these are
 * filled from RtkStringConstants and the Gnss singleton at build time. Every method fills the
 * single commandQueue inherited from CommandChannel and returns that same object, and the public
 * queue helpers add their steps at its tail. Commands are built in chains: each finished command
 * goes to CommandChain.append together with the queue, the command it returns is filled next, and
 * the last command of a chain is passed to offer directly.
 */
package app.command;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.sdk.R;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.rtk.command.AccessPointProvider;
import app.rtk.command.BaseSiteProvider;
import app.rtk.command.ChannelNumberProvider;
import app.rtk.command.CommandAddress;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;
import app.rtk.command.FormatHelper;
import app.gnss.config.GnssConfigApplier;
import app.rtk.core.CommandChannel;
import app.gnss.ntrip.MountPointUserProvider;
import app.gnss.ntrip.NetworkAddrProvider;
import app.gnss.ntrip.NetworkModeProvider;

/**
 * The only state used here is the inherited commandQueue. Every builder returns that same object,
 * so a queue handed out earlier is the one that later calls clear or extend. Callers must finish
 * with one queue before they build the next.
 */
public final class FenteLioBuilder extends CommandChannel {

    /**
     * 获取CORS接入点列表的指令队列
     */
    @Override
    public final ConcurrentLinkedQueue getQueue(int i, String str) {
        // This builder starts from CommandFactory.create rather than an explicit clear. It lays
        // down six steps in this order: host network mode, network mode, CORS address, port, user
        // login, and the access-point fetch.
        SendCommand sendCommandCreate = CommandFactory.create(this.commandQueue);
        sendCommandCreate.strCommand = RtkStringConstants.rtkString(377);
        // The reply head is the command string inserted into the shared template 436. If
        // strCommand is changed later without rebuilding this field, the two go out of step. Every
        // single-line command in this file follows this pattern except the instrument reads, which
        // use head 410.
        sendCommandCreate.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommandCreate.strCommand);
        // Most steps in the file use the pair interval 3 and timeOut 15, a timeout five times the
        // interval.
        sendCommandCreate.interval = 3;
        sendCommandCreate.timeOut = 15;
        sendCommandCreate.function = StringUtils.getString(R.string.set_current_datalink_to) + StringUtils.getString(R.string.host_network_mode);
        SendCommand sendCommandAppend = CommandChain.append(this.commandQueue, sendCommandCreate);
        // Here the network mode is the fixed entry 406. queueNetworkCommands instead picks the
        // mode text from the configured network mode.
        sendCommandAppend.strCommand = RtkStringConstants.rtkString(406);
        sendCommandAppend.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommandAppend.strCommand);
        sendCommandAppend.interval = 3;
        sendCommandAppend.timeOut = 15;
        sendCommandAppend.function = StringUtils.getString(R.string.set_network_mode);
        // The label is first set from the string resource and then replaced by the result of
        // CommandJoiner.join with entry 445 applied to it. Both assignments are needed, and they
        // must stay in this order.
        sendCommandAppend.function = CommandJoiner.join(445, new StringBuilder().append(sendCommandAppend.function));
        SendCommand sendCommandAppend2 = CommandChain.append(this.commandQueue, sendCommandAppend);
        sendCommandAppend2.strCommand = String.format(RtkStringConstants.rtkString(418), NetworkAddrProvider.getNetworkAddr());
        sendCommandAppend2.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommandAppend2.strCommand);
        sendCommandAppend2.interval = 3;
        sendCommandAppend2.timeOut = 15;
        sendCommandAppend2.function = StringUtils.getString(R.string.set_cors_address);
        // The address is appended to the label through template 467, the suffix pattern that most
        // labels in this file use for their value.
        sendCommandAppend2.function += String.format(RtkStringConstants.rtkString(467), NetworkAddrProvider.getNetworkAddr());
        SendCommand sendCommandAppend3 = CommandChain.append(this.commandQueue, sendCommandAppend2);
        // The port is formatted with Locale.US, so the device locale cannot change how the number
        // is written into the command. The label below uses template 465 for the same port.
        sendCommandAppend3.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(417), CommandAddress.getPort());
        sendCommandAppend3.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommandAppend3.strCommand);
        sendCommandAppend3.interval = 3;
        sendCommandAppend3.timeOut = 15;
        sendCommandAppend3.function = StringUtils.getString(R.string.set_cors_port);
        sendCommandAppend3.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(465), new Object[]{CommandAddress.getPort()}, new StringBuilder().append(sendCommandAppend3.function));
        SendCommand sendCommandAppend4 = CommandChain.append(this.commandQueue, sendCommandAppend3);
        // The login argument is built in two steps. Template 454 combines the mount-point user and
        // password, and that text is inserted into template 376. The label built next only
        // receives the user name, so the password appears in the command but never in function.
        sendCommandAppend4.strCommand = String.format(RtkStringConstants.rtkString(376), String.format(RtkStringConstants.rtkString(454), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass()));
        sendCommandAppend4.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommandAppend4.strCommand);
        sendCommandAppend4.interval = 3;
        sendCommandAppend4.timeOut = 15;
        sendCommandAppend4.function = StringUtils.getString(R.string.set_cors_user_password);
        sendCommandAppend4.function += String.format(RtkStringConstants.rtkString(467), MountPointUserProvider.getMountPointUser2());
        SendCommand sendCommandAppend5 = CommandChain.append(this.commandQueue, sendCommandAppend4);
        sendCommandAppend5.strCommand = RtkStringConstants.rtkString(393);
        sendCommandAppend5.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommandAppend5.strCommand);
        // The access-point fetch gets interval 30 and timeOut 150, ten times the usual pair. It
        // keeps the same one-to-five ratio but allows far longer than any setup step before it.
        sendCommandAppend5.interval = 30;
        sendCommandAppend5.timeOut = 150;
        sendCommandAppend5.function = StringUtils.getString(R.string.start_obtaining_access_point);
        // The tail of the chain is offered directly because no further append follows it, and the
        // queue is returned with all six steps at its end.
        this.commandQueue.offer(sendCommandAppend5);
        return this.commandQueue;
    }

    /**
     * 获取接收数据流的队列
     */
    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        // The shared queue is cleared first, so anything left from an earlier build is dropped
        // before the data-output steps are queued.
        this.commandQueue.clear();
        // As a side effect of building this queue, the device model's tilt flag is switched off
        // before any command is sent.
        Gnss.getInstance().getDevice().setTiltOpen(false);
        // Only when the last detected RTK type is one of the three QXWZ variants does a
        // debug-password step go at the head of the queue. detectRtkType is called again for each
        // comparison, so it runs up to three times here.
        if (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null) == RTKEnum.RTK_QXWZ_SR1 || GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null) == RTKEnum.RTK_QXWZ_SR3 || GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null) == RTKEnum.RTK_QXWZ_SE) {
            SendCommand sendCommand = new SendCommand();
            sendCommand.strCommand = RtkStringConstants.rtkString(374);
            sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
            sendCommand.interval = 3;
            sendCommand.timeOut = 15;
            // timeOutPass is set on this step, as it is on the later output and state steps in
            // this method. Steps without it leave the field at whatever SendCommand starts with.
            sendCommand.timeOutPass = true;
            sendCommand.function = StringUtils.getString(R.string.set_debug_password);
            this.commandQueue.offer(sendCommand);
        }
        // For every receiver type the main chain starts here, right after the optional debug step.
        // It has seven steps: output list, data output, RTK state, instrument information, full
        // output and two output settings.
        SendCommand selefDefineCommand = new SendCommand();
        selefDefineCommand.strCommand = RtkStringConstants.rtkString(371);
        selefDefineCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), selefDefineCommand.strCommand);
        selefDefineCommand.interval = 3;
        selefDefineCommand.timeOut = 15;
        selefDefineCommand.function = StringUtils.getString(R.string.set_data_output_list);
        SendCommand dataOutput = CommandChain.append(this.commandQueue, selefDefineCommand);
        dataOutput.strCommand = RtkStringConstants.rtkString(373);
        // The data-output step and the RTK-state read use interval 1 and timeOut 1, the shortest
        // timing in the file. Both set timeOutPass.
        dataOutput.interval = 1;
        dataOutput.timeOut = 1;
        dataOutput.timeOutPass = true;
        dataOutput.function = StringUtils.getString(R.string.set_data_output);
        SendCommand rtkState = CommandChain.append(this.commandQueue, dataOutput);
        rtkState.strCommand = RtkStringConstants.rtkString(412);
        rtkState.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), rtkState.strCommand);
        rtkState.interval = 1;
        rtkState.timeOut = 1;
        rtkState.timeOutPass = true;
        rtkState.function = StringUtils.getString(R.string.read_rtk_state);
        SendCommand deviceInfo = CommandChain.append(this.commandQueue, rtkState);
        deviceInfo.strCommand = RtkStringConstants.rtkString(453);
        // The instrument-information read uses the fixed head 410 instead of a head formatted from
        // the command. The send, retry and flagged queues also pair head 410 with their own read
        // command, 437.
        deviceInfo.strAnswerHead = RtkStringConstants.rtkString(410);
        deviceInfo.interval = 3;
        deviceInfo.timeOut = 15;
        deviceInfo.function = StringUtils.getString(R.string.read_instrument_information);
        SendCommand allOutput = CommandChain.append(this.commandQueue, deviceInfo);
        allOutput.strCommand = RtkStringConstants.rtkString(452);
        allOutput.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), allOutput.strCommand);
        allOutput.interval = 3;
        // The full-output step allows timeOut 30, ten times its interval of 3.
        allOutput.timeOut = 30;
        allOutput.timeOutPass = true;
        // hideDialog is set on this step alone; no other command built in this file sets it.
        allOutput.hideDialog = true;
        allOutput.function = StringUtils.getString(R.string.output_of_all);
        SendCommand outputCommand = CommandChain.append(this.commandQueue, allOutput);
        outputCommand.strCommand = RtkStringConstants.rtkString(423);
        outputCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), outputCommand.strCommand);
        outputCommand.interval = 3;
        // The two output-setting steps use timeOut 9, three times their interval. They differ only
        // in command 423 versus 422 and in label suffix 461 versus 460.
        outputCommand.timeOut = 9;
        outputCommand.timeOutPass = true;
        // The label is the set_output resource passed through CommandJoiner.join with 461. The
        // next step does the same with 460.
        outputCommand.function = CommandJoiner.join(461, new StringBuilder().append(StringUtils.getString(R.string.set_output)));
        SendCommand secondOutputCommand = CommandChain.append(this.commandQueue, outputCommand);
        secondOutputCommand.strCommand = RtkStringConstants.rtkString(422);
        secondOutputCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), secondOutputCommand.strCommand);
        secondOutputCommand.interval = 3;
        secondOutputCommand.timeOut = 9;
        secondOutputCommand.timeOutPass = true;
        secondOutputCommand.function = CommandJoiner.join(460, new StringBuilder().append(StringUtils.getString(R.string.set_output)));
        this.commandQueue.offer(secondOutputCommand);
        return this.commandQueue;
    }

    /**
     * 获取发送配置指令的队列
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        // The queue is cleared, then filled in this order: differential type, raw recording,
        // cutoff angle, base mode, base position, PDOP limit, start delay, site ID, auto-start and
        // base start. The data-link steps, satellite-system steps and a final instrument read
        // follow.
        this.commandQueue.clear();
        // configDiff and diffStr start at entry 451. That entry is kept for RTCM32 and for any
        // type not listed in the switch, while each other listed type picks its own entry. For
        // example, CMR sets configDiff to 471, and diffStr becomes the text of entry 471.
        int configDiff = 451;
        String diffStr = RtkStringConstants.rtkString(451);
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case RTCM30:
                configDiff = 459;
                diffStr = RtkStringConstants.rtkString(configDiff);
                break;
            case CMR:
                configDiff = 471;
                diffStr = RtkStringConstants.rtkString(configDiff);
                break;
            case RTCA:
                configDiff = 464;
                diffStr = RtkStringConstants.rtkString(configDiff);
                break;
            case RTCM23:
                configDiff = 458;
                diffStr = RtkStringConstants.rtkString(configDiff);
                break;
            case DGPS:
                configDiff = 463;
                diffStr = RtkStringConstants.rtkString(configDiff);
                break;
            case NOVATELX:
                configDiff = 439;
                diffStr = RtkStringConstants.rtkString(configDiff);
                break;
            case RTCM32:
                // RTCM32 leaves configDiff at 451 and reloads the same text the initial assignment
                // already held.
                diffStr = RtkStringConstants.rtkString(configDiff);
                break;
            case S_CMR_X:
                configDiff = 457;
                diffStr = RtkStringConstants.rtkString(configDiff);
                break;
            default:
                break;
        }
        SendCommand configCommand = new SendCommand();
        // Only diffStr is used from here on; configDiff serves only to look it up. The chosen text
        // goes into both the command and, through template 467, the label.
        configCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(396), diffStr);
        configCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), configCommand.strCommand);
        configCommand.interval = 3;
        configCommand.timeOut = 15;
        configCommand.function = StringUtils.getString(R.string.setting_difference_type);
        configCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{diffStr}, new StringBuilder().append(configCommand.function));
        this.commandQueue.offer(configCommand);
        // Entries 472 and 473 form the on/off pair used for every enable flag in this file: raw
        // recording here, then auto-base, auto-connect and auto-record.
        String enable = Gnss.getInstance().getDevice().getRtk().isRecordRaw() ? RtkStringConstants.rtkString(472) : RtkStringConstants.rtkString(473);
        SendCommand sendCommandCreate = new SendCommand();
        sendCommandCreate.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(387), enable);
        sendCommandCreate.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommandCreate.strCommand);
        sendCommandCreate.interval = 3;
        sendCommandCreate.timeOut = 15;
        sendCommandCreate.function = StringUtils.getString(R.string.set_record_raw_format_mode);
        sendCommandCreate.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{enable}, new StringBuilder().append(sendCommandCreate.function));
        SendCommand sendCommandAppend = CommandChain.append(this.commandQueue, sendCommandCreate);
        // This cutoff-angle step uses template 421, as getFlaggedQueue does. getRetryQueue sends
        // the same angle through template 383.
        sendCommandAppend.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(421), BaseSiteProvider.getHeightCutoffAngle());
        sendCommandAppend.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommandAppend.strCommand);
        sendCommandAppend.interval = 3;
        sendCommandAppend.timeOut = 15;
        sendCommandAppend.function = StringUtils.getString(R.string.set_height_cutoff_Angle);
        sendCommandAppend.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{BaseSiteProvider.getHeightCutoffAngle()}, new StringBuilder().append(sendCommandAppend.function));
        SendCommand sendCommandAppend2 = CommandChain.append(this.commandQueue, sendCommandAppend);
        sendCommandAppend2.strCommand = RtkStringConstants.rtkString(401);
        sendCommandAppend2.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommandAppend2.strCommand);
        sendCommandAppend2.interval = 3;
        sendCommandAppend2.timeOut = 15;
        sendCommandAppend2.function = StringUtils.getString(R.string.set_base_station_mode);
        SendCommand sendCommandAppend3 = CommandChain.append(this.commandQueue, sendCommandAppend2);
        // A SINGLE position type sends command 388 with no coordinates. Any other type sends
        // stored base coordinates through template 372. Both branches give the step the same label
        // resource and end the chain with offer.
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.SINGLE) {
            sendCommandAppend3.strCommand = RtkStringConstants.rtkString(388);
            sendCommandAppend3.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommandAppend3.strCommand);
            sendCommandAppend3.interval = 3;
            sendCommandAppend3.timeOut = 15;
            sendCommandAppend3.function = StringUtils.getString(R.string.set_single_point_setup_mode);
            this.commandQueue.offer(sendCommandAppend3);
        } else {
            double lat = Gnss.getInstance().getGps().getBase().getLat();
            double lon = Gnss.getInstance().getGps().getBase().getLon();
            double h = Gnss.getInstance().getGps().getBase().getHeight();
            // 未设置的坐标分量取当前WGS84位置
            if (lat == 0.0d) {
                lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }
            if (lon == 0.0d) {
                lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }
            if (h == 0.0d) {
                h = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }
            // The arguments go longitude first, then latitude, then h plus the base antenna
            // height. For example, stored lon 113.2 with lat 0 and h 0, a fix at latitude 23.1 and
            // altitude 45.0, and an antenna height of 1.8 give 113.2, 23.1 and 46.8.
            sendCommandAppend3.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(372), Double.valueOf(lon), Double.valueOf(lat), Double.valueOf(GnssConfigApplier.getBaseAntennaHeight() + h));
            sendCommandAppend3.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommandAppend3.strCommand);
            sendCommandAppend3.interval = 3;
            sendCommandAppend3.timeOut = 15;
            sendCommandAppend3.function = StringUtils.getString(R.string.set_single_point_setup_mode);
            // The label repeats the same three values through template 429. It calls
            // getBaseAntennaHeight again rather than reusing the sum placed in the command.
            sendCommandAppend3.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(429), new Object[]{Double.valueOf(lon), Double.valueOf(lat), Double.valueOf(GnssConfigApplier.getBaseAntennaHeight() + h)}, new StringBuilder().append(sendCommandAppend3.function));
            this.commandQueue.offer(sendCommandAppend3);
        }
        // A new chain starts here because the position branch closed the previous one with offer.
        // It holds the PDOP limit, the start delay and the site ID, in that order.
        SendCommand pdop = new SendCommand();
        // The PDOP threshold and the start delay are sent as the getName() text of their values.
        // The same text is echoed into each label through template 467.
        pdop.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(378), Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
        pdop.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), pdop.strCommand);
        pdop.interval = 3;
        pdop.timeOut = 15;
        pdop.function = CommandJoiner.join(466, new StringBuilder().append(StringUtils.getString(R.string.set_limits)));
        pdop.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getGps().getBase().getPdopThreshold().getName()}, new StringBuilder().append(pdop.function));
        SendCommand delay = CommandChain.append(this.commandQueue, pdop);
        delay.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(392), Gnss.getInstance().getGps().getBase().getDelayStart().getName());
        delay.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), delay.strCommand);
        delay.interval = 3;
        delay.timeOut = 15;
        delay.function = StringUtils.getString(R.string.set_base_station_delay_time);
        delay.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getGps().getBase().getDelayStart().getName()}, new StringBuilder().append(delay.function));
        SendCommand baseId = CommandChain.append(this.commandQueue, delay);
        // The site ID is inserted as returned by getSiteId, with no conversion, and is repeated in
        // the label.
        baseId.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(404), Gnss.getInstance().getGps().getBase().getSiteId());
        baseId.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), baseId.strCommand);
        baseId.interval = 3;
        baseId.timeOut = 15;
        baseId.function = StringUtils.getString(R.string.set_base_station_id);
        baseId.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getGps().getBase().getSiteId()}, new StringBuilder().append(baseId.function));
        this.commandQueue.offer(baseId);
        // The auto-base flag selects 472 or 473, and that choice is used in both the command and
        // the label of the auto-start step.
        String open = RtkStringConstants.rtkString(Gnss.getInstance().getGps().getBase().isAutoBase() ? 472 : 473);
        SendCommand auto = new SendCommand();
        auto.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(398), open);
        auto.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), auto.strCommand);
        auto.interval = 3;
        auto.timeOut = 15;
        auto.function = StringUtils.getString(R.string.set_automatic_startup_mode);
        auto.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{open}, new StringBuilder().append(auto.function));
        SendCommand set_base_bm = CommandChain.append(this.commandQueue, auto);
        // The base-start command 416 follows the auto-start setting in the same chain. The chain
        // is closed right after it, so the data-link steps come next.
        set_base_bm.strCommand = RtkStringConstants.rtkString(416);
        set_base_bm.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), set_base_bm.strCommand);
        set_base_bm.interval = 3;
        set_base_bm.timeOut = 15;
        set_base_bm.function = StringUtils.getString(R.string.start_base_station);
        this.commandQueue.offer(set_base_bm);
        // Both helpers add to the tail, so calling them after the base start and in this order
        // fixes their position in the queue. Swapping the calls would swap the data-link and
        // satellite blocks.
        queueDataLinkCommands();
        queueGnssUsageCommands();
        SendCommand selefDefineCommand = new SendCommand();
        // The last step reads instrument information with command 437 and the fixed head 410, the
        // same step that getRetryQueue and getFlaggedQueue end with.
        selefDefineCommand.strCommand = RtkStringConstants.rtkString(437);
        selefDefineCommand.strAnswerHead = RtkStringConstants.rtkString(410);
        selefDefineCommand.interval = 3;
        selefDefineCommand.timeOut = 15;
        selefDefineCommand.function = StringUtils.getString(R.string.read_instrument_information);
        this.commandQueue.offer(selefDefineCommand);
        return this.commandQueue;
    }

    /**
     * 获取静态模式设置的指令队列
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        // Builds the static-recording setup, starting from CommandFactory.create like getQueue
        // rather than an explicit clear. The steps are static mode, cutoff angle, PDOP limit,
        // point name, antenna height, antenna mode, record interval and the auto-record setting,
        // with a start command when auto-record is off.
        SendCommand staticMode = CommandFactory.create(this.commandQueue);
        staticMode.strCommand = RtkStringConstants.rtkString(394);
        staticMode.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), staticMode.strCommand);
        staticMode.interval = 3;
        staticMode.timeOut = 15;
        staticMode.function = StringUtils.getString(R.string.set_static_mode);
        SendCommand cutoffAngle = CommandChain.append(this.commandQueue, staticMode);
        // The cutoff angle here goes through template 383, not the 421 used by the send and
        // flagged queues.
        cutoffAngle.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(383), BaseSiteProvider.getHeightCutoffAngle());
        cutoffAngle.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), cutoffAngle.strCommand);
        cutoffAngle.interval = 3;
        cutoffAngle.timeOut = 15;
        cutoffAngle.function = StringUtils.getString(R.string.set_height_cutoff_Angle);
        cutoffAngle.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{BaseSiteProvider.getHeightCutoffAngle()}, new StringBuilder().append(cutoffAngle.function));
        SendCommand pdop = CommandChain.append(this.commandQueue, cutoffAngle);
        // The PDOP limit uses template 375 here, while getSendQueue uses 378. The label is built
        // the same way in both.
        pdop.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(375), Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
        pdop.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), pdop.strCommand);
        pdop.interval = 3;
        pdop.timeOut = 15;
        pdop.function = CommandJoiner.join(466, new StringBuilder().append(StringUtils.getString(R.string.set_limits)));
        pdop.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getGps().getBase().getPdopThreshold().getName()}, new StringBuilder().append(pdop.function));
        SendCommand pointName = CommandChain.append(this.commandQueue, pdop);
        // The point name comes from the record settings and goes into both the command and the
        // label unchanged.
        pointName.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(379), Gnss.getInstance().getDevice().getRecord().getPointName());
        pointName.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), pointName.strCommand);
        pointName.interval = 3;
        pointName.timeOut = 15;
        pointName.function = StringUtils.getString(R.string.set_roll_call);
        pointName.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getDevice().getRecord().getPointName()}, new StringBuilder().append(pointName.function));
        // The height is rounded to the nearest millimetre. 1.5 m gives 1500, and 1.005 m, which is
        // 1004.999… in double arithmetic, is sent as 1005. The label built below still shows
        // the height in metres, unconverted.
        SendCommand antennaHeight = CommandChain.append(this.commandQueue, pointName);
        // 天线高以毫米下发
        antennaHeight.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(402), Integer.valueOf((int) Math.round(Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() * 1000.0d)));
        antennaHeight.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), antennaHeight.strCommand);
        antennaHeight.interval = 3;
        antennaHeight.timeOut = 15;
        antennaHeight.function = StringUtils.getString(R.string.set_antenna_measure_height);
        antennaHeight.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(446), new Object[]{Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight()}, new StringBuilder().append(antennaHeight.function));
        SendCommand antennaMode = CommandChain.append(this.commandQueue, antennaHeight);
        // The antenna measure mode is sent as its integer value. The label takes the same integer
        // through template 465 rather than 467.
        antennaMode.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(399), Integer.valueOf(Gnss.getInstance().getDevice().getRecord().getAntMeasureMode().getIntValue()));
        antennaMode.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), antennaMode.strCommand);
        antennaMode.interval = 3;
        antennaMode.timeOut = 15;
        antennaMode.function = StringUtils.getString(R.string.set_antenna_measure_mode);
        antennaMode.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(465), new Object[]{Gnss.getInstance().getDevice().getRecord().getAntMeasureMode().getIntValue()}, new StringBuilder().append(antennaMode.function));
        SendCommand recordInterval = CommandChain.append(this.commandQueue, antennaMode);
        // The recording interval is sent as the getName() text of the configured interval.
        recordInterval.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(382), Gnss.getInstance().getDevice().getRecord().getInterval().getName());
        recordInterval.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), recordInterval.strCommand);
        recordInterval.interval = 3;
        recordInterval.timeOut = 15;
        recordInterval.function = StringUtils.getString(R.string.set_recording_interval);
        recordInterval.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getDevice().getRecord().getInterval().getName()}, new StringBuilder().append(recordInterval.function));
        SendCommand autoRecord = CommandChain.append(this.commandQueue, recordInterval);
        // When auto-record is on, a single step sends 472 and the chain ends. When it is off, the
        // step sends 473 and an explicit start-recording command 380 follows it. Both branches
        // close their chain with offer before the satellite steps are added.
        if (Gnss.getInstance().getDevice().getRecord().isAutoRec()) {
            autoRecord.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(381), RtkStringConstants.rtkString(472));
            autoRecord.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), autoRecord.strCommand);
            autoRecord.interval = 3;
            autoRecord.timeOut = 15;
            autoRecord.function = StringUtils.getString(R.string.set_automatic_recording_mode);
            autoRecord.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{RtkStringConstants.rtkString(472)}, new StringBuilder().append(autoRecord.function));
            this.commandQueue.offer(autoRecord);
        } else {
            autoRecord.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(381), RtkStringConstants.rtkString(473));
            autoRecord.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), autoRecord.strCommand);
            autoRecord.interval = 3;
            autoRecord.timeOut = 15;
            autoRecord.function = StringUtils.getString(R.string.set_automatic_recording_mode);
            autoRecord.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{RtkStringConstants.rtkString(473)}, new StringBuilder().append(autoRecord.function));
            SendCommand startRecord = CommandChain.append(this.commandQueue, autoRecord);
            startRecord.strCommand = RtkStringConstants.rtkString(380);
            startRecord.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), startRecord.strCommand);
            startRecord.interval = 3;
            startRecord.timeOut = 15;
            startRecord.function = StringUtils.getString(R.string.start_recording_data);
            this.commandQueue.offer(startRecord);
        }
        // Unlike the send and flagged queues, this queue has no data-link steps. Only the
        // satellite-system selection and the instrument read follow the recording setup.
        queueGnssUsageCommands();
        SendCommand moduleInfo = new SendCommand();
        moduleInfo.strCommand = RtkStringConstants.rtkString(437);
        moduleInfo.strAnswerHead = RtkStringConstants.rtkString(410);
        moduleInfo.interval = 3;
        moduleInfo.timeOut = 15;
        moduleInfo.function = StringUtils.getString(R.string.read_instrument_information);
        this.commandQueue.offer(moduleInfo);
        return this.commandQueue;
    }

    /**
     * 按当前数据链加入对应的设置指令
     */
    public final ConcurrentLinkedQueue queueDataLinkCommands() {
        // Dispatches on the current data link. A link value not named in the switch adds nothing.
        // Because a switch on an enum dereferences it, a null data link throws
        // NullPointerException before anything is queued.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case UHF:
                // The UHF branch queues five steps: set the data link, radio protocol, channel
                // spacing, radio power and channel number.
                SendCommand currentCommand = new SendCommand();
                currentCommand.strCommand = RtkStringConstants.rtkString(391);
                currentCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), currentCommand.strCommand);
                currentCommand.interval = 3;
                currentCommand.timeOut = 15;
                currentCommand.function = CommandJoiner.join(470, new StringBuilder().append(StringUtils.getString(R.string.set_current_datalink_to)));
                SendCommand pdop = CommandChain.append(this.commandQueue, currentCommand);
                // The protocol mode is sent as its integer value. The label appends separator 475
                // and the mode name to the resource text, then passes the result through
                // CommandJoiner.join with 474.
                pdop.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(432), Integer.valueOf(Gnss.getInstance().getRadio().getProtocolMode().getIntValue()));
                pdop.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), pdop.strCommand);
                pdop.interval = 3;
                pdop.timeOut = 15;
                pdop.function = StringUtils.getString(R.string.set_up_radio_protocol);
                pdop.function = CommandJoiner.join(474, new StringBuilder().append(pdop.function).append(RtkStringConstants.rtkString(475)).append(Gnss.getInstance().getRadio().getProtocolMode().getName()));
                SendCommand interval = CommandChain.append(this.commandQueue, pdop);
                interval.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(386), Gnss.getInstance().getRadio().getChannelSpacing().getName());
                interval.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), interval.strCommand);
                interval.interval = 3;
                interval.timeOut = 15;
                interval.function = StringUtils.getString(R.string.set_radio_transmission_interval);
                interval.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getRadio().getChannelSpacing().getName()}, new StringBuilder().append(interval.function));
                SendCommand power = CommandChain.append(this.commandQueue, interval);
                // For the command, HIGH and MEDIUM both send 415, while LOW and any other value
                // send 420. The label further down has three cases instead: HIGH adds 450, LOW
                // adds 456, and everything else, MEDIUM included, adds 438.
                power.strCommand = RtkStringConstants.rtkString((Gnss.getInstance().getRadio().getPower() == PowerModeEnum.HIGH || Gnss.getInstance().getRadio().getPower() == PowerModeEnum.MEDIUM) ? 415 : 420);
                power.strAnswerHead = String.format(RtkStringConstants.rtkString(436), power.strCommand);
                power.interval = 3;
                power.timeOut = 15;
                power.function = StringUtils.getString(R.string.set_radio_power_mode);
                power.function = new StringBuilder().append(power.function).append(RtkStringConstants.rtkString(Gnss.getInstance().getRadio().getPower() == PowerModeEnum.HIGH ? 450 : Gnss.getInstance().getRadio().getPower() == PowerModeEnum.LOW ? 456 : 438)).toString();
                SendCommand append = CommandChain.append(this.commandQueue, power);
                // The channel number is formatted with Locale.US. The label takes the same number
                // through template 465.
                append.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(414), ChannelNumberProvider.getChannelNumber());
                append.strAnswerHead = String.format(RtkStringConstants.rtkString(436), append.strCommand);
                append.interval = 3;
                append.timeOut = 15;
                append.function = StringUtils.getString(R.string.set_channel_number_station);
                append.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(465), new Object[]{ChannelNumberProvider.getChannelNumber()}, new StringBuilder().append(append.function));
                this.commandQueue.offer(append);
                break;
            case NETWORK:
                queueNetworkCommands();
                break;
            // PHONE and ONE_KEY_FIX share one step that switches the data link to bluetooth mode.
            case PHONE:
            case ONE_KEY_FIX:
                SendCommand sendCommand = new SendCommand();
                sendCommand.strCommand = RtkStringConstants.rtkString(385);
                sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
                sendCommand.interval = 3;
                sendCommand.timeOut = 15;
                sendCommand.function = StringUtils.getString(R.string.set_current_datalink_to) + StringUtils.getString(R.string.bluetooth_mode);
                this.commandQueue.offer(sendCommand);
                break;
            case DUAL:
                // 双数据链：先设置网络，再继续设置外挂
                queueNetworkCommands();
            // DUAL has no break, so control falls through into EXTEND and queueExternalCommands
            // runs after queueNetworkCommands. A break added after the DUAL call would drop the
            // external setup for dual links.
            case EXTEND:
                queueExternalCommands();
                break;
        }
        // The returned queue is the same shared object the callers already hold. Callers ignore
        // the return value and rely only on the side effect of appending.
        return this.commandQueue;
    }

    /**
     * 外挂数据链的设置指令
     */
    public final ConcurrentLinkedQueue queueExternalCommands() {
        // Two steps: switch the data link to external mode, then set the external serial baud rate
        // by its getName() text. The variable setRadioProtocol holds the baud step.
        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = RtkStringConstants.rtkString(389);
        sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = StringUtils.getString(R.string.set_current_datalink_to) + StringUtils.getString(R.string.external_mode);
        SendCommand setRadioProtocol = CommandChain.append(this.commandQueue, sendCommand);
        setRadioProtocol.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(413), Gnss.getInstance().getExternal().getBaud().getName());
        setRadioProtocol.strAnswerHead = String.format(RtkStringConstants.rtkString(436), setRadioProtocol.strCommand);
        setRadioProtocol.interval = 3;
        setRadioProtocol.timeOut = 15;
        setRadioProtocol.function = StringUtils.getString(R.string.set_baud_rate_external_serial_port);
        setRadioProtocol.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getExternal().getBaud().getName()}, new StringBuilder().append(setRadioProtocol.function));
        this.commandQueue.offer(setRadioProtocol);
        return this.commandQueue;
    }

    /**
     * 网络数据链的设置指令
     */
    public final ConcurrentLinkedQueue queueNetworkCommands() {
        // Always queues host network mode and a disconnect, then the APN settings. Non-SDK modes
        // then get the full CORS parameter set, and the queue always ends with a connection-state
        // query.
        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = RtkStringConstants.rtkString(377);
        sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = StringUtils.getString(R.string.set_current_datalink_to) + StringUtils.getString(R.string.host_network_mode);
        SendCommand disConnect = CommandChain.append(this.commandQueue, sendCommand);
        disConnect.strCommand = RtkStringConstants.rtkString(409);
        disConnect.strAnswerHead = String.format(RtkStringConstants.rtkString(436), disConnect.strCommand);
        disConnect.interval = 3;
        disConnect.timeOut = 15;
        disConnect.function = StringUtils.getString(R.string.disconnect_network);
        this.commandQueue.offer(disConnect);
        queueApnCommands();
        // mode starts at 455, the NTRIP entry, which is also what any mode missing from the switch
        // keeps. BASE_SN picks by CORS provider: the three APIS providers map to 443, the five ZHD
        // ones to 442, and any other provider to 449.
        String mode = RtkStringConstants.rtkString(455);
        switch (Gnss.getInstance().getNetwork().getMode()) {
            case NTRIP:
                mode = RtkStringConstants.rtkString(455);
                break;
            case GSM:
                mode = RtkStringConstants.rtkString(468);
                break;
            case TCP:
                mode = RtkStringConstants.rtkString(469);
                break;
            case QXWZ_SDK:
                mode = RtkStringConstants.rtkString(441);
                break;
            case CMCC_SDK:
                mode = RtkStringConstants.rtkString(462);
                break;
            case SIXENTS_SDK:
                mode = RtkStringConstants.rtkString(440);
                break;
            case BASE_SN:
                switch (Gnss.getInstance().getNetwork().getBaseSnCorsProvider()) {
                    case APIS1:
                    case APIS2:
                    case APIS3:
                        mode = RtkStringConstants.rtkString(443);
                        break;
                    case ZHD:
                    case ZHD_GZ1:
                    case ZHD_GZ2:
                    case ZHD_HK:
                    case ZHD_CD:
                        mode = RtkStringConstants.rtkString(442);
                        break;
                    default:
                        mode = RtkStringConstants.rtkString(449);
                        break;
                }
        }
        // SDK模式不需要下发CORS参数
        if (NetworkModeProvider.getNetworkMode() != NetworkModeEnum.CMCC_SDK && NetworkModeProvider.getNetworkMode() != NetworkModeEnum.QXWZ_SDK && NetworkModeProvider.getNetworkMode() != NetworkModeEnum.SIXENTS_SDK) {
            // The mode text chosen above is sent here and appended to the label through template
            // 467.
            SendCommand netMode = new SendCommand();
            netMode.strCommand = String.format(RtkStringConstants.rtkString(419), mode);
            netMode.strAnswerHead = String.format(RtkStringConstants.rtkString(436), netMode.strCommand);
            netMode.interval = 3;
            netMode.timeOut = 15;
            netMode.function = StringUtils.getString(R.string.set_network_mode);
            netMode.function += String.format(RtkStringConstants.rtkString(467), mode);
            this.commandQueue.offer(netMode);
            queueApnCommands();
            // A fresh chain starts here for address, port, access point, login and GGA upload
            // interval, in that order. The address, access point and login strings are formatted
            // without an explicit locale.
            SendCommand corsAddr = new SendCommand();
            corsAddr.strCommand = String.format(RtkStringConstants.rtkString(418), NetworkAddrProvider.getNetworkAddr());
            corsAddr.strAnswerHead = String.format(RtkStringConstants.rtkString(436), corsAddr.strCommand);
            corsAddr.interval = 3;
            corsAddr.timeOut = 15;
            corsAddr.function = StringUtils.getString(R.string.set_cors_address);
            corsAddr.function += String.format(RtkStringConstants.rtkString(467), NetworkAddrProvider.getNetworkAddr());
            SendCommand corsPort = CommandChain.append(this.commandQueue, corsAddr);
            corsPort.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(417), CommandAddress.getPort());
            corsPort.strAnswerHead = String.format(RtkStringConstants.rtkString(436), corsPort.strCommand);
            corsPort.interval = 3;
            corsPort.timeOut = 15;
            corsPort.function = StringUtils.getString(R.string.set_cors_port);
            corsPort.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(465), new Object[]{CommandAddress.getPort()}, new StringBuilder().append(corsPort.function));
            SendCommand corsAp = CommandChain.append(this.commandQueue, corsPort);
            // The access point comes from AccessPointProvider and goes into both the command and
            // the label.
            corsAp.strCommand = String.format(RtkStringConstants.rtkString(395), AccessPointProvider.getAccessPoint());
            corsAp.strAnswerHead = String.format(RtkStringConstants.rtkString(436), corsAp.strCommand);
            corsAp.interval = 3;
            corsAp.timeOut = 15;
            corsAp.function = StringUtils.getString(R.string.set_cors_access_point);
            corsAp.function += String.format(RtkStringConstants.rtkString(467), AccessPointProvider.getAccessPoint());
            SendCommand corsLogin = CommandChain.append(this.commandQueue, corsAp);
            // The login is built the same way as in getQueue, through templates 454 and 376. The
            // password stays out of the label.
            corsLogin.strCommand = String.format(RtkStringConstants.rtkString(376), String.format(RtkStringConstants.rtkString(454), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass()));
            corsLogin.strAnswerHead = String.format(RtkStringConstants.rtkString(436), corsLogin.strCommand);
            corsLogin.interval = 3;
            corsLogin.timeOut = 15;
            corsLogin.function = StringUtils.getString(R.string.set_cors_user_password);
            corsLogin.function += String.format(RtkStringConstants.rtkString(467), MountPointUserProvider.getMountPointUser2());
            SendCommand networkFollow = CommandChain.append(this.commandQueue, corsLogin);
            // The GGA upload interval is sent as the getName() text of the configured value.
            networkFollow.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(400), Gnss.getInstance().getNetwork().getUploadGga().getName());
            networkFollow.strAnswerHead = String.format(RtkStringConstants.rtkString(436), networkFollow.strCommand);
            networkFollow.interval = 3;
            networkFollow.timeOut = 15;
            networkFollow.function = StringUtils.getString(R.string.set_upper_gga_interval);
            networkFollow.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getNetwork().getUploadGga().getName()}, new StringBuilder().append(networkFollow.function));
            this.commandQueue.offer(networkFollow);
            // Auto-connect uses the 472/473 pair and ends the CORS block. It is offered on its own
            // rather than appended to the chain above.
            String enable = RtkStringConstants.rtkString(Gnss.getInstance().getNetwork().isAutoConnect() ? 472 : 473);
            SendCommand autoConnect = new SendCommand();
            autoConnect.strCommand = String.format(RtkStringConstants.rtkString(390), enable);
            autoConnect.strAnswerHead = String.format(RtkStringConstants.rtkString(436), autoConnect.strCommand);
            autoConnect.interval = 3;
            autoConnect.timeOut = 15;
            autoConnect.function = StringUtils.getString(R.string.set_automatic_connection_mode);
            autoConnect.function += String.format(RtkStringConstants.rtkString(467), enable);
            this.commandQueue.offer(autoConnect);
        }
        // The connection-state query is queued for every network mode, SDK or not. It has timeOut
        // 6, double its interval. Its label is taken directly from entry 476 rather than from a
        // string resource.
        SendCommand getConnectState = new SendCommand();
        getConnectState.strCommand = RtkStringConstants.rtkString(411);
        getConnectState.strAnswerHead = String.format(RtkStringConstants.rtkString(436), getConnectState.strCommand);
        getConnectState.interval = 3;
        getConnectState.timeOut = 6;
        getConnectState.function = RtkStringConstants.rtkString(476);
        this.commandQueue.offer(getConnectState);
        return this.commandQueue;
    }

    /**
     * APN 设置指令
     */
    public final ConcurrentLinkedQueue queueApnCommands() {
        // Three steps, APN name, APN user and APN password, each read from the network settings
        // when the queue is built.
        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = String.format(RtkStringConstants.rtkString(428), Gnss.getInstance().getNetwork().getApn());
        sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = StringUtils.getString(R.string.set_apn_name);
        sendCommand.function += String.format(RtkStringConstants.rtkString(467), Gnss.getInstance().getNetwork().getApn());
        SendCommand configCommand = CommandChain.append(this.commandQueue, sendCommand);
        configCommand.strCommand = String.format(RtkStringConstants.rtkString(408), Gnss.getInstance().getNetwork().getApnUser());
        configCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), configCommand.strCommand);
        configCommand.interval = 3;
        configCommand.timeOut = 15;
        configCommand.function = StringUtils.getString(R.string.set_apn_user);
        // The user label shows entry 448 instead of the user value when the user is null, empty,
        // or equal to entry 476 ignoring case. Otherwise the user is appended through 467. The
        // null check comes first, so isEmpty and equalsIgnoreCase are never called on null.
        configCommand.function = new StringBuilder().append(configCommand.function).append((Gnss.getInstance().getNetwork().getApnUser() == null || Gnss.getInstance().getNetwork().getApnUser().isEmpty() || Gnss.getInstance().getNetwork().getApnUser().equalsIgnoreCase(RtkStringConstants.rtkString(476))) ? RtkStringConstants.rtkString(448) : String.format(RtkStringConstants.rtkString(467), Gnss.getInstance().getNetwork().getApnUser())).toString();
        SendCommand configCommand2 = CommandChain.append(this.commandQueue, configCommand);
        // The password label gets no suffix, so the APN password is carried only in the command
        // string.
        configCommand2.strCommand = String.format(RtkStringConstants.rtkString(407), Gnss.getInstance().getNetwork().getApnPass());
        configCommand2.strAnswerHead = String.format(RtkStringConstants.rtkString(436), configCommand2.strCommand);
        configCommand2.interval = 3;
        configCommand2.timeOut = 15;
        configCommand2.function = StringUtils.getString(R.string.set_apn_password);
        this.commandQueue.offer(configCommand2);
        return this.commandQueue;
    }

    /**
     * 卫星系统启用设置指令
     */
    public final ConcurrentLinkedQueue queueGnssUsageCommands() {
        // Each of the six constellation flags selects 447 when enabled and 444 when disabled. The
        // getter on each line, not the variable name, tells which flag a string holds.
        String gp = Gnss.getInstance().getGps().isGpsEnable() ? RtkStringConstants.rtkString(447) : RtkStringConstants.rtkString(444);
        String bd = Gnss.getInstance().getGps().isGlonassEnable() ? RtkStringConstants.rtkString(447) : RtkStringConstants.rtkString(444);
        String br = Gnss.getInstance().getGps().isBeidouEnable() ? RtkStringConstants.rtkString(447) : RtkStringConstants.rtkString(444);
        String gn = Gnss.getInstance().getGps().isGalileoEnable() ? RtkStringConstants.rtkString(447) : RtkStringConstants.rtkString(444);
        String mb = Gnss.getInstance().getGps().isQzssEnable() ? RtkStringConstants.rtkString(447) : RtkStringConstants.rtkString(444);
        String bp = Gnss.getInstance().getGps().isSbasEnable() ? RtkStringConstants.rtkString(447) : RtkStringConstants.rtkString(444);
        SendCommand sendCommand = new SendCommand();
        // All six settings go into one strCommand. Each is formatted from its own template, and
        // they are joined with CRLF in the order GPS, GLONASS, BeiDou, Galileo, QZSS, SBAS. For
        // example, GPS enabled and SBAS disabled put 447 in the first line and 444 in the last.
        sendCommand.strCommand = String.format(RtkStringConstants.rtkString(435), gp) + "\r\n" + String.format(RtkStringConstants.rtkString(427), bd) + "\r\n" + String.format(RtkStringConstants.rtkString(431), br) + "\r\n" + String.format(RtkStringConstants.rtkString(426), gn) + "\r\n" + String.format(RtkStringConstants.rtkString(434), mb) + "\r\n" + String.format(RtkStringConstants.rtkString(433), bp);
        // The reply head is a fixed literal rather than the 436 template used by the single-line
        // commands.
        sendCommand.strAnswerHead = "@GNSS,SET,GPS";
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = StringUtils.getString(R.string.set_gps_usage_mode);
        this.commandQueue.offer(sendCommand);
        return this.commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean filter) {
        // With filter true the queue is cleared first. With false the rover steps are added after
        // whatever the queue already holds.
        if (filter) {
            this.commandQueue.clear();
        }
        // The rover setup is mobile-station mode, then the cutoff angle via template 421, then the
        // data-link steps, satellite systems and the instrument read.
        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = RtkStringConstants.rtkString(397);
        sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = StringUtils.getString(R.string.set_mobile_station_mode);
        SendCommand second = CommandChain.append(this.commandQueue, sendCommand);
        second.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(421), BaseSiteProvider.getHeightCutoffAngle());
        second.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), second.strCommand);
        second.interval = 3;
        second.timeOut = 15;
        second.function = StringUtils.getString(R.string.set_height_cutoff_Angle);
        second.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{BaseSiteProvider.getHeightCutoffAngle()}, new StringBuilder().append(second.function));
        this.commandQueue.offer(second);
        // The helpers append after the closed chain, so the data-link block follows the cutoff
        // step and comes before the satellite-system step, as in getSendQueue.
        queueDataLinkCommands();
        queueGnssUsageCommands();
        SendCommand selefDefineCommand = new SendCommand();
        selefDefineCommand.strCommand = RtkStringConstants.rtkString(437);
        selefDefineCommand.strAnswerHead = RtkStringConstants.rtkString(410);
        selefDefineCommand.interval = 3;
        selefDefineCommand.timeOut = 15;
        selefDefineCommand.function = StringUtils.getString(R.string.read_instrument_information);
        this.commandQueue.offer(selefDefineCommand);
        return this.commandQueue;
    }
}
