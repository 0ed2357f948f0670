/*
 * Builds chains of receiver configuration commands as SendCommand objects in the commandQueue
 * inherited from CommandChannel, and every public method returns that same shared queue. Each
 * command text comes from RtkStringConstants templates filled with current Gnss settings and is
 * wrapped into a checksummed sentence by toSentence. Each command is paired with an expected
 * answer head, an interval, a timeout and a function label. Within a chain, each filled command is
 * handed to CommandChain.next and the command it returns is filled next, while the last command is
 * offered to the queue directly. getFlaggedQueue (when asked) and getRetryQueue clear the queue
 * themselves, so callers of the other methods see whatever it already held.
 */
package app.rtk.commands;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.sdk.R;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.datalink.DataLinkHelper;
import app.gnss.config.GnssConfigApplier;
import app.gnss.ntrip.MountPointUserProvider;
import app.gnss.ntrip.NetworkAddrProvider;
import app.rtk.command.AccessPointProvider;
import app.rtk.command.BaseSiteProvider;
import app.rtk.command.ChannelNumberProvider;
import app.rtk.command.CommandAddress;
import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;
import app.rtk.command.FormatHelper;
import app.rtk.command3.RtkTextBuilder;
import app.rtk.core.CommandChannel;

import text.TextBuilder;

/**
 * 构建接收机配置命令，并以 SendCommand 队列的形式返回。
 */
public final class FenteLioBuilder extends CommandChannel {

    /**
     * Produces a single command that joins several fixed sentences with the 1351 separator and
     * waits for the 1316 answer head.
     */
    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        SendCommand cmd = CommandFactory.create(commandQueue);
        // Two templates, 1360 and 1361, are each sent twice through toSentenceWithIndex, first
        // with index 5 and then with index 0, so each produces two sentences that differ only in
        // that field.
        cmd.strCommand = toSentence(RtkStringConstants.rtkString(1288))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1305))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1304))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1292))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1319))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1314))
                + RtkStringConstants.rtkString(1351)
                + toSentenceWithIndex(RtkStringConstants.rtkString(1360), 5) + RtkStringConstants.rtkString(1351) + toSentenceWithIndex(RtkStringConstants.rtkString(1360), 0)
                + RtkStringConstants.rtkString(1351)
                + toSentenceWithIndex(RtkStringConstants.rtkString(1361), 5) + RtkStringConstants.rtkString(1351) + toSentenceWithIndex(RtkStringConstants.rtkString(1361), 0)
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1291))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1295))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1303))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1302))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1301))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1300));
        cmd.strAnswerHead = RtkStringConstants.rtkString(1316);
        // This command uses interval 10 and timeout 30, while every other command in this class
        // uses 15 and 15.
        cmd.interval = 10;
        cmd.timeOut = 30;
        // The function label comes from an Android string resource rather than from
        // RtkStringConstants, so it follows the app's localisation.
        cmd.function = StringUtils.getString(R.string.rtk_init);
        commandQueue.offer(cmd);
        return commandQueue;
    }

    /**
     * Builds a four-step chain: two fixed sentences, then the differential output type, then the
     * network address with the keep-alive flag, and finally one closing fixed sentence.
     */
    @Override
    public final ConcurrentLinkedQueue getQueue(int commandIndex, String answerFilter) {
        SendCommand cmd = CommandFactory.create(commandQueue);
        cmd.strCommand = toSentence(RtkStringConstants.rtkString(1290))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1289));
        cmd.strAnswerHead = RtkStringConstants.rtkString(1299);
        cmd.interval = 15;
        cmd.timeOut = 15;
        cmd.function = RtkStringConstants.rtkString(1339);
        // From here on, each step fills the command returned by CommandChain.next for the previous
        // one.
        SendCommand cmd2 = CommandChain.next(commandQueue, cmd);

        int type;
        String diffMode;
        // Maps the base differential type to a numeric code and a mode string. RTCM30 and RTCM32
        // share code 13 and differ only in the mode string; CMR, CMRPLUS and GEOMAX_X share the
        // 1356 string.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case CMR:
                type = 9;
                diffMode = RtkStringConstants.rtkString(1356);
                break;
            case CMRPLUS:
                type = 12;
                diffMode = RtkStringConstants.rtkString(1356);
                break;
            case RTCM23:
                type = 10;
                diffMode = RtkStringConstants.rtkString(1355);
                break;
            case RTCM30:
                type = 13;
                diffMode = RtkStringConstants.rtkString(1354);
                break;
            case RTCM32:
                type = 13;
                diffMode = RtkStringConstants.rtkString(1353);
                break;
            case GEOMAX_X:
                type = 17;
                diffMode = RtkStringConstants.rtkString(1356);
                break;
            // Any other diff type falls back to the CMR values, code 9 with string 1356.
            default:
                type = 9;
                diffMode = RtkStringConstants.rtkString(1356);
                break;
        }
        // The type is boxed and formatted with Locale.US so the digits don't depend on the device
        // locale.
        cmd2.strCommand = toSentence(String.format(Locale.US, RtkStringConstants.rtkString(1277), Integer.valueOf(type), diffMode));
        cmd2.strAnswerHead = RtkStringConstants.rtkString(1298);
        cmd2.interval = 15;
        cmd2.timeOut = 15;
        cmd2.function = RtkStringConstants.rtkString(1330);
        SendCommand cmd3 = CommandChain.next(commandQueue, cmd2);
        // The auto-connect setting becomes 1 when true and 0 when false, which fills the last
        // field of the 1286 template.
        int keepAlive = Gnss.getInstance().getNetwork().isAutoConnect() ? 1 : 0;
        cmd3.strCommand = toSentence(String.format(Locale.US, RtkStringConstants.rtkString(1286),
                NetworkAddrProvider.getNetworkAddr(),
                CommandAddress.get(),
                Integer.valueOf(keepAlive)));
        cmd3.strAnswerHead = RtkStringConstants.rtkString(1296);
        cmd3.interval = 15;
        cmd3.timeOut = 15;
        cmd3.function = RtkStringConstants.rtkString(1327);
        // The label is extended by seeding a builder with the base label and appending the 1349
        // format filled with the network address, so the function text shows which address is
        // being set.
        StringBuilder builder = new StringBuilder().append(cmd3.function);
        cmd3.function = FormatHelper.appendFormat(Locale.US, RtkStringConstants.rtkString(1349), new Object[]{NetworkAddrProvider.getNetworkAddr()}, builder);
        SendCommand cmd4 = CommandChain.next(commandQueue, cmd3);
        cmd4.strCommand = toSentence(RtkStringConstants.rtkString(1287));
        cmd4.strAnswerHead = RtkStringConstants.rtkString(1310);
        cmd4.interval = 15;
        cmd4.timeOut = 15;
        cmd4.function = RtkStringConstants.rtkString(1317);
        // The closing command of the chain is offered directly instead of going through
        // CommandChain.next.
        commandQueue.offer(cmd4);
        return commandQueue;
    }

    /**
     * Turns a raw command into a sentence with a checksum, or returns null when the text does not
     * start with the 1344 prefix after the optional 1367 prefix has been added.
     */
    public static String toSentence(String raw) {
        // Input that starts with 1347 gets 1367 put in front of it, so it can then pass the 1344
        // prefix check below.
        if (raw.startsWith(RtkStringConstants.rtkString(1347))) raw = RtkStringConstants.rtkString(1367) + raw;
        if (!raw.startsWith(RtkStringConstants.rtkString(1344))) return null;
        // Only the last character is removed, so a 1366 suffix is dropped just when it is one
        // character long.
        if (raw.endsWith(RtkStringConstants.rtkString(1366))) raw = raw.substring(0, raw.length() - 1);
        // Any '*' inside the text is replaced with '|' before the checksum is computed, so the
        // checksum also covers those characters.
        String str = raw.replace('*', '|');
        try {
            // The checksum skips the first character, the leading prefix, and covers everything
            // after it.
            String body = str.substring(1);
            int cs = 0;
            try {
                // Bytes use the charset named by constant 1365. If that encoding fails, the catch
                // below leaves the checksum at 0 and a sentence is still returned.
                byte[] bytes = body.getBytes(RtkStringConstants.rtkString(1365));
                // Every byte is XORed together. For example, bytes 0x41 and 0x42 give 0x03, and a
                // body with no bytes gives 0.
                for (byte b : bytes) cs ^= b;
            } catch (Exception e) {
                // 编码失败时校验和保持为 0
            }
            // The checksum int is appended through the 1343 format, again with Locale.US.
            return str + String.format(Locale.US, RtkStringConstants.rtkString(1343), cs);
        } catch (Exception e) {
            // If building the checksummed form throws, the '|'-substituted text is returned
            // through CommandJoiner with no checksum added.
            return CommandJoiner.join(1351, TextBuilder.of(str));
        }
    }

    /**
     * Appends two fields to the raw text after RtkTextBuilder code 1329 has been applied: the
     * index and a fixed 0, each preceded by the 1368 separator. With index 5 the tail is
     * separator, 5, separator, 0. The result then goes through toSentence.
     */
    public static String toSentenceWithIndex(String raw, int index) {
        StringBuilder sb = RtkTextBuilder.appendRtkString(1329, new StringBuilder(), raw);
        sb.append(RtkStringConstants.rtkString(1368)).append(index)
                .append(RtkStringConstants.rtkString(1368)).append(0);
        return toSentence(sb.toString());
    }

    /**
     * Builds a four-step chain: data-link setup, base station parameters with coordinates, the
     * base site value, and the constellation mask.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        SendCommand cmd = CommandFactory.create(commandQueue);
        // The two leading sentences are joined by CommandJoiner, and the data-link sentence chosen
        // below is then appended to that result.
        cmd.strCommand = CommandJoiner.join(1351,
                new StringBuilder().append(toSentence(RtkStringConstants.rtkString(1290)))
                        .append(RtkStringConstants.rtkString(1351))
                        .append(toSentence(RtkStringConstants.rtkString(1294))));
        int station;
        // For UHF, a channel sentence is appended and station is 2. For EXTEND, a baud sentence is
        // appended and station is 1. Any other link appends nothing and uses station 2.
        if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.UHF) {
            cmd.strCommand = cmd.strCommand + toSentence(String.format(Locale.US,
                    RtkStringConstants.rtkString(1284),
                    ChannelNumberProvider.get()));
            station = 2;
        } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.EXTEND) {
            // The baud code starts at 6 and stays 6 for any baud not listed. For example, 57600
            // gives 9 and 115200 gives 10.
            int baudRate = 6;
            switch (Gnss.getInstance().getExternal().getBaud()) {
                case EXT_RADIO_BAUD_19200:
                    baudRate = 7;
                    break;
                case EXT_RADIO_BAUD_38400:
                    baudRate = 8;
                    break;
                case EXT_RADIO_BAUD_57600:
                    baudRate = 9;
                    break;
                case EXT_RADIO_BAUD_115200:
                    baudRate = 10;
                    break;
            }
            cmd.strCommand = cmd.strCommand + toSentence(String.format(Locale.US,
                    RtkStringConstants.rtkString(1283),
                    Integer.valueOf(baudRate)));
            // Station is the first field of the base parameter sentence built below.
            station = 1;
        } else {
            station = 2;
        }
        cmd.strAnswerHead = RtkStringConstants.rtkString(1313);
        cmd.interval = 15;
        cmd.timeOut = 15;
        cmd.function = RtkStringConstants.rtkString(1328);
        SendCommand cmd2 = CommandChain.next(commandQueue, cmd);
        // These defaults match CMR. Because the switch has no default branch, any unlisted diff
        // type sends code 9, zeros for both numeric fields and string 1323.
        int baseStation = 9;
        int diffTypeV = 0;
        int diffTypeGps = 0;
        String diffTypeStr = RtkStringConstants.rtkString(1323);
        // Only the RTCM types set the two numeric fields, to 6 with 3, 4 or 5. RTCM30 and RTCM32
        // differ only in that last value.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case CMR:
                baseStation = 9;
                diffTypeStr = RtkStringConstants.rtkString(1323);
                break;
            case CMRPLUS:
                baseStation = 12;
                diffTypeStr = RtkStringConstants.rtkString(1352);
                break;
            case RTCM23:
                baseStation = 10;
                diffTypeV = 6;
                diffTypeGps = 3;
                diffTypeStr = RtkStringConstants.rtkString(1321);
                break;
            case RTCM30:
                baseStation = 13;
                diffTypeV = 6;
                diffTypeGps = 4;
                diffTypeStr = RtkStringConstants.rtkString(1318);
                break;
            case RTCM32:
                baseStation = 13;
                diffTypeV = 6;
                diffTypeGps = 5;
                diffTypeStr = RtkStringConstants.rtkString(1318);
                break;
            case GEOMAX_X:
                baseStation = 17;
                diffTypeStr = RtkStringConstants.rtkString(1322);
                break;
        }
        double lat = Gnss.getInstance().getGps().getBase().getLat();
        double lon = Gnss.getInstance().getGps().getBase().getLon();
        double height = Gnss.getInstance().getGps().getBase().getHeight();
        // Each coordinate that is exactly 0 is replaced on its own by the current WGS84 fix. So a
        // base with a stored latitude but zero height keeps its latitude and takes its height from
        // the fix.
        if (lat == 0) lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        if (lon == 0) lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        if (height == 0) height = GnssPosition.getInstance().getWgs84Blh().getAltitude();
        // 度 → 度分 (ddmm.mmmm)
        double lat2 = ((lat - (int) lat) * 60.0d) + ((int) lat * 100);
        double lon2 = ((lon - (int) lon) * 60.0d) + ((int) lon * 100);
        // The height sent is the ellipsoidal height plus the configured base antenna height.
        double height2 = GnssConfigApplier.getBaseAntennaHeight() + height;
        // The fields, in order, are station, base code, site id, the two numeric diff fields, the
        // converted latitude and longitude, the height and the diff string, all formatted with
        // Locale.US.
        cmd2.strCommand = toSentence(String.format(Locale.US,
                RtkStringConstants.rtkString(1276),
                Integer.valueOf(station),
                Integer.valueOf(baseStation),
                Gnss.getInstance().getGps().getBase().getSiteId(),
                Integer.valueOf(diffTypeV),
                Integer.valueOf(diffTypeGps),
                Double.valueOf(lat2),
                Double.valueOf(lon2),
                Double.valueOf(height2),
                diffTypeStr));
        cmd2.strAnswerHead = RtkStringConstants.rtkString(1312);
        cmd2.interval = 15;
        cmd2.timeOut = 15;
        cmd2.function = RtkStringConstants.rtkString(1337);
        SendCommand cmd3 = CommandChain.next(commandQueue, cmd2);
        cmd3.strCommand = toSentence(String.format(Locale.US,
                RtkStringConstants.rtkString(1315),
                BaseSiteProvider.get()));
        cmd3.strAnswerHead = RtkStringConstants.rtkString(1311);
        cmd3.interval = 15;
        cmd3.timeOut = 15;
        cmd3.function = RtkStringConstants.rtkString(1340);
        SendCommand cmd4 = CommandChain.next(commandQueue, cmd3);
        // The mask is 0 with neither GLONASS nor BeiDou, 1 for GLONASS only, 16 for BeiDou only
        // and 17 for both, which is 1 plus 16 so the two flags combine.
        int glonassMask = 0;
        if (Gnss.getInstance().getGps().isGlonassEnable() || Gnss.getInstance().getGps().isBeidouEnable()) {
            if (Gnss.getInstance().getGps().isGlonassEnable() && !Gnss.getInstance().getGps().isBeidouEnable()) {
                glonassMask = 1;
            } else if (!Gnss.getInstance().getGps().isGlonassEnable() && Gnss.getInstance().getGps().isBeidouEnable()) {
                glonassMask = 16;
            } else if (Gnss.getInstance().getGps().isGlonassEnable() && Gnss.getInstance().getGps().isBeidouEnable()) {
                glonassMask = 17;
            }
        }
        cmd4.strCommand = toSentence(String.format(Locale.US,
                RtkStringConstants.rtkString(1306),
                Integer.valueOf(glonassMask)));
        cmd4.strAnswerHead = RtkStringConstants.rtkString(1309);
        cmd4.interval = 15;
        cmd4.timeOut = 15;
        cmd4.function = RtkStringConstants.rtkString(1331);
        commandQueue.offer(cmd4);
        return commandQueue;
    }

    /**
     * Builds a setup chain that depends on the device's current data link. The first command is
     * always the two fixed sentences, and the rest depends on the link: NETWORK adds five
     * commands, UHF adds one, PHONE adds one, and other links add none.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean skipFlagFilter) {
        // When the flag is false, the new commands are appended after whatever the shared queue
        // already holds.
        if (skipFlagFilter) commandQueue.clear();

        // Commands here are created with new SendCommand instead of CommandFactory, and the first
        // one is offered straight away.
        SendCommand cmd = new SendCommand();
        cmd.strCommand = toSentence(RtkStringConstants.rtkString(1290))
                + RtkStringConstants.rtkString(1351)
                + toSentence(RtkStringConstants.rtkString(1289));
        cmd.strAnswerHead = RtkStringConstants.rtkString(1299);
        cmd.interval = 15;
        cmd.timeOut = 15;
        cmd.function = RtkStringConstants.rtkString(1339);
        commandQueue.offer(cmd);

        int type;
        String diffTypeV;
        // This is the same diff-type mapping as in getQueue. It is computed for every link but
        // used only in the NETWORK and UHF branches.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case CMR:
                type = 9;
                diffTypeV = RtkStringConstants.rtkString(1356);
                break;
            case CMRPLUS:
                type = 12;
                diffTypeV = RtkStringConstants.rtkString(1356);
                break;
            case RTCM23:
                type = 10;
                diffTypeV = RtkStringConstants.rtkString(1355);
                break;
            case RTCM30:
                type = 13;
                diffTypeV = RtkStringConstants.rtkString(1354);
                break;
            case RTCM32:
                type = 13;
                diffTypeV = RtkStringConstants.rtkString(1353);
                break;
            case GEOMAX_X:
                type = 17;
                diffTypeV = RtkStringConstants.rtkString(1356);
                break;
            default:
                type = 9;
                diffTypeV = RtkStringConstants.rtkString(1356);
                break;
        }

        // This reads the link from the device settings, while getSendQueue asks DataLinkHelper.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NETWORK:
                cmd = new SendCommand();
                cmd.strCommand = toSentence(String.format(Locale.US,
                        RtkStringConstants.rtkString(1277), Integer.valueOf(type), diffTypeV));
                cmd.strAnswerHead = RtkStringConstants.rtkString(1298);
                cmd.interval = 15;
                cmd.timeOut = 15;
                cmd.function = RtkStringConstants.rtkString(1339);
                SendCommand cmd2 = CommandChain.next(commandQueue, cmd);
                // The template takes the APN credentials in the order user, password, APN, which
                // differs from the order they are read here.
                String apn = Gnss.getInstance().getNetwork().getApn();
                String user = Gnss.getInstance().getNetwork().getApnUser();
                String pass = Gnss.getInstance().getNetwork().getApnPass();
                cmd2.strCommand = toSentence(String.format(Locale.US,
                        RtkStringConstants.rtkString(1279), user, pass, apn));
                cmd2.strAnswerHead = RtkStringConstants.rtkString(1297);
                cmd2.interval = 15;
                cmd2.timeOut = 15;
                cmd2.function = RtkStringConstants.rtkString(1338);
                StringBuilder builder = new StringBuilder().append(cmd2.function);
                cmd2.function = FormatHelper.appendFormat(Locale.US,
                        RtkStringConstants.rtkString(1349),
                        new Object[]{Gnss.getInstance().getNetwork().getApn()}, builder);
                SendCommand cmd3 = CommandChain.next(commandQueue, cmd2);
                // As in getQueue, the auto-connect flag becomes 1 or 0 and is sent with the
                // network address.
                int ping = Gnss.getInstance().getNetwork().isAutoConnect() ? 1 : 0;
                cmd3.strCommand = toSentence(String.format(Locale.US,
                        RtkStringConstants.rtkString(1286),
                        NetworkAddrProvider.getNetworkAddr(),
                        CommandAddress.get(),
                        Integer.valueOf(ping)));
                cmd3.strAnswerHead = RtkStringConstants.rtkString(1296);
                cmd3.interval = 15;
                cmd3.timeOut = 15;
                cmd3.function = RtkStringConstants.rtkString(1327);
                StringBuilder builder1 = new StringBuilder().append(cmd3.function);
                cmd3.function = FormatHelper.appendFormat(Locale.US,
                        RtkStringConstants.rtkString(1349),
                        new Object[]{NetworkAddrProvider.getNetworkAddr()}, builder1);
                SendCommand cmd4 = CommandChain.next(commandQueue, cmd3);
                // The access point, the mount point password and the mount point user fill the
                // 1285 template, and the function label is then extended with that user.
                cmd4.strCommand = toSentence(String.format(Locale.US,
                        RtkStringConstants.rtkString(1285),
                        AccessPointProvider.get(),
                        Gnss.getInstance().getNetwork().getMountPointUserPass(),
                        MountPointUserProvider.getMountPointUser2()));
                cmd4.strAnswerHead = RtkStringConstants.rtkString(1297);
                cmd4.interval = 15;
                cmd4.timeOut = 15;
                cmd4.function = RtkStringConstants.rtkString(1326);
                StringBuilder builder2 = new StringBuilder().append(cmd4.function);
                cmd4.function = FormatHelper.appendFormat(Locale.US,
                        RtkStringConstants.rtkString(1349),
                        new Object[]{MountPointUserProvider.getMountPointUser2()}, builder2);
                // The NETWORK chain ends with one fixed sentence that is offered directly.
                SendCommand cmd5 = CommandChain.next(commandQueue, cmd4);
                cmd5.strCommand = toSentence(RtkStringConstants.rtkString(1293));
                cmd5.strAnswerHead = RtkStringConstants.rtkString(1307);
                cmd5.interval = 15;
                cmd5.timeOut = 15;
                cmd5.function = RtkStringConstants.rtkString(1348);
                commandQueue.offer(cmd5);
                break;
            case UHF:
                cmd = new SendCommand();
                // UHF sends one command with two sentences: the channel and the diff output built
                // with template 1281, which is a different template from the 1277 used for
                // NETWORK.
                cmd.strCommand = toSentence(String.format(Locale.US,
                        RtkStringConstants.rtkString(1284), ChannelNumberProvider.get()))
                        + RtkStringConstants.rtkString(1351)
                        + toSentence(String.format(Locale.US,
                        RtkStringConstants.rtkString(1281), Integer.valueOf(type), diffTypeV));
                cmd.strAnswerHead = RtkStringConstants.rtkString(1298);
                cmd.interval = 15;
                cmd.timeOut = 15;
                cmd.function = RtkStringConstants.rtkString(1350);
                commandQueue.offer(cmd);
                break;
            // PHONE sends only one fixed sentence, and the diff type computed above is not used.
            case PHONE:
                cmd = new SendCommand();
                cmd.strCommand = toSentence(RtkStringConstants.rtkString(1280));
                cmd.strAnswerHead = RtkStringConstants.rtkString(1298);
                cmd.interval = 15;
                cmd.timeOut = 15;
                cmd.function = RtkStringConstants.rtkString(1325);
                commandQueue.offer(cmd);
                break;
            // Other links leave only the first command in the queue.
            default:
                break;
        }
        return commandQueue;
    }

    /**
     * Returns the shared queue after clearing it, so the caller gets an empty queue.
     */
    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();
        return commandQueue;
    }
}
