/*
 * Every getter returns the same inherited commandQueue. The receive, send and retry getters clear
 * it first, and getFlaggedQueue clears it only when asked. getReceiveQueue also starts the tilt
 * sender thread when the active driver is a ChcRtk.
 */
package rtk.impl;

import app.rtk.core.CommandChannel;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class CommandQueueProvider extends CommandChannel {

    @Override
    public ConcurrentLinkedQueue getReceiveQueue() {
        // Clearing empties the shared queue, so entries queued earlier are lost to every holder of
        // it.
        commandQueue.clear();
        if (RTK.getInstance() instanceof ChcRtk) {
            ((ChcRtk) RTK.getInstance()).startTiltThread();
        }
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        commandQueue.clear();
        if (RTK.getInstance() instanceof ChcRtk) {
            ChcRtk rtk = (ChcRtk) RTK.getInstance();
        }
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue getQueue(int index, String key) {
        return commandQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean clear) {
        if (clear) {
            commandQueue.clear();
        }
        if (RTK.getInstance() instanceof ChcRtk) {
            ChcRtk rtk = (ChcRtk) RTK.getInstance();
        }
        return commandQueue;
    }
}
