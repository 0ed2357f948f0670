/*
 * Forwards the outcome of a Navigator external open to script-side listeners as "success", "fail"
 * and "complete" events, each sent only if its flag was enabled.
 */
package com.dorrobex.view.navigator;

import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.v8util.EventCallback;

class NavigatorResultNotifier {
    private EventCallback listener;
    private ModuleRuntime view;
    private final Navigator navigator;
    private boolean successEnabled;
    private boolean failEnabled;
    private boolean completeEnabled;
    NavigatorResultNotifier(ModuleRuntime view, Navigator context) {
        this.view=view;
        this.navigator =context;
        // The callback is looked up once for the navigator; if the hub returns null, every notify
        // call returns early.
        this.listener=view.getEventHub().callbackFor(context);

    }
    void notifyComplete(){
        if(listener==null)return;
        if(completeEnabled)listener.dispatch("complete",null);
    }

    void setSuccessEnabled(boolean successEnabled) {
        this.successEnabled = successEnabled;
    }

    void setFailEnabled(boolean failEnabled) {
        this.failEnabled = failEnabled;
    }

    void setCompleteEnabled(boolean completeEnabled) {
        this.completeEnabled = completeEnabled;
    }

    /**
     * true yields success and false yields fail, each only when enabled; all three flags start
     * false.
     */
    void notifyResult(boolean b) {
        if(listener==null)return;
        if(successEnabled&&b){
            listener.dispatch("success",null);
        }
        if(failEnabled&&!b){
            listener.dispatch("fail",null);
        }
    }
}
