/*
 * Command channel whose queue getters all hand back the same inherited commandQueue, whatever was
 * asked for. Most getters clear it first. The flagged and send getters also start a thread-pool
 * task that posts rover or base radio settings, so asking for those queues also triggers
 * reconfiguration.
 */
package fentelio;

import app.rtk.core.CommandChannel;

import com.solravo.rtk.model.SendCommand;
import com.solravo.utils.ThreadPoolUtil;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 数据接收、发送和重发指令队列
 */
public final class QxwzCommandQueue extends CommandChannel {

    @Override
    public ConcurrentLinkedQueue getQueue(final int type, final String label) {
        return commandQueue;
    }

    /**
     * 按需清空队列，并异步发送流动站设置
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(final boolean flag) {
        if (flag) {
            commandQueue.clear();
        }
        // Runs whether or not the queue was cleared.
        ThreadPoolUtil.execute(new SetRoverTask());
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue getReceiveQueue() {
        commandQueue.clear();
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        commandQueue.clear();
        ThreadPoolUtil.execute(new SetBaseUhfTask());
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();
        return commandQueue;
    }


}
