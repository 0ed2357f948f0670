package app.rtk.core;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

import altbasestation.AltBaseStationRtk;
import app.rtk.base2.SendCommandQueues;
import base.BaseCommandQueue;
import base.BaseRtk;
import app.rtk.basecommands.BaseCommandBuilder;
import app.rtk.basecommands.BaseRtkController;
import app.rtk.base.BaseCommandProvider;
import baseprovider.BaseProviderRtk;
import basestation.BaseStationCommandQueue;
import basestation.BaseStationRtk;
import app.rtk4.BasicRtk;
import app.rtk4.FenteLioQueue;
import bluetooth.BluetoothCommandBuilder;
import bluetooth.BluetoothRtk;
import fentelio.RtkCommands;
import commands.RtkCommandsQueue;
import confighandler.RtkCommandBuilder;
import app.rtk.command.RtkConfigHandler;
import app.rtk.command2.DefaultRtkDevice;
import app.rtk.command2.SendCommandQueue;
import rtk.device.CommandQueues;
import rtk.device.RtkDevice;
import app.gnss.command.DeviceConfigCommands;
import deviceconfig.DeviceConfigRtk;
import app.rtk.command3.RtkConfigCommands;
import app.rtk.command3.RtkDeviceController;
import app.rtk.emulator.EmulatorRtk;
import app.rtk.emulator.EmulatorRtkCommands;
import app.rtk2.GnssCommandBuilder;
import gnss.GnssRtkController;
import app.rtk.InitCommandQueue;
import init.InitRtk;
import rtk.impl.CommandQueueProvider;
import queueprovider.QueueProviderRtk;
import rtk.solravo.ReceiverCommandSet;
import receiver.ReceiverRtk;
import app.command.RtkSentenceHandler;
import sentencehandler.SentenceCommandBuilder;
import app.rtk.sentence.RtkSentenceProcessor;
import app.rtk.sentence.RtkSetupCommands;

/**
 * Base for per-device command channels. getInstance keeps one shared channel whose concrete type
 * follows the current RTK device.
 */
public abstract class CommandChannel {
    /**
     * Shared across the process and starts null. getInstance replaces it whenever the device type
     * no longer matches.
     */
    public static CommandChannel instance;
    /**
     * Each channel owns its own queue, so replacing the channel drops the pending entries of the
     * old one.
     */
    public ConcurrentLinkedQueue<SendCommand> commandQueue = new ConcurrentLinkedQueue<>();

    /**
     * Raw queue type: the element type is not fixed here, unlike the send queues.
     */
    public abstract ConcurrentLinkedQueue getReceiveQueue();

    public abstract ConcurrentLinkedQueue<SendCommand> getSendQueue();

    public abstract ConcurrentLinkedQueue<SendCommand> getRetryQueue();

    /**
     * Raw queue type, like getReceiveQueue.
     */
    public abstract ConcurrentLinkedQueue getQueue(int i, String str);

    public abstract ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean flag);

    /**
     * Returns the command channel matching the current RTK device, creating a new one when the device type changed.
     */
    public static CommandChannel getInstance() {
        // This is only assigned when a new channel is created. The method returns the field, so an
        // existing channel is reused as is.
        CommandChannel commandChannel;
        // Order matters. The first instanceof that matches wins, so a device matching several of
        // these types gets the earliest channel below. When RTK.getInstance() returns null, no
        // branch matches and control falls to the final else.
        if (RTK.getInstance() instanceof RtkConfigHandler) {
            if (!(instance instanceof RtkCommandBuilder)) {
                commandChannel = new RtkCommandBuilder();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof RtkSentenceHandler) {
            if (!(instance instanceof SentenceCommandBuilder)) {
                commandChannel = new SentenceCommandBuilder();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof BluetoothRtk) {
            if (!(instance instanceof BluetoothCommandBuilder)) {
                commandChannel = new BluetoothCommandBuilder();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof RtkDeviceController) {
            if (!(instance instanceof RtkConfigCommands)) {
                commandChannel = new RtkConfigCommands();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof GnssRtkController) {
            if (!(instance instanceof GnssCommandBuilder)) {
                commandChannel = new GnssCommandBuilder();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof ReceiverRtk) {
            if (!(instance instanceof ReceiverCommandSet)) {
                commandChannel = new ReceiverCommandSet();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof RtkSentenceProcessor) {
            if (!(instance instanceof RtkSetupCommands)) {
                commandChannel = new RtkSetupCommands();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof QueueProviderRtk) {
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
        } else if (RTK.getInstance() instanceof BaseProviderRtk) {
            if (!(instance instanceof BaseCommandProvider)) {
                commandChannel = new BaseCommandProvider();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof InitRtk) {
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
            if (!(instance instanceof RtkCommandsQueue)) {
                commandChannel = new RtkCommandsQueue();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof BaseStationRtk) {
            if (!(instance instanceof BaseStationCommandQueue)) {
                commandChannel = new BaseStationCommandQueue();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof RtkDevice) {
            if (!(instance instanceof CommandQueues)) {
                commandChannel = new CommandQueues();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof AltBaseStationRtk) {
            if (!(instance instanceof SendCommandQueues)) {
                commandChannel = new SendCommandQueues();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof DefaultRtkDevice) {
            if (!(instance instanceof SendCommandQueue)) {
                commandChannel = new SendCommandQueue();
                instance = commandChannel;
            }
        } else if (RTK.getInstance() instanceof DeviceConfigRtk) {
            if (!(instance instanceof DeviceConfigCommands)) {
                commandChannel = new DeviceConfigCommands();
                instance = commandChannel;
            }
        } else {
            commandChannel = new SendCommandQueue();
            instance = commandChannel;
        }
        return instance;
    }
}
