package app.rtk.command;

import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Starts a command for a queue. The queue is not cleared, and the command is not offered: the
 * caller fills it and offers it (or chains it with CommandChain).
 */
public final class CommandFactory {
    public static SendCommand create(ConcurrentLinkedQueue<SendCommand> queue) {
        return new SendCommand();
    }

    public static SendCommand createCommand(ConcurrentLinkedQueue<SendCommand> queue) {
        return create(queue);
    }

    public static SendCommand newCommand(ConcurrentLinkedQueue<SendCommand> queue) {
        return create(queue);
    }
}
