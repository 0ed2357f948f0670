package app.rtk.command;

import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Offers the finished command to the queue and returns a new, empty one for the next step. All
 * the names do the same.
 */
public final class CommandChain {
    public static SendCommand offerAndNext(ConcurrentLinkedQueue<SendCommand> queue, SendCommand command) {
        queue.offer(command);
        return new SendCommand();
    }

    public static SendCommand append(ConcurrentLinkedQueue<SendCommand> queue, SendCommand command) {
        return offerAndNext(queue, command);
    }

    public static SendCommand chain(ConcurrentLinkedQueue<SendCommand> queue, SendCommand command) {
        return offerAndNext(queue, command);
    }

    public static SendCommand next(ConcurrentLinkedQueue<SendCommand> queue, SendCommand command) {
        return offerAndNext(queue, command);
    }

    public static SendCommand offerAndCreateNext(ConcurrentLinkedQueue<SendCommand> queue, SendCommand command) {
        return offerAndNext(queue, command);
    }
}
