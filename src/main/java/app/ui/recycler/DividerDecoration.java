/*
 * Item decoration for a RecyclerView with a LinearLayoutManager that puts one drawable divider
 * before every item except adapter position 0. getItemOffsets reserves the divider's intrinsic
 * size on the leading edge, and onDrawOver paints the divider into that strip for each attached
 * child. Both methods must agree on which items get a divider and on its size, or dividers overlap
 * content or leave gaps.
 */
package app.ui.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * May be null, which turns both methods into no-ops; its intrinsic size sets both the gap and
     * the drawn thickness.
     */
    public final Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The super call zeroes outRect first, so each early return below leaves no offset.
        super.getItemOffsets(outRect, view, parent, state);
        if (divider == null) {
            return;
        }
        //第一条item不留白
        if (parent.getChildPosition(view) < 1) {
            return;
        }

        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        // Only the leading edge in the scroll direction is set, placing the gap between the
        // previous item and this one.
        if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    /**
     * 绘制item分割线
     *
     * @param canvas 画布
     * @param parent RecyclerView
     * @param state  RecyclerView 中Item的状态
     */
    @Override
    public final void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            super.onDrawOver(canvas, parent, state);
            return;
        }

        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        // Cross-axis bounds are the same for all children and set once below; the main-axis pair
        // is recomputed per child in the loop.
        int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        int size;
        // Counts only attached children, so dividers are drawn just for items currently laid out.
        final int childSize = parent.getChildCount();

        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else {
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }


        // Only the first adapter item gets no divider, matching the space reserved in
        // getItemOffsets.
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildPosition(child) < 1) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // For a child with top 100, topMargin 8 and a divider height of 2, the bounds are
                // top 90 and bottom 92.
                bottom = child.getTop() - layoutParams.topMargin;
                top = bottom - size;
            } else {
                // For a child with left 50, leftMargin 4 and a divider width of 3, the bounds are
                // right 46 and left 43.
                right = child.getLeft() - layoutParams.leftMargin;
                left = right - size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
