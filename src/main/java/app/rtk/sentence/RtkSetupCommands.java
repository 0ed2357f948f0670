/*
 * Builds the queues of receiver setup commands that a CommandChannel sends in order. Each command
 * is a SendCommand holding the command text, the expected answer head, a resend interval, a
 * timeout and a function label, all taken from RtkStringConstants or formatted from it. Every
 * method shares the inherited commandQueue. getSendQueue, getRetryQueue and, when asked,
 * getFlaggedQueue clear it first; getQueue and getReceiveQueue only append to it. The two link
 * setup methods read live state from the Gnss singleton and the provider classes, may rewrite the
 * radio protocol mode, and end with the elevation mask command followed by the save commands.
 */
package app.rtk.sentence;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;

import app.gnss.config.GnssConfigApplier;
import app.gnss.ntrip.MountPointUserProvider;
import app.gnss.ntrip.NetworkAddrProvider;
import app.gnss.ntrip.NetworkModeProvider;
import app.rtk.command.AccessPointProvider;
import app.rtk.command.BaseSiteProvider;
import app.rtk.command.ChannelNumberProvider;
import app.rtk.command.CommandAddress;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;
import app.rtk.command3.RtkTextBuilder;
import app.rtk.core.CommandChannel;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds no state of its own: every method works on the inherited commandQueue and returns that
 * same queue, so callers see commands that earlier calls left in it unless the method clears it.
 */
public final class RtkSetupCommands extends CommandChannel {
    /**
     * Appends one command whose text is the template built from string2 followed by a constant and
     * then the decimal value of n. For example, n = 5 gives text ending in "5". The queue is not
     * cleared, so this command lands after anything already queued.
     */
    @Override
    public final ConcurrentLinkedQueue getQueue(int n, String string2) {
        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = RtkTextBuilder.appendRtkString(243, new StringBuilder(), string2).append(RtkStringConstants.rtkString(272)).append(n).toString();
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(259);
        // Every command in this class uses a resend interval of 3 and a timeout of 15, except the
        // follow-up built in queueSaveCommands.
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = RtkStringConstants.rtkString(260);
        // Returning the shared queue rather than a copy means the caller and later calls on this
        // channel act on the same instance.
        this.commandQueue.offer(sendCommand);
        return this.commandQueue;
    }

    /**
     * Appends a single command that bundles several receiver log and configuration lines into one
     * text. CommandFactory.createCommand receives the queue and supplies the SendCommand that is
     * filled in and offered here.
     */
    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        SendCommand sendCommand = CommandFactory.createCommand(this.commandQueue);
        // Two readable lines are passed to RtkTextBuilder.appendRtkString, one here and one
        // further down, each with its own constant index. Each return value is kept, so the
        // builder is used exactly as that helper hands it back.
        StringBuilder out = RtkTextBuilder.appendRtkString(227, new StringBuilder().append(RtkStringConstants.rtkString(232)), "HLOG CFG TILT\r\n");
        out.append(RtkStringConstants.rtkString(224));
        out.append(RtkStringConstants.rtkString(223));
        out.append(RtkStringConstants.rtkString(231));
        out.append(RtkStringConstants.rtkString(230));
        out = RtkTextBuilder.appendRtkString(229, out, "HLOG ANT GNSS\r\n");
        out.append(RtkStringConstants.rtkString(241));
        out.append(RtkStringConstants.rtkString(234));
        out.append(RtkStringConstants.rtkString(226));
        out.append(RtkStringConstants.rtkString(220));
        out.append(RtkStringConstants.rtkString(236));
        // The whole accumulated builder is turned into one command string by CommandJoiner, so all
        // lines travel in a single SendCommand and share one answer check.
        String joined = CommandJoiner.joinCommand(250, out);
        sendCommand.strCommand = joined;
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(259);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = RtkStringConstants.rtkString(258);
        this.commandQueue.offer(sendCommand);
        return this.commandQueue;
    }

    /**
     * Rebuilds the full base setup from scratch. It queues a base position and format command,
     * then exactly one data link command (the switch has a default branch), then the elevation
     * mask and the save commands.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        // Clearing first keeps stale commands from an earlier setup out of this run.
        this.commandQueue.clear();
        // Index 253 is the starting choice and is kept for RTCM32 and for any diff type not tested
        // below. CMR switches it to 267, RTCM23 to 252 and RTCM30 to 251.
        int n = 253;
        String string2 = RtkStringConstants.rtkString(n);
        if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.CMR) {
            n = 267;
            string2 = RtkStringConstants.rtkString(n);
        } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM23) {
            n = 252;
            string2 = RtkStringConstants.rtkString(n);
        } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM30) {
            n = 251;
            string2 = RtkStringConstants.rtkString(n);
        } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM32) {
            string2 = RtkStringConstants.rtkString(n);
        }
        // The base latitude, longitude and height are read separately, so each one is checked for
        // zero on its own below.
        double d = Gnss.getInstance().getGps().getBase().getLat();
        double d2 = Gnss.getInstance().getGps().getBase().getLon();
        double d3 = Gnss.getInstance().getGps().getBase().getHeight();
        // Unset base coordinates fall back to the current WGS84 position.
        if (d == 0.0) {
            // Zero is the only "unset" marker, so a stored value of exactly 0.0 is always
            // replaced, even if it was meant literally. Because each axis falls back on its own, a
            // base with a set latitude and a zero longitude ends up with the stored latitude and
            // the current longitude.
            d = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        }
        if (d2 == 0.0) {
            d2 = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        }
        if (d3 == 0.0) {
            d3 = GnssPosition.getInstance().getWgs84Blh().getAltitude();
        }
        SendCommand sendCommand = new SendCommand();
        // Latitude and longitude are stored in degrees and sent in radians. For example, 30.0°
        // becomes about 0.5236. The height sent is the base antenna height plus the ellipsoid
        // height, so 1.8 + 45.2 gives 47.0. Locale.US keeps a dot as the decimal separator
        // whatever the device locale is.
        sendCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(0xD8), Math.toRadians(d), Math.toRadians(d2), GnssConfigApplier.getBaseAntennaHeight() + d3, string2);
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(256);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = RtkStringConstants.rtkString(255);
        this.commandQueue.offer(sendCommand);
        SendCommand sendCommand2;
        // The current data link chooses the second command. NETWORK and EXTEND have their own
        // branches, and every other link value takes the radio branch under default.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NETWORK: {
                // In base SN network mode the 0xDA template gets the network address, the command
                // address and the access point, and the label comes from index 244. Every other
                // network mode drops through to the 0xDE template, which also carries the mount
                // point user and password.
                if (NetworkModeProvider.getNetworkMode() == NetworkModeEnum.BASE_SN) {
                    sendCommand2 = new SendCommand();
                    sendCommand2.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(0xDA), NetworkAddrProvider.getNetworkAddr(), CommandAddress.getAddress(), AccessPointProvider.getAccessPoint(), AccessPointProvider.getAccessPoint());
                    sendCommand2.strAnswerHead = RtkStringConstants.rtkString(256);
                    sendCommand2.interval = 3;
                    sendCommand2.timeOut = 15;
                    sendCommand2.function = RtkStringConstants.rtkString(244);
                    this.commandQueue.offer(sendCommand2);
                    break;
                }
                sendCommand2 = new SendCommand();
                sendCommand2.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(0xDE), NetworkAddrProvider.getNetworkAddr(), CommandAddress.getAddress(), AccessPointProvider.getAccessPoint(), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass());
                sendCommand2.strAnswerHead = RtkStringConstants.rtkString(256);
                sendCommand2.interval = 3;
                sendCommand2.timeOut = 15;
                sendCommand2.function = RtkStringConstants.rtkString(240);
                this.commandQueue.offer(sendCommand2);
                break;
            }
            // The extended link needs no parameters, so a fixed command text from index 239 is
            // queued.
            case EXTEND: {
                SendCommand sendCommand4 = new SendCommand();
                sendCommand4.strCommand = RtkStringConstants.rtkString(239);
                sendCommand4.strAnswerHead = RtkStringConstants.rtkString(256);
                sendCommand4.interval = 3;
                sendCommand4.timeOut = 15;
                sendCommand4.function = RtkStringConstants.rtkString(248);
                this.commandQueue.offer(sendCommand4);
                break;
            }
            default: {
                // string2 is reused here. It no longer holds the diff format but the radio option
                // string, 270 by default, which the FEC-capable protocol cases below may swap for
                // 271.
                string2 = RtkStringConstants.rtkString(270);
                // Before mapping, the stored protocol is made valid, and this changes the radio
                // state itself. An empty list of available modes forces a fixed mode. Otherwise a
                // current mode missing from the list is replaced by the first entry: with
                // available [A, B] and current C, the radio is set to A.
                if (Gnss.getInstance().getRadio().getAvailableProtocolMode().isEmpty()) {
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                } else if (!Gnss.getInstance().getRadio().getAvailableProtocolMode().contains(Gnss.getInstance().getRadio().getProtocolMode())) {
                    Gnss.getInstance().getRadio().setProtocolMode(Gnss.getInstance().getRadio().getAvailableProtocolMode().get(0));
                }
                // Turns the protocol mode into the numeric code 1 to 21 that the radio command
                // carries. Any mode without its own case gets 1 from the default branch.
                switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                    default: {
                        n = 1;
                        break;
                    }
                    case HI_TARGET_9600: {
                        n = 2;
                        break;
                    }
                    case TRIMTALK_450S: {
                        n = 3;
                        break;
                    }
                    case TRIMMARK_III: {
                        n = 4;
                        break;
                    }
                    case TRANSEOT: {
                        n = 5;
                        break;
                    }
                    case PCC_FST: {
                        n = 6;
                        break;
                    }
                    case PCC_GMSK: {
                        n = 7;
                        break;
                    }
                    case PCC_4FSK: {
                        n = 8;
                        break;
                    }
                    case SATELLINE_3AS: {
                        n = 9;
                        break;
                    }
                    case SOUTH_19200: {
                        n = 10;
                        break;
                    }
                    case SOUTH_9600: {
                        n = 11;
                        break;
                    }
                    case HUACE_19200: {
                        n = 12;
                        break;
                    }
                    case HUACE_9600: {
                        n = 13;
                        break;
                    }
                    case HI_TARGET: {
                        n = 14;
                        break;
                    }
                    case GEOTALK: {
                        n = 15;
                        break;
                    }
                    case GEOMARK: {
                        n = 16;
                        break;
                    }
                    case SATEL_3AS_25: {
                        // For the five modes from here to the end of the switch, an enabled FEC
                        // flag changes the option string to index 271. The code n is assigned
                        // whether or not FEC is on.
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        n = 17;
                        break;
                    }
                    case SATEL_3AS_12_5: {
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        n = 18;
                        break;
                    }
                    case SATEL_16FSK_25: {
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        n = 19;
                        break;
                    }
                    case SATEL_16FSK_12_5: {
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        n = 20;
                        break;
                    }
                    case SATEL_16FSK: {
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        // As the last case it needs no break; the switch simply ends.
                        n = 21;
                    }
                }
                // Index 264 is the starting power string and also the HIGH value, so any power
                // value without a case is sent as high.
                String string3 = RtkStringConstants.rtkString(264);
                switch (Gnss.getInstance().getRadio().getPower()) {
                    case HIGH: {
                        string3 = RtkStringConstants.rtkString(264);
                        break;
                    }
                    case MEDIUM: {
                        string3 = RtkStringConstants.rtkString(269);
                        break;
                    }
                    case LOW: {
                        // LOW is the last case, so leaving out the break has no effect.
                        string3 = RtkStringConstants.rtkString(268);
                    }
                }
                SendCommand sendCommand3 = new SendCommand();
                // The radio template takes the channel number, the protocol code, the power string
                // and the option string, in that order.
                sendCommand3.strCommand = String.format(RtkStringConstants.rtkString(0xDD), ChannelNumberProvider.getChannelNumber(), n, string3, string2);
                sendCommand3.strAnswerHead = RtkStringConstants.rtkString(256);
                sendCommand3.interval = 3;
                sendCommand3.timeOut = 15;
                sendCommand3.function = RtkStringConstants.rtkString(247);
                this.commandQueue.offer(sendCommand3);
                break;
            }
        }
        // The mask is queued before the save commands so the save runs last and covers every
        // setting queued above.
        this.queueElevationMask();
        this.queueSaveCommands();
        return this.commandQueue;
    }

    /**
     * Appends the two commands that finish a setup. The first is a save command with the usual
     * 3/15 timing. It is handed to CommandChain.chain together with the queue, and the SendCommand
     * that chain returns is filled in as the follow-up and offered.
     */
    public final void queueSaveCommands() {
        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = RtkStringConstants.rtkString(0xF5);
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(259);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = RtkStringConstants.rtkString(257);
        SendCommand sendCommand2 = CommandChain.chain(this.commandQueue, sendCommand);
        sendCommand2.strCommand = RtkStringConstants.rtkString(250);
        sendCommand2.strAnswerHead = RtkStringConstants.rtkString(259);
        // The follow-up uses a one-unit interval and timeout and sets timeOutPass, so it is
        // handled differently on timeout from the 3/15 commands queued before it.
        sendCommand2.interval = 1;
        sendCommand2.timeOut = 1;
        sendCommand2.timeOutPass = true;
        sendCommand2.function = RtkStringConstants.rtkString(263);
        this.commandQueue.offer(sendCommand2);
    }

    /**
     * Appends the base site command and returns the shared queue. The two callers in this class
     * ignore the return value and rely only on the append.
     */
    public final ConcurrentLinkedQueue queueElevationMask() {
        SendCommand sendCommand = new SendCommand();
        // The 0xF2 template is filled with BaseSiteProvider.getBaseSite() using Locale.US, so any
        // number in it is written with a dot.
        sendCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(0xF2), BaseSiteProvider.getBaseSite());
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(256);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        // The function label is not a fixed constant. It is the index 254 prefix plus the current
        // elevation mask name, passed through CommandJoiner with index 0x111.
        sendCommand.function = CommandJoiner.joinCommand(0x111, new StringBuilder().append(RtkStringConstants.rtkString(254)).append(Gnss.getInstance().getGps().getEleMask().getName()));
        this.commandQueue.offer(sendCommand);
        return this.commandQueue;
    }

    /**
     * Builds the rover-side link setup. bl = true starts from an empty queue; bl = false appends
     * to whatever is already queued. Either way it adds the 0xE9 command, at most one link
     * command, then the elevation mask and the save commands.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean bl) {
        if (bl) {
            this.commandQueue.clear();
        }
        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = RtkStringConstants.rtkString(0xE9);
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(256);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = RtkStringConstants.rtkString(261);
        this.commandQueue.offer(sendCommand);
        SendCommand sendCommand3;
        // Unlike getSendQueue, this switch has no default branch. A link value other than NETWORK,
        // UHF, PHONE or ONE_KEY_FIX adds no link command, and the method goes straight on to the
        // mask and save steps.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NETWORK: {
                // Here base SN mode uses the 0xDE template with the mount point user and password,
                // labelled with index 244. The plain network branch at the bottom sends the same
                // text but labels it with index 240.
                if (NetworkModeProvider.getNetworkMode() == NetworkModeEnum.BASE_SN) {
                    SendCommand sendCommand2 = new SendCommand();
                    sendCommand2.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(0xDE), NetworkAddrProvider.getNetworkAddr(), CommandAddress.getAddress(), AccessPointProvider.getAccessPoint(), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass());
                    sendCommand2.strAnswerHead = RtkStringConstants.rtkString(256);
                    sendCommand2.interval = 3;
                    sendCommand2.timeOut = 15;
                    sendCommand2.function = RtkStringConstants.rtkString(244);
                    this.commandQueue.offer(sendCommand2);
                    break;
                }
                // This network mode needs no connection parameters, so a fixed command text from
                // index 235 is queued and the branch stops there.
                if (NetworkModeProvider.getNetworkMode() == NetworkModeEnum.CMCC_SDK) {
                    sendCommand3 = new SendCommand();
                    sendCommand3.strCommand = RtkStringConstants.rtkString(235);
                    sendCommand3.strAnswerHead = RtkStringConstants.rtkString(256);
                    sendCommand3.interval = 3;
                    sendCommand3.timeOut = 15;
                    sendCommand3.function = RtkStringConstants.rtkString(238);
                    this.commandQueue.offer(sendCommand3);
                    break;
                }
                sendCommand3 = new SendCommand();
                sendCommand3.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(0xDE), NetworkAddrProvider.getNetworkAddr(), CommandAddress.getAddress(), AccessPointProvider.getAccessPoint(), MountPointUserProvider.getMountPointUser2(), Gnss.getInstance().getNetwork().getMountPointUserPass());
                sendCommand3.strAnswerHead = RtkStringConstants.rtkString(256);
                sendCommand3.interval = 3;
                sendCommand3.timeOut = 15;
                sendCommand3.function = RtkStringConstants.rtkString(240);
                this.commandQueue.offer(sendCommand3);
                break;
            }
            // Applies the same protocol check and code mapping as the radio branch of
            // getSendQueue, including the change to the radio state when the stored mode is
            // unavailable.
            case UHF: {
                String string2 = RtkStringConstants.rtkString(270);
                if (Gnss.getInstance().getRadio().getAvailableProtocolMode().isEmpty()) {
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                } else if (!Gnss.getInstance().getRadio().getAvailableProtocolMode().contains(Gnss.getInstance().getRadio().getProtocolMode())) {
                    Gnss.getInstance().getRadio().setProtocolMode(Gnss.getInstance().getRadio().getAvailableProtocolMode().get(0));
                }
                // Starting n at 4 is what gives the TRIMMARK_III case its code, since that case
                // only breaks. The result matches the mapping in getSendQueue.
                int n = 4;
                switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                    default: {
                        n = 1;
                        break;
                    }
                    case HI_TARGET_9600: {
                        n = 2;
                        break;
                    }
                    case TRIMTALK_450S: {
                        n = 3;
                        break;
                    }
                    case TRIMMARK_III: {
                        break;
                    }
                    case TRANSEOT: {
                        n = 5;
                        break;
                    }
                    case PCC_FST: {
                        n = 6;
                        break;
                    }
                    case PCC_GMSK: {
                        n = 7;
                        break;
                    }
                    case PCC_4FSK: {
                        n = 8;
                        break;
                    }
                    case SATELLINE_3AS: {
                        n = 9;
                        break;
                    }
                    case SOUTH_19200: {
                        n = 10;
                        break;
                    }
                    case SOUTH_9600: {
                        n = 11;
                        break;
                    }
                    case HUACE_19200: {
                        n = 12;
                        break;
                    }
                    case HUACE_9600: {
                        n = 13;
                        break;
                    }
                    case HI_TARGET: {
                        n = 14;
                        break;
                    }
                    case GEOTALK: {
                        n = 15;
                        break;
                    }
                    case GEOMARK: {
                        n = 16;
                        break;
                    }
                    case SATEL_3AS_25: {
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        n = 17;
                        break;
                    }
                    case SATEL_3AS_12_5: {
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        n = 18;
                        break;
                    }
                    case SATEL_16FSK_25: {
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        n = 19;
                        break;
                    }
                    case SATEL_16FSK_12_5: {
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        n = 20;
                        break;
                    }
                    case SATEL_16FSK: {
                        if (Gnss.getInstance().getRadio().isFec()) {
                            string2 = RtkStringConstants.rtkString(271);
                        }
                        n = 21;
                    }
                }
                SendCommand sendCommand4 = new SendCommand();
                // The 0xD9 template has no power argument, so only the channel, the protocol code
                // and the option string are sent.
                sendCommand4.strCommand = String.format(RtkStringConstants.rtkString(0xD9), ChannelNumberProvider.getChannelNumber(), n, string2);
                sendCommand4.strAnswerHead = RtkStringConstants.rtkString(256);
                sendCommand4.interval = 3;
                sendCommand4.timeOut = 15;
                sendCommand4.function = RtkStringConstants.rtkString(247);
                this.commandQueue.offer(sendCommand4);
                break;
            }
            // Both links share one fixed command from index 237. As the last case it needs no
            // break.
            case PHONE: 
            case ONE_KEY_FIX: {
                SendCommand sendCommand5 = new SendCommand();
                sendCommand5.strCommand = RtkStringConstants.rtkString(237);
                sendCommand5.strAnswerHead = RtkStringConstants.rtkString(256);
                sendCommand5.interval = 3;
                sendCommand5.timeOut = 15;
                sendCommand5.function = RtkStringConstants.rtkString(246);
                this.commandQueue.offer(sendCommand5);
            }
        }
        this.queueElevationMask();
        this.queueSaveCommands();
        return this.commandQueue;
    }

    /**
     * Replaces the queue with the recording settings command, followed only by the save commands.
     * No elevation mask is queued here.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        this.commandQueue.clear();
        int n2 = 262;
        String string3 = RtkStringConstants.rtkString(262);
        // Index 262 is the starting mode string. It is kept for SLANTING and for any mode without
        // a case; POLE uses 266 and UPRIGHT uses 249.
        switch (Gnss.getInstance().getDevice().getRecord().getAntMeasureMode()) {
            case POLE: {
                n2 = 266;
                string3 = RtkStringConstants.rtkString(n2);
                break;
            }
            case UPRIGHT: {
                n2 = 249;
                string3 = RtkStringConstants.rtkString(n2);
                break;
            }
            case SLANTING: {
                string3 = RtkStringConstants.rtkString(n2);
            }
        }
        SendCommand sendCommand = new SendCommand();
        // The recording template gets the interval value, the file interval, the antenna
        // measurement height and the mode string. Locale.US makes the height use a decimal point,
        // for example 1.8 and not 1,8.
        sendCommand.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(0xDB), Gnss.getInstance().getDevice().getRecord().getInterval().getValue(), Gnss.getInstance().getDevice().getRecord().getFileInterval(), Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight(), string3);
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(256);
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = RtkStringConstants.rtkString(265);
        this.commandQueue.offer(sendCommand);
        // Only the save commands follow, so the recording settings are the last thing queued
        // before the save.
        this.queueSaveCommands();
        return this.commandQueue;
    }
}
