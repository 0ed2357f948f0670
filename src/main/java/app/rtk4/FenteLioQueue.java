/*
 * A command channel whose accessors all return the same inherited commandQueue, so the send,
 * receive, retry and flagged queues are one queue. getReceiveQueue, getRetryQueue and
 * getFlaggedQueue(true) each clear that queue before returning it, which drops any commands
 * waiting to be sent.
 */
package app.rtk4;

import app.rtk.core.CommandChannel;

import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class FenteLioQueue extends CommandChannel {
    @Override
    public final ConcurrentLinkedQueue getQueue(int i, String str) {
        // Both arguments are ignored; the shared queue is returned unchanged.
        return this.commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean clear) {
        if (clear) {
            this.commandQueue.clear();
        }
        return this.commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        // Clearing here also empties the send queue, because both names return the same object.
        this.commandQueue.clear();
        return this.commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        return this.commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        this.commandQueue.clear();
        return this.commandQueue;
    }
}
