/*
 * Stand-in for the script engine's module runtime (com.dorrobex.core, not served by any
 * registry): the Android context the views live in, the bridge to the engine's built-in APIs
 * (invoke by API code), the main-thread poster and the event hub that hands out a view's page
 * callbacks, the V8 isolate (made on first use) and the objects the page refers to by id. The
 * bridge answers null until a host sets one.
 */
package com.dorrobex.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrobex.v8util.EventCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleRuntime {

    public interface Bridge {
        Object invoke(int api, AttributeMap args);
    }

    /**
     * Event listeners that the page registered, per view.
     */
    public static class EventHub {
        private final Map<Object, Map<String, List<EventCallback.Listener>>> listeners = new HashMap<>();

        public void addListener(Object source, String name, EventCallback.Listener listener) {
            listeners.computeIfAbsent(source, k -> new HashMap<>())
                    .computeIfAbsent(name, k -> new ArrayList<>()).add(listener);
        }

        public EventCallback callbackFor(Object source) {
            return new EventCallback() {
                @Override
                public void dispatch(String name, Object data) {
                    for (Listener l : listenersOf(name)) {
                        l.onEvent(name, data);
                    }
                }

                @Override
                public boolean hasListener(String name) {
                    return !listenersOf(name).isEmpty();
                }

                private List<Listener> listenersOf(String name) {
                    Map<String, List<Listener>> byName = listeners.get(source);
                    List<Listener> list = byName == null ? null : byName.get(name);
                    return list == null ? new ArrayList<>() : list;
                }
            };
        }
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EventHub eventHub = new EventHub();
    private Bridge bridge = (api, args) -> null;
    private final Map<String, Object> objects = new HashMap<>();
    private V8Runtime v8Runtime;

    public ModuleRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Bridge getBridge() {
        return bridge;
    }

    public void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    public EventHub getEventHub() {
        return eventHub;
    }

    public synchronized V8Runtime v8Runtime() {
        if (v8Runtime == null) {
            v8Runtime = new V8Runtime(com.eclipsesource.v8.V8.createV8Runtime());
        }
        return v8Runtime;
    }

    public void putObject(String id, Object object) {
        objects.put(id, object);
    }

    public <T> T findObject(String id, Class<T> type) {
        Object o = id == null ? null : objects.get(id);
        return type.isInstance(o) ? type.cast(o) : null;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
