/*
 * Divider for vertical lists. getItemOffsets reserves room below each item equal to the divider's
 * height, and onDraw paints the divider once for each attached child. The divider spans the list's
 * width minus its padding and the two insets. With no divider drawable in the theme, the
 * decoration adds no space and draws nothing.
 */
package com.solrilia.kitchenstories.ui.widget.stickylist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider below each item of a vertical list, inset by the given left
 * and right margins (dp).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mInsetLeft;
    private final int mInsetRight;

    public DividerDecoration(Context context, int insetLeftDp, int insetRightDp) {
        // The divider is read from the given context's theme, and the typed array must be recycled
        // once it has been read.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attributes.getDrawable(0);
        attributes.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        // Insets are converted by truncating. For example, 72 dp at density 1.5 gives 108 px.
        mInsetLeft = (int) (insetLeftDp * density);
        mInsetRight = (int) (insetRightDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Room equal to the divider's height is left below every item, including the last one.
        outRect.set(0, 0, 0, mDivider == null ? 0 : mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // The horizontal bounds are the same for every divider, so they are computed once before
        // the loop.
        int left = parent.getPaddingLeft() + mInsetLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mInsetRight;
        // Only children currently attached to the list are visited, so dividers are drawn just for
        // laid-out items.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each divider starts at the child's bottom edge plus its bottom margin.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(canvas);
        }
    }
}
