/*
 * Fills the SendCommand queue inherited from CommandChannel with receiver command sequences. Their
 * labels name a network datalink setup, a status and information read, a base station setup, a raw
 * recording setup and a mobile station setup. Each entry holds command text from
 * RtkStringConstants, the reply prefix to expect (usually rtkString(436) formatted with the
 * command text), an interval, a timeout and a display label built from Android string resources.
 * Each public queue method appends in a fixed order and then calls the shared datalink, network,
 * APN and GNSS system builders. Those builders append to the same commandQueue and return it, so
 * callers can ignore the result. Settings are read from the Gnss singleton and the provider
 * helpers while a queue is built, so the values are fixed into the command strings at that moment.
 */
package app.rtk.command;

import com.blankj.utilcode.util.StringUtils;

import app.gnss.config.GnssConfigApplier;
import app.gnss.ntrip.MountPointUserProvider;
import app.gnss.ntrip.NetworkAddrProvider;
import app.gnss.ntrip.NetworkModeProvider;
import app.rtk.core.CommandChannel;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.sdk.R;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Builds the command queues that configure the RTK receiver for its different working modes.
 */
public final class FenteLioBuilder extends CommandChannel {
	/**
	 * Builds the network datalink sequence: host network datalink, network mode, CORS address,
	 * port, credentials and a final connect step. Unlike the other queue methods, it has no
	 * explicit clear() call; it starts from whatever CommandFactory.create returns for
	 * commandQueue.
	 */
	@Override
	public final ConcurrentLinkedQueue<SendCommand> getQueue(int sn, String block) {
		SendCommand sendCommand = CommandFactory.create(commandQueue);
		sendCommand.strCommand = RtkStringConstants.rtkString(377);
		// The expected reply is derived from the command text itself, so a change to strCommand
		// also changes what reply is matched. This is why strAnswerHead is always set after
		// strCommand throughout this class.
		sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_current_datalink_to) + StringUtils.getString(R.string.host_network_mode);

		// Each CommandChain.chain call receives the filled command and returns the object that the
		// following lines fill in. Only the last command of a run is passed to commandQueue.offer
		// directly, so the queue order follows the order of these blocks.
		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		sendCommand.strCommand = RtkStringConstants.rtkString(406);
		sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_network_mode);
		// The label is finished by CommandJoiner.join, which uses code 445 and the label text
		// collected so far.
		sendCommand.function = CommandJoiner.join(445, new StringBuilder().append(sendCommand.function));

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		// NetworkAddrProvider.getNetworkAddr() is called once for the command and again for the
		// label, so both rely on the provider returning the same value on both calls.
		sendCommand.strCommand = String.format(RtkStringConstants.rtkString(418), NetworkAddrProvider.getNetworkAddr());
		sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_cors_address);
		sendCommand.function = sendCommand.function + String.format(RtkStringConstants.rtkString(467), NetworkAddrProvider.getNetworkAddr());

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		// Locale.US keeps the port digits in the form the receiver command expects, whatever the
		// device locale is. The port is read again for the label.
		sendCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(417), CommandAddress.getPort());
		sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_cors_port);
		sendCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(465), new Object[]{CommandAddress.getPort()}, new StringBuilder().append(sendCommand.function));

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		String useAndPwd = String.format(RtkStringConstants.rtkString(454), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass());
		sendCommand.strCommand = String.format(RtkStringConstants.rtkString(376), useAndPwd);
		sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_cors_user_password);
		sendCommand.function = sendCommand.function + String.format(RtkStringConstants.rtkString(467), MountPointUserProvider.getMountPointUser2());

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		sendCommand.strCommand = RtkStringConstants.rtkString(393);
		sendCommand.strAnswerHead = String.format(RtkStringConstants.rtkString(436), sendCommand.strCommand);
		// This connect step waits much longer (interval 30, timeout 150) than the 3/15 used for
		// the setting commands, because obtaining the access point depends on the remote service.
		sendCommand.interval = 30;
		sendCommand.timeOut = 150;
		sendCommand.function = StringUtils.getString(R.string.start_obtaining_access_point);

		// The final command of the chain is offered explicitly. Without this line the connect step
		// would never reach the queue.
		commandQueue.offer(sendCommand);
		return commandQueue;
	}

	/**
	 * Builds the initial read sequence: data output list, RTK state, instrument information and
	 * two output settings. It starts by emptying the queue so that earlier commands are not
	 * resent.
	 */
	@Override
	public final ConcurrentLinkedQueue<SendCommand> getReceiveQueue() {
		commandQueue.clear();

		// This turns tilt off on the device model as soon as the queue is built, before any
		// command is sent. Calling this method therefore changes device state even if the queue is
		// never processed.
		Gnss.getInstance().getDevice().setTiltOpen(false);

		SendCommand sendCommand = new SendCommand();
		sendCommand.strCommand = RtkStringConstants.rtkString(371);
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_data_output_list);

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		sendCommand.strCommand = RtkStringConstants.rtkString(412);
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
		// The RTK state read uses interval 1 and timeout 1, and sets timeOutPass. The following
		// reads also set timeOutPass, with timeout 3, unlike the 15 used for setting commands.
		sendCommand.interval = 1;
		sendCommand.timeOut = 1;
		sendCommand.timeOutPass = true;
		sendCommand.function = StringUtils.getString(R.string.read_rtk_state);

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		sendCommand.strCommand = RtkStringConstants.rtkString(453);
		// The reply prefix here is the fixed rtkString(410) rather than the 436 pattern applied to
		// the command, so the match does not depend on the command text. The closing instrument
		// reads elsewhere use the same 410 prefix with command 437.
		sendCommand.strAnswerHead = RtkStringConstants.rtkString(410);
		sendCommand.interval = 3;
		sendCommand.timeOut = 3;
		sendCommand.timeOutPass = true;
		// hideDialog is set only on this entry in this class.
		sendCommand.hideDialog = true;
		sendCommand.function = StringUtils.getString(R.string.read_instrument_information);

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		sendCommand.strCommand = RtkStringConstants.rtkString(423);
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 3;
		sendCommand.timeOutPass = true;
		// Both output entries share the set_output label and differ only in the CommandJoiner
		// code, 461 here and 460 below.
		sendCommand.function = CommandJoiner.join(461, new StringBuilder().append(StringUtils.getString(R.string.set_output)));

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		sendCommand.strCommand = RtkStringConstants.rtkString(422);
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 3;
		sendCommand.timeOutPass = true;
		sendCommand.function = CommandJoiner.join(460, new StringBuilder().append(StringUtils.getString(R.string.set_output)));

		commandQueue.offer(sendCommand);
		return commandQueue;
	}

	/**
	 * Builds the base station sequence after clearing the queue. Steps: difference type, raw
	 * recording, cutoff angle, base mode, base position, PDOP limit, delay start, site ID, auto
	 * start, start base. It then appends the datalink commands, the GNSS system command and an
	 * instrument information read.
	 */
	@Override
	public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
		commandQueue.clear();

		// The 451 default also serves any difference type the switch does not list; RTCM32 maps to
		// the same string explicitly.
		String diffType = RtkStringConstants.rtkString(451);
		switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
			case RTCM30:
				diffType = RtkStringConstants.rtkString(459);
				break;
			case S_CMR_X:
				diffType = RtkStringConstants.rtkString(457);
				break;
			case RTCM32:
				diffType = RtkStringConstants.rtkString(451);
				break;
			case RTCM23:
				diffType = RtkStringConstants.rtkString(458);
				break;
			case CMR:
				diffType = RtkStringConstants.rtkString(471);
				break;
			case NOVATELX:
				diffType = RtkStringConstants.rtkString(439);
				break;
			case RTCA:
				diffType = RtkStringConstants.rtkString(464);
				break;
			case DGPS:
				diffType = RtkStringConstants.rtkString(463);
				break;
		}

		//Set the difference type
		SendCommand sendCommand = new SendCommand();
		sendCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(396), diffType);
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.setting_difference_type);
		sendCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{diffType}, new StringBuilder().append(sendCommand.function));
		commandQueue.offer(sendCommand);

		//Set raw data recording mode
		String data;
		// Same flag pattern as elsewhere in this class: 472 when the setting is true and 473 when
		// it is false. The chosen string is put into both the command and the label.
		if (Gnss.getInstance().getDevice().getRtk().isRecordRaw()) {
			data = RtkStringConstants.rtkString(472);
		} else {
			data = RtkStringConstants.rtkString(473);
		}
		sendCommand = new SendCommand();
		sendCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(387), data);
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);

		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_record_raw_format_mode);
		sendCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{data}, new StringBuilder().append(sendCommand.function));

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		// The cutoff angle is read from BaseSiteProvider twice, once for the command and once for
		// the label. getFlaggedQueue uses the same 421 command, while getRetryQueue uses pattern
		// 383.
		sendCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(421), BaseSiteProvider.getCutoffAngle());
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_height_cutoff_Angle);
		sendCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{BaseSiteProvider.getCutoffAngle()}, new StringBuilder().append(sendCommand.function));

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		sendCommand.strCommand = RtkStringConstants.rtkString(401);
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_base_station_mode);

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		// A SINGLE position type sends one fixed command with no coordinates. Any other position
		// type sends explicit longitude, latitude and height.
		if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.SINGLE) {
			sendCommand.strCommand = RtkStringConstants.rtkString(388);
			sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
			sendCommand.interval = 3;
			sendCommand.timeOut = 15;
			sendCommand.function = StringUtils.getString(R.string.set_single_point_setup_mode);
			commandQueue.offer(sendCommand);
		} else {
			// A stored base coordinate of exactly 0.0 counts as unset. Each of the three values is
			// replaced on its own by the current WGS84 fix, so a base with only its height missing
			// keeps its stored latitude and longitude.
			double lat = Gnss.getInstance().getGps().getBase().getLat();
			double lon = Gnss.getInstance().getGps().getBase().getLon();
			double height = Gnss.getInstance().getGps().getBase().getHeight();
			// Fall back to the current position for coordinates that are not set
			if (lat == 0.0)
				lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
			if (lon == 0.0)
				lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
			if (height == 0.0)
				height = GnssPosition.getInstance().getWgs84Blh().getAltitude();

			// The height sent is the ellipsoidal height plus the base antenna height, with
			// arguments in the order longitude, latitude, height. For example, height 50.0 with an
			// antenna height of 2.0 gives 52.0 in the command.
			sendCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(372), lon, lat, GnssConfigApplier.getBaseAntennaHeight() + height);
			sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);

			sendCommand.interval = 3;
			sendCommand.timeOut = 15;
			sendCommand.function = StringUtils.getString(R.string.set_single_point_setup_mode);
			// The label uses pattern 429 with the same three values, so the display shows the
			// coordinates actually sent, including any fallback values.
			sendCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(429), new Object[]{lon, lat, GnssConfigApplier.getBaseAntennaHeight() + height}, new StringBuilder().append(sendCommand.function));

			commandQueue.offer(sendCommand);
		}

		SendCommand baseCommand = new SendCommand();
		// The PDOP threshold is sent by its enum name, not by a number. getRetryQueue sends the
		// same value through pattern 375 instead of 378.
		baseCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(378), Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
		baseCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), baseCommand.strCommand);

		baseCommand.interval = 3;
		baseCommand.timeOut = 15;
		baseCommand.function = CommandJoiner.join(466, new StringBuilder().append(StringUtils.getString(R.string.set_limits)));
		baseCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getGps().getBase().getPdopThreshold().getName()}, new StringBuilder().append(baseCommand.function));

		baseCommand = CommandChain.chain(commandQueue, baseCommand);
		baseCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(392), Gnss.getInstance().getGps().getBase().getDelayStart().getName());
		baseCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), baseCommand.strCommand);
		baseCommand.interval = 3;
		baseCommand.timeOut = 15;
		baseCommand.function = StringUtils.getString(R.string.set_base_station_delay_time);
		baseCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getGps().getBase().getDelayStart().getName()}, new StringBuilder().append(baseCommand.function));

		baseCommand = CommandChain.chain(commandQueue, baseCommand);
		baseCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(404), Gnss.getInstance().getGps().getBase().getSiteId());
		baseCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), baseCommand.strCommand);
		baseCommand.interval = 3;
		baseCommand.timeOut = 15;
		baseCommand.function = StringUtils.getString(R.string.set_base_station_id);
		baseCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getGps().getBase().getSiteId()}, new StringBuilder().append(baseCommand.function));

		commandQueue.offer(baseCommand);

		// The auto-base flag maps to 472 or 473 and reuses the data variable from the raw
		// recording step.
		if (Gnss.getInstance().getGps().getBase().isAutoBase()) {
			data = RtkStringConstants.rtkString(472);
		} else {
			data = RtkStringConstants.rtkString(473);
		}
		baseCommand = new SendCommand();
		baseCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(398), data);
		baseCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), baseCommand.strCommand);
		baseCommand.interval = 3;
		baseCommand.timeOut = 15;
		baseCommand.function = StringUtils.getString(R.string.set_automatic_startup_mode);
		baseCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{data}, new StringBuilder().append(baseCommand.function));
		// The start-base command is chained after the auto-start setting, so the base is started
		// only after every base parameter above has been queued.
		baseCommand = CommandChain.chain(commandQueue, baseCommand);
		baseCommand.strCommand = RtkStringConstants.rtkString(416);
		baseCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), baseCommand.strCommand);
		baseCommand.interval = 3;
		baseCommand.timeOut = 15;
		baseCommand.function = StringUtils.getString(R.string.start_base_station);
		commandQueue.offer(baseCommand);

		// The datalink and constellation commands come after the start-base command. Moving them
		// before it would change the order the receiver sees.
		buildDataLinkCommands();
		buildGnssSystemCommands();

		// The sequence ends with an instrument information read that uses the fixed 410 reply
		// prefix.
		SendCommand sendCommand1 = new SendCommand();
		sendCommand1.strCommand = RtkStringConstants.rtkString(437);
		sendCommand1.strAnswerHead = RtkStringConstants.rtkString(410);
		sendCommand1.interval = 3;
		sendCommand1.timeOut = 15;
		sendCommand1.function = StringUtils.getString(R.string.read_instrument_information);
		commandQueue.offer(sendCommand1);
		return commandQueue;
	}

	/**
	 * Builds the recording sequence: a mode switch, cutoff angle, PDOP limit, point name, antenna
	 * height and measure mode, recording interval, automatic recording flag, then the GNSS system
	 * command and an instrument information read. Like getQueue, it starts from
	 * CommandFactory.create with no explicit clear() call.
	 */
	@Override
	public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
		SendCommand config;
		config = CommandFactory.create(commandQueue);
		config.strCommand = RtkStringConstants.rtkString(394);
		config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
		config.interval = 3;
		config.timeOut = 15;
		config.function = StringUtils.getString(R.string.set_static_mode);

		config = CommandChain.chain(commandQueue, config);
		config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(383), BaseSiteProvider.getCutoffAngle());
		config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
		config.interval = 3;
		config.timeOut = 15;
		config.function = StringUtils.getString(R.string.set_height_cutoff_Angle);
		config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{BaseSiteProvider.getCutoffAngle()}, new StringBuilder().append(config.function));

		config = CommandChain.chain(commandQueue, config);
		config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(375), Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
		config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
		config.interval = 3;
		config.timeOut = 15;
		config.function = CommandJoiner.join(466, new StringBuilder().append(StringUtils.getString(R.string.set_limits)));
		config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getGps().getBase().getPdopThreshold().getName()}, new StringBuilder().append(config.function));

		config = CommandChain.chain(commandQueue, config);
		// The point name from the record settings is formatted into the command without change,
		// and is read again for the label.
		config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(379), Gnss.getInstance().getDevice().getRecord().getPointName());
		config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
		config.interval = 3;
		config.timeOut = 15;
		config.function = StringUtils.getString(R.string.set_roll_call);
		config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getDevice().getRecord().getPointName()}, new StringBuilder().append(config.function));

		config = CommandChain.chain(commandQueue, config);
		// Antenna height is sent in millimetres
		config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(402), (int) Math.round(Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() * 1000D));
		config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
		config.interval = 3;
		config.timeOut = 15;
		config.function = StringUtils.getString(R.string.set_antenna_measure_height);
		// The command carries the rounded millimetre integer, for example 1.2345 m becomes
		// Math.round(1234.5) = 1235. The label, however, is formatted with pattern 446 from the
		// original metre value.
		config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(446), new Object[]{Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight()}, new StringBuilder().append(config.function));

		config = CommandChain.chain(commandQueue, config);
		// The measure mode is sent as its integer value (getIntValue), and the label shows the
		// same integer through pattern 465.
		config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(399), Gnss.getInstance().getDevice().getRecord().getAntMeasureMode().getIntValue());
		config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);

		config.interval = 3;
		config.timeOut = 15;
		config.function = StringUtils.getString(R.string.set_antenna_measure_mode);
		config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(465), new Object[]{Gnss.getInstance().getDevice().getRecord().getAntMeasureMode().getIntValue()}, new StringBuilder().append(config.function));

		config = CommandChain.chain(commandQueue, config);
		// The recording interval is sent by its enum name.
		config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(382), Gnss.getInstance().getDevice().getRecord().getInterval().getName());
		config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
		config.interval = 3;
		config.timeOut = 15;
		config.function = StringUtils.getString(R.string.set_recording_interval);
		config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getDevice().getRecord().getInterval().getName()}, new StringBuilder().append(config.function));

		config = CommandChain.chain(commandQueue, config);
		// When automatic recording is on, the flag command with 472 ends the run. When it is off,
		// the flag command with 473 is followed by an explicit start-recording command.
		if (Gnss.getInstance().getDevice().getRecord().isAutoRec()) {
			config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(381), RtkStringConstants.rtkString(472));
			config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
			config.interval = 3;
			config.timeOut = 15;
			config.function = StringUtils.getString(R.string.set_automatic_recording_mode);
			config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{RtkStringConstants.rtkString(472)}, new StringBuilder().append(config.function));
			commandQueue.offer(config);
		} else {
			config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(381), RtkStringConstants.rtkString(473));
			config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
			config.interval = 3;
			config.timeOut = 15;
			config.function = StringUtils.getString(R.string.set_automatic_recording_mode);
			config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{RtkStringConstants.rtkString(473)}, new StringBuilder().append(config.function));
			// The 473 flag command is chained here so that the start-recording command follows it
			// directly. This start command exists only in the branch where automatic recording is
			// off.
			config = CommandChain.chain(commandQueue, config);
			config.strCommand = RtkStringConstants.rtkString(380);
			config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
			config.interval = 3;
			config.timeOut = 15;
			config.function = StringUtils.getString(R.string.start_recording_data);
			commandQueue.offer(config);
		}
		// The constellation command and the closing information read are appended after either
		// branch, so both recording variants end the same way.
		buildGnssSystemCommands();
		config = new SendCommand();
		config.strCommand = RtkStringConstants.rtkString(437);
		config.strAnswerHead = RtkStringConstants.rtkString(410);
		config.interval = 3;
		config.timeOut = 15;
		config.function = StringUtils.getString(R.string.read_instrument_information);
		commandQueue.offer(config);

		return commandQueue;
	}

	/**
	 * Appends the commands for the current datalink selected on the device. A datalink value not
	 * listed in the switch appends nothing and returns the queue unchanged.
	 */
	public final ConcurrentLinkedQueue<SendCommand> buildDataLinkCommands() {
		switch (Gnss.getInstance().getDevice().getCurDataLink()) {
			case UHF:
				SendCommand config = new SendCommand();
				config.strCommand = RtkStringConstants.rtkString(391);
				config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
				config.interval = 3;
				config.timeOut = 15;
				// The UHF branch first switches the datalink, then sets the radio protocol,
				// channel spacing, power, frequency and channel number, in that order.
				config.function = CommandJoiner.join(470, new StringBuilder().append(StringUtils.getString(R.string.set_current_datalink_to)));
				commandQueue.offer(config);

				// The protocol code stays 2 for any protocol mode not listed below. For example,
				// TRIMTALK_4800 gives 1 and SATEL gives 13.
				int type = 2;
				switch (Gnss.getInstance().getRadio().getProtocolMode()) {
					case TRIMTALK_450S:
						type = 4;
						break;
					case TRIMTALK_4800:
						type = 1;
						break;
					case SOUTH_19200:
						type = 9;
						break;
					case HUACE_19200:
						type = 10;
						break;
					case SATEL:
						type = 13;
						break;
					case TRANSEOT:
						type = 5;
						break;
				}

				config = new SendCommand();
				config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(432), type);
				config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
				config.interval = 3;
				config.timeOut = 15;
				config.function = StringUtils.getString(R.string.set_up_radio_protocol);
				// The label joins the resource text, separator 475 and the protocol enum name,
				// then finishes through CommandJoiner code 474.
				config.function = CommandJoiner.join(474, new StringBuilder().append(config.function)
						.append(RtkStringConstants.rtkString(475)).append(Gnss.getInstance().getRadio().getProtocolMode().getName()));

				config = CommandChain.chain(commandQueue, config);
				// The channel spacing is sent by its enum name.
				config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(386), Gnss.getInstance().getRadio().getChannelSpacing().getName());
				config.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), config.strCommand);
				config.interval = 3;
				config.timeOut = 15;
				config.function = StringUtils.getString(R.string.set_radio_transmission_interval);
				config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getRadio().getChannelSpacing().getName()}, new StringBuilder().append(config.function));

				config = CommandChain.chain(commandQueue, config);
				// HIGH and MEDIUM share command 415; every other power value uses 420.
				if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.HIGH || Gnss.getInstance().getRadio().getPower() == PowerModeEnum.MEDIUM) {
					config.strCommand = RtkStringConstants.rtkString(415);
				} else {
					config.strCommand = RtkStringConstants.rtkString(420);
				}
				config.strAnswerHead = String.format(RtkStringConstants.rtkString(436), config.strCommand);
				config.interval = 3;
				config.timeOut = 15;
				config.function = StringUtils.getString(R.string.set_radio_power_mode);

				String ugs;
				// The label has three cases even though the command has two. HIGH gets 450, LOW
				// gets 456, and anything else, MEDIUM included, gets 438.
				if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.HIGH) {
					ugs = RtkStringConstants.rtkString(450);
				} else if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.LOW) {
					ugs = RtkStringConstants.rtkString(456);
				} else {
					ugs = RtkStringConstants.rtkString(438);
				}
				config.function = config.function + ugs;
				config = CommandChain.chain(commandQueue, config);
				// The frequency is written with three decimals and a dot separator because of
				// Locale.US. For example, 463.1 becomes SET,RADIO.FREQUENCY,463.100.
				config.strCommand = String.format(Locale.US, "SET,RADIO.FREQUENCY,%.3f", Gnss.getInstance().getRadio().getFrequency());
				config.strAnswerHead = String.format(RtkStringConstants.rtkString(436), config.strCommand);
				config.interval = 3;
				config.timeOut = 15;
				config.function = StringUtils.getString(R.string.set_built_in_radio_channel_frequency);
				config.function = FormatHelper.format(Locale.US, "[%.3f]", new Object[]{Gnss.getInstance().getRadio().getFrequency()}, new StringBuilder().append(config.function));
				config = CommandChain.chain(commandQueue, config);
				config.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(414), ChannelNumberProvider.getChannelNumber());
				config.strAnswerHead = String.format(RtkStringConstants.rtkString(436), config.strCommand);
				config.interval = 3;
				config.timeOut = 15;
				config.function = StringUtils.getString(R.string.set_channel_number_station);
				config.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(465), new Object[]{ChannelNumberProvider.getChannelNumber()}, new StringBuilder().append(config.function));
				commandQueue.offer(config);
				break;

			// The NETWORK datalink delegates the whole sequence to buildNetworkConnectionCommands.
			case NETWORK:
				// Network mode
				buildNetworkConnectionCommands();
				break;
			// ONE_KEY_FIX and PHONE fall through to the same single datalink command.
			case ONE_KEY_FIX:
			case PHONE:
				// Bluetooth mode
				config = new SendCommand();
				config.strCommand = RtkStringConstants.rtkString(385);
				config.strAnswerHead = String.format(RtkStringConstants.rtkString(436), config.strCommand);

				config.interval = 3;
				config.timeOut = 15;
				config.function = StringUtils.getString(R.string.set_current_datalink_to) + StringUtils.getString(R.string.bluetooth_mode);
				commandQueue.offer(config);
				break;

			case EXTEND:
				// External mode
				buildExternalCommands();
				break;
			// DUAL appends the full network sequence first and then the external port commands, so
			// the datalink is set twice in one queue, and the external setting comes last.
			case DUAL:
				// Dual mode (Network + External)
				buildNetworkConnectionCommands();
				buildExternalCommands();
				break;
		}
		return commandQueue;
	}

	/**
	 * Builds external configuration commands.
	 *
	 * @return ConcurrentLinkedQueue<SendCommand> Queue containing external configuration commands
	 */
	public final ConcurrentLinkedQueue<SendCommand> buildExternalCommands() {
		// Set the data link to external mode
		SendCommand dataLinkTo = new SendCommand();
		dataLinkTo.strCommand = RtkStringConstants.rtkString(389);
		dataLinkTo.strAnswerHead = String.format(RtkStringConstants.rtkString(436), dataLinkTo.strCommand);
		dataLinkTo.interval = 3;
		dataLinkTo.timeOut = 15;
		dataLinkTo.function = StringUtils.getString(R.string.set_current_datalink_to) + StringUtils.getString(R.string.external_mode);

		// Set baud rate for external serial port
		SendCommand baudRate = CommandChain.chain(commandQueue, dataLinkTo);
		// The baud rate is sent by its enum name and is read again for the label.
		baudRate.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(413), Gnss.getInstance().getExternal().getBaud().getName());
		baudRate.strAnswerHead = String.format(RtkStringConstants.rtkString(436), baudRate.strCommand);
		baudRate.interval = 3;
		baudRate.timeOut = 15;
		baudRate.function = StringUtils.getString(R.string.set_baud_rate_external_serial_port);
		baudRate.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getExternal().getBaud().getName()}, new StringBuilder().append(baudRate.function));

		commandQueue.offer(baudRate);
		return commandQueue;
	}

	/**
	 * Build commands related to network connection settings.
	 * This includes the APN, the network mode and, except for SDK modes, the CORS address, port,
	 * access point, credentials, GGA upload interval and automatic connection.
	 *
	 * @return ConcurrentLinkedQueue<SendCommand> A queue containing the network configuration commands.
	 */
	public final ConcurrentLinkedQueue<SendCommand> buildNetworkConnectionCommands() {
		// The first two commands switch to host network mode and then send command 409. They are
		// queued before any APN or CORS setting in every network mode.
		SendCommand command;
		command = new SendCommand();
		command.strCommand = RtkStringConstants.rtkString(377);
		command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
		command.interval = 3;
		command.timeOut = 15;
		command.function = StringUtils.getString(R.string.set_current_datalink_to) + StringUtils.getString(R.string.host_network_mode);
		command = CommandChain.chain(commandQueue, command);

		command.strCommand = RtkStringConstants.rtkString(409);
		command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
		command.interval = 3;
		command.timeOut = 15;
		command.function = StringUtils.getString(R.string.disconnect_network);
		commandQueue.offer(command);

		// The APN commands are queued here for every network mode, including the three SDK modes.
		buildApnCommands();

		// The 455 default covers NTRIP and any mode not listed in the switch.
		String networkMode = RtkStringConstants.rtkString(455);
		switch (Gnss.getInstance().getNetwork().getMode()) {
			case NTRIP:
				networkMode = RtkStringConstants.rtkString(455);
				break;
			case TCP:
				networkMode = RtkStringConstants.rtkString(469);
				break;
			case BASE_SN:
				// In BASE_SN mode the string depends on the CORS provider: the APIS providers
				// share 443, the ZHD providers share 442, and any other provider gets 449.
				switch (Gnss.getInstance().getNetwork().getBaseSnCorsProvider()) {
					case APIS1:
					case APIS2:
					case APIS3:
						networkMode = RtkStringConstants.rtkString(443);
						break;
					case ZHD:
					case ZHD_GZ1:
					case ZHD_GZ2:
					case ZHD_CD:
					case ZHD_HK:
						networkMode = RtkStringConstants.rtkString(442);
						break;
					default:
						networkMode = RtkStringConstants.rtkString(449);
						break;
				}
				break;
			case CMCC_SDK:
				networkMode = RtkStringConstants.rtkString(462);
				break;
			case QXWZ_SDK:
				networkMode = RtkStringConstants.rtkString(441);
				break;
			case SIXENTS_SDK:
				networkMode = RtkStringConstants.rtkString(440);
				break;
			case GSM:
				networkMode = RtkStringConstants.rtkString(468);
		}

		// The mode, CORS and connection commands are skipped in the CMCC_SDK, QXWZ_SDK and
		// SIXENTS_SDK modes. This check reads NetworkModeProvider, while the switch above reads
		// the mode from the Gnss network settings.
		if (NetworkModeProvider.getNetworkMode() != NetworkModeEnum.CMCC_SDK && NetworkModeProvider.getNetworkMode() != NetworkModeEnum.QXWZ_SDK && NetworkModeProvider.getNetworkMode() != NetworkModeEnum.SIXENTS_SDK) {
			command = new SendCommand();
			command.strCommand = String.format(RtkStringConstants.rtkString(419), networkMode);
			command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
			command.interval = 3;
			command.timeOut = 15;
			command.function = StringUtils.getString(R.string.set_network_mode);
			command.function += String.format(RtkStringConstants.rtkString(467), networkMode);
			commandQueue.offer(command);

			// In non-SDK modes the APN commands are queued a second time, after the network mode
			// command and before the CORS address.
			buildApnCommands();

			command = new SendCommand();
			command.strCommand = String.format(RtkStringConstants.rtkString(418), NetworkAddrProvider.getNetworkAddr());
			command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
			command.interval = 3;
			command.timeOut = 15;
			command.function = StringUtils.getString(R.string.set_cors_address);
			command.function += String.format(RtkStringConstants.rtkString(467), NetworkAddrProvider.getNetworkAddr());

			command = CommandChain.chain(commandQueue, command);
			command.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(417), CommandAddress.getPort());
			command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
			command.interval = 3;
			command.timeOut = 15;
			command.function = StringUtils.getString(R.string.set_cors_port);
			command.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(465), new Object[]{CommandAddress.getPort()}, new StringBuilder().append(command.function));

			command = CommandChain.chain(commandQueue, command);
			command.strCommand = String.format(RtkStringConstants.rtkString(395), AccessPointProvider.getAccessPoint());
			command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
			command.interval = 3;
			command.timeOut = 15;
			command.function = StringUtils.getString(R.string.set_cors_access_point);
			command.function += String.format(RtkStringConstants.rtkString(467), AccessPointProvider.getAccessPoint());

			command = CommandChain.chain(commandQueue, command);
			// As in getQueue, the password goes only into the command, and the label shows just
			// the user name.
			String userAndPassword = String.format(RtkStringConstants.rtkString(454), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass());
			command.strCommand = String.format(RtkStringConstants.rtkString(376), userAndPassword);
			command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
			command.interval = 3;
			command.timeOut = 15;
			command.function = StringUtils.getString(R.string.set_cors_user_password);
			command.function += String.format(RtkStringConstants.rtkString(467), MountPointUserProvider.getMountPointUser2());

			command = CommandChain.chain(commandQueue, command);
			// The GGA upload interval is sent by its enum name.
			command.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(400), Gnss.getInstance().getNetwork().getUploadGga().getName());
			command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
			command.interval = 3;
			command.timeOut = 15;
			command.function = StringUtils.getString(R.string.set_upper_gga_interval);
			command.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{Gnss.getInstance().getNetwork().getUploadGga().getName()}, new StringBuilder().append(command.function));
			commandQueue.offer(command);

			String autoConnect;
			// The auto-connect flag maps to 472 or 473, and the same string is shown in the label.
			if (Gnss.getInstance().getNetwork().isAutoConnect()) {
				autoConnect = RtkStringConstants.rtkString(472);
			} else {
				autoConnect = RtkStringConstants.rtkString(473);
			}

			command = new SendCommand();
			command.strCommand = String.format(RtkStringConstants.rtkString(390), autoConnect);
			command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
			command.interval = 3;
			command.timeOut = 15;
			command.function = StringUtils.getString(R.string.set_automatic_connection_mode);
			command.function += String.format(RtkStringConstants.rtkString(467), autoConnect);
			commandQueue.offer(command);
		}

		// This closing command is queued in every network mode and uses a shorter timeout of 6.
		// Its label is the raw rtkString(476) rather than a string resource.
		command = new SendCommand();
		command.strCommand = RtkStringConstants.rtkString(411);
		command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
		command.interval = 3;
		command.timeOut = 6;
		command.function = RtkStringConstants.rtkString(476);
		commandQueue.offer(command);
		return commandQueue;
	}

	/**
	 * Appends three commands in order: APN name, APN user, APN password. Callers invoke it as a
	 * helper and ignore the returned queue.
	 */
	public final ConcurrentLinkedQueue<SendCommand> buildApnCommands() {
		SendCommand command = new SendCommand();
		command.strCommand = String.format(RtkStringConstants.rtkString(428), Gnss.getInstance().getNetwork().getApn());
		command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
		command.interval = 3;
		command.timeOut = 15;
		command.function = StringUtils.getString(R.string.set_apn_name);
		command.function = command.function + String.format(RtkStringConstants.rtkString(467), Gnss.getInstance().getNetwork().getApn());
		command = CommandChain.chain(commandQueue, command);
		command.strCommand = String.format(RtkStringConstants.rtkString(408), Gnss.getInstance().getNetwork().getApnUser());
		command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
		command.interval = 3;
		command.timeOut = 15;
		command.function = StringUtils.getString(R.string.set_apn_user);
		String userLabel;
		// A null user, an empty user, or one that equals rtkString(476) ignoring case is shown
		// with the fixed label 448. Any other value is shown through pattern 467. The null check
		// comes first so that isEmpty is never called on null.
		if (Gnss.getInstance().getNetwork().getApnUser() == null || Gnss.getInstance().getNetwork().getApnUser().isEmpty() || Gnss.getInstance().getNetwork().getApnUser().equalsIgnoreCase(RtkStringConstants.rtkString(476))) {
			userLabel = RtkStringConstants.rtkString(448);
		} else {
			userLabel = String.format(RtkStringConstants.rtkString(467), Gnss.getInstance().getNetwork().getApnUser());
		}
		command.function = command.function + userLabel;
		command = CommandChain.chain(commandQueue, command);
		// The APN password is sent in the command, but no value is added to its label.
		command.strCommand = String.format(RtkStringConstants.rtkString(407), Gnss.getInstance().getNetwork().getApnPass());
		command.strAnswerHead = String.format(RtkStringConstants.rtkString(436), command.strCommand);
		command.interval = 3;
		command.timeOut = 15;
		command.function = StringUtils.getString(R.string.set_apn_password);
		commandQueue.offer(command);
		return commandQueue;
	}

	/**
	 * Each of the six constellation flags maps to 447 when enabled and 444 when disabled.
	 */
	public final ConcurrentLinkedQueue<SendCommand> buildGnssSystemCommands() {
		String gps;
		if (Gnss.getInstance().getGps().isGpsEnable()) {
			gps = RtkStringConstants.rtkString(447);
		} else {
			gps = RtkStringConstants.rtkString(444);
		}

		String glonass;
		if (Gnss.getInstance().getGps().isGlonassEnable()) {
			glonass = RtkStringConstants.rtkString(447);
		} else {
			glonass = RtkStringConstants.rtkString(444);
		}

		String beidou;
		if (Gnss.getInstance().getGps().isBeidouEnable()) {
			beidou = RtkStringConstants.rtkString(447);
		} else {
			beidou = RtkStringConstants.rtkString(444);
		}

		String galileo;
		if (Gnss.getInstance().getGps().isGalileoEnable()) {
			galileo = RtkStringConstants.rtkString(447);
		} else {
			galileo = RtkStringConstants.rtkString(444);
		}

		String qzss;
		if (Gnss.getInstance().getGps().isQzssEnable()) {
			qzss = RtkStringConstants.rtkString(447);
		} else {
			qzss = RtkStringConstants.rtkString(444);
		}

		String sbas;
		if (Gnss.getInstance().getGps().isSbasEnable()) {
			sbas = RtkStringConstants.rtkString(447);
		} else {
			sbas = RtkStringConstants.rtkString(444);
		}

		SendCommand command = new SendCommand();
		// The six settings are joined with CRLF into one command string, so one queue entry sets
		// all constellations.
		command.strCommand = String.format(RtkStringConstants.rtkString(435), gps) + "\r\n" + String.format(RtkStringConstants.rtkString(427), glonass) + "\r\n" + String.format(RtkStringConstants.rtkString(431), beidou) + "\r\n" + String.format(RtkStringConstants.rtkString(426), galileo) + "\r\n" + String.format(RtkStringConstants.rtkString(434), qzss) + "\r\n" + String.format(RtkStringConstants.rtkString(433), sbas);
		// The reply prefix is a fixed literal rather than one derived from the multi-line command
		// text.
		command.strAnswerHead = "@GNSS,SET,GPS";
		command.interval = 3;
		command.timeOut = 15;
		command.function = StringUtils.getString(R.string.set_gps_usage_mode);
		commandQueue.offer(command);
		return commandQueue;
	}

	/**
	 * Builds the mobile station sequence: mobile mode, cutoff angle, then the datalink and
	 * constellation commands, and a closing instrument information read. The clear flag decides
	 * whether earlier queued commands are removed first; with false, these commands are added
	 * after them.
	 */
	@Override
	public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean clear) {
		if (clear) {
			commandQueue.clear();
		}

		SendCommand sendCommand = new SendCommand();
		sendCommand.strCommand = RtkStringConstants.rtkString(397);
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_mobile_station_mode);

		sendCommand = CommandChain.chain(commandQueue, sendCommand);
		sendCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(421), BaseSiteProvider.getCutoffAngle());
		sendCommand.strAnswerHead = String.format(Locale.US, RtkStringConstants.rtkString(436), sendCommand.strCommand);
		sendCommand.interval = 3;
		sendCommand.timeOut = 15;
		sendCommand.function = StringUtils.getString(R.string.set_height_cutoff_Angle);
		sendCommand.function = FormatHelper.format(Locale.US, RtkStringConstants.rtkString(467), new Object[]{BaseSiteProvider.getCutoffAngle()}, new StringBuilder().append(sendCommand.function));

		commandQueue.offer(sendCommand);

		// The datalink commands follow the mode and cutoff commands, as in getSendQueue, and the
		// constellation command always comes after them.
		buildDataLinkCommands();
		buildGnssSystemCommands();

		SendCommand sendCommand3 = new SendCommand();
		sendCommand3.strCommand = RtkStringConstants.rtkString(437);
		sendCommand3.strAnswerHead = RtkStringConstants.rtkString(410);
		sendCommand3.interval = 3;
		sendCommand3.timeOut = 15;
		sendCommand3.function = StringUtils.getString(R.string.read_instrument_information);
		commandQueue.offer(sendCommand3);

		return commandQueue;
	}
}
