/*
 * Chooses the command channel subclass that matches the type of the current RTK device object.
 * getInstance tests RTK.getInstance() against a fixed chain of device classes and keeps one shared
 * channel in a static field. It replaces that channel only when the channel is not already of the
 * class paired with the device. Subclasses supply the receive, send, retry and other queues
 * through the abstract getters.
 */
package app.rtk.core;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.rtk.base2.SendCommandQueues;
import app.ralreto.BaseCommandQueue;
import app.ralreto.BaseRtk;
import app.rtk.basecommands.BaseCommandBuilder;
import app.rtk.basecommands.BaseRtkController;
import app.rtk.base.BaseCommandProvider;
import app.rtk.basecommand.BaseStationRtk;
import app.rtk4.BasicRtk;
import app.rtk4.FenteLioQueue;
import app.rtk.commands.BluetoothRtk;
import fentelio.RtkCommands;
import fentelio.QxwzCommandQueue;
import app.rtk.command.RtkConfigHandler;
import app.rtk.command2.DefaultRtkDevice;
import app.rtk.command2.SendCommandQueue;
import rtk.device.CommandQueues;
import rtk.device.RtkDevice;
import app.gnss.command.DeviceConfigCommands;
import app.gnss.command.FjdRtk;
import app.rtk.command3.RtkConfigCommands;
import app.rtk.command3.RtkDeviceController;
import app.rtk.emulator.EmulatorRtk;
import app.rtk.emulator.EmulatorRtkCommands;
import app.rtk2.GnssCommandBuilder;
import app.rtk2.SicRtkController;
import app.rtk.InitCommandQueue;
import rtk.impl.CommandQueueProvider;
import rtk.impl.ChcRtk;
import rtk.solravo.ReceiverCommandSet;
import rtk.device.ZhdRtk;
import app.command.RtkSentenceHandler;
import app.rtk.sentence.RtkSentenceProcessor;
import app.rtk.sentence.RtkSetupCommands;

public abstract class CommandChannel {
    /**
     * Shared channel; getInstance may replace it when the device type changes, so a reference held
     * from an earlier call can be stale.
     */
    public static CommandChannel instance;
    /**
     * Belongs to each channel object, so a swap in getInstance leaves this queue behind with the
     * old channel.
     */
    public ConcurrentLinkedQueue<SendCommand> commandQueue = new ConcurrentLinkedQueue<>();

    /**
     * Returns a raw queue; each subclass sets the element type.
     */
    public abstract ConcurrentLinkedQueue getReceiveQueue();

    public abstract ConcurrentLinkedQueue<SendCommand> getSendQueue();

    public abstract ConcurrentLinkedQueue<SendCommand> getRetryQueue();

    /**
     * Each subclass decides what the int and String arguments select.
     */
    public abstract ConcurrentLinkedQueue getQueue(int i, String str);

    public abstract ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean flag);

    /**
     * Returns the command channel matching the current RTK device, creating a new one when the device type changed.
     */
    public static CommandChannel getInstance() {
        // Stays unset on branches that keep the existing channel; only instance is returned.
        CommandChannel commandChannel;
        // RTK.getInstance() is called again for each test, so branch order decides the pairing
        // when a device object matches more than one class.
        if (RTK.getInstance() instanceof RtkConfigHandler) {
            // Keeps the current channel when it already has the paired class, so repeat calls
            // return the same object and its queues persist.
            if (!(instance instanceof app.rtk.command.FenteLioBuilder)) {
                commandChannel = new app.rtk.command.FenteLioBuilder();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof RtkSentenceHandler) {
            if (!(instance instanceof app.command.FenteLioBuilder)) {
                commandChannel = new app.command.FenteLioBuilder();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof BluetoothRtk) {
            // FenteLioBuilder exists in three packages here; each device class is paired with its
            // own one.
            if (!(instance instanceof app.rtk.commands.FenteLioBuilder)) {
                commandChannel = new app.rtk.commands.FenteLioBuilder();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof RtkDeviceController) {
            if (!(instance instanceof RtkConfigCommands)) {
                commandChannel = new RtkConfigCommands();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof SicRtkController) {
            if (!(instance instanceof GnssCommandBuilder)) {
                commandChannel = new GnssCommandBuilder();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof ZhdRtk) {
            if (!(instance instanceof ReceiverCommandSet)) {
                commandChannel = new ReceiverCommandSet();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof RtkSentenceProcessor) {
            if (!(instance instanceof RtkSetupCommands)) {
                commandChannel = new RtkSetupCommands();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof ChcRtk) {
            // Example: after a switch from an EmulatorRtk to a ChcRtk, the next call replaces an
            // EmulatorRtkCommands with a new CommandQueueProvider, and a later call with the same
            // ChcRtk returns that same object.
            if (!(instance instanceof CommandQueueProvider)) {
                commandChannel = new CommandQueueProvider();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof BaseRtk) {
            if (!(instance instanceof BaseCommandQueue)) {
                commandChannel = new BaseCommandQueue();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof BasicRtk) {
            if (!(instance instanceof FenteLioQueue)) {
                commandChannel = new FenteLioQueue();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof BaseRtkController) {
            if (!(instance instanceof BaseCommandBuilder)) {
                commandChannel = new BaseCommandBuilder();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof app.rtk.base.BaseRtk) {
            if (!(instance instanceof BaseCommandProvider)) {
                commandChannel = new BaseCommandProvider();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof app.rtk.BluetoothRtk) {
            if (!(instance instanceof InitCommandQueue)) {
                commandChannel = new InitCommandQueue();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof EmulatorRtk) {
            if (!(instance instanceof EmulatorRtkCommands)) {
                commandChannel = new EmulatorRtkCommands();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof RtkCommands) {
            if (!(instance instanceof QxwzCommandQueue)) {
                commandChannel = new QxwzCommandQueue();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof BaseStationRtk) {
            if (!(instance instanceof app.rtk.basecommand.BaseCommandQueue)) {
                commandChannel = new app.rtk.basecommand.BaseCommandQueue();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof RtkDevice) {
            if (!(instance instanceof CommandQueues)) {
                commandChannel = new CommandQueues();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof app.rtk.base2.BaseStationRtk) {
            if (!(instance instanceof SendCommandQueues)) {
                commandChannel = new SendCommandQueues();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof DefaultRtkDevice) {
            if (!(instance instanceof SendCommandQueue)) {
                commandChannel = new SendCommandQueue();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof FjdRtk) {
            if (!(instance instanceof DeviceConfigCommands)) {
                commandChannel = new DeviceConfigCommands();
                instance = commandChannel;
            }
        } else {
            // Any device not matched above, including a null RTK instance, lands here, because
            // instanceof is false for null.
            if (!(instance instanceof SendCommandQueue)) {
                commandChannel = new SendCommandQueue();
                instance = commandChannel;
            }
        }
        // Never null here: every branch either keeps an instance of the paired class or assigns a
        // new one, and a null instance fails each instanceof test.
        return instance;
    }
}
