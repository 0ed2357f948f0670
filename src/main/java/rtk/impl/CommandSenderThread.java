/*
 * Background sender that takes CHC_CMD objects from a first-in, first-out list and writes each
 * one's bytes through RTK.sendBytes2BT, pausing after each. Producers call enqueueCommand, which
 * appends and notifies under the vector's lock. The loop waits up to 50 ms when the list is empty,
 * and stops once running is false or the thread is interrupted.
 */
package rtk.impl;

import com.solravo.rtk.command.RTK;
import com.velviro.gnss.sdk.CHC_CMD;

import java.util.Vector;

public final  class CommandSenderThread extends  Thread {


    public final Vector<CHC_CMD> commands = new Vector();
    /**
     * Cleared by ChcRtk.cancelAllTimer; a finished Thread cannot be started again, so sending
     * resumes only with a new instance.
     */
    public boolean running = true;

    public CommandSenderThread(String threadName) {
        super(threadName);
    }

    public void enqueueCommand(CHC_CMD cmd) {
        synchronized (this.commands) {
            // Adding at index size() appends at the tail, so commands go out in the order they
            // were queued.
            this.commands.add(this.commands.size(), cmd);
            this.commands.notify();
        }
    }

    public void run() {
        try {
            super.run();
            while (this.running && !Thread.interrupted()) {
                // The pause after a send happens while this lock is held, so enqueueCommand blocks
                // until the pause ends.
                synchronized (this.commands) {
                    if (this.commands.size() > 0) {
                        CHC_CMD cmd = (CHC_CMD) this.commands.remove(0);

                        if (cmd == null) {
                            continue;
                        }
                        RTK.getInstance().sendBytes2BT(cmd.getCmd());
                        try {
                            // Pauses getSleep() milliseconds when that is positive, otherwise 25
                            // ms.
                            if (cmd.getSleep() > 0) {
                                Thread.sleep((long) cmd.getSleep());
                            } else {
                                Thread.sleep(25);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // Thread.interrupted() in the loop condition clears the flag, so it is
                            // set again here for that check to see it and end the loop.
                            Thread.currentThread().interrupt();
                        }
                    } else {

                        try {
                            // The 50 ms timeout lets the loop notice running=false even when no
                            // notify arrives.
                            this.commands.wait(50);
                        } catch (InterruptedException e2) {
                            e2.printStackTrace();
                            Thread.currentThread().interrupt();
                        }

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
