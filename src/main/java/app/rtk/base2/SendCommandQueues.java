/*
 * Routes every queue request to the one inherited commandQueue. The receive, send and retry
 * getters clear it first, as does the flagged getter when its flag is true, so any pending
 * commands are discarded.
 */
package app.rtk.base2;

import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.rtk.core.CommandChannel;

/**
 * 用单一队列统一各类命令。
 */
public final class SendCommandQueues extends CommandChannel {
    /**
     * src and cmd are ignored.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getQueue(int src, String cmd) { return commandQueue; }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean q) { if (q) commandQueue.clear(); return commandQueue; }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getReceiveQueue() { commandQueue.clear(); return commandQueue; }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getSendQueue() { commandQueue.clear(); return commandQueue; }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getRetryQueue() { commandQueue.clear(); return commandQueue; }
}
