/*
 * Command channel whose queue accessors all return the same inherited commandQueue.
 * getReceiveQueue appends one freshly built command on every call, so repeated calls grow the
 * queue; getRetryQueue always empties it, and getFlaggedQueue empties it only when its flag is
 * true.
 */
package app.rtk.command2;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;
import app.rtk.core.CommandChannel;

public final class SendCommandQueue extends CommandChannel {
    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        // The factory receives the queue itself; the built command is filled in below and only
        // then offered to it.
        SendCommand createCommand = CommandFactory.createCommand(this.commandQueue);
        StringBuilder sb = new StringBuilder();
        sb.append(RtkStringConstants.rtkString(874));
        sb.append(RtkStringConstants.rtkString(876));
        createCommand.strCommand = CommandJoiner.joinCommand(875, sb);
        createCommand.interval = 1;
        createCommand.timeOut = 1;
        createCommand.timeOutPass = true;
        createCommand.function = RtkStringConstants.rtkString(877);
        this.commandQueue.offer(createCommand);
        return this.commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        return this.commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue getQueue(int i, String str) {
        return this.commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        // Clears before returning, so any pending commands are discarded and the caller gets an
        // empty queue.
        this.commandQueue.clear();
        return this.commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean z) {
        if (z) {
            this.commandQueue.clear();
        }
        return this.commandQueue;
    }
}
