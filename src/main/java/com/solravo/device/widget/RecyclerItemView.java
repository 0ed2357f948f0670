/*
 * Implements a swipe-to-reveal row: a HorizontalScrollView whose child with id slide is pinned by
 * translation as the row scrolls, and which snaps fully open or shut on release. Touch handling
 * casts the listener to GnssConfigAdapter. It uses that adapter's openedItemView to remember the
 * open row and its closeOpenedItem to shut a different row once this one is touched. onMeasure
 * finds the slide view, and onLayout, which runs after it, resets the scroll and records the
 * view's width.
 */
package com.solravo.device.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.solravo.sdk.R;

import app.gnss.adapter.GnssConfigAdapter;

public class RecyclerItemView extends HorizontalScrollView {

    //HorizontalScrollView是否处于打开状态
    public Boolean isOpen = false;

    //侧滑View的宽度
    public int buttonWidth;

    //侧滑按钮触发事件监听器
    public SlidingButtonListener listener;
    //需要侧滑的View
    public View slideView;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //禁用越界滚动效果
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * The lookup runs after every measure, so slideView is set before onLayout and onScrollChanged
     * use it. A layout without R.id.slide leaves it null, and those methods then throw.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取需要侧滑的View
        slideView=findViewById(R.id.slide) ;
    }

    /**
     * A changed layout scrolls the row shut and refreshes buttonWidth, so a resized row starts
     * closed with the current slide width.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //布局发生变化时复位
        if (changed) {
            //滚动回起始位置
            this.scrollTo(0,  0);
            //slideView的宽度
            buttonWidth =  slideView.getWidth();
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Translation equals scrollX minus buttonWidth. When closed, the slide view is shifted
        // left by its own width; when fully open, its shift is 0. With buttonWidth 200, a scroll
        // of 50 gives -150.
        slideView.setTranslationX(l-buttonWidth);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // listener must be set to a GnssConfigAdapter before any touch arrives; otherwise the cast
        // or the field access throws.
        final GnssConfigAdapter adapter = (GnssConfigAdapter) listener;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //如果已有打开的HorizontalScrollView且不是当前要操作的HorizontalScrollView
                if ((Boolean) ((Object) (adapter.openedItemView != null)    )
                        && adapter.openedItemView != this) {
                    //关闭已经打开的HorizontalScrollView
                    ((GnssConfigAdapter) listener).closeOpenedItem();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //获取HorizontalScrollView当前的滚动距离
                int scrollX = getScrollX();
                // Release snaps to the nearer end. With buttonWidth 200, a scrollX of 100 or more
                // opens the row and records it as the adapter's open item, while 99 closes it.
                if (scrollX >= buttonWidth / 2) {
                    this.smoothScrollTo(buttonWidth, 0);
                    //设置当前HorizontalScrollView 是处于打开状态
                    isOpen = true;
                    //保存当前已经打开的HorizontalScrollView，以便在其他位置触摸时，需要关闭它
                    adapter.openedItemView=this;
                } else {
                    //否则关闭侧滑view
                    this.smoothScrollTo(0, 0);
                    isOpen = false;
                }
                // Up and cancel are consumed here, so the superclass's release handling is skipped
                // and only the snap scroll above moves the row.
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The listener type is an empty interface, but onTouchEvent casts it to GnssConfigAdapter, so
     * only that class works here.
     */
    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    //侧滑按钮监听接口
    public interface SlidingButtonListener {
    }
}
