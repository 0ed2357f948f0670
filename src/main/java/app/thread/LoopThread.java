/*
 * Runs doWork repeatedly on a thread of its own, with onStart before the loop and onShutdown after
 * it. The loop runs until stopThread is called or until onStart or doWork throws. The volatile
 * flags let other threads start, stop and watch the loop.
 */
package app.thread;

import app.log.SocketLogger;

public abstract class LoopThread implements Runnable {
    public volatile Thread thread = null;
    public volatile String name = "";
    // true 表示线程未运行或已请求停止
    public volatile boolean startPending = false;
    public volatile boolean stopped = true;
    public volatile Exception error = null;

    public LoopThread() {
        startPending = true;
        name = this.getClass().getSimpleName();
    }

    public LoopThread(String name) {
        startPending = true;
        this.name = name;
    }

    public final synchronized void startThread() {
        // startPending is true only before the first start or after a stop, so repeated calls
        // start at most one thread per stop.
        if (startPending) {
            thread = new Thread(this, name);
            startPending = false;
            thread.start();
            SocketLogger.logInfo(name + " is starting");
        }
    }

    public abstract void doWork() throws Exception;

    public abstract void onShutdown(Exception error);

    public void onStart() throws Exception {
    }

    @Override
    public final void run() {
        try {
            stopped = false;
            onStart();
            // stopThread clears thread, so the loop ends after the current doWork even if doWork
            // ignores the interrupt. A newer thread created by a restart also makes this one exit.
            while (!startPending && thread == Thread.currentThread()) {
                doWork();
            }
        } catch (Exception ex) {
            // Only the first error is kept. onShutdown receives it, or null after a clean stop,
            // and it is then cleared for the next run.
            if (error == null) {
                error = ex;
            }
        } finally {
            stopped = true;
            onShutdown(error);
            error = null;
            SocketLogger.logInfo(name + " is shutting down");
        }
    }

    public final synchronized void stopThread() {
        if (thread != null && !startPending) {
            startPending = true;
            thread.interrupt();
            thread = null;
        }
    }
}
