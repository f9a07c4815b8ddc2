package com.solrilia.kitchenstories.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space (px) between the items of a horizontal list: every item but the first
 * gets it on its left.
 */
public class HorizontalSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public HorizontalSpacesItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) > 0 ? mSpace : 0;
    }
}
