/*
 * Computes per-cell offsets for a RecyclerView grid. getItemOffsets takes the column from the
 * adapter position and splits horizontalSpacing between neighbouring cells, so each column ends up
 * the same width. Top and bottom come from verticalSpacing, and all five settings are fixed at
 * construction.
 */
package com.zm.appforyuqing.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid of spanCount columns: horizontalSpacing between columns,
 * verticalSpacing between rows, optionally also at the outer edges and above the first row.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;
    private final boolean includeTop;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge, boolean includeTop) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, take 3 columns and spacing 30: left/right become 30/10, 20/20 and 10/30,
            // so both outer edges and each gap get 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
        } else {
            // Without edges, the same numbers give 0/20, 10/10 and 20/0: the outer edges get
            // nothing and each gap is still 20 + 10 = 30.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        }
        // Only the first row, positions below spanCount, can get a top gap; later rows are spaced
        // by the bottom offset of the row above.
        if (position < spanCount && includeTop) {
            outRect.top = verticalSpacing;
        }
        outRect.bottom = verticalSpacing;
    }
}
