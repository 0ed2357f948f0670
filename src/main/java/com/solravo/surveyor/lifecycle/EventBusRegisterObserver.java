/*
 * Ties an EventBus subscriber to a lifecycle owner, registering it on ON_CREATE and unregistering
 * it on ON_DESTROY, so it receives events only between those two lifecycle events.
 */
package com.solravo.surveyor.lifecycle;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.solravo.utils.EventBusUtil;

/**
 * 生命周期订阅EventBus注册
 * 使用 getLifecycle().addObserver(new EventBusRegisterObserver(this));
 */
public class EventBusRegisterObserver implements LifecycleObserver {
    /**
     * Still referenced after ON_DESTROY, so the observer keeps the subscriber reachable until the
     * observer itself is released.
     */
    public Object subscriber;

    public EventBusRegisterObserver(Object subscriber) {
        this.subscriber = subscriber;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        EventBusUtil.register(subscriber);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d("MainActivity", "onDestroy2");
        EventBusUtil.unregister(subscriber);
    }
}
