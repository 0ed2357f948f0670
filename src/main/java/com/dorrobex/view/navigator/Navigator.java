/*
 * A clickable view that, on tap, turns its configured attributes into a payload and sends it
 * through the runtime bridge. NavigatorAttrHandler fills the setters, and the listener bound in
 * the constructor calls dispatchOpen. When target is "self", dispatchOpen picks an in-app route;
 * otherwise it opens externally or exits. Each route wraps its data as {"arg": data} and calls
 * getBridge().invoke with its own numeric code. An optional NavigatorResultNotifier hears success
 * or fail right after an external open, and complete 500 ms later.
 */
package com.dorrobex.view.navigator;

import android.view.View;

import com.dorrobex.core.AttributeMap;
import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.core.ui.view.base.BaseView;
import com.evdavex.common.text.StringUtil2;

public class Navigator extends BaseView {
    private Object extraData;
    private String appId;
    private String url;
    /**
     * Compared against the literal "self" in dispatchOpen; any other value, including null, routes
     * to the external or exit branch.
     */
    private String self ="self";
    /**
     * Selects the action within either branch; the default "navigate" means a plain tap opens url
     * in-app.
     */
    private String openType="navigate";
    private String version = "release";
    private String shortLink;
    private String path;
    /**
     * Pages to pop on navigateBack; values of 1 or less are not sent, so the bridge then gets no
     * delta field.
     */
    private int delta =1;
    long hoverStartTime= 50;
    String hoverClass;
    long hoverStayTime= 600;
    boolean hoverStopPropagation;
    private NavigatorResultNotifier callback;

    NavigatorResultNotifier getCallback() {
        return callback;
    }

    void setDelta(int delta) {
        this.delta = delta;
    }

    void setHoverStartTime(long hoverStartTime) {
        this.hoverStartTime = hoverStartTime;
    }

    void setCallback(NavigatorResultNotifier callback) {
        this.callback = callback;
    }

    void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    void setTarget(String self) {
        this.self = self;
    }

    void setHoverStopPropagation(boolean hoverStopPropagation) {
        this.hoverStopPropagation = hoverStopPropagation;
    }

    void setHoverStayTime(long hoverStayTime) {
        this.hoverStayTime = hoverStayTime;
    }

    void setUrl(String url) {
        this.url = url;
    }

    void setOpenType(String openType) {
        this.openType = openType;
    }

    void setAppId(String appId) {
        this.appId = appId;
    }

    void setPath(String path) {
        this.path = path;
    }


    void setVersion(String version) {
        this.version = version;
    }

    void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    void setHoverClass(String hoverClass) {
        this.hoverClass = hoverClass;
    }

    public Navigator(ModuleRuntime context) {
        super(context);
        // The listener is bound once here, so the attribute setters only change what the next tap
        // does.
        bindClick();
    }

    private String resolvePath(String path){
        return path;
    }
    private void bindClick() {
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchOpen();
            }
        });
    }
    private void dispatchOpen(){
        // Example: target "new" with open-type "exit" calls exitApp; target "new" with open-type
        // "navigate" calls openExternal with full parameters.
        if(!"self".equals(self)){
            if("exit".equals(openType)){
                exitApp();
            }else{
                openExternal();
            }
        }else{
            // A switch on a null String throws, so openType must be non-null on this branch;
            // unmatched values do nothing.
            switch (openType){
                case "navigate":
                    navigate();break;
                case "switchTab":
                    switchTab();break;
                case "redirect":redirect();break;
                case "reLaunch":reLaunch();break;
                case "navigateBack":navigateBack();break;
            }
        }
    }
    private void navigate() {
        AttributeMap optionArg = new AttributeMap();
        AttributeMap data = new AttributeMap();
        //navigationBar
        if(!data.has("navigationBar"))
            data.set("navigationBar",new AttributeMap());
        // url is copied as-is, giving {"arg": {"navigationBar": {}, "url": url, "navigateToOpen":
        // true}}.
        data.set("url",(Object) url);
        data.set("navigateToOpen",Boolean.valueOf(true));
        optionArg.set("arg",data);
        getRuntime().getBridge().invoke(112,optionArg);
    }
    private void navigateBack() {
        AttributeMap optionArg = new AttributeMap();
        AttributeMap data = new AttributeMap();
        AttributeMap animation = new AttributeMap();
        animation.set("type",(Object) "none");
        data.set("animation",animation);
        // Example: delta 3 yields {"animation": {"type": "none"}, "delta": 3}; delta 1, 0 or
        // negative leaves the key out.
        if(delta >1){
            data.set("delta", Integer.valueOf(delta));
        }
        optionArg.set("arg",data);
        getRuntime().getBridge().invoke(12,optionArg);
    }
    private void switchTab(){
        AttributeMap optionArg = new AttributeMap();
        AttributeMap data = new AttributeMap();
        data.set("url",(Object) url);
        optionArg.set("arg",data);
        getRuntime().getBridge().invoke(114,optionArg);
    }
    private void reLaunch() {
        AttributeMap optionArg = new AttributeMap();
        AttributeMap data = new AttributeMap();
        AttributeMap animation = new AttributeMap();
        animation.set("type",(Object) "none");
        data.set("animation",animation);
        data.set("name",(Object) "root");
        optionArg.set("arg",data);
        getRuntime().getBridge().invoke(126,optionArg);
    }
    private void redirect(){
        navigate();
        // navigateBack reads delta when the runnable runs, 500 ms after navigate was sent, not
        // when it is scheduled.
        getRuntime().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateBack();
            }
        }, 500L);
    }
    private void openExternal() {
        AttributeMap optionArg = new AttributeMap();
        AttributeMap data = new AttributeMap();
        // Other open types reaching this method send an empty data map.
        if( "navigate".equals(openType)){
            if(extraData !=null)data.set("appParam", extraData);
            if(!StringUtil2.isEmpty((CharSequence) version))
                data.set("version", (Object) version);
            // A non-empty shortLink wins and becomes uri, skipping appId and path; otherwise appId
            // and path are each added when non-empty.
            if(!StringUtil2.isEmpty((CharSequence) shortLink)){
                data.set("uri", (Object) resolvePath(shortLink));
            }else{
                if(!StringUtil2.isEmpty((CharSequence) appId))
                    data.set("androidPkg", (Object) resolvePath(appId));
                if(!StringUtil2.isEmpty((CharSequence) path))
                    data.set("uri", (Object) resolvePath(path));
            }
        }
        optionArg.set("arg",data);

        // The return value is read as a string flag: only an object whose toString is "t" counts
        // as success, and null or anything else counts as failure.
        Object ret = getRuntime().getBridge().invoke(3, optionArg);
        if(callback ==null)return;
        if(ret!=null&& "t".equals(ret.toString())){
            callback.notifyResult(true);
        }else{
            callback.notifyResult(false);
        }
        // complete follows the success or fail notice by 500 ms, using the callback field as it is
        // when the runnable runs.
        getRuntime().postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.notifyComplete();
            }
        }, 500L);
    }
    private void exitApp() {
        AttributeMap optionArg = new AttributeMap();
        AttributeMap data = new AttributeMap();
        data.set("silent",Boolean.valueOf(true));
        optionArg.set("arg",data);
        getRuntime().getBridge().invoke(5, optionArg);
    }

    @Override
    public String toString() {
        return "[navigator]";
    }
}
