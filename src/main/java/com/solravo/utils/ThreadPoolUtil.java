/*
 * Static helpers that hand Runnables to four places: a cached pool for concurrent background work,
 * a single-thread executor for serial work, a three-thread scheduled pool for delayed background
 * work, and a main-looper Handler for work on the UI thread. Each pool lives for the whole
 * process.
 */
package com.solravo.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {
    private static final Executor threadPool = Executors.newCachedThreadPool();
    private static final Executor singlePool = Executors.newSingleThreadExecutor();
    /**
     * Runs any Runnable carried in msg.obj; other messages are ignored.
     */
    private final static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Runnable) {
                ((Runnable) msg.obj).run();
            }
        }
    };
    /**
     * All delayed background tasks share these three threads.
     */
    private static final ScheduledExecutorService executorService = Executors.newScheduledThreadPool(3);
    public static void execute(Runnable runnable) {
        threadPool.execute(runnable);
    }

    public static void execute(Runnable runnable, long delayMillis) {
        executorService.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void executeInMain(Runnable runnable) {
        // Message.obtain reuses a pooled Message instead of allocating one.
        Message msg = Message.obtain();
        msg.obj = runnable;
        mainHandler.sendMessage(msg);
    }

    public static void executeInMain(Runnable runnable, long delay) {
        Message msg = Message.obtain();
        msg.obj = runnable;
        mainHandler.sendMessageDelayed(msg, delay);
    }

    public static void executeInMainDelay300(Runnable runnable) {
        executeInMain(runnable,300);
    }

    /**
     * Tasks run one at a time, in the order they were submitted.
     */
    public static void executeInQueue(Runnable runnable) {
        singlePool.execute(runnable);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
