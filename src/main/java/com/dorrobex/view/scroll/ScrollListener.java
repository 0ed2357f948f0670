/*
 * Moves itself by translation. During a drag, the raw-pointer distance since the previous event is
 * added to the current translation, with one axis zeroed for a single direction. Every move, from
 * a drag or from setOffsetX and setOffsetY, goes through moveTo. moveTo clamps to the parent
 * unless out-of-bounds is on, records the target, applies it with or without animation and reports
 * position and size to the tracker. All scale setters go through applyScale, which shows the
 * clamped scale or 1 when scale is off.
 */
package com.dorrobex.view.scroll;

import android.view.MotionEvent;

import com.dorrobex.core.ModuleRuntime;
import com.dorrobex.core.ui.view.base.BaseView;

/**
 * Movable view: dragged by touch along its direction, optionally kept inside its parent, with an
 * optional scale. Position changes are reported to the page through ScrollTouchTracker.
 */
public class ScrollListener extends BaseView {
    // 0 = all, 1 = vertical, 2 = horizontal, 3 = none
    private int direction = 3;
    private boolean inertia;
    private boolean outOfBounds;
    private int damping = 20;
    private int friction = 2;
    private boolean scaleEnabled;
    private float scaleMin = 0.5f;
    private float scaleMax = 10f;
    /**
     * Kept as set, not clamped: a value of 12 with a maximum of 10 displays as 10 but stays 12
     * until changed.
     */
    private float scaleValue = 1f;
    private boolean animationEnabled = true;
    private float lastX;
    private float lastY;
    /**
     * Last clamped position asked for; setOffsetX keeps the other axis at targetY, which is where
     * a running animation will end, not where the view is now.
     */
    private float targetX;
    private float targetY;
    private final ScrollTouchTracker tracker;

    public ScrollListener(ModuleRuntime context) {
        super(context);
        tracker = new ScrollTouchTracker(context, this);
        tracker.setTouchEnabled(true);
        tracker.setActive(true);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        tracker.setDirection(direction);
    }

    public void setInertia(boolean inertia) {
        this.inertia = inertia;
        tracker.setFlingEnabled(inertia);
    }

    public void setOutOfBounds(boolean outOfBounds) {
        this.outOfBounds = outOfBounds;
        tracker.setBounceEnabled(outOfBounds);
    }

    public void setDamping(int damping) {
        this.damping = damping;
    }

    public void setFriction(int friction) {
        this.friction = friction;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
        applyScale();
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleMin(float scaleMin) {
        this.scaleMin = scaleMin;
        applyScale();
    }

    public void setScaleMax(float scaleMax) {
        this.scaleMax = scaleMax;
        applyScale();
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
        applyScale();
    }

    /**
     * Multiplies the current scale, as a pinch in the movable area does.
     */
    void scaleBy(float factor) {
        // Clamped before storing, unlike setScaleValue: at 1.0, a factor of 0.4 gives 0.4, which
        // becomes 0.5.
        setScaleValue(Math.max(scaleMin, Math.min(scaleMax, scaleValue * factor)));
    }

    private void applyScale() {
        // Turning scale off shows 1 but keeps scaleValue, so turning it back on restores the
        // earlier scale.
        float s = scaleEnabled ? Math.max(scaleMin, Math.min(scaleMax, scaleValue)) : 1f;
        setScaleX(s);
        setScaleY(s);
    }

    // Offsets from the page are set with animation when it is enabled; source index 4 is "".
    public void setOffsetX(int x) {
        moveTo(x, targetY, 4, animationEnabled);
    }

    public void setOffsetY(int y) {
        moveTo(targetX, y, 4, animationEnabled);
    }

    private void moveTo(float x, float y, int source, boolean animate) {
        if (!outOfBounds && getParent() instanceof android.view.View) {
            android.view.View parent = (android.view.View) getParent();
            // For a parent 1000 wide and a view 200 wide, x is held to 0 through 800, so 900
            // becomes 800; a view wider than its parent is held at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        targetX = x;
        targetY = y;
        if (animate) {
            animate().translationX(x).translationY(y).start();
        } else {
            setTranslationX(x);
            setTranslationY(y);
        }
        // Positions are truncated to int; source 0 marks a drag, 4 a page offset.
        tracker.dispatchChange(source, (int) x, (int) y, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Direction 3 or a disabled view means no dragging.
        if (!isEnabled() || direction == 3) {
            return super.onTouchEvent(event);
        }
        // The tracker sees every event before this method acts on it.
        tracker.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because view-relative ones would shift as the
                // view moves under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = direction == 1 ? 0 : event.getRawX() - lastX;
                float dy = direction == 2 ? 0 : event.getRawY() - lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                // A drag starts from the current translation and is never animated, so the view
                // follows the finger directly.
                moveTo(getTranslationX() + dx, getTranslationY() + dy, 0, false);
                return true;
            default:
                // Up, cancel and other actions are consumed without moving the view.
                return true;
        }
    }
}
