/*
 * Stand-in for the host app engine's call context (com.uzmap.pkg.uzcore, no registry serves it). It
 * holds the JSON argument of one call from the page and hands each reply to the page.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext {
    /** Receives the replies of one call, as the page would. */
    public interface Receiver {
        void onReply(JSONObject reply, boolean keepCallback);
    }

    /** The call's argument as the page wrote it. */
    public static class JSONContext {
        private final JSONObject json;

        JSONContext(JSONObject json) {
            this.json = json;
        }

        public JSONObject asJSONObject() {
            return json;
        }
    }

    private final JSONObject json;
    private final Receiver receiver;

    public UZModuleContext(String json, Receiver receiver) throws JSONException {
        this.json = new JSONObject(json == null || json.trim().isEmpty() ? "{}" : json);
        this.receiver = receiver;
    }

    public JSONContext getJSONContext() {
        return new JSONContext(json);
    }

    public String optString(String name) {
        return json.optString(name);
    }

    public long optLong(String name) {
        return json.optLong(name);
    }

    public void success(JSONObject reply) {
        success(reply, true);
    }

    public void success(JSONObject reply, boolean keepCallback) {
        receiver.onReply(reply, keepCallback);
    }
}
