/*
 * Builds a fixed initialisation sequence of commands on the commandQueue inherited from
 * CommandChannel. getReceiveQueue fills that queue in one pass, and the device model read from the
 * Gnss singleton decides whether two extra commands join it. Every other accessor returns the same
 * queue object. getQueue, getSendQueue, getRetryQueue and getFlaggedQueue(true) empty it first, so
 * calling any of them after getReceiveQueue discards the whole sequence.
 */
package app.rtk;

import cn.fenralio.surveyor.constants.RtkStringConstants;

import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.rtk.command.CommandChain;
import app.rtk.command.CommandFactory;
import app.rtk.command.CommandJoiner;
import app.rtk.core.CommandChannel;

public final class InitCommandQueue extends CommandChannel {

    /**
     * Returns the initialisation sequence: 23 commands, then 2 more for one device model only,
     * then a final 5, giving 28 or 30 in all. Each command is set up the same way: a command
     * string joined from a numeric key and a text, an answer head equal to that text, interval 5,
     * timeout 20 and a function tag. Only the keys, texts and tags differ from one command to the
     * next.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getReceiveQueue() {
        // The first command comes from CommandFactory rather than CommandChain, since there is no
        // earlier command to link it to.
        SendCommand sendCommand = CommandFactory.create(commandQueue);
        // The builder holds only the answer-head text, and CommandJoiner combines it with key 1410
        // into the command string.
        sendCommand.strCommand = CommandJoiner.join(1410, new StringBuilder().append(RtkStringConstants.rtkString(1452)));
        // The answer head repeats the text given to the joiner. Every command in this method keeps
        // that pairing, so changing one text means changing both lines.
        sendCommand.strAnswerHead = RtkStringConstants.rtkString(1452);
        // Interval 5 and timeout 20 are used unchanged by all 30 possible commands in this method.
        sendCommand.interval = 5;
        sendCommand.timeOut = 20;
        // Function tags are shared across commands: this tag comes back at the sixth and seventh
        // commands.
        sendCommand.function = RtkStringConstants.rtkString(1483);
        // CommandChain.append receives the fully configured previous command and hands back the
        // next one to fill. The chaining runs until the explicit offer that closes each run.
        SendCommand sendCommand1 = CommandChain.append(commandQueue, sendCommand);
        sendCommand1.strCommand = CommandJoiner.join(1405, new StringBuilder().append(RtkStringConstants.rtkString(1474)));
        sendCommand1.strAnswerHead = RtkStringConstants.rtkString(1474);
        sendCommand1.interval = 5;
        sendCommand1.timeOut = 20;
        // Second command; its function tag comes back at the eighth command.
        sendCommand1.function = RtkStringConstants.rtkString(1481);
        SendCommand sendCommand2 = CommandChain.append(commandQueue, sendCommand1);
        sendCommand2.strCommand = CommandJoiner.join(1404, new StringBuilder().append(RtkStringConstants.rtkString(1473)));
        sendCommand2.strAnswerHead = RtkStringConstants.rtkString(1473);
        sendCommand2.interval = 5;
        sendCommand2.timeOut = 20;
        // The third and fourth commands share one function tag, which comes back at the tenth.
        sendCommand2.function = RtkStringConstants.rtkString(1480);
        SendCommand sendCommand3 = CommandChain.append(commandQueue, sendCommand2);
        sendCommand3.strCommand = CommandJoiner.join(1403, new StringBuilder().append(RtkStringConstants.rtkString(1472)));
        sendCommand3.strAnswerHead = RtkStringConstants.rtkString(1472);
        sendCommand3.interval = 5;
        sendCommand3.timeOut = 20;
        sendCommand3.function = RtkStringConstants.rtkString(1480);
        SendCommand sendCommand4 = CommandChain.append(commandQueue, sendCommand3);
        sendCommand4.strCommand = CommandJoiner.join(1402, new StringBuilder().append(RtkStringConstants.rtkString(1471)));
        sendCommand4.strAnswerHead = RtkStringConstants.rtkString(1471);
        sendCommand4.interval = 5;
        sendCommand4.timeOut = 20;
        // Fifth command; its function tag is used nowhere else in the sequence.
        sendCommand4.function = RtkStringConstants.rtkString(1479);
        SendCommand sendCommand5 = CommandChain.append(commandQueue, sendCommand4);
        // The sixth command is built exactly as the first was; only the indices into
        // RtkStringConstants change from block to block.
        sendCommand5.strCommand = CommandJoiner.join(1417, new StringBuilder().append(RtkStringConstants.rtkString(1460)));
        sendCommand5.strAnswerHead = RtkStringConstants.rtkString(1460);
        sendCommand5.interval = 5;
        sendCommand5.timeOut = 20;
        sendCommand5.function = RtkStringConstants.rtkString(1483);
        SendCommand sendCommand6 = CommandChain.append(commandQueue, sendCommand5);
        sendCommand6.strCommand = CommandJoiner.join(1416, new StringBuilder().append(RtkStringConstants.rtkString(1459)));
        sendCommand6.strAnswerHead = RtkStringConstants.rtkString(1459);
        sendCommand6.interval = 5;
        sendCommand6.timeOut = 20;
        sendCommand6.function = RtkStringConstants.rtkString(1483);
        SendCommand sendCommand7 = CommandChain.append(commandQueue, sendCommand6);
        sendCommand7.strCommand = CommandJoiner.join(1428, new StringBuilder().append(RtkStringConstants.rtkString(1443)));
        sendCommand7.strAnswerHead = RtkStringConstants.rtkString(1443);
        sendCommand7.interval = 5;
        sendCommand7.timeOut = 20;
        sendCommand7.function = RtkStringConstants.rtkString(1481);
        SendCommand sendCommand8 = CommandChain.append(commandQueue, sendCommand7);
        sendCommand8.strCommand = CommandJoiner.join(1450, new StringBuilder().append(RtkStringConstants.rtkString(1468)));
        sendCommand8.strAnswerHead = RtkStringConstants.rtkString(1468);
        sendCommand8.interval = 5;
        sendCommand8.timeOut = 20;
        // Ninth command; like the eleventh, it carries a function tag that no other command uses.
        sendCommand8.function = RtkStringConstants.rtkString(1476);
        SendCommand sendCommand9 = CommandChain.append(commandQueue, sendCommand8);
        sendCommand9.strCommand = CommandJoiner.join(1449, new StringBuilder().append(RtkStringConstants.rtkString(1470)));
        sendCommand9.strAnswerHead = RtkStringConstants.rtkString(1470);
        sendCommand9.interval = 5;
        sendCommand9.timeOut = 20;
        sendCommand9.function = RtkStringConstants.rtkString(1480);
        SendCommand sendCommand10 = CommandChain.append(commandQueue, sendCommand9);
        sendCommand10.strCommand = CommandJoiner.join(1409, new StringBuilder().append(RtkStringConstants.rtkString(1469)));
        sendCommand10.strAnswerHead = RtkStringConstants.rtkString(1469);
        sendCommand10.interval = 5;
        sendCommand10.timeOut = 20;
        sendCommand10.function = RtkStringConstants.rtkString(1478);
        SendCommand sendCommand11 = CommandChain.append(commandQueue, sendCommand10);
        sendCommand11.strCommand = CommandJoiner.join(1436, new StringBuilder().append(RtkStringConstants.rtkString(1458)));
        sendCommand11.strAnswerHead = RtkStringConstants.rtkString(1458);
        sendCommand11.interval = 5;
        sendCommand11.timeOut = 20;
        // From this twelfth command on, every command carries this same function tag, including
        // the model-specific ones and the final run, so only the keys and texts tell them apart.
        sendCommand11.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand12 = CommandChain.append(commandQueue, sendCommand11);
        sendCommand12.strCommand = CommandJoiner.join(1424, new StringBuilder().append(RtkStringConstants.rtkString(1464)));
        sendCommand12.strAnswerHead = RtkStringConstants.rtkString(1464);
        sendCommand12.interval = 5;
        sendCommand12.timeOut = 20;
        sendCommand12.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand13 = CommandChain.append(commandQueue, sendCommand12);
        sendCommand13.strCommand = CommandJoiner.join(1415, new StringBuilder().append(RtkStringConstants.rtkString(1439)));
        sendCommand13.strAnswerHead = RtkStringConstants.rtkString(1439);
        sendCommand13.interval = 5;
        sendCommand13.timeOut = 20;
        sendCommand13.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand14 = CommandChain.append(commandQueue, sendCommand13);
        sendCommand14.strCommand = CommandJoiner.join(1435, new StringBuilder().append(RtkStringConstants.rtkString(1456)));
        sendCommand14.strAnswerHead = RtkStringConstants.rtkString(1456);
        sendCommand14.interval = 5;
        sendCommand14.timeOut = 20;
        sendCommand14.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand15 = CommandChain.append(commandQueue, sendCommand14);
        sendCommand15.strCommand = CommandJoiner.join(1393, new StringBuilder().append(RtkStringConstants.rtkString(1427)));
        sendCommand15.strAnswerHead = RtkStringConstants.rtkString(1427);
        sendCommand15.interval = 5;
        sendCommand15.timeOut = 20;
        sendCommand15.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand16 = CommandChain.append(commandQueue, sendCommand15);
        sendCommand16.strCommand = CommandJoiner.join(1392, new StringBuilder().append(RtkStringConstants.rtkString(1448)));
        sendCommand16.strAnswerHead = RtkStringConstants.rtkString(1448);
        sendCommand16.interval = 5;
        sendCommand16.timeOut = 20;
        sendCommand16.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand17 = CommandChain.append(commandQueue, sendCommand16);
        sendCommand17.strCommand = CommandJoiner.join(1442, new StringBuilder().append(RtkStringConstants.rtkString(1463)));
        sendCommand17.strAnswerHead = RtkStringConstants.rtkString(1463);
        sendCommand17.interval = 5;
        sendCommand17.timeOut = 20;
        sendCommand17.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand18 = CommandChain.append(commandQueue, sendCommand17);
        sendCommand18.strCommand = CommandJoiner.join(1401, new StringBuilder().append(RtkStringConstants.rtkString(1438)));
        sendCommand18.strAnswerHead = RtkStringConstants.rtkString(1438);
        sendCommand18.interval = 5;
        sendCommand18.timeOut = 20;
        sendCommand18.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand19 = CommandChain.append(commandQueue, sendCommand18);
        sendCommand19.strCommand = CommandJoiner.join(1388, new StringBuilder().append(RtkStringConstants.rtkString(1441)));
        sendCommand19.strAnswerHead = RtkStringConstants.rtkString(1441);
        sendCommand19.interval = 5;
        sendCommand19.timeOut = 20;
        sendCommand19.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand20 = CommandChain.append(commandQueue, sendCommand19);
        sendCommand20.strCommand = CommandJoiner.join(1400, new StringBuilder().append(RtkStringConstants.rtkString(1434)));
        sendCommand20.strAnswerHead = RtkStringConstants.rtkString(1434);
        sendCommand20.interval = 5;
        sendCommand20.timeOut = 20;
        sendCommand20.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand21 = CommandChain.append(commandQueue, sendCommand20);
        sendCommand21.strCommand = CommandJoiner.join(1399, new StringBuilder().append(RtkStringConstants.rtkString(1433)));
        sendCommand21.strAnswerHead = RtkStringConstants.rtkString(1433);
        sendCommand21.interval = 5;
        sendCommand21.timeOut = 20;
        sendCommand21.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand22 = CommandChain.append(commandQueue, sendCommand21);
        sendCommand22.strCommand = CommandJoiner.join(1391, new StringBuilder().append(RtkStringConstants.rtkString(1426)));
        sendCommand22.strAnswerHead = RtkStringConstants.rtkString(1426);
        sendCommand22.interval = 5;
        sendCommand22.timeOut = 20;
        sendCommand22.function = RtkStringConstants.rtkString(1477);
        // Closes the first run: the 23rd command is offered here rather than passed to another
        // append.
        commandQueue.offer(sendCommand22);
        // The model is read only after the first run is queued. A null model fails the
        // equalsIgnoreCase check below and skips the two extra commands.
        String model = Gnss.getInstance().getDevice().getInfo().getModel();

        // Only a model that matches this constant, ignoring case, gets the two extra commands,
        // placed between the first run and the last. Any other model yields 28 commands.
        if (RtkStringConstants.rtkString(1482).equalsIgnoreCase(model)) {
            // The conditional run starts from a plain new SendCommand instead of CommandFactory,
            // then chains like the others.
            SendCommand sendCommand23 = new SendCommand();
            sendCommand23.strCommand = CommandJoiner.join(1387, new StringBuilder().append(RtkStringConstants.rtkString(1414)));
            sendCommand23.strAnswerHead = RtkStringConstants.rtkString(1414);
            sendCommand23.interval = 5;
            sendCommand23.timeOut = 20;
            sendCommand23.function = RtkStringConstants.rtkString(1477);
            SendCommand sendCommand24 = CommandChain.append(commandQueue, sendCommand23);
            sendCommand24.strCommand = CommandJoiner.join(1386, new StringBuilder().append(RtkStringConstants.rtkString(1408)));
            sendCommand24.strAnswerHead = RtkStringConstants.rtkString(1408);
            sendCommand24.interval = 5;
            sendCommand24.timeOut = 20;
            sendCommand24.function = RtkStringConstants.rtkString(1477);
            // Closes the conditional run with its second command.
            commandQueue.offer(sendCommand24);
        }

        // The final five commands are added for every model and always end the sequence.
        SendCommand sendCommand25 = new SendCommand();
        sendCommand25.strCommand = CommandJoiner.join(1390, new StringBuilder().append(RtkStringConstants.rtkString(1423)));
        sendCommand25.strAnswerHead = RtkStringConstants.rtkString(1423);
        sendCommand25.interval = 5;
        sendCommand25.timeOut = 20;
        sendCommand25.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand26 = CommandChain.append(commandQueue, sendCommand25);
        sendCommand26.strCommand = CommandJoiner.join(1432, new StringBuilder().append(RtkStringConstants.rtkString(1457)));
        sendCommand26.strAnswerHead = RtkStringConstants.rtkString(1457);
        sendCommand26.interval = 5;
        sendCommand26.timeOut = 20;
        sendCommand26.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand27 = CommandChain.append(commandQueue, sendCommand26);
        sendCommand27.strCommand = CommandJoiner.join(1422, new StringBuilder().append(RtkStringConstants.rtkString(1437)));
        sendCommand27.strAnswerHead = RtkStringConstants.rtkString(1437);
        sendCommand27.interval = 5;
        sendCommand27.timeOut = 20;
        sendCommand27.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand28 = CommandChain.append(commandQueue, sendCommand27);
        sendCommand28.strCommand = CommandJoiner.join(1425, new StringBuilder().append(RtkStringConstants.rtkString(1440)));
        sendCommand28.strAnswerHead = RtkStringConstants.rtkString(1440);
        sendCommand28.interval = 5;
        sendCommand28.timeOut = 20;
        sendCommand28.function = RtkStringConstants.rtkString(1477);
        SendCommand sendCommand29 = CommandChain.append(commandQueue, sendCommand28);
        sendCommand29.strCommand = CommandJoiner.join(1413, new StringBuilder().append(RtkStringConstants.rtkString(1447)));
        sendCommand29.strAnswerHead = RtkStringConstants.rtkString(1447);
        sendCommand29.interval = 5;
        sendCommand29.timeOut = 20;
        sendCommand29.function = RtkStringConstants.rtkString(1477);
        // Queues the last command. The method returns the same commandQueue instance that every
        // accessor below hands out.
        commandQueue.offer(sendCommand29);
        return commandQueue;
    }


    /**
     * Ignores operate and deviceName and returns the shared queue emptied, so no commands are
     * produced for any operation here.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getQueue(int operate, String deviceName) {
        commandQueue.clear();
        return commandQueue;
    }

    /**
     * Clears the shared queue only when b is true. With false it returns the queue as it is,
     * including anything getReceiveQueue left in it.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getFlaggedQueue(boolean b) {
        if (b) {
            commandQueue.clear();
        }
        return commandQueue;
    }

    /**
     * Returns the shared queue emptied; nothing is added for sending.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getSendQueue() {
        commandQueue.clear();
        return commandQueue;
    }

    /**
     * Returns the shared queue emptied; no retry commands are built.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getRetryQueue() {
        commandQueue.clear();
        return commandQueue;
    }

}
