/*
 * Wraps a LinearLayout so that a public readOnly flag can block touch input for the whole subtree.
 * While the flag is set, dispatchTouchEvent reports every event as unhandled and passes none of
 * them to any child.
 */
package com.solravo.device.ui.coordinatesystem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 拦截触屏事件的容器：只读时不再向子控件分发触摸事件
 */
public class InterceptTouchLinearLayout extends LinearLayout {

    /**
     * This flag is read on each dispatch, so a change takes effect on the next touch event. Its
     * default of false keeps normal LinearLayout behaviour.
     */
    public boolean readOnly = false;

    public InterceptTouchLinearLayout(Context context) {
        super(context);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (readOnly) {
            // Returning false says this view handled nothing, so the event stays with the parent
            // views.
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


}
