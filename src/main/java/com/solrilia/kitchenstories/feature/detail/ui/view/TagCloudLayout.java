/*
 * Places children left to right in rows that wrap, like a tag cloud. onMeasure walks the children
 * to count rows and add up their heights, then fixes its own height at that total plus row gaps
 * and padding. onLayout measures each child again within the padded area and places it, starting a
 * new row when the child would pass the right edge. Both passes read the same two margin
 * dimensions.
 */
package com.solrilia.kitchenstories.feature.detail.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.feature.detail.R;

public class TagCloudLayout extends ViewGroup {

	public TagCloudLayout(Context context) {
		super(context);
	}

	public TagCloudLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int paddingLeft = getPaddingLeft();
		int nextX = paddingLeft;
		int nextY = getPaddingTop();
		final int maxWidth = getMeasuredWidth() - getPaddingRight();
		final int maxHeight = getMeasuredHeight() - getPaddingBottom();

		// The l and t parameters are reused as the next child's position, so the bounds passed in
		// are not used.
		l = nextX;
		t = nextY;

		final int maxChildWidth = maxWidth - nextX;
		final int maxChildHeight = maxHeight - nextY;

		final int tagTBMargin = getResources().getDimensionPixelSize(R.dimen.tag_cloud_margin_tb);
		final int tagLMargin = getResources().getDimensionPixelSize(R.dimen.tag_cloud_margin_lr);

		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			// AT_MOST caps each child to the content area, so a single child never overflows a
			// fresh row.
			child.measure(MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.AT_MOST));

			final int width = child.getMeasuredWidth();
			final int height = child.getMeasuredHeight();

			// On a wrap, y moves down by the height of the child that starts the new row plus the
			// vertical margin.
			if (nextX + width > maxWidth) {
				nextX = paddingLeft;
				nextY += (height + tagTBMargin);

				l = nextX;
				t = nextY;
			}

			child.layout(l, t, l + width, t + height);

			// A horizontal margin follows every child, including the last one in a row.
			nextX += (width + tagLMargin);
			l = nextX;
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
		int nextX = 0;
		int nextY = 0;
		// Starts at -1 because the first child opens a row and raises it to 0, so it ends up
		// counting row breaks, which is the number of vertical gaps.
		int numRows = -1;
		// Seeded with the vertical padding and later grows by the height of each finished row.
		int prevY = getPaddingBottom() + getPaddingTop();

		final int tagTBMargin = getResources().getDimensionPixelSize(R.dimen.tag_cloud_margin_tb);
		final int tagLMargin = getResources().getDimensionPixelSize(R.dimen.tag_cloud_margin_lr);

		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);

			final int childWidth = child.getMeasuredWidth();
			final int childHeight = child.getMeasuredHeight();

			// nextX is the width left in the current row; it starts at 0, so any child with a
			// nonzero width opens the first row. A row's height is the height of the child that
			// opened it.
			if (childWidth > nextX) {
				prevY += nextY;
				numRows++;

				nextY = childHeight;
				nextX = width;
			}

			nextX -= (childWidth + tagLMargin);
		}

		// The max guards the case of no children, where numRows stays -1.
		prevY += (Math.max(numRows, 0) * tagTBMargin);

		// Example: content width 300, two children 200 wide and 40 tall, margins 10 and 8, no
		// padding. The second child breaks the row, so the height is 40 + 40 + 8 = 88.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(nextY + prevY, MeasureSpec.EXACTLY));
	}
}
