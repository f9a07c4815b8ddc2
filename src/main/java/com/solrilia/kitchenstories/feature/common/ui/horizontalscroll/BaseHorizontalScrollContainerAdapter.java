package com.solrilia.kitchenstories.feature.common.ui.horizontalscroll;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An abstract adapter class for adapters that bind items to views that have
 * item widths and item scaling to be able to show with peeking into their next and previous items
 *
 * @see BaseHorizontalScrollContainerHolder
 */
public abstract class BaseHorizontalScrollContainerAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
	private int itemWidth;
	private float itemScale;

	public BaseHorizontalScrollContainerAdapter(DiffUtil.ItemCallback<T> diffCallback) {
		super(diffCallback);
	}

	/**
	 * Holders call this before attaching the adapter, so the first bound items already see the
	 * values; until the first call the width and scale stay 0.
	 */
	public final void setItemDimensions(int itemWidth, float itemScale) {
		this.itemWidth = itemWidth;
		this.itemScale = itemScale;
	}

	protected final int getItemWidth() {
		return itemWidth;
	}

	protected final float getItemScale() {
		return itemScale;
	}
}
