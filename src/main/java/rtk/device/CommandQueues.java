/*
 * Every getter returns the same inherited commandQueue, so getting one queue clears or refills
 * what another getter returned earlier. getReceiveQueue is the only one that adds work. When the
 * RTK singleton is an RtkDevice, it enqueues one framed command built from payload 0x01 and type
 * 0x02.
 */
package rtk.device;

import app.rtk.core.CommandChannel;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 设备命令队列
 */
public final class CommandQueues extends CommandChannel {

    @Override
    public final ConcurrentLinkedQueue getQueue(int type, String commandTag) {
        // type and commandTag are ignored.
        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        commandQueue.clear();
        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue getReceiveQueue() {
        commandQueue.clear();

        if (RTK.getInstance() instanceof RtkDevice) {
            SendCommand ingValue = new SendCommand();

            RtkDevice rtkDevice = (RtkDevice) RTK.getInstance();
            byte[] payload = new byte[]{0x01};
            byte mesType = 0x02;

            // These are the same bytes that RtkDevice.sendQueryBatteryCmd sends directly.
            ingValue.byteCommand = rtkDevice.buildFrame(payload, mesType);
            ingValue.interval = 1;
            ingValue.timeOut = 1;
            ingValue.timeOutPass = true;
            ingValue.function = RtkStringConstants.rtkString(4);
            commandQueue.offer(ingValue);
        }

        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();
        return commandQueue;
    }

    @Override
    public final ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean toRemovePassValueFlag) {
        // The queue is kept intact unless the flag is true.
        if (toRemovePassValueFlag) {
            commandQueue.clear();
        }

        return commandQueue;
    }
}
