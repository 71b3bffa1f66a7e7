/*
 * Separates the items of a vertical list with a drawable. getItemOffsets reserves a top inset on
 * every item and a dividerHeight gap below every item but the last. onDraw then paints the divider
 * into exactly that gap. Both use isLast, so the last item gets neither the space nor the line.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A drawn divider below each item of a vertical list but the last, inset from the sides.
 */
public class CustomLinearDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int dividerHeight;
    private final int left;
    private final int right;
    /**
     * A null divider still reserves the gaps; onDraw then draws nothing.
     */
    private final Drawable divider;

    public CustomLinearDecoration(int top, int dividerHeight, int left, int right, Drawable divider) {
        this.top = top;
        this.dividerHeight = dividerHeight;
        this.left = left;
        this.right = right;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The top inset has no drawing in it; only the bottom gap is painted by onDraw.
        outRect.set(0, top, 0, isLast(view, parent) ? 0 : dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Only children on screen are visited, and the same drawable is moved to each gap and
        // drawn in turn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Starts below the child's bottom margin, where the offset from getItemOffsets begins,
            // so the line is not drawn over the margin.
            int dividerTop = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            // Horizontally the line runs within the list's padding, further inset by left and
            // right.
            divider.setBounds(parent.getPaddingLeft() + left, dividerTop, parent.getWidth() - parent.getPaddingRight() - right,
                    dividerTop + dividerHeight);
            divider.draw(c);
        }
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter nothing counts as last, so every item gets a gap and a divider.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
