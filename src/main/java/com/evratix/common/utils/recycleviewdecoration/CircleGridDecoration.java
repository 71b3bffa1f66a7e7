/*
 * Spaces the cells of a RecyclerView grid by setting offsets only; nothing is drawn. The column
 * comes from the adapter position and the span count. Each cell takes a share of the horizontal
 * gap, so adjacent cells always add up to one full gap. With includeEdge the outer edges also get
 * a full gap.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid, optionally also at its outer edges.
 */
public class CircleGridDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public CircleGridDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) is returned for a view that no longer has an adapter position, and then
        // no offsets are set.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // Layout managers other than GridLayoutManager count as one column, so every item is in
        // column 0.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 12 and 3 columns, the left and right insets are 12/4, 8/8 and 4/12.
            // Each inner gap is 4 + 8 = 12, and each outer edge is 12.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets a top gap; every row gets one below, which spaces the rows
            // and closes the bottom edge.
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            // With spacing 12 and 3 columns, the insets are 0/8, 4/4 and 8/0. The outer edges stay
            // flush, and each inner gap is 8 + 4 = 12.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            outRect.top = position < spanCount ? 0 : verticalSpacing;
        }
    }
}
