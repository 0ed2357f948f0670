/*
 * Builds the command sequences for the receiver when it is set up as a base, all held in the one
 * commandQueue inherited from CommandChannel. Each SendCommand carries the text to send, the
 * answer head expected back, an interval of 3, a timeout of 15 and a function label. Most texts
 * are taken from RtkStringConstants by index, and two in getSendQueue are filled in through
 * String.format. getSendQueue writes the base position into one command, read from Gnss or, where
 * a value is unset, from the current GnssPosition fix. The queue is shared: getRetryQueue and
 * getFlaggedQueue(true) empty it, while getReceiveQueue and getSendQueue do not clear it
 * themselves.
 */
package app.rtk.base;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.codec2.CoordinateUtils;
import app.gnss.config.GnssConfigApplier;
import app.rtk.command.BaseSiteProvider;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.FormatHelper;
import app.rtk.core.CommandChannel;

public final class BaseCommandProvider extends CommandChannel {
    /**
     * Builds a chain of six commands. The first comes from CommandFactory.newCommand, each of the
     * next four is the object returned by CommandChain.offerAndNext for the one before, and the
     * sixth is offered directly. All but the last expect the same answer head. The last uses a
     * different one and has the same text and function as the closing command of getSendQueue and
     * getFlaggedQueue.
     */
    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        SendCommand sb1 = CommandFactory.newCommand(commandQueue);
        sb1.strCommand = RtkStringConstants.rtkString(96);
        sb1.strAnswerHead = RtkStringConstants.rtkString(109);
        sb1.interval = 3;
        sb1.timeOut = 15;
        sb1.function = RtkStringConstants.rtkString(107);
        SendCommand sb2 = CommandChain.offerAndNext(commandQueue, sb1);
        sb2.strCommand = RtkStringConstants.rtkString(95);
        sb2.strAnswerHead = RtkStringConstants.rtkString(109);
        sb2.interval = 3;
        sb2.timeOut = 15;
        sb2.function = RtkStringConstants.rtkString(106);
        SendCommand sb3 = CommandChain.offerAndNext(commandQueue, sb2);
        sb3.strCommand = RtkStringConstants.rtkString(94);
        sb3.strAnswerHead = RtkStringConstants.rtkString(109);
        sb3.interval = 3;
        sb3.timeOut = 15;
        sb3.function = RtkStringConstants.rtkString(105);
        SendCommand sb4 = CommandChain.offerAndNext(commandQueue, sb3);
        sb4.strCommand = RtkStringConstants.rtkString(93);
        sb4.strAnswerHead = RtkStringConstants.rtkString(109);
        sb4.interval = 3;
        sb4.timeOut = 15;
        sb4.function = RtkStringConstants.rtkString(104);
        SendCommand sb5 = CommandChain.offerAndNext(commandQueue, sb4);
        sb5.strCommand = RtkStringConstants.rtkString(98);
        sb5.strAnswerHead = RtkStringConstants.rtkString(109);
        sb5.interval = 3;
        sb5.timeOut = 15;
        sb5.function = RtkStringConstants.rtkString(116);
        SendCommand sb6 = CommandChain.offerAndNext(commandQueue, sb5);
        sb6.strCommand = RtkStringConstants.rtkString(101);
        sb6.strAnswerHead = RtkStringConstants.rtkString(99);
        sb6.interval = 3;
        sb6.timeOut = 15;
        sb6.function = RtkStringConstants.rtkString(115);
        commandQueue.offer(sb6);
        return commandQueue;
    }

    /**
     * Ignores both arguments and returns the shared queue as it stands, adding and removing
     * nothing.
     */
    @Override
    public final ConcurrentLinkedQueue getQueue(int baseOrRover, String cmdName) {
        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        SendCommand sb1 = CommandFactory.newCommand(commandQueue);
        sb1.strCommand = RtkStringConstants.rtkString(97);
        sb1.strAnswerHead = RtkStringConstants.rtkString(109);
        sb1.interval = 3;
        sb1.timeOut = 15;
        sb1.function = RtkStringConstants.rtkString(114);
        commandQueue.offer(sb1);
        double lat = Gnss.getInstance().getGps().getBase().getLat();
        double lon = Gnss.getInstance().getGps().getBase().getLon();
        double height = Gnss.getInstance().getGps().getBase().getHeight();
        // 基站坐标未设置时取当前位置
        if (lat == 0) {
            lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        }
        if (lon == 0) {
            lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        }
        if (height == 0) {
            height = GnssPosition.getInstance().getWgs84Blh().getAltitude();
        }
        // The hemisphere constant is chosen from the sign, and the latitude is made positive
        // because the degree-minute value built below carries no sign. For example, -31.5 becomes
        // 31.5 with the constant for negative values.
        String lat_NS = RtkStringConstants.rtkString(122);
        if (lat < 0) {
            lat_NS = RtkStringConstants.rtkString(121);
            lat = lat * -1;
        }
        // 度转换为度分格式 (dddmm.mmmm)
        int latDu = (int) lat;
        // Worked example: lat 31.5 gives latDu 31, latFen 0.5 × 60 = 30.0, and latD 31 × 100 +
        // 30.0 = 3130.0.
        double latFen = (lat - latDu) * 60;
        double latD = latDu * 100 + latFen;
        // Longitude follows the same steps. For example, -121.25 takes the negative-value constant
        // and becomes 121.25, giving lonDu 121, lonFen 15.0 and lonD 12115.0.
        String lon_EW = RtkStringConstants.rtkString(120);
        if (lon < 0) {
            lon_EW = RtkStringConstants.rtkString(123);
            lon = -1 * lon;
        }
        int lonDu = (int) lon;
        double lonFen = (lon - lonDu) * 60;
        double lonD = lonDu * 100 + lonFen;
        // Unlike sb1, this command is created with new rather than CommandFactory.newCommand, and
        // is next handed to CommandChain.offerAndNext.
        SendCommand sb2 = new SendCommand();
        // Locale.US keeps the decimal separator a dot whatever the device locale. Both coordinates
        // are written with 7 decimals. The height, which is the base antenna height from
        // GnssConfigApplier plus the position height, is written with 3 decimals.
        sb2.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(87),
                CoordinateUtils.formatDecimal(latD, 7), lat_NS,
                CoordinateUtils.formatDecimal(lonD, 7), lon_EW,
                CoordinateUtils.formatDecimal(GnssConfigApplier.getBaseAntennaHeight() + height, 3));
        sb2.strAnswerHead = RtkStringConstants.rtkString(109);
        sb2.interval = 3;
        sb2.timeOut = 15;
        sb2.function = RtkStringConstants.rtkString(113);
        SendCommand sb3 = CommandChain.offerAndNext(commandQueue, sb2);
        sb3.strCommand = RtkStringConstants.rtkString(91);
        sb3.strAnswerHead = RtkStringConstants.rtkString(109);
        sb3.interval = 3;
        sb3.timeOut = 15;
        sb3.function = RtkStringConstants.rtkString(108);
        SendCommand sb4 = CommandChain.offerAndNext(commandQueue, sb3);
        sb4.strCommand = RtkStringConstants.rtkString(90);
        sb4.strAnswerHead = RtkStringConstants.rtkString(109);
        sb4.interval = 3;
        sb4.timeOut = 15;
        sb4.function = RtkStringConstants.rtkString(108);
        SendCommand sb5 = CommandChain.offerAndNext(commandQueue, sb4);
        sb5.strCommand = RtkStringConstants.rtkString(89);
        sb5.strAnswerHead = RtkStringConstants.rtkString(109);
        sb5.interval = 3;
        sb5.timeOut = 15;
        sb5.function = RtkStringConstants.rtkString(108);
        SendCommand sb6 = CommandChain.offerAndNext(commandQueue, sb5);
        sb6.strCommand = RtkStringConstants.rtkString(88);
        sb6.strAnswerHead = RtkStringConstants.rtkString(109);
        sb6.interval = 3;
        sb6.timeOut = 15;
        sb6.function = RtkStringConstants.rtkString(108);
        SendCommand sb7 = CommandChain.offerAndNext(commandQueue, sb6);
        sb7.strCommand = RtkStringConstants.rtkString(103);
        sb7.strAnswerHead = RtkStringConstants.rtkString(109);
        sb7.interval = 3;
        sb7.timeOut = 15;
        sb7.function = RtkStringConstants.rtkString(112);
        SendCommand sb8 = CommandChain.offerAndNext(commandQueue, sb7);
        // BaseSiteProvider.currentValue() is read here for the command text and read again below
        // for the function label.
        sb8.strCommand = String.format(Locale.US, RtkStringConstants.rtkString(102),
                BaseSiteProvider.currentValue());
        sb8.strAnswerHead = RtkStringConstants.rtkString(109);
        sb8.interval = 3;
        sb8.timeOut = 15;
        sb8.function = RtkStringConstants.rtkString(110);
        // Replaces the function just set with the result of FormatHelper.appendFormat, which is
        // given that function text in a new StringBuilder, format constant 119 and the site value.
        sb8.function = FormatHelper.appendFormat(Locale.US, RtkStringConstants.rtkString(119),
                new Object[]{BaseSiteProvider.currentValue()}, new StringBuilder().append(sb8.function));
        SendCommand sb9 = CommandChain.offerAndNext(commandQueue, sb8);
        // This is the same closing command that ends getReceiveQueue and getFlaggedQueue.
        sb9.strCommand = RtkStringConstants.rtkString(101);
        sb9.strAnswerHead = RtkStringConstants.rtkString(99);
        sb9.interval = 3;
        sb9.timeOut = 15;
        sb9.function = RtkStringConstants.rtkString(115);
        commandQueue.offer(sb9);
        return commandQueue;
    }

    /**
     * Empties the shared queue and returns it, so anything the other builders queued is dropped.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();
        return commandQueue;
    }

    /**
     * isClear decides whether earlier commands stay ahead of this sequence. The sequence is a
     * first command, an optional command chosen by the current data link, and the closing command.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean isClear) {
        if (isClear) {
            commandQueue.clear();
        }
        SendCommand SendCommand1 = new SendCommand();
        SendCommand1.strCommand = RtkStringConstants.rtkString(92);
        SendCommand1.strAnswerHead = RtkStringConstants.rtkString(109);
        SendCommand1.interval = 3;
        SendCommand1.timeOut = 15;
        SendCommand1.function = RtkStringConstants.rtkString(111);
        commandQueue.offer(SendCommand1);
        // ONE_KEY_FIX and PHONE share one extra command. UHF gets a different one, whose text
        // matches the seventh command of getSendQueue. Any other link adds nothing, so only two
        // new commands are queued.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case ONE_KEY_FIX:
            case PHONE:
                SendCommand sb = new SendCommand();
                sb.strCommand = RtkStringConstants.rtkString(100);
                sb.strAnswerHead = RtkStringConstants.rtkString(109);
                sb.interval = 3;
                sb.timeOut = 15;
                sb.function = RtkStringConstants.rtkString(117);
                commandQueue.offer(sb);
                break;
            case UHF://UHF
                SendCommand sb2 = new SendCommand();
                sb2.strCommand = RtkStringConstants.rtkString(103);
                sb2.strAnswerHead = RtkStringConstants.rtkString(109);
                sb2.interval = 3;
                sb2.timeOut = 15;
                sb2.function = RtkStringConstants.rtkString(118);
                commandQueue.offer(sb2);
                break;
            default:
                break;
        }
        SendCommand SendCommand2 = new SendCommand();
        SendCommand2.strCommand = RtkStringConstants.rtkString(101);
        SendCommand2.strAnswerHead = RtkStringConstants.rtkString(99);
        SendCommand2.interval = 3;
        SendCommand2.timeOut = 15;
        SendCommand2.function = RtkStringConstants.rtkString(115);
        commandQueue.offer(SendCommand2);
        return commandQueue;
    }
}
