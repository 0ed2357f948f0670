/*
 * While scale-area is off, touches get the normal BaseView handling. While it is on, every touch
 * goes to a pinch detector. Each scale step multiplies the scale of the direct children that are
 * scale-enabled ScrollListeners.
 */
package com.dorrobex.view.scroll;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.core.ui.view.base.BaseView;

/**
 * Movable area: holds movable views. With scale-area on, a pinch anywhere in the area scales the
 * movable views inside it that have scale enabled.
 */
public class FjdPacket extends BaseView {
    private boolean scaleArea;
    private final ScaleGestureDetector scaleDetector;

    public FjdPacket(ModuleRuntime context) {
        super(context);
        // The detector reports the change since the previous step, so repeated steps compound, not
        // reset.
        scaleDetector = new ScaleGestureDetector(context.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Only direct children are scaled; scaleBy clamps to each child's own range,
                    // so a factor of 1.1 on a child at 2.0 gives 2.2.
                    if (child instanceof ScrollListener && ((ScrollListener) child).isScaleEnabled()) {
                        ((ScrollListener) child).scaleBy(detector.getScaleFactor());
                    }
                }
                return true;
            }
        });
    }

    public void setScaleArea(boolean scaleArea) {
        this.scaleArea = scaleArea;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scaleArea) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, which the detector needs to
        // see the second finger; single-finger touches are consumed too.
        return true;
    }
}
