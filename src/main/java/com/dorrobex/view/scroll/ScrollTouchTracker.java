/*
 * Turns scroll position changes and touch moves into event payloads sent to the script listener
 * for a ScrollListener. dispatchChange is gated by setActive and reports offsets converted from
 * device units, together with a source label. onTouchEvent reports a move event whose name
 * setDirection picks. The tracker payload map exists only after setTouchEnabled or setFlingEnabled
 * has been called, so one of them must come before touch dispatch. Both payload maps are reused
 * and overwritten on every dispatch.
 */
package com.dorrobex.view.scroll;

import android.view.MotionEvent;

import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.v8util.EventCallback;
import com.dorrobex.core.source.EventSource;
import com.dorrobex.core.ui.EventUtil;
import com.dorrobex.core.ui.data.PropertyMap;
import com.dorrobex.core.util.NumberUtil;

import java.math.BigDecimal;

class ScrollTouchTracker {
    /**
     * Indexed by dispatchChange's source argument, so source must be 0 to 4; 0 is "touch" and 4
     * gives an empty label.
     */
    static final String[] SOURCES=new String[]{"touch","touch-out-of-bounds","out-of-bounds","friction",""};
    private final EventSource eventSource;
    private boolean bounceEnabled;
    private EventCallback listener;
    boolean flingEnabled;
    boolean touchEnabled;
    private PropertyMap tracker;
    private boolean active;
    private final PropertyMap changeData =new PropertyMap();
    private String moveEventName ="touchmove";
    private ModuleRuntime context;



    /**
     * Converts from device units, then rounds half up to two decimals; for example, a converted
     * 3.14159 gives 3.14.
     */
    static double roundToTwoDecimals(float value) {
        float r=NumberUtil.fromDevice(value);
        BigDecimal big=new BigDecimal(r);
        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
        return big.doubleValue();
    }

    private void dispatchTouch(String name, MotionEvent event) {
        if(!listener.hasListener(name))return;
        tracker.setSource(eventSource);
        // Raw coordinates are screen-relative and become clientX/clientY; getX/getY are relative
        // to the view and become pageX/pageY.
        double x=roundToTwoDecimals(event.getRawX());
        double y=roundToTwoDecimals(event.getRawY());
        tracker.putValue("clientX",x);
        tracker.putValue("clientY",y);
        x=roundToTwoDecimals(event.getX());
        y=roundToTwoDecimals(event.getY());
        tracker.putValue("pageX",x);
        tracker.putValue("pageY",y);
        listener.dispatch(name, tracker);
    }
    public void setDirection(int direction) {
        // Only direction 2 (horizontal) gives "htouchmove"; 0, 1 and 3 all give "vtouchmove".
        moveEventName=direction==2?"htouchmove":"vtouchmove";
    }



    public final void dispatchChange(int source, int scrollX, int scrollY, int width, int height) {
        if(!active||listener==null)return;
        int x= NumberUtil.fromDevice(scrollX);
        int y= NumberUtil.fromDevice(scrollY);
        changeData.putValue("x",x);
        changeData.putValue("y",y);
        changeData.putValue("source",SOURCES[source]);
        listener.dispatch("change", changeData);
    }

    public void setActive(boolean active) {
        this.active = active;
    }
    public boolean onTouchEvent(MotionEvent event) {
        dispatchTouch(moveEventName, event);
        // Returns false so the event is not consumed.
        return false;
    }

    public void setBounceEnabled(boolean bounceEnabled) {
        this.bounceEnabled = bounceEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
        if(tracker ==null){
            tracker =new PropertyMap();
        }
    }

    public void setFlingEnabled(boolean flingEnabled) {
        this.flingEnabled = flingEnabled;
        if(tracker ==null){
            tracker =new PropertyMap();
        }
    }
    public ScrollTouchTracker(ModuleRuntime context, ScrollListener listener) {
        this.context =context;
        this.listener =context.getEventHub().callbackFor(listener);
        this.eventSource = EventUtil.getEventSource(listener);
    }
}
