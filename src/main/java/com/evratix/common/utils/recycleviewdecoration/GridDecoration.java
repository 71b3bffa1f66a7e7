/*
 * Spaces the cells of a RecyclerView grid by offsets alone, with no edge gaps. It uses the same
 * split as CircleGridDecoration without includeEdge: with spacing 12 and 3 columns, the left and
 * right insets are 0/8, 4/4 and 8/0, so each inner gap adds up to 12.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid, none at its outer edges.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // The span count is read first, but a view without an adapter position still gets no
        // offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // The first row has no top gap. Each later row gets verticalSpacing above it, and nothing
        // is added below the last row.
        outRect.top = position < spanCount ? 0 : verticalSpacing;
    }
}
