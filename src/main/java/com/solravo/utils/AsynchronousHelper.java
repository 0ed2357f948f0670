/*
 * Delivers text produced on any thread to a delegate on the main thread, one item every 100 ms. A
 * producer calls start, then sendMessage any number of times, then completed. The main-looper
 * handler polls the shared synchronized list and calls onCompleted once the list is drained after
 * completion.
 */
package com.solravo.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AsynchronousHelper {
    public interface IDelegate {
        void onUpdateProgress(String value);
        void onCompleted();
    }

    private volatile boolean completed = false;
    private volatile boolean working = false;
    private final List<String> items = Collections.synchronizedList(new ArrayList<>());
    private final IDelegate delegate;

    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // completed is read before the list is checked. A producer that adds its last item and
            // then calls completed therefore cannot make onCompleted fire while that item is still
            // queued.
            boolean done = completed;
            if (!items.isEmpty()) {
                String text = items.remove(0);
                delegate.onUpdateProgress(text);
            } else if (done) {
                delegate.onCompleted();
                return;
            }
            // The handler re-posts itself until completion, so polling continues even while the
            // list is empty.
            sendEmptyMessageDelayed(0, 100);
        }
    };

    public AsynchronousHelper(IDelegate delegate) {
        this.delegate = delegate;
    }

    public void completed() {
        completed = true;
        working = false;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isWorking() {
        return working;
    }

    public void sendMessage(String text) {
        items.add(text);
        Log.d("___test__migration", text);
    }

    public void start() {
        completed = false;
        working = true;
        mainHandler.sendEmptyMessageDelayed(100, 100);
    }
}
