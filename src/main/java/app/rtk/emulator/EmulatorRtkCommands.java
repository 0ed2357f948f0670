/*
 * Supplies command queues for the emulator link. buildHexCommand writes each int as two hex digits
 * between prefix and suffix strings, adding two trailing checksum bytes. getReceiveQueue refills
 * the shared commandQueue with two configuration commands. The other getters return that same
 * queue, and each clear empties it for every holder of the queue.
 */
package app.rtk.emulator;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.rtk.core.CommandChannel;

public final class EmulatorRtkCommands extends CommandChannel {
    public static String buildHexCommand(int[] data) {
        StringBuilder command = new StringBuilder();
        command.append(RtkStringConstants.rtkString(883));
        int sum = 0;
        int checksum = 0;
        // 两字节校验和从第三个字节开始累加
        for (int i = 0; i < data.length; i++) {
            // ORing with 0xffffff00 makes an eight-digit hex string, and substring(6) keeps the
            // low byte; for example, 0x06 gives "ffffff06", so "06" is appended, and 0x1A4 gives
            // "a4".
            command.append(Integer.toHexString(0xffffff00 | data[i]).substring(6));
            // The first two bytes are skipped; for {B5, 62, 06, 8A}, sum goes from 0x06 to 0x90
            // and checksum from 0x06 to 0x96.
            if (i > 1) {
                sum += data[i];
                checksum += sum;
            }
        }
        // Only the low byte of each running total is written, through the same masking.
        command.append(Integer.toHexString(0xffffff00 | sum).substring(6));
        command.append(Integer.toHexString(0xffffff00 | checksum).substring(6));
        command.append(RtkStringConstants.rtkString(884));
        return command.toString();
    }

    @Override
    public ConcurrentLinkedQueue getReceiveQueue() {
        int[] command;
        // Clearing first keeps repeated calls from stacking duplicate commands.
        commandQueue.clear();
        command = new int[]{0xB5, 0x62, 0x06, 0x8A, 0x09, 0, 0, 0, 0, 0, 0xA4, 0, 0x11, 0x20,
                Integer.parseInt(Gnss.getInstance().getGps().getEleMask().getName())};
        command[7] = 1;
        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = buildHexCommand(command);
        sendCommand.interval = 1;
        sendCommand.timeOut = 1;
        sendCommand.timeOutPass = true;
        sendCommand.function = RtkStringConstants.rtkString(882);
        commandQueue.offer(sendCommand);
        command = new int[]{0xB5, 0x62, 0x06, 0x8A, 0x0A, 0, 0, 0, 0, 0, 0x01, 0,
                0x21, 0x30, 0x00, 0x00};
        command[14] = 0xE8;
        command[15] = 0x03;
        command[7] = 1;
        final SendCommand secondCommand = new SendCommand();
        secondCommand.strCommand = buildHexCommand(command);
        secondCommand.interval = 1;
        secondCommand.timeOut = 1;
        secondCommand.timeOutPass = true;
        secondCommand.function = RtkStringConstants.rtkString(881);
        commandQueue.offer(secondCommand);

        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue getQueue(int id, String command) {
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        // Clears the shared queue, so this returns it empty.
        commandQueue.clear();

        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();

        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean isFirstQuery) {
        if (isFirstQuery) {
            // Only the first query clears; later calls return the queue with whatever it holds.
            commandQueue.clear();
        }

        return commandQueue;
    }
}
