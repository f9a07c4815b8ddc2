package com.solrilia.kitchenstories.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing (px) between the cells of a grid of spanCount columns: half the horizontal spacing on
 * each side of a cell and the vertical spacing below it. The first itemDecorationOffset items
 * (the rows above the grid, such as a header) get none.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private int mItemDecorationOffset;

    public GridItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        mSpanCount = spanCount;
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    public int getItemDecorationOffset() {
        return mItemDecorationOffset;
    }

    public void setItemDecorationOffset(int itemDecorationOffset) {
        mItemDecorationOffset = itemDecorationOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < mItemDecorationOffset) {
            return;
        }
        int half = mSpanCount > 1 ? mHorizontalSpacing / 2 : 0;
        outRect.set(half, 0, half, mVerticalSpacing);
    }
}
